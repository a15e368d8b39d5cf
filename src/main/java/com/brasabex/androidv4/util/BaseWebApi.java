/*
 * Bridges a dsBridge DWebView page to native code: the page calls the @JavascriptInterface methods
 * with a JSON string shaped like {name, data}. The entry points parse it with fastjson and switch
 * on name. One-way events open native screens, post EventBus messages, close the page or restyle
 * the title bar through the callbacks and adapter set after construction. dataSendToWeb returns a
 * JSON value synchronously, while AsyncEventsTriggeredByWeb and get_remote answer later through a
 * CompletionHandler. Page arguments parsed in the constructor are served back by getPageArgs, and
 * native code calls into the page through saveImagesPath and backPage.
 */
package com.brasabex.androidv4.util;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.event.H5SelectGoodsEvent;
import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.Skin.SkinDisplayUtils;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import vellenor.lib.rxretrofit.EnDeCry.ConverterFactory;
import vellenor.lib.rxretrofit.EnDeCry.RequestInterceptor;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.utils.WKEncryptionUtil;
import vellenor.lib.utils.LogUtils;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class BaseWebApi {
    private RxAppCompatActivity activity;
    private DWebView mWebView;
    /**
     * Page arguments from the constructor string, which getPageArgs reads by key; it starts as an
     * empty object so a parse failure in the constructor leaves it usable.
     */
    private JSONObject json = new JSONObject();
    private Retrofit mRetrofit;
    /**
     * Built on the first get_remote call and kept for later calls.
     */
    private OkHttpClient okHttpClient;
    /**
     * Retrofit service built once, on the first get_remote call, with ConverterFactory as its
     * converter.
     */
    private HttpPostService httpPostService;
    /**
     * Title bar that the page restyles through pageStyle; it stays null until setTitleAdapter, and
     * setPageStyle skips the title keys while it is null.
     */
    private CommonTitleAdapter titleAdapter;
    /**
     * Run when the page asks to close, and before the wallet opens on recharge.
     */
    private Action.Void closeAction;
    /**
     * Receives the pageRadius value from pageStyle.
     */
    private Action.One<Integer> radiusAction;
    /**
     * Notified each time the page changes backFlag.
     */
    private Action.One<Boolean> backFlagListener;
    //Native是否拦截返回按钮
    private boolean backFlag;
    private HashMap<String, String> map;

    /**
     * parmes is the page's JSON argument string; a parse exception is swallowed and json keeps its
     * default.
     */
    public BaseWebApi(RxAppCompatActivity activity, DWebView mWebView, String parmes) {
        this.activity = activity;
        this.mWebView = mWebView;
        try {
            json = JSONObject.parseObject(parmes);
        } catch (Exception e) {
        }
    }


    /**
     * These three setters install host callbacks; each may be left null, because the bridge checks
     * for null before invoking any of them.
     */
    public void setCloseAction(Action.Void closeAction) {
        this.closeAction = closeAction;
    }

    public void setRadiusAction(Action.One<Integer> radiusAction) {
        this.radiusAction = radiusAction;
    }

    public void setBackFlagListener(Action.One<Boolean> backFlagListener) {
        this.backFlagListener = backFlagListener;
    }

    /***
     * 网页和原生交互
     */
    @JavascriptInterface
    public void eventsTriggeredByWeb(Object data) {
        // Handles one-way events from the page. A null payload is ignored, and a payload that
        // fails to parse is only logged. For example {"name":"closeWebView"} runs closeAction, and
        // an unknown name matches no case and does nothing.
        if (data != null) {
            JSONObject json = object2jsonObject(data);
            if (json != null) {
                XLog.e("eventsTriggeredByWeb : " + json);
                String name = json.getString("name");
                JSONObject jsonData = json.getJSONObject("data");
                switch (name) {
                    // data.name picks the native screen and data.data holds its arguments.
                    case "nativePageTo":
                        if (jsonData != null) {
                            startNativeActivity(jsonData.getString("name"), jsonData.getJSONObject("data"));
                        }
                        break;
                    case "closeWebView":
                        if (closeAction != null) {
                            closeAction.invoke();
                        }
                        break;
                    case "toAppUpperData":
                        if (jsonData != null) {
                            // 发送EventBus消息
                            EventBus.getDefault().post(JSONObject.parseObject(jsonData.toJSONString(), H5SelectGoodsEvent.class));
                        }
                        break;
                    case "setBackFlag":
                        // The stored flag is what isBackFlag reports to the host when it handles
                        // the back button.
                        backFlag = jsonData.getBooleanValue("backFlag");
                        if (backFlagListener != null) {
                            backFlagListener.invoke(backFlag);
                        }
                        break;
                    case "configureNavBarStyle":
                        // barHidden is read as a Boolean so that a missing key leaves the bar
                        // unchanged. The negated value goes to updateStateBarColor, and the cast
                        // requires the host activity to be an H5EntranceActivity.
                        Boolean barHidden = jsonData.getBoolean("barHidden");
                        if (barHidden != null) {
                            activity.runOnUiThread(() -> ((H5EntranceActivity) activity).updateStateBarColor(!barHidden));
                        }
                        break;
                }
            } else {
                XLog.e("eventsTriggeredByWeb data == null");
            }
        }
    }

    /**
     * Parses the bridge argument through its string form. It returns null for null input or when
     * parsing throws, so callers need only a null check.
     */
    private JSONObject object2jsonObject(Object data) {
        try {
            return data != null ? JSONObject.parseObject(String.valueOf(data)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens a native screen by name; an empty or unknown name does nothing. json must be non-null
     * for goodsCommonDetail and toShare, which read from it directly.
     */
    private void startNativeActivity(String name, JSONObject json) {
        XLog.e("startNativeActivity " + name + " " + json);
        if (!TextUtils.isEmpty(name)) {
            switch (name) {
                case "goodsCommonDetail":
                    Intent intent = new Intent(activity, LiveGoodsInfoActivity.class);
                    // getIntValue yields 0 when goods_commonId is absent.
                    intent.putExtra("GOODS_ID", json.getIntValue("goods_commonId"));
                    activity.startActivity(intent);
                    break;
                case "toShare":
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, json.getString("url"));
                    shareIntent.setType("text/plain");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(shareIntent);

                    break;
                case "recharge":
                    // The web page is closed first, then the wallet screen is started from the
                    // same activity.
                    if (closeAction != null) {
                        closeAction.invoke();
                    }
                    WalletActivity.startActivity(activity);
                    break;
            }
        }
    }

    /**
     * dsBridge web调用native，带返回值
     */
    @JavascriptInterface
    public Object dataSendToWeb(Object data) {
        // Synchronous bridge call whose return value goes back to the page. Input that parses to
        // null returns null, and an unknown name returns an empty object.
        XLog.e("dataSendToWeb " + data);
        JSONObject result = new JSONObject();
        try {
            JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
            if (jsonObject == null) {
                return null;
            }
            String interfaceName = jsonObject.getString("name");
            JSONObject params = jsonObject.getJSONObject("data");
            switch (interfaceName) {
                case "getCommonInfo":
                    // getCommonInfo gathers what the page needs about its environment: API
                    // version, URLs, device model, stored token and account, language, a fixed
                    // phoneSystem of 2 and the status bar height.
                    result.put("api_version", 5.1);
                    result.put("baseUrl", C.BASE_URL);
                    result.put("device_model", Util.getDeviceModel());
                    result.put("access_token", SpUtil.getStringValue("ACCESS_TOKEN", ""));
                    result.put("account", SpUtil.getStringValue("ACCOUNT", ""));
                    result.put("lang", Util.reaschLanguage());
                    result.put("h5Url", C.H5_URL);
                    result.put("phoneSystem", 2);
                    // The status bar height is divided by the display density; for example 72 at
                    // density 3.0 gives 24.
                    result.put("statusbar_height", Util.getStatusBarHeight(activity.getApplicationContext()) / SkinDisplayUtils.getDensity(activity));
                    break;
                case "getPageArgs":
                    // Echoes back the constructor's page argument for each requested key. For args
                    // ["id","type"] with page args {"id":5}, id maps to 5 and type maps to null.
                    // If data or args is missing, the exception is caught and "{}" is returned.
                    List<String> paramsList = params.getObject("args", List.class);
                    for (String key : paramsList) {
                        result.put(key, json.get(key));
                    }
                    break;
            }
            // access_token 不写入日志
            JSONObject logResult = result.clone();
            logResult.remove("access_token");
            XLog.e("interface : " + interfaceName + ", result : " + logResult);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or a case throws; the page then receives the string "{}".
        return "{}";
    }

    /**
     * dsBridge web调用native，无返回值
     */
    @JavascriptInterface
    public Object dataSendByWeb(Object object) {
        // One-way call that returns null to the page on every path; input that fails to parse is
        // ignored.
        XLog.e("dataSendByWeb: " + object);
        JSONObject json = null;
        try {
            json = JSONObject.parseObject(String.valueOf(object));
        } catch (Exception e) {
        }
        if (json != null) {
            String name = json.getString("name");
            JSONObject data = json.getJSONObject("data");
            switch (name) {
                case "pageStyle":
                    if (data != null) {
                        // setPageStyle touches views, and bridge calls arrive off the UI thread,
                        // so the work is posted with runOnUiThread.
                        activity.runOnUiThread(() -> setPageStyle(data));
                    }
                    break;
                case "configureNavBarStyle":
                    // Same handling as configureNavBarStyle in eventsTriggeredByWeb, including the
                    // H5EntranceActivity cast.
                    Boolean barHidden = data.getBoolean("barHidden");
                    if (barHidden != null) {
                        activity.runOnUiThread(() -> ((H5EntranceActivity) activity).updateStateBarColor(!barHidden));
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * dsBridge 异步 web调用native，通过 handler 回调返回结果
     */
    @JavascriptInterface
    public <T> void AsyncEventsTriggeredByWeb(Object object, CompletionHandler<T> handler) {
        // Asynchronous entry point, and only uploadImage is routed from it; the handler is passed
        // along for the upload to complete. Input that fails to parse completes the handler at
        // once with no value.
        XLog.e("AsyncEventsTriggeredByWeb: " + object);
        JSONObject json = null;
        try {
            json = JSONObject.parseObject(String.valueOf(object));
        } catch (Exception e) {
        }
        if (json != null) {
            String interfaceName = json.getString("name");
            JSONObject params = json.getJSONObject("data");
            switch (interfaceName) {
                case "uploadImage":
                    uploadImage(params, handler);
                    break;
            }
        } else if (handler != null) {
            handler.complete();
        }
    }

    /**
     * Applies each recognised key of the style object and skips any other key. Title keys need
     * titleAdapter and pageRadius needs radiusAction, and the colors are passed on as strings.
     */
    private void setPageStyle(JSONObject data) {
        for (String name : data.keySet()) {
            switch (name) {
                case "title":
                    if (titleAdapter != null) {
                        titleAdapter.setTitleText(data.getString(name));
                    }
                    break;
                case "titleTextColor":
                    if (titleAdapter != null) {
                        titleAdapter.setTitleTextColor(data.getString(name));
                    }
                    break;
                case "titleBgColor":
                    if (titleAdapter != null) {
                        titleAdapter.setTitleBgColor(data.getString(name));
                    }
                    break;
                case "pageRadius":
                    if (radiusAction != null) {
                        radiusAction.invoke(data.getIntValue(name));
                    }
                    break;
            }
        }
    }

    /***
     * 上传图片
     */
    @JavascriptInterface
    public <T> void uploadImage(JSONObject jsonObject, CompletionHandler<T> handler) {
        // With no handler nothing can be reported, so the method returns at once; a null request
        // completes the handler with no value.
        if (handler == null || jsonObject == null) {
            if (handler != null) {
                handler.complete();
            }
            return;
        }
        LogUtils.e("uploadImage : " + jsonObject);
        // imageData holds one path per image; a missing or empty list completes the handler with
        // no value.
        JSONArray imageData = jsonObject.getJSONArray("imageData");
        if (imageData == null || imageData.size() == 0) {
            handler.complete();
            return;
        }
        // A one-element array lets the anonymous listener advance the index; it always points at
        // the next path to upload.
        final int[] index = {0};
        // Collects one object per image in upload order: state plus url on success, or state false
        // with an optional errorMsg.
        JSONArray results = new JSONArray();
        // One listener serves every upload. Each outcome, success or error, goes through nextTask,
        // which starts the next upload, so images go up one at a time.
        HttpOnNextListener listener = new HttpOnNextListener<UploadFileResult>() {
            JSONObject data;

            @Override
            public void onNext(UploadFileResult result, String message) {
                data = new JSONObject();
                // A code of 0 counts as success and carries the big picture URL; any other result
                // is recorded with state false.
                if (result != null && result.getCode() == 0) {
                    data.put("state", true);
                    data.put("url", result.getBig_pic_url());
                } else {
                    data.put("state", false);
                }
                nextTask();
            }

            @Override
            public void onError(ApiException e) {
                data = new JSONObject();
                data.put("state", false);
                data.put("errorMsg", e.getMessage());
                e.printStackTrace();
                nextTask();
            }

            // 记录本次结果，继续上传下一张，全部完成后回调
            private void nextTask() {
                results.add(data);
                // After result n is recorded, image n+1 starts while results are still fewer than
                // images. For three images, the handler fires once with three entries after the
                // third callback.
                if (results.size() < imageData.size()) {
                    UploadImageUtil.uploadImage(activity, imageData.getString(index[0]++), "4", this);
                } else {
                    handler.complete((T) results);
                }
            }
        };
        // Starts the first upload and moves index to 1.
        UploadImageUtil.uploadImage(activity, imageData.getString(index[0]++), "4", listener);
    }

    @JavascriptInterface
    public void get_remote(Object data, CompletionHandler<JSONObject> handler) throws UnsupportedEncodingException {
        // Null or empty input completes at once with an empty object.
        if (data == null || TextUtils.isEmpty(data.toString())) {
            handler.complete(new JSONObject());
            return;
        }
        try {
            JSONObject requestData = JSONObject.parseObject(data.toString());
            XLog.e("get_remote requestData : " + requestData);
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new RequestInterceptor())
                        .build();
            }
            if (httpPostService == null) {
                httpPostService = new Retrofit.Builder()
                        .baseUrl(C.BASE_URL)
                        .addConverterFactory(ConverterFactory.create())
                        .build().create(HttpPostService.class);
            }
            // data may arrive as a parsed map or as a string of JSON. The cast covers the map, and
            // on ClassCastException the string is parsed instead.
            Map<String, Object> param;
            try {
                param = (Map<String, Object>) requestData.get("data");
            } catch (ClassCastException e) {
                param = JSONObject.parseObject(requestData.getString("data"));
            }
            // The stored access token and API version 5.1 are added to the parameters; a null
            // param gets neither.
            if (param != null) {
                param.put("access_token", SpUtil.getStringValue("ACCESS_TOKEN", ""));
                param.put("api_version", 5.1);
            }
            // The parameters are serialised to JSON and passed through encodeText, and the result
            // is sent to the url given by the page.
            String dataEncode = WKEncryptionUtil.encodeText(JSONObject.toJSONString(param));
            httpPostService.h5Request(requestData.getString("url"), dataEncode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    LogUtils.e("get_remote onResponse");
                    // The body must be JSON with a resultData field, whose decoded text is parsed
                    // and returned. If that parse yields null, the raw response object is returned
                    // instead.
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject resultJson = JSONObject.parseObject(response.body().string());
                            LogUtils.e("onResponse " + resultJson);
                            JSONObject data = JSONObject.parseObject(WKEncryptionUtil.decodeText(resultJson.getString("resultData")));
                            LogUtils.e("resultData " + data);
                            handler.complete(data != null ? data : resultJson);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached on a missing body or any parsing error, so every response path
                    // completes the handler.
                    handler.complete(new JSONObject());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtils.e("get_remote onFailure");
                    // A network failure answers with an object whose error field is 500.
                    handler.complete(JSONObject.parseObject("{error:500}"));
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while preparing the request, such as data that fails to parse, get the same
            // answer as a network failure.
            handler.complete(JSONObject.parseObject("{error:500}"));
        }
    }

    public void setTitleAdapter(CommonTitleAdapter commonTitleAdapter) {
        this.titleAdapter = commonTitleAdapter;
    }

    /**
     * Native-to-web call that hands data to the page's saveImages handler; the page's reply is
     * only logged.
     */
    public void saveImagesPath(String data) {
        mWebView.callHandler("saveImages", new Object[]{data}, o -> {
            LogUtils.d("saveImagesPath success");
        });
    }

    public boolean isBackFlag() {
        return backFlag;
    }

    /**
     * Calls the page's backPage handler; the reply is only logged.
     */
    public void backPage() {
        mWebView.callHandler("backPage", o -> LogUtils.d("backPage success"));
    }
}
