package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * A module service that {@code ModuleService} creates and starts with the application.
 */
public interface IModuleService {

    void init(Application application);
}
