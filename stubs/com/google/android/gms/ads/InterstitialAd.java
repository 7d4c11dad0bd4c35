// Stand-in for the Google Mobile Ads SDK's full-screen ad: keeps its unit id, loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public Context context;
    public String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}
