package com.valroto.massage.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.PicassoProvider;
import com.valroto.massage.provider.activity.ChattingActivity;
import com.valroto.massage.provider.activity.MainActivity;
import com.valroto.massage.provider.activity.ViewOrderActivity;
import com.valroto.massage.provider.models.auth_model.AuthModel;
import com.valroto.massage.provider.retrofit.ApiClient;
import com.valroto.massage.provider.util.CommonUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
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

    /** Each test starts as a new app process would; Robolectric keeps library statics between tests. */
    @Before
    public void setUp() throws ReflectiveOperationException {
        // One in-memory realtime database per process: no listeners of earlier tests stay.
        FirebaseDatabase.reset();
        // No Dexter request of an earlier test is pending, and no snackbar of one waits its turn.
        clearStatic(Dexter.class, "instance");
        clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        // A chat screen an earlier test left open is not in front.
        ChattingActivity.isInChattingScreen = false;
        // Robolectric creates no manifest providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("massage.server", server.baseUrl());
        }
    }

    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The server's hook: what other programs do (book orders, approve, read OTPs). */
    protected static Map<String, Object> hook(String action, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        return server.hook(action, params);
    }

    /** What the server holds for one record, as state("order_id", id). */
    protected static Map<String, Object> state(String key, Object id) {
        return hook("state", key, String.valueOf(id));
    }

    protected static Object state(String key, Object id, String field) {
        return state(key, id).get(field);
    }

    protected static int num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    /** Adds a package to a provider service as the admin side would; returns its id. */
    protected static int pkg(int service, int category, String name, String price) {
        return num(hook("package", "provider_service_id", "" + service, "category_id", "" + category,
                "package_name", name, "package_description", name + " for one person", "package_price", price,
                "max_book_quantity", "2"), "package_id");
    }

    /** A picked photo with no file path, as cloud items and newer galleries give: only its bytes. */
    protected static Uri cloudPhoto() {
        Uri uri = Uri.parse("content://cloud.photos/image/1");
        ShadowContentResolver.registerProviderInternal(uri.getAuthority(), new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[projection.length]);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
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
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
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
        long end = System.currentTimeMillis() + 60000;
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

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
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

    /** The class name of the next screen the app started, or null. */
    protected static String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the app to start the given screen, then opens it with the app's own Intent. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return launch(screen, next[0]);
    }

    /**
     * Home after its first load, with the screens it started at once let go. The location it asks
     * for is allowed, so its Dexter request ends and later requests are not refused as ongoing.
     */
    protected static MainActivity home() {
        return homeScreen().get();
    }

    /** home(), with its controller to leave and return to it. */
    protected static ActivityController<MainActivity> homeScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> screen.get().findViewById(R.id.sm_home_shimmer).getVisibility() == View.GONE);
        while (nextStarted() != null) ;
        return screen;
    }

    /** Opens a drawer entry of home and follows it to its screen. */
    protected static <T extends Activity> T fromDrawer(int entry, Class<T> screen) {
        click(home(), entry);
        return follow(screen);
    }

    /** Opens the details of the first order in one of home's lists. */
    protected static ViewOrderActivity detailsFrom(int list) {
        click(row(home(), list, 0).findViewById(R.id.tv_order_view));
        return follow(ViewOrderActivity.class);
    }

    protected static int rows(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Row i of a list, scrolled to and laid out. */
    protected static View row(View root, int list, int i) {
        RecyclerView rv = root.findViewById(list);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static View row(Activity activity, int list, int i) {
        return row(activity.getWindow().getDecorView(), list, i);
    }

    /** The showing dialog that holds the view, or null. */
    protected static Dialog showingDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /** The showing dialog that holds the view, once one shows. */
    protected static Dialog dialogWith(int id) {
        waitUntil(() -> showingDialog(id) != null);
        return showingDialog(id);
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
     * Fills the fields, clicks, and checks that the given field shows the message and that nothing
     * is sent.
     */
    protected static void refused(Activity screen, int[] fields, String[] values, int button, int field, int message) {
        for (int i = 0; i < fields.length; i++) {
            ((TextView) screen.findViewById(fields[i])).setText(values[i]);
            ((TextView) screen.findViewById(fields[i])).setError(null);
        }
        click(screen, button);
        assertEquals(screen.getString(message), String.valueOf(((TextView) screen.findViewById(field)).getError()));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_progressbar_full).getVisibility());
    }

    /** Logs in by email through the backend call the log-in screen makes; returns the server's reply. */
    protected static AuthModel logIn(String email, String password) {
        try {
            return ApiClient.getApiInterface().loginUser("email", "token-" + email, email, password, null, null, 1,
                    "en", "+34", "$").execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes a verified, approved provider on the server and signs in as the app does after a
     * log-in (CommonUtil.authResponse); returns the server's reply.
     */
    protected static AuthModel signIn(String email) {
        hook("provider", "email", email, "password", "secret1", "name", "Ana Lopez",
                "contact_number", "600" + Math.abs(email.hashCode() % 1000000), "country_code", "+34",
                "verified", "1", "approval", "1");
        AuthModel auth = logIn(email, "secret1");
        CommonUtil.authResponse(launch(Activity.class), null, auth, null);
        while (nextStarted() != null) ;
        return auth;
    }
}
