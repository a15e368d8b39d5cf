/*
 * Drives the bottom toolbar and chat input bar of a viewer's live room. Room type, room id, stream
 * id, room bean and a store flag travel through the fragment arguments and are read back in
 * initViews. That method also hides the share and screenshot buttons and ties store and cart
 * visibility to both the store flag and a shared PK observable. Most taps become EventBus posts
 * for other room components. The gift button fetches the gift list once, creates the gift dialog
 * and reuses it afterwards. Subscribers handle gift quantity entry, link permission, orientation
 * and gift selection, and the keyboard listener swaps the toolbar and the input bar.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.bean.GiftTag;

import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.ApplyLinkApi;
import com.brasabex.androidv4.api.GetGiftListApi;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.AnimEvent;
import com.brasabex.androidv4.bean.event.AtEvent;
import com.brasabex.androidv4.bean.event.AuthorSettingPopEvent;
import com.brasabex.androidv4.bean.event.GetPermissionOkEvent;
import com.brasabex.androidv4.bean.event.GiftDialogHideEvent;
import com.brasabex.androidv4.bean.event.GiftDialogShowEvent;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.bean.event.LiveHeadEvent;
import com.brasabex.androidv4.bean.event.LiveRoomScreenEvent;
import com.brasabex.androidv4.bean.event.LiveRoomSwitchEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.bean.event.RoomSendMsgEvent;
import com.brasabex.androidv4.bean.event.SelectGiftEvent;
import com.brasabex.androidv4.bean.event.ShowLiveStoreEvent;
import com.brasabex.androidv4.bean.event.UiVisibilityEvent;
import com.brasabex.androidv4.bean.push.InputGiftNumEvent;
import com.brasabex.androidv4.databinding.CommRoomChatInputBinding;
import com.brasabex.androidv4.databinding.FragmentToolbarPlayerBinding;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.ui.web.H5EntranceDialogFragment;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.download.GiftZipUtil;
import com.brasabex.androidv4.widget.dialog.GiftDialogFragment;
import com.brasabex.androidv4.widget.dialog.GiftEditDialogFragment;
import com.brasabex.androidv4.widget.dialog.LiveRoomOtherDialog;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.guideView.LiveLotteryComponent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.util.FastClickUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.SoftKeyboardUtil;

/*
 * =====================================================================================
 * <p>
 *
 * 简介  房间底部背景相关
 * :房间界面-底部视图
 * </p>
 * =====================================================================================
 */
public class ToolBarPlayerFragment extends BaseToolBarFragment {

    /**
     * Bundle keys written by newInstance and read back in initViews; both sides must use the same
     * constants, and the store flag uses a bare "isStore" literal that is repeated in both places.
     */
    private static final String Ext_LIVE_TYPE = "Ext_LIVE_TYPE";
    private static final String EXT_LIVE_ITEM_BEAN = "EXT_LIVE_ITEM_BEAN";
    private static final String EXT_LIVE_STREAM_ID = "EXT_LIVE_STREAM_ID";
    private static final String EXT_LIVE_ID = "Ext_LIVE_ID";
    /**
     * Filled from the arguments in initViews and later sent with gift, link and lottery requests.
     */
    private int live_type;
    private boolean isStore;
    /**
     * Gift picked outside the dialog through SelectGiftEvent; showGiftDialog consumes it once and
     * clears it, so it preselects only on the next opening.
     */
    private Gift defaultSelectGift;
    private boolean isLandSpace = true;

    //新礼物列表需要数据
    private List<Gift> giftList;
    /**
     * Cached from the first accepted gift list response and pushed into the dialog on every
     * showGiftDialog; these stay null until that response arrives.
     */
    private List<Gift> pack_list;
    private List<GiftTag> tags;

    // 礼物页面
    private GiftDialogFragment giftDialogFragment;
    AnimationDrawable giftAnimation;
    /**
     * Created on the first empty-quantity event and then reused, so its listener is registered
     * only once.
     */
    private GiftEditDialogFragment editDialogFragment;
    private int live_id;
    private String live_stream_id;
    private LiveItemBean liveItemBean;

    public ToolBarPlayerFragment() {
    }

    /**
     * Packs every value into the Bundle so it survives fragment re-creation; the isStore value
     * decides whether the store and cart buttons can ever be shown.
     */
    public static ToolBarPlayerFragment newInstance(int live_type,
                                                    int live_id,
                                                    String live_stream_id,
                                                    LiveItemBean bean, boolean isStore) {
        ToolBarPlayerFragment fragment = new ToolBarPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Ext_LIVE_TYPE, live_type);
        bundle.putInt(EXT_LIVE_ID, live_id);
        bundle.putString(EXT_LIVE_STREAM_ID, live_stream_id);
        bundle.putParcelable(EXT_LIVE_ITEM_BEAN, bean);
        bundle.putBoolean("isStore", isStore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toolbar_player;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        binding = FragmentToolbarPlayerBinding.bind(rootView);
        // Assumes arguments are present, which only newInstance guarantees; an instance built with
        // the bare constructor would throw here.
        live_type = getArguments().getInt(Ext_LIVE_TYPE);
        isStore = getArguments().getBoolean("isStore");
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivShare.setVisibility(View.GONE);
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivScreenshot.setVisibility(View.GONE);
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivStore.setVisibility(isStore?View.VISIBLE:View.GONE);
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivShopCar.setVisibility(isStore?View.VISIBLE:View.GONE);
        live_id = getArguments().getInt(EXT_LIVE_ID);
        live_stream_id = getArguments().getString(EXT_LIVE_STREAM_ID);
        liveItemBean = getArguments().getParcelable(EXT_LIVE_ITEM_BEAN);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.game_qian_dao_rotate_bg);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        super.initViews(rootView, savedInstanceState);

        // 如果是BIG-PK 隐藏 商品橱窗 和购物车
        // 橱窗隐藏
        LiveDataManager.Companion.initManager().getStartPk().observe(this, aBoolean -> {
                    // While a PK is running, both store buttons are hidden whatever isStore says;
                    // when it ends they return to the isStore rule. Observing with this fragment
                    // as owner stops updates when its lifecycle ends.
                    if (aBoolean) {
                            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivStore.setVisibility(View.GONE);
                    ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivShopCar.setVisibility(View.GONE);
                    }else{
                        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivStore.setVisibility(isStore?View.VISIBLE:View.GONE);
                        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivShopCar.setVisibility(isStore?View.VISIBLE:View.GONE);
                    }
                }
        );
        showGuideView();
    }

    @Override
    protected void loadData() {
    }

    // 抽奖功能引导
    public void showGuideView() {
        // The guide appears only while this preference flag is false; nothing in this class sets
        // it, so it is shown again on every room entry until something else records it.
        if (!SpUtil.getBooleanValue("LIVE_LOTTERY_FLAG", false)) {
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivLottery.postDelayed(() -> {
                // The body runs 100 ms later, when the view may already be gone, so a null binding
                // or missing layout params abort it.
                if (binding == null) {
                    return;
                }
                if (((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivLottery.getLayoutParams() == null) {
                    return;
                }
                // The highlight corner radius is half the icon height, so a 34 px tall icon gets a
                // 17 px radius.
                int height = (((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivLottery.getLayoutParams() != null) ? ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivLottery.getLayoutParams().height / 2 : UIUtil.dip2px(requireContext(), 17);
                LiveLotteryComponent component = new LiveLotteryComponent();
                GuideBuilder builder = new GuideBuilder()
                        .setTargetView(((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivLottery)
                        .setAlpha(150)
                        .setHighTargetCorner(height)
                        .addComponent(component);
                Guide guide = builder.createGuide();
                guide.show(requireActivity());
                // The guide component's action is the only dismissal path set up here.
                component.setMAction(new Action.Void() {
                    @Override
                    public void invoke() {
                        guide.dismiss();
                    }
                });
            }, 100);
        }
    }

    @Override
    protected void showUnReadText() {
        // A zero or negative count clears and hides the badge; a count of 3 shows the text "3".
        if (mChatMsgCount <= 0) {
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.tvUnread.setText("");
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.tvUnread.setVisibility(View.GONE);
        } else {
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.tvUnread.setVisibility(View.VISIBLE);
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.tvUnread.setText(String.valueOf(mChatMsgCount));
        }
    }

    public void iv_mychat_sixin_char() {
        showChatDialog();
    }

    public void close() {
        EventBus.getDefault().post(new RoomCloseButtonEvent());
    }

    public void share() {
        EventBus.getDefault().post(new AuthorSettingPopEvent(AuthorSettingPopEvent.EventType.playerShare));
    }

    public void settingAction() {
        LiveRoomOtherDialog.showDialog(false, false, live_type, getChildFragmentManager());
    }

    public void ivSwitch() {
        // Sets the global flag before posting, and showGiftDialog later reads it to choose the
        // dialog style.
        C.isLandSpace = true;
        EventBus.getDefault().post(new LiveRoomSwitchEvent(true));
    }

    @Override
    protected CommRoomChatInputBinding inputBinding() {
        return ((FragmentToolbarPlayerBinding) binding).layoutInputBar;
    }

    @Override
    protected void bindClick() {
        // The base bindings run first; setOnClickListener replaces any earlier listener, so these
        // lines decide the final handler for each view.
        super.bindClick();
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivStore.setOnClickListener(view -> ivStore());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivShopCar.setOnClickListener(view -> ivShopCar());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivLottery.setOnClickListener(view -> ivLottery());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivScreenshot.setOnClickListener(view -> screen());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivGift.setOnClickListener(view -> imageView_gift());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivSwitch.setOnClickListener(view -> ivSwitch());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.imageViewSelectFunc.setOnClickListener(view -> settingAction());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivShare.setOnClickListener(view -> share());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivCloseLive.setOnClickListener(view -> close());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivMychatSixinChar.setOnClickListener(view -> iv_mychat_sixin_char());
        ((FragmentToolbarPlayerBinding) binding).layoutInputBar.imageViewDanmu.setOnClickListener(view -> danmuAction());
        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivMychatChar.setOnClickListener(view -> charAction());
        ((FragmentToolbarPlayerBinding) binding).layoutInputBar.textViewSendChat.setOnClickListener(view -> sentChatMsg());
    }

    /**
     * 数量输入成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInputGiftNumLayout(InputGiftNumEvent event) {
        // An empty quantity is a request to open the editor; a non-empty one is a finished entry
        // and is ignored here.
        XLog.e("InputGiftNumEvent event1 : " + event.getNum());
        if (TextUtils.isEmpty(event.getNum())) {
            if (editDialogFragment == null) {
                editDialogFragment = new GiftEditDialogFragment();
                editDialogFragment.setListener(s -> {
                    XLog.e("InputGiftNumEvent s : " + s);
                    // The edited value is posted back as the same event type, and empty input
                    // becomes "0", so the repost is never empty and cannot reopen the editor in a
                    // loop.
                    EventBus.getDefault().post(new InputGiftNumEvent(TextUtils.isEmpty(s) ? "0" : s));
                });
            }
            editDialogFragment.show(getFragmentManager(), "GiftEditDialogFragment");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetPermissionOkEvent event) {
        // Skips the permission check and goes straight to the confirmation dialog.
        showLinkDialog();
    }

    /**
     * 选择当前功能
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    synchronized public void playerShareEvent(AuthorSettingPopEvent event) {
        // Applylink
        if (event.getType() == AuthorSettingPopEvent.EventType.mac) {
            // 判断是否已经有拍照 录音权限了
            if (ContextCompat.checkSelfPermission(App.getAppContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Both camera and microphone must already be granted; if either is missing, both
                // are requested with code 101, and this class does not handle that request's
                // result. Event types other than mac are ignored.
                showLinkDialog();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}, 101);
            }
        }
    }

    //连接对话框
    private void showLinkDialog() {
        // The link request is sent only after the user confirms with OK.
        MyBaseTipDialog dialog = new MyBaseTipDialog(getActivity());
        dialog.show();
        dialog.setOkButtonText(R.string.confirm);
        dialog.setMessage(R.string.link_is_apply);
        dialog.setOnOkButtonListener(() -> {
            applyLink();
            dialog.dismiss();
        });
    }

    public void applyLink() {
        // Uses the stored access token, or an empty string when none is saved.
        ApplyLinkApi api = new ApplyLinkApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), live_id);
        HttpOnNextListener<EmptyResult> listener = new HttpOnNextListener<EmptyResult>() {
            // Failures are only printed and success does nothing, so the user gets no feedback
            // from this request either way.
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(EmptyResult result, String msg) {
            }
        };
        // Requires the host activity to be an RxAppCompatActivity; any other host would throw on
        // this cast.
        HttpManager manager = new HttpManager(listener, (RxAppCompatActivity) getActivity());
        manager.doHttpDeal(api);
    }

    public void imageView_gift() {
        // Taps that FastClickUtil judges to be within 1000 ms of the previous one are dropped.
        if (FastClickUtil.isFastClick(1000)) {
            return;
        }
        // The first tap only starts the network load; the dialog opens when the response arrives,
        // not on this tap.
        if (giftDialogFragment == null) {
            loadGift();
            return;
        }
        // Ignores taps while the dialog is already attached.
        if (giftDialogFragment.isAdded()) {
            return;
        }
        showGiftDialog();
    }

    private void showGiftDialog() {
        if (giftDialogFragment == null) {
            return;
        }
        // Cached lists are pushed again on every opening, so the dialog always shows the last
        // fetched data.
        giftDialogFragment.setListDatas(giftList);
        giftDialogFragment.setPackList(pack_list);
        giftDialogFragment.setShowKnapsack(true);
        giftDialogFragment.setTags(tags);
        giftDialogFragment.setLiveId(live_id);
        giftDialogFragment.setLive_stream_id(live_stream_id);
        giftDialogFragment.setLiveItemBean(liveItemBean);
        // Cleared after use so a later plain gift tap opens without a preselection.
        if (defaultSelectGift != null) {
            giftDialogFragment.setDefaultSelectGift(defaultSelectGift);
            defaultSelectGift = null;
        }
        // When the global flag is true the GiftDialogStyle theme is used; otherwise the horizontal
        // style is applied before showing.
        if (C.isLandSpace) {
            giftDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GiftDialogStyle);
        } else {
            giftDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HorizentolLoadingDialogStyle);
        }

        giftDialogFragment.show(getChildFragmentManager(), "GiftFragment");
        // Other components are told the dialog opened only when C.isHaveGame is set.
        if (C.isHaveGame) {
            EventBus.getDefault().post(new GiftDialogShowEvent(true));
        }
    }

    private void loadGift() {
        HttpOnNextListener<GiftListResult> listener = new HttpOnNextListener<GiftListResult>() {
            @Override
            public void onNext(GiftListResult result, String msg) {
                // Only code 0 with a non-empty gift list and a non-empty tag list is accepted,
                // while the pack list may be null or empty. Otherwise nothing changes, the dialog
                // stays null and the next tap fetches again.
                if (result.getCode() == 0) {
                    if (result.list != null && !result.list.isEmpty() && result.tag_list != null && !result.tag_list.isEmpty()) {
                        giftList = result.list;
                        pack_list = result.pack_list;
                        tags = result.tag_list;
                        // If two loads overlap, the later response only refreshes the cached lists
                        // and does not open a second dialog.
                        if (giftDialogFragment != null) {
                            return;
                        }
                        giftDialogFragment = new GiftDialogFragment();
                        showGiftDialog();
                        // All gift packages are downloaded once, right after the dialog is first
                        // created, and only when the host has the Rx activity type.
                        if (getActivity() instanceof RxAppCompatActivity) {
                            GiftZipUtil.downloadAllGift((RxAppCompatActivity) getActivity());
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(listener, (RxAppCompatActivity) getActivity());
        GetGiftListApi api = new GetGiftListApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), "1");
        // The room id is set on the request after construction and before dispatch.
        api.setLive_id(live_id);
        manager.doHttpDeal(api);
    }


    public void screen() {
        EventBus.getDefault().post(new LiveRoomScreenEvent());
    }

    //抽奖
    public void ivLottery() {
        // Parameters for the lottery page are the room id and the access token, passed to an H5
        // dialog that loads C.H5_URL plus the page name.
        JSONObject par = new JSONObject();
        par.put("live_id", live_id);
        par.put("access_token", SpUtil.getStringValue("ACCESS_TOKEN", ""));
        H5EntranceDialogFragment.showDialog(getChildFragmentManager(), C.H5_URL + "asmGame.html", par);
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnReadRecord();
    }

    /**
     * ui显示设定事务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSwitchScreenEvent(PlayerSwitchScreenEvent event) {
        // Horizontal hides the bottom background and vertical shows it; both branches keep the
        // switch button hidden.
        if (event.getCurrentOrientation() == C.ScreenState.HORIZONTAL) {
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivSwitch.setVisibility(View.GONE);
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivBottomBg.setVisibility(View.GONE);
        } else {
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivSwitch.setVisibility(View.GONE);
            ((FragmentToolbarPlayerBinding) binding).layoutToolbar.ivBottomBg.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideGiftDialog(GiftDialogHideEvent event) {
        XLog.e("GiftDialogHideEvent");
        // Dismisses only a dialog that has been created and is not hidden; with no dialog yet the
        // event is a no-op.
        if (giftDialogFragment != null) {
            if (!giftDialogFragment.isHidden()) {
                giftDialogFragment.dismiss();
            }
        }
    }

    @Override
    protected void sendMsg(String content, boolean isAt, boolean isCustomer, AtEvent mAtEvent) {
        EventBus.getDefault().post(new RoomSendMsgEvent(false, content, isAt, isCustomer, mAtEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopAnim(AnimEvent event) {
    }

    @Override
    public void setKeyboardListener() {
        // The returned listener is kept in layoutListener.
        layoutListener = SoftKeyboardUtil.observeSoftKeyboard(requireActivity(),
                (keyboardHeight, open) -> {
                    // In PublishActivity, keyboard changes are ignored while the vote dialog is
                    // showing.
                    if (requireActivity() instanceof PublishActivity) {
                        if (LiveVoteDialogFragment.isShowing) {
                            return;
                        }
                    }
                    // Acts only on real transitions, opening while the input bar is not yet
                    // visible or closing while the toolbar is not yet visible, so repeated
                    // callbacks in the same state post nothing.
                    if (open && inputBinding().getRoot().getVisibility() != View.VISIBLE) {
                        LogUtils.d("BaseToolBar :  showSoftKeyBoard");
                        // 5: keyboard shown, 1: show head
                        EventBus.getDefault().post(new AnimEvent(5, keyboardHeight));
                        EventBus.getDefault().post(new LiveHeadEvent(1));
                        EventBus.getDefault().post(new UiVisibilityEvent(true));
                        // Focus moves to the chat field before the toolbar is swapped out for the
                        // input bar.
                        inputBinding().editTextChatInput.requestFocus();
                        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.getRoot().setVisibility(View.GONE);
                        inputBinding().getRoot().setVisibility(View.VISIBLE);
                    } else if (!open && ((FragmentToolbarPlayerBinding) binding).layoutToolbar.getRoot().getVisibility() != View.VISIBLE) {
                        LogUtils.d("BaseToolBar :  hideSoftKeyBoard");
                        // 4: keyboard hidden, 0: hide head
                        EventBus.getDefault().post(new AnimEvent(4, keyboardHeight));
                        EventBus.getDefault().post(new LiveHeadEvent(0));
                        EventBus.getDefault().post(new UiVisibilityEvent(false));
                        ((FragmentToolbarPlayerBinding) binding).layoutToolbar.getRoot().setVisibility(View.VISIBLE);
                        inputBinding().getRoot().setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * 点击图片-当前礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftDialog(SelectGiftEvent selectGiftEvent) {
        // Reuses the gift button path, including its 1000 ms guard, so a selection made right
        // after a tap is stored but only applied on the next opening.
        defaultSelectGift = selectGiftEvent.gift;
        imageView_gift();
    }

    public void ivStore() {
        // Store and cart buttons post the same event type and differ only in the requested
        // fragment type.
        EventBus.getDefault().post(new ShowLiveStoreEvent(LiveFragmentChangeEvent.FragmentType.GoodsList));
    }

    public void ivShopCar() {
        EventBus.getDefault().post(new ShowLiveStoreEvent(LiveFragmentChangeEvent.FragmentType.ShopCart));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped only when it is attached to a manager; otherwise the
        // reference is kept.
        if (giftDialogFragment != null){
            if (giftDialogFragment.getFragmentManager() != null){
                giftDialogFragment.dismissAllowingStateLoss();
                giftDialogFragment = null;
            }
        }
    }

}
