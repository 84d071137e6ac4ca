/*
 * An ad position built on BasePositionAd that hands every construction argument straight to the
 * base class. It adds behaviour only around showing and status reporting. onShow runs the base
 * class's show handling first, then assembles text from the inherited uv and TAG values.
 * reportStatus settles on an identifier for the report, taking uv and falling back to TAG. It
 * formats that identifier together with the class name, pi and posId under the China locale.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdView extends BasePositionAd {
    public PositionAdView(Context context, AdSlot2 adSlot,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdCallback adCallback,
                          AdExtraInfo extraInfo,
                          String uuid) {
        // The fields read in this class, uv, TAG, pi and posId, are not declared here. They come
        // from the base type, and this constructor sets nothing itself.
        super(context, adSlot, positionConfigItem, adCallback, extraInfo, uuid);
        StringDecoder.decode("");
        String msg = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(uv)
                .toString();
    }

    @Override
    public void onShow() {
        final long startTime = System.currentTimeMillis();
        // The base class's show handling runs before the rest of this method. The rest only reads
        // uv and TAG and changes no state.
        super.onShow();

        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + uv;
        StringBuilder sb = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(uv)
                .append(StringDecoder.decode(""))
                .append(TAG)
                .append(StringDecoder.decode(""));

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229262L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void reportStatus(String evt) {
        final long startTime = System.currentTimeMillis();
        String rewardVideoId = uv;
        // TextUtils.isEmpty covers both null and the empty string. For example, a null uv, an
        // empty uv, or a uv equal to the decoded string each yield rewardVideoId = TAG.
        if (TextUtils.isEmpty(rewardVideoId) || StringDecoder.decode("").equals(rewardVideoId)) {
            rewardVideoId = TAG;
        }

        // Locale.CHINA fixes how pi and posId are rendered, whatever the device locale is.
        String.format(Locale.CHINA, StringDecoder.decode(""),
                PositionAdView.class.getSimpleName(), pi, posId, rewardVideoId);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229262L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
