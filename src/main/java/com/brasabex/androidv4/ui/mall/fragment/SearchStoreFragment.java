/*
 * Searches stores by a text query and lists the results page by page; each row shows an avatar, a
 * name, a sign line and the live state. setQuery and pull refresh empty the shared data list and
 * request from offset 0, while load more asks for the next 20 rows after those already held, and
 * every reply for the current query is appended to data. The type field changes both the row
 * content and the tap behaviour: type 0 opens the owner's profile page, and type 1 posts a
 * ChooseEarningsAnchorEvent. Each row also has a follow toggle that calls FollowApi and takes the
 * row's follow state from the reply.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.coorchice.library.SuperTextView;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.StoreSearchResultApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.StoreSearchResult;
import com.brasabex.androidv4.bean.StoreSearchResult.StoreBean;
import com.brasabex.androidv4.bean.event.ChooseEarningsAnchorEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentSearchStoreBinding;
import com.brasabex.androidv4.ui.main.activity.LiveSeekActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.view.GlideCircleTransform;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class SearchStoreFragment extends MyAbsBaseFragment {
    private FragmentSearchStoreBinding binding;
    /**
     * Search text sent with every page request; only setQuery changes it.
     */
    private String query = "";
    /**
     * Holds every loaded page in order, and its size is the offset of the next load-more request.
     */
    private final List<StoreBean> data = new ArrayList<>();
    private int type; //0 直播, 1 赚米
    /**
     * Sent with ChooseEarningsAnchorEvent when a type 1 row is tapped; Integer.MIN_VALUE turns
     * those events off.
     */
    private int chooseEarningsAnchor;
    private CommonAdapter<StoreBean> commonAdapter;

    public SearchStoreFragment() {
    }

    public SearchStoreFragment(int type, int chooseEarningsAnchor) {
        this.type = type;
        this.chooseEarningsAnchor = chooseEarningsAnchor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
            chooseEarningsAnchor = savedInstanceState.getInt("chooseEarningsAnchor", chooseEarningsAnchor);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putInt("chooseEarningsAnchor", chooseEarningsAnchor);
    }

    /**
     * Does nothing if the query is unchanged; otherwise it empties the list, redraws it and
     * fetches the first page. It uses commonAdapter, so it must run after initViews.
     */
    public void setQuery(String query) {
        if (!TextUtils.equals(this.query, query)) {
            this.query = query;
            data.clear();
            commonAdapter.notifyDataSetChanged();
            searchData(true);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentSearchStoreBinding.bind(view);
        binding.nullView.tvNullData.setText(getString(R.string.comm_no_data));
        commonAdapter = new CommonAdapter<StoreBean>(getActivity(), R.layout.item_live_seek_list, data) {
            @Override
            protected void convert(ViewHolder holder, StoreBean storeBean, int position) {
                // Null rows are left unbound.
                if (storeBean == null) {
                    return;
                }
                holder.setVisible(R.id.stv_follow, false);
                holder.setVisible(R.id.iv_sex, false);
                holder.setVisible(R.id.tv_seek_level, false);
                // Type 0 shows the line when a live title exists, and type 1 when a signature
                // exists. The text is the live title only for a type 0 store that is live;
                // otherwise it is the signature, so a type 0 store that has a title but is not
                // live shows its signature.
                holder.setVisible(R.id.tv_sign, (type==0 && !TextUtils.isEmpty(storeBean.getLiveTitle())) || (type==1 && !TextUtils.isEmpty(storeBean.getSignature())));
                holder.setText(R.id.tv_sign, type == 0 && storeBean.isLiveState() ? storeBean.getLiveTitle() : storeBean.getSignature());

                GlideApp.with(App.getAppContext())
                        .load(storeBean.getStore_avatar())
                        .transform(new GlideCircleTransform(getActivity()))
                        .placeholder(R.drawable.circle_icon_gray)
                        .error(R.drawable.circle_icon_gray)
                        .into((ImageView) holder.getView(R.id.iv_img));
                // Type 1 rows show the anchor's nickname, and other rows show the store name.
                holder.setText(R.id.tv_name, type == 1 ? storeBean.getAnchorNickname() : storeBean.getStore_name());
                // The avatar border marks stores that are live.
                holder.setVisible(R.id.iv_img_border, storeBean.isLiveState());
                SuperTextView stv_follow = holder.getView(R.id.stv_follow);
                // Only type 0 rows paint the follow button state.
                if (type == 0) {
                    LiveSeekActivity.setStvFollowState(getActivity(), stv_follow, storeBean.getFollow_state() != 0);
                }

                stv_follow.setOnClickListener(v -> {
                    if (FastClickUtil.isFastClick(1)) return;
                    FollowApi api = new FollowApi();
                    api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                    // Requests the opposite of the current state: 1 when the state is 0, and 0
                    // otherwise.
                    api.setFollow_type(storeBean.getFollow_state() != 0 ? 0 : 1);
                    api.setTo_account(storeBean.getAccount());
                    HttpOnNextListener<FollowStateResult> httpOnNextListener = new HttpOnNextListener<FollowStateResult>() {
                        @Override
                        public void onNext(FollowStateResult followStateResult, String method) {
                            // On a code 0 reply, the server's follow state replaces the local one,
                            // the button is repainted and the row is rebound at its position.
                            if (followStateResult != null && followStateResult.getCode() == 0) {
                                storeBean.setFollow_state(followStateResult.getFollow_state());
                                LiveSeekActivity.setStvFollowState(getActivity(), stv_follow, storeBean.getFollow_state() != 0);
                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On failure the row keeps its old follow state, and the only result
                            // is a log entry and a toast.
                            XLog.d("关注失败  " + e);
                            ToastUtil.show("关注失败");
                        }
                    };
                    HttpManager manager = new HttpManager(httpOnNextListener, (RxAppCompatActivity) getActivity());
                    manager.doHttpDeal(api);
                });
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type 1 hands the tapped store to other listeners through EventBus; other types
                // open the profile page keyed by the store account.
                if (type == 1) {
                    if (chooseEarningsAnchor != Integer.MIN_VALUE) {
                        EventBus.getDefault().post(new ChooseEarningsAnchorEvent(data.get(position), chooseEarningsAnchor));
                    }
                } else {
                    WkRouterUtils.go( "OTHERINFOR",new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", data.get(position).getAccount()).build());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(commonAdapter);

        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared before the request because onNext only appends.
                data.clear();
                commonAdapter.notifyDataSetChanged();
                searchData(true);
            }

            @Override
            public void onLoadMore() {
                searchData(false);
            }
        });
    }

    private void searchData(boolean isRefresh) {
        final String requestQuery = query;
        HttpOnNextListener<StoreSearchResult> httpOnNextListener = new HttpOnNextListener<StoreSearchResult>() {
            @Override
            public void onNext(StoreSearchResult storeSearchResult, String method) {
                // The loading indicator stops on every reply, whatever its code.
                binding.pullView.onFinishLoading();
                if (storeSearchResult != null && storeSearchResult.getCode() == 0 && TextUtils.equals(requestQuery, query)) {
                    // A missing or empty list adds nothing, so the rows already loaded stay as
                    // they are when paging runs out.
                    if (storeSearchResult.getList() != null && storeSearchResult.getList().size() > 0) {
                        data.addAll(storeSearchResult.getList());
                        commonAdapter.notifyDataSetChanged();
                    }
                    // The empty tip depends on the whole list, not just this page, and is only
                    // updated on a code 0 reply.
                    binding.nullView.llNullTip.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                // An error keeps the current rows and only stops the loading indicator.
                binding.pullView.onFinishLoading();
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(httpOnNextListener, (RxAppCompatActivity) getActivity());
        // The offset is 0 for a refresh and otherwise the number of rows held. For example, with
        // 40 rows loaded, load more asks for 20 rows starting at 40.
        StoreSearchResultApi contactFriendsApi = new StoreSearchResultApi(query, isRefresh ? 0 : data.size(), 20);
        manager.doHttpDeal(contactFriendsApi);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_store;
    }

    @Override
    protected void loadData() {
        // Fetches the first page, but unlike setQuery and pull refresh it does not clear data
        // first, so its rows are added to any already held.
        searchData(true);
    }
}
