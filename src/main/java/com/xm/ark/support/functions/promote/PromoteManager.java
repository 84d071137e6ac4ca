/*
 * Turns promotion ids into links, fetching each one once through PromoteNetController and
 * answering from a per-id cache after that. getLink delivers the result through IPromoteCallback.
 * jumpLink wraps a good link with a fixed prefix and suffix and opens it through AdLaunchRouter,
 * or shows a toast on failure. One shared instance is reached through getInstance.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PromoteManager {
    /**
     * Holds each id's raw response value, including empty or rejected ones, so those are not
     * requested again. Network errors are not cached, so a later call retries.
     */
    private Map<Integer, String> linkCache = new HashMap<>();

    private PromoteNetController netController;

    private Context appContext;

    public PromoteManager(Context context) {
        netController = new PromoteNetController(context);
        // The application context is kept for launching and toasts after the caller's context has
        // ended.
        appContext = context.getApplicationContext();
    }

    private static volatile PromoteManager instance;

    /**
     * Double-checked locking on a volatile field. Once the instance exists, later context
     * arguments are ignored.
     */
    public static PromoteManager getInstance(Context context) {
        if(instance == null){
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(context);
                }
            }
        }
        return instance;
    }

    private void deliverLink(String link, IPromoteCallback callback) {
        // Null, empty, or a fixed marker string counts as no link.
        if(TextUtils.isEmpty(link) || link.equals(StringDecoder.skip(""))){
            callback.getLinkResult(false, null);
        }else{
            callback.getLinkResult(true, link);
        }
    }


    public void getLink(int promoteId, IPromoteCallback callback){
        // Ids of zero or less fail at once, with no cache lookup or request.
        if(promoteId <= 0){
            callback.getLinkResult(false, null);
            return;
        }
        if(linkCache.containsKey(promoteId)){
            String link = linkCache.get(promoteId);
            deliverLink(link, callback);
            return;
        }
        netController.getPromoteLink(promoteId, response -> {
                    // optString yields an empty string when the field is absent, and deliverLink
                    // then reports failure.
                    String link = response.optString(StringDecoder.skip(""));
                    linkCache.put(promoteId, link);
                    deliverLink(link, callback);
                },
                error -> callback.getLinkResult(false, null));
    }


    public void jumpLink(int promoteId){
        getLink(promoteId,new IPromoteCallback() {
            @Override
            public void getLinkResult(boolean success, String link) {
                if(success){
                    String jumpLink = StringDecoder.skip("") + link + StringDecoder.skip("");
                    AdLaunchRouter.launch(appContext,jumpLink);
                }else{
                    ToastUtils.makeText(appContext,StringDecoder.skip(""),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
