/*
 * Lets the user pick one CountryBean from a non-cyclic wheel of names, starting on the entry whose
 * id matches the one passed in. The OK button maps the wheel position back to a bean by name and
 * hands it to the listener; cancel dismisses the dialog.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CountryBean;
import com.brasabex.androidv4.util.Util;

import io.vellenor.common.widget.dialog.BaseTipDialog;
import io.vellenor.common.widget.wheelview.WheelView;
import io.vellenor.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class BaseInfoSelectorDialog extends BaseTipDialog {

    private String[] arrays;
    private WheelView heightWheelView;
    private int currentIndex;
    private List<CountryBean> list;
    private OnOkButtonListener mOnOkButtonListener;
    private String selectResult = "";
    private int mType;

    public BaseInfoSelectorDialog(@NonNull Context context, List<CountryBean> list, String id) {
        super(context);
        this.list = list;
        // arrays mirrors list index for index, which is what lets the wheel position stand for a
        // name.
        arrays = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrays[i] = list.get(i).getName();
            if (id != null && id.equals(list.get(i).getId())) {
                // If several ids match, the last one wins; with no match, currentIndex keeps its
                // default of 0.
                currentIndex = i;
            }
        }
        // A null or empty id always starts the wheel at the first entry.
        if (Util.isNullOrEmpty(id)) {
            currentIndex = 0;
        }
    }

    @Override
    protected void doBusiness() {
        heightWheelView = findViewById(R.id.wheel_view);
        ArrayWheelAdapter<String> heightAdapter = new ArrayWheelAdapter<>(context, arrays);
        heightWheelView.setViewAdapter(heightAdapter);
        heightWheelView.setCyclic(false);
        TextView okBtn = findViewById(R.id.tv_ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectResult = arrays[heightWheelView.getCurrentItem()];
                CountryBean bean = new CountryBean();
                for (int i = 0; i < list.size(); i++) {
                    // The last bean bearing the selected name is chosen, so duplicate names
                    // resolve to the later entry.
                    if (selectResult.equals(list.get(i).getName())) {
                        bean = list.get(i);
                    }
                }
                // The listener must be set before OK is tapped; this handler does not dismiss the
                // dialog itself.
                mOnOkButtonListener.onClick(bean);
            }
        });
        TextView cancelBtn = findViewById(R.id.tv_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Set after the adapter is attached so that the index refers to loaded items.
        heightWheelView.setCurrentItem(currentIndex);
    }

    public void setOnOkButtonListener(OnOkButtonListener onOkButtonListener) {
        mOnOkButtonListener = onOkButtonListener;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_selector;
    }

    public interface OnOkButtonListener {
        void onClick(CountryBean country);
    }

}
