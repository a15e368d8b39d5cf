/*
 * Shows each product as a fixed-size card in a RecyclerView, with its image, prices, quantity
 * stepper, a vertical list of spec groups rendered as tag chips, and add-to-cart and buy-now
 * buttons. setData prepares the availability flags of single-spec products, then replaces the
 * list. Each bind builds fresh adapters for the spec groups. Tapping a chip records the chosen key
 * in the product's goods_keyId array, recomputes which values of the other specs can still be
 * chosen, and refreshes every tag adapter created so far. The buttons join the chosen keys with
 * "|", look the result up in the product's goods_list to get a goods id, and pass it to the
 * registered listener.
 */
package com.brasabex.androidv4.widget.view.cardView;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.GoodsInfoValue;
import com.brasabex.androidv4.bean.InfoProduct;
import com.brasabex.androidv4.bean.event.GoodsInfoEvent;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.tagview.FlowLayout;
import com.brasabex.androidv4.widget.tagview.TagAdapter;
import com.brasabex.androidv4.widget.tagview.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * RecyclerView 适配器
 * <p>
 * Select page Adapter
 */

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    /**
     * Receives every inflated item view and every bind, together with the position and the item
     * count, before this adapter fills in the card.
     */
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    //商品信息 Adapter
    private CommonAdapter<InfoProduct.GoodsInfo> infoAdapter;
    //品牌 Adapter
    private CommonAdapter<String> brandAdapter;
    //Goods data
    private List<InfoProduct> mList = new ArrayList<>();
    //Spec view sub-list
    private List<TagAdapter> adapterArrayList = new ArrayList<>();
    //Dialog width height
    private int screenWidth, screenHight;
    //add shop car listener
    private AddShopCarOnClickListener addShopCarOnClickListener;
    //add shop car image url
    private String addCarImageUrl;
    //Buy now listener
    private BuyNowOnClickListener buyNowOnClickListener;



    /**
     * The screen size is stored here and used on every bind to size the card.
     */
    public CardAdapter(int screenWidth, int screenHight) {
        this.screenWidth = screenWidth;
        this.screenHight = screenHight;
    }

    /**
     * Read when a card is bound, so a listener set after binding only reaches cards bound
     * afterwards.
     */
    public void setBuyNowOnClickListener(BuyNowOnClickListener buyNowOnClickListener) {
        this.buyNowOnClickListener = buyNowOnClickListener;
    }

    /**
     * add shop car listener
     *
     * @param addShopCarOnClickListener addShopCarOnClickListener
     */
    public void setAddShopCarOnClickListener(AddShopCarOnClickListener addShopCarOnClickListener) {
        // Like the buy-now listener, this is checked for null at bind time, so it must be set
        // before the cards are bound to take effect.
        this.addShopCarOnClickListener = addShopCarOnClickListener;
    }

    /**
     * Set product data
     *
     * @param list product data
     */
    public void setData(List<InfoProduct> list) {
        // A null or empty list returns at once, so the current cards stay and no refresh happens.
        if (list == null || list.size() == 0) {
            return;
        }
        // Availability flags are computed before the swap, so the first bind already sees them.
        for (InfoProduct product : list) {
            isHave(product);
        }

        // The adapter keeps its own list, but it holds the same InfoProduct objects, and later
        // selections and quantity changes mutate those objects in place.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Data processing
     *
     * @param product product data
     */
    private void isHave(InfoProduct product) {
        //If there is only one specification
        if (product.getSpec_list().size() == 1) {
            //Get all specifications of the product
            HashMap<String, Integer> goods_list = product.getGoods_list();

            // The value list is built once from the spec's key-to-label map and stored on the
            // spec, so later calls reuse the same objects and keep their select state.
            List<GoodsInfoValue> goodsInfoValueList = product.getSpec_list().get(0).getGoodsInfoValueList();
            if (goodsInfoValueList == null) {
                goodsInfoValueList = new ArrayList<>();
                for (Map.Entry<String, String> entry : product.getSpec_list().get(0).getValue().entrySet()) {
                    GoodsInfoValue value = new GoodsInfoValue();
                    value.setKey(entry.getKey());
                    value.setValue(entry.getValue());
                    goodsInfoValueList.add(value);
                }
                product.getSpec_list().get(0).setGoodsInfoValueList(goodsInfoValueList);
            }
            // "have" is set to true when the value's key is not a key of goods_list. For example,
            // with goods_list keys {"3","5"} and values 3, 4 and 5, only 4 gets have=true, and it
            // is drawn struck through without a click handler.
            for (GoodsInfoValue value : goodsInfoValueList) {
                boolean is = false;
                for (Map.Entry<String, Integer> entry : goods_list.entrySet()) {
                    //Determine whether the specification exists else default display out of stock
                    if (entry.getKey().equals(value.getKey())) {
                        value.setHave(false);
                        is = true;
                    }
                }
                if (!is) {
                    value.setHave(true);
                }
            }
            // The list written back here is the same list object that was built or fetched above.
            product.getSpec_list().get(0).setGoodsInfoValueList(goodsInfoValueList);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_product_litem, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The helper runs first, before this method overrides the card's layout params below.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        //Settings dialog default 0.8 x screen width screen height 3/5 = 0.6
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.80), screenHight * 3 / 5);
        // The card is 80% of the screen width, truncated by the int cast, and 3/5 of the height by
        // integer division. For example, 1080x1920 gives 864x1152.
        holder.cd_view.setLayoutParams(layoutParams);
        //获取布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向

        // Every bind reloads the main goods image and resets the add-to-cart URL to it. A color
        // choice replaces both later in selectGoodsInfo.
        ImageLoaderUtil.getInstance().setHalfRoundImgView(holder.iv_product_img, mList.get(position).getGoods_image(), R.drawable.goods_default_icon_small);
        mList.get(position).setAddCarImageUrl(mList.get(position).getGoods_image());

        // Labels are 1-based, so position 0 shows "1号".
        holder.tv_product_number.setText((position + 1) + "号");//Set goods position
        holder.tv_product_intro.setText(mList.get(position).getGoods_name());//Set goods name
        holder.tv_product_price_before.setText("¥" + String.valueOf(mList.get(position).getGoods_marketprice()));//Goods market price
        holder.tv_product_price_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//Set goods market price intermediate deletion line
        holder.tv_product_price.setText("¥" + String.valueOf(mList.get(position).getGoods_price()));//Set goods price

        // The coin price row is shown only for a positive coin price and is hidden otherwise.
        if (mList.get(position).getCoin_price() > 0) {
            //Set SCL price
            holder.ll_scl_price.setVisibility(View.VISIBLE);
            holder.tv_scl_price.setText(String.valueOf(mList.get(position).getCoin_price()));
        } else {
            holder.ll_scl_price.setVisibility(View.GONE);
        }

        //Set the purchase quantity
        holder.tv_product_count.setText(String.valueOf(mList.get(position).getNumber()));
        // The minimum quantity is 1, so at 1 the reduce button gets its "nor" icon. The reduce
        // click handler refuses to go lower.
        if (mList.get(position).getNumber() == 1) {
            holder.tv_reduce.setImageResource(R.drawable.icon_reduce_nor);
        } else {
            holder.tv_reduce.setImageResource(R.drawable.icon_reduce);
        }

        // The spec groups are stacked vertically, one row per entry of the product's spec list.
        holder.recycler_product_info.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        adapterArrayList.removeAll(holder.tagAdapters);
        holder.tagAdapters.clear();
        // A new spec adapter is created on every bind and kept in a shared field. It is attached
        // at the end of the bind, after the buttons are wired.
        infoAdapter = new CommonAdapter<InfoProduct.GoodsInfo>(App.getAppContext(), R.layout.product_info_item, mList.get(position).getSpec_list()) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder itemHolder, final InfoProduct.GoodsInfo goodsInfo, final int info_position) {
                //Build the spec value list
                final List<GoodsInfoValue> goodsInfoValueList;
                // Spec rows build their value lists lazily, the same way isHave does for
                // single-spec products. This is how specs beyond the first get their lists when
                // first shown.
                if (goodsInfo.getGoodsInfoValueList() == null) {
                    goodsInfoValueList = new ArrayList<>();
                    for (Map.Entry<String, String> entry : goodsInfo.getValue().entrySet()) {
                        GoodsInfoValue value = new GoodsInfoValue();
                        value.setKey(entry.getKey());
                        value.setValue(entry.getValue());
                        goodsInfoValueList.add(value);
                    }
                    goodsInfo.setGoodsInfoValueList(goodsInfoValueList);
                } else {
                    goodsInfoValueList = goodsInfo.getGoodsInfoValueList();
                }
                //Set spec title
                itemHolder.setText(R.id.tv_info_title, goodsInfo.getName());
                TagFlowLayout view = itemHolder.getView(R.id.textView_tag_name);
                // One tag adapter per spec row. Its getView reads the isHave and isSelect flags,
                // so a refresh redraws the chips from the current model state.
                TagAdapter tagAdapter = new TagAdapter<GoodsInfoValue>(goodsInfoValueList) {
                    @Override
                    public View getView(FlowLayout parent, final int tagPosition, GoodsInfoValue s, int levels) {
                        // A new chip view is inflated for every tag position.
                        View info_item = LayoutInflater.from(mContext).inflate(R.layout.product_info_item_layout, null);
                        TextView tv_info = (TextView) info_item.findViewById(R.id.tv_info);
                        tv_info.setTextSize(16);
                        // Chips whose have flag is false can be chosen and get a click handler.
                        // The others are drawn struck through and get none.
                        if (!s.isHave()) {
                            tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_info_bg));
                            tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.colorWhite));

                            //The view id holds the tag index
                            tv_info.setId(tagPosition);
                            tv_info.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Keeps at most one selected value per spec. The tapped value
                                    // toggles and all others are cleared, so tapping index 1 while
                                    // it is selected leaves nothing selected. The result is then
                                    // sent to selectGoodsInfo with the spec index, the card
                                    // position and the card's image view.
                                    for (int i = 0; i < goodsInfoValueList.size(); i++) {
                                        if (i == v.getId()) {
                                            // The flag is checked again at click time because
                                            // isHaveGoods may have changed it after this chip was
                                            // drawn. An unavailable value ends the click before
                                            // anything is cleared or sent.
                                            if (goodsInfoValueList.get(i).isHave()) {
                                                return;
                                            }
                                            if (goodsInfoValueList.get(i).isSelect()) {
                                                goodsInfoValueList.get(i).setSelect(false);
                                            } else {
                                                goodsInfoValueList.get(i).setSelect(true);
                                            }
                                        } else {
                                            //Cancel selection
                                            goodsInfoValueList.get(i).setSelect(false);
                                        }
                                    }
                                    //Select product information
                                    selectGoodsInfo(new GoodsInfoEvent(goodsInfoValueList.get(v.getId()).getKey(), info_position, position, goodsInfo.is_color(), holder.iv_product_img, goodsInfoValueList.get(v.getId()).isSelect()));
                                }
                            });
                            // Selected chips use the theme color and the selection background.
                            // Unselected chips use the plain background.
                            if (s.isSelect()) {
                                tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_text_select_bg));
                                tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.theme_color));
                            } else {
                                tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_info_bg));
                                tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.colorWhite));
                            }
                        } else {
                            //if not have
                            tv_info.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // Unavailable values get the muted background and text color in
                            // addition to the strike-through.
                            tv_info.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.product_text_bg));
                            tv_info.setTextColor(App.getAppContext().getResources().getColor(R.color.hine_text));
                        }
                        // The chip shows the value's label, while its key is what gets stored on
                        // selection.
                        tv_info.setText(s.getValue());
                        return info_item;
                    }
                };

                view.setAdapter(tagAdapter);

                // Each tag adapter is added to a list shared by all cards, so a selection on any
                // card refreshes every chip group added so far. A card's adapters from its
                // previous bind are removed when it is bound again.
                adapterArrayList.add(tagAdapter);
                holder.tagAdapters.add(tagAdapter);

                //Hide the split line
                if (info_position < mList.size()) {
                    // Both branches hide line_1. The guard only keeps info_position within mList
                    // before that index is passed to selectGoodsInfoList.
                    itemHolder.setVisible(R.id.line_1, false);

                    //Refresh the spec state
                    selectGoodsInfoList(mList.get(info_position));
                } else {
                    itemHolder.setVisible(R.id.line_1, false);
                }
            }
        };

        // The click handler is wired only when a listener is registered at bind time.
        if (addShopCarOnClickListener != null) {
            holder.tv_add_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectGoodsId;
                    // goods_list maps a spec key, or "|"-joined spec keys, to a goods id.
                    HashMap<String, Integer> goods_list = mList.get(position).getGoods_list();
                    // A product with no specs always uses the fixed key "0".
                    if (mList.get(position).getSpec_list().size() == 0) {
                        //If there is no specification direct empty
                        selectGoodsId = goods_list.get("0");
                    } else {
                        //Key id with specification
                        String[] goods_keyId = mList.get(position).getGoods_keyId();

                        // A null key array means no chip on this card has been selected yet, so a
                        // generic prompt is shown.
                        if (goods_keyId == null) {
                            ToastUtil.show(R.string.select_goods_info);
                            return;
                        }
                        //Create key ID splicing
                        StringBuffer buffer = new StringBuffer();
                        // Walks the specs in order. The first spec without a chosen key stops the
                        // click with a prompt naming that spec. Otherwise the keys are joined with
                        // "|", so keys 3 and 7 become "3|7".
                        for (int i = 0; i < mList.get(position).getSpec_list().size(); i++) {
                            if (Util.isNullOrEmpty(goods_keyId[i])) {
                                ToastUtil.show(App.getAppContext().getResources().getString(R.string.select) + mList.get(position).getSpec_list().get(i).getName());
                                return;
                            } else {
                                if (i == 0) {
                                    buffer.append(goods_keyId[i]);
                                } else {
                                    buffer.append("|" + goods_keyId[i]);
                                }
                            }
                        }
                        // The looked-up Integer is unboxed into an int goods id.
                        selectGoodsId = goods_list.get(buffer.toString());
                    }
                    //获取view在屏幕中的位置
                    int[] start_location = new int[2];
                    // The screen coordinates of target_imageView are passed to the listener along
                    // with the current image URL, the goods id and the quantity.
                    holder.target_imageView.getLocationOnScreen(start_location);

                    addShopCarOnClickListener.addShopCar(start_location, mList.get(position).getAddCarImageUrl(), selectGoodsId, mList.get(position).getNumber());
                }
            });
        }

        // Resolves the goods id exactly as the add-to-cart handler does, then sends a JSON string
        // instead.
        if (buyNowOnClickListener != null) {
            //Buy now listener
            holder.tv_buy_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int buyNowGoodsId;
                    HashMap<String, Integer> goods_list = mList.get(position).getGoods_list();
                    if (mList.get(position).getSpec_list().size() == 0) {
                        //If there is no specification direct empty
                        buyNowGoodsId = goods_list.get("0");
                    } else {
                        //Key id with specification
                        String[] goods_keyId = mList.get(position).getGoods_keyId();

                        if (goods_keyId == null) {
                            ToastUtil.show(R.string.select_goods_info);
                            return;
                        }
                        //Create key ID splicing
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < mList.get(position).getSpec_list().size(); i++) {
                            if (Util.isNullOrEmpty(goods_keyId[i])) {
                                ToastUtil.show(App.getAppContext().getResources().getString(R.string.select) + mList.get(position).getSpec_list().get(i).getName());
                                return;
                            } else {
                                if (i == 0) {
                                    buffer.append(goods_keyId[i]);
                                } else {
                                    buffer.append("|" + goods_keyId[i]);
                                }
                            }
                        }
                        buyNowGoodsId = goods_list.get(buffer.toString());
                    }
                    //Package into JSON data
                    Map<String, Object> map = new HashMap<>();
                    // The JSON has one entry, keyed by the goods id as a string and holding the
                    // quantity. For example, id 1024 with quantity 2 gives {"1024":2}.
                    map.put(String.valueOf(buyNowGoodsId), mList.get(position).getNumber());
                    JSONObject json = new JSONObject(map);

                    buyNowOnClickListener.buyNow(json.toString());
                }
            });
        }

        // Attaching here makes the spec rows bind, which runs the convert code above for each
        // spec.
        holder.recycler_product_info.setAdapter(infoAdapter);

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The quantity is stored on the product itself, so it survives rebinds and is what
                // both button callbacks read. The code sets no upper bound.
                mList.get(position).setNumber(mList.get(position).getNumber() + 1);
                //Set the purchase quantity
                holder.tv_product_count.setText(String.valueOf(mList.get(position).getNumber()));
                if (mList.get(position).getNumber() == 1) {
                    holder.tv_reduce.setImageResource(R.drawable.icon_reduce_nor);
                } else {
                    holder.tv_reduce.setImageResource(R.drawable.icon_reduce);
                }
            }
        });
        holder.tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity never drops below 1, so a tap at 1 does nothing.
                if (mList.get(position).getNumber() == 1) {
                    //If the number of purchases is equal to 1 no click event
                    return;
                }

                mList.get(position).setNumber(mList.get(position).getNumber() - 1);
                //Set the purchase quantity
                holder.tv_product_count.setText(String.valueOf(mList.get(position).getNumber()));
                if (mList.get(position).getNumber() == 1) {
                    holder.tv_reduce.setImageResource(R.drawable.icon_reduce_nor);
                } else {
                    holder.tv_reduce.setImageResource(R.drawable.icon_reduce);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count always equals the size of the stored list.
        return mList.size();
    }

    /**
     * Looks up every child view once per inflated card, and onBindViewHolder reuses them on each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Product img
        ImageView iv_product_img, target_imageView;
        RelativeLayout rl_rootView;
        //Image layout
        RelativeLayout rl_image;
        //position
        TextView tv_product_number;
        //Goods brand View
        RecyclerView recycler_product_brand;
        //Product info View
        RecyclerView recycler_product_info;
        //Product info
        TextView tv_product_intro;
        //Market price
        TextView tv_product_price_before;
        //price
        TextView tv_product_price;
        //Product quantity
        TextView tv_product_count;
        //Reduce view
        ImageView tv_reduce;
        //add view
        ImageView tv_add;
        //Add to shopping cart
        TextView tv_add_car;
        //Buy now
        TextView tv_buy_now;
        CardView cd_view;
        //SCL
        TextView tv_scl_price;
        LinearLayout ll_scl_price;
        //Spec tag adapters of this card
        List<TagAdapter> tagAdapters = new ArrayList<>();

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_product_img = (ImageView) itemView.findViewById(R.id.iv_product_img);
            target_imageView = (ImageView) itemView.findViewById(R.id.target_imageView);
            rl_rootView = (RelativeLayout) itemView.findViewById(R.id.rl_rootView);
            rl_image = (RelativeLayout) itemView.findViewById(R.id.rl_image);
            tv_product_number = (TextView) itemView.findViewById(R.id.tv_product_number);
            recycler_product_brand = (RecyclerView) itemView.findViewById(R.id.recycler_product_brand);
            recycler_product_info = (RecyclerView) itemView.findViewById(R.id.recycler_product_info);
            tv_product_intro = (TextView) itemView.findViewById(R.id.tv_product_intro);
            tv_product_price_before = (TextView) itemView.findViewById(R.id.tv_product_price_before);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            tv_product_count = (TextView) itemView.findViewById(R.id.tv_product_count);
            tv_reduce = (ImageView) itemView.findViewById(R.id.tv_reduce);
            tv_add = (ImageView) itemView.findViewById(R.id.tv_add);
            tv_add_car = (TextView) itemView.findViewById(R.id.tv_add_car);
            tv_buy_now = (TextView) itemView.findViewById(R.id.tv_buy_now);
            cd_view = (CardView) itemView.findViewById(R.id.cd_view);
            // The coin price text lives under the scl_price id.
            tv_scl_price = (TextView) itemView.findViewById(R.id.scl_price);
            ll_scl_price = (LinearLayout) itemView.findViewById(R.id.ll_scl_price);
        }
    }

    /**
     * Add shop car listener
     */
    public interface AddShopCarOnClickListener {
        /**
         * Add shop car callback
         *
         * @param start_location 商品View Location location
         * @param addCarUrl      添加到购物车 商品图片URL
         */
        void addShopCar(int[] start_location, String addCarUrl, int selectGoodsId, int number);
    }

    /**
     * Goods specifications selected
     *
     * @param event event
     */
    private void selectGoodsInfo(GoodsInfoEvent event) {
        // Each product keeps a key array with one slot per spec, in spec order. It is created on
        // the first selection and read by both purchase buttons.
        String[] goods_keyId = mList.get(event.getGoods_position()).getGoods_keyId();
        // A selection writes the key into its spec's slot. A deselection writes "" so that the
        // purchase buttons prompt for that spec again.
        if (event.isSelect()) {
            if (goods_keyId == null) {
                goods_keyId = new String[mList.get(event.getGoods_position()).getSpec_list().size()];
                //Save key id
                goods_keyId[event.getInfo_position()] = event.getKey();
            } else {
                //Save key id
                goods_keyId[event.getInfo_position()] = event.getKey();
            }
        } else {
            //Cancel selected
            goods_keyId[event.getInfo_position()] = "";
        }
        // The array is stored back on the product so later taps and button clicks see it.
        mList.get(event.getGoods_position()).setGoods_keyId(goods_keyId);
        // Only color specs change the image. Selecting one shows the image mapped to its key and
        // makes that the add-to-cart URL. Deselecting restores the main goods image.
        if (event.is_color()) {
            //Product image and map
            if (event.isSelect()) {
                String url = mList.get(event.getGoods_position()).getImages().get(event.getKey());
                ImageLoaderUtil.getInstance().setHalfRoundImgView(event.getImageView(), url, R.drawable.goods_default_icon_small);
                mList.get(event.getGoods_position()).setAddCarImageUrl(url);
            } else {
                ImageLoaderUtil.getInstance().setHalfRoundImgView(event.getImageView(), mList.get(event.getGoods_position()).getGoods_image(), R.drawable.goods_default_icon_small);
                mList.get(event.getGoods_position()).setAddCarImageUrl(mList.get(event.getGoods_position()).getGoods_image());
            }
        }
        // Availability is recomputed before the refresh below, so the redrawn chips reflect the
        // new selection.
        isHaveGoods(event.getKey(), event.getInfo_position(), event.getGoods_position(), event.isSelect());

        // Every tag adapter collected across all cards is notified, not just those of this card.
        for (TagAdapter adapter : adapterArrayList) {
            //Refresh data
            adapter.notifyDataChanged();
        }
    }

    /**
     * Update the stock state of the other specs
     *
     * @param key            key
     * @param info_position  第几个规格
     * @param goods_position 第几个Gooods
     * @param isSelect       是否选择
     */
    private void isHaveGoods(String key, int info_position, int goods_position, boolean isSelect) {
        // Decides which values of the other specs can still be chosen after one value is selected
        // or deselected.
        List<GoodsInfoValue> value;
        StringBuffer buffer = new StringBuffer();
        Map<String, Integer> goods_list = mList.get(goods_position).getGoods_list();

        // Only pairs are formed, so each other spec's value is checked against the one just
        // selected, not against all choices made so far.
        for (int i = 0; i < mList.get(goods_position).getSpec_list().size(); i++) {
            if (isSelect) {
                if (i != info_position) {
                    value = mList.get(goods_position).getSpec_list().get(i).getGoodsInfoValueList();
                    for (GoodsInfoValue infoValue : value) {
                        buffer.delete(0, buffer.length());
                        // The lower spec index always comes first in the combined key. Selecting
                        // key 7 in spec 1 checks spec 0's value 3 as "3|7". Selecting 3 in spec 0
                        // checks spec 1's value 7 as "3|7" as well.
                        if (i < info_position) {
                            buffer.append(infoValue.getKey() + "|" + key);
                        } else {
                            buffer.append(key + "|" + infoValue.getKey());
                        }
                        boolean is = false;
                        // A goods_list key holding both keys in their spec slots marks the value
                        // available (have=false). Otherwise it is marked unavailable and drawn
                        // struck through.
                        for (Map.Entry<String, Integer> entry : goods_list.entrySet()) {
                            //Determine whether the specification exists else default display out of stock
                            String[] keyParts = entry.getKey().split("\\|");
                            if (keyParts.length > Math.max(i, info_position) && keyParts[i].equals(infoValue.getKey()) && keyParts[info_position].equals(key)) {
                                infoValue.setHave(false);
                                is = true;
                            }
                        }
                        if (!is) {
                            infoValue.setHave(true);
                        }
                    }
                    mList.get(goods_position).getSpec_list().get(i).setGoodsInfoValueList(value);
                }
            } else {
                // On deselection every value of the other specs becomes selectable again, whatever
                // was chosen elsewhere.
                if (i != info_position) {
                    value = mList.get(goods_position).getSpec_list().get(i).getGoodsInfoValueList();
                    for (GoodsInfoValue goodsInfoValue : value) {
                        goodsInfoValue.setHave(false);
                    }
                }
            }
        }
    }

    /**
     * Foreach refresh data
     *
     * @param product product data
     */
    private void selectGoodsInfoList(InfoProduct product) {
        // Recomputes the single-spec flags the same way isHave does, then refreshes all tag
        // adapters.
        List<GoodsInfoValue> goodsInfoValueList;
        //Set initialization storage goods key id
        HashMap<String, Integer> goods_list = product.getGoods_list();
        if (product.getSpec_list().size() == 0) {
            //If there is no specification direct display
            int goodsId = goods_list.get("0");
        }
        //If there is only one specification
        if (product.getSpec_list().size() == 1) {
            //Get all specifications of the product

            goodsInfoValueList = product.getSpec_list().get(0).getGoodsInfoValueList();
            // The value list is built only if no spec row has built it yet, so existing select
            // flags are kept.
            if (goodsInfoValueList == null) {
                goodsInfoValueList = new ArrayList<>();
                for (Map.Entry<String, String> entry : product.getSpec_list().get(0).getValue().entrySet()) {
                    GoodsInfoValue value = new GoodsInfoValue();
                    value.setKey(entry.getKey());
                    value.setValue(entry.getValue());
                    goodsInfoValueList.add(value);
                }
                product.getSpec_list().get(0).setGoodsInfoValueList(goodsInfoValueList);
            }
            // Same rule as isHave: a key missing from goods_list sets have=true.
            for (GoodsInfoValue value : goodsInfoValueList) {
                boolean is = false;
                for (Map.Entry<String, Integer> entry : goods_list.entrySet()) {
                    //Determine whether the specification exists else default display out of stock
                    if (entry.getKey().equals(value.getKey())) {
                        value.setHave(false);
                        is = true;
                    }
                }
                if (!is) {
                    value.setHave(true);
                }
            }
            product.getSpec_list().get(0).setGoodsInfoValueList(goodsInfoValueList);
        }

        // Every tag adapter collected so far is refreshed, so this runs across all cards each time
        // a spec row is bound.
        for (TagAdapter adapter : adapterArrayList) {
            //Refresh data
            adapter.notifyDataChanged();
        }
    }

    /**
     * Receives the JSON string produced by the buy-now handler, which maps the resolved goods id
     * to the quantity.
     */
    public interface BuyNowOnClickListener {
        /**
         * Buy now call
         *
         * @param goodsIdStr goodsIdStr
         */
        public void buyNow(String goodsIdStr);
    }


    public void release() {
        adapterArrayList.clear();
    }
}
