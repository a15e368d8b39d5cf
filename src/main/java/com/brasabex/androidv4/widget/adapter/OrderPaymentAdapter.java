/*
 * Flattens a confirmed cart order into a checkout list and applies the user's choices back onto
 * it. setData turns each store that has goods into a header row, one row per goods item, an
 * order-details row and a bottom discount row. Clicks on those rows open the address/logistics,
 * invoice and discount screens through the held activity, and record which store started the
 * choice in currentChooseDataStore. The setChoose*Result and setDiscountData methods write the
 * returned choice onto that recorded store or the adapter, redraw the list, and report price
 * effects through NotifyPriceListener. setActivitySoftReference must be called before binding, or
 * those clicks do nothing and goods counts stay unset.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.AddressBean;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.DiscountResult;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.OrderPaymentItem;
import com.brasabex.androidv4.ui.infor.activity.UserInvoiceMainActivity;
import com.brasabex.androidv4.ui.mall.activity.AddressTypeListActivity;
import com.brasabex.androidv4.ui.mall.activity.DiscountActivity;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.GlideApp;

/**
 * Row types are resolved from OrderPaymentItem.type; any position outside the list, or a null
 * list, is treated as the bottom row.
 */
public class OrderPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_GOODS = 2;
    public static final int ITEM_TYPE_ORDER_DETAILS = 3;
    public static final int ITEM_TYPE_BOTTOM = 4;

    /**
     * Receives the logistics price difference and discount changes; every call site checks for
     * null, so it may be omitted.
     */
    private NotifyPriceListener listener;

    public OrderPaymentAdapter(NotifyPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Every use checks get() for null and silently skips the click or text update when the
     * activity has been released.
     */
    private SoftReference<RxAppCompatActivity> activitySoftReference;

    private List<OrderPaymentItem> data;
    /**
     * Store whose details row last opened a chooser; it stays null until such a click, so the
     * setChoose*Result methods do nothing before one.
     */
    private CartOrderConfirmResult.OrderStoreInfo currentChooseDataStore;

    /**
     * Id of the last non-empty store seen by setData; every bottom row opens the discount list
     * with this same id.
     */
    private int mStoreId;

    /**
     * A null argument is ignored and keeps the old rows. Stores with a null or empty goods list
     * add no rows at all. Example: two stores with 2 and 1 goods give H,G,G,D,B,H,G,D,B, so 9
     * rows.
     */
    public void setData(List<CartOrderConfirmResult.OrderStoreInfo> data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.clear();
            for (CartOrderConfirmResult.OrderStoreInfo item : data) {
                if (item.goodsList != null && item.goodsList.size() > 0) {
                    mStoreId = item.storeId;
                    this.data.add(new OrderPaymentItem(ITEM_TYPE_HEADER, item));
                    for (Goods goods : item.goodsList) {
                        this.data.add(new OrderPaymentItem(ITEM_TYPE_GOODS, goods));
                    }
                    this.data.add(new OrderPaymentItem(ITEM_TYPE_ORDER_DETAILS, item));
                    this.data.add(new OrderPaymentItem(ITEM_TYPE_BOTTOM));
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setActivitySoftReference(RxAppCompatActivity activity) {
        activitySoftReference = new SoftReference<>(activity);
    }


    @Override
    public int getItemViewType(int position) {
        return data != null && position < data.size() ? data.get(position).type : ITEM_TYPE_BOTTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_header, parent, false));
        } else if (viewType == ITEM_TYPE_GOODS) {
            return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_goods, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER_DETAILS) {
            return new OrderDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_order_detail, parent, false));
        }
        // Both ITEM_TYPE_BOTTOM and any unknown view type fall through to the bottom layout.
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_payment_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderPaymentItem item = data.get(position);

        if (item != null) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder holder_ = (HeaderViewHolder) holder;
                if (item.storeInfo != null) {
                    holder_.tv_store_name.setText(item.storeInfo.storeName);
                    // The cart selection checkbox from the shared header layout is hidden on this
                    // screen.
                    holder_.iv_select.setVisibility(View.GONE);
                }

            } else if (holder instanceof GoodsViewHolder) {
                GoodsViewHolder holder_ = (GoodsViewHolder) holder;

                if (item.goodsInfo != null) {
                    GlideApp.with(App.getAppContext())
                            .load(item.goodsInfo.getGoods_image())
                            .error(R.drawable.gray_placeholder)
                            .centerCrop()
                            .into(holder_.civ_goods_image);

                    holder_.tv_goods_name.setText(item.goodsInfo.getGoods_name());
                    holder_.tv_goods_spec.setText(item.goodsInfo.getGoods_spec());
                    holder_.tv_goods_price.setText(item.goodsInfo.getCurrency() + " " + Util.formatPrice(item.goodsInfo.getGoods_price()));

                    // The shared cart goods layout has quantity editing controls; here they are
                    // hidden and only the fixed count text is shown.
                    holder_.iv_select.setVisibility(View.GONE);
                    holder_.ll_number.setVisibility(View.GONE);
                    holder_.iv_inverted_triangle.setVisibility(View.GONE);
                    holder_.tv_goods_num.setVisibility(View.VISIBLE);
                    if (activitySoftReference != null && activitySoftReference.get() != null) {
                        holder_.tv_goods_num.setText(String.format(activitySoftReference.get().getString(R.string.num), String.valueOf(item.goodsInfo.getGoods_num())));
                    }
                }
            } else if (holder instanceof OrderDetailsViewHolder) {
                OrderDetailsViewHolder holder_ = (OrderDetailsViewHolder) holder;

                // The label is only rewritten once both invoiceType and invoiceId are above -1.
                // Types 0, 1 and 2 map to the type_1, type_2 and type_3 strings, so invoiceType 1
                // shows main_info_invoice_type_2, and any other value shows the generic invoice
                // label.
                if (item.storeInfo.invoiceType > -1 && item.storeInfo.invoiceId > -1) {
                    holder_.tv_invoice_type.setText(item.storeInfo.invoiceType == 0
                            ? R.string.main_info_invoice_type_1
                            : item.storeInfo.invoiceType == 1
                            ? R.string.main_info_invoice_type_2
                            : item.storeInfo.invoiceType == 2
                            ? R.string.main_info_invoice_type_3
                            : R.string.main_info_invoice);
                }

                holder_.tv_order_price.setText(item.storeInfo.currency + " " + Util.formatPrice(item.storeInfo.orderPrice));
                // The typed remark is written straight onto the store object, so it is read from
                // storeInfo rather than from the view.
                if (holder_.et_remark.getTag() instanceof TextWatcher) {
                    holder_.et_remark.removeTextChangedListener((TextWatcher) holder_.et_remark.getTag());
                }
                holder_.et_remark.setText(item.storeInfo.remark);
                TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (item.storeInfo != null) {
                            item.storeInfo.remark = s.toString();
                        }
                    }
                };
                holder_.et_remark.addTextChangedListener(remarkWatcher);
                holder_.et_remark.setTag(remarkWatcher);
                // Records the store before launching, so the address or logistics chosen on that
                // screen is later applied by setChooseAddressResult or setChooseLogisticsResult to
                // this store.
                View.OnClickListener onClickListener = v -> {
                    if (activitySoftReference != null && activitySoftReference.get() != null) {
                        currentChooseDataStore = item.storeInfo;
                        AddressTypeListActivity.startActivity(activitySoftReference.get(), true, item.storeInfo.logisticsList);
                    }
                };
                holder_.cl_distribution_mode.setOnClickListener(onClickListener);
                holder_.ll_distribution.setOnClickListener(onClickListener);
                // The invoice row is hidden when the store currency equals "MYR".
                holder_.cl_invoice.setVisibility(TextUtils.equals(item.storeInfo.currency, "MYR") ? View.GONE : View.VISIBLE);
                holder_.cl_invoice.setOnClickListener(v -> {
                    if (activitySoftReference != null && activitySoftReference.get() != null) {
                        currentChooseDataStore = item.storeInfo;
                        RxAppCompatActivity activity = activitySoftReference.get();
                        Intent intent = new Intent(activity, UserInvoiceMainActivity.class);
                        // Request code 3; the invoice chosen there is applied through
                        // setChooseInvoiceResult to the store recorded just above.
                        activity.startActivityForResult(intent, 3);
                    }
                });

                // The summary needs both a logistics choice and its address. With both present it
                // shows name, currency and amount, for example "Express RM5", plus the address
                // sign. Otherwise it shows the prompt row instead.
                if (item.storeInfo.orderLogistics != null && item.storeInfo.orderLogistics.address_info != null) {
                    holder_.tv_distribution_mode.setVisibility(View.GONE);
                    holder_.ll_distribution.setVisibility(View.VISIBLE);
                    holder_.tv_distribution1.setText(item.storeInfo.orderLogistics.name + " " + item.storeInfo.orderLogistics.currency + item.storeInfo.orderLogistics.amount);
                    holder_.tv_distribution2.setText(item.storeInfo.orderLogistics.address_info.getSign());
                } else {
                    holder_.tv_distribution_mode.setVisibility(View.VISIBLE);
                    holder_.ll_distribution.setVisibility(View.GONE);
                }

            } else if (holder instanceof BottomViewHolder) {
                BottomViewHolder holder_ = (BottomViewHolder) holder;
                // A discount_num of 5 shows as "-5"; with no discount the field is blank.
                holder_.et_discount_name.setText(discountResult != null ? String.format("-%d", discountResult.discount_num) : "");
                // The field is made unfocusable so a tap runs the click listener and opens the
                // discount list instead of the keyboard.
                holder_.et_discount_name.setFocusable(false);
                holder_.et_discount_name.setFocusableInTouchMode(false);
                holder_.et_discount_name.setOnClickListener(v -> {
                    if (activitySoftReference != null && activitySoftReference.get() != null) {
                        DiscountActivity.startActivity(activitySoftReference.get(), mStoreId);
                    }
                });
                holder_.cl_platform_discount.setOnClickListener(v -> {
                    if (activitySoftReference != null && activitySoftReference.get() != null) {
                        DiscountActivity.startActivity(activitySoftReference.get(), mStoreId);
                    }
                });
                holder_.iv_discount_next.setImageResource(discountResult != null ? R.drawable.icon_close_black : R.drawable.icon_next1_black);
                // With a discount chosen the icon clears it, otherwise it opens the discount list
                holder_.iv_discount_next.setOnClickListener(v -> {
                    if (discountResult != null) {
                        discountResult = null;
                        if (listener != null) {
                            listener.platformDiscountChange(null);
                        }
                        // This row is updated in place and the list is redrawn so every bottom row matches.
                        holder_.et_discount_name.setText("");
                        holder_.iv_discount_next.setImageResource(R.drawable.icon_next1_black);
                        notifyDataSetChanged();
                    } else {
                        if (activitySoftReference != null && activitySoftReference.get() != null) {
                            DiscountActivity.startActivity(activitySoftReference.get(), mStoreId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the address is replaced. It requires a recorded store that already has a logistics
     * choice, and a null addressBean is ignored.
     */
    public void setChooseAddressResult(AddressBean addressBean) {
        if (currentChooseDataStore != null && currentChooseDataStore.orderLogistics != null && addressBean != null) {
            currentChooseDataStore.orderLogistics.address_info = addressBean;
            notifyDataSetChanged();
        }
    }

    /**
     * The store's orderPrice moves by the difference between the new and old logistics amounts. A
     * null side counts as 0, so clearing logistics subtracts the old amount.
     */
    public void setChooseLogisticsResult(CartOrderConfirmResult.OrderLogistics logistics, int deliveryType) {
        if (currentChooseDataStore != null) {
            CartOrderConfirmResult.OrderLogistics orderLogistics = currentChooseDataStore.orderLogistics;
            // Nothing to do when the same logistics and address are chosen again
            if ((orderLogistics == null && logistics == null) || (orderLogistics != null && logistics != null
                    && TextUtils.equals(orderLogistics.code, logistics.code)
                    && orderLogistics.address_info != null
                    && logistics.address_info != null && orderLogistics.address_info.getAddress_id() == logistics.address_info.getAddress_id()
                    && TextUtils.equals(logistics.address_info.getSign(), orderLogistics.address_info.getSign()))) {
                return;
            }
            // Example: old amount 10 and new amount 15 give change 5. The listener gets +5 and
            // orderPrice grows by 5.
            int change = (logistics != null ? logistics.amount : 0) - (orderLogistics != null ? orderLogistics.amount : 0);
            if (listener != null) {
                listener.updateLogisticsPrice(change);
            }
            currentChooseDataStore.orderPrice += change;
            currentChooseDataStore.orderLogistics = logistics;
            if (logistics != null) {
                // deliveryType is stored on the new logistics object, which from here on is shared
                // with the caller.
                currentChooseDataStore.orderLogistics.deliveryType = deliveryType;
            }
            notifyDataSetChanged();
        }
    }


    public void setChooseInvoiceResult(int type, int code) {
        // A recorded store with a logistics choice is required; type must be at least 0 and code
        // at least 1, otherwise the result is dropped.
        if (currentChooseDataStore != null && currentChooseDataStore.orderLogistics != null && type > -1 && code > 0) {
            currentChooseDataStore.invoiceType = type;
            currentChooseDataStore.invoiceId = code;
            notifyDataSetChanged();
        }
    }

    /**
     * Single discount shared by every bottom row; it is set by setDiscountData and cleared by the
     * close icon.
     */
    private DiscountResult discountResult;

    /**
     * Null is accepted and is passed on to the listener as a cleared discount.
     */
    public void setDiscountData(DiscountResult discountResult) {
        this.discountResult = discountResult;
        notifyDataSetChanged();
        if (listener != null) {
            listener.platformDiscountChange(discountResult);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        TextView tv_store_name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * Holds the cart goods row. Only image, name, spec, price and count text are filled here; the
     * other views are looked up but left as the layout defines them.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_number;
        ConstraintLayout cl_container;
        ImageView iv_select;
        ImageView iv_inverted_triangle;
        CircleImageView civ_goods_image;
        TextView tv_goods_name;
        TextView tv_goods_spec;
        TextView tv_goods_price;
        TextView tv_goods_num;
        SuperTextView stv_subtract;
        SuperTextView stv_num;
        SuperTextView stv_add;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ll_number = itemView.findViewById(R.id.ll_number);
            cl_container = itemView.findViewById(R.id.cl_container);
            iv_select = itemView.findViewById(R.id.iv_select);
            iv_inverted_triangle = itemView.findViewById(R.id.iv_inverted_triangle);
            civ_goods_image = itemView.findViewById(R.id.civ_goods_image);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_spec = itemView.findViewById(R.id.tv_goods_spec);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            stv_subtract = itemView.findViewById(R.id.stv_subtract);
            stv_num = itemView.findViewById(R.id.stv_num);
            stv_add = itemView.findViewById(R.id.stv_add);
        }
    }

    class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_price;
        TextView tv_distribution_mode;
        EditText et_remark;
        ConstraintLayout cl_root;
        ConstraintLayout cl_distribution_mode;
        ConstraintLayout cl_invoice;
        LinearLayout ll_distribution;
        TextView tv_distribution1;
        TextView tv_distribution2;
        TextView tv_distribution3;
        TextView tv_invoice_type;

        public OrderDetailsViewHolder(View itemView) {
            super(itemView);
            tv_order_price = itemView.findViewById(R.id.tv_order_price);
            tv_distribution_mode = itemView.findViewById(R.id.tv_distribution_mode);
            et_remark = itemView.findViewById(R.id.et_remark);
            cl_root = itemView.findViewById(R.id.cl_root);
            cl_distribution_mode = itemView.findViewById(R.id.cl_distribution_mode);
            cl_invoice = itemView.findViewById(R.id.cl_invoice);
            ll_distribution = itemView.findViewById(R.id.ll_distribution);
            tv_distribution1 = itemView.findViewById(R.id.tv_distribution1);
            tv_distribution2 = itemView.findViewById(R.id.tv_distribution2);
            tv_distribution3 = itemView.findViewById(R.id.tv_distribution3);
            tv_invoice_type = itemView.findViewById(R.id.tv_invoice_type);
        }
    }


    /**
     * Holds the bottom discount row; all three views lead to the same discount list when no
     * discount is set.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_platform_discount;
        EditText et_discount_name;
        ImageView iv_discount_next;

        public BottomViewHolder(View itemView) {
            super(itemView);
            cl_platform_discount = itemView.findViewById(R.id.cl_platform_discount);
            et_discount_name = itemView.findViewById(R.id.et_discount_name);
            iv_discount_next = itemView.findViewById(R.id.iv_discount_next);

        }
    }

    /**
     * updateLogisticsPrice receives a signed difference, not a total. platformDiscountChange
     * receives the new discount, or null when it was cleared.
     */
    public interface NotifyPriceListener {
        void updateLogisticsPrice(int change);

        void platformDiscountChange(DiscountResult discountResult);
    }
}
