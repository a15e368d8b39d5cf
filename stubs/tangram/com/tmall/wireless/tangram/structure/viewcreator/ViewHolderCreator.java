// Stand-in for Tangram (com.alibaba.android:tangram, not usable here): the members this app calls.
package com.tmall.wireless.tangram.structure.viewcreator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout whose root is of the view class, and hands it to a new holder of the holder class. */
public class ViewHolderCreator<T extends ViewHolderCreator.ViewHolder, V extends View> {
    private final int layoutResId;
    private final Class<T> viewHolderClz;
    private final Class<V> viewClz;

    public ViewHolderCreator(int layoutResId, Class<T> viewHolderClz, Class<V> viewClz) {
        this.layoutResId = layoutResId;
        this.viewHolderClz = viewHolderClz;
        this.viewClz = viewClz;
    }

    public V create(Context context, ViewGroup parent) {
        V view = viewClz.cast(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        try {
            viewHolderClz.getConstructor(Context.class).newInstance(context).onRootViewCreated(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return view;
    }

    public abstract static class ViewHolder {
        public ViewHolder(Context context) {
        }

        protected abstract void onRootViewCreated(View view);
    }
}
