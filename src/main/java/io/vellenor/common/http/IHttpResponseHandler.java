/*
 * Callback pair: onResponse receives the parsed result, and onErrorResponse receives a numeric
 * code with a message.
 */
package io.vellenor.common.http;

public interface IHttpResponseHandler<T> {
    void onResponse(T t);

    void onErrorResponse(int code, String msg);
}
