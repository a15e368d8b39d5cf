/*
 * Shows a paged, pull-to-refresh list of wallet records in one of two modes chosen by the "type"
 * argument. Type 0 loads WalletListBuyResult rows into mBuyDatas; any other value loads
 * WalletListResult rows into mUseDatas. initViews reads the mode, binds the views, builds the
 * matching adapter and installs the pull listener: refresh resets index and isLoadMore before
 * calling loadData, while load-more only sets isLoadMore. Each successful response advances index
 * and hands its list to setWalletList (replace) or setMoreList (append), and both of those end the
 * pull animation. loadData and the list setters branch on type, so initViews must set it before
 * any load runs.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.WalletListApi;
import com.brasabex.androidv4.api.WalletListBuyApi;
import com.brasabex.androidv4.bean.WalletListBuyResult;
import com.brasabex.androidv4.bean.WalletListResult;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentWalletListBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class WalletListFragment extends MyAbsBaseFragment {

    private FragmentWalletListBinding binding;
    /**
     * Page size sent as the count of every request; the response handlers compare page length
     * against a literal 20, so the two must change together.
     */
    private int count = 20;
    /**
     * Offset of the next page to request. It grows by the size of each received list and goes back
     * to 0 only on a pull-down refresh, e.g. after two full pages it is 40.
     */
    private int index = 0;

    /**
     * 0 selects the purchase list and its adapter; any other value selects the second list. Read
     * from the arguments in initViews.
     */
    private int type = 0;

    /**
     * True while the pending request came from pull-up. It decides append versus replace and keeps
     * an empty extra page from showing the empty placeholder.
     */
    private boolean isLoadMore = false;

    /**
     * Backing lists handed to the adapter by reference; only the one matching type is ever filled.
     * They are mutated in place with clear and addAll so the adapter keeps seeing the same
     * instance.
     */
    private final List<WalletListBuyResult.listResult>  mBuyDatas   = new ArrayList<>();
    private final List<WalletListResult.listResult>     mUseDatas   = new ArrayList<>();

    /**
     * Left raw because its item type depends on the mode chosen at runtime.
     */
    private CommonAdapter mAdapter;

    /**
     * The parameter is stored under "type", so it selects the list mode and not a page offset.
     */
    public static WalletListFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        WalletListFragment fragment = new WalletListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_list;
    }

    @Override
    protected void loadData() {
        if(type == 0){
            // Requests count rows starting at the current index, using the stored access token or
            // "" when none is saved.
            WalletListBuyApi api = new WalletListBuyApi(SpUtil.getStringValue("ACCESS_TOKEN", ""),
                    index, count);
            HttpOnNextListener onNextListener = new HttpOnNextListener<WalletListBuyResult>() {
                @Override
                public void onNext(WalletListBuyResult response, String mothead) {
                    // A null body, a non-zero code or a null list ends the loading state, drops the
                    // response and leaves the shown rows unchanged.
                    if (response == null || response.getCode() != 0 || response.getList() == null) {
                        binding.pullView.onFinishLoading();
                        return;
                    }
                    // The placeholder appears only when a refresh or first load returns nothing;
                    // an empty load-more page hides it and keeps the rows already shown.
                    if (response.getList().isEmpty() && !isLoadMore) {
                        binding.llNullPage.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNullPage.setVisibility(View.GONE);
                    }
                    // For example, 13 rows disable pull-up, while exactly 20 keep it on even if
                    // the server has no more rows, so the next load-more may come back empty.
                    if(response.getList().size() < 20){ // 不能上拉加载更多
                        binding.pullView.setPullUpEnable(false);
                    }else {
                        binding.pullView.setPullUpEnable(true);
                    }

                    // The offset advances before the rows are dispatched, so the next load-more
                    // starts after them, e.g. index 20 plus 20 rows gives 40.
                    index += response.getList().size();
                    if(isLoadMore){
                        // The buy list goes in the first slot and null in the second; the setters
                        // read only the slot that matches type.
                        setMoreList(response.getList(), null);
                    } else {
                        setWalletList(response.getList(), null);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    e.printStackTrace();
                    binding.pullView.onFinishLoading();
                }
            };
            // The host activity is cast to RxAppCompatActivity, which throws ClassCastException if
            // the fragment is attached to any other kind of activity.
            HttpManager manager = new HttpManager(onNextListener, (RxAppCompatActivity) getActivity());
            manager.doHttpDeal(api);
        }else {
            // Mirrors the purchase branch, but parses WalletListResult and fills the second slot
            // of the setters.
            WalletListApi api = new WalletListApi(SpUtil.getStringValue("ACCESS_TOKEN", ""),
                    index, count);
            HttpOnNextListener onNextListener = new HttpOnNextListener<WalletListResult>() {
                @Override
                public void onNext(WalletListResult response, String mothead) {
                    if (response == null || response.getCode() != 0 || response.getList() == null) {
                        binding.pullView.onFinishLoading();
                        return;
                    }
                    if (response.getList().isEmpty() && !isLoadMore) {
                        binding.llNullPage.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNullPage.setVisibility(View.GONE);
                    }
                    if(response.getList().size() < 20){ // 不能上拉加载更多
                        binding.pullView.setPullUpEnable(false);
                    }else {
                        binding.pullView.setPullUpEnable(true);
                    }

                    index += response.getList().size();
                    if(isLoadMore){
                        // Null goes in the first slot because in this mode only the second list is
                        // read.
                        setMoreList(null, response.getList());
                    } else {
                        setWalletList(null, response.getList());
                    }
                }

                @Override
                public void onError(ApiException e) {
                    e.printStackTrace();
                    binding.pullView.onFinishLoading();
                }
            };
            HttpManager manager = new HttpManager(onNextListener, (RxAppCompatActivity) getActivity());
            manager.doHttpDeal(api);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Needs the arguments Bundle set by newInstance; getInt returns 0, the purchase mode, when
        // the key is missing.
        type = getArguments().getInt("type");
        binding = FragmentWalletListBinding.bind(view);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(type == 0){
            // Binds the adapter to mBuyDatas itself, so the later in-place changes followed by
            // notifyDataSetChanged redraw the rows.
            mAdapter = new CommonAdapter<WalletListBuyResult.listResult>(getActivity(), R.layout.item_wallet_list,mBuyDatas) {
                @Override
                protected void convert(ViewHolder holder, WalletListBuyResult.listResult o, int position) {
                    // Starts empty, so any code without a case below, such as 4 or 10, leaves the
                    // left label blank.
                    String desc = "";
                    // Maps the row's numeric type code to a string resource for the left label.
                    switch (o.getType()){
                        case 0:
                            desc = getString(R.string.wechat);
                            break;
                        case 1:
                            desc = getString(R.string.alipay);
                            break;
                        case 2:
                            desc = getString(R.string.apple);
                            break;
                        case 3:
                            desc = getString(R.string.google);
                            break;
                        case 6:
                            desc = getString(R.string.game_award);
                            break;
                        case 7:
                            desc = getString(R.string.livegift);
                            break;
                        case 8:
                            desc = getString(R.string.day_mission_award);
                            break;
                        case 9:
                            desc = getString(R.string.backplat);
                            break;

                        case 11:
                            desc = getString(R.string.bluenew);
                            break;

                        case 13:
                            desc = getString(R.string.payNow);
                            break;

                        case 15:
                            desc = getString(R.string.YiPay);
                            break;

                        case 17:
                            desc = getString(R.string.redsun);
                            break;
                        case 18:
                            desc = getString(R.string.payssion_pay);
                            break;
                        case 19:
                            desc = getString(R.string.live_redbag);
                            break;

                        case 25:
                            desc = getString(R.string.live_tiger_machine);
                            break;
                        case 26:
                            desc = getString(R.string.stripe_pay);
                            break;
                    }
                    holder.setText(R.id.tv_left, desc);
                    // Shows the currency and the amount joined by one space, e.g. a currency field
                    // followed by " 6".
                    holder.setText(R.id.tv_right, o.getCurrency() + " " + o.getAmount());
                    holder.setText(R.id.tv_time, Util.long2String(o.getAdd_time()));
                    // Shows buy_num with a "PP" suffix, e.g. 100 becomes "100PP".
                    holder.setText(R.id.tv_pp, o.getBuy_num() + "PP");
                }
            };
        }else {
            // The second mode shows the nickname, the gift name, the formatted time and
            // send_diamond with "PP".
            mAdapter = new CommonAdapter<WalletListResult.listResult>(getActivity(), R.layout.item_wallet_list,mUseDatas) {
                @Override
                protected void convert(ViewHolder holder, WalletListResult.listResult walletListResult, int position) {
                    holder.setText(R.id.tv_left, walletListResult.getNickname());
                    holder.setText(R.id.tv_right, walletListResult.getGift_name());
                    holder.setText(R.id.tv_time, Util.long2String(walletListResult.getAdd_time()));
                    holder.setText(R.id.tv_pp, walletListResult.getSend_diamond() + "PP");
                }
            };
        }

        binding.recycleView.setAdapter(mAdapter);
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 // Restarting at offset 0 with isLoadMore false makes the result replace the list
                 // rather than extend it.
                 index =0;
                 isLoadMore = false;
                 loadData();
            }

            @Override
            public void onLoadMore() {
                // index is left as it is, so the request continues right after the rows already
                // loaded.
                isLoadMore = true;
                loadData();
            }
        });

    }

    /**
     * Appends the incoming page to the list for the current mode. The other argument is null and
     * is never read. It then ends the pull-up indicator.
     */
    private void setMoreList(List<WalletListBuyResult.listResult> buylist,  List<WalletListResult.listResult> uselist){
        if(type == 0){
            mBuyDatas.addAll(buylist);
            mAdapter.notifyDataSetChanged();
        }else {
            mUseDatas.addAll(uselist);
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }

    /**
     * Replaces the list for the current mode with a fresh page; clear then addAll keeps the
     * adapter's list instance. It ends the indicator as well.
     */
    private void setWalletList(List<WalletListBuyResult.listResult> buylist,  List<WalletListResult.listResult> uselist) {
        if(type == 0){
            // An empty first page hides the whole pull view, leaving the placeholder shown by the
            // caller.
            if(buylist.isEmpty()){
                binding.pullView.setVisibility(View.GONE);
            }
            mBuyDatas.clear();
            mBuyDatas.addAll(buylist);
            mAdapter.notifyDataSetChanged();
        }else {
            if(uselist.isEmpty()){
                binding.pullView.setVisibility(View.GONE);
            }
            mUseDatas.clear();
            mUseDatas.addAll(uselist);
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }
    
}
