/*
 * Full-screen viewer for image and video paths that also drives creating and deleting an album.
 * Setup builds one pager fragment and one AlbumBean per path, so paths, fragmentList and
 * uploadBeans stay index-aligned, and the current page is kept in mIndex. Outside read mode, the
 * add-album dialog gets a cover through Matisse; the presenter uploads that cover, and
 * createDynamicList then sends the name, the cover and the Gson-serialized beans. The owner in
 * read mode gets a menu to delete the current item or the whole album. Presenter results come back
 * through the SelectDynamicContract.View callbacks, and EventBus carries screen-mode changes in
 * and list events out.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.AlbumBean;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.event.GoodsVideoScreenModeEvent;
import com.brasabex.androidv4.bean.event.SelectDynamicListEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivitySelectDynamicBinding;
import com.brasabex.androidv4.ui.trends.fragment.DynamicImageZoomFragment;
import com.brasabex.androidv4.ui.trends.fragment.DynamicVideoFragment;
import com.brasabex.androidv4.ui.trends.presenter.SelectDynamicContract;
import com.brasabex.androidv4.ui.trends.presenter.SelectDynamicPresenter;
import com.brasabex.androidv4.util.MediaFile;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.dialog.BottomAlbumAddDialog;
import com.brasabex.androidv4.widget.dialog.BottomCameraDialog;
import com.brasabex.androidv4.widget.dialog.BottomDynamicMoreDialog;
import com.brasabex.androidv4.widget.dialog.SelectDynamicDeleteDialogFragment;
import com.brasabex.androidv4.widget.dialog.SelectDynamicFinishDialogFragment;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class SelectDynamicActivity extends MyAbsBasePActivity<SelectDynamicPresenter> implements SelectDynamicContract.View {

    private ActivitySelectDynamicBinding binding;

    private ViewPagerAdapter adapter;

    private List<Fragment> fragmentList;

    private BottomAlbumAddDialog bottomAlbumAddDialog;
    private BottomDynamicMoreDialog bottomDynamicMoreDialog;


    public static final int REQUEST_CODE = 273;

    private List<String> paths;
    private ActivityResultLauncher<Intent> mLauncher;
    private String mFilePath;

    /**
     * One entry per displayed item, in display order: type 1 for video, 0 for image. Gson
     * serializes it as the album contents, and checkUploadFinish compares its size with
     * paths.size().
     */
    private final List<AlbumBean> uploadBeans = new ArrayList<>();

    private SelectDynamicDeleteDialogFragment selectDynamicDeleteDialogFragment;

    private final static String EXTRA_IS_READ = "EXTRA_IS_READ";
    private final static String EXTRA_HEAR_URL = "EXTRA_HEAR_URL";
    private final static String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    private final static String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    private final static String EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID";
    private final static String EXTRA_ALBUM_NAME = "EXTRA_ALBUM_NAME";
    private final static String EXTRA_ALBUM_COVER = "EXTRA_ALBUM_COVER";


    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_dynamic);
        binding.imageViewTitleLeft.setOnClickListener(view -> finish());
    }

    /**
     * Short form: the album extras are left unset, so album_id reads as 0 and the album name and
     * cover come back null.
     */
    public static void startAction(Activity activity, ArrayList<String> mImgList, int mIndex, boolean isRead, String headerUrl, String nickname) {
        Intent intent = new Intent(activity, SelectDynamicActivity.class);
        intent.putStringArrayListExtra("paths", mImgList);
        intent.putExtra("index", mIndex);
        intent.putExtra(EXTRA_IS_READ, isRead);
        intent.putExtra(EXTRA_HEAR_URL, headerUrl);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        activity.startActivity(intent);
    }

    /**
     * Full form. account decides whether the delete menu appears, and album_id, name and cover are
     * reused when a single-item delete rewrites the album.
     */
    public static void startAction(Activity activity, ArrayList<String> mImgList, int mIndex, boolean isRead, String headerUrl, String nickname, String account, long album_id, String album_name, String album_cover) {
        Intent intent = new Intent(activity, SelectDynamicActivity.class);
        intent.putStringArrayListExtra("paths", mImgList);
        intent.putExtra("index", mIndex);
        intent.putExtra(EXTRA_IS_READ, isRead);
        intent.putExtra(EXTRA_HEAR_URL, headerUrl);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_ALBUM_ID, album_id);
        intent.putExtra(EXTRA_ALBUM_NAME, album_name);
        intent.putExtra(EXTRA_ALBUM_COVER, album_cover);
        activity.startActivity(intent);
    }

    private long album_id;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Lets select() receive GoodsVideoScreenModeEvent. onDestroy unregisters so EventBus keeps
        // no reference to a destroyed activity.
        EventBus.getDefault().register(this);

        boolean isRead = getIntent().getBooleanExtra(EXTRA_IS_READ, false);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        album_id = getIntent().getLongExtra(EXTRA_ALBUM_ID, 0);
        String hearUrl = getIntent().getStringExtra(EXTRA_HEAR_URL);
        // The Activity Result API needs launchers registered before the activity is started, so
        // mLauncher is created during setup rather than when the picker opens.
        initLaunch();
        ImageLoaderUtil.getInstance().setRoundImgView(binding.ivHead, hearUrl);
        binding.tvNickname.setText(getIntent().getStringExtra(EXTRA_NICKNAME));

        paths = getIntent().getStringArrayListExtra("paths");
        initViewPager();
        if (!isRead) {
            showBottomAlbumAddDialog();
        }
        // The more menu shows only in read mode, and only when the album's account equals the
        // account stored under "ACCOUNT".
        if (isRead && !TextUtils.isEmpty(account) && account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.ivMore.setOnClickListener(view -> {
                // Built once and reused. Delete-one maps to type 0 and delete-all to type 1.
                if (bottomDynamicMoreDialog == null) {
                    bottomDynamicMoreDialog = new BottomDynamicMoreDialog(this);
                    bottomDynamicMoreDialog.setOnItemClickListener(new BottomDynamicMoreDialog.OnItemClickListener() {
                        @Override
                        public void OnClickDeleteOne() {
                            bottomDynamicMoreDialog.dismiss();
                            showUserAlbumDeleteDialog(album_id, 0);
                        }

                        @Override
                        public void OnClickDeleteAll() {
                            bottomDynamicMoreDialog.dismiss();
                            showUserAlbumDeleteDialog(album_id, 1);
                        }

                        @Override
                        public void OnClickCancel() {
                            bottomDynamicMoreDialog.dismiss();
                        }
                    });
                }
                bottomDynamicMoreDialog.show();
            });
        } else {
            binding.ivMore.setVisibility(View.GONE);
        }
    }

    /**
     * Current page, kept up to date by onPageSelected. removeView drops this index from all three
     * aligned lists.
     */
    private int mIndex;

    /**
     * Rebuilds every page from paths. Video paths get a DynamicVideoFragment and a type-1 bean;
     * other paths get a DynamicImageZoomFragment told its index and the total, and a type-0 bean.
     * uploadBeans is cleared first so it matches paths one to one, and a new adapter is made on
     * each call, which lets this also serve as the refresh after removeView. With three paths the
     * bar gets max 3 and starts at 1.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        uploadBeans.clear();
        for (int i = 0; i < paths.size(); i++) {
            AlbumBean albumBean = new AlbumBean();
            if (MediaFile.isVideoFileType(paths.get(i))) {
                Bundle bundle = new Bundle();
                bundle.putString("url", paths.get(i));
                bundle.putBoolean("visible", true);
                DynamicVideoFragment mVideoFragment = new DynamicVideoFragment();
                mVideoFragment.setArguments(bundle);
                fragmentList.add(mVideoFragment);
                albumBean.type = 1;
            } else {
                Fragment fragment = new DynamicImageZoomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", paths.get(i));
                bundle.putInt("index", i);
                bundle.putInt("count", paths.size());
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                albumBean.type = 0;
            }
            albumBean.url = paths.get(i);
            uploadBeans.add(albumBean);
        }
        binding.progressBar.setMax(fragmentList.size());
        binding.progressBar.setProgress(1);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Progress is 1-based, so page 0 of 3 shows 1. A selected video page has its onResume
            // called directly.
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                binding.progressBar.setProgress(position + 1);
                if (fragmentList.get(position) instanceof DynamicVideoFragment) {
                    DynamicVideoFragment dynamicVideoFragment = (DynamicVideoFragment) fragmentList.get(position);
                    dynamicVideoFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIndex = 0;
        binding.viewpager.setCurrentItem(0);
    }

    private void loadVideo(String path, int position) {
        mPresenter.uploadFile(path, position);
    }

    private void loadImage(String path, int position) {
        mPresenter.upLoadImage(this, path, "10", position);
    }

    /**
     * Pager adapter that supports adding, inserting, removing and replacing fragments. Each
     * fragment's id is its hashCode. Two SparseArrays map that id to a position string, one as it
     * was before the latest change and one after. getItemPosition compares the two so that only
     * pages whose position moved are recreated. Its list is the same object as the activity's
     * fragmentList.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        private SparseArray<String> mFragmentPositionMap;
        private SparseArray<String> mFragmentPositionMapAfterUpdate;

        private FragmentManager mFragmentManager;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragmentManager = fm;
            fragmentList = fragments;

            mFragmentPositionMap = new SparseArray<>();
            mFragmentPositionMapAfterUpdate = new SparseArray<>();

            setFragmentPositionMap();
            setFragmentPositionMapForUpdate();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        private void setFragmentPositionMap() {
            mFragmentPositionMap.clear();
            for (int i = 0; i < fragmentList.size(); i++) {
                // getItemId widens a hashCode to long, so narrowing it back gives exactly the int
                // that getItemPosition gets from object.hashCode().
                int id = Long.valueOf(this.getItemId(i)).intValue();
                mFragmentPositionMap.put(id, String.valueOf(i));
            }
        }

        private void setFragmentPositionMapForUpdate() {
            mFragmentPositionMapAfterUpdate.clear();
            for (int i = 0; i < fragmentList.size(); i++) {
                int id = Long.valueOf(this.getItemId(i)).intValue();
                mFragmentPositionMapAfterUpdate.put(id, String.valueOf(i));
            }
        }

        /**
         * A fragment missing from the after-map was removed, so it returns POSITION_NONE. A
         * fragment at the same index in both maps stays. A fragment whose index changed also
         * returns POSITION_NONE so the pager re-adds it at its new slot. Example: removing B from
         * [A,B,C] gives after A:0, C:1 against before A:0, B:1, C:2, so A is unchanged and B and C
         * are none. A fragment found only in the after-map falls through to unchanged.
         */
        @Override
        public int getItemPosition(Object object) {
            int objectId = object.hashCode();

            String newPos = mFragmentPositionMapAfterUpdate.get(objectId);
            if (newPos == null) {
                return POSITION_NONE;
            }

            int startPos = mFragmentPositionMap.size();

            for (int i = 0; i < startPos; i++) {
                int sourceId = mFragmentPositionMap.keyAt(i);
                if (sourceId == objectId) {
                    String objPos = mFragmentPositionMap.get(sourceId);
                    if (newPos.equals(objPos)) {
                        return POSITION_UNCHANGED;
                    } else {
                        return POSITION_NONE;
                    }

                }
            }

            return POSITION_UNCHANGED;
        }

        /**
         * An unknown oldFragment returns early with nothing changed. Otherwise the old fragment
         * leaves the FragmentManager before its slot is reused; the new fragment's different
         * hashCode gives it a new item id.
         */
        public void replaceFragment(Fragment oldFragment, Fragment newFragment) {
            int index = fragmentList.indexOf(oldFragment);
            if (index == -1) {
                return;
            }

            removeFragmentInternal(oldFragment);
            fragmentList.set(index, newFragment);
            notifyItemChanged();
        }

        public void replaceFragment(int index, Fragment newFragment) {
            Fragment oldFragment = fragmentList.get(index);
            removeFragmentInternal(oldFragment);
            fragmentList.set(index, newFragment);
            notifyItemChanged();
        }

        public void removeFragment(Fragment fragment) {
            fragmentList.remove(fragment);
            removeFragmentInternal(fragment);
            notifyItemChanged();
        }

        public void removeFragment(int index) {
            Fragment fragment = fragmentList.get(index);
            fragmentList.remove(fragment);
            removeFragmentInternal(fragment);
            notifyItemChanged();
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
            notifyItemChanged();
        }

        public void insertFragment(int index, Fragment fragment) {
            fragmentList.add(index, fragment);
            notifyItemChanged();
        }

        /**
         * Order matters. The after-map must hold the new positions before notifyDataSetChanged
         * makes the pager call getItemPosition. Only after that does the before-map take the same
         * snapshot, ready for the next change.
         */
        private void notifyItemChanged() {
            setFragmentPositionMapForUpdate();
            notifyDataSetChanged();
            setFragmentPositionMap();
        }

        /**
         * commitNow removes the fragment at once, so the FragmentManager no longer holds it when
         * positions are re-queried.
         */
        private void removeFragmentInternal(Fragment fragment) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNow();
        }

        @Override
        public long getItemId(int position) {
            return fragmentList.get(position).hashCode();
        }
    }

    /**
     * Mode 1 shows the close icon, enables paging and locks portrait. Any other mode shows the
     * arrow, disables paging and lets the sensor rotate. Orientation is requested only when it
     * differs from the current request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void select(GoodsVideoScreenModeEvent event) {
        if (event.mode == 1) {
            binding.imageViewTitleLeft.setImageResource(R.drawable.icon_close_video);
            binding.viewpager.setScrollble(true);
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            binding.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
            binding.viewpager.setScrollble(false);
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    private void showUserAlbumDeleteDialog(long album_id, int position) {
        if (selectDynamicDeleteDialogFragment == null) {
            selectDynamicDeleteDialogFragment = new SelectDynamicDeleteDialogFragment();
        }
        int selType = position;
        // rebind each time so the confirmed action matches the chosen delete type
        selectDynamicDeleteDialogFragment.setOnItemClickListener(new SelectDynamicDeleteDialogFragment.OnItemClickListener() {
            @Override
            public void OnClickDelete() {
                // Deletes the current item from the aligned lists and rebuilds the pager. It then
                // rewrites the album with the remaining beans under the same id, name and cover,
                // or deletes the album when nothing remains.
                if (selType == 0) {
                    removeView();
                    initViewPager();
                    if (!uploadBeans.isEmpty()) {
                        mPresenter.createDynamicList(SelectDynamicActivity.this, getIntent().getStringExtra(EXTRA_ALBUM_NAME), getIntent().getStringExtra(EXTRA_ALBUM_COVER), album_id, new Gson().toJson(uploadBeans));
                    } else {
                        mPresenter.deleteUserAlbum(SelectDynamicActivity.this, album_id);
                    }
                } else {
                    mPresenter.deleteUserAlbum(SelectDynamicActivity.this, album_id);
                }
            }
        });
        // With one item left, the dialog gets type 2. selType still holds 0, so confirming takes
        // the single-item branch; that branch finds uploadBeans empty and deletes the album.
        if (position == 0 && uploadBeans.size() == 1) {
            position = 2;
        }
        selectDynamicDeleteDialogFragment.setType(position);
        selectDynamicDeleteDialogFragment.show(getSupportFragmentManager(), "selectDynamicDelete");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inserts the server file name at the item's index, or appends when the index is past the end
     * (index 4 into a list of 2 lands at 2). It then re-checks completion.
     */
    @Override
    public void loadSuccess(int index, UploadFileResult result) {
        String filename = result.big_filename;
        AlbumBean albumBean = new AlbumBean();
        albumBean.type = 0;
        albumBean.url = filename;
        if (uploadBeans.size() <= index) {
            uploadBeans.add(albumBean);
        } else {
            uploadBeans.add(index, albumBean);
        }
        checkUploadFinish();
    }

    /**
     * Same as loadSuccess but with type 1; the parameters come in the opposite order.
     */
    @Override
    public void loadVideoSuccess(UploadFileResult result, int index) {
        String filename = result.big_filename;
        AlbumBean albumBean = new AlbumBean();
        albumBean.type = 1;
        albumBean.url = filename;
        if (uploadBeans.size() <= index) {
            uploadBeans.add(albumBean);
        } else {
            uploadBeans.add(index, albumBean);
        }
        checkUploadFinish();
    }


    /**
     * Posts SelectDynamicListEvent, then, when the add dialog exists, shows the finish dialog using
     * the cover held by the add dialog.
     */
    @Override
    public void createAlbumSuccess() {
        if (bottomAlbumAddDialog != null) {
            bottomAlbumAddDialog.dismiss();
        }
        EventBus.getDefault().post(new SelectDynamicListEvent());
        if (bottomAlbumAddDialog == null) {
            return;
        }
        SelectDynamicFinishDialogFragment selectDynamicFinishDialogFragment = new SelectDynamicFinishDialogFragment();
        selectDynamicFinishDialogFragment.setCover(bottomAlbumAddDialog.getUrlCover());
        selectDynamicFinishDialogFragment.show(getSupportFragmentManager(), "selectDynamic");
    }

    @Override
    public void deleteAlbumSuccess() {
        EventBus.getDefault().post(new SelectDynamicListEvent());
        finish();
    }

    @Override
    public void loadError() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * All three lists drop the same index to stay aligned. fragmentList is changed directly, not
     * through the adapter's removeFragment, and the only caller follows with initViewPager, which
     * builds a new adapter.
     */
    private void removeView() {
        paths.remove(mIndex);
        fragmentList.remove(mIndex);
        adapter.notifyDataSetChanged();
        uploadBeans.remove(mIndex);
    }

    /**
     * Done when there is one bean per path. Until then the overlay and its counter stay up; after
     * that the overlay closes and the add dialog reopens.
     */
    private void checkUploadFinish() {
        if (paths == null || uploadBeans.size() != paths.size()) {
            showLoadingView(true);
        } else {
            dialogDismiss();
            showBottomAlbumAddDialog();
            showLoadingView(false);
        }
    }

    /**
     * The counter names the next item: with 2 of 5 recorded it reads 3/5.
     */
    private void showLoadingView(boolean visible) {
        if (visible) {
            binding.layoutUploading.setVisibility(View.VISIBLE);
            binding.tvUploadCount.setText((uploadBeans.size() + 1) + "/" + paths.size());
        } else {
            binding.layoutUploading.setVisibility(View.GONE);
        }
    }


    private void showBottomAlbumAddDialog() {
        if (bottomAlbumAddDialog == null) {
            bottomAlbumAddDialog = new BottomAlbumAddDialog(this);
            bottomAlbumAddDialog.setOnItemClickListener(new BottomAlbumAddDialog.OnItemClickListener() {
                @Override
                public void OnClickOpenAlbum() {
                    openPic();
                }

                @Override
                public void OnClickAddAlbum(String name) {
                    Gson gson = new Gson();
                    // mFilePath stays empty from showCover until loadImageSuccess
                    // sets it to the uploaded file name.
                    if (TextUtils.isEmpty(mFilePath)) {
                        ToastUtil.show(getString(R.string.info_mine_add_dynamic_select_cover));
                        return;
                    }
                    // Album id 0 is passed here, whereas a single-item delete passes the existing
                    // album_id.
                    mPresenter.createDynamicList(SelectDynamicActivity.this, name, mFilePath, 0, gson.toJson(uploadBeans));
                }
            });
        }
        bottomAlbumAddDialog.show();
    }


    /**
     * The camera/gallery choice appears only when every permission from Util.getStrings() is
     * granted. Either choice opens Matisse for one image, with capture enabled only for the camera
     * option; the chosen path arrives in mLauncher's callback.
     */
    public void openPic() {
        XXPermissions.with(this).permission(Util.getStrings())
                .request((permissions, allGranted) -> {
                    if (allGranted) {
                        new BottomCameraDialog(this, cameraType -> {
                            Matisse.from(this)
                                    .choose(MimeType.ofImage())//图片
                                    .showSingleMediaType(true)//单选类型
                                    .countable(false)//头上是否是数字true 如果图片多一般false
                                    .capture(BottomCameraDialog.CameraType.Camera == cameraType)//开启相机
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))//过滤条件
                                    .originalEnable(true)//原图选择
                                    .maxSelectable(1)//可选择图片数量
                                    .maxOriginalSize(1)//原图大小
                                    .imageEngine(new GlideEngine())//图片加载引擎
                                    .forLauncher(mLauncher);//图片回调
                        }).show();

                    }
                });
    }


    /**
     * Only RESULT_OK with at least one path counts, and the first path becomes the cover.
     */
    private void initLaunch() {
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                List<String> mSelected = Matisse.obtainPathResult(result.getData());
                if (mSelected != null && !mSelected.isEmpty()) {
                    showCover(mSelected.get(0));
                }
            }
        });
    }

    /**
     * Clearing the stored name makes OnClickAddAlbum wait until the upload answers with the
     * server file name.
     */
    private void showCover(String mFilePath) {
        this.mFilePath = null;
        mPresenter.loadImage(this, mFilePath, "2");
    }

    /**
     * The server file name is what createDynamicList sends, while the dialog previews the big
     * picture URL.
     */
    @Override
    public void loadImageSuccess(UploadFileResult result) {
        this.mFilePath = result.big_filename;
        if (bottomAlbumAddDialog != null) {
            bottomAlbumAddDialog.setCover(result.getBig_pic_url());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }
}
