/*
 * Bottom share sheet with Facebook, LINE, the system share chooser and, for type 2, saving an
 * image to the photos. doBusiness derives a title when none was given and builds the parallel
 * titleList and imageList. It then lays them out in a grid whose item taps go to toShare. Success
 * callbacks from BaseShareMethod report the chosen share_type to PlayerShareToOk and close the
 * sheet. dismiss releases the share helper created in doBusiness. Image saving runs on a worker
 * thread and reports back through mHandler.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.TrendImageUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils;
import com.brasabex.androidv4.util.share.BaseShareMethod;
import com.brasabex.androidv4.util.share.ShareCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import vellenor.lib.utils.ToastUtil;

public class ShareBottomDialog extends BaseBottomDialog implements ShareCallback {

    private String url;
    private String title;
    private String desc;
    private String imgUrl;
    private int type;
    /**
     * Set by toShare before a share starts, so that shareSuccess can report which channel
     * succeeded; saving leaves it unchanged.
     */
    private String share_type;
    private String live_cover;
    private String nickname;

    private TextView tv_cancel;
    private RecyclerView recycler_view_share;
    private GridLayoutManager gridLayoutManager;
    private CommonAdapter<String> titleAdapter;
    private List<String> titleList = new ArrayList<>();
    /**
     * Parallel to titleList: a grid position indexes both arrays, so they must keep the same
     * length and order.
     */
    private int[] imageList;
    private RelativeLayout rl_cancel;
    private Activity activity;

    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the dialog. The save thread's results become toasts on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS://保存成功
                    ToastUtil.show(R.string.save_picture_success);
                    break;
                case SAVE_FAILURE://保存失败
                    ToastUtil.show(R.string.save_picture_faild);
                    break;
            }
        }
    };

    private PlayerShareToOk playerShareToOk;
    private PlayerShareToFaceBook playerShareToFaceBook;

    public void setPlayerShareToOk(PlayerShareToOk playerShareToOk) {
        this.playerShareToOk = playerShareToOk;
    }

    public void setPlayerShareToFaceBook(PlayerShareToFaceBook playerShareToFaceBook) {
        this.playerShareToFaceBook = playerShareToFaceBook;
    }

    public interface PlayerShareToOk {
        void shareToOk(String share_type);
    }

    public interface PlayerShareToFaceBook {
        void shareToFacebook(String title, String ImgUrl, String desc, String url);
    }
    private BaseShareMethod share;

    /**
     * Only this constructor takes a title. The other two leave it null, so doBusiness derives one.
     */
    public ShareBottomDialog(Activity context, int type, String title, String desc, String imgUrl, String url) {
        super(context);
        this.activity = context;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public ShareBottomDialog(Activity context, String desc, String nickname, String imgUrl, String live_cover, String url, int type) {
        super(context);
        this.desc = desc;
        this.live_cover = live_cover;
        this.nickname = nickname;
        this.imgUrl = imgUrl;
        this.url = url;
        this.type = type;
        this.activity = context;
    }

    /**
     * Uses the HorizentolLoadingDialogStyle theme; the isLand value itself is not stored.
     */
    public ShareBottomDialog(Activity context, String desc, String nickname, String imgUrl, String live_cover, String url, int type, boolean isLand) {
        super(context, R.style.HorizentolLoadingDialogStyle);
        this.desc = desc;
        this.live_cover = live_cover;
        this.nickname = nickname;
        this.imgUrl = imgUrl;
        this.url = url;
        this.type = type;
        this.activity = context;
    }

    @Override
    protected void doBusiness() {
        initView();

        // Derived only when title is empty. Type 0 wraps nickname between share_record and
        // share_record_text; type 2 uses an empty title; type 3 uses the nickname alone; any other
        // type appends share_title. For example, type 3 with nickname "Ann" gives "Ann".
        if (TextUtils.isEmpty(title)) {
            if (this.type == 0) {
                title = getContext().getResources().getString(R.string.share_record) + nickname + getContext().getResources().getString(R.string.share_record_text);
            } else if (this.type == 2) {
                title = "";
            } else if (this.type == 3) {
                title = nickname;
            } else {
                title = nickname + getContext().getResources().getString(R.string.share_title);
            }
        }

        share = new BaseShareMethod(getContext().getApplicationContext(), this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Type 2 adds a fourth item, save, to both arrays; position 3 in toShare maps to savePic.
        if (type == 2) {
            imageList = new int[]{R.drawable.icon_facebook_share, R.drawable.icon_line_share, R.drawable.icon_more_share, R.drawable.icon_save};
        } else {
            imageList = new int[]{R.drawable.icon_facebook_share, R.drawable.icon_line_share, R.drawable.icon_more_share};
        }

        //facebook
        titleList.add(getContext().getResources().getString(R.string.facebook));
        //line
        titleList.add(getContext().getResources().getString(R.string.line));
        //more
        titleList.add(getContext().getResources().getString(R.string.moretext));

        if (type == 2) {
            titleList.add(getContext().getResources().getString(R.string.save_picture));
        }

        // Four columns when C.isLandSpace is set and two otherwise. The portrait four-item grid
        // therefore fills two rows.
        if (C.isLandSpace) {//如果横屏
            gridLayoutManager = new GridLayoutManager(this.getContext().getApplicationContext(), 4);
        } else {
            gridLayoutManager = new GridLayoutManager(this.getContext().getApplicationContext(), 2);
        }
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_share.setLayoutManager(gridLayoutManager);

        titleAdapter = new CommonAdapter<String>(getContext().getApplicationContext(), R.layout.start_live_item, titleList) {

            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                // imageList and titleList are read by the same position, so an index beyond
                // imageList's length would throw.
                holder.setImageResource(R.id.iv_image, imageList[position]);
                holder.setText(R.id.tv_name, titleList.get(position));
            }
        };

        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toShare(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler_view_share.setAdapter(titleAdapter);
    }

    private void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        recycler_view_share = findViewById(R.id.recycler_view_share);
        rl_cancel = findViewById(R.id.rl_cancel);

        // With C.isLandSpace set, the cancel row sits 20dp below the grid; otherwise it is pinned
        // to the bottom of the parent.
        if (C.isLandSpace) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, R.id.recycler_view_share);
            lp.topMargin = UIUtil.dip2px(getContext(), 20);
            rl_cancel.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_cancel.setLayoutParams(lp);
        }
    }

    public void toShare(int position) {

        // Any tap that FastClickUtil reports as a fast click with argument 2 is ignored.
        if (FastClickUtil.isFastClick(2)) {
            return;
        }

        switch (position) {
            case 0:// facebook
                // Facebook gets the title and description joined by a newline as its text. The
                // optional PlayerShareToFaceBook listener receives the separate fields afterwards.
                new FaceBookShareUtils(activity, null, null).share(null, imgUrl, title + "\n" + desc, url);

                share_type = "facebook";

                if (playerShareToFaceBook != null) {
                    playerShareToFaceBook.shareToFacebook(title, imgUrl, desc, url);
                }
                break;
            case 1:// line
                share_type = "line";

                // For type 2, LINE gets an image with the description; other types share a link
                // with title, description and image.
                if (type == 2) {
                    share.shareLineImage(imgUrl, desc);

                } else {
                    share.shareToLine(title, desc, imgUrl, url);
                }
                break;
            case 2:// More
                share_type = "other";

                sharemore();
                break;
            case 3:// save
                savePic();
                break;
        }
    }

    private void savePic() {

        // The bitmap is downloaded and saved off the main thread; a null bitmap and a failed save
        // both post SAVE_FAILURE.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = TrendImageUtil.returnBitMap(imgUrl);

                if (bitmap != null) {
                    if (TrendImageUtil.saveImageToPhotos(FacebookSdk.getApplicationContext(), bitmap)) {
                        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                    } else {
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                }
            }
        }).start();
    }

    @Override
    public void shareSuccess() {
        if (playerShareToOk != null) {
            playerShareToOk.shareToOk(share_type);
        }
        dismiss();
    }

    @Override
    public void shareCancel() {
    }

    @Override
    public void shareError(int code) {
        // Code 5 shows the share_not_client message; every other code shows the generic share
        // error.
        if (5 == code) {
            ToastUtil.show(R.string.share_not_client);
        } else {
            ToastUtil.show(R.string.share_error);
        }
    }

    private void sharemore() {
        try {
            // Dismissing first also releases the share helper before the chooser opens.
            dismiss();
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Title, description and URL go on separate lines as plain text. Any exception from
            // startActivity, such as no app handling ACTION_SEND, is printed and swallowed.
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.getContext().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the BaseShareMethod made in doBusiness, so doBusiness must have run before any
        // dismiss.
        share.release();
    }

    @Override
    public void show() {
        super.show();
        // When C.isLandSpace is false, the window is anchored bottom-right at two fifths of the
        // display width. For example, 1080px wide gives 432px. Its height is the display height
        // minus the status bar height.
        if (!C.isLandSpace) {
            Display d = this.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager m = this.getWindow().getWindowManager();
            WindowManager.LayoutParams p = this.getWindow().getAttributes();
            p.width = d.getWidth() * 2 / 5;
            p.height = d.getHeight() - Util.getStatusBarHeight(getContext());
            p.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            setAttributes(p, d, m);
            this.getWindow().setAttributes(p);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_share_item;
    }
}
