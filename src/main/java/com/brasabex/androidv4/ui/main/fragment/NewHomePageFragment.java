/*
 * Builds the home screen: a banner of ads on top and a tab bar over a ViewPager of child
 * fragments, with pull-to-refresh. loadData and each pull-to-refresh send two independent
 * requests: the ad list goes to loadBanner, and the live tag list goes to getTitleDate, which
 * always calls initViewPager. initViewPager creates the four fixed tabs once, then on every call
 * brings the extra tabs in line with liveDate and refreshes the visible page. Pull-to-refresh is
 * enabled only while the app bar is fully expanded and the current child does not claim the scroll
 * gesture; children report that claim through call(Boolean). A banner tap either opens a browser
 * or looks up an account, then opens the profile or the live player.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.io.vellenor.anim.bean.event.switchLiveEvent;

import com.google.android.material.appbar.AppBarLayout;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AdvApi;
import com.brasabex.androidv4.api.GetRecommendLive;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListCateResult;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentHomePageBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.view.sortlistview.MyGlideImageLoader;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.Util;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class NewHomePageFragment extends MyAbsBaseFragment implements Action1<Boolean> {
    /**
     * Set in initViews; the network callbacks check it for null before touching the refresh view.
     */
    private FragmentHomePageBinding binding;
    /**
     * Tags from the last successful tag response. initViewPager removes the entries that already
     * have a tab and appends the rest as new tabs; the appended entries stay in the list
     * afterwards.
     */
    private List<LiveListCateResult.LiveType> liveDate = new ArrayList<>();
    /**
     * Index-aligned with fragmentList: the title at index i labels page i. The first pageCount
     * entries are the fixed tabs with negative ids, and any later entries come from liveDate.
     */
    private List<LiveListCateResult.LiveType> titleList;
    private ArrayList<RefreshChildFragmentData> fragmentList;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Number of fixed tabs (4). The sync loop in initViewPager never removes an index below it.
     */
    private int pageCount;
    /**
     * True while the app bar offset is at or above 0, meaning fully expanded. It is one of the two
     * inputs that decide whether swipe-to-refresh is enabled.
     */
    private boolean mAppBarScrollFlag = true;
    /**
     * Scroll claim of the current child page, updated on page change and through call(Boolean).
     */
    private boolean mChildScrollFlag = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomePageBinding.bind(view);
        // Acts only when the expanded state flips. On each flip it toggles the flag and recomputes
        // whether refresh is allowed, so it does no work on every pixel of scroll.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mAppBarScrollFlag != verticalOffset >= 0) {
                mAppBarScrollFlag = !mAppBarScrollFlag;
                binding.swipeRefreshLayout.setEnabled(mAppBarScrollFlag & !mChildScrollFlag);
            }
        });
        // Requests the banner (ad type 2) and the tags again. The spinner is stopped in
        // getTitleDate's callbacks, so a failed banner request alone does not leave it spinning.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            loadTitleImgList((RxAppCompatActivity) getActivity(), 2);
            getTitleDate();
        });
    }



    /**
     * Called after every tag response, successful or not. Setup happens only on the first call;
     * the sync of extra tabs and the refresh of the current page run every time.
     */
    private void initViewPager() {
        // titleList is null only before the first call, so the navigator, the listeners and the
        // adapter are created exactly once.
        if(titleList==null) {
            titleList = new ArrayList<>();
            titleList.add(new LiveListCateResult.LiveType(-1, getResources().getString(R.string.recommend_trend)));
            titleList.add(new LiveListCateResult.LiveType(-2, getResources().getString(R.string.live_title)));
            titleList.add(new LiveListCateResult.LiveType(-3, getResources().getString(R.string.voice_live)));
            titleList.add(new LiveListCateResult.LiveType(-5, getResources().getString(R.string.live_newer)));
            pageCount = titleList.size();
            fragmentList = new ArrayList<>();
            // Added in the same order as the fixed titles above; the list types 16, 15 and 50
            // select what each HomeFragment lists.
            fragmentList.add(new NewHomeHotFragment(NewHomePageFragment.this));//推荐热门也就是首页
            fragmentList.add(new HomeFragment(NewHomePageFragment.this).setLiveListType(16));//直播
            fragmentList.add(new HomeFragment(NewHomePageFragment.this).setLiveListType(15));//语音直播
            fragmentList.add(new HomeFragment(NewHomePageFragment.this).setLiveListType(50));//新人直播

            //标题栏
            binding.magicIndicator7.setBackgroundColor(getResources().getColor(R.color.transparent));
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    // Counting from fragmentList keeps the number of titles equal to the number of
                    // pages.
                    return fragmentList != null ? fragmentList.size() : 0;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    simplePagerTitleView.setText(titleList.get(index).getTag_name());
                    simplePagerTitleView.setTextSize(20);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_F26721));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only switches the page; the indicator then follows through the page
                            // change listener below.
                            binding.homeViewpager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // No indicator bar is drawn, so the selected tab is marked only by its colour.
                    return null;
                }
            });
            binding.magicIndicator7.setNavigator(commonNavigator);
            binding.homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                    binding.magicIndicator7.onPageScrolled(i, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int i) {
                    binding.magicIndicator7.onPageSelected(i);
                    // The new page's own scroll claim replaces the old one before refresh is
                    // re-enabled.
                    mChildScrollFlag = fragmentList.get(i).isNeedScroll();
                    binding.swipeRefreshLayout.setEnabled(mAppBarScrollFlag & !mChildScrollFlag);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    binding.magicIndicator7.onPageScrollStateChanged(i);
                }
            });
            pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
            binding.homeViewpager.setAdapter(pagerAdapter);
            // Opens on index 1, the live tab, not on the recommend tab at index 0.
            binding.homeViewpager.setCurrentItem(1);
        }

        // Captures the tag id of the visible tab before any removal, so the same tab can be
        // selected again after indices shift.
        int currentId = titleList.get(binding.homeViewpager.getCurrentItem()).getTagId();
        boolean isChange = false;
        if(liveDate!=null) {
            // Drop dynamic tabs that are no longer returned; tags already shown are removed from liveDate
            for (int i = titleList.size() -1; i >= pageCount ; i--) {
                // Example: the titles hold the 4 fixed tabs plus A(10) and B(11), and liveDate is
                // [B, C]. At i=5, B is found and removed from liveDate; at i=4, A is not found, so
                // it is dropped from both lists. liveDate is left as [C], which is appended below,
                // giving the fixed tabs, B, C. Walking backwards keeps the indices that have not
                // been visited yet valid.
                boolean isExist = false;
                for (int j = liveDate.size() - 1; j >= 0; j--) {
                    if(liveDate.get(j).getTagId() == titleList.get(i).getTagId()){
                        isExist = true;
                        LogUtils.e("删除liveDate数据  "+ liveDate.get(j).getTag_name());
                        liveDate.remove(j);
                        break;
                    }
                }
                if(!isExist){
                    isChange = true;
                    LogUtils.e("删除titleList数据  "+titleList.get(i));
                    titleList.remove(i);
                    fragmentList.remove(i);
                }
            }
            if(isChange) {
                // The adapter returns POSITION_NONE for every item, so this makes the pager
                // re-resolve all of its pages.
                pagerAdapter.notifyDataSetChanged();
                // Falls back to the first tab when the previously visible tab was removed.
                int pos = 0;
                for (int i = 0; i < titleList.size(); i++) {
                    if (titleList.get(i).getTagId() == currentId){
                        pos = i;
                        break;
                    }
                }
                binding.homeViewpager.setCurrentItem(pos);
                commonNavigator.notifyDataSetChanged();
            }
            isChange = false;

            // tag_type picks the page class: 12 gives a game page, 9 gives a voice room party
            // page, and any other value gives a HomeFragment whose list type is the tag_type. Type
            // 5 also passes the tag's name and id to that page.
            for (LiveListCateResult.LiveType liveType : liveDate) {
                LogUtils.e("添加titleList数据  "+liveType.getTag_name());
                if (!isChange) isChange = true;
                titleList.add(liveType);
                if(liveType.getTag_type()==12){
                    fragmentList.add(new HomeGameFragment());
                }
                else if(liveType .getTag_type()==9) {
                    fragmentList.add(new VoiceRoomPartyFragment());
                }else {
                    HomeFragment homeFragment = new HomeFragment(NewHomePageFragment.this);
                    fragmentList.add(homeFragment);
                    homeFragment.setLiveListType(liveType.getTag_type());
                    if(liveType.getTag_type()==5) {
                        homeFragment.setType_value(liveType.getTag_name());
                        homeFragment.setTagId(liveType.getTagId());
                    }
                }
            }
            // Notifies only when something was appended, so an unchanged tag list does not rebuild
            // the pages.
            if(isChange){
                pagerAdapter.notifyDataSetChanged();
                commonNavigator.notifyDataSetChanged();
            }
        }
        // Reloads the visible page after every tag response, which is how pull-to-refresh reaches
        // the child content.
        fragmentList.get(binding.homeViewpager.getCurrentItem()).refreshData();
    }


    /**
     * Created once in initViewPager and notified whenever the tab list changes.
     */
    CommonNavigator commonNavigator;

    @Override
    public void call(Boolean scrollState) {
        if (mChildScrollFlag != scrollState) {
            mChildScrollFlag = scrollState;
            binding.swipeRefreshLayout.setEnabled(mAppBarScrollFlag & !mChildScrollFlag);
        }
    }

    /**
     * Filtered copy of the ads. The banner click handler indexes into it by position, and that
     * index matches imgUrlList because both lists are built from it in the same order.
     */
    private AdvResult bannerAdvResult;


    @Override
    protected void loadData() {
        // Both requests run in parallel; neither waits for the other.
        loadTitleImgList((RxAppCompatActivity) getActivity(), 2);
        getTitleDate();
    }

    /**
     * Lets other code reload just the banner, without reloading the tabs.
     */
    public void loadTitleImage() {
        loadTitleImgList((RxAppCompatActivity) getActivity(), 2);
    }

    private void loadBanner(AdvResult advResult) {
        // A failed, null or empty response hides the whole banner card.
        if (advResult == null || advResult.getCode() != 0 || advResult.getAdv_list() == null || advResult.getAdv_list().isEmpty()) {
            binding.cvBanner.setVisibility(View.GONE);
            return;
        }
        binding.cvBanner.setVisibility(View.VISIBLE);

        bannerAdvResult = new AdvResult();
        List<AdvResult.Adv> advList = new ArrayList<>();
        for (int i = 0; i < advResult.getAdv_list().size(); i++) {
            // Keeps only ads whose link_url is numeric; that value is later sent to getInforData
            // as an account.
            if (Util.isNumeric(advResult.getAdv_list().get(i).getLink_url())) {
                advList.add(advResult.getAdv_list().get(i));
            }
        }
        bannerAdvResult.setAdv_list(advList);

        List<Object> imgUrlList = new ArrayList<>();
        for (int i = 0; i < bannerAdvResult.getAdv_list().size(); i++) {
            imgUrlList.add(bannerAdvResult.getAdv_list().get(i).getImg_url());
        }
        ViewGroup.LayoutParams params = binding.homeBanner.getLayoutParams();
        int parentWidth = binding.homeBanner.getWidth();
        // Keeps a fixed aspect ratio of 2.287:1; for example, a width of 1080 px gives a height of
        // (int)(1080 / 2.287) = 472 px.
        params.height = (int) (parentWidth / 2.287);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度 最好是固定的dp或者是根据layoutParent伸缩的match_parent
        binding.homeBanner.setLayoutParams(params);
        binding.homeBanner.setImageLoader(new MyGlideImageLoader());
        //设置图片集合


        binding.homeBanner.setImages(imgUrlList);
        binding.homeBanner.setOnBannerListener(position -> {
            // A non-empty jump URL takes priority and opens a browser. Otherwise a non-empty
            // link_url is looked up as an account, and with neither set the tap does nothing.
            if (!TextUtils.isEmpty(bannerAdvResult.getAdv_list().get(position).getJumpUrl())) {
                com.brasabex.androidv4.util.Util.jumpBrowser(getContext(), bannerAdvResult.getAdv_list().get(position).getJumpUrl());
                return;
            }
            if (TextUtils.isEmpty(bannerAdvResult.getAdv_list().get(position).getLink_url())) {
                return;
            }
            getInforData((RxAppCompatActivity) getActivity(), bannerAdvResult.getAdv_list().get(position).getLink_url());
        });
        //banner设置方法全部调用完毕时最后调用
        binding.homeBanner.start();

        // The page dots are sized from the image count and follow the banner through
        // onPageSelected.
        binding.extensibleIndicator.setPageCount(imgUrlList.size());
        binding.homeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.extensibleIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * codeType is sent as the ad type, and the access token is read from preferences. On success
     * the result goes to loadBanner. On error the failure is only logged, and the banner keeps
     * whatever it showed before.
     */
    public void loadTitleImgList(RxAppCompatActivity rxActivity, int codeType) {
        AdvApi advApi = new AdvApi();
        advApi.setType(codeType);
        advApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager manager = new HttpManager(new HttpOnNextListener<AdvResult>() {

            @Override
            public void onNext(AdvResult advResult, String message) {
                loadBanner(advResult);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d(" loadTitleImgList  错误  " + e);
            }

        }, rxActivity);
        manager.doHttpDeal(advApi);
    }

    /**
     * Fetches the live tags. On code 0 they replace liveDate; on any other code liveDate keeps its
     * previous contents. initViewPager is then called either way.
     */
    private void getTitleDate(){
        GetRecommendLive getRecommendLive = new GetRecommendLive();
        getRecommendLive.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager manager = new HttpManager(new HttpOnNextListener<LiveListCateResult>() {
            @Override
            public void onNext(LiveListCateResult liveListCateResult, String message) {
                if (binding != null) {
                    // Stops the pull-to-refresh spinner before the tabs are rebuilt.
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                if(liveListCateResult!=null&&liveListCateResult.getCode()==0){
                    liveDate = liveListCateResult.getLive_tags();

                }
                initViewPager();

            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e("getTitleDate error : " + e.getDisplayMessage());
                if (binding != null) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(getRecommendLive);
    }

    /**
     * Holds the same list object as fragmentList, so additions and removals made by the fragment
     * show up after a notify without passing a new list.
     */
    private static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<RefreshChildFragmentData> list;

        public MyFragmentPagerAdapter(FragmentManager fm, List<RefreshChildFragmentData> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) list.get(position);
        }


        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter looks up existing fragments by item id. Using each instance's
            // hash means a newly created page gets its own id and is not confused with a page that
            // was removed.
            return list.get(position).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treats every page as changed on each notify, so removed or moved pages are recreated
            // in their new positions.
            return POSITION_NONE;
        }
    }


    /**
     * Implemented by every page in the pager. The parent calls refreshData after each tag load and
     * reads isNeedScroll on page change.
     */
    public interface RefreshChildFragmentData {
        void refreshData();

        default boolean isNeedScroll() {
            return false;
        }
    }

    /**
     * account is a banner ad's numeric link_url. The result decides whether to open that user's
     * profile or join their live stream; request errors are ignored silently.
     */
    public void getInforData(RxAppCompatActivity rxActivity, String account) {


        InforApi inforApi = new InforApi();
        inforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        inforApi.setAccount(account);


        HttpManager manager = new HttpManager(new HttpOnNextListener<InforResult>() {

            @Override
            public void onNext(InforResult inforResult, String message) {
                if (inforResult == null) {
                    return;
                }
                String live_url = "";
                // Only state 4 with a non-private live type goes on to the player; every other
                // case routes to the profile screen of the same account.
                if (inforResult.getState() != 4 || LiveItemBean.isPrivacyLive(inforResult.getLive_type())) { // 如果未直播
                    String toAcc = account;
                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", toAcc).build());
                    return;
                } else {
                    LiveItemBean liveItemBean = new LiveItemBean();
                    liveItemBean.setAccount(inforResult.getAccount());
                    liveItemBean.setNickname(inforResult.getNickname());
                    liveItemBean.setPic_head_low(inforResult.getPic_head_low());
                    liveItemBean.setLive_id(inforResult.getLive_id());
                    liveItemBean.setLive_stream_id(inforResult.getLive_stream_id());
                    live_url = inforResult.getLive_rtmp_url();
                    // Without a stream URL nothing opens, not even the profile.
                    if (live_url == null || TextUtils.isEmpty(live_url)) {
                        return;
                    }
                    liveItemBean.setLive_rtmp_url(live_url);
                    liveItemBean.setLive_type(inforResult.getLive_type());
                    liveItemBean.setStore_id(inforResult.getStore_id());
                    liveItemBean.setIs_horizontal(inforResult.is_horizontal());
                    liveItemBean.setLive_property(inforResult.getLive_property());
                    // Opens the player with live time 0, then posts a switchLiveEvent built from
                    // the same response so the player can switch streams.
                    WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveItemBean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
                    EventBus.getDefault().post(new switchLiveEvent(inforResult.getLive_id(),
                            inforResult.getLive_stream_id(), inforResult.getPic_head_high(), 0,
                            inforResult.is_horizontal(), inforResult.getAccount()));
                }

            }

            @Override
            public void onError(ApiException e) {

            }

        }, rxActivity);
        manager.doHttpDeal(inforApi);
    }
}
