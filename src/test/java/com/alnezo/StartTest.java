/*
 * Drives the app's first screens under Robolectric: the splash screen fed a simulated network fix,
 * the guide pager, the main screen's tab switching, and the main screen torn down while its
 * requests are still running. Activities are built through the helpers of Harness (start, idle,
 * waitForNext, waitUntil, app, loggedIn). Results are read back through views, stored preferences
 * and the fragment manager. The first test launches the splash screen twice in a row, and it
 * expects only the first launch to show the guide.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alnezo.util.PreferencesUtil;
import com.alnezo.view.Fragment.CardFragment;
import com.alnezo.view.activity.GuideActivity;
import com.alnezo.view.activity.MainActivity;
import com.alnezo.view.activity.StartUpActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends Harness {

    @Test
    public void splashStoresTheFixAndOpensTheGuideOnlyOnTheFirstOpen() {
        // The fix is simulated before the splash starts, so it is already the last known network
        // location when the splash asks for one. The preference checks right after start() depend
        // on this.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.99);
        fix.setLongitude(116.31);
        LocationManager locationManager = app().getSystemService(LocationManager.class);
        shadowOf(locationManager).simulateLocation(fix);

        StartUpActivity splash = start(StartUpActivity.class);
        assertEquals("39.99", PreferencesUtil.getString(app(), "LATITUDE"));
        assertEquals("116.31", PreferencesUtil.getString(app(), "LONGITUDE"));
        idle(2000);
        waitForNext(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());

        // This second launch comes after the first one has opened the guide, so it is expected to
        // go straight to MainActivity.
        StartUpActivity again = start(StartUpActivity.class);
        idle(2000);
        waitForNext(again, MainActivity.class);
    }

    @Test
    public void guidePagesMoveBothPagersAndTheDotsAndTheLastOneOpensTheApp() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager front = guide.findViewById(R.id.vp_guide_front);
        ViewPager back = guide.findViewById(R.id.vp_guide_back);
        RelativeLayout dots = guide.findViewById(R.id.rl_guide_dot);
        View open = guide.findViewById(R.id.iv_guide_open);
        // A disabled dot marks the current page here: dot 0 is disabled on page 0, and after the
        // move it is enabled while dot 1 is disabled.
        assertFalse(dots.getChildAt(0).isEnabled());

        // Only the front pager is moved, so the back pager's matching item shows that the two
        // pagers are linked.
        front.setCurrentItem(1);
        assertEquals(1, back.getCurrentItem());
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        assertEquals(View.INVISIBLE, open.getVisibility());

        // Page 2 is where the open button first becomes visible, and clicking it leaves the guide
        // for MainActivity.
        front.setCurrentItem(2);
        assertEquals(2, back.getCurrentItem());
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        waitForNext(guide, MainActivity.class);
    }

    @Test
    public void mainTabsShowOneFragmentEachAndBackExits() {
        // setup() takes the activity through create, start, resume and visible, so its tab
        // fragments exist before the first check.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(shown(main, R.id.fg_main_home));
        main.findViewById(R.id.rb_main_club).performClick();
        idle(0);
        assertTrue(shown(main, R.id.fg_main_club));
        assertFalse(shown(main, R.id.fg_main_home));

        main.findViewById(R.id.rb_main_card).performClick();
        idle(0);
        assertTrue("logged out, the card tab shows the empty card", shown(main, R.id.fg_main_empty_card));
        assertFalse(shown(main, R.id.fg_main_card));

        // A new intent carrying a Bundle under "TAG", whose "id" names a fragment container, is
        // expected to switch to that fragment and check its radio button.
        Bundle tab = new Bundle();
        tab.putInt("id", R.id.fg_main_setting);
        controller.newIntent(new Intent(app(), MainActivity.class).putExtra("TAG", tab));
        idle(0);
        assertTrue(shown(main, R.id.fg_main_setting));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_main_setting)).isChecked());

        // Back finishes the activity even when a tab other than home is showing.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMainScreenLeftBeforeItsAnswersComeDropsThem() {
        loggedIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking the club and card tabs first brings their fragments onto the screen, and the
        // refresh calls below then look those fragments up.
        for (int tab : new int[]{R.id.rb_main_club, R.id.rb_main_card}) {
            main.get().findViewById(tab).performClick();
            idle(0);
        }
        for (int tab : new int[]{R.id.fg_main_home, R.id.fg_main_club}) {
            ((PtrFrameLayout) main.get().findViewById(tab).findViewById(R.id.ptr_frame)).autoRefresh(true);
        }
        ((CardFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fg_main_card)).ptrAutoRefresh();
        main.get().findViewById(R.id.rl_setting_version).performClick();
        main.pause().stop().destroy();
        // The test makes no assertion. It waits 1.5 s so that the answers to the refreshes and the
        // version check arrive after destroy(), and the test fails only if handling them throws.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * findFragmentById gives null for an id that holds no fragment, so this throws in that case
     * rather than returning false.
     */
    private static boolean shown(MainActivity main, int id) {
        return !main.getSupportFragmentManager().findFragmentById(id).isHidden();
    }
}
