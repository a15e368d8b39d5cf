/*
 * When a GIF animation finishes, this callback blanks the image view, removes the view's tag from
 * the shared accounts list and unregisters itself from the drawable.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.resource.gif.GifDrawable

class AnimationCallback(private val view: ImageView,private val resource: GifDrawable,private val accounts:MutableList<String>):
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        view.setImageDrawable(ColorDrawable(0))
        // The tag is read before the next line blanks it, so the entry for this view's account is
        // the one removed.
        accounts.remove(view.tag.toString())
        view.tag = ""
        resource.unregisterAnimationCallback(this)
    }
}
