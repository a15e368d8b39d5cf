/*
 * The adapter and the special holders share one seat list held by reference. setSpecialHolderList
 * builds the holders and binds them directly. notifySeatDataSetChanged refreshes both the holders
 * and the grid. Seat views are built in code, and SeatViewHolder finds its children by position,
 * so child order in createSeatView and the indices in the holder must change together.
 */
package com.tencent.liteav.trtcvoiceroom.ui.room;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.trtcvoiceroom.R;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomUserEntity;
import com.tencent.liteav.trtcvoiceroom.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.GlideApp;

/**
 * Seats of the room. The first seats are drawn into the special holder views (ViewGroups the
 * screen lays out itself); the grid shows the rest, so grid position p is seat p + special count.
 * Each seat has an avatar, a mute icon, a name or hint, and an R.id.mFrameLayout overlay for gifts.
 */
public class VoiceRoomSeatAdapter extends RecyclerView.Adapter<VoiceRoomSeatAdapter.SeatViewHolder> {
    /**
     * Both methods receive the index into the full seat list, not the grid position.
     */
    public interface OnItemClickListener {
        void onClickSeat(int position);

        void onClickMute(int position);
    }

    private static final int AVATAR_DP = 56;
    private static final int MUTE_DP = 18;

    private final Context mContext;
    /**
     * The caller's list. Changes to it show only after notifySeatDataSetChanged.
     */
    private final List<VoiceRoomSeatEntity> mList;
    private final OnItemClickListener mListener;
    /**
     * Holders for the first seats, in the order the views were passed in.
     */
    private final List<SeatViewHolder> mSpecialHolders = new ArrayList<>();

    public VoiceRoomSeatAdapter(Context context, List<VoiceRoomSeatEntity> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    /**
     * Every view must be a ViewGroup. Its children are removed and replaced by a new seat view.
     * Calling again rebuilds all the holders.
     */
    public void setSpecialHolderList(List<View> views) {
        mSpecialHolders.clear();
        for (View view : views) {
            ViewGroup container = (ViewGroup) view;
            container.removeAllViews();
            SeatViewHolder holder = new SeatViewHolder(createSeatView());
            container.addView(holder.itemView);
            mSpecialHolders.add(holder);
        }
        bindSpecialHolders();
    }

    public void notifySeatDataSetChanged() {
        bindSpecialHolders();
        // The grid's item count depends on how many special holders there are, so the whole grid
        // is refreshed.
        notifyDataSetChanged();
    }

    private void bindSpecialHolders() {
        // Stops at the shorter of the two. With 3 holders and 2 seats, the third holder keeps
        // whatever it showed before.
        for (int i = 0; i < mSpecialHolders.size() && i < mList.size(); i++) {
            mSpecialHolders.get(i).bind(i);
        }
    }

    @NonNull
    @Override
    public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeatViewHolder(createSeatView());
    }

    @Override
    public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {
        // With 2 special holders, grid position 0 shows seat 2.
        holder.bind(position + mSpecialHolders.size());
    }

    @Override
    public int getItemCount() {
        // The max keeps the count from going negative. With 1 seat and 2 holders the grid is
        // empty.
        return Math.max(0, mList.size() - mSpecialHolders.size());
    }

    private View createSeatView() {
        int avatarSize = Utils.dp2px(mContext, AVATAR_DP);
        int muteSize = Utils.dp2px(mContext, MUTE_DP);
        FrameLayout seat = new FrameLayout(mContext);
        // Child order in the frame is avatar 0, gift overlay 1, mute icon 2.
        seat.addView(new ImageView(mContext), new FrameLayout.LayoutParams(avatarSize, avatarSize));
        FrameLayout giftFrame = new FrameLayout(mContext);
        giftFrame.setId(R.id.mFrameLayout);
        seat.addView(giftFrame, new FrameLayout.LayoutParams(avatarSize, avatarSize));
        // The mute icon sits over the avatar's bottom-end corner.
        seat.addView(new ImageView(mContext), new FrameLayout.LayoutParams(muteSize, muteSize, Gravity.END | Gravity.BOTTOM));
        TextView name = new TextView(mContext);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine();
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Child order in the root is seat frame 0, name 1.
        root.addView(seat, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    class SeatViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final ImageView mute;
        private final TextView name;

        SeatViewHolder(View itemView) {
            super(itemView);
            // These indices follow the child order set in createSeatView.
            ViewGroup seat = (ViewGroup) ((ViewGroup) itemView).getChildAt(0);
            avatar = (ImageView) seat.getChildAt(0);
            mute = (ImageView) seat.getChildAt(2);
            name = (TextView) ((ViewGroup) itemView).getChildAt(1);
        }

        void bind(int seatIndex) {
            VoiceRoomSeatEntity entity = mList.get(seatIndex);
            VoiceRoomUserEntity user = entity.getUserInfo();
            // Set again on every bind, so a recycled view reports the seat it shows now.
            itemView.setOnClickListener(v -> mListener.onClickSeat(seatIndex));
            if (user == null) {
                // Cancels any pending image load, so an old avatar cannot appear on a now-empty
                // seat.
                GlideApp.with(mContext).clear(avatar);
                avatar.setImageResource(R.drawable.trtcvoiceroom_empty_seat);
                name.setText(entity.getHint());
                mute.setVisibility(View.GONE);
                return;
            }
            GlideApp.with(mContext).load(user.getAvatar()).error(R.drawable.trtcvoiceroom_empty_seat).circleCrop().into(avatar);
            name.setText(user.getNickname());
            mute.setVisibility(View.VISIBLE);
            // A room-wide mute or a manager mute shows the global-off icon. Otherwise a self mute
            // shows the off icon, and no mute shows the on icon.
            mute.setImageResource(entity.isSeatMute() || entity.isBeMuted() ? R.drawable.trtcvoiceroom_ic_mic_global_off
                    : entity.isUserMute() ? R.drawable.trtcvoiceroom_ic_mic_off : R.drawable.trtcvoiceroom_ic_mic_on);
            mute.setOnClickListener(v -> mListener.onClickMute(seatIndex));
        }
    }
}
