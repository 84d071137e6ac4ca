package com.calvevan.major.module.login;

import android.app.Activity;

/**
 * The app's login page. {@code AppQuitUtils} names it in its list of page titles; the page's own content is not in
 * the sources.
 */
public class LoginActivity extends Activity {
}
