/*
 * Adds no behaviour: both constructors, one taking decoded bitmaps and one taking image resource
 * ids, pass the view, frames, duration and repeat count straight to the base class.
 */
package vellenor.lib.utils.anim;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

/**
 * 帧动画播放，即 com.brasabex.androidv4.util.AnimImageUtil
 */
public class AnimImageUtil extends com.brasabex.androidv4.util.AnimImageUtil {
    public AnimImageUtil(ImageView view, List<Bitmap> frameList, int duration, int circulationNumber) {
        super(view, frameList, duration, circulationNumber);
    }

    public AnimImageUtil(ImageView view, int[] imgIds, int duration, int circulationNumber) {
        super(view, imgIds, duration, circulationNumber);
    }
}
