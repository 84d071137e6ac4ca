package com.calvevan.major.module.notify;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The pop-up page of a push (its content is not in the sources).
 */
public class NotifyTopPushActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, NotifyTopPushActivity.class);
    }
}
