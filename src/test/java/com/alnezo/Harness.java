package com.alnezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.activity.LoginActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.StartUpActivity;
import com.alnezo.wxapi.Payment;
import com.alnezo.wxapi.WXPayEntryActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * Runs the app against the replacement server on a free loopback port, which the app's address
 * setting points at before any address is read. Each test starts from the seeded server state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    protected static final ReplacementServer server;

    static {
        try {
            server = new ReplacementServer("stubs/server/data.json");
            System.setProperty("alnezo.server", server.start(0));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // ButterKnife drops a click until the main thread has run after the last one; a test may
        // end before that, and the flag is shared by the tests of this class loader.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Payment.answer("fail");
    }

    /**
     * Runs the payment stand-in on the payment that the activity asked for, and hands its answer
     * back to the activity.
     */
    protected static void pay(Activity activity) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (found[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && WXPayEntryActivity.class.getName().equals(found[0].intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult request = found[0];
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Lets the main thread run, and the requests be answered, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        step(0);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main thread's clock run on. */
    protected static void idle(long millis) {
        for (long time = 0; time < millis; time += 10) {
            step(10);
        }
        step(0);
    }

    /**
     * Runs the tasks that are due, then moves the clock on. An animation that posts itself again
     * at once thus sees its time pass, as on a device.
     */
    private static void step(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    /** Waits until SimpleHUD shows the message. */
    protected static void waitForHud(String text) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && text.equals(((TextView) message).getText().toString());
        });
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the type (any, when none is given), passing others by. */
    protected static Intent waitForNext(Activity activity, Class<?> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = next(activity)) != null
                && (type == null || type.getName().equals(started[0].getComponent().getClassName())));
        return started[0];
    }

    /** The rows of a list's own adapter, without its header and footer rows. */
    protected static int rows(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Brings the list to rest at its last row, as a user's scroll does, through the list's own
     * scroll listener; then lets the delayed load of the next page run, which finds no more.
     */
    protected static void scrollToEnd(AbsListView list) {
        try {
            Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(list);
            listener.onScroll(list, 0, list.getCount(), list.getCount());
            listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle(2000);
        waitUntil(() -> "木有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the row at the position, as the list reports it to its item listener. */
    protected static void tap(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
    }

    /** A seeded user (mid 1001, 100 coins, a club and a course collected). */
    protected static final String USER = "13800000000";
    /** A seeded VIP user (mid 1002) without a bound phone, coins or collections. */
    protected static final String NO_PHONE = "13700000000";

    /** Logs the user in through the login screen, as a user does. */
    protected static void loggedIn(String username) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        step(0);
        login.findViewById(R.id.iv_login_confirm).performClick();
        waitUntil(login::isFinishing);
    }

    protected static void loggedIn() {
        loggedIn(USER);
    }

    /** Opens the main screen, whose card tab fetches and stores the card's balance. */
    protected static void balanceFetched() {
        start(MainActivity.class);
        waitUntil(() -> PreferencesUtil.getInt(app(), "BALANCE", -1) >= 0);
    }

    /** Sets the device's location, which the splash stores as the start of the app does. */
    protected static void located(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        StartUpActivity splash = start(StartUpActivity.class);
        idle(2000);
        waitForNext(splash, null);
    }
}
