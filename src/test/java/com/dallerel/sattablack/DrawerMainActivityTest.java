/*
 * Drives the launcher screen and DrawerMainActivity1 under Robolectric and checks the drawer, page
 * navigation, titles and the back-key dialog. Before each test, launch() starts the activity that
 * the launcher intent names and keeps it and its drawer in shared fields, which click, settle,
 * openDrawer and pressBack act on. The one test that loops over both screens reassigns those
 * fields. pages() reads the fragment list, and shownUrl() takes the last fragment's WebView and
 * asks its shadow for the last url it was told to load.
 */
package com.dallerel.sattablack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerMainActivityTest {

    /**
     * Base url for every expected page address, which is built by appending a file name, e.g.
     * PAGES + "results.php".
     */
    private static final String PAGES = "https://app.example/apps/";

    /**
     * Screen under test: set by launch() and reassigned by
     * menuIconOpensTheLeftDrawerAndItsToggleFollows, so the helpers act on whichever screen it
     * holds.
     */
    private FragmentActivity activity;
    private DrawerLayout drawer;

    /** Starts the screen that the manifest launches, as a phone's launcher does. */
    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // bothScreensStartOnTheResultsPage asserts that this launcher intent resolves to
        // DrawerMainActivity.
        activity = start(DrawerMainActivity.class, intent);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private static FragmentActivity start(Class<? extends FragmentActivity> screen, Intent intent) {
        // visible() attaches the window so its views get a size, which settle() needs in order to
        // draw. The idle that follows runs posted main-thread work, such as fragment transactions,
        // so the first page exists when start returns.
        FragmentActivity started = Robolectric.buildActivity(screen, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Lets the drawer's animation run: it moves only when the drawer is drawn. */
    private void settle() {
        // The one-second idle moves the clock past the drawer animation. The drawing and the
        // second idle then apply and flush what that animation posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so this relies on visible() having
        // laid the window out.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.dashboardtv)).getText().toString();
    }

    private static List<Fragment> pages(FragmentActivity screen) {
        return screen.getSupportFragmentManager().getFragments();
    }

    private static WebView topWebView(FragmentActivity screen) {
        List<Fragment> pages = pages(screen);
        // The last fragment is taken as the topmost page. The cast assumes its root view is a
        // WebView, as WebViewFragment returns.
        return (WebView) pages.get(pages.size() - 1).getView();
    }

    /** The url that the WebView of the topmost fragment was told to load. */
    private static String shownUrl(FragmentActivity screen) {
        return shadowOf(topWebView(screen)).getLastLoadedUrl();
    }

    private void openDrawer() {
        click(R.id.draweropenicon);
    }

    @Test
    public void bothScreensStartOnTheResultsPage() {
        assertTrue(activity instanceof DrawerMainActivity);
        // Started with a null intent, so its result is checked alongside the launcher-started
        // screen.
        FragmentActivity second = start(DrawerMainActivity1.class, null);
        for (FragmentActivity screen : new FragmentActivity[] {activity, second}) {
            assertEquals(1, pages(screen).size());
            assertEquals(PAGES + "results.php", shownUrl(screen));
            assertNotNull("links open in the app", shadowOf(topWebView(screen)).getWebViewClient());
            assertEquals("Black Satta", title(screen));
        }
    }

    @Test
    public void menuIconOpensTheLeftDrawerAndItsToggleFollows() {
        for (FragmentActivity screen : new FragmentActivity[] {activity, start(DrawerMainActivity1.class, null)}) {
            activity = screen;
            drawer = activity.findViewById(R.id.drawer_layout);
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            openDrawer();
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
            // Reads mDrawerToggle directly, so that field must stay visible to this package in
            // both classes.
            ActionBarDrawerToggle toggle = activity instanceof DrawerMainActivity
                    ? ((DrawerMainActivity) activity).mDrawerToggle : ((DrawerMainActivity1) activity).mDrawerToggle;
            // A progress of 1 means the arrow has fully turned, i.e. the toggle saw the drawer
            // reach fully open.
            assertEquals(1f, toggle.getDrawerArrowDrawable().getProgress(), 0f);
        }
    }

    @Test
    public void eachOpenScreenSetsItsOwnTitle() {
        for (Class<? extends FragmentActivity> screen : List.of(DrawerMainActivity.class, DrawerMainActivity1.class)) {
            // Two instances of the same class: a click in the earlier one must leave the later
            // one's title at the default, so the title is not shared between instances.
            FragmentActivity earlier = start(screen, null);
            FragmentActivity later = start(screen, null);
            earlier.findViewById(R.id.G_form).performClick();
            assertEquals("Guesser Forum", title(earlier));
            assertEquals("Black Satta", title(later));
        }
    }

    @Test
    public void eachPageItemClosesTheDrawerSetsItsTitleAndStacksItsPage() {
        Object[][] items = {
                {R.id.G_form, "Guesser Forum", "sattaking-gali-desawar-satta-result-guessing.php"},
                {R.id.M_Chart, "Monthly Chart", "monthly-chart.php"},
                {R.id.Today_G, "Today Leak Game", "today-leak-game.php"},
                {R.id.Privacy_policy, "Privacy Policy", "policy.php"},
                {R.id.AboutUs, "About Us", "about.php"},
                {R.id.home, "Black Satta", "results.php"},
        };
        // Starts at 1 for the results page shown at launch. Each item must push one more fragment,
        // giving 7 after the six items. Home is included, so it too must push a fresh results page
        // rather than pop back.
        int stacked = 1;
        for (Object[] item : items) {
            openDrawer();
            click((Integer) item[0]);
            assertFalse(item[1].toString(), drawer.isDrawerOpen(Gravity.LEFT));
            assertEquals(item[1], title(activity));
            assertEquals(++stacked, pages(activity).size());
            assertEquals(PAGES + item[2], shownUrl(activity));
        }
    }

    @Test
    public void homeTintsItsIconWithThePrimaryColour() {
        ImageView icon = activity.findViewById(R.id.i_home);
        // No filter before home is clicked, so the tint seen afterwards comes from the click.
        assertNull(icon.getColorFilter());
        click(R.id.home);
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        // Expects a MULTIPLY filter in colorPrimary on the home icon.
        assertEquals(new PorterDuffColorFilter(primary, PorterDuff.Mode.MULTIPLY), icon.getColorFilter());
    }

    @Test
    public void rateAndShareOnlyCloseTheDrawer() {
        // Opens a non-home page first, so Rate and Share can be shown to leave a distinct title
        // and 2 pages unchanged.
        click(R.id.G_form);
        for (int id : new int[] {R.id.Rate, R.id.share}) {
            openDrawer();
            click(id);
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            assertEquals("Guesser Forum", title(activity));
            assertEquals(2, pages(activity).size());
        }
    }

    private Dialog pressBack() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the newest dialog Robolectric has seen. Checking isShowing fails the test if back
        // showed nothing new.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backKeyShowsANewDialogWhoseBackButtonReturnsToTheResults() {
        click(R.id.AboutUs);
        Dialog first = pressBack();
        // Cancel must only dismiss: the page, the fragment count and the running activity are all
        // left as they were.
        first.findViewById(R.id.cancel).performClick();
        assertFalse(first.isShowing());
        assertEquals("About Us", title(activity));
        assertEquals(2, pages(activity).size());
        assertFalse(activity.isFinishing());

        // The drawer is opened first, so the back button is also shown to close it.
        openDrawer();
        Dialog second = pressBack();
        assertNotSame(first, second);
        second.findViewById(R.id.back).performClick();
        // Closing the drawer animates, so it must settle before the drawer state is checked.
        settle();
        assertFalse(second.isShowing());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals("Black Satta", title(activity));
        // 3 fragments: the launch page, About Us, and a fresh results page pushed on top.
        assertEquals(3, pages(activity).size());
        assertEquals(PAGES + "results.php", shownUrl(activity));
    }

    @Test
    public void exitButtonFinishesTheScreen() {
        // Exit is the only path in these tests that finishes the activity.
        pressBack().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
