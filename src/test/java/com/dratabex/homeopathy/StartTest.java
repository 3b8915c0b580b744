/*
 * Checks under Robolectric that the package's launch intent opens MainActivity1, which shows one
 * content view and starts MainActivity only after a wait. It also checks that a stopped or
 * destroyed instance starts nothing until resumed, and that MainActivity inflates its layout.
 * Activities are driven through controllers and started intents are read from their shadows, while
 * the sleeps block the test thread in real time.
 */
package com.dratabex.homeopathy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts the children of the content frame; setContentView puts one root view there, so 1
     * means a layout was set.
     */
    private static int shownViews(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void launchedSplashOpensMainScreenAfterItsCount() throws InterruptedException {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity1.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(MainActivity1.class, launch).setup().get();
        assertEquals(1, shownViews(splash));
        // Nothing may start right after setup; getNextStartedActivity also removes the intent it
        // returns, so later checks see only newer starts.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Thread.sleep(6000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leftSplashOpensNothingUntilItIsBack() throws InterruptedException {
        ActivityController<MainActivity1> home = Robolectric.buildActivity(MainActivity1.class).setup();
        ActivityController<MainActivity1> back = Robolectric.buildActivity(MainActivity1.class).setup();
        // home is only stopped so it can come back later, while back is destroyed and must never
        // start anything.
        home.pause().stop();
        back.pause().stop().destroy();
        Thread.sleep(6000);
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        assertNull(shadowOf(back.get()).getNextStartedActivity());

        // Restarting and resuming home must rearm its count, so a fresh six-second wait yields
        // MainActivity.
        home.restart().resume();
        Thread.sleep(6000);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsItsLayout() {
        Intent intent = new Intent(context, MainActivity.class);
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(1, shownViews(main));
        // R.java's ids must name these layouts in the packaged resources.
        assertEquals("activity_main", context.getResources().getResourceEntryName(R.layout.activity_main));
        assertEquals("activity_main1", context.getResources().getResourceEntryName(R.layout.activity_main1));
    }
}
