package com.xm.ark.privacyAgreement;

import com.calvevan.app.StringDecoder;
import com.xm.ark.sensorsdata.SensorsTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the privacy dialogs: a dialog shown, a button or a link clicked. Dialogs by type (1 agreement,
 * 2 and 6 asking again, 3 new version, 5 withdrawing); buttons 1 agree, 2 disagree, 3 close; links 1 agreement, 2 policy.
 */
final class ClickTracker {

    private ClickTracker() {
    }

    static void trackShow(int dialogType) {
        track(StringDecoder.skip(""), dialogType, 0);
    }

    static void trackDialogShow(int dialogType) {
        trackShow(dialogType);
    }

    static void trackClick(int dialogType, int button) {
        track(StringDecoder.skip(""), dialogType, button);
    }

    static void trackButtonClick(int dialogType, int button) {
        trackClick(dialogType, button);
    }

    static void trackLinkClick(int dialogType, int link) {
        track(StringDecoder.skip(""), dialogType, link);
    }

    static void trackSpanClick(int dialogType, int link) {
        trackLinkClick(dialogType, link);
    }

    private static void track(String event, int dialogType, int element) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.skip(""), dialogType);
            properties.put(StringDecoder.skip(""), element);
            SensorsTracker.getInstance().track(event, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
