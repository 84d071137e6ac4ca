package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

/**
 * One line of a debug panel page: it makes its own view, and can be told to show its value again.
 */
public abstract class DebugModelItem {

    private IUpdateListener updateListener;

    public abstract View createView(Context context);

    public IUpdateListener getUpdateListener() {
        return updateListener != null ? updateListener : () -> { };
    }

    protected void setUpdateListener(IUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /** Shows the item's value again. */
    public interface IUpdateListener {
        void update();
    }
}
