/*
 * Shows the detail of one currency transaction record. The presenter fetches the record by log_id
 * and type. setCurrencyOrderInfo stores the result, chooses the header label and the income or
 * expense icon from opt_type, sets the status text and fills stringList with the row labels for
 * that type. The adapter renders one row per label and finds each row's value by comparing the
 * label with string resources, so labels and values are linked only through resource text. Tapping
 * a row's value copies it to the clipboard.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderResult;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityCurrencyOrderInfoBinding;
import com.brasabex.androidv4.ui.infor.presenter.CurrencyOrderInfoPrsenter;
import com.brasabex.androidv4.ui.infor.presenter.CurrencyOrderInfroContract;
import com.brasabex.androidv4.util.Util;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.ToastUtil;

public class CurrencyOrderInfoActivity extends MyAbsBasePActivity<CurrencyOrderInfoPrsenter> implements CurrencyOrderInfroContract.View {


    /**
     * Holds localized row labels, not values; list order is display order.
     */
    private final List<String> stringList = new ArrayList<>();
    private ActivityCurrencyOrderInfoBinding binding;
    private CommonAdapter<String> stringCommonAdapter;
    /**
     * Null until the presenter delivers a result; rows are not filled while it is null.
     */
    private CurrencyOrderResult currencyOrderResult;

    /**
     * log_id and type are passed to the presenter as they stand; nothing in this class assigns
     * them.
     */
    public int log_id;
    public int type;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mPresenter.getCurrencyOrderInfo(this, log_id, type);
        initView();
    }

    private void initView() {
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.title.textViewTitle.setText(getResources().getString(R.string.order_recorder));
        binding.recycleOrderInfo.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        stringCommonAdapter = new CommonAdapter<String>(getApplicationContext(), R.layout.currency_order_info_item, stringList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // stringList is empty until a result arrives, so this guards binds that happen
                // before currencyOrderResult is set.
                if (currencyOrderResult == null)
                    return;

                holder.setText(R.id.tv_title, s);

                // Rows are matched by label text, so both the receive-address and receive-id
                // labels show in_address. For opt_type 2, the order_receive_id row shows
                // in_address and the order_send_id row shows out_address.
                if (getResources().getString(R.string.currency_receive_address).equals(s) || getResources().getString(R.string.order_receive_id).equals(s)) {
                    holder.setText(R.id.tv_info, currencyOrderResult.getIn_address());
                }

                if (getResources().getString(R.string.currency_send_address).equals(s) || getResources().getString(R.string.order_send_id).equals(s)) {

                    holder.setText(R.id.tv_info, currencyOrderResult.getOut_address());
                }
                // Service-charge rows appear only for opt_type 1 and 2 and show the fee as
                // returned.
                if (getResources().getString(R.string.service_charge).equals(s)) {
                    holder.setText(R.id.tv_info, currencyOrderResult.getFee());
                }
                if (getResources().getString(R.string.currency_order_id).equals(s)) {
                    holder.setText(R.id.tv_info, currencyOrderResult.getTx_id());
                }
                if (getResources().getString(R.string.currency_order_time).equals(s)) {
                    holder.setText(R.id.tv_info, Util.TimeToString(currencyOrderResult.getCreate_time()));
                }
                // The withdraw-account row reads in_address, the same field used by the receive
                // rows.
                if (getResources().getString(R.string.withdraw_account_).equals(s)) {
                    holder.setText(R.id.tv_info, currencyOrderResult.getIn_address());
                }
                if (getResources().getString(R.string.remark).equals(s)) {
                    // A remark that Util.isNullOrEmpty reports as empty is shown as the
                    // null_remark placeholder text.
                    if (Util.isNullOrEmpty(currencyOrderResult.getRemark())) {
                        holder.setText(R.id.tv_info, getResources().getString(R.string.null_remark));
                    } else
                        holder.setText(R.id.tv_info, currencyOrderResult.getRemark());
                }
                // The listener is reattached on each bind and reads the TextView's text at click
                // time, so it copies whatever the row displays, including the placeholder remark.
                holder.setOnClickListener(R.id.tv_info, v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(((TextView) holder.getView(R.id.tv_info)).getText().toString());
                    ToastUtil.show(R.string.copy_success);
                });

            }
        };
        binding.recycleOrderInfo.setAdapter(stringCommonAdapter);
        // Row clicks do nothing; copying is handled by the tv_info listener set in convert.
        stringCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @Override
    protected void initViewBind() {
        // Inflates the layout and wires the back arrow; initView and setCurrencyOrderInfo both
        // rely on binding being set here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_order_info);
        binding.title.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

    @Override
    public void setCurrencyOrderInfo(CurrencyOrderResult currencyOrderResult) {
        // The result is stored before the adapter is notified so convert can read it.
        this.currencyOrderResult = currencyOrderResult;
        stringList.clear();
        // Types 0, 1 and 2 build their own row sets, and every other type gets only order id, time
        // and remark. For example, opt_type 1 gives five rows: withdraw account, order id, time,
        // service charge and remark, with the withdraw label and the expense icon.
        switch (currencyOrderResult.getOpt_type()) {
            case 0:
                stringList.add(getResources().getString(R.string.currency_receive_address));
                stringList.add(getResources().getString(R.string.currency_order_id));
                stringList.add(getResources().getString(R.string.currency_order_time));
                stringList.add(getResources().getString(R.string.remark));
                binding.tvOrderInfo.setText(getResources().getString(R.string.gift_recharge));
                binding.ivIcon.setImageResource(R.drawable.icon_income);
                break;
            case 1:
                stringList.add(getResources().getString(R.string.withdraw_account_));
                stringList.add(getResources().getString(R.string.currency_order_id));
                stringList.add(getResources().getString(R.string.currency_order_time));
                stringList.add(getResources().getString(R.string.service_charge));
                stringList.add(getResources().getString(R.string.remark));
                binding.tvOrderInfo.setText(getResources().getString(R.string.withdraw));
                binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                break;
            case 2:
                stringList.add(getResources().getString(R.string.order_receive_id));
                stringList.add(getResources().getString(R.string.order_send_id));
                stringList.add(getResources().getString(R.string.service_charge));
                stringList.add(getResources().getString(R.string.currency_order_id));
                stringList.add(getResources().getString(R.string.currency_order_time));
                stringList.add(getResources().getString(R.string.remark));
                binding.tvOrderInfo.setText(getResources().getString(R.string.transfer_count));
                binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                break;
            default:
                stringList.add(getResources().getString(R.string.currency_order_id));
                stringList.add(getResources().getString(R.string.currency_order_time));
                stringList.add(getResources().getString(R.string.remark));
                // Within the shared row set, only the header label and icon differ; a type not
                // listed here, such as 5, leaves tvOrderInfo and ivIcon unchanged.
                switch (currencyOrderResult.getOpt_type()) {
                    case 3:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.currency_consume));
                        binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                        break;
                    case 4:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.currency_reward));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 10:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.send_gift));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 7:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.invite_award));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 11:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.emo_sca_gold));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 8:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.dividend_award));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 6:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.to_sca_gold));
                        binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                        break;
                    // Types 29 and 12 share the sca_sca_gold label but use opposite icons; types
                    // 30 and 13 do the same with sca_gold_sca.
                    case 29:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_sca_gold));
                        binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                        break;
                    case 30:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_gold_sca));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 12:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_sca_gold));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 13:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_gold_sca));
                        binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                        break;
                    case 31:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_bets));
                        binding.ivIcon.setImageResource(R.drawable.icon_expenses);
                        break;
                    case 32:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_game_win));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                    case 33:
                        binding.tvOrderInfo.setText(getResources().getString(R.string.sca_game_publisher));
                        binding.ivIcon.setImageResource(R.drawable.icon_income);
                        break;
                }

        }

        // Any other status value leaves tvOrderState unchanged.
        switch (currencyOrderResult.getStatus()) { //状态：0成功，1失败，2处理中
            case 0:
                binding.tvOrderState.setText(getResources().getString(R.string.order_success));
                break;
            case 1:
                binding.tvOrderState.setText(getResources().getString(R.string.order_fail_state));
                break;
            case 2:
                binding.tvOrderState.setText(getResources().getString(R.string.order_ing));
                break;

        }

        // The amount is shown with no sign, e.g. qty 12.5 and symbol X gives "12.5 X"; direction
        // is shown only by the icon.
        binding.tvCurrencyCount.setText(currencyOrderResult.getQty() + " " + currencyOrderResult.getToken_symbol());
        // Rebinds every row so each one reads the new labels and the stored result.
        stringCommonAdapter.notifyDataSetChanged();

    }


}
