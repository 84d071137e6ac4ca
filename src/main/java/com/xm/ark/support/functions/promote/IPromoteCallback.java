package com.xm.ark.support.functions.promote;

/**
 * Hears whether a promote link could be had, and the link.
 */
public interface IPromoteCallback {

    void getLinkResult(boolean success, String link);
}
