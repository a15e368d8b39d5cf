/*
 * Shows a list of strings in a bottom-anchored dialog, lets the user mark exactly one row, and
 * reports that row's index and text to a listener when the confirm button is pressed.
 * `newInstance` stores the list and listener, `onStart` sizes and positions the window, and
 * `onCreateView` builds the title bar and the list. The row binder, the click handler and
 * `confirm` all read or write the shared `selectIndex`, so the row showing the tick is always the
 * one that gets reported.
 */
package com.brasabex.androidv4.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.DialogBottomListSelectBinding;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BottomListSelectDialogFragment extends DialogFragment {

    private List<String> data;
    private OnConfirmListener listener;
    /**
     * Starts at 0, so the first row shows as selected before any tap, and confirming without a tap
     * reports item 0.
     */
    private int selectIndex;

    /**
     * The caller's list object itself is kept rather than a copy, so the rows reflect that list's
     * contents when they are bound.
     */
    public static BottomListSelectDialogFragment newInstance(List<String> data,  OnConfirmListener listener) {
        BottomListSelectDialogFragment dialogFragment = new BottomListSelectDialogFragment();
        dialogFragment.data = data;
        dialogFragment.listener = listener;
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style, so the window's look comes from the given style resource and the
        // settings applied in onStart.
        setStyle(STYLE_NO_FRAME, R.style.LiveGreyBackgroundDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Full width and a fixed 384 dp height converted to pixels; with bottom gravity this
            // makes the dialog sit like a bottom sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtil.dip2px(App.getAppContext(), 384));
            window.setGravity(Gravity.BOTTOM);
            // Transparent window background so only the inflated layout's own background is drawn.
            window.setBackgroundDrawableResource(R.color.transparent);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the window size set in onStart decides the dialog's size.
        View view = inflater.inflate(R.layout.dialog_bottom_list_select, null, false);
        DialogBottomListSelectBinding binding = DialogBottomListSelectBinding.bind(view);
        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setTitleText("取消原因");
        commonTitleAdapter.setTitleTextColor(R.color.white);
        commonTitleAdapter.setLeftIconVisibility(false);
        commonTitleAdapter.setConfirmTextVisibility(false);
        commonTitleAdapter.setRightIconVisibility(true);
        commonTitleAdapter.setRightIconSrc(R.drawable.icon_close_advertising);
        // The close icon in the title bar dismisses without confirming, so the listener is not
        // called.
        commonTitleAdapter.setRightIconClickListener(v -> dismissAllowingStateLoss());

        CommonAdapter adapter = new CommonAdapter<String>(getContext(), R.layout.item_list_select, data) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_content, s);
                // The tick is shown only on the row whose position equals selectIndex.
                holder.setVisible(R.id.stv_select2, selectIndex == position);
                // The divider is hidden on the last row only.
                holder.setVisible(R.id.line, position != data.size() - 1);

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the row that is already selected does nothing. Otherwise both the old
                // and the new rows are rebound; for example, moving from 0 to 3 rebinds row 0 to
                // hide its tick and row 3 to show it.
                if (position != selectIndex) {
                    int previousIndex = selectIndex;
                    selectIndex = position;
                    adapter.notifyItemChanged(previousIndex);
                    adapter.notifyItemChanged(selectIndex);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        binding.stvConfirm.setOnClickListener(v -> confirm());
        return view;
    }

    public void confirm() {
        // Dismissing with state loss allowed avoids an exception if the host's state has already
        // been saved. The listener still runs afterwards with the current selection.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onConfirm(selectIndex, data.get(selectIndex));
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int position, String text);
    }
}
