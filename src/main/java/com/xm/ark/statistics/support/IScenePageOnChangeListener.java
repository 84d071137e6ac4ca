package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class IScenePageOnChangeListener implements ViewPager.OnPageChangeListener {

    private SceneAdPath fallbackPath;
    private int currentPage;
    private Map<Integer, SceneAdPath> pathsByPage = new HashMap<>();

    public abstract SceneAdPath getScenePath();

    public abstract ScenePageRecorder getRecorder(int page);

    private boolean isSamePath(SceneAdPath oldPath, SceneAdPath newPath) {
        return oldPath != null && newPath != null
                && Objects.equals(newPath.getActivityEntrance(), oldPath.getActivityEntrance())
                && Objects.equals(newPath.getActivitySource(), oldPath.getActivitySource());
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        //DO NOTHING
    }

    /**
     * Passes the current scene path to the page's recorder, flagging whether it
     * differs from the path last seen on that page, then remembers it.
     *
     * @param page the index of selected page
     */
    @Override
    public void onPageSelected(int page) {
        ScenePageRecorder recorder = getRecorder(page);
        SceneAdPath currentPath = getScenePath();

        if (recorder != null) {
            SceneAdPath oldPath = pathsByPage.get(page);
            boolean changed = !isSamePath(currentPath, oldPath != null ? oldPath : fallbackPath);
            recorder.record(currentPath, changed);
        }

        pathsByPage.put(page, new SceneAdPath(currentPath));
        currentPage = page;
        onSceneChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        //DO NOTHING
    }

    public void onSceneChanged() {
        //DO NOTHING
    }

}
