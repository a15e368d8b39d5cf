/*
 * Shows an order summary in a RecyclerView as one flat list of typed rows: a store header, one row
 * per goods item, then a totals row. setData turns an OrderInfoResult into OrderPaymentItem rows
 * and keeps the result, which the header and totals rows read at bind time. getItemViewType picks
 * a layout from each row's type, onCreateViewHolder inflates it, and onBindViewHolder fills it by
 * holder class. The host activity is held softly and is needed for the quantity text and for
 * opening a goods detail screen on tap.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.OrderInfoResult;
import com.brasabex.androidv4.bean.OrderPaymentItem;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.GlideApp;

public class OrderInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types.
     */
    public static final int ITEM_TYPE_BOTTOM = 4;
    public static final int ITEM_TYPE_GOODS = 2;
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_ORDER_DETAILS = 3;
    /**
     * Soft reference, so the adapter does not keep the activity strongly reachable; once it is
     * cleared, quantity text is skipped and taps do nothing.
     */
    private SoftReference<RxAppCompatActivity> activitySoftReference;
    /**
     * Created by setData only; while null the list reports zero rows.
     */
    private List<OrderPaymentItem> data;
    private OrderInfoResult result;

    /**
     * A null result is ignored and leaves the current rows in place. Otherwise the list is cleared
     * and refilled in a fixed order, header first and totals last; e.g. a result with two goods
     * gives four rows typed 1, 2, 2, 3, and a null goods_list still yields the header and totals.
     */
    public void setData(OrderInfoResult result) {
        if (result != null) {
            this.result = result;
            if (this.data == null) {
                this.data = new ArrayList();
            }
            this.data.clear();
            this.data.add(new OrderPaymentItem(ITEM_TYPE_HEADER));
            if (result.goods_list != null) {
                for (Goods goods : result.goods_list) {
                    this.data.add(new OrderPaymentItem(ITEM_TYPE_GOODS, goods));
                }
            }
            this.data.add(new OrderPaymentItem(ITEM_TYPE_ORDER_DETAILS));
            notifyDataSetChanged();
        }
    }

    /**
     * Must be called before goods rows bind, or their quantity text stays unset and their taps are
     * ignored.
     */
    public void setActivitySoftReference(RxAppCompatActivity activity) {
        this.activitySoftReference = new SoftReference(activity);
    }

    /**
     * Falls back to the bottom type when there is no data or the position lies past the end; every
     * position below getItemCount maps to its row's stored type.
     */
    public int getItemViewType(int position) {
        return (this.data == null || position >= this.data.size()) ? ITEM_TYPE_BOTTOM : this.data.get(position).type;
    }

    /**
     * Any type other than 1, 2 or 3 gets the bottom layout; each is inflated against the parent
     * without attaching, as RecyclerView expects.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_header, parent, false));
        }
        if (viewType == ITEM_TYPE_GOODS) {
            return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_goods, parent, false));
        }
        if (viewType == ITEM_TYPE_ORDER_DETAILS) {
            return new OrderDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_order_detail1, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_bottom, parent, false));
    }

    /**
     * Dispatches on the holder's class rather than the item type, so the holder created for the
     * row's type decides which fields are filled.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderPaymentItem item = this.data.get(position);
        if (item != null) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.stv_bg1.setStrokeWidth(0.0f);
                headerViewHolder.tv_store_name.setText(this.result.store_name);
                // The selection icon in this header layout never shows here.
                headerViewHolder.iv_select.setVisibility(View.GONE);
            } else if (holder instanceof GoodsViewHolder) {
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                goodsViewHolder.stv_bg.setStrokeWidth(0.0f);
                if (item.goodsInfo != null) {
                    GlideApp.with(App.getAppContext()).load(item.goodsInfo.getGoods_image()).error(R.drawable.gray_placeholder).centerCrop().into(goodsViewHolder.civ_goods_image);
                    goodsViewHolder.tv_goods_name.setText(item.goodsInfo.getGoods_name());
                    goodsViewHolder.tv_goods_spec.setText(item.goodsInfo.getGoods_spec());
                    // Shown as the goods currency, a space, then Util.formatPrice of the goods
                    // price.
                    goodsViewHolder.tv_goods_price.setText(item.goodsInfo.getCurrency() + " " + Util.formatPrice(item.goodsInfo.getGoods_price()));
                    // The selection icon, the ll_number group and the inverted-triangle icon are
                    // hidden, and the plain count text is shown instead.
                    goodsViewHolder.iv_select.setVisibility(View.GONE);
                    goodsViewHolder.ll_number.setVisibility(View.GONE);
                    goodsViewHolder.iv_inverted_triangle.setVisibility(View.GONE);
                    goodsViewHolder.tv_goods_num.setVisibility(View.VISIBLE);
                    if (!(this.activitySoftReference == null || this.activitySoftReference.get() == null)) {
                        // The count is formatted through the activity's R.string.num resource, so
                        // nothing is written while the reference is empty.
                        goodsViewHolder.tv_goods_num.setText(String.format(this.activitySoftReference.get().getString(R.string.num), String.valueOf(item.goodsInfo.getGoods_num())));
                    }
                    // The lambda captures this row's item and looks the activity up again at tap
                    // time, then opens LiveGoodsInfoActivity with the goods common id under
                    // "GOODS_ID".
                    goodsViewHolder.cl_container.setOnClickListener(v -> {
                        if (this.activitySoftReference != null && this.activitySoftReference.get() != null) {
                            RxAppCompatActivity activity = this.activitySoftReference.get();
                            Intent intent = new Intent(activity, LiveGoodsInfoActivity.class);
                            intent.putExtra("GOODS_ID", item.goodsInfo.getGoods_commonId());
                            activity.startActivity(intent);
                        }
                    });
                }
            } else if (holder instanceof OrderDetailsViewHolder) {
                OrderDetailsViewHolder orderDetailsViewHolder = (OrderDetailsViewHolder) holder;
                if (this.result != null) {
                    // All three totals use the order currency and Util.formatPrice; goods amount,
                    // shipping fee and order amount come straight from the result and none is
                    // computed here.
                    orderDetailsViewHolder.tv_all_goods_price.setText(this.result.currency + " " + Util.formatPrice(this.result.goods_amount));
                    orderDetailsViewHolder.tv_order_freight.setText(this.result.currency + " " + Util.formatPrice(this.result.shipping_fee));
                    orderDetailsViewHolder.tv_order_amount.setText(this.result.currency + " " + Util.formatPrice(this.result.order_amount));
                }
            } else if (holder instanceof BottomViewHolder) {
                ((BottomViewHolder) holder).stv_bg.setStrokeWidth(0.0f);
            }
        }
    }

    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        TextView tv_store_name;
        SuperTextView stv_bg1;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.stv_bg1 = (SuperTextView) itemView.findViewById(R.id.stv_bg1);
            this.iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            this.tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * stv_bg is bound to the stv_border view id, the same id the bottom row uses.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
         CircleImageView civ_goods_image;
         ConstraintLayout cl_container;
         ImageView iv_inverted_triangle;
         ImageView iv_select;
         LinearLayout ll_number;
         SuperTextView stv_add;
         SuperTextView stv_bg;
         SuperTextView stv_num;
         SuperTextView stv_subtract;
         TextView tv_goods_name;
         TextView tv_goods_num;
         TextView tv_goods_price;
         TextView tv_goods_spec;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            this.ll_number = (LinearLayout) itemView.findViewById(R.id.ll_number);
            this.cl_container = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
            this.iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            this.iv_inverted_triangle = (ImageView) itemView.findViewById(R.id.iv_inverted_triangle);
            this.civ_goods_image = (CircleImageView) itemView.findViewById(R.id.civ_goods_image);
            this.tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            this.tv_goods_spec = (TextView) itemView.findViewById(R.id.tv_goods_spec);
            this.tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            this.tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            this.stv_subtract = (SuperTextView) itemView.findViewById(R.id.stv_subtract);
            this.stv_num = (SuperTextView) itemView.findViewById(R.id.stv_num);
            this.stv_add = (SuperTextView) itemView.findViewById(R.id.stv_add);
            this.stv_bg = (SuperTextView) itemView.findViewById(R.id.stv_border);
        }
    }

    class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
         TextView tv_all_goods_price;
         TextView tv_order_amount;
         TextView tv_order_freight;

        public OrderDetailsViewHolder(View itemView) {
            super(itemView);
            this.tv_all_goods_price = (TextView) itemView.findViewById(R.id.tv_all_goods_price);
            this.tv_order_freight = (TextView) itemView.findViewById(R.id.tv_order_freight);
            this.tv_order_amount = (TextView) itemView.findViewById(R.id.tv_order_amount);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        SuperTextView stv_bg;

        public BottomViewHolder(View itemView) {
            super(itemView);
            this.stv_bg = (SuperTextView) itemView.findViewById(R.id.stv_border);
        }
    }
}
