package com.xm.ark.support.functions.sign_fuli;

import android.os.Bundle;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.support.R;
import com.xm.ark.widget.CommonActionBar;

/**
 * The sign-in welfare page that the support service opens: a title bar over the page's scroll view
 * ({@link com.xm.ark.support.functions.sign_fuli.view.JudgeNestedScrollView}).
 */
public class SceneSdkSignFuliActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_sign_fuli_activity);
        CommonActionBar actionBar = findViewById(R.id.sign_fuli_actionbar);
        actionBar.setTitle(getString(R.string.scenesdk_sign_fuli_title));
        actionBar.setBackButtonOnClickListener(v -> finish());
    }
}
