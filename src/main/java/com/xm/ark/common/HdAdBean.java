/*
 * A Serializable holder for one ad entry: an image, a click callback URL, a jump protocol and a
 * label. Each getter returns its field unchanged and each setter stores the value as given, with
 * no checks or defaults, so any field never set reads back as null. The class has no equals or
 * hashCode of its own, so two instances match only by identity.
 */
package com.xm.ark.common;

import android.os.Build;

import java.io.Serializable;

public class HdAdBean implements Serializable {

    private String image;
    private String clickCallbackUrl;
    private String jumpProtocol;
    private String label;

    public String getClickCallbackUrl() {
        String says = clickCallbackUrl;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    public String getImage() {
        String says = image;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return says;
    }

    public String getJumpProtocol() {
        String says = jumpProtocol;
        for(int i=0;i<10;i++){

        }
        return says;
    }

    public String getLabel() {
        String says = label;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return says;
    }

    /**
     * Setters accept null and overwrite any earlier value; nothing here records whether a field
     * was ever set.
     */
    public void setClickCallbackUrl(String clickCallbackUrl) {
        this.clickCallbackUrl = clickCallbackUrl;
        for(int i=0;i<10;i++){

        }
    }

    public void setImage(String image) {
        this.image = image;
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setLabel(String label) {
        this.label = label;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
