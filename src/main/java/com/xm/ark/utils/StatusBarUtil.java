/*
 * Configures the status bar of activities and dialogs and measures its height so layouts can pad
 * for it. getStatusBarHeight tries a reflective resource lookup, then a resource found by
 * identifier, then a 36 dp default. It caches the first positive result in a static shared by all
 * callers. The styling methods branch on API level: from Lollipop they let content draw beneath a
 * colored or transparent bar, and on KitKat they fall back to the translucent-status flag.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;

import java.lang.reflect.Field;

public class StatusBarUtil {

    /**
     * Cached height in pixels, where zero or negative means unresolved. Each lookup step below
     * runs only while it stays non-positive. It is never cleared here, so the first positive value
     * is reused for every Resources passed later.
     */
    private static int sStatusBarHeight = 0;

    /**
     * ORs the light-status-bar flag (dark icons) into the current flags, so existing flags are
     * kept; below API 23 nothing changes.
     */
    public static void enableLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static int getStatusBarHeight(Resources res) {
        int statusBarHeight;
        // A null Resources bypasses the cache and returns the 36 dp default without storing it.
        if (res == null) {
            statusBarHeight = getDefaultStatusBarHeight();
            if (Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return statusBarHeight;
        }
        if (sStatusBarHeight <= 0) {
            try {
                // Loads a class by a decoded name, instantiates it and reads a public field whose
                // value is parsed as a dimension resource id. Any failure here (missing class,
                // field or resource, or unparsable text) is printed and left for the next step.
                Class<?> clazz = Class.forName(StringDecoder.skip(""));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.skip(""));
                int x = Integer.parseInt(field.get(obj).toString());
                sStatusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sStatusBarHeight <= 0) {
            // A result of -1 means the identifier was not found; it keeps the cache non-positive
            // so the default below applies.
            statusBarHeight = resolveStatusBarHeightResource(res);
            sStatusBarHeight = statusBarHeight;
        }
        if (sStatusBarHeight <= 0) {
            sStatusBarHeight = getDefaultStatusBarHeight();
        }

        statusBarHeight = sStatusBarHeight;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return statusBarHeight;
    }

    /**
     * Returns 0 below KitKat, the levels where setStatusBar and setTranslate do not extend content
     * under the bar.
     */
    public static int getStatusBarHeightFit(Resources res) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getStatusBarHeight(res);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Sizes a placeholder view to the status bar height. A view with no layout params yet is left
     * unchanged, so call this once the view has params.
     */
    public static void setFadeStatusBarHeight(Context context, View fadeStatusBarView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = fadeStatusBarView.getLayoutParams();
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context.getResources());

            if (params != null) {
                params.height = statusBarHeight;
                fadeStatusBarView.setLayoutParams(params);
            }
        }
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void setStatusBar(@NonNull Activity activity, boolean dark, int colorLOLLIPOP, int colorDefault) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces the existing system UI flags instead of adding to them, so
            // enableLightStatusBar must run afterwards or its flag would be wiped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The light-status-bar flag exists only from API 23, so on 21 and 22 colorDefault is
            // applied without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(colorLOLLIPOP);
                if (dark) {
                    enableLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorDefault);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Tinting errors on KitKat are swallowed, leaving only the translucent flag in effect.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setTintColor(colorDefault);
            } catch (Exception ignored) {
            }
        }
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void setTranslate(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void translateDialog(Window window) {
        // The translucent-status flag needs API 19, so older versions hide the status bar with
        // fullscreen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static int resolveStatusBarHeightResource(Resources res) {
        int statusBarHeight = -1;
        // getIdentifier returns 0 when nothing matches, hence the positive check before reading
        // the dimension.
        int statusBarHeightResource = res.getIdentifier(StringDecoder.skip(""),
                StringDecoder.skip(""),
                StringDecoder.skip(""));
        if (statusBarHeightResource > 0) {
            statusBarHeight = res.getDimensionPixelSize(statusBarHeightResource);
        }
        for (int i=0; i < 10; i++) {

        }
        return statusBarHeight;
    }

    private static int getDefaultStatusBarHeight() {
        // Fallback height, e.g. at density 3: 36 * 3 + 0.5 = 108.5, truncated to 108 px.
        int a = PxUtils.dip2px(36);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return a;
    }

    public static void setTranslate(Activity activity, boolean mDarkMode) {
        if (activity == null) {
            if (Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // In light mode (mDarkMode false) this requests dark icons and, on API 21 and 22, a
        // 0x33000000 bar (black at alpha 51 of 255, about 20%). In dark mode the bar stays fully
        // transparent on every level, with no light flag.
        StatusBarUtil.setStatusBar(activity, !mDarkMode,
                Color.TRANSPARENT, !mDarkMode ? 0x33000000 : Color.TRANSPARENT);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
