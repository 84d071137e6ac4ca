/*
 * Shows a dialog that invites the user to add the app's home-screen widget and can save a flag so
 * the guide is not shown again. Callers go through the static show method, which turns a Builder
 * into a DialogBean, or uses an empty bean, and stores the callback before the fragment is shown.
 * onCreateView inflates the layout, and onViewCreated fills the views from the bean and wires the
 * two buttons. Both buttons end in dismiss(), which runs onDismiss: it reads the checkbox, may
 * save a flag through WidgetSpUtil, and then notifies the stored callback.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.statistics.Statistics;
import com.xm.ark.support.R;

public class WidgetGuideDialog extends BaseDialog {
    /**
     * Set only by show, before the fragment is shown, and read later in onViewCreated when the
     * views exist.
     */
    private DialogBean dialogBean;
    /**
     * Kept from onViewCreated so onDismiss can read whether the box was ticked; it is still null
     * if the view was never bound, and onDismiss checks for that.
     */
    private CheckBox checkBox;

    /**
     * Holds the CheckCallback passed to show, which the assignment shows is usable as a
     * DialogInterface.OnDismissListener; onDismiss calls it last.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * A null builder gives a bean with no image and null texts, so the layout's own defaults stay
     * visible. The fields are assigned before show(...) because the views are bound later and read
     * them then. The fragment tag is the class's simple name.
     */
    public static void show(FragmentManager manager, WidgetGuideDialog.Builder builder, WidgetApi.CheckCallback callback) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        dialog.dialogBean = builder == null ? new WidgetGuideDialog.DialogBean() : builder.build();
        dialog.dismissListener = callback;
        dialog.show(manager, WidgetGuideDialog.class.getSimpleName());
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @SensorsDataInstrumented
    private void onRootClick(View v) {
        Statistics.getInstance(getContext()).recordEvent(StringDecoder.skip(""), StringDecoder.skip(""));
        AppWidgetUtils.addAppWidgetShortCuts(v.getContext());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null or empty text leaves the layout's own text in place, which is what makes every
     * Builder text optional.
     */
    private void setTextIfNotEmpty(String text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_widget_guide, container, false);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs after either button's dismiss() and after any other dismissal. The flag is written
        // only when the checkbox was bound and is ticked. The listener is called after the write,
        // so a callback that reads WidgetSpUtil sees the new value.
        super.onDismiss(dialog);
        Logger.log(NewAppWidget.TAG, StringDecoder.skip(""));
        if (checkBox != null && checkBox.isChecked()) {
            Logger.log(NewAppWidget.TAG, StringDecoder.skip(""));
            WidgetSpUtil.getInstance(getContext()).markGuideShown();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable content view consumes taps on itself, so they do not pass through to the
        // views behind it.
        view.findViewById(R.id.content_view).setClickable(true);
        // restored by the system: what to show was not kept
        if (dialogBean == null) {
            dismiss();
            return;
        }

        int imgRes = dialogBean.getImgRes();
        // Zero, the bean's default, or any negative value keeps the image set in the layout.
        if (imgRes > 0) {
            ImageView img = view.findViewById(R.id.iv_img);
            img.setImageResource(imgRes);
        }
        // Stored in the field so onDismiss can read the ticked state later.
        checkBox = view.findViewById(R.id.checkbox);

        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView descTv = view.findViewById(R.id.tv_desc);
        TextView btn = view.findViewById(R.id.tv_btn);

        setTextIfNotEmpty(dialogBean.getTitle(), titleTv);
        setTextIfNotEmpty(dialogBean.getDesc(), descTv);
        setTextIfNotEmpty(dialogBean.getBtnText(), btn);
        // CheckBox is a TextView, so the same helper sets its label.
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), checkBox);

        // Only this button adds the widget; the close icon below only dismisses.
        btn.setOnClickListener(v -> {
            onRootClick(v);
        });
        View close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            onCloseClick(v);
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Holds what one dialog shows, with 0 for the image and null for each text meaning "keep the
     * layout default". Its constructors are private, so only the outer class's show and
     * Builder.build create one.
     */
    public static class DialogBean {
        private DialogBean() {

        }

        private DialogBean(Builder builder) {
            // Values are copied when build runs, so setter calls on the builder afterwards do not
            // change a bean that was already built.
            this.imgRes = builder.imgRes;
            this.title = builder.title;
            this.desc = builder.desc;
            this.btnText = builder.btnText;
            this.checkBoxText = builder.checkBoxText;
        }

        private int imgRes = 0;
        private String title = null;
        private String desc = null;
        private String btnText = null;
        private String checkBoxText = null;

        public int getImgRes() {
            int i = imgRes;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return i;
        }

        public String getTitle() {
            String s = title;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return s;
        }

        public String getDesc() {
            String s = desc;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return s;
        }

        public String getBtnText() {
            String s = btnText;
            for (int i = 0; i < 10; i++) {
                
            }
            return s;
        }

        public String getCheckBoxText() {
            String s = checkBoxText;
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return s;
        }
    }

    /**
     * Collects optional dialog content; each setter returns this for chaining, and anything left
     * unset keeps the default 0 or null that the dialog treats as "use the layout's value".
     */
    public static final class Builder {
        private int imgRes;
        private String title;
        private String desc;
        private String btnText;
        private String checkBoxText;

        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        /**
         * Each call makes a new bean from the builder's current values, so one builder can produce
         * several beans.
         */
        public DialogBean build() {
            DialogBean dialogBean = new DialogBean(this);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return dialogBean;
        }
    }
}
