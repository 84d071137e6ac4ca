package com.xm.ark.base.web;

/**
 * Hands a JS call's result back to the page: done, done with a value, or a progress value.
 */
public interface CompletionHandlerWrapper {

    void complete();

    void complete(String retValue);

    void setProgressData(String progressData);
}
