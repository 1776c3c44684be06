/*
 * Base activity that puts an AdMob banner into the layout's mainLayout view, shows an interstitial
 * ad on a run counter stored in preferences, builds an exit dialog and passes lifecycle calls to
 * the banner. Subclasses call run_reklama after setContentView. It builds the banner, reads the
 * counter from the Admob_Reklama preferences, may request a full-screen ad, and writes the counter
 * back. The adAdded and interstitialShown flags let each ad attach or show at most once per
 * activity instance.
 */
package com.cyvovex.t.myapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobReklama extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitial;
    /**
     * Run counter from the Admob_Reklama preferences; it is only current between loadOt and saveOt
     * inside run_reklama.
     */
    private int otschet;
    private boolean adAdded = false;
    private boolean interstitialShown = false;



    /**
     * When rkl is false nothing happens, so the counter is neither read nor advanced.
     */
    public void run_reklama(boolean rkl) {

        if (rkl == true) {

            banner();
            loadOt();
            // every eleventh run shows a full-screen ad
            if (otschet > 10) {


                full_screen();

                // Resets to 1, the same default loadOt uses when nothing is stored, so every cycle
                // has the same length.
                otschet=1;

            }
            else otschet++;

            saveOt();


            }

        }

    public void banner()
    {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        // Looked up in the current content view, so banner must run after setContentView with a
        // layout that contains mainLayout.
        final LinearLayout layout = findViewById(R.id.mainLayout);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Keeps a second successful load from adding the same view again, which would
                // throw because the view already has a parent.
                if (!adAdded) {
                    adAdded = true;
                    layout.addView(adView);
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    public void full_screen()
    {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the interstitial at most once per activity instance, even if a later load
                // succeeds.
                if (!interstitialShown) {
                    interstitialShown = true;
                    interstitial.show();
                }
            }
        });
    }

    void loadOt() {
        SharedPreferences sPref = getSharedPreferences("Admob_Reklama", MODE_PRIVATE);
        otschet = sPref.getInt("otschet", 1);
    }

    void saveOt() {

        SharedPreferences sPref = getSharedPreferences("Admob_Reklama", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("otschet", otschet);
        // commit writes synchronously, so the next run_reklama reads the updated counter.
        ed.commit();
    }






    @Override


    public Dialog onCreateDialog(int id) {
        final int ID = 2;

        // Only dialog id 2 builds the exit dialog; any other id goes to the default
        // implementation.
        if (id == ID) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("ВЫХОД");
            adb.setMessage("Вы хотите выйти из приложения?");
            adb.setIcon(android.R.drawable.ic_dialog_info);
            adb.setPositiveButton("НЕТ", exitClickListener);
            adb.setNegativeButton("ВЫЙТИ", exitClickListener);
            return adb.create();
        }

        else {
            return super.onCreateDialog(id);
        }

    }


    DialogInterface.OnClickListener exitClickListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {
            // Only the negative button finishes the activity; the positive button and any other
            // choice just close the dialog.
            switch (which) {

                case Dialog.BUTTON_NEGATIVE:
                    finish();
                    break;

                default:

                    break;
            }
        }

    };

    public void onResume() {
        super.onResume();

        // adView stays null until banner has run, so these lifecycle hooks skip it until then.
        if (adView != null) {
            adView.resume();
        }
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
