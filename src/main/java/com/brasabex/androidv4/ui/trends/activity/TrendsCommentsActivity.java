/*
 * Shows one post's comment thread and lets the user comment, reply and delete. The post id comes
 * from the launching intent, and an optional ready-made item for the post itself is kept at index
 * 0 of commentItemList; without one, the post is fetched through the presenter and setTrendInfo
 * inserts it there. The presenter sends pages to setTrendDialogList, which rebuilds the list on
 * refresh, and to setTrendDialogMoreList, which appends to it. The same list backs the adapter
 * inside LoadMoreWrapper, so every change is followed by notifyDataSetChanged on the wrapper.
 * reply_id carries the comment being answered from the row menu to send_comment until
 * commentSuccess clears it.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CommentListResult;
import com.brasabex.androidv4.bean.CommentResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityTrendsCommentsBinding;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentContract;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentPresenter;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.manager.DialogManager;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.BottomVerticallyDialog;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class TrendsCommentsActivity extends MyAbsBasePActivity<TrendCommentPresenter> implements TrendCommentContract.View, SwipeRefreshLayout.OnRefreshListener {

    private ActivityTrendsCommentsBinding binding;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Backing list for the adapter. When anchorTrendContent is set it sits at index 0, followed by
     * the viewer's own comments (getMylist) and then the rest (getList).
     */
    private final List<CommentListResult.CommentItem> commentItemList = new ArrayList<>();
    private int post_id;
    /**
     * Id of the comment being answered. At 0, send_comment posts a top-level comment. It is set
     * from the row menu and reset in commentSuccess.
     */
    private int reply_id;
    /**
     * The post itself, drawn as the first row. It stays null until the intent or setTrendInfo
     * supplies it, and several checks use "anchor present and position 0" to treat that row apart.
     */
    private CommentListResult.CommentItem anchorTrendContent;
    private CommonTitleAdapter titleLayoutAdapter;

    public static void startAction(Context context, int post_id) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TrendsCommentsActivity.class);
        intent.putExtra("post_id", post_id);
        context.startActivity(intent);
    }

    /**
     * Passes the post as a ready-made anchor item, so the header row can render at once without
     * the trendInfo request.
     */
    public static void startAction(Context context, TrendsItem trendsItem) {
        if (context == null || trendsItem == null) {
            return;
        }
        Intent intent = new Intent(context, TrendsCommentsActivity.class);
        intent.putExtra("post_id", trendsItem.getPost_id());
        intent.putExtra("anchorTrendContent", getCommentItem(trendsItem));
        context.startActivity(intent);
    }

    /**
     * Copies the feed item's fields into a CommentListResult.CommentItem so the post can be drawn
     * with the same row layout as the comments. The literal 1 is passed as a fixed value.
     */
    private static CommentListResult.CommentItem getCommentItem(TrendsItem trendsItem) {
        return new CommentListResult.CommentItem(
                trendsItem.getPost_content(),
                trendsItem.getNickname(),
                trendsItem.getAvatar(),
                trendsItem.getAccount(),
                trendsItem.getPost_time(),
                trendsItem.getPost_id(),
                trendsItem.getLevel(),
                trendsItem.getSex(),
                trendsItem.getLike_count(),
                1,
                trendsItem.getFollow_state()
        );
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page, and the answer arrives in setTrendDialogList or showError.
        // This also runs on every onResume.
        mPresenter.refleshTrendsList(this, post_id);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Relies on binding already being set by initViewBind. A missing or non-positive post id
        // closes the screen before any view is wired.
        post_id = getIntent().getIntExtra("post_id", 0);
        if (post_id <= 0) {
            finish();
            return;
        }
        anchorTrendContent = getIntent().getParcelableExtra("anchorTrendContent");
        titleLayoutAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleLayoutAdapter.setTitleLayoutPaddingTop(UIUtil.dip2px(this, 20));
        titleLayoutAdapter.setTitleText(R.string.trends_comments);
        titleLayoutAdapter.setConfirmTextVisibility(false);
        titleLayoutAdapter.setLeftIconVisibility(true);
        titleLayoutAdapter.setLeftIconClickListener(view -> onBackPressed());

        // With an anchor from the intent, the header row appears at once. Otherwise trendInfo
        // fetches the post and setTrendInfo puts it at index 0 later.
        if (anchorTrendContent != null) {
            commentItemList.add(anchorTrendContent);
            updateAnchorTrendContent();
        } else {
            mPresenter.trendInfo(this, post_id);
        }

        if (ImageLoaderUtil.getInstance() != null) {
            ImageLoaderUtil.getInstance().setRoundImgView(binding.civHead, SpUtil.getStringValue("HEAD_LOW_URL", ""));
        }
        // The spinner stays on until the first refresh answer reaches setTrendDialogList or
        // showError.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerViewComments.setLayoutManager(linearLayoutManager);
        CommonAdapter<CommentListResult.CommentItem> commonAdapter = new CommonAdapter<CommentListResult.CommentItem>(getApplicationContext(), R.layout.comment_list_item1, commentItemList) {

            private final StyleSpan style = new StyleSpan(Typeface.BOLD);


            @Override
            protected void convert(ViewHolder holder, CommentListResult.CommentItem commentItem, int i) {
                // The time and the divider line are shown only on the anchor row.
                holder.setVisible(R.id.tv_time, (anchorTrendContent != null) && (i == 0));
                holder.setText(R.id.tv_time, commentItem.getPost_time());
                holder.getView(R.id.line).setVisibility(((anchorTrendContent != null) && (i == 0)) ? View.VISIBLE : View.INVISIBLE);
                // The invite text appears only under the last row of the list.
                holder.setVisible(R.id.tv_comment_invite, (i == commentItemList.size() - 1));
                holder.setText(R.id.tv_comment_invite, getString(R.string.comment_invite));
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.civ_head), commentItem.getAvatar());
                holder.setOnClickListener(R.id.civ_head, view -> WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", commentItem.getAccount()).build()));
                holder.setVisible(R.id.iv_delete, commentItem.getCheck_status() == 0);
                // The delete icon opens a menu without a reply entry, while tapping the text opens
                // a menu that starts with reply.
                holder.setOnClickListener(R.id.iv_delete, view -> showMoreDialog(i, true));
                holder.setOnClickListener(R.id.tv_content, view -> showMoreDialog(i, false));
                SpannableString spannableString;
                if (TextUtils.isEmpty(commentItem.getReply_nickname())) {
                    // The anchor row keeps the name and the text on one line, and comment rows put
                    // the text below the name.
                    spannableString = new SpannableString(String.format((anchorTrendContent != null) && (i == 0) ? "%s %s" : "%s\n%s", commentItem.getNickname(), commentItem.getPost_content()));
                } else {
                    spannableString = new SpannableString(commentItem.getNickname() + "\n" + getResources().getString(R.string.trends_comment_reply) + commentItem.getReply_nickname() + ":" + commentItem.getPost_content());
                    // replyNameStart is where the reply target's name starts: the nickname
                    // length, plus 1 for the newline, plus the reply label's length. With a
                    // 3-character nickname and a 2-character label, replyNameStart is 6, and the
                    // colour covers 6 up to 6 plus the target name's length.
                    int replyNameStart = commentItem.getNickname().length() + getResources().getString(R.string.trends_comment_reply).length() + 1;
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hine_text)), replyNameStart, replyNameStart + commentItem.getReply_nickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Bolds the author's name, which both branches place at the very start of the
                // text.
                spannableString.setSpan(style, 0, commentItem.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView textView = (TextView) holder.getView(R.id.tv_content);
                textView.setText(spannableString);
            }
        };
        // Reaching the end of the list calls loadMoreTrends, whose page lands in
        // setTrendDialogMoreList.
        mLoadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
        mLoadMoreWrapper.setOnLoadMoreListener(() -> mPresenter.loadMoreTrends(this, post_id));
        binding.recyclerViewComments.setAdapter(mLoadMoreWrapper);
        controlKeyboardLayout();
    }

    private void updateAnchorTrendContent() {
        // The post's author gets the icon1 action, which hands the whole list to
        // checkCommentSucceed. Anyone else gets an icon that opens a chat with the author. This
        // runs again from setTrendInfo once the fetched post arrives.
        if (TextUtils.equals(anchorTrendContent.getAccount(), SpUtil.getStringValue("ACCOUNT", ""))) {
            titleLayoutAdapter.setRightIcon1Visibility(true);
            titleLayoutAdapter.setRightIcon1Src(R.drawable.confirm_update);
            titleLayoutAdapter.setRightIcon1ClickListener(view -> mPresenter.checkCommentSucceed(this, post_id, commentItemList));
        } else {
            titleLayoutAdapter.setRightIconVisibility(true);
            titleLayoutAdapter.setRightIconSrc(R.drawable.icon_comment_send);
            titleLayoutAdapter.setRightIconClickListener(view -> toChat());
        }
    }

    private void toChat() {
        if (anchorTrendContent != null) {
            ChatDialogFragment.showChatDialog(this, anchorTrendContent.getAccount());
        }
    }

    /**
     * Resizes the root on every layout pass to match the visible window, so the input bar sits
     * above the soft keyboard.
     */
    private void controlKeyboardLayout() {
        binding.clRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // One Rect is reused across every layout callback.
            Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                if (getWindow() == null) {
                    return;
                }
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // heightDiff is the part of the screen hidden below the visible frame, so the new
                // root height works out to r.bottom. With a 2000 px screen and a visible bottom of
                // 1200, heightDiff is 800 and the root becomes 1200 px high.
                int heightDiff = screenHeight - r.bottom;
                ViewGroup.LayoutParams params = binding.clRoot.getLayoutParams();
                params.height = screenHeight - heightDiff;
                binding.clRoot.requestLayout();
            }
        });
    }

    private void showMoreDialog(final int position, boolean deleteDialog) {
        // The anchor row has no menu.
        if ((anchorTrendContent != null) && (position == 0)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        if (!deleteDialog) {
            list.add(getResources().getString(R.string.trends_comment_reply));
        }
        // Delete is offered when the viewer wrote the post or wrote this comment. The size check
        // keeps a stale position from reaching get.
        if ((commentItemList.size() > position) && ((anchorTrendContent != null && TextUtils.equals(anchorTrendContent.getAccount(), SpUtil.getStringValue("ACCOUNT", "")))
                || TextUtils.equals(commentItemList.get(position).getAccount(), SpUtil.getStringValue("ACCOUNT", "")))) {
            list.add(getResources().getString(R.string.delet));
        }
        DialogManager.showBottomVerticallyDialog(this, new BottomVerticallyDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(int i, String s) {
                // In the text menu index 0 is reply and any later index is delete. In the
                // delete-icon menu every index deletes.
                if (!deleteDialog && (i == 0)) {
                    // Stores the target so the next send_comment posts a reply, and the hint shows
                    // whom the user is answering.
                    reply_id = commentItemList.get(position).getComment_id();
                    binding.etComments.setHint(getResources().getString(R.string.trends_comment_reply) + commentItemList.get(position).getNickname());
                    binding.etComments.requestFocus();
                    Util.toggleSoftInput(TrendsCommentsActivity.this);
                } else {
                    mPresenter.deleteComment(TrendsCommentsActivity.this, post_id, commentItemList.get(position).getComment_id());
                }
            }
        }, list, "");
    }

    @Override
    protected void initViewBind() {
        // initViewsAndEvents reads binding, so this has to have run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trends_comments);

        binding.tvPublish.setOnClickListener(v -> send_comment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, including the first start.
        onRefresh();
    }

    private void setLoadMoreViewInner(boolean isEnd) {
        if (isEnd) {
            mLoadMoreWrapper.setLoadMoreView(0);
        } else {
            mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        }
    }

    @Override
    public void setTrendDialogList(CommentListResult commentList, boolean isEnd) {
        // A refresh rebuilds from scratch and puts the anchor back at index 0 before the new page.
        commentItemList.clear();
        if (anchorTrendContent != null) {
            commentItemList.add(anchorTrendContent);
        }

        if (commentList != null) {
            commentItemList.addAll(commentList.getMylist());
            commentItemList.addAll(commentList.getList());
        }
        setLoadMoreViewInner(isEnd);
        mLoadMoreWrapper.notifyDataSetChanged();
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setTrendDialogMoreList(CommentListResult commentList, boolean isEnd) {
        // Each part is null-checked separately and appended after the rows already shown.
        if (commentList != null) {
            if (commentList.getMylist() != null) {
                commentItemList.addAll(commentList.getMylist());
            }
            if (commentList.getList() != null) {
                commentItemList.addAll(commentList.getList());
            }
            setLoadMoreViewInner(isEnd);
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void commentSuccess() {
        // Reloads so the new comment appears, then clears the input. It also resets reply_id, so
        // the next send is a top-level comment again.
        onRefresh();
        binding.etComments.setText("");
        reply_id = 0;
        Util.hideSoftInput(this);
    }

    @Override
    public void repoterSuccess() {

    }

    @Override
    public void likeSuccess(int comment_id, boolean isTrendsReplay) {

    }

    @Override
    public void unlikeSuccess(int comment_id, boolean isTrendsReplay) {

    }

    @Override
    public void shareSuccess(int comment) {

    }

    @Override
    public void deleteSuccess(int postId) {

    }

    @Override
    public void likeComment(int comment_id) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etComments.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etComments.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    @Override
    public void showError() {
        // Ends refreshing, shows the network message and empties the list, anchor row included,
        // until the next refresh rebuilds it.
        mLoadMoreWrapper.setLoadMoreView(0);
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        showEmpty(getString(R.string.null_internet));
        commentItemList.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void setMoreList(List<CommentListResult.CommentItem> data, boolean isEnd) {

    }

    @Override
    public void deleteComment(int comment_id) {
        // Drops rows whose comment id matches the deleted one, then redraws.
        for (int i = commentItemList.size() - 1; i >= 0; i--) {
            if (commentItemList.get(i).getComment_id() == comment_id) {
                commentItemList.remove(i);
            }
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void setTrendsList(List<CommentListResult.CommentItem> trendsList, boolean isEnd) {

    }

    @Override
    public void commentError(CommentResult commentResult) {
        // Only a non-empty tip from the server is shown, and any other failure passes silently.
        if ((commentResult != null) && !TextUtils.isEmpty(commentResult.getTip_content())) {
            ToastUtil.show(commentResult.getTip_content());
        }
    }

    @Override
    public void setTrendInfo(TrendsItem trendsItem) {
        if (trendsItem == null) {
            return;
        }
        // Removes any earlier anchor, which removes nothing when it was null, then puts the
        // fetched post at index 0 and redraws.
        commentItemList.remove(anchorTrendContent);
        anchorTrendContent = getCommentItem(trendsItem);
        commentItemList.add(0, anchorTrendContent);
        updateAnchorTrendContent();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    public void send_comment() {
        // A tap within 2000 ms of the previous one is ignored.
        if (FastClickUtil.isFastClick(2000)) {
            return;
        }
        // Blank or whitespace-only input sends nothing. Otherwise the untrimmed text goes out
        // together with the current reply_id.
        if (!Util.isNullOrEmpty(binding.etComments.getText().toString().trim())) {
            mPresenter.comment(this, binding.etComments.getText().toString(), post_id, reply_id);
        }
    }

}
