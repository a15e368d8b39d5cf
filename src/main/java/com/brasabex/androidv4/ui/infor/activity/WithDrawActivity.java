/*
 * Collects a withdrawal request for one currency wallet and sends it to the server. A CurrencyBean
 * passed in the launching Intent supplies the balance, price, symbol and wallet id. init shows
 * these values and updates a converted value live as the amount is typed. Tapping one of four
 * method icons sets select_withdraw, recolors the icons and, through editSite, switches the
 * account hint and the bank fields. submitWithdraw checks the fields in order, builds a
 * WithDrawApi and, on a zero result code, posts two events and closes the screen.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.mypackge.WithDrawApi;
import com.brasabex.androidv4.bean.event.ScaGoldChargeSuccessEvent;
import com.brasabex.androidv4.bean.event.WithDrawSuccessEvent;
import com.brasabex.androidv4.bean.mypackge.CurrencyBean;
import com.brasabex.androidv4.bean.mypackge.WithDrawResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityWithDrawBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;

import io.vellenor.common.util.FastClickUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class WithDrawActivity extends MyAbsBaseActivity {
    /**
     * Intent extra key: startAction writes the bean under it and initViewsAndEvents reads it back
     * with getSerializableExtra and a cast to CurrencyBean.
     */
    public static final String CURRENCY_INFO = "CURRENCY_INFO";
    private CurrencyBean mcurrencyBean;
    private ActivityWithDrawBinding binding;


    /**
     * Launches the screen from any Activity and packs the wallet into the Intent;
     * AwardPoolFragment builds this bean from its cached pool data.
     */
    public static void startAction(Activity view, CurrencyBean mcurrencyBean) {
        Intent intent = new Intent(view, WithDrawActivity.class);
        intent.putExtra(CURRENCY_INFO, mcurrencyBean);
        view.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // init reads this bean at once, so it must be present in the Intent, and binding must
        // already have been assigned by initViewBind.
        mcurrencyBean = (CurrencyBean) getIntent().getSerializableExtra(CURRENCY_INFO);
        init();
    }

    private void init() {
        binding.rlHead.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rlHead.textViewTitle.setText(R.string.withdraw);
        binding.rlHead.imageViewTitleRight.setVisibility(View.INVISIBLE);
        ImageLoaderUtil.getInstance().setImgView(binding.ivIcon, mcurrencyBean.getLogo());
        // Quantity and symbol are joined with no separator, so a qty of 12.5 shows as 12.5
        // followed directly by the symbol.
        binding.tvMyCurrency.setText(mcurrencyBean.getQty() + mcurrencyBean.getToken_symbol());
        binding.tvUnit.setText(mcurrencyBean.getToken_symbol());
        // Until something is typed, the converted field shows the bean's currency text; the
        // watcher overwrites it on the first edit.
        binding.tvOutCount.setText(mcurrencyBean.getCurrency());

        binding.edCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // An emptied field resets the converted value to 0 instead of parsing an empty
                // string.
                if (Util.isNullOrEmpty(sequence.toString())) {
                    binding.tvOutCount.setText("0");
                    return;
                }
                // The converted value is amount times price: typing 2.5 with a price of 4 shows
                // 10.0.
                try {
                    binding.tvOutCount.setText(Float.valueOf(sequence.toString()) * mcurrencyBean.getPrice() + "");
                } catch (NumberFormatException e) {
                    binding.tvOutCount.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The selected payout method, sent as pay_type: 1 alipay, 2 paypal, 3 bank, 4 eth. It defaults
     * to 1, the same code alipay sets.
     */
    private int select_withdraw = 1;

    /**
     * Only 3 shows the bank name and bank account fields. 4 turns the account field into an
     * address field, and every other value uses the generic account hint.
     */
    private void editSite(int select_withdraw) {
        if (select_withdraw == 3) {
            binding.etAccount.setHint(getResources().getString(R.string.withdraw_bank_name));
            binding.etBank.setVisibility(View.VISIBLE);
            binding.etBankCount.setVisibility(View.VISIBLE);
        } else if (select_withdraw == 4) {
            binding.etAccount.setHint(getResources().getString(R.string.packet_address));
            binding.etBank.setVisibility(View.GONE);
            binding.etBankCount.setVisibility(View.GONE);
        } else {
            binding.etAccount.setHint(getResources().getString(R.string.withdraw_account_));
            binding.etBank.setVisibility(View.GONE);
            binding.etBankCount.setVisibility(View.GONE);
        }
    }

    public void submit() {
        // Returns early when FastClickUtil reports a fast click for the 1000 interval, which
        // guards the request against repeated taps on the button.
        if (FastClickUtil.isFastClick(1000)) return;
        submitWithdraw();
    }

    /**
     * Each of the four selector methods sets its code, highlights its own icon, grays the other
     * three and then calls editSite so the form matches the choice.
     */
    public void alipay() {
        select_withdraw = 1;
        binding.ivAlipay.setImageResource(R.drawable.icon_withdraw_zfb_blue);
        binding.ivPaypay.setImageResource(R.drawable.icon_withdraw_paypal_gray);
        binding.ivEth.setImageResource(R.drawable.icon_diamondmethodnor_me);
        binding.ivBank.setImageResource(R.drawable.icon_withdraw_card_gary);
        editSite(select_withdraw);
    }


    public void paypal() {
        select_withdraw = 2;
        binding.ivAlipay.setImageResource(R.drawable.icon_withdraw_zfb_gray);
        binding.ivPaypay.setImageResource(R.drawable.icon_withdraw_paypal_blue);
        binding.ivEth.setImageResource(R.drawable.icon_diamondmethodnor_me);
        binding.ivBank.setImageResource(R.drawable.icon_withdraw_card_gary);
        editSite(select_withdraw);
    }


    public void eth() {
        select_withdraw = 4;
        binding.ivEth.setImageResource(R.drawable.icon_diamondmethod_me);
        binding.ivAlipay.setImageResource(R.drawable.icon_withdraw_zfb_gray);
        binding.ivPaypay.setImageResource(R.drawable.icon_withdraw_paypal_gray);
        binding.ivBank.setImageResource(R.drawable.icon_withdraw_card_gary);
        editSite(select_withdraw);
    }

    public void bank() {
        select_withdraw = 3;
        binding.ivEth.setImageResource(R.drawable.icon_diamondmethodnor_me);
        binding.ivAlipay.setImageResource(R.drawable.icon_withdraw_zfb_gray);
        binding.ivPaypay.setImageResource(R.drawable.icon_withdraw_paypal_gray);
        binding.ivBank.setImageResource(R.drawable.icon_withdraw_card_light);
        editSite(select_withdraw);
    }

    @Override
    protected void initViewBind() {
        // Inflates the layout and wires the clicks. The button goes through submit and the four
        // icons go through the selector methods, never straight to submitWithdraw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw);
        binding.btSubmit.setOnClickListener(e -> submit());
        binding.rlHead.imageViewTitleLeft.setOnClickListener(e -> finish());
        binding.ivBank.setOnClickListener(e -> bank());
        binding.ivEth.setOnClickListener(e -> eth());
        binding.ivPaypay.setOnClickListener(e -> paypal());
        binding.ivAlipay.setOnClickListener(e -> alipay());
    }


    private void submitWithdraw() {
        // Checks run in a fixed order and stop at the first failure with a toast: amount, then
        // account, then the bank account and bank name for bank only, and last the balance.
        String count = binding.edCount.getText().toString();
        if (Util.isNullOrEmpty(count)) {
            ToastUtil.show(getResources().getString(R.string.withdraw_count));
            return;
        }
        try {
            Float.valueOf(count);
        } catch (NumberFormatException e) {
            ToastUtil.show(getResources().getString(R.string.withdraw_count));
            return;
        }
        String account = binding.etAccount.getText().toString();
        if (Util.isNullOrEmpty(account)) {
            // The empty-account message follows the selected method, so it names the same field
            // that editSite's hint shows.
            if (select_withdraw == 3) {
                ToastUtil.show(getResources().getString(R.string.withdraw_bank_name));
            } else if (select_withdraw == 4) {
                ToastUtil.show(getResources().getString(R.string.ple_input) + getResources().getString(R.string.packet_address));
            } else {
                ToastUtil.show(getResources().getString(R.string.withdraw_account));
            }
            return;
        }
        // The bank fields stay empty strings unless the method is 3, and they are only sent to the
        // API in that case.
        String bankCount = "";
        String bank = "";
        if (select_withdraw == 3) {
            bankCount = binding.etBankCount.getText().toString();
            if (Util.isNullOrEmpty(bankCount)) {
                ToastUtil.show(getResources().getString(R.string.withdraw_bank_count));
                return;
            }
            bank = binding.etBank.getText().toString();
            if (Util.isNullOrEmpty(bank)) {
                ToastUtil.show(getResources().getString(R.string.withdraw_bank));
                return;
            }
        }
        // The amount may not exceed qty: with a qty of 100, an entry of 150 is rejected and 100
        // passes.
        if (Float.valueOf(count) > mcurrencyBean.getQty()) {
            ToastUtil.show(getResources().getString(R.string.withdraw_error));
            return;
        }
        WithDrawApi api = new WithDrawApi();
        // The token is read from shared preferences under ACCESS_TOKEN, with an empty string as
        // the default.
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setDraw_num(Double.valueOf(count));
        api.setWallet_id(mcurrencyBean.getWallet_id());
        api.setPay_type(select_withdraw);
        // For method 4 the account text goes out as eth_address, otherwise as pay_account;
        // pay_type carries select_withdraw itself.
        if (select_withdraw == 4) {
            api.setEth_address(account);
        } else {
            api.setPay_account(account);
        }
        if (select_withdraw == 3) {
            api.setBank_account(bankCount);
            api.setBank_name(bank);
        }

        new HttpManager(new HttpOnNextListener<WithDrawResult>() {
            @Override
            public void onNext(WithDrawResult withDrawResult, String method) {
                // Only a non-null result with code 0 counts as success. Any other result leaves
                // the screen open with the input intact.
                if (withDrawResult != null && withDrawResult.getCode() == 0) {
                    EventBus.getDefault().post(new WithDrawSuccessEvent());
                    // AwardPoolFragment subscribes to ScaGoldChargeSuccessEvent and reloads its
                    // pool data when it arrives, so the balance there updates after a withdrawal.
                    EventBus.getDefault().post(new ScaGoldChargeSuccessEvent());
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, WithDrawActivity.this).doHttpDeal(api);
    }


}
