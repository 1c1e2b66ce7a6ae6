/*
 * Shows a list of picture URLs, passed in the "picture_urls" intent extra, as one HTML page in a
 * WebView, with one img tag per URL. Images are scaled to the screen width and can be zoomed.
 * onCreate applies the WebView settings first and then loads the generated HTML.
 */
package com.tortefen.android.goods;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.TrackedActivity;

import java.util.ArrayList;

public class GoodsContentsImageViewActivity extends TrackedActivity {
    WebView webView;

    ArrayList<String> pictureUrls;

    /**
     * The "picture_urls" extra must be present, because a null list makes the for-each loop throw.
     */
    private void loadImagesHtml() {
        String imgHtml = "";
        for (String pictureUrl : pictureUrls) {
            imgHtml += "<img src=\"";
            // htmlEncode escapes quotes and angle brackets, so a URL containing " becomes &quot;
            // and cannot end the src attribute early. String.valueOf turns a null entry into the
            // text "null".
            imgHtml += TextUtils.htmlEncode(String.valueOf(pictureUrl));
            imgHtml += "\"";
            imgHtml += ">";
        }

        // max-width 100% with auto width and height shrinks wide images to the viewport and keeps
        // their aspect ratio, and the zero body margin removes the gap at the screen edges.
        String html = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width," +
                "initial-scale=1.0, maximum-scale=3.0, user-scalable=yes\" />" +
                "<style>p.margin {    margin-left: 16px; margin-top: 16px}img{max-width: 100%; " +
                "width:auto; height: auto;}</style></head><body style=\"margin: 0\">" + imgHtml +
                "</body></html>";

        // On API 15 and below the encoding goes in the third argument. Newer versions take the
        // charset inside the MIME type and a null encoding instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            webView.loadData(html, "text/html", "UTF-8");
        } else {
            webView.loadData(html, "text/html; charset=UTF-8", null);
        }
    }

    private void configureWebSettings() {
        webView.getSettings().setSupportZoom(true); //support zoom function
        webView.getSettings().setUseWideViewPort(true); // turn on wide viewport
        webView.getSettings().setBuiltInZoomControls(true); //support built-in zoom control
        webView.getSettings().setDisplayZoomControls(false); //hide zoom control slider
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);   //fit in width,not zoom
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_contents_image_fullview);

        webView = (WebView) findViewById(R.id.contents_image_view);

        pictureUrls = getIntent().getStringArrayListExtra("picture_urls");
        // Settings are applied before loadData so that zoom and viewport behaviour already hold
        // for the first render.
        configureWebSettings();
        loadImagesHtml();
    }
}
