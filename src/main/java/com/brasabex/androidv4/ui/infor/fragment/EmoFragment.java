/*
 * Shows the diamond recharge screen: it loads the available payment methods and packages, lets the
 * user pick a package, orders it, and keeps the diamond balance current. The presenter's
 * getPayList callback builds the method icons, creates both adapters and selects the default
 * method; a package tap asks the presenter for an order, and the getPayOrder callback dispatches
 * on opt_type, handing type 3 to GooglePlayHelper. Any completed purchase, resume or charge event
 * ends in a getPocketInfor request whose setPocketInfor callback updates the balance and
 * rebroadcasts it on EventBus. initGoogle runs last in initViews, so the helper exists before any
 * order can be placed.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.PayForListResult;
import com.brasabex.androidv4.bean.PayOrderResult;
import com.brasabex.androidv4.bean.PocketInforResult;
import com.brasabex.androidv4.bean.TitleItem;
import com.brasabex.androidv4.bean.event.ScaGoldChargeSuccessEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentEmoLayoutBinding;
import com.brasabex.androidv4.ui.infor.presenter.DiamondPayContract;
import com.brasabex.androidv4.ui.infor.presenter.DiamondPayPresenter;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.GooglePlayHelper;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.helper.Purchase;
import com.brasabex.androidv4.widget.GridSpacingItemDecoration;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

public class EmoFragment extends MyAbsBasePFragment<DiamondPayPresenter> implements DiamondPayContract.View {
    private static final String TAG = "EmoFragment";

    private FragmentEmoLayoutBinding binding;

    private LinearLayoutManager linearLayoutManager;
    /**
     * titleItemCommonAdapter 和 payforItemCommonAdapter 分别控制 PayIcon 和 PayList
     */
    private CommonAdapter<TitleItem> titleItemCommonAdapter;
    private CommonAdapter<PayForListResult.PayforItem> payforItemCommonAdapter;

    /**
     * Drawables for the selected and unselected state of each method icon, kept at the same index
     * as the matching entry in titleItems.
     */
    private final List<Integer> iconRes = new ArrayList<>();
    private final List<Integer> iconNorRes = new ArrayList<>();

    private final List<TitleItem> titleItems = new ArrayList<>();
    /**
     * Packages of the currently selected method; cleared and refilled by setPayList and shared by
     * reference with payforItemCommonAdapter.
     */
    private final List<PayForListResult.PayforItem> payforItems = new ArrayList<>();

    private PayForListResult payForListResult;
    private PayOrderResult payOrderResult;

    // 3 = Google Play
    private int select_method = 3;
    /**
     * Adapter position of the last tapped package, or -1 before any tap.
     */
    private int select_count = -1;

    public static EmoFragment newInstance() {
        Bundle args = new Bundle();
        EmoFragment fragment = new EmoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The binding must exist before bindClick and, later, initLayout touch its views.
        binding = FragmentEmoLayoutBinding.bind(rootView);
        bindClick();
        // Only starts the request; adapters and the package list are built when the presenter
        // calls getPayList back.
        initDate();
        initView();
        initGoogle();
    }

    private void initView() {

    }

    private void initDate() {
        mPresenter.getPayList(((RxAppCompatActivity) getActivity()));
    }


    /**
     * Builds both lists: a horizontal row of payment-method icons and a three-column grid of
     * packages; it runs inside getPayList, so the adapters are null until the method list has
     * arrived.
     */
    private void initLayout() {
        linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclePayIcon.setLayoutManager(linearLayoutManager);
        titleItemCommonAdapter = new CommonAdapter<TitleItem>(getContext().getApplicationContext(), R.layout.pay_icon_item, titleItems) {
            @Override
            protected void convert(ViewHolder holder, TitleItem titleItem, int position) {
                if (titleItem.isSelect()) {
                    // The icon lists are indexed by adapter position, so they must stay aligned
                    // one-to-one with titleItems.
                    holder.setImageResource(R.id.iv_icon, iconRes.get(position));
                } else {
                    holder.setImageResource(R.id.iv_icon, iconNorRes.get(position));
                }
            }
        };
        binding.recyclePayIcon.setAdapter(titleItemCommonAdapter);
        titleItemCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Switching method passes the icon's resID, which holds the method type (3 for
                // Google Play), not a drawable id.
                setPayList(titleItems.get(position).getResID());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        binding.recyclePayList.setLayoutManager(new GridLayoutManager(FacebookSdk.getApplicationContext(), 3));

        // Spacing decoration uses the same span count of 3 as the grid layout.
        binding.recyclePayList.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));

        payforItemCommonAdapter = new CommonAdapter<PayForListResult.PayforItem>(FacebookSdk.getApplicationContext(), R.layout.item_wallet, payforItems) {
            @Override
            protected void convert(ViewHolder holder, PayForListResult.PayforItem payforItem, int position) {

                // Picks the package artwork by diamond amount; amounts other than the six listed
                // set no image in this call.
                switch (payforItem.getBuy_num()) {
                    case 65:
                        holder.setImageResource(R.id.iv_emo, R.drawable.emo65);
                        break;
                    case 336:
                        holder.setImageResource(R.id.iv_emo, R.drawable.emo336);
                        break;
                    case 689:
                        holder.setImageResource(R.id.iv_emo, R.drawable.emo689);
                        break;
                    case 1411:
                        holder.setImageResource(R.id.iv_emo, R.drawable.emo1411);
                        break;
                    case 2888:
                        holder.setImageResource(R.id.iv_emo, R.drawable.emo2888);
                        break;
                    case 6000:
                        holder.setImageResource(R.id.iv_emo, R.drawable.emo6000);
                        break;
                }
                // The emo_count pattern receives the amount, for example 336.
                String tip = String.format(getString(R.string.emo_count), payforItem.getBuy_num());
                holder.setText(R.id.tv_emo, tip);
                // Price and currency are joined with no separator.
                holder.setText(R.id.tv_price, payforItem.getPay_money() + payforItem.getCurrency());
            }
        };

        payforItemCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the tapped position, then requests an order for that package id with the
                // current method, both passed as strings.
                select_count = position;
                mPresenter.setLog(((RxAppCompatActivity) getActivity()), "begin get  order_id");
                mPresenter.getPayOrder(((RxAppCompatActivity) getActivity()), payforItems.get(position).getId() + "", select_method + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclePayList.setAdapter(payforItemCommonAdapter);
    }

    private void bindClick() {
        binding.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.cs.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LoadWebActivity.class);
            // The support page URL is built from the activity's language, the stored access token
            // and the current time in milliseconds.
            String uri = String.format(C.WebUri.WEB_ABOUT_MES, ((MyAbsBasePActivity) getActivity()).reaschLanguage(), SpUtil.getStringValue("ACCESS_TOKEN", ""), System.currentTimeMillis());
            intent.putExtra("EXTRA_LAOD_WEB_URI", uri);
            intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.diamond_connect_service));
            startActivity(intent);
        });

    }

    /**
     * Makes selPayType the current method: copies the package list of every bean whose type
     * matches into payforItems, then marks only the matching icon selected. For example, with
     * select_method 3 the type-3 bean's packages fill the grid and the Google Play icon shows its
     * selected drawable; if no bean matches, the grid keeps its previous items.
     */
    private void setPayList(int selPayType) {
        select_method = selPayType;
        for (PayForListResult.PayForBean bean : payForListResult.getList()) {
            if (bean.getType() == selPayType) {
                payforItems.clear();
                payforItems.addAll(bean.getList());
                payforItemCommonAdapter.notifyDataSetChanged();
            }
        }

        for (TitleItem titleItem : titleItems) {
            if (titleItem.getResID() == selPayType) {
                if (!titleItem.isSelect()) {
                    titleItem.setSelect(true);
                }
            } else {
                titleItem.setSelect(false);
            }
        }
        titleItemCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPayList(PayForListResult result) {
        payForListResult = result;
        for (PayForListResult.PayForBean bean : result.getList()) {
            switch (bean.getType()) {
                case 3:
                    iconRes.add(R.drawable.icon_googlemethod_me);
                    iconNorRes.add(R.drawable.icon_googlemethodnor_me);
                    TitleItem titleItem = new TitleItem();
                    titleItem.setResID(3);
                    titleItems.add(titleItem);
                    break;
            }
        }
        // initLayout must run before setPayList, which notifies both adapters.
        initLayout();
        setPayList(select_method);
    }

    @Override
    public void getPayOrder(PayOrderResult result, String opt_type) {
        payOrderResult = result;
        // opt_type arrives as a string and is parsed on each comparison.
        if (Integer.valueOf(opt_type) == 3) {
            // Feeds the order result to the Google Play helper and starts the purchase; the
            // helper's listener later calls vertifySuccess.
            mHelper.setmSku(result.getOrder_sn());
            mHelper.setmOrderID(result.getProduct_id());
            mHelper.recharge();
        } else if (Integer.valueOf(opt_type) == 0) {
            // nothing to do for this method
        } else if (Integer.valueOf(opt_type) == 5) {//gash 跳充值gasn充值页面（web）
            Intent intent = new Intent(getContext(), LoadWebActivity.class);
            String url = String.format(C.WebUri.GASH_ONLINE_H5);
            intent.putExtra("EXTRA_LAOD_WEB_URI", url);
            // The web page is told to use the order's data as a posted body.
            intent.putExtra("isPostOrGet", true);
            intent.putExtra("postData", result.getData());
            intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.diamond_gash));
            startActivity(intent);
        } else if (Integer.valueOf(opt_type) == 6 || Integer.valueOf(opt_type) == 7) {
            // Types 6 and 7 open nothing; they only refresh the balance.
            mPresenter.getPocketInfor(((RxAppCompatActivity) getActivity()));
        }
    }

    @Override
    public void vertifySuccess(int buy_num) {
        // buy_num is not used; a verified purchase just refreshes the balance from the server.
        mPresenter.getPocketInfor(((RxAppCompatActivity) getActivity()));
    }

    @Override
    public void setPocketInfor(PocketInforResult result) {
        // Rebroadcasts the pocket info so other subscribers see the new balance too.
        EventBus.getDefault().post(result);
        binding.tvDiamondBalance.setText(result.getTotal_diamond() + "");
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setDiamondNull(String msg) {
        // Offers a jump to the MY_PACKGE route when the presenter reports a missing diamond
        // balance; cancel just closes the dialog.
        MyBaseTipDialog dialog = new MyBaseTipDialog(getContext());
        dialog.show();
        dialog.setMessage(msg);
        dialog.setOkButtonText(R.string.confirm);
        dialog.setCancelButtonText(R.string.cancel);
        dialog.setOnOkButtonListener(() -> {
            dialog.dismiss();
            WkRouterUtils.go("MY_PACKGE");
        });
        dialog.setOnCancelListener(() -> {
            dialog.dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emo_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setError() {

    }

    private Purchase mPurchase;
    private boolean iap_is_ok = false;
    private GooglePlayHelper mHelper;
    static final int RC_REQUEST = 10001; // 用于识别请求的任意值

    private void initGoogle() {
        // The helper's callback feeds the purchased amount into vertifySuccess, which refreshes
        // the balance.
        mHelper = new GooglePlayHelper(getActivity(), new GooglePlayHelper.OnPayStatusListener() {
            @Override
            public void updataGolde(int jewel) {
                vertifySuccess(jewel);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance every time the fragment returns to the foreground.
        mPresenter.getPocketInfor(((RxAppCompatActivity) getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            // Releases the billing helper and drops the reference so nothing reaches it after
            // destruction.
            mHelper.release();
        }
        mHelper = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chargeSuccess(ScaGoldChargeSuccessEvent event) {
        mPresenter.getPocketInfor(((RxAppCompatActivity) getActivity()));
    }
}
