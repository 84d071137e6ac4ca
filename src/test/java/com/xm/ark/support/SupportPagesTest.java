package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support service's pages of this area open from the service (the winning dialog's second style, withdraw, sign-in). */
@RunWith(RobolectricTestRunner.class)
public class SupportPagesTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void servicePagesOpen() {
        ISupportService service = ModuleService.getService(ISupportService.class);

        service.LaunchGeneralDialog(RuntimeEnvironment.getApplication(), 2, "{}", new SceneAdPath());
        Intent dialog = next();
        assertEquals(GeneralWinningDialog2.class.getName(), dialog.getComponent().getClassName());
        // its data and its path travel under the same hidden extra name: the path stays, the dialog has no data and closes
        assertTrue(Robolectric.buildActivity(GeneralWinningDialog2.class, dialog).setup().get().isFinishing());

        service.launchWithdrawActivity(RuntimeEnvironment.getApplication());
        Intent withdraw = next();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WithdrawActivity.class, withdraw).setup().get().isFinishing());

        service.openSignFuliActivity(RuntimeEnvironment.getApplication(), null);
        Activity sign = Robolectric.buildActivity(SceneSdkSignFuliActivity.class, next()).setup().get();
        assertEquals(sign.getString(R.string.scenesdk_sign_fuli_title),
                ((TextView) sign.findViewById(R.id.actionbar_title)).getText().toString());
    }
}
