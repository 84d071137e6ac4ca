/*
 * Dialog whose content view is inflated once in the constructor from a given layout and then
 * installed in onCreate. show and dismiss swallow any exception, and onStop records that the
 * dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.calvevan.major.business.R;

/**
 * Dialog that shows a single inflated layout as its content.
 */
public class ContentDialog extends Dialog {
    public int layoutId;
    public View contentView;
    public boolean stopped;

    /**
     * Uses R.style.customDialog as the default theme.
     */
    public ContentDialog(Activity context, int contentLayoutId) {
        this(context, R.style.customDialog, contentLayoutId);
    }

    public ContentDialog(Activity context, int themeResIdId, int contentLayoutId) {
        super(context, themeResIdId);
        this.layoutId = contentLayoutId;
        // Inflated with no parent before the dialog is created, so contentView can be reached as
        // soon as the constructor returns.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before the superclass handles the stop and never reset in this class.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // errors while showing are ignored
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            // errors while dismissing are ignored
        }
    }
}
