package com.dornevo.bodycam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher activity under Robolectric, against the server given by
 * -Dserver (without it, a stub server in this process), and prints where it lands and what it shows.
 * Run: mvn -q -ntp test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dserver=http://127.0.0.1:8080/api/
 */
public class AppLauncher extends AppTest {
    @Test
    public void launch() {
        Intent next = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity current = null;
        for (int step = 0; step < 10 && next != null && next.getComponent() != null; step++) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                break;
            }
            settle(1500);
            next = shadowOf(current).getNextStartedActivity();
        }
        System.out.println("Landed on: " + current.getClass().getName());
        System.out.println("Texts on screen: " + textsOnScreen(current));
    }
}
