/*
 * Shows a one-to-one chat with the Friend passed in the arguments Bundle. Stored history is loaded
 * page by page through IChatPresenter, and results come back through the IChatView callbacks.
 * Typed text goes to the presenter. Gift messages arrive as MessageSend events on EventBus and are
 * either shown and saved here or handed to ChatManager when they belong to another conversation.
 * Two HTTP requests at startup fill the gift panel and the voice-call state that gate the gift and
 * call buttons. The root view's height follows the soft-keyboard height so the input bar stays
 * above it.
 */
package com.brasabex.androidv4.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetGiftListApi;
import com.brasabex.androidv4.api.GetVoiceAnchorInfoApi;
import com.brasabex.androidv4.api.SimpleHttpOnNextListener;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GetCallAnchorInfoResult;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.bean.event.AnimEvent;
import com.brasabex.androidv4.bean.event.CloseChatEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentImChatMsgBinding;
import com.brasabex.androidv4.ui.im.activity.ChatSettingActivity;
import com.brasabex.androidv4.ui.im.presenter.impl.BizChatPresenter;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IChatPresenter;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IChatView;
import com.brasabex.androidv4.ui.liveroom.activity.BaseLiveRoomActivity;
import com.brasabex.androidv4.ui.main.fragment.ExchangeDialog;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.LiveUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.manager.TUIManager;
import com.brasabex.androidv4.widget.adapter.RecyclerChatAdapter;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment2;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment3;
import com.brasabex.androidv4.widget.dialog.GiftDialogFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.db.ChatDbHelper;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.im.entity.persistent.ChatMessagePersistence;
import io.vellenor.common.util.FastClickUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.SoftKeyboardUtil;
import vellenor.lib.utils.ToastUtil;

public class ChatMsgFragment extends MyAbsBaseFragment implements IChatView, RecyclerChatAdapter.OnResendClickListener, RecyclerChatAdapter.OnOtherHeadListener {
    /**
     * Argument keys; the friend is stored under CHAT_FRIEND, whose string value differs from its
     * name, so both writes and reads must go through the constant.
     */
    private static final String CHAT_FRIEND = "ARGS_ADV_TYPE";
    private static final String CHAT_FRIEND_TYPE = "CHAT_FRIEND_TYPE";
    private static final String CHAT_IS_DIALOG = "CHAT_IS_DIALOG";
    private FragmentImChatMsgBinding binding;
    private GiftDialogFragment giftDialogFragment;
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Created on the first gift tap and then reused, so viewHeightChange can cancel that exact
     * pending toggle with removeCallbacks.
     */
    private Runnable runnable;
    private ChatDbHelper dbHelper;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last bottom offset applied to the root view, starting at 0; viewHeightChange skips the
     * relayout when a new offset equals it.
     */
    private int oldViewHeight;
    private int statusBarHeight;
    private boolean isDialog;
    /**
     * Measured lazily on the first real height change; 0 means not known yet.
     */
    private int screenHeight;
    private RecyclerChatAdapter adapter;
    private Friend mFriend;
    /**
     * True when the friend's anchor level is above zero; only then is the gift list fetched and
     * the gift button made fully opaque and active.
     */
    private boolean friendIsAnchor;
    /**
     * Set only by a voice-anchor response with code 0; call() reads it afterwards.
     */
    private GetCallAnchorInfoResult mCallResult;
    private IChatPresenter mChatPresenter;
    /**
     * History page passed to the presenter: 0 is the newest page, each pull-to-refresh adds one,
     * and an OK result from settings resets it to 0.
     */
    private int index = 0;
    /**
     * Set once a page after the first returns fewer than 25 messages; from then on, refreshes
     * finish at once without loading.
     */
    private boolean isNoMore;

    /**
     * Builds the fragment for full-screen use; CHAT_IS_DIALOG is not written, so initViews reads
     * its default false.
     */
    public static ChatMsgFragment newInstance(Friend advType, FriendType friendType) {
        ChatMsgFragment fragment = new ChatMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChatMsgFragment.CHAT_FRIEND, advType);
        bundle.putInt(ChatMsgFragment.CHAT_FRIEND_TYPE, friendType.value());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also records dialog mode, which changes the top padding, the back-button action and the
     * height arithmetic in viewHeightChange.
     */
    public static ChatMsgFragment newInstance(Friend advType, FriendType friendType, boolean isDialog) {
        ChatMsgFragment fragment = new ChatMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChatMsgFragment.CHAT_FRIEND, advType);
        bundle.putInt(ChatMsgFragment.CHAT_FRIEND_TYPE, friendType.value());
        bundle.putBoolean(ChatMsgFragment.CHAT_IS_DIALOG, isDialog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: the binding and mFriend must be set before initDate creates the presenter,
     * and initView must create the adapter before loadMessage reads it.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LiveUtils.Companion.getSingleton().setChat(true);
        binding = FragmentImChatMsgBinding.bind(view);
        mFriend = getArguments().getParcelable(CHAT_FRIEND);
        friendIsAnchor = mFriend.getAnchor_level() > 0;
        isDialog = getArguments().getBoolean(CHAT_IS_DIALOG, false);
        // Reads the platform's status bar height; in non-dialog mode the root is padded by it and
        // it is later subtracted from keyboard heights.
        statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        if (!isDialog) {
            binding.rootView.setPadding(0, statusBarHeight, 0, 0);
        }
        // When the stored switch is false, the exchange button is made visible; with no stored
        // value the default true leaves it as the layout set it.
        if (!SpUtil.getBooleanValue("CALL_ANCHOR_SWITCH", true)) {
            binding.ivEdit.setVisibility(View.VISIBLE);
        }

        // An OK result from ChatSettingActivity empties the list and resets paging to the first
        // page; nothing is reloaded here.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                index = 0;
                adapter.clearDate();
            }
        });
        setKeyboardListener();
        initDate(savedInstanceState);
        initView();
        // Posted so it runs after the first layout. In non-dialog mode the offset becomes 0,
        // equals oldViewHeight and changes nothing; in dialog mode the root shrinks by the status
        // bar height.
        binding.rootView.post(() -> viewHeightChange(statusBarHeight, false));
        bindClick();
        // Load-more is off; older history is fetched by pulling down to refresh instead.
        binding.mSwipeRefreshLayout.setEnableLoadMore(false);
        loadMessage();
        // Each pull asks for the next older page unless a short page has already marked the end.
        binding.mSwipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isNoMore) {
                refreshLayout.finishRefresh();
                return;
            }
            index++;
            loadMessage();
        });
    }

    /**
     * Asks for 25 records of the current page, passing the id of the message at position 0 as an
     * anchor, or an empty id when the list is empty.
     */
    private void loadMessage() {
        String message_id = adapter.getItemCount() > 0 ? adapter.getItem(0).getMessage_id() : "";
        mChatPresenter.getChatRecords(mFriend.getAccount(), index, 25, message_id);
    }

    private void initView() {
        binding.ivGift.setAlpha(friendIsAnchor ? 1.0f : 0.3f);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon dims to 0.3 when the text is empty or only whitespace, matching
                // the trim check in send().
                binding.ivSend.setAlpha(s != null && !TextUtils.isEmpty(s.toString().trim()) ? 1.0f : 0.3f);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new RecyclerChatAdapter(App.getAppContext(), mFriend);
        binding.rvChatList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvChatList.setItemAnimator(new DefaultItemAnimator());
        binding.rvChatList.setAdapter(adapter);
        // Tapping the friend's avatar opens their profile page, except while C.IN_ROOM is set.
        adapter.setOnOtherHeadListener((v, pos) -> {
            if (!C.IN_ROOM)
                WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", mFriend.getAccount()).build());
        });
        adapter.setOnItemLongClickListener((v, pos) -> {
        });
        adapter.setmOnResendClickListener();
    }

    /**
     * Sets up the title bar, creates the presenter and starts the two network requests; must run
     * before loadMessage, which uses mChatPresenter.
     */
    private void initDate(Bundle savedInstanceState) {
        binding.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        // Inside a room the settings button is INVISIBLE rather than GONE, so it keeps its space
        // in the title bar.
        if (!C.IN_ROOM) {
            binding.imageViewTitleRight.setVisibility(View.VISIBLE);
            binding.imageViewTitleRight.setImageResource(R.drawable.icon_more);
        } else {
            binding.imageViewTitleRight.setVisibility(View.INVISIBLE);
        }
        binding.textViewTitle.setText(mFriend.getNickname());

        // The presenter gets this fragment as its view; the host activity is cast to
        // RxAppCompatActivity, so it must be one.
        mChatPresenter = new BizChatPresenter(App.getAppContext(), this, (RxAppCompatActivity) getActivity());
        mChatPresenter.onCreate(savedInstanceState, mFriend);

        // For friends who are not anchors the gift list is never fetched, so giftDialogFragment
        // stays null.
        if (friendIsAnchor) {
            loadGift();
        }
        getCallAnchorStatus();
    }

    private void bindClick() {
        // In dialog mode, closing is left to whoever handles CloseChatEvent; otherwise the whole
        // host activity finishes.
        binding.imageViewTitleLeft.setOnClickListener(v -> {
            if (isDialog) {
                EventBus.getDefault().post(new CloseChatEvent());
            } else {
                requireActivity().finish();
            }
        });
        binding.imageViewTitleRight.setOnClickListener(v -> setting());
        binding.imageViewTitleRight1.setOnClickListener(v -> call());
        binding.ivGift.setOnClickListener(v -> gift());
        binding.ivEdit.setOnClickListener(v -> editClick());
        binding.ivSend.setOnClickListener(v -> send());
    }

    /**
     * Hides the keyboard, then posts the launch to run on a later pass; the result returns through
     * launcher.
     */
    public void setting() {
        Util.hideSoftInput(requireContext(), binding.etContent);
        binding.imageViewTitleRight.post(() -> {
            Intent intent = new Intent(getContext(), ChatSettingActivity.class);
            intent.putExtra("account", mFriend.getAccount());
            launcher.launch(intent);
        });
    }

    /**
     * Does nothing unless the friend is a voice anchor with a positive status. Status 1 means
     * free: with a fee, a confirm dialog shows the price in red; with no fee, the call starts at
     * once. Any other positive status only shows a busy notice.
     */
    public void call() {
        if (!mCallResult.isVoiceAnchor() || mCallResult.getStatus() <= 0) {
            return;
        }
        Util.hideSoftInput(requireContext(), binding.etContent);
        if (mCallResult.getStatus() == 1) {
            if (mCallResult.getFee() > 0) {
                String title = getString(R.string.call_request);
                String price = getString(R.string.call_price, mCallResult.getFee());
                String message = getString(R.string.call_request_hint, price);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                // Locates the formatted price inside the full message so only that range is
                // coloured; a price at offset 10 with length 6 colours characters 10 to 16.
                int start = message.indexOf(price);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF453A)), start, start + price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ConfirmDialogFragment3 requestCallDialog = new ConfirmDialogFragment3(title, spannableStringBuilder, () -> {
                    // Calls only when diamonds strictly exceed the fee; with a fee of 50 and
                    // exactly 50 diamonds, the recharge dialog is shown instead.
                    if (mCallResult.getMyDiamonds() > mCallResult.getFee()) {
                        reallyCall();
                    } else {
                        showRechargeDialog();
                    }
                });
                requestCallDialog.show(getChildFragmentManager(), "ConfirmDialogFragment3");
            } else {
                reallyCall();
            }
        } else {
            ConfirmDialogFragment2 requestCallBusyDialog = new ConfirmDialogFragment2(getString(R.string.call_busy_line),
                    getString(R.string.call_busy_line_hint));
            requestCallBusyDialog.show(getChildFragmentManager(), "ConfirmDialogFragment2");
        }
    }

    /**
     * Starts an audio call through TUIManager with the friend's account and the fee; returns early
     * if either object is missing.
     */
    private void reallyCall() {
        if (mCallResult == null || mFriend == null) {
            return;
        }
        TUIManager.INSTANCE.audioCall((RxAppCompatActivity) getActivity(), mFriend.getAccount(), mCallResult.getFee());
    }

    private void showRechargeDialog() {
        ConfirmDialogFragment3 rechargeDialog = new ConfirmDialogFragment3(getString(R.string.not_sufficient_funds),
                getString(R.string.not_sufficient_funds_hint),
                getString(R.string.confirm),
                getString(R.string.go_recharge),
                () -> {
                    // The recharge button opens WalletActivity.
                    WalletActivity.startActivity(getContext());
                });
        rechargeDialog.show(getChildFragmentManager(), "showRechargeDialog");
    }

    /**
     * Ignored for non-anchors and rapid repeat taps, and shows a data-error toast when the gift
     * panel was never built. Otherwise it hides the keyboard and toggles the panel 100 ms later.
     */
    public void gift() {
        if (!friendIsAnchor) {
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (giftDialogFragment == null) {
            ToastUtil.show(R.string.data_error);
            return;
        }
        Util.hideSoftInput(requireActivity(), binding.etContent);
        if (runnable == null) {
            runnable = () -> {
                // Flips the panel's visibility, then reads the new state to choose the selected or
                // plain gift icon.
                binding.flGift.setVisibility(binding.flGift.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                binding.ivGift.setImageResource(binding.flGift.getVisibility() == View.VISIBLE ? R.drawable.icon_chat_gift_selected : R.drawable.icon_chat_gift);
            };
        }
        binding.flGift.postDelayed(runnable, 100);
    }

    public void editClick() {
        new ExchangeDialog().show(getChildFragmentManager(), "exchange_dialog");
    }

    /**
     * Sends the trimmed text and ignores blank input; the field is cleared as soon as the text is
     * handed to the presenter.
     */
    public void send() {
        String text = binding.etContent.getText().toString().trim();
        if (Util.isNullOrEmpty(text)) {
            return;
        }
        mChatPresenter.sendMessage(mFriend.getAccount(), text);
        binding.etContent.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_chat_msg;
    }

    /**
     * Handles gift messages posted on EventBus, on the main thread, and marks them SendSucceeded.
     * A message from or to the open friend is added to the list and saved to the chat database;
     * any other is passed to ChatManager to send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGift(MessageSend event) {
        if (event == null || event.getIm_data() == null) {
            return;
        }
        event.getIm_data().setChatMsgStatus(ChatMsgStatus.SendSucceeded);
        XLog.d(event.getIm_data().getAccount());
        XLog.d(event.getIm_data().getReceive_account());
        XLog.d(Util.getAccount());
        if (!event.getIm_data().getAccount().equals(mFriend.getAccount()) && !event.getIm_data().getReceive_account().equals(mFriend.getAccount())) {
            //不属于当前会话的消息，交给聊天管理器发送
            ChatManager.getInstance().sendTxtMessage(event);
        } else {
            //属于当前会话的消息，显示并保存
            setChatListAdapterData(event.getIm_data());
            // The database helper is created on first use and kept for later events.
            if (dbHelper == null) {
                dbHelper = new ChatDbHelper(getContext());
            }
            ChatMessagePersistence persistence = new ChatMessagePersistence(event.getIm_data());
            persistence.initDataWithFriend(mFriend);
            dbHelper.insertOrUpdate(persistence);
        }
    }

    /**
     * Types 4 and 5 carry the keyboard height held in the static AnimEvent.softKeybardHeight, as
     * hidden and shown respectively; other types are ignored. Under BaseLiveRoomActivity, no
     * layout listener is installed, so heights can only arrive this way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimEvent(AnimEvent event) {
        switch (event.type) {
            case 4:
                viewHeightChange(AnimEvent.softKeybardHeight, false);
                break;
            case 5:
                viewHeightChange(AnimEvent.softKeybardHeight, true);
                break;
        }
    }

    public void cleanUnRead() {
        mChatPresenter.cleanUnRead(mFriend.getAccount());
    }

    /**
     * Makes sure ChatManager is initialised before clearing unread counts; if initialisation
     * fails, nothing is cleared. When no database name is set, one is built from the stored
     * account plus a fixed suffix.
     */
    @Override
    protected void loadData() {
        if (!ChatManager.getInstance().isInit()) {
            if (!App.initChatManager()) {
                return;
            }
            if (io.vellenor.common.util.Util.isNullOrEmpty(App.mApp.getDbName())) {
                App.mApp.setDbName(SpUtil.getStringValue("ACCOUNT", "") + "_-2147483648.db");
            }
        }
        cleanUnRead();
    }

    /**
     * Undoes what initViews set up: the presenter, keyboard, EventBus registration, chat flag and
     * layout listener. The unregister lets a re-created view register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChatPresenter.onDestroy();
        if (binding != null) {
            Util.hideSoftInput(requireContext(), binding.etContent);
        }
        EventBus.getDefault().unregister(this);
        LiveUtils.Companion.getSingleton().setChat(false);

        removeKeyBoardListener();
    }

    /**
     * ChatManager is told to leave the conversation whenever the fragment stops being in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        ChatManager.getInstance().outRoom();
    }

    /**
     * Re-enters the conversation with the friend's account on every resume, pairing with outRoom
     * in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        ChatManager.getInstance().inRoom(mFriend.getAccount());
    }

    /**
     * Finds the adapter's own copy of the message, copies the new status onto it and redraws the
     * whole list; a FailedByBlack status also shows a toast.
     */
    @Override
    public void updateChatListItem(ChatMessage data) {
        if (data.getChatMsgStatus() == ChatMsgStatus.FailedByBlack) {
            //您的消息已发出，但被对方拒收了。
            ToastUtil.show(R.string.im_blacked);
        }
        int itemPosition = adapter.getItemPosition(data);
        adapter.getItem(itemPosition).setChatMsgStatus(data.getChatMsgStatus());
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends one message and scrolls to the last row so it is visible.
     */
    @Override
    public void setChatListAdapterData(ChatMessage data) {
        adapter.addData(data);
        binding.rvChatList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Receives a loaded page. A page after the first with fewer than 25 items marks the end; for
     * example, page 2 with 12 items sets isNoMore, while the first page never does. Only the first
     * page scrolls to the newest message.
     */
    @Override
    public void setChatListAdapterDatas(List<ChatMessage> dates) {
        binding.mSwipeRefreshLayout.finishRefresh();
        if (index > 0) {
            if (dates.size() < 25) {
                isNoMore = true;
            }
        }
        adapter.setData(dates);
        if (index == 0) {
            binding.rvChatList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * After confirmation, resends the text of the message at that position with its original
     * message id.
     */
    @Override
    public void onResendClick(int position) {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.im_chat_resend_tip))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    ChatMessage data = adapter.getItem(position);
                    mChatPresenter.sendMessage(mFriend.getAccount(), data.getMessage(), data.getMessage_id());
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Avatar taps always open the friend's profile, whichever row was tapped, and do nothing
     * inside a room.
     */
    @Override
    public void onClick(View v, int pos) {
        if (C.IN_ROOM) {
            return;
        }
        WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", mFriend.getAccount()).build());
    }


    /**
     * Fetches the gift list. Only on code 0, with non-empty gift and tag lists, and only if no
     * panel exists yet, it builds the GiftDialogFragment sized to fl_gift's current height and
     * places it there. Errors are only printed, leaving gift() refusing to open.
     */
    private void loadGift() {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GiftListResult>() {
            @Override
            public void onNext(GiftListResult result, String msg) {
                if (giftDialogFragment != null) {
                    return;
                }
                if (result.getCode() != 0 || result.list == null || result.list.isEmpty() || result.tag_list == null || result.tag_list.isEmpty()) {
                    return;
                }
                giftDialogFragment = new GiftDialogFragment();
                giftDialogFragment.setType(2);
                giftDialogFragment.setChatMsg(true);
                giftDialogFragment.setReceiveAccount(mFriend.getAccount());
                giftDialogFragment.setWindowHeight(binding.flGift.getHeight());
                giftDialogFragment.setSupportUpdateNumber(false);
                giftDialogFragment.setShowKnapsack(true);
                giftDialogFragment.setListDatas(result.list);
                giftDialogFragment.setTags(result.tag_list);
                FragmentUtils.replaceFragmentToActivity(getChildFragmentManager(), giftDialogFragment, R.id.fl_gift);
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        // The access token comes from stored preferences, empty when none is saved.
        GetGiftListApi api = new GetGiftListApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), 1);
        httpManager.doHttpDeal(api);
    }

    /**
     * 获取用户的语音聊天状态，并更新通话按钮
     */
    private void getCallAnchorStatus() {
        // Keeps the result only on code 0. It shows the call button only for voice anchors with a
        // positive status, and uses the free icon for status 1 and the busy icon otherwise.
        HttpManager getVoiceAnchorInfoManager = new HttpManager((SimpleHttpOnNextListener<GetCallAnchorInfoResult>) (result, msg) -> {
            if (result == null || result.getCode() != 0) {
                return;
            }
            mCallResult = result;
            binding.imageViewTitleRight1.setVisibility(result.isVoiceAnchor() && result.getStatus() > 0 ? View.VISIBLE : View.GONE);
            binding.imageViewTitleRight1.setImageResource(result.getStatus() == 1 ? R.drawable.icon_call_status_leisure : R.drawable.icon_call_status_busy);
        }, (RxAppCompatActivity) getActivity());
        getVoiceAnchorInfoManager.doHttpDeal(new GetVoiceAnchorInfoApi(mFriend.getAccount()));
    }

    /**
     * Skipped under BaseLiveRoomActivity, where heights come through onAnimEvent; the null check
     * keeps a single listener installed.
     */
    private void setKeyboardListener() {
        if (requireActivity() instanceof BaseLiveRoomActivity) {
            return;
        }
        if (layoutListener == null) {
            layoutListener = SoftKeyboardUtil.observeSoftKeyboard(requireActivity(), (softKeybardHeight, isKeyBoardShow) -> {
                viewHeightChange(softKeybardHeight, isKeyBoardShow);
            });
        }
    }

    private void removeKeyBoardListener() {
        if (requireActivity() instanceof BaseLiveRoomActivity) {
            return;
        }
        // Reset to null so a later setKeyboardListener can install a fresh listener.
        if (layoutListener != null) {
            SoftKeyboardUtil.removeGlobalLayoutListener(requireActivity(), layoutListener);
            layoutListener = null;
        }
    }

    /**
     * Sets the root view's height so it ends newHeight pixels above the screen bottom. A shown
     * keyboard cancels any pending gift toggle and closes the panel. Outside dialog mode, the
     * status bar height is subtracted because the root already pads for it: screen 2000, keyboard
     * 800 and status bar 60 give offset 740 and root height 1260.
     */
    private void viewHeightChange(int newHeight, boolean isKeyBoardShow) {
        if (binding == null) {
            return;
        }
        if (isKeyBoardShow) {
            if (runnable != null) {
                binding.flGift.removeCallbacks(runnable);
            }
            binding.flGift.setVisibility(View.GONE);
            binding.ivGift.setImageResource(R.drawable.icon_chat_gift);
        }
        if (!isDialog) {
            newHeight = newHeight - statusBarHeight;
        }
        if (oldViewHeight != newHeight) {
            // Measured from the decor view once; if the window reports 0 because it is not laid
            // out yet, DisplayUtil's screen size is used instead.
            if (screenHeight == 0)
                screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
            if (screenHeight == 0) {
                screenHeight = DisplayUtil.getScreenSize(getContext())[1];
            }
            LogUtils.e("viewHeightChange : " + newHeight
                    + " screenHeight : " + screenHeight + " isKeyBoardShow : " + isKeyBoardShow + " isDialog : " + isDialog);
            oldViewHeight = newHeight;
            binding.rootView.getLayoutParams().height = screenHeight - newHeight;
            binding.rootView.requestLayout();
            // After resizing, the list jumps to the newest message so it stays in view above the
            // input bar.
            binding.rvChatList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
