// Stand-in for the StartApp ad SDK's interstitial, which no registry serves: it fetches nothing;
// a loaded one shows once as a plain full-screen placeholder over the activity.
package com.startapp.sdk.ads.interstitials;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class InterstitialAd {

    private final Activity activity;
    private boolean loaded;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        loaded = true;
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
            TextView view = new TextView(activity);
            view.setText("Ad");
            dialog.setContentView(view);
            dialog.show();
        }
    }
}
