package com.xm.ark.adcore.ad.controller;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the server's protobuf answers into the beans the ad core works with: the global config
 * (GlobalConfigNetController) and an ad position's config (PositionConfigNetController).
 */
public final class ResponseConverter {

    private ResponseConverter() {
    }

    public static GlobalConfigBean convert(GlobalConfigBeanPb.Resp resp) {
        GlobalConfigBean bean = new GlobalConfigBean();
        bean.closePositionList = new ArrayList<>(resp.getClosePositionListList());
        bean.waitingTime = resp.getWaitingTime();
        bean.priceRatio = resp.getPriceRatio();
        bean.c2sBiddingEnabled = resp.getC2SBiddingEnabled();
        bean.openShareEnabled = resp.getOpenShareEnabled();
        bean.slotPositions = new HashMap<>(resp.getSlotPositionsMap());
        bean.wiPrice = resp.getWiPrice();
        bean.faPrice = resp.getFaPrice();
        bean.bidCacheStatus = resp.getBidCacheStatus();
        bean.mergeStatus = resp.getMergeStatus();
        return bean;
    }

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setVAdPosId(resp.getVAdPosId());
        bean.setVadPosName(resp.getVadPosName());
        bean.setCpAdPosId(resp.getCpAdPosId());
        bean.setAdPosName(resp.getAdPosName());
        bean.setAdPositionType(resp.getAdPositionType());
        bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        bean.setStgId(resp.getStgId());
        bean.setStgName(resp.getStgName());
        bean.setCrowdId(resp.getCrowdId());
        bean.setModuleId(resp.getModuleId());
        bean.setModuleName(resp.getModuleName());
        bean.setAutoStrategyType(resp.getAutoStrategyType());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setBidStrategyType(resp.getBidStrategyType());
        bean.setAdPoolId(resp.getAdPoolId());
        bean.setAdPoolName(resp.getAdPoolName());
        bean.setIntervalTime(resp.getIntervalTime());
        bean.setEnableCache(resp.getEnableCache());
        bean.setShowLimit(resp.getShowLimit());
        bean.setEcpmLimit(resp.getEcpmLimit());
        bean.setIp(resp.getIp());
        bean.setMuted(resp.getMuted());
        bean.setAdConfig(items(resp.getAdConfigList()));
        bean.setBidConfigs(items(resp.getBidConfigsList()));
        return bean;
    }

    private static ArrayList<PositionConfigBean.PositionConfigItem> items(List<AdConfigProto.AdConfigItem> list) {
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        for (AdConfigProto.AdConfigItem source : list) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdProductID(source.getAdProductID());
            item.setAdPositionID(source.getAdPositionID());
            item.setAdPlatform(source.getAdPlatform());
            item.setAdId(source.getAdId());
            item.setAdName(source.getAdName());
            item.setAdType(source.getAdType());
            item.setAdTypeName(source.getAdTypeName());
            item.setAdStyle(source.getAdStyle());
            item.setProperty(source.getProperty());
            item.setThirdEcpm(source.getThirdEcpm());
            item.setRevealEcpm(source.getRevealEcpm());
            item.setWeightL(source.getWeightL());
            item.setPriorityS(source.getPriorityS());
            item.setBestWaiting(source.getBestWaiting());
            item.setScreenAdCountDown(source.getScreenAdCountDown());
            item.setErrorClickRate(source.getErrorClickRate());
            item.setMaxShowCount(source.getMaxShowCount());
            item.setEcpmLimit(source.getEcpmLimit());
            item.setOpenShare(source.getOpenShare());
            item.setBiddingType(source.getBiddingType());
            item.setMuted(source.getMuted());
            items.add(item);
        }
        return items;
    }
}
