/*
 * Holds seven strings that describe an app install and the ad it came from, filled through the
 * setters and read back through the getters. equals, hashCode and toString all read the fields
 * through the getters, not directly. equals and hashCode use the same seven fields in the same
 * order, so two objects that compare equal always give the same hash. canEqual lets a subclass
 * keep equality symmetric.
 */
package com.xm.ark.adcore.installReminder.data;

import android.os.Build;

import com.calvevan.app.StringDecoder;

/**
 * 安装提醒使用的应用及广告数据
 */
public class InstallAppData {
    //安装状态
    private String installState;
    //广告类型
    private String adType;
    //广告位ID
    private String adPlacement;
    //广告资源ID
    private String adResourceId;
    //广告来源
    private String adSource;
    //apk文件地址
    private String filePath;
    //安装包名
    private String packageName;

    /**
     * Joins every field in declaration order, each preceded by a decoded separator and followed at
     * the end by one more. String concatenation turns a null field into the text "null", so this
     * never throws on unset fields.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") +
                getInstallState() + StringDecoder.decode("") +
                getAdType() + StringDecoder.decode("") +
                getAdPlacement() + StringDecoder.decode("") +
                getAdResourceId() + StringDecoder.decode("") +
                getAdSource() + StringDecoder.decode("") +
                getFilePath() + StringDecoder.decode("") +
                getPackageName() + StringDecoder.decode("");
    }

    /**
     * Checks identity first, then type, then asks the other object whether it accepts this one. It
     * then compares the seven fields pairwise and stops at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InstallAppData)) return false;
        final InstallAppData other = (InstallAppData) o;
        // Calling other.canEqual(this) rather than this.canEqual(other) lets a subclass that
        // overrides canEqual refuse a plain InstallAppData. That way a.equals(b) and b.equals(a)
        // give the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$installState = this.getInstallState();
        final Object other$installState = other.getInstallState();
        // Null-safe comparison: two nulls count as equal, and null against a non-null value fails.
        // The same pattern repeats for each field below.
        if (this$installState == null ? other$installState != null : !this$installState.equals(other$installState))
            return false;
        final Object this$adType = this.getAdType();
        final Object other$adType = other.getAdType();
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType))
            return false;
        final Object this$adPlacement = this.getAdPlacement();
        final Object other$adPlacement = other.getAdPlacement();
        if (this$adPlacement == null ? other$adPlacement != null : !this$adPlacement.equals(other$adPlacement))
            return false;
        final Object this$adResourceId = this.getAdResourceId();
        final Object other$adResourceId = other.getAdResourceId();
        if (this$adResourceId == null ? other$adResourceId != null : !this$adResourceId.equals(other$adResourceId))
            return false;
        final Object this$adSource = this.getAdSource();
        final Object other$adSource = other.getAdSource();
        if (this$adSource == null ? other$adSource != null : !this$adSource.equals(other$adSource))
            return false;
        final Object this$filePath = this.getFilePath();
        final Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath))
            return false;
        final Object this$packageName = this.getPackageName();
        final Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        return true;
    }

    /**
     * Returns true for any InstallAppData or subclass instance. A subclass that adds its own
     * fields to equals should override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        boolean result = other instanceof InstallAppData;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 when the
     * field is null. With all seven fields null, the first steps give 1*59+43 = 102, then
     * 102*59+43 = 6061, then 357642. Later steps overflow and wrap silently in int arithmetic,
     * which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Fields are folded in the same order as in equals. Reordering them keeps the contract but
        // changes every hash value, so stored hashes would no longer match.
        final Object $installState = this.getInstallState();
        result = result * PRIME + ($installState == null ? 43 : $installState.hashCode());
        final Object $adType = this.getAdType();
        result = result * PRIME + ($adType == null ? 43 : $adType.hashCode());
        final Object $adPlacement = this.getAdPlacement();
        result = result * PRIME + ($adPlacement == null ? 43 : $adPlacement.hashCode());
        final Object $adResourceId = this.getAdResourceId();
        result = result * PRIME + ($adResourceId == null ? 43 : $adResourceId.hashCode());
        final Object $adSource = this.getAdSource();
        result = result * PRIME + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        return result;
    }

    /**
     * Each getter returns the field as stored, or null if its setter was never called. equals,
     * hashCode and toString all go through these getters.
     */
    public String getInstallState() {
        String installState = this.installState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return installState;
    }

    public String getAdType() {
        String adType = this.adType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adType;
    }

    public String getAdPlacement() {
        String adPlacement = this.adPlacement;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPlacement;
    }

    public String getAdResourceId() {
        String adResourceId = this.adResourceId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adResourceId;
    }

    public String getAdSource() {
        String adSource = this.adSource;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSource;
    }

    public String getFilePath() {
        String filePath = this.filePath;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return filePath;
    }

    public String getPackageName() {
        String packageName = this.packageName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return packageName;
    }

    /**
     * Setters store the value without checks, so null and empty strings are accepted. Changing a
     * field after the object is placed in a hash-based collection changes its hashCode and can
     * make it unfindable there.
     */
    public void setInstallState(final String installState) {
        this.installState = installState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdType(final String adType) {
        this.adType = adType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setAdPlacement(final String adPlacement) {
        this.adPlacement = adPlacement;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdResourceId(final String adResourceId) {
        this.adResourceId = adResourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdSource(final String adSource) {
        this.adSource = adSource;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
