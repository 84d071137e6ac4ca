/*
 * Serializable set of nine visibility flags for the settings rows, each defaulting to true so a
 * new bean shows everything. SettingActivity receives it as an intent extra and reads every flag
 * through the is-getters to decide which rows to show. equals and hashCode also go through those
 * getters and cover all nine flags in the same order, so equal beans hash alike. canEqual is the
 * hook that keeps equality symmetric when subclasses are involved, and toString lists the flags in
 * that same order.
 */
package com.xm.ark.support.functions.setting;

import android.os.Build;

import com.calvevan.app.StringDecoder;

import java.io.Serializable;

public class SettingBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized beans readable across builds as long as the fields
     * stay compatible; changing it makes Java serialization reject older serialized forms.
     */
    private static final long serialVersionUID = 4914992543847823467L;
    /**
     * All flags start true, so a caller only needs to call setters for the rows it wants hidden.
     */
    private boolean showPrivacy = true;
    private boolean showUserTerm = true;
    private boolean showSDKList = true;
    private boolean showPermission = true;
    private boolean showRollback = true;
    private boolean showFeedback = true;
    private boolean showLogoutAccount = true;
    private boolean showPushMessage = true;

    /**
     * Unlike the other flags, this one is read through isUserDataList rather than an isShow
     * getter.
     */
    private boolean userDataList = true;

    /**
     * equals calls other.canEqual(this), so a subclass that overrides this to require its own type
     * makes a plain bean and that subclass unequal in both directions.
     */
    protected boolean canEqual(Object other) {
        boolean result = other instanceof SettingBean;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance is equal without comparing flags.
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof here, so equals(null) returns false.
        if (!(o instanceof SettingBean)) {
            return false;
        }
        SettingBean other = (SettingBean) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Flags are compared one at a time, and the first mismatch returns false.
        if (isShowPrivacy() != other.isShowPrivacy()) {
            return false;
        }
        if (isShowUserTerm() != other.isShowUserTerm()) {
            return false;
        }
        if (isShowSDKList() != other.isShowSDKList()) {
            return false;
        }
        if (isShowPermission() != other.isShowPermission()) {
            return false;
        }
        if (isShowRollback() != other.isShowRollback()) {
            return false;
        }
        if (isShowFeedback() != other.isShowFeedback()) {
            return false;
        }
        if (isShowLogoutAccount() != other.isShowLogoutAccount()) {
            return false;
        }
        if (isShowPushMessage() != other.isShowPushMessage()) {
            return false;
        }
        // Once the first eight flags match, the last flag alone decides the result.
        return isUserDataList() == other.isUserDataList();
    }

    @Override
    public int hashCode() {
        // Each flag multiplies the running value by 59 and then adds 79 for true or 97 for false.
        // For example, showPrivacy true gives 1*59+79 = 138, and showUserTerm true then gives
        // 138*59+79 = 8221. Nine steps overflow int and wrap, but the same flags always give the
        // same hash.
        int result = 1;
        result = result * 59 + (isShowPrivacy() ? 79 : 97);
        result = result * 59 + (isShowUserTerm() ? 79 : 97);
        result = result * 59 + (isShowSDKList() ? 79 : 97);
        result = result * 59 + (isShowPermission() ? 79 : 97);
        result = result * 59 + (isShowRollback() ? 79 : 97);
        result = result * 59 + (isShowFeedback() ? 79 : 97);
        result = result * 59 + (isShowLogoutAccount() ? 79 : 97);
        result = result * 59 + (isShowPushMessage() ? 79 : 97);
        result = result * 59 + (isUserDataList() ? 79 : 97);
        return result;
    }

    /**
     * Getters return the field unchanged; because equals, hashCode, toString and SettingActivity
     * all read through them, overriding a getter in a subclass affects all four.
     */
    public boolean isShowFeedback() {
        boolean showFeedback = this.showFeedback;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showFeedback;
    }

    public boolean isShowLogoutAccount() {
        boolean showLogoutAccount = this.showLogoutAccount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return showLogoutAccount;
    }

    public boolean isShowPermission() {
        boolean showPermission = this.showPermission;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showPermission;
    }

    public boolean isShowPrivacy() {
        boolean showPrivacy = this.showPrivacy;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showPrivacy;
    }

    public boolean isShowPushMessage() {
        boolean showPushMessage = this.showPushMessage;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showPushMessage;
    }

    public boolean isShowRollback() {
        boolean showRollback = this.showRollback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showRollback;
    }

    public boolean isShowSDKList() {
        boolean showSDKList = this.showSDKList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showSDKList;
    }

    public boolean isShowUserTerm() {
        boolean showUserTerm = this.showUserTerm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return showUserTerm;
    }

    public boolean isUserDataList() {
        boolean userDataList = this.userDataList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userDataList;
    }

    /**
     * Setters only store the value; SettingActivity reads the flags once when it is created, so
     * they must be set before the bean is passed to that screen.
     */
    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setShowLogoutAccount(boolean showLogoutAccount) {
        this.showLogoutAccount = showLogoutAccount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setShowPermission(boolean showPermission) {
        this.showPermission = showPermission;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowPrivacy(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowPushMessage(boolean showPushMessage) {
        this.showPushMessage = showPushMessage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setShowRollback(boolean showRollback) {
        this.showRollback = showRollback;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setShowSDKList(boolean showSDKList) {
        this.showSDKList = showSDKList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowUserTerm(boolean showUserTerm) {
        this.showUserTerm = showUserTerm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setUserDataList(boolean userDataList) {
        this.userDataList = userDataList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public String toString() {
        // Each flag's value is appended after its label from StringDecoder, in the same order used
        // by equals and hashCode.
        return StringDecoder.skip("")
                + isShowPrivacy()
                + StringDecoder.skip("")
                + isShowUserTerm()
                + StringDecoder.skip("")
                + isShowSDKList()
                + StringDecoder.skip("")
                + isShowPermission()
                + StringDecoder.skip("")
                + isShowRollback()
                + StringDecoder.skip("")
                + isShowFeedback()
                + StringDecoder.skip("")
                + isShowLogoutAccount()
                + StringDecoder.skip("")
                + isShowPushMessage()
                + StringDecoder.skip("")
                + isUserDataList() + StringDecoder.skip("");
    }
}
