package com.xm.ark.adcore.core;

import java.util.Map;

/**
 * 接入方自定义激励回调的额外参数：返回非空时代替 SDK 拼装的 extra 数据。
 */
public interface ExtraRewardParamCreator {
    String buildParams(Map<String, String> params);
}
