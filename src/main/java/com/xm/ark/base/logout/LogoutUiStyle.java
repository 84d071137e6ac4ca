package com.xm.ark.base.logout;

/**
 * How the logout pages look: the default pages, or the pages that also say the user's data is cleared.
 */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
