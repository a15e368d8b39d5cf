/*
 * Feeds a RecyclerView with one conversation's chat messages. It picks a layout per message from
 * the business type and from whether the message came from the local user, then binds text, gift,
 * call and tip rows. setData merges each batch into an accumulating list, drops duplicate message
 * ids, sorts by time and sets per-row flags that decide whether the timestamp and avatar appear;
 * addData appends one message under the same rules, measured against a stored anchor message. Row
 * positions pass from onBindViewHolder to the listeners created in onCreateViewHolder through the
 * item view's tag, and the friend given at construction supplies every incoming avatar.
 */
package com.brasabex.androidv4.widget.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.MyURLSpan;

import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.Gift;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;
import io.vellenor.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

public class RecyclerChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Gift
     * messages have no type of their own and reuse the text types, so the text holders also bind
     * gifts.
     */
    private final static int ITEM_TYPE_MY_TEXT = 0;
    private final static int ITEM_TYPE_OTHER_TEXT = 1;
    private final static int ITEM_TYPE_GIFT = 2;
    private final static int ITEM_TYPE_HEADER = 3;
    private final static int ITEM_TYPE_MY_CALL = 4;
    private final static int ITEM_TYPE_OTHER_CALL = 5;

    private final static int ITEM_TYPE_NO_MORE = 6;

    /**
     * Rows currently shown: the de-duplicated, time-ordered copy of oldList plus any messages
     * appended by addData.
     */
    private final List<ChatMessage> mList = new ArrayList<>();
    /**
     * Every message passed to setData or addData since the last clearDate. setData rebuilds mList
     * from this list, so earlier batches survive later ones.
     */
    private final List<ChatMessage> oldList = new ArrayList<>();
    private final App mApp;
    private final Friend mFriend;
    /**
     * Anchor for time separators: the most recent message whose timestamp was shown, not simply
     * the previous row. Gaps are measured from it, so a run of closely spaced messages keeps its
     * time hidden until TimeUtil.isTimeOut2min reports a timeout against the anchor itself.
     */
    private ChatMessage perMessage;

    /**
     * Orders by the numeric time value. Times are yyyyMMddHHmmss digits held in a long, so numeric
     * order is chronological order.
     */
    Comparator<ChatMessage> comparator = Comparator.comparingLong(ChatMessage::getTime);

    public RecyclerChatAdapter(App app, Friend friend) {
        this.mApp = app;
        this.mFriend = friend;
    }

    public interface OnOtherHeadListener {
        void onClick(View view, int position);
    }

    private OnOtherHeadListener mOnOtherHeadListener;

    public void setOnOtherHeadListener(OnOtherHeadListener onOtherHeadListener) {
        this.mOnOtherHeadListener = onOtherHeadListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Indexes straight into mList; a position outside 0..getItemCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public ChatMessage getItem(int position) {
        return mList.get(position);
    }

    /**
     * Matches with ChatMessage.equals and returns -1 when the message is not in the list.
     */
    public int getItemPosition(ChatMessage chatMessage) {
        return mList.indexOf(chatMessage);
    }

    public void setmOnResendClickListener() {

    }

    public interface OnResendClickListener {
        void onResendClick(int position);
    }

    /**
     * Empties both lists, so the next setData starts from nothing instead of merging with the
     * earlier rows.
     */
    public void clearDate() {
        perMessage = null;
        oldList.clear();
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Synchronized so that concurrent batches do not interleave their changes to oldList and
     * mList.
     */
    public synchronized void setData(List<ChatMessage> List) {
        // The batch is appended, not swapped in. An empty batch leaves the previous rows in place
        // and still triggers a full refresh.
        oldList.addAll(List);
        if (!oldList.isEmpty()) {
            mList.clear();
            // De-duplicates by message id. The TreeSet keeps the first occurrence of each id in
            // oldList order and rejects later ones, so a re-delivered message keeps its earlier
            // copy. The result comes out ordered by id and is re-sorted by time below. Ids must be
            // non-null, because the TreeSet compares them.
            mList.addAll(oldList.stream()
                    .collect(
                            Collectors.collectingAndThen(
                                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ChatMessage::getMessage_id))),
                                    ArrayList::new
                            )
                    ));
            int length = mList.size();
            for (int i = 1; i < length; i++) {
                LogUtils.d("old_content:" + mList.get(i).getMessage() + "\t type:" + mList.get(i).getSource_type().value());
            }

            // List.sort is stable, so messages with equal times keep their id order.
            mList.sort(comparator);

            // mList is non-empty here because oldList was, so index 0 exists. The oldest row
            // always shows both its time and its avatar, and it becomes the first anchor.
            mList.get(0).isShowImage = true;
            mList.get(0).isShowTime = true;
            perMessage = mList.get(0);
            for (int i = 1; i < length; i++) {
                LogUtils.d("content:" + mList.get(i).getMessage() + "\t type:" + mList.get(i).getSource_type().value());
                // The avatar shows only where the sender side changes from the row above. Example:
                // Other, Other, Myself gives false for the second row and true for the third.
                mList.get(i).isShowImage = mList.get(i).getSource_type() != mList.get(i - 1).getSource_type();

                // Both times are turned into their digit strings and compared in the same
                // yyyyMMddHHmmss pattern, always measured from the anchor rather than from the row
                // above.
                mList.get(i).isShowTime = TimeUtil.isTimeOut2min(
                        String.valueOf(perMessage.getTime()),
                        String.valueOf(mList.get(i).getTime()),
                        "yyyyMMddHHmmss");
                // A row with a time separator always shows its avatar as well. It becomes the new
                // anchor, so the next gap is measured from here.
                if (mList.get(i).isShowTime) {
                    mList.get(i).isShowImage = true;
                    perMessage = mList.get(i);
                }

            }
        }

        notifyDataSetChanged();
    }

    /**
     * Starts with both flags on, which is what the first message of an empty adapter keeps.
     */
    public void addData(ChatMessage message) {
        message.isShowTime = true;
        message.isShowImage = true;
        if (perMessage != null) {
            // Unlike setData, the sender comparison here is against the anchor, not against the
            // row just above.
            message.isShowImage = perMessage.getSource_type() != message.getSource_type();
            message.isShowTime = TimeUtil.isTimeOut2min(
                    String.valueOf(perMessage.getTime()),
                    String.valueOf(message.getTime()),
                    "yyyyMMddHHmmss");
            if (message.isShowTime) {
                message.isShowImage = true;
                perMessage = message;
            }
        } else {
            perMessage = message;
        }
        // Kept in oldList so a later setData includes it again. No duplicate check happens here;
        // duplicates are removed only on the next setData.
        oldList.add(message);
        mList.add(message);
        // Re-sorted in case the message is older than the latest row, even though its flags were
        // computed as if it were the newest.
        mList.sort(comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tip messages take priority over the sender check and use the tip layout whatever their
        // source type.
        if (getItem(position).getBusiness_type() == ChatMsgType.Tip) {
            return ITEM_TYPE_NO_MORE;
        }
        // A null source type throws NullPointerException here instead of falling into the incoming
        // branch. Only Call gets its own layout, so Text and Gift share one layout per side.
        if (Objects.requireNonNull(getItem(position).getSource_type()) == ChatSourceType.Myself) {
            return getItem(position).getBusiness_type() == ChatMsgType.Call ? ITEM_TYPE_MY_CALL : ITEM_TYPE_MY_TEXT;
        }
        return getItem(position).getBusiness_type() == ChatMsgType.Call ? ITEM_TYPE_OTHER_CALL : ITEM_TYPE_OTHER_TEXT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Which branch binds depends on the holder class created for the view type from
        // getItemViewType.
        ChatMessage m = mList.get(position);
        if (holder instanceof ItemLeftViewHolder) {
            ItemLeftViewHolder holderLeft = (ItemLeftViewHolder) holder;

            // Views are recycled, so every visibility is set explicitly on each bind, not only for
            // the cases that change it.
            holderLeft.tv_time.setVisibility(m.isShowTime ? VISIBLE : GONE);
            holderLeft.tv_time.setText(TimeUtil.getFormatTimeForChat(m.getTime(), "yyyyMMddHHmmss"));
            // INVISIBLE rather than GONE keeps the avatar's space in the layout when the avatar is
            // hidden.
            holderLeft.sdv_left_head.setVisibility(m.isShowImage ? VISIBLE : View.INVISIBLE);
            if (m.isShowImage) {
                ImageLoaderUtil.getInstance().setImgView(holderLeft.sdv_left_head, mFriend.getPic_head_low());
            }
            holderLeft.tv_content.setVisibility(m.getBusiness_type() == ChatMsgType.Text ? VISIBLE : GONE);
            holderLeft.iv_gift.setVisibility(m.getBusiness_type() == ChatMsgType.Gift ? VISIBLE : GONE);
            holderLeft.stv_price.setVisibility(m.getBusiness_type() == ChatMsgType.Gift ? VISIBLE : GONE);
            holderLeft.itemView.setTag(null);


            if (m.getBusiness_type() == ChatMsgType.Text) {
                // The tag carries the position to the head-click and long-click listeners wired in
                // onCreateViewHolder. On incoming rows it is set only for text messages.
                holderLeft.itemView.setTag(position);
                holderLeft.tv_content.setText(m.getMessage());
                holderLeft.itemView.setTag(position);
                // Copies the plain message text rather than the displayed spans, then returns
                // false so the long press is reported as not consumed.
                holderLeft.tv_content.setOnLongClickListener(v -> {
                    ((ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE)).setText(m.getMessage());
                    ToastUtil.show(R.string.copy_success);
                    return false;
                });

                //过滤连接样式
                if (holderLeft.tv_content.getText() instanceof Spannable) {
                    URLSpan[] urls = ((Spannable) holderLeft.tv_content.getText()).getSpans(0,
                            holderLeft.tv_content.getText().length() - 1, URLSpan.class);
                    Spannable spannable = (Spannable) holderLeft.tv_content.getText();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(holderLeft.tv_content.getText());
                    ssb.clearSpans();
                    for (URLSpan url : urls) {
                        MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                        // Start and end come from the original Spannable, because clearSpans has
                        // already removed the spans from the builder copy.
                        ssb.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    holderLeft.tv_content.setText(ssb);
                }

            } else if (m.getBusiness_type() == ChatMsgType.Gift) {
                Gift gift = m.getGift();
                // A gift message with no gift payload hides both gift views that were made visible
                // above.
                if (gift != null) {
                    if (!TextUtils.isEmpty(gift.getGift_img())) {
                        GlideApp.with(mApp).load(gift.getGift_img()).centerCrop().into(holderLeft.iv_gift);
                    } else {
                        GlideApp.with(mApp).clear(holderLeft.iv_gift);
                        holderLeft.iv_gift.setImageDrawable(null);
                    }
                    // NumberUtils.formatPrice turns the raw gift price into the text shown under
                    // the image.
                    holderLeft.stv_price.setText(NumberUtils.formatPrice(gift.getPrice()));
                } else {
                    holderLeft.iv_gift.setVisibility(GONE);
                    holderLeft.stv_price.setVisibility(GONE);
                }
            }
        } else if (holder instanceof ItemRightViewHolder) {
            ItemRightViewHolder holderRight = (ItemRightViewHolder) holder;

            holderRight.tv_time.setVisibility(m.isShowTime ? VISIBLE : GONE);
            holderRight.tv_time.setText(TimeUtil.getFormatTimeForChat(m.getTime(), "yyyyMMddHHmmss"));
            // Text is set for every outgoing row, gift rows included, but the view is hidden for
            // types other than Text.
            holderRight.tv_content.setText(m.getMessage());
            // The position tag is set for every outgoing row, so the long-click listener's Integer
            // cast always has a value to read.
            holderRight.itemView.setTag(position);
            holderRight.tv_content.setVisibility(m.getBusiness_type() == ChatMsgType.Text ? VISIBLE : GONE);
            // cl_gift holds both the gift image and its price, so one visibility call covers them.
            holderRight.cl_gift.setVisibility(m.getBusiness_type() == ChatMsgType.Gift ? VISIBLE : GONE);

            if (m.getBusiness_type() == ChatMsgType.Text) {
                holderRight.tv_content.setOnLongClickListener(v -> {
                    ((ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE)).setText(m.getMessage());
                    ToastUtil.show(R.string.copy_success);
                    return false;
                });

                //过滤连接样式
                if (holderRight.tv_content.getText() instanceof Spannable) {
                    URLSpan[] urls = ((Spannable) holderRight.tv_content.getText()).getSpans(0,
                            holderRight.tv_content.getText().length() - 1, URLSpan.class);
                    Spannable spannable = (Spannable) holderRight.tv_content.getText();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(holderRight.tv_content.getText());
                    ssb.clearSpans();
                    for (URLSpan url : urls) {
                        MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                        ssb.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    holderRight.tv_content.setText(ssb);
                }

            } else if (m.getBusiness_type() == ChatMsgType.Gift) {
                Gift gift = m.getGift();
                if (gift != null) {
                    if (!TextUtils.isEmpty(gift.getGift_img())) {
                        GlideApp.with(mApp).load(gift.getGift_img()).centerCrop().into(holderRight.iv_gift);
                    } else {
                        GlideApp.with(mApp).clear(holderRight.iv_gift);
                        holderRight.iv_gift.setImageDrawable(null);
                    }
                    holderRight.stv_price.setText(NumberUtils.formatPrice(gift.getPrice()));
                } else {
                    // Hiding the container hides the image and price together when the message has
                    // no gift.
                    holderRight.cl_gift.setVisibility(GONE);
                }
            }

        } else if (holder instanceof ItemRightCall) {
            ItemRightCall callRight = (ItemRightCall) holder;
            // Content equal to 11005 or 11008 maps to the notice_disagreed or canceled string and
            // hides the time line. Anything else gets the audio-call label and is shown as the
            // call time text. A null message body throws NullPointerException at the equals calls.
            String messageContent = m.getMessage();
            String desc;
            int callTimeVisible;
            if (messageContent.equals(String.valueOf(11005))) {
                desc = Util.getString(R.string.notice_disagreed);
                callTimeVisible = GONE;
            } else if (messageContent.equals(String.valueOf(11008))) {
                desc = Util.getString(R.string.canceled);
                callTimeVisible = GONE;
            } else {
                desc = Util.getString(R.string.tuicalling_audio_call);
                callTimeVisible = VISIBLE;
            }
            callRight.tv_message.setText(desc);
            callRight.tv_call_time.setText(m.getMessage());
            callRight.tv_call_time.setVisibility(callTimeVisible);
        } else if (holder instanceof ItemLeftCall) {
            // Uses the same content mapping as outgoing calls. It also sets the position tag for
            // the head-click listener and always shows the friend's avatar.
            ItemLeftCall callLeft = (ItemLeftCall) holder;
            String messageContent = m.getMessage();
            String desc;
            int callTimeVisible;
            if (messageContent.equals(String.valueOf(11005))) {
                desc = Util.getString(R.string.notice_disagreed);
                callTimeVisible = GONE;
            } else if (messageContent.equals(String.valueOf(11008))) {
                desc = Util.getString(R.string.canceled);
                callTimeVisible = GONE;
            } else {
                desc = Util.getString(R.string.tuicalling_audio_call);
                callTimeVisible = VISIBLE;
            }
            callLeft.itemView.setTag(position);
            callLeft.tv_message.setText(desc);
            callLeft.tv_call_time.setText(m.getMessage());
            callLeft.tv_call_time.setVisibility(callTimeVisible);
            callLeft.sdv_left_head.setVisibility(VISIBLE);
            ImageLoaderUtil.getInstance().setImgView(callLeft.sdv_left_head, mFriend.getPic_head_low());
        } else if (holder instanceof ItemTipViewHolder) {
            ItemTipViewHolder holderTip = (ItemTipViewHolder) holder;
            // Tip rows show the message text as is, with no time, avatar or listeners.
            holderTip.tv_tip.setText(m.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Listeners are attached once per created view and read the position from the tag when the
        // event fires, so a recycled view reports the row it currently shows.
        switch (viewType) {
            case ITEM_TYPE_MY_TEXT: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chat_item_right, parent, false);
                v.setOnLongClickListener(v1 -> {
                    // mOnItemLongClickListener is called without a null check, so
                    // setOnItemLongClickListener must be called before any outgoing text can be
                    // long-pressed.
                    mOnItemLongClickListener.onItemLongClick(v1, (Integer) v.getTag());
                    return false;
                });
                return new ItemRightViewHolder(v);
            }

            case ITEM_TYPE_OTHER_TEXT: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chat_item_left, parent, false);
                // The head listener is checked when the view is created, so setOnOtherHeadListener
                // has to be called before rows are inflated. Views created earlier never get it.
                if (mOnOtherHeadListener != null) {
                    v.findViewById(R.id.sdv_left_head).setOnClickListener(v1 -> {
                        // Clicks are ignored until a bind has stored an Integer tag on this view.
                        if (v.getTag() instanceof Integer) {
                            mOnOtherHeadListener.onClick(v.findViewById(R.id.sdv_left_head), (Integer) v.getTag());
                        }
                    });
                }
                v.setOnLongClickListener(v2 -> {
                    // gift items never get a position tag
                    if (v.getTag() instanceof Integer) {
                        mOnItemLongClickListener.onItemLongClick(v2, (Integer) v.getTag());
                    }
                    return false;
                });
                return new ItemLeftViewHolder(v);
            }
            case ITEM_TYPE_OTHER_CALL: {
                View v = LayoutInflater.from(mApp.getApplicationContext()).inflate(R.layout.im_chat_item_call_left, parent, false);
                // Only the head click is wired for incoming calls; call rows on either side get no
                // long-click handling.
                if (mOnOtherHeadListener != null)
                    v.findViewById(R.id.sdv_left_head).setOnClickListener(v1 -> {
                        if (v.getTag() instanceof Integer) {
                            mOnOtherHeadListener.onClick(v.findViewById(R.id.sdv_left_head), (Integer) v.getTag());
                        }
                    });
                return new ItemLeftCall(v);
            }
            case ITEM_TYPE_MY_CALL: {
                // Outgoing call rows get no listeners at all, which is why their bind never sets a
                // position tag.
                View v = LayoutInflater.from(mApp.getApplicationContext()).inflate(R.layout.im_chat_item_call_right, parent, false);
                return new ItemRightCall(v);
            }
            case ITEM_TYPE_HEADER: {
                View view = LayoutInflater.from(mApp.getApplicationContext()).inflate(R.layout.im_item_header, parent, false);
                return new ItemHeaderHolder(view);
            }

            case ITEM_TYPE_NO_MORE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chat_item_tip, parent, false);
                return new ItemTipViewHolder(view);
            }
            // Unknown view types fall through to return null.
            default:
                break;
        }
        return null;
    }

    /**
     * Looks up the incoming row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    static class ItemLeftViewHolder extends RecyclerView.ViewHolder {

        SuperTextView tv_content;
        TextView tv_time;
        ImageView sdv_left_head;
        ImageView iv_gift;
        SuperTextView stv_price;

        public ItemLeftViewHolder(View v) {
            super(v);
            tv_content = v.findViewById(R.id.tv_content);
            tv_time = v.findViewById(R.id.tv_time);
            sdv_left_head = v.findViewById(R.id.sdv_left_head);
            iv_gift = v.findViewById(R.id.iv_gift);
            stv_price = v.findViewById(R.id.stv_price);
        }
    }

    /**
     * Caches the outgoing row's views; only the text, time, gift container, gift image and price
     * are touched by onBindViewHolder.
     */
    static class ItemRightViewHolder extends RecyclerView.ViewHolder {
        SuperTextView tv_content;
        TextView tv_time;
        TextView tv_state;
        ImageView imageViewResend;
        ImageView iv_gift;
        ProgressBar progressBarSending;
        ConstraintLayout cl_gift;
        SuperTextView stv_price;

        public ItemRightViewHolder(View v) {
            super(v);
            tv_content = v.findViewById(R.id.tv_content);
            tv_time = v.findViewById(R.id.tv_time);
            tv_state = v.findViewById(R.id.tv_state);
            imageViewResend = v.findViewById(R.id.imageViewResend);
            iv_gift = v.findViewById(R.id.iv_gift);
            progressBarSending = v.findViewById(R.id.progressBarSending);
            cl_gift = v.findViewById(R.id.cl_gift);
            stv_price = v.findViewById(R.id.stv_price);
        }
    }

    /**
     * Call holders keep the status label and the call time line; the incoming one also keeps the
     * avatar.
     */
    static class ItemRightCall extends RecyclerView.ViewHolder {
        TextView tv_call_time;
        TextView tv_message;

        public ItemRightCall(View v) {
            super(v);
            tv_call_time = v.findViewById(R.id.tv_call_time);
            tv_message = v.findViewById(R.id.tv_message);
        }
    }

    static class ItemLeftCall extends RecyclerView.ViewHolder {
        TextView tv_call_time;
        TextView tv_message;
        ImageView sdv_left_head;

        public ItemLeftCall(View v) {
            super(v);
            tv_call_time = v.findViewById(R.id.tv_call_time);
            tv_message = v.findViewById(R.id.tv_message);
            sdv_left_head = v.findViewById(R.id.sdv_left_head);
        }
    }

    /**
     * Holds the single text view used for tip rows.
     */
    static class ItemTipViewHolder extends RecyclerView.ViewHolder {

        TextView tv_tip;

        public ItemTipViewHolder(View v) {
            super(v);
            tv_tip = v.findViewById(R.id.tv_tip);
        }
    }

    static class ItemHeaderHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public ItemHeaderHolder(View v) {
            super(v);
            tv_content = v.findViewById(R.id.tv_content);
        }
    }

}
