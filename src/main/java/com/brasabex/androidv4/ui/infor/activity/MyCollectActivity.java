/*
 * Shows the user's collected trend posts in a two-column grid with pull-to-refresh and load-more.
 * The presenter does the fetching, and its results come back through setInforData, which replaces
 * the list, and setLoadMoreData, which appends to it. The grid adapter's convert method binds each
 * TrendsItem: the post text with its link spans rewritten, then either an image grid plus banner
 * or a video player, then the author, counters, like state and an inline comment list. Taps on
 * images, the banner or the video open TrendsCommentsActivity, and a tap on the whole item opens
 * another user's page through the router. initViewBind must run before initViewsAndEvents, because
 * every later step uses the binding it creates.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CommentListResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityMyCollectBinding;
import com.brasabex.androidv4.ui.infor.presenter.MyCollectContract;
import com.brasabex.androidv4.ui.infor.presenter.MyCollectPresenter;
import com.brasabex.androidv4.ui.trends.activity.TrendsCommentsActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.MyURLSpan;
import com.brasabex.androidv4.widget.video.SampleCoverVideo;
import com.brasabex.androidv4.widget.view.sortlistview.Banner;
import com.brasabex.androidv4.widget.view.sortlistview.MyGlideImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class MyCollectActivity extends MyAbsBasePActivity<MyCollectPresenter> implements MyCollectContract.View {
    /**
     * Assigned in initViewBind; every other method here dereferences it, so nothing may touch the
     * views before that call.
     */
    private ActivityMyCollectBinding binding;
    /**
     * The one list the grid adapter reads. Refresh clears and refills it, load-more appends to it,
     * and the click handlers index into it by adapter position, so it must stay in step with what
     * the adapter has been told.
     */
    private List<TrendsItem> mDatas = new ArrayList<>();
    private CommonAdapter<TrendsItem> mAdapter;
    /**
     * Pixel width of the default display, read once in initViewsAndEvents and later used to size
     * each video player.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewBind() {
        // Inflates the layout and makes it the content view; rl1 is the included title bar whose
        // left image acts as the back button.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        binding.rl1.imageViewTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        WindowManager windowManager = getWindowManager();
        // Screen size is captured once here; convert reads screenWidth each time a video row is
        // bound.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.textViewTitle.setText(R.string.info_collect);
        // Two spans per row, so an even adapter position lands in the left column; the margin
        // choices in convert depend on this.
        binding.commLivesRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        // convert runs for every row bound, including recycled rows. Each branch therefore resets
        // the visibility, images and texts it touches, so values from an earlier item do not carry
        // over.
        mAdapter = new CommonAdapter<TrendsItem>(this, R.layout.trend_list_item_new, mDatas) {
            @Override
            protected void convert(ViewHolder holder, TrendsItem trendItem, int position) {
                final TrendsItem finalTrendItem = trendItem;
                LogUtils.d("文字   position====" + position);
                final TextView tvContent = holder.getView(R.id.tv_content);
                holder.setVisible(R.id.ll_root, true);
                holder.setVisible(R.id.fl_adv, false);
                holder.setVisible(R.id.ll_root, true);
                holder.setVisible(R.id.fl_adv, false);
                // A post with no text hides the text view and the expand toggle, and clears the
                // old text from the recycled row.
                if (Util.isNullOrEmpty(finalTrendItem.getPost_content())) {
                    tvContent.setVisibility(View.GONE);
                    tvContent.setText("");
                    holder.setVisible(R.id.tv_expandOrCollapse, false);
                } else {
                    // 设置内容
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(finalTrendItem.getPost_content());
                    // URLSpans can only exist when the TextView stored the text as a Spannable,
                    // for instance after link detection; otherwise the plain text stays as set.
                    if (tvContent.getText() instanceof Spannable) {
                        // Replace the link spans with MyURLSpan
                        URLSpan spans[] = ((Spannable) tvContent.getText()).getSpans(0, tvContent.getText().length() - 1, URLSpan.class);
                        // The link ranges are read from this original Spannable, because the copy
                        // made next has its spans cleared before the new ones go on.
                        Spannable sp = (Spannable) tvContent.getText();
                        //create a SpannableStringBuilder with the same text
                        SpannableStringBuilder ssb = new SpannableStringBuilder(tvContent.getText());
                        //Clear the spans from it
                        ssb.clearSpans();
                        for (URLSpan span : spans) {
                            // Each original link range gets a MyURLSpan with the same URL.
                            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at a span's end extend
                            // that span.
                            ssb.setSpan(
                                    new MyURLSpan(span.getURL()),
                                    sp.getSpanStart(span),
                                    sp.getSpanEnd(span),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        tvContent.setText(ssb);
                    }
                }

                holder.setOnClickListener(R.id.tv_expandOrCollapse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Type 1 is an image post, and every other type is treated as a video post. The
                // video branch reads getPost_video().get(0), so such a post needs at least one
                // video entry.
                if (finalTrendItem.getType() == 1) {
                    holder.setVisible(R.id.frame_video, false);
                    holder.setVisible(R.id.video_item_player, false);
                    holder.setVisible(R.id.rl_image, true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Parity picks the outer edge: an even (left column) item gets 4dp on the
                    // left, an odd item 4dp on the right. Position 3, for example, is odd and gets
                    // a 4dp right margin.
                    if (position % 2 == 0) {
                        params.leftMargin = DisplayUtil.dip2px(MyCollectActivity.this, 4);
                        params.rightMargin = DisplayUtil.dip2px(MyCollectActivity.this, 0);
                    } else {
                        params.leftMargin = DisplayUtil.dip2px(MyCollectActivity.this, 0);
                        params.rightMargin = DisplayUtil.dip2px(MyCollectActivity.this, 4);
                    }
                    holder.getView(R.id.rl_image).setLayoutParams(params);

                    if (finalTrendItem.getPost_images() != null) {
                        List<TrendsItem.ImageBean> datas = new ArrayList<>();
                        RecyclerView recyclerView = holder.getView(R.id.img_recycle);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        // The image count picks the layout: one image gives a single column; two
                        // give a two-span grid; three or more put the first two in the grid and
                        // the rest in a banner. With 5 images, the grid shows indices 0 and 1 and
                        // the banner shows 2, 3 and 4. The "<= 2" branch is only reached with
                        // exactly two.
                        if (finalTrendItem.getPost_images().size() != 0) {
                            if (finalTrendItem.getPost_images().size() == 1) {
                                holder.setVisible(R.id.card_banner, false);
                                gridLayoutManager.setSpanCount(1);
                                datas = finalTrendItem.getPost_images();
                            } else if (finalTrendItem.getPost_images().size() <= 2) {
                                holder.setVisible(R.id.card_banner, false);
                                gridLayoutManager.setSpanCount(2);
                                // subList returns a view backed by the post's own image list, not
                                // a copy.
                                datas = finalTrendItem.getPost_images().subList(0, 2);
                            } else {
                                holder.setVisible(R.id.card_banner, true);
                                gridLayoutManager.setSpanCount(2);
                                datas = finalTrendItem.getPost_images().subList(0, 2);
                                // The banner is sized from the window width: on a 1080 px wide
                                // window it is (int)(1080*0.92)=993 px wide and
                                // (int)(1080*0.90)=972 px tall, and it is placed below the image
                                // grid.
                                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                                        (int) (Util.getWindowWidth(getApplicationContext()) * 0.92),
                                        (int) (Util.getWindowWidth(getApplicationContext()) * 0.90));
                                bannerParams.addRule(RelativeLayout.BELOW, R.id.img_recycle);

                                // Images beyond the first two go into the banner
                                List<String> bananerUrls = new ArrayList<>();
                                // Indices 0 and 1 are skipped because those images already appear
                                // in the grid above.
                                for (int i = 0; i < finalTrendItem.getPost_images().size(); i++) {
                                    if (i >= 2) {
                                        bananerUrls.add(finalTrendItem.getPost_images().get(i).getUrl());
                                    }
                                }

                                Banner banner = holder.getView(R.id.more_banner);
                                banner.setScaleType(1);
                                banner.setLayoutParams(bannerParams);
                                banner.setImages(bananerUrls).setImageLoader(new MyGlideImageLoader())
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int position) {
                                                // Taps that FastClickUtil judges too quick, given a
                                                // 1000 window, are dropped, so a double tap cannot
                                                // open the detail screen twice.
                                                if (FastClickUtil.isFastClick(1000)) {
                                                    return;
                                                }
                                                // The banner's index starts at its own first image,
                                                // so adding 2 maps it back to the index in the full
                                                // post image list.
                                                showTrendInfo(finalTrendItem, position + 2);
                                            }
                                        })
                                        .setBannerAnimation(DefaultTransformer.class)
                                        .setScaleType(1)
                                        .start();
                            }
                        } else {
                            // A post with an empty image list hides the whole image block. An
                            // adapter is still attached below, over an empty list.
                            holder.setVisible(R.id.rl_image, false);
                        }
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // A fresh inner adapter and layout manager are built on every bind. Each
                        // inner adapter holds onto this row's item through finalTrendItem.
                        CommonAdapter<TrendsItem.ImageBean> adapter = new CommonAdapter<TrendsItem.ImageBean>(getApplicationContext(), R.layout.trend_item_image_layout, datas) {
                            @Override
                            protected void convert(ViewHolder holder, TrendsItem.ImageBean data, int position) {
                                ImageLoaderUtil.getInstance().setImgView(((ImageView) holder.getView(R.id.iv_image)), data.getUrl());
                            }
                        };
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                if (FastClickUtil.isFastClick(1000)) {
                                    return;
                                }
                                showTrendInfo(finalTrendItem, position);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        // Nested scrolling is turned off so the inner grid does not take scroll
                        // gestures from the outer list.
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                } else {
                    holder.setVisible(R.id.rl_image, false);
                    holder.setVisible(R.id.frame_video, true);
                    holder.setVisible(R.id.video_item_player, true);
                    // Video rows use 6dp on the outer side and 2dp on the inner side, again chosen
                    // by column parity.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (position % 2 == 0) {
                        params.leftMargin = DisplayUtil.dip2px(MyCollectActivity.this, 6);
                        params.rightMargin = DisplayUtil.dip2px(MyCollectActivity.this, 2);
                    } else {
                        params.leftMargin = DisplayUtil.dip2px(MyCollectActivity.this, 2);
                        params.rightMargin = DisplayUtil.dip2px(MyCollectActivity.this, 6);
                    }
                    holder.getView(R.id.frame_video).setLayoutParams(params);
                    RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The player is half the screen wide minus 30dp. Its height is half the screen
                    // scaled by 245/180 using integer math from left to right: on a 1080 px screen
                    // that gives 540*245=132300, then /180=735 px.
                    playerParams.width = screenWidth / 2 - DisplayUtil.dip2px(MyCollectActivity.this, 30);
                    playerParams.height = screenWidth / 2 * 245 / 180;
                    ((SampleCoverVideo) holder.getView(R.id.video_item_player)).setLayoutParams(playerParams);
                    ImageView item_icon = new ImageView(getApplicationContext());
                    // The thumbnail comes from the first video's low_url and is set on a new
                    // ImageView that the player shows before playback starts.
                    ImageLoaderUtil.getInstance().setImgView(item_icon, finalTrendItem.getPost_video().get(0).getLow_url(), 0);
                    item_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                    // The play tag and play position are both set to the adapter position, which
                    // ties the player to this row. The video loops and is cached while it plays.
                    gsyVideoOption.setIsTouchWiget(false)
                            .setThumbImageView(item_icon)
                            .setUrl(finalTrendItem.getPost_video().get(0).getVideo_url())
                            .setVideoTitle("")
                            .setCacheWithPlay(true)
                            .setRotateViewAuto(false)
                            .setLockLand(true)
                            .setPlayTag(String.valueOf(position))
                            .setShowFullAnimation(true)
                            .setNeedLockFull(true)
                            .setPlayPosition(position)
                            .setLooping(true)
                            .setHideKey(false)
                            .setRotateWithSystem(false)
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                    // Once the video is prepared, mute is set on the shared
                                    // GSYVideoManager instance, so playback starts silent.
                                    GSYVideoManager.instance().setNeedMute(true);

                                }
                            }).build((StandardGSYVideoPlayer) holder.getView(R.id.video_item_player));

                    ((SampleCoverVideo) holder.getView(R.id.video_item_player)).setOnSurfaceContainerListener(() -> {
                        if (FastClickUtil.isFastClick(1000)) {
                            return;
                        }
                        // A tap on the video surface opens the same detail screen as an image tap,
                        // with index 0.
                        showTrendInfo(finalTrendItem, 0);
                    });
                }
                ImageLoaderUtil.getInstance().setRoundImgView(((ImageView) holder.getView(R.id.iv_image_icon)), finalTrendItem.getAvatar());
                holder.setText(R.id.tv_nickname, finalTrendItem.getNickname());

                // The counts are turned into Strings before being handed to setText.
                holder.setText(R.id.tv_message, finalTrendItem.getComment_count()+"" + "");
                holder.setText(R.id.tv_like, finalTrendItem.getLike_count()+"" + "");
                holder.setText(R.id.tv_unlike, finalTrendItem.getDislike_count() + "");

                // With no city, the address is set to empty text so a recycled row does not show
                // the previous item's city.
                if (!Util.isNullOrEmpty(finalTrendItem.getCity())) {
                    holder.setText(R.id.tv_address, finalTrendItem.getCity());
                } else {
                    holder.setText(R.id.tv_address, "");
                }
                // A follow_state of 1 shows the followed icon; any other value shows the
                // not-followed icon.
                if (finalTrendItem.getFollow_state() == 1) {
                    holder.setImageResource(R.id.iv_follow, R.drawable.icon_follow_dynamic);
                } else {
                    holder.setImageResource(R.id.iv_follow, R.drawable.icon_follownor_dynamic);
                }
                // The liked and not-liked states each set one drawable and clear the other, the
                // image or the background, so a recycled row never shows both.
                if (finalTrendItem.is_like()) {
                    holder.setImageResource(R.id.iv_like_state, R.drawable.icon_approve_dynamic);
                    holder.setBackgroundRes(R.id.iv_like_state,0);
                } else {
                    holder.setBackgroundRes(R.id.iv_like_state, R.drawable.wk_widget_trend_like_progress);
                    holder.setImageResource(R.id.iv_like_state, 0);
                }
                if (finalTrendItem.isDislike()) {
                    holder.setImageResource(R.id.iv_unlike_state, R.drawable.icon_trample_dynamic);
                    holder.setBackgroundRes(R.id.iv_unlike_state,0);
                } else {
                    holder.setBackgroundRes(R.id.iv_unlike_state, R.drawable.wk_widget_trend_unlike_progress);
                    holder.setImageResource(R.id.iv_unlike_state, 0);
                }
                holder.setText(R.id.tv_time, finalTrendItem.getPost_time());
                //关注点击

                holder.setOnClickListener(R.id.iv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                //评论列表
                if (finalTrendItem.getComment_list() != null&&finalTrendItem.getComment_list().size() != 0) {
                    holder.setVisible(R.id.comment_recycle, true);
                    RecyclerView recyclerView = holder.getView(R.id.comment_recycle);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // The inner adapter shares the item's own comment list; each row shows the
                    // nickname followed by ": " and then the comment text.
                    CommonAdapter<CommentListResult.CommentItem> adapter = new CommonAdapter<CommentListResult.CommentItem>(getApplicationContext(), R.layout.trend_list_comment_item_layout, finalTrendItem.getComment_list()) {
                        @Override
                        protected void convert(ViewHolder holder, CommentListResult.CommentItem data, int position) {
                            holder.setText(R.id.tv_nickname, data.getNickname() + ": ");
                            holder.setText(R.id.tv_comment, data.getPost_content());
                        }
                    };
                    recyclerView.setAdapter(adapter);
                } else {
                    holder.setVisible(R.id.comment_recycle, false);
                }
            }
        };
        // The position < 0 check keeps a row with no adapter position from being used to index
        // mDatas.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (FastClickUtil.isFastClick(1000)) {
                    return;
                }
                if (position < 0) {
                    return;
                }
                showTrendInfo(mDatas.get(position), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Pulling down calls the presenter's refresh and pulling up calls its load-more. Their
        // results arrive in setInforData or setLoadMoreData, and both of those end the pull view's
        // loading state.
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refleshCollectList(MyCollectActivity.this);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreCollectList(MyCollectActivity.this);
            }
        });
        binding.commLivesRecycler.setAdapter(mAdapter);
        // Replaces the item click listener set above
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the tapped item's account under EXTRA_OTHERINFOR_ACCOUNT to the
                // OTHERINFOR route; the index is the adapter position within mDatas.
                if (position < 0) {
                    return;
                }
                com.brasabex.androidv4.bean.ExtraData data = new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", mDatas.get(position).getAccount());
                WkRouterUtils.go("OTHERINFOR", data.build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The first load runs on start; the loading dialog opened here is dismissed in
        // setInforData.
        showLoadingDialog();
        mPresenter.refleshCollectList(this);
    }

    /**
     * Opens the post's detail screen for the given item.
     */
    private void showTrendInfo(TrendsItem finalTrendItem, int position) {
        //跳到朋友圈内容页
        TrendsCommentsActivity.startAction(MyCollectActivity.this, finalTrendItem);
    }


    @Override
    public void onError() {

    }

    @Override
    public void setInforData(List<TrendsItem> inforItems) {
        // Closes the dialog opened at startup and on a refresh that comes back.
        dialogDismiss();
        // An empty result hides the pull view and shows the no-data message, then still goes on to
        // clear the list below.
        if(inforItems.isEmpty()){
            binding.pullView.setVisibility(View.GONE);
            showEmpty(getString(R.string.comm_no_data));
        }
        if (mDatas != null) {
            // Clear then addAll, so a refresh replaces the earlier pages rather than adding to
            // them.
            mDatas.clear();
            mDatas.addAll(inforItems);
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
        restoreView();
    }

    @Override
    protected View getLoadingTargetView() {
        // The view handed back here is the one the base class uses as its loading target.
        return binding.viewLoad;
    }

    @Override
    public void setLoadMoreData(List<TrendsItem> inforItems) {
        // Load-more appends to the list and rebinds every row through notifyDataSetChanged;
        // positions keep growing from where the list ended.
        if (mDatas != null) {
            mDatas.addAll(inforItems);
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }
}
