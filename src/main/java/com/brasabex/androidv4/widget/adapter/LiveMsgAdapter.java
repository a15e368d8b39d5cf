/*
 * Turns a list of live-room chat messages into styled rows for a RecyclerView. getItemViewType
 * picks a row style from the message flags and the comma-separated privilege codes.
 * onCreateViewHolder builds the matching holder subclass, whose constructor fixes the background,
 * default text color and decorative images once. onBindViewHolder then builds one
 * SpannableStringBuilder per row, holding the badges, nickname, level icon, message body and tap
 * regions. Taps on the avatar, name or referenced user reach the single ListenerCallback as an
 * account string; the message list is held by reference, and the font size is one shared index
 * toggled by changeItemFontSize.
 */
package com.brasabex.androidv4.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.io.vellenor.anim.view.htmltext.TextImageSpan;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.push.ImBean;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.Util;

import java.util.Arrays;
import java.util.List;

import mabeijianxi.camera.util.StringUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import wk.common.imageloader.GlideApp;

public class LiveMsgAdapter extends RecyclerView.Adapter<LiveMsgViewHolder> {
    /**
     * 普通消息类型
     */
    private static final int MANUAL_TYPE = 0;
    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder; any value onCreateViewHolder
     * does not match falls back to ManualViewHolder.
     */
    private static final int GUARD_TYPE = 1;
    private static final int MANAGER_TYPE = 2;
    /**
     * 进入房间消息类型
     */
    private static final int ENTER_TYPE = 3;
    private static final int HEAD_TYPE = 4;
    private static final int VIP_COLOR_TYPE = 5;
    private static final int VIP_FIRST_TYPE = 6;
    private static final int VIP_SECOND_TYPE = 7;
    private static final int VIP_THIRD_TYPE = 8;

    /**
     * Ten badge drawables indexed by vip_level - 1 after vip_level is capped at 10, so levels 1 to
     * 10 map to entries 0 to 9.
     */
    public static final int[] VIP_LEVEL = new int[]{
            R.drawable.live_level_color_1, R.drawable.live_level_color_2, R.drawable.live_level_color_3, R.drawable.live_level_color_4, R.drawable.live_level_color_5, R.drawable.live_level_color_6, R.drawable.live_level_color_7, R.drawable.live_level_color_8, R.drawable.live_level_color_9, R.drawable.live_level_color_10
    };

    /**
     * Ten user level badges, chosen by getLevelResId with index level / 10 capped at 9.
     */
    public static final int[] USER_LEVEL = new int[]{
            R.drawable.live_golden_level_1, R.drawable.live_golden_level_2, R.drawable.live_golden_level_3, R.drawable.live_golden_level_4, R.drawable.live_golden_level_5, R.drawable.live_golden_level_6, R.drawable.live_golden_level_7, R.drawable.live_golden_level_8, R.drawable.live_golden_level_9, R.drawable.live_golden_level_10
    };

    /**
     * Counterpart of USER_LEVEL used when the message comes from the anchor, with the same index
     * rule.
     */
    public static final int[] ANCHOR_LEVEL = new int[]{
            R.drawable.live_silvery_level_1, R.drawable.live_silvery_level_2, R.drawable.live_silvery_level_3, R.drawable.live_silvery_level_4, R.drawable.live_silvery_level_5, R.drawable.live_silvery_level_6, R.drawable.live_silvery_level_7, R.drawable.live_silvery_level_8, R.drawable.live_silvery_level_9, R.drawable.live_silvery_level_10
    };

    private final List<ImBean> msgList;
    private final Activity activity;
    /**
     * Icon heights in pixels, converted once from 16 and 20 dp for the role, like and VIP icons.
     */
    private final int dp16, dp20;
    /**
     * Colors are resolved from resources once in the constructor, so binding does not look them up
     * for every row.
     */
    private final int nameGuardColor;
    private final int nameColor;
    private final int nameRoomColor;
    private final int giftNameColor;
    private final int sysTextColor;
    private final int managerTextColor;
    private final int defaultTextColor;

    private final int otherTextColor;
    /**
     * Index into FONT_SIZE_ARRAY shared by every row; only changeItemFontSize moves it.
     */
    private int fontIndex = 0;

    /**
     * Message text sizes in sp, applied through TextView.setTextSize at bind time.
     */
    private final int[] FONT_SIZE_ARRAY = {15, 17};
    /**
     * The current user's account, read once at construction and compared with the sender to decide
     * whether a muted sender's text turns red.
     */
    private final String userAccount;

    /**
     * Single receiver for account taps; it may be null, and every click path checks it before
     * calling.
     */
    private ListenerCallback listener;

    public LiveMsgAdapter(List<ImBean> list, Activity activity) {
        this.msgList = list;
        this.activity = activity;
        dp16 = UIUtil.dip2px(activity, 16);
        dp20 = UIUtil.dip2px(activity, 20);
        nameGuardColor = Util.getColor(R.color.im_name);
        nameColor = Util.getColor(R.color.color_33E9F4);
        nameRoomColor = Util.getColor(R.color.color_F26721);
        giftNameColor = Util.getColor(R.color.color_FADD50);
        sysTextColor = Util.getColor(R.color.color_FFE26C);
        managerTextColor = Util.getColor(R.color.color_19FFA6);
        defaultTextColor = Util.getColor(R.color.colorWhite);
        otherTextColor = Util.getColor(R.color.color_EAD62B);
        userAccount = Util.getAccount();
    }

    /**
     * Cycles the index between 0 and 1 (from 1, (1 + 1) % 2 = 0), rebinds every row so each picks
     * up the new size, and returns the new index for the caller to keep.
     */
    public int changeItemFontSize() {
        fontIndex = (fontIndex + 1) % FONT_SIZE_ARRAY.length;
        notifyDataSetChanged();
        return fontIndex;
    }

    @Override
    public LiveMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type inflates the same layout, and only the holder subclass sets its look.
        // RecyclerView reuses a holder only for the same view type, so styling done in a
        // constructor stays valid across rebinds.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_room_msg_list, parent, false);
        if (viewType == GUARD_TYPE)
            return new GuardViewHolder(itemView);
        else if (viewType == MANAGER_TYPE)
            return new ManagerViewHolder(itemView);
        else if (viewType == ENTER_TYPE)
            return new EnterViewHolder(itemView);
        else if (viewType == HEAD_TYPE)
            return new HeadViewHolder(itemView);
        else if (viewType == VIP_COLOR_TYPE)
            return new VipColorViewHolder(itemView);
        else if (viewType == VIP_FIRST_TYPE)
            return new VipFirstViewHolder(itemView);
        else if (viewType == VIP_SECOND_TYPE)
            return new VipSecondViewHolder(itemView);
        else if (viewType == VIP_THIRD_TYPE)
            return new VipThirdViewHolder(itemView);
        else
            return new ManualViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(LiveMsgViewHolder holder, int position) {
        // This is set before the null check, so even empty rows follow the current font index.
        holder.name.setTextSize(FONT_SIZE_ARRAY[fontIndex]);
        final ImBean bean = msgList.get(position);
        if (bean == null) return;

        if (!TextUtils.isEmpty(bean.nickname)) {
            // Newlines become spaces so the name stays on one line; the change is written back
            // into the bean, so the list item keeps it.
            bean.nickname = bean.nickname.replaceAll("\n", " ");
        }

        // A nonzero titleIcon is used as a drawable resource id in place of the remote avatar;
        // otherwise Glide loads pic_head_low and shows a gray placeholder on failure.
        if (bean.titleIcon != 0) {
            GlideApp.with(activity).clear(holder.civ_head);
            holder.civ_head.setImageResource(bean.titleIcon);
        } else {
            GlideApp.with(activity)
                    .load(bean.pic_head_low)
                    .error(R.drawable.gray_placeholder)
                    .into(holder.civ_head);
        }

        // Passing null when there is no account clears any listener left on a recycled holder, so
        // that avatar is not tappable.
        holder.civ_head.setOnClickListener(TextUtils.isEmpty(bean.account) ? null : v -> {
            if (listener == null || TextUtils.isEmpty(bean.account)) return;
            listener.call(bean.account);
        });

        // System messages without a sender, and system messages with code 10084, show only msg in
        // one fixed color; the return skips all span building.
        if (bean.isSys && (Util.isNullOrEmpty(bean.account) || bean.im_code == 10084)) {
            holder.name.setTextColor(Color.parseColor("#FFAA24"));
            holder.name.setText(bean.msg);
            return;
        }
        // Code 10081 gets the same plain rendering whether or not it is a system message.
        if (bean.im_code == 10081) {
            holder.name.setTextColor(Color.parseColor("#FFAA24"));
            holder.name.setText(bean.msg);
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The leading space is the anchor character for the image span, so the icon replaces it;
        // anchor takes priority over manager when both are set.
        if (bean.isAnchor) {
            spannableStringBuilder.append(" ", Util.generateTextImageSpan(activity, R.drawable.icon_live_msg_anchor, dp16), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ");
        } else if (bean.is_manager) {
            spannableStringBuilder.append(" ", Util.generateTextImageSpan(activity, R.drawable.icon_live_msg_manager, dp16), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ");
        }

        if (!TextUtils.isEmpty(bean.nickname)) {
            //主播昵称可能太长，压缩到10个字
            if (bean.nickname.length() > 10) {
                // The truncation is stored back into the bean, so a later bind sees the already
                // shortened name.
                bean.nickname = bean.nickname.substring(0, 10);
            }
            // Name color priority is guard first, then voice gift, then the default name color.
            spannableStringBuilder.append(bean.nickname, new ForegroundColorSpan(bean.is_guard ? nameGuardColor : bean.isVoiceGift ? nameRoomColor : nameColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tap region starts at 0, so it also covers a role icon placed before the name.
            // The empty updateDrawState keeps ClickableSpan from applying link color and
            // underline, which leaves the foreground color span visible.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener == null) return;
                    listener.call(bean.account);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            }, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (bean.vip_level > 0) {
            // The capped value is stored back into the bean; vip_level 12 becomes 10 and selects
            // VIP_LEVEL[9].
            bean.vip_level = Math.min(10, bean.vip_level);
            spannableStringBuilder.append(" ").append(" ", Util.generateTextImageSpan(activity, VIP_LEVEL[bean.vip_level - 1], dp20), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (bean.level > 0) {
            // The level number is the span's text, and getTextImageSpan draws it on top of the
            // badge.
            spannableStringBuilder.append(" ").append(String.valueOf(bean.level),getTextImageSpan(activity,bean.isAnchor,bean.level), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Marks where the title ends and the message body begins; the referToAccount tap region
        // below starts here.
        final int titleEnd = spannableStringBuilder.length();
        // Example: a non-system msg "hi" with gift_num 3 and any code other than 10084 gives " :
        // hiX3"; a system message gets only a leading space instead of the colon.
        String content = (bean.isSys ? " " : " : ") + bean.msg;
        if (bean.im_code != 10084 && bean.gift_num > 1)
            content += "X" + bean.gift_num;
        int txtColor;
        // The system color wins, then the manager color; only ordinary senders reach the privilege
        // and mute checks below.
        if (bean.isSys) {
            txtColor = sysTextColor;
        } else if (bean.is_manager) {
            txtColor = managerTextColor;
        } else {
            txtColor = defaultTextColor;
            //如果 privilege 字段里含有“1”，就返回 #EAD62B
            //其他的值，我们暂时返回 白色
            if (!Util.isNullOrEmpty(bean.privilege)) {
                try {
                    // The string is split on commas and compared as whole items, so "1,3" matches
                    // "1" but "11" does not.
                    List<String> privilegeList = Arrays.asList(bean.privilege.split(","));
                    if (privilegeList.contains("1")) {
                        txtColor = otherTextColor;//黄色
                    }
                } catch (Exception e) {
                    // A failure only logs the error and the bean as JSON, and the default color
                    // stays.
                    XLog.e("获取消息颜色逻辑错误 : " + e.getMessage() + ", data : " + JSON.toJSONString(bean));
                }
            }
            //红色  消息发言字体
            if (bean.is_bannedPost && !bean.account.equals(userAccount)) {
                // A muted sender's text turns red for other viewers but keeps its color in the
                // sender's own view.
                txtColor = Color.RED;
            }
        }
        if (bean.isVoiceGift) {//礼物
            // Every colon is removed, including any inside msg, so " : sent" becomes "  sent"; the
            // txtColor worked out above is not used on this path.
            content = content.replace(":", "");
            int conLength = content.length();
            SpannableString spannableString = new SpannableString(content);
            // The whole body starts white, and then the anchor name and the gift name are
            // recolored where they first occur.
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, conLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(bean.anchorName)) {
                // indexOf finds only the first occurrence, so a name that appears twice is colored
                // once.
                int start = content.indexOf(bean.anchorName);
                int end = start + bean.anchorName.length();
                if (start >= 0)
                    spannableString.setSpan(new ForegroundColorSpan(nameRoomColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(bean.gift_name)) {
                int start = content.indexOf(bean.gift_name);
                int end = start + bean.gift_name.length();
                if (start >= 0)
                    spannableString.setSpan(new ForegroundColorSpan(giftNameColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(spannableString);
        } else {
            spannableStringBuilder.append(content, new ForegroundColorSpan(txtColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The tap region covers only the body, from titleEnd to the current end. Taps on the name
        // still go to the sender, and taps on the text go to the referenced account.
        if (!TextUtils.isEmpty(bean.referToAccount))
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener == null) return;
                    listener.call(bean.referToAccount);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only the underline is turned off here; because super is not called, the link
                    // color is not applied either.
                    ds.setUnderlineText(false);
                }
            }, titleEnd, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点赞
        if (bean.im_code == 1005) {
            // The like icon is appended after the tap region was set, so it is not part of it.
            spannableStringBuilder.append(" ").append(" ", Util.generateTextImageSpan(activity, R.drawable.icon_like_live, dp16), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.name.setText(spannableStringBuilder);
        // LinkMovementMethod lets the ClickableSpans receive taps; only the span-building path
        // sets it, and the early-return paths leave it unchanged.
        holder.name.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static int getLevelResId(boolean isAnchor, int level) {
        // Each badge covers ten levels: level 37 gives index 3, the fourth drawable, and any level
        // from 90 up gives index 9.
        return isAnchor ? ANCHOR_LEVEL[Math.min(9, level / 10)] : USER_LEVEL[Math.min(9, level / 10)];
    }

    public static TextImageSpan getTextImageSpan(Context context, boolean isAnchor, int level) {
        // The badge is 20 sp high in pixels, with the level number drawn over it in white bold 7
        // sp text.
        TextImageSpan textImageSpan = Util.generateTextImageSpan(context, getLevelResId(isAnchor, level), DisplayUtil.sp2px(context, 20));
        textImageSpan.setTextSize(DisplayUtil.sp2px(context, 7));
        textImageSpan.setTextColor(Color.WHITE);
        textImageSpan.setFakeBoldText(true);
        return textImageSpan;
    }
    @Override
    public int getItemViewType(int position) {
        // The order of checks sets the priority: voice gift, then guard, then manager, then the
        // top system header, then the highest privilege code present.
        if (msgList.get(position).isVoiceGift) {
            return MANUAL_TYPE;
        } else if (msgList.get(position).is_guard) {
            return GUARD_TYPE;
        } else if (msgList.get(position).is_manager) {
            return MANAGER_TYPE;
        } else if (position == 0 && msgList.get(position).isSys && Util.isNullOrEmpty(msgList.get(position).account)) {
            return HEAD_TYPE;
        } else {

            if (StringUtils.isNotEmpty(msgList.get(position).privilege)) {
                // Uses the same whole-item match as binding; "1,7" gives VIP_THIRD_TYPE because 7
                // is checked first.
                List<String> privilegeList = Arrays.asList(msgList.get(position).privilege.split(","));
                if (privilegeList.contains("7")) {
                    return VIP_THIRD_TYPE;
                } else if (privilegeList.contains("5")) {
                    return VIP_SECOND_TYPE;
                } else if (privilegeList.contains("3")) {
                    return VIP_FIRST_TYPE;
                } else if (privilegeList.contains("1")) {
                    return VIP_COLOR_TYPE;
                } else return MANUAL_TYPE;
            }
            return MANUAL_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one too, because
     * their click handlers read the field at tap time.
     */
    public void setListener(ListenerCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the sender account from avatar and name taps, or referToAccount from taps on the
     * body.
     */
    public interface ListenerCallback {
        /**
         * 进行的操作
         *
         * @param account 用户账号
         */
        void call(String account);
    }

    /**
     * The highest privilege style shows both decorative images with their own drawables on a pink
     * background. The text color set here shows only where no color span covers the text.
     */
    static class VipThirdViewHolder extends LiveMsgViewHolder {
        public VipThirdViewHolder(View itemView) {
            super(itemView);
            name.setTextColor(Color.parseColor("#334cff4b"));
            name.setBackgroundResource(R.drawable.live_msg_bg_pink);
            iv_fore_image1.setImageResource(R.drawable.icon_live_msg_vip_3_1);
            iv_fore_image2.setImageResource(R.drawable.icon_live_msg_vip_3_2);
            iv_fore_image1.setVisibility(View.VISIBLE);
            iv_fore_image2.setVisibility(View.VISIBLE);
        }
    }

    static class VipSecondViewHolder extends LiveMsgViewHolder {
        public VipSecondViewHolder(View itemView) {
            super(itemView);
            name.setTextColor(Color.parseColor("#334cff4b"));
            name.setBackgroundResource(R.drawable.live_msg_bg_blue);
            iv_fore_image1.setImageResource(R.drawable.icon_live_msg_vip_2_1);
            iv_fore_image2.setImageResource(R.drawable.icon_live_msg_vip_2_2);
            iv_fore_image1.setVisibility(View.VISIBLE);
            iv_fore_image2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the second decorative image is shown, and the first is hidden.
     */
    static class VipFirstViewHolder extends LiveMsgViewHolder {
        public VipFirstViewHolder(View itemView) {
            super(itemView);
            name.setTextColor(Color.parseColor("#334cff4b"));
            name.setBackgroundResource(R.drawable.live_msg_bg_yellow);
            iv_fore_image2.setImageResource(R.drawable.icon_live_msg_vip_1_2);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same gray background as ordinary rows, with no decorative images; only the default text
     * color differs.
     */
    static class VipColorViewHolder extends LiveMsgViewHolder {
        public VipColorViewHolder(View itemView) {
            super(itemView);
            name.setTextColor(Color.parseColor("#334cff4b"));
            name.setBackgroundResource(R.drawable.live_msg_bg_gray);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.GONE);
        }
    }

    static class EnterViewHolder extends LiveMsgViewHolder {
        public EnterViewHolder(View itemView) {
            super(itemView);
            name.setBackgroundResource(R.drawable.live_msg_bg_gray);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.GONE);
        }
    }

    /**
     * The default row, also used for voice gifts and for unknown view types.
     */
    static class ManualViewHolder extends LiveMsgViewHolder {
        public ManualViewHolder(View itemView) {
            super(itemView);
            name.setBackgroundResource(R.drawable.live_msg_bg_gray);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.GONE);
        }
    }

    /**
     * Red background for the system header at position 0.
     */
    static class HeadViewHolder extends LiveMsgViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
            name.setBackgroundResource(R.drawable.live_msg_bg_red);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.GONE);
        }
    }

    static class ManagerViewHolder extends LiveMsgViewHolder {
        public ManagerViewHolder(View itemView) {
            super(itemView);
            name.setBackgroundResource(R.drawable.live_msg_bg_black);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.GONE);
        }
    }

    /**
     * Green background with a single guard image in the second slot.
     */
    static class GuardViewHolder extends LiveMsgViewHolder {
        public GuardViewHolder(View itemView) {
            super(itemView);
            name.setBackgroundResource(R.drawable.live_msg_bg_green);
            iv_fore_image2.setImageResource(R.drawable.icon_live_msg_guard_2);
            iv_fore_image1.setVisibility(View.GONE);
            iv_fore_image2.setVisibility(View.VISIBLE);
        }
    }
}
