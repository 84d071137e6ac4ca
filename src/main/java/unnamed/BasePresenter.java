package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/** The home screen's tab presenter. */
public interface BasePresenter {

    void loadTabs();

    void refreshTabs(boolean fromSplash);

    ArrayList<Fragment> buildFragments(List<MainTabBean> mainTabBeans);

    int getMineIndex();

    void setCurrentTab(int index);

    boolean handleStyleTab(MainTabBean item, Context context);

    boolean handleGuideType(Context context, int type);

    boolean isFloatType(int type);

    boolean isRewardType(int type);

    boolean canSkipGuide();

    void checkGuideReward();

    void startFloatWindow();

    void onNewTabEvent(String token);
}
