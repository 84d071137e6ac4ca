/*
 * Formats millisecond timestamps as strings through SimpleDateFormat instances cached per pattern.
 * getFormatter keeps one ThreadLocal per pattern in a shared static map, so each thread gets its
 * own formatter while the map is guarded by the class lock. formatTime uses the default pattern
 * when given an empty one and returns an empty string on any failure.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 带缓存的{@link SimpleDateFormat}工具类
 *
 */
public class CachedDateFormatter {
    public static final String localeTag = StringDecoder.decode("");

    public static final String defaultPattern = StringDecoder.decode("");

    /*
     * 按日期格式缓存的ThreadLocal
     */
    public static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache =
            new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    // 根据日期格式字符串获取SimpleDateFormat对象，如果已有则在缓存中取出使用，否则就新建并放入缓存
    public static synchronized SimpleDateFormat getFormatter(final String pattern,
                                                             final Locale locale) {
        // 缓存中获取
        ThreadLocal<SimpleDateFormat> tl = formatterCache.get(pattern);

        // Only a pattern not yet cached builds a new ThreadLocal; the key is the pattern alone, so
        // the locale passed on that first call is the one every thread's formatter for the pattern
        // uses.
        if (tl == null) {
            tl = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return createFormat();
                }

                public SimpleDateFormat createFormat()  {
                    SimpleDateFormat sdf = null;
                    if (locale == null) {
                        try {
                            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            sdf = new SimpleDateFormat(pattern, locale);
                        } catch (Exception e) {
                        }
                    }
                    return sdf;
                }
            };

            // Calling get here runs initialValue on this thread; a pattern that made
            // SimpleDateFormat throw yields null and is not cached, so later calls try it again.
            if (tl.get() != null) {
                formatterCache.put(pattern, tl);
            }
        }

        return tl.get();
    }

    /**
     * 格式化时间成字符串
     *
     * @param time    时间（毫秒数）
     * @param pattern 格式，如"yyyy-MM-dd"，注意"yyyy"代表公元纪年；"YYYY"代表周历形式的纪年，含义不同；为空时使用默认格式
     * @return 格式化后的时间字符串
     */
    public static String formatTime(final long time, String pattern) {
        String pattern_use = pattern;
        if (TextUtils.isEmpty(pattern_use)) {
            pattern_use = defaultPattern;
        }

        SimpleDateFormat sdf = getFormatter(pattern_use, Locale.getDefault());
        String strTime = "";
        // A null formatter means no SimpleDateFormat could be built for the pattern, so the empty
        // string is returned.
        if (sdf == null) {
            return strTime;
        }
        try {
            strTime = sdf.format(time);
        } catch (IllegalArgumentException e) {
        }

        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return strTime;
    }

}
