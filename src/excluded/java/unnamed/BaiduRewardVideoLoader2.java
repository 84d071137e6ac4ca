/*
 * Adapts a reward-video ad from the ad SDK to the mediation loader's base class. load() builds the
 * SDK ad with a listener, configures it and starts the request. The listener's callbacks pass SDK
 * events to the loader's single adCallback, and failures go through recordLoadFail and then
 * notifyLoadFail. The loader reports itself loaded on video download success, not on onAdLoaded,
 * and in bidding mode it stores the price before saying so. The static helpers each read one
 * loader field or call one base method, which is how the anonymous listener reaches loader state.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduRewardVideoLoader2 extends BaseNativeAdLoader {


	/**
	 * Null until load() runs; load() replaces it on each call. show() and getInnerAdObject()
	 * dereference it without a check, so load() must come first; the listener and
	 * reportBiddingFail check it before use.
	 */
	public RewardVideoAd rewardVideoAd;

	/**
	 * Passes every argument unchanged to the base class, which owns context, positionId,
	 * adCallback and logTag used below.
	 */
	public BaiduRewardVideoLoader2(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdExtraInfo adExtraInfo, String code) {
		super(context, adSlot, positionConfigItem, adCallback, adExtraInfo, code);
	}

	@Override
	public void load() {
		long startTime = System.currentTimeMillis();
		int i = 0;
		// Every callback reads loader state through the static helpers below, passing
		// BaiduRewardVideoLoader2.this explicitly.
		rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
			@Override
			public void onAdShow() {
				long startTime = System.currentTimeMillis();
				final String tag = getShowId(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				// getShowListener and getShowCallback both return adCallback, so this check guards
				// the very object that is then called.
				if (getShowListener(BaiduRewardVideoLoader2.this) != null) {
					getShowCallback(BaiduRewardVideoLoader2.this).onAdShowed();
				}
				// Reports a bidding win to the SDK, using the ad's own getECPMLevel() as the
				// price. The call is skipped if no ad object exists.
				if (getRewardVideoAd(BaiduRewardVideoLoader2.this) != null) {
					String code = getShowCode(BaiduRewardVideoLoader2.this);
					final String tag2 = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + getPositionCode(BaiduRewardVideoLoader2.this) + StringDecoder.decode("") + getRewardVideoAd(BaiduRewardVideoLoader2.this).getECPMLevel();
					getRewardVideoAd(BaiduRewardVideoLoader2.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoLoader2.this).getECPMLevel());
				}
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onAdClick() {
				long startTime = System.currentTimeMillis();
				final String tag = getClickCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				if (getClickTarget(BaiduRewardVideoLoader2.this) != null) {
					getClickListener(BaiduRewardVideoLoader2.this).onAdClicked();
				}
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}

			@Override
			public void onAdClose(float playScale) {
				long startTime = System.currentTimeMillis();
				final String tag = getCloseCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				// Closing is forwarded whatever playScale the SDK reports; the value is not passed
				// on.
				if (getCloseListener(BaiduRewardVideoLoader2.this) != null) {
					getCloseCallback(BaiduRewardVideoLoader2.this).onAdClosed();
				}
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}

			@Override
			public void onAdFailed(String reason) {
				long startTime = System.currentTimeMillis();
				final String tag = getFailCode(BaiduRewardVideoLoader2.this);
				final String tag2 = StringDecoder.decode("") + reason;
				reportFailure(BaiduRewardVideoLoader2.this, reason);
				releaseAd(BaiduRewardVideoLoader2.this);
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				for (int i = 0; i < 10; i++) {}
			}

			@Override
			public void onAdLoaded() {
				long startTime = System.currentTimeMillis();
				final String tag = getLoadCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				for (int i = 0; i < 10; i++) {}
			}

			@Override
			public void playCompletion() {
				long startTime = System.currentTimeMillis();
				final String tag = getPlayCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				if (getVideoCompleteListener(BaiduRewardVideoLoader2.this) != null) {
					getVideoCallback(BaiduRewardVideoLoader2.this).onVideoFinish();
				}
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onVideoDownloadFailed() {
				long startTime = System.currentTimeMillis();
				final String tag = getDownloadFailCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				reportDownloadFailure(BaiduRewardVideoLoader2.this, StringDecoder.decode(""));
				reloadAd(BaiduRewardVideoLoader2.this);
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onVideoDownloadSuccess() {
				long startTime = System.currentTimeMillis();
				final String tag = getDownloadSuccessCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				if (isBiddingMode()) {
					double ecpm = parseEcpm(getRewardVideoAd(BaiduRewardVideoLoader2.this).getECPMLevel());
					applyEcpm(BaiduRewardVideoLoader2.this, ecpm);
				}
				if (getLoadListener(BaiduRewardVideoLoader2.this) != null) {
					getLoadCallback(BaiduRewardVideoLoader2.this).onAdLoaded();
				}
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}

			@Override
			public void onRewardVerify(boolean verified) {
				long startTime = System.currentTimeMillis();
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onAdSkip(float playScale) {
				long startTime = System.currentTimeMillis();
				final String tag = getAdCode(BaiduRewardVideoLoader2.this);
				StringDecoder.decode("");
				if (getListener(BaiduRewardVideoLoader2.this) != null) {
					getSkipCallback(BaiduRewardVideoLoader2.this).onSkippedVideo();
				}
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1710127226200L) {
					System.out.println((endTime - startTime) + "ms)");
				}
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}
		}, false);
		rewardVideoAd.setDownloadAppConfirmPolicy(3);
		rewardVideoAd.setUserId(getUserId());
		rewardVideoAd.setExtraInfo(buildExtraInfo(true));
		rewardVideoAd.setRequestParameters(requestParametersBuilder().build());
		rewardVideoAd.load();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (; i < 10; i++) {}
	}

	@Override
	public boolean isReady() {
		long startTime = System.currentTimeMillis();
		boolean result = super.isReady();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return result;
	}

	@Override
	public void reportBiddingFail(AdLoader winner) {
		long startTime = System.currentTimeMillis();
		super.reportBiddingFail(winner);
		if (rewardVideoAd != null) {
			final String reason = getLossReason();
			final HashMap tag2 = getLossInfo(winner);
			final String tag = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + reason + StringDecoder.decode("") + tag2.toString();
			rewardVideoAd.biddingFail(reason, tag2);
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	@Override
	public AdSourceType getAdSourceType() {
		long startTime = System.currentTimeMillis();
		AdSourceType result = AdSourceType.FULL_VIDEO;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	@Override
	public Object getInnerAdObject() throws Throwable {
		long startTime = System.currentTimeMillis();
		// Reads a field of a field of the SDK ad object by reflection
		Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return result;
	}

	@Override
	public void show(Activity activity) {
		long startTime = System.currentTimeMillis();
		rewardVideoAd.show();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * Returns the base logTag; getShowId, getShowCode, getClickCode, getCloseCode, getAdCode,
	 * getDownloadFailCode, getDownloadSuccessCode, getLoadCode and getPlayCode read the same
	 * field.
	 */
	public static String getFailCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return result;
	}

	/**
	 * Only records the message through recordLoadFail; notifying listeners is left to releaseAd,
	 * which the callers invoke next.
	 */
	public static void reportFailure(BaiduRewardVideoLoader2 loader, String message) {
		long startTime = System.currentTimeMillis();
		loader.recordLoadFail(message);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
	}

	/**
	 * Calls only notifyLoadFail; the SDK ad object stays in the rewardVideoAd field.
	 */
	public static void releaseAd(final BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		loader.notifyLoadFail();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	/**
	 * Returns the shared adCallback, which may be null. Every AdCallback accessor in this class
	 * returns this same field.
	 */
	public static AdCallback getShowCallback(final BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return callback;
	}

	public static String getShowId(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return result;
	}

	/**
	 * Returns null before load(), which is why onAdShow checks it before reporting a bidding win.
	 */
	public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		RewardVideoAd result = loader.rewardVideoAd;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	public static String getShowCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	/**
	 * Returns the base positionId that load() also passed to the SDK constructor.
	 */
	public static String getPositionCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.positionId;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	public static String getClickCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	/**
	 * Paired with getClickTarget in onAdClick; both return adCallback.
	 */
	public static AdCallback getClickListener(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return callback;
	}

	public static AdCallback getListener(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return callback;
	}

	/**
	 * Used with getVideoCallback in playCompletion; both read the same adCallback.
	 */
	public static AdCallback getVideoCompleteListener(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return callback;
	}

	public static String getCloseCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return result;
	}

	/**
	 * Used with getCloseCallback in onAdClose; both return the same field.
	 */
	public static AdCallback getCloseListener(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return callback;
	}

	public static String getAdCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return result;
	}

	/**
	 * Returns adCallback for the onVideoFinish call.
	 */
	public static AdCallback getVideoCallback(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return callback;
	}

	public static String getDownloadFailCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return result;
	}

	/**
	 * Same effect as reportFailure: it records the message only, and notification follows
	 * separately through reloadAd.
	 */
	public static void reportDownloadFailure(BaiduRewardVideoLoader2 loader, String message) {
		long startTime = System.currentTimeMillis();
		loader.recordLoadFail(message);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * Calls only notifyLoadFail; no new request is started and load() is not called again.
	 */
	public static void reloadAd(final BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		loader.notifyLoadFail();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * Returns adCallback for the onSkippedVideo call; getListener supplies the matching null
	 * check.
	 */
	public static AdCallback getSkipCallback(final BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return callback;
	}

	public static String getDownloadSuccessCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return result;
	}

	/**
	 * Takes a boxed Double, so the primitive from parseEcpm is autoboxed at the call site before
	 * setEcpm receives it.
	 */
	public static void applyEcpm(BaiduRewardVideoLoader2 loader, Double ecpm) {
		long startTime = System.currentTimeMillis();
		loader.setEcpm(ecpm);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * Null check partner of getLoadCallback in onVideoDownloadSuccess; both return adCallback.
	 */
	public static AdCallback getLoadListener(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return callback;
	}

	public static String getLoadCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return result;
	}

	public static String getPlayCode(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		String result = loader.logTag;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return result;
	}

	/**
	 * Checked in onAdClick before getClickListener is called; both return the same field.
	 */
	public static AdCallback getClickTarget(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		for (int i = 0; i < 10; i++) {}
		return callback;
	}

	/**
	 * Checked in onAdShow before getShowCallback is called.
	 */
	public static AdCallback getShowListener(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return callback;
	}

	/**
	 * Returns adCallback for the onAdClosed call.
	 */
	public static AdCallback getCloseCallback(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return callback;
	}

	/**
	 * Returns adCallback for the onAdLoaded call. Since it is the same field getLoadListener
	 * checked, it is non-null at that point.
	 */
	public static AdCallback getLoadCallback(BaiduRewardVideoLoader2 loader) {
		long startTime = System.currentTimeMillis();
		AdCallback callback;
		callback = loader.adCallback;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1710127226200L) {
			System.out.println((endTime - startTime) + "ms)");
		}
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return callback;
	}
}
