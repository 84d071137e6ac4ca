package unnamed;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.csjcore.CSJSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: the price a bidding loader reports when the ad core tells it it won or lost the comparison of prices
 * (AbstractBiddingLoader on a CSJ reward-video loader; the global config gives no margins, so the older
 * version's default of 1 yuan applies).
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingPriceTest {

    private static RewardVideoLoader2 loader(double ecpm, boolean bidding) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId("9001");
        item.setThirdEcpm(ecpm);
        item.setProperty(bidding ? 5 : 1);
        return new RewardVideoLoader2(AdCoreConfig.getContext(), new CSJSource(), item, new AdListener() {
        }, null, "pos-bid");
    }

    @Test
    public void aLoserBidsNoMoreThanTheWinnersPricePlusTheMargin() {
        RewardVideoLoader2 mine = loader(10.0, true);
        mine.biddingECPMLoss(loader(8.0, true));
        // min(own price less a few cents, winner 8 + margin 1) = 9 yuan
        assertEquals(900, mine.lossPrice);
    }

    @Test
    public void aWinnerPaysTheRunnerUpsPricePlusTheMarginInWholeYuan() {
        RewardVideoLoader2 mine = loader(10.0, true);
        mine.biddingECPMWin(loader(8.5, true));
        assertEquals(900, mine.winPrice);
    }

    @Test
    public void aLoaderOutsideBiddingReportsNoPrice() {
        RewardVideoLoader2 mine = loader(10.0, false);
        mine.biddingECPMLoss(loader(8.0, false));
        assertEquals(0, mine.lossPrice);
    }
}
