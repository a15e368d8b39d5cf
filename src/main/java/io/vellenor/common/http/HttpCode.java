/*
 * Integer status codes shared by the HTTP and chat layers: 1xx network failures, 3xx and 4xx
 * business outcomes, and 2001 and 2002, which HttpAbstractVolley intercepts for login conflict and
 * invalid token.
 */
package io.vellenor.common.http;

public class HttpCode {
    //网络请求错误
    public static final int NET_ERROR = 100;
    //没网络
    public static final int NET_ERROR_NO_NETWORK = NET_ERROR + 1;
    //处理网络请求成功
    public static final int NET_SUCCESS = 200;
    //业务请求错误
    public static final int BIZ_ERROR = 300;
    //异地登录
    public static final int BIZ_ERROR_LOGIN_INVALID = 2001;
    //token无效
    public static final int BIZ_ERROR_TOKEN_INVALID = 2002;
    //发送成功，但推送到用户失败
    public static final int BIZ_SUCCESS_ON_PUSH_FAIL = 402;
    //发送成功，推送到用户成功
    public static final int BIZ_SUCCESS_ON_PUSH_SUC = 401;
    //处理业务请求成功
    public static final int BIZ_SUCCESS = 400;



}
