package unnamed;

/** Which tab is selected: the target (mine) tab, the default tab; and whether the tab bar shows. */
public final class TabViewHolder {

    public static volatile boolean isTargetSelected;
    public static volatile boolean isDefaultSelected;
    public static volatile boolean visible = true;

    private TabViewHolder() {
    }

    /** Forgets which tab was selected. */
    public static void reset() {
        isTargetSelected = false;
        isDefaultSelected = false;
    }
}
