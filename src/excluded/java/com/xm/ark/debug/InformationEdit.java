/*
 * Builds a debug settings page for the given activity as a DebugModel holding six editable items,
 * each driven by an onChangeValue callback that checks the typed value and decides whether to
 * accept it. The first two items are JumpTestISettingEdit subclasses built with the device Android
 * ID and fixed labels, and both save through LocalStore. The other four implement ISettingEdit
 * directly, supplying title, default value, dialog title and button label. Three of those write to
 * DebugConfig or the config holder's user ID, and one only shows a formatted result. Nothing is
 * stored until a user edits an item and its callback runs.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

public class InformationEdit {

    public static DebugModel buildDebugModel(Activity activity) {
        // The Android ID is read once, through the context held by AdCoreConfig, and shared by
        // both jump-test items.
        String androidId = Machine.getAndroidId(AdCoreConfig.getContext());
        String testId = StringDecoder.skip("");
        String reqid = StringDecoder.skip("");
        String cacheBean = StringDecoder.skip("");
        DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit itemEdit = new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, testId, reqid, cacheBean) {
            @Override
            public boolean onChangeValue(Context context, String currentValue) {
                // Input equal to the fixed keyword is swapped for the device Android ID before
                // saving. Any other input, empty included, is saved exactly as typed, and
                // returning true accepts the edit.
                LocalStore.save(StringDecoder.skip("").equals(currentValue) ? Machine.getDeviceAndroidId(context) : currentValue);
                ToastUtils.showShort(StringDecoder.skip(""));
                return true;
            }
        };
        DebugModelItem useSourceTag = DebugModelItemEditFac.createJumpTestItem(itemEdit);

        DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit jumpTestISettingEdit = new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, StringDecoder.skip(""), StringDecoder.skip(""), StringDecoder.skip("")) {
            @Override
            public boolean onChangeValue(Context context, String currentValue) {
                // The keyword maps to the device Android ID. Empty input becomes a prefix followed
                // by the current epoch milliseconds, so each blank save stores a different value.
                if (StringDecoder.skip("").equals(currentValue)) {
                    currentValue = Machine.getDeviceAndroidId(context);
                } else {
                    if (TextUtils.isEmpty(currentValue)) {
                        currentValue = StringDecoder.skip("") + System.currentTimeMillis();
                    }
                }
                LocalStore.save(currentValue);
                ToastUtils.showShort(StringDecoder.skip(""));
                return true;
            }
        };
        DebugModelItem setTestId = DebugModelItemEditFac.createJumpTestItem(jumpTestISettingEdit);

        DebugModelItem setReqId = new DebugModelItemEditFac().getDebugModelItemEdit(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {

                return StringDecoder.skip("");
            }

            @Override
            public String defaultValue() {

                // The dialog starts from the cached bean value held by AdCoreConfig.
                return AdCoreConfig.getCacheBean();
            }

            @Override
            public String editDialogTitleShow() {

                return StringDecoder.skip("");
            }

            @Override
            public String rightButtonShow() {

                return StringDecoder.skip("");
            }

            @Override
            public boolean onChangeValue(Context context, String currentValue) {
                try {
                    // The parsed number is discarded and only serves as a check. Non-numeric input
                    // such as "abc" throws, lands in the catch, and returns false without storing
                    // anything.
                    Integer.parseInt(currentValue);
                    if (TextUtils.isEmpty(currentValue)) {
                        return false;
                    }
                    // Input equal to the keyword is stored as an empty string, which clears the
                    // setting. Any other numeric string, such as "12", is stored unchanged.
                    currentValue = StringDecoder.skip("").equals(currentValue)?"":currentValue;
                    DebugConfig.getInstance().setValue(StringDecoder.skip(""), currentValue);
                    ToastUtils.showShort(StringDecoder.skip(""));
                    return true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return false;
            }

        });

        DebugModelItem ItemIsScreenLoop = new DebugModelItemEditFac().getDebugModelItemEdit(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {

                // The default shown is AdCoreConfig's formatting of its own default key.
                String isScreenLoop = AdCoreConfig.formatValue(AdCoreConfig.getDefaultKey());
                return isScreenLoop;
            }

            @Override
            public String editDialogTitleShow() {

                return StringDecoder.skip("");
            }

            @Override
            public String showTitle() {

                return StringDecoder.skip("");
            }

            @Override
            public String rightButtonShow() {

                return StringDecoder.skip("");
            }

            @Override
            public boolean onChangeValue(Context context, String currentValue) {
                try {
                    // This edit persists nothing; it only formats the input and shows the result
                    // in a toast. If formatting throws NumberFormatException, an error toast is
                    // shown and the edit is rejected.
                    String jsonValue = AdCoreConfig.formatValue(currentValue);
                    ToastUtils.showShort(StringDecoder.skip("") + jsonValue);
                    String summary = StringDecoder.skip("") + currentValue + StringDecoder.skip("") + jsonValue;
                    return true;
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(StringDecoder.skip(""));
                }
                return false;
            }

        });

        DebugModelItem itemIsScreenLoopTime = new DebugModelItemEditFac().getDebugModelItemEdit(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {

                String userId = AdCoreConfig.getConfigHolder().getUserId();
                // When no user ID is set, the device Android ID is shown as the default instead.
                return TextUtils.isEmpty(userId) ? Machine.getDeviceAndroidId(AdCoreConfig.getContext()) : userId;
            }

            @Override
            public String editDialogTitleShow() {

                return StringDecoder.skip("");
            }

            @Override
            public String showTitle() {

                return StringDecoder.skip("");
            }

            @Override
            public String rightButtonShow() {

                return StringDecoder.skip("");
            }

            @Override
            public boolean onChangeValue(Context context, String currentValue) {
                // A non-empty value replaces the user ID in the shared config holder. Empty input
                // shows a toast and returns false, leaving the current ID unchanged.
                if (!TextUtils.isEmpty(currentValue)) {
                    AdCoreConfig.getConfigHolder().setUserId(currentValue);
                    return true;
                }

                ToastUtils.showShort(StringDecoder.skip(""));
                return false;
            }

        });

        DebugModelItem versionCode = new DebugModelItemEditFac().getDebugModelItemEdit(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {

                // The module service is looked up each time the default is requested.
                // Concatenating with "" turns the numeric version code into text.
                String appVersionCode = "" + ModuleService.getService(IModuleSceneAdService.class).getAppVersionCode();
                return appVersionCode;
            }

            @Override
            public String editDialogTitleShow() {

                return StringDecoder.skip("");
            }

            @Override
            public String showTitle() {

                return StringDecoder.skip("");
            }

            @Override
            public String rightButtonShow() {

                return StringDecoder.skip("");
            }

            @Override
            public boolean onChangeValue(Context context, String currentValue) {
                try {
                    // This uses the same numeric check as the request-ID item, but stores the
                    // accepted string as typed under its own DebugConfig key, with no keyword
                    // mapping.
                    Integer.parseInt(currentValue);
                    if (TextUtils.isEmpty(currentValue)) {
                        return false;
                    }

                    DebugConfig.getInstance().setValue(StringDecoder.skip(""), currentValue);
                    ToastUtils.showShort(StringDecoder.skip(""));
                    return true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return false;
            }

        });

        // The items are appended in a fixed order under a single page title, and the finished
        // model is returned to the caller.
        DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.skip(""))
                .appendItem(useSourceTag)
                .appendItem(setTestId)
                .appendItem(setReqId)
                .appendItem(ItemIsScreenLoop)
                .appendItem(itemIsScreenLoopTime)
                .appendItem(versionCode);
        return debugModel;
    }
}
