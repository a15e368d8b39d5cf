package com.brasabex.androidv4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The app's start (README): Robolectric creates every provider of the manifest and then the App that
 * the manifest names (Host), then the launcher activity; the splash runs, each screen it opens is started in turn, and the last screen is printed
 * with its visible texts and drawn, at a phone's size, to target/screens/start.png. Run as a program: `mvn -q test-compile exec:exec@start`.
 */
@RunWith(StartApp.Host.class)
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric as the host does its part as Android does: every provider the manifest declares is
     * created (from the parsed package) before the App's onCreate. Robolectric does this only when its
     * environment is told to; the tests that need the providers run with this runner too.
     */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch(20);
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        TestServer.shot(screen.getWindow().getDecorView(), "start");
        System.out.println("Drawn as the phone shows it: target/screens/start.png");
    }

    /** Starts the launcher activity and follows the screens it opens, for at most the given seconds. */
    static Activity launch(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = start(intent);
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // As Android does: the screen below is paused, then stopped once covered, and destroyed if it finished.
                ActivityController<? extends Activity> covered = screen.pause();
                screen = start(next);
                covered.stop();
                if (covered.get().isFinishing()) {
                    covered.destroy();
                }
            }
        }
        return screen.get();
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
