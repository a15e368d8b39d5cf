/*
 * Shows the order-placed screen after checkout. startAction serializes a CommitOrderResult to JSON
 * in the intent, and initViewsAndEvents parses it back, closing with an error toast if that fails.
 * When the result carries payment data, an H5 payment page is opened on top. The screen shows the
 * pay number, labels the back button by the IS_LIVE_ORDER extra, and fills a two-column grid with
 * similar goods whose star toggles a favorite on the server. The two buttons either return to the
 * live room or shopping cart, or open the order details, and both close this screen.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetLikenessGoodsApi;
import com.brasabex.androidv4.api.UpdateShopFavoriteApi;
import com.brasabex.androidv4.bean.CommitOrderResult;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GoodsListResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityOrderEstablishBinding;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

/**
 * 下单成功页
 */
public class OrderEstablishActivity extends MyAbsSwipeBackActivity {
    public static final String IS_LIVE_ORDER = "IS_LIVE_ORDER";
    public static final String COMMIT_ORDER_RESULT = "COMMIT_ORDER_RESULT";
    private ActivityOrderEstablishBinding binding;

    /**
     * Read from the caller's IS_LIVE_ORDER extra; absent means false.
     */
    private boolean isLiveOrder;
    private CommitOrderResult result;
    /**
     * Backs the grid adapter; likeGoods locates an item in it to refresh one row.
     */
    private List<Goods> likeGoodsList;
    private CommonAdapter<Goods> goodsAdapter;

    /**
     * Returns silently on a null context or data. A supplied extraIntent is reused so its extras,
     * such as IS_LIVE_ORDER, travel along; setClass redirects it to this screen and the caller's
     * object is modified.
     */
    public static void startAction(Context context, CommitOrderResult data, Intent extraIntent) {
        if (context == null || data == null) return;
        Intent intent;
        if (null == extraIntent) {
            intent = new Intent(context, OrderEstablishActivity.class);
        } else {
            intent = extraIntent;
            intent.setClass(context, OrderEstablishActivity.class);
        }
        // The result travels as a JSON string rather than a Parcelable and is parsed back in
        // initViewsAndEvents.
        intent.putExtra(COMMIT_ORDER_RESULT, JSONObject.toJSONString(data));
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // A missing or unparsable extra leaves result null, which the next check turns into a
        // toast and finish.
        result = JSONObject.parseObject(getIntent().getStringExtra(COMMIT_ORDER_RESULT), CommitOrderResult.class);
        if (null == result) {
            ToastUtil.show(R.string.data_error);
            finish();
            return;
        }
        // Both post_data and post_api are required. The result is serialized with Gson and re-read
        // by fastjson into a JSONObject passed as page parameters. This and the pay URL launch are
        // independent, so both pages may open.
        if (null != result.getPost_data() && !TextUtils.isEmpty(result.getPost_api())) {
            H5EntranceActivity.startAction(this, C.H5_URL + "/ecPay.html", JSONObject.parseObject(new Gson().toJson(result)));
        }
        if (!TextUtils.isEmpty(result.getPayUrl())) {
            H5EntranceActivity.startAction(this, result.getPayUrl());
        }
        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        commonTitleAdapter.setTitleText(R.string.order_establish_notice);
        commonTitleAdapter.setTitleTextSize(14);
        commonTitleAdapter.setLeftIconClickListener(v -> finish());
        commonTitleAdapter.setConfirmLayoutVisibility(false);

        binding.tvOrderNumber.setText(getString(R.string.pay_number) + " : " + result.getPay_sn());

        isLiveOrder = getIntent().getBooleanExtra(IS_LIVE_ORDER, false);
        // Live orders offer a return to the live room; others offer the shopping cart, matching
        // stvGoBack.
        binding.stvGoBack.setText(isLiveOrder ? R.string.back_to_live : R.string.go_shopping_cart);
        getLikeGoods();
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_establish);
        binding.stvGoBack.setOnClickListener(v -> stvGoBack());
        binding.stvOrderInfo.setOnClickListener(v -> stv_order_info());
    }


    private void getLikeGoods() {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GoodsListResult>() {
            @Override
            public void onNext(GoodsListResult entity, String att) {
                LogUtils.e(JSONObject.toJSONString(entity));
                // Only a successful reply (code 0) with a non-empty list builds the grid; any
                // other reply or an error leaves it empty.
                if (entity != null && entity.getCode() == 0 && entity.getList() != null && !entity.getList().isEmpty()) {
                    likeGoodsList = entity.getList();
                    // The layout manager and adapter are created inside the callback, so nothing
                    // is attached until data arrives.
                    binding.rvLikeGoods.setLayoutManager(new GridLayoutManager(OrderEstablishActivity.this, 2));
                    goodsAdapter = new CommonAdapter<Goods>(OrderEstablishActivity.this, R.layout.item_goods, likeGoodsList) {
                        @Override
                        protected void convert(ViewHolder holder, Goods bean, int position) {
                            GlideApp.with(App.getAppContext())
                                    .load(bean.getGoods_image()).centerCrop()
                                    .placeholder(R.drawable.gray_placeholder)
                                    .into((ImageView) holder.getView(R.id.iv_image));
                            holder.setText(R.id.tv_goods_name, bean.getGoods_name());
                            TextView tvMarketPrice = holder.getView(R.id.tv_market_price);
                            // OR-ing keeps the view's existing paint flags and adds strikethrough,
                            // which is harmless to repeat on a recycled holder.
                            tvMarketPrice.setPaintFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                            tvMarketPrice.setText(bean.getCurrency() + bean.getGoods_marketprice()); //市场价
                            holder.setText(R.id.tv_price, bean.getCurrency() + bean.getGoods_price());
                            holder.setImageResource(R.id.iv_collect, bean.is_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
                            holder.setOnClickListener(R.id.iv_collect, v -> {
                                // Taps arriving too close together are dropped so one press sends
                                // a single favorite request.
                                if (FastClickUtil.isFastClick()) {
                                    return;
                                }
                                likeGoods(bean);
                            });
                        }
                    };
                    goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(OrderEstablishActivity.this, LiveGoodsInfoActivity.class);
                            // Indexes the same list the adapter binds, so position maps straight
                            // to the tapped goods.
                            intent.putExtra("GOODS_ID", likeGoodsList.get(position).getGoods_commonId());
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    binding.rvLikeGoods.setAdapter(goodsAdapter);
                }
            }


            @Override
            public void onError(ApiException e) {

            }
        }, this);
        // Uses the stored access token, or an empty string when none is saved.
        GetLikenessGoodsApi getLikenessGoodsApi = new GetLikenessGoodsApi(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        httpManager.doHttpDeal(getLikenessGoodsApi);
    }

    private void likeGoods(final Goods goods) {
        UpdateShopFavoriteApi endLiveApi = new UpdateShopFavoriteApi();
        endLiveApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        endLiveApi.setGoods_commonId(goods.getGoods_commonId());
        // Type is 1 for goods already marked favorite and 0 otherwise; the local flag changes only
        // after the server accepts.
        endLiveApi.setType(goods.is_favorite() ? 1 : 0);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity liveFans, String att) {
                if (liveFans.getCode() == 0) {
                    // On code 0 the flag flips, then indexOf finds the item in the bound list so
                    // only its row is redrawn with the new star.
                    goods.setIs_favorite(!goods.is_favorite());
                    if (goodsAdapter != null) {
                        if (likeGoodsList != null) {
                            goodsAdapter.notifyItemChanged(likeGoodsList.indexOf(goods));
                        }

                    }
                    // Reads the already flipped flag: an item now favorited shows the liked
                    // message, otherwise the cancelled one.
                    ToastUtil.show(goods.is_favorite() ? getString(R.string.goods_liked) : getString(R.string.goods_like_cancel));
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures are only logged; the flag and star stay as they were.
                e.printStackTrace();
            }
        }, this);
        httpManager.doHttpDeal(endLiveApi);
    }

    /**
     * 返回 - 去购物车
     */
    public void stvGoBack() {
        // A live order just closes, returning to the previous screen; otherwise the cart opens
        // first.
        if (!isLiveOrder) {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        }
        finish();
    }

    /**
     * 查看订单
     */
    public void stv_order_info() {
        // Routes to the order info page with the order id under ORDER_INFO_ID, then closes this
        // screen.
        WkRouterUtils.go("ORDER_INFO", new com.brasabex.androidv4.bean.ExtraData("ORDER_INFO_ID", result.getOrder_id()).build());
        finish();
    }
}
