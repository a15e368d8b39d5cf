/*
 * Hosts a Matisse media grid as a child fragment and previews the most recently chosen item above
 * it: images go into a cropping image view, videos into a looping GSY player. The host
 * SelectImgActivity owns the selected collection, and the confirm button reads it to return image
 * paths (result code 11), the first video URI (REQUEST_VIDEO_CODE), or, in crop mode, the path of
 * a saved crop. Album switches and media cursors come from outside through onAlbumSelected and
 * onAlbumMediaLoad, which pass them to the grid. setCallbacks and setFlag must be called before
 * the views are created, because initViews and initListener read those fields only once.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.FragmentImageGridBinding;
import com.brasabex.androidv4.ui.trends.activity.SelectImgActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.ui.ImageCropActivity;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import vellenor.lib.baseUI.AbsBaseFragment;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class AlbumFragment extends AbsBaseFragment {

    /**
     * Result code for a returned video, so the caller can tell it apart from the image result code
     * 11.
     */
    private static final int REQUEST_VIDEO_CODE = 0X112;
    private FragmentImageGridBinding binding;
    private MediaSelectionFragment fragment;
    private Set<MimeType> mimeTypes;
    private AlbumMediaCollection.AlbumMediaCallbacks callbacks;
    /**
     * -1 until something is previewed, then 1 for an image and 0 for a video, taken from the last
     * item in the selection list.
     */
    private int type = -1;
    private String videoPath;
    /**
     * When this is 2, zoom and the multi-select toggle do nothing.
     */
    private int position;
    private SelectImgActivity selectImgActivity;
    private boolean isMultiple;
    /**
     * A value of 1 turns on crop mode: confirm saves the previewed bitmap and returns that file
     * instead of the raw selection.
     */
    private int flag;
    /**
     * Blocks repeated confirm taps while a crop save is running; only a save error clears it.
     */
    private boolean mSaving = false;

    public AlbumFragment() {
    }

    public AlbumFragment(int position) {
        this.position = position;
    }

    @Override
    protected int getLayoutId() {
        // The theme is set on the host activity before the layout is inflated, so the grid widgets
        // pick up the Dracula styling.
        getActivity().setTheme(R.style.Matisse_Dracula);
        return R.layout.fragment_image_grid;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentImageGridBinding.bind(view);
        bindClick();
        // The cast requires the host to be a SelectImgActivity, which holds the selection
        // collection used throughout.
        selectImgActivity = (SelectImgActivity) getActivity();
        fragment = MediaSelectionFragment.newInstance(null);
        // Passes whatever setCallbacks stored before this point, or null if it was never called.
        fragment.setCallbacks(callbacks);
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        // Read later by SelectStatus when it rebuilds the selection settings.
        mimeTypes = MimeType.ofImageNoGif();
        initListener();
    }

    private void initListener() {
        fragment.setmOnItemLisener(new MediaSelectionFragment.OnItemLisener() {
            @Override
            public void onItemLisener(Item item) {

            }

            @Override
            public void onItemListLisener(List<Item> list) {
                // The preview follows the newest entry: with three selected items, the third is
                // shown.
                if (list != null && !list.isEmpty()) {
                    Item itemlist = list.get(list.size() - 1);
                    type = itemlist.isImage() ? 1 : 0;
                    // Exactly one of the player and the image preview is visible at a time.
                    binding.videoItemPlayer.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                    binding.ivShowImg.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                    if (type == 0) {
                        videoPath = PathUtils.getPath(selectImgActivity, itemlist.getContentUri());
                        videoPlay(videoPath);
                    } else {
                        videoPath = null;
                        String img = PathUtils.getPath(selectImgActivity, itemlist.getContentUri());
                        LogUtils.d("====path======" + img);
                        showImg(img);
                    }
                } else {
                    videoPath = null;
                }
            }
        });

        binding.tvOk.setOnClickListener(v -> {
            // With nothing selected, a toast is shown and the screen stays open.
            if (selectImgActivity.getSelectedCollection().count() == 0) {
                ToastUtil.show("請選擇要上傳的素材");
                return;
            }
            if (flag == 1) {
                if (mSaving) {
                    return;
                }
                mSaving = true;
                // The crop is saved asynchronously; the result arrives in the save listener
                // registered further down.
                binding.ivShowImg.saveBitmapToFile(ImageCropActivity.getCropCacheFolder(selectImgActivity), 0, 0, false);
            } else {
                Intent intent = new Intent();
                // 1 means the last previewed item was an image, so every selected path is returned
                // as a string list.
                if (type==1){
                    intent.putStringArrayListExtra(("imgList"), (ArrayList<String>) selectImgActivity.getSelectedCollection().asListOfString());
                    requireActivity().setResult(11, intent);
                }else {
                    // The callback is detached and all players released before finishing, so
                    // playback stops; only the first selected URI is returned.
                    binding.videoItemPlayer.setVideoAllCallBack(null);
                    GSYVideoManager.releaseAllVideos();
                    intent.putExtra(("video"),selectImgActivity.getSelectedCollection().asListOfUri().get(0).toString());
                    requireActivity().setResult(REQUEST_VIDEO_CODE, intent);
                }
                requireActivity().finish();
            }
        });

        binding.ivBack.setOnClickListener(view -> requireActivity().finish());

        // Only registered if flag was already 1 when initViews ran.
        if (flag == 1) {
            binding.ivShowImg.setFocusStyle(CropImageView.Style.RECTANGLE);
            binding.ivShowImg.setCircleHint(true);
            binding.ivShowImg.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {
                @Override
                public void onBitmapSaveSuccess(File file) {
                    // The host's launching intent is reused as the result, carrying the cropped
                    // file path under extra_result_selection_path with RESULT_OK.
                    Intent intent = selectImgActivity.getIntent();
                    ArrayList<String> path = new ArrayList<>();
                    path.add(file.getAbsolutePath());//保存剪裁的图片
                    intent.putStringArrayListExtra("extra_result_selection_path", path);
                    selectImgActivity.setResult(Activity.RESULT_OK, intent);
                    selectImgActivity.finish();
                }

                @Override
                public void onBitmapSaveError(File file) {
                    // Cleared so the user can tap confirm again after a failed save.
                    mSaving = false;
                    ToastUtil.show("error");
                }
            });
        }
    }

    /**
     * Rebuilds the Matisse selection settings with the given limit (9 in multi mode, 1 in single
     * mode) without launching a picker, then refreshes the grid so it redraws under those
     * settings.
     */
    public void SelectStatus(int limitCount) {
        Matisse.from(getActivity())
                .choose(mimeTypes)
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(true)
                .setIsCope(false)
                .countable(true)
                .maxSelectable(limitCount)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new GlideEngine())
                .setPicSize(680, 960);
        // Grid is refreshed last so it redraws under the settings just applied.
        fragment.refreshMediaGrid();
    }

    public void videoPlay(String videoPath) {
        // The second argument asks GSY to cache while playing; the title is left empty.
        binding.videoItemPlayer.setUp(videoPath, true, "");
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.videoItemPlayer.setThumbImageView(imageView);
        binding.videoItemPlayer.setLooping(true);
        binding.videoItemPlayer.setIsTouchWiget(false);
        binding.videoItemPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoItemPlayer.startPlayLogic();
        // The cover image is taken from the frame at time 0 of the same video.
        binding.videoItemPlayer.loadCoverImage(videoPath, 0);
    }

    @Override
    protected void loadData() {
    }

    //加载相册数据
    public void onAlbumSelected(Album album) {
        fragment.loadData(album);
    }

    public void setCallbacks(AlbumMediaCollection.AlbumMediaCallbacks mAlbumMediaCallbacks) {
        this.callbacks = mAlbumMediaCallbacks;
    }

    /**
     * The null check covers a cursor arriving before initViews has created the grid.
     */
    public void onAlbumMediaLoad(Cursor cursor) {
        if (fragment!=null){
           fragment.onAlbumMediaLoad(cursor);
        }
    }

    private void bindClick() {
        binding.ivEnlarge.setOnClickListener(view -> zoom());
        binding.ivMultiple.setOnClickListener(view -> iv_multiple());
    }

    public void zoom() {
        if (position != 2) {
            // Toggles zoom on the crop view, and invalidate forces a redraw.
            binding.ivShowImg.doubleClick(0, 0);
            binding.ivShowImg.invalidate();
        }
    }

    public void iv_multiple() {
        if (position != 2) {
            //清除所有已选择的
            selectImgActivity.clearAllSelected(true);
            changeIsMultiple(!isMultiple);
            SelectStatus(isMultiple ? 9 : 1);
            // If anything is still selected afterwards and it is an image, it is previewed.
            if (selectImgActivity.getSelectedCollection().count() > 0) {
                Item currItem = selectImgActivity.getSelectedCollection().asList().get(0);
                if (currItem.isImage()) {
                    showImg(PathUtils.getPath(selectImgActivity, currItem.getContentUri()));
                }
            }
        }
    }

    public void changeIsMultiple(boolean isMultiple) {
        // The icon is reloaded only when the mode actually changes.
        if (this.isMultiple != isMultiple) {
            this.isMultiple = isMultiple;
            GlideApp.with(selectImgActivity)
                    .load(isMultiple ? R.drawable.multiple_selected : R.drawable.multiple)
                    .into(binding.ivMultiple);
        }
    }

    private void showImg(String path) {
        // Loaded as a bitmap for the crop view; a failed load shows the gray placeholder.
        GlideApp.with(selectImgActivity).asBitmap()
                .load(path)
                .error(R.drawable.gray_placeholder)
                .into(binding.ivShowImg);
    }

    /**
     * Must be called before initViews for crop mode to register its save listener.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }
}
