/*
 * Opens a fixed route through ARouter, passing a token, a user id and a login flag as extras.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteNavigator {
    public static void navigate(String token, boolean isLogin, String uid) {
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""),
                        token)
                .withString(StringDecoder.decode(""),
                        uid)
                .withBoolean(StringDecoder.decode(""), isLogin)
                .navigation();
    }

    public static void navigateDefault() {
        // Navigates with an empty token and the login flag set to true.
        navigate("", true, StringDecoder.decode(""));

    }
}
