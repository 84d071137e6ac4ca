package com.xm.ark.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rolling reward figure of the winning dialogs: the Ticker library's view under the name
 * that the SDK's layouts and dialogs use.
 */
public class TickerView extends com.robinhood.ticker.TickerView {

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
