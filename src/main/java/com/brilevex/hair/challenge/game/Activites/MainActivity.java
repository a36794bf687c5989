/*
 * Shows a paged set of SlideData texts with previous and next buttons, surrounded by banner and
 * interstitial ads. Each ad reads its IDs from its own AdConfig, run with execute().get(), which
 * waits on the calling thread until the task completes. Each button tap calls
 * loadAndShowInterstitial and loadInterstitialAd. Each of these loads a fresh interstitial and
 * shows it only when the static adCounter, shared by both, reaches the configured viewCount.
 * Swiping is turned off on the pager, so the buttons are the only way to move between pages.
 */
package com.brilevex.hair.challenge.game.Activites;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevex.hair.challenge.game.Helper.ViewsPager;
import com.brilevex.hair.challenge.game.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import adapter.SlideAdapter;

import callbacks.StartFacebookAdListener;
import callbacks.StartInterstitialListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import data.AdConfig;
import data.SlideData;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by both interstitial kinds and every instance. It counts ad loads
     * and resets to 0 whenever one is shown.
     */
    public static int adCounter = 0;
    /**
     * Static reference to the latest com.google.android.gms.ads interstitial. onCreate and every
     * loadInterstitialAd call replace it, and onDestroy clears it.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialHelper;
    public ViewsPager viewPager;
    public SlideAdapter pageAdapter;
    public List<String> pageList = new ArrayList<>();
    public Button prevButton;
    public Button nextButton;

    public int currentPage;
    /**
     * The length of this array sets the number of pages.
     */
    public String[] slides = SlideData.texts;

    public InterstitialAd interstitialAd;

    public AdView adView;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both loaders run before any view is looked up, and each may show its ad as soon as it
        // loads, depending on adCounter.
        loadAndShowInterstitial();
        loadInterstitialAd();

        // Load and display the banner ad
        LinearLayout adContainer = findViewById(R.id.adView);

        Context context = getApplicationContext();
        AdConfig adConfig = new AdConfig();
        try {
            // get() waits for the task so that bannerId is filled in before it is read. On
            // interruption or failure the stack trace is printed and the field is read as it
            // stands.
            adConfig.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // This local adView hides the field of the same name; the field is set later to the second
        // banner.
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);

        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adConfig.bannerId);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adContainer.addView(adView);

        AdConfig bannerConfig = new AdConfig();
        try {
            bannerConfig.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        this.adContainer = findViewById(R.id.adView);
        // A second banner, of the com.facebook.ads type, is added to the same container after the
        // first, so both sit in the LinearLayout in that order.
        this.adView = new AdView(this, bannerConfig.bannerId, AdSize.BANNER_HEIGHT_50);
        this.adContainer.addView(this.adView);
        this.adView.loadAd();

        AdConfig interAdConfig = new AdConfig();


        try {
            interAdConfig.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        mInterstitialHelper = new com.google.android.gms.ads.InterstitialAd(this);
        // This startup interstitial uses startInterstitialId with StartInterstitialListener. The
        // next loadInterstitialAd call replaces it in the same static field.
        mInterstitialHelper.setAdUnitId(interAdConfig.startInterstitialId);

        AdRequest adRequestinte = new AdRequest.Builder().build();
        mInterstitialHelper.loadAd(adRequestinte);

        mInterstitialHelper.setAdListener(new StartInterstitialListener(this));

        AdConfig adConfigs = new AdConfig();

        try {
            adConfigs.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // interstitialAd is reassigned here and by every loadAndShowInterstitial call, so it
        // always holds the most recently created com.facebook.ads interstitial.
        interstitialAd = new InterstitialAd(this, adConfigs.startInterstitialId);
        interstitialAd.loadAd();

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new StartFacebookAdListener(this)));




        viewPager = findViewById(R.id.vpPager);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        pageList.clear();
        // Since i stays below slides.length, i % slides.length equals i, so pageList copies slides
        // in order. For example, 5 texts give 5 pages with indices 0 to 4.
        for (int i = 0; i <slides.length; i++) {
            String data = slides[i % slides.length];
            pageList.add(data);
        }
        pageAdapter = new SlideAdapter(pageList, SlideData.images, g.a.context);
        viewPager.setAdapter(pageAdapter);

        currentPage = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPage);
        // Disables swiping, so every page change comes from a button and the button states stay in
        // step with the page.
        viewPager.setTouched(false);

        // The first page shows prev with its disabled look; its clickable flag is cleared at the
        // end of onCreate.
        prevButton.setBackgroundResource(R.drawable.sp_button_disable);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAndShowInterstitial();
                loadInterstitialAd();
                // ViewPager clamps the index to the adapter's range, so the check below reads the
                // page actually reached. For example, with 5 pages, moving from index 3 to 4 hides
                // next.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                if (viewPager.getCurrentItem() == pageList.size() - 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                    prevButton.setClickable(true);
                    prevButton.setBackgroundResource(R.drawable.sp_button_next);
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAndShowInterstitial();
                loadInterstitialAd();
                // Reaching index 0 disables prev both by flag and by background. Any other page
                // re-enables prev and makes next visible again, since next may have been hidden on
                // the last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                if (viewPager.getCurrentItem() == 0) {
                    prevButton.setClickable(false);
                    prevButton.setBackgroundResource(R.drawable.sp_button_disable); // Change the background image to the disabled image
                } else {
                    prevButton.setClickable(true);
                    prevButton.setBackgroundResource(R.drawable.sp_button_next); // Change the background image back to the enabled image
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Set after the listener, which makes the button clickable again.
        prevButton.setClickable(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field so it no longer refers to an ad built with this activity as its
        // context.
        mInterstitialHelper = null;
    }

    /**
     * Builds a new interstitial from interstitialId and stores it in the static field. Its
     * listener increments adCounter on each load and shows the ad only when the count reaches
     * viewCount. For example, with viewCount "3", the first two loads are skipped and the third is
     * shown, resetting the counter to 0. viewCount must parse as a long, or onAdLoaded throws
     * NumberFormatException.
     */
    public void loadInterstitialAd() {
        AdConfig config = new AdConfig();
        try {
            config.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // Initialize and load the interstitial ad
        mInterstitialHelper = new com.google.android.gms.ads.InterstitialAd(this);
        // This final copy lets the listener show the exact instance it was attached to, even after
        // a later call replaces the static field.
        final com.google.android.gms.ads.InterstitialAd helper = mInterstitialHelper;
        mInterstitialHelper.setAdUnitId(config.interstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialHelper.loadAd(adRequest);
        mInterstitialHelper.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (++adCounter >= Long.parseLong(config.viewCount)) {
                    adCounter = 0;
                    helper.show();
                }
            }
        });

    }

    /**
     * Applies the same counting rule as loadInterstitialAd, but to the com.facebook.ads
     * interstitial. Both methods share adCounter, so loads of either kind advance it toward
     * viewCount.
     */
    public final void loadAndShowInterstitial() {

        AdConfig config = new AdConfig();
        try {
            config.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }


        interstitialAd = new InterstitialAd(this, config.interstitialId);
        interstitialAd.loadAd();

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new AbstractAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (++adCounter >= Long.parseLong(config.viewCount)) {
                            adCounter = 0;
                            super.onAdLoaded(ad);
                            // Show the ad when it is loaded
                            ((InterstitialAd) ad).show();
                        }
                    }
                }));

    }

}
