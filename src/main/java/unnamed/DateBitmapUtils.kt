/*
 * Calendar helpers plus a bitmap loader that decodes a resource at a power-of-two sample size and
 * then scales it to the exact requested size.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.util.Calendar

/**
 * Width and height are scaled separately, so the aspect ratio is lost: 400x300 scaled to 200x200
 * uses factors 0.5 and about 0.667.
 */
private fun scaleBitmap(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
    val scaleWidth = newWidth.toFloat() / origin.width
    val scaleHeight = newHeight.toFloat() / origin.height
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
}

fun Calendar.getHourOfDay(): Int {
    return get(Calendar.HOUR_OF_DAY)
}

/**
 * Changes the receiver itself by clearing its seconds and milliseconds, then returns its time in
 * milliseconds.
 */
fun Calendar.roundToMinute() = apply {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * Works on a new Calendar so the receiver stays unchanged. Midnight is taken in that instance's
 * default time zone.
 */
fun Calendar.dayStartMillis(): Long {
    return Calendar.getInstance().apply {
        timeInMillis = this@dayStartMillis.timeInMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

fun decodeSampledBitmap(
    res: Resources,
    resId: Int,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {

    return BitmapFactory.Options().run {
        // This first pass reads only the image bounds into outWidth and outHeight, which the
        // sample-size calculation needs.
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

        inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeResource(res, resId, this)

        // 得到新的图片
        scaleBitmap(bitmap, reqWidth, reqHeight)
    }
}

private fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = SizeUtils.sizeOf(
        num = options.outHeight,
        extra = options.outWidth
    )
    // Example for a 2000 by 1600 source and a 300 by 300 request: the halves are 1000 and 800, the
    // loop doubles the value to 2 and then 4, and it stops at 250 < 300, returning 4.
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}
