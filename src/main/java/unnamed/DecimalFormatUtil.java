/*
 * Formats a double with at most the given number of fraction digits, rounding up and without digit
 * grouping.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtil {
  public static String formatDecimal(double d, int fractionDigits) {
    try {
      DecimalFormat df = new DecimalFormat(StringDecoder.decode("HR8BAA=="));
      df.setMaximumFractionDigits(fractionDigits);
      df.setGroupingSize(0);
      // UP rounds away from zero: with fractionDigits 2, 1.231 becomes 1.24 and -1.231 becomes
      // -1.24.
      df.setRoundingMode(RoundingMode.UP);
      return df.format(d);
    } catch (Exception e) {
      // If setup or formatting throws, falls back to the plain string form of the double.
      return "" + d;
    }
  }
}
