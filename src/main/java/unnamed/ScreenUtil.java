/*
 * Caches display metrics in process-wide static fields, filled once by init and refreshed by
 * updateRealSize. initMetrics reads the density and the usable pixel size and derives scale
 * factors against a 480x800 base. It then asks the display for its full size through reflection to
 * work out navigation bar extents. Until init succeeds, the fields keep their defaults, such as
 * density 1 and touchSlop 15.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtil {
   public static float density = 1.0F;
   public static float scaledDensity;
   public static int screenWidth;
   public static int screenHeight;

   public static int densityDpi;
   public static float widthScale = 1.0F;

   public static float heightScale = 1.0F;
   public static int orientation;
   public static int realWidth;
   public static int realHeight;
   public static int navigationBarWidth;
   public static int navigationBarHeight;
   public static int touchSlop = 15;
   public static Class displayClass;
   public static boolean initialized;

   /**
    * Rounds to nearest by adding 0.5 before truncating. With density 1.5, 3 dp gives 4.5 + 0.5 =
    * 5.0, so 5.
    */
   public static int dp2px(float dpValue) {
      return (int)(dpValue * density + 0.5F);
   }

   public static int px2dp(float pxValue) {
      return (int)(pxValue / density + 0.5F);
   }

   /**
    * Guarded by the initialized flag, so later calls do nothing. The flag is set only once a
    * context with resources has been given.
    */
   public static void init(Context ctx) {
      if (!initialized) {
         initMetrics(ctx);
      }
   }

   public static void initMetrics(Context ctx) {
      if (ctx == null || ctx.getResources() == null) {
         return;
      }

      initialized = true;
      DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
      density = dm.density;
      scaledDensity = dm.scaledDensity;
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
      densityDpi = dm.densityDpi;

      // The base size follows orientation. A 1080x1920 portrait screen gives widthScale 1080/480 =
      // 2.25 and heightScale 1920/800 = 2.4.
      boolean landscape = screenWidth > screenHeight;
      int baseWidth = landscape ? 800 : 480;
      int baseHeight = landscape ? 480 : 800;
      widthScale = (float) screenWidth / baseWidth;
      heightScale = (float) screenHeight / baseHeight;

      try {
         // Errors thrown here are swallowed, and touchSlop keeps its earlier value.
         ViewConfiguration configuration = ViewConfiguration.get(ctx);
         if (configuration != null) {
            touchSlop = configuration.getScaledTouchSlop();
         }
      } catch (Error ignored) {
      }

      updateRealSize(ctx);
   }

   public static void updateRealSize(Context ctx) {
      if (ctx != null) {
         Display d = ((WindowManager)ctx.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
         try {
            // The display class is resolved by name once and then cached in displayClass; the
            // method to call is also looked up by reflection.
            if (displayClass == null) {
               displayClass = Class.forName(StringDecoder.decode(""));
            }
            Point realSize = new Point();
            Method method = displayClass.getMethod(StringDecoder.decode(""), Point.class);
            method.invoke(d, realSize);
            realWidth = realSize.x;
            realHeight = realSize.y;
            // These are the differences between full and usable size. A full size of 1080x2340
            // against a usable 1080x2160 gives a height of 180 and a width of 0.
            navigationBarWidth = realWidth - screenWidth;
            navigationBarHeight = realHeight - screenHeight;

         } catch (Exception e) {
            // On any reflection failure, the full size falls back to the usable size and the bar
            // height becomes 0.
            realWidth = screenWidth;
            realHeight = screenHeight;
            navigationBarHeight = 0;
         }
      }

      // Runs even for a null context, so orientation is then computed from whatever sizes are
      // already cached.
      orientation = getOrientation();
   }

   /**
    * Returns 1 only when the full width exceeds the usable width, otherwise 2.
    */
   public static int getOrientation() {
      return realWidth > screenWidth ? 1 : 2;
   }

}
