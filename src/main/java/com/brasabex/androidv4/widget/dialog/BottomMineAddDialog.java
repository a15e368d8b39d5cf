/*
 * Forwards taps on three rows of a bottom sheet to one OnItemClickListener supplied by the caller,
 * and keeps no other state. The click handlers call the listener directly, so
 * setOnItemClickListener must be called before any row can be tapped.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

public class BottomMineAddDialog extends BaseBottomDialog {

    private TextView tv_title;
    private LinearLayout layout_mine_add_post;
    private LinearLayout layout_mine_add_dynamic;
    private LinearLayout layout_mine_add_dynamic_list;
    private TextView tv_cancel;

    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public BottomMineAddDialog(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void doBusiness() {

       initView();


    }

    /**
     * Each row id maps to exactly one listener method: the post row to OnClickPost, the dynamic
     * row to OnClickDynamic, and the dynamic-list row to OnClickDynamicList.
     */
    private void initView() {
        findViewById(R.id.layout_mine_add_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickPost();
            }
        });

        findViewById(R.id.layout_mine_add_dynamic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickDynamic();
            }
        });

        findViewById(R.id.layout_mine_add_dynamic_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickDynamicList();
            }
        });
    }




    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_mine_add;
    }

    /**
     * Callback contract for the three rows; implementors get no view or position, only which
     * method fired to tell them which row was tapped.
     */
    public interface OnItemClickListener {
        void OnClickPost();
        void OnClickDynamic();
        void OnClickDynamicList();
    }
}
