/*
 * A WebView set up for zoomable, wide-viewport pages with JavaScript, UTF-8 as the default
 * encoding and 75% text zoom. It uses its own WebViewClient and a gesture listener. Every touch
 * goes to the gesture detector first. While a second pointer is down, a parent ScrollView, if set,
 * is kept from intercepting touches and is disabled. When a pointer lifts, the ScrollView is
 * restored and the view-state listener is notified.
 */
package com.tortefen.android.goods;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.tortefen.android.R;

public class GoodsWebView extends WebView {
    GestureDetector gestureDetector;
    float lastTouchX = -1.0F;
    float lastTouchY = -1.0F;
    ScrollView parentScrollView;
    /**
     * Read by the pre-draw listener as the lowest height it reports for the page.
     */
    int minHeight;
    OnViewStateListener viewStateListener;

    public GoodsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.gestureDetector = new GestureDetector(getContext(), new GoodsGestureListener(this));
        setBackgroundResource(R.color.white);
        getSettings().setSupportZoom(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setTextZoom(75);
        getSettings().setJavaScriptEnabled(true);
        setInitialScale(1);
        // The TEXT_AUTOSIZING layout is only used from API 19 onward; older versions use NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        setWebViewClient(new GoodsWebViewClient(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, whether or not the switch below acts on it.
        this.gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            // 5 and 6 are MotionEvent's masked codes for a non-primary pointer going down and
            // going up.
            case 5:
                if (this.parentScrollView != null) {
                    this.parentScrollView.requestDisallowInterceptTouchEvent(true);
                    this.parentScrollView.setEnabled(false);
                }
                break;
            // This fires when any extra pointer lifts. With three fingers down, lifting one
            // already gives scrolling back to the parent and notifies the listener.
            case 6:
                if (this.parentScrollView != null) {
                    this.parentScrollView.requestDisallowInterceptTouchEvent(false);
                    this.parentScrollView.setEnabled(true);
                }

                if (this.viewStateListener != null) {
                    this.viewStateListener.onViewStateChanged();
                }
                break;
        }

        // The event is always passed on as well, so WebView's own scrolling and zooming still get
        // every event.
        return super.onTouchEvent(event);
    }

    public void setOnViewStateListener(OnViewStateListener listener) {
        this.viewStateListener = listener;
    }
}
