package com.blizzard.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the tool pages' view models.
 */
public abstract class AbstractViewModel extends ViewModel {
}
