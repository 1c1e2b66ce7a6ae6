/*
 * A share button for a style card. On click it logs the share and opens
 * FeedShareMenuDialogFragment with the card's permalink and the picture now on screen. The picture
 * index comes from the ViewPager given to setShareData, or is 0 when no pager was given.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.feed.FeedShareMenuDialogFragment;
import com.tortefen.android.rest.model.StyleCard;

public class ShareIconButton extends IconButton {
    /**
     * The page name given to either setter, used both for tracking and as the dialog's referrer.
     */
    String referrer;
    ViewPager viewPager;

    public ShareIconButton(Context context) {
        super(context);
    }

    public ShareIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShareData(StyleCard styleCard, ViewPager viewpPager, String pageName) {
        this.referrer = pageName;
        this.styleCard = styleCard;
        this.viewPager = viewpPager;
    }

    /**
     * Leaves any ViewPager from an earlier setShareData call in place, so that pager's current
     * item still picks the picture.
     */
    public void setShareDataWithoutPager(StyleCard styleCard,String pageName) {
        this.referrer = pageName;
        this.styleCard = styleCard;
    }

    @Override
    public boolean performClick() {

        if(referrer != null)
            AnalyticsTracker.track("Click Share Style", referrer);

        if (styleCard != null) {
            int currentIndex = 0;
            if (viewPager != null) {
                // The pager's current item is used directly as an index into the card's pictures.
                currentIndex = viewPager.getCurrentItem();
            }

            FeedShareMenuDialogFragment shareMenuDialog= new FeedShareMenuDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("referrer",referrer);
            bundle.putString("permalink", styleCard.permalink);
            // The picture URL is requested resized for a width of 640.
            bundle.putString("img_url",styleCard.getPictures().get(currentIndex).getResizedRatioUrl(640));
            // The style id and the picture id are joined with no separator, so "12" and "3" give
            // "123".
            bundle.putString("download_name",styleCard.id + styleCard.getPictures().get(currentIndex).id);
            shareMenuDialog.setArguments(bundle);
            // The context must be a FragmentActivity for this cast to succeed.
            shareMenuDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "feed_share_dialog");
        }

        return super.performClick();
    }
}
