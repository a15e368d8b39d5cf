/*
 * Shows one order's detail screen and routes the user's actions on it back to the presenter. Each
 * time the screen resumes it asks the presenter for the order by order_id, and the presenter
 * answers through setOrderInfo. That callback stores the result and fills the address, state,
 * logistics, buttons and timeline from order_state and cancelInfo. The click handlers read that
 * stored result, so before the first answer they mostly do nothing. Contacting the merchant first
 * fetches store user info, whose setUserInfo callback caches a Friend and calls contactMerchant
 * again.
 */
package com.brasabex.androidv4.ui.goods.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.OrderInfoResult;
import com.brasabex.androidv4.bean.OrderInfoTimeBean;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityOrderInfoBinding;
import com.brasabex.androidv4.ui.goods.fragment.OrderFragment;
import com.brasabex.androidv4.ui.goods.presenter.OrderInfoContract;
import com.brasabex.androidv4.ui.goods.presenter.OrderInfoPresenter;
import com.brasabex.androidv4.ui.mall.activity.OrderInfoDetailActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.CopyUtils;
import com.brasabex.androidv4.util.TimeUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.adapter.OrderInfoAdapter;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment1;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter contract's View, so the OrderInfoPresenter in mPresenter reports back
 * through the overridden callbacks below.
 */
public class OrderInfoActivity extends MyAbsSwipePBackActivity<OrderInfoPresenter> implements OrderInfoContract.View {

    /**
     * Created in initViewBind; every view access in this class goes through it, so it must be set
     * before initViewsAndEvents or any callback runs.
     */
    private ActivityOrderInfoBinding binding;

    private OrderInfoAdapter adapter;

    private CommonAdapter<OrderInfoTimeBean> timeAdapter;
    private List<OrderInfoTimeBean> times;

    /**
     * Last order received in setOrderInfo; null until the first non-null answer, and every button
     * handler dispatches on its order_state.
     */
    private OrderInfoResult result;

    /**
     * Chat contact for the store, built lazily by setUserInfo and reused on later taps of the
     * contact button.
     */
    private Friend friend;

    /**
     * Order id sent to the presenter on every onResume; it is not assigned anywhere in this class.
     */
    public int order_id;

    @Override
    protected void initViewBind() {
        // The layout is inflated before bindClick because the listeners attach to views that exist
        // only once the binding is created.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_order_info);
        bindClick();
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        // Title bar: back icon closes the screen, right icon opens customer service, and the
        // confirm text is hidden.
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setTitleText(R.string.order_info);
        titleAdapter.setTitleTextSize(14);
        titleAdapter.setLeftIconClickListener(view -> finish());
        titleAdapter.setRightIconVisibility(true);
        titleAdapter.setRightIconSrc(R.drawable.icon_service_black);
        titleAdapter.setRightIconClickListener(view -> Util.rlService(this));
        titleAdapter.setConfirmTextVisibility(false);

        adapter = new OrderInfoAdapter();

        adapter.setActivitySoftReference(this);

        binding.rvOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrderInfo.setAdapter(adapter);

        times = new ArrayList<>();

        binding.rvOrderTime.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same times list instance that setOrderInfo clears and refills, so
        // a notifyDataSetChanged is enough to redraw the timeline.
        timeAdapter = new CommonAdapter<OrderInfoTimeBean>(this, R.layout.item_order_info_time, times) {
            @Override
            protected void convert(ViewHolder holder, OrderInfoTimeBean timeBean, int position) {
                holder.setText(R.id.tv_title, getResources().getString(timeBean.stringRes));
                holder.setText(R.id.tv_time, TimeUtil.longTimeToString1(timeBean.time));
            }
        };
        binding.rvOrderTime.setAdapter(timeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the order on every resume, not just once, so changes made on other screens show
        // up when the user comes back.
        mPresenter.getOrderInfo(this, order_id);
    }

    @Override
    public void setOrderInfo(OrderInfoResult result) {
        // The loading dialog is dismissed before the null check, so an empty answer still closes
        // it while leaving the previous result and views untouched.
        dialogDismiss();
        if (result == null) {
            return;
        }
        this.result = result;
        // Name, phone and address are filled only when both logisticsInfo and address_info exist;
        // otherwise those views keep their layout text.
        if (result.logisticsInfo != null && result.logisticsInfo.address_info != null) {
            binding.tvShoppingUser1.setText(result.logisticsInfo.address_info.getTrue_name());
            binding.tvPhone1.setText(result.logisticsInfo.address_info.getMobile());
            binding.tvAddress1.setText(result.logisticsInfo.address_info.getArea() + result.logisticsInfo.address_info.getCity() + result.logisticsInfo.address_info.getAddress());
        }
        binding.tvRemark1.setText(result.remarks);
        binding.tvOrderNumber.setText(String.valueOf(result.order_sn));
        adapter.setData(result);
        int resId;
        // Known states are 10, 20, 30 and 40; 0 and any other value, for example 35, get the fifth
        // icon and the canceled label.
        switch (result.order_state) {
            case 10:
                resId = R.drawable.icon_order_state1_black;
                break;
            case 20:
                resId = R.drawable.icon_order_state2_black;
                break;
            case 30:
                resId = R.drawable.icon_order_state3_black;
                break;
            case 40:
                resId = R.drawable.icon_order_state4_black;
                break;
            case 0:
            default:
                resId = R.drawable.icon_order_state5_black;
                break;
        }
        binding.ivState.setImageResource(resId);
        switch (result.order_state) {
            case 10:
                resId = R.string.pending_payment;
                break;
            case 20:
                resId = R.string.shipment_pending;
                break;
            case 30:
                resId = R.string.goods_received;
                break;
            case 40:
                resId = R.string.goods_has_received;
                break;
            case 0:
            default:
                resId = R.string.canceled;
                break;
        }
        binding.tvState.setText(getString(resId));
        binding.tvPaymentMode.setText(getString(R.string.payment_mode1) + " : " + result.paymentName);
        binding.tvOrderTime.setText(getString(R.string.order_establish) + " : " + TimeUtil.longTimeToString1(result.order_time));
        // With no shipping code the logistics icon is hidden and a dashed placeholder is shown
        // instead of a clickable number.
        if (TextUtils.isEmpty(result.shipping_code)) {
            binding.ivLogistics.setVisibility(View.GONE);
            binding.tvLogisticsNum.setText(getString(R.string.logistics_num) + " : - - - - - - - - - - - -");
        } else {
            binding.ivLogistics.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(getString(R.string.logistics_num) + " : " + result.shipping_code);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Toast.makeText(OrderInfoActivity.this, getString(R.string.copy_success), R.drawable.icon_copy_big_black).show();
                    CopyUtils.getInstance(OrderInfoActivity.this).copyText(String.valueOf(result.shipping_code));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(App.getAppContext().getResources().getColor(R.color.color_007AFF));
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };
            // Only the trailing code is clickable: with code "AB123" and full text "Label : AB123"
            // of length 13, the span covers 8 to 13.
            spannableString.setSpan(span, spannableString.length() - result.shipping_code.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvLogisticsNum.setText(spannableString);
            // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
            // TextView pass touches to the ClickableSpan at all.
            binding.tvLogisticsNum.setHighlightColor(Color.TRANSPARENT);
            binding.tvLogisticsNum.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Without cancelInfo the operate button's visibility is left as it was, and the refusal
        // panel is only ever made visible here, never hidden again.
        if (result.cancelInfo != null) {
            // 订单准备中&&售后商家响应了 不显示按钮
            if (result.order_state == 20 && result.cancelInfo.orderReply == 1) {
                binding.stvOrderOperate.setVisibility(View.GONE);
            } else {
                binding.stvOrderOperate.setVisibility(View.VISIBLE);
            }
            // 售后状态为2且有拒绝原因时显示原因
            if (result.cancelInfo.applyState == 2 && !TextUtils.isEmpty(result.cancelInfo.refuseReason)) {
                binding.clCancelOrder.setVisibility(View.VISIBLE);
                binding.tvRefuseReason.setText(getString(R.string.refuse_reason) + " : " + result.cancelInfo.refuseReason);
            }
        }
        // Icon for the first button; states 10 and 20 share the cancel icon, state 0 gets the
        // exclamation icon, and 40 and unknown states get the cart.
        switch (result.order_state) {
            case 10:
            case 20:
                resId = R.drawable.icon_order_operate_cancel;
                break;
            case 30:
                resId = R.drawable.icon_order_operate_success;
                break;
            case 40:
                resId = R.drawable.icon_cart;
                break;
            case 0:
                resId = R.drawable.icon_order_operate_exclamation;
                break;
            default:
                resId = R.drawable.icon_cart;
                break;
        }
        Drawable operateIcon = AppCompatResources.getDrawable(this, resId);
        if (operateIcon != null) {
            // setCompoundDrawables draws with the bounds it is given, so without setBounds the
            // icon would have empty bounds and would not appear.
            operateIcon.setBounds(0, 0, operateIcon.getMinimumWidth(), operateIcon.getMinimumHeight());
            binding.stvOrderOperate.setCompoundDrawables(operateIcon, null, null, null);
        }
        // This label matches the branch orderOperate takes: 10 and 20 cancel, 30 confirms receipt,
        // 40 buys again, 0 opens details.
        switch (result.order_state) {
            case 10:
            case 20:
                resId = R.string.order_cancel;
                break;
            case 30:
                resId = R.string.finish_order;
                break;
            case 40:
                resId = R.string.buy_again;
                break;
            case 0:
                resId = R.string.see_details;
                break;
            default:
                resId = R.string.buy_again;
                break;
        }
        binding.stvOrderOperate.setText(getString(resId));
        // The status line is the only place state 35 is handled, where it shares text with 30;
        // state 40 and unknown states use the fourth text.
        switch (result.order_state) {
            case 10:
                resId = R.string.order_info_state1;
                break;
            case 20:
                if (result.cancelInfo != null && result.cancelInfo.orderReply == 1) {
                    resId = R.string.order_info_state21;
                } else {
                    resId = R.string.order_info_state2;
                }
                break;
            case 30:
            case 35:
                resId = R.string.order_info_state3;
                break;
            case 0:
                resId = R.string.order_info_state5;
                break;
            case 40:
            default:
                resId = R.string.order_info_state4;
                break;
        }
        binding.stvOrderState.setText(getString(resId));
        // 待付款或已取消时显示第二个按钮
        if (result.order_state == 10 || result.order_state == 0) {
            binding.stvOrderOperate1.setVisibility(View.VISIBLE);
            switch (result.order_state) {
                case 10:
                    resId = R.string.go_payment;
                    break;
                case 30:
                    resId = R.string.apply_for_after_sales;
                    break;
                case 40:
                default:
                    resId = R.string.buy_again;
                    break;
            }
            binding.stvOrderOperate1.setText(getString(resId));
            switch (result.order_state) {
                case 10:
                    resId = R.drawable.icon_order_operate_cart;
                    break;
                case 30:
                    resId = R.drawable.icon_order_operate_after_sale;
                    break;
                case 40:
                default:
                    resId = R.drawable.icon_cart;
                    break;
            }
            operateIcon = AppCompatResources.getDrawable(this, resId);
            if (operateIcon != null) {
                operateIcon.setBounds(0, 0, operateIcon.getMinimumWidth(), operateIcon.getMinimumHeight());
                binding.stvOrderOperate1.setCompoundDrawables(operateIcon, null, null, null);
            }
        } else {
            binding.stvOrderOperate1.setVisibility(View.GONE);
        }
        // The timeline is rebuilt from scratch in a fixed order: created, paid, finished,
        // canceled, refunded. A timestamp of zero or below means the step did not happen, so it is
        // left out.
        times.clear();
        if (result.order_time > 0) {
            times.add(new OrderInfoTimeBean(R.string.order_establish, result.order_time));
        }
        if (result.payment_time > 0) {
            times.add(new OrderInfoTimeBean(R.string.payment_time, result.payment_time));
        }
        if (result.finnshed_time > 0) {
            times.add(new OrderInfoTimeBean(R.string.finished_time, result.finnshed_time));
        }
        if (result.cancelInfo != null) {
            if (result.cancelInfo.cancelTime > 0) {
                times.add(new OrderInfoTimeBean(R.string.cancel_time, result.cancelInfo.cancelTime));
            }
            if (result.cancelInfo.checkTime > 0) {
                times.add(new OrderInfoTimeBean(R.string.refund_time, result.cancelInfo.checkTime));
            }
        }
        // The list was changed in place, so the adapter must be told before the RecyclerView shows
        // the new entries.
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSuccess() {
        finish();
    }

    @Override
    public void deleteSuccess() {
        finish();
    }

    @Override
    public void confirmSuccess() {
        finish();
    }

    @Override
    public void setUserInfo(StoreUserInfoResult result) {
        // follow_state 0 marks the store account as not a friend; any other value marks it as a
        // friend.
        friend = new Friend();
        friend.setAccount(result.getAccount());
        friend.setPic_head_low(result.getPic_head_low());
        friend.setNickname(result.getNickname());
        friend.setType(result.getFollow_state() == 0 ? FriendType.NotFriend : FriendType.Friend);

        //更新或者插入好友
        ChatManager.getInstance().updateOrInsert(friend);
        // Calls back into contactMerchant, which now finds friend set and opens the chat dialog
        // instead of requesting user info again.
        contactMerchant();
    }

    @Override
    public void dismissDialog() {
        dialogDismiss();
    }

    /**
     * Called from initViewBind right after the binding exists; each listener forwards to one
     * handler below.
     */
    private void bindClick() {
        binding.stvContactMerchant.setOnClickListener(v -> contactMerchant());
        binding.stvOrderOperate.setOnClickListener(v -> orderOperate());
        binding.stvOrderOperate1.setOnClickListener(v -> orderOperate1());
        binding.clOrderSn.setOnClickListener(v -> copyOrderSn());
        binding.ivLogistics.setOnClickListener(v -> iv_logistics());
    }

    /**
     * 联系商家
     **/
    public void contactMerchant() {
        // Needs the loaded order for store_id; the first tap only starts the user-info request,
        // and the dialog opens from setUserInfo.
        if (result == null) {
            return;
        }
        if (friend == null) {
            mPresenter.getUserInfo(this, result.store_id);
            return;
        }
        ChatDialogFragment.showChatDialog(this, 1, friend, friend.getType(), getSupportFragmentManager());
    }

    /**
     * 取消订单、确认收货、查看详情、再次购买
     **/
    public void orderOperate() {
        // States 10 and 20 both go to the cancel-reason flow with order_id as a string; any state
        // other than 10, 20, 30, 40 or 0 does nothing.
        if (result == null) {
            return;
        }
        if (result.order_state == 10 || result.order_state == 20) {
            mPresenter.cancelOrderReason(this, 0, String.valueOf(result.order_id));
        } else if (result.order_state == 30) {
            // Receipt is confirmed only after the user agrees in the dialog; cancelling it does
            // nothing, and confirmSuccess then closes the screen.
            ConfirmDialogFragment1.newInstance(getString(R.string.finish_order_hint), new ConfirmDialogFragment1.OnClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    mPresenter.confirmReceive(OrderInfoActivity.this, result.order_id);
                }
            }).show(getSupportFragmentManager(), "ConfirmDialogFragment1");
        } else if (result.order_state == 40) {
            OrderFragment.buyAgain(this, result.store_id, result.goods_list);
        } else if (result.order_state == 0) {
            // For a canceled order the cancelInfo object is passed to the detail screen, whether
            // or not it is null.
            OrderInfoDetailActivity.startAction(this, result.cancelInfo);
        }
    }

    /**
     * 去付款、再次购买
     */
    public void orderOperate1() {
        // The loading dialog is shown before the payment request is sent; setOrderInfo and
        // dismissDialog both call dialogDismiss.
        if (result == null) {
            return;
        }
        if (result.order_state == 10) {
            showLoadingDialog();
            mPresenter.toPay(this, result.order_id, String.valueOf(result.pay_sn));
        } else if (result.order_state == 30) {
        } else if (result.order_state == 0) {
            // State 0 buys again with the same store and goods list as the first button uses for
            // state 40.
            OrderFragment.buyAgain(this, result.store_id, result.goods_list);
        }
    }

    public void copyOrderSn() {
        if (result == null) {
            return;
        }
        // Copies the order number as text even though the label shows it via String.valueOf; a
        // null result means nothing to copy.
        Toast.makeText(OrderInfoActivity.this, getString(R.string.copy_success), R.drawable.icon_copy_big_black).show();
        CopyUtils.getInstance(OrderInfoActivity.this).copyText(String.valueOf(result.order_sn));
    }

    public void iv_logistics() {
        // Opens a fixed tracking page in the in-app web screen, and the shipping code is not
        // passed to it, so the user must paste or enter it.
        H5EntranceActivity.startAction(this, "https://www.t-cat.com.tw/Inquire/Trace.aspx");
    }

}
