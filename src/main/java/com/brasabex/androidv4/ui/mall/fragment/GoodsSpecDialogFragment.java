/*
 * Bottom-sheet dialog that lets a buyer choose one option per product specification and a
 * quantity, then either adds the resolved goods to the cart, changes an existing cart line, or
 * goes on to order confirmation. The caller sets the inputs before the view is created, because
 * onCreateView immediately reads the JSON result, the goods common id and the edit flag. Product
 * data is loaded from the JSON or fetched from the server into liveGoodsInfoResult, and that
 * object is the shared state for all later steps. Each tag click flows through selectGoodsInfo,
 * which records the key, recomputes which options are in stock through isHaveGoods, resolves the
 * goods through searchGoodsDetail and refreshes every tag row. The add-cart button then sends
 * either the update or the add request, and a successful add can lead to orderConfirm, which opens
 * the payment screen.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AddShopCarApi;
import com.brasabex.androidv4.api.GoodsInfoApi;
import com.brasabex.androidv4.api.OrderConfirmApi;
import com.brasabex.androidv4.api.UpdateCartGoodsSpecApi;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.GoodsInfoValue;
import com.brasabex.androidv4.bean.LiveGoodsInfoResult;
import com.brasabex.androidv4.bean.OrderConfirmResult;
import com.brasabex.androidv4.bean.event.GoodsInfoEvent;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.bean.event.NotifyShoppingCartEvent;
import com.brasabex.androidv4.databinding.DialogGoodsSpecBinding;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.mall.activity.OrderPaymentActivity;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.tagview.FlowLayout;
import com.brasabex.androidv4.widget.tagview.TagAdapter;
import com.brasabex.androidv4.widget.tagview.TagFlowLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.baseUI.AbsBaseActivity;
import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class GoodsSpecDialogFragment extends DialogFragment {
    private DialogGoodsSpecBinding binding;
    private int live_id;
    private int goods_commonId;
    private int goods_id;
    /**
     * Stock of the goods resolved from the current selection; it stays 0 until a full combination
     * (or the only goods when there are no specs) is resolved, and addCart and orderConfirm refuse
     * to proceed while it is 0.
     */
    private int goods_storage = 0;
    /**
     * Raw product JSON from the caller; when it is non-empty, loadData parses it instead of
     * requesting the product by goods_commonId.
     */
    private String result;
    private boolean isEditSpec;
    /**
     * Cart line to modify; it is only sent in edit mode, together with oldGoods_id.
     */
    private int cart_id;
    private AbsBaseActivity activity;
    /**
     * Holds the same SpecBean objects as liveGoodsInfoResult's spec list, so option lists and
     * flags set through either reference are seen by both the adapter and the selection logic.
     */
    private List<LiveGoodsInfoResult.SpecBean> listSpec = new ArrayList<>();
    private LiveGoodsInfoResult liveGoodsInfoResult;
    private HeaderAndFooterWrapper<LiveGoodsInfoResult.SpecBean> specAdapter;
    /**
     * Set to true by searchGoodsDetail once every spec slot holds a key, and set to false whenever
     * a slot is empty.
     */
    private boolean isSelectAll;
    /**
     * Goods id and quantity of the existing cart line; when oldGoods_id is positive,
     * autoSelectGoods preselects its options, and a nonzero oldNum replaces the default quantity
     * of 1.
     */
    private int oldGoods_id;
    private int oldNum;
    /**
     * Goods entry matched to the current selection; getGoods reads its image, prices, id and spec
     * value when building the order.
     */
    private LiveGoodsInfoResult.GoodsBean goodsBean;
    private String goodsImgUrl;
    /**
     * Receives the tag adapter of every row that gets bound, so that a selection change can
     * refresh the availability and highlight of all rows, not just the clicked one.
     */
    private List<TagAdapter> adapterArrayList = new ArrayList<>();
    /**
     * Margin and padding sizes in pixels, converted once in initView.
     */
    private int dp5;
    private int dp8;
    private int dp16;

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }

    public void setLiveGoodsInfoResult(String result) {
        this.result = result;
    }

    public void setEditSpec(boolean editSpec) {
        isEditSpec = editSpec;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setOldGoods_id(int oldGoods_id) {
        this.oldGoods_id = oldGoods_id;
    }

    public void setOldNum(int oldNum) {
        this.oldNum = oldNum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because DialogFragment only applies it before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogStyle);
        // The host is assumed to be an AbsBaseActivity; the network calls later cast it to
        // RxAppCompatActivity as well.
        activity=(AbsBaseActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_goods_spec, null);
        binding = DialogGoodsSpecBinding.bind(view);
        initView();
        loadData();
        bindClick();
        return view;
    }

    /**
     * Window sizing runs on every start, after the dialog exists. When C.isLandSpace is false, the
     * window is half the screen width and 90% of its height, anchored bottom-end; otherwise it is
     * full width and 70% of the height, anchored to the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window == null) {
                // Without a window there is nothing to size, so the transparent background is
                // skipped too.
                return;
            }
            if (!C.isLandSpace) {
                window.setLayout((int) (Util.getWindowWidth(activity) * 0.5), (int) (Util.getWindowHeight(activity) * 0.9));
                window.setGravity(Gravity.END | Gravity.BOTTOM);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (Util.getWindowHeight(activity) * 0.7F));
                window.setGravity(Gravity.BOTTOM);
            }
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private void bindClick() {
        binding.ivDialogClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        binding.editNumLayout.ivAdd.setOnClickListener(v -> {
            addClick();
        });
        binding.editNumLayout.ivReduce.setOnClickListener(v -> {
            reduceClick();
        });
        binding.stvAddCart.setOnClickListener(v -> {
            addCart();
        });
    }

    /**
     * The order inside onCreateView matters: the adapter is built here over the still-empty
     * listSpec before loadData fills it, and loadSpec then notifies the wrapper.
     */
    private void initView() {
        dp5 = UIUtil.dip2px(App.getAppContext(), 5);
        dp8 = UIUtil.dip2px(App.getAppContext(), 8);
        dp16 = UIUtil.dip2px(App.getAppContext(), 16);
        // The market price is shown struck through next to the selling price.
        binding.tvShopOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvShopOldPrice.getPaint().setAntiAlias(true);
        binding.rvSpec.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter<LiveGoodsInfoResult.SpecBean> adapter = new CommonAdapter<LiveGoodsInfoResult.SpecBean>(activity,
                R.layout.item_live_spec, listSpec) {
            @Override
            protected void convert(ViewHolder holder, LiveGoodsInfoResult.SpecBean specBean, int position) {
                holder.setText(R.id.tv_info_title, specBean.getName());
                List<GoodsInfoValue> list = specBean.getGoodsInfoValueList();
                if (list == null) {
                    list = new ArrayList<>();
                    for (Map.Entry<String, String> entry : specBean.getValue().entrySet()) {
                        GoodsInfoValue infoValue = new GoodsInfoValue();
                        infoValue.setKey(entry.getKey());
                        infoValue.setValue(entry.getValue());
                        list.add(infoValue);
                    }
                    specBean.setGoodsInfoValueList(list);
                    // Also stores the list on the spec at the same position in
                    // liveGoodsInfoResult, which is the list that selectGoodsInfo and isHaveGoods
                    // read.
                    liveGoodsInfoResult.getSpec_list().get(position).setGoodsInfoValueList(list);
                }
                TagFlowLayout tagFlowLayout = holder.getView(R.id.textView_tag_name);
                // Effectively final copy, so the click listener below can capture it.
                List<GoodsInfoValue> finalList = list;
                TagAdapter tagAdapter = new TagAdapter<GoodsInfoValue>(list) {
                    @Override
                    public View getView(FlowLayout parent, int tagIndex, GoodsInfoValue goodsInfoValue, int i) {
                        SuperTextView tv = new SuperTextView(mContext);
                        tv.setText(goodsInfoValue.getValue());
                        tv.setTextSize(12);
                        tv.setGravity(Gravity.CENTER);
                        tv.setPadding(dp16, dp8, dp16, dp8);
                        tv.setCorner(dp8);
                        tv.setSolid(getResources().getColor(R.color.color_929292));
                        tv.setShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
                        tv.setShaderStartColor(getResources().getColor(R.color.color_F26721));
                        tv.setShaderEndColor(getResources().getColor(R.color.color_F26721));
                        // A value whose have flag is false has at least one in-stock combination
                        // and can be clicked; when the flag is true, it is drawn grey and gets no
                        // listener.
                        if (!goodsInfoValue.isHave()) {
                            // The view id is set to the tag's index so that the shared listener
                            // can find which value was clicked.
                            tv.setId(tagIndex);
                            tv.setOnClickListener(v -> {
                                if (FastClickUtil.isFastClick()) return;
                                // Keeps one choice per row: the clicked value toggles, and every
                                // other value in the row is cleared. For example, clicking the
                                // second of three values selects it and deselects the first and
                                // the third.
                                for (int index = 0; index < finalList.size(); index++) {
                                    if (index == v.getId()) {
                                        if (finalList.get(index).isHave()) return;
                                        finalList.get(index).setSelect(!finalList.get(index).isSelect());
                                    } else {
                                        finalList.get(index).setSelect(false);
                                    }
                                }
                                // The row index is passed both as the info position and as the
                                // goods position, together with the new selected state, so that
                                // tapping a selected value again sends a deselection.
                                selectGoodsInfo(new GoodsInfoEvent(finalList.get(v.getId()).getKey(), position, position, false, null, finalList.get(v.getId()).isSelect()));
                            });
                            // The gradient shader, with the same start and end color, is the
                            // highlight that marks the selected value.
                            tv.setShaderEnable(goodsInfoValue.isSelect());
                            tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            tv.setSolid(getResources().getColor(R.color.color_3A3A3C));
                            tv.setTextColor(getResources().getColor(R.color.color_929292));
                        }
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = dp5;
                        layoutParams.rightMargin = dp5;
                        layoutParams.topMargin = dp16;
                        tv.setLayoutParams(layoutParams);
                        return tv;
                    }
                };
                tagFlowLayout.setAdapter(tagAdapter);
                adapterArrayList.add(tagAdapter);
            }
        };
        // Wrapped so that the adapter can host header or footer views; loadSpec refreshes the list
        // through this wrapper.
        specAdapter = new HeaderAndFooterWrapper(adapter);
        binding.rvSpec.setAdapter(specAdapter);
        // In edit mode, the confirm button text replaces the add-to-cart text.
        if (isEditSpec) {
            binding.stvAddCart.setText(R.string.confirm_update);
        }
    }

    /**
     * Raises the quantity by one. A goods must be resolved first, and a stock of exactly 1 is
     * refused at once.
     */
    public void addClick() {
        if (goods_id == 0) {
            ToastUtil.show(getString(R.string.select_goods_info));
            return;
        }
        if (goods_storage == 1) {
            ToastUtil.show(getString(R.string.enough_goods));
            return;
        }

        // When purchases are limited (isAstrict == 1), the quantity cannot go past
        // buy_num_astrict; for example, with a limit of 2 and a current quantity of 2, the click
        // does nothing.
        if (liveGoodsInfoResult.isAstrict == 1) {
            if (liveGoodsInfoResult.getNumber() >= liveGoodsInfoResult.getBuy_num_astrict()) {
                return;
            }
        }
        liveGoodsInfoResult.setNumber(liveGoodsInfoResult.getNumber() + 1);
        // Reaching the stock turns off the add button; for example, with stock 3, going from 2 to
        // 3 disables the button, and reduceClick or a new selection enables it again.
        if (liveGoodsInfoResult.getNumber() == goods_storage) {
            binding.editNumLayout.ivAdd.setClickable(false);
            ToastUtil.show(getString(R.string.enough_goods));
        }
        binding.editNumLayout.tvNum.setText(String.valueOf(liveGoodsInfoResult.getNumber()));
    }

    /**
     * Lowers the quantity, never below 1, and re-enables the add button, since the quantity is
     * then below any cap that disabled it.
     */
    public void reduceClick() {
        if (liveGoodsInfoResult == null || liveGoodsInfoResult.getNumber() <= 1) return;
        liveGoodsInfoResult.setNumber(liveGoodsInfoResult.getNumber() - 1);
        binding.editNumLayout.tvNum.setText(String.valueOf(liveGoodsInfoResult.getNumber()));
        binding.editNumLayout.ivAdd.setClickable(true);
    }

    /**
     * Chooses the data source: caller JSON first, then a server fetch when goods_commonId is
     * positive, and otherwise only an error toast, leaving the dialog empty.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(result)) {
            loadSpec(new Gson().fromJson(result, LiveGoodsInfoResult.class));
        } else if (goods_commonId > 0) {
            getGoodsInfo();
        } else {
            ToastUtil.show(R.string.data_error);
        }
    }

    /**
     * Installs the product data and resets the dialog for a fresh selection. The field is assigned
     * before the null check, so a null result leaves liveGoodsInfoResult null as well.
     */
    private void loadSpec(LiveGoodsInfoResult liveGoodsInfoResult) {
        this.liveGoodsInfoResult = liveGoodsInfoResult;
        if (liveGoodsInfoResult == null) return;
        List<LiveGoodsInfoResult.GoodsBean> goodsList = liveGoodsInfoResult.getGoods_list();
        if (goodsList != null) {
            // 去掉无库存的商品
            for (int i = goodsList.size() - 1; i >= 0; i--) {
                if (goodsList.get(i) != null && goodsList.get(i).getGoods_storage() == 0) {
                    goodsList.remove(i);
                }
            }
        }
        // If no goods with stock are left, there is nothing to choose, so the dialog closes.
        if (goodsList == null || goodsList.isEmpty()) {
            dismissAllowingStateLoss();
            ToastUtil.show(R.string.data_error);
            return;
        }
        isSelectAll = false;
        goods_id = 0;
        goods_storage = 0;
        goodsBean = null;
        // Starts from the existing cart quantity when editing, and from 1 otherwise.
        liveGoodsInfoResult.setNumber(oldNum == 0 ? 1 : oldNum);
        binding.editNumLayout.tvNum.setText(String.valueOf(liveGoodsInfoResult.getNumber()));
        binding.stvQuota.setVisibility(liveGoodsInfoResult.isAstrict == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.stvQuota.setText(getString(R.string.quota) + " : " + liveGoodsInfoResult.getBuy_num_astrict());
        // A product without specs has exactly one purchasable goods, so it is resolved right away
        // without any tag clicks.
        if (liveGoodsInfoResult.getSpec_list().size() == 0) {
            goods_id = goodsList.get(0).getGoods_id();
            goodsBean = goodsList.get(0);
        }
        // The first goods supplies the initial image and prices until a full combination is
        // resolved.
        GlideApp.with(activity).load(goodsList.get(0).getGoods_image()).into(binding.ivAvatar);
        goodsImgUrl = goodsList.get(0).getGoods_image();
        binding.ivAvatar.setOnClickListener(v -> {
        });
        binding.tvShopPrice.setText(goodsList.get(0).getCurrency() + " " + NumberUtils.formatPrice(goodsList.get(0).getGoods_price()));
        binding.tvShopOldPrice.setText(goodsList.get(0).getCurrency() + " " + NumberUtils.formatPrice(goodsList.get(0).getGoods_marketprice()));
        // Adds the specs to the adapter's backing list before building the option lists, so that
        // the rows and selectGoodsInfoList work on the same SpecBean objects.
        listSpec.addAll(liveGoodsInfoResult.getSpec_list());
        specAdapter.notifyDataSetChanged();
        selectGoodsInfoList();
        autoSelectGoods();
    }

    /**
     * Preselects options. When editing, it restores the combination of the old goods; otherwise,
     * for exactly two specs, it picks the first available pair. Products with one spec or more
     * than two get no automatic choice.
     */
    private void autoSelectGoods() {
        if (oldGoods_id > 0) {
            List<LiveGoodsInfoResult.GoodsBean> list = liveGoodsInfoResult.getGoods_list();
            String specName = null;
            for (LiveGoodsInfoResult.GoodsBean goodsBean : list) {
                if (oldGoods_id == goodsBean.getGoods_id()) {
                    specName = goodsBean.getSpec_name();
                    break;
                }
            }
            if (!TextUtils.isEmpty(specName)) {
                // A spec_name holds one key per spec joined by "|"; for example, "3|7" selects key
                // 3 in the first row and key 7 in the second. The name is only used when its part
                // count matches the number of rows.
                String[] split = specName.split("\\|");
                if (split.length == listSpec.size()) {
                    for (int i = 0; i < split.length; i++) {
                        String key = split[i];
                        for (GoodsInfoValue value : listSpec.get(i).getGoodsInfoValueList()) {
                            // Only a value still marked available is selected, because each
                            // earlier selectGoodsInfo call has already recomputed availability.
                            if (TextUtils.equals(key, value.getKey()) && !value.isHave()) {
                                value.setSelect(true);
                                selectGoodsInfo(new GoodsInfoEvent(value.getKey(), i, 0, false, null, true));
                                break;
                            }
                        }
                    }
                }
                // selectGoodsInfo resets the quantity to 1, so the old cart quantity is restored
                // after the options are replayed.
                liveGoodsInfoResult.setNumber(oldNum == 0 ? 1 : oldNum);
                binding.editNumLayout.tvNum.setText(String.valueOf(liveGoodsInfoResult.getNumber()));
            }
        } else {
            if (listSpec.size() == 2) {
                List<GoodsInfoValue> firstSpec = listSpec.get(0).getGoodsInfoValueList();
                // Tries the values of the first spec in order. After each selection, availability
                // in the second row is recomputed, and the method returns at the first second-row
                // value that is in stock.
                for (int i = 0; i < firstSpec.size(); i++) {
                    if (!firstSpec.get(i).isHave()) {
                        firstSpec.get(i).setSelect(true);
                        selectGoodsInfo(new GoodsInfoEvent(firstSpec.get(i).getKey(), 0, 0, false, null, true));
                        List<GoodsInfoValue> secondSpec = listSpec.get(1).getGoodsInfoValueList();
                        for (int j = 0; j < secondSpec.size(); j++) {
                            if (!secondSpec.get(j).isHave()) {
                                secondSpec.get(j).setSelect(true);
                                selectGoodsInfo(new GoodsInfoEvent(secondSpec.get(j).getKey(), 1, 0, false, null, true));
                                return;
                            }
                        }
                        firstSpec.get(i).setSelect(false);
                    }
                }
            }
        }
    }

    public void setEarningsAnchorId(int anchorId) {
    }

    /**
     * 选择商品规格
     */
    public void selectGoodsInfo(GoodsInfoEvent event) {
        // Holds one key slot per spec, in spec order; an empty string marks an unselected spec.
        String[] keyIds = liveGoodsInfoResult.getGoods_keyId();
        if (event.isSelect()) {
            if (keyIds == null) {
                keyIds = new String[liveGoodsInfoResult.getSpec_list().size()];
            }
            keyIds[event.getInfo_position()] = event.getKey();
        } else {
            // Deselecting clears the slot and drops the resolved goods, so adding to the cart is
            // blocked until a full combination is chosen again.
            keyIds[event.getInfo_position()] = "";
            goods_id = 0;
        }
        liveGoodsInfoResult.setGoods_keyId(keyIds);
        // Any change of selection starts the quantity again at 1 and lifts the stock cap on the
        // add button.
        liveGoodsInfoResult.setNumber(1);
        binding.editNumLayout.ivAdd.setClickable(true);
        binding.editNumLayout.tvNum.setText(String.valueOf(liveGoodsInfoResult.getNumber()));
        // Availability is recomputed before the goods lookup, and all rows are then redrawn so
        // that grey and highlighted tags match the new state.
        isHaveGoods(event.getKey(), event.getInfo_position(), event.getGoods_position(), event.isSelect());//是否有货
        searchGoodsDetail();
        for (TagAdapter adapter : adapterArrayList) {
            adapter.notifyDataChanged();
        }
    }

    /**
     * 查看商品详情
     */
    private void searchGoodsDetail() {
        // Resolves the selected key combination to a goods entry. It does nothing while any slot
        // is empty, and otherwise joins the keys with "|" and compares the result with each goods
        // spec_name.
        String goodsKeyId[] = liveGoodsInfoResult.getGoods_keyId();
        if (goodsKeyId == null) return;
        for (String s : goodsKeyId) {
            if (Util.isNullOrEmpty(s)) {
                isSelectAll = false;
                liveGoodsInfoResult.setNumber(1);
                binding.editNumLayout.tvNum.setText(String.valueOf(liveGoodsInfoResult.getNumber()));
                return;
            }
        }
        isSelectAll = true;
        // For example, keys "3" and "7" are joined into "3|7".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < liveGoodsInfoResult.getSpec_list().size(); i++) {
            if (Util.isNullOrEmpty(goodsKeyId[i])) {
                ToastUtil.show(App.getAppContext().getResources().getString(R.string.select) + liveGoodsInfoResult.getSpec_list().get(i).getName());
                return;
            } else {
                if (i == 0) {
                    stringBuffer.append(goodsKeyId[i]);
                } else {
                    stringBuffer.append("|" + goodsKeyId[i]);
                }
            }
        }
        // On a match, the price, image, stock, id and goodsBean all switch to that goods. If
        // nothing matches, the values from the earlier resolution stay in place.
        for (int i = 0; i < liveGoodsInfoResult.getGoods_list().size(); i++) {
            if (liveGoodsInfoResult.getGoods_list().get(i).getSpec_name().equals(stringBuffer.toString())) {
                binding.tvShopPrice.setText(liveGoodsInfoResult.getGoods_list().get(i).getCurrency() + " " + NumberUtils.formatPrice(liveGoodsInfoResult.getGoods_list().get(i).getGoods_price()));
                binding.tvShopOldPrice.setText(liveGoodsInfoResult.getGoods_list().get(i).getCurrency() + " " + NumberUtils.formatPrice(liveGoodsInfoResult.getGoods_list().get(i).getGoods_marketprice()));
                GlideApp.with(activity).load(liveGoodsInfoResult.getGoods_list().get(i).getGoods_image()).into(binding.ivAvatar);
                goodsImgUrl = liveGoodsInfoResult.getGoods_list().get(i).getGoods_image();
                goods_storage = liveGoodsInfoResult.getGoods_list().get(i).getGoods_storage();
                goods_id = liveGoodsInfoResult.getGoods_list().get(i).getGoods_id();
                goodsBean = liveGoodsInfoResult.getGoods_list().get(i);
                break;
            }
        }
    }

    /**
     * 初始化规格值列表
     */
    private void selectGoodsInfoList() {
        // With no specs, the first goods is shown and its stock is recorded; loadSpec has already
        // set its id and bean.
        if (liveGoodsInfoResult.getSpec_list().isEmpty()) {
            binding.tvShopPrice.setText(liveGoodsInfoResult.getGoods_list().get(0).getCurrency() + " " + NumberUtils.formatPrice(liveGoodsInfoResult.getGoods_list().get(0).getGoods_price()));
            binding.tvShopOldPrice.setText(liveGoodsInfoResult.getGoods_list().get(0).getCurrency() + " " + NumberUtils.formatPrice(liveGoodsInfoResult.getGoods_list().get(0).getGoods_marketprice()));
            GlideApp.with(activity).load(liveGoodsInfoResult.getGoods_list().get(0).getGoods_image()).into(binding.ivAvatar);
            goodsImgUrl = liveGoodsInfoResult.getGoods_list().get(0).getGoods_image();
            goods_storage = liveGoodsInfoResult.getGoods_list().get(0).getGoods_storage();
        }
        List<GoodsInfoValue> goodsInfoValues = null;
        // With a single spec, a value is available exactly when some goods spec_name equals its
        // key. Out-of-stock goods were removed in loadSpec, so this amounts to a stock check.
        if (liveGoodsInfoResult.getSpec_list().size() == 1) {
            goodsInfoValues = liveGoodsInfoResult.getSpec_list().get(0).getGoodsInfoValueList();
            if (goodsInfoValues == null) {
                goodsInfoValues = new ArrayList<>();
                for (Map.Entry<String, String> entry : liveGoodsInfoResult.getSpec_list().get(0).getValue().entrySet()) {
                    GoodsInfoValue infoValue = new GoodsInfoValue();
                    infoValue.setKey(entry.getKey());
                    infoValue.setValue(entry.getValue());
                    goodsInfoValues.add(infoValue);
                }
                liveGoodsInfoResult.getSpec_list().get(0).setGoodsInfoValueList(goodsInfoValues);
            }
            for (GoodsInfoValue goodsInfoValue : goodsInfoValues) {
                boolean isHave = false;
                for (int i = 0; i < liveGoodsInfoResult.getGoods_list().size(); i++) {
                    if (liveGoodsInfoResult.getGoods_list().get(i).getSpec_name().equals(goodsInfoValue.getKey())) {
                        goodsInfoValue.setHave(false);
                        isHave = true;
                    }
                }
                if (!isHave) {
                    goodsInfoValue.setHave(true);
                }
            }
            liveGoodsInfoResult.getSpec_list().get(0).setGoodsInfoValueList(goodsInfoValues);
        }
        // With several specs, only the option lists are built here; their availability is left to
        // isHaveGoods, which computes it when a value is selected.
        if (liveGoodsInfoResult.getSpec_list().size() > 1) {
            for (int i = 0; i < liveGoodsInfoResult.getSpec_list().size(); i++) {
                if (liveGoodsInfoResult.getSpec_list().get(i).getGoodsInfoValueList() == null) {
                    goodsInfoValues = new ArrayList<>();
                    for (Map.Entry<String, String> entry : liveGoodsInfoResult.getSpec_list().get(i).getValue().entrySet()) {
                        GoodsInfoValue infoValue = new GoodsInfoValue();
                        infoValue.setKey(entry.getKey());
                        infoValue.setValue(entry.getValue());
                        goodsInfoValues.add(infoValue);
                    }
                    liveGoodsInfoResult.getSpec_list().get(i).setGoodsInfoValueList(goodsInfoValues);
                }
            }
        }
        for (TagAdapter adapter : adapterArrayList) {
            adapter.notifyDataChanged();
        }
    }

    /**
     * 是否有货
     *
     * @param key           选中的规格值key
     * @param info_position 选择的规格
     * @param select        true选中false取消
     */
    private void isHaveGoods(String key, int info_position, int goods_position, boolean select) {
        StringBuffer stringBuffer = new StringBuffer();
        List<LiveGoodsInfoResult.GoodsBean> goodsBeanList = liveGoodsInfoResult.getGoods_list();
        for (int i = 0; i < liveGoodsInfoResult.getSpec_list().size(); i++) {
            if (!select) {
                if (i == info_position) continue;
                for (GoodsInfoValue goodsInfoValue : liveGoodsInfoResult.getSpec_list().get(i).getGoodsInfoValueList()) {
                    goodsInfoValue.setHave(false);
                }
            } else {
                if (i == info_position) continue;
                List<GoodsInfoValue> goodsInfoValues = liveGoodsInfoResult.getSpec_list().get(i).getGoodsInfoValueList();
                for (GoodsInfoValue goodsInfoValue : goodsInfoValues) {
                    // The buffer is reused for each candidate, so it is cleared before the next
                    // name is built.
                    stringBuffer.delete(0, stringBuffer.length());
                    if (i < info_position) {
                        stringBuffer.append(goodsInfoValue.getKey() + "|" + key);
                    } else {
                        stringBuffer.append(key + "|" + goodsInfoValue.getKey());
                    }
                    boolean isHave = false;
                    for (LiveGoodsInfoResult.GoodsBean goodsBean : goodsBeanList) {
                        String[] parts = goodsBean.getSpec_name().split("\\|");
                        if (parts.length == liveGoodsInfoResult.getSpec_list().size() && TextUtils.equals(parts[i], goodsInfoValue.getKey()) && TextUtils.equals(parts[info_position], key)) {
                            if (goodsBean.getGoods_storage() != 0) {
                                goodsInfoValue.setHave(false);
                                isHave = true;
                            }
                        }
                    }
                    if (!isHave) {
                        goodsInfoValue.setHave(true);
                    }
                }
                // Tries to resolve the goods after each row is evaluated, so a complete selection
                // updates the price and stock immediately.
                searchGoodsDetail();
                liveGoodsInfoResult.getSpec_list().get(i).setGoodsInfoValueList(goodsInfoValues);
            }
        }
    }

    /**
     * get商品规格
     */
    public void getGoodsInfo() {
        GoodsInfoApi goodsInfoApi = new GoodsInfoApi();
        goodsInfoApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        goodsInfoApi.setGoods_commonId(goods_commonId);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<LiveGoodsInfoResult>() {
            @Override
            public void onNext(LiveGoodsInfoResult result, String message) {
                if (result == null || result.getCode() != 0) {
                    ToastUtil.show(R.string.data_error);
                    return;
                }
                loadSpec(result);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.show(R.string.data_error);
            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(goodsInfoApi);
    }

    /**
     * 加购
     */
    public void addCart() {
        // The same preconditions as orderConfirm: no double tap, a resolved goods with stock, and
        // a positive quantity.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (goods_id == 0) {
            ToastUtil.show(getString(R.string.select_goods_info));
            return;
        }
        if (goods_storage == 0) {
            return;
        }
        if (liveGoodsInfoResult.getNumber() == 0) {
            return;
        }
        if (isEditSpec) {//点击修改规格
            // When neither the goods nor the quantity has changed, no request is sent.
            if (oldNum == liveGoodsInfoResult.getNumber() && oldGoods_id == goods_id) {
                //商品|数量 并无变化
                dismissAllowingStateLoss();
            } else {//修改规格接口
                new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
                    @Override
                    public void onNext(BaseResultEntity result, String msg) {
                        // Only a zero code tells the cart to refresh, but any response closes the
                        // dialog; on a request error, the dialog stays open.
                        if (result != null && result.getCode() == 0) {
                            EventBus.getDefault().post(new NotifyShoppingCartEvent());
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }
                }, (RxAppCompatActivity) getActivity()).doHttpDeal(new UpdateCartGoodsSpecApi(goods_id, cart_id, liveGoodsInfoResult.getNumber(), live_id, oldGoods_id));
            }
        } else {//加入购物车
            // An adding request carries the live id, the goods and the quantity; the anchor id is
            // sent only for activity goods that have store data.
            AddShopCarApi addShopCarApi = new AddShopCarApi();
            addShopCarApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
            addShopCarApi.setLive_id(live_id);
            addShopCarApi.setGoods_id(goods_id);
            addShopCarApi.setGoods_num(liveGoodsInfoResult.getNumber());
            if (liveGoodsInfoResult.isActivityGoods && liveGoodsInfoResult.getStore_data() != null) {
                addShopCarApi.setAnchorId(liveGoodsInfoResult.getStore_data().getAnchorId());
            }
            HttpManager httpManager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
                @Override
                public void onNext(BaseResultEntity result, String msg) {
                    // After a successful add, a child dialog is shown, and its callback continues
                    // to orderConfirm with the same goods and quantity.
                    if (result.getCode() != 0) return;
                    OutrightPurchaseDialogFragment.showDialog(() -> {
                        orderConfirm();
                    }, getChildFragmentManager());
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtil.show(R.string.data_error);
                }
            }, activity);
            httpManager.doHttpDeal(addShopCarApi);
        }
    }

    /**
     * Confirms an order for the resolved goods and quantity in this live, then opens the payment
     * screen with the server's result reshaped into the cart-order format: one store holding one
     * goods.
     */
    public void orderConfirm() {
        if (FastClickUtil.isFastClick()) {
            return;
        }

        if (goods_id == 0) {
            ToastUtil.show(getString(R.string.select_goods_info));
            return;
        }

        if (goods_storage == 0) {
            return;
        }

        if (liveGoodsInfoResult.getNumber() == 0) {
            return;
        }

        HttpManager httpManager = new HttpManager(new HttpOnNextListener<OrderConfirmResult>() {
            @Override
            public void onNext(OrderConfirmResult result, String msg) {
                if (result.getCode() != 0) return;
                // The dialog closes before the payment screen opens; in the live player, the
                // Dismiss event is also posted.
                dismissAllowingStateLoss();
                if (getActivity() instanceof PlayActivity) {
                    EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.Dismiss));
                }
                CartOrderConfirmResult cartOrderConfirmResult = new CartOrderConfirmResult();
                cartOrderConfirmResult.email = result.email;
                cartOrderConfirmResult.allOrderPrice = result.order_amount;
                cartOrderConfirmResult.payment_list = result.payment_list;
                cartOrderConfirmResult.invoiceInfo = result.invoiceInfo;
                CartOrderConfirmResult.OrderStoreInfo orderInfo = new CartOrderConfirmResult.OrderStoreInfo();
                orderInfo.logisticsList = result.logisticsList;
                // The store identity comes from the product data, not from the confirmation
                // response.
                orderInfo.storeId = liveGoodsInfoResult.getStore_id();
                orderInfo.storeName = liveGoodsInfoResult.getStore_name();
                orderInfo.orderPrice = result.order_amount;
                orderInfo.goodsList = new LinkedList<>();
                Goods goods = getGoods(result);
                orderInfo.currency = goods.getCurrency();
                orderInfo.goodsList.add(goods);
                cartOrderConfirmResult.list = new LinkedList<>();
                cartOrderConfirmResult.list.add(orderInfo);
                cartOrderConfirmResult.paymentType = result.paymentType;
                Intent intent = new Intent(getContext(), OrderPaymentActivity.class);
                intent.putExtra("LIVE_ID", live_id);
                if (liveGoodsInfoResult.isActivityGoods && liveGoodsInfoResult.getStore_data() != null) {
                    intent.putExtra("EARNINGS_ANCHOR_ID", liveGoodsInfoResult.getStore_data().getAnchorId());
                }
                intent.putExtra("IS_LIVE_ORDER", getActivity() instanceof PlayActivity);
                // The whole order is passed to OrderPaymentActivity as a JSON string serialized by
                // fastjson, along with the live flags and payment type 1.
                intent.putExtra("DATA", JSONObject.toJSONString(cartOrderConfirmResult));
                intent.putExtra("PAYMENT_TYPE", 1);
                startActivity(intent);
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(new OrderConfirmApi(goods_id, liveGoodsInfoResult.getNumber(), live_id));
    }

    /**
     * Builds the single ordered goods from goodsBean, which must already be resolved; the currency
     * comes from the server result, and the quantity comes from the current count.
     */
    private Goods getGoods(OrderConfirmResult result) {
        Goods goods = new Goods();
        goods.setGoods_name(liveGoodsInfoResult.getGoods_name());
        goods.setGoods_image(goodsBean.getGoods_image());
        goods.setGoods_price(goodsBean.getGoods_price());
        goods.setGoods_id(goodsBean.getGoods_id());
        goods.setCurrency(result.currency);
        goods.setGoods_marketprice(goodsBean.getGoods_marketprice());
        goods.setGoods_num(liveGoodsInfoResult.getNumber());
        goods.setGoods_spec(goodsBean.getSpec_value());
        return goods;
    }
}
