/*
 * Drives a screen for composing a new trend post, or editing an existing one, with a title,
 * mention-aware content and up to nine images. Chosen images go into post_images, which backs a
 * three-column grid that ends with an add-photo placeholder while fewer than nine are present.
 * Publishing handles one local image per round: publisTrend compresses the first entry,
 * compressImage uploads it when its ConpressImageEvent arrives, and loadSuccess removes that
 * entry, records the returned URL in imageBeanList and starts the next round. Once no local
 * images remain, the presenter is asked to publish or edit; remote images of an edited post skip
 * the upload.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.maps.model.LatLng;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.EditTrendApi;
import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.event.ConpressImageEvent;
import com.brasabex.androidv4.bean.event.EditTrendBackEvent;
import com.brasabex.androidv4.bean.event.TrendListUpdateEvent;
import com.brasabex.androidv4.bean.event.UserIdEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentEditTrendsLayoutBinding;
import com.brasabex.androidv4.easyat.User;
import com.brasabex.androidv4.easyat.method.MethodContext;
import com.brasabex.androidv4.easyat.method.Weibo;
import com.brasabex.androidv4.easyat.span.DataBindingSpan;
import com.brasabex.androidv4.ui.trends.activity.PreviewActivity;
import com.brasabex.androidv4.ui.trends.activity.SelectImgActivity;
import com.brasabex.androidv4.ui.trends.presenter.EditTrendsContract;
import com.brasabex.androidv4.ui.trends.presenter.EditTrendsPresenter;
import com.brasabex.androidv4.util.CompressImageUtil;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.callback.CompressCallBack;
import com.brasabex.androidv4.util.download.DownloadLUtils;
import com.brasabex.androidv4.util.manager.DialogManager;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.baseUI.AbsBaseActivity;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * Acts as the presenter's view, taking upload, publish and edit callbacks, and as the video
 * compression callback. It also subscribes to EventBus events between initViews and onDestroy.
 */
public class EditTrendsFragment extends MyAbsBasePFragment<EditTrendsPresenter> implements EditTrendsContract.View, CompressCallBack {

    private final static String IMAGE_URL = "IMAGE_URL";//图片url
    private final static String TYPE = "TYPE";//发布动态类型
    private final static String PUBLISH_CODE = "PUBLISH_CODE";
    private final static String PUBLISH_GUIDE = "PUBLISH_GUIDE";
    private FragmentEditTrendsLayoutBinding mBinding;
    private final static int REQUEST_CODE = 0x111;
    private final static int REQUEST_VIDEO_CODE = 0x112;
    private final static int ADDTEXT_CODE = 0x113;
    private final static int PREVIEW_CODE = 0x114;//预览页面
    private LatLng mLatLng;
    private int imageWidth, imageHeight;
    /**
     * Scratch list of image paths passed between the picker, the preview screen and the grid. It
     * is cleared before each use.
     */
    private final ArrayList<String> list = new ArrayList<>();//选中的图片的集合
    /**
     * Images in their submitted form, serialized to JSON on submit. Remote images of an edited
     * post are put at the front by deleteHttpImage, and each uploaded image is appended by
     * loadSuccess.
     */
    private final List<TrendsItem.ImageBean> imageBeanList = new ArrayList<>();//最终提交的图片
    /**
     * Backing list of the grid adapter. low_url holds a local path, an http URL or the addPhoto
     * placeholder marker.
     */
    private final List<TrendsItem.ImageBean> post_images = new ArrayList<>();//上传图片集合
    private CommonAdapter<TrendsItem.ImageBean> commonAdapter;
    private String vedio_dir_path = "";//视频缓存文件地址
    private String vedio_path = "";//压缩后的视频地址
    private String vedio_cover_path = "";//压缩后的缩略图
    private String result_vedio_path = "";//视频上传后返回的地址
    private final String result_image_path = "";//最终图片地址
    /**
     * Sent as the post type: 1 after any launcher result, and 2 after a successful video
     * compression.
     */
    private int trendType = 0;
    private TrendsItem mItem;
    /**
     * Set only when LiveDataManager supplies an item to edit; it selects editTrend over
     * publishTrend.
     */
    private boolean isEdit; //是否是编辑 true编辑   false 发布
    private Bitmap vedio_bitmap;//视频封面
    private SeekDialogFragment dialogFragment;
    private String titleNumber;
    private int is_guide;
    private final int publish_time = 0;
    /**
     * Placeholder marker, matched with contains on low_url rather than by equality.
     */
    private final String addPhoto = "addPhoto";
    /**
     * Holds the id from the latest UserIdEvent, overwriting any earlier one.
     */
    private String mentions = "";
    private String publish_code;
    private MyBaseTipDialog baseTipDialog;
    private String userInfo = "";
    /**
     * Uri and file path of the camera output file, set before capture; localPic reads path when
     * the camera returns RESULT_OK.
     */
    private Uri imguri = null;
    private String path = null;

    /**
     * Without a code or guide flag, getString later yields null and getInt yields 0, so the guide
     * operation in initViews is skipped.
     */
    public static EditTrendsFragment newInstance(String url, int type) {
        EditTrendsFragment instance = new EditTrendsFragment();
        Bundle extras = new Bundle();
        extras.putString(IMAGE_URL, url);
        extras.putInt(TYPE, type);
        instance.setArguments(extras);
        return instance;
    }

    public static EditTrendsFragment newInstance(String url, int type, String code, int is_guide) {
        EditTrendsFragment instance = new EditTrendsFragment();
        Bundle extras = new Bundle();
        extras.putString(IMAGE_URL, url);
        extras.putInt(TYPE, type);
        extras.putString(PUBLISH_CODE, code);
        extras.putInt(PUBLISH_GUIDE, is_guide);
        instance.setArguments(extras);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_trends_layout;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Order matters: views and listeners come first, then the adapter, then initDate, which
        // may add an edited post's images and refresh the grid.
        mBinding = FragmentEditTrendsLayoutBinding.bind(view);
        EventBus.getDefault().register(this);
        publish_code = getArguments().getString(PUBLISH_CODE);
        is_guide = getArguments().getInt(PUBLISH_GUIDE);
        // A nonzero guide flag from the arguments triggers the presenter's opterate call once, at
        // view creation.
        if (is_guide != 0) {
            mPresenter.opterate((RxAppCompatActivity) getActivity());
        }
        initView();
        initAdapter();
        initDate();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 专门用来接收@的用户id
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mentions(UserIdEvent event) {
        // Stores the event's user id as text.
        mentions = String.valueOf(event.getUserId());
    }

    private void initAdapter() {
        // Normalizes the placeholder before the adapter first reads post_images, so it is always
        // the last cell.
        setPostImages();//重新刷新上传图片集合

        if (commonAdapter == null) {

            // The adapter keeps post_images by reference, so later changes appear after
            // notifyDataSetChanged.
            commonAdapter = new CommonAdapter<TrendsItem.ImageBean>(requireContext(), R.layout.item_trend_photo, post_images) {
                @Override
                protected void convert(ViewHolder holder, TrendsItem.ImageBean imageBean, int position) {
                    // The placeholder cell shows only the add-photo text; real images show the
                    // picture and a delete button.
                    final boolean isShow = imageBean.getLow_url().contains(addPhoto);
                    holder.setVisible(R.id.tv_add_photo, isShow);
                    holder.setVisible(R.id.mImageView, !isShow);
                    holder.setVisible(R.id.iv_delete, !isShow);
                    // onClickListener reads the clicked view's tag as the adapter position, so
                    // both the add and delete buttons are routed by position.
                    Util.setOnClickListener(holder, position, R.id.tv_add_photo, onClickListener);
                    Util.setOnClickListener(holder, position, R.id.iv_delete, onClickListener);
                    ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.mImageView), imageBean.getLow_url());
                }
            };
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
            mBinding.mRecyclerView.setLayoutManager(layoutManager);
            mBinding.mRecyclerView.setAdapter(commonAdapter);
        } else {
            // On later calls only the placeholder is re-normalized and the grid redrawn.
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 增加添加图片标识位
     */
    private void setPostImages() {
        // Removing the marker first keeps it from being duplicated and makes size count only real
        // images. For example, 8 images gain a placeholder (9 cells), while 9 images get none.
        deletePostImages();
        if (post_images.size() < 9) {
            TrendsItem.ImageBean imageBean = new TrendsItem.ImageBean();
            imageBean.setLow_url(addPhoto);
            post_images.add(imageBean);
        }
    }

    /**
     * 移除添加图片标识位
     */
    private void deletePostImages() {
        post_images.removeIf(imageBean -> imageBean.getLow_url().contains(addPhoto));
    }

    /**
     * Moves every http image out of post_images into imageBeanList as a field-by-field copy,
     * leaving only local files to upload. They are inserted at the front in their original order:
     * remote A then B gives [A, B].
     */
    private void deleteHttpImage() {
        int index = 0;
        for (Iterator<TrendsItem.ImageBean> iterator = post_images.iterator(); iterator.hasNext(); ) {
            final TrendsItem.ImageBean imageBean = iterator.next();
            if (imageBean.getLow_url().startsWith("http")) {
                final TrendsItem.ImageBean newBean = new TrendsItem.ImageBean();
                newBean.setLow_url(imageBean.getLow_url());
                newBean.setH(imageBean.getH());
                newBean.setW(imageBean.getW());
                newBean.setUrl(imageBean.getUrl());
                newBean.setVideo_url(imageBean.getVideo_url());
                imageBeanList.add(index++, newBean);
                // Removal goes through the iterator so the loop can keep traversing post_images.
                iterator.remove();
            }
        }
    }

    /**
     * Handles mention spans in the content field, bound in initView to the Weibo method.
     */
    private final MethodContext methodContext = new MethodContext();

    private void initDate() {
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean granted) {
                if (granted) {
                    openCamera();
                } else {
                    Toast.makeText(getContext(), R.string.permission_allow_camera, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);// 根据包名打开对应的设置界面
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    getActivity().startActivity(intent);
                }
            }
        });
        // One launcher serves the camera, SelectImgActivity and PreviewActivity, and every result
        // returns here. Code 11 opens a preview of the returned list, 12 appends the returned
        // images to the grid, and RESULT_OK previews the captured photo at path.
        openCameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result == null) {
                        return;
                    }


                    // Set before the switch, so any returned result, including a cancelled one,
                    // marks the type as 1.
                    trendType = 1;
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();

                    switch (resultCode) {

                        case 11:
                            toPreview(data);
                            break;
                        case 12:
                            setPic(data);
                            break;
                        case Activity.RESULT_OK:
                            localPic();
                            break;
                        default:
                            break;
                    }
                });

        // A non-null edit event value puts the screen into edit mode and prefills it from that
        // item.
        mItem = LiveDataManager.Companion.initManager().getEditEvent().getValue();
        if (mItem != null) {
            isEdit = true;
            mBinding.tvLeft.setText(getString(R.string.edit_trend));
            mBinding.editTitle.setText(mItem.getPost_title());
            mBinding.editContent.setText(mItem.getPost_content());
            // Replaces the plain text set just above with a span built by Util.getSelectSpan from
            // the nickname info, so existing mentions appear as spans.
            mBinding.editContent.setText(Util.getSelectSpan(mItem.getPost_content(), mItem.getNicknameInfo(), mItem.getPost_id()));

            if (mItem.getPost_images() != null) {
                // Inserted at index 0, ahead of the placeholder; initAdapter then moves the
                // placeholder back to the end.
                post_images.addAll(0, mItem.getPost_images());
            }
            initAdapter();
        }
    }


    /**
     * The preview is launched through the same launcher, so its result also comes back to that
     * callback and goes to setPic on code 12.
     */
    private void toPreview(Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<String> imgList = data.getStringArrayListExtra("imgList");
        if (imgList == null || imgList.isEmpty()) {
            return;
        }
        list.clear();
        list.addAll(imgList);
        final Intent intent = new Intent(getActivity(), PreviewActivity.class);
        intent.putStringArrayListExtra("imgList", list);
        openCameraLauncher.launch(intent);
    }

    /**
     * Does nothing unless openCamera has stored a capture path; otherwise it previews that single
     * photo.
     */
    private void localPic() {
        if (!TextUtils.isEmpty(path)) {
            list.clear();
            list.add(path);
            final Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putStringArrayListExtra("imgList", list);
            openCameraLauncher.launch(intent);
        }
    }

    /**
     * New images are appended after the placeholder, and initAdapter then moves it to the end. For
     * example, [a, b, +] plus c, d, e becomes [a, b, +, c, d, e], then [a, b, c, d, e, +].
     */
    private void setPic(Intent data) {
        if (data == null) {
            return;
        }
        list.clear();

        ArrayList<String> imgList = data.getStringArrayListExtra("imgList");
        if (imgList != null) {
            list.addAll(imgList);
        }
        for (String url : list) {
            TrendsItem.ImageBean imageBean = new TrendsItem.ImageBean();
            imageBean.setLow_url(url);
            post_images.add(imageBean);
        }

        initAdapter();
    }

    private void initView() {
        Util.setTopMargin(mBinding.tvLeft);
        titleNumber = getString(R.string.title_num);
        // title_num is a format string that receives the title length, starting at 0.
        mBinding.tvTitleNumber.setText(String.format(titleNumber, 0));
        mBinding.tvLeft.setOnClickListener(v -> requireActivity().finish());
        mBinding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed title, so leading and trailing spaces are not counted.
                mBinding.tvTitleNumber.setText(String.format(titleNumber, s.toString().trim().length()));
            }
        });
        methodContext.setMethod(Weibo.INSTANCE);
        methodContext.init(mBinding.editContent);
        // Opens the user search dialog; a choice there comes back through listener.
        mBinding.tvName.setOnClickListener(v -> {
            dialogFragment = new SeekDialogFragment();
            dialogFragment.setListener(listener);
            dialogFragment.show(getChildFragmentManager(), "dialog_seek");
        });

        mBinding.tvPublish.setOnClickListener(v -> {
            // publishCheck returns true to block the publish.
            if (publishCheck()) return;


            publisTrend();
        });
    }

    View.OnClickListener onClickListener = v -> {
        // Clicks without a tag carry no position and are ignored.
        if (v.getTag() == null) return;
        int position = (int) v.getTag();
        if (v.getId() == R.id.iv_delete) {
            // Removal is by adapter position; initAdapter then re-normalizes the placeholder, so
            // deleting from nine images brings it back.
            post_images.remove(position);
            initAdapter();
        } else {
            showTypeDialog();
        }
    };


    /**
     * The tag holds the chosen InforListBean. Its account and nickname become a mention span
     * appended to the content, and the dialog is then dismissed and released.
     */
    View.OnClickListener listener = v -> {
        if (v.getTag() == null) return;

        final InforListBean listBean = (InforListBean) v.getTag();
        final User user = new User(listBean.getAccount(), listBean.getNickname());
        mBinding.editContent.getText().append(methodContext.newSpannable(user));
        dialogFragment.dismissAllowingStateLoss();
        dialogFragment = null;
    };

    private ActivityResultLauncher<Intent> openCameraLauncher;

    /**
     * Item 0 opens the camera and item 1 opens the album picker.
     */
    public void showTypeDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.camera));
        list.add(getResources().getString(R.string.album));
        DialogManager.showBottomVerticallyDialog(getContext(), (position, text) -> {
            switch (position) {
                case 0:
                    openCamera();
                    break;
                case 1:
                    openPic();
                    break;
                default:
                    break;
            }
        }, list, "");

    }

    /**
     * Capture starts only when every permission from Util.getStrings is granted; a partial grant
     * does nothing here. The output file path is stored first so localPic can find the photo after
     * RESULT_OK.
     */
    private void openCamera() {
        XXPermissions.with(this)
                .permission(Util.getStrings())
                .request((permissions, all) -> {
                    if (all) {

                        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File photoFile = MediaStoreCompat.createImageFile(requireContext());
                        path = photoFile.getAbsolutePath();
                        imguri = Util.getUri(photoFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imguri);
                        openCameraLauncher.launch(intent);
                    }
                });
    }

    /**
     * Counts real images by subtracting one placeholder, then asks the picker for the remaining
     * slots. For example, 4 images plus the placeholder gives count 5, then 4, so size is 5.
     */
    public void openPic() {
        int count = post_images.size();
        for (TrendsItem.ImageBean bean : post_images) {
            if (bean.getLow_url().contains(addPhoto)) {
                count--;
                break;
            }
        }
        final int size = 9 - count;
        final Intent intent = new Intent(getActivity(), SelectImgActivity.class);
        intent.putExtra("size", size);
        openCameraLauncher.launch(intent);
    }

    /**
     * Handles results of requests started with request codes. Each branch only refills list, from
     * the first Matisse path for code 200 or from EDIT_TRENDS_IMAGEURL for ADDTEXT_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:      //图片选择
                if (data == null) {
                    return;
                }
                list.clear();
                trendType = 1;
                List<String> paths = Matisse.obtainPathResult(data);
                list.add(paths.get(0));
                break;
            case REQUEST_VIDEO_CODE:
                if (data == null) {
                    return;
                }
                list.clear();
                break;
            case ADDTEXT_CODE:
                if (data == null) {
                    return;
                }
                list.clear();
                list.add(data.getStringExtra("EDIT_TRENDS_IMAGEURL"));
                break;
            default:
                break;
        }
    }

    /**
     * Marks the post type as video once compression reports success.
     */
    private void compressSuccess() {
        trendType = 2;

    }

    /**
     * Reuses one dialog instance and returns early if it is already showing. Abandoning deletes
     * the video cache directory, when one was recorded, before closing the activity; continuing
     * only dismisses the dialog.
     */
    private void showFinshDialog() {
        if (baseTipDialog == null) {
            baseTipDialog = new MyBaseTipDialog(getContext());
        }
        if (baseTipDialog.isShowing()) {
            return;
        }
        baseTipDialog.show();
        baseTipDialog.setMessage(getResources().getString(R.string.abandon_edit_trends));
        baseTipDialog.setOkButtonText(R.string.edit_trends_abandon);
        baseTipDialog.setTitleTxt(R.string.tishi);
        baseTipDialog.setOkTextBold();
        baseTipDialog.setOnOkButtonListener(() -> {
            if (!Util.isNullOrEmpty(vedio_dir_path)) {
                DownloadLUtils.delete(new File(vedio_dir_path));
            }
            baseTipDialog.dismiss();
            requireActivity().finish();
        });
        baseTipDialog.setCancelButtonText(R.string.edit_trends_continue);
        baseTipDialog.setOnCancelListener(baseTipDialog::dismiss);
        baseTipDialog.setCancelable(false);
    }

    /**
     * Returns true to block publishing, either during a 2000 ms fast-click window or when
     * post_images holds no picture, only the add-photo placeholder.
     */
    public boolean publishCheck() {
        if (FastClickUtil.isFastClick(2000)) {
            return true;
        }
        if (post_images.stream().allMatch(imageBean -> imageBean.getLow_url().contains(addPhoto))) {
            ToastUtil.show(R.string.edit_null_trends);
            return true;
        }
        return false;
    }

    /**
     * Runs once per publish round and again from loadSuccess after each upload. With no local
     * images left but some collected, it submits. Otherwise it compresses the first local image,
     * and the chain continues in compressImage.
     */
    private void publisTrend() {
        ((AbsBaseActivity) getActivity()).showLoadingDialog();
        // The placeholder must go before the emptiness checks and before post_images.get(0) is
        // read.
        deletePostImages();
        if (isEdit) {
            // On later rounds no http images remain, so this call changes nothing.
            deleteHttpImage();
        }
        try {
            if (post_images.isEmpty() && !imageBeanList.isEmpty()) {
                if (isEdit) {
                    editTrend();
                } else {
                    publishTrend();
                }
            } else {
                // Only the first entry is compressed; loadSuccess removes it once its upload
                // succeeds.
                Bitmap bitmap = CompressImageUtil.getBitmapFromPath(getActivity(), post_images.get(0).getLow_url());
                CompressImageUtil.compressBitmap(bitmap, post_images.get(0).getLow_url(), 0, null);
            }

        } catch (Exception e) {
            ((AbsBaseActivity) getActivity()).dialogDismiss();
            ToastUtil.show(R.string.upload_image_faild);
            initAdapter();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the uploaded entry and pairs the uploaded big_filename with the size recorded in
     * compressImage. If local images remain, another round starts; otherwise the post is submitted.
     */
    @Override
    public void loadSuccess(int code, UploadFileResult uploadFileResult) {
        // The size guard keeps remove(0) from throwing on an empty list.
        if (post_images.size() > 0) post_images.remove(0);

        TrendsItem.ImageBean imageBean = new TrendsItem.ImageBean();
        imageBean.setUrl(uploadFileResult.getBig_filename());
        imageBean.setH(imageHeight);
        imageBean.setW(imageWidth);
        imageBeanList.add(imageBean);
        if (!post_images.isEmpty()) {
            publisTrend();
        } else {
            if (isEdit) {
                editTrend();
            } else {
                publishTrend();
            }
        }
    }

    /**
     * Mention spans in the content are serialized to JSON as userInfo and sent with the title, the
     * image JSON, trendType and the publish code and guide flag from the arguments.
     */
    private void publishTrend() {
        final String content = mBinding.editContent.getText().toString();
        final String title = mBinding.editTitle.getText().toString();
        DataBindingSpan[] spans = mBinding.editContent.getText().getSpans(0, content.length(), DataBindingSpan.class);
        userInfo = JSON.toJSONString(spans);
        String image = JSON.toJSONString(imageBeanList);
        LogUtils.d("动态   输出提到的人" + mentions);
        LogUtils.d("动态   上传成功 ===== images ===" + image);
        mPresenter.publishTrends((RxAppCompatActivity) getActivity(), content, image, "", trendType, mLatLng, 0,
                publish_code, is_guide, title, "", userInfo);
    }

    /**
     * Sends the same content, title, mention and image JSON as publishing, keyed by the edited
     * item's post id.
     */
    private void editTrend() {
        final String content = mBinding.editContent.getText().toString();
        final String title = mBinding.editTitle.getText().toString();
        DataBindingSpan[] spans = mBinding.editContent.getText().getSpans(0, content.length(), DataBindingSpan.class);
        userInfo = JSON.toJSONString(spans);
        final EditTrendApi api = new EditTrendApi();
        api.setContent(content);
        api.setTitle(title);
        api.setUserInfo(userInfo);
        api.setImages(JSON.toJSONString(imageBeanList));
        api.setPostId(mItem.getPost_id());
        mPresenter.editTrend((RxAppCompatActivity) getActivity(), api);
    }

    @Override
    public void editSuccess() {
        // Posting the current time to the refresh event tells observers to reload before this
        // activity closes.
        LiveDataManager.Companion.initManager().getRefreshEvent().postValue(System.currentTimeMillis());
        requireActivity().finish();
        ToastUtil.show(R.string.edit_trend_success);
    }

    @Override
    public void publishSuccess(int id) {
        ((AbsBaseActivity) getActivity()).dialogDismiss();
        // Notifies the trend list through both EventBus and the LiveData refresh event, then
        // closes the screen.
        EventBus.getDefault().post(new TrendListUpdateEvent());
        LiveDataManager.Companion.initManager().getRefreshEvent().postValue(System.currentTimeMillis());
        post_images.clear();
        getActivity().finish();
        ToastUtil.show(R.string.edit_success);
    }

    /**
     * Any presenter message ends the flow: loading is dismissed, the text shown and the activity
     * closed.
     */
    @Override
    public void showMsg(String msg) {
        ((AbsBaseActivity) getActivity()).dialogDismiss();
        ToastUtil.show(msg);
        getActivity().finish();
    }


    @Override
    public void loadVedio(UploadFileResult uploadFileResult) {
        LogUtils.d("动态   上传成功 ===== path ===" + uploadFileResult.getBig_filename());
        result_vedio_path = uploadFileResult.getBig_filename();
        if (vedio_bitmap == null) {
            Bitmap bitmap = CompressImageUtil.getBitmapFromPath(getActivity(), vedio_cover_path);
            CompressImageUtil.compressBitmap(bitmap, vedio_cover_path, 0, null);
        } else {
            CompressImageUtil.compressBitmap(vedio_bitmap, "", 0, null);
        }
    }

    @Override
    public void loadError() {
        ((AbsBaseActivity) getActivity()).dialogDismiss();
        ToastUtil.show(R.string.upload_image_faild);
        initAdapter();
    }

    /**
     * Keeps the bitmap size for loadSuccess and uploads the bytes of the entry whose compression
     * just finished. The log shows the size in whole KB; 2500 bytes logs as 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressImage(ConpressImageEvent event) {
        LogUtils.d("图片大小 =======" + event.getContent().length / 1024);
        imageWidth = event.getBitmap().getWidth();
        imageHeight = event.getBitmap().getHeight();
        mPresenter.upLoadImage((RxAppCompatActivity) getActivity(), event.getFileImage(), event.getContent(), "3", event.getPosition());
    }

    /**
     * A back press asks for confirmation instead of closing at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pressBack(EditTrendBackEvent event) {
        showFinshDialog();
    }

    @Override
    public void CompressSuccess(OnlyCompressOverBean overBean) {

        // On success the cache directory, video and cover paths are kept for the upload and
        // abandon steps; otherwise only an error toast is shown.
        if (overBean.isSucceed()) {
            vedio_dir_path = overBean.getVideo_dir_path();
            vedio_path = overBean.getVideoPath();
            vedio_cover_path = overBean.getPicPath();
            Uri.parse(overBean.getPicPath());

            compressSuccess();
        } else {
            ToastUtil.show(R.string.compress_error);
        }
    }
}
