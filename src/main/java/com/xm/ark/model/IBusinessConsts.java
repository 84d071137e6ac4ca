/*
 * Holds a shared string key constant, KEY_BACK_ROUTE, built through StringDecoder.
 */
package com.xm.ark.model;

import com.calvevan.app.StringDecoder;

public interface IBusinessConsts {

    String KEY_BACK_ROUTE = StringDecoder.skip("");
}
