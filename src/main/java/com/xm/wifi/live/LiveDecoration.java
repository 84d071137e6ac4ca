package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/**
 * An event or value a WiFi tool page's view model hands to the page.
 */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
