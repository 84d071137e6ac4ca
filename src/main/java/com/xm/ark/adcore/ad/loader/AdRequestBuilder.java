package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

/**
 * 把一个现成的（缓存里取出的）广告交给广告位展示时所需的参数，见 {@link AdLoaderDispatcher#createChain}。
 */
public class AdRequestBuilder {

    AdWorker worker;
    String adPosition;
    IAdListener2 listener;
    Context context;
    AdWorkerParams workerParams;
    String stgId;
    int adPositionType;
    String requestId;
    /**
     * 0：无价格的广告，1：有价格（竞价或分层）的广告。
     */
    int flags;

    public void setWorker(AdWorker worker) {
        this.worker = worker;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setListener(IAdListener2 listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setWorkerParams(AdWorkerParams workerParams) {
        this.workerParams = workerParams;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
