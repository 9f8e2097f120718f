/*
 * Shows a home list whose rows come from a string array resource; tapping a row opens Sms_Activity
 * with that row's message array and a title, then asks AdManager for an interstitial. A navigation
 * drawer offers reloading this screen, rating the app, opening store pages and sharing a text
 * link. The banner lives in frameLayout: it is loaded in onCreate and again in every onResume, and
 * destroyed in every onPause. HomeAdapter receives this activity as its homeInterface and reports
 * taps back through onItemClick.
 */
package com.talvelio.friendsms;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talvelio.friendsms.adapter.HomeAdapter;
import com.talvelio.friendsms.adapter.homeInterface;
import com.startapp.sdk.ads.interstitials.InterstitialAd;

/**
 * Implements both callback interfaces so the drawer and the list adapter report clicks straight to
 * this activity.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener , homeInterface{

    /**
     * Kept as a field so onResume can reload the banner into the same container found in onCreate.
     */
    FrameLayout frameLayout;
    private RecyclerView recyclerView;
    private InterstitialAd mInterstitialAd;
    /**
     * Row labels passed to HomeAdapter; a row's position is what onItemClick uses to pick the
     * matching sms array.
     */
    String[] nameArray;
    /**
     * Built once in onCreate; onResume, onPause and onItemClick all run after onCreate, so it is
     * set by the time they use it.
     */
    AdManager adManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        nameArray = getResources().getStringArray(R.array.homeArray);
        frameLayout = findViewById(R.id.bannerContainer);
        // AdManager builds the banner with the application context and shows interstitials over
        // this activity.
        adManager = new AdManager(getApplicationContext(),this);
        // On first start onResume runs right after onCreate and calls loadBanner again, so the
        // banner is requested twice before the first pause.
        adManager.loadBanner(frameLayout);


        recyclerView = findViewById(R.id.homeRecyclerView);
        // The RecyclerView's own size does not change with its contents, so layout can skip
        // remeasuring it when items change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets this activity as its callback, which is how taps reach onItemClick.
        HomeAdapter adapter = new HomeAdapter(nameArray,this);
        recyclerView.setAdapter(adapter);


        NavigationView navigationView = findViewById(R.id.nav_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation button; the two string ids are the
        // accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Brings the toolbar indicator in line with the drawer's current open or closed state,
        // which the toggle does not do when it is created.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A back press closes an open drawer first; only with the drawer closed does the default
        // back handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()){

            case R.id.nav_home:
                // Launches a new MainActivity and finishes this one, so the screen is rebuilt from
                // onCreate, banner included.
                Intent mainIntent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(mainIntent);
                finish();

                break;

            case R.id.nav_Rate :
                rateapp();
                break;

            case R.id.nav_birthday:
                // An implicit ACTION_VIEW intent lets whichever installed app handles the web link
                // open the store page.
                Intent birthdayIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.samplemaker.birthdaysms"));
                startActivity(birthdayIntent);
                break;

            case R.id.nav_devloper:
                Intent devloperIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Contact+Backup"));
                startActivity(devloperIntent);
                break;

            case R.id.nav_flashlight:
                Intent flashlightIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bangla.goodnightsms"));
                startActivity(flashlightIntent);
                break;

            case R.id.nav_share:
                Intent sendintent = new Intent();
                sendintent.setAction(Intent.ACTION_SEND);
                // The package name is read at run time, so the shared link follows the installed
                // application id.
                String shareBody = "Hey check out Friend sms app at: https://play.google.com/store/apps/details?id=" + getPackageName();
                sendintent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendintent.setType("text/plain");
                startActivity(sendintent);
                break;


        }

        // True is returned for every item, including ids none of the cases match, so the item
        // counts as selected.
        return true;
    }


    private void rateapp() {
        // The market: scheme is tried first so an installed store app opens the listing directly.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles market: links; the same listing is then
            // opened as a web page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    /**
     * Positions 0 to 9 each load sms_(position + 1), so position 3 loads sms_4, and send it under
     * "sms" with a fixed title under "name" to Sms_Activity. Any other position starts nothing and
     * shows no ad. Each branch differs only in the array id and the title string.
     */
    @Override
    public void onItemClick(int position) {


        if (position==0){
            String[] smsArray = getResources().getStringArray(R.array.sms_1);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09e7");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            // The interstitial is requested after the launch on every tap, with no count or limit
            // in this code.
            adManager.showInterstitial();

        }else if (position==1){
            String[] smsArray = getResources().getStringArray(R.array.sms_2);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09e8");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==2){
            String[] smsArray = getResources().getStringArray(R.array.sms_3);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09e9");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==3){
            String[] smsArray = getResources().getStringArray(R.array.sms_4);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09ea");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==4){
            String[] smsArray = getResources().getStringArray(R.array.sms_5);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09eb");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==5){
            String[] smsArray = getResources().getStringArray(R.array.sms_6);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09ec");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==6){
            String[] smsArray = getResources().getStringArray(R.array.sms_7);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09ed");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==7){
            String[] smsArray = getResources().getStringArray(R.array.sms_8);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09ee");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==8){
            String[] smsArray = getResources().getStringArray(R.array.sms_9);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09ef");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();

        }else if (position==9){
            String[] smsArray = getResources().getStringArray(R.array.sms_10);
            Intent intent = new Intent(getApplicationContext(),Sms_Activity.class);
            intent.putExtra("name","\u09aa\u09cd\u09b0\u09bf\u09af\u09bc \u09ac\u09a8\u09cd\u09a7\u09c1 \u098f\u09b8\u098f\u09ae\u098f\u09b8 \u09e7\u09e6");
            intent.putExtra("sms",smsArray);
            startActivity(intent);
            adManager.showInterstitial();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is torn down whenever the activity leaves the foreground, and onResume builds
        // a new one, so each pause and resume cycle creates a fresh banner.
        adManager.destroyBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on frameLayout and adManager from onCreate, which always runs before the first
        // onResume.
        adManager.loadBanner(frameLayout);
    }
}
