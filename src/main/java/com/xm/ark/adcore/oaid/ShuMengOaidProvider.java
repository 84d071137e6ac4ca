package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

/**
 * 经数盟（ShuMeng）SDK 读取设备的 OAID，结果交给 {@link OaidListener}。
 */
public class ShuMengOaidProvider {

    /**
     * 数盟 SDK 没有给出 OAID（同 MSA 的“设备不支持”）。
     */
    static final int ERROR_NO_OAID = 1008612;

    private final OaidListener listener;

    public ShuMengOaidProvider(OaidListener listener) {
        this.listener = listener;
    }

    public void fetch(Context context, String appKey) {
        Main.init(context, appKey);
        Main.getOpenAnmsID(context, oaid -> {
            if (TextUtils.isEmpty(oaid)) {
                listener.OnError(ERROR_NO_OAID);
            } else {
                listener.OnOAIDAvalid(oaid);
            }
        });
    }

    /**
     * OAID 或者没有 OAID 的原因。
     */
    public interface OaidListener {

        void OnOAIDAvalid(@NonNull String oaid);

        void OnError(int errorCode);
    }
}
