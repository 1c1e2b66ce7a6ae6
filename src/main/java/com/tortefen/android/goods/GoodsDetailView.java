/*
 * Shows a goods item's description. bind() stores the goods, gathers the original picture URLs,
 * and inflates a contents layout with an optional notice, header and footer. The picture area is a
 * WebView whose HTML holds img tags for pictures until their screen-scaled heights pass a brief
 * height; when pictures were left out, a detail button adds a second WebView with every picture.
 * One shared listener consumes touches on either WebView and opens GoodsContentsImageViewActivity
 * with the collected URLs.
 */
package com.tortefen.android.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortefen.android.R;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.util.display.DisplayUtil;
import com.tortefen.network.model.goods.Goods;
import com.tortefen.network.model.goods.GoodsPicture;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailView extends LinearLayout {

    /**
     * Holds the brief view from the latest getContentsBriefView call; setDetailButtonVisible reads
     * its children, so it must not run before that call.
     */
    View briefView;
    /**
     * Set only when the goods has pictures; the detail button's click handler inserts the
     * full-picture WebView into it.
     */
    RelativeLayout contentsContainer;

    Goods goods;
    /**
     * Reused across binds and sent to the image activity; it is left as it was, either null or
     * from an earlier bind, when the new goods has no pictures.
     */
    ArrayList<String> pictureUrls;

    public GoodsDetailView(Context context) {
        super(context);
        setupLayout();
    }

    public GoodsDetailView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupLayout();
    }

    public void bind(Goods goods, String notice) {
        // URLs are gathered before the views are built, so the touch listener on the new WebViews
        // sees this goods' list.
        this.goods = goods;
        collectPictureUrls();
        setContentView(notice);
    }

    private void collectPictureUrls() {
        if (goods != null && goods.contents != null && goods.contents.pictures != null && goods.contents.pictures.size() > 0) {
            if (pictureUrls == null) {
                pictureUrls = new ArrayList<String>(goods.contents.pictures.size());
            } else {
                pictureUrls.clear();
            }
            for (GoodsPicture goodsPicture : goods.contents.pictures) {
                pictureUrls.add(goodsPicture.getOriginalUrl());
            }
        }
    }

    private void setupLayout() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        setBackgroundResource(R.color.transparent);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);
        setClickable(true);
    }

    private void setContentView(String notice) {
        if (goods == null || goods.contents == null)
            return;

        // Inflated without a parent; it joins this layout only in the picture branch below.
        View contentsView = LayoutInflater.from(getContext()).inflate(R.layout.goods_detail_contents, null, false);

        View noticeContentLayout = contentsView.findViewById(R.id.noticeContentLayout);
        AppCompatTextView noticeContentView = (AppCompatTextView) contentsView.findViewById(R.id.noticeContent);
        TextView headerView = (TextView) contentsView.findViewById(R.id.header1);
        TextView footerView = (TextView) contentsView.findViewById(R.id.footer);
        RelativeLayout contentContainer = (RelativeLayout) contentsView.findViewById(R.id.contents_container);

        // A null or empty notice leaves the notice layout's visibility as the layout file sets it.
        if (notice != null && !notice.isEmpty()) {
            noticeContentLayout.setVisibility(VISIBLE);
            noticeContentView.setText(notice);
        }

        String headerStr = goods.contents.header;
        if (headerStr != null && headerStr.length() > 0) {
            headerView.setText(headerStr);
            headerView.setVisibility(View.VISIBLE);
        }

        String footerStr = goods.contents.footer;
        if (footerStr != null && footerStr.length() > 0) {
            footerView.setText(goods.contents.footer);
            footerView.setVisibility(View.VISIBLE);
        }

        List<GoodsPicture> pictures = goods.contents.pictures;
        // Without pictures the contents view is never added, so the notice, header and footer set
        // above are not shown either.
        if (pictures != null && pictures.size() > 0) {
            contentsContainer = contentContainer;
            contentContainer.addView(getContentsBriefView());
            addView(contentsView);
        } else {
            contentContainer.setVisibility(GONE);
        }
    }

    private int touchState = 0; // 0 = idle, 1 = pressed, 2 = moving, 3 = invalid

    /**
     * Returns true for every event, so the WebView receives none of them for scrolling or zoom.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A DOWN that does not start from idle, for example after a CANCEL left state
                    // 3, marks the gesture invalid.
                    if (touchState == 0) {
                        touchState = 1;
                    } else {
                        touchState = 3;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchState == 1 || touchState == 2) {
                        touchState = 2;
                    } else {
                        touchState = 3;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Both branches reset to idle and open the activity, so every UP opens it
                    // whatever the earlier state. The URL extra is added only when the list
                    // exists.
                    if (touchState == 2) {
                        touchState = 0;

                        Intent intent = new Intent(getContext(), GoodsContentsImageViewActivity.class);
                        if (pictureUrls != null) {
                            intent.putStringArrayListExtra("picture_urls", pictureUrls);
                        }
                        getContext().startActivity(intent);

                    } else {
                        touchState = 0;

                        Intent intent = new Intent(getContext(), GoodsContentsImageViewActivity.class);
                        if (pictureUrls != null) {
                            intent.putStringArrayListExtra("picture_urls", pictureUrls);
                        }
                        getContext().startActivity(intent);
                    }
                    break;
                // Any other action, such as CANCEL, marks the gesture invalid until the next UP.
                default:
                    touchState = 3;
            }

            return true;
        }
    };

    /**
     * Builds the collapsed picture preview. It must only run when goods.contents.pictures is
     * non-empty, because it iterates that list without checks.
     */
    private View getContentsBriefView() {
        briefView = LayoutInflater.from(getContext()).inflate(R.layout.goods_image_brief_view, null, false);
        LinearLayout imageContainer = ((LinearLayout) briefView.findViewById(R.id.goodsImageContainer));
        int maxHeight = getResources().getDimensionPixelOffset(R.dimen.goods_detail_view_brief_height);
        int screenWidth = DisplayUtil.ScreenMetrics.getScreenWidth(getContext());
        String imagesTag = "";
        int totalHeight = 0;

        // The WebView is created with the application context from TorteFenApp, not with this
        // view's context.
        WebView imageView = new WebView(TorteFenApp.AppInstance.get().getApplicationContext());
        
        imageView.getSettings().setSupportZoom(false);
        imageView.getSettings().setUseWideViewPort(true);
        imageView.getSettings().setBuiltInZoomControls(false);
        imageView.getSettings().setDisplayZoomControls(false);
        imageView.getSettings().setLoadWithOverviewMode(true);
        imageView.setOnTouchListener(touchListener);

        String viewportscale = "";
        // The viewport meta tag is added only above API 19.
        if (Build.VERSION.SDK_INT > 19)
            viewportscale = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\" />";

        // Only add pictures until the brief height is exceeded.
        int picCount = 0;
        for (GoodsPicture goodsPicture : goods.contents.pictures) {
            // Each height is scaled to screen width in integer steps. For example, a 1440x2880
            // picture on a 1080 px screen caps its width at 720, then 2880*720/1440 = 1440, and
            // 1440*1080/720 = 2160.
            int constWidth = goodsPicture.originalWidth > 720 ? 720 : goodsPicture.originalWidth;
            int height = goodsPicture.originalHeight * constWidth / goodsPicture.originalWidth * screenWidth / constWidth;

            imagesTag += buildImageTag(goodsPicture);
            totalHeight += height;
            picCount += 1;

            // The picture that crosses maxHeight is still included, so the preview can exceed that
            // height by up to one picture.
            if (totalHeight > maxHeight) {
                break;
            }
        }
        String html = "<html><head>" + viewportscale + "<style>p.margin {    margin-left: 16px; margin-top: 16px}img{max-width: 100%; width:auto; height: auto;}</style></head><body style=\"margin: 0\">"
                + imagesTag
                + "</body></html>";

        // API 15 and below get the charset as the encoding argument; later versions get it in the
        // MIME type with a null encoding.
        if (Build.VERSION.SDK_INT <= 15) {
            imageView.loadData(html, "text/html", "UTF-8");
        } else {
            imageView.loadData(html, "text/html; charset=UTF-8", null);
        }

        imageContainer.addView(imageView);

        // picCount is smaller only when the loop broke early, so the button gets a click handler
        // only if pictures were left out.
        if (picCount != goods.contents.pictures.size()) {
            briefView.findViewById(R.id.goodsImageDetailButton).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full WebView is inserted as the container's first child, and both
                    // layouts are asked to measure again.
                    setDetailButtonVisible(false);
                    contentsContainer.addView(getContentsImageWebView(), 0);
                    contentsContainer.requestLayout();
                    requestLayout();
                }
            });

        } else {
            setDetailButtonVisible(false);
        }

        return briefView;
    }

    private void setDetailButtonVisible(boolean b) {
        if (b == true) {
            briefView.findViewById(R.id.goodsImageDetailButton).setVisibility(VISIBLE);
            briefView.findViewById(R.id.goodsGradientBG).setVisibility(VISIBLE);
            briefView.findViewById(R.id.bottomMargin).setVisibility(VISIBLE);
        } else {
            briefView.findViewById(R.id.goodsImageDetailButton).setVisibility(GONE);
            briefView.findViewById(R.id.goodsGradientBG).setVisibility(GONE);
            briefView.findViewById(R.id.bottomMargin).setVisibility(GONE);
        }
    }

    /**
     * Uses the same WebView settings and shared touch listener as the brief view, but with every
     * picture and no height limit.
     */
    private WebView getContentsImageWebView() {
        WebView imageView = new WebView(TorteFenApp.AppInstance.get().getApplicationContext());
        String imagesTag = "";

        imageView.getSettings().setSupportZoom(false);
        imageView.getSettings().setUseWideViewPort(true);
        imageView.getSettings().setBuiltInZoomControls(false);
        imageView.getSettings().setDisplayZoomControls(false);
        imageView.getSettings().setLoadWithOverviewMode(true);
        imageView.setOnTouchListener(touchListener);

        String viewportscale = "";
        if (Build.VERSION.SDK_INT > 19)
            viewportscale = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\" />";

        for (GoodsPicture goodsPicture : goods.contents.pictures) {
            imagesTag += buildImageTag(goodsPicture);
        }
        String html = "<html><head>" + viewportscale + "<style>p.margin {    margin-left: 16px; margin-top: 16px}img{max-width: 100%; width:auto; height: auto;}</style></head><body style=\"margin: 0\">"
                + imagesTag
                + "</body></html>";

        if (Build.VERSION.SDK_INT <= 15) {
            imageView.loadData(html, "text/html", "UTF-8");
        } else {
            imageView.loadData(html, "text/html; charset=UTF-8", null);
        }

        return imageView;
    }

    private String buildImageTag(GoodsPicture goodsPicture) {
        String imageTag = "";
        // The requested width is the original width capped at 720, so 1000 becomes 720 and 500
        // stays 500; that width is passed to getResizedRatioUrl.
        int imageWidth = goodsPicture.originalWidth > 720 ? 720 : goodsPicture.originalWidth;
        imageTag += "<img src=\"";
        imageTag += goodsPicture.getResizedRatioUrl(imageWidth);
        imageTag += "\"";
        imageTag += ">";
        return imageTag;
    }

}
