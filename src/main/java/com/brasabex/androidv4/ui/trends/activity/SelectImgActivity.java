/*
 * Hosts a single AlbumFragment in a ViewPager and connects it to Matisse's album loaders. The
 * Matisse builder configures the picker, then, once the storage permissions are granted,
 * loadAlbums runs. onAlbumLoad passes the selected album to the visible fragment, and
 * onAlbumMediaLoad forwards its media cursor. This activity owns the selection state, a
 * SelectedItemCollection that fragments reach through provideSelectedItemCollection or
 * getSelectedCollection. Camera capture runs capture, then a CAMERA permission request, then
 * takePhoto through MediaStoreCompat. The intent extras flag and size choose the fragment variant
 * and the maximum number of selectable images.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivitySelectBinding;
import com.brasabex.androidv4.ui.trends.fragment.AlbumFragment;
import com.brasabex.androidv4.util.Util;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SelectImgActivity extends MyAbsBaseActivity implements AlbumCollection.AlbumCallbacks, AlbumMediaCollection.AlbumMediaCallbacks, MediaSelectionFragment.SelectionProvider, AlbumMediaAdapter.OnPhotoCapture {
    /**
     * Storage permission request code; onRequestPermissionsResult treats code 2 as the camera
     * request.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    private ActivitySelectBinding binding;
    private final AlbumCollection mAlbumCollection = new AlbumCollection();
    private final List<String> titleList = new ArrayList<>(); // 页卡标题集合
    private SelectedItemCollection mSelectedCollection;
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Always holds exactly one fragment, and the album callbacks index into it using the pager's
     * current item.
     */
    private ArrayList<AlbumFragment> fragmentList;
    private AlertDialog dialog;

    /**
     * Defaults to -1 when the extra is missing; select() handles only -1 and 1.
     */
    private int flag;
    /**
     * Defaults to 1 and becomes the builder's maxSelectable value.
     */
    private int size;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        flag = getIntent().getIntExtra("flag", -1);
        size = getIntent().getIntExtra("size", 1);
        // Pads the bottom by the navigation bar height, because isCustomBar returns true and
        // content is laid out under the system bars.
        binding.layoutParent.setPadding(0, 0, 0, getNavBarHeight(this));
        mSelectedCollection = new SelectedItemCollection(this);
        // Passing null starts with an empty selection instead of restoring saved state.
        mSelectedCollection.onCreate(null);
        SelectionSpec mSpec = SelectionSpec.getInstance();

        // 获取资源列表并绑定至视图
        mAlbumCollection.onCreate(this, this);
        // mSpec.capture is read here, before initView runs the Matisse builder, so it reflects
        // whatever SelectionSpec held at this point. A missing capture strategy defaults to the
        // app package name plus ".fileprovider" as the authority.
        if (mSpec.capture) {
            mMediaStoreCompat = new MediaStoreCompat(this);
            if (mSpec.captureStrategy == null)
                mSpec.captureStrategy = new CaptureStrategy(true, getApplicationContext().getPackageName() + ".fileprovider");
            mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
        }
        // Builds fragmentList before initView so the list exists by the time the album callbacks
        // index into it.
        select();

        // Posting defers the picker setup and permission request until the pager's queued work
        // runs.
        binding.viewpager.post(this::initView);
    }

    private void initView() {
        // Limits the picker to images without GIFs, counts selections up to size, keeps
        // original-size images enabled and loads thumbnails with Glide.
        Matisse.from(this)
                .choose(MimeType.ofImageNoGif())
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(true)
                .setIsCope(false)
                .countable(true)
                .maxSelectable(size)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new GlideEngine())
                .setPicSize(680, 960);

        // Albums load only when every requested permission is granted; a denial here leaves the
        // screen empty without a dialog.
        XXPermissions.with(this)
                .permission(Util.getStrings())
                .request((permissions, all) -> {
                    if (all) {
                        mAlbumCollection.loadAlbums();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showAlertDailog(requestCode == 2);
        } else {
            if (requestCode == REQUEST_PERMISSION_STORAGE) {
                mAlbumCollection.loadAlbums();
            } else if (requestCode == 2) {
                takePhoto();
            }
        }
    }

    private void select() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();

        // The indicator is hidden because the pager only ever has one page.
        binding.magicIndicator.setVisibility(View.GONE);

        AlbumFragment fragment = null;

        // flag -1 makes AlbumFragment(0) with this activity as its callbacks, and flag 1 makes
        // AlbumFragment(1) and passes the flag on.
        if (flag == -1) {
            fragment = new AlbumFragment(0);
            fragment.setCallbacks(this);
        }
        if (flag == 1) {
            fragment = new AlbumFragment(1);
            fragment.setFlag(flag);
        }
        fragmentList.add(fragment);
        binding.viewpager.setAdapter(new MyFragmentPagerAdapter(fragmentManager, fragmentList));

        // 设置viewPager预展示数量
        binding.viewpager.setOffscreenPageLimit(fragmentList.size() + 1);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

    /**
     * Serves the fragments from the given list in order, one page each.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        ArrayList<AlbumFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<AlbumFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AlbumFragment shown = (AlbumFragment) super.instantiateItem(container, position);
            if (shown != list.get(position)) {
                if (flag == -1) {
                    shown.setCallbacks(SelectImgActivity.this);
                }
                if (flag == 1) {
                    shown.setFlag(flag);
                }
                list.set(position, shown);
            }
            return shown;
        }

    }


    /**
     * Does nothing when nothing is selected. With keepFirst, it reads asList() before removeAll
     * and re-adds that list's first element, if any, so a selection of A, B, C ends as just A.
     */
    public void clearAllSelected(boolean keepFirst) {
        if (mSelectedCollection.count() > 0) {
            List<Item> first = null;
            if (keepFirst) {
                first = mSelectedCollection.asList();
            }
            mSelectedCollection.removeAll();
            if (first != null && !first.isEmpty()) {
                mSelectedCollection.add(first.get(0));
            }
        }
    }

    public SelectedItemCollection getSelectedCollection() {
        return mSelectedCollection;
    }

    @Override
    public void onAlbumLoad(final Cursor cursor) {
        // Moves the cursor to the album index the collection has marked as current and builds that
        // album; the "all" album gets an extra capture cell when capture is on.
        cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
        Album album = Album.valueOf(cursor);
        if (album.isAll() && SelectionSpec.getInstance().capture) {
            album.addCaptureCount();
        }

        // Sends the album to the fragment on the pager's current page, which is index 0 because
        // there is only one page.
        int index = binding.viewpager.getCurrentItem();
        fragmentList.get(index).getId();
        fragmentList.get(index).onAlbumSelected(album);

        // Tears down the album collection right after the first album is delivered.
        mAlbumCollection.onDestroy();
    }

    @Override
    public void onAlbumReset() {

    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // Forwards the media cursor to the current page's fragment, which fills its grid from it.
        int index = binding.viewpager.getCurrentItem();
        fragmentList.get(index).onAlbumMediaLoad(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return mSelectedCollection;
    }


    /**
     * The positive button closes this screen and opens the app's system details settings for this
     * package. The negative button dismisses the dialog stored in the field and clears the field.
     */
    private void showAlertDailog(boolean isCamera) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectImgActivity.this);
        String message = "此功能需要开启【相机】权限,请前往设置中心 - 权限管理 开启对应权限";
        if (!isCamera) {
            message = "此功能需要开启【存储】权限,请前往设置中心开启对应权限";
        }
        builder.setTitle("是否前往开启");
        builder.setMessage(message);
        builder.setPositiveButton("确定", (dialog, which) -> {
            finish();
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(localIntent);
        });
        builder.setNegativeButton("取消", (dialog1, which) -> {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        });
        dialog = builder.show();
    }


    @Override
    public void capture() {
        XXPermissions.with(SelectImgActivity.this)
                .permission(Manifest.permission.CAMERA)
                .request((permissions, all) -> {
                    if (all) {
                        takePhoto();
                    }
                });
    }

    private void takePhoto() {
        // Does nothing unless capture was enabled at creation, because mMediaStoreCompat is only
        // created then; 24 is the request code the capture result comes back with.
        if (mMediaStoreCompat != null) {
            mMediaStoreCompat.dispatchCaptureIntent(this, 24);
        }
    }

    @Override
    protected boolean isCustomBar() {
        // Tells the base activity this screen manages its own bar layout, which goes with the
        // navigation bar padding set in initViewsAndEvents.
        return true;
    }
}
