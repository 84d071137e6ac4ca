package com.calvevan.major.module.aboutus;

import android.app.Activity;

/**
 * The app's about page. {@code AppQuitUtils} names it in its list of page titles; the page's own content is not in
 * the sources.
 */
public class AboutusActivity extends Activity {
}
