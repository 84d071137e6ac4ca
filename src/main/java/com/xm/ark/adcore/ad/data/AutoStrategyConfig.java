/*
 * Holds an ad strategy setting as a tree of Lombok data classes: two lists of strategy tables,
 * each table holding items, and each item holding ECPM intervals. Lombok's @Data supplies getters,
 * setters, equals and hashCode. Each class writes its own toString, which Lombok then does not
 * generate. Printing the root therefore walks down every nested list through ArrayList.toString.
 */
package com.xm.ark.adcore.ad.data;

import com.calvevan.app.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 自动策略配置
 */
@Data
public class AutoStrategyConfig {


    /**
     * Both strategy lists use the same table type, and a null list prints as the text null in
     * toString rather than throwing.
     */
    private ArrayList<AutoStrategyConfigTables> autoStrategies;

    private ArrayList<AutoStrategyConfigTables> autoV2Strategies;

    public static final int AUTO_CONFIG = 5; // 自动调节（5）
    public static final int MANUAL_CONFIG = 2; // 手动调节（2）

    @Override
    public String toString() {
        // Joins StringDecoder.decode results with the two list getters, and the lists print their
        // elements through AutoStrategyConfigTables.toString.
        return StringDecoder.decode("")
                + getAutoStrategies()
                + StringDecoder.decode("")
                + getAutoV2Strategies()
                + StringDecoder.decode("");
    }


    @Data
    public static final class AutoStrategyConfigTables {
        /**
         * These are the items of one table; the int field adPositionType defaults to 0 when the
         * setting leaves it unset.
         */
        private ArrayList<AutoStrategyConfigItem> adAutoStrategyTables;
        private String autoStrategyId;
        private int adPositionType;
        private String url;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getAdAutoStrategyTables()
                    + StringDecoder.decode("")
                    + getAutoStrategyId()
                    + StringDecoder.decode("")
                    + getAdPositionType()
                    + StringDecoder.decode("")
                    + getUrl()
                    + StringDecoder.decode("");
        }
    }


    @Data
    public static final class AutoStrategyConfigItem {
        private int abscissa;
        private int bidPriceHigh;
        private int bidPriceLow;
        /**
         * These nested intervals print through EcpmInterval.toString, while adPlatforms prints as
         * a plain list of strings.
         */
        private ArrayList<EcpmInterval> autoStrategyDetails;
        private List<String> adPlatforms;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getAbscissa()
                    + StringDecoder.decode("")
                    + getBidPriceHigh()
                    + StringDecoder.decode("")
                    + getBidPriceLow()
                    + StringDecoder.decode("")
                    + getAutoStrategyDetails()
                    + StringDecoder.decode("")
                    + getAdPlatforms()
                    + StringDecoder.decode("");
        }
    }

    @Data
    public static class EcpmInterval {
        private int ecpmGapHigh;
        private int ecpmGapLow;
        /**
         * probability is the only double here, so toString prints it in Java's decimal form, such
         * as 0.5, while the other fields print as integers.
         */
        private double probability;
        private int ordinate;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getEcpmGapHigh()
                    + StringDecoder.decode("")
                    + getEcpmGapLow()
                    + StringDecoder.decode("")
                    + getProbability()
                    + StringDecoder.decode("")
                    + getOrdinate()
                    + StringDecoder.decode("");
        }
    }


}
