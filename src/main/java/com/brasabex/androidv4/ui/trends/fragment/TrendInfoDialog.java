/*
 * Shows a bottom-anchored dialog that lists the comments on one trend post and lets the user post,
 * reply to, like, report or delete them. TrendCommentPresenter does the paging and comment
 * actions, and its results come back through the TrendCommentContract.View methods below. setmItem
 * must be called before the view is created, because onCreateView reads the post's account and id.
 * setIs_process switches the rows into a review mode with agree and refuse buttons; those two
 * actions call the HTTP APIs directly rather than going through the presenter. Changes are
 * announced over EventBus as TrendCommentDeletEvent codes, and a TrendInfoCloseEvent is posted on
 * destroy.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.RemoveMessageApi;
import com.brasabex.androidv4.api.UpdatePostApi;
import com.brasabex.androidv4.bean.CommentListResult;
import com.brasabex.androidv4.bean.CommentResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.TrendInfoCloseEvent;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.event.TrendCommentDeletEvent;
import com.brasabex.androidv4.databinding.DialogCommentsBinding;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentContract;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentPresenter;
import com.brasabex.androidv4.util.InstanceUtil;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.manager.DialogManager;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.trtcvoiceroom.ui.utils.Utils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.SoftKeyboardUtil;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 评论动态
 */
public class TrendInfoDialog extends DialogFragment implements TrendCommentContract.View {
    private static final String TAG = "TrendInfoDialog";
    protected Handler mHandler;
    private CommonAdapter<CommentListResult.CommentItem> commonAdapter;
    /**
     * Backing list handed to the adapter; click handlers read row positions from view tags and
     * index into it, so every change must be followed by a notify call.
     */
    private final List<CommentListResult.CommentItem> commentItemList = new ArrayList<>();
    private TrendCommentPresenter mPresenter;
    private DialogCommentsBinding mBinding;
    private MyBaseTipDialog baseTipDialog;
    private TrendsItem mItem;
    /**
     * Id of the comment being replied to; 0 means a top-level comment. It is set by the reply
     * choice in showMoreDialog and reset after each send.
     */
    private int reply_id = 0;
    /**
     * Row index of the last view_click or iv_delete tap; deleteComment checks the comment id at
     * this index before removing the row.
     */
    private int deletePosition;
    /**
     * Status bar height plus 40dp in pixels, applied as the input box's bottom margin whenever the
     * keyboard listener fires.
     */
    private int height;
    /**
     * Review mode: rows show agree and refuse buttons and hide like and delete.
     */
    private boolean is_process;
    private String userAccount;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;//软盘显示隐藏监听
    /**
     * True when the post belongs to the signed-in account; like review mode, it makes the header
     * show the review tip and rows show the pass marker.
     */
    private boolean isMyTrend;
    /**
     * Total comment count taken from the server on each load and decremented locally after
     * deletions.
     */
    private int commentNum;

    /**
     * Must be called before the dialog's view is created, since onCreateView and the list
     * callbacks dereference mItem.
     */
    public void setmItem(TrendsItem mItem) {
        this.mItem = mItem;
    }

    /**
     * Read on every row bind and by setComments, so it should be set before the view is created.
     */
    public void setIs_process(boolean is_process) {
        this.is_process = is_process;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle);
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_comments, null);
        userAccount = Util.getAccount();
        mBinding = DialogCommentsBinding.bind(v);
        // The presenter is fetched through InstanceUtil, and setView(this) routes its callbacks to
        // this dialog.
        mPresenter = InstanceUtil.getInstance(TrendCommentPresenter.class);
        mPresenter.setView(this);
        mHandler = new Handler();
        height = Utils.getStatusBarHeight(App.getAppContext()) + Utils.dp2px(App.getAppContext(), 40);
        // The comparison calls equals on the post's account, so getAccount must not return null
        // here.
        isMyTrend = mItem.getAccount().equals(userAccount);
        init();
        // Before any data arrives, a zero count in normal mode shows the empty-state view because
        // the list is still empty; autoRefresh then fires onRefresh to load the first page.
        setComments(0);
        mBinding.mSwipeRefreshLayout.autoRefresh();
        return v;
    }

    /**
     * Also rerun from setTrendInfo, which rebuilds the adapter and listeners. The ImmersionBar
     * setup keeps the input above the keyboard and resets its bottom margin to height on every
     * keyboard show or hide.
     */
    private void init() {
        initView();
        initInfo();
        //输入框悬浮键盘
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> Util.setBottomMargin(mBinding.etComments, height))
                .init();
    }

    private void initView() {
        // Both callbacks cast the host to RxAppCompatActivity, so the dialog must be shown from
        // such an activity; both request comments for the same post id.
        mBinding.mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMoreTrends((RxAppCompatActivity) getActivity(), mItem.getPost_id());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refleshTrendsList((RxAppCompatActivity) getActivity(), mItem.getPost_id());
            }
        });

        mBinding.ivClose.setOnClickListener(v -> close());

        mBinding.ivSub.setOnClickListener(v -> send());
    }

    private void initInfo() {
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Rows are bound from commentItemList, so the adapter sees later changes to that list once
        // notified.
        commonAdapter = new CommonAdapter<CommentListResult.CommentItem>(requireContext(),
                R.layout.comment_list_item, commentItemList) {
            @Override
            protected void convert(ViewHolder holder, CommentListResult.CommentItem item, int position) {
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.iv_icon), item.getAvatar(),
                        R.drawable.circle_icon_gray);
                holder.setText(R.id.tv_nickname, item.getNickname());
                holder.setText(R.id.tv_time, item.getPost_time());
                holder.setText(R.id.tv_comment_content, item.getPost_content());
                // A check_status of 1 marks a comment that has passed review; the marker appears
                // only in review mode or on the user's own post.
                holder.setVisible(R.id.iv_pass, (is_process || isMyTrend) && item.getCheck_status() == 1);
                holder.setVisible(R.id.tv_like, !is_process);
                holder.setVisible(R.id.iv_like, !is_process);
                // The delete icon shows only on the viewer's own comments outside review mode.
                holder.setVisible(R.id.iv_delete, item.getAccount().equals(userAccount) && !is_process);
                View iv_agree = holder.getView(R.id.iv_agree);
                View iv_refuse = holder.getView(R.id.iv_refuse);
                // In review mode, agree shows only for comments still at status 0, while refuse
                // shows on every row. INVISIBLE keeps both slots in the layout.
                iv_agree.setVisibility(is_process && item.getCheck_status() == 0 ? View.VISIBLE : View.INVISIBLE);
                iv_refuse.setVisibility(is_process ? View.VISIBLE : View.INVISIBLE);
                //喜欢
                holder.setText(R.id.tv_like, NumberUtils.getNumberFormat(item.getLike_count()));
                holder.setImageResource(R.id.iv_like, item.is_Like() ? R.drawable.icon_trend_like : R.drawable.icon_trend_unlike);
                // onClickListener reads the row index from the clicked view's tag, so each
                // clickable view is registered together with this position.
                Util.setOnClickListener(holder, position, R.id.iv_like, onClickListener);
                Util.setOnClickListener(holder, position, R.id.tv_like, onClickListener);
                Util.setOnClickListener(holder, position, R.id.iv_icon, onClickListener);
                Util.setOnClickListener(holder, position, R.id.iv_agree, onClickListener);
                Util.setOnClickListener(holder, position, R.id.iv_refuse, onClickListener);
                Util.setOnClickListener(holder, position, R.id.view_click, onClickListener);
                Util.setOnClickListener(holder, position, R.id.iv_delete, onClickListener);
            }
        };
        mBinding.mRecyclerView.setAdapter(commonAdapter);
    }

    /**
     * 删除评论确认弹窗
     */
    private void deleteMsgDialoh(int comment_id, int post_id, int position) {
        // baseTipDialog is shared with commentError: it is created once, and a request is dropped
        // while the dialog is already showing.
        if (baseTipDialog == null) {
            baseTipDialog = new MyBaseTipDialog(requireContext());
        }
        if (baseTipDialog.isShowing())
            return;
        baseTipDialog.show();
        baseTipDialog.setMessage(getResources().getString(R.string.trendsinfo_remove_msg));
        baseTipDialog.setOkButtonText(R.string.confirm);
        baseTipDialog.setTitleTxt(getResources().getString(R.string.tishi));
        baseTipDialog.setOkTextBold();
        // Confirming asks the presenter to delete; the row itself is removed later in
        // deleteComment, which uses deletePosition.
        baseTipDialog.setOnOkButtonListener(() -> {
            mPresenter.deleteComment((RxAppCompatActivity) requireActivity(), post_id, comment_id);
            baseTipDialog.dismiss();
        });
        baseTipDialog.setCancelButtonText(R.string.cancel);
        baseTipDialog.setOnCancelListener(() -> baseTipDialog.dismiss());
        baseTipDialog.setCancelable(true);
    }

    /**
     * 提交审核通过的评论
     */
    private void upDatePost(String comment_ids) {
        // Sends review approval for the given comment ids. When the response code is 0, the
        // current time is posted to the shared refresh LiveData so that observers reload. Errors
        // are only printed, and the status already set on the row is left as it is.
        UpdatePostApi updatePostApi = new UpdatePostApi();
        updatePostApi.setAccess_token(Util.getToken());
        updatePostApi.setPost_id(mItem.getPost_id());
        updatePostApi.setComment_ids(comment_ids);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity entity, @Nullable String tip) {
                if (entity.getCode() != 0)
                    return;
                LiveDataManager.Companion.initManager().getRefreshEvent().postValue(System.currentTimeMillis());
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) (App.getAppContext().getCurrentActivity()));
        manager.doHttpDeal(updatePostApi);
    }

    /**
     * 删除评论
     */
    private void deleteMessage(int commentId, int postId, int position) {
        // Refuse path: removes a comment through the API directly. On success the row is found
        // by its comment id, since the list may have changed since the tap.
        RemoveMessageApi removeMessageApi = new RemoveMessageApi();
        removeMessageApi.setAccess_token(Util.getToken());
        removeMessageApi.setComment_id(commentId);
        removeMessageApi.setPost_id(postId);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity entity, @Nullable String tip) {
                if (entity.getCode() != 0)
                    return;
                // On success, the count shown in the header is lowered before the row is removed
                // from the list and the adapter is refreshed.
                commentNum--;
                setComments(commentNum);
                for (int i = 0; i < commentItemList.size(); i++) {
                    if (commentItemList.get(i).getComment_id() == commentId) {
                        commentItemList.remove(i);
                        break;
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) (App.getAppContext().getCurrentActivity()));
        manager.doHttpDeal(removeMessageApi);
    }

    /**
     * Offers nothing for the viewer's own comments; otherwise it offers reply and report. The
     * choice is matched by comparing the selected text with the same resource strings.
     */
    private void showMoreDialog(CommentListResult.CommentItem item) {
        List<String> text = new ArrayList<>();
        if (item.getAccount().equals(userAccount))
            return;
        text.add(getResources().getString(R.string.trends_comment_reply));
        text.add(getResources().getString(R.string.dialog_report));
        DialogManager.showBottomVerticallyDialog(requireContext(), (position, string) -> {
            if (string.equals(getResources().getString(R.string.trends_comment_reply))) {
                //回复
                reply_id = item.getComment_id();
                // Replying stores the target comment id and sets the hint to the reply label plus
                // the nickname, then focuses the input.
                mBinding.etComments.setHint(getResources().getString(R.string.trends_comment_reply) + item.getNickname());
                mBinding.etComments.requestFocus();
                mBinding.etComments.setFocusable(true);
                mBinding.etComments.setFocusableInTouchMode(true);
                // The 100 ms delay lets the focus change take effect before the keyboard is forced
                // open.
                new Handler().postDelayed(() -> ((InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.SHOW_FORCED),
                        100);
            } else if (string.equals(getResources().getString(R.string.delet))) {
                mPresenter.deleteComment((RxAppCompatActivity) getActivity(), mItem.getPost_id(), item.getComment_id());
            } else {
                //举报
                mPresenter.repoterTrends((RxAppCompatActivity) getActivity(), item.getAccount());
            }
        }, text, "");
    }

    /**
     * Dismisses with state loss allowed, so closing still works after the host has saved its
     * state.
     */
    public void close() {
        dismissAllowingStateLoss();
    }

    /**
     * Clears the input and restores the default hint. toggleSoftInput flips the keyboard, so it
     * opens it when hidden and closes it when shown.
     */
    public void bottom() {
        mBinding.etComments.setText("");
        mBinding.etComments.setHint(getResources().getString(R.string.trends_comments_hint));
        ((InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    public void send() {
        // Taps within the 2000 ms window that FastClickUtil checks are ignored.
        if (FastClickUtil.isFastClick(2000)) {
            return;
        }
        // Input that is blank after trimming is never sent, but the text that is sent is
        // untrimmed. reply_id is reset right after the request, so the next comment is top-level
        // unless reply is chosen again; the box is cleared only in commentSuccess.
        if (!Util.isNullOrEmpty(mBinding.etComments.getText().toString().trim())) {
            mPresenter.comment((RxAppCompatActivity) getActivity(), mBinding.etComments.getText().toString(),
                    mItem.getPost_id(), reply_id);
            reply_id = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its size is set here: full width, screen height
        // minus the status bar, anchored to the bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(Util.getWindowWidth(requireContext().getApplicationContext()),
                Util.getWindowHeight(requireContext().getApplicationContext()) -
                        Util.getStatusBarHeight(requireContext()));
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    View.OnClickListener onClickListener = v -> {
        int viewId = v.getId();
        // Views without a position tag are ignored.
        if (v.getTag() == null)
            return;
        int position = (int) v.getTag();
        CommentListResult.CommentItem item = commentItemList.get(position);
        switch (viewId) {
            case R.id.tv_like:
            case R.id.iv_like:
                // An already-liked comment ignores further taps, so there is no unlike from the
                // list.
                if (item.is_Like())
                    return;
                mPresenter.likeComment((RxAppCompatActivity) getActivity(), mItem.getPost_id(), item.getComment_id());
                break;
            case R.id.iv_icon:
                // Tapping one's own avatar does nothing; other avatars open that user's profile
                // unless the tap falls in the 1000 ms fast-click window.
                if (item.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))) {//是自己
                    return;
                }
                if (!FastClickUtil.isFastClick(1000))
                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT",
                            item.getAccount()).build());

                break;
            case R.id.iv_agree:
                //先改变成pass状态
                item.setCheck_status(1);
                // The row is first shown as passed and redrawn, and only then is the approval
                // sent, so the UI does not wait for the server.
                commonAdapter.notifyItemChanged(position);
                upDatePost(String.valueOf(item.getComment_id()));
                break;
            case R.id.iv_refuse:
                deleteMessage(item.getComment_id(), item.getPost_id(), position);
                break;
            case R.id.view_click:
                //评论列表更多
                deletePosition = position;
                showMoreDialog(item);
                break;
            case R.id.iv_delete:
                deletePosition = position;
                deleteMsgDialoh(item.getComment_id(), item.getPost_id(), deletePosition);
                break;
            default:
        }
    };

    @Override
    public void setTrendDialogList(CommentListResult moreTrends, boolean all) {
        // A refresh stops the refresh animation, empties the list and then reuses the append path,
        // so only the new page remains.
        mBinding.mSwipeRefreshLayout.finishRefresh();
        commentItemList.clear();
        setTrendDialogMoreList(moreTrends, all);

    }

    @Override
    public void setMoreList(List<CommentListResult.CommentItem> trendsItem, boolean all) {

    }

    @Override
    public void setTrendsList(List<CommentListResult.CommentItem> trendsItem, boolean all) {

    }

    @Override
    public void setTrendDialogMoreList(CommentListResult list, boolean all) {
        // A null result appends one bare item with level 99999 and leaves the count alone.
        // Otherwise getMylist entries are appended before getList entries; for example, 1 and 9
        // entries give 10 rows with the getMylist one first. commentNum then takes the server
        // total.
        CommentListResult.CommentItem item = new CommentListResult.CommentItem();
        item.setLevel(99999);
        if (list == null) {
            commentItemList.add(item);
        } else {
            commentItemList.addAll(list.getMylist());
            commentItemList.addAll(list.getList());
            commentNum = list.getCommentNums();
            setComments(list.getCommentNums());
        }
        // When all is true, the layout stops offering load-more.
        mBinding.mSwipeRefreshLayout.setNoMoreData(all);
        mBinding.mSwipeRefreshLayout.finishLoadMore();
        commonAdapter.notifyDataSetChanged();

    }

    private void setComments(int comments) {
        // In review mode or on the user's own post, the header shows the review tip in red and the
        // count is not displayed.
        if (is_process || isMyTrend) {
            mBinding.tvComments.setText(getString(R.string.trend_process_tip));
            mBinding.tvComments.setTextColor(Util.getColor(R.color.color_FF453A));
        } else {
            mBinding.tvComments.setText(getString(R.string.trend_comments, String.valueOf(comments)));
            // The empty-state view needs both a zero count and an empty list. For example, if the
            // only row is removed in deleteComment, the count drops from 1 to 0 and the list size
            // is 0, so the view appears.
            mBinding.tvTrendNull.setVisibility(comments == 0 && commentItemList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * After a successful post, the input is reset, the keyboard is hidden, the list is reloaded
     * from the first page, and event code 4 is broadcast.
     */
    @Override
    public void commentSuccess() {
        mBinding.etComments.setText("");
        mBinding.etComments.setHint(getResources().getString(R.string.trends_comments_hint));
        Util.hideSoftInput(requireContext(), mBinding.etComments);
        mPresenter.refleshTrendsList((RxAppCompatActivity) getActivity(), mItem.getPost_id());
        EventBus.getDefault().post(new TrendCommentDeletEvent(mItem.getPost_id(), 4));
    }

    @Override
    public void deleteComment(int commentId) {
        // A row is removed only if the one at deletePosition still carries this id, so a list
        // changed since the tap is not edited blindly. Event code 7 is posted either way.
        if (deletePosition < commentItemList.size()
                && commentItemList.get(deletePosition).getComment_id() == commentId) {
            commentItemList.remove(deletePosition);
            setComments(--commentNum);
            commonAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new TrendCommentDeletEvent(mItem.getPost_id(), 7));
    }

    @Override
    public void likeComment(int commentId) {
        // Every row with a matching id is marked liked and its count increased by one, not just
        // the first match.
        for (int i = 0; i < commentItemList.size(); i++) {
            if (commentItemList.get(i).getComment_id() == commentId) {
                commentItemList.get(i).setIs_Like(true);
                commentItemList.get(i).setLike_count(commentItemList.get(i).getLike_count() + 1);
            }
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void repoterSuccess() {
        ToastUtil.show(R.string.dialog_report_success);
    }

    @Override
    public void deleteSuccess(int post_id) {
        EventBus.getDefault().post(new TrendCommentDeletEvent(post_id, 1));
        dismiss();
    }

    @Override
    public void likeSuccess(int post_id, boolean like) {
        // Broadcasts code 2 for the post; unlikeSuccess uses 3 and shareSuccess uses 5.
        EventBus.getDefault().post(new TrendCommentDeletEvent(post_id, 2));
    }

    @Override
    public void unlikeSuccess(int post_id, boolean like) {
        EventBus.getDefault().post(new TrendCommentDeletEvent(post_id, 3));
    }

    @Override
    public void shareSuccess(int post_id) {
        commonAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new TrendCommentDeletEvent(post_id, 5));
    }

    @Override
    public void commentError(CommentResult result) {
        if (baseTipDialog == null) {
            baseTipDialog = new MyBaseTipDialog(requireContext());
        }
        if (baseTipDialog.isShowing())
            return;
        baseTipDialog.show();
        baseTipDialog.setMessage(result.getTip_content());
        baseTipDialog.setOkButtonText(R.string.confirm);
        baseTipDialog.setTitleTxt(result.getTip_title());
        baseTipDialog.setOkTextBold();
        baseTipDialog.setOnOkButtonListener(() -> baseTipDialog.dismiss());
        baseTipDialog.setCancelButtonGone();
        baseTipDialog.setCancelable(true);
    }

    @Override
    public void showError() {

    }

    @Override
    public void setTrendInfo(TrendsItem item) {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (layoutListener != null) {
            SoftKeyboardUtil.removeGlobalLayoutListener(requireActivity(), layoutListener);
            layoutListener = null;
        }
        if (mHandler != null) {
            mHandler = null;
        }
        // Lets other screens know the comment dialog has gone.
        EventBus.getDefault().post(new TrendInfoCloseEvent());
    }
}
