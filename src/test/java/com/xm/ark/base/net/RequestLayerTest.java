package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.ark.coin.controller.UserNetController;
import com.xm.ark.encode.EncodeUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NetResult;

/**
 * The request layer after the app's start: requests made by the code's controllers reach their
 * listeners, the secure request's body is encrypted; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    @Test
    public void answerWithAnotherStatusThanSuccessEndsAsServerError() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<JSONObject> data = new AtomicReference<>();
        StarbabaJsonObjectRequest request = new StarbabaJsonObjectRequest(Request.Method.POST, "", new JSONObject(), "{}",
                data::set, error::set);
        // the answer's status key is a hidden string (""), and so is its message key
        request.deliverResponse(new JSONObject().put("", 3));
        assertNull(data.get());
        assertTrue(error.get() instanceof StarbabaServerError);
        assertEquals(3, ((StarbabaServerError) error.get()).getErrorCode());
    }

    @Test
    public void netRequestToTheCodesUrlEndsInItsErrorListener() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        new UserNetController(RuntimeEnvironment.getApplication()).requestUserInfo(response -> { }, error::set);
        ModuleServicesTest.await(() -> error.get() != null);
    }

    @Test
    public void securityNetRequestSendsItsParamsEncryptedAndReachesItsListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SentRequests sent = new SentRequests(context);
        AtomicReference<VolleyError> error = new AtomicReference<>();
        JSONObject params = new JSONObject().put("coin", 5);
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "", "");
        SecurityNetRequest.requestBuilder(context).Url(url).Json(params)
                .Success(response -> { }).Fail(error::set).Method(Request.Method.POST).build().request();
        ModuleServicesTest.await(() -> error.get() != null);

        String body = new String(sent.awaitAnswers().get(0).getBody());
        assertNotEquals(NetSeverUtils.getParamJsonObject(params).toString(), body);
        assertEquals(NetSeverUtils.getParamJsonObject(params).toString(), EncodeUtils.decrypt(body));
    }

    @Test
    public void serverErrorThroughRequestUtilIsOneResultWithItsCode() throws Exception {
        // a queue that sends nothing: the test answers for the server
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        AtomicReference<Request<?>> sent = new AtomicReference<>();
        queue.addRequestEventListener((request, event) -> sent.compareAndSet(null, request));
        BaseNetController controller = new BaseNetController(RuntimeEnvironment.getApplication()) {
            @Override
            protected String getFunName() {
                return "";
            }

            @Override
            protected NetRequest.NetRequestBuilder requestBuilder() {
                return NetRequest.NetRequestBuilder.createBuilder(mContext, queue);
            }
        };
        List<NetResult<BaseModel>> results = new ArrayList<>();
        RequestUtil.request(controller, null, Request.Method.POST, "", BaseModel.class, null, results::add);
        ((StarbabaJsonObjectRequest) sent.get()).deliverResponse(new JSONObject().put("", 3));
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertEquals(3, results.get(0).getData().getCode());
    }
}
