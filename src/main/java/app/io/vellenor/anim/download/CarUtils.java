/*
 * Reads a stream to its end in memory and returns it as default-charset text, logging that text
 * first.
 */
package app.io.vellenor.anim.download;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CarUtils {

    private static final String TAG = "CarUtils";

    public static String carToStr(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int    len;

        // Writes only len bytes per read until read returns -1; the caller closes the stream.
        while ((len = in.read(buffer)) != -1){
            out.write(buffer,0,len);
        }

        Log.i(TAG,out.toString());
        return out.toString();
    }
}
