/*
 * Shows a full-screen splash image, then runs SplashNavigateRunnable after a 1500-millisecond
 * delay.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;

public class SplashActivity extends BaseActivity {

    /**
     * Created on the UI thread, so the delayed runnable runs there and onDestroy can cancel it
     * through this same handler.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdk.core.launch.Launcher.init(this);

        ImageView imageView = new ImageView(this);
        // The view is built in code and CENTER_CROP scales the image to cover the whole screen,
        // trimming what overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.splash);

        setContentView(imageView);
        handler.postDelayed(new SplashNavigateRunnable(this), 1500);
    }

    @Override
    protected void onDestroy() {
        // left with back before the wait is over: no next screen opens
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
