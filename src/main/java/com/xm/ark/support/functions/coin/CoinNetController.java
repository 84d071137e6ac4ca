/*
 * Wraps the coin endpoints: each public method builds a JSON body from its arguments and fires a
 * POST request, handing the server reply or error to the caller's Volley listeners.
 * getUserCoinInfo and the add and subtract methods go through SecurityNetRequest, while the other
 * lookups use the base requestBuilder. The add and subtract calls round the coin amount to three
 * decimals, stamp a per-instance sequence value from nextSequence, AES-encrypt the whole body and
 * send it as a single field of an outer object. Exceptions during building are printed and
 * swallowed, so no listener fires in that case.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.encode.AESUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

import org.json.JSONObject;

public class CoinNetController extends BaseNetController {

    protected CoinNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    //    获取用户当前的金币数量
    /**
     * 获取用户当前的金币数量
     *
     *
     * @param userSource    用户来源
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void getUserCoinInfo(String userSource, Response.Listener<JSONObject> successListenerJSONObject, Response.ErrorListener errorListener) {
        // Unlike getUserCoinDetailInfo, which sends the same one-field body, this request goes
        // through SecurityNetRequest built on mContext.
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject json_object = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a null
            // userSource sends an empty body; the same holds for every string field in this class.
            json_object.put(StringDecoder.skip(""), userSource);
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json_object).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    获取用户的详细金币信息和流水信息
    /**
     * 获取用户的详细金币信息和流水信息
     *
     *
     * @param userSource    用户来源
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void getUserCoinDetailInfo(String userSource, Response.Listener<JSONObject> successListenerJSONObject, Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject json_object = new JSONObject();
            json_object.put(StringDecoder.skip(""), userSource);
            requestBuilder().Url(url).Json(json_object).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    生成金币
    /**
     * 生成金币
     *
     *
     * @param recordNo      记录号
     * @param coinNumber    金币数量
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void generateCoin(String recordNo, int coinNumber, Response.Listener<JSONObject> successListenerJSONObject, Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject json_object = new JSONObject();
            // The body holds the coin count followed by the record number.
            json_object.put(StringDecoder.skip(""), coinNumber);
            json_object.put(StringDecoder.skip(""), recordNo);
            requestBuilder().Url(url).Json(json_object).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    配置项金币数目和价值换算(根据KEY获取)
    /**
     * 配置项金币数目和价值换算(根据KEY获取)
     *
     *
     * @param key           配置项key
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void getCoinConfig(String key, Response.Listener<JSONObject> successListenerJSONObject, Response.ErrorListener errorListener) {
        // Sends the key as the only field; a null key leaves the body empty.
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject json_object = new JSONObject();
            json_object.put(StringDecoder.skip(""), key);
            requestBuilder().Url(url).Json(json_object).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty JSON object, since this list request takes no parameters.
     */
    public void getCoinConfigList(Response.Listener<JSONObject> successListenerJSONObject, Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject json_object = new JSONObject();
            requestBuilder().Url(url).Json(json_object).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    增加金币
    /**
     * 增加金币
     *
     *
     * @param serialNumber  流水号
     * @param source        金币来源
     * @param number        金币数目
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void addCoin(String serialNumber,
                        int source,
                        Double number,
                        Response.Listener<JSONObject> successListenerJSONObject,
                        Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        try {
            // jsonParam is the outer body actually sent; json_object holds the plain fields and
            // only leaves this method in encrypted form.
            JSONObject jsonParam = new JSONObject();
            JSONObject json_object = new JSONObject();
            json_object.put(StringDecoder.skip(""), source);
            // A null number leaves the amount key out rather than sending zero; otherwise the
            // value goes out as a three-decimal string, e.g. 0.0625 becomes "0.063".
            if (number != null) {
                json_object.put(StringDecoder.skip(""), roundHalfUpCoin((double) number).toString());
            }
            json_object.put(StringDecoder.skip(""), serialNumber);
            // Takes the next value from nextSequence, which advances the per-instance counter on
            // every call.
            json_object.put(StringDecoder.skip(""), nextSequence());// 时序
            String strUrl = StringDecoder.skip("");
            strUrl = StringDecoder.skip("") + json_object.toString();
            // The whole plain body is encrypted into one string, then placed under a single key of
            // jsonParam.
            String params = AESUtils.encrypt(json_object.toString());
            jsonParam.put(StringDecoder.skip(""), params);
            // Sent through SecurityNetRequest with the encrypted wrapper as the only body.
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(jsonParam).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    扣减金币
    /**
     * 扣减金币
     *
     *
     * @param serialNumber  流水号
     * @param source        金币来源
     * @param number        金币数目
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void subtractCoin(String serialNumber,
                             int source,
                             Double number,
                             Response.Listener<JSONObject> successListenerJSONObject,
                             Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject jsonParam = new JSONObject();
            JSONObject json_object = new JSONObject();
            // Builds the same fields in the same order as the short addCoin; only the endpoint
            // differs.
            json_object.put(StringDecoder.skip(""), source);
            if (number != null) {
                json_object.put(StringDecoder.skip(""), roundHalfUpCoin((double) number).toString());
            }
            json_object.put(StringDecoder.skip(""), serialNumber);
            json_object.put(StringDecoder.skip(""), nextSequence());// 时序
            String params = AESUtils.encrypt(json_object.toString());
            jsonParam.put(StringDecoder.skip(""), params);
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(jsonParam).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加金币
     *
     *
     * @param serialNumber 流水号
     * @param source       金币来源
     * @param number       金币数目
     * @param recordId     用户记录号
     * @param euroNumber   欧元数目
     * @param convertCode  渠道代码
     * @param convertName  渠道名称
     * @param toConvertId  外部账号
     * @param toConvertNo  外部账号昵称
     * @param successListenerJSONObject
     * @param errorListener
     */
    public void addCoin(String serialNumber,
                        int source,
                        Double number,
                        String recordId,
                        Double euroNumber,
                        String convertCode,
                        String convertName,
                        String toConvertId,
                        String toConvertNo,
                        Response.Listener<JSONObject> successListenerJSONObject,
                        Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject jsonParam = new JSONObject();
            JSONObject json_object = new JSONObject();
            json_object.put(StringDecoder.skip(""), source);
            if (number != null) {
                json_object.put(StringDecoder.skip(""), roundHalfUpCoin((double) number).toString());
            }
            json_object.put(StringDecoder.skip(""), recordId);
            // euroNumber is put as a raw, unrounded double, unlike number; a null leaves its key
            // out.
            if (euroNumber != null) {
                json_object.put(StringDecoder.skip(""), (double) euroNumber);
            }
            // The conversion fields are strings, so any null among them drops its key from the
            // body.
            json_object.put(StringDecoder.skip(""), toConvertId);
            json_object.put(StringDecoder.skip(""), convertCode);
            json_object.put(StringDecoder.skip(""), toConvertNo);
            json_object.put(StringDecoder.skip(""), convertName);
            json_object.put(StringDecoder.skip(""), serialNumber);
            // The sequence is drawn after all other fields, so an exception earlier in building,
            // such as a NaN amount, does not advance it.
            json_object.put(StringDecoder.skip(""), nextSequence());// 时序
            String strUrl = StringDecoder.skip("");
            strUrl = StringDecoder.skip("") + json_object.toString();
            String params = AESUtils.encrypt(json_object.toString());
            jsonParam.put(StringDecoder.skip(""), params);
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(jsonParam).Success(successListenerJSONObject).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-instance counter read and advanced only by nextSequence; each CoinNetController keeps
     * its own.
     */
    private long sequence;

    {
        // Seeded from wall-clock milliseconds plus the hash of a random UUID, which may be
        // negative.
        sequence = System.currentTimeMillis() + UUID.randomUUID().hashCode();
    }

    private long nextSequence() {
        // Adds the current System.nanoTime() reading rather than one, so the value moves by a
        // large, time-dependent step; long addition wraps silently on overflow.
        sequence += System.nanoTime();
        return sequence;
    }

    /**
     * 保留三位小数
     */
    public BigDecimal roundHalfUpCoin(double value) {
        // new BigDecimal(double) keeps the exact binary value, so rounding follows it: 0.0625 is
        // exact and becomes 0.063, while a decimal that a double stores slightly below a half may
        // round down. NaN or an infinite value throws NumberFormatException, which the calling
        // method catches, so no request is sent.
        BigDecimal decimal = new BigDecimal(value).setScale(3, RoundingMode.HALF_UP);
        return decimal;
    }
}
