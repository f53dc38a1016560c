package com.calsalin.sdatingapp;

import com.calsalin.sdatingapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The README's start command, left out of the test run.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        System.out.println("Routed to " + SplashActivityTest.route(Robolectric.setupActivity(SplashActivity.class)));
    }
}
