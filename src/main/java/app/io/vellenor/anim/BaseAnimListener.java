/*
 * The live room's animation callbacks (start, begin, stop, error), under the anim package's name.
 */
package app.io.vellenor.anim;

public interface BaseAnimListener<T> extends com.brasabex.androidv4.ui.liveroom.anim.BaseAnimListener<T> {
}
