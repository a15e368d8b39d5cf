/*
 * Shows a form for creating or editing one delivery address in one of two layouts. The typed
 * layout, used when the logistics code is "TCAT", "FBM" or "fbmmy", takes a city/area plus a
 * street address; every other code uses a convenience-store picker. initViewsAndEvents reads the
 * extras set by startActivity, chooses the mode, fills the fields when an AddressBean was passed,
 * and wires the listeners. The area selector answers through onActivityResult with request code 5.
 * The store picker page answers through an EventBus CVSShopMapCallbackEvent. checkData keeps the
 * confirm button's look in step with the inputs, and stvConfirm checks them again before sending
 * an add or update request.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AddAddressApi;
import com.brasabex.androidv4.api.DeleteAddressApi;
import com.brasabex.androidv4.api.UpdateAddressApi;
import com.brasabex.androidv4.bean.AddAddressResult;
import com.brasabex.androidv4.bean.AddressBean;
import com.brasabex.androidv4.bean.event.CVSShopMapCallbackEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityAddressDetailBinding;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment1;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;

import io.vellenor.common.util.EditTextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class AddressDetailActivity extends MyAbsSwipeBackActivity {
    private ActivityAddressDetailBinding binding;
    /**
     * True when an AddressBean extra was supplied. It makes confirm send an update instead of an
     * add, and it shows the delete action in the title bar.
     */
    private boolean isEdit;
    private AddressBean addressBean;
    /**
     * True for the typed-address mode ("TCAT", "FBM" or "fbmmy"). False means the address is a
     * chosen store held in cvsShopJson.
     */
    private boolean isLevering;
    //物流   便利店   fbm   fbmmy
    private String logisticsCode;

    /**
     * Filled from the edited bean or from the area selector result, and sent as-is in the
     * typed-address mode. For a new address both stay null until a selection is made.
     */
    private String area;
    private String city;
    /**
     * Store data for store mode; null means no store has been picked yet, which blocks confirm.
     * When editing, it is seeded from the bean under "CVSStoreName", "CVSAddress" and
     * "CVSStoreId". The picker callback replaces it with the parsed page result.
     */
    private JSONObject cvsShopJson;

    /**
     * @param context       上下文
     * @param addressBean   编辑时的参数
     * @param logisticsCode 物流code ，如果编辑里面有物流code
     */
    public static void startActivity(Context context, AddressBean addressBean, String logisticsCode) {
        // A null context does nothing. An empty or null logisticsCode falls back to "TCAT", so the
        // detail screen then always opens in the typed-address mode.
        if (context != null) {
            Intent intent = new Intent(context, AddressDetailActivity.class);
            intent.putExtra("AddressBean", addressBean);
            intent.putExtra(AddressListActivity.LOGISTICS_CODE, TextUtils.isEmpty(logisticsCode) ? "TCAT" : logisticsCode);
            context.startActivity(intent);
        }

    }

    /**
     * True only for the code "fbmmy", compared without case. That code gets a 12-character phone
     * limit, the email field, a separate phone format check and an area-only address text.
     */
    private boolean isFb() {
        return "fbmmy".equalsIgnoreCase(logisticsCode);
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Registered before anything else so the store picker result can be received. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        addressBean = getIntent().getParcelableExtra("AddressBean");
        isEdit = addressBean != null;
        logisticsCode = getIntent().getStringExtra(AddressListActivity.LOGISTICS_CODE);
        isLevering = "TCAT".equalsIgnoreCase(logisticsCode) || "FBM".equalsIgnoreCase(logisticsCode) || isFb();
        // Seeding store data from the bean lets an edit in store mode pass the null checks in
        // checkData and stvConfirm without picking a store again.
        if (isEdit) {
            cvsShopJson = new JSONObject();
            cvsShopJson.put("CVSStoreName", addressBean.getSign());
            cvsShopJson.put("CVSAddress", addressBean.getAddress());
            cvsShopJson.put("CVSStoreId", addressBean.getCvsStoreId());
        }
        // The same intent is reused on every click. Its "type" extra is 1 for "fbmmy" and 0
        // otherwise, and the result is read in onActivityResult under its request code.
        Intent intent = new Intent(AddressDetailActivity.this, SelectAreaActivity.class);
        intent.putExtra("type", isFb() ? 1 : 0);
        binding.etAddress.setOnClickListener(v -> AddressDetailActivity.this.startActivityForResult(intent, SelectAreaActivity.REQUEST_CODE));

        // Caps the phone length at 12 characters for "fbmmy" and 10 otherwise. The format check
        // itself is done by Util in checkData and stvConfirm.
        binding.etPhone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(isFb() ? 12 : 10)
        });
        binding.etEmail.setVisibility(isFb() ? View.VISIBLE : View.GONE);
        binding.vEmail.setVisibility(isFb() ? View.VISIBLE : View.GONE);
        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setTitleText(R.string.receipt_setting);
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The back icon asks for confirmation before finishing. Cancelling leaves the form
        // untouched.
        commonTitleAdapter.setLeftIconClickListener(v -> {
            ConfirmDialogFragment1 confirmDialogFragment = ConfirmDialogFragment1.newInstance(
                    getString(R.string.address_quit_hint),
                    new ConfirmDialogFragment1.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            confirmDialogFragment.show(getSupportFragmentManager(), "ConfirmDialogFragment1");
        });
        commonTitleAdapter.setConfirmLayoutVisibility(false);
        commonTitleAdapter.setConfirmText(R.string.delet);
        // The delete text is shown only when editing, so deleteAddress, which reads addressBean,
        // is reachable only when a bean exists.
        commonTitleAdapter.setConfirmTextVisibility(isEdit);
        commonTitleAdapter.setConfirmTextClickListener(v -> {
            MyBaseTipDialog tipDialog = new MyBaseTipDialog(this);
            tipDialog.show();
            tipDialog.setMessage(getResources().getString(R.string.mine_address_tips_remove));
            tipDialog.setTitleTxt(R.string.info_mine_add_dynamic_select_new_delete_btn);
            tipDialog.setOkButtonText(R.string.btn_ok);
            tipDialog.setOnOkButtonListener(() -> {
                tipDialog.dismiss();
                deleteAddress();
            });
            tipDialog.setOnCancelListener(() -> tipDialog.dismiss());
        });
        // Exactly one of the store block and the typed-address block is visible.
        binding.stvCvsHint.setVisibility(isLevering ? View.GONE : View.VISIBLE);
        binding.clCvs.setVisibility(isLevering ? View.GONE : View.VISIBLE);
        binding.clAddress.setVisibility(isLevering ? View.VISIBLE : View.GONE);
        binding.tvPreinstallDelivery.setText(getString(isLevering ? R.string.preinstall_delivery_address : R.string.preinstall_delivery_cvs));
        binding.tvPreinstallReturn.setText(getString(isLevering ? R.string.preinstall_return_address : R.string.preinstall_return_cvs));
        // The address field never takes focus or typing. Its text is set only from the edited bean
        // and from onActivityResult.
        binding.etAddress.setFocusable(false);
        binding.etAddress.setFocusableInTouchMode(false);
        if (isEdit) {
            binding.etName.setText(addressBean.getTrue_name());
            binding.etEmail.setText(addressBean.getZip_code());
            binding.etPhone.setText(addressBean.getMobile());
            binding.swPreinstallDelivery.setOn(addressBean.isDefault());
            binding.swPreinstallReturn.setOn(addressBean.isReturnDefault());
            // Example: a bean with city "A" and area "B" shows "A/B", or just "B" for "fbmmy".
            if (isLevering) {
                binding.etSign.setText(addressBean.getSign());
                city = addressBean.getCity();
                area = addressBean.getArea();
                if (isFb()) {
                    binding.etAddress.setText(addressBean.getArea());
                } else {
                    binding.etAddress.setText(addressBean.getCity() + "/" + addressBean.getArea());
                }
                binding.etAddressDetail.setText(addressBean.getAddress());
            } else {
                binding.tvCvsName.setText(cvsShopJson.getString("CVSStoreName"));
                binding.tvCvsDetail.setText(cvsShopJson.getString("CVSAddress"));
                binding.tvCvsDetail.setVisibility(View.VISIBLE);
            }
            // Runs once after prefilling so the confirm button reflects the loaded values before
            // any typing.
            checkData();
        }
        // Any edit in the four watched fields re-runs checkData. etAddress is watched too, because
        // setText from the area selector also fires afterTextChanged.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkData();
            }
        };
        binding.etName.addTextChangedListener(watcher);
        binding.etPhone.addTextChangedListener(watcher);
        binding.etAddress.addTextChangedListener(watcher);
        binding.etAddressDetail.addTextChangedListener(watcher);

        // Keeps a parent scroll container from taking down and move events inside the multi-line
        // detail field, so the field can scroll its own text. Returning false lets the field
        // handle the event normally.
        binding.etAddressDetail.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        // Restricts input through EditTextUtil with maximum lengths of 15 for the name and 120 for
        // the address detail. The boolean flags are passed as they stand.
        EditTextUtil.setInhibitInput(binding.etName, false, false, true, false, true, 15);
        EditTextUtil.setInhibitInput(binding.etAddressDetail, false, false, true, true, true, 120);
    }

    /**
     * Builds the store picker URL from the JSON stored under "CVS_MAP_CONFIG". The "api" entry
     * becomes the base, each remaining entry becomes a query pair, and then LogisticsSubType and
     * ExtraData (the stored "ACCOUNT") are appended. Example: {"api":"U","k":"v"} with code "X"
     * gives "U?k=v&LogisticsSubType=X&ExtraData=" followed by the account. An empty config does
     * nothing, and a parse failure is only logged.
     */
    void clCvs() {
        String cvs_map_config = SpUtil.getStringValue("CVS_MAP_CONFIG", "");
        if (!TextUtils.isEmpty(cvs_map_config)) {
            try {
                JSONObject data = JSONObject.parseObject(cvs_map_config);
                Object api = data.remove("api");
                StringBuilder url = new StringBuilder(api + "?");
                for (String key : data.keySet()) {
                    url.append(key).append("=").append(data.getString(key)).append("&");
                }
                url.append("LogisticsSubType=").append(logisticsCode).append("&");
                url.append("ExtraData=").append(SpUtil.getStringValue("ACCOUNT", ""));
                JSONObject jsonObject = new JSONObject();
                // The isCvsShopMap flag goes to H5EntranceActivity. The chosen store comes back
                // later as a CVSShopMapCallbackEvent.
                jsonObject.put("isCvsShopMap", true);
                H5EntranceActivity.startAction(AddressDetailActivity.this, url.toString(), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks stop at the first failure and show a toast. The order is name, phone presence, phone
     * format (Util.isMobilefbNO for "fbmmy", Util.isMobileNO otherwise), then the address fields
     * or a picked store depending on the mode. The click listener calls this directly, so it does
     * not rely on the state that checkData set.
     */
    void stvConfirm() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtil.show(getString(R.string.input_name));
            return;
        }
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtil.show(getString(R.string.input_phone));
            return;
        }
        if (isFb()) {
            if (!Util.isMobilefbNO(binding.etPhone.getText().toString())) {
                ToastUtil.show(getString(R.string.phone_num_format_error));
                return;
            }
        } else {
            if (!Util.isMobileNO(binding.etPhone.getText().toString())) {
                ToastUtil.show(getString(R.string.phone_num_format_error));
                return;
            }
        }
        if (isLevering) {
            if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
                ToastUtil.show(getString(R.string.input_city));
                return;
            }
            if (TextUtils.isEmpty(binding.etAddressDetail.getText().toString())) {
                ToastUtil.show(getString(R.string.input_more_address));
                return;
            }
        } else {
            if (cvsShopJson == null) {
                ToastUtil.show(getString(R.string.place_select_store_info));
                return;
            }
        }

        if (isEdit) {
            editAddress();
        } else {
            addNewAddress();
        }
    }


    /**
     * Builds the add request from the form. In store mode the id and telephone come from the
     * picker keys "CVSStoreID" and "CVSTelephone", and the sign and address come from
     * "CVSStoreName" and "CVSAddress". Only a non-null result with code 0 shows the toast and
     * closes; errors leave the form open.
     */
    private void addNewAddress() {
        AddAddressApi api = new AddAddressApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setTrue_name(binding.etName.getText().toString());
        api.setMobile(binding.etPhone.getText().toString());
        api.setCode(logisticsCode);
        // The email field's text is sent as zip_code, trimmed here.
        api.setZip_code(binding.etEmail.getText().toString().trim());
        if (isLevering) {
            api.setArea(area);
            api.setCity(city);
        } else {
            api.setCvsStoreId(cvsShopJson.getString("CVSStoreID"));
            api.setCvsTelephone(cvsShopJson.getString("CVSTelephone"));
        }
        api.setSign(isLevering ? binding.etSign.getText().toString() : cvsShopJson.getString("CVSStoreName"));
        api.setAddress(isLevering ? binding.etAddressDetail.getText().toString() : cvsShopJson.getString("CVSAddress"));
        // Each switch maps to a flag: delivery default is sent as the string "1" or "0", return
        // default as the integer 1 or 0.
        api.setIs_default(binding.swPreinstallDelivery.readSwitchButtonState() ? "1" : "0");
        api.setReturnDeliver(binding.swPreinstallReturn.readSwitchButtonState() ? 1 : 0);
        new HttpManager(new HttpOnNextListener<AddAddressResult>() {
            @Override
            public void onNext(AddAddressResult addAddressResult, String dataFrom) {
                if (addAddressResult != null && addAddressResult.getCode() == 0) {
                    ToastUtil.show(getString(R.string.im_setting_del_success));
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, AddressDetailActivity.this).doHttpDeal(api);
    }

    /**
     * Uses the same mapping as addNewAddress, adds the bean's address id and leaves out the
     * logistics code. The bean is non-null because this runs only when isEdit is true.
     */
    private void editAddress() {
        UpdateAddressApi api = new UpdateAddressApi();
        api.setAddress_id(addressBean.getAddress_id());
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setTrue_name(binding.etName.getText().toString());
        api.setMobile(binding.etPhone.getText().toString());
        if (isLevering) {
            api.setArea(area);
            api.setCity(city);
        } else {
            api.setCvsStoreId(cvsShopJson.getString("CVSStoreID"));
            api.setCvsTelephone(cvsShopJson.getString("CVSTelephone"));
            if (cvsShopJson.getString("CVSStoreID") == null) {
                api.setCvsStoreId(cvsShopJson.getString("CVSStoreId"));
            }
        }
        api.setZip_code(binding.etEmail.getText().toString());
        api.setSign(isLevering ? binding.etSign.getText().toString() : cvsShopJson.getString("CVSStoreName"));
        api.setAddress(isLevering ? binding.etAddressDetail.getText().toString() : cvsShopJson.getString("CVSAddress"));
        api.setIs_default(binding.swPreinstallDelivery.readSwitchButtonState() ? "1" : "0");
        api.setReturnDeliver(binding.swPreinstallReturn.readSwitchButtonState() ? 1 : 0);
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity baseResultEntity, String dataFrom) {
                if (baseResultEntity != null && baseResultEntity.getCode() == 0) {
                    ToastUtil.show(getString(R.string.im_setting_del_success));
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },this).doHttpDeal(api);
    }

    /**
     * Sends only the access token and the bean's address id. It is reached only from the delete
     * confirmation, which is shown only when editing.
     */
    private void deleteAddress(){
        DeleteAddressApi api=new DeleteAddressApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAddress_id(addressBean.getAddress_id());
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity baseResultEntity, String dataFrom) {
                    // A null result or a non-zero code leaves the screen open with no message.
                    if (baseResultEntity==null)
                        return ;
                    if (baseResultEntity.getCode()!=0) return;
                ToastUtil.show(getString(R.string.im_setting_del_success));
                finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        },this).doHttpDeal(api);
    }

    /**
     * Decides whether the form is complete and sets the confirm button's shader from that. The
     * non-short-circuit & runs every check. Example: in typed-address mode, name "Al", a valid
     * phone and an empty detail field give false. In store mode, besides name and phone, only a
     * non-null cvsShopJson is needed.
     */
    private void checkData() {
        boolean b = isFb() ? Util.isMobilefbNO(binding.etPhone.getText().toString()):Util.isMobileNO(binding.etPhone.getText().toString());
        boolean a = !TextUtils.isEmpty(binding.etName.getText().toString())
                & !TextUtils.isEmpty(binding.etPhone.getText().toString())
                & b;
        if (isLevering) {
            a = a & !TextUtils.isEmpty(binding.etAddress.getText().toString())
                    & !TextUtils.isEmpty(binding.etAddressDetail.getText().toString());
        } else {
            // != binds tighter than &, so this reads as a & (cvsShopJson != null).
            a = a & cvsShopJson != null;
        }

        binding.stvConfirm.setShaderEnable(a);
    }

    /**
     * Creates binding, which every other method here dereferences, and wires the confirm and
     * store-row clicks.
     */
    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_detail);
        binding.stvConfirm.setOnClickListener(v -> this.stvConfirm());
        binding.clCvs.setOnClickListener(v -> clCvs());
    }

    /**
     * Runs on the main thread so the views can be updated directly. It replaces cvsShopJson with
     * the parsed page data, shows the store name and address, and re-runs checkData. Empty data is
     * ignored, and a parse error is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cvsShopMapCallbackEvent(CVSShopMapCallbackEvent event) {
        if (null != event && !TextUtils.isEmpty(event.data)) {
            try {
                JSONObject cvsShopJson = JSONObject.parseObject(event.data);
                AddressDetailActivity.this.cvsShopJson = cvsShopJson;
                binding.tvCvsName.setText(cvsShopJson.getString("CVSStoreName"));
                binding.tvCvsDetail.setText(cvsShopJson.getString("CVSAddress"));
                binding.tvCvsDetail.setVisibility(View.VISIBLE);
                checkData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on request code 5 with RESULT_OK and non-null data. The resulting setText on
     * etAddress fires the text watcher, which refreshes checkData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SelectAreaActivity.REQUEST_CODE) {
            if (data != null) {
                area = data.getStringExtra("city");
                city = data.getStringExtra("area");
                if (isFb()) {
                    binding.etAddress.setText(area);
                } else {
                    binding.etAddress.setText(area + "/" + city);
                }
            }
        }
    }


    /**
     * Pairs with the register call in initViewsAndEvents so the bus keeps no reference after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
