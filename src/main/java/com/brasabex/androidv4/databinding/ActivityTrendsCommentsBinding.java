/*
 * Gives typed access to the views of activity_trends_comments and to the included title layout's
 * binding. The views are a circular image, two ConstraintLayouts, an EditText, a RecyclerView, a
 * SwipeRefreshLayout, a TextView and a plain View. The static inflate overloads build the tree
 * from that layout id, and bind wraps a tree that already exists. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and they use the default component when
 * none is given. The fields are assigned once, in the constructor.
 */
package com.brasabex.androidv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityTrendsCommentsBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView civHead;

    @NonNull
    public final ConstraintLayout clComment;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EditText etComments;

    @NonNull
    public final RecyclerView recyclerViewComments;

    /**
     * This is the androidx SwipeRefreshLayout, unlike the SmartRefreshLayout used by the trend
     * detail binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A nested binding rather than a view. The title bar's views are reached through this
     * binding's own fields.
     */
    @NonNull
    public final CommonTitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvPublish;

    /**
     * Typed only as View, so callers that need the API of a subclass must cast it.
     */
    @NonNull
    public final View viewLoad;

    /**
     * Arguments follow alphabetical field order, which a subclass must match. _localFieldCount is
     * passed through to ViewDataBinding unchanged.
     */
    protected ActivityTrendsCommentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CircleImageView civHead, ConstraintLayout clComment,
        ConstraintLayout clRoot, EditText etComments, RecyclerView recyclerViewComments,
        SwipeRefreshLayout swipeRefreshLayout, CommonTitleLayoutBinding titleLayout,
        TextView tvPublish, View viewLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civHead = civHead;
        this.clComment = clComment;
        this.clRoot = clRoot;
        this.etComments = etComments;
        this.recyclerViewComments = recyclerViewComments;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleLayout = titleLayout;
        this.tvPublish = tvPublish;
        this.viewLoad = viewLoad;
    }

    @NonNull
    public static ActivityTrendsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrendsCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout params and, when attachToRoot is true, also as the
        // container for the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrendsCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrendsCommentsBinding>inflateInternal(inflater, R.layout.activity_trends_comments, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTrendsCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent and no attach.
        return ViewDataBinding.<ActivityTrendsCommentsBinding>inflateInternal(inflater, R.layout.activity_trends_comments, null, false, component);
    }

    public static ActivityTrendsCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrendsCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTrendsCommentsBinding)bind(component, view, R.layout.activity_trends_comments);
    }
}
