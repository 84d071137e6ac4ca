package com.xm.ark.debugtools;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects debug pages and shows them in the debug panel screen.
 */
public class DebugPanelManager {

    private static volatile DebugPanelManager instance;

    private Context appContext;
    private final List<DebugModel> models = new ArrayList<>();

    private DebugPanelManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DebugPanelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugPanelManager.class) {
                if (instance == null) {
                    instance = new DebugPanelManager(context);
                }
            }
        }
        instance.appContext = context.getApplicationContext();
        return instance;
    }

    public DebugPanelManager addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    List<DebugModel> getModels() {
        return models;
    }

    /** Opens the panel with the pages added so far; they are handed over once. */
    public void show() {
        Intent intent = new Intent(appContext, DebugPanelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
