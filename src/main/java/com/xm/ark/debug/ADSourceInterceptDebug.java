/*
 * Debug page with one switch per ad source name taken from AdSourceRegistry's loader chain. Each
 * switch's state is a boolean stored under the source name in a CommonPrefs file, which
 * SourceSwitchStore wraps. An unset name reads as on. showSourcePanel builds the items each time
 * it is called, in chain order, and hands the model to DebugPanelManager.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.utils.common.CommonPrefs;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.DebugPanelManager;

/**
 * 开关各广告sdk的请求开关
 **/
public class ADSourceInterceptDebug {

    public ADSourceInterceptDebug(Activity activity) {

    }

    /**
     * The source name serves both as the title and as the preference key, so a renamed source
     * starts again from the default of on.
     */
    private DebugModelItem createSourceItem(final String adSourceName) {
        return new DebugModelItemSwitchFac()
                .setSwitchListener(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return adSourceName;
                    }

                    @Override
                    public boolean defaultValue() {
                        return SourceSwitchStore.readSwitch(adSourceName);
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isOpen) {
                        // Each toggle is written at once; nothing else is refreshed.
                        SourceSwitchStore.setSwitch(adSourceName, isOpen);
                    }
                });
    }

    void showSourcePanel() {
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decrypt(""));
        for (String adSourceName : AdSourceRegistry.getInstance().loaderChain()) {
            // Skips the chain entry that matches the decoded constant, ignoring case; every other
            // name gets a switch.
            if (StringDecoder.decrypt("").equalsIgnoreCase(adSourceName)) continue;
            debugModel.appendItem(createSourceItem(adSourceName));
        }
        DebugPanelManager.getInstance(Utils.getApp()).addModel(debugModel).show();
    }

    /**
     * Static holder for one named CommonPrefs file. The outer class calls readSwitch directly,
     * because private members of a nested class are reachable from the enclosing class.
     */
    private static final class SourceSwitchStore {
        private static final String prefsName = StringDecoder.decrypt("");

        static void setSwitch(final String key, final boolean value) {
            saveSwitch(key, value);
        }

        private static void saveSwitch(final String key, final boolean value) {
            CommonPrefs.getInstance(prefsName).putBoolean(key, value);
        }

        private static boolean readSwitch(final String key) {
            // A missing key returns true, so sources are on until switched off.
            return CommonPrefs.getInstance(prefsName).getBoolean(key, true);
        }
    }
}
