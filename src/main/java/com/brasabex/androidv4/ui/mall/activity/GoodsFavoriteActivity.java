/*
 * Shows the user's favourited goods in a two-column grid, with pull-to-refresh and paged loading
 * of COUNT items at a time. getGoodsFavoriteList feeds the shared data list, clearing it on
 * refresh and appending on load-more. The title's confirm text asks the server to remove sold-out
 * favourites and then reloads from the start. Tapping the star on a card unfavourites that item
 * and drops it from the list locally, while tapping the card opens LiveGoodsInfoActivity with its
 * goods id.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.utils.LogUtils;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.DelGoodsFavoriteApi;
import com.brasabex.androidv4.api.GoodsFavoriteApi;
import com.brasabex.androidv4.api.UpdateShopFavoriteApi;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GoodsListResult;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityGoodsFavoriteBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.GlideApp;

public class GoodsFavoriteActivity extends MyAbsBasePActivity {

    /**
     * Page size: each request asks for this many items, starting from the offset computed in
     * getGoodsFavoriteList.
     */
    private static final int COUNT = 20;
    private ActivityGoodsFavoriteBinding binding;
    private CommonAdapter<Goods> goodsAdapter;
    /**
     * Created in initViewsAndEvents and handed to the adapter, so every change to it must be
     * followed by a notify call.
     */
    private List<Goods> data;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_favorite);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setTitleText(R.string.goods_collection);
        titleAdapter.setTitleTextSize(14);
        titleAdapter.setLeftIconClickListener(v -> finish());
        titleAdapter.setConfirmText(R.string.remove_sold_out);
        titleAdapter.setConfirmTextClickListener(v -> delGoodsFavorite());

        data = new ArrayList<>();
        binding.rvGoodsFavorite.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new CommonAdapter<Goods>(this, R.layout.item_goods, data) {
            @Override
            protected void convert(ViewHolder holder, Goods goods, int position) {
                GlideApp.with(App.getAppContext()).load(goods.getGoods_image())
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_goods_name, goods.getGoods_name());
                TextView textView = holder.getView(R.id.tv_market_price);
                // The strike-through flag is ORed in on every bind. Recycled views keep it, which
                // matches this view, since it always shows a struck market price.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The currency is joined directly to the price; for example, a currency of $ and a
                // market price of 10 shows $10.
                textView.setText(goods.getCurrency() + goods.getGoods_marketprice());
                holder.setText(R.id.tv_price, goods.getCurrency() + goods.getGoods_price());
                holder.setVisible(R.id.stv_sold_out, goods.isSold_out());
                // The icon reflects is_favorite, but tapping it always sends an unfavourite
                // request, whatever that flag is.
                holder.setImageResource(R.id.iv_collect, goods.is_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
                holder.setOnClickListener(R.id.iv_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unlikeGoods(goods);
                    }
                });
            }
        };
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(GoodsFavoriteActivity.this, LiveGoodsInfoActivity.class);
                // position indexes data directly. This holds because the adapter was built on this
                // same list and adds no header rows.
                intent.putExtra("GOODS_ID", data.get(position).getGoods_commonId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        binding.rvGoodsFavorite.setAdapter(goodsAdapter);
        // Both callbacks go through the same loader; only the flag decides whether the list is
        // replaced or extended.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodsFavoriteList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getGoodsFavoriteList(false);
            }
        });
        // The first load starts from offset 0 and fills the empty list.
        getGoodsFavoriteList(true);
    }

    private void getGoodsFavoriteList(boolean isRefresh) {
        HttpManager manager = new HttpManager(new HttpOnNextListener<GoodsListResult>() {
            @Override
            public void onNext(GoodsListResult result, String e) {
                LogUtils.e("GoodsListResult : " + JSONObject.toJSONString(result));
                // The refresh or load-more indicator is stopped before the result is checked, so
                // it also stops when the response is null or reports a non-zero code.
                if (isRefresh) {
                    binding.smartRefreshLayout.finishRefresh();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                }

                if (result != null && result.getCode() == 0) {
                    if (isRefresh) {
                        data.clear();
                    }
                    // Appending assumes the server returns the page that starts at the requested
                    // offset. For example, with 20 items shown, load-more asks from offset 20 for
                    // up to 20 more.
                    data.addAll(result.getList());
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isRefresh) {
                    binding.smartRefreshLayout.finishRefresh();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                }
                LogUtils.e("e : " + e.getMessage());
                e.printStackTrace();
            }
        }, this);
        // Refresh starts from offset 0; load-more continues after the items already shown
        manager.doHttpDeal(new GoodsFavoriteApi(isRefresh || data == null ? 0 : data.size(), COUNT));
    }

    private void delGoodsFavorite() {
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String e) {
                if (result != null && result.getCode() == 0) {
                    // Reloads from offset 0 so removed items disappear and paging restarts against
                    // the server's updated list.
                    getGoodsFavoriteList(true);
                    Toast toast = Toast.makeText(GoodsFavoriteActivity.this, getString(R.string.remove_sold_out_hint), R.drawable.icon_yellow_exclamation);
                    toast.show();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e("e : " + e.getMessage());
                e.printStackTrace();
            }
        }, this);
        // Only the bare request is sent; no store, goods id or token is set on it here.
        manager.doHttpDeal(new DelGoodsFavoriteApi());
    }

    private void unlikeGoods(Goods goods) {
        UpdateShopFavoriteApi api = new UpdateShopFavoriteApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // The item is identified by its goods common id, the same id used when opening its detail
        // screen.
        api.setGoods_commonId(goods.getGoods_commonId());
        api.setType(1);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity o, String e) {
                if (o.getCode() == 0) {
                    // remove(Object) drops the bound item by equality and avoids a refetch. This
                    // also shrinks the offset of the next load-more by one, e.g. from 20 to 19.
                    data.remove(goods);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, this);
        manager.doHttpDeal(api);
    }
}
