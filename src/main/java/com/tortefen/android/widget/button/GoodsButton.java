/*
 * A text button that opens the goods link for goodsId when clicked. If article, module and
 * referrer ids are also set, it posts an ArticleModuleAction, and then it calls any external
 * listener. init applies a fixed icon, background, text colour, label and padding. The fields are
 * package-visible and set directly by callers. While goodsId is null a click does nothing, not
 * even call the external listener.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortefen.android.R;
import com.tortefen.android.analytics.tracking.click.event.AnalyticsEvent;
import com.tortefen.android.analytics.tracking.click.event.AnalyticsTracker;
import com.tortefen.android.navigation.link.LinkNavigator;
import com.tortefen.android.action.ArticleModuleAction;
import com.tortefen.android.action.GoodsDetailAction;
import com.tortefen.android.action.GoodsRelatedAction;

import app.event.dispatch.EventBus;

import java.util.HashMap;

public class GoodsButton extends AppCompatTextView {
    Boolean relatedMode = false;
    String referrer;    //참조 화면
    String goodsId;
    String styleId;
    String articleId;
    String moduleId;
    String collectionId;
    String userId;

    /**
     * Runs only after navigation, and only when goodsId is non-null.
     */
    View.OnClickListener externalClickListener;

    Boolean related;

    public GoodsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The first listener is built but never attached; the second handles clicks on this view.
        new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goodsId!=null){
                    LinkNavigator.INSTANCE.open(getContext(), "stsh://goods/" + goodsId);
                    //리퍼러 삽입
                    HashMap<String, String> params = new HashMap<>();
                    if (referrer != null) {
                        params.put("Referrer", referrer);
                    }
                    if (goodsId != null) {
                        params.put("Goods ID", goodsId);
                    }
                    if (styleId != null) {
                        params.put("Style ID", styleId);
                    }
                    if (collectionId != null) {
                        params.put("Collection ID", collectionId);
                    }
                    if (userId != null) {
                        params.put("User ID", userId);
                    }
                    if (relatedMode) {
                        EventBus.INSTANCE.post(new GoodsDetailAction(referrer, goodsId, styleId));
                    }
                    else {
                        EventBus.INSTANCE.post(new GoodsRelatedAction(referrer, goodsId, collectionId, userId));
                    }

                    if (!relatedMode) {
                        String currentGoodsId = goodsId;
                    }

                    if(styleId != null){
                        if(related){
                            AnalyticsTracker.INSTANCE.track(new AnalyticsEvent(AnalyticsEvent.ClickEventType.ClickRelatedContent, styleId));
                        }else{
                            AnalyticsTracker.INSTANCE.track(new AnalyticsEvent(AnalyticsEvent.ClickEventType.ClickGoodsButton, styleId));
                        }
                    }
                }
                if (externalClickListener != null) {
                    externalClickListener.onClick(v);
                }
            }
        };
        // The active click handler: it opens the link, then sends the module event, then calls the
        // external listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsId != null) {
                    // The id is appended as it is, without encoding.
                    LinkNavigator.INSTANCE.open(getContext(), "stsh://goods/" + goodsId);
                    sendArticleModuleEvent();

                    if (externalClickListener != null) {
                        externalClickListener.onClick(v);
                    }
                }
            }
        });
        // Runs after the listener is set and changes only appearance.
        init();
    }

    /**
     * Callers should use this rather than setOnClickListener, which would replace the built-in
     * handler.
     */
    public void setExternalClickListener(OnClickListener l) {
        externalClickListener = l;
    }

    private void init() {
        Resources res = getContext().getResources();

        // Puts the store icon on the left at its intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_store_white, 0, 0, 0);
        setBackgroundResource(R.drawable.rounded_rect_point_btn);
        setTextColor(res.getColorStateList(R.color.green_button_text_color_selector));
        setText(res.getString(R.string.product_details));

        // Side padding goes left and right and top-down padding goes top and bottom.
        // getDimensionPixelOffset converts each dimension to whole pixels by truncating.
        int text_button_sideapdding = res.getDimensionPixelOffset(R.dimen.text_button_side_apdding);
        int text_button_topdownapdding = res.getDimensionPixelOffset(R.dimen.text_button_topdown_apdding);
        int drawablePadding = res.getDimensionPixelOffset(R.dimen.button_icon_padding);
        setCompoundDrawablePadding(drawablePadding);

        setPadding(text_button_sideapdding, text_button_topdownapdding, text_button_sideapdding, text_button_topdownapdding);
        setGravity(Gravity.CENTER);
    }

    private void sendArticleModuleEvent() {
        // goodsId, articleId, moduleId and referrer must all be non-null, otherwise no event is
        // posted.
        if (goodsId != null && (articleId != null & moduleId != null) && referrer != null) {
            HashMap<String, String> params = new HashMap<>();
            if (referrer != null) {
                params.put("Referrer", referrer);
            }

            params.put("Goods ID", goodsId);
            params.put("Article ID", articleId);
            params.put("Module ID", moduleId);

            // Argument order is article id, module id, referrer, goods id.
            EventBus.INSTANCE.post(new ArticleModuleAction(articleId, moduleId, referrer, goodsId));
        }

    }
}
