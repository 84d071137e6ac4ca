package unnamed;

/** Which tab is selected: the target (mine) tab, the default tab. */
public final class TabViewHolder {

    public static volatile boolean isTargetSelected;
    public static volatile boolean isDefaultSelected;

    private TabViewHolder() {
    }
}
