package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for DSBridge's wendu.dsbridge.DWebView (DSBridge is not served): a WebView that lets
 * the page call methods of Java objects by name. It registers one object on Android's WebView,
 * "_dsbridge", whose {@link Bridge#call} the page's script calls with "namespace.method" and a
 * JSON argument {"data": ..., "_dscbstub": "callbackName"}. The call goes to the registered
 * object's method of that name, taking (JSONObject data, CompletionHandler handler) or
 * (JSONObject data); a handler's answer is handed back to the page through
 * {@link #evaluateJavascript} on the named callback. Only the members the program calls.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, List<Object>> javascriptObjects = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers an object whose methods the page may call, under a namespace ("" or null: none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        String key = namespace == null ? "" : namespace;
        List<Object> objects = javascriptObjects.get(key);
        if (objects == null) {
            objects = new ArrayList<>();
            javascriptObjects.put(key, objects);
        }
        objects.add(object);
    }

    /** Whether the page could call a method of that name ("namespace.method" or "method"). */
    public boolean checkMethod(String methodName) {
        return findMethod(methodName) != null;
    }

    private Object[] findMethod(String methodName) {
        if (methodName == null) {
            return null;
        }
        String namespace = "";
        String name = methodName;
        int dot = methodName.lastIndexOf('.');
        if (dot >= 0) {
            namespace = methodName.substring(0, dot);
            name = methodName.substring(dot + 1);
        }
        List<Object> objects = javascriptObjects.get(namespace);
        if (objects == null) {
            return null;
        }
        for (Object object : objects) {
            for (Method method : object.getClass().getMethods()) {
                if (!method.getName().equals(name)
                        || method.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                boolean async = types.length == 2 && types[1] == CompletionHandler.class;
                if ((async || types.length == 1) && types[0].isAssignableFrom(JSONObject.class)) {
                    return new Object[]{object, method, async};
                }
            }
        }
        return null;
    }

    /** Runs a script in the page on the main thread (DSBridge's one-argument form). */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private void callback(String callbackName, Object value, boolean done) {
        if (callbackName == null || callbackName.isEmpty()) {
            return;
        }
        String script = "try{" + callbackName + "(" + JSONObject.quote(value == null ? "" : String.valueOf(value)) + ");"
                + (done ? "delete window." + callbackName + ";" : "") + "}catch(e){}";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /** The object the page's script calls. */
    public class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject answer = new JSONObject();
            try {
                Object[] found = findMethod(methodName);
                if (found == null) {
                    answer.put("code", -1);
                    return answer.toString();
                }
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                JSONObject data = args.optJSONObject("data");
                String callbackName = args.optString("_dscbstub", null);
                Method method = (Method) found[1];
                Object result;
                if ((Boolean) found[2]) {
                    result = method.invoke(found[0], data, new CompletionHandler() {
                        @Override
                        public void complete() {
                            callback(callbackName, null, true);
                        }

                        @Override
                        public void complete(String retValue) {
                            callback(callbackName, retValue, true);
                        }

                        @Override
                        public void setProgressData(String value) {
                            callback(callbackName, value, false);
                        }
                    });
                } else {
                    result = method.invoke(found[0], data);
                }
                answer.put("code", 0);
                if (result != null) {
                    answer.put("data", result);
                }
            } catch (InvocationTargetException e) {
                try {
                    answer.put("code", -1);
                    answer.put("data", String.valueOf(e.getCause()));
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                try {
                    answer.put("code", -1);
                } catch (Exception ignored) {
                }
            }
            return answer.toString();
        }
    }
}
