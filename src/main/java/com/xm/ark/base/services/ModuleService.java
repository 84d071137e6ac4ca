/*
 * Turns each service interface into one shared, initialised instance. A static table pairs every
 * interface's canonical name with an implementation class name, and handOn can register a
 * ready-made instance for an interface. init walks the table once: it takes the handed-on instance
 * or creates the named class by reflection, falls back to a default class derived from the
 * interface name, then initialises and stores each service. getService only reads what init
 * stored, so before init has run every lookup yields null.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.services.base.IModuleService;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块服务调用中心
 */

public class ModuleService {

    /**
     * Keys are interface canonical names and values are decoded implementation class names that
     * init loads with Class.forName.
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<>();

    static {
        sServiceNameMap.put(IModuleSceneAdService.class.getCanonicalName(), StringDecoder.skip(""));
        sServiceNameMap.put(ISdkConfigService.class.getCanonicalName(), StringDecoder.skip(""));
        sServiceNameMap.put(IUserService.class.getCanonicalName(), StringDecoder.skip(""));
        sServiceNameMap.put(ISupportService.class.getCanonicalName(), StringDecoder.skip(""));
        sServiceNameMap.put(IWeChatService.class.getCanonicalName(), StringDecoder.skip(""));
        sServiceNameMap.put(IAliSdkService.class.getCanonicalName(), StringDecoder.skip(""));
        sServiceNameMap.put(IInnerBuyService.class.getCanonicalName(), StringDecoder.skip(""));
    }

    /**
     * Written only by init and read by getService; once it is non-empty, init treats the work as
     * already done.
     */
    private static final Map<String, IModuleService> sModuleServiceMap = new HashMap<>();

    /**
     * Keyed like the name table; an entry here replaces the named class for that interface, but
     * only if it is registered before init runs.
     */
    private static final Map<String, IModuleService> sHandedOnServiceMap = new HashMap<>();

    /**
     * The app's start hands on the service that stands behind an interface, in place of the
     * implementation class named above; {@link #init} starts it with the others.
     */
    public static <T extends IModuleService> void handOn(Class<T> classType, T service) {
        sHandedOnServiceMap.put(classType.getCanonicalName(), service);
    }

    /**
     * 获取指定接口类的Service实现
     *
     * @param classType 接口类型
     * @param <T>       调用处希望得到的接口类型
     * @return 返回Service对象
     */
    @NonNull
    public static <T extends IModuleService> T getService(Class<T> classType) {
        // An interface missing from the name table, or any interface before init, finds no entry,
        // so null is returned.
        IModuleService moduleService = sModuleServiceMap.get(classType.getCanonicalName());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return (T) moduleService;
    }

    /**
     * Application初始化时调用该函数
     *
     * @param application 实例
     */
    public static void init(Application application) {
        // A second call returns here at once. Services are stored one by one, so an exception part
        // way through leaves the earlier ones stored, and later calls also stop here without
        // building the rest.
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }

        // HashMap iteration has no fixed order, so services cannot count on another service being
        // initialised before them.
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String key = entry.getKey();
            String implClassName = entry.getValue();
            IModuleService moduleService;
            try {
                // newInstance needs an accessible no-argument constructor; any failure, including
                // a ClassCastException from the cast below, is caught and sent to the fallback.
                Object instance = sHandedOnServiceMap.containsKey(key) ? sHandedOnServiceMap.get(key) : Class.forName(implClassName).newInstance();
                moduleService = (IModuleService) instance;
            } catch (Exception e) {
                String message = StringDecoder.skip("") + implClassName + StringDecoder.skip("");
                // The fallback either returns an instance or throws, and a throw ends init for the
                // remaining entries.
                moduleService = tryGenerateDefaultImplement(key);
            }
            // init runs before the service goes into the map, so a service is reachable through
            // getService only after its init has returned.
            moduleService.init(application);
            sModuleServiceMap.put(key, moduleService);
        }
    }

    /**
     * 当对应的服务实现类生成失败时，尝试生成默认实现，保证调用方的稳定性
     *
     * @param mainClassName 主类名
     * @return 默认实现类的服务实例
     */
    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String mainClassName) {
        // The default class name is the interface's canonical name with a decoded suffix appended.
        String implementClassName = mainClassName + StringDecoder.skip("");
        IModuleService moduleService;
        try {
            Object instance = Class.forName(implementClassName).newInstance();
            moduleService = (IModuleService) instance;
        } catch (Exception e) {
            e.printStackTrace();

            // The message joins both class names with the cause's message; the exception is
            // unchecked and propagates out of init to its caller.
            IllegalStateException exception = new IllegalStateException(StringDecoder.skip("") + implementClassName + StringDecoder.skip("") + mainClassName + StringDecoder.skip("") + e.getMessage());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw exception;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return moduleService;
    }
}
