package com.calvevan.major.module.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.R;
import com.calvevan.major.business.ad.BackAppSplashAd;
import com.calvevan.major.business.ad.CashRedPacketInsertAd;
import com.calvevan.major.business.ad.NewUserInsertAd;

import unnamed.AdResult2;
import unnamed.SplashActivity;

/**
 * The launcher screen. It runs the splash flow first (privacy consent, token, permission, ad) and
 * enters home when the flow hands on.
 */
public class MainActivity extends AppCompatActivity {

    private final SplashActivity splash = new SplashActivity() {
        @Override
        public void onAgreementChanged(boolean isAgree) {
            MainActivity.this.enterHome(isAgree);
        }

        @Override
        public boolean canContinue() {
            return !isFinishing();
        }

        @Override
        public void loadAd() {
            // preload the app's ad for the pages that show it
            CashRedPacketInsertAd.Companion.preload();
        }

        @Override
        public void handleAdResult(AdResult2 result) {
            // no consent: the app ends
            finish();
        }
    };

    private boolean homeEntered;
    private final BackAppSplashAd backAppSplashAd = new BackAppSplashAd();
    private final CashRedPacketInsertAd cashRedPacketInsertAd = new CashRedPacketInsertAd();
    private final NewUserInsertAd newUserInsertAd = new NewUserInsertAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cashRedPacketInsertAd.observeOwner(this);
        splash.init(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back to the app: the splash ad over the screen
        if (homeEntered) {
            backAppSplashAd.loadAndShowSplashAd(this, findViewById(android.R.id.content));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backAppSplashAd.destroy();
        cashRedPacketInsertAd.destroy();
        newUserInsertAd.dismissAd();
    }

    private void enterHome(boolean agreed) {
        homeEntered = true;
        newUserInsertAd.loadAndShowAd(this, false);
    }

    /** Whether the splash flow has entered home. */
    public boolean isHomeEntered() {
        return homeEntered;
    }
}
