/*
 * Holds server-to-server bid data for an ad loader, reports the request, and reacts to bidding win
 * and loss callbacks by switching load modes and working out a price in cents. initBidInfo stores
 * the source id, price and URLs, sets the source eCPM, marks the price as fetched, and then runs
 * reportLoad, which records the request and hands off to onReportEnd. On a loss in bidding mode,
 * it keeps the competing loader, computes lossPrice, calls onBidStart and reports only if a notify
 * URL exists. On a win, it keeps the winner, derives winPrice, calls onLoadStart and reports only
 * if a win URL exists.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractBiddingLoader extends AdLoader {
    /**
     * Bid price from initBidInfo, also set as the current source eCPM; notifyUrl and winUrl decide
     * whether loss or win results get reported.
     */
    public Double price;
    public String notifyUrl;
    public String winUrl;
    /**
     * Set to the loader passed on win and loss respectively; upperLoader stays null until a loss,
     * and calculateBidPrice falls back to this loader's own eCPM while it is null.
     */
    public AdLoader winnerLoader;
    public AdLoader upperLoader;
    /**
     * Set true on a bidding loss and false on a bidding win.
     */
    public @Deprecated boolean isLoss;
    public String sourceId;
    /**
     * Both in cents: winPrice comes from priceToCents and lossPrice from calculateBidPrice.
     */
    public int winPrice;
    public int lossPrice;

    public AbstractBiddingLoader(Context context, AdSource adSlot2, PositionConfigBean.PositionConfigItem configItem, IAdListener callback2, AdWorkerParams extraInfo, String publishId) {
        super(context, adSlot2, configItem, callback2, extraInfo, publishId);
    }

    /**
     * 初始化竞价信息
     */
    public void initBidInfo(String sourceId, Double price, String notifyUrl, String winUrl) {
        long startTime = System.currentTimeMillis();
        this.sourceId = sourceId;
        this.price = price;
        this.notifyUrl = notifyUrl;
        this.winUrl = winUrl;

        // The eCPM and price-fetched state are set and the request time is stamped before
        // reportLoad records the unit request.
        setCurADSourceEcpmPrice(price);
        biddingS2SGetPriceSuccess();
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());

        String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + price;
        reportLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229234L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBiddingModeS2s() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229234L) {
            System.out.println(elapsed + "");
        }
        // Always true, so every subclass counts as server-to-server bidding.
        return true;
    }

    public void reportLoad() {
        long startTime = System.currentTimeMillis();
        String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("");
        // Records the request from mStatisticsAdBean, then lets the subclass continue through
        // onReportEnd.
        StatisticsReporter.recordUnitRequest(mStatisticsAdBean);
        onReportEnd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229234L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229234L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void biddingECPMLoss(AdLoader loader) {
        long sccs = System.currentTimeMillis();
        super.biddingECPMLoss(loader);

        // Outside bidding mode, only the parent's loss handling runs and no field here changes.
        if (isBiddingMode()) {
            isLoss = true;
            // Swaps load mode 4 for 8, and the win path does the reverse, so after each result
            // only one of the two is set.
            removeLoadMode(4);
            addLoadMode(8);
            this.upperLoader = loader;
            // Must follow the upperLoader assignment, since calculateBidPrice reads it as the cap.
            this.lossPrice = calculateBidPrice();
            String priceMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + lossPrice + StringDecoder.decode("");
            onBidStart();
            String resultMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossPrice;

            // The loss is reported only when initBidInfo got a non-empty notify URL.
            if (!TextUtils.isEmpty(notifyUrl)) {
                StatisticsReporter.reportC2SBidResult(mStatisticsAdBean, false, lossPrice);
            }
        }

        long del = System.currentTimeMillis() - sccs;
        if (del > 1710127229234L) {
            System.out.println(del + "");
        }
    }

    @Override
    public void biddingECPMWin(AdLoader loader) {
        long sccs = System.currentTimeMillis();
        super.biddingECPMWin(loader);
        if (isBiddingMode()) {
            isLoss = false;
            removeLoadMode(8);
            addLoadMode(4);
            this.winnerLoader = loader;
            // The winner's eCPM plus the configured max price, in cents.
            winPrice = priceToCents(winnerLoader.getEcpm());
            String priceMessage = StringDecoder.decode("") + winnerLoader.getEcpm() + StringDecoder.decode("") + winPrice + StringDecoder.decode("");
            String sourceMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + winPrice + StringDecoder.decode("");
            onLoadStart();
            String resultMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winPrice;
            if (!AdConfigFactory.getInstance().shouldSkip()) {
                debugToast(StringDecoder.decode(""));
            }
            // The win is reported only when a non-empty winUrl was given.
            if (!TextUtils.isEmpty(winUrl)) {
                StatisticsReporter.reportC2SBidResult(mStatisticsAdBean, true, winPrice);
            }
        }

        long del = System.currentTimeMillis() - sccs;
        if (del > 1710127229234L) {
            System.out.println(del + "");
        }
    }

    // Bids a random 1-5 cents below the own price, capped by the other loader's price plus the configured margin
    public int calculateBidPrice() {
        long sccs = System.currentTimeMillis();
        BigDecimal minPrice = AdConfigFactory.getInstance().getMinPrice();
        // Yields a whole number from 1 to 5, because Math.random returns values in [0,1).
        double random = Math.floor(Math.random() * 5.0D + 1.0D);
        double upPrice = upperLoader != null ? upperLoader.getEcpm() : getEcpm();
        double last = (getEcpm() - 0.01 * random);
        double bidPrice = Math.min(last, upPrice + minPrice.doubleValue());
        // Example: own eCPM 2.00 with random 3 gives 1.97, and upper eCPM 1.90 plus margin 0.05
        // caps it at 1.95, so the result is 195 cents; intValue truncates, and Math.max turns a
        // negative bid into 0.
        int cents = Math.max(0, BigDecimal.valueOf(bidPrice).multiply(BigDecimal.valueOf(100)).intValue());

        long del = System.currentTimeMillis() - sccs;
        if (del > 1710127229234L) {
            System.out.println(del + "");
        }
        return cents;
    }

    public int priceToCents(double amount) {
        long sccs = System.currentTimeMillis();
        BigDecimal maxPrice = AdConfigFactory.getInstance().getMaxPrice();
        BigDecimal price1 = BigDecimal.valueOf(amount);
        // Adds maxPrice before scaling and rounds toward zero: amount 1.234 with maxPrice 0.1
        // gives 133.4, so 133 cents.
        int cents = price1.add(maxPrice).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();

        long del = System.currentTimeMillis() - sccs;
        if (del > 1710127229234L) {
            System.out.println(del + "");
        }
        return cents;
    }

    /**
     * Called at the end of reportLoad, after the request is recorded.
     */
    public abstract void onReportEnd();

    /**
     * Called on a bidding loss once lossPrice is set.
     */
    public abstract void onBidStart();

    /**
     * Called on a bidding win once winPrice is set.
     */
    public abstract void onLoadStart();
}
