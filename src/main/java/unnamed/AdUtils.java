package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads a meteor ad and answers what the pages ask of it. */
public final class AdUtils {

    private AdUtils() {
    }

    /**
     * @param json   the ad as the server sent it
     * @param strict when true, an ad with neither a video nor a picture is refused (null)
     */
    public static MediaSource parse(JSONObject json, boolean strict) {
        MediaSource ad = JSON.parseObject(json.toString(), MediaSource.class);
        if (ad != null && strict && !isVideo(ad) && !isImage(ad)) {
            return null;
        }
        return ad;
    }

    public static boolean isVideo(MediaSource ad) {
        return ad != null && ad.getSource() != null && !TextUtils.isEmpty(ad.getSource().getUrl());
    }

    public static boolean isImage(MediaSource ad) {
        return ad != null && !TextUtils.isEmpty(ad.imageUrl);
    }

    /** An ad whose interaction card is drawn over the video. */
    public static boolean isCardAd(MediaSource ad) {
        return ad != null && ad.cardType > 0;
    }

    public static String getImageUrl(MediaSource ad) {
        return ad != null ? ad.imageUrl : null;
    }

    public static String getButtonText(MediaSource ad) {
        return ad != null && ad.buttonText != null ? ad.buttonText : "";
    }

    public static String getTitle(MediaSource ad) {
        return ad != null && ad.getCreative() != null ? ad.getCreative().getTitle() : "";
    }

    public static String getAppName(MediaSource ad) {
        return ad != null && ad.getAppInfo() != null ? ad.getAppInfo().getTitle() : "";
    }

    public static String getIconUrl(MediaSource ad) {
        return ad != null && ad.getAppInfo() != null ? ad.getAppInfo().getIconUrl() : null;
    }

    public static int getScoreCount(MediaSource ad) {
        return ad != null && ad.getAppInfo() != null ? ad.getAppInfo().scoreCount : 0;
    }
}
