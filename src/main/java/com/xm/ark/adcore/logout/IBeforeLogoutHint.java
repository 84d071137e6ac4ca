package com.xm.ark.adcore.logout;

/**
 * 注销账号前由接入方执行的动作（类名经 {@code SceneAdParams#getBeforeLogoutHint()} 传入）。
 */
public interface IBeforeLogoutHint {
    void run();
}
