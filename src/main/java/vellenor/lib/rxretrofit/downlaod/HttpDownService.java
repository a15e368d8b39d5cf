/*
 * A Retrofit service that streams a file from a full URL, sending start as the RANGE header so a
 * download can begin at an offset.
 */
package vellenor.lib.rxretrofit.downlaod;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpDownService {
    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);
}
