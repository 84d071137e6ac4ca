package unnamed;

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
    public BaseBiddingAd(Context context, AdSlot2 builder, PositionConfigBean.PositionConfigItem data, AdListener2 adListener, AdCallback3 splashContainer, String adPositionId) {
        super(context, builder, data, adListener, splashContainer, adPositionId);
    }

    /**
     * ロード失敗を記録する
     * @param code 錯誤碼
     * @param message 錯誤信息
     */
    private void reportEvent(String code,String message){
        if(isFinished){
            return;
        }
        markLoadFailed();
        setLoadFailMessage(code + StringDecoder.decode("") + message);
        onLoadStart();
    }

    /**
     * 通知送信の失敗
     * @param v エラー
     */
    private void handleLoadError(VolleyError v){
        String msg = urlPrefix + StringDecoder.decode("");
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
        String msg = urlPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 失败のバイディング処理
     * @param code 錯誤碼
     * @param msg 錯誤信息
     */
    public static void failBid(BaseBiddingAd baseBiddingAd, String code, String msg){
        baseBiddingAd.reportEventAsync(code, msg);
    }

    /**
     * 配信失敗
     */
    private void handleDeliverError(VolleyError v){
        String msg = urlPrefix + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 配信の結果
     */
    private void reportImpression(String s){
        String msg = urlPrefix + StringDecoder.decode("");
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
        baseBiddingAd.initBidInfo(adm,price,noticeUrl,lossUrl);
    }

    /**
     * 入札結果の通知URLを送信する
     */
    @Override
    public void onLoadStart() {
        if(bidUrlsJson != null && isBiddingEnabled()){
            String sdkType;
            AdLoader loader = adLoader;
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
            List<String> urls = JSON.parseArray(bidUrlsJson,String.class);
            if(urls != null){
                for(String url : urls){
                    String replaceUrl = url.replace(StringDecoder.decode(""),StringDecoder.decode(""))
                            .replace(StringDecoder.decode(""),String.valueOf(finalPrice))
                            .replace(StringDecoder.decode(""),sdkType);
                    String msg = urlPrefix + StringDecoder.decode("");
                    String content = StringDecoder.decode("") + String.valueOf(finalPrice) + StringDecoder.decode("") + sdkType;
                    PageLoader.create(AppBootstrap.getApplicationOrUtils())
                            .deliverResponse(replaceUrl)
                            .onResult(feedResponse1 -> reportTrackUrl(feedResponse1))
                            .onError(volleyError -> handleLoadError(volleyError))
                            .load()
                            .execute();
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
        TaskExecutor3.execute(() -> {
            reportEvent(code, msg);
        });
    }

    /**
     * 入札要求
     */
    @Override
    public void requestBid() {
        if(!isBiddingEnabled()){
            onReportEnd();
            return;
        }
        if(TextUtils.isEmpty(getBidToken())){
            // トークンがない場合は入札しない
            reportEventAsync(String.valueOf(504), StringDecoder.decode(""));
            return;
        }
        BiddingHelper.getInstance().requestBid(getBidToken(), bidTimeout, codeId,mediaType, new LoadCallback() {
            /**
             * 入札結果を処理する
             */
            private void handleBidResult(CSJS2SBiddingBean.Resp resp) {
                String code = String.valueOf(resp.getStatusCode());
                if(TextUtils.isEmpty(code)){
                    code = String.valueOf(512);
                }
                bidAdm = resp.getAdm();
                if(StringDecoder.decode("").equals(code) && !TextUtils.isEmpty(bidAdm)){
                    try {
                        Double bid = Double.parseDouble(String.valueOf(resp.getPrice()));
                        String winNoticeUrl = JSON.toJSONString(resp.getWinNoticeUrlList_2());
                        String lossUrl = JSON.toJSONString(resp.getLossNoticeUrlList_2());
                        winBid(BaseBiddingAd.this,bidAdm,bid,winNoticeUrl,lossUrl);
                        return;
                    }catch (Exception e){
                        code = String.valueOf(512);
                    }
                }
                String msg = resp.getDesc();
                failBid(BaseBiddingAd.this,code, TextUtils.isEmpty(msg) ? StringDecoder.decode("") : msg);
            }

            @Override
            public void onSuccess(Object o) {
                onBidResponse((CSJS2SBiddingBean.Resp) o);
            }

            public void onBidResponse(CSJS2SBiddingBean.Resp resp) {
                TaskExecutor3.execute(() -> {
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
                failBid(BaseBiddingAd.this,String.valueOf(510), msg);
            }
        });
    }

    /**
     * キャッシュ可能かどうか確認する
     */
    @Override
    public boolean isCacheable() {
        // デフォルトでキャッシュ可能
        return true;
    }

    /**
     * 構築を申請する
     */
    public void configureBuilder(AdSlot.Builder builder) {
        if(AdPositionManager.getInstance().isFloorEnabled()){
            String msg = StringDecoder.decode("") + codeId + StringDecoder.decode("") + primeRit + StringDecoder.decode("") + adloadSeq;
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        }else{
            String msg = StringDecoder.decode("") + codeId + StringDecoder.decode("");
        }

    }

    /**
     * 请求创意信息上报
     */
    @Override
    public void reportStoredInfo() {
        JSONObject creativeJson = null;
        try {
            JSONObject adType = (JSONObject) loadStoredInfo();
            if(adType != null && adType.has(StringDecoder.decode(""))){
                String creativeCodeType = adType.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                creativeJson = new JSONObject(creativeCodeType);
                creativeJson.put(StringDecoder.decode(""), adType.optString(StringDecoder.decode(""),null));
                creativeJson.put(StringDecoder.decode(""), adType.optString(StringDecoder.decode(""),null));
            }
        }catch (Throwable t){
            StringDecoder.decode("");
            if(getAdObject() != null){
                AdInfoStore.reportStoredInfo(getAdObject().getClass().getName());
            }
        }finally {
            if(creativeJson != null){
                AdInfoStore.saveAdId(creativeJson.optString(StringDecoder.decode(""),null));
                AdInfoStore.saveAdType(creativeJson.optString(StringDecoder.decode(""),null));
                AdInfoStore.saveAdPrice(creativeJson.optString(StringDecoder.decode(""),null));
                AdInfoStore.saveAdSource(creativeJson.optString(StringDecoder.decode(""),null));
                AdInfoStore.saveCreativeId(creativeJson.optString(StringDecoder.decode(""),null));
            }
        }
    }

    /**
     * 広告が有効かどうかを判断する
     */
    @Override
    public boolean isAdValid() {
        // デフォルトのサポート
        return  true;
    }

    /**
     * 募集広告対象の取得
     */
    public Object getAdObject(){
        return null;
    }

    /**
     * 广告构建
     */
    public AdSlot buildAdSlot(){
        int expectedWidth = ScreenUtils.getAppScreenWidth();
        int expectedHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                // 広告要求数
                .setAdCount(1)
                // 画像の受諾サイズ
                .setImageAcceptedSize(expectedWidth, expectedHeight)
                // 幅と高さ
                .setExpressViewAcceptedSize(SizeUtils.px2dp(expectedWidth), SizeUtils.px2dp(expectedHeight))
                .setUserID(getUserId())
                // メディアエクストラ
                .setMediaExtra(getMediaExtra())
                // 広告の方向(縦)
                .setOrientation(1);

        // 広告リクエストパラメーターの構成
        configureBuilder(builder);

        if(renderControl){
            builder.supportRenderControl();
        }
        // 入札素材をリクエストに付ける
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }

        if(getAdSourceType() == AdSourceType.SPLASH){
            // スプラッシュのコンテナに合わせたサイズ
            AdCallback3 splashContainerTemp = splashContainer;
            if(splashContainerTemp != null){
                ViewGroup containerView = splashContainerTemp.getContainerView();
                if(containerView != null){
                    int viewWidth = containerView.getWidth();
                    int viewHeight = containerView.getHeight();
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
    @Override
    public void reportPreload() {
        super.reportPreload();
        List<String> urls = JSON.parseArray(bidUrlsJson,String.class);
        if(urls != null){
            for(String url : urls){
                // URLを実行
                String replaceUrl = url.replace(StringDecoder.decode(""),StringDecoder.decode(""));
                String msg = urlPrefix + StringDecoder.decode("");
                String content = StringDecoder.decode("") + replaceUrl;
                PageLoader.create(AppBootstrap.getApplicationOrUtils())
                        .deliverResponse(replaceUrl)
                        .onResult(feedResponse1 -> reportImpression(feedResponse1))
                        .onError(volleyError -> handleDeliverError(volleyError))
                        .load()
                        .execute();
            }
        }
    }

    /**
     * 作成SDK 広告作成
     */
    public TTAdNative createAdNative2(){
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 广告请求上报
     */
    @Override
    public void reportLoad() {
        double aa = biddingPrice / 1000.0 / 100.0;
        if(!AdPositionManager.getInstance().shouldSkip()){
            // 素材内の価格マクロを置き換える
            bidAdm = bidAdm.replace(StringDecoder.decode(""),String.valueOf(aa));
            String msg = StringDecoder.decode("") + getAdSourceInfo() + StringDecoder.decode("") + getAdPositionInfo() + StringDecoder.decode("") + aa + StringDecoder.decode("");
        }else{
            String msg = StringDecoder.decode("") + getAdSourceInfo() + StringDecoder.decode("") + getAdPositionInfo() + StringDecoder.decode("");
        }
        super.reportLoad();
    }

    /**
     * 通知URLを送信する
     */
    @Override
    public void onBidStart() {
        if(reportUrlsJson != null && isBiddingEnabled()){
            List<String> urls = JSON.parseArray(reportUrlsJson,String.class);
            if(urls != null){
                for(String url : urls){
                    PageLoader.create(AppBootstrap.getApplicationOrUtils())
                            .deliverResponse(url)
                            .onResult(feedResponse1 -> reportLoss(feedResponse1))
                            .onError(volleyError -> handleFeedError(volleyError))
                            .load()
                            .execute();
                }
            }
        }
    }

    /**
     * 追加情報を保存する
     */
    public void storeExtras(Map<String,Object> extras){
        if(extras != null){
            Object creativeId = extras.get(StringDecoder.decode(""));
            Object price = extras.get(StringDecoder.decode(""));
            if(creativeId instanceof String){

                AdInfoStore.storeExtra((String) creativeId);
            }
            if(price instanceof String){

                AdInfoStore.storePrice((String) price);
            }
        }
    }

    public abstract String getBidToken();
}
