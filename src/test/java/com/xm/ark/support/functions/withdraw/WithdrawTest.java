package com.xm.ark.support.functions.withdraw;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19: withdraw requests through WithdrawProvider, the SDK's withdraw entry. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawRefusesWhileTheAppGaveNoWeChatIds() {
        // the app's start (CommonApp) gives the SDK no WeChat app id or secret
        assertThrows(NullPointerException.class, () -> WithdrawProvider.create().withdraw());
        assertThrows(NullPointerException.class, () -> WithdrawProvider.create().customizeWithdrawApply(1, 0.3, 0));
    }
}
