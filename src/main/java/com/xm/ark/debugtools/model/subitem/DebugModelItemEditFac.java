package com.xm.ark.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.ark.debugtools.R;

/**
 * Makes a debug item whose value is typed in a dialog and handed to the item's setting.
 */
public class DebugModelItemEditFac {

    public DebugModelItem setEditListener(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {

        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.view_value_item, null);
            TextView title = view.findViewById(R.id.tv_item_title);
            TextView value = view.findViewById(R.id.tv_item_value);
            title.setText(setting.showTitle());
            value.setText(setting.defaultValue());
            setUpdateListener(() -> value.setText(setting.defaultValue()));
            view.setOnClickListener(v -> {
                EditText input = new EditText(context);
                input.setText(value.getText());
                new AlertDialog.Builder(context)
                        .setTitle(setting.editDialogTitleShow())
                        .setView(input)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(setting.rightButtonShow(), (dialog, which) -> {
                            String newValue = input.getText().toString();
                            if (setting.onChangeValue(context, newValue)) {
                                value.setText(newValue);
                            }
                        })
                        .show();
            });
            return view;
        }

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            boolean onChangeValue(Context context, String currentValue);
        }

        /** An edit setting whose dialog is titled by the item and confirmed with the button's word. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String editDialogTitleShow() {
                return showTitle();
            }

            @Override
            public String rightButtonShow() {
                return "OK";
            }
        }
    }
}
