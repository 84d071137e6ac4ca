package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A self-rendered meteor ad: it makes its own view and follows its host's lifecycle. */
public abstract class BaseAd {

    private final AdSlot adSlot;

    public BaseAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public MediaSource getAd() {
        return adSlot.ad;
    }

    public String getPosition() {
        return adSlot.position;
    }

    public InteractionListener getListener() {
        return adSlot.listener;
    }

    public abstract View createView(Context context, ViewGroup container);

    public abstract void onClose();

    public abstract void onResume();

    public abstract void onPause();
}
