/*
 * Robolectric tests of the launch path: SplashActivity picks the next screen from stored
 * preferences, FirstOpenSplashActivity shows a stored ad with a countdown before MainActivity, and
 * MainActivity fetches the school theme and the ad from the stub server and stores both. laterOpen
 * and adSplash chain these steps by writing the first_open and guanggao preferences, running the
 * splash and returning or building what it started. Theme colour changes are seen through onColour
 * while the test is registered on RxBus.
 */
package com.ixvera.cangchengeducation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.activity.nactivity.FirstOpenSplashActivity;
import com.ixvera.cangchengeducation.activity.nactivity.SplashActivity;
import com.ixvera.cangchengeducation.activity.nactivity.WebViewActivity;
import com.ixvera.cangchengeducation.utils.SPUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class StartTest extends ServerTest {
    /**
     * Colours posted under the change-colour tag, in order, while this instance is registered.
     */
    private final List<String> colours = new ArrayList<>();

    @Subscribe(tags = {@Tag("event_type_change_color")})
    public void onColour(String colour) {
        colours.add(colour);
    }

    /** A later open: the screen the launcher starts. */
    private Intent laterOpen() {
        // With first_open false SplashActivity takes the later-open path; the intent it starts is
        // returned but not launched.
        SPUtils.getInstance().put(RuntimeEnvironment.getApplication(), "first_open", false);
        return nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private FirstOpenSplashActivity adSplash(String weburl) {
        // Stores an ad with an empty thumb and the given weburl; with an ad stored, the splash
        // starts FirstOpenSplashActivity with type 1 rather than MainActivity.
        SPUtils.getInstance().put(RuntimeEnvironment.getApplication(), "guanggao", "{\"title\":\"开学季\",\"thumb\":\"\",\"weburl\":\"" + weburl + "\"}");
        Intent next = laterOpen();
        assertEquals(1, next.getIntExtra("type", -1));
        return Robolectric.buildActivity(FirstOpenSplashActivity.class, next).setup().get();
    }

    @Test
    public void mainScreenAppliesAndStoresTheSchoolColourAndStoresTheAd() throws Exception {
        // School 7 with a theme is added and user 1 attached to it before logging in, so the main
        // screen's fetch gets this theme.
        JsonObject school = JsonParser.parseString("{\"schoolId\":7,\"theme\":{\"tab_color\":\"3\",\"color\":\"#C0A000\"}}").getAsJsonObject();
        server.table("schools").add(school);
        server.find("users", "userId", 1).addProperty("schoolId", 7);
        loginAs(1);
        RxBus.get().register(this);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the stored colour and the stored ad must be written before the asserts run, so the
        // wait covers both.
        waitFor(() -> UserInfoUtils.getSchoolColor(main) != null && !"".equals(SPUtils.getInstance().get(main, "guanggao", "")));
        RxBus.get().unregister(this);
        assertEquals("3", UserInfoUtils.getSchoolColor(main).getTab_color());
        assertEquals(Color.parseColor("#C0A000"), ((CommonTabLayout) main.findViewById(R.id.main_tab_bar)).getTextSelectColor());
        // Exactly one colour event, carrying the theme colour.
        assertEquals("[#C0A000]", colours.toString());
        assertTrue(((String) SPUtils.getInstance().get(main, "guanggao", "")).contains("https://example.org/ad"));
    }

    @Test
    public void laterOpenShowsTheStoredAdWithItsCountdownThenTheMainScreen() throws Exception {
        // Before any ad is stored, a later open goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), laterOpen().getComponent().getClassName());

        FirstOpenSplashActivity splash = adSplash("");
        assertEquals(View.VISIBLE, splash.findViewById(R.id.guangao).getVisibility());
        TextView jump = splash.findViewById(R.id.jump);
        assertEquals("跳过 5s", jump.getText().toString());
        // Tapping an ad whose weburl is empty starts nothing.
        click(splash, R.id.imagev);
        assertNull(nextStarted(splash));
        // Idling the main looper 2 s moves the label from 5 s to 3 s; 4 s more, 6 s in all, passes
        // the end of the 5 s countdown, so MainActivity starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过 3s", jump.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnAnAdWithAWebUrlOpensThePageOverTheMainScreen() {
        FirstOpenSplashActivity splash = adSplash("https://example.org/ad");
        click(splash, R.id.imagev);
        // The web page intent is started first and MainActivity second, so the page opens over the
        // main screen; the order of the two nextStarted calls matters.
        Intent web = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("开学季", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        // The page takes its title and URL from the stored ad.
        assertEquals("https://example.org/ad", shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
