package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * A withdraw request: start a new one, set its listeners, then send it as a plain withdraw,
 * a task withdraw or a withdraw of a chosen coin amount and cash.
 */
public interface IWithdraw {

    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> onSuccess);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int wdType, double wdMoney, int wdExtra);

    void customizeWithdrawApply(String tradeNo, int wdType, double wdMoney, int wdExtra);
}
