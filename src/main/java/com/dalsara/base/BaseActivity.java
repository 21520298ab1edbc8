/*
 * Abstract Activity base that builds a context, resources, a DBManager and a SharedPreferencesDB
 * before the platform onCreate. It then passes create, restart, start, resume, stop, destroy,
 * activity-result and back-press callbacks on to IActivity hooks after super has run. It also
 * drives two full-screen ad sources, a StartApp ad and a Google Ads interstitial, plus an optional
 * banner. initAds or updateClickCount creates the full-screen ads once, the AdListener callbacks
 * mark the interstitial showable through isShow, and the show methods pick a source with a coin
 * flip. updateClickCount keeps its count in a static GlobalVars field, so calls from different
 * activities add toward the same threshold.
 */
package com.dalsara.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.dalsara.db.DBManager;
import com.dalsara.db.SharedPreferencesDB;
import com.dalsara.dalsara_lib.R;
import com.dalsara.dalsara_lib.base.GlobalVars;
import com.dalsara.dalsara_lib.base.IActivity;
import com.dalsara.log.DLog;
import com.dalsara.util.Constant;
import com.dalsara.util.Util;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public abstract class BaseActivity extends Activity implements AdListener, IActivity {
    /**
     * getClass() is resolved at runtime, so the tag names the concrete subclass rather than this
     * base class.
     */
    protected final String TAG = getClass().getName();

    protected Context mContext;

    protected SharedPreferencesDB mSharedPref;
    protected DBManager mDB;

    protected Resources res;
    protected AdView adView;

    private Random random = new Random();
    protected StartAppAd startAppAd;
    protected InterstitialAd interstitial;
    /**
     * Becomes true only when the interstitial reports a received ad, and goes back to false as
     * soon as it is shown; together with isReady it gates every interstitial.show call.
     */
    protected boolean isShow = false;
    protected boolean isShowFooter = true;
    protected String KEY_ADMOB = "";
    /**
     * When true, updateClickCount still increments the shared counter but neither shows an ad nor
     * resets it.
     */
    protected boolean isShowAdsClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These helpers are assigned before onIOnCreate runs, so the subclass hook can use
        // mContext, res, mDB and mSharedPref.
        mContext = this;
        res = this.getResources();
        mDB = new DBManager(mContext);
        mSharedPref = new SharedPreferencesDB(mContext);

        // A window feature has to be requested before any content is set, so this runs ahead of
        // super.onCreate and of whatever content the hook installs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        onIOnCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onIRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onIStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onIResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onIStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onIDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onIActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onIBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, BACK included, goes to super, which starts tracking BACK so that its release
        // reaches onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        DLog.d(TAG, "onReceiveAd");
        // Identity check: only a load of this activity's interstitial marks it as showable.
        if (ad == interstitial) {
            isShow = true;
        }
    }

    @Override
    public void onDismissScreen(Ad ad) {
        DLog.d(TAG, "onDismissScreen");
    }

    /**
     * Sent when an ad request failed.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
        DLog.d(TAG, "onFailedToReceiveAd");
    }

    @Override
    public void onLeaveApplication(Ad ad) {
    }

    /**
     * Called when an Activity is created in front of the app (e.g. an interstitial is
     * shown, or an ad is expanded).
     */
    @Override
    public void onPresentScreen(Ad ad) {
        DLog.d(TAG, "onPresentScreen");
    }

    /**
     * With no network a warning dialog is shown instead. Otherwise, heads shows StartApp; tails
     * shows the interstitial if it is loaded and otherwise falls back to StartApp, so StartApp
     * appears on at least half the calls. The ad objects must already exist, and any exception is
     * printed and swallowed.
     */
    public void showAds() {
        try {
            if (Util.getNetworkStatus(mContext)) {
                if (random.nextBoolean()) {
                    startAppAd.showAd();
                    // Loading right after showing prepares the next StartApp ad for a later call.
                    startAppAd.loadAd();
                } else {
                    if (interstitial.isReady() && isShow) {
                        interstitial.show();
                        // Clearing the flag sends later tails to StartApp until onReceiveAd
                        // reports this interstitial again.
                        isShow = false;
                    } else {
                        startAppAd.showAd();
                        startAppAd.loadAd();
                    }
                }
            } else {
                Util.showDialog(mContext, R.string.warning,
                        R.string.error_msg_network_ads);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same choice as showAds but with no network check and no exception handling.
     */
    public void showAdsNoCheck() {
        if (random.nextBoolean()) {
            startAppAd.showAd();
            startAppAd.loadAd();
        } else {
            if (interstitial.isReady() && isShow) {
                interstitial.show();
                isShow = false;
            } else {
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        }
    }

    /**
     * Example: with a threshold of 3, the first two calls only count, and the third shows an ad
     * and resets the counter to 0. Unlike showAds, it creates any missing ad object first. A
     * just-created interstitial has not yet reported a load, so that turn falls back to StartApp.
     */
    public void updateClickCount() {
        GlobalVars.clickCount++;
        if (!isShowAdsClick) {
            if (GlobalVars.clickCount >= Constant.SIZE_SHOW_ADS) {
                if (random.nextBoolean()) {
                    initStartAppAd();
                    startAppAd.showAd();
                    startAppAd.loadAd();
                } else {
                    initInterstitialAd();
                    if(interstitial.isReady() && isShow) {
                        interstitial.show();
                        isShow = false;
                    } else {
                        initStartAppAd();
                        startAppAd.showAd();
                        startAppAd.loadAd();
                    }
                }
                GlobalVars.clickCount = 0;
            }
            DLog.i("clickCount", "clickCount: " + GlobalVars.clickCount);
        }
    }

    /**
     * Both full-screen ads are created only if still null, so repeated calls reuse them. The
     * argument overwrites the isShowFooter field before it decides whether a banner is added.
     */
    protected void initAds(boolean isShowFooter, LinearLayout layout) {
        initStartAppAd();
        initInterstitialAd();
        this.isShowFooter = isShowFooter;
        if (this.isShowFooter) {
            adView = new AdView(this, AdSize.SMART_BANNER, KEY_ADMOB);
            layout.addView(adView);
            // Initiate a generic request to load it with an ad
            adView.loadAd(new AdRequest());
        }
    }

    public void showAdsTopApps() {
        if (Util.getNetworkStatus(mContext)) {
            startAppAd.showAd();
            startAppAd.loadAd();
        } else {
            Util.showDialog(mContext, R.string.warning,
                    R.string.error_msg_network_ads);
        }
    }

    /**
     * StartApp takes priority whenever it has been created; the interstitial is considered only
     * when startAppAd is null.
     */
    public void showAdsDestroy() {
        if (startAppAd != null) {
            startAppAd.showAd();
        } else {
            if (interstitial.isReady() && isShow) {
                interstitial.show();
                isShow = false;
            }
        }
    }

    /**
     * Each call adds a new banner to the layout and replaces the adView reference, without
     * touching the full-screen ads.
     */
    public void initAdView(LinearLayout layout) {
        adView = new AdView(this, AdSize.SMART_BANNER, KEY_ADMOB);
        layout.addView(adView);
        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
    }

    private void initStartAppAd() {
        if (startAppAd == null) {
            startAppAd = new StartAppAd(mContext);
        }
    }

    private void initInterstitialAd() {
        if (interstitial == null) {
            // Registering this activity as listener is what routes the interstitial's load to
            // onReceiveAd and so sets isShow.
            interstitial = new InterstitialAd(this, KEY_ADMOB);
            interstitial.loadAd(new AdRequest());
            interstitial.setAdListener(this);
        }
    }
}
