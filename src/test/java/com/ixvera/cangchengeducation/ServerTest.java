/*
 * Base class for the app's Robolectric tests. Before each test it clears RxBus's static bus and
 * points the app at a new stub server; after each test it runs pending main-thread work and stops
 * the server. Its helpers drive screens as a user would and wait by idling the main looper, so
 * work posted to the main thread runs inside the test.
 */
package com.ixvera.cangchengeducation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.respository.RetrofitHelper;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs each test against its own in-process stub server, with the app's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // a fresh bus, so that the screens of earlier tests (still registered) don't answer this test's events
        Field bus = RxBus.class.getDeclaredField("sBus");
        bus.setAccessible(true);
        bus.set(null, null);
        // The address is read back from the running server rather than fixed in the test.
        server = new StubServer().start(0);
        RetrofitHelper.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing reset before the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs the user in as the login screen would: the stored user and a token the server knows. */
    protected void loginAs(int userId) {
        // The stored user is the server's own row, the sig becomes for example "sig2", and
        // saveLogin also posts the login event on the new bus.
        UserInfoDetails user = GsonUtils.getInstance().fromJson(server.find("users", "userId", userId), UserInfoDetails.class);
        UserInfoUtils.saveLogin(RuntimeEnvironment.getApplication(), user, server.issueToken(userId), "sig" + userId);
    }

    /**
     * Idles the main looper until the condition holds, for ten seconds at most. A row or view that isn't
     * there yet (null, or past the end of a list) counts as not met until the time is up.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Measured before the check, so the condition gets one last try after the deadline,
            // and an exception from that try is thrown as it is.
            boolean late = System.currentTimeMillis() >= deadline;
            try {
                if (condition.getAsBoolean()) return;
            } catch (NullPointerException | IndexOutOfBoundsException notYet) {
                if (late) throw notYet;
            }
            assertTrue("condition not met in time", !late);
            // The sleep gives background threads time to work; the idle then runs whatever they
            // posted to the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        // Idles afterwards, so work the click posted has run before the caller checks the screen.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call takes an intent off Robolectric's queue, so two calls return two different
        // screens.
        return shadowOf(activity).getNextStartedActivity();
    }
}
