package com.xm.ark.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.coin.CoinNetController;

import unnamed.AddCoinRequestListener;

/**
 * The user's account on the server: fetches the user's info and adds or takes coins, handing
 * the account as it stands afterwards to the caller.
 */
public final class UserBindManagerProvider {

    private static volatile UserBindManagerProvider sInstance;

    private final UserNetController mUserNetController;
    private final CoinNetController mCoinNetController;

    private UserBindManagerProvider(Context context) {
        mUserNetController = new UserNetController(context);
        mCoinNetController = new CoinNetController(context) {
        };
    }

    public static UserBindManagerProvider getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserBindManagerProvider.class) {
                if (sInstance == null) {
                    sInstance = new UserBindManagerProvider(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Asks the server for the user's info with no one waiting for it.
     */
    public void refreshUserInfo() {
        fetchUserInfo(null);
    }

    public void fetchUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        mUserNetController.requestUserInfo(
                response -> NetRequestNotify.success(listener, JSON.parseObject(response.toString(), UserInfoBean.class)),
                error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    /**
     * Adds coins for a place in the UI ({@code uiLocation}, the coins' source) under the caller's
     * serial number ({@code sourceInfo}).
     */
    public void addCoin(int uiLocation, int coin, String sourceInfo, AddCoinRequestListener listener) {
        mCoinNetController.addCoin(sourceInfo, uiLocation, (double) coin,
                response -> {
                    if (listener != null) {
                        listener.onSuccess(JSON.parseObject(response.toString(), UserInfoBean.class));
                    }
                },
                error -> {
                    if (listener != null) {
                        listener.onFail(error.getMessage());
                    }
                });
    }

    public void subtractCoin(int uiLocation, int price, String sourceInfo) {
        mCoinNetController.subtractCoin(sourceInfo, uiLocation, (double) price, response -> {
        }, error -> {
        });
    }
}
