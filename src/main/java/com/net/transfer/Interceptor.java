package com.net.transfer;

/** One step of a call: it may change the request, hand it on down the chain, and change the response. */
public interface Interceptor {
    HttpResponse intercept(InterceptorChain chain) throws Exception;
}
