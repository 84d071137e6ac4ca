package com.net.transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;
import com.zx.module.base.Callback;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.calvevan.app.StringDecoder;

public class NetworkTokenClient {


    public void routeRequest(
            JSONObject body,
            Callback callback,
            int type
    ) throws Throwable {
        boolean firstFlag = DeviceUtils2.hasPermission(SessionConfig.appContext, StringDecoder.decode(""),
                false);
        boolean secondFlag = DeviceUtils2.hasPermission(SessionConfig.appContext,
                StringDecoder.decode(""), false);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21 && firstFlag && secondFlag) {
            Context context = SessionConfig.appContext;
            Logger.logVerbose(StringDecoder.decode(""));
            boolean telephonyAllowed;
            if (sdkInt >= 24) {
                try {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                    // Queried by reflection on the TelephonyManager instance
                    telephonyAllowed = (Boolean) telephonyManager.getClass()
                            .getDeclaredMethod(StringDecoder.decode(""))
                            .invoke(telephonyManager);
                } catch (Exception e) {
                    e.printStackTrace();
                    telephonyAllowed = true;
                }
            } else {
                telephonyAllowed = true;
            }
            if (telephonyAllowed) {
                boolean wifiConnected;
                if (((WifiManager) context.getSystemService(StringDecoder.decode(""))).isWifiEnabled()) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    int ipAddress = connectionInfo == null ? 0 : connectionInfo.getIpAddress();
                    wifiConnected = wifiManager.isWifiEnabled() && ipAddress != 0;
                } else {
                    wifiConnected = false;
                }
                if (wifiConnected) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Wi-Fi is connected: request a cellular network with internet access explicitly
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                        NetworkRequest.Builder builder = new NetworkRequest.Builder();
                        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                        connectivityManager.requestNetwork(
                                builder.build(),
                                new NetworkCallbackHandler(body, connectivityManager, callback, type)
                        );
                    } else {
                        Logger.logVerbose(StringDecoder.decode(""));
                        callback.callback(buildResponse(StringDecoder.decode(""),
                                1));
                    }
                } else {
                    Logger.logVerbose(StringDecoder.decode(""));
                    a(body, callback, type);
                }
            } else {
                Logger.logVerbose(StringDecoder.decode(""));
                callback.callback(buildResponse(StringDecoder.decode(""),
                        1));
            }
        } else {
            Logger.logVerbose(StringDecoder.decode(""));
            a(body, callback, type);
        }
    }

    // ==========================
    // Core request dispatcher
    // ==========================
    @Java2C.Method2C
    private native void a(
            JSONObject body,
            Callback callback,
            int type
    ) throws Exception;
    public final void dispatchResult(
            JSONObject body,
            Callback callback,
            int type,
            String apiKey,
            String token
    ) throws Exception {
        switch (type) {
            case 0:
                callback.callback(
                        buildResponse(
                                SecureApiClient.postEncrypted(body, apiKey, token),
                                0
                        )
                );
                break;

            case 1:
                String key = body.getString(StringDecoder.decode(""));

                JSONObject out = new JSONObject();
                String plaint = key
                        + StringDecoder.decode("") + SessionConfig.packageName
                        + StringDecoder.decode("") + SessionConfig.extractPrefix(SessionConfig.sessionId)
                        + StringDecoder.decode("") + apiKey
                        + StringDecoder.decode("") + token;

                String publicKey = b()[0];
                SecureRandom random = CryptoUtils.random;
                String data = "";
                try {
                    Cipher cipher;
                    cipher = Cipher.getInstance(StringDecoder.decode(""));
                    // 使用Base64解码Base64约定的公钥串
                    byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
                    // 公钥可以使用X509EncodedKeySpec
                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
                    // 下面代码生成一个公钥Key实例
                    Key pubKey = KeyFactory.getInstance(StringDecoder.decode("")).generatePublic(keySpec);
                    // 初始化Cipher，第一个参数表示模式（加密）
                    cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                    byte[] data_array = plaint.getBytes(StandardCharsets.UTF_8);
                    int inputLen = data_array.length;
                    // 明文按 117 字节分块循环加密
                    int offSet = 0;
                    // 缓存数组
                    byte[] cache;

                    int i = 0;

                    // 一组一组加密
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (inputLen - offSet > 0) {
                        if (inputLen - offSet > 117) {
                            cache = cipher.doFinal(data_array, offSet, 117);
                        } else {
                            cache = cipher.doFinal(data_array, offSet, inputLen - offSet);
                        }
                        byteArrayOutputStream.write(cache, 0, cache.length);
                        i++;
                        offSet = i * 117;
                    }

                    byte[] encryptedData = byteArrayOutputStream.toByteArray();
                    // Base64编码
                    data = new String(Base64.encode(encryptedData, Base64.NO_WRAP), StandardCharsets.UTF_8);
                    byteArrayOutputStream.close();

                } catch (Throwable e) {

                }

                out.put(StringDecoder.decode(""), data);
                out.put(StringDecoder.decode(""), 0);
                callback.callback(out.toString());
                break;

            case 2:
                JSONObject tokenObj = new JSONObject();
                tokenObj.put(StringDecoder.decode(""), token);
                tokenObj.put(StringDecoder.decode(""), apiKey);

                JSONObject finalResult = new JSONObject();
                finalResult.put(StringDecoder.decode(""), tokenObj);
                finalResult.put(StringDecoder.decode(""), 0);

                callback.callback(finalResult.toString());
                break;
        }
    }
    public final String[] endpoints = h();
    public final String[] keyServerUrls = f();
    public final String[] tokenUrls = d();

    @SuppressLint("NewApi")
    public class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
        public Callback callback;
        public ConnectivityManager connectivityManager;
        public Timer timer;
        public TimerTask timeoutTask;
        public JSONObject requestBody;
        public int mode;
        public final AtomicBoolean completed = new AtomicBoolean(false);

        public NetworkCallbackHandler(
                JSONObject body,
                ConnectivityManager cm,
                Callback cb,
                int mode
        ) {
            this.requestBody = body;
            this.mode = mode;
            this.connectivityManager = cm;
            this.callback = cb;

            timer = new Timer();
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (callback != null) {
                            callback.callback(
                                    buildResponse(
                                            StringDecoder.decode(""),
                                            1
                                    )
                            );
                        }
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                }
            };
            timer.schedule(timeoutTask, 7000L);
        }

        public final void requestPlain(Network network) throws Exception {
            URL url = new URL(keyServerUrls[0]);
            HttpURLConnection conn = (HttpURLConnection) network.openConnection(url);
            conn.setConnectTimeout(7000);
            conn.setReadTimeout(7000);
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.connect();

            JSONObject body = NetworkTokenClient.this.a();

            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(conn.getOutputStream(), StringDecoder.decode(""))
            );
            writer.write(body.toString());
            writer.close();

            ResponseBody response = ResponseBody.create(
                    MediaType.parse(StringDecoder.decode("")),
                    conn.getContentLength(),
                    conn.getResponseCode() == 200
                            ? conn.getInputStream()
                            : conn.getErrorStream()
            );

            JSONObject result = new JSONObject(response.string())
                    .getJSONObject(StringDecoder.decode(""));

            String code = result.getString(StringDecoder.decode(""));
            String msg = result.getString(StringDecoder.decode(""));

            conn.disconnect();

            if (StringDecoder.decode("").equals(code) &&
                    StringDecoder.decode("").equals(msg)) {

                String token = result.getString(StringDecoder.decode(""));

                dispatchResult(
                        requestBody,
                        callback,
                        mode,
                        StringDecoder.decode(""),
                        token
                );

            } else {
                callback.callback(
                        buildResponse(result.toString(), 1)
                );
            }
        }

        public final void requestEncrypted(Network network) throws Exception {
            URL url = new URL(tokenUrls[0]);
            HttpURLConnection conn = (HttpURLConnection) network.openConnection(url);
            conn.setConnectTimeout(7000);
            conn.setReadTimeout(7000);
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.connect();

            String salt = UUID.randomUUID()
                    .toString()
                    .replaceAll(StringDecoder.decode(""), "")
                    .substring(0, 16);
            String saltEnc = NetworkTokenClient.this.a(salt);

            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(conn.getOutputStream(), StringDecoder.decode(""))
            );
            writer.write(saltEnc);
            writer.close();

            ResponseBody response = ResponseBody.create(
                    MediaType.parse(""),
                    conn.getContentLength(),
                    conn.getResponseCode() == 200
                            ? conn.getInputStream()
                            : conn.getErrorStream()
            );

            JSONObject res = new JSONObject(response.string());
            conn.disconnect();

            String data = res.getString(StringDecoder.decode(""));
            int code = res.getInt(StringDecoder.decode(""));
            String keyEnc = res.optString(StringDecoder.decode(""));

            if (code == 0 && StringDecoder.decode("").equals(data) &&
                    !TextUtils.isEmpty(keyEnc)) {

                String key = NetworkTokenClient.this.a(salt, keyEnc);

                dispatchResult(
                        requestBody,
                        callback,
                        mode,
                        StringDecoder.decode(""),
                        key
                );

            } else {
                callback.callback(
                        buildResponse(res.toString(), 1)
                );
            }
        }

        public final void requestChained(Network network) throws Exception {
            String first = NetworkTokenClient.this.b(endpoints[0]);
            Logger.logVerbose(StringDecoder.decode("") + first);

            HttpURLConnection c1 = (HttpURLConnection)
                    network.openConnection(new URL(first));
            c1.setConnectTimeout(7000);
            c1.setReadTimeout(7000);
            c1.connect();

            int code1 = c1.getResponseCode();
            ResponseBody resp1 = ResponseBody.create(
                    MediaType.parse(StringDecoder.decode("")),
                    c1.getContentLength(),
                    code1 == 200 ? c1.getInputStream() : c1.getErrorStream()
            );

            JSONObject obj1 = new JSONObject(resp1.string());
            String second = obj1.optString(StringDecoder.decode(""));

            if (TextUtils.isEmpty(second)) {
                throw new RuntimeException(obj1.toString());
            }

            second = NetworkTokenClient.this.b(second);
            Logger.logVerbose(StringDecoder.decode("") + second);

            HttpURLConnection c2 = (HttpURLConnection)
                    network.openConnection(new URL(second));
            c2.setConnectTimeout(7000);
            c2.setReadTimeout(7000);
            c2.connect();

            ResponseBody resp2 = ResponseBody.create(
                    MediaType.parse(StringDecoder.decode("")),
                    c2.getContentLength(),
                    c2.getResponseCode() == 200
                            ? c2.getInputStream()
                            : c2.getErrorStream()
            );

            String token = new JSONObject(resp2.string())
                    .getString(StringDecoder.decode(""));

            Logger.logVerbose(StringDecoder.decode("") + token);

            a(network, token);

            c1.disconnect();
            c2.disconnect();

            dispatchResult(
                    requestBody,
                    callback,
                    mode,
                    StringDecoder.decode(""),
                    token
            );
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            try {
                if (completed.getAndSet(true)) {
                    return;
                }

                Logger.logVerbose(StringDecoder.decode(""));

                timeoutTask.cancel();
                timer.cancel();

                String networkType = DeviceUtils2.getNetworkType(
                        SessionConfig.appContext
                );

                if (StringDecoder.decode("").equals(networkType)) {
                    requestChained(network);
                } else if (StringDecoder.decode("").equals(networkType)) {
                    requestPlain(network);
                } else if (StringDecoder.decode("").equals(networkType)) {
                    requestEncrypted(network);
                } else {
                    callback.callback(
                            buildResponse(
                                    StringDecoder.decode(""),
                                    1
                            )
                    );
                }

                connectivityManager.unregisterNetworkCallback(this);

            } catch (Throwable e) {
                Logger.logError(e);

                if (callback != null) {
                    try {
                        callback.callback(
                                buildResponse(
                                        e.getMessage(),
                                        1
                                )
                        );
                        connectivityManager.unregisterNetworkCallback(this);
                    } catch (JSONException ex) {
                        Logger.logError(ex);
                    }
                }
            }
        }

        @Java2C.Method2C
        private native void a(Network network, String str);
    }


    // ==========================
    // Utils
    // ==========================
    @Java2C.Method2C
    private native JSONObject a() throws JSONException;
    public final String buildResponse(String data, int code) throws JSONException {
        JSONObject response = new JSONObject();
        response.put(StringDecoder.decode(""), data);
        response.put(StringDecoder.decode(""), code);
        return response.toString();
    }
    @Java2C.Method2C
    private native String a(String input, String second) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, JSONException;
    @Java2C.Method2C
    private native String i() throws Exception;
    @Java2C.Method2C
    private native String g();
    @Java2C.Method2C
    private native String e() throws Exception;
    @Java2C.Method2C
    private native String c() throws Exception;
    @Java2C.Method2C
    private native String b(String str);
    @Java2C.Method2C
    private native String a(String str) throws Exception;
    @Java2C.Method2C
    private final native String[] b();
    @Java2C.Method2C
    private final native String[] d();
    @Java2C.Method2C
    private final native String[] f();
    @Java2C.Method2C
    private final native String[] h();


    public static final class SingletonHolder {
        public static final NetworkTokenClient INSTANCE = new NetworkTokenClient();
    }

}
