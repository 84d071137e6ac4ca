package com.cyridor.yun.component.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The permission statement: while the system asks for a permission, this see-through screen says at its
 * top what the permission is for. {@code PermissionStatementScheduler} opens it with the text and closes
 * it by posting a {@link StatementEvent} once the request is answered.
 */
public class PermissionStatementActivity extends AppCompatActivity {

    /** Posted on the event bus when the permission request is over: the statement closes. */
    public static class StatementEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meteor_permission_statement);
        TextView text = findViewById(R.id.permission_statement_text);
        text.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatementEvent(StatementEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
