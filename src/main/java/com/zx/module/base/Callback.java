package com.zx.module.base;

/** Hands back the result of a task as a JSON string. */
public interface Callback {

    void callback(String result);
}
