package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dornevo.bodycam.activity.IntroSlideActivity;
import com.dornevo.bodycam.activity.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void firstRunGoesFromSplashToIntroSlides() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        settle(1000);
        assertEquals(IntroSlideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
