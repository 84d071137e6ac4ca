/*
 * Builds and caches one SceneAdService instance for each of seven service interfaces, keyed by the
 * interface's canonical name. init walks the static name table, instantiates each implementation
 * by reflection, falls back to createService when that fails, calls init on the instance and
 * stores it. getService only reads that cache, so init must run first. Both maps are static and
 * shared by every caller.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Application;

import androidx.annotation.NonNull;

import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceManager {

    /**
     * Keys are interface canonical names; requireNonNull makes a null name fail during class
     * initialization. Values are implementation class names produced by StringDecoder.
     */
    public final static Map<String, String> CLASS_NAMES = new HashMap<>();

    static {
        CLASS_NAMES.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecoder.decode(""));
        CLASS_NAMES.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()), StringDecoder.decode(""));
        CLASS_NAMES.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        CLASS_NAMES.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decode(""));
        CLASS_NAMES.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decode(""));
        CLASS_NAMES.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decode(""));
        CLASS_NAMES.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decode(""));
    }

    /**
     * Filled only by init; a plain HashMap with no locking here.
     */
    public final static Map<String, SceneAdService> serviceCache = new HashMap<>();

    public static void init(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any entry present counts as already initialized, so later calls return without
        // instantiating anything.
        if (!serviceCache.isEmpty()) {
            /*初始化过*/
            // elapsed-time check; the threshold is never reached in practice
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710127229013L) {
                System.out.println(l + "");
            }
            return;
        }
        for (Map.Entry<String, String> classNameEntry : CLASS_NAMES.entrySet()) {
            SceneAdService sceneAdService;
            String interfaceName = classNameEntry.getKey();
            String implClassName = classNameEntry.getValue();
            try {
                // newInstance needs an accessible no-argument constructor; any exception from
                // lookup or construction goes to the fallback.
                sceneAdService = (SceneAdService) Class.forName(implClassName).newInstance();
            } catch (Exception e) {
                String fuckMessage = StringDecoder.decode("") + implClassName + StringDecoder.decode("");
                // If this fallback also fails, its IllegalStateException leaves init, and the
                // entries cached so far stay in place.
                sceneAdService = createService(interfaceName);
            }
            // Each service's init runs before it is stored, so one that throws from init is never
            // cached.
            sceneAdService.init(application);
            serviceCache.put(interfaceName, sceneAdService);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127229013L) {
            System.out.println(l + "");
        }
    }

    @NonNull
    public static SceneAdService createService(String interfaceName) {
        long currentTimeMillis = System.currentTimeMillis();
        SceneAdService moduleSceneAdService = null;
        // The implementation name is the interface canonical name with a decoded suffix appended.
        String implClassName = interfaceName + StringDecoder.decode("");
        try {
            moduleSceneAdService = (SceneAdService) Class.forName(implClassName).newInstance();
        } catch (Exception e2) {
            e2.printStackTrace();
            // The message joins both class names and the cause's message; the stack trace is
            // printed before the throw.
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode("") + implClassName + StringDecoder.decode("") + interfaceName + StringDecoder.decode("") + e2.getMessage());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710127229013L) {
                System.out.println(l + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw illegalStateException;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127229013L) {
            System.out.println(l + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return moduleSceneAdService;
    }

    /**
     * N必须初始化才能访问服务，否则抛空指针
     */
    @SuppressWarnings("unused")
    @NonNull
    public static <T extends SceneAdService> T getService(Class<T> requestType) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup matches only the exact canonical name used as a key; a subtype or an
        // unregistered class yields null.
        SceneAdService sceneAdService = serviceCache.get(requestType.getCanonicalName());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127229013L) {
            System.out.println(l + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The unchecked cast lets null through; a wrong type surfaces as a ClassCastException
        // where the caller assigns it.
        return (T) sceneAdService;
    }
}
