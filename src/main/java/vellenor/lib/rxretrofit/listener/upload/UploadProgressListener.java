/*
 * Hears how many bytes of an upload body have been written.
 */
package vellenor.lib.rxretrofit.listener.upload;

public interface UploadProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
