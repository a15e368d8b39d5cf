/*
 * End-to-end tests of the app's trends feature, run against a local server that is started fresh
 * for each test and reseeded from the same data. Each test signs in through the login screen,
 * follows the app to its main screen and trends tab, and then acts as a person would: it taps
 * shown views, types text, pulls lists and waits for the lists to show or lose the seeded post.
 * The screens opened here go into `screens` and are closed in reverse order after each test, next
 * to those that TestServer tracks. Helpers chain into one another: trendsTab leads to followPage
 * or newest, and row and listed then find views by their visible text. The Photos provider serves
 * one generated JPEG as the device's media store.
 */
package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.receive.MyFirebaseMessagingService;
import com.brasabex.androidv4.ui.infor.activity.MyCollectActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.fragment.MainInfoFragment;
import com.brasabex.androidv4.ui.main.fragment.ParentHomePageFragment;
import com.brasabex.androidv4.ui.trends.fragment.BottomSettingDialog;
import com.brasabex.androidv4.ui.trends.fragment.SeekDialogFragment;
import com.brasabex.androidv4.ui.trends.fragment.TrendDetailActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.widget.dialog.TrendShareInviteDialogFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This runner has Robolectric create the manifest's providers before the App's onCreate, so the
 * app starts with every provider in place, as on a device.
 */
@RunWith(StartApp.Host.class)
public class TrendsTest {
    /**
     * Controllers of the screens opened through this class's open, in the order they were opened.
     * tearDown closes them last to first. backFrom removes a screen it has already destroyed, so
     * that none is destroyed twice.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * setup takes the screen through create, start and resume, so it is visible on return. Unlike
     * TestServer.open, there is no 150 ms wait before or after, and the controller goes into this
     * class's list rather than TestServer's.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @Before
    public void setUp() throws Exception {
        // A new server for each test, on a free port and reseeded, with the app's base URLs
        // pointed at it. Likes, deletions and blocks made by one test are therefore gone in the
        // next.
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Screens left open would keep listening on the app's event bus in the next test.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Last opened first, as the screens unwind on a device. This loop does not check
            // isDestroyed, so a controller must leave the list once its screen has been destroyed,
            // as backFrom does.
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        // Closes the screens TestServer tracked (those from signIn) and stops the server, after
        // this class's own screens are gone.
        TestServer.stop();
    }

    /** Signs in; the main screen once it opened on home by itself: it drops a tab tap within 100 ms of that (wall clock). */
    private static MainTabActivity signedIn(String phone, String pwd) throws Exception {
        TestServer.signIn(phone, pwd);
        // nextScreen waits up to 15 s for the screen that login starts. This line takes it to be
        // the main screen, without checking its class.
        MainTabActivity main = open(TestServer.nextScreen(), MainTabActivity.class);
        // The home fragment may be nested in another fragment's child manager, which is why the
        // search goes through fragment rather than a direct lookup.
        assertTrue(TestServer.waitFor(() -> fragment(main.getSupportFragmentManager(), ParentHomePageFragment.class) != null));
        // This wait on the wall clock keeps the caller's first tab tap more than 100 ms after the
        // home tab that the main screen selected by itself; the guard would drop an earlier one.
        Thread.sleep(150);
        return main;
    }

    /** Signs in and opens tab 3, the trends home. */
    private static MainTabActivity trendsTab(String phone, String pwd) throws Exception {
        MainTabActivity main = signedIn(phone, pwd);
        // The trends tab. tap asserts that it is shown and has a size before clicking it.
        TestServer.tap(main.findViewById(R.id.tab_item_near));
        assertTrue(TestServer.waitFor(() -> fragment(main.getSupportFragmentManager(), TrendHomeFragment.class) != null));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth-first and in manager order: each fragment is tested before its children, so the
        // first match found is returned.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // A child manager is read only from an added fragment, because a fragment with no host
            // has no child manager to give.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * A partial match: searching for "Note" finds the first shown "Note 12", "Note 11" and so on
     * in layout order. isShown also requires every ancestor to be visible, so text on hidden pages
     * or behind hidden containers is skipped.
     */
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

    /** The list's item showing text, as the list shows it in its window. */
    private static View listed(View root, int listId, String text) {
        // If no view with listId is under root, findViewById gives null and shown returns null for
        // it, so the caller sees "not listed" rather than an error.
        return shown(root.findViewById(listId), text);
    }

    /** Time a person takes to type: the screens ignore a second tap within 2 s of the last (FastClickUtil). */
    private static void typing() throws InterruptedException {
        // 2100 ms, which leaves 100 ms of margin over the 2 s within which a second tap is
        // ignored.
        Thread.sleep(2100);
    }

    /** The device's media store, holding one photo. */
    public static class Photos extends ContentProvider {
        /**
         * Static, because the provider instance is created by Robolectric; takePhoto sets it
         * before registering the provider, and every query and openFile reads it.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // True when the URI ends in a number other than 1. For example, a query for …/media/5
            // gets an empty cursor, while …/media/1 or …/media gets the photo's row.
            boolean one = uri.getLastPathSegment().matches("\\d+") && !"1".equals(uri.getLastPathSegment());
            // True when the query filters on the DATA column with a path other than the photo's,
            // in which case it also finds nothing. args[0] is read whenever the selection names
            // DATA.
            boolean byPath = selection != null && selection.contains(MediaStore.MediaColumns.DATA) && !photo.getPath().equals(args[0]);
            if (!one && !byPath) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column gets _ID 1, MIME type image/jpeg, or, for any other
                    // column, the photo's path string.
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
            // The same file, read only, whatever the URI or mode, so every image the app opens is
            // this photo.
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
        // A real file under the app's external Pictures directory, so that the path in the cursor
        // can be opened and decoded.
        Photos.photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(Photos.photo)) {
            // A blank 64×48 image saved as JPEG at quality 90; only its existence and format
            // matter to the album.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered under the MediaStore authority, so the album's media queries reach Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        // Granted up front, so the album and camera steps open without any permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * Unlike TestServer.next, this fails when the very next started screen is of another type,
     * instead of passing it by.
     */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = TestServer.nextScreen();
        assertNotNull(type.getName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    /** Hands the finished screen's result back to the one that started it, as the system does: a parcelled copy. */
    private static void giveBack(Activity from, Activity to) {
        Parcel parcel = Parcel.obtain();
        // The result intent is written into a parcel and read back, so the receiving screen gets a
        // copy, not the object the finished screen holds.
        shadowOf(from).getResultIntent().writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, createFromParcel would read from past the
        // end of the data.
        parcel.setDataPosition(0);
        // The finished screen's own start intent stands as the request, with its result code and
        // the copied intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    /**
     * The text of the post in the server's seed data. Several lists are waited on until they show
     * or lose it.
     */
    private static final String SEEDED = "Live tonight at 8!";

    /** The row of the list showing text: the nearest view around the text that holds the view id. */
    private static View row(View root, int listId, String text, int id) {
        View v = listed(root, listId, text);
        // Climbs from the matched text to its first ancestor that contains id. For example, from a
        // post's text to the item view that also holds iv_more. If the text is not listed, the
        // result is null.
        while (v != null && v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list item holding the view. */
    private static View item(View v) {
        // Stops at the direct child of a RecyclerView, the item view itself. v must lie inside a
        // RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static <T extends Fragment> T shownFragment(FragmentActivity a, Class<T> type) throws Exception {
        // The list carries the found fragment out of the lambda. add returns true, so the
        // condition holds only once the fragment also has a view.
        List<T> f = new ArrayList<>();
        assertTrue(type.getName(), TestServer.waitFor(() -> {
            T found = fragment(a.getSupportFragmentManager(), type);
            return found != null && found.getView() != null && f.add(found);
        }));
        return f.get(0);
    }

    /** The follow page, the trends home's first, once it shows the seeded post. */
    private static View followPage(MainTabActivity main) throws Exception {
        // The trends home's first page. The wait covers the page's load from the server.
        View page = shownFragment(main, TrendDetailFragment.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.mRecyclerView, SEEDED) != null));
        return page;
    }

    /** The seeded post's more button on the list, then the entry of the sheet with that label. */
    private static void more(FragmentActivity a, View list, int label) throws Exception {
        // The more button in the seeded post's row, found by climbing from the post's text.
        TestServer.tap(row(list, R.id.mRecyclerView, SEEDED, R.id.iv_more).findViewById(R.id.iv_more));
        TestServer.tap(listed(shownFragment(a, BottomSettingDialog.class).getView(), R.id.mRecyclerView, a.getString(label)));
        // The sheet being gone shows that the chosen entry was taken.
        assertTrue(TestServer.waitFor(() -> fragment(a.getSupportFragmentManager(), BottomSettingDialog.class) == null));
    }

    /** The newest page, once it lists the seeded post. */
    private static View newest(MainTabActivity main) throws Exception {
        View home = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView();
        // Switching to the newest title creates that page; shownFragment waits for its view.
        TestServer.tap(shown(home.findViewById(R.id.magic_indicator7), main.getString(R.string.newest)));
        View page = shownFragment(main, TrendsChildFragment.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.rv_list, SEEDED) != null));
        return page;
    }

    /** Pulls the newest page down, as a person does to load it again, and waits until the server's list is empty. */
    private static boolean emptiedOnPull(View newest) throws Exception {
        ((SmartRefreshLayout) newest.findViewById(R.id.mSwipeRefreshLayout)).autoRefresh();
        // Both must hold: the empty tip is visible and the post is gone. A list that is merely
        // still loading is not enough.
        return TestServer.waitFor(() -> newest.findViewById(R.id.ll_null_tip).getVisibility() == View.VISIBLE
                && listed(newest, R.id.rv_list, SEEDED) == null);
    }

    private static void follows(MainTabActivity main) {
        View home = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView();
        TestServer.tap(shown(home.findViewById(R.id.magic_indicator7), main.getString(R.string.follow)));
    }

    /** The trends home's add button, shown to anchors, opens the post editor. */
    private static EditTrendsActivity editor(View home) throws Exception {
        // tap asserts that the add button is shown and sized, so this fails for a signed-in user
        // to whom it is not shown.
        TestServer.tap(home.findViewById(R.id.iv_add));
        return next(EditTrendsActivity.class);
    }

    @Test
    public void aPostWithAPhotoFromTheAlbumShowsInTheNewestList() throws Exception {
        takePhoto();
        MainTabActivity main = trendsTab("912345678", "mia12345");
        View home = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView();
        EditTrendsActivity edit = editor(home);
        // The add-photo cell lives inside the editor's photo list, so it is looked up under that
        // list.
        TestServer.tap(((View) edit.findViewById(R.id.mRecyclerView)).findViewById(R.id.tv_add_photo));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog);
        // The second entry of the chooser dialog. The next line asserts that it leads to the album
        // screen.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);

        SelectImgActivity album = next(SelectImgActivity.class);
        GridView[] grid = new GridView[1];
        // Exactly one item, which is the single row Photos returns.
        assertTrue(TestServer.waitFor(() -> (grid[0] = (GridView) fragment(album.getSupportFragmentManager(), MediaSelectionFragment.class).getView()) != null
                && grid[0].getAdapter().getCount() == 1));
        grid[0].performItemClick(grid[0].getAdapter().getView(0, null, grid[0]), 0, 1);
        TestServer.tap(album.findViewById(R.id.tv_ok));
        // The album's chosen photo goes back to the editor, which then opens the preview.
        giveBack(album, edit);

        PreviewActivity preview = next(PreviewActivity.class);
        TestServer.tap(preview.findViewById(R.id.tv_ok));
        giveBack(preview, edit);

        ((EditText) edit.findViewById(R.id.edit_content)).setText("Sunset at the beach");
        // The pause keeps the publish tap from being dropped as a second tap within 2 s of the
        // last.
        typing();
        TestServer.tap(edit.findViewById(R.id.tv_publish));
        // The editor closes itself once the server accepts the post.
        assertTrue(TestServer.waitFor(edit::isFinishing));

        // The newest page is opened only now, so it loads after the post was published.
        TestServer.tap(shown(home.findViewById(R.id.magic_indicator7), main.getString(R.string.newest)));
        View page = fragment(main.getSupportFragmentManager(), TrendsChildFragment.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.rv_list, "Sunset at the beach") != null));
    }

    @Test
    public void aPostWithoutAPhotoIsRefusedAsEmptyAndNotSent() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        EditTrendsActivity edit = editor(fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView());
        ((EditText) edit.findViewById(R.id.edit_content)).setText("Just words");
        typing();
        TestServer.tap(edit.findViewById(R.id.tv_publish));
        // The refusal shows as a toast, and the editor stays open, as the next assertion checks.
        assertTrue(TestServer.waitFor(() -> edit.getString(R.string.edit_null_trends).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theNewestPageListsTheSeededPost() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        View titles = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView().findViewById(R.id.magic_indicator7);
        assertTrue(TestServer.waitFor(() -> shown(titles, main.getString(R.string.newest)) != null));
        TestServer.tap(shown(titles, main.getString(R.string.newest)));
        TrendsChildFragment[] page = new TrendsChildFragment[1];
        assertTrue(TestServer.waitFor(() -> (page[0] = fragment(main.getSupportFragmentManager(), TrendsChildFragment.class)) != null
                && page[0].getView() != null && listed(page[0].getView(), R.id.rv_list, "Live tonight at 8!") != null));
        // The poster's name also shows with the seeded post.
        assertNotNull(listed(page[0].getView(), R.id.rv_list, "Mia"));
        // The system rebuilds the page (a rotation, the process coming back) as the fragment manager does: a new
        // instance of its class with the arguments the old one kept, shown here in place of the trends home. It loads the same feed.
        FragmentManager manager = main.getSupportFragmentManager();
        // Built from the class name through the factory, as the fragment manager would restore it,
        // using the main screen's class loader.
        TrendsChildFragment rebuilt = (TrendsChildFragment) manager.getFragmentFactory().instantiate(main.getClassLoader(), page[0].getClass().getName());
        rebuilt.setArguments(page[0].getArguments());
        // commitNow creates the fragment's view at once. The trends home is hidden so that only
        // the rebuilt page's texts are shown.
        manager.beginTransaction().hide(fragment(manager, TrendHomeFragment.class)).add(R.id.content_framelayout, rebuilt).commitNow();
        assertTrue(TestServer.waitFor(() -> rebuilt.getView() != null && listed(rebuilt.getView(), R.id.rv_list, "Live tonight at 8!") != null));
        TestServer.shot(rebuilt.getView(), "trends-newest-rebuilt");
    }

    @Test
    public void aCommentOnAnotherOnesPostShowsInItsCommentsBelowHisEarlierOne() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        // The comment button in the seeded post's row opens the comments dialog.
        TestServer.tap(row(followPage(main), R.id.mRecyclerView, SEEDED, R.id.view_message).findViewById(R.id.view_message));
        View d = shownFragment(main, TrendInfoDialog.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(d, R.id.mRecyclerView, "See you there") != null));
        ((EditText) d.findViewById(R.id.et_comments)).setText("Count me in");
        typing();
        // Sends the typed comment. The pause before it keeps the tap from being ignored.
        TestServer.tap(d.findViewById(R.id.iv_sub));
        assertTrue(TestServer.waitFor(() -> listed(d, R.id.mRecyclerView, "Count me in") != null && shown(d, "See you there") != null));
    }

    @Test
    public void likesCountOnThePostAndItsCommentAndALikeInvitesToShareThePost() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        View page = followPage(main);
        // The seed gives the post one like (see the newest list's "1" in a later test), so Mia's
        // like takes the count from 1 to 2.
        TestServer.tap(row(page, R.id.mRecyclerView, SEEDED, R.id.view_like).findViewById(R.id.view_like));
        assertTrue(TestServer.waitFor(() -> "2".contentEquals(((TextView) row(page, R.id.mRecyclerView, SEEDED, R.id.tv_like)
                .findViewById(R.id.tv_like)).getText())));
        // The share invitation appears after a like.
        TrendShareInviteDialogFragment invite = shownFragment(main, TrendShareInviteDialogFragment.class);
        assertEquals("Share Mia's post with your friends",
                ((TextView) invite.getView().findViewById(R.id.tv_share_content)).getText().toString());
        // The system rebuilds the shown invitation (a rotation, the process coming back) as the fragment manager does:
        // a new instance of its class with the arguments the old one kept. It still invites to share her post.
        DialogFragment rebuilt = TestServer.rebuild(invite);
        assertTrue(TestServer.waitFor(() -> rebuilt.getView() != null));
        assertEquals("Share Mia's post with your friends",
                ((TextView) rebuilt.getView().findViewById(R.id.tv_share_content)).getText().toString());
        // Dismissed so that it does not cover the comment button tapped next.
        rebuilt.dismiss();

        TestServer.tap(row(page, R.id.mRecyclerView, SEEDED, R.id.view_message).findViewById(R.id.view_message));
        View comments = shownFragment(main, TrendInfoDialog.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(comments, R.id.mRecyclerView, "See you there") != null));
        // The earlier comment starts with no likes. After this tap its count must read 1.
        TestServer.tap(row(comments, R.id.mRecyclerView, "See you there", R.id.iv_like).findViewById(R.id.iv_like));
        assertTrue(TestServer.waitFor(() -> "1".contentEquals(((TextView) row(comments, R.id.mRecyclerView, "See you there", R.id.tv_like)
                .findViewById(R.id.tv_like)).getText())));
    }

    /** The screen's controller, through which the test stops and starts it as the system does while another screen covers it. */
    private static ActivityController<?> screen(Activity a) {
        // Matched by identity. This throws if the screen was not opened through this class's open,
        // such as the login screen.
        return screens.stream().filter(s -> s.get() == a).findFirst().orElseThrow();
    }

    /** Taps the newest page's item at the adapter position; the detail screen it opens over main, stopped below it. */
    private static TrendDetailActivity openFromNewest(MainTabActivity main, View newest, int position) throws Exception {
        RecyclerView list = newest.findViewById(R.id.rv_list);
        // The item must already be laid out, or findViewHolderForAdapterPosition returns null.
        // Both callers pass position 1.
        TestServer.tap(list.findViewHolderForAdapterPosition(position).itemView);
        TrendDetailActivity detail = next(TrendDetailActivity.class);
        // The detail screen covers main, so main is paused and stopped as the system would do.
        // backFrom later brings it back.
        screen(main).pause().stop();
        return detail;
    }

    /** Whether the list's item showing text is in its first row, at the list's top. */
    private static boolean atTop(View root, int listId, String text) {
        View v = listed(root, listId, text);
        View row = v == null ? null : item(v);
        // The item's box starts right at the list's content top. For example, a padding of 0, a
        // top margin of 8 and a top of 8 give 8 − 8 = 0, which is true.
        return row != null && row.getTop() - ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).topMargin == ((View) row.getParent()).getPaddingTop();
    }

    /** Closes the detail screen with its back button; main comes back to the front. */
    private static void backFrom(TrendDetailActivity detail, MainTabActivity main) throws Exception {
        TestServer.tap(detail.findViewById(R.id.tv_left));
        // The back button finishes the screen, and the wait holds until isFinishing.
        assertTrue(TestServer.waitFor(detail::isFinishing));
        screen(detail).pause().stop().destroy();
        // Removed once destroyed, so that tearDown does not destroy it again.
        screens.remove(screen(detail));
        // onRestart, onStart and onResume run on main, where the newest list can catch up with
        // changes made on the detail screen.
        screen(main).restart().start().resume();
    }

    @Test
    public void aLikeGivenOnThePostsDetailShowsOnTheNewestListOnReturn() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        View newest = newest(main);
        // The seeded post's like count before any like in this test.
        assertEquals("1", ((TextView) row(newest, R.id.rv_list, SEEDED, R.id.tv_like_count).findViewById(R.id.tv_like_count)).getText().toString());
        TrendDetailActivity detail = openFromNewest(main, newest, 1);
        View list = detail.getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> row(list, R.id.mRecyclerView, SEEDED, R.id.view_like) != null));
        TestServer.tap(row(list, R.id.mRecyclerView, SEEDED, R.id.view_like).findViewById(R.id.view_like));
        assertTrue(TestServer.waitFor(() -> "2".contentEquals(((TextView) row(list, R.id.mRecyclerView, SEEDED, R.id.tv_like)
                .findViewById(R.id.tv_like)).getText())));
        backFrom(detail, main);
        // The like given on the detail screen must reach the newest list once main is back at the
        // front.
        assertTrue(TestServer.waitFor(() -> "2".contentEquals(((TextView) row(newest, R.id.rv_list, SEEDED, R.id.tv_like_count)
                .findViewById(R.id.tv_like_count)).getText())));
        TestServer.shot(newest, "trends-newest-liked");
    }

    @Test
    public void theNewestListComesBackAtThePostOpenedFromIt() throws Exception {
        // Signs in the other seeded user on a phone of their own, straight to the server, and
        // keeps the token for posting.
        String leo = TestServer.phone("987654321", "9fc8ea631168108f9f412aec0811c6fe");
        for (int i = 1; i <= 12; i++) {
            // Form-encoded, so "Note+1" arrives as "Note 1". Twelve posts, sent in the order 1 to
            // 12.
            TestServer.post("post/submit", "access_token=" + leo + "&content=Note+" + i);
        }
        MainTabActivity main = trendsTab("912345678", "mia12345");
        View home = fragment(main.getSupportFragmentManager(), TrendHomeFragment.class).getView();
        TestServer.tap(shown(home.findViewById(R.id.magic_indicator7), main.getString(R.string.newest)));
        View newest = shownFragment(main, TrendsChildFragment.class).getView();
        RecyclerView list = newest.findViewById(R.id.rv_list);
        // The adapter count must reach 14 before the list is used: the list holds the 12 notes and
        // the seeded post, and the adapter counts one item more.
        assertTrue(TestServer.waitFor(() -> list.getAdapter().getItemCount() == 14 && listed(newest, R.id.rv_list, "Note") != null));
        // She opens the first post, swipes on through the detail screen to the ninth one and comes back: the list shows that post at its top.
        TrendDetailActivity detail = openFromNewest(main, newest, 1);
        View posts = detail.getWindow().getDecorView();
        // "Note 12", the last one posted, shows first on the detail screen.
        assertTrue(TestServer.waitFor(() -> listed(posts, R.id.mRecyclerView, "Note 12") != null));
        ((RecyclerView) detail.findViewById(R.id.mRecyclerView)).scrollToPosition(8); // as her swipes do
        // Position 8 counting from Note 12 at position 0 is Note 4 (12 − 8).
        assertTrue(TestServer.waitFor(() -> listed(posts, R.id.mRecyclerView, "Note 4") != null));
        backFrom(detail, main);
        // After coming back, the newest list must have scrolled to the post last shown on the
        // detail screen.
        assertTrue(TestServer.waitFor(() -> atTop(newest, R.id.rv_list, "Note 4")));
        TestServer.shot(newest, "trends-newest-back");
        // Her phone locks and wakes again: the list still shows that post at its top.
        screen(main).pause().stop().restart().start().resume();
        assertTrue(TestServer.waitFor(() -> atTop(newest, R.id.rv_list, "Note 4")));
    }

    @Test
    public void aCommentDeletedByItsWriterLeavesTheComments() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        TestServer.tap(row(followPage(main), R.id.mRecyclerView, SEEDED, R.id.view_message).findViewById(R.id.view_message));
        View comments = shownFragment(main, TrendInfoDialog.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(comments, R.id.mRecyclerView, "See you there") != null));
        // Only the writer of the comment gets a delete button in its row. Tapping it asks for
        // confirmation in a dialog.
        TestServer.tap(row(comments, R.id.mRecyclerView, "See you there", R.id.iv_delete).findViewById(R.id.iv_delete));
        TestServer.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.confirm)));
        // The comment is gone and the empty tip shows, so no other comment remains.
        assertTrue(TestServer.waitFor(() -> listed(comments, R.id.mRecyclerView, "See you there") == null
                && comments.findViewById(R.id.tv_trend_null).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aPostItsPosterDeletesLeavesTheLists() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        // The newest page is opened before the follow page, so that it still holds the post when
        // the pull checks it.
        View newest = newest(main);
        follows(main);
        View page = followPage(main);
        more(main, page, R.string.delete_trend);
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.mRecyclerView, SEEDED) == null));
        // The pull reloads from the server, which must no longer list the deleted post.
        assertTrue(emptiedOnPull(newest));
    }

    @Test
    public void aReportedPostLeavesTheReportersLists() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        View newest = newest(main);
        follows(main);
        View page = followPage(main);
        // The report entry of the seeded post's sheet, chosen by a reader rather than by the
        // poster.
        more(main, page, R.string.dialog_report);
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.mRecyclerView, SEEDED) == null));
        assertTrue(emptiedOnPull(newest));
    }

    @Test
    public void aBlockedPostersPostsLeaveTheLists() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        View newest = newest(main);
        follows(main);
        View page = followPage(main);
        // Blocking the poster from the sheet removes her posts from both lists.
        more(main, page, R.string.black_list);
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.mRecyclerView, SEEDED) == null));
        assertTrue(emptiedOnPull(newest));
    }

    @Test
    public void anUnfollowedPosterIsOfferedToFollowAgainOnHerPost() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        View newest = newest(main);
        follows(main);
        // Unfollows the poster from the sheet on the follow page.
        more(main, followPage(main), R.string.cancel_follow);
        TestServer.tap(item(listed(newest, R.id.rv_list, SEEDED)));
        TrendDetailActivity detail = next(TrendDetailActivity.class);
        View list = detail.getWindow().getDecorView();
        ((SmartRefreshLayout) list.findViewById(R.id.mSwipeRefreshLayout)).autoRefresh();
        assertTrue(TestServer.waitFor(() -> row(list, R.id.mRecyclerView, SEEDED, R.id.btn_follow) != null
                && row(list, R.id.mRecyclerView, SEEDED, R.id.btn_follow).findViewById(R.id.btn_follow).getVisibility() == View.VISIBLE));
        // The pause keeps the follow tap from being ignored as a second tap within 2 s.
        typing();
        TestServer.tap(row(list, R.id.mRecyclerView, SEEDED, R.id.btn_follow).findViewById(R.id.btn_follow));
        // The follow button hides once following succeeds.
        assertTrue(TestServer.waitFor(() -> row(list, R.id.mRecyclerView, SEEDED, R.id.btn_follow)
                .findViewById(R.id.btn_follow).getVisibility() != View.VISIBLE));
    }

    @Test
    public void aCollectedPostIsInMyCollection() throws Exception {
        MainTabActivity main = signedIn("987654321", "leo12345");
        // The me tab. Its tool list then shows the collection entry.
        TestServer.tap(main.findViewById(R.id.tab_item_me));
        View me = shownFragment(main, MainInfoFragment.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(me, R.id.rv_tool, main.getString(R.string.treasure)) != null));
        // The pause keeps the entry tap from being ignored as a second tap within 2 s of the tab
        // tap.
        typing();
        TestServer.tap(item(listed(me, R.id.rv_tool, main.getString(R.string.treasure))));
        MyCollectActivity collect = next(MyCollectActivity.class);
        // The seeded post shows in the collection list of the screen that opens.
        assertTrue(TestServer.waitFor(() -> listed(collect.getWindow().getDecorView(), R.id.comm_lives_recycler, SEEDED) != null));
    }

    @Test
    public void aPostReminderTakesAViewerWhoMayNotPostToTheMainScreenNotTheEditor() throws Exception {
        TestServer.signIn("987654321", "leo12345");
        open(TestServer.nextScreen(), MainTabActivity.class);
        // A push message is handed to the messaging service with the reminder's code, a title and
        // a message. The service is expected to post a notification for it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm",
                Map.of("im_code", "7100", "title", "Share your day", "message", "Post a photo of today"), null));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Finds the posted notification by its title among all those the notification manager
        // holds.
        Notification n = shadowOf(nm).getAllNotifications().stream()
                .filter(x -> "Share your day".equals(String.valueOf(x.extras.get(Notification.EXTRA_TITLE)))).findFirst().orElseThrow();
        // The notification's tap opens the main screen, not the post editor.
        assertEquals(MainTabActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anEditedPostShowsItsNewTextAndItsMentionLeadsToTheMentionedProfile() throws Exception {
        MainTabActivity main = trendsTab("912345678", "mia12345");
        View page = followPage(main);
        more(main, page, R.string.edit_trend);
        EditTrendsActivity edit = next(EditTrendsActivity.class);
        EditText content = edit.findViewById(R.id.edit_content);
        // The editor opens with the post's current text.
        assertEquals(SEEDED, content.getText().toString());
        content.setText("Live tonight at 9 with ");
        // Opens the search for a person to mention. The first list shows before any text is typed.
        TestServer.tap(edit.findViewById(R.id.tv_name));
        View seek = shownFragment(edit, SeekDialogFragment.class).getView();
        assertTrue(TestServer.waitFor(() -> listed(seek, R.id.mRecyclerView, "Nora") != null));
        // She types fast: the search for "L" is still on its way when the one for "Leo" starts.
        ((EditText) seek.findViewById(R.id.et_search)).setText("L");
        ((EditText) seek.findViewById(R.id.et_search)).setText("Leo");
        RecyclerView found = seek.findViewById(R.id.mRecyclerView);
        assertTrue(TestServer.waitFor(() -> listed(seek, R.id.mRecyclerView, "Leo") != null));
        // Waits up to 15 s for any late second item, ignoring the outcome. A reply to the earlier
        // "L" search must not add rows to the "Leo" results.
        TestServer.waitFor(() -> found.getAdapter().getItemCount() > 1);
        assertEquals(1, found.getAdapter().getItemCount());
        TestServer.tap(row(seek, R.id.mRecyclerView, "Leo", R.id.view_click).findViewById(R.id.view_click));
        // Picking the person appends "@", the name and a trailing space to the text.
        assertEquals("Live tonight at 9 with @Leo ", content.getText().toString());
        typing();
        TestServer.tap(edit.findViewById(R.id.tv_publish));
        assertTrue(TestServer.waitFor(edit::isFinishing));

        // The follow page shows the edited text once the editor has closed.
        assertTrue(TestServer.waitFor(() -> listed(page, R.id.mRecyclerView, "Live tonight at 9 with @Leo") != null));
        TextView text = (TextView) listed(page, R.id.mRecyclerView, "@Leo");
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The started profile screen carries the mentioned account in its ACCOUNT extra.
        assertEquals("10002", TestServer.nextScreen(UserInfoActivity.class).getStringExtra("ACCOUNT"));
    }

    @Test
    public void sharingAPostElsewhereHandsItsLinkToTheSystemShareSheet() throws Exception {
        MainTabActivity main = trendsTab("987654321", "leo12345");
        TestServer.tap(row(followPage(main), R.id.mRecyclerView, SEEDED, R.id.view_share).findViewById(R.id.view_share));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestServer.waitFor(() -> listed(sheet, R.id.recycle_share, main.getString(R.string.moretext)) != null));
        // The "more" entry of the share sheet hands the post to the system share sheet.
        TestServer.tap(item(listed(sheet, R.id.recycle_share, main.getString(R.string.moretext))));
        Intent send;
        // Skips every started screen that is not a send intent. send is null if none was started.
        do {
            send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (send != null && !Intent.ACTION_SEND.equals(send.getAction()));
        assertNotNull(send);
        // The shared text carries the seeded post's detail link, with post_id=1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("dynamic_detail.html?post_id=1&"));
    }
}
