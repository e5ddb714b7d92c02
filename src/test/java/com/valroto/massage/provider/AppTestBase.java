package com.valroto.massage.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.ReplacementServer;

/**
 * Runs the app under Robolectric against the replacement server, which starts once per JVM on a
 * free loopback port; "massage.server" points ApiClient at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ReplacementServer server;

    static {
        // As on a device, Retrofit then hands its callbacks to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() {
        // One in-memory realtime database per process: no listeners of earlier tests stay.
        FirebaseDatabase.reset();
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("massage.server", server.baseUrl());
        }
    }

    /** The server's hook: what other programs do (book orders, approve, read OTPs). */
    protected static Map<String, Object> hook(String action, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        return server.hook(action, params);
    }

    /** Runs what the main looper has due, as the device would between events. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on, for delayed posts (the splash's wait, snackbars). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, while server replies come in. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A click as a person makes it; ButterKnife's debounce needs the looper to run after it. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start the given screen, then opens it with the app's own Intent. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return launch(screen, next[0]);
    }

    /** The text of the snackbar showing in the activity, or null. */
    protected static String snackbar(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Makes a verified, approved provider on the server and signs in as the app does after a
     * log-in (CommonUtil.authResponse); returns the server's reply.
     */
    protected static AuthModel signIn(String email) {
        hook("provider", "email", email, "password", "secret1", "name", "Ana Lopez",
                "contact_number", "600" + Math.abs(email.hashCode() % 1000000), "country_code", "+34",
                "verified", "1", "approval", "1");
        try {
            AuthModel auth = ApiClient.getApiInterface().loginUser("email", "token-" + email, email,
                    "secret1", null, null, 1, "en", "+34", "$").execute().body();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            CommonUtil.authResponse(activity, null, auth, null);
            while (nextStarted() != null) ;
            return auth;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
