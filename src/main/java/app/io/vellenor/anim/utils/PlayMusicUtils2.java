/*
 * Plays gift-animation sounds through a singleton SoundPool whose pool and key map are created
 * lazily by newSound. The public addAnimSound(int, action) calls newSound and then installs a
 * load-complete listener that runs the callback. putSound and playSound rely on that call having
 * run first, because it creates sp and spMap. getInstance caches the app-wide GiftObservable in a
 * static field, and putSound, playSound and the folder scan read the app context from it. Volume
 * follows the music stream's current level, and soundDestroy releases the pool and clears the
 * singleton.
 */
package app.io.vellenor.anim.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.text.TextUtils;

import app.io.vellenor.anim.GiftC;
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

import vellenor.lib.utils.DirectoryUtil;

/**
 * 池
 */
public class PlayMusicUtils2 {

    /**
     * Set to null by soundDestroy so getInstance builds a new instance.
     */
    private static PlayMusicUtils2 playMusicUtils;
    /**
     * Int keys callers can use in spMap with putSound and playSound.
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

    /**
     * Assigned in getInstance, so getInstance must run before any method that reads the app
     * context.
     */
    private static GiftObservable mDownLoadConnectListener; //下载全局通知
    SoundPool sp;
    /**
     * Key to SoundPool sample id; null until newSound runs.
     */
    private static HashMap<Integer, Integer> spMap;
    /**
     * Key to the stream id returned by the latest play of that key.
     */
    private final HashMap<Integer, Integer> streamMap = new HashMap<>();


    public static PlayMusicUtils2 getInstance() {
        if (playMusicUtils == null) {
            synchronized (PlayMusicUtils2.class) {
                mDownLoadConnectListener = GiftObserver.getAppObserver();
                if (playMusicUtils == null) {
                    playMusicUtils = new PlayMusicUtils2();
                }
            }
        }
        return playMusicUtils;
    }


    /**
     * Builds the pool and an empty map together, only while sp is null, so later calls keep the
     * existing pool and map.
     */
    private void newSound() {
        if (sp == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();
            // Limits concurrent playback to five streams.
            sp = new SoundPool.Builder()
                    .setAudioAttributes(attributes)
                    .setMaxStreams(5)
                    .build();
            spMap = new HashMap<>();
        }
    }

    /**
     * 创建音效池并设置加载完成回调
     */
    public void addAnimSound(int sound, final GiftAction.One action) {
        newSound();
        // Each call replaces the previous listener. It fires for every finished load in the pool
        // and invokes the action with null, whatever the sampleId or status.
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (action != null) {
                    action.invoke(null);
                }
            }
        });
        addAnimSound(sound);
    }


    public void putSound(int key, int soundID) {
        // Always starts a new load and overwrites the key, so a repeated key loads the resource
        // again and keeps the newer sample id.
        spMap.put(key, sp.load(mDownLoadConnectListener.getAppContext(), soundID, 1));
    }


    /**
     * 动画音乐加入池
     */
    private void addAnimSound(final int sound) {
        // Lists the gift's cached folder on a new thread, so the key is added to spMap only after
        // this method has returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = DirectoryUtil.getCacheDirectory(mDownLoadConnectListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
                    // The folder is the cache downloads directory with COMPLETE_FLIE concatenated,
                    // then the gift id, e.g. <dir>COMPLETE_FLIE/3 for sound 3.
                    String path = new File(dir + GiftC.Download.COMPLETE_FLIE).getAbsolutePath();
                    File file = new File(path, String.valueOf(sound));
                    if (file.exists()) {
                        File flist[] = file.listFiles();
                        for (int i = 0; i < flist.length; i++) {
                            File f = flist[i];
                            if (f.isFile()) {
                                String fileName = f.getName();
                                // An empty name ends the whole folder scan.
                                if (TextUtils.isEmpty(fileName)) break;
                                // Keeps the text after the last dot, or the full name when there
                                // is no dot, e.g. "x.mp3" gives "mp3".
                                String newFileName = fileName.substring(fileName.lastIndexOf(".") + 1);
                                // Only the first mp3 in listing order is loaded for this key.
                                if (newFileName.equals("mp3") && spMap.get(sound) == null) {
                                    int id = sp.load(f.getAbsolutePath(), 1);
                                    spMap.put(sound, id);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are printed and leave spMap unchanged for this sound.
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
        // Both channel volumes are the current-to-maximum music volume ratio, e.g. 3 of 15 gives
        // 0.2.
        float volumnRatio = audioCurrentVolume / audioMaxVolume;

        if (spMap.containsKey(soundPlayNum)) {
            int soundId = spMap.get(soundPlayNum);
            // Priority 10; loop and workSpeed pass straight to SoundPool.play, and an absent key
            // plays nothing.
            streamMap.put(soundPlayNum, sp.play(soundId, volumnRatio, volumnRatio, 10, loop, workSpeed));//播放动作
        }
    }


    public void stopSound(int soundID) {

        if (streamMap.containsKey(soundID) && sp != null) {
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
        // Clears the singleton only; sp and spMap are static or instance fields that a new
        // instance sets up again through newSound.
        playMusicUtils = null;
    }

    public static GiftInfo getGiftInfo(int gift_id) {
        GiftInfo subGiftInfo = new GiftInfo();
        File dir = DirectoryUtil.getCacheDirectory(GiftObserver.getAppObserver().getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        try {
            // Builds <cache downloads>COMPLETE_FLIE/<gift_id>/configuration.json, reads it via
            // CarUtils.carToStr and parses it with Gson.
            String animFilePath = dir + GiftC.Download.COMPLETE_FLIE + "/" + gift_id + "/configuration.json";
            String configJson = CarUtils.carToStr(new FileInputStream(animFilePath));
            subGiftInfo = new Gson().fromJson(configJson, GiftInfo.class);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unreadable file leaves the default GiftInfo created on the first line as
        // the result.
        return subGiftInfo;
    }
}
