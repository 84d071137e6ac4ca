package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/** A page that records the scene path it is shown under, and whether it changed since last time. */
public interface ScenePageRecorder {
    void record(SceneAdPath path, boolean changed);
}
