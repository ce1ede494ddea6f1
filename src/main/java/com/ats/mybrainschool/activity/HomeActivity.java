package com.ats.mybrainschool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ats.mybrainschool.R;
import com.ats.mybrainschool.fragment.HomeFragment;

/**
 * The app's start: a title bar above content_frame, which shows the Home screen first.
 */
public class HomeActivity extends FragmentActivity {

    public static TextView tvTitle;
    public static boolean isAtHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tvTitle = findViewById(R.id.tvTitle);
        showHome();
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
    }

    // Screens opened from Home are not on the back stack: Back returns to Home, and leaves the app from there.
    @Override
    public void onBackPressed() {
        if (isAtHome) {
            super.onBackPressed();
        } else {
            showHome();
        }
    }
}
