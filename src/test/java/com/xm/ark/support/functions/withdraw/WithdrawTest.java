package com.xm.ark.support.functions.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.xm.ark.support.functions.withdraw.data.WithdrawError;
import com.xm.ark.base.services.ModuleServicesTest;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Withdraw requests through WithdrawProvider, the SDK's withdraw entry. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void taskWithdrawRequestEndsInTheFailListener() throws Exception {
        AtomicReference<WithdrawError> failed = new AtomicReference<>();
        AtomicReference<JSONObject> answered = new AtomicReference<>();
        WithdrawProvider.create().success(answered::set).fail(failed::set).withdrawTasks();
        // the server's host is a hidden name: the request fails and its error reaches the listener
        ModuleServicesTest.await(() -> failed.get() != null);
        assertEquals(11, failed.get().getCode());
        assertNull(answered.get());
    }
}
