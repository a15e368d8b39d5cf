/*
 * Builds the broadcaster-side toolbar of a live room. It reads the room type and store flag from
 * its arguments and uses them, plus the shared PK state, to show or hide the PK, store and
 * bottom-background views. Most button taps become EventBus posts that other room components
 * handle. It swaps the toolbar row and the chat input bar as the soft keyboard opens and closes,
 * and reacts to posted orientation, live-start, surrender and PK-status events. Every method casts
 * binding to FragmentToolbarPublishBinding, which initViews assigns before calling the base setup.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.AnimEvent;
import com.brasabex.androidv4.bean.event.AtEvent;
import com.brasabex.androidv4.bean.event.AuthorSettingPopEvent;
import com.brasabex.androidv4.bean.event.InitiateEvent;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.bean.event.LiveHeadEvent;
import com.brasabex.androidv4.bean.event.LiveRoomScreenEvent;
import com.brasabex.androidv4.bean.event.LiveVoteOpenEvent;
import com.brasabex.androidv4.bean.event.PkSurrenderEvent;
import com.brasabex.androidv4.bean.event.PlayerSwitchScreenEvent;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.bean.event.RoomSendMsgEvent;
import com.brasabex.androidv4.bean.event.ShowLiveStoreEvent;
import com.brasabex.androidv4.bean.event.ShowSwitchGameEvent;
import com.brasabex.androidv4.bean.event.StartLiveActionEvent;
import com.brasabex.androidv4.bean.event.UiVisibilityEvent;
import com.brasabex.androidv4.databinding.CommRoomChatInputBinding;
import com.brasabex.androidv4.databinding.FragmentToolbarPublishBinding;
import com.brasabex.androidv4.ui.liveroom.activity.PublishActivity;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.PkInstants;
import com.brasabex.androidv4.widget.dialog.LiveRoomOtherDialog;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.dialog.RandomPkDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.SoftKeyboardUtil;

public class ToolBarPublishFragment extends BaseToolBarFragment {

    /**
     * Created on the first PK tap and reused for later taps, so one dialog instance serves this
     * fragment.
     */
    private RandomPkDialog dialog;
    /**
     * Passed through to the settings dialog as its game-switch flag.
     */
    private boolean is_game_switch;
    /**
     * Room type from the "live_type" argument; it decides whether the PK button is shown and
     * whether a PK tap opens anything.
     */
    private int live_Type;
    /**
     * The fragment should be created here, because initViews reads "live_type" and "isStore" back
     * with getArguments() and no null check.
     */
    public static ToolBarPublishFragment newInstance(int live_Type,boolean is_game_switch,boolean isStore) {
        ToolBarPublishFragment toolBarPublishFragment =new ToolBarPublishFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("live_type",live_Type);
        bundle.putBoolean("is_game_switch",is_game_switch);
        bundle.putBoolean("isStore",isStore);
        toolBarPublishFragment.setArguments(bundle);
        return toolBarPublishFragment;
    }
    /**
     *分享
     */
    public void share(){
        // Only posts the share request; the subscriber elsewhere performs the share.
        EventBus.getDefault().post(new AuthorSettingPopEvent(AuthorSettingPopEvent.EventType.anchorShare));
    }

    /**
     * 设置
     */
    public void settingAction(){
        // Uses the child fragment manager so the settings dialog is tied to this fragment rather
        // than the activity.
        LiveRoomOtherDialog.showDialog(true,is_game_switch,live_Type,getChildFragmentManager());
    }
    /**
     *游戏
     */
    public void game(){
        EventBus.getDefault().post(new ShowSwitchGameEvent());
    }

    /**
     * 商品
     */
    private boolean isStore;
    /**
     * isStore starts from the "isStore" argument and is overwritten by publishStart once the live
     * starts; the tap itself posts a goods-list store request whatever its value.
     */
    public void iv_store(){
        EventBus.getDefault().post(new ShowLiveStoreEvent(LiveFragmentChangeEvent.FragmentType.GoodsList));
    }
    /**
     * PK
     */
    public void iv_pk(){
        // A tap does nothing in a privacy room, or when the shared PK status is anything other
        // than 14.
        if (!LiveItemBean.isPrivacyLive(live_Type)){
            if (PkInstants.getInstance().getLive_pk_status() == 14){
                if (dialog == null) {
                    dialog = new RandomPkDialog();
                }
                // Reshows the same cached dialog under the tag "random_pk" when it is not already added.
                getChildFragmentManager().executePendingTransactions();
                if (!dialog.isAdded()) {
                    dialog.show(getChildFragmentManager(), "random_pk");
                }
            }}


    }
    /**
     * 私信
     */
    public void iv_mychat_sixin_char(){

        showChatDialog();
    }


    @Override
    protected void sendMsg(String chatContent, boolean isDanMu, boolean isVoice, AtEvent atEvent) {
        // Wraps the chat text, danmu and voice flags and the optional mention into a
        // RoomSendMsgEvent with true as its first argument; the subscriber does the actual send.
        EventBus.getDefault().post(
                new RoomSendMsgEvent(true, chatContent, isDanMu, isVoice,atEvent));
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Assigned before super.initViews so that inputBinding() and the casts in this class find
        // the publish layout's binding.
        binding = FragmentToolbarPublishBinding.bind(view);
        super.initViews(view, savedInstanceState);
        live_Type= getArguments().getInt("live_type");
        isStore=getArguments().getBoolean("isStore");
        is_game_switch=getArguments().getBoolean("is_game_switch");
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivPk.setVisibility(LiveItemBean.isVoiceLive(live_Type) || LiveItemBean.isPrivacyLive(live_Type) || live_Type == 12 ? View.GONE : View.VISIBLE);
        // The bottom background is hidden unless C.isLandSpace is set; after that,
        // playerSwitchScreenEvent toggles it.
        if (!C.isLandSpace) {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivBottomBg.setVisibility(View.GONE);
        }
        // Observed with this fragment as lifecycle owner. When a PK starts the store button hides;
        // when it ends the button returns to the isStore value. For example, with isStore true:
        // start yields GONE, and end yields VISIBLE again.
        LiveDataManager.Companion.initManager().getStartPk().observe(this,isStartPk->{
            if (isStartPk){
                ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivStore.setVisibility(View.GONE);
            } else {
                ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivStore.setVisibility(isStore?View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    protected void showUnReadText() {
        // A zero or negative count clears and hides the badge; a count of 3 shows "3".
        if (mChatMsgCount <= 0) {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.tvUnread.setText("");
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.tvUnread.setVisibility(View.GONE);
        } else {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.tvUnread.setVisibility(View.VISIBLE);
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.tvUnread.setText(String.valueOf(mChatMsgCount));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the unread refresh on every resume, not only at creation.
        showUnReadRecord();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSwitchScreenEvent(PlayerSwitchScreenEvent playerSwitchScreenEvent) {
        // Only HORIZONTAL hides the bottom background; every other orientation shows it.
        if (playerSwitchScreenEvent.getCurrentOrientation() == C.ScreenState.HORIZONTAL) {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivBottomBg.setVisibility(View.GONE);
        } else {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivBottomBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setKeyboardListener() {
        // The returned listener is kept in layoutListener.
        layoutListener = SoftKeyboardUtil.observeSoftKeyboard(requireActivity(), (keyboardHeight, isShowing) -> {
            // While the vote dialog is showing in PublishActivity, keyboard changes are ignored,
            // so neither bar is swapped.
            if (requireActivity() instanceof PublishActivity) {
                if (LiveVoteDialogFragment.isShowing) {
                    return;
                }
            }
            // The visibility checks make each branch run once per transition. Showing acts only
            // while the input bar is hidden, and hiding acts only while the toolbar is hidden.
            // Repeated callbacks in the same state therefore post no duplicate events.
            if (isShowing && inputBinding().getRoot().getVisibility() != View.VISIBLE) {
                LogUtils.d("BaseToolBar :  showSoftKeyBoard");
                // The show branch posts AnimEvent 5, LiveHeadEvent 1 and UiVisibilityEvent true,
                // with the keyboard height, so other room views can react. The hide branch posts
                // 4, 0 and false instead.
                EventBus.getDefault().post(new AnimEvent(5, keyboardHeight));
                EventBus.getDefault().post(new LiveHeadEvent(1));
                EventBus.getDefault().post(new UiVisibilityEvent(true));

                // Focus moves to the chat field before the swap, so typed text lands in the input
                // bar.
                inputBinding().editTextChatInput.requestFocus();

                ((FragmentToolbarPublishBinding) binding).layoutToolbar.getRoot().setVisibility(View.GONE);
                inputBinding().getRoot().setVisibility(View.VISIBLE);
            } else if (!isShowing && ((FragmentToolbarPublishBinding) binding).layoutToolbar.getRoot().getVisibility() != View.VISIBLE) {
                LogUtils.d("BaseToolBar :  hideSoftKeyBoard");
                EventBus.getDefault().post(new AnimEvent(4, keyboardHeight));
                EventBus.getDefault().post(new LiveHeadEvent(0));
                EventBus.getDefault().post(new UiVisibilityEvent(false));

                ((FragmentToolbarPublishBinding) binding).layoutToolbar.getRoot().setVisibility(View.VISIBLE);
                inputBinding().getRoot().setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishStart(StartLiveActionEvent startLiveActionEvent) {
        // A positive store_id enables the store button; zero or negative hides it, replacing the
        // argument value.
        isStore = startLiveActionEvent.getStartLiveResult().store_id>0;
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivStore.setVisibility(isStore?View.VISIBLE:View.GONE);
    }

    @Override
    protected void loadData() {
    }


    /**
     * 关闭直播
     */
    public void close() {
        EventBus.getDefault().post(new RoomCloseButtonEvent());
    }

    /**
     * 截屏
     */
    public void screen() {
        EventBus.getDefault().post(new LiveRoomScreenEvent());
    }

    @Override
    protected void bindClick() {
        // The base click setup runs first. The game button is then hidden, so its listener below
        // has nothing visible to fire on.
        super.bindClick();
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivGame.setVisibility(View.GONE);
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivShare.setOnClickListener(v -> share());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.imageViewSelectFunc.setOnClickListener(v -> settingAction());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivGame.setOnClickListener(v -> game());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivStore.setOnClickListener(v -> iv_store());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivPk.setOnClickListener(v -> iv_pk());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivMychatSixinChar.setOnClickListener(v -> iv_mychat_sixin_char());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivVote.setOnClickListener(v -> vote());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivSurrender.setOnClickListener(v -> surrender());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivScreenshot.setOnClickListener(v -> screen());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivCloseLive.setOnClickListener(v -> close());
        ((FragmentToolbarPublishBinding) binding).layoutInputBar.imageViewDanmu.setOnClickListener(v -> danmuAction());
        ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivMychatChar.setOnClickListener(v -> charAction());
        ((FragmentToolbarPublishBinding) binding).layoutInputBar.textViewSendChat.setOnClickListener(v -> sentChatMsg());
    }

    @Override
    protected CommRoomChatInputBinding inputBinding() {
        // The base class works on the layoutInputBar included in this layout as its chat input.
        return ((FragmentToolbarPublishBinding) binding).layoutInputBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toolbar_publish;
    }

    /**
     * 投票
     */
    public void vote() {
        EventBus.getDefault().post(new LiveVoteOpenEvent());
    }

    /**
     * 投降弹窗
     */
    public void surrender() {
        // The dialog is shown before its text and colors are set, so the setters act on a dialog
        // that is already open.
        MyBaseTipDialog baseTipDialog = new MyBaseTipDialog(getContext());
        baseTipDialog.show();
        baseTipDialog.setMessage(R.string.surrender_confirm);
        baseTipDialog.setOkButtonText(R.string.confirm);
        baseTipDialog.setOkButtonColor(getResources().getColor(R.color.hine_text));
        baseTipDialog.setCancelButtonText(R.string.cancel);
        baseTipDialog.setCancelButtonColor(getResources().getColor(R.color.pk_stroke));
        baseTipDialog.setTitleVisibility(false);
        // Only the confirm button posts a PkSurrenderEvent, with code 0, and then closes the
        // dialog. That event also reaches pkSurrenderEvent here, which leaves the buttons
        // unchanged for code 0.
        baseTipDialog.setOnOkButtonListener(() -> {
            EventBus.getDefault().post(new PkSurrenderEvent(0));
            baseTipDialog.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkSurrenderEvent(PkSurrenderEvent pkSurrenderEvent) {
        // Code 1 shows the surrender button and hides PK. Code 0, which this fragment posts
        // itself, changes nothing. Any other code hides surrender and shows PK again.
        if (pkSurrenderEvent.getCode() == 1) {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivSurrender.setVisibility(View.VISIBLE);
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivPk.setVisibility(View.GONE);
        } else if (pkSurrenderEvent.getCode() == 0) {

        } else {
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivSurrender.setVisibility(View.GONE);
            ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivPk.setVisibility(View.VISIBLE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateExitIcon(InitiateEvent event){
        // The event may arrive when no binding is set; in that case the icon is left alone.
        if (binding!=null){
            com.coorchice.library.utils.LogUtils.e("updateExitIcon : "+event.getLive_pk_status());
            // A PK status of 4 shows the PK close icon; any other status shows the normal
            // close-live icon.
            if (event.getLive_pk_status()==4){
                ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivCloseLive.setImageResource(R.drawable.icon_close_pk);
            }else {
                ((FragmentToolbarPublishBinding) binding).layoutToolbar.ivCloseLive.setImageResource(R.drawable.icon_close_live);
            }
        }

    }

}
