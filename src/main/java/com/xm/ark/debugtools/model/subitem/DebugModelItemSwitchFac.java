package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.SwitchItemView;

/**
 * Makes a debug item with an on/off switch.
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem setSwitchListener(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        public ISettingSwitch getIDebugModelItemSetting() {
            return setting;
        }

        @Override
        public View createView(Context context) {
            SwitchItemView view = new SwitchItemView(context);
            view.setModelItem(this);
            setUpdateListener(() -> view.setModelItem(this));
            return view;
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean isOpen);
        }
    }
}
