/*
 * Web view activity registered under an ARouter path. After the base setup, it requests location
 * permission only when the launching intent's extra holds the LOCATION permission type.
 */
package com.xm.wifi.web.component;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.wifi.permission.PermissionHelper;
import com.xm.wifi.web.data.WebPermissionType;

import com.calvevan.app.StringDecoder;

@Route(path = "/wifi/CommonWebViewActivity")
public class ClientCommonWebActivity extends CommonWebViewActivity {

    public static final String EXTRA_PERMISSION_TYPE = StringDecoder.getString("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has an empty body, so after super.onCreate only the permission check has any
        // effect.
        initData();
        checkLocationPermission();
    }

    public final void initData() {

    }

    public final void checkLocationPermission() {
        // When the extra is absent, getSerializableExtra returns null, the comparison fails and no
        // request is made. A value of another Serializable type throws ClassCastException at the
        // cast.
        WebPermissionType permissionType = (WebPermissionType) getIntent().getSerializableExtra(EXTRA_PERMISSION_TYPE);
        if (permissionType == WebPermissionType.LOCATION) {
            PermissionHelper.requestPermission(null, PermissionHelper.PermissionKind.LOCATION);
        }
    }
}
