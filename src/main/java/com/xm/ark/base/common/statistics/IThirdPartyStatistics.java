package com.xm.ark.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * A third-party statistics channel named in the SDK's start parameters.
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String event, JSONObject params);
}
