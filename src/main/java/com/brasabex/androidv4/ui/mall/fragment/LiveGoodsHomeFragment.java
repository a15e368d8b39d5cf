/*
 * Builds the mall home screen: a banner of server images and a tabbed pager whose first two pages
 * are fixed and whose remaining pages come one per goods category fetched from the server.
 * goods_titleList and goods_fragmentList are shared, index for index, by the tab navigator, the
 * pager adapter and the label popup, so they must always be changed together and have equal
 * length. loadData queues the banner and category requests. The category result goes to bindData,
 * which rebuilds both lists only when the labels differ and otherwise just refreshes the visible
 * page. Banner taps branch on the item's adv_type to open a goods page, a web page, the browser or
 * an account lookup.
 */
package com.brasabex.androidv4.ui.mall.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.io.vellenor.anim.bean.event.switchLiveEvent;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetShopGoodsClassApi;
import com.brasabex.androidv4.api.GoodsBannerApi;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GetGoodsBannerResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.LiveGoodsClassResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentLiveGoodsHomeBinding;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsSearchActivity;
import com.brasabex.androidv4.ui.mall.activity.ShoppingCartActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.MallNoticeDialogFragment;
import com.brasabex.androidv4.widget.tagview.FlowLayout;
import com.brasabex.androidv4.widget.tagview.TagAdapter;
import com.brasabex.androidv4.widget.tagview.TagFlowLayout;
import com.brasabex.androidv4.widget.view.sortlistview.MyGlideImageLoader;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class LiveGoodsHomeFragment extends MyAbsBaseFragment {

    /**
     * Tab labels: index 0 and 1 hold the two fixed titles, and index 2 onward holds one label per
     * category in server order. bindData compares new results against this list to decide whether
     * to rebuild.
     */
    private final List<String> goods_titleList = new ArrayList<>();
    /**
     * Prefix for categories whose class_type is 1; such a label becomes "THEME_LABEL_1" instead of
     * the category name.
     */
    private static final String THEME_LABEL = "THEME_LABEL_";
    /**
     * Pages parallel to goods_titleList; the fragment at index i belongs to the title at index i.
     */
    private final ArrayList<MoreListFragment> goods_fragmentList = new ArrayList<>();
    /**
     * Set in initViews; the network callbacks check it for null because they may arrive before
     * that or after the view is gone.
     */
    private FragmentLiveGoodsHomeBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_goods_home;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        binding = FragmentLiveGoodsHomeBinding.bind(contentView);

        // verticalOffset is 0 only when the app bar is fully expanded and negative while it
        // collapses, so pull-to-refresh works only at the very top and doesn't compete with
        // scrolling.
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                binding.layoutRefresh.setEnabled(verticalOffset >= 0));
        // A pull reloads both the banner and the categories through loadData.
        binding.layoutRefresh.setOnRefreshListener(this::loadData);

        binding.magicIndicator.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        CommonNavigator commonNavigator = getCommonNavigator();
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and scroll position in step with the pager's swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.pager);

        // Reads the shared list live. Returning POSITION_NONE makes the pager discard and re-query
        // every page on notifyDataSetChanged, so a rebuilt list replaces the old fragments rather
        // than leaving stale ones at the same positions.
        binding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return goods_fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return goods_fragmentList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //Blank
            }

            @Override
            public void onPageSelected(int position) {
                //Blank
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is turned off while a horizontal swipe is dragging or settling
                // and turned back on once the pager is idle.
                binding.layoutRefresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        // Shown through the child fragment manager whenever initViews runs.
        MallNoticeDialogFragment.showMallNoticeDialog(getChildFragmentManager());


        bindListener();
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Computed once when the adapter is created and reused for every title view.
            private final int dp16 = UIUtil.dip2px(getContext(), 16);

            @Override
            public int getCount() {
                return goods_titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The first title gets no left padding so it lines up with the strip's edge; every
                // other title has 16dp on both sides.
                simplePagerTitleView.setPadding(index == 0 ? 0 : dp16, 0, dp16, 0);
                simplePagerTitleView.setText(goods_titleList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(LiveGoodsHomeFragment.this.getResources().getColor(R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(LiveGoodsHomeFragment.this.getResources().getColor(R.color.color_F26721));
                simplePagerTitleView.setOnClickListener(v -> binding.pager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected tab is shown only by its title
                // switching to the selected colour.
                return null;
            }
        });
        return commonNavigator;
    }

    /**
     * Kept so the click handler can index the same list the images were built from.
     */
    private GetGoodsBannerResult liveGoodsBannerResult;

    private void loadBanner() {
        HttpOnNextListener<GetGoodsBannerResult> httpOnNextListener = new HttpOnNextListener<GetGoodsBannerResult>() {
            @Override
            public void onNext(GetGoodsBannerResult result, String mothed) {
                // A null result or a non-zero code returns early, leaving whatever banner was
                // already showing.
                if (result == null || result.getCode() != 0) {
                    return;
                }
                liveGoodsBannerResult = result;
                List<String> list = new ArrayList<>();
                // Image URLs are collected in server order, so a banner position maps straight
                // back to the same list index.
                for (int i = 0; i < result.getList().size(); i++) {
                    list.add(result.getList().get(i).getImg_url());
                }
                binding.banner.setImages(list);
                binding.banner.setImageLoader(new MyGlideImageLoader());
                binding.banner.isAutoPlay(true);
                binding.banner.setDelayTime(4 * 1000);
                binding.banner.setOnBannerListener(position -> {
                    // position is the index into the list stored above, because the images were
                    // added in that order.
                    GetGoodsBannerResult.GoodsBannerItem bannerItem = liveGoodsBannerResult.getList().get(position);
                    // Type 1 opens the goods detail for a numeric id, with empty and "0" ids
                    // ignored. Type 2 opens a web page: for a URL on the app's own server the
                    // token is appended with "?" if there is no query yet, or with "&" if there is
                    // one, e.g. ".../p?a=1" becomes ".../p?a=1&access_token=...". Type 3 opens the
                    // external browser, type 4 looks up an account, and any other type does
                    // nothing.
                    if (bannerItem.getAdv_type() == 1 && !TextUtils.isEmpty(bannerItem.getExtend_id()) && !bannerItem.getExtend_id().equals("0")) {
                        Intent intent = new Intent(getActivity(), LiveGoodsInfoActivity.class);
                        intent.putExtra("GOODS_ID", Integer.parseInt(bannerItem.getExtend_id()));
                        startActivity(intent);
                    } else if (bannerItem.getAdv_type() == 2 && !TextUtils.isEmpty(bannerItem.getExtend_id())) {
                        // The token goes only to the app's own server; a link to another site opens as it is.
                        H5EntranceActivity.startAction(getActivity(), !Util.isOwnServerUrl(bannerItem.getExtend_id()) ? bannerItem.getExtend_id() :
                                bannerItem.getExtend_id() + (bannerItem.getExtend_id().contains("?") ? "&" : "?") + "access_token="
                                        + SpUtil.getStringValue("ACCESS_TOKEN", ""));
                    } else if (bannerItem.getAdv_type() == 3 && !TextUtils.isEmpty(bannerItem.getExtend_id())) {
                        Util.jumpBrowser(getContext(),bannerItem.getExtend_id());
                    } else if (bannerItem.getAdv_type() == 4 && !TextUtils.isEmpty(bannerItem.getExtend_id())) {
                        // For type 4 the extend id is an account name. The host activity must be
                        // an RxAppCompatActivity or this cast throws.
                        getInforData((RxAppCompatActivity) requireActivity(), bannerItem.getExtend_id());
                    }
                });
                // Called after images, loader, delay and listener are all set so playback starts
                // with the full configuration.
                binding.banner.start();
            }

            // Failures are silent and the banner keeps its previous contents.
            @Override
            public void onError(ApiException e) {
            }
        };

        HttpManager httpManager = new HttpManager(httpOnNextListener, (RxAppCompatActivity) getActivity());
        GoodsBannerApi goodsBannerApi = new GoodsBannerApi(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        httpManager.doHttpDeal(goodsBannerApi);
    }


    /**
     * Looks up an account. It opens the live player when the response's state equals 4 and its
     * live type is not a privacy one, and otherwise opens that account's profile page. Public, and
     * also reached from type 4 banner taps.
     */
    public void getInforData(RxAppCompatActivity activity, final String account) {
        InforApi inforApi = new InforApi();
        inforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        inforApi.setAccount(account);

        HttpOnNextListener<InforResult> listener = new HttpOnNextListener<InforResult>() {
            @Override
            public void onNext(InforResult infoListResult, String mothed) {

                if (infoListResult == null) {
                    return;
                }
                // Only in this branch is a LiveItemBean filled from the response to hand to the
                // player.
                if (infoListResult.getState() == 4 && !LiveItemBean.isPrivacyLive(infoListResult.getLive_type())) {
                    LiveItemBean liveItemBean = new LiveItemBean();
                    liveItemBean.setAccount(infoListResult.getAccount());
                    liveItemBean.setNickname(infoListResult.getNickname());
                    liveItemBean.setPic_head_low(infoListResult.getPic_head_low());
                    liveItemBean.setLive_id(infoListResult.getLive_id());
                    liveItemBean.setLive_stream_id(infoListResult.getLive_stream_id());

                    String rtmp_url = infoListResult.getLive_rtmp_url();
                    // Without a stream URL nothing opens at all, not even the profile page,
                    // because the method returns before either route.
                    if (rtmp_url == null || TextUtils.isEmpty(rtmp_url)) {
                        return;
                    }
                    liveItemBean.setLive_rtmp_url(rtmp_url);
                    liveItemBean.setLive_type(infoListResult.getLive_type());
                    liveItemBean.setStore_id(infoListResult.getStore_id());
                    liveItemBean.setIs_horizontal(infoListResult.is_horizontal());
                    liveItemBean.setLive_property(infoListResult.getLive_property());
                    // Routes to the player with the item and a live time of 0, then posts a
                    // switchLiveEvent carrying the same live and stream ids, the high-resolution
                    // head picture, the orientation flag and the account.
                    WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveItemBean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
                    EventBus.getDefault().post(new switchLiveEvent(infoListResult.getLive_id(), infoListResult.getLive_stream_id(), infoListResult.getPic_head_high(), 0, infoListResult.is_horizontal(), infoListResult.getAccount()));
                } else {
                    // Uses the account passed in, not the one in the response.
                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", account).build());
                }
            }

            // Request failures are ignored, so the tap simply has no effect.
            @Override
            public void onError(ApiException e) {

            }
        };

        HttpManager httpManager = new HttpManager(listener, activity);
        httpManager.doHttpDeal(inforApi);
    }

    /**
     * Fetches the goods categories and passes a valid result to bindData.
     */
    private void loadClass() {
        GetShopGoodsClassApi api = new GetShopGoodsClassApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpOnNextListener<LiveGoodsClassResult> httpOnNextListener = new HttpOnNextListener<LiveGoodsClassResult>() {
            @Override
            public void onNext(LiveGoodsClassResult result, String mothed) {
                // The refresh spinner is stopped before the result is checked, and again in
                // onError, so an invalid or failed response never leaves it spinning.
                if (binding != null) {
                    binding.layoutRefresh.setRefreshing(false);
                }
                // A missing list is rejected here because bindData reads its size without
                // checking.
                if (result == null || result.getCode() != 0 || result.getList() == null) {
                    return;
                }
                bindData(result);
            }

            @Override
            public void onError(ApiException e) {
                if (binding != null) {
                    binding.layoutRefresh.setRefreshing(false);
                }
            }
        };

        HttpManager httpManager = new HttpManager(httpOnNextListener, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(api);

    }

    /**
     * Rebuilds the tabs only when the category labels changed; an unchanged result just refreshes
     * the page on screen.
     */
    private void bindData(LiveGoodsClassResult result) {

        boolean isUpdate = false;
        // Because of the two fixed entries, a result of 5 categories matches only a title list of
        // size 7. An empty title list means this is the first load and always forces a rebuild.
        if (goods_titleList.isEmpty() || result.getList().size() != goods_titleList.size() - 2) {
            isUpdate = true;
        } else {
            for (int i = 0; i < result.getList().size(); i++) {
                LiveGoodsClassResult.ClassBean classBean = result.getList().get(i);
                // Offset by 2 to skip the fixed titles.
                String label = goods_titleList.get(i + 2);
                // Applies the same label rule used when building the list further down, so an
                // unchanged server list compares equal.
                if (!TextUtils.equals(label, classBean.getClass_type() == 1 ? THEME_LABEL + classBean.getClass_type() : classBean.getGc_name())) {
                    isUpdate = true;
                    break;
                }
            }
        }

        if (!isUpdate) {
            if (binding != null) {
                // Refreshes only the visible page, and skips it if its state is already saved,
                // which would mean the host is stopping.
                MoreListFragment fragment = goods_fragmentList.get(binding.pager.getCurrentItem());
                if (fragment != null && !fragment.isStateSaved()) {
                    fragment.refreshData();
                }
            }
            return;
        }

        // Both lists are cleared and refilled together to keep their indices paired.
        goods_titleList.clear();
        goods_titleList.add(getString(R.string.shop_main_new_title));
        goods_titleList.add(getString(R.string.shop_main_hot_title));

        goods_fragmentList.clear();
        // Arguments 0 and 1 pair with the two fixed titles; each category page gets its tab index
        // (i + 2) and its gc_id.
        goods_fragmentList.add(MoreListFragment.getInstance(0));
        goods_fragmentList.add(MoreListFragment.getInstance(1));

        for (int i = 0; i < result.getList().size(); i++) {
            LiveGoodsClassResult.ClassBean bean = result.getList().get(i);
            goods_titleList.add(bean.getClass_type() == 1 ? THEME_LABEL + bean.getClass_type() : bean.getGc_name());
            goods_fragmentList.add(MoreListFragment.getInstance(i + 2, bean.getGc_id()));
        }

        // Both the tab strip and the pager are told about the new lists, so each re-queries counts
        // and views from them.
        binding.magicIndicator.getNavigator().notifyDataSetChanged();
        if (binding.pager.getAdapter() != null) {
            binding.pager.getAdapter().notifyDataSetChanged();
        }
        // Every rebuild selects index 1, the second fixed tab, regardless of which page was shown
        // before.
        binding.pager.setCurrentItem(1);
        // Keeps every page alive off screen; with 7 titles the limit becomes 7.
        binding.pager.setOffscreenPageLimit(goods_titleList.size());
    }


    @Override
    protected void loadData() {
        // Both requests are queued on the pager so they run on the main thread after the current
        // work, and each then finishes on its own in either order.
        binding.pager.post(() -> {
            loadBanner();
            loadClass();
        });
    }

    /**
     * Wires the header icons: the cart, search through both the text and the icon, and the unfold
     * button for the label popup.
     */
    private void bindListener() {
        binding.ivMallCart.setOnClickListener(v -> startActivity(new Intent(getContext(),
                ShoppingCartActivity.class)));
        binding.tvSearch.setOnClickListener(v -> startActivity(new Intent(getContext(),
                LiveGoodsSearchActivity.class)));
        binding.ivSearch.setOnClickListener(v -> startActivity(new Intent(getContext(),
                LiveGoodsSearchActivity.class)));
        binding.ivUnfold.setOnClickListener(v -> showLabelPopup());
    }

    /**
     * Does nothing before the first category load. Otherwise it shows every tab label in a flow
     * layout, with the current page's label highlighted; tapping a label closes the popup and
     * switches the pager to that index.
     */
    public void showLabelPopup() {
        if (goods_titleList.isEmpty()) {
            return;
        }
        PopupWindow popupWindow = new PopupWindow(requireContext());
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_shop_label, null, false);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        TagFlowLayout tagFlowLayout = contentView.findViewById(R.id.tfl_label);
        final int dp16 = UIUtil.dip2px(requireContext(), 16);
        // Built on the shared title list, so each tag's position is also its pager index.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(goods_titleList) {
            @Override
            public View getView(FlowLayout parent, int position, String title, int index) {
                @SuppressLint("InflateParams")
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_label, null);

                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                lp.topMargin = dp16;
                lp.bottomMargin = dp16;
                view.setLayoutParams(lp);

                TextView tv_label = view.findViewById(R.id.tv_label);
                tv_label.setText(title);
                // Uses the same two colours as the tab strip, so the highlighted tag matches the
                // selected tab.
                tv_label.setTextColor(getResources().getColor(position == binding.pager.getCurrentItem() ? R.color.color_F26721 :
                        R.color.colorWhite));
                tv_label.setOnClickListener(v -> {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    binding.pager.setCurrentItem(position);
                });
                return view;
            }
        };

        // The divider is hidden in the first row and shown in every later row.
        tagFlowLayout.setViewRowIndexCallback((child, index) -> {
            child = child.findViewById(R.id.v_divide);
            if (child != null) {
                child.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            }
        });
        tagFlowLayout.setAdapter(tagAdapter);

        popupWindow.setContentView(contentView);
        // The popup spans the screen width minus a 16dp margin on each side.
        popupWindow.setWidth(UIUtil.getScreenWidth(requireContext()) - dp16 * 2);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // With a background set, outside-touchable and focusable let a tap outside or the back key
        // close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        Rect rect = new Rect();
        binding.ivUnfold.getGlobalVisibleRect(rect);
        // Placed horizontally centred, with its top at the unfold icon's top edge in screen
        // coordinates.
        popupWindow.showAtLocation(binding.ivUnfold, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                rect.top);
    }

}
