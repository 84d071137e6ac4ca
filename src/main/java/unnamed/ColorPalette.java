/*
 * Plain mutable holder of drawing values such as colors, radii, alpha, widths and text size, with
 * no logic; gradientColors is marked as color ints.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ColorPalette {

    public int startColor;
    public int endColor;
    @ColorInt
    public int[] gradientColors;
    public int radius;
    public int cornerRadius;
    public int alpha;
    public boolean animated;
    public boolean visible;
    public int borderWidth;
    public int strokeWidth;
    public int textSize;

}
