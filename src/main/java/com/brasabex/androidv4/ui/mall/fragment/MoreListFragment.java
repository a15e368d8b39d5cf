/*
 * Shows goods in a two-column staggered grid for one listing mode, and gets them from a
 * GoodsListPresenter through the GoodsListContract.View callbacks. The type field picks the
 * request: 0 asks for new goods, 1 for hot goods, and any value above 1 for goods of category
 * gc_id. loadData makes the first request with a true flag, and the load-more listener makes
 * follow-up requests without it. The presenter answers through setRefreshData, setLoadMoreData or
 * showError, which all share goodsCommonList and stop the load-more indicator.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentMorelistBinding;
import com.brasabex.androidv4.ui.goods.presenter.GoodsListContract;
import com.brasabex.androidv4.ui.goods.presenter.GoodsListPresenter;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.util.NumberUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.GlideApp;

public class MoreListFragment extends MyAbsBasePFragment<GoodsListPresenter> implements GoodsListContract.View {
    private FragmentMorelistBinding binding;
    //0 默认     1 热销    >1 分类
    private int type;
    /**
     * Category id sent only when type is above 1; it stays 0 when the single-argument factory is
     * used.
     */
    private int gc_id;
    /**
     * Backing list shared by the inner adapter and the click listener; a refresh replaces its
     * contents and a load more appends to them.
     */
    private final List<Goods> goodsCommonList = new ArrayList<>();
    /**
     * Wraps the grid adapter so a footer can be added, so data-change notifications go through
     * this wrapper.
     */
    private HeaderAndFooterWrapper<Goods> goodsAdapter;

    public static MoreListFragment getInstance(int type) {
        return getInstance(type, 0);
    }

    /**
     * Writes type and gc_id directly into the fields of the new instance.
     */
    public static MoreListFragment getInstance(int type, int gc_id) {
        MoreListFragment f = new MoreListFragment();
        f.type = type;
        f.gc_id = gc_id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("gc_id", gc_id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", type);
            gc_id = args.getInt("gc_id", gc_id);
        }
    }

    /**
     * Only changes the mode; nothing reloads until loadData or refreshData runs.
     */
    public void setType(int type) {
        this.type = type;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("type", type);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentMorelistBinding.bind(view);
        // Pull-to-refresh is off, so new rows come only from loadData or load more.
        binding.mSwipeRefreshLayout.setEnableRefresh(false);
        binding.mSwipeRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            LogUtils.d("onLoadMore type : " + type);
            if (type == 1) {
                mPresenter.getHotGoodsList((RxAppCompatActivity) getActivity());
            } else if (type > 1) {
                mPresenter.getGcGoodsList((RxAppCompatActivity) getActivity(), gc_id);
            } else {
                // New-goods mode (type 0) has no load-more request, so the indicator is just
                // stopped.
                binding.mSwipeRefreshLayout.finishLoadMore();
            }
        });

        CommonAdapter<Goods> commonAdapter = new CommonAdapter<Goods>(getContext(), R.layout.item_goods1, goodsCommonList) {
            @Override
            protected void convert(ViewHolder holder, Goods o, int position) {
                GlideApp.with(App.getAppContext())
                        .load(o.getGoods_image())
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_goods_name, o.getGoods_name());

                //限额
                holder.setVisible(R.id.stv_quota, o.isAstrict == 1);
                holder.setText(R.id.stv_quota, getString(R.string.quota) + " : " + o.buy_num_astrict);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(o.getCurrency())
                        .append(" ")
                        .append(NumberUtils.formatPrice(o.getGoods_price()));
                // Shows a range only when the maximum is above the base price. For example, price
                // 10 and max 15 give the currency, a space, formatted 10, a tilde and formatted
                // 15; equal values show one price.
                if (o.getGoodsPriceMax() > o.getGoods_price()) {
                    stringBuilder.append("~").append(NumberUtils.formatPrice(o.getGoodsPriceMax()));
                }
                holder.setText(R.id.tv_price, stringBuilder.toString());

            }
        };

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only goods with a positive common id open the detail page, and FastClickUtil
                // drops repeated taps.
                if (goodsCommonList.get(position).getGoods_commonId() > 0 && !FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), LiveGoodsInfoActivity.class);
                    intent.putExtra("GOODS_ID", goodsCommonList.get(position).getGoods_commonId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsAdapter = new HeaderAndFooterWrapper<>(commonAdapter);
        //商品列表底部白边
        View footView = new View(getContext());
        // Blank footer 50 dp tall that sits below the last row of the grid.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 50)));
        goodsAdapter.addFootView(footView);
        binding.recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_morelist;
    }

    @Override
    protected void loadData() {
        // Returns without a request while no presenter is attached, so early calls do nothing.
        if (mPresenter == null) {
            return;
        }
        if (type == 0) {
            //请求新品
            mPresenter.getNewGoodsList((RxAppCompatActivity) getActivity(), true);
        } else if (type == 1) {
            //请求热卖
            mPresenter.getHotGoodsList((RxAppCompatActivity) getActivity(), true);
        } else if (type > 1) {
            //请求分类
            mPresenter.getGcGoodsList((RxAppCompatActivity) getActivity(), gc_id, true);
        }
    }

    /**
     * Stops the load-more indicator, appends a non-null list and then redraws through the wrapper;
     * a null list only redraws the current rows.
     */
    private void setData(List<Goods> list) {
        binding.mSwipeRefreshLayout.finishLoadMore();
        if (list != null) {
            goodsCommonList.addAll(list);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshData(List<Goods> goodsList) {
        // Clearing first makes a refresh replace the list instead of adding to it.
        goodsCommonList.clear();
        setData(goodsList);
    }

    @Override
    public void setLoadMoreData(List<Goods> goodsList) {
        setData(goodsList);
    }

    @Override
    public void showError() {
        // Guards against an error that arrives before initViews has bound the layout.
        if (binding != null) {
            binding.mSwipeRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Repeats the first request for the current type and gc_id.
     */
    public void refreshData() {
        loadData();
    }
}
