/*
 * Runs the screen where the user picks how an invoice is issued: personal, company, or donation,
 * with a carrier sub-screen for the first two. Two fields drive everything shown: mPageType
 * chooses the mode and carrierFlag marks the carrier sub-screen. Click handlers set these and call
 * changeUi, which toggles views and reloads fields from invoiceBeanMap. checkConfirmButtonState
 * gates the confirm button after every edit. Start-up fetches saved invoices and the donation list
 * asynchronously. Confirm either verifies a carrier into the map or submits the invoice and
 * returns its type and id to the caller.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.CheckPhoneCodeApi;
import com.brasabex.androidv4.api.SimpleHttpOnNextListener;
import com.brasabex.androidv4.api.UserInvoiceDonateListApi;
import com.brasabex.androidv4.api.UserInvoiceListApi;
import com.brasabex.androidv4.api.UserInvoiceUpdateOrAddApi;
import com.brasabex.androidv4.bean.UpdateOrAddInvoiceResult;
import com.brasabex.androidv4.bean.UserInvoiceDonateListResult;
import com.brasabex.androidv4.bean.UserInvoiceListResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityUserInvoiceMainBinding;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class UserInvoiceMainActivity extends MyAbsBaseActivity {
    /**
     * Extra key under which the chosen mPageType is put into the result intent on a successful
     * save.
     */
    public static final String SELECT_INVOICE_TYPE = "SELECT_INVOICE_TYPE";

    public static final int REQUEST_CODE = 3;

    /**
     * Inflated in initViewBind; every handler below reads views through it.
     */
    ActivityUserInvoiceMainBinding binding;

    /**
     * Saved invoices keyed by String.valueOf of their type ("0", "1", "2"), so a lookup with
     * String.valueOf(mPageType) finds the bean for the current page. Filled from the server and by
     * checkCarrierAvailable.
     */
    private Map<String, UserInvoiceListResult.InvoiceBean> invoiceBeanMap;

    /**
     * 0=個人(電子憑證)
     * 1=公司
     * 2=捐贈
     */
    private int mPageType = -1;

    /**
     * 是否進入載具頁面
     */
    private boolean carrierFlag;
    /**
     * Barcode preloaded into the phone-carrier field; only non-empty when the saved carrier type
     * is 1.
     */
    private String mCurrentBarCode;
    /**
     * Carrier choice on the sub-screen: 0 for the VIP row, 1 for the phone-barcode row.
     */
    private int mCurrentCarrierType;

    /**
     * Backing list of the donation adapter; only appended to by getInvoiceDonateList.
     */
    private List<UserInvoiceDonateListResult.InvoiceBean> donateList;
    private String donateSelfCode;
    private CommonAdapter<UserInvoiceDonateListResult.InvoiceBean> adapter;
    /**
     * Currently selected donation entry, either a list item or editDonateBean; selectDonate keeps
     * its isChecked true while selected.
     */
    private UserInvoiceDonateListResult.InvoiceBean donateBean;
    /**
     * Entry for the typed "other unit" code. Its invoiceId of -1 is how selectDonate and
     * updateOrAddInvoiceInfo tell it apart from list items.
     */
    private UserInvoiceDonateListResult.InvoiceBean editDonateBean;
    private CommonTitleAdapter titleAdapter;
    private ImageView carrierVipImageView;
    private ImageView carrierPhoneImageView;
    private EditText carrierPhoneEditText;
    private EditText donateEditText;
    private ImageView donateImageView;

    public void layout_invoice_personal() {
        mPageType = 0;
        changeUi();
    }

    public void layout_invoice_company() {
        mPageType = 1;
        changeUi();
    }

    /**
     * Re-selecting the current donateBean refreshes the list ticks and the custom-row tick before
     * the page is shown. This matters because getInvoiceDonateList assigns donateBean directly.
     */
    public void layout_invoice_donate() {
        mPageType = 2;
        selectDonate(donateBean);
        changeUi();
    }

    /**
     * Opens the carrier sub-screen for personal or company only, preloading the choice from the
     * saved bean. With no saved bean it defaults to type 0 and an empty barcode. A bean with
     * invoiceType 1 ticks the phone row and fills its field with the barcode.
     */
    public void cvCarrier() {
        if (mPageType == 0 || mPageType == 1) {
            carrierFlag = true;
            UserInvoiceListResult.InvoiceBean invoiceBean = invoiceBeanMap.get(String.valueOf(mPageType));
            mCurrentCarrierType = invoiceBean != null ? invoiceBean.invoiceType : 0;
            mCurrentBarCode = mCurrentCarrierType == 1 ? invoiceBean.barcode : "";
            carrierVipImageView.setVisibility(mCurrentCarrierType == 0 ? View.VISIBLE : View.GONE);
            carrierPhoneImageView.setVisibility(mCurrentCarrierType == 0 ? View.GONE : View.VISIBLE);
            carrierPhoneEditText.setText(mCurrentBarCode);
            changeUi();
        }
    }

    /**
     * Confirm means "accept carrier" on the sub-screen and "save invoice" elsewhere.
     */
    public void stvConfirm() {
        if (carrierFlag) {
            checkCarrierAvailable();
        } else {
            updateOrAddInvoiceInfo();
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        invoiceBeanMap = new HashMap<>();

        titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setTitleText(R.string.main_info_invoice);
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setConfirmLayoutVisibility(false);
        titleAdapter.setLeftIconClickListener(v -> onBackPressed());

        // One watcher shared by the company, number, email, custom donate code and phone barcode
        // fields, so any edit re-evaluates the confirm button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkConfirmButtonState();
            }
        };
        binding.etCompany.addTextChangedListener(watcher);
        binding.etNumber.addTextChangedListener(watcher);
        binding.etEmail.addTextChangedListener(watcher);

        // 捐贈
        donateList = new ArrayList<>();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // List rows hide their edit box and show the tick from isChecked; only the custom row
        // below takes typed input.
        adapter = new CommonAdapter<UserInvoiceDonateListResult.InvoiceBean>(this, R.layout.layout_invoice_item, donateList) {
            @Override
            protected void convert(ViewHolder holder, UserInvoiceDonateListResult.InvoiceBean invoiceBean, int position) {
                holder.setText(R.id.tv_title, invoiceBean.donateAbbreviation);
                holder.setVisible(R.id.et_content, false);
                holder.setVisible(R.id.iv_select, invoiceBean.isChecked);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Hides the keyboard and drops focus from the custom code field before switching
                // the selection to the tapped list item.
                Util.hideSoftInput(UserInvoiceMainActivity.this);
                donateEditText.clearFocus();
                selectDonate(donateList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.rvList.setAdapter(adapter);

        ((TextView) binding.cvDonate.findViewById(R.id.tv_title)).setText(R.string.other_units);
        donateEditText = binding.cvDonate.findViewById(R.id.et_content);
        donateEditText.setHint(R.string.other_units_hint);
        donateEditText.setMaxLines(1);
        donateEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        donateImageView = binding.cvDonate.findViewById(R.id.iv_select);
        // The -1 id marks this bean as the typed-code entry. Its donateCode is set only when the
        // server returns a self code.
        editDonateBean = new UserInvoiceDonateListResult.InvoiceBean();
        editDonateBean.invoiceId = -1;
        // Tapping the custom row or focusing its field both select the custom entry. The focus
        // listener covers the case where the user taps straight into the field.
        binding.cvDonate.setOnClickListener(v -> {
            donateEditText.requestFocus();
            selectDonate(editDonateBean);
        });
        donateEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectDonate(editDonateBean);
            }
        });
        donateEditText.addTextChangedListener(watcher);

        // 載具
        ((TextView) binding.cvCarrierVip.findViewById(R.id.tv_title)).setText(R.string.carrier_type_vip);
        // INVISIBLE rather than GONE keeps the VIP row the same height as the phone row.
        binding.cvCarrierVip.findViewById(R.id.et_content).setVisibility(View.INVISIBLE);
        carrierVipImageView = binding.cvCarrierVip.findViewById(R.id.iv_select);
        // Choosing VIP switches to type 0 and clears phone-field focus, so the focus listener does
        // not flip the choice back.
        binding.cvCarrierVip.setOnClickListener(v -> {
            Util.hideSoftInput(UserInvoiceMainActivity.this);
            carrierPhoneEditText.clearFocus();
            mCurrentCarrierType = 0;
            carrierVipImageView.setVisibility(View.VISIBLE);
            carrierPhoneImageView.setVisibility(View.GONE);
            checkConfirmButtonState();
        });

        ((TextView) binding.cvCarrierPhone.findViewById(R.id.tv_title)).setText(R.string.carrier_type_phone);
        carrierPhoneImageView = binding.cvCarrierPhone.findViewById(R.id.iv_select);
        carrierPhoneEditText = binding.cvCarrierPhone.findViewById(R.id.et_content);
        carrierPhoneEditText.setHint(R.string.carrier_type_phone_edit_hint);
        carrierPhoneEditText.setMaxLines(1);
        binding.cvCarrierPhone.setOnClickListener(v -> {
            mCurrentCarrierType = 1;
            carrierPhoneImageView.setVisibility(View.VISIBLE);
            carrierVipImageView.setVisibility(View.GONE);
            checkConfirmButtonState();
        });
        // Gaining focus in the barcode field implies the phone carrier type, ticking it just as a
        // row tap would.
        carrierPhoneEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mCurrentCarrierType = 1;
                carrierPhoneImageView.setVisibility(View.VISIBLE);
                carrierVipImageView.setVisibility(View.GONE);
                checkConfirmButtonState();
            }
        });
        carrierPhoneEditText.addTextChangedListener(watcher);
        // Builds the hint from a format string with the treasury text inserted, then colours the
        // first occurrence of that text.
        String hint = getString(R.string.carrier_type_phone_hint, getString(R.string.treasury));
        SpannableString spannableString = new SpannableString(hint);
        int startIndex = hint.indexOf(getString(R.string.treasury));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0084FF)), startIndex, startIndex + getString(R.string.treasury).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) binding.clCarrier.findViewById(R.id.tv_phone_hint)).setText(spannableString);

        // 一開始
        getInvoiceList();
        getInvoiceDonateList();
    }

    /**
     * 選擇捐贈單位
     *
     * @param donateBean 捐贈
     */
    private void selectDonate(UserInvoiceDonateListResult.InvoiceBean donateBean) {
        // Unchecks the previous entry and checks the new one. The custom-row tick is shown only
        // when the new entry has invoiceId -1; a list item with invoiceId 5 hides it. A null
        // argument just clears the selection without touching that tick.
        if (this.donateBean != null) {
            this.donateBean.isChecked = false;
        }
        this.donateBean = donateBean;
        if (this.donateBean != null) {
            donateBean.isChecked = true;
            donateImageView.setVisibility(donateBean.invoiceId != -1 ? View.GONE : View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        checkConfirmButtonState();
    }

    @Override
    public void onBackPressed() {
        // Back steps out one level at a time: carrier sub-screen, then mode page back to the
        // chooser, then finishes the activity.
        if (carrierFlag) {
            carrierFlag = false;
            changeUi();
        } else {
            if (mPageType > -1) {
                mPageType = -1;
                changeUi();
            } else {
                finish();
            }
        }
    }

    /**
     * mPageType -1 shows only the chooser; any value from 0 upward shows the content area. The
     * title prefers the carrier title whenever carrierFlag is set. Fields are reloaded from the
     * saved bean on every call, so unsaved edits are replaced when switching pages or returning
     * from the carrier screen. Setting the text also fires the watcher.
     */
    private void changeUi() {
        binding.cvSelect.setVisibility(mPageType == -1 ? View.VISIBLE : View.GONE);
        binding.clInvoiceContent.setVisibility(mPageType > -1 ? View.VISIBLE : View.GONE);
        titleAdapter.setTitleText(carrierFlag ? R.string.carrier_type : mPageType == 0 ? R.string.main_info_invoice_type_1 :
                        (mPageType == 1 ? R.string.main_info_invoice_type_2 : (mPageType == 2 ? R.string.main_info_invoice_type_3 :
                                R.string.main_info_invoice)));
        if (mPageType > -1) {
            boolean personAndCompanySelected = mPageType == 0 || mPageType == 1;
            // On the carrier sub-screen only clCarrier shows; the carrier summary, info card and
            // hint are hidden.
            binding.clCarrier.setVisibility(personAndCompanySelected && carrierFlag ? View.VISIBLE : View.GONE);
            binding.cvCarrier.setVisibility(personAndCompanySelected && !carrierFlag ? View.VISIBLE : View.GONE);
            binding.tvCarrier.setVisibility(personAndCompanySelected && !carrierFlag ? View.VISIBLE : View.GONE);
            if (personAndCompanySelected && !carrierFlag) {
                UserInvoiceListResult.InvoiceBean bean = invoiceBeanMap.get(String.valueOf(mPageType));
                // 根據 invoiceType 來顯示內容
                binding.tvCarrier.setText(bean == null || bean.invoiceType == 0 ? R.string.carrier_type_vip : R.string.carrier_type_phone);
            }
            binding.cvInfo.setVisibility(personAndCompanySelected && !carrierFlag ? View.VISIBLE : View.GONE);
            binding.tvInvoiceHint.setVisibility(personAndCompanySelected && !carrierFlag ? View.VISIBLE : View.GONE);
            binding.clInvoiceCompany.setVisibility(mPageType == 1 && !carrierFlag ? View.VISIBLE : View.GONE);
            // The donation list and custom-code row appear only on page 2.
            binding.cvList.setVisibility(personAndCompanySelected ? View.GONE : View.VISIBLE);
            binding.cvDonate.setVisibility(personAndCompanySelected ? View.GONE : View.VISIBLE);

            UserInvoiceListResult.InvoiceBean invoiceBean = invoiceBeanMap.get(String.valueOf(mPageType));
            // 公司名稱、統一編號
            binding.etCompany.setText(invoiceBean != null ? invoiceBean.companyName : "");
            binding.etNumber.setText(invoiceBean != null ? invoiceBean.compile : "");
            // Email
            binding.etEmail.setText(invoiceBean != null ? invoiceBean.email : "");

            binding.cvDefault.setVisibility(!carrierFlag ? View.VISIBLE : View.GONE);
            // The default switch is on only when the saved bean's isDefault equals "1".
            binding.switchDefault.setOn(invoiceBean != null && "1".equals(invoiceBean.isDefault));

            checkConfirmButtonState();
        }
    }

    /**
     * 檢查按鈕是否能按
     */
    private void checkConfirmButtonState() {
        // Carrier: VIP is always accepted, phone needs a non-empty barcode. Page 0 needs a valid
        // email. Page 1 needs company, number and valid email. Page 2 needs a checked entry, and
        // the custom entry also needs a typed code. For example, page 1 with company "A" and an
        // empty number stays disabled.
        boolean btnEnable = false;
        if (carrierFlag) {
            btnEnable = mCurrentCarrierType == 0 || !TextUtils.isEmpty(carrierPhoneEditText.getText());
        } else {
            if (mPageType == 0) {
                btnEnable = Util.isEmail(binding.etEmail.getText().toString());
            } else if (mPageType == 1) {
                btnEnable = (!TextUtils.isEmpty(binding.etCompany.getText())) &
                        (!TextUtils.isEmpty(binding.etNumber.getText())) &
                        Util.isEmail(binding.etEmail.getText().toString());
            } else if (mPageType == 2) {
                btnEnable = donateBean != null && donateBean.isChecked &&
                        !(donateBean == editDonateBean && donateEditText.getText().length() <= 0);
            }
        }
        // Both clickability and the shader effect are toggled, so a disabled button looks and acts
        // inert.
        binding.stvConfirm.setClickable(btnEnable);
        binding.stvConfirm.setShaderEnable(btnEnable);
    }

    @Override
    protected void initViewBind() {
        // Listeners are attached right after the layout is inflated, before any data arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_invoice_main);
        bindClick();
    }

    /**
     * 取得雲端已存的統一發票
     */
    public void getInvoiceList() {
        // On code 0 each returned bean is stored under its type; a later bean with the same type
        // replaces an earlier one. The UI is refreshed after each store, and errors are only
        // printed.
        HttpManager manager = new HttpManager(new HttpOnNextListener<UserInvoiceListResult>() {
            @Override
            public void onNext(UserInvoiceListResult result, String mothead) {
                if (result != null && result.getCode() == 0 && result.invoiceList != null) {
                    for (UserInvoiceListResult.InvoiceBean invoiceBean : result.invoiceList) {
                        invoiceBeanMap.put(String.valueOf(invoiceBean.type), invoiceBean);
                        changeUi();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, UserInvoiceMainActivity.this);
        manager.doHttpDeal(new UserInvoiceListApi());
    }

    /**
     * 檢查載具是否存在
     */
    private void checkCarrierAvailable() {
        // Creates an empty map entry for the page when none is saved, so the carrier choice can be
        // kept before any invoice exists. These changes stay local until the main confirm submits
        // them.
        if (!invoiceBeanMap.containsKey(String.valueOf(mPageType))) {
            UserInvoiceListResult.InvoiceBean bean = new UserInvoiceListResult.InvoiceBean();
            bean.type = mPageType;
            invoiceBeanMap.put(String.valueOf(mPageType), bean);
        }
        UserInvoiceListResult.InvoiceBean bean = invoiceBeanMap.get(String.valueOf(mPageType));
        // VIP needs no check: it is applied at once and onBackPressed leaves the sub-screen.
        if (mCurrentCarrierType == 0) {
            bean.invoiceType = 0;
            onBackPressed();
        } else {
            // The phone barcode is verified by the server. On success the code held by the api
            // object is stored and the sub-screen closes; otherwise a dialog appears and the user
            // stays to correct it.
            CheckPhoneCodeApi api = new CheckPhoneCodeApi(carrierPhoneEditText.getText().toString());
            HttpManager manager = new HttpManager((SimpleHttpOnNextListener<BaseResultEntity>) (result, mothed) -> {
                if (result != null && result.getCode() == 0) {
                    // 手機條碼驗證成功
                    bean.invoiceType = 1;
                    bean.barcode = api.getCode();
                    onBackPressed();
                } else {
                    ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2(getString(R.string.cannot_find_carrier_phone_hint), null);
                    dialog.show(getSupportFragmentManager(), "ConfirmDialogFragment2");
                }
            }, UserInvoiceMainActivity.this);
            manager.doHttpDeal(api);
        }
    }

    /**
     * 更新或新增雲端統一發票
     */
    public void updateOrAddInvoiceInfo() {
        // Nothing to save while the chooser is showing.
        if (mPageType < 0) return;

        UserInvoiceUpdateOrAddApi api = new UserInvoiceUpdateOrAddApi();
        api.setType(mPageType);
        UserInvoiceListResult.InvoiceBean bean = invoiceBeanMap.get(String.valueOf(mPageType));
        // An invoiceId is sent only for a bean that already has a positive server id; otherwise
        // the request carries none.
        if (bean != null && bean.invoiceId > 0) {
            api.setInvoiceId(bean.invoiceId);
        }
        if (mPageType == 2) {
            // The custom entry sends the typed digits (the field accepts numbers only); a list
            // entry sends its own donateCode.
            try {
                api.setDonateCode(donateBean.invoiceId == -1 ? Integer.parseInt(donateEditText.getText().toString()) : donateBean.donateCode);
            } catch (NumberFormatException e) {
                ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2(getString(R.string.cannot_find_donate_code_hint), null);
                dialog.show(getSupportFragmentManager(), "ConfirmDialogFragment2");
                return;
            }
        } else {
            api.setEmail(binding.etEmail.getText().toString());
            if (mPageType == 1) {
                api.setCompanyName(binding.etCompany.getText().toString());
                api.setCompile(binding.etNumber.getText().toString());
            }
            // Carrier type and barcode come from the map bean, which checkCarrierAvailable
            // updates.
            if (bean != null) {
                api.setInvoiceType(bean.invoiceType);
                api.setBarcode(bean.barcode);
            }
        }
        // 預設發票 1=是
        api.setIs_default(binding.switchDefault.readSwitchButtonState() ? "1" : "0");
        HttpManager manager = new HttpManager(new HttpOnNextListener<UpdateOrAddInvoiceResult>() {
            @Override
            public void onNext(UpdateOrAddInvoiceResult result, String mothead) {
                // Success returns RESULT_OK with the page type and the server's invoiceId. A
                // failure shows a dialog only on the donation page; other pages stay silent.
                if (result != null && result.getCode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(SELECT_INVOICE_TYPE, mPageType);
                    intent.putExtra("invoiceId", result.invoiceId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (mPageType == 2) {
                        ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2(getString(R.string.cannot_find_donate_code_hint), null);
                        dialog.show(getSupportFragmentManager(), "ConfirmDialogFragment2");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, UserInvoiceMainActivity.this);
        manager.doHttpDeal(api);
    }

    /**
     * 取得捐贈名單
     */
    public void getInvoiceDonateList() {
        // Appends the server list. A non-empty donateSelfCode preselects the custom entry and
        // fills its field. Otherwise the first item the server flagged isChecked is used, or
        // failing that the first item. donateBean is assigned directly here, so the custom-row
        // tick is only refreshed later, when layout_invoice_donate calls selectDonate.
        HttpManager manager = new HttpManager(new HttpOnNextListener<UserInvoiceDonateListResult>() {
            @Override
            public void onNext(UserInvoiceDonateListResult result, String mothead) {
                if (result != null && result.getCode() == 0 && result.shopInvoiceDonateList != null) {
                    donateList.addAll(result.shopInvoiceDonateList);
                    if (!TextUtils.isEmpty(result.donateSelfCode)) {
                        editDonateBean.isChecked = true;
                        editDonateBean.donateCode = Integer.parseInt(result.donateSelfCode);
                        donateBean = editDonateBean;
                        donateEditText.setText(result.donateSelfCode);
                    } else if (!donateList.isEmpty()) {
                        for (UserInvoiceDonateListResult.InvoiceBean bean : donateList) {
                            if (bean.isChecked) {
                                donateBean = bean;
                                break;
                            }
                        }
                        if (donateBean == null) {
                            donateBean = donateList.get(0);
                            donateBean.isChecked = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, UserInvoiceMainActivity.this);
        manager.doHttpDeal(new UserInvoiceDonateListApi());
    }

    /**
     * Routes taps on the chooser rows, carrier card and confirm button to their handlers.
     */
    private void bindClick() {
        binding.layoutInvoicePersonal.setOnClickListener(v -> layout_invoice_personal());
        binding.layoutInvoiceCompany.setOnClickListener(v -> layout_invoice_company());
        binding.layoutInvoiceDonate.setOnClickListener(v -> layout_invoice_donate());

        binding.layoutInvoicePersonal.setOnClickListener(v -> layout_invoice_personal());
        binding.cvCarrier.setOnClickListener(v -> cvCarrier());
        binding.stvConfirm.setOnClickListener(v -> stvConfirm());

    }
}
