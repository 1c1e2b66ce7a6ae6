/*
 * Clickable text for an advertisement that opens its landing URL. bind stores the ad, keeps the
 * impression location code as a string and installs the click listener. The label is the ad's
 * buttonTitle, or the view_details string when that title is null or empty. Each click records an
 * impression with the ad id and that code before opening the URL.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.event.ImpressionTracker;
import app.tracking.TrackerHolder;

import com.tortefen.android.R;
import com.tortefen.android.shared.utils.IntentHelpers;
import com.tortefen.network.model.Advertisement;

public class ViewDetailButton extends AppCompatTextView {

    public ViewDetailButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDetailButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    Advertisement advertisement;
    String trackingId;

    private void init() {
        setClickable(true);
    }

    public void bind(Advertisement advertisement, ImpressionTracker.ImpressionLocation impressionLocationPath) {
        this.advertisement = advertisement;
        // trackImpression takes the location as a string id, so the numeric code is converted
        // here; impressionLocationPath must not be null.
        this.trackingId = String.valueOf(impressionLocationPath.getCode());

        if (this.advertisement.buttonTitle != null && this.advertisement.buttonTitle.length() > 0) {
            setText(this.advertisement.buttonTitle);
        } else {
            setText(R.string.view_details);
        }

        setOnClickListener(clickListener);

    }

    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is installed only by bind, so advertisement is set whenever a click
            // arrives after a bind with a non-null ad.
            if (advertisement != null) {
                //stat tracking
                TrackerHolder.ssTracker.trackImpression(advertisement.advertisementId, trackingId);
                IntentHelpers.NavigationActions.openUrl(getContext(), advertisement.landingUrl, null, null, null);

            }
        }
    };
}
