/*
 * An activity shown as a dialog that counts up a coin reward and then shows an ad. open packs two
 * integer amounts and an ad path from a JSON response into the launch intent. onCreate sets the
 * layout, sizes the status-bar spacer, binds views, reads the intent in initData and then loads
 * the ad; the ad callbacks either show the ad or close the activity. initViews must run before
 * initData, which uses cashView and countChangeView, and initData must run before loadAd, which
 * needs adPath.
 */
package com.xm.ark.support.views.others;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.FontUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class AddCoinDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys: EXT_DATA carries the full coin amount and EXT_DATA1 the amount being
     * added, as read back in initData.
     */
    public static final String EXT_DATA = StringDecoder.skip("");
    public static final String EXT_DATA1 = StringDecoder.skip("");
    public static final String EXT_DATA2 = StringDecoder.skip("");

    private TextView cashView;
    private TextView countChangeView;
    private TextView countDownView;
    private FrameLayout adContainer;
    private AdWorker adWorker;
    /**
     * Set to true only in onAdLoaded; the 5 second check started in loadAd closes the activity
     * while it is still false.
     */
    private boolean adLoaded;
    /**
     * Filled by initData from the intent, or with an empty SceneAdPath as a fallback, and passed
     * into the ad request.
     */
    private SceneAdPath adPath;

    /**
     * Does nothing when either argument is null. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context, such as the application context, start this activity.
     */
    public static void open(Context context, JSONObject responseData) {

        if (context != null && responseData != null) {
            Intent intent = new Intent();
            intent.setClass(context, AddCoinDialog.class);
            // optInt returns 0 when a key is absent or not numeric, so a partial response still
            // opens the dialog, with zero amounts.
            intent.putExtra(EXT_DATA, responseData.optInt(StringDecoder.skip("")));
            intent.putExtra(EXT_DATA1, responseData.optInt(StringDecoder.skip("")));
            SceneAdPath adPath = new SceneAdPath(responseData.optString(StringDecoder.skip("")),
                    responseData.optString(StringDecoder.skip("")));
            // Stored under its own key and read back in initData through getParcelableExtra.
            intent.putExtra(StringDecoder.skip(""), adPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivitySafely(context, intent);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    private void initViews() {
        cashView = findViewById(R.id.tv_add_coin_cash);
        countChangeView = findViewById(R.id.tv_add_count_change_count);
        countDownView = findViewById(R.id.tv_add_coin_count_down);
        adContainer = findViewById(R.id.dialog_gold_coin_change_xmSceneAdContainer);
        FontUtils.applyCustomFont((TextView) findViewById(R.id.tv_add_coin_cash_unit));
        FontUtils.applyCustomFont((TextView) findViewById(R.id.tv_add_count_change_count_unit));
    }

    /**
     * Used as the 5 second timeout from loadAd; once an ad has loaded, the activity stays open
     * until the ad closes, its video finishes or the user taps close.
     */
    private void finishIfAdNotLoaded(){
        if(!adLoaded){
            finish();
        }
    }
    /**
     * Counts the cash label from startCoin to endCoin over 1500 ms, passing each frame's value to
     * onCoinAnimationUpdate. If either value is negative only the start is reset to 0, so -20 to
     * 100 counts from 0 to 100.
     */
    private void startCoinAnimation(int startCoin,int endCoin){
        if(startCoin<0||endCoin<0){
            startCoin = 0;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startCoin,endCoin);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            onCoinAnimationUpdate(valueAnimator1);
        });
        valueAnimator.start();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds an AdWorker that renders into adContainer with the adPath from initData. A successful
     * load shows the ad straight away. A load failure closes the activity after 3 seconds, and
     * closing the ad or finishing its video closes it at once.
     */
    private void loadAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.skip(""), adPath);
        adWorker = new AdWorker(this, adRequest, adWorkerParams, new AdListener() {
            private void finishDialog() {
                finish();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdClosed() {
                finish();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdFailed(String message) {
                ThreadUtils.runInUIThreadDelayed(()->{
                    finishDialog();
                },3000);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdLoaded() {
                adLoaded = true;
                if (adWorker != null) {
                    adWorker.show(AddCoinDialog.this);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                finish();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        });
        adWorker.load();
        // Timeout guard: if onAdLoaded has not fired within 5 seconds the activity closes; after a
        // failure, whichever of this and the 3 second delay fires first does the closing.
        ThreadUtils.runInUIThreadDelayed(()->{
            finishIfAdNotLoaded();
        },5000);
    }

    /**
     * Sets the spacer view's height to the system status bar height so the content starts below
     * the bar; view_bar must exist in the layout set in onCreate.
     */
    private void adjustStatusBarHeight() {
        int height = StatusBarUtil.getStatusBarHeight(getResources());
        View statusView = findViewById(R.id.view_bar);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = height;
        statusView.setLayoutParams(layoutParams);
    }

    /**
     * Null-checked so it can be called before or without a bound cash view.
     */
    private void setCashText(String text) {
        if (cashView != null) {
            cashView.setText(text);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * getAnimatedValue holds the Integer from ValueAnimator.ofInt, shown through its toString.
     */
    private void onCoinAnimationUpdate(ValueAnimator valueAnimator) {

        setCashText(valueAnimator.getAnimatedValue().toString());
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Shows the starting figure first: with a full amount of 100 and an added amount of 30 it
     * displays 70, then counts from 70 to 100 after 200 ms. When the added amount is larger, the
     * label shows 0, but the negative difference is still passed on and startCoinAnimation resets
     * it to 0.
     */
    private void initData() {
        Intent intent = getIntent();
        int newUserCoin = intent.getIntExtra(EXT_DATA, 0);
        int landingCoin = intent.getIntExtra(EXT_DATA1, 0);

        int finalCoin = newUserCoin - landingCoin;
        setCashText(String.valueOf(finalCoin < 0 ? 0 : finalCoin));
        cashView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCoinAnimation(finalCoin, newUserCoin);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        },200);

        // Formats landingCoin with a pattern produced at runtime by StringDecoder.
        countChangeView.setText(String.format(StringDecoder.skip(""), landingCoin));

        // A missing extra, or one that is not a SceneAdPath, falls back to a default-constructed
        // path, so loadAd always has one.
        Parcelable parcel = intent.getParcelableExtra(StringDecoder.skip(""));
        if (parcel instanceof SceneAdPath) {
            adPath = (SceneAdPath) parcel;
        } else {
            adPath = new SceneAdPath();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close button finishes the activity; any other clicked view just goes on to the
        // tracking call.
        if (v.getId() == R.id.ll_finish_btn) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the helpers below.
        setContentView(R.layout.scenesdk_dialog_add_gold_coin_change);
        adjustStatusBarHeight();
        initViews();
        initData();
        // Called last because it needs adContainer from initViews and adPath from initData.
        loadAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adWorker is assigned in loadAd during onCreate, so the check covers only the case where
        // that step never ran.
        if(adWorker!=null){
            adWorker.destroy();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
