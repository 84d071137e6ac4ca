package com.xm.ark.base.utils.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * In debug mode, the android id that a test tool set for a product (by its prdid) takes the
 * device's place: saved by the debug panel, copied to the clipboard under the prdid as label,
 * or served by the test tool's content provider.
 */
final class AndroidIdUtils {

    private AndroidIdUtils() {
    }

    static String getAndroidId(Context context, String prdId) {
        return new SharePrefenceUtils(context, StringDecoder.decode("")).getString(prdId);
    }

    static String getAndroidIdFromClip(Context context, String prdId) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getDescription() == null
                || !TextUtils.equals(clip.getDescription().getLabel(), prdId)) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    static String getAndroidIdFromProvider(Context context, String prdId) {
        Uri uri = Uri.parse(StringDecoder.decode(""));
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{prdId}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no test tool on the device
        }
        return "";
    }
}
