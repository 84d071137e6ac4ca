/*
 * A dialog base that can inflate a layout when created, tracks whether it is stopped, and manages
 * a separate progress dialog for loading states. onStop sets the stopped flag and onStart clears
 * it. showLoadingDialog checks that flag so no progress dialog appears while this dialog is
 * stopped, and it builds the progress dialog lazily through createDialog on first use. show and
 * dismiss catch exceptions thrown by the framework, so those failures do not reach callers.
 */
package com.xm.ark.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.utils.DialogUtils;

public class CustomDialog extends Dialog {

    protected View mView;
    protected Activity activity;
    /**
     * Created on the first showLoadingDialog call and kept for reuse after that; it stays null
     * until then.
     */
    protected Dialog loadingDialog;

    private boolean stopped;
    /**
     * A value of 0 or below means onCreate inflates nothing, so content has to come through
     * setContentView.
     */
    private int layoutId;
    private static final String constantKey = StringDecoder.decode("");

    public CustomDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutId) {
        this(context, R.style.SceneSdkCustomDialog, layoutId);
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here. The stored activity is what createDialog hands to DialogUtils.
     */
    public CustomDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        activity = (Activity) context;
        this.layoutId = layoutId;
    }

    /**
     * A hook for building the loading dialog that subclasses may override. showLoadingDialog calls
     * it only while loadingDialog is null, so once per instance.
     */
    protected Dialog createDialog() {
        Dialog says = DialogUtils.createProcessDialog(activity);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from super.dismiss is caught and ignored, so callers never see it.
            super.dismiss();
        } catch (Exception e) {
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public View getContentView() {
        View says = mView;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return says;
    }

    /**
     * 关闭加载数据进度
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the stopped flag, which is true from onStop until the next onStart and false before
     * the first stop.
     */
    protected boolean isDestroy() {
        boolean says = stopped;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    /**
     * 加载数据进度是否正显示
     */
    protected boolean isLoadingDialogShow() {
        boolean says = loadingDialog != null && loadingDialog.isShowing();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return says;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId > 0) {
            // Inflated with a null parent, so the layout_* attributes of the XML root are not
            // applied.
            mView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(mView);
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onStart() {
        // Clearing the flag on start lets showLoadingDialog work again after the dialog is
        // restarted.
        stopped = false;
        super.onStart();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Storing the view here keeps getContentView correct whether the content came from
        // layoutId in onCreate or from a direct call.
        mView = view;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void show() {
        try {
            // If super.show throws, the exception is caught and its message is read but not used,
            // so the call simply returns.
            super.show();
        } catch (Exception e) {
            e.getMessage();
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void showLoadingDialog() {
        // While stopped, the call returns without creating or showing anything.
        if (stopped) {
            for(int i=0;i<10;i++){

            }
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        // The check skips show when the loading dialog is already visible, so repeated calls do
        // not show it again.
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }
}
