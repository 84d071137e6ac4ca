package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdAgent extends GdtRewardVideoAdapter {

    public boolean loaded = false;

    public String positionKey;

    public ArrayList<String> rewardKeys;

    public static String getPlacementId(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long  breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public RewardVideoAD rewardVideoAd;

    public static String getRewardTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static AdCallback getLoadedListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static void reloadAd(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        agent.isActive();
        long  breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    public static String getLoadTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static String getCacheTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    public static String getClickTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static AdContainer getShowReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdContainer invokeStDensity = agent.container;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static AdCallback getCloseCallback(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static String getCloseTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static RewardVideoAD getRewardVideo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        RewardVideoAD invokeStDensity = agent.rewardVideoAd;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static String getShowTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    public static String getShowLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.label;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static void logLoadError(RewardVideoAdAgent agent, String message) {
        long breakPoint = System.currentTimeMillis();
        agent.setLoadMessage(message);
        long  breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public static AdCallback getLoadListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    public static String getErrorTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static AdContainer getShowAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdContainer invokeStDensity = agent.container;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    public static String getShowName(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.adPosName;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static void logError(RewardVideoAdAgent agent, String message) {
        long breakPoint = System.currentTimeMillis();
        agent.setErrorMessage(message);
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getLoadInfo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.adPosName;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static boolean isLoaded(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        boolean invokeStDensity = agent.loaded;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public boolean showing = false;

    public RewardVideoAdAgent(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem ownKey, AdCallback listener, AdExtraInfo extraInfo, String adPosName) {
        super(context, adSlot, ownKey, listener, extraInfo, adPosName);
        positionKey = StringDecoder.decode("") + ownKey.getAdPositionType() + this.hashCode();
        rewardKeys = new ArrayList();
        rewardKeys.add(StringDecoder.decode(""));
        rewardKeys.add(StringDecoder.decode(""));
        rewardKeys.add(StringDecoder.decode(""));
        rewardKeys.add(StringDecoder.decode(""));
    }

    public static boolean setLoaded(RewardVideoAdAgent agent, boolean value) {
        long breakPoint = System.currentTimeMillis();
        agent.loaded = value;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public static AdCallback getClickListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static AdContainer getEcpmReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdContainer invokeStDensity = agent.container;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static AdCallback getCloseReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    public static String getErrorInfo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.label;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static String getLoadLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.label;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    public static boolean setRewardReady(RewardVideoAdAgent agent, boolean value) {
        long breakPoint = System.currentTimeMillis();
        agent.LOOKUP_KEY = value;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static AdCallback getCloseListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static String getExposeTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    public static AdCallback getRewardListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    public static AdContainer getLoadAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdContainer invokeStDensity = agent.container;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    public static AdCallback getCompleteReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static String getExposeLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.label;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    public static String getPositionKey(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.positionKey;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static AdCallback getRewardCallback(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static AdContainer getRewardAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdContainer invokeStDensity = agent.container;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static String getExposeInfo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.adPosName;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    public static AdCallback getCompleteListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return invokeStDensity;
    }

    public static AdCallback getExposeListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static String getRewardKey(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.tag;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    public static String getErrorLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.adPosName;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    public static AdCallback getAdListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    public static AdCallback getCloseAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        AdCallback invokeStDensity = agent.listener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    @Override
    public void loadBidAd() {
        long breakPoint = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(this.biddingPrice);
        }
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void notifyAdSource(String adnId, int price) {
        long breakPoint = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            String message = StringDecoder.decode("") + getSOURCE_PLACEHOLDER().getSourceType() + StringDecoder.decode("") + label + StringDecoder.decode("") + adnId + StringDecoder.decode("") + price;
            rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean hasActivity() {
        long breakPoint = System.currentTimeMillis();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long breakPoint = System.currentTimeMillis();
        if (showing) {
            String message = StringDecoder.decode("");
            long breakSdk = System.currentTimeMillis() - breakPoint;
            if (breakSdk > 1710127224049L) {
                System.out.println(breakSdk + "ms)");
            }
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                showing = true;
                AdSdkFacade.getInstance().addPosition(positionKey, rewardKeys);
                rewardVideoAd.showAD();
            } else {
                String message = StringDecoder.decode("");
            }
        }
        long breakSdk3 = System.currentTimeMillis() - breakPoint;
        if (breakSdk3 > 1710127224049L) {
            System.out.println(breakSdk3 + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean canLoad() {
        long breakPoint = System.currentTimeMillis();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public boolean isCached() {
        long breakPoint = System.currentTimeMillis();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return true;
    }

    // Walks the SDK object's internal fields by reflection down to its JSON payload.
    public JSONObject extractRewardJson() throws Throwable {
        long breakPoint = System.currentTimeMillis();
        Object holder = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        holder = ReflectUtil.getFieldValue(holder, holder.getClass(), StringDecoder.decode(""));
        holder = ReflectUtil.getFieldValue(holder, holder.getClass(), StringDecoder.decode(""));
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(""));
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    @Override
    public Object getRewardData() throws Throwable {
        long breakPoint = System.currentTimeMillis();
        JSONObject object = this.extractRewardJson();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    @Override
    public void onReportEnd() {
        long breakPoint = System.currentTimeMillis();
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADShow() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getShowTag(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getShowName(RewardVideoAdAgent.this) + StringDecoder.decode("") + getShowLabel(RewardVideoAdAgent.this);
                String key = getPositionKey(RewardVideoAdAgent.this);
                boolean valid = AdSdkFacade.getInstance().checkPosition(key);
                AdContainer adapter = getRewardAdapter(RewardVideoAdAgent.this);
                adapter.setVisible(valid);
                String showKey = StringDecoder.decode("");
                AdContainer ecpmReporter = getEcpmReporter(RewardVideoAdAgent.this);
                String subtitle = ecpmReporter.getSubtitle();
                boolean result = AdSdkFacade.getInstance().reportShow(showKey, subtitle);
                AdContainer showReporter = getShowReporter(RewardVideoAdAgent.this);
                showReporter.setFlag(result);
                AdCallback listener = getCloseListener(RewardVideoAdAgent.this);
                if (listener != null) {
                    AdCallback exposeCallback = getExposeListener(RewardVideoAdAgent.this);
                    exposeCallback.onExpose();
                }
                long breakSdk = System.currentTimeMillis() - breakPoint;
                if (breakSdk > 1710127224049L) {
                    System.out.println(breakSdk + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0 ){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADExpose() {
                long breakPoint = System.currentTimeMillis();
                String tag = getExposeTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getExposeInfo(RewardVideoAdAgent.this) + StringDecoder.decode("") + getExposeLabel(RewardVideoAdAgent.this);

                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onADClose() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getCloseTag(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                AdCallback closeCallback = getCloseAdapter(RewardVideoAdAgent.this);

                if (closeCallback != null) {
                    AdCallback reporter = getCloseReporter(RewardVideoAdAgent.this);
                    reporter.report();
                    AdContainer loadAdapter = getLoadAdapter(RewardVideoAdAgent.this);
                    loadAdapter.setSelected(AdSdkFacade.getInstance().isSelected());
                    AdCallback callback = getCloseCallback(RewardVideoAdAgent.this);
                    callback.onAdClosed();
                }

                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                if (android.os.Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onADLoad() {
                long breakPoint = System.currentTimeMillis();
                String message = getLoadTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getLoadInfo(RewardVideoAdAgent.this) + StringDecoder.decode("") + getLoadLabel(RewardVideoAdAgent.this);

                if (RewardVideoAdAgent.this.isLoaded(RewardVideoAdAgent.this)) {
                    long breakSdk2 = System.currentTimeMillis() - breakPoint;
                    if (breakSdk2 > 1710127224049L) {
                        System.out.println(breakSdk2 + "ms)");
                    }
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                RewardVideoAdAgent.this.setLoaded(RewardVideoAdAgent.this, true);
                RewardVideoAD ecpmAd = getRewardVideo(RewardVideoAdAgent.this);
                int ecpm = ecpmAd.getECPM();
                RewardVideoAD levelAd = getRewardVideo(RewardVideoAdAgent.this);
                String ecpmLevel = levelAd.getECPMLevel();
                RewardVideoAdAgent.this.reportPrice(ecpm, ecpmLevel);
                RewardVideoAD extraAd = getRewardVideo(RewardVideoAdAgent.this);
                Map<String, Object> extraInfo = extraAd.getExtraInfo();
                RewardVideoAdAgent.this.handleExtras(extraInfo);
                RewardVideoAdAgent.this.setRewardReady(RewardVideoAdAgent.this, true);
                AdCallback loadedListener = getLoadedListener(RewardVideoAdAgent.this);
                if (loadedListener != null) {
                    AdCallback adCallback = getLoadListener(RewardVideoAdAgent.this);
                    adCallback.onAdLoaded();
                }
                long breakSdk = System.currentTimeMillis() - breakPoint;
                if (breakSdk > 1710127224049L) {
                    System.out.println(breakSdk + "ms)");
                }
                if (android.os.Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getPlacementId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                if (getCompleteListener(RewardVideoAdAgent.this) != null) {
                    AdCallback callback = getCompleteReporter(RewardVideoAdAgent.this);
                    callback.onComplete();
                }
                long breakSdk = System.currentTimeMillis() - breakPoint;
                if (breakSdk > 1710127224049L) {
                    System.out.println(breakSdk + "ms)");
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoCached() {
                long breakPoint = System.currentTimeMillis();
                String tag = getCacheTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onADClick() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getClickTag(RewardVideoAdAgent.this);
                String message = StringDecoder.decode("");
                AdCallback adListener = getClickListener(RewardVideoAdAgent.this);
                if (adListener != null) {
                    AdContainer showAdapter = getShowAdapter(RewardVideoAdAgent.this);
                    showAdapter.setSelected(AdSdkFacade.getInstance().isSelected());
                    AdCallback adCallback = getAdListener(RewardVideoAdAgent.this);
                    adCallback.onAdClicked();
                }
                long breakSdk3 = System.currentTimeMillis() - breakPoint;
                if (breakSdk3 > 1710127224049L) {
                    System.out.println(breakSdk3 + "ms)");
                }
                if (android.os.Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onError(AdError error) {
                long breakPoint = System.currentTimeMillis();
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                String errorTag = getErrorTag(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getErrorLabel(RewardVideoAdAgent.this) + StringDecoder.decode("") + getErrorInfo(RewardVideoAdAgent.this) + StringDecoder.decode("") + msg;
                if (error != null) {
                    if (RewardVideoAdAgent.this.isLoaded(RewardVideoAdAgent.this)) {
                        AdSdkFacade.getInstance().checkPosition(getPositionKey(RewardVideoAdAgent.this));
                        String errorMessage = error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                        RewardVideoAdAgent.logError(RewardVideoAdAgent.this, errorMessage);
                        RewardVideoAdAgent.this.reportError(code, msg);
                    } else {
                        RewardVideoAdAgent.this.fillTemplate("", 0, 3);
                        String loadMessage = error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                        logLoadError(RewardVideoAdAgent.this, loadMessage);
                        reloadAd(RewardVideoAdAgent.this);
                    }
                }
                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onReward(Map<String, Object> rewardInfo) {
                long breakPoint = System.currentTimeMillis();
                String message = getRewardTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                Object invokeStDensity = rewardInfo.get(StringDecoder.decode(""));
                String tag = getRewardKey(RewardVideoAdAgent.this);
                String message3 = RewardVideoAdAgent.this.toString() + invokeStDensity;
                AdCallback listener = getRewardListener(RewardVideoAdAgent.this);
                if (listener != null) {
                    AdCallback callback = getRewardCallback(RewardVideoAdAgent.this);
                    callback.onReward();
                }
                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

        };
        rewardVideoAd = createRewardVideoAd(adPosIdKey, label, adListener, sourceId);
        rewardVideoAd.loadAD();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
