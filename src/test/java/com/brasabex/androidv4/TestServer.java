package com.brasabex.androidv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.ui.login.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The server stand-in on a free port of this machine, the app pointed at it, and waiting for its answers. */
public final class TestServer {
    public static AppServer server;

    public static void start() throws Exception {
        server = AppServer.start(0, "stubs/server/seed.json");
        C.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        C.PAY_URL = C.BASE_URL;
    }

    /** The screens the test opened through open and signIn: closed after it, so that none of them answers the next test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static void stop() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        opened.clear();
        server.stop();
    }

    /** A form posted straight to the server, as another phone would; the reply. */
    public static JsonObject call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(C.BASE_URL + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** As call, for a request that must succeed. */
    public static JsonObject post(String path, String form) {
        JsonObject o = call(path, form);
        assertEquals(o.toString(), 0, o.get("code").getAsInt());
        return o;
    }

    /** Signs the user in on a phone of their own (taking over the app's session), straight to the server; the token. */
    public static String phone(String user, String pwdMd5) {
        return post("user/account/login", "user_name=" + user + "&pwd=" + pwdMd5 + "&imei=phone-" + user + "&version=9999&force=true")
                .get("access_token").getAsString();
    }

    /** Runs the main looper until the condition holds; false after 15 seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next screen the app starts, or null when none starts within 15 seconds. */
    public static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0] != null && next[0].getComponent() != null ? next[0] : null;
    }

    /** The next screen of that type the app starts (screens that subscribers left by earlier tests start are passed by). */
    public static Intent nextScreen(Class<? extends Activity> type) throws InterruptedException {
        Intent intent = nextScreen();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = nextScreen();
        }
        assertNotNull(type.getName(), intent);
        return intent;
    }

    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return open(nextScreen(type), type);
    }

    /** Signs in on the login screen with phone and password, as a person would; returns the screen. */
    public static LoginActivity signIn(String phone, String password) throws Exception {
        LoginActivity login = track(Robolectric.buildActivity(LoginActivity.class).setup());
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        tap(login.findViewById(R.id.check_policy));
        // The person allows the permissions the login asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(login.findViewById(R.id.tv_login));
        return login;
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        // A screen opens, and is first tapped, no sooner than on a device: the app's double-tap guard
        // (wall clock) drops a main screen's tab selection within 100 ms of the one before.
        pause();
        T screen = track(Robolectric.buildActivity(type, intent).setup());
        pause();
        return screen;
    }


    private static <T extends Activity> T track(ActivityController<T> screen) {
        opened.add(screen);
        return screen.get();
    }

    /**
     * Taps the view as a person would: only what shows on the phone's screen (shown, with a width and a
     * height once laid out) can be tapped.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        shadowOf(Looper.getMainLooper()).idle();
        String name;
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException madeInCode) {
            name = view.toString();
        }
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Draws the window as the phone shows it to target/screens/NAME.png, to be looked at. */
    public static void shot(View window, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = window.getRootView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The view under root whose text is the given one, or null. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The shown dialog rebuilt as the fragment manager does when the system recreates it (a rotation, the
     * process coming back): a new instance of its class with the arguments the old one kept.
     */
    public static DialogFragment rebuild(DialogFragment shown) {
        FragmentManager manager = shown.getParentFragmentManager();
        DialogFragment rebuilt = (DialogFragment) manager.getFragmentFactory().instantiate(shown.getClass().getClassLoader(), shown.getClass().getName());
        rebuilt.setArguments(shown.getArguments());
        shown.dismiss();
        rebuilt.show(manager, shown.getTag());
        return rebuilt;
    }

    private static void pause() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
