package unnamed;

/**
 * 接入方的自定义归因控制（{@code SceneAdParams#getCustomAttributionController()}）。
 */
public interface CustomAttributionController {
}
