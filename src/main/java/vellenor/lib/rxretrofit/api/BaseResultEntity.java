/*
 * A generic response envelope that Gson fills from the server JSON. It holds a code, two message
 * strings, the raw "result" value as a string, and a typed payload T read from "resultInner".
 * Subclasses fix T, for example to JsonArray.
 */
package vellenor.lib.rxretrofit.api;

import com.google.gson.annotations.SerializedName;

/**
 * 业务接口基类
 */
public class BaseResultEntity<T> {
    private int code;
    private String im_msg;
    private String msg;
    /**
     * The JSON key "result" fills resultBack and not the field named result, which comes from
     * "resultInner".
     */
    @SerializedName("result")
    private String resultBack;

    @SerializedName("resultInner")
    private T result;

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg=msg;
    }

    public int getCode()
    {
        return this.code;
    }

    public void setCode(int code)
    {
        this.code=code;
    }

    public String getIm_msg() {
        return im_msg;
    }

    public void setIm_msg(String im_msg) {
        this.im_msg = im_msg;
    }

    public T getResult()
    {
        return result;
    }
    public void setResult(T result)
    {
        this.result=result;
    }

    public String getResultBack() {
        return resultBack;
    }

    public void setResultBack(String resultBack) {
        this.resultBack = resultBack;
    }
}
