package com.dornevo.bodycam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dornevo.bodycam.activity.LoginActivity;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterfaceProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import stubserver.StubServer;

/** Runs the app under Robolectric against the stub server, which starts in this process, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTest {
    protected static StubServer server;
    private static Map<Field, Object> processState;

    @BeforeClass
    public static void startServer() {
        // On a device Retrofit finds the Android platform and calls back on the main looper.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        if (server == null && System.getProperty("server") == null) {
            server = StubServer.start(0);
        }
    }

    @AfterClass
    public static void stopServer() {
        // each test class meets a server of its own, so their users don't meet
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // A device creates the content providers of the merged manifest; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        app().getSharedPreferences(ApiClient.SERVER_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(ApiClient.API_SERVER, serverUrl()).commit();
        restoreProcessState();
    }

    /** Each test is a fresh start of the app: its static state goes back to what a new process had. */
    private static void restoreProcessState() throws IllegalAccessException {
        if (processState == null) {
            processState = new HashMap<>();
            for (Class<?> type : new Class<?>[]{Variables.class, Constants.class, AdSingleTon.class, ApiInterfaceProvider.class}) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        processState.put(field, type == Variables.class || type == Constants.class ? field.get(null) : null);
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> entry : processState.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    protected static String serverUrl() {
        return server != null ? server.baseUrl() : System.getProperty("server");
    }

    /** Makes an account on the server the way the sign-up screens do (code read from the server's log). */
    protected static void signUp(String email, String password) throws Exception {
        post("Registration/Register", "{\"app_ID\":12,\"email\":\"" + email + "\"}");
        post("Registration/Verification", "{\"app_ID\":12,\"email\":\"" + email + "\",\"FirstName\":\"Test\",\"LastName\":\"User\","
                + "\"Gender\":\"\",\"Mobile\":\"5550100\",\"LoginCredential\":\"" + password + "\",\"VerificationOTP\":\""
                + server.lastCodeFor(email) + "\",\"referralCode\":\"\"}");
    }

    protected static String post(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(serverUrl() + path)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Logs in through LoginActivity and returns the screen it leads to. */
    protected static Intent logIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        while (nextStarted(login) != null) {
            // screens started before this login are not its answer
        }
        login.findViewById(R.id.loginBtn).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for about the given real time, its clock going five times as fast. */
    protected static void settle(long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps the middle of the view as a finger does: the touch goes to whatever the window shows there. */
    protected static void tap(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("not on screen: " + view);
        }
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity, activity.findViewById(id));
    }

    /** Taps the action bar's Up arrow. */
    protected static void tapUp(Activity activity) {
        ArrayList<View> up = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(up,
                activity.getString(androidx.appcompat.R.string.abc_action_bar_up_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(activity, up.get(0));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the app started last, from the given one. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Whether the text stands in a shown view with room to show it. */
    protected static boolean seen(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.stream().anyMatch(v -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && text.contentEquals(((TextView) v).getText()));
    }

    protected static List<String> textsOnScreen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
