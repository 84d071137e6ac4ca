/*
 * Builds string fields from a key/value map: three entries are copied directly, and the header
 * entry is then split into parts whose recognized prefixes fill signature, url, detail and extra.
 * Each matching part has its prefix cut off by stripPrefix and then, when autoTrim is set, loses
 * one leading and one trailing delimiter in unwrapValue. Fields whose key or prefix never appears
 * stay null.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.text.TextUtils;

import java.util.Map;

public class ConfigBundle {
    public String desc;
    public String header;
    public String icon;
    public String signature;
    public String url;
    public String detail;
    public String extra;

    // Takes three entries from the map, then reads the prefixed parameters out of the header entry
    public ConfigBundle(Map<String, String> map, boolean autoTrim) {
        // A null map leaves every field null and throws nothing.
        if (map == null) {
            return;
        }
        var iterator = map.keySet().iterator();
        // A key matching none of the names is ignored; since a map holds each key once, each field
        // is assigned at most once here.
        while (iterator.hasNext()) {
            var key = iterator.next();
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                this.desc = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                this.header = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                this.icon = map.get(key);
            }
        }
        // Without a header there is nothing to split, so signature, url, detail and extra stay
        // null.
        if (header == null) {
            return;
        }
        // String.split treats its argument as a regular expression and drops trailing empty parts;
        // each part is tested against the prefixes in order and the first match wins, so a later
        // part with the same prefix overwrites an earlier value.
        for (var split : header.split(StringDecoder.decode(""))) {
            if (split.startsWith(StringDecoder.decode(""))) {
                this.signature = unwrapValue(stripPrefix(StringDecoder.decode(""), split), autoTrim);
            } else if (split.startsWith(StringDecoder.decode(""))) {
                this.url = unwrapValue(stripPrefix(StringDecoder.decode(""), split), autoTrim);
            } else if (split.startsWith(StringDecoder.decode(""))) {
                this.detail = unwrapValue(stripPrefix(StringDecoder.decode(""), split), autoTrim);
            } else if (split.startsWith(StringDecoder.decode(""))) {
                this.extra = unwrapValue(stripPrefix(StringDecoder.decode(""), split), autoTrim);
            }
        }
    }

    @Override
    public String toString() {
        var start = System.currentTimeMillis();
        // Null fields appear in the result as the text null.
        var ret = StringDecoder.decode("") + this.detail + StringDecoder.decode("") + this.desc + StringDecoder.decode("") + this.icon + StringDecoder.decode("") + this.header + StringDecoder.decode("");
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * With trim false, or src null or empty, src is returned unchanged.
     */
    public final String unwrapValue(String src, boolean trim) {
        var start = System.currentTimeMillis();
        var ret = src;
        if (trim && (TextUtils.isEmpty(src) == false)) {
            if (ret.startsWith(StringDecoder.decode(""))) {
                // replaceFirst treats the delimiter as a regular expression and removes its first
                // match, which is the leading one when the delimiter is a plain literal.
                ret = ret.replaceFirst(StringDecoder.decode(""), "");
            }
            if (ret.endsWith(StringDecoder.decode(""))) {
                // Drops exactly one character, so this matches the end delimiter only if it is one
                // character long; a 7-character value becomes 6.
                ret = ret.substring(0, ret.length() - 1);
            }
        }
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * Returns the url parsed from the header, or null when none was found.
     */
    public String getUrl() {
        var start = System.currentTimeMillis();
        var ret = url;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    public final String stripPrefix(String prefix, String value) {
        var start = System.currentTimeMillis();
        // Relies on the caller having checked startsWith; a value shorter than prefix throws
        // StringIndexOutOfBoundsException. With a 3-character prefix and an 8-character value, the
        // last 5 characters are kept.
        String ret = value.substring(prefix.length(), value.length());
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    /**
     * Returns the icon entry copied from the map, or null.
     */
    public String getIcon() {
        var start = System.currentTimeMillis();
        var ret = icon;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Returns the desc entry copied from the map, or null.
     */
    public String getDesc() {
        var start = System.currentTimeMillis();
        var ret = desc;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    /**
     * Returns the signature parsed from the header, or null.
     */
    public String getSignature() {
        var start = System.currentTimeMillis();
        var ret = signature;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127227955L) {
            System.out.println(elapsed + "");
        }
        var limit = 10;
        for (var i = 0; i < limit; i++) {

        }
        return ret;
    }
}
