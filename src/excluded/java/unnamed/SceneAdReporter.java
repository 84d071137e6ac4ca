/*
 * Sends device-state indicators as a POST whose JSON params use numeric string keys with "1"/"0"
 * values. The last value of most indicators is kept in the "SceneAdExt_SP" store. Such a field is
 * added only when force is true or the current value differs from the stored one, and the store is
 * updated at the same moment, so repeated calls without force send only changes. The endpoint
 * follows the scene-ad service's net mode: 1 picks the production host, any other value the test
 * host.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.blankj.utilcode.util.NetworkUtils;
import com.xm.ark.base.services.IModuleSceneAdService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class SceneAdReporter extends BaseRequest {
    public SceneAdReporter(@NotNull Context context) {
        super(context);
        // The context is kept in its own field for the device checks and the store used in upload.
        this.context = context;
    }

    @NotNull
    public final Context context;

    @Override
    @Nullable
    public String getSceneId() {
        return null;
    }

    /**
     * A null showAdPackage leaves key 11002 out, while true/false become "1"/"0". Either listener
     * may be null.
     */
    public final void upload(boolean force, @Nullable String shumengJson, boolean showSdkVersion, @Nullable Boolean showAdPackage, boolean showSdkException, boolean showSdkRequestException, @Nullable Response.Listener<JSONObject> responseListener, @Nullable com.android.volley.Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        CdidStorage simpleUtils = new CdidStorage(this.context, "SceneAdExt_SP");
        try {
            if (showSdkVersion) {
                jsonObject.put("00000", "1");
            }
            String lastJson = simpleUtils.getString("ext_shumeng_json");
            // The json is sent when it is non-empty and either force is set or nothing is stored,
            // or whenever it differs from the stored text. For example, with "{}" stored and "{}"
            // passed, it is sent only if force is true.
            if (((!TextUtils.isEmpty(shumengJson) && (force || TextUtils.isEmpty(lastJson))) || !Checks.areEqual(lastJson, shumengJson))) {
                jsonObject.put("11001", shumengJson);
                simpleUtils.setString("ext_shumeng_json", shumengJson);
            }
            if (showAdPackage != null) {
                jsonObject.put("11002", Checks.areEqual(showAdPackage, Boolean.TRUE) ? "1" : "0");
            }
            boolean lastValue1 = simpleUtils.getBoolean("ext_is_root");
            boolean isRoot = DeviceChecker.INSTANCE.isRooted();
            // For example, with false stored, a rooted device and force false, "11003"="1" is sent
            // and true is stored. The next unforced call with the same reading omits the key.
            if ((force || lastValue1 != isRoot)) {
                jsonObject.put("11003",(isRoot ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_root", isRoot);
            }
            boolean lastValue2 = simpleUtils.getBoolean("ext_is_accessibility_enabled");
            boolean isAccessibility = DeviceChecker.INSTANCE.isAccessibilityEnabled(this.context);
            if ((force || lastValue2 != isAccessibility)) {
                jsonObject.put("11004",(isAccessibility ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_accessibility_enabled", isAccessibility);
            }
            boolean lastValue3 = simpleUtils.getBoolean("ext_is_usb_debug_setting");
            boolean isUsbDebug = DeviceChecker.INSTANCE.isUsbDebugEnabled(this.context);
            if ((force || lastValue3 != isUsbDebug)) {
                jsonObject.put("11005",(isUsbDebug ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_usb_debug_setting", isUsbDebug);
            }
            boolean lastValue4 = simpleUtils.getBoolean("ext_is_sim_card_ready");
            boolean isSimCard = DeviceChecker.INSTANCE.isSimCardReady();
            if ((force || lastValue4 != isSimCard)) {
                jsonObject.put("11006",(isSimCard ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_sim_card_ready", isSimCard);
            }
            boolean lastValue5 = simpleUtils.getBoolean("ext_is_xposed_exist");
            boolean isExistXposted = DeviceChecker.INSTANCE.isXposedExist();
            if ((force || lastValue5 != isExistXposted)) {
                jsonObject.put("11007",(isExistXposted ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_xposed_exist", isExistXposted);
            }
            boolean lastValue6 = simpleUtils.getBoolean("ext_is_wifi");
            boolean isWifi = NetworkUtils.isWifiConnected();
            if ((force || lastValue6 != isWifi)) {
                jsonObject.put("11008",(isWifi ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_wifi", isWifi);
            }
            boolean lastValue7 = simpleUtils.getBoolean("ext_is_vpn_connected");
            boolean isVpnConnected = DeviceChecker.INSTANCE.isVpnConnected(this.context);
            if ((force || lastValue7 != isVpnConnected)) {
                jsonObject.put("11020",(isVpnConnected ? "1" : "0"));
                simpleUtils.setBoolean("ext_is_vpn_connected", isVpnConnected);
            }
            if (showSdkException) {
                jsonObject.put("11023", "1");
            }
            // The debug flag is not stored, so it is read and sent on every call where force or
            // showSdkRequestException is true.
            if ((force || showSdkRequestException)) {
                boolean isDebug = DeviceChecker.INSTANCE.isDebugEnabled(this.context);
                jsonObject.put("11024",(isDebug ? "1" : "0"));
            }
            // The operator name is sent only on forced calls and is never compared with a stored
            // value.
            if (force) {
                jsonObject.put("11010", NetworkUtils.getNetworkOperatorName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Checks.log("\u63a5\u53e3\u4f20\u53c2\uff1a", jsonObject);

        String url;
        EncryptedJsonApi.Builder builder = EncryptedJsonApi.newBuilder(AppBootstrap.getApplicationOrUtils());
        IModuleSceneAdService iModuleSceneAdService = (IModuleSceneAdService) ServiceManager.getService(IModuleSceneAdService.class);
        // A net mode of 1 selects the production collector; every other mode goes to the test
        // host.
        if ((iModuleSceneAdService.getNetMode() == 1)) {
            //正式环境
            url = DeviceParamsUtils.concatWithSeparator( "https://indicator.collector.example/"  , "publish_indicator_collect_service", "/api/indicator/collect/uploadIndicator");
        } else {
            url = DeviceParamsUtils.concatWithSeparator( "http://commerce-test.staging.example/"  , "publish_indicator_collect_service", "/api/indicator/collect/uploadIndicator");
        }
        ((EncryptedJsonApi) builder.url(url).params(jsonObject).listener(responseListener).errorListener(errorListener).method(com.android.volley.Request.Method.POST).build()).send();
    }
}
