/*
 * Lists notices in a RecyclerView and picks each row's layout from the bean's msgType. Type 0 gets
 * a layout with a follow/chat button, type 1 a request layout with accept and refuse icons, and
 * every other type a layout with a post image. All rows share the avatar, a two-part message, and
 * the time from BaseNoticeViewHolder. Taps are forwarded to one OnClickItemListener, which must be
 * set before any row is tapped, because the handlers call it without a null check. The
 * constructor's list is kept rather than copied, so caller changes appear after a notify.
 */
package com.brasabex.androidv4.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.coorchice.library.utils.LogUtils;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.NoticeBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import wk.common.imageloader.GlideApp;

public class HomeNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the msgType values the adapter compares against. Only 0 and 1 have layouts of
     * their own; any other value, including TRENDS_NOTICE, LIKE_COLLECT_NOTICE and ORDER_NOTICE,
     * uses the trends layout.
     */
    public static final int MAIN_NOTICE = 0;
    public static final int FOLLOW_NOTICE = 1;
    public static final int TRENDS_NOTICE = 2;
    public static final int LIKE_COLLECT_NOTICE = 5;
    /**
     * Rows of this type load goods_image instead of postUrl into the post image.
     */
    public static final int ORDER_NOTICE = 7;

    private Context context;
    private List<NoticeBean> informListItems;
    private OnClickItemListener mOnClickItemListener;

    public HomeNoticeAdapter(List<NoticeBean> informListItems, Context context) {
        this.informListItems = informListItems;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Unknown types fall through to the last branch, so a new msgType shows the trends layout.
        if (viewType == MAIN_NOTICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_notice_item01, viewGroup, false);
            return new MsgMainViewHolder(view);
        } else if (viewType == FOLLOW_NOTICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_notice_item02, viewGroup, false);
            return new MsgFollowViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.home_notice_item03, viewGroup, false);
            return new MsgTrendsViewHolder(view);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder created above extends BaseNoticeViewHolder, so this check passes for all of
        // them.
        if (viewHolder instanceof BaseNoticeViewHolder) {
            final BaseNoticeViewHolder holder = (BaseNoticeViewHolder) viewHolder;
            final NoticeBean bean = informListItems.get(position);
            // Callbacks receive the position captured at bind time, so the list must be rebound
            // after items move for these indices to stay correct.
            holder.root_view.setOnClickListener(v -> mOnClickItemListener.onClickItem(position));
            holder.civ_head.setOnClickListener(v -> mOnClickItemListener.onClickItemHead(position));
            GlideApp.with(context).load(bean.head_url).error(R.drawable.circle_icon_gray).into(holder.civ_head);
            holder.tv_last.setText(bean.messageLast);
            holder.tv_time.setText(bean.dateTime);
            // Posting delays the work until layout has given ll_message and tv_last their widths.
            // tv_first is then capped at the remaining space, for example 600 - 200 = 400 px, and
            // never below 0.
            holder.tv_first.post(() -> {
                if (holder.tv_first != null) {
                    holder.tv_first.setText(bean.messageFirst);
                    holder.tv_first.setMaxWidth(Math.max(0, holder.ll_message.getWidth() - holder.tv_last.getWidth()));
                    LogUtils.e("tv_first : " + holder.tv_first.getMaxWidth() + " tv_last : " + holder.tv_last.getWidth());
                }
            });
            if (holder instanceof MsgMainViewHolder) {
                MsgMainViewHolder msgMainViewHolder = (MsgMainViewHolder) holder;
                // auth_state sets the text, fill and stroke together. 0 shows the follow text on
                // color_F26721 with no stroke; 1 shows chat on a transparent fill with a 1dp
                // stroke; any other value shows applying on color_929292.
                msgMainViewHolder.stv_follow.setText(bean.auth_state == 0 ? R.string.home_live_follow : bean.auth_state == 1 ? R.string.chat : R.string.applying);
                msgMainViewHolder.stv_follow.setSolid(context.getResources().getColor(bean.auth_state == 0 ? R.color.color_F26721 : bean.auth_state == 1 ? R.color.transparent : R.color.color_929292));
                msgMainViewHolder.stv_follow.setStrokeWidth(bean.auth_state == 1 ? UIUtil.dip2px(context, 1) : 0);
                // Only states 0 and 1 react to a tap, so for any other value the button does
                // nothing.
                msgMainViewHolder.stv_follow.setOnClickListener(v -> {
                    if (bean.auth_state == 0) {
                        mOnClickItemListener.onClickFollow(bean.auth_state, bean.account, position, bean.nickname);
                    } else if (bean.auth_state == 1) {
                        mOnClickItemListener.onChat(position);
                    }
                });
            } else if (holder instanceof MsgFollowViewHolder) {
                MsgFollowViewHolder msgFollowViewHolder = (MsgFollowViewHolder) holder;
                // applyState 0 shows the accept/refuse pair, while 1 and 2 show a passed or
                // disagreed label instead. Any other value leaves whatever the recycled row last
                // showed.
                if (bean.applyState == 0) {
                    msgFollowViewHolder.ll_request.setVisibility(View.VISIBLE);
                    msgFollowViewHolder.stv_follow_state.setVisibility(View.GONE);
                } else if (bean.applyState == 1) {
                    msgFollowViewHolder.ll_request.setVisibility(View.GONE);
                    msgFollowViewHolder.stv_follow_state.setVisibility(View.VISIBLE);
                    msgFollowViewHolder.stv_follow_state.setText(R.string.notice_passed);
                } else if (bean.applyState == 2) {
                    msgFollowViewHolder.ll_request.setVisibility(View.GONE);
                    msgFollowViewHolder.stv_follow_state.setVisibility(View.VISIBLE);
                    msgFollowViewHolder.stv_follow_state.setText(R.string.notice_disagreed);
                }
                // The label switches at once, before the listener acts. The bean's applyState is
                // not changed here, so a later rebind shows whatever the bean still holds.
                msgFollowViewHolder.iv_confirm.setOnClickListener(v -> {
                    msgFollowViewHolder.ll_request.setVisibility(View.GONE);
                    msgFollowViewHolder.stv_follow_state.setVisibility(View.VISIBLE);
                    msgFollowViewHolder.stv_follow_state.setText(R.string.notice_passed);
                    // The listener receives 1 for accept and 2 for refuse, the same numbers
                    // applyState uses for the passed and disagreed labels.
                    mOnClickItemListener.onClickConfirm(1, bean.msgId);
                });
                msgFollowViewHolder.iv_refuse.setOnClickListener(v -> {
                    msgFollowViewHolder.ll_request.setVisibility(View.GONE);
                    msgFollowViewHolder.stv_follow_state.setVisibility(View.VISIBLE);
                    msgFollowViewHolder.stv_follow_state.setText(R.string.notice_disagreed);
                    mOnClickItemListener.onClickConfirm(2, bean.msgId);
                });
            } else if (holder instanceof MsgTrendsViewHolder) {
                MsgTrendsViewHolder msgTrendsViewHolder = (MsgTrendsViewHolder) holder;
                // ORDER_NOTICE rows show the goods image and all other trends-layout rows show
                // postUrl; both use a gray placeholder on error.
                GlideApp.with(context).load(bean.msgType == ORDER_NOTICE ? bean.goods_image : bean.postUrl).error(R.drawable.gray_placeholder).into(msgTrendsViewHolder.iv_post);
                msgTrendsViewHolder.iv_post.setOnClickListener(v -> mOnClickItemListener.onClickItem(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to MAIN_NOTICE for a null list, an out-of-range position or a null bean, so
        // such rows use the main layout.
        return informListItems != null && informListItems.size() > position && informListItems.get(position) != null ? informListItems.get(position).msgType : MAIN_NOTICE;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null here.
        return informListItems.size();
    }

    public void setOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    /**
     * Holds the views shared by every notice layout; a layout that lacks one of these ids leaves
     * that field null.
     */
    private static class BaseNoticeViewHolder extends RecyclerView.ViewHolder {
        View root_view;
        View ll_message;
        ImageView civ_head;
        TextView tv_first;
        TextView tv_last;
        TextView tv_time;

        public BaseNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            root_view = itemView.findViewById(R.id.root_view);
            ll_message = itemView.findViewById(R.id.ll_message);
            civ_head = itemView.findViewById(R.id.iv_head);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_last = itemView.findViewById(R.id.tv_last);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    private static class MsgMainViewHolder extends BaseNoticeViewHolder {
        SuperTextView stv_follow;

        public MsgMainViewHolder(@NonNull View itemView) {
            super(itemView);
            stv_follow = itemView.findViewById(R.id.stv_follow);
        }
    }

    private static class MsgFollowViewHolder extends BaseNoticeViewHolder {
        SuperTextView stv_follow_state;
        LinearLayout ll_request;
        ImageView iv_confirm;
        ImageView iv_refuse;

        public MsgFollowViewHolder(@NonNull View itemView) {
            super(itemView);
            stv_follow_state = itemView.findViewById(R.id.stv_follow_state);
            ll_request = itemView.findViewById(R.id.ll_request);
            iv_confirm = itemView.findViewById(R.id.iv_confirm);
            iv_refuse = itemView.findViewById(R.id.iv_refuse);
        }
    }

    private static class MsgTrendsViewHolder extends BaseNoticeViewHolder {
        ImageView iv_post;

        public MsgTrendsViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_post = itemView.findViewById(R.id.iv_post);
        }
    }

    /**
     * onClickFollow receives auth_state, which is always 0 when this adapter calls it, along with
     * the account, position and nickname. onClickConfirm receives 1 or 2 and the message id.
     */
    public interface OnClickItemListener {
        void onClickFollow(int type, String account, int position, String name);

        void onClickConfirm(int i, int msgId);

        void onClickDelete();

        void onChat(int position);

        void onClickItem(int position);

        void onClickItemHead(int position);
    }
}
