/*
 * Plays a downloaded SVGA animation over the main tab screen each time this fragment resumes
 * inside MainTabActivity. showSvgaGiftAnimData looks in a folder named by the gid under the
 * download cache, takes the first .svga file it finds, and decodes it with the inherited parser.
 * On decode it plays the animation in the inherited animationView and tells MainTabActivity to
 * show the theme layer. When playback finishes, it clears the animation data and tells the
 * activity to hide that layer. stopSvgaAnimation stops playback from outside.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.os.Environment;
import android.widget.ImageView;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.ui.liveroom.fragment.AnimationFragment;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import vellenor.lib.utils.DirectoryUtil;

/**
 * 皮肤动画帧
 */
public class ThemeAnimationFragment extends AnimationFragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ThemeAnimationFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载入场动画
        if (getActivity() instanceof MainTabActivity) {
            // The fixed id is used only as the name of the folder holding the animation.
            showSvgaGiftAnimData(10086110);
        }
    }


    public void showSvgaGiftAnimData(int gid) {
        XLog.e("showSvgaGiftAnimData");
        try {
            // String concatenation joins the cache Downloads directory and
            // C.Download.COMPLETE_FLIE, and the gid becomes a child of that path.
            String path = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS) + C.Download.COMPLETE_FLIE;
            File file = new File(path, String.valueOf(gid));
            String absolutePath = new File(file.getAbsolutePath()).getAbsolutePath();
            File untarFile = new File(absolutePath);
            File[] files = untarFile.listFiles();
            // the animation directory may not have been downloaded yet
            if (files == null) {
                return;
            }
            File svgaFile = null;
            // Takes the first .svga entry in listing order. File.listFiles does not guarantee an
            // order, so only one file per folder is expected.
            for (File f : files) {
                if (f.getName().endsWith(".svga")) {
                    svgaFile = f;
                    break;
                }
            }

            if (svgaFile == null) {
                return;
            }

            // A missing or unreadable file throws FileNotFoundException, which is an IOException
            // and is caught below.
            FileInputStream animationGiftFile = new FileInputStream(svgaFile);
            SVGAParser svgaParser = parser;
            svgaParser.decodeFromInputStream(animationGiftFile, svgaFile.getName(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    XLog.e("showSvgaGiftAnimData onComplete");
                    // The view may already be gone by the time decoding finishes on the parser's
                    // callback.
                    if (animationView == null) {
                        return;
                    }

                    animationView.setScaleType(ImageView.ScaleType.FIT_XY);
                    animationView.setVideoItem(videoItem);
                    // Passing true both moves to frame 0 and starts playback from the first frame.
                    animationView.stepToFrame(0, true);
                    animationView.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            // Finishing clears the animation data and hides the theme layer, so
                            // the animation plays once per resume.
                            setBitGiftAnimData(null);
                            if (getActivity() instanceof MainTabActivity) {
                                ((MainTabActivity) getActivity()).hideThemeVideo();
                            }
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                    // The activity shows the layer only after the video item and callback are set.
                    if (getActivity() instanceof MainTabActivity) {
                        ((MainTabActivity) getActivity()).showThemeVideo();
                    }
                }

                @Override
                public void onError() {
                    // A decode failure is only logged, so the theme layer is never shown.
                    XLog.e("showSvgaGiftAnimData onError");
                }
            }, true, null, "");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopSvgaAnimation() {
        if (animationView != null) {
            animationView.clearAnimation();
            // Passing true also clears the drawn frame, so no still image stays behind.
            animationView.stopAnimation(true);
        }
    }
}
