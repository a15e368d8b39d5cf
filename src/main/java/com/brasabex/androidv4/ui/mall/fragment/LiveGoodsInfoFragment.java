/*
 * Shows the detail page of one live-sale product and handles its buttons. The host sets
 * goods_commonId and live_id before loadData asks GoodsInfoPresenter for the product. The
 * presenter answers through setGoodsInfo, which caches the result and fills the banner, prices,
 * freight, store row, detail images and, in LiveGoodsInfoActivity only, the recommended grid.
 * Every later action reads that cached result and does nothing while it is still null. Store
 * choice for activity goods comes from the host intent or from a ChooseEarningsAnchorEvent on the
 * EventBus, and each choice refreshes the store row and the add-cart state.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdateShopFavoriteApi;
import com.brasabex.androidv4.bean.EditGoodsImgBean;
import com.brasabex.androidv4.bean.LiveGoodsInfoResult;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.brasabex.androidv4.bean.event.ChooseEarningsAnchorEvent;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentLiveGoodsInfoBinding;
import com.brasabex.androidv4.ui.goods.presenter.GoodsInfoContract;
import com.brasabex.androidv4.ui.goods.presenter.GoodsInfoPresenter;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.brasabex.androidv4.widget.enlargeimage.ViewPagerFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

/**
 * 直播带货商品详情
 */
public class LiveGoodsInfoFragment extends MyAbsBasePFragment<GoodsInfoPresenter> implements GoodsInfoContract.View {

    /**
     * Intent extra key for the product id when a recommended item opens a new
     * LiveGoodsInfoActivity.
     */
    public static final String GOODS_ID = "GOODS_ID";
    /**
     * Intent extra key read from the host activity's intent to get the preset store data for
     * activity goods.
     */
    public static final String EARNINGS_STORE_DATA = "EARNINGS_STORE_DATA";

    private FragmentLiveGoodsInfoBinding binding;

    /**
     * Null until setGoodsInfo runs; every click handler checks it first.
     */
    private LiveGoodsInfoResult liveGoodsInfoResult;

    /**
     * Created lazily from the first non-empty resemblance list; the adapter keeps a reference to
     * this same list.
     */
    private List<LiveGoodsInfoResult.ResemblanceBean> likeList;
    private CommonAdapter<LiveGoodsInfoResult.ResemblanceBean> likeAdapter;

    /**
     * 直播间ID
     */
    private int live_id;

    /**
     * 商品ID
     */
    private int goods_commonId;

    /**
     * Holds one list instance that is reused by the banner and handed to the full-screen image
     * viewer.
     */
    private final List<String> imageUrlList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_goods_info;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // EventBus throws when a subscriber registers twice, so registration is guarded;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentLiveGoodsInfoBinding.bind(rootView);
        bindClick();

        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(context)
                        .load(path)
                        .placeholder(R.drawable.goods_info_place_holder_res)
                        .into(imageView);
            }
        });
        binding.banner.isAutoPlay(false);

        // A tap on the banner opens the image viewer in fl_photo on the back stack, so the back
        // key closes the viewer before the page.
        binding.banner.setOnBannerListener((position) -> {
            // Ignored when FastClickUtil.isFastClick(2000) reports the tap as repeated.
            if (FastClickUtil.isFastClick(2000)) {
                return;
            }
            // A disabled banner does not open the viewer.
            if (binding.banner.isEnabled()) {
                Bundle bundle = new Bundle();
                // The cast holds because imageUrlList is created as an ArrayList.
                bundle.putStringArrayList("imgs", (ArrayList<String>) imageUrlList);
                bundle.putInt("position", position);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_photo, ViewPagerFragment.getInstance(bundle), "ViewPagerFragment")
                        .addToBackStack(null).commit();
            }
        });
        // As a standalone activity, the back button gets a 52dp top margin; inside other hosts it
        // keeps its layout position.
        if (getActivity() instanceof LiveGoodsInfoActivity) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
            params.topMargin = DisplayUtil.dip2px(getActivity(), 52f);
        }
    }

    @Override
    protected void loadData() {
        // goods_commonId must already be set through setGoods_commonId, otherwise this requests id
        // 0.
        mPresenter.getGoodsInfo((RxAppCompatActivity) getActivity(), goods_commonId, 1);
    }

    @Override
    public void setGoodsInfo(LiveGoodsInfoResult data) {
        // Cached first because updateStoreData, updateBottomButtonState and the click handlers
        // read the field and not the argument.
        this.liveGoodsInfoResult = data;
        //轮播图
        if (data.getGoods_images() != null && !data.getGoods_images().isEmpty()) {
            imageUrlList.clear();
            imageUrlList.addAll(data.getGoods_images());
            binding.banner.setImages(imageUrlList).start();
        }

        setGoodsFreight(data.getGoodsLogisticsData());

        // Shown only when isAstrict is 1 and the limit is positive. The text is set even when the
        // view is hidden.
        binding.stvQuota.setVisibility((data.isAstrict == 1 && data.getBuy_num_astrict() > 0) ? View.VISIBLE : View.GONE);
        binding.stvQuota.setText(getString(R.string.quota) + " : " + data.getBuy_num_astrict());

        // The count is the size of goods_list, or 0 when the list is null.
        binding.stvSpec.setText(getString(R.string.select_goods_spec)
                + String.format("(%d)", data.getGoods_list() != null ? data.getGoods_list().size() : 0));


        // For activity goods the server's store data is dropped and replaced by the host intent's
        // EARNINGS_STORE_DATA. If no activity or intent is found, it stays null and the user must
        // choose a seller.
        if (data.isActivityGoods) {
            data.setStore_data(null);
            if (getActivity() != null && getActivity().getIntent() != null) {
                LiveGoodsInfoResult.StoreData earnings = getActivity().getIntent().getParcelableExtra(EARNINGS_STORE_DATA);
                data.setStore_data(earnings);
            }
        }
        binding.ivStoreNext.setVisibility(data.isActivityGoods ? View.VISIBLE : View.GONE);
        updateStoreData(data.getStore_data());
        updateBottomButtonState();

        binding.tvGoodsName.setText(data.getGoods_name());

        // Builds a price range. With a price of 10 and a max of 25 the text is currency, a space,
        // formatted 10, '~', formatted 25. When the max is not larger, only the single price is
        // shown.
        StringBuilder sb = new StringBuilder();
        sb.append(data.currency).append(" ").append(NumberUtils.formatPrice(data.getGoods_price()));
        if (data.getGoodsPriceMax() > data.getGoods_price()) {
            sb.append("~").append(NumberUtils.formatPrice(data.getGoodsPriceMax()));
        }
        binding.tvGoodsPrice.setText(sb.toString());


        // Same range rule for the struck-through market price, using goods_marketprice and
        // goods_max_price.
        StringBuilder marketPriceBuilder = new StringBuilder();
        marketPriceBuilder.append(data.currency).append(" ").append(NumberUtils.formatPrice(data.getGoods_marketprice()));
        if (data.getGoods_max_price() > data.getGoods_marketprice()) {
            marketPriceBuilder.append("~").append(NumberUtils.formatPrice(data.getGoods_max_price()));
        }
        binding.tvGoodsBeforePrice.setText(marketPriceBuilder.toString());

        binding.tvGoodsBeforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.ivLike.setImageResource(liveGoodsInfoResult.is_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);

        // 商品简介
        if (data.getGoods_data() != null) {
            binding.tvGoodsDetail.setText(data.getGoods_data().getGoods_jingle());
        }
        //图文详情
        if (data.getGoods_images_data() != null) {
            // Detail images get a vertical list whose adapter shows a gray placeholder when an
            // image fails.
            binding.rvImages.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.rvImages.setAdapter(new CommonAdapter<EditGoodsImgBean>(requireContext(), R.layout.layout_goods_info_images, data.getGoods_images_data()) {
                @Override
                protected void convert(ViewHolder holder, EditGoodsImgBean t, int position) {
                    GlideApp.with(App.getAppContext())
                            .load(t.getImage())
                            .error(R.drawable.gray_placeholder)
                            .into((ImageView) holder.getView(R.id.iv_image));
                }
            });
        }
        binding.rvImages.setVisibility((data.getGoods_images_data() != null) ? View.VISIBLE : View.GONE);

        // The recommended grid appears only when the host is LiveGoodsInfoActivity and the
        // resemblance list is non-empty.
        if (getActivity() instanceof LiveGoodsInfoActivity) {
            if (liveGoodsInfoResult.getResemblance_list() != null && !liveGoodsInfoResult.getResemblance_list().isEmpty()) {
                // On later calls new items are appended to the existing list and only
                // notifyDataSetChanged runs, so the adapter is built once.
                if (likeList != null) {
                    likeList.addAll(liveGoodsInfoResult.getResemblance_list());
                } else {
                    likeList = liveGoodsInfoResult.getResemblance_list();
                }
                if (likeAdapter == null) {
                    binding.rvLikeGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    likeAdapter = new CommonAdapter<LiveGoodsInfoResult.ResemblanceBean>(getContext(), R.layout.item_goods, likeList) {
                        @Override
                        protected void convert(ViewHolder holder, LiveGoodsInfoResult.ResemblanceBean resemblance, int position) {
                            GlideApp.with(App.getAppContext())
                                    .load(resemblance.getGoods_image())
                                    .centerCrop()
                                    .error(R.drawable.gray_placeholder)
                                    .into((ImageView) holder.getView(R.id.iv_image));
                            holder.setText(R.id.tv_goods_name, resemblance.getGoods_name());
                            TextView tv_market_price = holder.getView(R.id.tv_market_price);
                            tv_market_price.setPaintFlags(tv_market_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_market_price.setText(resemblance.getCurrency() + resemblance.getGoods_marketprice());
                            holder.setText(R.id.tv_price, resemblance.getCurrency() + resemblance.getGoods_price());
                            holder.setImageResource(R.id.iv_collect, resemblance.isIs_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
                            // Each star sends type 1 when the item is already a favorite and 0
                            // otherwise. The item's flag and icon flip only after the request
                            // returns code 0.
                            holder.setOnClickListener(R.id.iv_collect, v -> likeGoods(resemblance.getGoods_commonId(), resemblance.isIs_favorite() ? 1 : 0, () -> {
                                resemblance.setIs_favorite(!resemblance.isIs_favorite());
                                holder.setImageResource(R.id.iv_collect, resemblance.isIs_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
                            }));
                        }
                    };
                    likeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Opens another detail activity for the tapped item, keyed by its
                            // goods_commonId under GOODS_ID.
                            Intent intent = new Intent(getActivity(), LiveGoodsInfoActivity.class);
                            intent.putExtra(GOODS_ID, likeList.get(position).getGoods_commonId());
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long clicks unconsumed.
                            return false;
                        }
                    });
                    binding.rvLikeGoods.setAdapter(likeAdapter);
                } else {
                    likeAdapter.notifyDataSetChanged();
                }
                binding.layoutLikeGoods.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the store row from storeData. When it is null and the goods are activity goods, the
     * row shows a choose-seller prompt. When it is null for other goods, the row is hidden. When
     * it is non-null, the avatar and anchor nickname are shown.
     */
    private void updateStoreData(LiveGoodsInfoResult.StoreData storeData) {
        if (storeData == null) {
            binding.clStoreInfo.setVisibility(liveGoodsInfoResult.isActivityGoods ? View.VISIBLE : View.GONE);
            if (liveGoodsInfoResult.isActivityGoods) {
                binding.civStore.setVisibility(View.GONE);
                binding.tvAnchorName.setText(getString(R.string.choose_seller));
                // setCompoundDrawables draws with the drawable's bounds, so bounds are set to its
                // minimum size first.
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.icon_user_head);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tvAnchorName.setCompoundDrawables(drawable, null, null, null);
                }
            }
        } else {
            binding.clStoreInfo.setVisibility(View.VISIBLE);
            binding.civStore.setVisibility(View.VISIBLE);
            GlideApp.with(App.getAppContext())
                    .load(storeData.getStore_avatar())
                    .into(binding.civStore);
            binding.tvAnchorName.setText(storeData.getAnchorNickname());
            // Clears the prompt icon that the null branch may have set.
            binding.tvAnchorName.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void goodsDelete() {

    }

    @Override
    public void addSuccess(String msg) {

    }

    /**
     * Shows the freight range over all logistics entries. With freightFree values 5, 0 and 12 it
     * shows the freight label, ':', currency, ' 0~', currency, ' 12'. A missing or empty list
     * shows 0 with C.MONEY_SYMBOL.
     */
    private void setGoodsFreight(LiveGoodsInfoResult.GoodsLogisticsData data) {
        int min = 0;
        int max = 0;
        String currency = C.MONEY_SYMBOL;
        if (data != null && data.goodsLogistics != null && !data.goodsLogistics.isEmpty()) {
            List<LiveGoodsInfoResult.GoodsLogistic> goodsLogistics = data.goodsLogistics;
            min = max = goodsLogistics.get(0).freightFree;
            currency = goodsLogistics.get(0).currency;
            for (int i = 1; i < goodsLogistics.size(); i++) {
                min = Math.min(min, goodsLogistics.get(i).freightFree);
                max = Math.max(max, goodsLogistics.get(i).freightFree);
                // The currency ends up as that of the last entry, not of the entry holding min or
                // max.
                currency = goodsLogistics.get(i).currency;
            }
        }
        StringBuilder sb = new StringBuilder(getString(R.string.freight));
        sb.append(":").append(currency).append(" ").append(min);
        // Equal min and max, including the single-entry and empty cases, show one value and no
        // range.
        if (min < max) {
            sb.append("~").append(currency).append(" ").append(max);
        }
        binding.stvFreight.setText(sb.toString());
    }

    /**
     * Toggles the favorite state of the product on this page. The request type is 1 when it is
     * currently a favorite and 0 otherwise, and the local flag and star icon flip only in the
     * success callback.
     */
    public void likeGoods() {
        if (liveGoodsInfoResult == null) {
            return;
        }
        likeGoods(goods_commonId, liveGoodsInfoResult.is_favorite() ? 1 : 0, () -> {
            liveGoodsInfoResult.setIs_favorite(!liveGoodsInfoResult.is_favorite());
            binding.ivLike.setImageResource(liveGoodsInfoResult.is_favorite() ? R.drawable.icon_star_solid_black : R.drawable.icon_star_black);
        });
    }

    /**
     * Callback that likeGoods runs only after the server confirms the change.
     */
    interface LikeGoodsListener {
        void onNext();
    }

    /**
     * Sends the favorite update for commonId with the cached access token. Repeated taps and a
     * zero id return at once. A null result, a non-zero code or an error leave the caller's state
     * unchanged, so the UI keeps its old icon.
     */
    public void likeGoods(int commonId, int state, LikeGoodsListener listener) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (commonId == 0) {
            return;
        }
        UpdateShopFavoriteApi updateShopFavoriteApi = new UpdateShopFavoriteApi();
        updateShopFavoriteApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        updateShopFavoriteApi.setGoods_commonId(commonId);
        updateShopFavoriteApi.setType(state);
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String mothead) {
                if (result == null) {
                    return;
                }
                if (result.getCode() != 0) {
                    return;
                }
                listener.onNext();
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity()).doHttpDeal(updateShopFavoriteApi);
    }

    /**
     * 加载用户信息
     */
    @Override
    public void setUserInfo(StoreUserInfoResult userInfo) {
        // Reached after mallService asked the presenter for the store's user. A null or failed
        // result stops the flow, so no chat opens.
        if (userInfo == null || userInfo.getCode() != 0) {
            return;
        }
        // The chat contact is built once, with NotFriend when follow_state is 0 and Friend
        // otherwise, and stored through ChatManager.updateOrInsert.
        if (mallService == null) {
            mallService = new Friend();
            mallService.setAccount(userInfo.getAccount());
            mallService.setPic_head_low(userInfo.getPic_head_low());
            mallService.setNickname(userInfo.getNickname());
            mallService.setType(userInfo.getFollow_state() == 0 ? FriendType.NotFriend : FriendType.Friend);
            mallService.setAnchor_level(1);
            ChatManager.getInstance().updateOrInsert(mallService);
        }
        // mallService is now non-null, so this call opens the chat dialog and does not request
        // again.
        mallService();
    }

    /**
     * 选择商品规格
     */
    public void showSpecDialog() {
        if (liveGoodsInfoResult != null) {
            // Activity goods without a chosen store do nothing here; the add-cart button is also
            // drawn disabled in that state.
            if (liveGoodsInfoResult.isActivityGoods && liveGoodsInfoResult.getStore_data() == null) {
                // do nothing
            } else if (liveGoodsInfoResult.getGoods_data().getGoods_num() <= 0
                    || (liveGoodsInfoResult.getSpec_list() == null || liveGoodsInfoResult.getSpec_list().isEmpty())
                    && liveGoodsInfoResult.getGoods_list().isEmpty()) {
                ToastUtil.show(R.string.car_no_storage);
            } else {
                // Entries with zero storage are removed from the cached list itself, walking
                // backwards so that removal does not shift the indexes still to be checked.
                List<LiveGoodsInfoResult.GoodsBean> goods_list = liveGoodsInfoResult.getGoods_list();
                for (int i = goods_list.size() - 1; i >= 0; i--) {
                    if (goods_list.get(i) != null && goods_list.get(i).getGoods_storage() == 0) {
                        goods_list.remove(i);
                    }
                }
                GoodsSpecDialogFragment dialogFragment = new GoodsSpecDialogFragment();
                dialogFragment.setLive_id(live_id);
                // The dialog gets a JSON copy of the result, so its changes do not reach this
                // fragment's cache.
                dialogFragment.setLiveGoodsInfoResult(new Gson().toJson(liveGoodsInfoResult));
                dialogFragment.show(getChildFragmentManager(), "live_goods_spec");
            }
        }
    }

    /**
     * A standalone activity is finished. Any other host gets a BackStack LiveFragmentChangeEvent
     * and decides itself how to go back.
     */
    public void iv_back() {
        if (getActivity() != null) {
            if (getActivity() instanceof LiveGoodsInfoActivity) {
                getActivity().finish();
            } else {
                EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.BackStack));
            }
        }
    }

    public void goShoppingCart() {
        // Inside PlayActivity the cart is requested through a ShopCart event; elsewhere
        // ShoppingCartActivity is started.
        if (getActivity() instanceof PlayActivity) {
            EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.ShopCart));
        } else {
            Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
            startActivity(intent);
        }
    }

    public void report() {
        if (liveGoodsInfoResult == null) {
            return;
        }
        // Passes the result's id, not goods_commonId, to the more-options dialog.
        GoodsMoreDialogFragment.showDialog(liveGoodsInfoResult.id, getChildFragmentManager());
    }

    public void iv_share() {
        if (liveGoodsInfoResult == null) {
            return;
        }

        // The share text is the name, then the jingle on its own line when goods_data exists, then
        // the share link built from goods_commonId.
        String shareContent = liveGoodsInfoResult.getGoods_name() + "\n" +
                (liveGoodsInfoResult.getGoods_data() != null ? liveGoodsInfoResult.getGoods_data().getGoods_jingle() + "\n" : "") +
                String.format(C.WebUri.SHARE_GOODS, goods_commonId);
        Util.shareTextInTheSystemDialog(requireContext(), shareContent);
    }

    /**
     * Only activity goods let the user pick a seller. The result's hashCode is passed as a token
     * so that the event sent back can be matched to this page's data.
     */
    public void clStoreInfo() {
        if (liveGoodsInfoResult != null && liveGoodsInfoResult.isActivityGoods) {
            ChooseEarningsAnchorDialogFragment.showDialog(liveGoodsInfoResult.hashCode(), getChildFragmentManager());
        }
    }

    public void cl_freight() {
        if (liveGoodsInfoResult != null && liveGoodsInfoResult.getGoodsLogisticsData() != null) {
            GoodsFreightDialogFragment.showDialog(getChildFragmentManager(), liveGoodsInfoResult.getGoodsLogisticsData().goodsLogistics);
        }
    }

    /**
     * Cached chat contact for the store. It is null until setUserInfo builds it, and then reused
     * for later chats.
     */
    private Friend mallService;

    /**
     * The first tap asks the presenter for the store's user and setUserInfo opens the chat later.
     * Later taps open ChatDialogFragment directly with the cached contact.
     */
    public void mallService() {
        if (liveGoodsInfoResult == null) {
            return;
        }
        if (mallService == null) {
            mPresenter.getUserInfo((RxAppCompatActivity) getActivity(), liveGoodsInfoResult.getStore_id());
        } else {
            ChatDialogFragment.showChatDialog(getContext(), 1, mallService, mallService.getType(), getChildFragmentManager());
        }
    }

    /**
     * Routes all header, store, freight, spec and bottom-bar clicks to the public handlers. Both
     * the add-cart button and the spec row open the spec dialog.
     */
    private void bindClick() {
        binding.ivService.setOnClickListener(v -> mallService());
        binding.clFreight.setOnClickListener(v -> cl_freight());
        binding.clStoreInfo.setOnClickListener(v -> clStoreInfo());
        binding.ivShare.setOnClickListener(v -> iv_share());
        binding.ivMore.setOnClickListener(v -> report());
        binding.ivCart.setOnClickListener(v -> goShoppingCart());
        binding.ivLike.setOnClickListener(v -> likeGoods());
        binding.ivBack.setOnClickListener(v -> iv_back());
        binding.stvAddCart.setOnClickListener(v -> showSpecDialog());
        binding.clSpec.setOnClickListener(v->showSpecDialog());
    }

    private void updateBottomButtonState() {
        // Add-cart is drawn disabled while no result or no store data exists, which is the case
        // for activity goods before a seller is chosen.
        boolean disabled = liveGoodsInfoResult == null || liveGoodsInfoResult.getStore_data() == null;
        binding.stvAddCart.setShaderEnable(!disabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChooseEarningsAnchorEvent(ChooseEarningsAnchorEvent event) {
        // Applies only when the event's token equals this result's hashCode, so a seller picked
        // for another page or for an earlier result is ignored.
        if (liveGoodsInfoResult != null && liveGoodsInfoResult.isActivityGoods && liveGoodsInfoResult.hashCode() == event.chooseEarningsAnchor) {
            // The picked store becomes this result's store data, and the store row and add-cart
            // state are redrawn.
            liveGoodsInfoResult.setStore_data(LiveGoodsInfoResult.StoreData.createStoreData(event.storeBean));
            updateStoreData(liveGoodsInfoResult.getStore_data());
            updateBottomButtonState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView to match the registration in initViews, so events stop
        // reaching views that no longer exist.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Passed to the spec dialog; set it before the user opens that dialog.
     */
    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    /**
     * Must be called before loadData; the share link and the page's favorite toggle also use this
     * id.
     */
    public void setGoods_commonId(int goods_commonId) {
        this.goods_commonId = goods_commonId;
    }
}
