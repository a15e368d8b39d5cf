/*
 * Shows a shopping cart as a dialog or an embedded screen, in two modes. In normal mode the
 * selected goods are paid for; in edit mode they are deleted or moved to favorites. The cart is
 * fetched from the server on every resume, on pull-to-refresh and whenever a
 * NotifyShoppingCartEvent arrives, and the result replaces the shared data list.
 * ShoppingCartAdapter reports selection changes back through a listener, which updates the running
 * amount and the button styling. The host activity decides extras: a PlayActivity host gets a
 * close icon and an item count in the title, while a ShoppingCartActivity host also loads a grid
 * of recommended goods.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetLikenessGoodsApi;
import com.brasabex.androidv4.api.GoodsCarApi;
import com.brasabex.androidv4.api.MoveToFavoritesApi;
import com.brasabex.androidv4.api.RemoveCarApi;
import com.brasabex.androidv4.api.UpdateShopFavoriteApi;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GoodsCarItem;
import com.brasabex.androidv4.bean.GoodsCarResult;
import com.brasabex.androidv4.bean.GoodsListResult;
import com.brasabex.androidv4.bean.RemoveCarResult;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.bean.event.NotifyShoppingCartEvent;
import com.brasabex.androidv4.databinding.DialogShoppingCartBinding;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.HttpPostUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.adapter.ShoppingCartAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class ShoppingCartFragment extends DialogFragment {

    /**
     * Bound in onCreateView and used by every callback afterwards, so network callbacks assume the
     * view still exists.
     */
    private DialogShoppingCartBinding binding;
    /**
     * Passed to the cart, delete and order requests; it stays 0 when the no-argument constructor
     * is used.
     */
    private int live_id;
    private CommonTitleAdapter commonTitleAdapter;
    /**
     * True while the bottom button means move to favorites and the delete button is shown; false
     * while it means payment.
     */
    private boolean isEditMode;
    private boolean isSelectAll;
    private ShoppingCartAdapter adapter;
    /**
     * Running total built only from the deltas passed to notifyPrice; it is reset to 0 whenever
     * the list reloads, items are removed or edit mode is left.
     */
    private double amount;
    /**
     * Last cart list received from the server, grouped per store; it is the same list handed to
     * the adapter, so removals here are what the adapter shows after setData.
     */
    private List<GoodsCarItem> data;
    /**
     * Backs the recommended-goods grid; item clicks and favorite toggles look positions up in this
     * list.
     */
    private List<Goods> likeGoodsList;
    private CommonAdapter<Goods> goodsAdapter;
    /**
     * Set when at least one goods item in the cart is flagged isIs_live; it drives the highlighted
     * style of the pay and delete buttons.
     */
    boolean buttonStateFlag = false;

    public ShoppingCartFragment() {
    }

    /**
     * Creates the fragment for one live room, whose id is sent with cart, removal and order
     * requests.
     */
    public ShoppingCartFragment(int live_id) {
        this.live_id = live_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before any view exists; onDestroyView unregisters, so events are received
        // only while the view is alive.
        EventBus.getDefault().register(this);
        View inflate = inflater.inflate(R.layout.dialog_shopping_cart, null, false);
        binding = DialogShoppingCartBinding.bind(inflate);

        binding.stvDelete.setOnClickListener(v -> deleteGoods());
        binding.stvPay.setOnClickListener(v -> payOrFavorites());
        binding.nullView.ivNullData.setImageResource(R.drawable.live_goods_list_empty);
        binding.nullView.tvNullData.setText(R.string.goods_list_empty_hint);
        binding.nullView.tvNullData.setTextShaderEnable(true);
        binding.nullView.llNullTip.setVisibility(View.VISIBLE);

        commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        // Under PlayActivity the title starts as "(0)" and getCartList later rewrites it with the
        // real count.
        commonTitleAdapter.setTitleText(getString(R.string.goods_car) + ((getActivity() instanceof PlayActivity) ? ("(0)") : ""));
        commonTitleAdapter.setTitleTextSize(14);
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        commonTitleAdapter.setConfirmTextSize(14);
        // The left icon only navigates back when the host is ShoppingCartActivity; under
        // PlayActivity it is a decorative cart icon.
        commonTitleAdapter.setLeftIconClickListener(v -> {
            if (getActivity() instanceof ShoppingCartActivity) {
                getActivity().onBackPressed();
            }
        });

        commonTitleAdapter.setConfirmTextClickListener(view -> {
            changeMode(!isEditMode);
        });

        if (getActivity() instanceof PlayActivity) {
            commonTitleAdapter.setRightIconSrc(R.drawable.icon_close_advertising);
            commonTitleAdapter.setRightIconVisibility(true);
            // The fragment does not dismiss itself here; it posts an event and leaves the
            // dismissal to whoever handles it.
            commonTitleAdapter.setRightIconClickListener((view) -> EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.Dismiss)));
            commonTitleAdapter.setLeftIconSrc(R.drawable.icon_dialog_cart);
            commonTitleAdapter.setTitleTextShader(SuperTextView.ShaderMode.LEFT_TO_RIGHT, getResources().getColor(R.color.color_FADD50), getResources().getColor(R.color.color_FF9E62));
        }

        // 设置数据
        binding.rvShoppingCart.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShoppingCartAdapter(live_id);
        // The cast requires the host to be an RxAppCompatActivity; any other host throws
        // ClassCastException here, and the same cast is repeated for every HTTP request.
        adapter.setActivitySoftReference((RxAppCompatActivity) getActivity());
        adapter.setNotifyItemListener(new ShoppingCartAdapter.OnNotifyItemSelectStateChangeListener() {
            @Override
            public void notifyPrice(double amountTemp) {
                // The adapter passes a signed delta, and amount keeps it even if the sum goes
                // below zero; only the shown value is clamped. Example: amount 10.0 with a delta
                // of -15.0 stores -5.0 but shows the formatted price of 0.
                binding.tvTotalMoney.setText(Util.formatPrice(Math.max(amount += amountTemp, 0)));
                checkButtonState();
            }

            @Override
            public void notifyStoreSelectState() {
                checkSelectAll();
                checkButtonState();
            }
        });
        binding.rvShoppingCart.setAdapter(adapter);

        // Pull-to-refresh only reloads the cart; the recommended goods are loaded once.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCartList();
        });
        // The cart itself is not loaded here; onResume triggers the first getCartList.
        getLikeGoods();
        // Applies normal mode once so the button texts, visibilities and title colors match
        // isEditMode before the first display.
        changeMode(false);
        if (getActivity() instanceof ShoppingCartActivity) {
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleLayout.getRoot().getLayoutParams();
            // The margin is changed on the existing params object, which the view already holds,
            // so no setLayoutParams call follows.
            layoutParams.topMargin = DisplayUtil.dip2px(getActivity(), 25);
        }
        return inflate;
    }

    /**
     * Scans all stores and stops at the first goods item flagged isIs_live, so one flagged item
     * anywhere is enough to turn the flag on. Empty or null data leaves it false.
     */
    private void checkButtonState() {
        buttonStateFlag = false;
        if (data != null) {
            for (GoodsCarItem goodsCarItem : data) {
                if (goodsCarItem.getGoods_list() != null) {
                    for (Goods goods : goodsCarItem.getGoods_list()) {
                        if (goods.isIs_live()) {
                            buttonStateFlag = true;
                            updateButtonState();
                            return;
                        }
                    }
                }
            }
        }
        updateButtonState();
    }

    private void updateButtonState() {
        // The flag switches the pay text between black and white and turns the gradient shaders on
        // the pay and delete buttons on or off together.
        binding.stvPay.setTextColor(getResources().getColor(buttonStateFlag ? R.color.color_black : R.color.color_white));
        binding.stvPay.setShaderEnable(buttonStateFlag);
        binding.stvDelete.setStrokeShaderEnable(buttonStateFlag);
    }

    private void checkSelectAll() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null is fine because the handler ignores its argument; the cart is therefore
        // reloaded every time the fragment returns to the foreground.
        notifyShoppingCartData(null);
    }

    /**
     * Sets up the whole bottom bar and the title's confirm text for the chosen mode, then pushes
     * the mode into the adapter and redraws every row.
     */
    private void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        binding.tvAmount.setVisibility(this.isEditMode ? View.GONE : View.VISIBLE);
        binding.tvTotalMoney.setVisibility(this.isEditMode ? View.GONE : View.VISIBLE);
        binding.stvDelete.setVisibility(this.isEditMode ? View.VISIBLE : View.GONE);
        binding.stvPay.setText(this.isEditMode ? R.string.move_to_favorites : R.string.payment);
        // Under PlayActivity the pay button is hidden in edit mode, so that host only offers
        // deletion while editing.
        binding.stvPay.setVisibility(getActivity() instanceof PlayActivity && this.isEditMode ? View.GONE : View.VISIBLE);
        commonTitleAdapter.setConfirmText(this.isEditMode ? R.string.complete : R.string.edit);
        // The stored theme defaults to BLACK when nothing is saved; it only picks the confirm text
        // color outside edit mode.
        int backgroundType = SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", C.THEME_TYPE.BLACK);
        commonTitleAdapter.setConfirmTextColor(this.isEditMode ? R.color.color_FE626A : (backgroundType == C.THEME_TYPE.BLACK ? R.color.main_text_color_black : R.color.main_text_color));
        // The null check matters because onCreateView calls changeMode after the adapter exists,
        // but the title click could otherwise reach this before it.
        if (adapter != null) {
            adapter.setEditMode(this.isEditMode);
            adapter.notifyDataSetChanged();
        }
        // Leaving edit mode clears a positive total and recomputes the button styling; a total of
        // 0 or below is left as is.
        if (!this.isEditMode) {
            if (amount > 0.0D) {
                amount = 0.0D;
                binding.tvTotalMoney.setText(Util.formatPrice(amount));
                checkButtonState();
            }
        }
    }

    /**
     * The fast-click guard drops repeated taps, so a double tap sends at most one request.
     */
    public void payOrFavorites() {
        if (FastClickUtil.isFastClick()) return;
        if (isEditMode) {
            moveToFavorites();
        } else {
            cartConfirmOrder();
        }
    }

    /**
     * Builds one order entry per store from flagged goods with a positive quantity, mapping goods
     * id to quantity, then starts the order confirmation.
     */
    private void cartConfirmOrder() {
        if (data == null) {
            ToastUtil.show(R.string.data_error);
            return;
        }
        JSONArray jsonArray = new JSONArray();
        // Taken from the first counted goods item; a goods item without anchorObj counts as anchor
        // 0.
        int anchorId = 0;
        for (GoodsCarItem goodsCarItem : data) {
            if (!goodsCarItem.isEnable() || goodsCarItem.getGoods_list() == null) continue;
            JSONObject goodsIdMap = null;
            for (Goods goods : goodsCarItem.getGoods_list()) {
                if (goods.isIs_live()) {
                    // Flagged goods with a quantity of 0 or less are left out and do not set the
                    // anchor.
                    if (goods.getGoods_num() <= 0) continue;
                    if (goodsIdMap == null) {
                        goodsIdMap = new JSONObject();
                        anchorId = goods.anchorObj != null ? goods.anchorObj.getAnchorId() : 0;
                    }

                    // Every later counted goods item must share the first one's anchor. Example:
                    // goods of anchor 5 followed by goods of anchor 8 shows the conflict toast and
                    // sends nothing.
                    if (anchorId != (goods.anchorObj != null ? goods.anchorObj.getAnchorId() : 0)) {
                        Toast.makeText(getContext(), getString(R.string.earnings_anchor_conflict_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    goodsIdMap.put(String.valueOf(goods.getGoods_id()), goods.getGoods_num());
                }
            }
            if (goodsIdMap != null) {
                JSONObject storeCartInfo = new JSONObject();
                storeCartInfo.put("store_id", goodsCarItem.getStore_id());
                storeCartInfo.put("goodsData", goodsIdMap);
                jsonArray.add(storeCartInfo);
            }
            // The loop ends after the first enabled store whatever it holds, so jsonArray gets at
            // most one entry, and stores after it are not read.
            break;
        }
        // Sent even when jsonArray is empty, for example when no goods were flagged; anchorId is
        // then 0.
        HttpPostUtils.cartOrderConfirm((RxAppCompatActivity) getActivity(), jsonArray, live_id, anchorId);
    }


    private void getCartList() {
        HttpManager manager = new HttpManager(new HttpOnNextListener<GoodsCarResult>() {
            @Override
            public void onNext(GoodsCarResult data, String message) {
                // Ends the refresh spinner first so it stops whatever the response code is.
                if (binding != null) binding.smartRefreshLayout.finishRefresh();

                if (data != null && data.getCode() == 0) {
                    // A fresh list invalidates any total built from earlier selections, so it is
                    // reset before the new rows are bound.
                    amount = 0;
                    binding.tvTotalMoney.setText(Util.formatPrice(amount));

                    if (data.getList() == null) {
                        // A null list becomes an empty list, so the empty-state check and the
                        // title loop below never see null.
                        ShoppingCartFragment.this.data = new ArrayList<>();
                        adapter.setData(ShoppingCartFragment.this.data);
                    } else {
                        adapter.setData(data.getList());
                        ShoppingCartFragment.this.data = data.getList();
                    }
                    checkSelectAll();
                    binding.nullView.llNullTip.setVisibility(ShoppingCartFragment.this.data.isEmpty() ? View.VISIBLE : View.GONE);

                    // The count is the number of goods items over all stores, not a sum of
                    // quantities. Example: stores with 2 and 3 goods give "(5)".
                    if (getActivity() instanceof PlayActivity) {
                        int totalCount = 0;
                        for (GoodsCarItem goodsCarItem : ShoppingCartFragment.this.data) {
                            if (goodsCarItem.getGoods_list() != null) totalCount += goodsCarItem.getGoods_list().size();
                        }
                        commonTitleAdapter.setTitleText(getString(R.string.goods_car) + String.format("(%d)", totalCount));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // The spinner is also ended on failure; the existing list and total are left
                // unchanged.
                if (binding != null)
                    binding.smartRefreshLayout.finishRefresh();
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(new GoodsCarApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), live_id));
    }


    /**
     * Recommended goods appear only inside ShoppingCartActivity; under any other host nothing is
     * requested and the grid stays in its layout's initial visibility.
     */
    private void getLikeGoods() {
        if (!(getActivity() instanceof ShoppingCartActivity)) {
            return;
        }
        HttpManager manager = new HttpManager(new HttpOnNextListener<GoodsListResult>() {
            @Override
            public void onNext(GoodsListResult data, String message) {
                LogUtils.e(JSONObject.toJSONString(data));
                // The heading and grid are only made visible when the server returns a non-empty
                // list; on error or an empty list they are left as they are.
                if (data != null && data.getCode() == 0 && data.getList() != null && !data.getList().isEmpty()) {

                    binding.tvLikeGoods.setVisibility(View.VISIBLE);
                    binding.rvLikeGoods.setVisibility(View.VISIBLE);
                    likeGoodsList = data.getList();
                    binding.rvLikeGoods.setLayoutManager(new GridLayoutManager(ShoppingCartFragment.this.getContext(), 2));
                    // The adapter is rebuilt on every successful response; it is bound directly to
                    // likeGoodsList, so in-place favorite changes show after notifyItemChanged.
                    goodsAdapter = new CommonAdapter<Goods>(ShoppingCartFragment.this.getContext(), R.layout.item_goods, likeGoodsList) {

                        @Override
                        protected void convert(ViewHolder viewHolder, final Goods item, int position) {
                            // 绑定数据
                            ImageView image = (ImageView) viewHolder.getView(R.id.iv_image);
                            GlideApp.with(App.getAppContext())
                                    .load(item.getGoods_image())
                                    .centerCrop()
                                    .error(R.drawable.gray_placeholder)
                                    .placeholder(R.drawable.gray_placeholder)
                                    .into(image);
                            viewHolder.setText(R.id.tv_goods_name, item.getGoods_name());
                            TextView mPastPrice = ((TextView) viewHolder.getView(R.id.tv_market_price));
                            // Adds strike-through on top of the existing paint flags so the market
                            // price reads as the old price.
                            mPastPrice.setPaintFlags(mPastPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            mPastPrice.setText(item.getCurrency() + item.getGoods_marketprice());
                            viewHolder.setText(R.id.tv_price, item.getCurrency() + item.getGoods_price());
                            ImageView ic_collect = ((ImageView) viewHolder.getView(R.id.iv_collect));
                            ic_collect.setImageResource(item.is_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
                            // The star has its own click handler, so toggling a favorite does not
                            // also trigger the item click that opens the details screen.
                            viewHolder.setOnClickListener(R.id.iv_collect, v -> {
                                if (FastClickUtil.isFastClick()) return;
                                likeGoods(item);
                            });
                        }
                    };
                    goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(getActivity(), LiveGoodsInfoActivity.class);
                            // The details screen is opened with the common id, the same id used by
                            // the favorite request.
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
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(new GetLikenessGoodsApi(SpUtil.getStringValue("ACCESS_TOKEN", "")));
    }

    /**
     * Toggles a recommended goods item's favorite state on the server, then mirrors the change
     * locally.
     */
    private void likeGoods(final Goods goods) {
        UpdateShopFavoriteApi api = new UpdateShopFavoriteApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setGoods_commonId(goods.getGoods_commonId());
        // The type is chosen from the state before the toggle: 1 when the goods are already a
        // favorite, 0 when not.
        api.setType(goods.is_favorite() ? 1 : 0);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity data, String message) {
                if (data.getCode() == 0) {
                    // The local flag is flipped only after the server reports success, so a failed
                    // request leaves the star unchanged.
                    goods.setIs_favorite(!goods.is_favorite());
                    if (goodsAdapter != null && likeGoodsList != null) {
                        goodsAdapter.notifyItemChanged(likeGoodsList.indexOf(goods));
                    }
                    // Read after the flip, so the toast reports the new state.
                    ToastUtil.show(goods.is_favorite() ? getString(R.string.goods_liked) : getString(R.string.goods_like_cancel));
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(api);
    }

    /**
     * Collects the flagged goods from every store for removal. Move-to-favorites uses cart ids and
     * delete uses goods ids, and removeShoppingCartGoods must match on the same kind.
     */
    private JSONObject getRemoveData(boolean isMoveToFavorites) {
        JSONObject jsonObject = new JSONObject();
        if (data != null) {
            List<Integer> list = new LinkedList<>();
            StringBuilder sb = new StringBuilder();
            for (GoodsCarItem goodsCarItem : data) {
                if (goodsCarItem.getGoods_list() == null) continue;
                for (Goods goods : goodsCarItem.getGoods_list()) {
                    if (!goods.isIs_live()) continue;
                    list.add(isMoveToFavorites ? goods.getCart_id() : goods.getGoods_id());
                    sb.append(isMoveToFavorites ? goods.getCart_id() : goods.getGoods_id()).append(",");
                }
            }
            // The trailing comma is cut only when something was added. Example: ids 3 and 7 give
            // "3,7,", stored as "3,7". With nothing flagged the object stays empty, which callers
            // treat as "nothing to do".
            if (list.size() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                jsonObject.put("list", list);
                jsonObject.put("ids", sb.toString());
            }
        }
        return jsonObject;
    }


    /**
     * Sends the flagged cart ids as a comma-separated string; on success it drops the same ids
     * from the local list rather than reloading the cart.
     */
    private void moveToFavorites() {
        JSONObject jsonObject = getRemoveData(true);
        if (!jsonObject.isEmpty()) {
            try {
                // The unchecked cast holds because getRemoveData stores a List of Integer under
                // "list"; the try block catches any failure here and just logs it.
                List<Integer> list = (List<Integer>) jsonObject.get("list");
                String cart_ids = jsonObject.getString("ids");
                HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
                    @Override
                    public void onNext(BaseResultEntity data, String message) {
                        if (data != null && data.getCode() == 0) {
                            LogUtils.e("moveToFavorites success " + cart_ids);
                            Toast.makeText(getContext(), String.format(getString(R.string.move_to_favorites_toast), list.size()), Toast.LENGTH_SHORT).show();
                            // Local removal matches on cart ids because the list was built with
                            // isMoveToFavorites set to true.
                            removeShoppingCartGoods(list, true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }, (RxAppCompatActivity) getActivity());
                manager.doHttpDeal(new MoveToFavoritesApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), cart_ids));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the flagged goods for this live room by goods id and, on success, removes them
     * locally; the toast count is the number of ids sent.
     */
    public void deleteGoods() {
        if (FastClickUtil.isFastClick()) return;
        JSONObject jsonObject = getRemoveData(false);
        if (!jsonObject.isEmpty()) {
            try {
                List<Integer> list = (List<Integer>) jsonObject.get("list");
                String ids = jsonObject.getString("ids");
                RemoveCarApi api = new RemoveCarApi();
                api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                api.setGoods_ids(ids);
                api.setLive_id(live_id);
                HttpManager manager = new HttpManager(new HttpOnNextListener<RemoveCarResult>() {
                    @Override
                    public void onNext(RemoveCarResult data, String message) {
                        if (data != null && data.getCode() == 0) {
                            Toast.makeText(getContext(), String.format(getString(R.string.shopping_cart_remove_goods_toast), list.size()), Toast.LENGTH_SHORT).show();
                            removeShoppingCartGoods(list, false);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }
                }, (RxAppCompatActivity) getActivity());
                manager.doHttpDeal(api);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every goods item whose id is in the list, drops stores left empty, then recounts the
     * title, resets the total and rebinds the adapter.
     */
    private void removeShoppingCartGoods(List<Integer> list, boolean isMoveToFavorite) {
        if (list != null && list.size() > 0 && data != null) {
            int totalCount = 0;
            // Stores are walked from the end so that removing the current store does not shift the
            // indexes still to be visited. Example: with three stores where the middle one
            // empties, index 1 is removed and index 0 is read next, unaffected.
            for (int groupPosition = data.size() - 1; groupPosition >= 0; groupPosition--) {
                GoodsCarItem carItem = data.get(groupPosition);
                if (carItem.getGoods_list() != null) {
                    Iterator<Goods> iterator = carItem.getGoods_list().iterator();
                    while (iterator.hasNext()) {
                        Goods goods = iterator.next();
                        // Matching uses cart ids for favorites and goods ids for deletion, the
                        // same kind of id that was sent to the server.
                        if (list.contains(isMoveToFavorite ? goods.getCart_id() : goods.getGoods_id())) {
                            LogUtils.e("remove " + goods.getGoods_name() + (isMoveToFavorite ? goods.getCart_id() : goods.getGoods_id()));
                            iterator.remove();
                        } else {
                            LogUtils.e("不匹配 : " + goods.getGoods_name() + (isMoveToFavorite ? goods.getCart_id() : goods.getGoods_id()));
                        }
                    }
                }
                // A store whose goods list is null or has become empty is removed; the others add
                // their remaining goods to the title count.
                if (carItem.getGoods_list() == null || carItem.getGoods_list().isEmpty()) {
                    data.remove(carItem);
                } else {
                    totalCount += carItem.getGoods_list().size();
                }
            }

            // Unlike getCartList, the count is written into the title under any host,
            // ShoppingCartActivity included.
            commonTitleAdapter.setTitleText(getString(R.string.goods_car) + String.format("(%d)", totalCount));
            amount = 0;
            binding.tvTotalMoney.setText(Util.formatPrice(amount));
            adapter.setData(data);
            binding.nullView.llNullTip.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so the view updates in the request callbacks start from the UI
     * thread; any posted NotifyShoppingCartEvent reloads the whole cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyShoppingCartData(NotifyShoppingCartEvent notifyShoppingCartEvent) {
        // 刷新数据
        getCartList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check lets this run even if registration did not happen, since unregistering an
        // unregistered subscriber is avoided.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
