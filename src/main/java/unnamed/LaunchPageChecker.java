package unnamed;

/**
 * 接入方的启动页检查（类经 {@code SceneAdParams#getLaunchPageChecker()} 传入）。
 */
public interface LaunchPageChecker<T> {
}
