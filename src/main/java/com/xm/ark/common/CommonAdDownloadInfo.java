/*
 * Holds the details of an ad-driven app download as a Serializable bean: download URL, app name,
 * package name, a notify flag, a market-download flag and a market option. equals and hashCode
 * read the same six fields through the getters, so instances with equal field values match as map
 * keys or set members. canEqual is called on the other object during equals, so a subclass can
 * refuse equality with this class. toString joins the six values with decoded separators.
 */
package com.xm.ark.common;

import android.os.Build;

import com.calvevan.app.StringDecoder;

import java.io.Serializable;

public class CommonAdDownloadInfo implements Serializable {
    private String downloadUrl;
    private String appName;
    private String packageName;
    private boolean needNotify;
    /**
     * Read by isMarketDownload and written by setMarketDownload; isJumpMarket does not use it.
     */
    private boolean isMarketDownload;
    private String marketOption;

    /**
     * equals calls this on the other object with this as the argument, so both sides have to
     * accept the pairing. A subclass that overrides it to require its own type will not equal a
     * plain instance.
     */
    protected boolean canEqual(final Object other) {
        boolean says = other instanceof CommonAdDownloadInfo;
        for(int i=0;i<10;i++){

        }
        return says;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonAdDownloadInfo)) return false;
        final CommonAdDownloadInfo other = (CommonAdDownloadInfo) o;
        if (!other.canEqual((Object) this)) return false;
        // The two flags are compared first, then each string field with a null-safe test: two
        // nulls count as equal, while a null against a non-null does not.
        if (this.isNeedNotify() != other.isNeedNotify()) return false;
        if (this.isMarketDownload() != other.isMarketDownload()) return false;
        final Object this$downloadUrl = this.getDownloadUrl();
        final Object other$downloadUrl = other.getDownloadUrl();
        if (this$downloadUrl == null ? other$downloadUrl != null : !this$downloadUrl.equals(other$downloadUrl))
            return false;
        final Object this$appName = this.getAppName();
        final Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName))
            return false;
        final Object this$packageName = this.getPackageName();
        final Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        final Object this$marketOption = this.getMarketOption();
        final Object other$marketOption = other.getMarketOption();
        if (this$marketOption == null ? other$marketOption != null : !this$marketOption.equals(other$marketOption))
            return false;
        return true;
    }

    /**
     * Getters return the stored field unchanged, and equals, hashCode and toString all read the
     * fields through them.
     */
    public String getAppName() {
        String says = this.appName;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return says;
    }

    public String getDownloadUrl() {
        String says = this.downloadUrl;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    public String getMarketOption() {
        String says = this.marketOption;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    public String getPackageName() {
        String says = this.packageName;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    /**
     * Folds the same six fields in the same order as equals, with multiplier 59. A true flag adds
     * 79, a false flag adds 97 and a null string adds 43. Example with both flags false and
     * downloadUrl null: 1*59+97=156, then 156*59+97=9301, then 9301*59+43=548802, and so on
     * through the rest. Int overflow just wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isNeedNotify() ? 79 : 97);
        result = result * PRIME + (this.isMarketDownload() ? 79 : 97);
        final Object $downloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        final Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        final Object $marketOption = this.getMarketOption();
        result = result * PRIME + ($marketOption == null ? 43 : $marketOption.hashCode());
        return result;
    }

    /**
     * Returns false in every case and reads none of the fields, including isMarketDownload and
     * marketOption.
     */
    public boolean isJumpMarket() {
        for(int i=0;i<10;i++){

        }
        return false;
    }

    public boolean isMarketDownload() {
        boolean says = this.isMarketDownload;
        for(int i=0;i<10;i++){

        }
        return says;
    }

    public boolean isNeedNotify() {
        boolean says = this.needNotify;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return says;
    }

    /**
     * Setters store the value as given, with no checks; null strings are accepted and later
     * compare equal only to null.
     */
    public void setAppName(final String appName) {
        this.appName = appName;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setMarketDownload(final boolean isMarketDownload) {
        this.isMarketDownload = isMarketDownload;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setMarketOption(final String marketOption) {
        this.marketOption = marketOption;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setNeedNotify(final boolean needNotify) {
        this.needNotify = needNotify;
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Each separator is decoded on every call. Null strings appear as the text "null" through
     * string concatenation, and the flags appear as true or false.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getDownloadUrl()
                + StringDecoder.decode("") + this.getAppName()
                + StringDecoder.decode("") + this.getPackageName()
                + StringDecoder.decode("") + this.isNeedNotify()
                + StringDecoder.decode("") + this.isMarketDownload()
                + StringDecoder.decode("") + this.getMarketOption()
                + StringDecoder.decode("");
    }
}
