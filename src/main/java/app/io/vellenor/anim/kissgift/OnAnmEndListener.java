/*
 * Told when a path animation has ended.
 */
package app.io.vellenor.anim.kissgift;

public interface OnAnmEndListener {
    void onAnimationEnd(BSRPathBase bsrPathBase);
}
