package com.xm.ark.adcore.utils.common;

/**
 * Where the progress of the page's reading task is told: the page that shows the task listens.
 */
public final class TaskProgressManager {

    private static ProgressListener progressListener;

    private TaskProgressManager() {
    }

    public static void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public interface ProgressListener {
        void onProgress(int value);
    }
}
