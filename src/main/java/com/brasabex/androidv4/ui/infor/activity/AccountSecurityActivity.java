/*
 * Account security screen for phone binding, password setup and binding two third-party sign-ins.
 * Each onResume asks the presenter for bind info. Its setBindInfor reply fills the phone row,
 * shows or hides the password row and refreshes the two-row sign-in list. Tapping an unbound row
 * stores bindType, shows a loading dialog and starts BaseLoginMethod. The LoginMethodCallBack
 * results (setComplete, setLoginError, setCancel) either forward the nickname to the presenter's
 * bindAccount or close the dialog. Phone binding runs in BindPhoneActivity, whose result under
 * request code 2 writes the phone text directly.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.BindInforResult;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityAccountSecurityBinding;
import com.brasabex.androidv4.ui.infor.presenter.AccountSecurityContract;
import com.brasabex.androidv4.ui.infor.presenter.AccountSecurityPresenter;
import com.brasabex.androidv4.ui.login.activity.RegisterPhoneActivity;
import com.brasabex.androidv4.util.ActivityKtKt;
import com.brasabex.androidv4.util.loginmethod.BaseLoginMethod;
import com.brasabex.androidv4.util.loginmethod.LoginMethodCallBack;

import io.vellenor.common.util.FastClickUtil;

import vellenor.lib.utils.ToastUtil;

public class AccountSecurityActivity extends MyAbsSwipePBackActivity<AccountSecurityPresenter> implements AccountSecurityContract.View, LoginMethodCallBack {
    /**
     * Numeric type of the pending third-party bind: set to 3 for row 0 and 1 for row 1 on tap,
     * then sent as text by setComplete.
     */
    private int bindType;
    /**
     * Gates bindPhone so that, once true, tapping the phone row does nothing; set from bind info
     * or from a returned BindPhoneActivity result.
     */
    private boolean isBindPhone = false;
    private ActivityAccountSecurityBinding binding;

    private LayoutInflater inflat;
    private MethodAdapter adapter;
    /**
     * Row labels whose index order must match the position cases in both the click listener and
     * MethodAdapter.getView.
     */
    private final int[] textlist = {R.string.facebook, R.string.wechat};

    private BaseLoginMethod loginMethod;
    /**
     * Starts as a non-null object so getView and the click checks have something to read before
     * the presenter answers; setBindInfor replaces it wholesale.
     */
    private BindInforResult result = new BindInforResult();

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        initView();
    }

    private void initView() {
        inflat = LayoutInflater.from(getApplicationContext());
        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head1.textViewTitle.setText(getResources().getString(R.string.setting_account_security));
        adapter = new MethodAdapter();
        binding.lvMethodThree.setAdapter(adapter);
        // A row that is already bound ignores the tap; otherwise the loading dialog stays up until
        // setCancel, setLoginError, bindSuccess or showMsg dismisses it.
        binding.lvMethodThree.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    if (result.isBingFbNum()) {
                        return;
                    }
                    bindType = 3;
                    showLoadingDialog();
                    loginMethod.login("FACEBOOK");
                    break;
                case 1:
                    if (result.isBingWxNum()) {
                        return;
                    }
                    bindType = 1;
                    showLoadingDialog();
                    loginMethod.login("WECHAT");
                    break;
                default:
                    break;
            }
        });

        // Created once, after the click listener is attached but within the same initView call,
        // and released in onDestroy.
        if (loginMethod == null) {
            loginMethod = new BaseLoginMethod(getApplicationContext(), this, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security);

        binding.head1.imageViewTitleLeft.setOnClickListener(v -> finish());
        binding.rlBindPhone.setOnClickListener(v -> bindPhone());
        binding.rlSetPd.setOnClickListener(v -> setPwd());
    }

    @Override
    public void bindSuccess(String msg) {
        dialogDismiss();
        ToastUtil.show("success");
    }

    @Override
    public void showMsg(String msg) {
        dialogDismiss();
        ToastUtil.show(msg);
    }

    public void bindPhone() {

        if (!isBindPhone) {

            // Returns early when FastClickUtil reports a repeated tap, so a double tap cannot open
            // two bind screens.
            if (FastClickUtil.isFastClick(2)) {
                return;
            }

            Intent intent = new Intent(this, BindPhoneActivity.class);
            // Request code 2 is matched in onActivityResult, where the returned "result" extra
            // becomes the shown phone number.
            startActivityForResult(intent, 2);

        }

    }

    public void setPwd() {
        // The register_type and is_reset values are handed to RegisterPhoneActivity in this
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("register_type", 4);
        bundle.putBoolean("is_reset", true);
        ActivityKtKt.toActivity(this, bundle, RegisterPhoneActivity.class);

    }


    @Override
    public void setBindInfor(final BindInforResult result) {
        // Stored before adapter.setData at the end, because MethodAdapter.getView reads this
        // field, not the argument setData receives.
        this.result = result;

        if (result.getBingPhone().isBingPhone()) {
            isBindPhone = true;
            //绑定过, 显示手机号
            binding.tvBindNumber.setText(result.getBingPhone().getPhone());


            // The password row appears only when a phone is bound, and its label switches between
            // update and set depending on is_pwd.
            if (result.is_pwd()) {
                binding.tvPwdTxt.setText(R.string.update_pd);
            } else {
                binding.tvPwdTxt.setText(R.string.set_pd);
            }
            binding.rlSetPd.setVisibility(View.VISIBLE);
        } else {
            isBindPhone = false;
            //未绑定过
            binding.tvBindNumber.setText(getResources().getString(R.string.setting_unbind));
            binding.rlSetPd.setVisibility(View.GONE);
        }
        adapter.setData(result);
    }

    @Override
    public void setLoginError(int code) {
        dialogDismiss();
        // Code 1 gets its own message; every other code shows the generic bind-failure text.
        if (code == 1) {
            ToastUtil.show(R.string.share_not_client);
        } else {
            ToastUtil.show(R.string.setting_bind_error);
        }
    }

    /**
     * Called when the third-party login finishes. Only the nickname is used, sent with bindType as
     * a string (3 becomes "3"), and the loading dialog is left open for the presenter's reply.
     */
    @Override
    public void setComplete(String nickName, String opId, String method) {

        // 绑定操作
        mPresenter.bindAccount(this, bindType + "", nickName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only data presence is tested: BindPhoneActivity attaches an intent only after a
        // successful bind, while a back press delivers null data and the row keeps its old text.
        if (requestCode == 2 && data != null) {
            binding.tvBindNumber.setText(data.getStringExtra("result"));
            isBindPhone = true;
        }
    }

    @Override
    public void setCancel() {
        dialogDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login helper created in initView.
        if (loginMethod != null) {
            loginMethod.release();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bind info is refetched on every resume, including the return from BindPhoneActivity or
        // the password screen, so setBindInfor can overwrite what onActivityResult just set.
        mPresenter.getBindInfor(this);
    }

    private class MethodAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return textlist.length;
        }

        @Override
        public Object getItem(int position) {
            return textlist[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The argument is ignored, so callers must assign the activity's result field first,
         * because getView reads that field.
         */
        public void setData(BindInforResult result) {
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A reused row carries its ViewHolder in the tag; a new row is inflated and tagged
            // once.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                holder = new ViewHolder();
                view = inflat.inflate(R.layout.bind_method_item, null);
                holder.tv_bind_state = (TextView) view.findViewById(R.id.tv_bind_state);
                holder.tv_icon_text = (TextView) view.findViewById(R.id.tv_icon_text);
                view.setTag(holder);
            }
            // Both texts are rewritten on every call so a recycled row never shows another
            // position's state; any position past 1 falls to the default branch and shows unbound.
            if (result != null) {
                boolean isBind;
                switch (position) {
                    case 0:
                        isBind = result.isBingFbNum();
                        break;
                    case 1:
                        isBind = result.isBingWxNum();
                        break;
                    default:
                        holder.tv_bind_state.setText(getResources().getString(R.string.setting_unbind));
                        holder.tv_icon_text.setText(textlist[position]);
                        return view;
                }

                if (isBind) {
                    holder.tv_bind_state.setText(getResources().getString(R.string.setting_bind));
                } else {
                    holder.tv_bind_state.setText(getResources().getString(R.string.setting_unbind));
                }

            }
            holder.tv_icon_text.setText(textlist[position]);
            return view;
        }

        class ViewHolder {
            TextView tv_bind_state;
            TextView tv_icon_text;
        }
    }
}
