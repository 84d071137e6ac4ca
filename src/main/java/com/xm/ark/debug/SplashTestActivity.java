/*
 * Test screen that loads and shows one ad for the ad code passed in its launch intent. start
 * stores the code as an extra, and onCreate reads it back under the same key, displays it, and
 * builds an AdWorker that places the ad into the layout's container. The listener shows the ad
 * once it loads, writes the worker's builder text to the debug view on load or failure, and closes
 * the screen when the ad closes. onDestroy releases the worker.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.app.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class SplashTestActivity extends AppCompatActivity {

    private AdWorker adWorker;
    private TextView debugMessageView;

    public static void start(Context context, String adCode) {
        Intent intent = new Intent(context, SplashTestActivity.class);
        // This extra key must match the one read in onCreate, or the ad code arrives as null.
        intent.putExtra(StringDecoder.skip(""), adCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        debugMessageView = findViewById(R.id.debug_message);
        TextView testAdNumView = findViewById(R.id.test_ad_num);
        String adCode = getIntent().getStringExtra(StringDecoder.skip(""));
        String testAdfaceId = StringDecoder.skip("") + adCode;
        testAdNumView.setText(testAdfaceId);

        // 1.创建广告容器
        FrameLayout adContainer = findViewById(R.id.fl_ad_container);

        // 2.创建广告配置类AdWorkerParams
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // 设置信息流广告容器布局
        adWorkerParams.setBannerContainer(adContainer);

        // 3.创建广告请求
        SceneAdRequest adRequest = new SceneAdRequest(adCode);

        // 4.创建广告请求worker
        adWorker = new AdWorker(this, adRequest, adWorkerParams, new AdListener() {

            @Override
            public void onAdLoaded() {
                // The null check covers callbacks that arrive after onDestroy has cleared the
                // worker.
                if (adWorker != null) {
                    adWorker.show(SplashTestActivity.this);
                    debugMessageView.setText(adWorker.getBuilderText());
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                super.onAdFailed(errMsg);
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getBuilderText());
                }
            }


            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad also ends this test screen.
                finish();
            }
        });
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            // Clearing the field makes any later listener callbacks skip the released worker.
            adWorker = null;
        }
    }
}
