/*
 * Shows the logo, starts loading an interstitial ad held in a static field, and checks the
 * external storage permissions. If the permissions are already granted, the logo fades in and a
 * SplashDelayRunnable starts on a new thread right away. Otherwise onRequestPermissionsResult
 * decides whether that same start happens or the activity closes with a toast.
 */
package com.dratavex.xvideoplayer.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dratavex.xvideoplayer.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.video.listeners.SplashDelayRunnable;
import app.video.library.VideoLibrary;

public class SplashScreenActivity extends AppCompatActivity {
    public ImageView logoView;
    public Animation fadeInAnimation;
    /**
     * The field is public and static, so other classes can reach the loading ad after this
     * activity has gone.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoLibrary(this).applyTheme();
        setContentView(R.layout.activity_splash_screen);

        // Create the interstitial.
        interstitialAd = new InterstitialAd(SplashScreenActivity.this);
        // The ad unit ID comes from a string resource, and loading starts before the permission
        // check, whatever its outcome.
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest1);

        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);

        logoView = findViewById(R.id.imgLogo);

        // Runtime permission requests exist only from API 23. Below that, permissions are granted
        // at install time, so the check below passes without a prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SplashScreenActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(SplashScreenActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                // Permission is not granted; request it
                ActivityCompat.requestPermissions(SplashScreenActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        int hasReadPermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasWritePermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When both checks pass, the splash continues here. Otherwise it waits for the result
        // callback below and does nothing further in onCreate.
        if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            logoView.setAnimation(fadeInAnimation);
            Thread thread = new Thread(new SplashDelayRunnable(this));
            thread.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the code passed to requestPermissions in onCreate. Other codes
        // are ignored.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logoView.setAnimation(fadeInAnimation);
                    Thread thread = new Thread(new SplashDelayRunnable(SplashScreenActivity.this));
                    thread.start();
                } else {
                    // permission denied
                    Toast.makeText(SplashScreenActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                    // A denial or a cancelled request closes the splash, so the app does not go
                    // past this screen without the permission.
                    finish();
                }
                return;
            }
        }
    }
}
