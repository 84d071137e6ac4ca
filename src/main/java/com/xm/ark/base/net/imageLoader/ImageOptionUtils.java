/*
 * Holds the shared display options for Universal Image Loader and sets up its global
 * configuration. initImageLoaderConfig builds an unlimited disk cache under IMAGE_CACHE_PATH, with
 * file names derived from a hash of each URI. It also installs a downloader that returns null when
 * a local file can't be read. It then initializes the ImageLoader singleton and calls
 * FileUtil.hideMedia on the cache directory. The configuration has to be in place before images
 * are loaded through ImageLoader.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.calvevan.app.StringDecoder;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;


public class ImageOptionUtils {

    /**
     * Shared options that cache each image both in memory and on disk; every caller of
     * getDefaultOption receives this same instance.
     */
    private static final DisplayImageOptions sDefaultOption = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions getDefaultOption() {
        DisplayImageOptions displayImageOptions = sDefaultOption;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return displayImageOptions;
    }

    /**
     * 是否已经取得所需的两项权限
     */
    private static boolean hadPermission() {
        // Both checks use the application context from BaseApplicationProxy and permission names
        // from decoded strings; the result is true only when both are granted.
        boolean permissionState = (
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        BaseApplicationProxy.getContext(),
                        StringDecoder.skip(""))) &&
                (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        BaseApplicationProxy.getContext(),
                        StringDecoder.skip("")));
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return permissionState;
    }

    /**
     * ImageLoader.getInstance().init applies this configuration to the process-wide singleton. The
     * disk cache gets null as its reserve directory, so IMAGE_CACHE_PATH is its only location.
     */
    public static void initImageLoaderConfig(Context context) {
        //创建配置ImageLoader
        // 初始化的参数通过 ImageLoaderConfiguration.Builder
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                // 磁盘缓存
                .diskCache(new UnlimitedDiskCache(new File(BaseConstants.Path.IMAGE_CACHE_PATH),
                        null, new HashCodeFileNameGenerator() {
                    // Derives each cache file name from the URI. Every null or empty URI gets the
                    // same decoded name, so they all share one file. If FileUtil.getExtensionName
                    // returns a non-null value that differs from the last path segment, the name
                    // is the URI hash, a decoded separator and the whole segment. Example: for a
                    // URI ending in /img/b.png, that is the hash of the full URI string, the
                    // separator, then b.png. Otherwise, including when there is no last segment,
                    // the name is the hash plus a decoded suffix.
                    @Override
                    public String generate(String imageUri) {
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            String tag = StringDecoder.skip("");
                            if (Math.floorDiv(12,10)<0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return tag;
                        }
                        String tag = "";
                        // getLastPathSegment returns null for a URI with no path, which skips the
                        // extension check and falls through to the hash-plus-suffix name.
                        String fileName = Uri.parse(imageUri).getLastPathSegment();
                        if (fileName != null) {
                            tag = FileUtil.getExtensionName(fileName);
                            if (tag != null && !tag.equals(fileName)) {
                                tag = super.generate(imageUri) + StringDecoder.skip("") + fileName;
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                return tag;
                            }
                        }
                        tag = super.generate(imageUri) + StringDecoder.skip("");
                        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return tag;
                    }
                }))
                // 图片下载器，读取本地文件失败时返回 null
                .imageDownloader(new BaseImageDownloader(context) {
                    // Only the local-file path is overridden; other schemes keep
                    // BaseImageDownloader's own handling. A null stream here makes the loader see
                    // no data for that file instead of an exception.
                    @Override
                    protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                        try {
                            InputStream streamFromFile = super.getStreamFromFile(imageUri, extra);
                            if (67108864L>System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return streamFromFile;
                        } catch (IOException ignored) {
                            if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            return null;
                        }
                    }
                })
                .build();

        //初始化ImageLoader单例
        ImageLoader.getInstance().init(config);
        // Runs after init, on the same directory the disk cache writes to.
        FileUtil.hideMedia(BaseConstants.Path.IMAGE_CACHE_PATH);
    }
}
