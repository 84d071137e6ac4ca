package unnamed;

/**
 * 数盟 SDK 初始化结果（{@code SceneAdParams#getShumengInitListener()}）。
 */
public interface ShuMengInitListener {
    void onInitResult(boolean success, String cdid);
}
