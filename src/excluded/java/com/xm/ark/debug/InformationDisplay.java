/*
 * Builds a debug screen model that lists identifiers, network, activation and device-state
 * readings for the running app. createDebugModel reads each value from AdCoreConfig, Machine,
 * NetUtil, the user service and SessionManager, wraps it as a titled item, and appends the items
 * to one DebugModel in a fixed order. Most items capture their value when they are built, through
 * createDebugModelItem. The network item and the three activation items instead compute their
 * value inside defaultValue each time it is called.
 */
package com.xm.ark.debug;

import android.app.Activity;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.SessionManager;
import unnamed.DeviceActivateInfo;
import unnamed.ActivateData;

class InformationDisplay {

    /**
     * Returns a model with sixteen appended items. It keeps no state between calls, so each call
     * reads fresh values. The activity is used only for the page name and to create the model; the
     * Machine checks use AdCoreConfig's context instead.
     */
    static DebugModel createDebugModel(Activity context) {

        //App key
        DebugModelItem appKeyItem = createDebugModelItem(AdCoreConfig.getAppKey(), StringDecoder.skip(""));

        // The value shown is always getAndroidId; only the title varies, taking the first text
        // when it equals getDeviceAndroidId and the second text otherwise.
        String keyTitle = Machine.getAndroidId(AdCoreConfig.getContext()).equals(Machine.getDeviceAndroidId(AdCoreConfig.getContext())) ? StringDecoder.skip("") : StringDecoder.skip("");
        //设备信息
        DebugModelItem phoneDeviceIdItem = createDebugModelItem(Machine.getAndroidId(AdCoreConfig.getContext()), keyTitle);

        //wanip
        DebugModelItem netItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                StringBuilder valueBuilder = new StringBuilder();
                WxUserLoginResult userInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
                return userInfo == null ? StringDecoder.skip("") : valueBuilder.append(userInfo.getCurrentIp()).append("\n").append(userInfo.getCurrentCity()).toString();
            }

            @Override
            public String showTitle() {
                return StringDecoder.skip("");
            }
        });

        //oaid
        DebugModelItem oaidItem = createDebugModelItem(AdCoreConfig.getIdInfo().getOaid(), StringDecoder.skip(""));

        //cdid
        DebugModelItem cdidItem = createDebugModelItem(AdCoreConfig.getIdInfo().getCdid(), StringDecoder.skip(""));

        DebugModelItem xmItem = createDebugModelItem("", StringDecoder.skip(""));

        //pageName
        DebugModelItem pageNameItem = createDebugModelItem(AdCoreConfig.getPageName(context), StringDecoder.skip(""));

        // Fetched once here and captured by the three items below, so their defaultValue calls
        // read this same reference rather than asking SessionManager again.
        DeviceActivateInfo deviceActivateInfo = SessionManager.getInstance().getDeviceActivateInfo();
        //激活次数
        DebugModelItem activeNum = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                ActivateData activateData = deviceActivateInfo;
                // String.valueOf turns the count into text, so 3 becomes "3"; a null info gives
                // the fallback text instead.
                return activateData == null ? StringDecoder.skip("") : String.valueOf(activateData.activateTimes);
            }

            @Override
            public String showTitle() {
                return StringDecoder.skip("");
            }
        });

        //设备号
        DebugModelItem deviceId = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                ActivateData activateData = deviceActivateInfo;
                return activateData == null ? StringDecoder.skip("") : activateData.deviceId;
            }

            @Override
            public String showTitle() {
                return StringDecoder.skip("");
            }
        });

        //激活id
        DebugModelItem activeId = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                DeviceActivateInfo activateInfo = deviceActivateInfo;
                return activateInfo == null ? StringDecoder.skip("") : activateInfo.activateId;
            }

            @Override
            public String showTitle() {
                return StringDecoder.skip("");
            }
        });

        //versionCode
        DebugModelItem versionCodeItem = createDebugModelItem(String.valueOf(AdCoreConfig.getVersionCode()),
                StringDecoder.skip(""));

        // formatValue turns the raw used-memory reading into display text before it is captured.
        DebugModelItem usedMemoryItem = createDebugModelItem(AdCoreConfig.formatValue(AdCoreConfig.getUsedMemory()),
                StringDecoder.skip(""));

        // This item and the next two each show one of two texts chosen by a boolean check, and
        // that check runs only once, when the model is built.
        DebugModelItem vpsModel = createDebugModelItem(NetUtil.isVPN() ? StringDecoder.skip("") : StringDecoder.skip(""),
                StringDecoder.skip(""));

        DebugModelItem openDebugModel = createDebugModelItem(Machine.isOpenDevelopmentSettings(AdCoreConfig.getContext()) ? StringDecoder.skip("") : StringDecoder.skip(""),
                StringDecoder.skip(""));

        DebugModelItem openUsbDebugModel = createDebugModelItem(Machine.isOpenUsbDebug(AdCoreConfig.getContext()) ? StringDecoder.skip("") : StringDecoder.skip(""),
                StringDecoder.skip(""));

        double[] location = Machine.getLocation(AdCoreConfig.getContext());
        // With no location the fallback text is shown; otherwise elements 0 and 1 are joined
        // around a separator text.
        String cityItem = location != null ? location[0] + StringDecoder.skip("") + location[1] : StringDecoder.skip("");
        DebugModelItem city = createDebugModelItem(cityItem, StringDecoder.skip(""));

        // Append order sets display order, so appKeyItem, although built first, appears sixth.
        DebugModel debugModel = DebugModel.newDebugModel(context, StringDecoder.skip(""))
                .appendItem(phoneDeviceIdItem)
                .appendItem(netItem)
                .appendItem(oaidItem)
                .appendItem(cdidItem)
                .appendItem(xmItem)
                .appendItem(appKeyItem)
                .appendItem(pageNameItem)
                .appendItem(activeNum)
                .appendItem(deviceId)
                .appendItem(activeId)
                .appendItem(versionCodeItem)
                .appendItem(usedMemoryItem)
                .appendItem(vpsModel)
                .appendItem(openDebugModel)
                .appendItem(openUsbDebugModel)
                .appendItem(city);
        return debugModel;
    }


    /**
     * The caller evaluates both arguments before this runs, so the item keeps that snapshot and
     * never re-reads its source on later defaultValue or showTitle calls.
     */
    private static DebugModelItem createDebugModelItem(String value, String showTitle) {
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return value;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }

}
