/*
 * A TextView that shows the time elapsed since a start instant as HH:MM:SS. It counts from
 * construction unless setTimeStart gives another start. While the view is attached, a Timer ticks
 * once a second on its own thread and posts each update to a main-looper Handler, because the text
 * may only change on the main thread. Detaching cancels the timer, and attaching again creates a
 * new one.
 */
package com.galsanex.baseandroidlib.custom.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ClockView extends TextView {
    /**
     * Start instant in epoch milliseconds. It is initially the moment of construction.
     */
    long time = System.currentTimeMillis();

    private Timer timer;
    private Handler handler = new Handler(Looper.getMainLooper());

    public ClockView(Context context) {
        super(context);
        init();
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer = new Timer();
        // The first tick comes one second after attach. Until then the text stays as it is unless
        // setTimeStart has already set it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setClock();
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    private void setClock() {
        this.setText(formatTime(System.currentTimeMillis() - time));
    }

    /**
     * Worked example: 3,725,000 ms is 3725 s, giving h = 1 with 125 s left, then m = 2 and s = 5,
     * so the result is "01:02:05". Hours are not wrapped at 24, so 100 hours shows "100:00:00".
     */
    private String formatTime(long timeUnix) {
        long ut = timeUnix / 1000;
        long h = ut / 3600;
        ut %= 3600;
        long m = ut / 60;
        ut %= 60;
        long s = ut;
        String sh = h + "";
        String sm = m + "";
        String ss = s + "";
        if (h < 10)
            sh = "0" + h;
        if (m < 10)
            sm = "0" + m;
        if (s < 10)
            ss = "0" + s;

        return sh + ":" + sm + ":" + ss + "";
    }


    /**
     * Takes an epoch-millisecond start and redraws at once rather than waiting for the next tick.
     */
    public void setTimeStart(long time) {
        this.time = time;
        setClock();
    }

    private void init() {

    }
}
