/*
 * Shows a centered dialog that lists exchange options between two currencies and lets the user buy
 * the chosen one. The caller sets the type and the option list before showing it, because
 * onCreateView and every row bind read them. The type picks which way the labels and icons read
 * and is also sent with the request. Tapping a row makes it the only selected bean, confirm sends
 * that bean's item id through ChargeScaGoldApi, and a result with code 0 posts
 * ScaGoldChargeSuccessEvent and closes the dialog.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.ChargeScaGoldApi;
import com.brasabex.androidv4.bean.ChargeScaGoldResult;
import com.brasabex.androidv4.bean.event.ScaGoldChargeSuccessEvent;
import com.brasabex.androidv4.bean.mypackge.ScagoldChargeBean;
import com.brasabex.androidv4.databinding.RechargeScaGoldViewBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class ScagoldChargeDialogFragment extends DialogFragment {

    /**
     * Read in onCreateView, in every row bind and in the request, so set it before the dialog is
     * shown; it is zero until setType is called.
     */
    private int type;

    /**
     * The only type value this class compares against; any other value, such as 1 or 2, gets the
     * reversed labels and icons.
     */
    public static final int SCA_GOLD_TYPE = 3;

    public static final int WALLET_SCA_TYPE = 1;

    public static final int AWARD_SCA_TYPE = 2;
    private RechargeScaGoldViewBinding binding;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ScagoldChargeBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so the selection flags set by row taps change the
     * caller's beans; call it before show, since the adapter is built from this list in
     * onCreateView.
     */
    public void setList(List<ScagoldChargeBean> list) {
        this.list = list;
    }


    /**
     * Stays empty unless setList runs, and then confirm finds no selection and shows the prompt
     * toast.
     */
    private List<ScagoldChargeBean> list = new ArrayList<>();

    private CommonAdapter<ScagoldChargeBean> commonAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }


    @Override
    public void onStart() {
        // Sizing runs here rather than in onCreate because the dialog and its window exist by
        // onStart.
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is screen width minus 60dp, e.g. 1080px at density 3 gives 1080 - 180 = 900px;
        // height wraps the content.
        dialogWindow.setLayout(dm.widthPixels - UIUtil.dip2px(getContext(), 60), WindowManager.LayoutParams.WRAP_CONTENT);

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the window size set in onStart governs the dialog size.
        View inflate = inflater.inflate(R.layout.recharge_sca_gold_view, null);
        binding = RechargeScaGoldViewBinding.bind(inflate);
        // SCA_GOLD_TYPE shows sca gold first and sca second; every other type swaps the two
        // labels.
        if (type == SCA_GOLD_TYPE) {
            binding.tv1.setText(getResources().getString(R.string.sca_gold));
            binding.tv2.setText(getResources().getString(R.string.sca));
        } else {
            binding.tv1.setText(getResources().getString(R.string.sca));
            binding.tv2.setText(getResources().getString(R.string.sca_gold));

        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // The adapter holds the same list object, so selection flags changed in the click listener
        // show up after notifyDataSetChanged.
        commonAdapter = new CommonAdapter<ScagoldChargeBean>(getContext().getApplicationContext(), R.layout.sca_gold_charge_item_view, list) {
            @Override
            protected void convert(ViewHolder holder, ScagoldChargeBean scagoldChargeBean, int position) {

                ConstraintLayout view = (ConstraintLayout) holder.getView(R.id.root);

                // The icon pair is swapped by type in the same way as the header labels.
                if (type == SCA_GOLD_TYPE) {
                    holder.setImageResource(R.id.iv_number, R.drawable.icon_exchange_scagold);
                    holder.setImageResource(R.id.iv_exchange, R.drawable.live_emo);
                } else {
                    holder.setImageResource(R.id.iv_exchange, R.drawable.icon_exchange_scagold);
                    holder.setImageResource(R.id.iv_number, R.drawable.live_emo);
                }
                // Both branches set the background, both text colors and the arrow icon, so a
                // recycled row never keeps the styling of the row it showed before.
                if (scagoldChargeBean.isIs_select()) {
                    view.setBackground(getResources().getDrawable(R.drawable.yellow_null_small_circle));
                    holder.setTextColor(R.id.tv_number, getResources().getColor(R.color.colorWhite));
                    holder.setTextColor(R.id.tv_exchange_count, getResources().getColor(R.color.colorWhite));
                    holder.setImageResource(R.id.iv_arrow, R.drawable.icon_exchange_white);
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.white_null_small_circle));
                    holder.setTextColor(R.id.tv_number, getResources().getColor(R.color.black));
                    holder.setTextColor(R.id.tv_exchange_count, getResources().getColor(R.color.black));
                    holder.setImageResource(R.id.iv_arrow, R.drawable.icon_exchange_purple);
                }
                // Appending "" turns the numeric counts into text for display.
                holder.setText(R.id.tv_number, scagoldChargeBean.getExc_num() + "");
                holder.setText(R.id.tv_exchange_count, scagoldChargeBean.getGet_num() + "");
            }
        };
        binding.recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Keeps at most one selection: tapping position 2 of four rows leaves only row 2
                // selected and clears the rest.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setIs_select(true);
                    } else {
                        list.get(i).setIs_select(false);
                    }
                }
                // A full rebind is used because the previously selected row may be anywhere in the
                // list.
                commonAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                return false;
            }
        });
        binding.tvConfirm.setOnClickListener(view -> confirm());

        return inflate;
    }

    /**
     * The first selected bean wins and the return skips the toast; with no selection, or an empty
     * list, only the prompt is shown.
     */
    public void confirm() {
        for (ScagoldChargeBean bean : list) {
            if (bean.isIs_select()) {
                chargeScaGold(bean.getItem_id());
                return;
            }
        }
        ToastUtil.show(getResources().getString(R.string.select_sca_gold));
    }


    /**
     * The request carries the saved access token (an empty string when none is stored), the item
     * id and this dialog's type.
     */
    private void chargeScaGold(int itemId) {
        ChargeScaGoldApi scsxchargeApi = new ChargeScaGoldApi();
        scsxchargeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        scsxchargeApi.setItem_id(itemId);
        scsxchargeApi.setType(type);
        HttpManager manager = new HttpManager(new HttpOnNextListener<ChargeScaGoldResult>() {
            @Override
            public void onNext(ChargeScaGoldResult chargeScaResult, String methodName) {
                // Only code 0 posts the event and dismisses; any other result, or null, leaves the
                // dialog open so the user can try again.
                if (chargeScaResult != null && chargeScaResult.getCode() == 0) {
                    EventBus.getDefault().post(new ScaGoldChargeSuccessEvent());
                    dismiss();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(scsxchargeApi);
    }

}
