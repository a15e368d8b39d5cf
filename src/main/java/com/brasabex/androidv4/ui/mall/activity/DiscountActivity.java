/*
 * Lets the user type a discount code for one store and checks it with the server before returning
 * it to the caller. startActivity passes the store id and starts the screen for a result. The
 * confirm button, wired in initViewBind, calls checkCode, which sends the typed code, the stored
 * access token and the store id through CheckCodeApi. On a zero result code, the response is
 * tagged with the code that was sent and returned as the "data" extra with RESULT_OK. Otherwise a
 * dialog shows the server's message.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.CheckCodeApi;
import com.brasabex.androidv4.bean.DiscountResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityDiscountBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.ToastDialog;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class DiscountActivity extends MyAbsBaseActivity {

    /**
     * The caller's onActivityResult receives the checked discount under this request code.
     */
    public static final int REQUEST_CODE = 0x4;
    public static final String STORE_ID = "STORE_ID";
    private ActivityDiscountBinding binding;
    private int mStoreId;

    public static void startActivity(Activity activity, int store_id) {
        if (activity != null) {
            Intent intent = new Intent(activity, DiscountActivity.class);
            intent.putExtra(STORE_ID, store_id);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Falls back to -1 when no store id was passed, and that value is sent to the server
        // unchanged.
        mStoreId = getIntent().getIntExtra(STORE_ID, -1);

        // Relies on binding having been created in initViewBind before this method runs.
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setLeftIconClickListener(view -> finish());
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setTitleText(R.string.special_discount);
        titleAdapter.setConfirmLayoutVisibility(false);

        binding.etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only toggles the button's shader as a visual cue. Clicks still reach checkCode,
                // which itself ignores empty input.
                binding.stvConfirm.setShaderEnable(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discount);
        binding.stvConfirm.setOnClickListener(view -> checkCode());
    }

    public void checkCode() {
        // Empty input returns without a request or any message.
        if (TextUtils.isEmpty(binding.etDiscount.getText().toString())) {
            return;
        }
        showLoadingDialog();
        CheckCodeApi checkCodeApi = new CheckCodeApi();
        // Toasts from the request layer are turned off, since this screen reports the outcome
        // itself through the dialog or toast below.
        checkCodeApi.setShowToast(false);
        checkCodeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        checkCodeApi.setCode(binding.etDiscount.getText().toString());
        checkCodeApi.setStore_id(mStoreId);
        new HttpManager(new HttpOnNextListener<DiscountResult>() {
            @Override
            public void onNext(DiscountResult o, String e) {
                dialogDismiss();
                if (o != null && o.getCode() == 0) {
                    Intent intent = new Intent();
                    // Uses the code held by the request, not the field's current text, so edits
                    // typed while waiting do not change what is returned.
                    o.discountCode = checkCodeApi.getCode();
                    intent.putExtra("data", o);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A null response shows the generic data-error text; a non-zero code shows the
                    // server's message.
                    new ToastDialog(R.drawable.icon_yellow_exclamation, o == null ? getString(R.string.data_error) : o.getMsg())
                            .show(getSupportFragmentManager(), "ToastDialog");
                }
            }

            @Override
            public void onError(ApiException e) {
                dialogDismiss();
                ToastUtil.show(e.toString());
            }
        }, this).doHttpDeal(checkCodeApi);
    }
}
