/*
 * Previews a live-room screenshot and offers two share targets: Facebook, and posting the image as
 * a trend inside the app. The preview comes from the Bitmap if one was set, otherwise from
 * imageUrl. A ShotPictureEvent arriving over EventBus can supply or replace that URL, and both
 * share paths use the URL. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroy. onStart sizes the window from the screen width captured at view creation, making it
 * wider in landscape, and the ShareCallback methods report share results as toasts.
 */
package com.brasabex.androidv4.widget.dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.LiveRoomScreenShareEvent;
import com.brasabex.androidv4.bean.event.ShotPictureEvent;
import com.brasabex.androidv4.databinding.LiveRoomScreenLayoutBinding;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils;
import com.brasabex.androidv4.util.share.BaseShareMethod;
import com.brasabex.androidv4.util.share.ShareCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class LiveRoomScreenDialog extends DialogFragment implements ShareCallback {
    /**
     * Filled in initView in the same order as imageList, so index i pairs a label with an icon and
     * also selects the case in toShare.
     */
    private final List<String> titleList = new ArrayList<>();
    /**
     * Index 0 is the Facebook icon and index 1 the in-app trend icon; its length caps how many
     * titles the adapter can show.
     */
    private final int[] imageList = new int[]{
            R.drawable.icon_facebook_share, R.drawable.icon_share_dynamic
    };
    private LiveRoomScreenLayoutBinding binding;
    /**
     * Raw display width, captured in onCreateView and reused later by onStart to size the window.
     */
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    private String imageUrl;
    /**
     * Takes precedence over imageUrl for the preview; it is used only for display and is never
     * passed to a share path.
     */
    private Bitmap mBitmap;
    /**
     * share
     */
    private BaseShareMethod share;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_room_screen_layout, null);
        binding = LiveRoomScreenLayoutBinding.bind(view);
        // Paired with the unregister in onDestroy. imageUrlDown writes to the binding, which is
        // assigned on the line above.
        EventBus.getDefault().register(this);
        WindowManager windowManager = getActivity().getWindowManager();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        binding.ivBack.setOnClickListener(v -> dismissAllowingStateLoss());
        initView();
        return view;
    }

    private void initView() {
        // Two BaseShareMethod instances exist: share is released in onDestroy, while
        // baseShareMethod serves the client check in toShare and is only set to null.
        share = new BaseShareMethod(FacebookSdk.getApplicationContext().getApplicationContext(), this);
        baseShareMethod = new BaseShareMethod(FacebookSdk.getApplicationContext(), this);
        // The preview is three fifths of the screen height with 5dp top, left and right margins;
        // for example, a 2340px screen gives a 1404px tall image.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 3 / 5);
        ((RelativeLayout.LayoutParams) layoutParams).topMargin = UIUtil.dip2px(FacebookSdk.getApplicationContext(), 5);
        ((RelativeLayout.LayoutParams) layoutParams).leftMargin = UIUtil.dip2px(FacebookSdk.getApplicationContext(), 5);
        ((RelativeLayout.LayoutParams) layoutParams).rightMargin = UIUtil.dip2px(FacebookSdk.getApplicationContext(), 5);
        binding.ivShotImage.setLayoutParams(layoutParams);
        binding.ivShotImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (mBitmap != null) {
            // The bitmap goes through bimapRound with 50f before it is displayed; the URL path
            // below shows the image as loaded.
            Bitmap newBitmap = ImageLoaderUtil.getInstance().bimapRound(mBitmap, 50f);
            binding.ivShotImage.setImageBitmap(newBitmap);
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                Uri uri = Uri.parse(imageUrl);
                binding.ivShotImage.setImageURI(uri);
            }
        }
        // Cleared first so that a rebuilt view does not append the titles again and outgrow
        // imageList.
        titleList.clear();
        titleList.add(getResources().getString(R.string.facebook));
        titleList.add(getResources().getString(R.string.home_title_trend));
        // Four columns in a vertical grid, so the two share items sit side by side in one row.
        GridLayoutManager manager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerShareList.setLayoutManager(manager);
        CommonAdapter<String> adapter = getStringCommonAdapter();
        binding.recyclerShareList.setAdapter(adapter);
    }

    private CommonAdapter<String> getStringCommonAdapter() {
        CommonAdapter<String> adapter = new CommonAdapter<String>(requireContext(), R.layout.shot_picture_share, titleList) {
            @Override
            protected void convert(ViewHolder holder, String title, int position) {
                // The adapter position indexes imageList directly, so titleList must never hold
                // more than two entries or this throws ArrayIndexOutOfBoundsException.
                holder.setImageResource(R.id.iv_image, imageList[position]);
                holder.setText(R.id.tv_name, titleList.get(position));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toShare(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }


    /**
     * 分享
     *
     * @param position
     */
    private void toShare(int position) {
        // Position 0 shares to Facebook and position 1 shares in-app; any other position does
        // nothing.
        switch (position) {
            case 0://FACEBOOK分享
                // The Facebook share always uses imageUrl, even when the preview came from
                // mBitmap. LiveRoomScreenShareEvent is posted as soon as the share starts, not
                // when it succeeds.
                if (baseShareMethod.checkClient("FACEBOOK")) {
                    FaceBookShareUtils facebookShare =
                            new FaceBookShareUtils(getActivity(), null, null);
                    facebookShare.shareImage(imageUrl);
                    EventBus.getDefault().post(new LiveRoomScreenShareEvent(imageUrl));
                } else {
                    ToastUtil.show(getResources().getString(R.string.share_not_client));
                }
                break;
            case 1://APP内分享
                // The dialog is dismissed before the editor opens; with an empty imageUrl,
                // choosing this option only closes the dialog.
                dismiss();
                if (!Util.isNullOrEmpty(imageUrl)) {
                    EditTrendsActivity.startAction(getActivity(), imageUrl, 1, "", 0);
                }
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Portrait uses 60% of screenWidth and landscape 95%: a 1080px width gives 648px, a 2340px
        // width gives 2223px. outMetrics is filled but the widths come from screenWidth.
        if (!C.isLandSpace) {
            Window window = getDialog().getWindow();
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setLayout((int) (screenWidth * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        } else {
            Window window = getDialog().getWindow();
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setLayout((int) (screenWidth * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }


    @Override
    public void shareSuccess() {//分享成功
        ToastUtil.show(R.string.share_success);
    }

    @Override
    public void shareCancel() {//分享取消
        ToastUtil.show(R.string.cancel);
    }

    @Override
    public void shareError(int platform) {//分享出错
        // Platform code 5 is reported as a missing client; every other code shows the generic
        // share error.
        if (5 == platform) {
            ToastUtil.show(R.string.share_not_client);
        } else {
            ToastUtil.show(R.string.share_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // share is released here; baseShareMethod is only set to null.
        if (share != null) {
            share.release();
        }
        if (baseShareMethod != null) {
            baseShareMethod = null;
        }
    }

    private BaseShareMethod baseShareMethod;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageUrlDown(ShotPictureEvent event) {
        // Events with an empty URL are ignored. Otherwise the URL is replaced, so later shares use
        // it, and the preview switches to that URI even if a bitmap was showing.
        if (!TextUtils.isEmpty(event.getImageUrl())) {
            imageUrl = event.getImageUrl();
            Uri uri = Uri.parse(imageUrl);
            binding.ivShotImage.setImageURI(uri);
        }
    }
}
