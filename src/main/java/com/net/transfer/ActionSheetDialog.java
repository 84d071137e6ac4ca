/*
 * Builds, in code, a dialog anchored to the bottom of the screen that cannot be cancelled. It
 * shows a rounded panel with a title that includes the app name, a close label, and two centred
 * action labels. onCreate copies whichever listener values are present at that moment into the
 * views. Callers must therefore assign the three public listeners before the dialog is first
 * created, because later changes to the fields do not reach views that are already built.
 */
package com.net.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;

public class ActionSheetDialog extends Dialog {

	/**
	 * Read only once, inside onCreate. A null here leaves the matching label with no click action.
	 */
	public View.OnClickListener okListener;
	public View.OnClickListener closeListener;
	public View.OnClickListener cancelListener;

	public ActionSheetDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
		// which is why it comes at the start.
		requestWindowFeature(1);
		Context context = this.getContext();
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		LinearLayout contentView = new LinearLayout(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the panel spans the window width and
		// grows with its children.
		contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		contentView.setOrientation(LinearLayout.VERTICAL);
		// Only the top gets padding (30 dp). The bottom spacing comes from the cancel label's
		// margins.
		contentView.setPadding(0, DisplayUtil.dpToPx(context, 30.0F), 0, 0);
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor(StringDecoder.decode("")));
		drawable.setCornerRadius(DisplayUtil.dpToPx(context, 8.0F));
		contentView.setBackground(drawable);
		LinearLayout content1 = new LinearLayout(context);
		// The column wraps its width, fills the height, and keeps 16 dp from each side.
		LinearLayout.LayoutParams conent1Layout = new LinearLayout.LayoutParams(-2, -1);
		conent1Layout.setMargins(DisplayUtil.dpToPx(context, 16.0F), 0, DisplayUtil.dpToPx(context, 16.0F), 0);
		content1.setLayoutParams(conent1Layout);
		content1.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		title.setTextColor(Color.parseColor(StringDecoder.decode("")));
		// Unit 2 is sp, so the text size follows the user's font-scale setting.
		title.setTextSize(2, 18.0F);
		title.setText(StringDecoder.decode("") + DeviceUtils2.getAppName(context) + StringDecoder.decode(""));
		TextView closeButton = new TextView(context);
		LinearLayout.LayoutParams closeButtonLayout = new LinearLayout.LayoutParams(-2, -2);
		// Because this column stacks vertically, the close label sits below the title, pushed to
		// the column's right edge.
		closeButtonLayout.gravity = Gravity.RIGHT;
		closeButton.setLayoutParams(closeButtonLayout);
		int padding = DisplayUtil.dpToPx(context, 12.0F);
		closeButton.setPadding(padding, padding, padding, padding);
		closeButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
		closeButton.setTextSize(2, 18.0F);
		closeButton.setText(StringDecoder.decode(""));
		content1.addView(title);
		content1.addView(closeButton);
		contentView.addView(content1);
		TextView ok = new TextView(context);
		LinearLayout.LayoutParams okLayout = new LinearLayout.LayoutParams(-2, -2);
		ok.setLayoutParams(okLayout);
		// The gravity is set on the params object already attached to the view, so it still
		// applies at the next layout pass.
		okLayout.gravity = Gravity.CENTER_HORIZONTAL;
		ok.setTextColor(Color.parseColor(StringDecoder.decode("")));
		ok.setTextSize(2, 18.0F);
		int okPadding = DisplayUtil.dpToPx(context, 10.0F);
		ok.setPadding(okPadding, okPadding, okPadding, okPadding);
		ok.setText(StringDecoder.decode(""));
		TextView cancelButton = new TextView(context);
		LinearLayout.LayoutParams padding2 = new LinearLayout.LayoutParams(-2, -2);
		cancelButton.setLayoutParams(padding2);
		padding2.gravity = Gravity.CENTER_HORIZONTAL;
		int margin = DisplayUtil.dpToPx(context, 12.0F);
		// The 12 dp margins above and below separate the cancel label from the ok label and from
		// the panel's bottom edge.
		padding2.setMargins(0, margin, 0, margin);
		cancelButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
		cancelButton.setTextSize(2, 18.0F);
		int padding1 = DisplayUtil.dpToPx(context, 10.0F);
		cancelButton.setPadding(padding1, padding1, padding1, padding1);
		cancelButton.setText(StringDecoder.decode(""));
		contentView.addView(ok);
		contentView.addView(cancelButton);
		this.setContentView(contentView);
		// Listeners are attached after the whole tree is built, using the field values as they are
		// right now.
		cancelButton.setOnClickListener(this.cancelListener);
		ok.setOnClickListener(this.okListener);
		closeButton.setOnClickListener(this.closeListener);
		// Back presses and outside taps no longer dismiss the dialog, so closing it is left to the
		// listeners' code.
		this.setCancelable(false);
	}
}
