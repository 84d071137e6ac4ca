package com.blizzard.tool.network.response;

/** The answer of a request: its data, or an error code and message. */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
