/*
 * Holds the views of one chat row from item_room_msg_list, looked up once so binding code and
 * subclass constructors can style them directly.
 */
package com.brasabex.androidv4.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.CircleImageView;

public class LiveMsgViewHolder extends RecyclerView.ViewHolder {
    ViewGroup relativeLayout;
    CircleImageView civ_head;
    TextView name;
    ImageView iv_fore_image1;
    ImageView iv_fore_image2;
    /**
     * Subclasses call this first, then set the background, text color and decorative images on the
     * views found here.
     */
    public LiveMsgViewHolder(View itemView) {
        super(itemView);
        relativeLayout = itemView.findViewById(R.id.root_view);
        civ_head = itemView.findViewById(R.id.civ_head);
        name = itemView.findViewById(R.id.textView_name);
        iv_fore_image1 = itemView.findViewById(R.id.iv_fore_image1);
        iv_fore_image2 = itemView.findViewById(R.id.iv_fore_image2);
    }
}
