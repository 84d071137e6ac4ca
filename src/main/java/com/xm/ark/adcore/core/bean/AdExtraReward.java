package com.xm.ark.adcore.core.bean;

/**
 * 广告额外奖励，由广告源回调给 {@link com.xm.ark.adcore.core.IAdListener2#onAdExtraReward}。
 */
public class AdExtraReward {
}
