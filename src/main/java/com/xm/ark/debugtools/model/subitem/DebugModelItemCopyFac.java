package com.xm.ark.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xm.ark.debugtools.R;

/**
 * Makes a debug item that shows a value and copies it to the clipboard when tapped.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem setCopyListener(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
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
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(setting.showTitle(), value.getText()));
                Toast.makeText(context, R.string.debugtools_copied, Toast.LENGTH_SHORT).show();
            });
            return view;
        }

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }
    }
}
