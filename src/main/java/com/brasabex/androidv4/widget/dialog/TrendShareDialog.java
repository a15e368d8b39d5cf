/*
 * Bottom sheet of share actions for one TrendsItem: Facebook, Line, the system share sheet,
 * report, and delete when the viewer owns the trend and the sheet is not in recommend mode.
 * initView builds two parallel lists of labels and icon ids in the same order, and clicks dispatch
 * on the icon id. It also fills in the title, text, image URL and detail link used by the share
 * paths. Facebook, report and delete go to optional listeners; Line goes through BaseShareMethod,
 * whose shareSuccess reports the channel and post id through PlayerShareToOk and dismisses.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.share.BaseShareMethod;
import com.brasabex.androidv4.util.share.ShareCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrendShareDialog extends BaseBottomDialog implements ShareCallback {
    private CommonAdapter<String> stringCommonAdapter;
    /**
     * Must match imageRes in length and order, since convert reads imageRes by the same position.
     */
    private List<String> stringList = new ArrayList<>();
    private RecyclerView recycle_share;
    private TrendsItem trendsItem;
    private int[] imageRes;
    private BaseShareMethod share;
    private String title;
    private String linkUrl;
    private String imageUrl;
    private String text;
    /**
     * The last channel chosen ("facebook", "line" or "other"), reported on shareSuccess.
     */
    private String share_type;
    private PlayerShareToFaceBook playerShareToFaceBook;
    private PlayerShareToOk playerShareToOk;
    private TrendReptor trendReptor;
    private DeleteTrend deleteTrend;
    /**
     * When passed as type, the delete option is withheld even from the owner.
     */
    public static final int RECOMMEND_TYPE = 0x1;
    /**
     * Stays 0 with the two-argument constructor, so the owner does see delete.
     */
    private int type;

    public TrendShareDialog(@NonNull Context context, TrendsItem trendsItem) {
        super(context);
        this.trendsItem = trendsItem;
    }

    public TrendShareDialog(@NonNull Context context, TrendsItem trendsItem, int type) {
        super(context);
        this.trendsItem = trendsItem;
        this.type = type;
    }

    public void setPlayerShareToFaceBook(PlayerShareToFaceBook playerShareToFaceBook) {
        this.playerShareToFaceBook = playerShareToFaceBook;
    }

    public void setPlayerShareToOk(PlayerShareToOk playerShareToOk) {
        this.playerShareToOk = playerShareToOk;
    }

    public void setTrendReptor(TrendReptor trendReptor) {
        this.trendReptor = trendReptor;
    }

    public void setDeleteTrend(DeleteTrend deleteTrend) {
        this.deleteTrend = deleteTrend;
    }

    @Override
    protected void doBusiness() {
        initView();
    }

    private void initView() {

        // Ownership compares the trend's account with the stored ACCOUNT value. An owner outside
        // recommend mode gets five icons; everyone else gets four.
        if (trendsItem.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            if (type == RECOMMEND_TYPE) {
                imageRes = new int[]{R.drawable.icon_facebook_share, R.drawable.icon_line_share, R.drawable.icon_more_share, R.drawable.icon_report_share};
            } else {
                imageRes = new int[]{R.drawable.icon_facebook_share, R.drawable.icon_line_share, R.drawable.icon_more_share, R.drawable.icon_report_share, R.drawable.icon_delete_share};
            }

        } else {
            imageRes = new int[]{R.drawable.icon_facebook_share, R.drawable.icon_line_share, R.drawable.icon_more_share, R.drawable.icon_report_share};
        }
        stringList.add(getContext().getResources().getString(R.string.facebook));
        stringList.add(getContext().getResources().getString(R.string.line));
        stringList.add(getContext().getResources().getString(R.string.moretext));
        stringList.add(getContext().getResources().getString(R.string.dialog_report));
        // Uses the same condition as the icon choice, so the fifth label appears exactly when the
        // fifth icon does.
        if (trendsItem.getAccount().equals(SpUtil.getStringValue("ACCOUNT", "")) && type != RECOMMEND_TYPE) {//自己发的动态可以删除
            stringList.add(getContext().getResources().getString(R.string.delet));//删除
        }
        recycle_share = findViewById(R.id.recycle_share);
        // Four columns, so the delete option wraps onto a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext().getApplicationContext(), 4);
        recycle_share.setLayoutManager(gridLayoutManager);
        stringCommonAdapter = new CommonAdapter<String>(getContext().getApplicationContext(), R.layout.start_live_item, stringList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_name, s);
                holder.setImageResource(R.id.iv_image, imageRes[position]);
            }
        };
        recycle_share.setAdapter(stringCommonAdapter);
        stringCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (imageRes[position]) {
                    case R.drawable.icon_facebook_share:
                        share_type = "facebook";
                        if (playerShareToFaceBook != null) {
                            // title, imageUrl, text and linkUrl are assigned later in initView,
                            // but always before any click can arrive.
                            playerShareToFaceBook.shareToFacebook(title, imageUrl, text, linkUrl, trendsItem.getPost_id());
                        }
                        break;
                    case R.drawable.icon_more_share:
                        share_type = "other";
                        // The system share sheet gets only the title and link as plain text.
                        sharemore();
                        break;
                    case R.drawable.icon_report_share:
                        if (trendReptor != null) {
                            trendReptor.trendRepetor();
                        }
                        break;
                    case R.drawable.icon_delete_share:
                        if (deleteTrend != null) {
                            deleteTrend.deleteTrend();
                        }
                        break;
                    case R.drawable.icon_line_share:
                        share_type = "line";
                        // share is created below in initView, so it exists by the time a click
                        // arrives.
                        share.shareToLine(title, text, imageUrl, linkUrl);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        share = new BaseShareMethod(getContext().getApplicationContext(), this);
        // The title comes from the stored SHARE_URL_TREND_MSG value, or is empty when that is
        // missing.
        title = SpUtil.getStringValue("SHARE_URL_TREND_MSG", "");
        text = trendsItem.getPost_content();

        // Type 1 uses the first image's low-res URL, or the author's avatar when there are no
        // images. Any other type uses the first video's URL, so such items are expected to carry
        // at least one video.
        if (trendsItem.getType() == 1) {
            if (trendsItem.getPost_images().size() == 0) {
                imageUrl = trendsItem.getAvatar();
            } else {
                imageUrl = trendsItem.getPost_images().get(0).getLow_url();
            }

        } else {
            imageUrl = trendsItem.getPost_video().get(0).getVideo_url();
        }
        // For post 123 this gives the share base followed by dynamic_detail.html?post_id=123&lang=
        // and the language code from Util.reaschLanguage.
        linkUrl = C.shareUrl + "dynamic_detail.html?post_id=" + trendsItem.getPost_id() + "&lang=" + Util.reaschLanguage();
    }

    @Override
    protected int getContentView() {
        return R.layout.trend_share_dialog_layout;
    }

    /**
     * Errors and cancels leave the sheet open and notify no listener.
     */
    public void shareError(int error) {

    }

    public void shareCancel() {

    }

    public void shareSuccess() {
        // The success report goes out before the dismiss, with the channel recorded at click time.
        if (playerShareToOk != null) {
            playerShareToOk.shareToOk(share_type, trendsItem.getPost_id());
        }
        dismiss();
    }

    private void sharemore() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + linkUrl);
        shareIntent.setType("text/plain");
        // Starts the chooser-less ACTION_SEND from the dialog's own context.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置可被授权
        getContext().startActivity(shareIntent);
    }

    /**
     * Receives the precomputed share fields plus the post id; Facebook sharing happens only
     * through this.
     */
    public interface PlayerShareToFaceBook {
        void shareToFacebook(String title, String imageUrl, String text, String linkUrl, int post_id);
    }

    /**
     * Called only on success from BaseShareMethod.
     */
    public interface PlayerShareToOk {
        void shareToOk(String share_type, int post_id);
    }

    public interface TrendReptor {
        void trendRepetor();
    }

    public interface DeleteTrend {
        void deleteTrend();
    }
}
