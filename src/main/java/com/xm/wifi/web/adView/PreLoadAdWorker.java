package com.xm.wifi.web.adView;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * An ad worker that a page loads ahead and shows when its moment comes.
 */
public class PreLoadAdWorker extends AdWorker {

    public PreLoadAdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(context, request, params, listener);
    }
}
