/*
 * Holds a lazily created singleton SoundPool that plays gift-animation sounds on the music stream.
 * getInstance stores the app-wide GiftObservable in a static field before it constructs, because
 * the constructor reads it. The constructor takes the saved gift list and, for each gift marked as
 * downloaded, starts a background scan of that gift's cached folder for an mp3. spMap links a
 * caller key (a gift id or one of the int constants) to a SoundPool sample id, and playSound and
 * stopSound look keys up there. soundDestroy releases the pool and clears the singleton, so the
 * next getInstance builds a new one.
 */
package app.io.vellenor.anim.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.text.TextUtils;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.bean.GiftInfo;
import app.io.vellenor.anim.download.CarUtils;
import app.io.vellenor.anim.observer.GiftObservable;
import app.io.vellenor.anim.observer.GiftObserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import vellenor.lib.utils.DirectoryUtil;

/**
 * 池
 */
public class PlayBigGiftMusicUtils {

    /**
     * Singleton reference; soundDestroy sets it back to null.
     */
    private static PlayBigGiftMusicUtils playMusicUtils;
    /**
     * Fixed keys that callers can pass as spMap keys to putSound and playSound.
     */
    public static final int CHEN_BAO = 1;
    public static final int HUA_HUAN = 2;
    public static final int PAO_CHE = 3;
    public static final int AI_XIN = 4;
    public static final int HAO_CHE = 5;
    public static final int HAO_ZHAI = 6;
    public static final int HUA_BAN = 7;
    public static final int MEI_HUA = 8;
    public static final int SHENG_RI_DANG_GAO = 9;
    public static final int XIANG_JI = 10;
    public static final int XIANG_SHUI = 11;
    public static final int YAN_HUA = 12;
    public static final int YOU_TING = 13;
    public static final int SOUND_LOSE = 14;//失败
    public static final int SOUND_FA_PAI = 15;//发牌
    public static final int SOUND_VICTORIA = 16;//胜利

    private static GiftObservable mDownLoadConnectListener; //下载全局通知
    SoundPool sp;
    /**
     * Caller key to the sample id returned by SoundPool.load; the entry is written when a load
     * starts, which can be before decoding finishes.
     */
    private static HashMap<Integer, Integer> spMap;
    /**
     * Caller key to the stream id returned by the latest SoundPool.play for that key.
     */
    private final HashMap<Integer, Integer> streamMap = new HashMap<>();


    public static PlayBigGiftMusicUtils getInstance() {
        if (playMusicUtils == null) {
            synchronized (PlayBigGiftMusicUtils.class) {
                // Assigned inside the lock before construction because the constructor uses it;
                // reassigned every time this block is entered.
                mDownLoadConnectListener = GiftObserver.getAppObserver();
                if (playMusicUtils == null) {
                    playMusicUtils = new PlayBigGiftMusicUtils();
                }
            }
        }
        return playMusicUtils;
    }

    private PlayBigGiftMusicUtils() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();
        // Caps simultaneous playback at five streams.
        sp = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(5)
                .build();
        spMap = new HashMap<>();
        List<Gift> list = mDownLoadConnectListener.SPgetGiftDataList(GiftC.Download.ANIM_LIST_TAG);
        // Only gifts flagged isDownloadSuccess are scanned; with a null or empty list the map
        // stays empty until putSound or addAnimSound adds entries.
        if (list != null && list.size() != 0) {
            for (Gift gift : list) {
                if (gift.isDownloadSuccess)
                    addAnimSound(gift.getGift_id());
            }
        }
    }

    public void putSound(int key, int soundID) {
        // Loads the raw resource only when the key is absent, so repeat calls with the same key
        // keep the first sample id; soundID here is a resource id.
        synchronized (spMap) {
            Integer id = spMap.get(key);
            if (id == null)
                spMap.put(key, sp.load(mDownLoadConnectListener.getAppContext(), soundID, 1));
        }
    }


    /**
     * 动画音乐加入池
     */
    public void addAnimSound(final int sound) {

        // The folder scan and load run on a new thread for each call, so the key appears in spMap
        // only some time after this returns; playSound before that plays nothing for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = DirectoryUtil.getCacheDirectory(mDownLoadConnectListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
                    // The gift folder is the downloads cache directory with COMPLETE_FLIE appended
                    // by string concatenation, then the gift id, e.g. <cache>COMPLETE_FLIE/12 for
                    // sound 12.
                    String path = new File(dir + GiftC.Download.COMPLETE_FLIE).getAbsolutePath();

                    File file = new File(path, String.valueOf(sound));
                    if (file.exists()) {
                        File flist[] = file.listFiles();
                        for (int i = 0; i < flist.length; i++) {
                            File f = flist[i];
                            if (f.isFile()) {
                                String fileName = f.getName();//获取文件名称
                                // An empty name ends the scan of the whole folder, not just this
                                // entry.
                                if (TextUtils.isEmpty(fileName)) break;

                                // Takes the text after the last dot: "a.mp3" gives "mp3"; with no
                                // dot lastIndexOf is -1, so "track" stays "track".
                                String newFileName = fileName.substring(fileName.lastIndexOf(".") + 1);
                                // Only the first mp3 in listing order is loaded; once the key is
                                // present, later mp3 files are skipped.
                                synchronized (spMap) {
                                    if (newFileName.equals("mp3") && spMap.get(sound) == null) {
                                        int id = sp.load(f.getAbsolutePath(), 1);
                                        spMap.put(sound, id);
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any exception from the scan is only printed, and the sound stays
                    // unregistered.
                    e.printStackTrace();
                }
            }
        }).start();


    }


    /**
     * @param soundPlayNum 需要播放音乐的ID
     * @param loop         循环次数 0不循环，-1永远循环
     * @param workSpeed    播放速度 1 （0.5-2）
     */
    public void playSound(int soundPlayNum, int loop, float workSpeed) {
        AudioManager am = (AudioManager) mDownLoadConnectListener.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float audioCurrentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Both channels get the music stream's current level as a fraction of its maximum, e.g. 6
        // of 15 gives 0.4.
        float volumnRatio = audioCurrentVolume / audioMaxVolume;

        if (spMap.containsKey(soundPlayNum)) {
            int soundId = spMap.get(soundPlayNum);
            // Priority 10; loop and workSpeed go straight to SoundPool.play, and an unknown key
            // plays nothing.
            streamMap.put(soundPlayNum, sp.play(soundId, volumnRatio, volumnRatio, 10, loop, workSpeed));//播放动作
        }
    }


    public void stopSound(int soundID) {

        if (spMap != null && spMap.containsKey(soundID) && sp != null && streamMap.containsKey(soundID)) {
            sp.stop(streamMap.get(soundID));
        }
    }

    /**
     * 释放SoundPool并清空单例
     */
    public void soundDestroy() {
        if (sp != null) {
            sp.release();
        }
        // Only the singleton is cleared; the static spMap keeps its entries until a new instance's
        // constructor replaces it.
        playMusicUtils = null;
    }

    public static GiftInfo getGiftInfo(int gift_id) {
        GiftInfo subGiftInfo = new GiftInfo();
        File dir = DirectoryUtil.getCacheDirectory(GiftObserver.getAppObserver().getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        try {
            // Reads COMPLETE_FLIE/<gift_id>/configuration.json under the downloads cache directory
            // as a string via CarUtils.carToStr, then parses it with Gson.
            String animFilePath = dir + GiftC.Download.COMPLETE_FLIE + "/" + gift_id + "/configuration.json";
            String configJson = CarUtils.carToStr(new FileInputStream(animFilePath));
            subGiftInfo = new Gson().fromJson(configJson, GiftInfo.class);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the file is missing or unreadable, the default GiftInfo created at the start is
        // returned.
        return subGiftInfo;
    }
}
