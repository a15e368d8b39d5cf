package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.trends.activity.PreviewActivity;
import com.brasabex.androidv4.ui.trends.activity.SelectImgActivity;
import com.brasabex.androidv4.ui.trends.fragment.TrendDetailFragment;
import com.brasabex.androidv4.ui.trends.fragment.TrendHomeFragment;
import com.brasabex.androidv4.ui.trends.fragment.TrendInfoDialog;
import com.brasabex.androidv4.ui.trends.fragment.TrendsChildFragment;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrendsTest {
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Screens left open would keep listening on the app's event bus in the next test.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        TestServer.stop();
    }

    /** Signs in and opens tab 3, the trends home. */
    private static MainTabActivity trendsTab(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        MainTabActivity main = open(TestServer.nextScreen(), MainTabActivity.class);
        main.findViewById(R.id.tab_item_near).performClick();
        assertTrue(TestServer.waitFor(() -> fragment(main.getSupportFragmentManager(), TrendHomeFragment.class) != null));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static View shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The list's item showing text, once laid out on a phone-sized area (the generated layouts give lists no height). */
    private static View listed(View root, int listId, String text) {
        View list = root.findViewById(listId);
        list.forceLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shown(list, text);
    }

    /** Time a person takes to type: the screens ignore a second tap within 2 s of the last (FastClickUtil). */
    private static void typing() throws InterruptedException {
        Thread.sleep(2100);
    }

    /** The device's media store, holding one photo. */
    public static class Photos extends ContentProvider {
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            boolean one = uri.getLastPathSegment().matches("\\d+") && !"1".equals(uri.getLastPathSegment());
            boolean byPath = selection != null && selection.contains(MediaStore.MediaColumns.DATA) && !photo.getPath().equals(args[0]);
            if (!one && !byPath) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = switch (projection[i]) {
                        case MediaStore.MediaColumns._ID -> 1L;
                        case MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg";
                        default -> photo.getPath();
                    };
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void takePhoto() throws Exception {
        Photos.photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(Photos.photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = TestServer.nextScreen();
        assertNotNull(type.getName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    /** Hands the finished screen's result back to the one that started it, as the system does: a parcelled copy. */
    private static void giveBack(Activity from, Activity to) {
        Parcel parcel = Parcel.obtain();
        shadowOf(from).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    /** The trends home's add button, shown to anchors, opens the post editor. */
    private static EditTrendsActivity editor(View home) throws Exception {
        home.findViewById(R.id.iv_add).performClick();
        return next(EditTrendsActivity.class);
    }

    @Test
    public void aPostWithAPhotoFromTheAlbumShowsInTheNewestList() throws Exception {
        takePhoto();
        MainTabActivity main = trendsTab("912345678", "mia12345");
        View home = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView();
        EditTrendsActivity edit = editor(home);
        listed(edit.getWindow().getDecorView(), R.id.mRecyclerView, "");
        ((View) edit.findViewById(R.id.mRecyclerView)).findViewById(R.id.tv_add_photo).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog);
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);

        SelectImgActivity album = next(SelectImgActivity.class);
        GridView[] grid = new GridView[1];
        assertTrue(TestServer.waitFor(() -> (grid[0] = (GridView) fragment(album.getSupportFragmentManager(), MediaSelectionFragment.class).getView()) != null
                && grid[0].getAdapter().getCount() == 1));
        grid[0].performItemClick(grid[0].getAdapter().getView(0, null, grid[0]), 0, 1);
        album.findViewById(R.id.tv_ok).performClick();
        giveBack(album, edit);

        PreviewActivity preview = next(PreviewActivity.class);
        preview.findViewById(R.id.tv_ok).performClick();
        giveBack(preview, edit);

        ((EditText) edit.findViewById(R.id.edit_content)).setText("Sunset at the beach");
        typing();
        edit.findViewById(R.id.tv_publish).performClick();
        assertTrue(TestServer.waitFor(edit::isFinishing));

        shown(home.findViewById(R.id.magic_indicator7), main.getString(R.string.newest)).performClick();
        View page = fragment(main.getSupportFragmentManager(), TrendsChildFragment.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.rv_list, "Sunset at the beach") != null));
    }

    @Test
    public void aPostWithoutAPhotoGetsItsMessageAndIsNotSent() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        EditTrendsActivity edit = editor(fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView());
        ((EditText) edit.findViewById(R.id.edit_content)).setText("Just words");
        typing();
        edit.findViewById(R.id.tv_publish).performClick();
        assertTrue(TestServer.waitFor(() -> edit.getString(R.string.upload_image_faild).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theNewestPageListsTheSeededPost() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        View titles = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView().findViewById(R.id.magic_indicator7);
        assertTrue(TestServer.waitFor(() -> shown(titles, main.getString(R.string.newest)) != null));
        shown(titles, main.getString(R.string.newest)).performClick();
        TrendsChildFragment[] page = new TrendsChildFragment[1];
        assertTrue(TestServer.waitFor(() -> (page[0] = fragment(main.getSupportFragmentManager(), TrendsChildFragment.class)) != null
                && page[0].getView() != null && listed(page[0].getView(), R.id.rv_list, "Live tonight at 8!") != null));
        assertNotNull(listed(page[0].getView(), R.id.rv_list, "Mia"));
    }

    @Test
    public void aCommentOnTheSeededPostShowsInItsComments() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        TrendDetailFragment[] follow = new TrendDetailFragment[1];
        assertTrue(TestServer.waitFor(() -> (follow[0] = fragment(main.getSupportFragmentManager(), TrendDetailFragment.class)) != null
                && follow[0].getView() != null && listed(follow[0].getView(), R.id.mRecyclerView, "Live tonight at 8!") != null));
        View card = listed(follow[0].getView(), R.id.mRecyclerView, "Live tonight at 8!");
        while (card.findViewById(R.id.view_message) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.view_message).performClick();
        TrendInfoDialog[] dialog = new TrendInfoDialog[1];
        assertTrue(TestServer.waitFor(() -> (dialog[0] = fragment(main.getSupportFragmentManager(), TrendInfoDialog.class)) != null
                && dialog[0].getView() != null && listed(dialog[0].getView(), R.id.mRecyclerView, "See you there") != null));
        View d = dialog[0].getView();
        ((EditText) d.findViewById(R.id.et_comments)).setText("Count me in");
        typing();
        d.findViewById(R.id.iv_sub).performClick();
        assertTrue(TestServer.waitFor(() -> listed(d, R.id.mRecyclerView, "Count me in") != null));
    }
}
