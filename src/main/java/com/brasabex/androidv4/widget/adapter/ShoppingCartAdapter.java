/*
 * Shows a shopping cart grouped by store as one flat RecyclerView list and keeps the selection and
 * the total price in step as the user taps. setData turns each store into a header row, one row
 * per goods and a bottom divider row. The click handlers walk this flat list between a header and
 * the next divider to sync store and goods selection, and report price changes as signed deltas
 * through the listener. Outside edit mode, selecting goods in one store disables the other stores,
 * so only one store can be selected at a time. Quantity changes go to the server first and are
 * applied locally only on success.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdateGoodsNumApi;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GoodsCarItem;
import com.brasabex.androidv4.bean.LiveGoodsInfoResult;
import com.brasabex.androidv4.bean.ShoppingCartItem;
import com.brasabex.androidv4.bean.UpdateCarGoodsNumResult;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.mall.fragment.GoodsSpecDialogFragment;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.FastClickUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.GlideApp;

/**
 * 购物车 适配器
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback the host uses to refresh its own "select all" state and its running total, since
     * the adapter only reports changes.
     */
    public interface OnNotifyItemSelectStateChangeListener {

        /**
         * Called whenever a store header's selected flag is flipped, either by a header tap or by
         * a goods tap that completes or breaks the store's full selection.
         */
        void notifyStoreSelectState();

        /**
         * Receives a signed change to add to the total, not the new total: positive when goods
         * become selected or grow in count, negative when they are deselected.
         */
        void notifyPrice(double price);
    }

    /**
     * Upper bound checked in updateGoodsNum; the lower bound there is 1.
     */
    private static final int MAX_NUM = 99;//商品可选最大数量

    public static final int ITEM_TYPE_HEADER = 1;//店铺信息
    public static final int ITEM_TYPE_GOODS = 2;//商品
    public static final int ITEM_TYPE_BOTTOM = 3;//底部分隔布局

    /**
     * The list last passed to setData, kept so setEditMode can reset each store's flags.
     */
    private List<GoodsCarItem> mateData;//原数据
    /**
     * Flat row list built from mateData; position in this list is the adapter position.
     */
    private List<ShoppingCartItem> data;//显示数据

    private OnNotifyItemSelectStateChangeListener notifyItemListener;

    /**
     * Soft reference so the adapter does not hold the activity alive; every user of it checks for
     * null and skips the action if the activity is gone.
     */
    private SoftReference<RxAppCompatActivity> activitySoftReference;

    /**
     * In edit mode the select icons are always enabled, use a different selected drawable, and
     * taps never change whether other stores are enabled.
     */
    private boolean isEditMode;

    private final int live_id;

    /**
     * Goods whose count change is waiting for the server's answer.
     */
    private final List<Goods> updatingGoods = new ArrayList<>();

    public ShoppingCartAdapter(int live_id) {
        this.live_id = live_id;
    }

    /**
     * A null list is ignored and the previous rows stay; otherwise the rows are rebuilt from
     * scratch, e.g. a store with 2 goods yields header, goods, goods, bottom (4 rows).
     */
    public void setData(List<GoodsCarItem> mateData) {
        if (mateData == null) return;
        if (null == this.data) {
            this.data = new ArrayList<>();
        }
        data.clear();

        // Kept by reference, so flag changes made through the rows are also seen through mateData.
        this.mateData = mateData;

        for (GoodsCarItem storeInfo : mateData) {
            // Stores with no goods get no rows at all, so every header row is followed by at least
            // one goods row before its divider.
            if (storeInfo.getGoods_list() == null || storeInfo.getGoods_list().isEmpty()) {
                continue;
            }
            this.data.add(new ShoppingCartItem(ITEM_TYPE_HEADER, storeInfo));
            for (Goods goodsInfo : storeInfo.getGoods_list()) {
                this.data.add(new ShoppingCartItem(ITEM_TYPE_GOODS, storeInfo, goodsInfo));
            }
            this.data.add(new ShoppingCartItem(ITEM_TYPE_BOTTOM, storeInfo));

        }
        notifyDataSetChanged();
    }

    public void setNotifyItemListener(OnNotifyItemSelectStateChangeListener notifyItemListener) {
        this.notifyItemListener = notifyItemListener;
    }

    public void setActivitySoftReference(RxAppCompatActivity activity) {
        this.activitySoftReference = new SoftReference<>(activity);
    }

    /**
     * Resets flags only; it does not call notifyDataSetChanged, so the rows show the new mode only
     * when the adapter is next refreshed.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (null != mateData) {
            for (GoodsCarItem storeInfo : mateData) {
                storeInfo.setEnable(true);//切换模式时全部恢复可选
                // Leaving edit mode also clears every store flag and every goods flag, so the host
                // must also reset its total.
                if (!this.isEditMode) {//非编辑模式 取消全选
                    storeInfo.setSelect(false);
                    if (null != storeInfo.getGoods_list()) {
                        for (Goods goodsInfo : storeInfo.getGoods_list()) {
                            goodsInfo.setIs_live(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to the bottom type, which creates an empty divider
        // view.
        return null != data && position < data.size() ? data.get(position).type : ITEM_TYPE_BOTTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than header or goods, including the fallback, inflates the divider
        // layout.
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_header, parent, false));
        } else if (viewType == ITEM_TYPE_GOODS) {
            return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_goods, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // data is only read here after getItemCount reported rows, so it is non-null at this
        // point.
        ShoppingCartItem shoppingCartItem = data.get(position);
        if (null == shoppingCartItem) return;
        if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            if (null == shoppingCartItem.storeInfo) return;
            holder.tv_store_name.setText(shoppingCartItem.storeInfo.getStore_name());
            // Outside edit mode a store disabled by another store's selection is greyed to half
            // alpha and cannot be tapped.
            holder.iv_select.setEnabled(isEditMode || shoppingCartItem.storeInfo.isEnable());
            holder.iv_select.setAlpha((isEditMode || shoppingCartItem.storeInfo.isEnable()) ? 1f : 0.5f);
            // A disabled store always shows as unselected, even if its select flag is still true.
            holder.iv_select.setImageResource(getSelectIconResource(shoppingCartItem.storeInfo.isEnable() && shoppingCartItem.storeInfo.isSelect()));

            holder.iv_select.setOnClickListener(v -> {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ((ImageView) v).setImageResource(getSelectIconResource(!shoppingCartItem.storeInfo.isSelect()));
                shoppingCartItem.storeInfo.setSelect(!shoppingCartItem.storeInfo.isSelect());
                if (null != notifyItemListener) {
                    notifyItemListener.notifyStoreSelectState();//通知选中状态变化
                }

                //全选 或 取消全选
                boolean isAllLive = true;
                // money accumulates only the goods whose flag actually changes, so goods already
                // in the new state add nothing to the delta.
                double money = 0;
                // Walks forward from this header to the next bottom divider, which bounds the
                // store's goods rows.
                for (int index = position + 1; index < data.size(); index++) {
                    ShoppingCartItem item = data.get(index);
                    if (item.type == ITEM_TYPE_GOODS) {
                        // When selecting, any goods that were already selected clear isAllLive;
                        // when deselecting, isAllLive stays true.
                        if (item.goodsInfo.isIs_live() == shoppingCartItem.storeInfo.isSelect()) {
                            if (item.goodsInfo.isIs_live()) {
                                isAllLive = false;
                            }
                            continue;
                        }
                        item.goodsInfo.setIs_live(shoppingCartItem.storeInfo.isSelect());
                        notifyItemChanged(index);
                        // Example: a goods at price 12.5 with count 2 adds 25 when it becomes
                        // selected and subtracts 25 when it is deselected.
                        money = money + (item.goodsInfo.getGoods_price() * item.goodsInfo.getGoods_num()) * (item.goodsInfo.isIs_live() ? 1 : -1);
                    } else if (item.type == ITEM_TYPE_BOTTOM) {//分割线
                        break;
                    }
                }

                if (null != notifyItemListener) {
                    notifyItemListener.notifyPrice(money);//修改总价格
                }
                // Runs when selecting a store none of whose goods were already selected, or when
                // deselecting any store, so other stores are locked or unlocked only on those
                // transitions.
                if (isAllLive && !isEditMode) {//店铺内商品选中状态整体切换
                    // Selecting this store disables every other store; deselecting it enables them
                    // all again.
                    boolean enable = !shoppingCartItem.storeInfo.isSelect();
                    for (ShoppingCartItem item : data) {
                        if (item.type != ITEM_TYPE_HEADER || null == item.storeInfo || item == shoppingCartItem) {
                            continue;
                        }
                        //其他店铺根据当前状态确定是否可选
                        item.storeInfo.setEnable(enable);
                    }
                    notifyDataSetChanged();
                }

            });
        } else if (viewHolder instanceof GoodsViewHolder) {
            final GoodsViewHolder holder = (GoodsViewHolder) viewHolder;
            if (null == shoppingCartItem.goodsInfo) return;
            GlideApp.with(App.getAppContext()).load(shoppingCartItem.goodsInfo.getGoods_image()).centerCrop().into(holder.civ_goods_image);

            // The quota badge appears only when isAstrict equals 1, but its text is filled on
            // every bind so recycled views stay consistent.
            holder.stv_quota.setVisibility(shoppingCartItem.goodsInfo.isAstrict == 1 ? View.VISIBLE : View.GONE);//限购次数
            holder.stv_quota.setText(String.format(App.getAppContext().getString(R.string.quota_num), shoppingCartItem.goodsInfo.buy_num_astrict));

            holder.tv_goods_name.setText(shoppingCartItem.goodsInfo.getGoods_name());
            holder.tv_goods_spec.setText(shoppingCartItem.goodsInfo.getGoods_spec());
            holder.tv_goods_price.setText(shoppingCartItem.goodsInfo.getCurrency() + " " + Util.formatPrice(shoppingCartItem.goodsInfo.getGoods_price()));
            holder.stv_num.setText(String.valueOf(shoppingCartItem.goodsInfo.getGoods_num()));
            // Goods rows follow their store's enabled flag, reached through goodsInfo.storeInfo
            // rather than the row's own storeInfo.
            holder.iv_select.setEnabled(isEditMode || shoppingCartItem.goodsInfo.storeInfo.isEnable());
            holder.iv_select.setAlpha((isEditMode || shoppingCartItem.goodsInfo.storeInfo.isEnable()) ? 1f : 0.5f);
            holder.iv_select.setImageResource(getSelectIconResource(shoppingCartItem.goodsInfo.storeInfo.isEnable() && shoppingCartItem.goodsInfo.isIs_live()));

            // Goods tap: flips this goods, reports its price delta, then syncs the owning header
            // and the enabled state of the other stores.
            holder.iv_select.setOnClickListener(v -> {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ((ImageView) v).setImageResource(getSelectIconResource(shoppingCartItem.goodsInfo.storeInfo.isEnable() && !shoppingCartItem.goodsInfo.isIs_live()));
                shoppingCartItem.goodsInfo.setIs_live(!shoppingCartItem.goodsInfo.isIs_live());
                if (null != notifyItemListener) {
                    // Delta is price times count, positive after selecting and negative after
                    // deselecting, e.g. 8.0 × 3 gives +24 or -24.
                    notifyItemListener.notifyPrice(shoppingCartItem.goodsInfo.getGoods_price() * shoppingCartItem.goodsInfo.getGoods_num() * (shoppingCartItem.goodsInfo.isIs_live() ? 1 : -1));
                }
                //修改头部选中
                int index = position;
                // Walks backward from this row to its store header; setData guarantees a header
                // comes before every goods row.
                while (index >= 0) {
                    ShoppingCartItem item = data.get(index);
                    if (item.type == ITEM_TYPE_HEADER && null != item.storeInfo) {
                        // After a select, the header is marked selected only if every goods in the
                        // store's goods_list is now selected; after a deselect, a selected header
                        // is always cleared.
                        if (shoppingCartItem.goodsInfo.isIs_live()) {
                            boolean allChecked = true;
                            for (Goods goodsInfo : item.storeInfo.getGoods_list()) {
                                allChecked = allChecked & goodsInfo.isIs_live();
                            }
                            if (allChecked) {
                                item.storeInfo.setSelect(true);
                                notifyItemChanged(index);
                                if (null != notifyItemListener) {
                                    notifyItemListener.notifyStoreSelectState();
                                }
                            }
                        } else {
                            if (item.storeInfo.isSelect()) {
                                item.storeInfo.setSelect(false);
                                notifyItemChanged(index);
                                if (null != notifyItemListener) {
                                    notifyItemListener.notifyStoreSelectState();
                                }
                            }

                        }
                        //所有商品全部取消后 修改店铺可选
                        for (int i = index + 1; i < data.size(); i++) {
                            ShoppingCartItem itemChild = data.get(i);
                            if (itemChild.type == ITEM_TYPE_GOODS) {
                                // If any other goods in this store is still selected, the tap
                                // neither started nor ended the store's selection, so the other
                                // stores' enabled state is left alone.
                                if (itemChild.goodsInfo != shoppingCartItem.goodsInfo && itemChild.goodsInfo.isIs_live()) {
                                    return;
                                }
                            } else if (itemChild.type == ITEM_TYPE_BOTTOM) {//分割线
                                break;
                            }
                        }
                        // Reached only when this goods is the store's sole selected item or was
                        // its last one: selecting disables the other stores, deselecting
                        // re-enables them.
                        if (!isEditMode) {
                            for (ShoppingCartItem itemChild : data) {
                                if (itemChild.type == ITEM_TYPE_HEADER && null != itemChild.storeInfo && itemChild.storeInfo != shoppingCartItem.goodsInfo.storeInfo) {
                                    itemChild.storeInfo.setEnable(!shoppingCartItem.goodsInfo.isIs_live());//其他店铺是否可选
                                }
                            }
                            notifyDataSetChanged();
                        }
                        return;
                    }
                    index--;
                }
            });
            // Opens the spec dialog in edit mode for this cart entry, passing the goods data as
            // JSON plus the old goods id and count so the dialog can replace the entry.
            holder.iv_inverted_triangle.setOnClickListener(v -> {
                if (null == activitySoftReference || null == activitySoftReference.get()) return;
                RxAppCompatActivity activity = activitySoftReference.get();
                LiveGoodsInfoResult liveGoodsInfoResult = new LiveGoodsInfoResult();
                liveGoodsInfoResult.setGoods_name(shoppingCartItem.goodsInfo.getGoods_name());
                liveGoodsInfoResult.setSpec_list(shoppingCartItem.goodsInfo.getSpec_list());
                liveGoodsInfoResult.setGoods_list(shoppingCartItem.goodsInfo.getGoods_list());
                liveGoodsInfoResult.setGoods_data(shoppingCartItem.goodsInfo.getGoods_data());

                GoodsSpecDialogFragment fragment = new GoodsSpecDialogFragment();
                fragment.setLive_id(live_id);
                fragment.setLiveGoodsInfoResult(new Gson().toJson(liveGoodsInfoResult));
                fragment.setEditSpec(true);
                fragment.setCart_id(shoppingCartItem.goodsInfo.getCart_id());
                fragment.setOldGoods_id(shoppingCartItem.goodsInfo.getGoods_id());
                fragment.setOldNum(shoppingCartItem.goodsInfo.getGoods_num());
                fragment.setEarningsAnchorId(0);
                fragment.show(activity.getSupportFragmentManager(), "live_goods_spec");
            });
            // Both buttons request the current count plus or minus one; updateGoodsNum rejects
            // results below 1 or above MAX_NUM, so at 1 the minus button does nothing.
            holder.stv_subtract.setOnClickListener(v -> updateGoodsNum(shoppingCartItem.goodsInfo, shoppingCartItem.goodsInfo.getGoods_num() - 1));
            holder.stv_add.setOnClickListener(v -> updateGoodsNum(shoppingCartItem.goodsInfo, shoppingCartItem.goodsInfo.getGoods_num() + 1));
            // Inside the live room activity the goods page is opened by posting an event; from any
            // other activity a separate goods detail screen is started.
            holder.cl_container.setOnClickListener(v -> {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (null == activitySoftReference || null == activitySoftReference.get()) return;
                RxAppCompatActivity activity = activitySoftReference.get();
                if (activity instanceof PlayActivity) {
                    EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.GoodsInfo, shoppingCartItem.goodsInfo.getGoods_commonId()));
                } else {
                    Intent intent = new Intent(activity, LiveGoodsInfoActivity.class);
                    intent.putExtra("GOODS_ID", shoppingCartItem.goodsInfo.getGoods_commonId());
                    intent.putExtra("EARNINGS_STORE_DATA", shoppingCartItem.goodsInfo.anchorObj);
                    activity.startActivity(intent);
                }

            });
        }
    }

    /**
     * The server receives the change in count, not the new count: going from 3 to 4 sends 1, going
     * from 3 to 2 sends -1.
     */
    public void updateGoodsNum(Goods goods, int num) {
        int goods_num = num - goods.getGoods_num();
        // Also skips the request when the activity has been collected, because HttpManager is
        // built with the activity.
        if (null == activitySoftReference || null == activitySoftReference.get() || num < 1 || num > MAX_NUM) {
            return;
        }
        if (updatingGoods.contains(goods)) {
            return;
        }
        updatingGoods.add(goods);
        UpdateGoodsNumApi api = new UpdateGoodsNumApi();
        // Falls back to an empty token when none is stored.
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setGoods_id(goods.getGoods_id());
        api.setGoods_num(goods_num);
        api.setLive_id(live_id);

        new HttpManager(new HttpOnNextListener<UpdateCarGoodsNumResult>() {
            @Override
            public void onNext(UpdateCarGoodsNumResult result, String msg) {
                updatingGoods.remove(goods);
                // The local count changes only after a success code of 0, so a failed request
                // leaves the displayed count as it was.
                if (null != result && result.getCode() == 0) {
                    goods.setGoods_num(num);
                    // Only selected goods affect the total, by price times the change in count,
                    // e.g. 12.5 × -1 gives -12.5.
                    if (null != notifyItemListener && goods.isIs_live()) {
                        notifyItemListener.notifyPrice(goods.getGoods_price() * goods_num);
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                updatingGoods.remove(goods);
                // Errors are only printed; the row keeps its old count and no price change is
                // reported.
                e.printStackTrace();
            }
        }, activitySoftReference.get()).doHttpDeal(api);
    }

    /**
     * Three drawables: one for selected in edit mode, one for selected otherwise, and one shared
     * by unselected rows in both modes.
     */
    private int getSelectIconResource(boolean isSelect) {
        return isSelect ? (isEditMode ? R.drawable.icon_edit_select : R.drawable.icon_shopping_select_black) : R.drawable.icon_shopping_unselect_black;
    }

    @Override
    public int getItemCount() {
        // Zero until setData has been called with a non-null list.
        return null == data ? 0 : data.size();
    }

    /**
     * Store header row: store name and the store-wide select toggle.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_select;
        TextView tv_store_name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * Goods row: image, name, spec, price, count with plus and minus buttons, quota badge, select
     * toggle and spec picker.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl_container;

        ImageView iv_select, iv_inverted_triangle;
        CircleImageView civ_goods_image;
        TextView tv_goods_name, tv_goods_spec, tv_goods_price;
        com.coorchice.library.SuperTextView stv_subtract, stv_num, stv_add, stv_quota;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            cl_container = itemView.findViewById(R.id.cl_container);
            iv_select = itemView.findViewById(R.id.iv_select);
            iv_inverted_triangle = itemView.findViewById(R.id.iv_inverted_triangle);
            civ_goods_image = itemView.findViewById(R.id.civ_goods_image);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_spec = itemView.findViewById(R.id.tv_goods_spec);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            stv_subtract = itemView.findViewById(R.id.stv_subtract);
            stv_num = itemView.findViewById(R.id.stv_num);
            stv_add = itemView.findViewById(R.id.stv_add);
            stv_quota = itemView.findViewById(R.id.stv_quota);
        }
    }

    /**
     * Divider row closing a store's group; it binds nothing, but the click handlers stop their
     * forward scans at it.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
