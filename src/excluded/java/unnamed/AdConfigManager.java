/*
 * Loads ad position settings from the server through one shared requester and turns them into
 * beans for callers. requestConfig sends a profile's request. On success, resolveStrategy may swap
 * in a locally cached config and decides which cache call stores it. dispatchBean then copies
 * position, strategy and ip fields down to every ad and bid item before calling the profile's
 * entry callback. On a network failure, fallbackOnError tries the cache, marks the result as local
 * and tags it with a code and message from toErrorCodeAndMessage. Separate methods fetch preload
 * settings, product-to-position mappings and high-ecpm pool configs, each parsed with fastjson.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    public final AdConfigRequester configLoader;
    /**
     * Holds the application context rather than the caller's, so the process-wide singleton does
     * not keep an Activity alive.
     */
    public final Context appContext;
    public static final String decodedText = StringDecoder.decode("");
    /**
     * volatile is what makes the double-checked locking in getInstance sound: without it another
     * thread could see a non-null but partly built manager.
     */
    public static volatile AdConfigManager instance;

    public AdConfigManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.configLoader = new AdConfigRequester(appContext);
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static AdConfigManager getInstance(Context c) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(c);
                }
            }
        }
        return instance;
    }

    /**
     * Success goes through resolveStrategy and any VolleyError through fallbackOnError; both end
     * by reporting to profile.getEntry() when it is set.
     */
    public void requestConfig(ProfileRecord profile) {
        configLoader.requestPositionConfig(profile,
                config -> resolveStrategy(profile, config),
                exception -> fallbackOnError(profile, exception));
    }

    public void preloadConfig(LoadCallback<PreLoadBean> listener) {
        configLoader.fetchAdConfig(response -> {
            PreLoadBean bean = JSON.parseObject(response.toString(),
                    PreLoadBean.class);
            // A null parse result is reported through onError instead of reaching onSuccess.
            if (bean != null) {
                listener.onSuccess(bean);
            } else {
                listener.onError(StringDecoder.decode(""));
            }
        }, error -> listener.onError(error.getMessage()));
    }

    public void fetchAdProdIdMappings(LoadCallback<List<AdProdID2PosAdIDBean>> listener) {
        configLoader.requestAd(response -> {
            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                listener.onSuccess(JSON.parseArray(array.toString(),
                        AdProdID2PosAdIDBean.class));
            } else {
                // A missing array and a network failure both reach the listener as onError(null),
                // so callers cannot tell them apart by message.
                listener.onError(null);
            }
        }, error -> listener.onError(null));
    }

    private void resolveStrategy(ProfileRecord profile, PositionConfigBean config) {
        // The title is recorded before the config is checked, so it is recorded even when the
        // server returned no config.
        AdConfigCache.addShownPosition(profile.getTitle());

        PositionConfigBean cached = null;
        if (config != null) {
            // Marks the bean as fresh from the server; fallbackOnError sets the same flag to true
            // for cached beans.
            config.setLocalCacheConfig(false);

            if (config.isUsePreStg()) {
                String logTag = StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + profile.getTitle();

                // a strategy marked "use previous" prefers the locally cached config
                cached = AdConfigCache.getPositionConfigFromCache(profile.getTitle());
                // On a cache miss cached stays null and the server config itself is dispatched,
                // still carrying its use-previous flag.
                if (cached != null) {
                    if (AppBootstrap.isDebugSession()) {
                        String debugTag = StringDecoder.decode("");
                        String debugMessage = StringDecoder.decode("") +
                                JSON.toJSONString(cached);
                    }
                    cached.setUseLocalStgReason(StringDecoder.decode(""));
                }
            }
        }
        // Example: the server config has usePreStg set and the cache holds a bean, so the cached
        // bean is dispatched; on a miss the server bean goes on, fails isConfigUsable because of
        // that flag, and is handed to putPositionConfigCache instead of savePositionConfig.
        dispatchBean(profile, new PositionCallback() {
            @Override
            public void onSuccess(PositionConfigBean bean) {
                if (bean != null) {
                    if (shouldApplyStrategy(AdConfigManager.this,
                            profile, bean)) {

                        String saveTag = StringDecoder.decode("");
                        String saveMessage = StringDecoder.decode("") +
                                profile.getTitle() + StringDecoder.decode("");
                        AdConfigCache.savePositionConfig(profile.getTitle(), bean);
                    } else {
                        AdConfigCache.putPositionConfigCache(profile.getTitle(),
                                bean);
                    }
                }
                // The entry callback is optional; a null bean from dispatchBean never arrives
                // here, because dispatchBean routes it to onError.
                if (profile.getEntry() != null) {
                    profile.getEntry().onSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (profile.getEntry() != null) {
                    profile.getEntry().onError(code, message);
                }
            }
        }, cached != null ? cached : config);
    }

    public static boolean shouldApplyStrategy(AdConfigManager mgr,
                                              ProfileRecord profile,
                                              PositionConfigBean bean) {
        return mgr.isConfigUsable(profile, bean);
    }

    // usable unless it defers to a previous strategy or is a bid strategy without tags
    public final boolean isConfigUsable(ProfileRecord profile, PositionConfigBean bean) {
        // Example: a bid strategy with a null or empty tag list makes bidStg true and the bean
        // unusable; the same bean with one tag is usable as long as usePreStg is false.
        boolean preStg = bean.isUsePreStg();
        boolean bidStg = bean.isBidStrategy()
                && (profile.getTags() == null || profile.getTags().size() == 0);
        boolean acceptable = !preStg && !bidStg;

        if (DebugConfig.isEnabled() && !acceptable) {
            if (preStg) {
                String logTag = StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") +
                        profile.getTitle() +
                        StringDecoder.decode("");
            } else if (bidStg) {
                String logTag = StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") +
                        profile.getTitle() +
                        StringDecoder.decode("");
            }
        }
        return acceptable;
    }

    public final void dispatchBean(ProfileRecord profile,
                                   PositionCallback callback,
                                   PositionConfigBean bean) {
        // The algorithm strategy is applied before the callback null check, so it runs even when
        // nobody is waiting for the result.
        if (bean != null && bean.isAlgStrategy()) {
            AlgStrategyManager.getInstance().apply();
        }
        if (callback == null) {
            return;
        }
        // A null or empty bean is reported with code -1 and never reaches onSuccess.
        if (bean == null || bean.isEmpty()) {
            callback.onError(-1,
                    StringDecoder.decode(""));
            return;
        }
        // The ip has to be filled in before fillItemFields runs, because each item copies the
        // parent's ip.
        if (TextUtils.isEmpty(bean.getIp())) {
            String ipFetched = AdPositionManager.getInstance().getConfigChannel();
            bean.setIp(ipFetched);
        }
        // The profile's name becomes each item's product ID and its title the position ID, for
        // both ad and bid item lists.
        fillItemFields(profile.getName(), profile.getTitle(),
                bean, bean.getAdConfig());
        fillItemFields(profile.getName(), profile.getTitle(),
                bean, bean.getBidConfigs());
        callback.onSuccess(bean);
    }

    /**
     * Overwrites each item's identity and strategy fields with the parent's values; a null list is
     * skipped, and the parent's showLimit becomes the item's maxShowCount.
     */
    public final void fillItemFields(String prodId,
                                     String posId,
                                     PositionConfigBean parent,
                                     ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) return;
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(parent.getVAdPosId());
            item.setVadPosName(parent.getVadPosName());
            item.setAdProductID(prodId);
            item.setAdPositionID(posId);
            item.setStgId(parent.getStgId());
            item.setStgName(parent.getStgName());
            item.setCrowdId(parent.getCrowdId());
            item.setModuleId(parent.getModuleId());
            item.setModuleName(parent.getModuleName());
            item.setCpAdPosId(parent.getCpAdPosId());
            item.setAdPosName(parent.getAdPosName());
            item.setAdPositionType(parent.getAdPositionType());
            item.setAdPositionTypeName(parent.getAdPositionTypeName());
            item.setMaxShowCount(parent.getShowLimit());
            item.setEcpmLimit(parent.getEcpmLimit());
            item.setMuted(parent.getMuted());
            item.setAutoStrategyId(parent.getAutoStrategyId());
            item.setAutoStrategyType(parent.getAutoStrategyType());
            item.setIp(parent.getIp());
            item.setBidStrategyType(parent.getBidStrategyType());
        }
    }

    /**
     * Pool configs have no product, so product ID is null and the pool ID stands in for the
     * position IDs.
     */
    public final void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        if (poolConfigs != null) {
            for (PositionConfigBean item : poolConfigs) {
                // These parent fields are set before fillItemFields because that method copies
                // getCpAdPosId, getVAdPosId and getAdPosName from the parent into every item.
                item.setCpAdPosId(item.getAdPoolId());
                item.setVAdPosId(item.getAdPoolId());
                item.setAdPosName(item.getAdPoolName());
                fillItemFields(null, item.getAdPoolId(),
                        item, item.getAdConfig());
                fillItemFields(null, item.getAdPoolId(),
                        item, item.getBidConfigs());
            }
        }
    }

    public void fetchHighEcpmConfig(LoadCallback<HighEcpmPositionConfigBean> callback) {
        configLoader.postAdRequest(
                response -> parseHighEcpmResponse(callback, response),
                error -> callback.onError(error.getMessage()));
    }

    private void parseHighEcpmResponse(LoadCallback<HighEcpmPositionConfigBean> callback,
                                       JSONObject response) {
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(),
                HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing produced null, so callbacks must handle a null
        // bean.
        callback.onSuccess(bean);
    }

    private void fallbackOnError(ProfileRecord profile, VolleyError error) {
        PositionConfigBean fallback;

        // Profiles tagged level one never fall back to the cache; their error goes straight to the
        // entry callback.
        if (profile.isTaggedLevelOne()) {
            String logPos = StringDecoder.decode("");
            String logMsg = StringDecoder.decode("") + error;
            fallback = null;
        } else {
            fallback = AdConfigCache.getPositionConfigFromCache(profile.getTitle());
            String logPrefix = StringDecoder.decode("");
            String logDetail = StringDecoder.decode("");
        }

        // A cached bean replaces the failed request and carries the error code and message as its
        // reason for using local data.
        if (fallback != null) {
            fallback.setLocalCacheConfig(true);
            Pair<Integer, String> info = toErrorCodeAndMessage(error);
            fallback.setUseLocalStgReason(info.first +
                    StringDecoder.decode("") + info.second);
            // Unlike resolveStrategy, this path skips the save and cache step and hands the cached
            // bean straight to the entry callback, which dispatchBean allows to be null.
            dispatchBean(profile, profile.getEntry(), fallback);
        } else {
            Pair<Integer, String> info = toErrorCodeAndMessage(error);
            if (profile.getEntry() != null) {
                profile.getEntry().onError(info.first, info.second);
            }
        }
    }

    /**
     * Builds the message as the error's simple class name, a separator and its message, then
     * adjusts it by type. A StarbabaServerError gets a prefix and its own code. A ParseError gets
     * -500 and every stack frame appended. A TimeoutError gets 500 and fixed text. Any other error
     * keeps -1.
     */
    public final Pair<Integer, String> toErrorCodeAndMessage(VolleyError error) {
        StringBuilder sb = new StringBuilder();
        sb.append(error.getClass().getSimpleName())
                .append(StringDecoder.decode(""))
                .append(error.getMessage());

        int code = -1;
        if (error instanceof StarbabaServerError) {
            sb.insert(0, StringDecoder.decode(""));
            code = ((StarbabaServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder stack = new StringBuilder();
            // Each frame is appended with a separator in front, so a trace of three frames adds
            // three separated entries after the base message.
            for (StackTraceElement el : error.getStackTrace()) {
                stack.append(StringDecoder.decode("")).append(el.toString());
            }
            code = -500;
            sb.append(stack);
        } else if (error instanceof TimeoutError) {
            code = 500;
            // a timeout replaces the whole message
            sb.setLength(0);
            sb.append(StringDecoder.decode(""));
        }
        return new Pair<>(code, sb.toString());
    }
}
