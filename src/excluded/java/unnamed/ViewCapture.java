/*
 * Renders a set of views into one new RGB_565 bitmap, which has no alpha channel. The bitmap is
 * sized by the static width and height and scaled by the static scale, and each view is drawn at
 * its on-screen position. These statics must be set before capture. With the default width and
 * height of -1, Bitmap.createBitmap throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewCapture {
    public static boolean capturing = false;
    public static Bitmap bitmap;
    public static double scale = -1f;

    public static int width = -1;
    public static int height = -1;

    public static int offsetX = -1;
    public static int offsetY = -1;

    public static Bitmap capture(View[] views) {
        // 创建空的Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // 创建Canvas画布
        Canvas canvas = new Canvas(bitmap);

        // 设置绘制的缩放比例
        float xScale = (float) scale;
        float yScale = (float) scale;
        // The scale is applied before the per-view translations, so screen coordinates shrink too.
        // With scale 0.5, a view at (200, 400) lands at (100, 200) in the bitmap.
        canvas.scale(xScale, yScale);

        int[] location = new int[2];
        DrawWarmup.warmup();
        for (View view : views) {
            // One location array is reused for every view. getLocationOnScreen overwrites both
            // entries each time, and save/restore keeps each translation from adding to the next.
            view.getLocationOnScreen(location);
            // 保存当前Canvas的状态
            canvas.save();
            // 位移Canvas，使View在Canvas上的位置与实际位置一致
            canvas.translate(location[0], location[1]);
            // 调用View的draw方法，在Canvas上绘制view到Bitmap
            view.draw(canvas);
            // 恢复Canvas的状态
            canvas.restore();
        }
        return bitmap;
    }
}
