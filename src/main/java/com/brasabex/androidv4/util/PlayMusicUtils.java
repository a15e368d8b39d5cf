/*
 * Plays gift sound effects from downloaded files. It uses a shared SoundPool keyed by gift id, or,
 * when an id has no pool entry, starts a MediaPlayer on each mp3 in that gift's download folder.
 * One instance is built lazily and reused, and its constructor calls addAnimSound for every stored
 * gift whose download succeeded. playSound, stopSound and soundDestroy share the pool, the id map
 * and the last MediaPlayer started, so stopSound or soundDestroy has to run to release that
 * player.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;

import app.io.vellenor.anim.bean.Gift;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;

public class PlayMusicUtils {

    /**
     * Shared instance handed out by newInstance; it is built on the first call and kept
     * afterwards.
     */
    private static PlayMusicUtils playMusicUtils;
    private Context mContext = App.getAppContext();
    /**
     * Holds the last player started by playSound's file fallback; stopSound and soundDestroy
     * release it and set it to null.
     */
    private MediaPlayer mediaPlayer;
    SoundPool sp;
    /**
     * Maps a gift id to the value passed to SoundPool.play; an id with no entry makes playSound
     * fall back to MediaPlayer.
     */
    public HashMap<Integer, Integer> spMap;
    private HashMap<Integer, Integer> streamMap = new HashMap<>();

    public static final int SOUND_LOSE = 14;
    public static final int SOUND_VICTORIA = 16;
    public static final int SOUND_FA_PAI = 15;//发牌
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

    public static PlayMusicUtils newInstance(){
        if(playMusicUtils == null){
            playMusicUtils = new PlayMusicUtils();
        }
        return playMusicUtils;
    }

    private PlayMusicUtils() {
        // Pool audio uses the music stream, the same stream whose volume playSound reads, and
        // allows at most five streams at once.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build();//音频流
        //SoundPool音频池
        sp = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(5)//总系统下，音乐可同时播放的最大数
                .build();
        spMap = new HashMap<>();

        // Only gifts flagged isDownloadSuccess are scanned; a null or empty stored list leaves
        // spMap empty.
        List<Gift> mList = SpUtil.getGiftDataList(C.Download.ANIM_LIST_TAG);
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (Gift models : mList) {
            if (models.isDownloadSuccess) {
                addAnimSound(models.getGift_id());
            }
        }
    }

    public void addAnimSound(int id) {

        File flieDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        // Gift files sit under the cache download directory plus C.Download.COMPLETE_FLIE, in a
        // subfolder named by the gift id, for example id 7 gives a folder named 7.
        String filePath = new File(flieDir + C.Download.COMPLETE_FLIE).getAbsolutePath();

        File animDir = new File(filePath, String.valueOf(id));
        if (animDir.exists()) {
            File[] files = animDir.listFiles();

            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isFile()) {
                    String name = file.getName();
                    // The extension is the text after the last dot; a name with no dot yields the
                    // whole name, so it only matches a file named exactly mp3.
                    String extend = name.substring(name.lastIndexOf(".") + 1);

                    if (extend.equals("mp3")) {
                        // only looks up the entry; nothing is loaded into the pool
                        spMap.get(id);
                    }
                }
            }
        }
    }

    public void playSound(int id, int loop, float rate) {
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//音频的最大值
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
        // Both channels are scaled by the current music volume as a fraction of its maximum, for
        // example level 6 of 15 plays at 0.4.
        float volume = volumnCurrent / audioMaxVolumn;//左右声道0~1之间
        if (sp != null) {
            // Pauses every active pool stream so the new sound does not overlap earlier pool
            // sounds.
            sp.autoPause();//暂停所有的音频流
        }

        if (spMap.get(id) == null) {
            File flieDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
            String filePath = new File(flieDir + C.Download.COMPLETE_FLIE).getAbsolutePath();

            File animDir = new File(filePath, String.valueOf(id));
            if (animDir.exists()) {
                File[] files = animDir.listFiles();

                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    if (file.isFile()) {
                        String name = file.getName();
                        String extend = name.substring(name.lastIndexOf(".") + 1);

                        if (extend.equals("mp3")) {

                            // Each mp3 in the folder gets its own player, started at once; the
                            // field keeps only the most recent one.
                            MediaPlayer mp = MediaPlayer.create(mContext, Uri.fromFile(file));
                            if (mp == null) {
                                continue;
                            }
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {
                                    player.release();
                                }
                            });
                            mediaPlayer = mp;
                            mp.start();
                        }
                    }
                }
            }
            return;
        }
        LogUtils.d("播放音乐的id ===  " + spMap.get(id));
        // Uses priority 10, and SoundPool reads loop as -1 to repeat forever or 0 to play once,
        // with rate between 0.5 and 2.0.
        streamMap.put(id, sp.play(spMap.get(id), volume, volume, 10, loop, rate));
    }

    /**
     * 停止播放
     */
    public void stopSound(int id) {
        // The pool stop runs only for ids with a started pool stream; the file player is released
        // whatever the id.
        Integer streamId = streamMap.remove(id);
        if (sp != null && streamId != null) {
            sp.stop(streamId);
        }


        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * 释放资源
     */
    public void soundDestroy() {
        if (sp != null) {
            sp.release();
        }

        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
