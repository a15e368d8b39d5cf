/*
 * Shows a horizontal picker of background images in which index 0 is a custom slot; the confirm
 * button reports the selected URL through SelectBackgroundListener and closes. doBusiness
 * registers with EventBus and unregisters on dismiss, so selectCustomizeImage handles
 * SelectImageEvent only in between. Tapping an empty custom slot, or the customize button, calls
 * updateBack and dismisses. An event tagged for this class compresses its first image and uploads
 * it, and on success writes the returned URL into slot 0 and selects it. The list passed in is
 * stored by reference and changed in place.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.event.SelectImageEvent;
import com.brasabex.androidv4.navigation.NavigationBarUtils;
import com.brasabex.androidv4.util.CompressImageUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.baseUI.AbsBaseActivity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class BottomSelectBackgroundDialog extends BaseBottomDialog {

    /**
     * Holds the URIs of the last accepted SelectImageEvent; only the first one is compressed and
     * uploaded.
     */
    public List<String> imageUriList;
    private final AbsBaseActivity activity;
    /**
     * Position in list of the highlighted item; confirm passes list.get of this index to the
     * listener.
     */
    private int selectedBackgroundIndex;
    private ArrayList<String> list;
    private ImageView iv_close;
    private RecyclerView rv_list;
    private CommonAdapter<String> adapter;
    private SelectBackgroundListener listener;
    private SuperTextView stv_confirm;
    private static final int REQUEST_CODE = 273;
    private ActivityResultLauncher<Intent> mLauncher;

    public BottomSelectBackgroundDialog(AbsBaseActivity context, String selectedBackground, ArrayList<String> list, SelectBackgroundListener listener) {
        super(context);
        activity = context;
        // Example: a selectedBackground not in the list gives indexOf -1, clamped to 0, so the
        // first item starts selected. The list must be non-empty, since confirm reads this index.
        this.selectedBackgroundIndex = Math.max(0, list.indexOf(selectedBackground));
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void doBusiness() {
        // Pairs with the unregister in the dismiss listener; EventBus rejects registering the same
        // subscriber twice, so each doBusiness needs a dismiss before the next.
        EventBus.getDefault().register(this);

        setOnDismissListener(di -> EventBus.getDefault().unregister(BottomSelectBackgroundDialog.this));
        iv_close = findViewById(R.id.iv_close);
        rv_list = findViewById(R.id.rv_list);
        stv_confirm = findViewById(R.id.stv_confirm);

        // Reads the window's content view, so it runs after the content layout's views have been
        // found above.
        applyNavigationBarInsets();

        // 关闭按钮
        iv_close.setOnClickListener(view -> dismiss());

        // 确定按钮
        stv_confirm.setOnClickListener(view -> {
            // With no listener, confirm still dismisses, just without reporting a choice.
            if (listener != null) {
                listener.selectBackground(list.get(selectedBackgroundIndex));
            }
            dismiss();
        });


        // 列表
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // The adapter is backed by the same list object, so list.set in upLoadImage shows up after
        // notifyDataSetChanged.
        adapter = new CommonAdapter<String>(getContext(), R.layout.item_select_live_background, this.list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                boolean isSelect = position == selectedBackgroundIndex;
                if (!TextUtils.isEmpty(s)) {
                    // Built for every non-empty item but used only for positions other than 0.
                    RequestBuilder<Drawable> requestBuilder = GlideApp.with(App.getAppContext())
                            .load(s);
                    // Slot 0 is loaded as a Bitmap and blurred into civ_image with Blurry; any
                    // exception from Blurry is printed and leaves the image as it was.
                    if (position == 0) {
                        GlideApp.with(App.getAppContext())
                                .asBitmap()
                                .load(s)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            Blurry.with(getContext())
                                                    .from(resource)
                                                    .into((ImageView) holder.getView(R.id.civ_image));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });

                    } else {
                        requestBuilder
                                .into((ImageView) holder.getView(R.id.civ_image));
                    }
                } else {
                    ((ImageView) holder.getView(R.id.civ_image)).setImageResource(0);
                }
                ((SuperTextView) holder.getView(R.id.stv_bg)).setStrokeWidth(isSelect ? UIUtil.dip2px(getContext(), 1.0) : 0);
                // The selected item shows the select icon, any other item the customize icon.
                holder.setImageResource(R.id.iv_center_icon, isSelect ? R.drawable.icon_live_select_background : R.drawable.icon_customize_background);
                // Example: an unselected position 0 with an empty URL still shows the customize
                // icon as a prompt, while an unselected position 2 hides it.
                holder.setVisible(R.id.iv_center_icon, isSelect || (position == 0 && TextUtils.isEmpty(s)));
                // The customize button appears only on slot 0, and its tap goes to
                // uploadBackground whether or not slot 0 already has an image.
                holder.setVisible(R.id.stv_customize, position == 0);
                holder.setOnClickListener(R.id.stv_customize, v -> {
                    uploadBackground();
                });
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An empty slot 0 cannot be selected, so tapping it starts the custom-image step
                // instead. Any other tap moves the highlight and rebinds every row, so the old
                // highlight clears.
                if (position == 0 && TextUtils.isEmpty(list.get(0))) {
                    uploadBackground();
                } else {
                    selectedBackgroundIndex = position;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rv_list.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_select_background;
    }

    /**
     * Hands the custom-image step to the listener through updateBack, then closes; the dismiss
     * also unregisters from EventBus through the listener set in doBusiness.
     */
    public void uploadBackground() {
        if (listener != null) {
            listener.updateBack();
        }
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCustomizeImage(SelectImageEvent event) {
        if (event == null) {
            return;
        }
        // Accepts only events whose notifyClass matches this class's simple name, ignoring case,
        // so events meant for other screens are dropped.
        if (!"BottomSelectBackgroundDialog".equalsIgnoreCase(event.notifyClass)) {
            return;
        }
        LogUtils.e("selectCustomizeImage : " + JSONObject.toJSONString(event));
        if (event.imageUriList == null || event.imageUriList.isEmpty()) {
            return;
        }
        imageUriList = event.imageUriList;
        try {
            // The loading dialog is closed in the catch below if decoding or compressing throws
            // here, and otherwise in upLoadImage's onNext or onError.
            activity.showLoadingDialog();
            Bitmap bmp = CompressImageUtil.getBitmapFromPath(activity, imageUriList.get(0));
            // The callback's res bytes become the upload body, and filePath is used only to name
            // the uploaded part.
            CompressImageUtil.compressBitmap(bmp, imageUriList.get(0), 0, (res,mSucess,filePath) -> {
                upLoadImage(filePath,res);
            });
        } catch (Exception e) {
            if (activity != null) {
                activity.dialogDismiss();
            }
            ToastUtil.show(R.string.upload_image_faild);
        }
    }

    /**
     * Sends the bytes as image/jpeg under form field file_name, named after the last path segment,
     * with an empty progress callback. The token comes from the ACCESS_TOKEN preference,
     * defaulting to an empty string.
     */
    public void upLoadImage(String imagePath, byte[] fileBytes) {
        UploadApi uploadApi = new UploadApi();
        uploadApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        uploadApi.setType("16");
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), fileBytes);
        uploadApi.setPart(MultipartBody.Part.createFormData("file_name", file.getName(), new ProgressRequestBody(requestFile, (read, total) -> {
        })));

        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String url) {
                if (activity != null) {
                    activity.dialogDismiss();
                }
                // Only code 0 counts as success: the returned big_pic_url replaces slot 0 and
                // becomes the selection, but nothing reaches the listener until confirm. Any other
                // code only closes the loading dialog.
                if (result != null && result.getCode() == 0) {
                    selectedBackgroundIndex = 0;
                    list.set(0, result.getBig_pic_url());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (activity != null) {
                    activity.dialogDismiss();
                }
                e.printStackTrace();
            }
        }, activity, false);
        manager.doHttpDeal(uploadApi);

    }

    /**
     * Adds the navigation bar height to the existing bottom padding of the content view's first
     * child, so each call adds it again. Example: bottom padding 16px with a 48px bar becomes
     * 64px. It does nothing when the bar is not showing or its height is 0.
     */
    private void applyNavigationBarInsets() {
        if (activity == null || getWindow() == null) {
            return;
        }
        // 获取对话框的根视图
        View dialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        if (dialogView != null && dialogView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) dialogView;
            if (viewGroup.getChildCount() > 0) {
                View childView = viewGroup.getChildAt(0);

                if (NavigationBarUtils.INSTANCE.isNavigationBarShowing(activity)) {
                    int navigationBarHeight = NavigationBarUtils.INSTANCE.getNavigationBarHeight(activity);

                    if (navigationBarHeight > 0) {
                        childView.setPadding(
                                childView.getPaddingLeft(),
                                childView.getPaddingTop(),
                                childView.getPaddingRight(),
                                childView.getPaddingBottom() + navigationBarHeight
                        );
                    }
                }
            }
        }
    }

    public interface SelectBackgroundListener {

        void updateBack();

        void selectBackground(String bgUrl);

    }
}
