package unnamed;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/** The home screen as the tab presenter drives it. */
public interface TabView {

    /** Shows the tabs; hasTabs tells whether the tab list came from the cache. */
    void showTabs(List<MainTabBean> tabs, boolean hasTabs);

    /** The float window offers this many reward times. */
    void setRewardTimes(int times);

    void setFloatEnabled(boolean enabled);

    /** Puts the page guide back to its start. */
    void resetGuide();
}
