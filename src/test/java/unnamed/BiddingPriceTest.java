package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTAdLoaderGenerator;
import com.xm.ark.gdtcore.GDTSource;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After the app's start, two GDT reward videos bid on one position through AdWorker (client-side: the GDT
 * bid type in the server's source map is not 1), at the prices their config gives (the GDT stand-in reports none).
 * The bid layer tells the winner the runner-up and the loser the winner; each reports its price
 * (AbstractBiddingLoader; the global config gives no margins, so the older version's default of 1 yuan applies).
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingPriceTest {

    @Before
    public void gdtBidsOnTheClient() {
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "5001";
        ids.bidType = 2;
        AdConfigCache.getAdSourceIdMap().put("", ids);
        AdSourceRegistry.getInstance().register(new GDTSource(), new GDTAdLoaderGenerator());
    }

    @After
    public void registerCsjAgain() {
        AdConfigCache.getAdSourceIdMap().remove("");
        AdSourceRegistry.getInstance().register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    private static PositionConfigBean.PositionConfigItem bidder(String adId, double ecpm, boolean bidding) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdType(6);
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        item.setProperty(bidding ? 5 : 1);
        return item;
    }

    /** Loads the position through AdWorker; gives the loader that won. */
    private static AbstractBiddingLoader bid(String position, PositionConfigBean.PositionConfigItem... bidders) {
        PositionConfigBean config = new PositionConfigBean();
        config.getBidConfigs().addAll(List.of(bidders));
        AdConfigCache.putPositionConfigCache(position, config);
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest(position), null, new AdListener() {
        });
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        return (AbstractBiddingLoader) worker.getLoader();
    }

    @Test
    public void theWinnerPaysTheRunnerUpPlusTheMarginTheLoserBidsUnderItsOwnPrice() {
        AbstractBiddingLoader won = bid("bid-c2s", bidder("9201", 8.5, true), bidder("9202", 10.0, true));
        assertEquals("9202", won.getPositionId());
        // the winner was told the runner-up: 8.5 + margin 1, in cents
        AbstractBiddingLoader lost = (AbstractBiddingLoader) won.winnerLoader;
        assertEquals("9201", lost.getPositionId());
        assertEquals(950, won.winPrice);
        // the loser was told the winner: min(own 8.5 less 1-5 cents, winner 10 + margin 1)
        assertSame(won, lost.upperLoader);
        assertTrue(lost.lossPrice >= 845 && lost.lossPrice <= 849);
    }

    @Test
    public void aLoserOutsideBiddingReportsNoPrice() {
        AbstractBiddingLoader won = bid("bid-mixed", bidder("9203", 10.0, true), bidder("9204", 8.0, false));
        AbstractBiddingLoader lost = (AbstractBiddingLoader) won.winnerLoader;
        assertEquals("9204", lost.getPositionId());
        assertEquals(0, lost.lossPrice);
    }
}
