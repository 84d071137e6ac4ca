package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.blizzard.tool.statistics.R;

import unnamed.CrashHandler;

/** Opened from the crash notification: tells the user that the app crashed and names the saved report. */
public class CrashReportDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.crash_dialog_title);
        TextView text = new TextView(this);
        String report = getIntent().getStringExtra(CrashHandler.EXTRA_CRASH_INFO);
        text.setText(getString(R.string.crash_dialog_text) + (report != null ? "\n" + report : ""));
        setContentView(text);
    }
}
