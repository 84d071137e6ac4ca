package unnamed;

/**
 * Whether the commercial parts of the tool pages (ad containers, banners, widget prompts) are on:
 * the app's commercial switch, {@link AdSwitch}.
 */
public final class ConfigState {

    public static boolean isEnabled() {
        return AdSwitch.isEnabled();
    }
}
