/*
 * Turns byte counts into short decimal strings. splitSizeParts divides by one of two factors and
 * returns the number together with a unit string, formatMegabytes always uses the smaller factor,
 * and both format through formatDecimal.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import java.text.DecimalFormat;

/**
 * 文件大小格式化
 */
public class FileSizeFormatter {

    /**
     * 分割文件的大小单位部分
     **/
    public static String[] splitSizeParts(long byteSize) {
        String unit = StringDecoder.decode(""), sizeStr;
        // Worked through, mBps is byteSize/16384 and gBps is byteSize/16777216; for example, 32768
        // bytes give mbps 256 and mBps 2.0.
        double bit = byteSize * 8D, mbps = bit / 1024D, mbMax = 1024D * 128D, mBps = mbps / 128D, gbps = 1024D * 128D, gBps = mbps / gbps;
        // The smaller unit is used while byteSize is below 16777216 (mbps under 131072); for
        // example, 33554432 bytes give mbps 262144, so gBps is 2.0.
        boolean unitM = mbps < mbMax;

        if (unitM) {
            unit = StringDecoder.decode("");
            sizeStr = formatDecimal(mBps, 2);
        } else {
            unit = StringDecoder.decode("");
            sizeStr = formatDecimal(gBps, 2);
        }

        // The number is at index 0 and the unit at index 1.
        String[] parts = new String[2];
        parts[0] = sizeStr;
        parts[1] = unit;

        return parts;
    }

    /**
     * 按 splitSizeParts 的较小单位换算后格式化
     **/
    public static String formatMegabytes(long byteSize) {
        double bit = byteSize * 8D;
        // This is byteSize/16384, the same as mBps in splitSizeParts; for example, 24576 bytes
        // give 1.5.
        double mbyte = bit / 1024D / 128D;

        return formatDecimal(mbyte, 2);
    }

    /**
     * At most scale fraction digits are kept, and a group size of 0 means no grouping separators
     * are added; if building the format throws, the plain Double string of d is returned instead.
     */
    public static String formatDecimal(double d, int scale) {
        String str = "";
        try {
            DecimalFormat f = new DecimalFormat(StringDecoder.decode(""));
            f.setMaximumFractionDigits(scale);
            f.setGroupingSize(0);
            str = f.format(d);
        } catch (Exception ex) {
            str = d + "";
        }
        return str;
    }
}
