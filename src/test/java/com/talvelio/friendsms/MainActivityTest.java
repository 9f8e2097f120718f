/*
 * Robolectric tests that drive MainActivity through its real layouts. They check the home list,
 * that the banner is removed and restored across pause and resume, that opening a message set also
 * shows an interstitial, the drawer's toggle and back handling, and the navigation menu's store,
 * rate and share actions. JUnit makes a new instance for each test, so every test gets its own
 * created and resumed activity from the field initialisers. Menu tests go through select, and list
 * tests compare rows through assertRows.
 */
package com.talvelio.friendsms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * assertRows counts laid-out children, which equals the array length only when every row fits,
 * hence the tall screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    private static final String STORE = "play.google.com/store/apps/details?id=";

    /**
     * setup() runs create, start and resume before any test body.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Works for both RecyclerView and ListView, since each lays out one TextView child per visible
     * row.
     */
    private static void assertRows(String[] texts, ViewGroup list) {
        assertEquals(texts.length, list.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
    }

    private Intent select(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Pops the intent the menu action started, so each call sees only its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide frame by frame, as drawing would, until it comes to rest. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms simulate about 960 ms, which is enough for the slide to finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void launchShowsTheHomeListAndOneBanner() {
        // The application id differs from the Java package. The store and market URLs below are
        // built from it.
        assertEquals("com.samplemaker.friendsms", activity.getPackageName());
        assertRows(activity.getResources().getStringArray(R.array.homeArray), activity.findViewById(R.id.homeRecyclerView));
        ViewGroup banner = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, banner.getChildCount());
        // Pause is expected to remove the banner. Resume adds exactly one again, because
        // loadBanner destroys any earlier banner first.
        controller.pause();
        assertEquals(0, banner.getChildCount());
        controller.resume();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void rowOpensItsMessageSet() {
        ((ViewGroup) activity.findViewById(R.id.homeRecyclerView)).getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Sms_Activity.class.getName(), intent.getComponent().getClassName());
        String name = activity.getResources().getStringArray(R.array.homeArray)[2];
        String[] sms = activity.getResources().getStringArray(R.array.sms_3);
        assertEquals(name, intent.getStringExtra("name"));
        assertArrayEquals(sms, intent.getStringArrayExtra("sms"));
        // The first showInterstitial creates and loads an ad before showing it, so a dialog is
        // already up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Starting Sms_Activity from the captured intent passes the extras exactly as MainActivity
        // set them.
        Sms_Activity smsActivity = Robolectric.buildActivity(Sms_Activity.class, intent).setup().get();
        assertEquals(name, smsActivity.getSupportActionBar().getTitle());
        assertRows(sms, smsActivity.findViewById(R.id.smsListView));
    }

    @Test
    public void toggleOpensDrawerAndBackClosesItBeforeFinishing() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle's navigation button is an ImageButton inside the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // The first back press only closes the open drawer. The second one, with the drawer
        // closed, finishes the activity.
        assertFalse(activity.isFinishing());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeRestartsMainActivity() {
        assertEquals(MainActivity.class.getName(), select(R.id.nav_home).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheMarketElseTheWebPage() {
        assertEquals("market://details?id=com.samplemaker.friendsms", select(R.id.nav_Rate).getDataString());
        Uri web = Uri.parse("http://" + STORE + "com.samplemaker.friendsms");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // From here on, an intent with no resolving activity throws. The market link fails, and
        // the activity is expected to fall back to the web URL that the registered browser
        // handles.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web, select(R.id.nav_Rate).getData());
    }

    @Test
    public void birthdayOpensItsStorePage() {
        Intent intent = select(R.id.nav_birthday);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://" + STORE + "com.samplemaker.birthdaysms", intent.getDataString());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent intent = select(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // contains is used because the shared text may hold more than the link.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("https://" + STORE + "com.samplemaker.friendsms"));
    }
}
