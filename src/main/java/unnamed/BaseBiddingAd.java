/*
 * Runs a server-to-server bid for one ad position and builds the SDK ad request from the result.
 * loadAfterInit checks bidding mode and the bid token, then asks BiddingHelper for a bid; its
 * callback moves to a worker thread. A qualifying response is stored through initBidInfo, while
 * every failure goes through reportEventAsync to reportEvent, which starts the next loader. The
 * shared state bidAdm, winUrl, winPrice, notifyUrl and lossPrice links this bid step to the later
 * calls. buildAdSlot attaches bidAdm, onLoadStart and reportPreload send the win URL list,
 * onBidStart sends the notify list, and reportLoad rewrites bidAdm before the parent runs.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * バイディング広告を処理する基底クラス
 */
public abstract class BaseBiddingAd extends AbstractBiddingLoader {

    // レンダリング制御を有効にするか
    public boolean renderControl;

    // 入札で得た広告素材
    public String bidAdm;

    /**
     * コンストラクタ
     * @param context アプリケーションコンテキスト
     * @param splashContainer スプラッシュのコンテナ
     */
    public BaseBiddingAd(Context context, AdSource builder, PositionConfigBean.PositionConfigItem data, IAdListener adListener, AdWorkerParams splashContainer, String adPositionId) {
        super(context, builder, data, adListener, splashContainer, adPositionId);
    }

    /**
     * ロード失敗を記録する
     * @param code 錯誤碼
     * @param message 錯誤信息
     */
    private void reportEvent(String code,String message){
        // Once isTimeOut is set, a late failure is dropped whole, so it neither starts the next
        // loader nor records another fail stat.
        if(isTimeOut){
            return;
        }
        // The next loader starts before the failure stat is written, and onLoadStart runs last.
        // That final call sends the win URL list only if a winUrl was stored earlier and bidding
        // mode is on.
        loadNext();
        loadFailStat(code + StringDecoder.decode("") + message);
        onLoadStart();
    }

    /**
     * 通知送信の失敗
     * @param v エラー
     */
    private void handleLoadError(VolleyError v){
        String msg = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 通知送信の失敗
     * @param v エラー
    */
    private void handleFeedError(VolleyError v){
        StringDecoder.decode("");
    }

    /**
     * 通知送信の結果
     */
    private void reportTrackUrl(String s){
        String msg = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 失败のバイディング処理
     * @param code 錯誤碼
     * @param msg 錯誤信息
     */
    public static void failBid(BaseBiddingAd baseBiddingAd, String code, String msg){
        // Static entry used by the bid callback for every failure code (504, 510, 512 or the
        // server's status). It always goes through the worker-thread path.
        baseBiddingAd.reportEventAsync(code, msg);
    }

    /**
     * 配信失敗
     */
    private void handleDeliverError(VolleyError v){
        String msg = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 配信の結果
     */
    private void reportImpression(String s){
        String msg = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 通知送信の結果
     */
    private void reportLoss(String s){
        StringDecoder.decode("");
    }

    /**
     * 入札を受け入れる
     */
    public static void winBid(BaseBiddingAd baseBiddingAd, String adm, Double price, String noticeUrl, String lossUrl){
        // Hands the material, price and the two JSON-encoded URL lists to initBidInfo. onLoadStart
        // later reads winUrl and winPrice from that stored state.
        baseBiddingAd.initBidInfo(adm,price,noticeUrl,lossUrl);
    }

    /**
     * 入札結果の通知URLを送信する
     */
    @Override
    public void onLoadStart() {
        // Does nothing unless a win URL list exists and the loader is in bidding mode.
        if(winUrl != null && isBiddingMode()){
            String sdkType;
            // The winning loader's source type picks the label substituted into each URL. With no
            // winner, the label stays empty.
            AdLoader loader = winnerLoader;
            if(loader != null){
                String sourceType = loader.getSource().getSourceType();
                int index = -1;
                // ソースタイプのハッシュ値で分岐する
                switch (sourceType.hashCode()){
                    case -1818601297:
                        if(sourceType.equals(StringDecoder.decode(""))){
                            index = 5;
                        }
                        break;
                    case -660666483:
                        if(sourceType.equals(StringDecoder.decode(""))){
                            index = 4;
                        }
                        break;
                    case 70423:
                        if(sourceType.equals(StringDecoder.decode(""))){
                            index = 0;
                        }
                        break;
                    case 72581929:
                        if(sourceType.equals(StringDecoder.decode(""))){
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if(sourceType.equals(StringDecoder.decode(""))){
                            index = 2;
                        }
                        break;
                    case 1202078029:
                        if(sourceType.equals(StringDecoder.decode(""))){
                            index = 3;
                        }
                        break;
                    default:break;
                }
                if(index == 0){
                    sdkType = StringDecoder.decode("");
                }else if(index == 1){
                    sdkType = StringDecoder.decode("");
                }else if(index == 2){
                    sdkType = StringDecoder.decode("");
                }else if(index == 3){
                    sdkType = StringDecoder.decode("");
                }else if(index == 4){
                    sdkType = StringDecoder.decode("");
                }else if(index == 5){
                    sdkType = StringDecoder.decode("");
                }else{
                    sdkType = "";
                }
            }else{
                sdkType = "";
            }
            // winUrl holds a JSON array of URL strings, as serialized in handleBidResult. If
            // parsing yields null, nothing is sent.
            List<String> urls = JSON.parseArray(winUrl,String.class);
            if(urls != null){
                for(String url : urls){
                    // Three macros are replaced in order: a fixed token, then the win price as
                    // text, then the source label.
                    String replaceUrl = url.replace(StringDecoder.decode(""),StringDecoder.decode(""))
                            .replace(StringDecoder.decode(""),String.valueOf(winPrice))
                            .replace(StringDecoder.decode(""),sdkType);
                    String msg = AD_LOG_TAG + StringDecoder.decode("");
                    String content = StringDecoder.decode("") + String.valueOf(winPrice) + StringDecoder.decode("") + sdkType;
                    // One GET request is sent per URL. Each success goes to reportTrackUrl and
                    // each failure to handleLoadError.
                    GETNetRequest.requestBuilder(AppBootstrap.getApplicationOrUtils())
                            .Url(replaceUrl)
                            .Success(feedResponse1 -> reportTrackUrl(feedResponse1))
                            .Fail(volleyError -> handleLoadError(volleyError))
                            .build()
                            .request();
                }
            }
        }
    }

    /**
     * 失敗を非同期で記録する
     * @param code 錯誤碼
     * @param msg 錯誤信息
     */
    public final void reportEventAsync(String code, String msg){
        // Runs reportEvent on the global worker thread, so callbacks never start the next loader
        // inline on their own thread.
        ThreadUtils.runInGlobalWorkThread(() -> {
            reportEvent(code, msg);
        });
    }

    /**
     * 入札要求
     */
    @Override
    protected void loadAfterInit() {
        // Outside bidding mode no bid is requested, and only onReportEnd runs.
        if(!isBiddingMode()){
            onReportEnd();
            return;
        }
        // A null or empty token from the subclass fails the load with code 504 before any network
        // call.
        if(TextUtils.isEmpty(getBidToken())){
            // トークンがない場合は入札しない
            reportEventAsync(String.valueOf(504), StringDecoder.decode(""));
            return;
        }
        // The request carries the token, scene ad id, position id and ip. The result arrives
        // through onSuccess or onError below.
        BiddingHelper.getInstance().requestBid(getBidToken(), sceneAdId, positionId,ip, new LoadCallback() {
            /**
             * 入札結果を処理する
             */
            private void handleBidResult(CSJS2SBiddingBean.Resp resp) {
                // The status is turned into text. If that text is empty, 512 stands in for it.
                String code = String.valueOf(resp.getStatusCode());
                if(TextUtils.isEmpty(code)){
                    code = String.valueOf(512);
                }
                // bidAdm is stored before the status is checked, so a failed response can still
                // leave material that buildAdSlot would attach.
                bidAdm = resp.getAdm();
                // A win needs both the expected status code and non-empty material. Anything else
                // falls through to failBid with the current code.
                if(StringDecoder.decode("").equals(code) && !TextUtils.isEmpty(bidAdm)){
                    try {
                        // The price is parsed from its string form. If parsing or serializing
                        // fails, the code becomes 512 and the failure path runs.
                        Double bid = Double.parseDouble(String.valueOf(resp.getPrice()));
                        // The URL lists are stored as JSON strings, which onLoadStart,
                        // reportPreload and onBidStart parse back into lists.
                        String winNoticeUrl = JSON.toJSONString(resp.getWinNoticeUrlList());
                        String lossUrl = JSON.toJSONString(resp.getLossNoticeUrlList());
                        // The return keeps a won bid from also reaching failBid below.
                        winBid(BaseBiddingAd.this,bidAdm,bid,winNoticeUrl,lossUrl);
                        return;
                    }catch (Exception e){
                        code = String.valueOf(512);
                    }
                }
                String msg = resp.getDesc();
                // The server's description is used as the message, with a fixed text when it is
                // empty.
                failBid(BaseBiddingAd.this,code, TextUtils.isEmpty(msg) ? StringDecoder.decode("") : msg);
            }

            @Override
            public void onSuccess(Object o) {
                // The response is cast to the bidding response type and handled on the worker
                // thread.
                onBidResponse((CSJS2SBiddingBean.Resp) o);
            }

            public void onBidResponse(CSJS2SBiddingBean.Resp resp) {
                ThreadUtils.runInGlobalWorkThread(() -> {
                    handleBidResult(resp);
                });
            }

            @Override
            public void onError(String s) {
                String msg = "";
                if(TextUtils.isEmpty(s)){
                    msg = StringDecoder.decode("");
                }else{
                    msg = s;
                }
                // A transport error always fails with code 510. An empty error text is replaced
                // with a fixed message.
                failBid(BaseBiddingAd.this,String.valueOf(510), msg);
            }
        });
    }

    /**
     * キャッシュ可能かどうか確認する
     */
    @Override
    public boolean isSupportCache() {
        // デフォルトでキャッシュ可能
        return true;
    }

    /**
     * 構築を申請する
     */
    public void configureBuilder(AdSlot.Builder builder) {
        // When floor handling is on, the prime id and random sequence id are set on the builder.
        // Otherwise the builder is left unchanged.
        if(AdConfigFactory.getInstance().isFloorEnabled()){
            String msg = StringDecoder.decode("") + positionId + StringDecoder.decode("") + targetCSJPrimeId + StringDecoder.decode("") + randomCsjSeqId;
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        }else{
            String msg = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        }

    }

    /**
     * 请求创意信息上报
     */
    @Override
    protected void setAdvertisersEvent() {
        // Expects the advertiser info to be a JSONObject. One field of it holds a nested JSON
        // string, which is parsed, and two more fields are copied into it.
        JSONObject creativeJson = null;
        try {
            JSONObject adType = (JSONObject) getAdvertisersInformation();
            if(adType != null && adType.has(StringDecoder.decode(""))){
                String creativeCodeType = adType.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                creativeJson = new JSONObject(creativeCodeType);
                creativeJson.put(StringDecoder.decode(""), adType.optString(StringDecoder.decode(""),null));
                creativeJson.put(StringDecoder.decode(""), adType.optString(StringDecoder.decode(""),null));
            }
        }catch (Throwable t){
            StringDecoder.decode("");
            if(getAdObject() != null){
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
            }
        }finally {
            // Runs even after an exception, so a partly built creativeJson still fills whatever
            // statistics fields it has.
            if(creativeJson != null){
                mStatisticsAdBean.setAdvertiser(creativeJson.optString(StringDecoder.decode(""),null));
                mStatisticsAdBean.setAdTitle(creativeJson.optString(StringDecoder.decode(""),null));
                mStatisticsAdBean.setAdDesc(creativeJson.optString(StringDecoder.decode(""),null));
                mStatisticsAdBean.setAdIcon(creativeJson.optString(StringDecoder.decode(""),null));
                mStatisticsAdBean.setAdImage(creativeJson.optString(StringDecoder.decode(""),null));
            }
        }
    }

    /**
     * 広告が有効かどうかを判断する
     */
    public boolean isAdValid() {
        // デフォルトのサポート
        return  true;
    }

    /**
     * 募集広告対象の取得
     */
    public Object getAdObject(){
        // Returns null by default, so setAdvertisersEvent records no class name unless a subclass
        // returns a real object.
        return null;
    }

    /**
     * 广告构建
     */
    public AdSlot buildAdSlot(){
        // The screen size in pixels is the default. The image size is set in pixels and the
        // express view size in dp through px2dp.
        int expectedWidth = ScreenUtils.getAppScreenWidth();
        int expectedHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                // 広告要求数
                .setAdCount(1)
                // 画像の受諾サイズ
                .setImageAcceptedSize(expectedWidth, expectedHeight)
                // 幅と高さ
                .setExpressViewAcceptedSize(SizeUtils.px2dp(expectedWidth), SizeUtils.px2dp(expectedHeight))
                .setUserID(makeRewardCallbackUserid())
                // メディアエクストラ
                .setMediaExtra(makeRewardCallbackExtraData())
                // 広告の方向(縦)
                .setOrientation(1);

        // 広告リクエストパラメーターの構成
        configureBuilder(builder);

        // renderControl is a public field, so it must be set before this call to have any effect.
        if(renderControl){
            builder.supportRenderControl();
        }
        // 入札素材をリクエストに付ける
        if(!TextUtils.isEmpty(bidAdm)){
            // The bid material is attached only when loadAfterInit has already stored a non-empty
            // bidAdm.
            builder.withBid(bidAdm);
        }

        // Splash requests prefer the container's laid-out size. At density 3.0, a 1080x1920 px
        // container gives an express size of 360x640 dp.
        if(getAdSourceType() == AdSourceType.SPLASH){
            // スプラッシュのコンテナに合わせたサイズ
            AdWorkerParams splashContainerTemp = params;
            // If params or the container is null, the screen-size defaults set above stay in
            // place.
            if(splashContainerTemp != null){
                ViewGroup containerView = splashContainerTemp.getBannerContainer();
                if(containerView != null){
                    int viewWidth = containerView.getWidth();
                    int viewHeight = containerView.getHeight();
                    // A container that is not laid out yet reports 0 width or height, so the
                    // screen size is set again instead.
                    if(viewWidth > 0 && viewHeight > 0){
                        // 画像の受け入れサイズ
                        builder.setImageAcceptedSize(viewWidth, viewHeight);
                        // 幅と高さ(dp)
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(viewWidth), SizeUtils.px2dp(viewHeight));
                    }else{
                        // 画像の受け入れサイズ
                        builder.setImageAcceptedSize(expectedWidth, expectedHeight);
                        // 幅と高さ(dp)
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(expectedWidth), SizeUtils.px2dp(expectedHeight));
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * 広告報告のロード
     */
    public void reportPreload() {
        // Parses the same win URL list as onLoadStart but replaces only the first macro. The price
        // and the source label are left in place.
        List<String> urls = JSON.parseArray(winUrl,String.class);
        if(urls != null){
            for(String url : urls){
                // URLを実行
                String replaceUrl = url.replace(StringDecoder.decode(""),StringDecoder.decode(""));
                String msg = AD_LOG_TAG + StringDecoder.decode("");
                String content = StringDecoder.decode("") + replaceUrl;
                // Each result goes to reportImpression on success or handleDeliverError on
                // failure.
                GETNetRequest.requestBuilder(AppBootstrap.getApplicationOrUtils())
                        .Url(replaceUrl)
                        .Success(feedResponse1 -> reportImpression(feedResponse1))
                        .Fail(volleyError -> handleDeliverError(volleyError))
                        .build()
                        .request();
            }
        }
    }

    /**
     * 作成SDK 広告作成
     */
    public TTAdNative createAdNative2(){
        // Builds the SDK's native loader from this loader's context through the global ad manager.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 广告请求上报
     */
    @Override
    public void reportLoad() {
        // Scales lossPrice down by 100000. For example, 250000 becomes 2.5, and that value fills
        // the price macro in bidAdm.
        double aa = lossPrice / 1000.0 / 100.0;
        // The macro is replaced only when the config does not ask to skip. Either way, the parent
        // reportLoad runs afterwards.
        if(!AdConfigFactory.getInstance().shouldSkip()){
            // 素材内の価格マクロを置き換える
            bidAdm = bidAdm.replace(StringDecoder.decode(""),String.valueOf(aa));
            String msg = StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("") + aa + StringDecoder.decode("");
        }else{
            String msg = StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("");
        }
        super.reportLoad();
    }

    /**
     * 通知URLを送信する
     */
    @Override
    public void onBidStart() {
        // Sends the notify URL list unchanged, with no macro replacement, and only in bidding
        // mode.
        if(notifyUrl != null && isBiddingMode()){
            List<String> urls = JSON.parseArray(notifyUrl,String.class);
            if(urls != null){
                for(String url : urls){
                    // One GET request is sent per URL. Each success goes to reportLoss and each
                    // failure to handleFeedError.
                    GETNetRequest.requestBuilder(AppBootstrap.getApplicationOrUtils())
                            .Url(url)
                            .Success(feedResponse1 -> reportLoss(feedResponse1))
                            .Fail(volleyError -> handleFeedError(volleyError))
                            .build()
                            .request();
                }
            }
        }
    }

    /**
     * 追加情報を保存する
     */
    public void storeExtras(Map<String,Object> extras){
        // A null map is ignored. Of the two keys read, a value is stored only when it is a String,
        // and any other type is skipped.
        if(extras != null){
            Object creativeId = extras.get(StringDecoder.decode(""));
            Object price = extras.get(StringDecoder.decode(""));
            if(creativeId instanceof String){

                mStatisticsAdBean.setCsjRequestId((String) creativeId);
            }
            if(price instanceof String){

                mStatisticsAdBean.setPlacementRequestId((String) price);
            }
        }
    }

    /**
     * Supplies the token that loadAfterInit sends. A null or empty value makes the load fail with
     * 504.
     */
    public abstract String getBidToken();
}
