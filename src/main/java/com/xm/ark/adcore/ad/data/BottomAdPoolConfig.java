/*
 * Carries fastjson-bound ECPM fallback pool settings as one success list and one error list. Their
 * item classes differ only by type. The JSONField names map JSON keys onto the public fields, and
 * isSuccess reads the type back, so an item's status comes from the list it was parsed into.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * @desc: 客户端接受服务器底部自渲染ecpm配置
 */
public class BottomAdPoolConfig {

    /**
     * ecpm 保底配置
     */
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successPoolConfigs;
    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * 单个保底配置
     */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        /**
         * 最小缓存底部广告个数配置
         */
        @JSONField(name = "baseAdCount")
        public int minCacheAdCount;
        /**
         * 错误信息描述
         */
        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * Tests the runtime class: true for SuccessPositionConfigItem, and false for
         * ErrorPositionConfigItem or a bare BottomAdPoolConfigItem.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> successPoolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.successPoolConfigs = successPoolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public BottomAdPoolConfig() {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
