/*
 * Loads a gift's PNG frames from the completed-downloads cache folder on a background thread,
 * sorts them by the number in each file name, and hands the list to a listener on the thread that
 * created this object. getFileToBitmap stores the listener in a shared field and starts a worker
 * thread. The worker decodes every .png in the gift's folder into a TreeMap, then posts the result
 * through mHandler. DestroyView clears the listener and drops any posted result, so call it when
 * the caller goes away.
 */
package app.io.vellenor.anim.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.observer.GiftObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

import vellenor.lib.utils.DirectoryUtil;

public class ReadFileUtils {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object. That
     * thread must have a looper, and onNext and onError from the success path run on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Each getFileToBitmap call overwrites this field, and it is read only when a result is
     * delivered. A second call before the first finishes therefore sends both results to the
     * newest listener.
     */
    private ReadFIleListener listener;

    public void getFileToBitmap(final String giftId, final int resSize,
                                ReadFIleListener listener) {
         this.listener = listener;
        final ArrayList<Bitmap> mList = new ArrayList<Bitmap>();
        try {
            // 按文件名中 '_' 与 '.' 之间的序号排序
            final TreeMap<String, Bitmap> map = new TreeMap<String, Bitmap>(new Comparator<String>() {

                @Override
                public int compare(String lhs, String rhs) {
                    // Compares only the integer between the first '_' and the first '.', so
                    // "a_2.png" sorts before "a_10.png" (2 < 10), unlike plain string order. Names
                    // with equal numbers compare as 0, so the TreeMap keeps one bitmap for them.
                    // Text that isn't an integer there makes parseInt throw, and the worker's
                    // catch turns that into onError.
                    int lhsStart = lhs.indexOf('_');
                    int lhsEnd = lhs.indexOf('.');
                    int rhsStart = rhs.indexOf('_');
                    int rhsEnd = rhs.indexOf('.');


                    int l = Integer.parseInt(lhs.substring(lhsStart + 1, lhsEnd));
                    int r = Integer.parseInt(rhs.substring(rhsStart + 1, rhsEnd));

                    if (l < r)
                        return -1;
                    else if (l > r)
                        return 1;
                    return 0;
                }

            });

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File filesDir = DirectoryUtil.getCacheDirectory(GiftObserver.getAppObserver().
                                getAppContext(), Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(filesDir + GiftC.Download.COMPLETE_FLIE);
                        String path = file.getAbsolutePath();
                        File dirInfoDir = new File(path, giftId);
                        // listFiles returns null when the gift folder is missing; the loop then
                        // throws into the catch below.
                        File[] files = dirInfoDir.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            File file1 = files[i];
                            if (file1.isFile()) {
                                String filename = file1.getName();
                                // 以下是判断文件后缀名是否符合条件
                                String retStr = filename.substring(filename.lastIndexOf(".") + 1);
                                // Only the text after the last '.' is checked, and case matters,
                                // so "x_1.PNG" is skipped.
                                if (retStr.equals("png")) {
                                    String key = file1.getName();
                                    Bitmap bitmap = BitmapFactory.decodeFile(files[i].getAbsolutePath(),
                                            getBitmapOption(1));
                                    map.put(key, bitmap);
                                }
                            }
                        }

                        // A TreeMap iterates its keys in comparator order, so mList ends up in
                        // frame-number order.
                        Iterator iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {

                            // 先获取 key
                            String key = iterator.next().toString();
                            // 通过 key 获取 value
                            Bitmap value = map.get(key);
                            mList.add(value);
                        }

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Success needs exactly resSize + 1 frames. With resSize 24, 25
                                // decoded PNGs call onNext and any other count calls onError.
                                if (mList.size() == resSize + 1){

                                    if (ReadFileUtils.this.listener != null)
                                        ReadFileUtils.this.listener.onNext(mList);
                                } else {
                                    if (ReadFileUtils.this.listener != null)
                                    ReadFileUtils.this.listener.onError();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Like the success path, this error is reported through mHandler on the
                        // thread that created this object.
                        mList.clear();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ReadFileUtils.this.listener != null)
                                    ReadFileUtils.this.listener.onError();
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            if (this.listener != null)
                this.listener.onError();
        }

    }

    /**
     * 获取解码 Bitmap 所用的选项
     *
     * @param inSampleSize 采样率
     * @return
     */
    private static BitmapFactory.Options getBitmapOption(
            int inSampleSize) {
        // Requests a collection before every frame decode. inSampleSize 1 decodes each frame at
        // full size.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    public void DestroyView(){
        // With the listener cleared and pending posts removed, a result still being decoded is
        // dropped instead of delivered.
        listener = null;

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }


    public interface ReadFIleListener {
        void onNext(ArrayList<Bitmap> list);

        void onError();
    }

}
