/*
 * Covers where SplashActivity routes and the first-run path: the intro slides, the ads screen, the
 * home screen's redirect to the permission screen and the return home with the login prompt.
 * fromSplash clears earlier started activities, launches the splash with the given intent, waits
 * 600 ms and returns what it started, so each call sees only its own routing. Other tests check
 * that backing out of the ads never opens home later, and that a logged-in user or a notification
 * launch skips the intro.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dornevo.bodycam.activity.AddScreenActivity;
import com.dornevo.bodycam.activity.IntroSlideActivity;
import com.dornevo.bodycam.activity.LoginActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ManageGroupsActivity;
import com.dornevo.bodycam.activity.MandatoryPermissionActivity;
import com.dornevo.bodycam.activity.RtmpVideoMapActivity;
import com.dornevo.bodycam.activity.SharingAccessibilityActivity;
import com.dornevo.bodycam.activity.SplashActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
    /**
     * All four permissions the permission screen requires, granted together before the second
     * submit.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static Intent fromSplash(Intent intent) {
        // Cleared first so an intent left over from an earlier screen is not taken for the
        // splash's.
        shadowOf((android.app.Application) app()).clearNextStartedActivities();
        SplashActivity splash = launch(SplashActivity.class, intent);
        // Waits 600 ms so a start the splash makes after a delay is also caught.
        settle(600);
        return nextStarted(splash);
    }

    @Test
    public void firstRunGoesThroughSlidesAdsAndPermissionsToHomeThenLogin() throws Exception {
        Intent next = fromSplash(new Intent(Intent.ACTION_MAIN));
        IntroSlideActivity slides = launch(IntroSlideActivity.class, next);
        assertTrue(textsOnScreen(slides).contains("Skip"));
        ViewPager pager = slides.findViewById(R.id.pagerIntroSlider);
        View start = slides.findViewById(R.id.button);
        settle(100);
        assertTrue(seen(slides, slides.getString(R.string.intro_screen_one_title)));
        assertTrue(seen(slides, slides.getString(R.string.intro_screen_one_des)));
        // Taps next until the start button shows; the assertion stops the loop from running past
        // the last page if the button never appears.
        while (start.getVisibility() != View.VISIBLE) {
            assertTrue(pager.getCurrentItem() < pager.getAdapter().getCount() - 1);
            tap(slides, R.id.nextIv);
        }
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        tap(slides, start);
        next = nextStarted(slides);
        assertEquals(AddScreenActivity.class.getName(), name(next));

        AddScreenActivity ads = launch(AddScreenActivity.class, next);
        // The ads screen holds one page and starts nothing at first; after 800 ms it is expected
        // to have started MainActivity on its own.
        assertEquals(1, ((ViewPager) ads.findViewById(R.id.viewPagerMain)).getAdapter().getCount());
        assertNull(nextStarted(ads));
        settle(800);
        next = nextStarted(ads);
        assertEquals(MainActivity.class.getName(), name(next));
        MainActivity main = launch(MainActivity.class, next);
        next = nextStarted(main);
        assertEquals(MandatoryPermissionActivity.class.getName(), name(next));

        MandatoryPermissionActivity permissions = launch(MandatoryPermissionActivity.class, next);
        // Cleared so the check after the first submit only sees what that submit started.
        shadowOf((android.app.Application) app()).clearNextStartedActivities();
        permissions.findViewById(R.id.submit).performClick();
        // Submitting with nothing granted only shows a toast and starts nothing.
        assertEquals("Please allow all Permission to continue", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(permissions));
        permissions.findViewById(R.id.one).performClick();
        // Tapping row one is expected to request CAMERA first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((android.app.Application) app()).grantPermissions(PERMISSIONS);
        permissions.findViewById(R.id.submit).performClick();
        next = nextStarted(permissions);
        assertEquals(MainActivity.class.getName(), name(next));

        main = launch(MainActivity.class, next);
        settle(200);
        // The texts are joined with | before searching, so the prompt is found even when it is
        // part of a longer text.
        assertTrue(textsOnScreen(main).toString(), String.join("|", textsOnScreen(main)).contains("Login or SignUp"));
        tap(main, R.id.btnSignUpSignIn);
        assertEquals(LoginActivity.class.getName(), name(nextStarted(main)));
    }

    @Test
    public void leavingTheAdsWithBackDoesNotOpenHomeLater() throws Exception {
        fromSplash(new Intent(Intent.ACTION_MAIN));
        ActivityController<AddScreenActivity> ads = Robolectric.buildActivity(AddScreenActivity.class, new Intent()).setup();
        assertEquals(1, ((ViewPager) ads.get().findViewById(R.id.viewPagerMain)).getAdapter().getCount());
        // Back, then a full teardown, then a 1000 ms wait, longer than the 800 ms the ads took to
        // open home above, so a start still pending after leaving would show up.
        ads.get().onBackPressed();
        ads.pause().stop().destroy();
        settle(1000);
        assertNull(nextStarted(ads.get()));
    }

    @Test
    public void returningUserAndNotificationLaunchesSkipTheIntro() throws Exception {
        // Skipping finishes the slides; with a logged-in account the splash then goes straight to
        // MainActivity.
        IntroSlideActivity slides = launch(IntroSlideActivity.class, new Intent());
        slides.findViewById(R.id.tv_skip).performClick();
        assertTrue(slides.isFinishing());
        signUp("rita@mail.example", "secret1");
        logIn("rita@mail.example", "secret1");
        assertEquals(MainActivity.class.getName(), name(fromSplash(new Intent(Intent.ACTION_MAIN))));

        // Each notification category given to the splash must route to its own screen.
        String[][] routes = {{"OnLBCLive", RtmpVideoMapActivity.class.getName()},
                {"OnLBCInvitationAccepted", ManageGroupsActivity.class.getName()},
                {"OnLBCInvitationReceived", SharingAccessibilityActivity.class.getName()}};
        for (String[] route : routes) {
            Intent routed = fromSplash(new Intent(Intent.ACTION_MAIN).putExtra("CategoryType", route[0]).putExtra("MsgID", "7"));
            assertEquals(route[1], name(routed));
        }
    }
}
