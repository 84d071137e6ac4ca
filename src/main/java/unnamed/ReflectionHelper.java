/*
 * Calls into classes and methods found by name at run time, so this code has no compile-time link
 * to them. Each method resolves a class with Class.forName, gets a declared method or constructor,
 * and invokes it statically or on an instance obtained from a static no-argument method. Every
 * exception is printed and swallowed, so a failure shows up only as a null result or as a call
 * that did nothing.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.Application;

import com.xm.ark.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectionHelper {
    public static final String baseClassName = StringDecoder.decode("");

    /**
     * Gets an instance from a static no-argument method, then calls its two-String method with
     * methodName and value and casts the result to String; if any step throws, null is returned.
     */
    public static String callStringMethod(String methodName, String value) {
        String methodValue = null;
        try {
            Class<?> baseMethodClass = Class.forName(StringDecoder.decode(""));
            Method methodInit = baseMethodClass.getDeclaredMethod(StringDecoder.decode(""));
            Object baseMethodObj = methodInit.invoke(null);
            Method methodString = baseMethodClass.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            methodString.setAccessible(true);
            methodValue = (String) methodString.invoke(baseMethodObj, methodName, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return methodValue;
    }

    /**
     * 通过反射创建以 Activity 为参数的对象，并调用其无参方法
     */
    public static void invokeActivityInit(Activity activity) {
        // The Activity goes to the constructor, and the created helper is not kept here, so it is
        // dropped after its method runs.
        try {
            Class<?> activityClazz = Class.forName(StringDecoder.decode(""));
            Constructor<?> activityConstructor = activityClazz.getDeclaredConstructor(Activity.class);
            Object activityHelper = activityConstructor.newInstance(activity);
            Method activityInit = activityClazz.getDeclaredMethod(StringDecoder.decode(""));
            activityInit.setAccessible(true);
            activityInit.invoke(activityHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls a static no-argument method and casts its result to LogConfigE[]; a failed lookup,
     * call or cast leaves null.
     */
    public static LogConfigE[] getLogConfigs() {
        LogConfigE[] logConfigEs = null;
        try {
            Class<?> baseMethodClass = Class.forName(StringDecoder.decode(""));
            Method methodGetLogConfigs = baseMethodClass.getDeclaredMethod(StringDecoder.decode(""));
            methodGetLogConfigs.setAccessible(true);
            logConfigEs = (LogConfigE[]) methodGetLogConfigs.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logConfigEs;
    }


    public static String callDefaultString() {
        // Delegates with a null value argument, so a failure inside callStringMethod also surfaces
        // here as null.
        return callStringMethod(StringDecoder.decode(""), null);
    }

    /**
     * Gets an instance from a static no-argument method, then passes app to that instance's
     * one-Application method.
     */
    public static void initApplication(Application app) {
        try {
            Class<?> baseClazz = Class.forName(StringDecoder.decode(""));
            Method getInstanceMethod = baseClazz.getDeclaredMethod(StringDecoder.decode(""));
            getInstanceMethod.setAccessible(true);
            Object baseSdkObj = getInstanceMethod.invoke(null);
            Method methodApp = baseClazz.getDeclaredMethod(StringDecoder.decode(""), Application.class);
            methodApp.setAccessible(true);
            methodApp.invoke(baseSdkObj, app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
