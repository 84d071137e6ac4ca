package com.calvevan.major.module.dialog.coinAward;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;

import unnamed.LogUtils2;
import unnamed.ReportParamsBuilder;

/** Asks the server for the coins of the watched video and hands the answer to the page. */
public class CoinAwardPresenter {

    private final Context context;
    private final CoinAwardView view;

    public CoinAwardPresenter(Context context, CoinAwardView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    public void refreshData() {
        LogUtils2.request(ReportParamsBuilder.getFullUrl(StringDecoder.decode(""))).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                try {
                    view.grantReward(Integer.parseInt(String.valueOf(data)));
                } catch (NumberFormatException e) {
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showMessage(msg);
            }
        });
    }
}
