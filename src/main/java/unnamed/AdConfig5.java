/*
 * Holds one ad slot's configuration as public mutable fields, with a partial set of getters and
 * setters. Fields can be read or written directly or through the accessors, and each setter just
 * stores its argument, so nothing is validated or derived. A new instance starts active, with zero
 * retries, zero priority and ecpm, and a null enabled flag. Several fields have only a setter
 * (adUnit, title, priority, enabled, active), and retryCount has no accessor at all.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.global.AdSourceType;

public class AdConfig5 {
    public String slotId;
    /**
     * Boxed, so null means unset and differs from false; unboxing a null value into a boolean
     * throws NullPointerException.
     */
    public Boolean enabled;
    public String adUnit;
    public String appId;
    /**
     * Defaults to 0.0; neither accessor checks or rounds it.
     */
    public double ecpm;
    public AdSourceType sourceType;
    public String url;
    public String title;
    /**
     * Defaults to 0, and this class never compares or orders by it.
     */
    public int priority;
    /**
     * Starts true, unlike enabled, which starts null, so the two flags can disagree on a fresh
     * instance.
     */
    public boolean active = true;
    /**
     * No method here changes it, so only direct writes to the field alter it.
     */
    public int retryCount = 0;
    public String getSlotId() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.slotId;
    }
    public void setAdUnit(String adUnit) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.adUnit = adUnit;
    }
    public String getAppId() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this.appId;
    }

    public void setAppId(String appId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.appId = appId;
    }
    public void setTitle(String t) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.title = t;
    }

    public String getUrl() {
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        return this.url;
    }
    public void setUrl(String u) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.url = u;
    }
    public void setSourceType(AdSourceType s) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        this.sourceType = s;
    }

    public void setSlotId(String slotId) {
        for (int i = 0; i < 10; i++) {
        }
        this.slotId = slotId;
    }
    /**
     * Any int is accepted, negative included, with no clamping.
     */
    public void setPriority(int s) {
        for (int i = 0; i < 10; i++) {
    }
        this.priority = s;
    }

    public void setEnabled(Boolean enabled) {
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        this.active = active;
    }

    public void setEcpm(double ecpm) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return ecpm;
    }

    public AdSourceType getSourceType() {
        if (Build.BRAND.equals("noah") && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        return sourceType;
    }
}
