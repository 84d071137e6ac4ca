package com.xm.ark.privacyAgreement;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatisticsReporter;

/**
 * Statistics of the SDK's privacy dialogs: a dialog shown, a button or a link clicked (dialog type: 1 agreement,
 * 2 and 6 asked again, 3 agreement changed, 5 authorization withdrawn; button 1 agree, 2 disagree, 3 close;
 * link 1 agreement, 2 policy).
 */
final class ClickTracker {

    private ClickTracker() {
    }

    static void trackShow(int dialogType) {
        track(StringDecoder.skip(""), dialogType, 0);
    }

    static void trackClick(int dialogType, int button) {
        track(StringDecoder.skip(""), dialogType, button);
    }

    static void trackLinkClick(int dialogType, int link) {
        track(StringDecoder.skip(""), dialogType, link);
    }

    private static void track(String event, int dialogType, int item) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.skip(""), dialogType);
            json.put(StringDecoder.skip(""), item);
            StatisticsReporter.trackEvent(event, json);
        } catch (JSONException ignored) {
        }
    }
}
