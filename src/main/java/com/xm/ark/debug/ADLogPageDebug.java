/*
 * Builds a debug panel page of on/off switches, one per log category, and stores the chosen
 * categories as a set of enum constant names in SharedPreferences through SPUtils. showDebugPanel
 * creates one switch per listed LogConfigE through createLogItem and hands the model to
 * DebugPanelManager. Each switch takes its starting state from LogManagement. On a toggle it
 * rewrites the stored name set and passes the full result of getEnabledLogs back into
 * LogManagement. getEnabledLogs is static and can be called without a panel; it seeds a default
 * set of four categories when nothing has been stored yet.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.DebugPanelManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ADLogPageDebug {
    /**
     * Preference file and key under which the enabled category names are kept as a string set.
     */
    private static final String spFileName = StringDecoder.decrypt("");
    private static final String enabledLogsKey = StringDecoder.decrypt("");

    public ADLogPageDebug(Activity activity) {

    }

    /**
     * Builds a switch item bound to one category; the anonymous listener captures logConfigE, so
     * each item reads and writes only its own name.
     */
    private DebugModelItem createLogItem(final LogConfigE logConfigE) {
        return new DebugModelItemSwitchFac()
                .setSwitchListener(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        // Two-line title: the enum constant name, then its description.
                        return logConfigE.name() + '\n' + logConfigE.getDesc();
                    }

                    @Override
                    public boolean defaultValue() {
                        // The starting state comes from LogManagement's runtime disabled check on
                        // the category's value, not from the stored set.
                        return !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isOpen) {
                        // The stored set may be null when nothing was saved. It is copied into a
                        // new HashSet because Android forbids modifying the set that
                        // SharedPreferences returns.
                        Set<String> stringSet = SPUtils.getInstance(StringDecoder.decrypt("")).getStringSet(StringDecoder.decrypt(""), null);
                        if (stringSet == null) stringSet = new HashSet<>();
                        Set<String> enabledLogsSet = new HashSet<>(stringSet);
                        //打开就添加对于的日志
                        if (isOpen) {
                            // Adding a name already present, or removing one that is absent,
                            // leaves the set unchanged.
                            enabledLogsSet.add(logConfigE.name());
                        } else {
                            enabledLogsSet.remove(logConfigE.name());
                        }

                        // The true flag makes SPUtils commit synchronously instead of applying in
                        // the background.
                        SPUtils.getInstance(StringDecoder.decrypt("")).put(StringDecoder.decrypt(""), enabledLogsSet, true);
                        // LogManagement is re-initialised with the whole enabled list read back
                        // from storage, not only the category that changed.
                        LogManagement.getInstance().initEnableLog(getEnabledLogs());
                    }
                });
    }

    /**
     * Maps the stored names to enum constants, in HashSet iteration order rather than enum order.
     * For example, a stored {"AD_LOAD", "GONE"} returns [AD_LOAD], because "GONE" matches no
     * constant and is dropped.
     */
    public static LogConfigE[] getEnabledLogs() {
        Set<String> stringSet = SPUtils.getInstance(spFileName).getStringSet(enabledLogsKey, null);
        // On first use the four default categories are written back, so later reads and toggles
        // start from them.
        if (stringSet == null) {
            stringSet = new HashSet<>();
            stringSet.add(LogConfigE.USER_TAG.name());
            stringSet.add(LogConfigE.AD_LOAD.name());
            stringSet.add(LogConfigE.AD_SOURCE.name());
            stringSet.add(LogConfigE.NET_REQUEST.name());
            SPUtils.getInstance(spFileName).put(enabledLogsKey, stringSet, true);
        }
        List<LogConfigE> selectLogConfigEs = new ArrayList<>();
        for (String disableLog : stringSet) {
            LogConfigE configE = null;
            // A name with no matching constant makes valueOf throw IllegalArgumentException; it is
            // swallowed and the name is skipped.
            try {
                configE = LogConfigE.valueOf(disableLog);
            } catch (IllegalArgumentException e) {
            }
            if (configE != null) {
                selectLogConfigEs.add(configE);
            }
        }
        // An empty stored set yields an empty array.
        return selectLogConfigEs.toArray(new LogConfigE[]{});
    }

    /**
     * Registers a new model with sixteen switches, built on the application context. The four
     * default categories are among them.
     */
    void showDebugPanel() {
        DebugPanelManager.getInstance(Utils.getApp())
                .addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decrypt(""))
                        .appendItem(createLogItem(LogConfigE.USER_TAG))
                        .appendItem(createLogItem(LogConfigE.AD_LOAD))
                        .appendItem(createLogItem(LogConfigE.AUTO_AD_LOAD))
                        .appendItem(createLogItem(LogConfigE.HIGH_ECPM))
                        .appendItem(createLogItem(LogConfigE.AD_SOURCE))
                        .appendItem(createLogItem(LogConfigE.NET_REQUEST))
                        .appendItem(createLogItem(LogConfigE.AD_STATIST_LOG))
                        .appendItem(createLogItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                        .appendItem(createLogItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                        .appendItem(createLogItem(LogConfigE.INNER_SENSORS_DATA))
                        .appendItem(createLogItem(LogConfigE.WIND_CONTROL))
                        .appendItem(createLogItem(LogConfigE.PUSH))
                        .appendItem(createLogItem(LogConfigE.BEHAVIOR))
                        .appendItem(createLogItem(LogConfigE.AD_LOADER_INTERCEPT))
                        .appendItem(createLogItem(LogConfigE.AD_CACHE_NOTIFY))
                        .appendItem(createLogItem(LogConfigE.AD_CACHE_POOL))
                )
                .show();
    }
}
