/*
 * Wraps a request body and reports the bytes written to an UploadProgressListener.
 */
package vellenor.lib.rxretrofit.listener.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing and passed as the total to each onProgress call; it is whatever
        // the wrapped body reports, which RequestBody allows to be -1 when unknown.
        final long length = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counted after the downstream write returns: if a 10000-byte body arrives as
                // writes of 8192 and 1808 bytes, the listener sees 8192/10000 then 10000/10000.
                super.write(source, byteCount);
                written += byteCount;
                listener.onProgress(written, length);
            }
        });
        body.writeTo(counting);
        // Pushes bytes still held in the wrapper's buffer into the sink; without it the tail may
        // be neither written nor reported.
        counting.flush();
    }
}
