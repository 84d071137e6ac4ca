package com.xm.ark.support.functions.withdraw;

import android.os.Bundle;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.support.functions.FunctionEntrance;

/**
 * The withdraw page that the support service opens: it hands on to the withdraw H5 page and closes.
 */
public class WithdrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionEntrance.launchWithDrawActivity(this);
        finish();
    }
}
