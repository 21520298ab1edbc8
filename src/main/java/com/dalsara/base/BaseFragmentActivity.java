/*
 * Abstract FragmentActivity base that sets up context, resources, a DBManager and a
 * SharedPreferencesDB before the platform onCreate, then passes lifecycle callbacks and fragment
 * attachment on to IFragmentActivity hooks after super has run. swapFragment replaces the
 * container content and records a named back-stack entry, addFragment stacks an unnamed one, and
 * the popBackStack variants clear entries. The full-screen ads (a StartApp ad and a Google Ads
 * interstitial) and the optional banner work as in the plain activity base, but the show methods
 * check the network first and guard against missing ad objects. BACK is intercepted with an exit
 * dialog, and onDestroy releases the banner and deletes the app cache directory.
 */
package com.dalsara.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.BackStackEntry;
import android.support.v4.app.FragmentTransaction;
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
import com.dalsara.dalsara_lib.base.IFragmentActivity;
import com.dalsara.util.Constant;
import com.dalsara.log.DLog;
import com.dalsara.util.Util;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.util.Random;

public abstract class BaseFragmentActivity extends FragmentActivity implements AdListener, IFragmentActivity {

    protected final String TAG = getClass().getName();

    protected Context mContext;

    protected Resources res;
    protected AdView adView;


    protected SharedPreferencesDB mSharedPref;
    protected DBManager mDB;

    protected int mCurrentTheme;
    protected int[] mTheme;

    protected Random rand = new Random();

    protected boolean isShow = false;
    protected boolean isShowFooter = true;
    protected String KEY_ADMOB = "";
    protected boolean isShowAdsClick = false;
    protected InterstitialAd interstitial = null;
    /**
     * Both stay null until initAds, updateClickCount or showAdsDestroy creates them, which is why
     * the lifecycle and show methods check them.
     */
    protected StartAppAd startAppAd = null;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        onIAttachFragment(fragment);
        DLog.i(TAG, "onAttachFragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        res = this.getResources();

        mContext = this;

        mSharedPref = new SharedPreferencesDB(mContext);
        mDB = new DBManager(mContext);

        // The feature request has to come before any content is set, so it runs ahead of
        // super.onCreate and onICreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        onICreate(savedInstanceState);

        DLog.i(TAG, "onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        onIStart();
        DLog.i(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        onIResume();

        // StartApp is told about resume and pause only once it has been created.
        if (startAppAd != null) {
            startAppAd.onResume();
        }

        DLog.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        onIPause();
        if (startAppAd != null) {
            startAppAd.onPause();
        }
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

        DLog.i(TAG, "onDestroy");
        if (adView != null)
            adView.destroy();

        try {
            // The whole cache directory is removed each time one of these activities is destroyed;
            // a failure is printed and does not stop the destroy.
            trimCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DLog.i(TAG, "onDestroy");
    }

    /**
     * Acts only when the cache path exists and is a directory; any exception is silently ignored.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: children before their parent, then the directory itself. Example:
     * cache/img/a.png removes a.png, then img, then cache. The first failed delete stops the walk
     * and returns false, leaving the rest in place. A plain file skips the loop and is deleted
     * directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * The inclusive flag pops the entry with this name along with every entry above it; nothing is
     * attempted on an empty stack.
     */
    protected void popBackStack(String tag) {
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Entries are indexed from 0 while pops remove entries from the top. Each pop is asynchronous,
     * so the count and indexes read in this loop still describe the stack as it was before the
     * loop. Entries named "A005" do not trigger a pop, but a pop removes the top entry whatever
     * its name, and so does an entry with no name.
     */
    protected void popBackStack() {
        int countBackStackEntry = getSupportFragmentManager().getBackStackEntryCount();
        if(countBackStackEntry > 0) {
            for(int i=0; i<countBackStackEntry; i++) {
                BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(i);
                if(!"A005".equalsIgnoreCase(backStackEntry.getName())) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Pops queued by removeAll run before this transaction because both are executed in commit
     * order. Arguments are attached before the transaction, while the fragment is not yet active.
     */
    protected void swapFragment(int container, String name, Fragment fragment, Bundle bundle, boolean removeAll) {
        if(removeAll) {
            popBackStack();
        }
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.addToBackStack(name);
        fragmentTransaction.commit();

        // commit is asynchronous, so this count does not include the entry just added; the first
        // swap on an empty stack logs 0.
        DLog.e("SON count", "Count: " + getSupportFragmentManager().getBackStackEntryCount());

    }

    protected void addFragment(int container, Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // add keeps the current fragment in the container underneath the new one.
        fragmentTransaction.add(container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Returning true consumes BACK, so the key never reaches onBackPressed. Fragments on the
        // back stack are not popped by it, and each press asks whether to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Util.showDialog(mContext, 0,
                    R.string.doyouwanttoexit, R.string.ok, R.string.cancel,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // startAppAd is null if ads were never initialized, so its back
                            // handling is skipped then; the activity finishes either way.
                            if(startAppAd != null) {
                                startAppAd.onBackPressed();
                            }
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        DLog.d(TAG, "onReceiveAd");
        // Identity check: only this activity's interstitial marks itself showable.
        if (ad == interstitial)
            isShow = true;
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
     * Same coin flip as the plain activity base, but a source that was never created shows nothing
     * instead of throwing. With no network a warning dialog appears.
     */
    public void showAds() {
        try {
            if (Util.getNetworkStatus(mContext)) {
                if (rand.nextBoolean()) {
                    if(startAppAd != null) {
                        startAppAd.showAd();
                        startAppAd.loadAd();
                    }
                } else {
                    if (interstitial != null && interstitial.isReady() && isShow) {
                        interstitial.show();
                        isShow = false;
                    } else {
                        if(startAppAd != null) {
                            startAppAd.showAd();
                            startAppAd.loadAd();
                        }
                    }
                }
            } else {
                Util.showDialog(mContext, R.string.warning, R.string.error_msg_network_ads);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same selection as showAds, but with no network the call silently does nothing.
     */
    public void showAdsNoCheck() {
        if (Util.getNetworkStatus(mContext)) {
            if (rand.nextBoolean()) {
                if(startAppAd != null) {
                    startAppAd.showAd();
                    startAppAd.loadAd();
                }
            } else {
                if (interstitial != null && interstitial.isReady() && isShow) {
                    interstitial.show();
                    isShow = false;
                } else {
                    if(startAppAd != null) {
                        startAppAd.showAd();
                        startAppAd.loadAd();
                    }
                }
            }
        }
    }

    /**
     * The counter resets at the threshold even when there is no network, so that turn shows no ad
     * and counting starts over.
     */
    public void updateClickCount() {
        GlobalVars.clickCount++;
        if (!isShowAdsClick) {
            if (GlobalVars.clickCount >= Constant.SIZE_SHOW_ADS) {
                if (Util.getNetworkStatus(mContext)) {
                    if (rand.nextBoolean()) {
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
                }
                GlobalVars.clickCount = 0;
            }
            DLog.i("clickCount", "clickCount: " + GlobalVars.clickCount);
        }
    }

    /**
     * When offline nothing happens, including the isShowFooter assignment; no ad object or banner
     * exists until a later call finds the network up.
     */
    protected void initAds(boolean isShowFooter, LinearLayout layout) {
        if (Util.getNetworkStatus(mContext)) {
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
    }

    public void showAdsTopApps() {
        if (Util.getNetworkStatus(mContext)) {
            if(startAppAd != null) {
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        } else {
            Util.showDialog(mContext, R.string.warning, R.string.error_msg_network_ads);
        }
    }

    /**
     * With no network nothing is shown; otherwise the StartApp ad is created if missing and shown.
     */
    public void showAdsDestroy() {
        if (Util.getNetworkStatus(mContext)) {
            initStartAppAd();
            if (startAppAd != null) {
                startAppAd.showAd();
            } else {
                initInterstitialAd();
                if (interstitial != null && interstitial.isReady() && isShow) {
                    interstitial.show();
                    isShow = false;
                }
            }
        }
    }

    /**
     * Offline calls add no banner and leave adView unchanged.
     */
    public void initAdView(LinearLayout layout) {
        if (Util.getNetworkStatus(mContext)) {
            adView = new AdView(this, AdSize.SMART_BANNER, KEY_ADMOB);
            layout.addView(adView);
            // Initiate a generic request to load it with an ad
            adView.loadAd(new AdRequest());
        }
    }

    private void initStartAppAd() {
        if (startAppAd == null) {
            startAppAd = new StartAppAd(mContext);
        }
    }

    private void initInterstitialAd() {
        if (interstitial == null) {
            interstitial = new InterstitialAd(this, KEY_ADMOB);
            interstitial.loadAd(new AdRequest());
            // This listener is how onReceiveAd learns the interstitial has loaded and sets isShow.
            interstitial.setAdListener(this);
        }
    }

    /**
     * The StartApp slider is shown only when the network check passes.
     */
    protected void initStartAppSearch() {
        if(Util.getNetworkStatus(mContext))
            StartAppAd.showSlider(this);
    }
}
