package com.calvevan.major.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The base of the app's simple pages: takes its ARouter extras, sets its layout, makes its presenter
 * and lets the page set up its views; a tap outside closes it when it is cancelable.
 */
public abstract class BaseSimpleActivity<P> extends AppCompatActivity {

    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract boolean isCancelable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(getLayoutId());
        setFinishOnTouchOutside(isCancelable());
        presenter = createPresenter();
        initViews();
    }
}
