package com.talvelio.friendsms;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.interstitials.InterstitialAd;

/** Puts the ad banner into its container and shows interstitials over the activity. */
public class AdManager {

    private final Context context;
    private final Activity activity;
    private Banner banner;
    private InterstitialAd interstitialAd;

    public AdManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** Replaces any banner this manager put before, so the container ends with exactly one. */
    public void loadBanner(FrameLayout container) {
        // Clearing first keeps repeated calls, such as one per resume, from stacking banners in
        // the container.
        destroyBanner();
        banner = new Banner(context);
        container.addView(banner);
    }

    public void destroyBanner() {
        // A banner never attached, or already removed, has no parent and needs no removal.
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    /** Shows the loaded interstitial, and loads the next one for the following call. */
    public void showInterstitial() {
        // Created on first use and loaded at once so that this first call has an ad to show.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.loadAd();
        }
        interstitialAd.showAd();
        // Loads again after showing so that the next call shows a fresh ad.
        interstitialAd.loadAd();
    }
}
