package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.web.JsBridge;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a web page's title-bar buttons into the bar; a tap runs the button's script in the page.
 */
public class ActionBarButtonController {

    private final Context context;
    private final List<View> boundViews = new ArrayList<>();

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void bindButtons(ActionBarButtonList buttonList, ViewGroup container, android.webkit.WebView webView) {
        removeBound();
        if (buttonList == null || buttonList.getButtons() == null || container == null) {
            return;
        }
        int size = (int) (context.getResources().getDisplayMetrics().density * 40);
        for (ActionBarButtonList.Button button : buttonList.getButtons()) {
            View view;
            if (!TextUtils.isEmpty(button.getIcon())) {
                ImageView imageView = new ImageView(context);
                Glide.with(context).load(button.getIcon()).into(imageView);
                view = imageView;
                container.addView(view, new LinearLayout.LayoutParams(size, size));
            } else {
                TextView textView = new TextView(context);
                textView.setText(button.getText());
                textView.setPadding(size / 4, 0, size / 4, 0);
                view = textView;
                container.addView(view);
            }
            String callback = button.getCallback();
            view.setOnClickListener(v -> JsBridge.callJs(webView, callback));
            boundViews.add(view);
        }
    }

    public void destroy() {
        removeBound();
    }

    private void removeBound() {
        for (View view : boundViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        boundViews.clear();
    }
}
