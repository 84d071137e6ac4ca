/*
 * Carries an integer message code together with an optional payload of type T; receivers branch on
 * the code and then read the payload, which may be null.
 */
package com.xm.ark.base.common;

import android.os.Build;

public class BaseEvent<T> {
    /**
     * 标识符，消息类型
     */
    protected int what;

    /**
     * 传递数据
     */
    protected T data;

    public BaseEvent() {
    }

    /**
     * Code-only events leave data null, so getData returns null for them.
     */
    public BaseEvent(int what) {
        this(what, null);
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public T getData() {
        T data = this.data;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }
        return data;
    }

    public int getWhat() {
        int what = this.what;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }
        return what;
    }

    /**
     * Replaces the payload in place; events are mutable, so a receiver that changes one affects
     * every other holder of the same instance.
     */
    public void setData(T data) {
        this.data = data;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }
    }

    public void setWhat(int what) {
        this.what = what;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }
    }
}
