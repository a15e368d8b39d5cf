/*
 * Builds the home screen: a title strip over a ViewPager of two or three child pages, chosen once
 * from stored flags, plus a toolbar with search, rank, a followed-anchor button and a start-live
 * popup. titleList and fragmentList are filled in step, so each title index matches its page, and
 * both the navigator and pager adapters read them. Page changes move the background image, switch
 * the followed-anchor button between two dialogs through isExchange, and start or stop the live
 * preview. Resume and pause post preview events, and a stored skin event makes the next resume
 * reload the themed background.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InfoPageBean;
import com.brasabex.androidv4.bean.event.ChangeRecommendPreviewEvent;
import com.brasabex.androidv4.bean.event.LivePreviewEvent;
import com.brasabex.androidv4.bean.event.SkinCompatViewRefreshEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentParentHomePageBinding;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.voiceroom.presenter.VoiceRoomEventAgentImpl;
import com.brasabex.androidv4.util.DynamicThemeManager;
import com.brasabex.androidv4.util.LivePreviewManager;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.manager.TUIManager;
import com.brasabex.androidv4.widget.dialog.BecomeAnchorDialog;
import com.brasabex.androidv4.widget.dialog.RecommendAnchorFragment;
import com.brasabex.androidv4.widget.navigator.ScaleTransitionPagerTitleView;
import com.tencent.liteav.trtcvoiceroom.model.impl.room.impl.TXRoomService;
import com.tencent.rtmp.TXLiveBase;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

/**
 * 首页父碎片
 */
public class ParentHomePageFragment extends MyAbsBaseFragment {

    /**
     * Set in initViews before any listener is attached; every handler below reads it.
     */
    FragmentParentHomePageBinding binding;
    /**
     * Parallel to fragmentList: entry i is the tab title for page i, so both lists must always be
     * added to together.
     */
    private List<String> titleList;//标题
    private List<Fragment> fragmentList;
    /**
     * True only while the HomeCallFragment page is selected; decides which dialog the
     * followed-anchor button opens.
     */
    private boolean isExchange = false;
    /**
     * Used as a pending flag: non-null means the next onResume must reload the themed background,
     * after which it is cleared.
     */
    private SkinCompatViewRefreshEvent skinCompatViewRefreshEvent;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_home_page;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentParentHomePageBinding.bind(view);
        bindClick();

        // Starts non-null so the first onResume loads the themed background.
        skinCompatViewRefreshEvent = new SkinCompatViewRefreshEvent();

        // Voice-live users get a different icon on the popup button; the popup entries for them
        // are chosen in iv_popup.
        if (SpUtil.getBooleanValue("IS_VOICE_LIVE", false)) {
            binding.ivPopup.setImageResource(R.drawable.icon_main_action_voice);
        }

        titleList = new LinkedList<>();
        fragmentList = new LinkedList<>();
        titleList.add("LIVE");
        fragmentList.add(new NewHomePageFragment());

        // The call page is added only when the stored switch is false. With the default of true
        // there are two pages, LIVE and host; otherwise there are three, with the call page in the
        // middle.
        if (!SpUtil.getBooleanValue("CALL_ANCHOR_SWITCH", true)) {
            titleList.add(getString(R.string.publish_repair));
            fragmentList.add(new HomeCallFragment());
        }
        titleList.add(getString(R.string.host));
        fragmentList.add(new ParentActivityFragment());
        CommonNavigator commonNavigator = getCommonNavigator();
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the title strip to the pager so swipes and selection drive the title animations.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        });
        // Keeps every page alive, so each child is created once and keeps its state across swipes.
        binding.viewpager.setOffscreenPageLimit(fragmentList.size());
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Read once, when the listener is created.
            private final int screenWidth = UIUtil.getScreenWidth(App.getAppContext());

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With three pages, scrolling between LIVE and the call page has its pixel offset
                // forced to 0, so the background stays at 0. Later positions are shifted down by
                // one, so the last page behaves like page 1 of the two-page layout.
                if (fragmentList.size() > 2) {
                    if (position == 0) {
                        positionOffsetPixels = 0;
                    } else {
                        position--;
                    }
                    LogUtils.e("onPageScrolled : " + position + " " + positionOffset + " " + positionOffsetPixels);
                }
                // A settled page (offset 0) places the image at position times screen width;
                // mid-swipe it follows minus the pixel offset. Example with two pages and a 1080
                // px screen: half-way through the swipe the offset is 540, giving -540; settled on
                // page 1 gives 1080.
                binding.ivHomePage.setTranslationX(positionOffsetPixels == 0 ? position * screenWidth : positionOffsetPixels * -1);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the call page switches the button to exchange mode; every other page
                // restores the followed-anchor icon and text.
                if (fragmentList.get(position) instanceof HomeCallFragment) {
                    isExchange = true;
                    binding.stvFollowedAnchor.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_main_exchange_anchor, 0, 0, 0);
                    binding.stvFollowedAnchor.setText(getString(R.string.call_exchange));
                } else {
                    isExchange = false;
                    binding.stvFollowedAnchor.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_main_follow_anchor, 0, 0, 0);
                    binding.stvFollowedAnchor.setText(getString(R.string.concerned_anchor));
                }
                // The live preview runs only on the LIVE page; selecting any other page stops the
                // shared player.
                if (fragmentList.get(position) instanceof NewHomePageFragment) {
                    EventBus.getDefault().post(new LivePreviewEvent());
                } else {
                    LivePreviewManager.getInstance().stopPlayer();
                }
                // Index 1 holds ParentActivityFragment only in the two-page layout, so its timer
                // runs exactly while that page is selected. In the three-page layout index 1 is
                // the call page, and nothing is toggled here.
                if (fragmentList.size() >= 2){
                    if (fragmentList.get(1) instanceof ParentActivityFragment) {
                        ((ParentActivityFragment)fragmentList.get(1)).setTimerState((1 == position));
                    }
                }
            }
        });
        // Shows the recommend-anchor sheet only when the host activity is an RxAppCompatActivity.
        if (getActivity() instanceof RxAppCompatActivity)
            RecommendAnchorFragment.showLoginRecommendAnchorFragment((RxAppCompatActivity) getActivity());
    }


    /**
     * Builds the tab strip: one bold, scaling, bottom-aligned title per page, with no indicator
     * drawable.
     */
    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if fragmentList has not been built yet.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = getScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // An unselected title shrinks to 62.5 percent of the selected size.
                scaleTransitionPagerTitleView.setMinScale(0.625f);
                scaleTransitionPagerTitleView.setText(titleList.get(index));
                scaleTransitionPagerTitleView.setTextSize(32);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorWhite));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_F26721));
                // Tapping a title moves the pager to that page, which then fires the page
                // listeners in initViews.
                scaleTransitionPagerTitleView.setOnClickListener(view -> binding.viewpager.setCurrentItem(index));
                scaleTransitionPagerTitleView.setGravity(Gravity.BOTTOM);
                return scaleTransitionPagerTitleView;
            }

            private ScaleTransitionPagerTitleView getScaleTransitionPagerTitleView(Context context) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context) {
                    // 5 dp converted to pixels, computed once per title view.
                    private final int dp5 = UIUtil.dip2px(getContext(), 5);

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        // Slides the title up as it becomes selected: enterPercent 1 puts it at 0,
                        // and 0.4 leaves it 3 dp low.
                        setTranslationY(dp5 * (1 - enterPercent));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        // The mirror of onEnter: a title that has fully left sits 5 dp below the
                        // selected one.
                        setTranslationY(dp5 * leavePercent);
                    }
                };
                titleView.setPadding(0, 0, 0, 0);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection shows only through title color, scale and
                // vertical offset.
                return null;
            }
        });
        return commonNavigator;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the false event in onPause, so recommend previews are switched on only while
        // this fragment is resumed.
        EventBus.getDefault().post(new ChangeRecommendPreviewEvent(true));
        // Restarts the live preview when returning to the LIVE page, because onPageSelected does
        // not fire on resume.
        if (fragmentList.get(binding.viewpager.getCurrentItem())  instanceof NewHomePageFragment) {
            EventBus.getDefault().post(new LivePreviewEvent());
        }
        // Reloads the themed background once per pending skin event and then clears the flag, so
        // ordinary resumes skip the load.
        if (skinCompatViewRefreshEvent != null) {
            DynamicThemeManager.loadImage(DynamicThemeManager.DynamicThemeImage.home_back_theme,
                    binding.ivHomePage,
                    0);

            skinCompatViewRefreshEvent = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new ChangeRecommendPreviewEvent(false));
    }

    public void iv_search() {
        // Opens the search route with manager extra 0.
        WkRouterUtils.go("LIVE_SEEK", new ExtraData("EXTRA_LIVE_SEEK_MANAGER", Integer.valueOf(0)).build());
    }

    public void rank() {
        WkRouterUtils.go("RANK_LIST");
    }

    /**
     * Makes the same choice as the toolbar button's listener: the exchange dialog on the call
     * page, the followed-anchor dialog elsewhere.
     */
    public void followedAnchor() {
        if (isExchange) {
            new ExchangeDialog().show(getChildFragmentManager(), "exchange_dialog");
        } else {
            new FollowedAnchorDialog().show(getChildFragmentManager(), "FollowedAnchorDialog");
        }
    }

    private void bindClick() {

        // Repeats the choice made in followedAnchor inline; both branches must be kept in step if
        // the dialogs change.
        binding.stvFollowedAnchor.setOnClickListener(view -> {
            if (isExchange) {
                new ExchangeDialog().show(getChildFragmentManager(), "exchange_dialog");
            } else {
                new FollowedAnchorDialog().show(getChildFragmentManager(), "FollowedAnchorDialog");
            }
        });
        binding.ivSearch.setOnClickListener(view -> iv_search());
        binding.ivRank.setOnClickListener(view -> rank());
        binding.ivPopup.setOnClickListener(view -> iv_popup());
    }

    /**
     * Users with none of the anchor, voice-live or voice-room flags get the become-anchor dialog;
     * everyone else gets a drop-down menu built from those flags.
     */
    public void iv_popup() {
        if (!SpUtil.getBooleanValue("IS_ANCHOR", false)
                && !SpUtil.getBooleanValue("IS_VOICE_LIVE", false)
                && !SpUtil.getBooleanValue("IS_VOICE_ROOM", false)) {
            BecomeAnchorDialog becomeAnchorDialog = new BecomeAnchorDialog();
            becomeAnchorDialog.show(getChildFragmentManager(), "BecomeAnchorDialog");
        } else {
            // Each item carries an action index that the click handler switches on, independent of
            // its position in the list. Example: a voice-live anchor without the voice-room flag
            // gets items 3 and 4.
            List<InfoPageBean> list = new ArrayList<>();
            if (SpUtil.getBooleanValue("IS_ANCHOR", false)) {
                if (!SpUtil.getBooleanValue("IS_VOICE_LIVE", false)) {
                    list.add(new InfoPageBean(1, R.drawable.icon_popup_start_live, getString(R.string.live_room_begin)));
                    list.add(new InfoPageBean(2, R.drawable.icon_popup_start_obs, "OBS"));
                } else {
                    list.add(new InfoPageBean(3, R.drawable.icon_popup_start_voice, getString(R.string.start_voice_live)));
                }
            }
            // Publishing trends is always offered whenever the menu is shown.
            list.add(new InfoPageBean(4, R.drawable.icon_popup_publish_trends, getString(R.string.publish_trends)));
            if (SpUtil.getBooleanValue("IS_VOICE_ROOM", false)) {
                list.add(new InfoPageBean(5, R.drawable.icon_popup_start_live, getString(R.string.voice_room)));
            }
            View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_start_live, null, false);
            RecyclerView rvList = contentView.findViewById(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
            PopupWindow popupWindow = new PopupWindow(requireContext());
            rvList.setAdapter(getInfoPageBeanCommonAdapter(list, popupWindow));
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, together with outside-touchable and focusable, lets a tap
            // outside the popup or the Back key dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Anchored below the popup button and shifted 100 px to the left.
            popupWindow.showAsDropDown(binding.ivPopup, -100, 0);
        }
    }
    

    /**
     * Binds each menu row's icon and text, and routes clicks by the item's action index.
     */
    private CommonAdapter<InfoPageBean> getInfoPageBeanCommonAdapter(List<InfoPageBean> list, PopupWindow popupWindow) {
        CommonAdapter<InfoPageBean> adapter = new CommonAdapter<InfoPageBean>(requireContext(), R.layout.item_popup_start_live, list) {
            @Override
            protected void convert(ViewHolder viewHolder, InfoPageBean infoPageBean, int i) {
                viewHolder.setImageResource(R.id.iv_image, infoPageBean.getImgSrc());
                viewHolder.setText(R.id.tv_title, infoPageBean.getDesc());
            }
        };
       adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               // The popup is dismissed first, whatever action follows.
               if (popupWindow.isShowing()) {
                   popupWindow.dismiss();
               }
               // Indices 1 to 3 start a live push, passing type 0, 12 or 15 as
               // EXTRA_PUBLISH_LIVE_TYPE; 4 opens the trends editor on the current activity; 5
               // creates a voice room; any other index does nothing.
               switch (list.get(position).getIndex()) {
                   case 1:
                       startLive(0);
                       break;
                   case 2:
                       startLive(12);
                   break;
                   case 3:
                       startLive(15);
                       break;
                   case 4:
                       EditTrendsActivity.startAction(App.getAppContext().getCurrentActivity(), "", 2, "", 0);
                       break;
                   case 5:
                       createVoiceRoom();
                       break;
                   default:
                       break;
               }
           }

           @Override
           public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
               // Long presses are not consumed.
               return false;
           }
       });
        return adapter;
    }

    /**
     * Needs both camera and microphone permissions. The publish route is reached only if both are
     * granted, no call is in progress and the licence info is non-empty; each failed check shows
     * its own toast and stops.
     */
    private void startLive(int startLivePush) {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request((permissions, allGranted) -> {
                    if (allGranted) {
                        if (!TUIManager.INSTANCE.checkStatusIsNone(requireActivity())) {
                            XLog.e("startLive 通话过程中不允许开播");
                            ToastUtil.show(R.string.call_start_live_error);
                            return;
                        }
                        // An empty licence string blocks the start.
                        if (TextUtils.isEmpty(TXLiveBase.getInstance().getLicenceInfo(getContext()))){
                            XLog.e("startLive 腾讯云Licence获取失败 不允许开播");
                            ToastUtil.show(R.string.tx_start_live_error);
                            return;
                        }
                        WkRouterUtils.go("PUBLISH_LIVE", new ExtraData("EXTRA_PUBLISH_LIVE_TYPE", Integer.valueOf(startLivePush)).build());
                    } else {
                        ToastUtil.show(R.string.permission_allow_camera);
                    }
                });
    }

    /**
     * Only records the event; the reload itself happens in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkinCompatViewRefreshEvent(SkinCompatViewRefreshEvent skinCompatViewRefreshEvent) {
        this.skinCompatViewRefreshEvent = skinCompatViewRefreshEvent;
    }

    private void createVoiceRoom() {
        // Only one voice room may be entered at a time; when one is already entered, the user gets
        // a toast instead.
        if (!TXRoomService.getInstance().isEnterRoom()) {
            new VoiceRoomEventAgentImpl().createVoiceRoom((RxAppCompatActivity) getActivity());
        } else {
            ToastUtil.show(R.string.voice_room_create_failed);
            XLog.e("已经在语音房内，SDK不允许重复创建" );
        }
    }
}
