/*
 * Shows goods that match a search query in a two-column grid, loading 20 at a time, with a
 * favourite star on each item. The host sets store_id and calls setQuery; a changed query clears
 * the list and requests from offset zero. Load-more requests use the current list size as the
 * offset, so goodsList is both the displayed data and the paging cursor. searchData replaces or
 * appends results and toggles the empty view, likeGoods flips one item's favourite flag once the
 * server accepts it, and tapping an item opens LiveGoodsInfoActivity.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GoodsSearchApi;
import com.brasabex.androidv4.api.UpdateShopFavoriteApi;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GoodsListResult;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentGoodsSearchBinding;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsSearchActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class GoodsSearchFragment extends MyAbsBaseFragment {
    private FragmentGoodsSearchBinding binding;
    private CommonAdapter<Goods> commonAdapter;
    /**
     * Page size sent with every search request.
     */
    private static final int COUNT = 20;
    /**
     * Starts empty, so the first load from loadData searches with an empty query and setQuery("")
     * does nothing.
     */
    private String query = "";
    private final List<Goods> goodsList = new ArrayList<>();
    /**
     * Stays 0 until setStore_id is called; a negative value turns load-more into a no-op.
     */
    private int store_id;

    public void setQuery(String query) {
        // Repeating the current query sends no request; this must only be called after initViews
        // has created commonAdapter.
        if (!TextUtils.equals(this.query, query)) {
            this.query = query;
            // The old results are cleared at once, so they vanish while the new request is in
            // flight.
            goodsList.clear();
            commonAdapter.notifyDataSetChanged();
            searchData(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_search;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        binding = FragmentGoodsSearchBinding.bind(contentView);
        // Pull-to-refresh is off; a fresh load only comes from setQuery or onRefreshData, and the
        // gesture only loads more.
        binding.mSwipeRefreshLayout.setEnableRefresh(false);
        binding.mSwipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With a negative store_id the load-more footer is closed without any request.
            if (store_id >= 0) {
                searchData(false);
            } else {
                binding.mSwipeRefreshLayout.finishLoadMore();
            }
        });
        // The empty text depends on whether the host is LiveGoodsSearchActivity; the empty view
        // shows until results arrive.
        binding.nullView.tvNullData.setText(getString(getActivity() instanceof LiveGoodsSearchActivity ? R.string.home_no_goods : R.string.comm_no_data));
        binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        (commonAdapter = new CommonAdapter<Goods>(getContext(), R.layout.item_goods, goodsList) {
            @Override
            protected void convert(ViewHolder holder, Goods goods, int position) {
                GlideApp.with(App.getAppContext())
                        .load(goods.getGoods_image())
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_goods_name, goods.getGoods_name());

                TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
                // OR keeps the view's other paint flags and adds the strikethrough, so applying it
                // again on a recycled view changes nothing.
                tvMarketPrice.setPaintFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMarketPrice.setText(goods.getCurrency() + goods.getGoods_marketprice());

                holder.setText(R.id.tv_price, goods.getCurrency() + goods.getGoods_price());
                holder.setImageResource(R.id.iv_collect, goods.is_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
                // The listener captures the goods bound to this row, so the star always acts on
                // that item.
                holder.setOnClickListener(R.id.iv_collect, v -> likeGoods(goods));
                // The quota badge shows only when isAstrict equals 1.
                holder.setVisible(R.id.stv_quota1, goods.isAstrict == 1);
            }
        }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), LiveGoodsInfoActivity.class);
                // The detail screen receives the goods common id under the key GOODS_ID.
                intent.putExtra("GOODS_ID", goodsList.get(position).getGoods_commonId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected void loadData() {
        searchData(true);
    }

    private void searchData(boolean isRefresh) {
        GoodsSearchApi api = new GoodsSearchApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setStore_id(store_id);
        api.setQuery(query);
        final String requestQuery = query;
        // A refresh starts at 0; loading more starts at the current count, so with 40 items loaded
        // it asks for items 40 to 59.
        api.setIndex(isRefresh ? 0 : goodsList.size());
        api.setCount(COUNT);
        // isOwn is sent as 0 only when the host is not LiveGoodsSearchActivity; otherwise it is
        // left unset.
        if (!(getActivity() instanceof LiveGoodsSearchActivity)) {
            api.setIsOwn(0);
        }
        HttpManager manager = new HttpManager(new HttpOnNextListener<GoodsListResult>() {
            @Override
            public void onNext(GoodsListResult result, String msg) {
                if (binding != null) {
                    binding.mSwipeRefreshLayout.finishLoadMore();
                }
                if (result != null && result.getCode() == 0 && TextUtils.equals(requestQuery, query)) {
                    // The list is cleared only after a successful refresh, so a failed refresh
                    // keeps what is shown.
                    if (isRefresh) {
                        goodsList.clear();
                    }
                    if (!result.getList().isEmpty()) {
                        goodsList.addAll(result.getList());
                    }
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                }
                if (binding != null) {
                    // After every response, successful or not, the empty view follows whether
                    // goodsList is empty.
                    binding.nullView.llNullTip.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (binding != null) {
                    binding.mSwipeRefreshLayout.finishLoadMore();
                }
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
                if (binding != null) {
                    binding.nullView.llNullTip.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        }, ((RxAppCompatActivity) getActivity()));
        manager.doHttpDeal(api);
    }

    private void likeGoods(Goods goods) {
        UpdateShopFavoriteApi api = new UpdateShopFavoriteApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setGoods_commonId(goods.getGoods_commonId());
        // Type 1 is sent for an item currently marked favourite and 0 otherwise.
        api.setType(goods.is_favorite() ? 1 : 0);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String msg) {
                if (result.getCode() != 0) {
                    return;
                }
                // The local flag flips only after a zero result code; the list is not reloaded.
                goods.setIs_favorite(!goods.is_favorite());
                if (commonAdapter != null) {
                    // Only the row holding this goods object is redrawn, found by its position in
                    // goodsList.
                    commonAdapter.notifyItemChanged(goodsList.indexOf(goods));
                }
                // The toast reflects the state after the flip.
                ToastUtil.show(getString(goods.is_favorite() ? R.string.goods_liked : R.string.goods_like_cancel));
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, ((RxAppCompatActivity) getActivity()));
        manager.doHttpDeal(api);
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /**
     * Reloads from offset 0 with the current query and store id, replacing the list once the
     * request succeeds.
     */
    public void onRefreshData() {
        searchData(true);
    }

}
