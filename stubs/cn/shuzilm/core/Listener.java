package cn.shuzilm.core;

/**
 * Stands in for the Shumeng (shuzilm) SDK's id-query callback {@code cn.shuzilm.core.Listener}, which is not served.
 */
public interface Listener {
    void handler(String id);
}
