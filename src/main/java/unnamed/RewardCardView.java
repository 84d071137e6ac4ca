package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.major.adunit.meteorcore.R;

/**
 * The interaction card of a card-style meteor ad ({@link AdUtils#isCardAd}), drawn in the page's
 * animation container: it fades in, and a tap on it opens the ad.
 */
public class RewardCardView {

    private static final long ENTER_MILLIS = 500L;

    private final FrameLayout container;
    private final CardListener listener;
    private final int cardType;
    private final TextView card;
    private boolean entered;

    public RewardCardView(FrameLayout container, MediaSource ad, CardListener listener) {
        this.container = container;
        this.listener = listener;
        this.cardType = ad.cardType;
        card = new TextView(container.getContext());
        card.setText(AdUtils.getButtonText(ad));
        card.setGravity(Gravity.CENTER);
        card.setTextColor(container.getResources().getColor(R.color.meteor_button_text));
        card.setBackgroundResource(R.drawable.meteor_button_bg);
        card.setAlpha(0f);
        card.setOnClickListener((View v) -> listener.onShow(cardType));
        container.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The page was paused: the entrance stops where it is. */
    public void pause() {
        card.animate().cancel();
    }

    public void setVisible(boolean visible) {
        boolean wasVisible = card.getVisibility() == View.VISIBLE;
        card.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible && !entered) {
            card.animate().alpha(1f).setDuration(ENTER_MILLIS).withEndAction(() -> {
                entered = true;
                listener.onFinish(cardType);
            });
        }
        if (visible != wasVisible) {
            listener.onEvent(new CardEvent(cardType, visible));
        }
    }

    public void hide() {
        card.animate().cancel();
        container.removeView(card);
        listener.onClose(cardType);
    }

    public int getLayout() {
        return cardType;
    }

    public View getRootView() {
        return card;
    }
}
