/*
 * Presenter that decides which main-screen tabs to show and which Fragment backs each one. Tab
 * lists come from TabRepository.queryTabs. On success they are saved as JSON in tabCache and
 * passed through dispatchTabsOnMain to view.showTabs. On failure the last cached JSON is parsed
 * through postParseCache and sent the same way. buildFragments sorts the beans, maps each to a
 * Fragment by type and by id or URL, and records mineIndex, which setCurrentTab later compares
 * against. A shared FloatWindowRule is queried on load and on each tab event to enable, disable or
 * label the view's float widget.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.WiFiWebFragment;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.main.model.MainCacheDataModel;
import com.calvevan.major.module.mine.MineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainTabPresenter implements BasePresenter {

    /**
     * Set only by parseCachedTabs to whether the cached list has any entries, and passed to
     * showTabs as its second argument; a successful network fetch leaves it unchanged.
     */
    public boolean hasTabs;
    public volatile boolean loaded;
    public boolean enabled = true;
    /**
     * Position in the sorted bean list of the personal-center tab; stays -1 until buildFragments
     * meets id 3 or 119.
     */
    public int mineIndex = -1;
    public int targetType = -1;
    /**
     * Tab position that setCurrentTab treats as the default tab; 0 is the first sorted tab.
     */
    public int defaultIndex = 0;

    @Nullable
    public Context context;
    public final MainCacheDataModel tabCache;
    @Nullable
    public TabView view;
    public boolean refreshing;

    /**
     * The given context must be non-null, because getApplicationContext is called on it directly.
     */
    public MainTabPresenter(Context context, TabView v) {
        this.context = context;
        this.tabCache = new MainCacheDataModel(context.getApplicationContext());
        this.view = v;
        this.refreshing = false;
    }

    /**
     * Static forwarder used so tabs can be dispatched through a presenter reference.
     */
    public static void requestDispatch(MainTabPresenter mainTabPresenter, List<MainTabBean> tabs) {
        mainTabPresenter.dispatchTabsOnMain(tabs);
    }

    public static void requestCacheParse(MainTabPresenter mainTabPresenter) {
        mainTabPresenter.postParseCache();
    }

    /**
     * Runs parseCachedTabs through TaskExecutor2.executeAsync instead of inside the caller.
     */
    public final void postParseCache() {
        // run on task executor
        TaskExecutor2.executeAsync(new Runnable() {
            @Override
            public void run() {
                parseCachedTabs();
            }
        });
    }

    /**
     * refreshing is checked here to skip scheduling, and again in deliverTabs because it may
     * change before the posted task runs.
     */
    public final void dispatchTabsOnMain(final List<MainTabBean> tabs) {
        if (refreshing) {
            return;
        }
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                deliverTabs(tabs);
            }
        });
    }

    /**
     * Uses hasTabs as it stands when the task runs, not as it was when the task was posted.
     */
    private void deliverTabs(List<MainTabBean> tabs) {
        if (refreshing) {
            return;
        }
        view.showTabs(tabs, hasTabs);
    }

    @Override
    public void refreshTabs(boolean fromSplash) {
        fetchTabs(fromSplash, true);
    }

    /**
     * show=false only refreshes the cache. fromSplash only matters on failure, where it also
     * triggers the toast from reportExposure.
     */
    public final void fetchTabs(final boolean fromSplash, final boolean show) {
        TabRepository.queryTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> tabs) {
                // A null result is neither serialised nor cached, yet it is still dispatched when
                // show is true.
                if (tabs != null) {
                    MainCacheDataModel cache = getTabCache(MainTabPresenter.this);
                    if (cache != null) {
                        cache.setCachedValue(JSON.toJSONString(tabs));
                    }
                }
                if (show) {
                    dispatchTabsOnMain(tabs);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Network failure falls back to whatever tab JSON was last stored.
                postParseCache();
                if (fromSplash) {
                    initPresenter(MainTabPresenter.this);
                }
            }
        });
    }

    /**
     * A null or empty cached string ends silently. Malformed JSON is caught and logged, leaving
     * hasTabs unchanged and dispatching nothing.
     */
    private void parseCachedTabs() {
        if (tabCache == null) {
            return;
        }
        String value = tabCache.getCachedValue();
        if (TextUtils.isEmpty(value)) {
            // 缓存为空
            return;
        }
        try {
            List<MainTabBean> tabBeans = JSON.parseArray(value, MainTabBean.class);
            // Set before dispatch so deliverTabs reads the fresh value; for example, a cached "[]"
            // parses to an empty list, which gives hasTabs=false and still dispatches.
            hasTabs = tabBeans != null && tabBeans.size() > 0;
            dispatchTabsOnMain(tabBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMineIndex() {
        return mineIndex;
    }

    @Override
    public void setCurrentTab(int index) {
        // These are static flags on TabViewHolder, so every holder sees the last call. For
        // example, with mineIndex 2 and defaultIndex 0, index 2 sets isTargetSelected true and
        // isDefaultSelected false.
        TabViewHolder.isTargetSelected = index == mineIndex;
        TabViewHolder.isDefaultSelected = index == defaultIndex;
    }

    @Nullable
    @Override
    public ArrayList<Fragment> buildFragments(@Nullable List<MainTabBean> mainTabBeans) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Null input yields null rather than an empty list.
        if (mainTabBeans == null) {
            return null;
        }
        // Sorts the caller's list in place, ascending by getIndex; the comparator never returns 0.
        // For example, indices 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(mainTabBeans, new Comparator<MainTabBean>() {
            @Override
            public int compare(MainTabBean o1, MainTabBean o2) {
                if (o1 == null || o2 == null) {
                    return -1;
                }
                return o1.getIndex() > o2.getIndex() ? 1 : -1;
            }
        });
        // i is the position in the sorted bean list, so a bean that yields no fragment shifts
        // later fragments without shifting i.
        for (int i = 0; i < mainTabBeans.size(); i++) {
            Fragment fragment = null;
            MainTabBean tabBean = mainTabBeans.get(i);
            int type = tabBean.getType();

            // Type 1 picks a built-in screen by id, type 2 picks one from the URL, and type 4 gets
            // an EmptyFragment. Any other type, or a type-1 id not listed, yields no fragment and
            // is dropped.
            if (type == 1) {
                int id = tabBean.getId();
                if (id == 3 || id == 119) {
                    // 个人中心
                    mineIndex = i;
                    fragment = new MineFrag();
                } else if (id == 228) {
                    fragment = AppInfo.getFragmentFactory().createFragmentA();
                } else if (id == 229 || id == 231) {
                    fragment = AppInfo.getFragmentFactory().createFragmentB();
                } else if (id == 232) {
                    fragment = AppInfo.getFragmentFactory().createFragmentC();
                }
            } else if (type == 2) {
                String h5Url = tabBean.getUrl();
                // For type 2 an empty URL falls back to NewFakeFragment; otherwise the substring
                // checks below run in order and the first match wins.
                if (TextUtils.isEmpty(h5Url)) {
                    NewFakeFragment fakeFragment = new NewFakeFragment();
                    fragment = fakeFragment;
                    fakeFragment.setUrl(tabBean.getUrl());
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    fragment = (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    fragment = (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    fragment = WebFragmentFactory.create(StringDecoder.decode(""));
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    fragment = WebFragmentFactory.create(StringDecoder.decode(""));
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    fragment = WebFragmentFactory.create(StringDecoder.decode(""));
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    fragment = WebFragmentFactory.create(StringDecoder.decode(""));
                } else if (h5Url.contains(StringDecoder.decode(""))) {
                    // The route's result is cast straight to WiFiWebFragment and then given the
                    // URL with channel parameters appended.
                    WiFiWebFragment fragmentWifi = (WiFiWebFragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                    String url = appendUrlParams(h5Url);
                    fragmentWifi.setUrl(url);
                    fragment = fragmentWifi;
                } else if (h5Url.startsWith(StringDecoder.decode(""))) {
                    try {
                        fragment = (Fragment) ARouter.getInstance().build(Uri.parse(h5Url)).navigation();
                    } catch (Exception e) {
                        fragment = null;
                    }
                } else {
                    NewFakeFragment fakeFragment = new NewFakeFragment();
                    fragment = fakeFragment;
                    fakeFragment.setUrl(tabBean.getUrl());
                }
            } else if (type == 4) {
                fragment = new EmptyFragment();
            }

            if (fragment != null) {
                // 钉上id
                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putInt(StringDecoder.decode(""), tabBean.getId());
                args.putString(StringDecoder.decode(""), tabBean.getUrl());
                args.putString(StringDecoder.decode(""), tabBean.getTitle());

                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }

        return fragments;
    }

    /**
     * The channel value is one of two decoded strings chosen by ConfigState.isEnabled. The joiner
     * placed before it is one of two decoded strings, chosen by whether the URL already contains a
     * decoded marker.
     */
    public final String appendUrlParams(String h5Url) {
        String appChannel = StringDecoder.decode("");
        if (!ConfigState.isEnabled()) {
            appChannel = StringDecoder.decode("");
        }
        if (h5Url.contains(StringDecoder.decode(""))) {
            h5Url = h5Url + StringDecoder.decode("") + appChannel;
        } else {
            h5Url = h5Url + StringDecoder.decode("") + appChannel;
        }
        return h5Url;
    }

    @Override
    public boolean handleStyleTab(@NonNull MainTabBean item, Context context) {
        // Only type-4 tabs are handled. They report their style through AppBootstrap.reportEvent
        // and return true unless that call throws.
        if (item != null && item.getType() == 4) {
            try {
                AppBootstrap.reportEvent(context, item.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public void loadTabs() {
        if (context == null) {
            return;
        }
        if (loaded) {
            return;
        }
        loaded = true;
        refreshTabs(false);
        startFloatWindow();
    }

    public static void initPresenter(MainTabPresenter mainTabPresenter) {
        mainTabPresenter.reportExposure();
    }

    public final void reportExposure() {
        ToastUtil.showToast(context, StringDecoder.decode(""));
    }

    public static MainCacheDataModel getTabCache(MainTabPresenter mainTabPresenter) {
        return mainTabPresenter.tabCache;
    }

    /**
     * When the rule allows the AB bean, the reward count from the bean is shown; otherwise the
     * float widget is disabled.
     */
    private void applyTimesRule(FloatWindowRule rule, FloatWindowABBean abBean) {
        if (rule.isAllowed(abBean)) {
            // 展示次数
            view.setRewardTimes(abBean.getTimes());
        } else {
            view.setFloatEnabled(false);
        }
    }

    /**
     * Callback for the rule query started in startFloatWindow; with no view or a blocked bean
     * nothing happens, otherwise applyTimesRule is posted to TaskExecutor2.
     */
    private void applyRule(FloatWindowRule rule, FloatWindowABBean input) {
        if (view == null) {
            return;
        }
        if (rule.isBlocked(input)) {
            return;
        }
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                applyTimesRule(rule, input);
            }
        });
    }

    /**
     * A disallowed bean leaves the widget as it is. Otherwise the widget is enabled for every tab
     * token except one decoded value.
     */
    private void applyFloatRule(FloatWindowRule rule, FloatWindowABBean input, String tabType) {
        if (!rule.isAllowed(input)) {
            return;
        }
        boolean enable = !tabType.equals(StringDecoder.decode(""));
        view.setFloatEnabled(enable);
    }

    /**
     * Callback for the rule query started in onNewTabEvent; blocked beans stop here before
     * anything is posted.
     */
    private void applyTextRule(FloatWindowRule rule, String token, FloatWindowABBean input) {
        if (rule.isBlocked(input)) {
            return;
        }
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                applyFloatRule(rule, input, token);
            }
        });
    }

    /**
     * 处理引导页操作
     *
     * @param context
     * @param type
     * @return true: 处理了; false:未处理
     */
    @Override
    public boolean handleGuideType(Context context, int type) {
        // Only type 6 counts as handled; any other type returns false.
        if (type == 6) {
            hideGuide(context);
            return true;
        }
        return false;
    }

    public final void hideGuide(@Nullable Context context) {

    }

    @Override
    public boolean isFloatType(int type) {
        // 231 is also one of the type-1 ids that buildFragments maps to createFragmentB.
        return type == 231;
    }

    @Override
    public boolean isRewardType(int type) {
        return type == 5 || type == 6;
    }

    @Override
    public boolean canSkipGuide() {
        return false;
    }

    /**
     * 引导页奖励接口
     */
    @Override
    public void checkGuideReward() {
        // The reward request is skipped on cold start, while the splash is shown, or once the
        // guide is finished.
        String val = StringDecoder.decode("") + AppState.isColdStart() + StringDecoder.decode("")
                + AppState.isSplashShown();
        if (AppState.isColdStart() || AppState.isSplashShown() || GuideRewardUtils.isFinishGuide
                ()) {
            return;
        }

        StringDecoder.decode("");
        //重置页面引导状态
        view.resetGuide();

        TabRepository.fetchGuideReward(new IResponse<GuideRewardInfo>() {
            @Override
            public void onSuccess(GuideRewardInfo input) {
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    /**
     * 弹出悬浮框
     */
    @Override
    public void startFloatWindow() {
        if (context == null) {
            return;
        }

        // The float window is not started during cold start or while the splash is shown.
        if (AppState.isColdStart() || AppState.isSplashShown()) {
            return;
        }
        FloatWindowRule rule = FloatWindowRule.getInstance();
        // The shared rule is initialised with the context before its query; the result goes to
        // applyRule.
        rule.init(context);
        rule.queryRule(input -> applyRule(rule, input));
    }

    /**
     * tab 发生变化时，判断悬浮框是否展示
     *
     * @param token
     */
    @Override
    public void onNewTabEvent(final String token) {
        if (view == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (AppState.isColdStart() || AppState.isSplashShown()) {
            return;
        }
        // Uses the same shared rule instance as startFloatWindow but does not call init on it.
        final FloatWindowRule rule = FloatWindowRule.getInstance();
        rule.queryRule(input -> applyTextRule(rule, token, input));
    }

}
