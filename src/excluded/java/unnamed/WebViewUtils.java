/*
 * Static helpers for WebView-related data. They check by reflection whether a WebView is
 * destroyed, turn a string into bytes that are gzipped only when DebugFlags is enabled, convert
 * WebNode and HtmlNode trees into nested JSON, and encode a screenshot bitmap as Base64 JPEG. The
 * methods share no state and can be called independently. Each tree converter calls itself once
 * per child.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {
    /**
     * Reads WebView's private mProvider field and asks the provider's internals whether the view
     * was torn down. Any reflection failure is logged and reported as false, so false means "not
     * known to be destroyed" rather than "alive".
     */
    public static boolean isWebViewDestroyed(WebView webView) {
        try {
            Field mWebViewField = WebView.class.getDeclaredField("mProvider");
            // 不写这行代码，无法访问私有属性
            mWebViewField.setAccessible(true);

            Object mProvider = mWebViewField.get(webView);
            if ("android.webkit.WebViewClassic".equals(mProvider)){
                Field f2 = mProvider.getClass().getDeclaredField("mWebViewCore");
                f2.setAccessible(true);

                Object mObject2 = f2.get(mProvider);
                return mObject2 == null;
            } else {
                // On this path, the provider's mAwContents object is queried through its private
                // isDestroyed(int) method, called with 0. A null mAwContents or a non-Boolean
                // result ends in false.
                Field f2 = mProvider.getClass().getDeclaredField("mAwContents");
                f2.setAccessible(true);

                Object mObject2 = f2.get(mProvider);

                Method method = mObject2.getClass().getDeclaredMethod("isDestroyed", int.class);
                method.setAccessible(true);
                Object result = method.invoke(mObject2, 0);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log("isDestroyed(): ", e);
        }
        return false;
    }

    /**
     * Returns gzip data when DebugFlags.isEnabled() is true and plain UTF-8 bytes otherwise. A
     * null str throws inside the try, is logged, and yields an empty array.
     */
    public static byte[] compress(final String str) {
        byte[] input;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzipStream = null;
        try {
            if (DebugFlags.isEnabled()) {
                gzipStream = new GZIPOutputStream(baos);
                gzipStream.write(str.getBytes("UTF-8"));
            } else {
                baos.write(str.getBytes("UTF-8"));
            }
        } catch (Throwable e) {
            ErrorLogger.log("U SHALL NOT PASS!", e);
        } finally {
            try {
                if (gzipStream != null) {
                    // Closing the gzip stream writes its trailer into baos, which is why it must
                    // happen before toByteArray below. Without it the gzip data would be cut
                    // short.
                    gzipStream.close();
                }
            } catch (IOException e) {
                ErrorLogger.log("U SHALL NOT PASS!", e);
            }
        }

        input = baos.toByteArray();
        if (DebugFlags.isEnabled()) {
            DebugFlags.fail();
        }
        return input;
    }

    /**
     * Builds the JSON for one node and recurses into its children, so a tree of depth d nests d
     * levels of children arrays. positions, texts and fuzzy_positions are left out when null or
     * empty, while children is always written, as [] for a leaf. A null children list throws
     * NullPointerException, which is not caught here; a JSONException yields null instead.
     */
    public static JSONObject nodeToJson(WebNodeModels.WebNode node) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("frame", node.frame.getValue());
            jsonObject.put("element_path", node.elementPath);
            if(node.positions != null && node.positions.size() > 0) {
               jsonObject.put("positions", new JSONArray(node.positions));
            }
            if(node.texts != null && node.texts.size() > 0) {
                jsonObject.put("texts", new JSONArray(node.texts));
            }
            if(node.fuzzyPositions!= null && node.fuzzyPositions.size() > 0) {
               jsonObject.put("fuzzy_positions", new JSONArray(node.fuzzyPositions));
            }
            jsonObject.put("zIndex",node.zIndex) ;
            JSONArray array = new JSONArray();
            for (WebNodeModels.WebNode child : node.children) {
                array.put(nodeToJson(child));
            }
            jsonObject.put("children", array);

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Encodes a screenshot as JPEG at quality 15 and returns it as a single Base64 line with no
     * breaks. A null bitmap is logged and gives null.
     */
    public static String bitmapToBase64(Bitmap shot) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (shot != null) {
                baos = new ByteArrayOutputStream();
                shot.compress(Bitmap.CompressFormat.JPEG, 15, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still works afterwards and the second close in finally is harmless.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            } else {
                ErrorLogger.log("shot is null!", null);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Same shape as nodeToJson, plus the ignore and is_html flags and a frame taken from
     * getFrame().
     */
    public static JSONObject htmlNodeToJson(HtmlNode node) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("frame", node.getFrame());
            jsonObject.put("element_path", node.elementPath);
            // This branch overwrites the node's own fuzzyPositions, which changes the caller's
            // object. For example, positions [2, 0, 1] become fuzzy_positions ["*", "*", "*"], one
            // wildcard per position. When positions is null or empty, neither array is written,
            // even if fuzzyPositions was already set.
            if(node.positions != null && node.positions.size() > 0) {
                //针对所有元素，全部使用模糊类型(position操作)
                node.fuzzyPositions = new ArrayList<>();
                for (int i = 0; i < node.positions.size(); i++) {
                    node.fuzzyPositions.add("*");
                }
                jsonObject.put("positions", new JSONArray(node.positions));
                jsonObject.put("fuzzy_positions", new JSONArray(node.fuzzyPositions));

            }
            if(node.texts != null && node.texts.size() > 0) {
                jsonObject.put("texts", new JSONArray(node.texts));
            }
            jsonObject.put("zIndex",node.zIndex) ;
            jsonObject.put("ignore",node.ignore);
            jsonObject.put("is_html", node.isHtml);
            JSONArray array = new JSONArray();
            for (HtmlNode child : node.children) {
                array.put(htmlNodeToJson(child));
            }
            jsonObject.put("children", array);

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
