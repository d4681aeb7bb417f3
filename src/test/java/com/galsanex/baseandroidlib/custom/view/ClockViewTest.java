/*
 * Checks that ClockView shows hours, minutes and seconds elapsed since the start time given to
 * setTimeStart.
 */
package com.galsanex.baseandroidlib.custom.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockViewTest {

    @Test
    public void showsHoursMinutesSecondsSinceTheStartAlsoPastNinetyNineHours() {
        ClockView clock = new ClockView(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s.
        clock.setTimeStart(now - 3_725_000L);
        assertEquals("01:02:05", clock.getText().toString());
        // 360,005,000 ms is 100 h 0 min 5 s, so the hours field grows to three digits instead of
        // wrapping.
        clock.setTimeStart(now - 360_005_000L);
        assertEquals("100:00:05", clock.getText().toString());
    }
}
