/*
 * Reads an input stream to its end into memory, logs the text and returns it decoded with the
 * platform default charset.
 */
package com.brasabex.androidv4.util.download;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CarUtils {
    private static final String TAG = "CarUtils";

    /**
     * 读取流里面的内容
     */
    public static String carToStr(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
        byte buffer[]=new byte[1024];
        int len=0;
        // read returns -1 only at end of stream, so an empty stream yields an empty string.
        while ((len=inputStream.read(buffer))!=-1){
            outputStream.write(buffer,0,len);
        }
        Log.i(TAG, outputStream.toString());
        return outputStream.toString();
    }
}
