/*
 * Button that opens a feed banner's destination on click. setShoulder stores the banner and
 * installs the click listener; each click records a VisitBanner event with the banner id and then
 * passes the destination URL to IntentHelpers.companion.openLink.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.tracking.TrackerHolder;

import com.tortefen.android.analytics2.VisitBanner;
import com.tortefen.android.shared.utils.IntentHelpers;
import com.tortefen.network.model.feed.banner.FeedBanner;

public class ShoulderButton extends AppCompatButton {

    public ShoulderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoulderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    FeedBanner banner;

    public void setShoulder(FeedBanner banner) {
        this.banner = banner;

        setOnClickListener(clickListener);

    }

    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is installed even when setShoulder receives null, and clicks then do
            // nothing.
            if (banner != null) {
                TrackerHolder.eventTracker.track(new VisitBanner(banner.getId()));
                String url = banner.getDestination();
                IntentHelpers.companion.openLink(getContext(), url,null,null, null);
            }
        }
    };

}
