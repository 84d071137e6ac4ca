/*
 * Fills the activity's autowired fields from its launch intent: inject looks up the serialization
 * service through the router, casts the target and overwrites countdownTime with a long intent
 * extra.
 */
package com.calvevan.major.module.dialog.countdown;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.app.StringDecoder;

public class ShowCountdownDialogActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShowCountdownDialogActivity substitute = (ShowCountdownDialogActivity) target;

        // Passing the field itself as the default keeps its current value, zero on a fresh
        // activity, when the extra is absent.
        substitute.countdownTime = substitute.getIntent().getLongExtra(StringDecoder.skip(""), substitute.countdownTime);
    }
}
