/*
 * Keeps one SoundPool singleton for gift-animation sounds, played at the music stream's current
 * volume. getInstance caches the app-wide GiftObservable in a static field, then the constructor
 * builds the pool. It then queues a background mp3 scan for every saved gift that has
 * isDownloadSuccess set. putSound registers raw resources and addAnimSound registers downloaded
 * mp3 files, both under an int key in spMap, which playSound and stopSound read. soundDestroy
 * releases the pool and drops the singleton so a later getInstance starts over.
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
public class PlayMusicUtils {

    /**
     * Cleared by soundDestroy so getInstance creates a new instance.
     */
    private static volatile PlayMusicUtils playMusicUtils;
    /**
     * Int keys callers can use in spMap through putSound and playSound.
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
     * Key to SoundPool sample id; a load returns its id at once, so an entry can exist before the
     * sample is ready.
     */
    private static HashMap<Integer, Integer> spMap;
    private final HashMap<Integer, Integer> streamMap = new HashMap<>();


    public static PlayMusicUtils getInstance() {
        if (playMusicUtils == null) {
            synchronized (PlayMusicUtils.class) {
                // Written before construction because the constructor and addAnimSound need the
                // app context from it.
                mDownLoadConnectListener = GiftObserver.getAppObserver();
                if (playMusicUtils == null) {
                    playMusicUtils = new PlayMusicUtils();
                }
            }
        }
        return playMusicUtils;
    }

    private PlayMusicUtils() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();
        // Playback is limited to five concurrent streams.
        sp = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(5)
                .build();
        spMap = new HashMap<>();
        List<Gift> list = mDownLoadConnectListener.SPgetGiftDataList(GiftC.Download.ANIM_LIST_TAG);
        // A null or empty gift list skips preloading entirely; only gifts flagged as downloaded
        // are scanned.
        if (list != null && list.size() != 0) {
            for (Gift gift : list) {
                if (gift.isDownloadSuccess)
                    addAnimSound(gift.getGift_id());
            }
        }
    }

    public void putSound(int key, int soundID) {
        // Keeps the first registration for a key: a second call with the same key does not load
        // again. soundID is a raw resource id.
        synchronized (PlayMusicUtils.class) {
            Integer id = spMap.get(key);
            if (id == null)
                spMap.put(key, sp.load(mDownLoadConnectListener.getAppContext(), soundID, 1));
        }
    }


    /**
     * 动画音乐加入池
     */
    public void addAnimSound(final int sound) {
        // A new thread per call lists the gift folder and loads in the background, so spMap gets
        // the key after an unknown delay.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = DirectoryUtil.getCacheDirectory(mDownLoadConnectListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
                    // The folder path is built by appending COMPLETE_FLIE to the cache downloads
                    // directory as a string, then adding the gift id as a child, e.g. sound 7
                    // gives <dir>COMPLETE_FLIE/7.
                    String path = new File(dir + GiftC.Download.COMPLETE_FLIE).getAbsolutePath();
                    File file = new File(path, String.valueOf(sound));
                    if (file.exists()) {
                        File flist[] = file.listFiles();
                        for (int i = 0; i < flist.length; i++) {
                            File f = flist[i];
                            if (f.isFile()) {
                                String fileName = f.getName();
                                // An empty file name stops the loop for the rest of the folder.
                                if (TextUtils.isEmpty(fileName)) break;
                                // Extension is everything after the last dot; a name with no dot
                                // keeps its full text, so only names ending in ".mp3" match below.
                                String newFileName = fileName.substring(fileName.lastIndexOf(".") + 1);
                                // The first matching mp3 wins; the key check keeps later mp3 files
                                // in the folder from replacing it.
                                synchronized (PlayMusicUtils.class) {
                                    if (newFileName.equals("mp3") && spMap.get(sound) == null) {
                                        int id = sp.load(f.getAbsolutePath(), 1);
                                        spMap.put(sound, id);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures are printed only; the key is simply not added.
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
        // The ratio of current to maximum music volume is used for both channels, e.g. 10 of 15
        // gives about 0.67.
        float volumnRatio = audioCurrentVolume / audioMaxVolume;

        synchronized (PlayMusicUtils.class) {
            if (spMap.containsKey(soundPlayNum)) {
                int soundId = spMap.get(soundPlayNum);
                // Priority 10, with loop and workSpeed passed through unchanged; keys not yet in spMap
                // are ignored.
                streamMap.put(soundPlayNum, sp.play(soundId, volumnRatio, volumnRatio, 10, loop, workSpeed));//播放动作
            }
        }
    }


    public void stopSound(int soundID) {

        synchronized (PlayMusicUtils.class) {
            if (streamMap.containsKey(soundID) && sp != null) {
                sp.stop(streamMap.get(soundID));
            }
        }
    }

    /**
     * 释放SoundPool并清空单例
     */
    public void soundDestroy() {
        if (sp != null) {
            sp.release();
        }
        // The singleton goes back to null, while spMap keeps its entries until the next
        // constructor assigns a new map.
        playMusicUtils = null;
    }

    public static GiftInfo getGiftInfo(int gift_id) {
        GiftInfo subGiftInfo = new GiftInfo();
        File dir = DirectoryUtil.getCacheDirectory(GiftObserver.getAppObserver().getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        try {
            // Reads <cache downloads>COMPLETE_FLIE/<gift_id>/configuration.json with
            // CarUtils.carToStr and maps the text to GiftInfo with Gson.
            String animFilePath = dir + GiftC.Download.COMPLETE_FLIE + "/" + gift_id + "/configuration.json";
            String configJson = CarUtils.carToStr(new FileInputStream(animFilePath));
            subGiftInfo = new Gson().fromJson(configJson, GiftInfo.class);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On FileNotFoundException or IOException the default GiftInfo from the first line is
        // returned.
        return subGiftInfo;
    }
}
