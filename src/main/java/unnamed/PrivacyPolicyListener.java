package unnamed;

/**
 * 接入方的隐私政策监听（{@code SceneAdParams#getPrivacyPolicyListener()}）。
 */
public interface PrivacyPolicyListener {
}
