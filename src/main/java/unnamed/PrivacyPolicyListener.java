package unnamed;

import android.app.Activity;

/**
 * 接入方的隐私政策监听（{@code SceneAdParams#getPrivacyPolicyListener()}）。
 */
public interface PrivacyPolicyListener {

    /** 用户在网页上撤回隐私协议授权。 */
    void onBackPrivacyAgreement(Activity activity);
}
