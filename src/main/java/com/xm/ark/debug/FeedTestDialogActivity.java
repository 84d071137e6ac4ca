package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Debug page: loads a feed ad of the typed position into its container and shows what the load did.
 */
public class FeedTestDialogActivity extends Activity {

    private static final String EXTRA_POSITION = "position";

    private AdWorker adWorker;

    public static void start(Context context, String adPositionId) {
        Intent intent = new Intent(context, FeedTestDialogActivity.class);
        intent.putExtra(EXTRA_POSITION, adPositionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        String position = getIntent().getStringExtra(EXTRA_POSITION);
        ((TextView) findViewById(R.id.test_ad_num)).setText(position);
        TextView debugMessageView = findViewById(R.id.debug_message);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer((FrameLayout) findViewById(R.id.fl_ad_container));
        adWorker = new AdWorker(this, new SceneAdRequest(position), params, new AdListener() {
            @Override
            public void onAdLoaded() {
                adWorker.show(FeedTestDialogActivity.this);
                debugMessageView.setText(adWorker.getBuilderText());
            }

            @Override
            public void onAdFailed(String errMsg) {
                debugMessageView.setText(adWorker.getBuilderText());
            }
        });
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adWorker.destroy();
    }
}
