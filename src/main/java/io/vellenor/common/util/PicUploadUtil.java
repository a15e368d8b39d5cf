/*
 * Uploads one or more images to a URL as a multipart form POST on its own thread, then reports the
 * outcome to an IHttpResponseHandler. Each constructor stores one image source: a path, a File, a
 * byte array or a list of byte arrays. Each also stores the request text, the URL and the handler,
 * and builds a client with 30-second timeouts. run() puts the request text first, then addDataPart
 * appends the image parts, and the blocking call's result goes to the handler. Callers use start()
 * so the network call happens off the calling thread.
 */
package io.vellenor.common.util;

import io.vellenor.common.http.IHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PicUploadUtil extends Thread {
    private static final String IMGUR_CLIENT_ID = "...";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    private OkHttpClient client;
    private IHttpResponseHandler handler;

    private String uploadUrl;
    private String filePath;
    private File file;
    /**
     * Each constructor fills exactly one of filePath, file, content and contentList; the other
     * three stay null.
     */
    private byte[] content;
    private List<byte[]> contentList;
    private String para;

    public PicUploadUtil(String filePath, String mapInfo, String uploadUrl, IHttpResponseHandler handler){
        super();
        initClient();
        this.filePath = filePath;
        this.para = mapInfo;
        this.uploadUrl = uploadUrl;
        this.handler = handler;
    }

    public PicUploadUtil(File file, String mapInfo, String uploadUrl, IHttpResponseHandler handler){
        super();
        initClient();
        this.file = file;
        this.para = mapInfo;
        this.uploadUrl = uploadUrl;
        this.handler = handler;
    }

    public PicUploadUtil(byte[] content, String mapInfo, String uploadUrl, IHttpResponseHandler handler){
        super();
        initClient();
        this.content = content;
        this.para = mapInfo;
        this.uploadUrl = uploadUrl;
        this.handler = handler;
    }

    public PicUploadUtil(List<byte[]> contentList, String mapInfo, String uploadUrl, IHttpResponseHandler handler){
        super();
        initClient();
        this.contentList = contentList;
        this.para = mapInfo;
        this.uploadUrl = uploadUrl;
        this.handler = handler;
    }

    private void initClient(){
        client = new OkHttpClient.Builder().
            connectTimeout(30, TimeUnit.SECONDS).
            readTimeout(30, TimeUnit.SECONDS).
            writeTimeout(30, TimeUnit.SECONDS).
            build();
    }

    @Override
    public void run() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The stored text is sent unchanged as a text part named "request", added before any image
        // part so it comes first in the body.
        String requestJSONStr = para;
        builder.addFormDataPart("request", requestJSONStr);
        addDataPart(builder);
        RequestBody body = builder.build();
        Request request = new Request.Builder().
            header("Authorization", "Client-ID " + IMGUR_CLIENT_ID).
            url(uploadUrl).
            post(body).
            build();
        try {
            Response response = client.newCall(request).execute();
            // A non-2xx status reports error code 1 without reading the body.
            if (!response.isSuccessful()) {
                response.close();
                handler.onErrorResponse(1, "提交失败");
            } else {
                // The whole body is read as a string here, so the handler runs on this upload
                // thread, not on the thread that started it.
                handler.onResponse(response.body().string());
            }
        } catch (IOException e) {
            // Timeouts, connection failures and errors while reading the body all land here, again
            // with code 1 but a different message.
            handler.onErrorResponse(1, "网络缓慢");
            e.printStackTrace();
        }
    }

    /**
     * Sources are checked in the order path, File, byte array, list, and only the first one set is
     * used; if none is set, the form holds only the "request" part. Every part is named "image",
     * has the same filename and is typed image/png whatever its bytes are, so a list of three
     * arrays yields three "image" parts in list order.
     */
    private void addDataPart(MultipartBody.Builder builder){
        // An empty path counts as unset, so checking falls through to the File.
        if(!Util.isNullOrEmpty(filePath)){
            builder.addFormDataPart("image", "logo-square.png", RequestBody.create(MEDIA_TYPE_PNG, new File(filePath)));
        } else if(file != null){
            builder.addFormDataPart("image", "logo-square.png", RequestBody.create(MEDIA_TYPE_PNG, file));
        } else if(content != null){
            builder.addFormDataPart("image", "logo-square.png", RequestBody.create(MEDIA_TYPE_PNG, content));
        } else if(contentList != null){
            for(int i = 0; i < contentList.size(); i++) {
                builder.addFormDataPart("image", "logo-square.png", RequestBody.create(MEDIA_TYPE_PNG, contentList.get(i)));
            }
        }
    }
}
