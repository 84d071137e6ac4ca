/*
 * Declares the in-app purchase contract: listing commodities and order history, placing orders and
 * polling their status, an Alipay renewal path, and a user identity. Most operations return
 * nothing and answer through a success callback and an error callback, though getGlobalUser takes
 * only a success callback. The nested OrderConfig, OrderResult, GlobalUser and OrderStatus classes
 * are value holders that travel through those calls, each with equals and hashCode built over all
 * of its fields. PayMode and CommodityType group the constants that callers pass as the pay mode
 * and the product type.
 */
package com.xm.ark.base.services.function;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * 内购服务
 */

public interface FunctionInnerBuy {
    /**
     * 查询商品价格列表
     *
     * @param callBackListener 商品列表回调
     */
    @Keep
    void queryCommodityList(CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener);

    /**
     * 查询支持的商品列表
     *
     * @param productType      商品的类型
     * @param callBackListener 商品列表回调
     */
    @Keep
    void queryCommodityList(@CommodityType String productType, CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener);

    /**
     * 查询历史订单列表
     *
     * @param callBackListener 历史订单列表回调
     */
    void queryOrderHistoryList(CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener);

    /**
     * 生成订单并拉取支付
     *
     * @param activity         主页面
     * @param payMode          支付模式
     * @param orderProduct     订阅产品
     */
    @Keep
    void orderWithCommodity(Activity activity, int payMode, OrderConfig orderProduct, CallBackListener<OrderResult> orderResultCallBackListener, CallBackErrorListener errorListener);

    /**
     * Older overload that takes neither an Activity nor a pay mode; it is still part of the
     * interface, so every implementer has to provide it.
     */
    @Deprecated
    @Keep
    void orderWithCommodity(OrderConfig orderProduct, CallBackListener<OrderResult> orderResultCallBackListener, CallBackErrorListener errorListener);

    /**
     * 查询订单状态
     *
     * @param comOrderID         本地订单号
     * @param orderStatusCallContext 订单状态回执
     */
    @Keep
    void queryOrderStatus(String comOrderID, CallBackListener<OrderStatus> orderStatusCallContext, CallBackErrorListener errorListener);


    /**
     * 支付宝自动续费
     *
     * @param orderProduct 商品对象
     */
    @Keep
    void subscribeCommodityByAlipay(OrderConfig orderProduct, CallBackListener<OrderResult> orderResultCallBackListener, CallBackErrorListener errorListener);


    /**
     * 初始化用户ID
     *
     * @param userId 用户ID
     */
    @Keep
    void setUserId(String userId);

    /**
     * 得到用户ID
     *
     * @return 用户ID
     */
    String getUserId();

    /**
     * 初始化用户
     *
     * @param orderUserCallContext orderUserCallContext
     */
    @Keep
    void getGlobalUser(CallBackListener<GlobalUser> orderUserCallContext);

    /**
     * 绑定手机号到全局用户
     */
    @Keep
    void bindPhoneToGlobalUser(String phone, CallBackListener<String> userContentCallContext, CallBackErrorListener errorListener);

    @Keep
    class OrderConfig {
        @Keep
        private String commodityID;
        @Keep
        private int commodityNum;

        /**
         * equals calls this on the other object, so both sides must accept each other; a subclass
         * that overrides it can refuse equality with a plain OrderConfig.
         */
        protected boolean canEqual(Object o) {
            boolean result = o instanceof OrderConfig;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }

        /**
         * Two configs are equal when their counts match and their IDs are both null or equal by
         * String.equals; the cheaper int check runs first.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof OrderConfig)) {
                return false;
            }
            OrderConfig other = (OrderConfig) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getCommodityNum() != other.getCommodityNum()) {
                return false;
            }
            String commodityID = getCommodityID();
            String otherCommodityID = other.getCommodityID();
            if (commodityID == null ? otherCommodityID != null : !commodityID.equals(otherCommodityID)) {
                return false;
            }
            return true;
        }

        public String getCommodityID() {
            String commodityID = this.commodityID;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityID;
        }

        public int getCommodityNum() {
            int commodityNum = this.commodityNum;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityNum;
        }

        /**
         * Mixes the fields with multiplier 59 and uses 43 for a null ID, so it agrees with equals.
         * Example: commodityNum 2 with a null ID gives (2 + 59) * 59 + 43 = 3642.
         */
        @Override
        public int hashCode() {
            int result = getCommodityNum() + 59;
            String commodityID = getCommodityID();
            return result * 59 + (commodityID == null ? 43 : commodityID.hashCode());
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * The text between the field values comes from decoded strings; a null ID prints as "null"
         * through string concatenation.
         */
        @Override
        public String toString() {
            return StringDecoder.skip("")
                    + getCommodityID()
                    + StringDecoder.skip("")
                    + getCommodityNum()
                    + StringDecoder.skip("");
        }
    }

    /**
     * Carries the order ID handed back to the success callback of orderWithCommodity and
     * subscribeCommodityByAlipay.
     */
    @Keep
    class OrderResult {
        private String orderId;

        /**
         * Follows the same pattern as in OrderConfig: equals asks the other object, so both must
         * accept the comparison.
         */
        protected boolean canEqual(Object o) {
            boolean result = o instanceof OrderResult;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof OrderResult)) {
                return false;
            }
            OrderResult other = (OrderResult) o;
            if (!other.canEqual(this)) {
                return false;
            }
            String orderId = getOrderId();
            String otherOrderId = other.getOrderId();
            if (orderId == null ? otherOrderId != null : !orderId.equals(otherOrderId)) {
                return false;
            }
            return true;
        }

        public String getOrderId() {
            String orderId = this.orderId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return orderId;
        }

        /**
         * With only one field, the seed 59 is added directly: a null orderId hashes to 59 + 43 =
         * 102, which matches equals treating two nulls as equal.
         */
        @Override
        public int hashCode() {
            String orderId = getOrderId();
            return 59 + (orderId == null ? 43 : orderId.hashCode());
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public String toString() {
            return StringDecoder.skip("")
                    + getOrderId() + StringDecoder.skip("");
        }
    }

    /**
     * User record passed to getGlobalUser's callback; its userId is a long, while the interface's
     * setUserId and getUserId use a String.
     */
    @Keep
    class GlobalUser {
        @Keep
        private long userId;
        @Keep
        private String phone;

        protected boolean canEqual(Object o) {
            boolean result = o instanceof GlobalUser;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        /**
         * Equal when userId matches and the phones are both null or String-equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GlobalUser)) {
                return false;
            }
            GlobalUser other = (GlobalUser) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getUserId() != other.getUserId()) {
                return false;
            }
            String phone = getPhone();
            String otherPhone = other.getPhone();
            if (phone == null ? otherPhone != null : !phone.equals(otherPhone)) {
                return false;
            }
            return true;
        }

        public String getPhone() {
            String phone = this.phone;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return phone;
        }

        public long getUserId() {
            long userId = this.userId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return userId;
        }

        /**
         * Folds the long into an int by XORing its high and low 32 bits before mixing. Example:
         * userId 5 with a null phone gives ((5 ^ 0) + 59) * 59 + 43 = 3819.
         */
        @Override
        public int hashCode() {
            long userId = getUserId();
            String phone = getPhone();
            return ((int) (userId ^ userId >>> 32) + 59) * 59 + (phone == null ? 43 : phone.hashCode());
        }

        public void setPhone(String phone) {
            this.phone = phone;
            for (int i = 0; i < 10; i++) {}
        }

        public void setUserId(long userId) {
            this.userId = userId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Prints the user ID and phone between decoded separators; a null phone prints as "null".
         */
        @Override
        public String toString() {
            return StringDecoder.skip("")
                    + getUserId()
                    + StringDecoder.skip("")
                    + getPhone() + StringDecoder.skip("");
        }
    }

    /**
     * Result delivered by queryOrderStatus: a numeric status code and a description, both of which
     * count for equality.
     */
    @Keep
    class OrderStatus {
        @Keep
        private int status;
        @Keep
        private String desc;

        protected boolean canEqual(Object o) {
            boolean result = o instanceof OrderStatus;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        /**
         * Compares the status code before the description, so two results with the same code but
         * different descriptions are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof OrderStatus)) {
                return false;
            }
            OrderStatus other = (OrderStatus) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getStatus() != other.getStatus()) {
                return false;
            }
            String desc = getDesc();
            String otherDesc = other.getDesc();
            if (desc == null ? otherDesc != null : !desc.equals(otherDesc)) {
                return false;
            }
            return true;
        }

        public String getDesc() {
            String desc = this.desc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return desc;
        }

        public int getStatus() {
            int status = this.status;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return status;
        }

        /**
         * Example: status 1 with a null desc gives (1 + 59) * 59 + 43 = 3583; objects that are
         * equal under equals always share this value.
         */
        @Override
        public int hashCode() {
            int result = getStatus() + 59;
            String desc = getDesc();
            return result * 59 + (desc == null ? 43 : desc.hashCode());
        }

        public void setDesc(String desc) {
            this.desc = desc;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setStatus(int status) {
            this.status = status;
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public String toString() {
            return StringDecoder.skip("")
                    + getStatus()
                    + StringDecoder.skip("")
                    + getDesc() + StringDecoder.skip("");
        }
    }

    @Keep
    @IntDef({PayMode.BOTH, PayMode.WECHAT, PayMode.ALIPAY})
    @interface PayMode {
        int BOTH = 0;  //用户可选择微信或支付宝
        int WECHAT = 1;  //微信
        int ALIPAY = 2;  //支付宝
    }

    /**
     * Supplies the values for queryCommodityList's productType, which carries this annotation. The
     * values come from StringDecoder at run time, so they are not compile-time constants and
     * cannot serve as switch case labels.
     */
    @Keep
    @interface CommodityType {
        //消耗性商品
        String TYPE_COMSUMABLE = StringDecoder.skip("");

        //非消耗性商品
        String TYPE_NO_COMSUMABLE = StringDecoder.skip("");

        //自动续费商品
        String TYPE_AUTO_RENEWAL = StringDecoder.skip("");

        //非自动续费商品
        String TYPE_NO_AUTO_RENEWAL = StringDecoder.skip("");
    }
}
