// Stand-in for com.noober.background.drawable.DrawableCreator (the "BackgroundLibrary", jitpack-only,
// not served): builds a rounded-rectangle GradientDrawable from the Builder's settings.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private float[] radii;
        private Integer solidColor;
        private int strokeWidth;
        private int strokeColor;
        private int[] gradientColors;

        public Builder setCornersRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = gradientColors == null ? new GradientDrawable()
                    : new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (radii != null) {
                drawable.setCornerRadii(radii);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            return drawable;
        }
    }
}
