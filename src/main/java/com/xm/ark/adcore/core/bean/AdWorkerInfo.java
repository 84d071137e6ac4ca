package com.xm.ark.adcore.core.bean;

/**
 * 广告位对象的附加信息。
 */
public class AdWorkerInfo {
}
