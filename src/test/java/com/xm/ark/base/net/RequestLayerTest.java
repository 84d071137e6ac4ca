package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.encode.AESUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J15, the request layer's own rules: encryption of the values it sends and the server-status
 * branch of its JSON answers.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    @Test
    public void aesRoundTripAsThePheadEncryptsDeviceIds() throws Exception {
        String androidId = "9774d56d682e549c";
        String encrypted = AESUtils.encrypt(androidId);
        assertNotEquals(androidId, encrypted);
        assertEquals(androidId, AESUtils.decrypt(encrypted));
    }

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
}
