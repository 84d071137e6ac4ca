/*
 * Receives the WeChat SDK callbacks for this app and completes a WeChat login, then reports the
 * result to the IWeChatService module. onCreate and onNewIntent hand each intent to IWXAPI, which
 * calls onReq or onResp. For a successful auth response, onResp starts an HttpsThread whose reply
 * goes to MyHandler as message 1; that handler then chains a second request as message 4 and
 * finally calls notifyResult. The static tempFrom, the field pendingFrom and the handler's
 * fromType carry the caller's "from" value from before the request into the final notification.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String logTag =StringDecoder.skip("");

    /**
     * Created in onCreate on the main thread, so its messages, including the ones HttpsThread
     * posts, run on the main looper.
     */
    private MyHandler handler;

    private IWXAPI wxApi;
    /**
     * Copied from tempFrom for an auth response and reset to 0 for any other response; notifyFrom
     * reads it.
     */
    private int pendingFrom;


    /**
     * Read and cleared once per auth response, so a later response does not reuse the same value.
     */
    public static int tempFrom = 0;

    /**
     * Holds the activity only weakly, so the activity can finish and be collected while requests
     * are still running; it uses the activity only to log a bundle.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityRef;
        /**
         * Built when message 1 arrives and completed by message 4, so message 4 relies on message
         * 1 having run first on this handler.
         */
        private WxLoginResult loginResult;
        /**
         * Set only by message 11, which notifyFrom posts; messages 1 and 4 pass it through
         * WeChatService.toFrom when they notify.
         */
        private int fromType;

        public MyHandler(WXEntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int reqType = msg.what;
            String logStr = StringDecoder.skip("")+reqType;
            Bundle data = msg.getData();
            if (reqType == 1) {        // access token response
                StringDecoder.skip("");

                if (activityRef.get() != null) {
                    activityRef.get().logBundle(data);
                }
                JSONObject infoJson;
                try {
                    // A failed request arrives as an empty message, so the lookup falls back to
                    // "", the JSONObject constructor throws, and the catch reports ERR_COMM.
                    infoJson = new JSONObject(data.getString(StringDecoder.skip(""), ""));

                    int errCode;
                    String errMsg;
                    String openId;
                    String accessToken;
                    String refreshToken;
                    String scope;
                    String unionId;
                    int expireIn;

                    String jsonLog = StringDecoder.skip("") + infoJson;
                    // A missing error field defaults to 0, which is treated as success below.
                    errCode = infoJson.optInt(StringDecoder.skip(""), 0);
                    errMsg = infoJson.optString(StringDecoder.skip(""));
                    openId = infoJson.optString(StringDecoder.skip(""));
                    accessToken = infoJson.optString(StringDecoder.skip(""));
                    refreshToken = infoJson.optString(StringDecoder.skip(""));
                    scope = infoJson.optString(StringDecoder.skip(""));
                    unionId = infoJson.optString(StringDecoder.skip(""));
                    // Used when the reply has no expiry field.
                    expireIn = infoJson.optInt(StringDecoder.skip(""), 7200);

                    String tokenLog =
                            StringDecoder.skip("") + openId + StringDecoder.skip("") + accessToken + StringDecoder.skip("") + refreshToken + StringDecoder.skip("") + scope;
                    loginResult = new WxLoginResult();
                    loginResult.setResultCode(errCode);
                    loginResult.setErrMsg(errMsg);
                    loginResult.setOpenId(openId);
                    loginResult.setAccessToken(accessToken);
                    loginResult.setRefreshToken(refreshToken);
                    loginResult.setScope(scope);
                    loginResult.setExpireIn(expireIn);
                    loginResult.setUnionId(unionId);

                    if (errCode == 0) {
                        String accessUrl = StringDecoder.skip("");
                        // Passes this handler as the target, so the second reply returns here as
                        // message 4 and the same loginResult is reused.
                        sendWxAPI(this, String.format(accessUrl, accessToken, openId), 4);
                    } else {
                        ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(fromType), loginResult);
                    }
                } catch (JSONException e) {
                    // failed request or malformed response: the login fails
                    loginResult = new WxLoginResult();
                    loginResult.setResultCode(BaseResp.ErrCode.ERR_COMM);
                    ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(fromType), loginResult);
                }


            } else if (reqType == 4) {   //获取用户信息回调
                try {
                    // For an empty message this is null, so user info is skipped and the finally
                    // block still reports the result.
                    String json = data.getString(StringDecoder.skip(""));
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        String iconUrl = jsonObject.getString(StringDecoder.skip(""));
                        // The nickname is encoded with the charset that detectCharset finds for
                        // the same field, then decoded with a fixed charset.
                        String name = new String(
                                jsonObject.getString(StringDecoder.skip("")).getBytes(
                                        detectCharset(jsonObject.getString(StringDecoder.skip("")))),
                                StringDecoder.skip(""));
                        int sex = jsonObject.optInt(StringDecoder.skip(""));
                        String province = jsonObject.getString(StringDecoder.skip(""));
                        String city = StringDecoder.skip("")+jsonObject.getString(StringDecoder.skip(""));
                        String country = jsonObject.getString(StringDecoder.skip(""));
                        String language = jsonObject.getString(StringDecoder.skip(""));
                        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
                        userInfo.setCity(city);
                        userInfo.setCountry(country);
                        userInfo.setNickName(name);
                        userInfo.setProvince(province);
                        userInfo.setSex(sex);
                        userInfo.setIconUrl(iconUrl);
                        userInfo.setLanguage(language);

                        loginResult.setUserInfo(userInfo);
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    // the result is still reported below, without user info
                } finally {
                    // The notification runs whether parsing succeeded or failed, so a message 4
                    // always ends the login with one notifyResult call.
                    int mappedFrom = WeChatService.toFrom(fromType);
                    ModuleService.getService(IWeChatService.class).notifyResult(mappedFrom, loginResult);
                }


            } else if (reqType == 11) {
                try {
                    // A missing key or a wrong type leaves fromType unchanged.
                    fromType = data.getInt(StringDecoder.skip(""));
                } catch (Exception e) {
                    // keep the previous value
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any intent is handled, because both onCreate and onNewIntent use wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, AdCoreConfig.getInstance().getWxAppId(), false);
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            // An exception from the SDK is only printed, and the activity stays open without a
            // callback.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // Replaces the stored intent so that a later getIntent returns this one rather than the
        // one that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Any other request type is ignored, and the activity still finishes below.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                relaunchApp();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                showMessage((ShowMessageFromWX.Req) req);
                break;
        }
        finish();
    }

    private void relaunchApp() {
        AppUtils.launchApp(getApplicationContext(),
                getPackageName());
        finish();
    }

    private void showMessage(ShowMessageFromWX.Req req) {
        WXMediaMessage msg = req.message;
        // The cast assumes the media object is a WXAppExtendObject; any other type throws
        // ClassCastException.
        WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;

        StringBuffer msgSb = new StringBuffer();
        msgSb.append(StringDecoder.skip(""));
        msgSb.append(msg.description);
        msgSb.append("\n");
        msgSb.append(StringDecoder.skip(""));
        msgSb.append(obj.extInfo);
        msgSb.append("\n");
        msgSb.append(StringDecoder.skip(""));
        msgSb.append(obj.filePath);
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        // Turns the SDK error code into the text that becomes errMsg for a failed auth; -5 gets
        // its own entry, and every other unlisted code uses the default.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = StringDecoder.skip("");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = StringDecoder.skip("");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = StringDecoder.skip("");
                break;
            case ((-5)):
                result = StringDecoder.skip("");
                break;
            default:
                result = StringDecoder.skip("");
                break;
        }

        String respLog = result + StringDecoder.skip("")
                + resp.errCode;

        String errCode;
        //授权成功时获取openid和token
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            String code = sendAuthResp.code;
            // A zero tempFrom keeps the previous pendingFrom, so a "from" value left by an earlier
            // request survives.
            if (tempFrom != 0) {
                pendingFrom = tempFrom;
            }

            tempFrom = 0;
            // Both a non-empty code and errCode 0 are needed; for example, a user cancel has a
            // non-zero errCode and goes to the else branch.
            if (!TextUtils.isEmpty(code) && resp.errCode == 0) {
                errCode = StringDecoder.skip("") + code;
                String accessUrl = StringDecoder.skip("");

                // The app id, secret and code fill the URL template in that order; the reply is
                // handled off this method as message 1 after the activity has finished.
                sendWxAPI(handler,
                        String.format(accessUrl, AdCoreConfig.getInstance().getWxAppId(), AdCoreConfig.getInstance().getWxSecret(), code), 1);
            } else {
                errCode = StringDecoder.skip("");
                WxLoginResult loginResult = new WxLoginResult();
                loginResult.setResultCode(resp.errCode);
                loginResult.setErrMsg(result);
                // A failed auth is reported at once, and notifyFrom also queues the mapped value
                // for the handler.
                int mappedFrom = notifyFrom();
                ModuleService.getService(IWeChatService.class).notifyResult(mappedFrom, loginResult);
            }
        } else {
            // A non-auth response clears pendingFrom, so notifyFrom below maps 0.
            pendingFrom = 0;
        }


        // Runs for every response type, so notifyOnResp fires for auth and non-auth responses
        // alike; for a successful auth, message 11 is queued just after the request thread starts.
        int mappedFrom = notifyFrom();
        ModuleService.getService(IWeChatService.class).notifyOnResp(mappedFrom, resp);
        finish();

    }

    /**
     * Maps pendingFrom with WeChatService.toFrom, posts the mapped value to the handler as message
     * 11 so later replies use it, and returns the same value to the caller.
     */
    private int notifyFrom() {
        int mappedFrom = WeChatService.toFrom(pendingFrom);

        Message msg = Message.obtain();
        msg.what = 11;
        Bundle data = new Bundle();

        data.putInt(StringDecoder.skip(""), mappedFrom);
        msg.setData(data);
        handler.sendMessage(msg);

        return mappedFrom;
    }


    /**
     * Starts a new thread for each call; the reply reaches the handler with the given what, so the
     * what chooses the branch in handleMessage.
     */
    public static void sendWxAPI(Handler handler, String url, int what) {
        HttpsThread thread = new HttpsThread(handler, url, what);
        thread.start();
    }

    /**
     * Performs one request per thread and always replies through the given handler, so reply
     * handling runs on that handler's thread.
     */
    static class HttpsThread extends Thread {
        private Handler handler = null;
        private String url = null;
        private int what;

        public HttpsThread(Handler handler, String url, int what) {
            this.handler = handler;
            this.url = url;
            this.what = what;
        }

        @Override
        public void run() {
            HttpsURLConnection httpsURLconn = null;
            // What 5 downloads raw bytes, and a failure sends nothing; a status of 300 or higher
            // still sends a message whose byte array is null.
            if (what == 5) {
                byte[] data = null;
                try {
                    data = fetchBytes(url);
                    Message msg = Message.obtain();
                    msg.what = what;
                    Bundle _data = new Bundle();
                    _data.putByteArray(StringDecoder.skip(""), data);
                    msg.setData(_data);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // request failed: no message is sent
                }
            } else {
                try {
                    // The cast requires an HTTPS URL; for any other scheme it throws, and the
                    // catch sends an empty message.
                    httpsURLconn = (HttpsURLConnection) new URL(url).openConnection();
                    httpsURLconn.setAllowUserInteraction(false);
                    httpsURLconn.setInstanceFollowRedirects(true);
                    httpsURLconn.setRequestMethod(StringDecoder.skip(""));

                    httpsURLconn.connect();
                    if (httpsURLconn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        StringBuilder sb = new StringBuilder();
                        InputStream is = httpsURLconn.getInputStream();
                        // Lines are read with their original endings dropped, and a newline is
                        // appended after each one, so the body always ends with a newline.
                        BufferedReader brd = new BufferedReader(new InputStreamReader(is, StringDecoder.skip("")), 8);
                        String line;
                        while ((line = brd.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                        is.close();

                        String respStr = sb.toString();

                        Message msg = Message.obtain();
                        msg.what = what;
                        Bundle _data = new Bundle();
                        _data.putString(StringDecoder.skip(""), respStr);
                        msg.setData(_data);
                        handler.sendMessage(msg);

                    } else {
                        // A status other than 200 sends a message without data, which
                        // handleMessage treats as a failed request.
                        handler.sendEmptyMessage(what);
                    }
                } catch (Exception e) {
                    // request failed: a message without data is sent
                    handler.sendEmptyMessage(what);
                }
            }
        }
    }


    /**
     * Returns the first candidate charset that encodes and decodes the text back to an equal
     * string, skipping any charset that throws; it returns an empty name when none matches.
     */
    private static String detectCharset(String text) {
        String[] charsets = {StringDecoder.skip(""), StringDecoder.skip(""), StringDecoder.skip(""), StringDecoder.skip(""),
                StringDecoder.skip(""), StringDecoder.skip(""), StringDecoder.skip(""), StringDecoder.skip("")};
        for (String charset : charsets) {
            try {
                if (text.equals(new String(text.getBytes(charset), charset))) {
                    return charset;
                }
            } catch (Exception e) {
                // try the next charset
            }
        }

        return "";
    }

    private static byte[] fetchBytes(String url) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        if (con == null) {
            StringDecoder.skip("");
        }
        // Any status of 300 or higher gives a null result instead of an exception.
        if (con.getResponseCode() >= 300) {
            con.disconnect();
            return null;
        }
        byte[] bytes = readStream(con.getInputStream());
        con.disconnect();
        return bytes;
    }


    /**
     * Reads up to 1024 bytes at a time until end of stream, then closes both the output buffer and
     * the input stream it was given.
     */
    private static byte[] readStream(InputStream inStream) throws IOException {
        int bufSize = 1024;
        byte[] buffer = new byte[bufSize];
        int length;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((length = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, length);
        }
        byte[] ret_read = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return ret_read;
    }

    /**
     * Builds a key and value string for each entry, using Bundle.get, so values of any type are
     * turned into text.
     */
    private void logBundle(Bundle bundle) {
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            StringDecoder.skip("");
            String entry = StringDecoder.skip("") + key + StringDecoder.skip("") + bundle.get(key);
        }
    }
}
