// Stand-in for the ad service's banner (the ad service is not rebuilt): a plain grey bar of its size.
// loadAd reports onAdLoaded later on the main thread, held back while paused and dropped once destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private AdListener listener;
    private boolean loaded, paused, destroyed;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                loaded = true;
                report();
            }
        }, 100);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        report();
    }

    public void destroy() {
        destroyed = true;
    }

    private void report() {
        if (loaded && !paused && !destroyed && listener != null) {
            loaded = false;
            listener.onAdLoaded();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }
}
