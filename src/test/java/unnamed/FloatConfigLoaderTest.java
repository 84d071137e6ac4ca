package unnamed;

import static org.junit.Assert.assertEquals;


import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.base.services.ModuleServicesTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The float config loader after the app's start (the SDK's services handed on by CommonApp): its server
 * path is a hidden string, so the request fails and the caller hears it through its callback's error.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatConfigLoaderTest {

    @Test
    public void loadConfigAnswersThroughTheCallback() throws InterruptedException {
        List<String> answers = new ArrayList<>();
        FloatConfigLoader.getInstance().loadConfig(new LoadCallback<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig config) {
                answers.add("config");
            }

            @Override
            public void onError(String msg) {
                answers.add("error");
            }
        });
        ModuleServicesTest.await(() -> !answers.isEmpty());
        assertEquals(List.of("error"), answers);
    }
}
