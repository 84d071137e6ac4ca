package com.xm.wifi.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The shell activity of the tool pages; it keeps which page is shown and where it was opened from,
 * for the pages' tracking.
 */
public class ARouterShellActivity extends AppCompatActivity {

    public static String source = "";
    public static String pageName = "";
    public static String eventName = "";
}
