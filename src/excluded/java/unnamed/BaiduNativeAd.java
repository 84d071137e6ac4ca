/*
 * Wraps a Baidu native ad response behind the AdContainer contract: title, description, brand,
 * icon and logo URL come straight from the response, while image URLs, the button label and the
 * video view are derived from it. bindClickViews registers views with the SDK and routes its
 * exposure, click and exposure-failure callbacks into reportImpression, reportClick and
 * notifyError. bindView passes a single click view to bindClickViews only when a reflective check
 * on AdContainer fails. The video view needs a Context, set through the constructor or setContext.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdContainer<NativeResponse> {
    /**
     * Used only by getVideoView; while null, no video view can be produced.
     */
    public Context context;
    /**
     * Built on the first successful getVideoView call and returned on every later call.
     */
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse response, AdCallback callback) {
        super(response, callback);
        setContext(context);
    }

    /**
     * Static accessor for the raw response, used by the exposure callback in bindClickViews.
     */
    public static Object unwrap(BaiduNativeAd ad) {
        return ad.response;
    }

    @Override
    public String getLogoUrl() {
        String logoMessage = StringDecoder.decode("") + response.getBaiduLogoUrl();
        return response.getBaiduLogoUrl();
    }

    @Override
    public void recordImpression() {
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        // Computed once and cached in the inherited imageUrls field; a single image URL wins over
        // the multi-picture list, so imageUrl "a" with multi-pics ["b","c"] yields ["a"], and with
        // neither an empty list is cached.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        // View passed to recordImpression on exposure; it starts as adView and is re-resolved
        // below when adView is null.
        View clickView = adView;
        // With no response or no click views nothing is registered, so no exposure or click
        // callback can fire.
        if (this.response != null && clickViews != null && clickViews.size() > 0) {
            if (adView == null) {
                // Fallback container: the first click view if it is a ViewGroup, else its parent,
                // else null.
                View firstClickView = clickViews.get(0);
                if (firstClickView instanceof ViewGroup) {
                    adView = (ViewGroup)firstClickView;
                    clickView = adView;
                } else if (firstClickView.getParent() != null) {
                    adView = (ViewGroup)firstClickView.getParent();
                    clickView = adView;
                } else {
                    adView = null;
                    clickView = adView;
                }
            }

            // Final copy so the anonymous listener can capture it; the same list is then passed as
            // both the clickable and the creative views.
            final View impressionView = clickView;
            ((NativeResponse)this.response).registerViewForInteraction(adView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    StringDecoder.decode("");
                    ((NativeResponse) BaiduNativeAd.unwrap(BaiduNativeAd.this)).recordImpression(impressionView);
                    BaiduNativeAd.this.reportImpression();
                }

                @Override
                public void onADExposureFailed(int reason) {
                    String errorMsg = StringDecoder.decode("");
                    // Reasons 1, 3, 4 and 5 get their own message; 2 and any other code keep the
                    // default, and the reason code itself is forwarded unchanged.
                    switch (reason) {
                        case 1:
                            errorMsg = StringDecoder.decode("");
                            break;
                        case 2:
                        default:
                            break;
                        case 3:
                            errorMsg = StringDecoder.decode("");
                            break;
                        case 4:
                            errorMsg = StringDecoder.decode("");
                            break;
                        case 5:
                            errorMsg = StringDecoder.decode("");
                    }

                    BaiduNativeAd.this.notifyError(new AdError2(reason, errorMsg));
                }

                @Override
                public void onADStatusChanged() {
                    String errorMsg = StringDecoder.decode("");
                }

                @Override
                public void onAdClick() {
                    String errorMsg = StringDecoder.decode("");
                    BaiduNativeAd.this.reportClick();
                }

                @Override
                public void onAdUnionClick() {
                    String errorMsg = StringDecoder.decode("");
                }
            });
        }

    }

    @Override
    public boolean isDownloadAd() {
        // Action type 2 counts as a download ad, which also selects the button label.
        return response.getAdActionType() == 2;
    }

    @Override
    public View getVideoView() {
        // A video view requires a non-empty video URL, a positive duration and a set Context;
        // otherwise null is returned.
        if (!TextUtils.isEmpty(response.getVideoUrl()) && response.getDuration() > 0) {
            if (context == null) {
                String errorMsg = StringDecoder.decode("");
                return null;
            } else {
                // Configured once with a 1 dp gray progress bar on black, bound to this response
                // and rendered.
                if (nativeView == null) {
                    nativeView = new XNativeView(context);
                    nativeView.setShowProgress(true);
                    nativeView.setProgressBarColor(Color.GRAY);
                    nativeView.setProgressBackgroundColor(Color.BLACK);
                    nativeView.setProgressHeightInDp(1);
                    nativeView.setNativeItem((NativeResponse)this.response);
                    nativeView.render();
                }
                return nativeView;
            }
        } else {
            String errorMsg = StringDecoder.decode("");
            return null;
        }
    }

    @Override
    public String getButtonText() {
        int buttonStrResId;
        if (isDownloadAd()) {
            buttonStrResId = R.string.baidu_ad_btn_ad_download;
        } else {
            buttonStrResId = R.string.baidu_ad_btn_ad_detail;
        }
        // Resolved through AdContextProvider's application resources, so the label does not depend
        // on the context field.
        return AdContextProvider.getApplicationOrUtils().getResources().getString(buttonStrResId);
    }

    @Override
    public void bindView(@NonNull ViewGroup adView, @NonNull View clickView) {
        // Bind here only when the base class does not declare the (ViewGroup, List) variant
        boolean isAvailable = false;
        // getDeclaredMethod sees only methods AdContainer itself declares, not inherited ones;
        // when absent it throws, and the flag stays false.
        try {
            AdContainer.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            isAvailable = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!isAvailable) {
            String errorMsg = StringDecoder.decode("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            bindClickViews(adView, clickViews);
        }

    }
}
