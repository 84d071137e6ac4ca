/*
 * Holds the string constants that the rest of the program reads for the app name, request paths,
 * server hosts and intent keys, plus the storage paths grouped under Path. Interface fields and
 * nested interfaces are implicitly public static final and get their values once, when the type is
 * first initialized. Path is the only mutable part. Its static fields start from the shared
 * external storage root, and Path.init may rebuild all of them under the app's own documents
 * directory. Callers should therefore run init before reading any Path field.
 */
package com.xm.ark.base.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;

public interface BaseConstants {

    String APPNAME = StringDecoder.skip("");


    //接口路径管理
    interface API {
        /**
         * Each request path is computed on its own at initialization; the variants with _GROUP,
         * _PROTO, _PB or a version suffix are separate values, not built from their base names.
         */
        String POSITION_CONFIG_RULELIST = StringDecoder.skip("");
        String POSITION_CONFIG_RULELIST_GROUP = StringDecoder.skip("");
        String POSITION_CONFIG_RULELIST_PROTO = StringDecoder.skip("");
        String POSITION_CONFIG_RULELIST_GROUP_PROTO = StringDecoder.skip("");
        String POSITION_CONFIG_POSLIST = StringDecoder.skip("");
        String POSITION_CONFIG_POSLIST_GROUP = StringDecoder.skip("");
        String POSITION_CONFIG_PRE_LOAD_LIST = StringDecoder.skip("");
        String POSITION_CONFIG_PRE_LOAD_LIST_GROUP = StringDecoder.skip("");
        String POSITION_CONFIG_GLOBAL_CONFIG = StringDecoder.skip("");
        String POSITION_CONFIG_GLOBAL_CONFIG2 = StringDecoder.skip("");
        String SDK_CONFIG_GLOBAL_CONFIG = StringDecoder.skip("");
        String SDK_CONFIG_GLOBAL_CONFIG_PB = StringDecoder.skip("");
        String POSITION_CONFIG_RATE_POOL_CONFIG = StringDecoder.skip("");
        String POSITION_CONFIG_RATE_POOL_CONFIG_GROUP = StringDecoder.skip("");
        String UPLOAD_AD_TIMES = StringDecoder.skip("");
        String UPLOAD_SHENCE_LIST = StringDecoder.skip("");
        String UPLOAD_SHENCE_PROP = StringDecoder.skip("");
        String LOG_COLLECT = StringDecoder.skip("");
        String ERROR_AD = StringDecoder.skip("");
        String UPLOAD_SHENCE_DATA = StringDecoder.skip("");
        String UPLOAD_SHENCE_USER_PROPERTY = StringDecoder.skip("");
        String ACCOUNT_CHECKSTATUS = StringDecoder.skip("");
        String ACCOUNT_RESTORE_ACCOUNT = StringDecoder.skip("");
        String DATA_GET_PACKAGE = StringDecoder.skip("");
        String DATA_UPLOAD_PACKAGE = StringDecoder.skip("");
        String PROTOCOL_AGREEMENT_CHANGE = StringDecoder.skip("");
        String AUTO_STRATEGY_CONFIG = StringDecoder.skip("");
        String AUTO_STRATEGY_CONFIG_V3 = StringDecoder.skip("");
        String AUTO_STRATEGY_CONFIG_V3_PB = StringDecoder.skip("");
        String AUTO_STRATEGY_CONFIG_PB = StringDecoder.skip("");
    }

    //网络相关
    interface Net {
        /**
         * Nothing in this interface chooses between these environments; a caller must pick which
         * host to combine with an API path.
         */
        String HOST = StringDecoder.skip("");//正式环境

        String TEST_HOST = StringDecoder.skip("");//测试环境

        String PRE_HOST = StringDecoder.skip("");//预发环境

        String DEV_HOST = StringDecoder.skip("");//开发环境
        String HOST_COMMERCE = StringDecoder.skip("");
        String HOST_XMSENSORS = StringDecoder.skip("");
        String HOST_SDK_YINGZHONGSHARE = StringDecoder.skip("");
        String HOST_COMMERCE_NEW = StringDecoder.skip("");
        String HOST_COMMERCE_NEW_TEST = StringDecoder.skip("");
        String HOST_COMMERCE_NEW_TEST_HTTPS = StringDecoder.skip("");
        String HOST_COMMERCE_NEW_AD = StringDecoder.skip("");
        String HOST_CLICK = StringDecoder.skip("");
        String HOST_HUSAN_TEST = StringDecoder.skip("");

        String HOST_HUSAN_RELEASE = StringDecoder.skip("");

        String HOST_INDICATOR_RELEASE = StringDecoder.skip("");

        String JPUSH_TEST = StringDecoder.skip("");

        String JPUSH = StringDecoder.skip("");
    }

    String START_FROM = StringDecoder.skip("");
    String KEY_ACTIVITY_ID = StringDecoder.skip("");

    String KEY_ACTIVITY_ENTRANCE = StringDecoder.skip("");


    //文件路径
    class Path {
        /**
         * Not final, so init can replace it; code that copies this value before init runs keeps
         * the shared storage root.
         */
        public static String SDCARD = Environment.getExternalStorageDirectory().getPath();

        /**
         * Each derived path is concatenated once at class initialization, so it captures SDCARD
         * and SEPARATOR as they were at that moment. Reassigning SDCARD alone would not move the
         * derived paths, which is why init recomputes every one of them.
         */
        public static String APP_PATH = SDCARD + SEPARATOR + StringDecoder.skip("");
        public static String IMAGE_CACHE_PATH = APP_PATH + SEPARATOR + StringDecoder.skip("");
        public static String LOG_TEST_FILE = APP_PATH + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.skip("");
        public static String DOWNLOAD_APP_PATH = APP_PATH + SEPARATOR + StringDecoder.skip("");

        @TargetApi(Build.VERSION_CODES.R)
        public static void init(Context context) {

            // Both checks are needed: the scoped storage rules apply only when the app targets R
            // and the device runs R or later; otherwise the initial paths are kept.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //android r获取外部权限的改变,替换所有使用SDCARD相关路径
                if (!Environment.isExternalStorageManager()) {
                    // Without all-files access, direct use of the shared root is restricted, so
                    // the root moves to the app-specific documents folder. The other paths are
                    // rebuilt after it in this order because they are built from APP_PATH, which
                    // is built from SDCARD.
                    SDCARD = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    APP_PATH = SDCARD + SEPARATOR + StringDecoder.skip("");
                    IMAGE_CACHE_PATH = APP_PATH + SEPARATOR + StringDecoder.skip("");
                    LOG_TEST_FILE = APP_PATH + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.skip("");
                    DOWNLOAD_APP_PATH = APP_PATH + SEPARATOR + StringDecoder.skip("");
                }
            }
        }
    }

    /**
     * Separator used by every Path entry, taken from IConstants.
     */
    String SEPARATOR = IConstants.SEPARATOR;

}
