/*
 * Renders one on/off row of a debug panel. The constructor inflates the row layout and wires the
 * click handler, then setModelItem binds a switch model and shows its title and default state. A
 * click flips the locally held open flag, swaps the icon and reports the new value to the model's
 * setting. If the setting refuses clicks, a toast is shown and nothing changes. setModelItem must
 * be called before the row is clicked, because the click handler reads the model's setting first.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

public class SwitchItemView extends LinearLayout {

    private LinearLayout switchLayout;
    private TextView titleView;
    private ImageView switchButton;
    private DebugModelItemSwitchFac.DebugModelItemSwitch switchItem;
    /**
     * Mirrors the drawn icon; it starts false and is replaced by the setting's default when a
     * model is bound.
     */
    private boolean open = false;
    private Context context;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views must be inflated before bindClickListener runs, since the listener is attached to
     * switchLayout found during inflation.
     */
    public SwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initData();
        bindClickListener();
    }

    private void bindClickListener() {
        switchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refused click returns early, so the flag, the icon and the setting all keep
                // their previous values.
                if (!switchItem.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(context, StringDecoder.skip(""), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is flipped before the redraw and the notification, so both see the new
                // value: open false becomes true, the open icon is drawn and true is passed to
                // onChangeValue.
                open = !open;
                switchButton.setImageDrawable(open ? context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
                if (switchItem != null) {
                    switchItem.getIDebugModelItemSetting().onChangeValue(getContext(), open);
                }
            }
        });
    }

    private void initViews() {
        // Passing this as the parent attaches the inflated children to this view, which is what
        // lets the findViewById calls below find them.
        inflate(getContext(), R.layout.view_switch_item, this);

        switchLayout = findViewById(R.id.ll_switch);
        titleView = findViewById(R.id.tv_item_title);
        switchButton = findViewById(R.id.iv_item_button);
    }

    private void initData() {

    }

    /**
     * Binding resets open to the setting's default, discarding any state toggled while a previous
     * model was bound.
     */
    public void setModelItem(DebugModelItemSwitchFac.DebugModelItemSwitch switchItem) {
        this.switchItem = switchItem;
        titleView.setText(switchItem.getIDebugModelItemSetting().showTitle());
        open = switchItem.getIDebugModelItemSetting().defaultValue();
        switchButton.setImageDrawable(open ? context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
    }
}
