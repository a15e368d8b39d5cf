/*
 * Holds handles to the title bar views from comm_lives_title, plus factories that inflate that
 * layout or wrap an existing copy of it. It serves on its own and nested inside other bindings, as
 * ActivityWithDrawBinding does with rlHead. The constructor fixes every handle once; inflate
 * builds a new tree and bind wraps one that is already inflated.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CommLivesTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewTitleLeft;
    @NonNull
    public final ImageView imageViewTitleRight;
    @NonNull
    public final ImageView iv1;
    /**
     * Typed as a TextView; the subclass fills it by casting slot 8.
     */
    @NonNull
    public final TextView line;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final TextView textviewRight;
    @NonNull
    public final TextView tvChatUnRead;
    /**
     * Subclasses pass the eight views positionally, so their order must match this parameter list
     * exactly.
     */
    protected CommLivesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewTitleLeft
        , ImageView imageViewTitleRight
        , ImageView iv1
        , TextView line
        , RelativeLayout rlTitle
        , TextView textViewTitle
        , TextView textviewRight
        , TextView tvChatUnRead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewTitleLeft = imageViewTitleLeft;
        this.imageViewTitleRight = imageViewTitleRight;
        this.iv1 = iv1;
        this.line = line;
        this.rlTitle = rlTitle;
        this.textViewTitle = textViewTitle;
        this.textviewRight = textviewRight;
        this.tvChatUnRead = tvChatUnRead;
    }

    /**
     * Delegates with DataBindingUtil's default component, which stays null unless one was set.
     */
    @NonNull
    public static CommLivesTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters; when it is true, the
     * inflated title bar is added to root.
     */
    @NonNull
    @Deprecated
    public static CommLivesTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommLivesTitleBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.comm_lives_title, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must place getRoot() in a container.
     */
    @NonNull
    public static CommLivesTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommLivesTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommLivesTitleBinding>inflateInternal(inflater, com.brasabex.androidv4.R.layout.comm_lives_title, null, false, component);
    }
    /**
     * Wraps a title bar already inflated, for example one inside a larger layout, using the
     * default component.
     */
    public static CommLivesTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if the view came from comm_lives_title.
     */
    @Deprecated
    public static CommLivesTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommLivesTitleBinding)bind(component, view, com.brasabex.androidv4.R.layout.comm_lives_title);
    }
}
