package com.calvevan.major.module.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;
import com.calvevan.major.business.ad.BackAppSplashAd;
import com.calvevan.major.business.ad.CashRedPacketInsertAd;
import com.calvevan.major.business.ad.NewUserInsertAd;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdResult2;
import unnamed.MainTabPresenter;
import unnamed.SplashActivity;
import unnamed.TabView;

/**
 * The launcher screen. It runs the splash flow first (privacy consent, token, permission, ad); when the
 * flow enters home it shows the tabs that {@link MainTabPresenter} builds from the tab list, with the
 * reward float window, and asks the app's ads (new-user interstitial; back-to-app splash ad).
 */
public class MainActivity extends AppCompatActivity implements TabView {

    private final SplashActivity splash = new SplashActivity() {
        @Override
        public void onAgreementChanged(boolean isAgree) {
            MainActivity.this.enterHome();
        }

        @Override
        public boolean canContinue() {
            return !isFinishing();
        }

        @Override
        public void loadAd() {
            // preload the app's ad for the pages that show it
            CashRedPacketInsertAd.Companion.preload();
        }

        @Override
        public void handleAdResult(AdResult2 result) {
            // no consent: the app ends
            finish();
        }
    };

    private MainTabPresenter presenter;
    private LinearLayout tabBar;
    private TextView floatReward;
    private final List<Fragment> tabFragments = new ArrayList<>();
    private int currentTab = -1;
    private final BackAppSplashAd backAppSplashAd = new BackAppSplashAd();
    private final CashRedPacketInsertAd cashRedPacketInsertAd = new CashRedPacketInsertAd();
    private final NewUserInsertAd newUserInsertAd = new NewUserInsertAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        floatReward = findViewById(R.id.main_float_reward);
        presenter = new MainTabPresenter(this, this);
        cashRedPacketInsertAd.observeOwner(this);
        splash.init(this);
    }

    private void enterHome() {
        presenter.loadTabs();
        presenter.checkGuideReward();
        newUserInsertAd.loadAndShowAd(this, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back to the app: the splash ad over the screen
        if (isHomeEntered()) {
            backAppSplashAd.loadAndShowSplashAd(this, findViewById(android.R.id.content));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backAppSplashAd.destroy();
        cashRedPacketInsertAd.destroy();
        newUserInsertAd.dismissAd();
    }

    @Override
    public void showTabs(List<MainTabBean> tabs, boolean hasTabs) {
        List<Fragment> fragments = presenter.buildFragments(tabs);
        if (fragments == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment old : tabFragments) {
            transaction.remove(old);
        }
        tabFragments.clear();
        tabBar.removeAllViews();
        // a style tab (type 4) gets an EmptyFragment: pair them in order with the (now sorted) tab list
        List<MainTabBean> styleTabs = new ArrayList<>();
        for (MainTabBean tab : tabs) {
            if (tab.getType() == 4) {
                styleTabs.add(tab);
            }
        }
        int styleIndex = 0;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            MainTabBean styleTab = fragment instanceof EmptyFragment && styleIndex < styleTabs.size()
                    ? styleTabs.get(styleIndex++) : null;
            tabFragments.add(fragment);
            transaction.add(R.id.main_container, fragment).hide(fragment);
            tabBar.addView(tabItem(fragment, i, styleTab), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = -1;
        selectTab(Math.min(presenter.defaultIndex, tabFragments.size() - 1));
    }

    private View tabItem(Fragment fragment, int index, MainTabBean styleTab) {
        TextView item = new TextView(this);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(getResources().getColorStateList(R.color.app_tab_text, getTheme()));
        // the title as the presenter stored it in the page's arguments
        item.setText(fragment.getArguments() == null ? null : fragment.getArguments().getString(StringDecoder.decode("")));
        item.setOnClickListener(v -> {
            if (styleTab == null || !presenter.handleStyleTab(styleTab, this)) {
                selectTab(index);
            }
        });
        return item;
    }

    private void selectTab(int index) {
        if (index < 0 || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.size(); i++) {
            if (i == index) {
                transaction.show(tabFragments.get(i));
            } else {
                transaction.hide(tabFragments.get(i));
            }
            tabBar.getChildAt(i).setSelected(i == index);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        presenter.setCurrentTab(index);
    }

    @Override
    public void setRewardTimes(int times) {
        floatReward.setText(String.valueOf(times));
        floatReward.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFloatEnabled(boolean enabled) {
        floatReward.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetGuide() {
        // the guide starts again from the default tab
        currentTab = -1;
        selectTab(Math.min(presenter.defaultIndex, tabFragments.size() - 1));
    }

    /** Whether the splash flow has entered home (the tabs are loading or shown). */
    public boolean isHomeEntered() {
        return presenter.loaded;
    }
}
