/*
 * A bottom sheet that lists either strings or integers as tappable rows, with an optional title
 * and a cancel button, and reports the tapped row's position and text to one listener. Choose the
 * data by the constructor used: a non-empty string list takes priority, and the integer list is
 * used only when the string list is empty. doBusiness, called by the base dialog, runs initView,
 * which creates the adapter and wires the clicks. A click listener therefore has to be set before
 * that point. The isBlack flag switches the sheet and every row to a dark theme with rounded first
 * and last rows.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BottomVerticallyDialog extends BaseBottomDialog {

    /**
     * Created in initView, so replace can only refresh the rows once doBusiness has run.
     */
    private MyListAdapter myListAdapter;
    /**
     * Starts empty so the integer constructor leaves it empty, which is how the adapter and click
     * handler decide to show intList instead.
     */
    private List<String> list = new ArrayList<>();
    private ArrayList<Integer> intList = new ArrayList<>();
    private final String title;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * When true, initView restyles the container and divider, and getView gives rows top, centre
     * or bottom backgrounds.
     */
    private boolean isBlack;

    /**
     * Row backgrounds are loaded once in initView and shared by all rows in getView, rather than
     * being loaded again for every row.
     */
    private Drawable top;
    private Drawable bottom;
    private Drawable center;
    private int color;
    private int backColor;

    public BottomVerticallyDialog(Context context, ArrayList<Integer> list, String title) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.intList = list;
        this.title = title;
    }

    public BottomVerticallyDialog(Context context, List<String> list, String title) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.title = title;
    }
    public BottomVerticallyDialog(Context context, List<String> list, String title,boolean isBlack) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.title = title;
        this.isBlack = isBlack;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String content);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the string at index in place, keeping the row order, then redraws the list; the index
     * must already exist in the string list.
     */
    public void replace(int index,String s) {
        list.remove(index);
        list.add(index,s);
        myListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void doBusiness() {
        initView();
    }

    /**
     * Runs once the content view from getContentView is in place, because every findViewById here
     * depends on that layout.
     */
    private void initView() {
        color = Util.getColor(R.color.color_0A84FF);
        backColor = Util.getColor(R.color.color_181818_70);
        ListView listView = (ListView) findViewById(R.id.listview_dialog);
        TextView textView = (TextView) findViewById(R.id.tv_dialog_title);
        TextView tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        View viewBack = findViewById(R.id.view_back);
        myListAdapter = new MyListAdapter();
        listView.setAdapter(myListAdapter);

        top = ContextCompat.getDrawable(getContext(), R.drawable.dialog_list_top_back);
        bottom = ContextCompat.getDrawable(getContext(), R.drawable.dialog_list_bottom_back);
        center = new ColorDrawable(Util.getColor(R.color.color_181818_70));

        // Dark mode gives the container an 8 dp padding on every side and a 1 px divider between
        // rows, so the rounded row backgrounds sit inset from the edges.
        if (isBlack){
            viewBack.setBackgroundColor(Util.getColor(R.color.color_1C1C1E));
            tvCancel.setTextColor(color);
            tvCancel.setBackgroundResource(R.drawable.dialog_cancem_back);
            viewBack.setPadding((int) Util.dp2px(8.0F), (int) Util.dp2px(8.0F), (int) Util.dp2px(8.0F),
                    (int) Util.dp2px(8.0F));

            listView.setDivider(new ColorDrawable(Util.getColor(R.color.color_545458A6)));
            listView.setDividerHeight(1);
        }

        // Only an exact empty string hides the title; any other value, including whitespace, is
        // shown as the title text.
        if ("".equals(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(title);
        }

        // The listener is read only here, so one set after the dialog is shown is never attached;
        // each tap reports and then dismisses the sheet.
        if (onItemClickListener != null) {
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // Same choice as the adapter: string rows when the string list has items,
                // otherwise the integer converted to text, e.g. 5 becomes "5".
                if (list.size() > 0) {
                    onItemClickListener.OnItemClick(position, list.get(position));
                } else {
                    onItemClickListener.OnItemClick(position, intList.get(position) + "");
                }
                dismiss();
            });
        }


        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_vertically;
    }

    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the integer list whenever the string list is missing or empty, matching the
            // text chosen in getView.
            if (list == null || list.size() == 0) return intList.size();
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoder viewHoder;
            // Reuses the holder stored in the recycled view's tag so findViewById runs only when a
            // new row is inflated.
            if (convertView != null) {
                viewHoder = (ViewHoder) convertView.getTag();
            } else {
                viewHoder = new ViewHoder();
                convertView = inflater.inflate(R.layout.dialog_item_vertically, null);
                viewHoder.tv_dialog_item = (TextView) convertView.findViewById(R.id.tv_dialog_item);
                convertView.setTag(viewHoder);
            }

            // The centre background is set first and then overridden for the edges; in a one-row
            // list position 0 is also the last row, so it ends with the bottom background. The
            // first row's text is always drawn in the separate highlight colour, and every other
            // row uses the blue set in initView.
            if (isBlack){
                viewHoder.tv_dialog_item.setBackground(center);

                if (position == 0){
                    viewHoder.tv_dialog_item.setBackground(top);
                }
                if (position == list.size() - 1){
                    viewHoder.tv_dialog_item.setBackground(bottom);
                }
                viewHoder.tv_dialog_item.setTextColor(position == 0 ? Util.getColor(R.color.color_FF453A): color);
            }

            if (list != null && list.size() != 0) {
                viewHoder.tv_dialog_item.setText(list.get(position));
            } else {
                viewHoder.tv_dialog_item.setText(intList.get(position) + "");
            }
            return convertView;
        }

        class ViewHoder {
            TextView tv_dialog_item;
        }
    }
}
