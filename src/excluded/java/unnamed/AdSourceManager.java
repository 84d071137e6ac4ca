/*
 * Builds one shared registry of ad source adapters and decides when to start them. The constructor
 * calls registerAll, which resets the adapter map and tries each platform through tryLoad, then
 * loadSource, then findSource; after that it registers one class directly and calls initAllSources
 * only when checkConfig allows it. loadConfiguredSources adds sources later from
 * AdSourceConfigProvider, and loadedKeys records upper-cased keys of sources that were actually
 * obtained. initInstance must run before getInstance.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器
 * 负责注册、初始化和管理各种广告源适配器
 */
public class AdSourceManager {
    /**
     * Written only by initInstance, which uses double-checked locking; getInstance reads it
     * without a lock.
     */
    public static AdSourceManager instance;
    
    // 广告源类映射表
    public static final Map<String, Class<? extends AdSlot2>> sourceClasses = new HashMap<>();
    
    // 广告源适配器映射表
    public Map<String, AdSlot2> adSources;
    
    // 广告源标识列表
    public final String[] sourceKeys = new String[]{
        StringDecoder.decode("")
    };
    
    // 初始化标记
    public boolean initialized = false;
    
    // 广告配置
    public AdConfig3 config;
    
    // 已加载的广告源
    public Set<String> loadedKeys;

    /**
     * 构造函数
     */
    public AdSourceManager(AdConfig3 config) {
        // The config must be stored before registerAll runs, because registerAll reads its getters
        // for each platform's credentials.
        this.config = config;
        // Must exist before registerAll, because tryLoad, registerSource and createSource all add
        // to it.
        this.loadedKeys = new HashSet<>();
        this.registerAll();
    }

    /**
     * 获取广告源管理器实例
     */
    public static AdSourceManager getInstance() {
        // getInstance never creates the manager, so calling it before initInstance throws a
        // RuntimeException.
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * 初始化广告源管理器
     */
    public static AdSourceManager initInstance(AdConfig3 appStore) {
        // Once an instance exists, later calls return it and ignore the config they were given.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(appStore);
                }
            }
        }
        return instance;
    }
    
    /**
     * 判断是否有任何元素为空
     */
    public final boolean hasBlank(String... elements) {
        // A null or empty array counts as having no blank, so a call with no params is accepted.
        // TextUtils.isEmpty treats both null and "" as blank, so ("a", "") gives true and ("a",
        // "b") gives false.
        if (elements == null || elements.length == 0) {
            return false;
        }
        
        for (String element : elements) {
            if (TextUtils.isEmpty(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载已配置的广告源
     */
    public void loadConfiguredSources() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigProvider.getInstance().getAdSourceIdConfigs();
        Set<String> keys = configs.keySet();

        for (String key : keys) {
            AdSourceIDConfig config = configs.get(key);
            
            // 跳过已加载的源
            if (loadedKeys.contains(key) || config == null) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + key + StringDecoder.decode("");
                continue;
            }
            
            // 准备参数
            List<String> paramList = new ArrayList<>();
            // Only non-empty credentials are collected, so hasBlank never rejects the resulting
            // array. A config with all three fields empty gives an empty array, which is also
            // accepted.
            if (!TextUtils.isEmpty(config.appId)) {
                paramList.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                paramList.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                paramList.add(config.appSecret);
            }
            
            String[] params = paramList.toArray(new String[0]);
            
            // 输出调试日志
            if (AppBootstrap.isDebugSession()) {
                StringDecoder.decode("");
                String configLog = StringDecoder.decode("") + key + " " + config.toString();
                StringDecoder.decode("");
                String paramLog = StringDecoder.decode("") + key + " " + Arrays.toString(params);
            }
            
            // Membership is tested with the provider's map key, but the source is created or
            // loaded under config.platform.
            if (sourceClasses.containsKey(key)) {
                // 已注册的渠道，直接创建
                StringDecoder.decode("");
                StringDecoder.decode("");
                // createSource throws IllegalArgumentException when config.platform has no entry
                // in sourceClasses, even though the map key passed the check above.
                this.createSource(config.platform, params);
            } else {
                // 未注册，尝试动态加载
                StringDecoder.decode("");
                StringDecoder.decode("");
                this.tryLoad(config.platform, params);
            }
        }
    }
    
    /**
     * 初始化所有广告源
     */
    public void initAllSources() {
        // This runs at most one pass. Sources that were skipped because they were not ready are
        // not retried on later calls.
        if (initialized) {
            return;
        }
        
        // 遍历所有注册的广告源
        for (String key : sourceKeys) {
            // The result is null when registration never put this key into adSources.
            AdSlot2 source = this.getSource(key);
            if (source != null && !source.isReady()) {
                // The lock is the shared String from sourceKeys, and readiness is checked again
                // inside it. Sources that support an async callback are not initialized here.
                synchronized (key) {
                    if (!source.isReady() && !source.isSupportAsynCallback()) {
                        source.init(AppBootstrap.getApplicationOrUtils(), AppBootstrap.getUserSession());
                    }
                }
            }
        }
        
        // The flag is set whether or not each source was initialized.
        initialized = true;
    }

    /**
     * 获取广告源适配器
     */
    public AdSlot2 getSource(String key) {
        // Returns null for an unknown key. Keys loaded through tryLoad always have an entry,
        // possibly a FallbackAdSource.
        return adSources.get(key);
    }

    /**
     * 注册所有广告源
     */
    public final void registerAll() {
        // adSources is reset so that calling this again rebuilds it, but loadedKeys is not
        // cleared, so keys from earlier runs remain.
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }
        
        // 加载各平台广告源
        this.tryLoad(StringDecoder.decode(""), config.getAppId());
        this.tryLoad(StringDecoder.decode(""), config.getAppName());
        this.tryLoad(StringDecoder.decode(""), config.getSplashId());
        this.tryLoad(StringDecoder.decode(""), config.getPrimarySource(), config.getPrimaryVersion());
        this.tryLoad(StringDecoder.decode(""), config.getAppSecret());
        this.tryLoad(StringDecoder.decode(""), config.getFeedKey(), config.getFeedValue());
        this.tryLoad(StringDecoder.decode(""), config.getBannerId());
        this.tryLoad(StringDecoder.decode(""), config.getEnabledSources());
        this.tryLoad(StringDecoder.decode(""), config.getInterstitialId(), config.getInterstitialKey());
        this.tryLoad(StringDecoder.decode(""), config.getNativeId());
        this.tryLoad(StringDecoder.decode(""), config.getRewardId());
        this.tryLoad(StringDecoder.decode(""), StringDecoder.decode(""));
        this.tryLoad(StringDecoder.decode(""), config.getVideoId(), config.getVideoKey());
        
        // This bypasses the credential check and AdLoaderFactory. FeedAdSource is created directly
        // and stored under its own getSourceType().
        this.registerSource(StringDecoder.decode(""), FeedAdSource.class);
        
        this.tryLoad(StringDecoder.decode(""), config.getSourceName(), config.getSourceSecret());
        this.tryLoad(StringDecoder.decode(""), config.getExtra());
        this.tryLoad(StringDecoder.decode(""), config.getExtraConfig());
        this.tryLoad(StringDecoder.decode(""), StringDecoder.decode(""));
        this.tryLoad(StringDecoder.decode(""), StringDecoder.decode(""));
        this.tryLoad(StringDecoder.decode(""), config.getTimeout());
        
        // 检查配置并初始化
        if (checkConfig()) {
            // Initialization is deferred when checkConfig returns false.
            this.initAllSources();
        }
    }

    /**
     * 判断是否满足立即初始化广告源的条件
     */
    public final boolean checkConfig() {
        // Without a user session, initAllSources cannot pass a session to init, so startup waits.
        if (AppBootstrap.getUserSession() == null) {
            return false;
        }
        
        // If the request manager reports its cache is ready, immediate initialization is skipped.
        if (AdRequestManager.getInstance().isCachedReady()) {
            return false;
        }
        
        return true;
    }
    
    /**
     * 注册广告源
     */
    public final void registerSource(String key, Class<? extends AdSlot2> sourceClass) {
        AdSlot2 source = null;

        try {
            // If instantiation fails, the stack trace is printed, nothing is registered and the
            // key is not marked as loaded.
            source = sourceClass.newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (source != null) {
            adSources.put(source.getSourceType(), source);
            // For example, a key "abc" is recorded as "ABC".
            loadedKeys.add(key.toUpperCase());
        }
    }
    
    /**
     * 创建广告源实例
     */
    public final void createSource(String key, String... params) {
        Class<? extends AdSlot2> sourceClass = sourceClasses.get(key);
        
        if (sourceClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        
        // Any blank param means no instance is created and nothing is recorded.
        if (!hasBlank(params)) {
            AdSlot2 source = null;
            
            try {
                source = sourceClass.newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
                String errorMsg = sourceClass.getSimpleName() + StringDecoder.decode("");
            }
            
            if (source != null) {
                // The map key comes from the instance's getSourceType(), not from the key
                // argument.
                adSources.put(source.getSourceType(), source);
                loadedKeys.add(key.toUpperCase());
                
                String successMsg = StringDecoder.decode("") + source.getClass().getSimpleName();
            }
        } else {
            String failMsg = StringDecoder.decode("") + sourceClass.getSimpleName() + StringDecoder.decode("");
        }
    }
    
    /**
     * 加载广告源
     */
    public final boolean loadSource(String key) {
        boolean success = false;
        AdSlot2 source = this.findSource(key);
        // The entry is stored even when it is a FallbackAdSource, so getSource returns the
        // fallback rather than null.
        adSources.put(key, source);
        // Success means the factory produced a real source rather than the fallback.
        success = !(source instanceof FallbackAdSource);
        return success;
    }
    
    /**
     * 尝试加载广告源
     */
    public final boolean tryLoad(String key, String... params) {
        if (!hasBlank(params)) {
            boolean success = this.loadSource(key);
            // Only sources that are not fallbacks are recorded in loadedKeys, and only after the
            // version check. A failed version check throws instead of returning false.
            if (success && this.validateVersion(key)) {
                loadedKeys.add(key.toUpperCase());
            }
            return success;
        }
        return false;
    }
    
    /**
     * 校验版本
     */
    public final boolean validateVersion(String key) {
        // Outside a debug session, no version is compared. In a debug session, a loaded version
        // code of 3 against a minimum of 5 throws. A missing loaded version passes.
        if (AppBootstrap.isDebugSession()) {
            AdVersionLoader.VersionInfo loadedVersion = AdVersionLoader.loadVersionInfo(key);
            AdVersionLoader.VersionInfo minVersion = AdVersionLoader.getVersionInfo(key);
            
            if (loadedVersion != null && loadedVersion.getVersionCode() < minVersion.getVersionCode()) {
                throw new RuntimeException(StringDecoder.decode("") + key + 
                                         StringDecoder.decode("") + minVersion.getVersionName());
            }
            
            return true;
        }
        return true;
    }
    
    /**
     * 查找指定的广告源实例
     */
    public AdSlot2 findSource(String key) {
        // AdLoaderFactory is asked first. If it returns null, a FallbackAdSource named by the key
        // is returned, so this method never returns null.
        AdSlot2 source = null;
        
        // 优先使用工厂创建
        source = AdLoaderFactory.loadSource(key);
        
        if (source != null) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + key;
        } else {
            // 未找到广告源，使用兜底实现
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + key + StringDecoder.decode("") + 
                           key + StringDecoder.decode("") + key + StringDecoder.decode("");
            source = new FallbackAdSource(key);
        }

        return source;
    }
}
