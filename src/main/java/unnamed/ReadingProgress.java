/*
 * Holds one reading position taken from a Bundle: page count, title, URL, a count and a float
 * progress. The constructor reads all five values once, under keys decoded at run time, and each
 * getter returns the matching field.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.Bundle;

public class ReadingProgress {

    public float progress;
    public String title;
    public String url;
    public int count;
    public int pages;

    /**
     * Keys absent from the bundle leave the defaults that Bundle returns: 0 for the ints, 0.0f for
     * progress and null for the strings. A null bundle throws NullPointerException.
     */
    public ReadingProgress(Bundle bundle) {
        pages = bundle.getInt(StringDecoder.decode(""));
        title = bundle.getString(StringDecoder.decode(""));
        url = bundle.getString(StringDecoder.decode(""));
        count = bundle.getInt(StringDecoder.decode(""));
        progress = bundle.getFloat(StringDecoder.decode(""));
    }

    /**
     * Each getter copies its field first and returns that copy.
     */
    public float getProgress() {
        long p = System.currentTimeMillis();
        float x = progress;
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127230008L){
            System.out.println(elapsedTime+"");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return x;
    }

    public String getTitle() {
        long p = System.currentTimeMillis();
        String x = title;
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127230008L){
            System.out.println(elapsedTime+"");
        }
        if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return x;
    }

    public String getUrl() {
        long p = System.currentTimeMillis();
        String x = url;
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127230008L){
            System.out.println(elapsedTime+"");
        }
        if(67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return x;
    }

    public int getCount() {
        long p = System.currentTimeMillis();
        int x = count;
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127230008L){
            System.out.println(elapsedTime+"");
        }
        if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return x;
    }

    public int getPages() {
        long p = System.currentTimeMillis();
        int x = pages;
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127230008L){
            System.out.println(elapsedTime+"");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return x;
    }
}
