/*
 * Shows a profile page for either the signed-in user or another account, using MyInforPresenter
 * for data. The host calls setAccount before the view exists. initViews then picks the layout
 * variant from two flags: whether the account is the user's own, and whether the host is the main
 * tab activity. loadData asks the presenter for the profile, and the result comes back through
 * setInforData and the other View callbacks. Those callbacks fill the header, counters, level
 * badges, a tab pager of child fragments and a horizontal album strip, and they store follow and
 * block state in fields that the click handlers read. EventBus events, received between initViews
 * and onDestroy, update nickname, signature, head image, post count and albums. Tapping the avatar
 * of another user who is live runs a privilege check, an optional ticket purchase, and then a
 * route to the player.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.io.vellenor.anim.bean.event.switchLiveEvent;

import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.MyFragmentPagerAdapter;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.BuyTicketsApi;
import com.brasabex.androidv4.api.CheckEnterPrivilegeApi;
import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.BuyTicketsResult;
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.PwdLiveBean;
import com.brasabex.androidv4.bean.UpdateUserDataEvent;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.UserAlbumResult;
import com.brasabex.androidv4.bean.event.AnchorNoticeEvent;
import com.brasabex.androidv4.bean.event.ExpiryPostEvent;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.bean.event.SelectDynamicListEvent;
import com.brasabex.androidv4.bean.event.SkinCompatViewRefreshEvent;
import com.brasabex.androidv4.bean.event.TrendListUpdateEvent;
import com.brasabex.androidv4.bean.event.UpdateUserHeadEvent;
import com.brasabex.androidv4.bean.event.UserPrivateViewEvent;
import com.brasabex.androidv4.bean.push.ApplyChatImBean;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.LayoutMineMainBinding;
import com.brasabex.androidv4.ui.infor.activity.BillActivity;
import com.brasabex.androidv4.ui.infor.fragment.UserHomePageListFragment;
import com.brasabex.androidv4.ui.infor.presenter.MyInforContract;
import com.brasabex.androidv4.ui.infor.presenter.MyInforPresenter;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.mall.fragment.GoodsSearchFragment;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.trends.activity.SelectDynamicActivity;
import com.brasabex.androidv4.ui.trends.activity.SelectDynamicListActivity;
import com.brasabex.androidv4.ui.trends.activity.TrendsListActivity;
import com.brasabex.androidv4.ui.trends.fragment.TrendListFragment;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.CopyUtils;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.MediaFile;
import com.brasabex.androidv4.util.PwdLiveUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.BottomMineAddDialog;
import com.brasabex.androidv4.widget.dialog.BottomOtherMoreDialog;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.brasabex.androidv4.widget.dialog.InputNumberDialogFragment;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment;
import com.brasabex.androidv4.widget.magicindicator.ShaderNavigatorAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.Matisse;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

/**
 * Implements the presenter's View contract, so every result of a presenter request lands in one of
 * the overridden setters below and mutates shared fields such as mResult, follow_state and
 * is_Black.
 */
public class InfoNewFragment extends MyAbsBasePFragment<MyInforPresenter> implements MyInforContract.View {
    /**
     * Request code checked in onActivityResult: a Matisse result carrying it uploads only the
     * first picked path, through showCover.
     */
    public final static int REQUEST_CODE = 0x111;
    /**
     * Request code whose Matisse result passes every picked path to SelectDynamicActivity,
     * together with the loaded head image and nickname.
     */
    public final static int REQUEST_CODE_DYNAMIC = 0x112;
    /**
     * Account whose profile is shown. It must be set through setAccount before initViews runs,
     * because initViews returns early when it is null or empty, leaving binding unassigned and no
     * clicks bound.
     */
    String account;
    private LayoutMineMainBinding binding;
    /**
     * Last profile delivered by the presenter, null until setInforData runs, which is why most
     * click paths return early on null. Local follow handling also writes follow_state and isApply
     * into it.
     */
    InforResult mResult;
    /**
     * True when account equals the stored "ACCOUNT" value; it gates editing, the album add tile,
     * the privacy overlay and the follow and fans lists.
     */
    private boolean isMySelf;
    /**
     * True when the host activity is MainTabActivity; it decides which name row is shown and
     * whether stv_profile edits the profile or copies the account.
     */
    private boolean isMainPage;
    /**
     * Created on the first tap of the more icon and reused afterwards, so its listener and block
     * state persist across shows.
     */
    private BottomOtherMoreDialog otherMoreDialog;
    private BottomMineAddDialog mineAddDialog;
    /**
     * 0 means not following; any other value is treated as following by the label, the icon, the
     * chat friend type and the follow toggle.
     */
    private int follow_state;
    /**
     * Block state last reported through PushSuccess; the block menu item sends "2" while it is
     * true and "1" otherwise.
     */
    private boolean is_Black;
    /**
     * Chooses the upload kind in showCover and the follow-up step in loadImageSuccess: 0 uploads
     * with "1" and then reloads the profile; any other value uploads with "2" and then saves a
     * cover.
     */
    private int picType;
    /**
     * Holds the picked local path while uploading, and is replaced by the uploaded big picture URL
     * before saveCover is called.
     */
    private String mFilePath;

    public static InfoNewFragment newInstance() {
        return new InfoNewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine_main;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Registering before the account check means the unregister in onDestroy always has a
        // matching registration, even when the view is left unbound.
        EventBus.getDefault().register(this);
        if (account == null || account.isEmpty()) return;
        binding = LayoutMineMainBinding.bind(view);
        // TextUtils.equals compares null-safely; a missing stored account defaults to the empty
        // string, and initViews has already returned for an empty account.
        isMySelf = TextUtils.equals(SpUtil.getStringValue("ACCOUNT", ""), account);
        isMainPage = getActivity() instanceof MainTabActivity;
        bindClick();

        // Visibility matrix: the main page shows llName and other hosts show llNameOther; the more
        // icon and the other-user tab layout appear only for someone else; the add icon appears
        // only on the user's own main page. Example: the user's own profile opened outside the
        // main tabs shows llNameOther and hides icMore, layoutTabOther and icAdd.
        binding.llName.setVisibility(isMainPage ? View.VISIBLE : View.GONE);
        binding.llNameOther.setVisibility(isMainPage ? View.GONE : View.VISIBLE);
        binding.icMore.setVisibility(isMySelf ? View.GONE : View.VISIBLE);
        binding.layoutTabOther.setVisibility(isMySelf ? View.GONE : View.VISIBLE);
        binding.icAdd.setVisibility(isMainPage && isMySelf ? View.VISIBLE : View.GONE);
        binding.tvUid.setText("UID : " + account);

        if (!isMainPage) { //非首页
            // Outside the main tabs, stv_profile turns into a transparent UID label with a copy
            // icon on the right, matching the copy branch in click.
            Drawable drawable = getActivity().getDrawable(R.drawable.icon_gray_copy);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // its minimum size; the same pattern is repeated in updateFollowButtonDrawable.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.stvProfile.setCompoundDrawables(null, null, drawable, null);
            binding.stvProfile.setText("UID : " + account);
            binding.stvProfile.setSolid(getResources().getColor(R.color.transparent_color));
        }

        SkinCompatViewRefreshEvent(null);


    }

    /**
     * Must be called before the fragment's view is created, since initViews and loadData read the
     * field without any later refresh.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    protected void loadData() {
        // Assumes the host activity is an RxAppCompatActivity; the profile arrives asynchronously
        // in setInforData, and failures surface through showMsg or not at all.
        mPresenter.getInforData((RxAppCompatActivity) getActivity(), account);

    }

    /**
     * Builds a Friend from the loaded profile and stores it in ChatManager before the chat dialog
     * opens. The friend type comes from follow_state: 0 gives NotFriend, and any other value gives
     * Friend.
     */
    private void toChat() {
        if (mResult == null) {
            return;
        }
        Friend person = new Friend();
        person.setAccount(mResult.getAccount());
        person.setPic_head_low(mResult.getPic_head_low());
        person.setNickname(mResult.getNickname());
        person.setAnchor_level(mResult.getAnchor_level());
        FriendType type = (follow_state == 0 ? FriendType.NotFriend : FriendType.Friend);
        ChatManager.getInstance().updateOrInsert(person);
        ChatDialogFragment.showChatDialog(getContext(), 1, person, type, getChildFragmentManager());
    }

    /**
     * Opens the report web page. The URL template is filled with the host activity's language, the
     * stored access token, the viewed account, two empty strings and the current time in
     * milliseconds, so each call builds a different URL.
     */
    private void toReport(){
        Intent intentItem = new Intent(getContext(), LoadWebActivity.class);
        intentItem.putExtra("EXTRA_LAOD_WEB_URI", String.format(C.WebUri.WEB_REPOTER,
                ((MyAbsBaseActivity) getActivity()).reaschLanguage(),
                SpUtil.getStringValue("ACCESS_TOKEN", ""),
                account, "", "", System.currentTimeMillis()));
        intentItem.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.infor_jubao));
        startActivity(intentItem);
    }

    /**
     * Starts a paid video chat request after a confirmation, and does nothing before the profile
     * loads.
     */
    private void toVideo() {
        if (mResult == null) {
            return;
        }
        MyBaseTipDialog tipDialog;
        // Room checks run in order: being in the same room wins over being in any room, and the
        // in-room message depends on C.IS_PUBLISH; each case shows a toast and stops.
        if (C.IN_ONE_ROOM) { //在同一个房间
            ToastUtil.show(R.string.chat_not_to_chat);
            return;
        }
        if (C.IN_ROOM) {
            if(C.IS_PUBLISH){
                ToastUtil.show(R.string.living_not_to_chat);
            }else{
                ToastUtil.show(R.string.live_not_to_chat);
            }
            return;
        }

        // The dialog is shown before its listener, button text and message are set; OK dismisses
        // it and routes to CHAT_VIDEO_PUBLISH with the target's account, nickname, high-res head,
        // follow state and chat price.
        tipDialog = new MyBaseTipDialog(getContext());
        tipDialog.show();
        tipDialog.setOnOkButtonListener(() -> {
            tipDialog.dismiss();
            ApplyChatImBean applyChatImBean = new ApplyChatImBean();
            applyChatImBean.account = mResult.getAccount();
            applyChatImBean.nickname = mResult.getNickname();
            applyChatImBean.pic_head_high = mResult.getPic_head_high();
            applyChatImBean.follow_state = mResult.getFollow_state();
            applyChatImBean.chat_price = mResult.getChat_price();
            WkRouterUtils.go("CHAT_VIDEO_PUBLISH", new ExtraData("CHAT_VIDEO_PUBLISH_INFO", applyChatImBean)
                    .add("CHAT_VIDEO_IS_PUBLISH", true).build());
        });
        tipDialog.setOkButtonText(R.string.confirm);
        // The price is concatenated into a string before formatting, so a chat_price of 30 fills
        // the placeholder with "30".
        tipDialog.setMessage(
                String.format(getString(R.string.info_chat_dialog), "" + mResult.getChat_price())
        );
    }

    /**
     * Presenter callback for a loaded profile. It relies on binding from initViews and replaces
     * mResult wholesale, so later clicks see the new data.
     */
    @Override
    public void setInforData(InforResult mResult) {
        this.mResult = mResult;

        GlideApp.with(App.getAppContext()).load(mResult.getPic_head_low())
                .error(R.drawable.gray_placeholder)
                .into(binding.head); //头像

        // Only for the signed-in user's own profile: the low-res head URL is cached under
        // "HEAD_LOW_URL", which updateUserDate case 4 later reads back, and UpdateUserHeadEvent is
        // posted for other subscribers.
        if(TextUtils.equals(this.mResult.getAccount(), SpUtil.getStringValue("ACCOUNT", ""))) {
            SpUtil.setStringValue("HEAD_LOW_URL", mResult.getPic_head_low());
            EventBus.getDefault().post(new UpdateUserHeadEvent());
        }


        // The pager is rebuilt on every profile load because its tab set depends on anchor_level.
        initViewPager();
        binding.name.setText(mResult.getNickname());
        // The private badge comes from the local "USER_VIDEO_IS_PRIVATE" preference rather than
        // from the profile; userPrivateViewEvent toggles the same badge.
        if(SpUtil.getBooleanValue("USER_VIDEO_IS_PRIVATE", false)){
            binding.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_main_mine_private_small, 0, 0, 0);
        } else{  binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0); }
        binding.tvMineNameOther.setText(mResult.getNickname());
        // An empty signature hides the line; only updateUserDate case 2 makes it visible again.
        if (!TextUtils.isEmpty(mResult.getSignature())) {
            binding.tvSign.setText(mResult.getSignature());
        } else {
            binding.tvSign.setVisibility(View.GONE);
        }
        binding.tvPosts.setText(String.valueOf(mResult.postNum));
        binding.follow.setText(String.valueOf(mResult.getFollow()));
        binding.fans.setText(String.valueOf(mResult.getFans()));

        // The anchor row and goods count are shown only when anchor_level is above 0, and nothing
        // here hides them again.
        if (mResult.getAnchor_level() > 0) {
            binding.llAnchor.setVisibility(View.VISIBLE);
            binding.tvGoods.setText(String.valueOf(mResult.goodsNum));
        }
        // A user level of 0 or less gets a fixed "LV.0" text and the level-0 background. The
        // anchor badge always shows its raw level on the level-0 background, so anchor level 5
        // reads "LV.5".
        if(mResult.getLevel()>0) {
            LevelUtils.setInforLevel(getActivity(), binding.tvMineLevelUser, mResult.getLevel());
        } else {
            binding.tvMineLevelUser.setText("LV.0");
            binding.tvMineLevelUser.setBackgroundResource(R.drawable.rect_level0);
        }
        binding.tvMineLevelAnchor.setText("LV." + mResult.getAnchor_level());
        binding.tvMineLevelAnchor.setBackgroundResource(R.drawable.rect_level0);

        // A PK reward box takes precedence over the live indicator: when isPkAward is positive,
        // the border and live label are not shown even with state 4. An isPkAward of 1 picks the
        // first box image, and any other positive value picks the second.
        if (mResult.getIsPkAward() > 0) { //是否显示pk奖励宝箱
            binding.ivPkRewardBox.setVisibility(View.VISIBLE);
            binding.ivPkRewardBox.setImageResource(mResult.getIsPkAward() == 1 ?
                    R.drawable.pk_reward_box1 : R.drawable.pk_reward_box2);
        } else if (mResult.getState() == 4) { //直播中
            binding.border.setVisibility(View.VISIBLE);
            binding.stvLive.setVisibility(View.VISIBLE);
        }
        // Albums are requested only when the content is viewable, which is the same condition
        // updatePrivateView uses: own profile, non-zero follow state, or non-zero isShow.
        if (isMySelf || mResult.getFollow_state() != 0 || mResult.isShow != 0) {
            selectDynamicListEvent(null);
        }

        // setFollowSuccess runs last because it reads mResult.isShow and isApply and ends by
        // applying the privacy overlay.
        PushSuccess(mResult.isBlack_state()); //设置加入黑名单状态
        setFollowSuccess(mResult.getFollow_state()); //设置关注状态
    }

    /**
     * Switches between the private placeholder and the content (indicator, album strip, pager).
     * Content is shown for the user's own profile, when following, or when isShow is non-zero.
     */
    private void updatePrivateView(InforResult result){
        if(result.getFollow_state() != 0 || result.isShow != 0 || isMySelf){
            binding.layoutPrivate.setVisibility(View.GONE);
            binding.magicIndicator.setVisibility(View.VISIBLE);
            binding.rvAlbum.setVisibility(View.VISIBLE);
            binding.pager.setVisibility(View.VISIBLE);
        }else{
            binding.layoutPrivate.setVisibility(View.VISIBLE);
            binding.magicIndicator.setVisibility(View.GONE);
            binding.rvAlbum.setVisibility(View.GONE);
            binding.pager.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter after a follow change and by setInforData; it needs mResult loaded.
     * It sets the label and icon, may switch to the pending label, writes the state back into
     * mResult and refreshes the privacy overlay. Example: with follow_state 0, isShow 0 and
     * isApply true, the label shows the pending text and the private layout stays visible.
     */
    @Override
    public void setFollowSuccess(int follow_state) {
        this.follow_state = follow_state;
        //设置关注状态并选择响应背景和字符
        binding.tvMineNameFollow.setText(getString(follow_state == 0 ? R.string.follow : R.string.infor_follow_cancel));
        updateFollowButtonDrawable();
        if (follow_state == 0 && mResult.isShow == 0 && mResult.isApply) {
            setFollowSent();
        }
        mResult.setFollow_state(follow_state);
        updatePrivateView(mResult);
    }

    /**
     * Shows the pending-follow label and icon, but only for profiles whose isShow is 0; otherwise
     * the plain follow label remains.
     */
    @Override
    public void setFollowSent() {
        if(mResult.isShow == 0){
            binding.tvMineNameFollow.setText(getString(R.string.infor_follow_doing));//关注中
            updateFollowButtonDrawable();
        }
    }

    /**
     * Reads the follow_state field rather than a parameter, so callers must store the new state
     * first, as setFollowSuccess does.
     */
    private void updateFollowButtonDrawable(){
        Drawable drawable = getActivity().getDrawable(follow_state == 0 ? R.drawable.icon_un_follow_black : R.drawable.icon_user_followed);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvMineNameFollow.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Stores the block state and pushes it into the more dialog if that already exists; otherwise
     * the dialog picks it up when it is next shown.
     */
    @Override
    public void PushSuccess(boolean is_Black) {
        this.is_Black = is_Black;
        if (otherMoreDialog != null) {
            otherMoreDialog.setBlackState(is_Black);
        }
    }

    /**
     * Creates a new notice dialog on each result and reads mResult for the nickname; the only
     * request for it, in AnchorNoticeEvent, is made after mResult is loaded.
     */
    @Override
    public void setAnchorNoticeList(List<AnchorNoticeResult.AnchorNoticeBean> anchorNoticeBeanList) {
        LiveNoticeDialogFragment dialogFragment = new LiveNoticeDialogFragment();
        dialogFragment.setAccount(account);
        dialogFragment.setNickname(mResult.getNickname());
        dialogFragment.setAnchorNoticeBeanList(anchorNoticeBeanList);
        dialogFragment.show(getChildFragmentManager(), "LiveNoticeDialogFragment");
    }

    /**
     * Every listed view routes through click except the message button, which opens chat directly.
     */
    private void bindClick() {
        binding.stvMessageOther.setOnClickListener(view -> {
            toChat();
        });
        binding.border.setOnClickListener(this::click);
        binding.llFans.setOnClickListener(this::click);
        binding.llFollow.setOnClickListener(this::click);
        binding.stvLive.setOnClickListener(this::click);
        binding.border.setOnClickListener(this::click);
        binding.head.setOnClickListener(this::click);
        binding.layoutGuard.setOnClickListener(this::click);
        binding.layoutRank.setOnClickListener(this::click);
        binding.tvUid.setOnClickListener(this::click);//uid 复制
        binding.stvProfile.setOnClickListener(this::click);
        binding.icAdd.setOnClickListener(this::click);
        binding.icBack.setOnClickListener(this::click);
        binding.icMore.setOnClickListener(this::click);
        binding.tvMineLevelUser.setOnClickListener(this::click);
        binding.tvMineLevelAnchor.setOnClickListener(this::click);
        binding.stvMineNameFollow.setOnClickListener(this::click);
    }

    /**
     * Public entry point that opens chat from outside the fragment; it does nothing until the
     * profile has loaded.
     */
    public void chat_other(){
        toChat();
    }

    /**
     * Dispatches taps by view id; branches that need profile data return early while mResult is
     * null.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head:
            case R.id.border:
            case R.id.stv_live:
                if (mResult == null) {
                    return;
                }
                // Opens the live room only for another user whose state is 4 and whose RTMP URL is
                // non-empty. Otherwise, if a high-res head URL exists, it falls back to showing
                // the avatar full size.
                if (!isMySelf && mResult.getState() == 4 && !TextUtils.isEmpty(mResult.getLive_rtmp_url())) {
                    // A privacy live room first asks for a password. The callback passes live_type
                    // as the literal 11 and coatType as 0, so the response branch in
                    // checkEnterPrivilege depends on isPrivacyLive(11), not on the profile's live
                    // type.
                    if (LiveItemBean.isPrivacyLive(mResult.getLive_type())) {
                        InputNumberDialogFragment.showInputNumberDialogFragment(getString(R.string.input_live_password), getChildFragmentManager(), new Action1<String>() {
                            @Override
                            public void call(String password) {
                                checkEnterPrivilege((RxAppCompatActivity) getActivity(), mResult.getLive_id(), 0, 11, password, 0);
                            }
                        });
                        return;
                    }
                    // Any other live room is entered directly: profile fields are copied into a
                    // LiveItemBean, routed to PLAY_LIVE with a live time of 0, and a
                    // switchLiveEvent with the same ids, high-res head and orientation is posted.
                    LiveItemBean itemBean = new LiveItemBean();
                    itemBean.setAccount(mResult.getAccount());
                    itemBean.setNickname(mResult.getNickname());
                    itemBean.setPic_head_low(mResult.getPic_head_low());
                    itemBean.setLive_id(mResult.getLive_id());
                    itemBean.setLive_stream_id(mResult.getLive_stream_id());
                    itemBean.setLive_rtmp_url(mResult.getLive_rtmp_url());
                    itemBean.setLive_type(mResult.getLive_type());
                    itemBean.setStore_id(mResult.getStore_id());
                    itemBean.setIs_horizontal(mResult.is_horizontal());
                    itemBean.setLive_property(mResult.getLive_property());
                    WkRouterUtils.go("PLAY_LIVE",
                            new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", itemBean)
                                    .add("EXTRA_INFOR_LIVE_TIME", 0).build());
                    EventBus.getDefault().post(new switchLiveEvent(
                            mResult.getLive_id(),
                            mResult.getLive_stream_id(),
                            mResult.getPic_head_high(),
                            0,
                            mResult.is_horizontal(),
                            mResult.getAccount()));
                } else if (!TextUtils.isEmpty(mResult.getPic_head_high())) {
                    // Opens the image viewer by event with a one-item list at position 0; the
                    // second argument is 1 on the main page and 3 elsewhere.
                    Bundle mBundle = new Bundle();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mResult.getPic_head_high());
                    mBundle.putStringArrayList("imgs", list);
                    mBundle.putInt("position", 0);
                    EventBus.getDefault().post(new MoreImageEvent(mBundle, isMainPage ? 1 : 3));
                }
                break;
            case R.id.ic_more:
                // The listener is built once but reads the fields when clicked, so it always sees
                // the current is_Black and mResult.
                if (otherMoreDialog == null) {
                    otherMoreDialog = new BottomOtherMoreDialog(getActivity());
                    otherMoreDialog.setOnItemClickListener(new BottomOtherMoreDialog.OnItemClickListener() {
                        @Override
                        public void OnClickContribution() {
                            if (mResult != null) {
                                Intent intent = new Intent(getContext(), BillActivity.class);
                                intent.putExtra("send", mResult.getSend_diamonds());
                                intent.putExtra("my", mResult.getMy_diamonds());
                                intent.putExtra("all", mResult.getAll_diamonds());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void OnClickBlack() {
                            // Sends "2" when the account is already blocked and "1" otherwise,
                            // along with the current flag; the new state is expected back through
                            // PushSuccess.
                            if(is_Black){
                                mPresenter.pushBlack((RxAppCompatActivity) getActivity(), account, "2", is_Black);
                            }else {
                                mPresenter.pushBlack((RxAppCompatActivity) getActivity(), account, "1", is_Black);
                            }
                        }

                        @Override
                        public void OnClickReport() {
                            toReport();
                        }

                        @Override
                        public void OnClickCancel() {
                            otherMoreDialog.dismiss();
                        }
                    });
                }
                // Block state is refreshed on every show, since PushSuccess may have run before
                // the dialog existed.
                otherMoreDialog.setBlackState(is_Black);
                otherMoreDialog.show();
                break;
            case R.id.layout_rank:
                WkRouterUtils.go("CONTRIBUTION_RANK_LIST", new ExtraData("CONTRIBUTION_RANK_LIST_ACCOUNT", account).build());
               break;
            case R.id.layout_guard:
                WkRouterUtils.go("GUARD_RANK_LIST", new ExtraData("EXTRA_GUARD_RANK_ACCOUNT", account).build());
               break;
            case R.id.ic_add:
                if (mineAddDialog == null) {
                    mineAddDialog = new BottomMineAddDialog(getActivity());
                    // The three entries start EditTrendsActivity in mode 1, EditTrendsActivity in
                    // mode 4, or SelectDynamicListActivity, and each dismisses the dialog
                    // afterwards.
                    mineAddDialog.setOnItemClickListener(new BottomMineAddDialog.OnItemClickListener() {
                        @Override
                        public void OnClickPost() {
                            EditTrendsActivity.startAction(getActivity(), "",
                                    1, "", 0);
                            mineAddDialog.dismiss();
                        }

                        @Override
                        public void OnClickDynamic() {
                            EditTrendsActivity.startAction(getActivity(), "",
                                    4, "", 0);
                            mineAddDialog.dismiss();
                        }
                        @Override
                        public void OnClickDynamicList() {
                            SelectDynamicListActivity.startAction(getActivity());
                            mineAddDialog.dismiss();
                        }
                    });
                }
                mineAddDialog.show();
                break;
            case R.id.ic_back:
              requireActivity().finish();
              break;
            case R.id.stv_mine_name_follow:
                if (mResult == null) {
                    return;
                }
                // Taps are ignored while a follow request is pending on a hidden profile (isShow 0
                // and isApply true); otherwise the tap sends 1 when not following and 0 when
                // following. Starting a follow sets isApply first, so if the reply keeps the state
                // at 0, setFollowSuccess shows the pending label. Example: isShow 0, isApply
                // false, follow_state 0 sends 1, and a second tap before the reply does nothing.
                if(mResult.isShow != 0 || (mResult.isShow == 0 && mResult.isApply == false)){
                    if(follow_state == 0){
                        mResult.isApply = true;
                    }
                    mPresenter.setFollowState((RxAppCompatActivity) getActivity(),
                            follow_state != 0 ? 0:1, account, mResult.getNickname());
                }
                break;
            case R.id.stv_profile:
                // On the main page only the owner gets the edit screen, and other users get no
                // action; off the main page the tap copies the account with a toast.
                if(mResult != null) { //信息不为空
                    if(isMainPage) { //自己的首页
                        if(isMySelf) { //跳转到信息编辑界
                            WkRouterUtils.go("EDIT_INFOR", new ExtraData("EXTRA_INFOR",
                                    mResult).build());
                        }
                    } else {
                        ToastUtil.show(R.string.copy_success);
                        CopyUtils.getInstance(getContext()).copyText(mResult.getAccount());
                    }
                }
                break;
            case R.id.tv_uid: {
                if (mResult == null) {
                    return;
                }
                ToastUtil.show(R.string.copy_success);
                CopyUtils.getInstance(getContext()).copyText(mResult.getAccount());
                break;
            }
            case R.id.ll_follow: {
                // Follow and fans lists open only for the user's own profile or when the signed-in
                // user has the stored "IS_ANCHOR" flag. The list type is "2" for the follow row
                // and "1" for the fans row.
                if (!isMySelf && !SpUtil.getBooleanValue("IS_ANCHOR", false)) {
                    return;
                }
                WkRouterUtils.go("INFOR_LIST",
                        new ExtraData("EXTRA_INFOR_LIST_TYPE", "2")
                                .add("EXTRA_INFOR_LIST_ACCOUNT", account).build());
                break;
            }
            case R.id.ll_fans: {
                if (!isMySelf && !SpUtil.getBooleanValue("IS_ANCHOR", false)) {
                    return;
                }
                WkRouterUtils.go("INFOR_LIST",
                        new ExtraData("EXTRA_INFOR_LIST_TYPE", "1")
                                .add("EXTRA_INFOR_LIST_ACCOUNT", account).build());
                break;
            }
            case R.id.ll_posts: {
                TrendsListActivity.startAction(getActivity(), account);
                break;
            }
            case R.id.tv_mine_level_anchor:{
                // Opens the wallet only when the viewed account equals the stored signed-in
                // account.
                if(TextUtils.equals(account, SpUtil.getStringValue("ACCOUNT", ""))) {
                    WalletActivity.startActivity(getContext());
                }
                break;
            }
            case R.id.tv_mine_level_user: {
                // FastClickUtil filters repeated taps before the level page opens. That page opens
                // only for the user's own profile, with language, token and current millis filled
                // into the URL template.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (isMySelf) {
                    Intent intentItem = new Intent(getContext(), LoadWebActivity.class);
                    intentItem.putExtra("EXTRA_LAOD_WEB_URI", String.format(C.WebUri.WEB_RANK,
                            ((MyAbsBaseActivity) getActivity()).reaschLanguage(),
                            SpUtil.getStringValue("ACCESS_TOKEN", ""),
                            System.currentTimeMillis()));
                    intentItem.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.infor_level));
                    startActivity(intentItem);
                }
                break;
            }
        }
    }
    /**
     * Builds tabs from mResult. Anchors (anchor_level above 0) get three: a trend list in mode 0,
     * goods search for the store, and a user list of type 3. Other users get trend lists in modes
     * 1 and 2. titleList and list must stay index-aligned, because the indicator counts titles
     * while the pager adapter serves fragments.
     */
    private void initViewPager() {
        final List<String> titleList = new ArrayList<>();
        List<Fragment> list = new ArrayList<>();
        if (mResult.getAnchor_level() > 0) {
            titleList.add(getString(R.string.edit_publish_trend)); //发布
            titleList.add(getString(R.string.goods)); //商品
            titleList.add(getString(R.string.playback)); //回放
            list.add(TrendListFragment.newInstance(account, 0));
            GoodsSearchFragment fragment = new GoodsSearchFragment();
            // A store_id of 0 is passed to the goods fragment as -1.
            fragment.setStore_id(mResult.getStore_id() == 0 ? -1 : mResult.getStore_id());
            list.add(fragment);
            UserHomePageListFragment userHomePageListFragment = new UserHomePageListFragment();
            userHomePageListFragment.setList_type(3);
            userHomePageListFragment.setAccount(account);
            list.add(userHomePageListFragment);
        } else {
            titleList.add(getString(R.string.edit_publish_trend)); //发布
            titleList.add(getString(R.string.shorts));
            list.add(TrendListFragment.newInstance(account, 1));
            list.add(TrendListFragment.newInstance(account, 2));
        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ShaderNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public String getTitleText(int index) {
                return titleList.get(index);
            }

            @Override
            public View.OnClickListener getItemClickListener(int i) {
                // Tapping a title switches the pager directly; swipes reach the indicator through
                // ViewPagerHelper.bind below.
                return view -> {
                    binding.pager.setCurrentItem(i);
                };
            }
        });
        commonNavigator.notifyDataSetChanged();
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.pager);
        // The offscreen limit equals the tab count, so every page stays alive while switching
        // tabs; an anchor profile keeps all 3.
        binding.pager.setOffscreenPageLimit(titleList.size());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), list);
        binding.pager.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkinCompatViewRefreshEvent(SkinCompatViewRefreshEvent event) {

    }

    /**
     * Applies single-field profile edits posted elsewhere. Type 0 updates the shown name and
     * mResult; 1 parses the sex from the string; 2 updates the signature and shows or hides its
     * line; 4 reloads the head from the cached "HEAD_LOW_URL" and copies the cached low and high
     * URLs into mResult. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserDate(UpdateUserDataEvent event) {
        switch (event.getType()) {
            case 0:
                binding.name.setText(event.getInfor());
                mResult.setNickname(event.getInfor());
                break;
            case 1:
                mResult.setSex(Integer.parseInt(event.getInfor()));
                break;
            case 2:
                mResult.setSignature(event.getInfor());
                if (TextUtils.isEmpty(event.getInfor())) {
                    binding.tvSign.setVisibility(View.GONE);
                } else {
                    binding.tvSign.setVisibility(View.VISIBLE);
                    binding.tvSign.setText(event.getInfor());
                }
                break;
            case 4:
                GlideApp.with(App.getAppContext()).load(SpUtil.getStringValue("HEAD_LOW_URL", ""))
                        .error(R.drawable.gray_placeholder)
                        .into(binding.head); //头像
                if (mResult != null) {
                    mResult.setPic_head_low(SpUtil.getStringValue("HEAD_LOW_URL", ""));
                    mResult.setPic_head_high(SpUtil.getStringValue("HEAD_HIGH_URL", ""));
                }
                break;
        }
    }

    /**
     * When the flag is true, the border becomes visible with the living ring image; a false flag
     * leaves the border as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void expiryPostEvent(ExpiryPostEvent event) {
        if (event.is_expiry_post) {
            binding.border.setVisibility(View.VISIBLE);
            binding.border.setImageResource(event.is_expiry_post ? R.drawable.circle_head_living : 0);
        }
    }

    /**
     * Requests notices for the signed-in account, not the viewed one, and only once a profile has
     * loaded; the list arrives in setAnchorNoticeList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AnchorNoticeEvent(AnchorNoticeEvent event) {
        if(mResult != null) {
            mPresenter.getAnchorNoticeList((RxAppCompatActivity) getActivity(),
                    SpUtil.getStringValue("ACCOUNT", ""));
        }
    }

    @Override
    public void saveCoverSuccess(BaseResultEntity result) {

    }

    /**
     * Also called directly with null from setInforData. The event's content is not read; it always
     * reloads albums for the viewed account, and they arrive in setUserAlbumList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectDynamicListEvent(SelectDynamicListEvent event) {
        mPresenter.getUserAlbumList((RxAppCompatActivity) getActivity(), account);
    }

    /**
     * Updates the private badge at once, then sends 0 to the presenter when checked and 1 when
     * unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userPrivateViewEvent(UserPrivateViewEvent event) {
        if(event.isChecked == true){
            binding.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_main_mine_private_small, 0, 0, 0);
        }else{
            binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        mPresenter.setInfoVideoPrivate((RxAppCompatActivity) getActivity(), event.isChecked ? 0 : 1);
    }

    /**
     * A null data intent is ignored. Path lists that are null or empty do nothing. The dynamic
     * branch reads mResult for the head image and nickname.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DYNAMIC) {
            if(data == null) return;
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()) {
                ArrayList<String> strings = new ArrayList<>();
                strings.addAll(paths);
                SelectDynamicActivity.startAction(getActivity(), strings, 0, false,
                        mResult.getPic_head_high(), mResult.getNickname());
            }
        }  else if (requestCode == REQUEST_CODE) {
            if(data == null) return;
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()) {
                showCover(paths.get(0));
            }
        }
    }

    /**
     * Remembers the path and uploads it as kind "1" when picType is 0, otherwise as kind "2"; the
     * upload reply comes back in loadImageSuccess.
     */
    private void showCover(String filePath) {
        mFilePath = filePath;
        if (picType == 0) {
            mPresenter.loadImage((RxAppCompatActivity) getActivity(), mFilePath, "1");
        } else {
            mPresenter.loadImage((RxAppCompatActivity) getActivity(), mFilePath, "2");
        }
    }

    /**
     * With picType 0 the whole profile is reloaded, so the new image appears through setInforData.
     * Otherwise the uploaded big picture URL replaces mFilePath and is saved as the cover.
     */
    @Override
    public void loadImageSuccess(UploadFileResult result) {

        if (picType == 0) {
            loadData();
        } else {
            mFilePath = result.getBig_pic_url();
            mPresenter.saveCover((RxAppCompatActivity) getActivity(), mFilePath);
        }
    }

    /**
     * On the user's own main page, an empty bean is appended to the presenter's list as a trailing
     * add tile, so the strip is never hidden there. Example: 2 albums from the server become 3
     * items, the last one being the add tile.
     */
    @Override
    public void setUserAlbumList(List<UserAlbumResult.AlbumListBean> mDatas) {
        if(isMySelf && isMainPage) {
            mDatas.add(new UserAlbumResult.AlbumListBean());
        }
        if(mDatas.size() > 0) {
            binding.rvAlbum.setVisibility(View.VISIBLE);
            initAlbumList(mDatas);
        } else {
            binding.rvAlbum.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the albums horizontally. The adapter and its click listener hold mDatas, so
     * positions index directly into the same list shown on screen.
     */
    private void initAlbumList(List<UserAlbumResult.AlbumListBean> mDatas) {
        if (binding.rvAlbum != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            binding.rvAlbum.setLayoutManager(linearLayoutManager);
            CommonAdapter<UserAlbumResult.AlbumListBean> typeAdapter = new CommonAdapter<UserAlbumResult.AlbumListBean>(getContext(), R.layout.item_info_album, mDatas) {
                @Override
                protected void convert(ViewHolder holder, UserAlbumResult.AlbumListBean Bean, int position) {
                    // An album without a name shows the dynamic_selection string.
                    holder.setText(R.id.tv_album_cover_name, TextUtils.isEmpty(Bean.name) ? getString(R.string.dynamic_selection) : Bean.name);
                    SuperTextView borderView = holder.getView(R.id.stv_border);
                    ImageView iv_album_cover = holder.getView(R.id.iv_album_cover);
                    boolean isAlbum = true;
                    // Only the last item with album_id 0 counts as the add tile: it gets the fixed
                    // border text and no cover image; every other item loads its cover, with a
                    // gray circle on error.
                    if(position == mDatas.size() - 1 && Bean.album_id == 0) {
                        isAlbum = false;
                    }
                    borderView.setText(isAlbum ? "" : "十");
                    iv_album_cover.setVisibility(isAlbum ? View.VISIBLE : View.GONE);
                    if(isAlbum) {
                        GlideApp.with(App.getAppContext()).load(Bean.albumCover).error(R.drawable.circle_icon_gray).into(iv_album_cover);
                    }
                }
            };
            typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // On the user's own main page the last position always opens
                    // SelectDynamicListActivity, whatever it holds. Other albums open only when
                    // their body is non-null and non-empty.
                    if(isMySelf && isMainPage && position == mDatas.size() -1) {
                        SelectDynamicListActivity.startAction(getActivity());
                    } else if(mDatas.get(position).albumBody != null && mDatas.get(position).albumBody.size() != 0) {
                        ArrayList<String> imgsList = new ArrayList<>();
                        for(int i = 0; i < mDatas.get(position).albumBody.size(); i++) {
                            // Builds full URLs. Entries containing "http" are kept as they are;
                            // video paths without it get C.VIDEO_URL as a prefix, and image paths
                            // without it get the stored "pic_url" value as a prefix. Example: an
                            // image path "a/b.jpg" with a stored pic_url P becomes P followed by
                            // "a/b.jpg".
                            if (MediaFile.isVideoFileType(mDatas.get(position).albumBody.get(i).url)) {
                                if(mDatas.get(position).albumBody.get(i).url.contains("http")) {
                                    imgsList.add(mDatas.get(position).albumBody.get(i).url);
                                } else {
                                    imgsList.add(C.VIDEO_URL + mDatas.get(position).albumBody.get(i).url);
                                }
                            } else if(mDatas.get(position).albumBody.get(i).url.contains("http")) {
                                imgsList.add(mDatas.get(position).albumBody.get(i).url);
                            } else{
                                imgsList.add(SpUtil.getStringValue("pic_url", "") + mDatas.get(position).albumBody.get(i).url);
                            }
                        }
                        // Opens the viewer at index 0, in the mode flagged true, with the owner's
                        // head, nickname and account plus the album's id, name and cover.
                        SelectDynamicActivity.startAction(getActivity(), imgsList, 0, true,
                                mResult.getPic_head_high(), mResult.getNickname(), mResult.getAccount(), mDatas.get(position).album_id, mDatas.get(position).name, mDatas.get(position).albumCover);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            binding.rvAlbum.setAdapter(typeAdapter);
        }
    }

    /**
     * A type of 0 adds one post, and any other type removes one. This runs only once binding and a
     * profile exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trendListUpdateEvent(TrendListUpdateEvent event) {
        if(binding.tvPosts != null && mResult != null) {
            if(event.type == 0) {
                mResult.postNum++;
            } else {
                mResult.postNum--;
            }
            binding.tvPosts.setText(String.valueOf(mResult.postNum));
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Unregisters here to match the registration made in initViews, so events stop once the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 检查用户能否进入直播间
     */
    public void checkEnterPrivilege(RxAppCompatActivity context, int live_id, int position, int live_type, String password, int coatType) {
        // The request type is coatType, and the password is attached only when
        // isPrivacyLive(live_type) is true. For the private branch, code 0 enters the room through
        // buyTicketSuccess and records a PwdLiveBean of the signed-in account, live_id and current
        // millis; any other code shows the server message. For the other branch, code 0 goes to
        // checkSuccess, 2007 to checkFail, and 2005 to checkLiveEnd. Other codes and transport
        // errors produce no visible result.
        CheckEnterPrivilegeApi api = new CheckEnterPrivilegeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(live_id);
        api.setType(coatType);
        if (LiveItemBean.isPrivacyLive(live_type)) {
            api.setLive_pwd(password);
        }
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<CheckEnterPrivilegeResult>() {
            @Override
            public void onNext(CheckEnterPrivilegeResult resultData, String method) {
                if (null == resultData) {
                    return;
                }
                if (LiveItemBean.isPrivacyLive(live_type)) {
                    if (resultData.getCode() == 0) {
                        buyTicketSuccess(position);
                        PwdLiveUtil.addPwdLive(new PwdLiveBean(SpUtil.getStringValue("ACCOUNT", ""), live_id, System.currentTimeMillis()));
                    } else {
                        ToastUtil.show(resultData.getMsg());
                    }
                } else {
                    if (resultData.getCode() == 0) {
                        checkSuccess(resultData.getMsg(), position, resultData.getRemain_time(), coatType);
                    }

                    if(resultData.getCode() == 2007) {
                        checkFail(resultData.getMsg(), live_id, position, coatType);
                    }

                    if(resultData.getCode() == 2005) {
                        checkLiveEnd(resultData.getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, context);
        httpManager.doHttpDeal(api);
    }

    /**
     * Builds the room item from mResult rather than from the request's live_id. A coatType of 1
     * routes to INFOR_PLAY_LIVE_RECORD; anything else routes to PLAY_LIVE with the remaining time
     * from the server.
     */
    public void checkSuccess(String msg, int position, int remainTime, int coatType) {
        LiveItemBean itemBean = new LiveItemBean();
        itemBean.setAccount(mResult.getAccount());
        itemBean.setNickname(mResult.getNickname());
        itemBean.setPic_head_low(mResult.getPic_head_low());
        itemBean.setLive_id(mResult.getLive_id());
        itemBean.setLive_stream_id(mResult.getLive_stream_id());
        itemBean.setLive_rtmp_url(mResult.getLive_rtmp_url());
        itemBean.setLive_type(mResult.getLive_type());
        itemBean.setStore_id(mResult.getStore_id());
        itemBean.setIs_horizontal(mResult.is_horizontal());
        itemBean.setLive_property(mResult.getLive_property());

        if(coatType == 1) { //回放
            WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", itemBean).build());
        }else{
            WkRouterUtils.go("PLAY_LIVE",
                    new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", itemBean)
                            .add("EXTRA_INFOR_LIVE_TIME", remainTime).build());
        }
    }

    /**
     * Shows the server message in a dialog whose OK buys a ticket for the same live_id and
     * coatType, then dismisses the dialog.
     */
    public void checkFail(String msg, int live_id, int position, int coatType) {
        StartLiveInfoDialogFragment infoDialog = new StartLiveInfoDialogFragment(getContext());
        infoDialog.show();
        infoDialog.setMessage(msg);
        infoDialog.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
            @Override
            public void onClick() {
                buyTicket((RxAppCompatActivity) getActivity(), live_id, position, coatType);
                infoDialog.dismiss();
            }
        });
    }

    /**
     * Routes like checkSuccess but chooses by the profile's live_type: 9 goes to
     * INFOR_PLAY_LIVE_RECORD, and anything else goes to PLAY_LIVE with a live time of 0.
     */
    public void buyTicketSuccess(int position) {
        LiveItemBean itemBean = new LiveItemBean();
        itemBean.setAccount(mResult.getAccount());
        itemBean.setNickname(mResult.getNickname());
        itemBean.setPic_head_low(mResult.getPic_head_low());
        itemBean.setLive_id(mResult.getLive_id());
        itemBean.setLive_stream_id(mResult.getLive_stream_id());
        itemBean.setLive_rtmp_url(mResult.getLive_rtmp_url());
        itemBean.setLive_type(mResult.getLive_type());
        itemBean.setStore_id(mResult.getStore_id());
        itemBean.setIs_horizontal(mResult.is_horizontal());
        itemBean.setLive_property(mResult.getLive_property());

        if(mResult.getLive_type() == 9) { //回放
            WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", itemBean).build());
        }else{
            WkRouterUtils.go("PLAY_LIVE",
                    new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", itemBean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
        }

    }

    /**
     * The dialog is built on App.mApp.getCurrentActivity() rather than on this fragment's
     * activity; its positive button opens the wallet and its negative button only dismisses.
     */
    public void buyTicketFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WalletActivity.startActivity(getContext());
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /*
     * 购票
     * @param id  房间号
     * @param position
     */
    public void buyTicket(RxAppCompatActivity context, int id, int position, int coatType) {
        // Code 0 stores the returned diamond balance under "MY_DIAMONDS" before entering the room,
        // so the balance is saved before any routing. Code 2003 shows the recharge dialog. Other
        // codes and errors are ignored.
        BuyTicketsApi api = new BuyTicketsApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setLive_id(id);
        api.setType(coatType);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<BuyTicketsResult>() {
            @Override
            public void onNext(BuyTicketsResult resultData, String method) {
                if (null == resultData) {
                    return;
                }
                if (resultData.getCode() == 0) {
                    SpUtil.setIntValue("MY_DIAMONDS", resultData.getMy_diamonds());
                    buyTicketSuccess(position);
                }

                if (resultData.getCode() == 2003) { //购票失败
                    buyTicketFail();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, context);
        httpManager.doHttpDeal(api);
    }

    /**
     * Shows the server's message in a dialog whose OK button only dismisses it; no navigation
     * follows.
     */
    public void checkLiveEnd(String msg) {
        StartLiveInfoDialogFragment infoDialog = new StartLiveInfoDialogFragment(getContext());
        infoDialog.show();
        infoDialog.setMessage(msg);
        infoDialog.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
            @Override
            public void onClick() {
                infoDialog.dismiss();
            }
        });
    }
}
