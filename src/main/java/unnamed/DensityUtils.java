/*
 * Converts dp to pixels by scaling with screen density and adding 0.5 before truncating, e.g. 10dp
 * at density 2.75 gives 28.
 */
package unnamed;

import android.content.Context;

public final class DensityUtils {
	public static int dpToPx(Context context, double dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5);
	}
}
