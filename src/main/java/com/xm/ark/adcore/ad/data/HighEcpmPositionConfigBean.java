/*
 * Holds fastjson-bound ECPM pool settings in four lists. The base and error-base lists reuse
 * BottomAdPoolConfig's item classes, while poolConfigs and errorPoolConfigs use this file's items,
 * which carry a bid value.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * @desc: 客户端接受服务器自渲染ecpm配置（以成功和失效区分）
 */
public class HighEcpmPositionConfigBean {

    /**
     * ecpm 底价价格配置
     */
    @JSONField(name = "basePoolConfigs")
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> basePoolConfigs;
    /**
     * Here the unqualified SuccessPositionConfigItem is this class's nested type, which hides
     * BottomAdPoolConfig's class of the same name; that is why the base lists use qualified names.
     */
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successPoolConfigs;

    /**
     * 错误保底配置
     */
    @JSONField(name = "errorBasePoolConfigs")
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBasePoolConfigs;
    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPoolConfigs;


    /**
     * 单个保底配置
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * 出价金额
         */
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;

        /**
         * 错误信息描述
         */
        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * Returns true only for this file's SuccessPositionConfigItem, because
         * BottomAdPoolConfig's success items are a separate class.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
