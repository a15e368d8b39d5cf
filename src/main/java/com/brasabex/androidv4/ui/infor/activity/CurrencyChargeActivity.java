/*
 * Shows an address as a QR code with the same address as text beneath it. Tapping the QR image
 * copies the address to the clipboard. initViewBind inflates the layout and sets the click
 * handlers before initView fills the views from address.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityCurrencyChargeBinding;
import com.brasabex.androidv4.util.ZXingUtils;

import vellenor.lib.utils.ToastUtil;

public class CurrencyChargeActivity extends MyAbsBasePActivity{
    private ActivityCurrencyChargeBinding binding;
    /**
     * The QR image, the text and the copied value all come from this field; nothing in this class
     * assigns it.
     */
    public String address;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.title.textViewTitle.setText(getResources().getString(R.string.packet_address));
        // Encodes the address into a 200 by 200 QR bitmap.
        Bitmap bitmap = ZXingUtils.createQRImage(address, 200, 200);
        binding.ivQr.setImageBitmap(bitmap);
        binding.tvAddress.setText(address);
    }
    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_charge);
        binding.ivQr.setOnClickListener(v -> copy());
        binding.title.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

    public void copy() {
        // Uses the older android.text.ClipboardManager, whose setText stores plain text.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(address);
        ToastUtil.show(R.string.copy_success);
    }
}
