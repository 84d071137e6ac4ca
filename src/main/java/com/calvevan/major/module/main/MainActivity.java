package com.calvevan.major.module.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.R;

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
        }

        @Override
        public void handleAdResult(AdResult2 result) {
            // no consent: the app ends
            finish();
        }
    };

    private boolean homeEntered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        splash.init(this);
    }

    private void enterHome(boolean agreed) {
        homeEntered = true;
    }

    /** Whether the splash flow has entered home. */
    public boolean isHomeEntered() {
        return homeEntered;
    }
}
