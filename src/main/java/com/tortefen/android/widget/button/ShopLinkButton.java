/*
 * A text button styled as a product-details link that opens a URL on click. setup gives every
 * instance the same icon, background, text, colours and padding from resources. setLink stores the
 * URL and attaches the click listener, so the button does nothing on click until setLink is
 * called. A click opens the link through ListJoiner.openUrl and logs a Click Shoplink event.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.AppConfig;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.ListJoiner;

public class ShopLinkButton extends TextView {

    String link;
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if(link != null)
            {
                // relative links are resolved against the base url
                ListJoiner.openUrl(getContext(), link.startsWith("https://") || link.startsWith("http://") ? link : AppConfig.baseUrl + link);
                EventLogger.logEvent("Click Shoplink", false);
            }
        }
    };

    public ShopLinkButton(Context context) {
        super(context);
        setup();
    }

    public ShopLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ShopLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {

        Resources res = getContext().getResources();
        // Relative placement puts the icon at the start edge, which is the right side in
        // right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_link_white,0,0,0);
        setBackgroundResource(R.drawable.rounded_rect_goods_point_btn);
        setTextColor(res.getColorStateList(R.color.green_button_text_color_selector));

        setText(res.getString(R.string.product_details));
        int side_padding = res.getDimensionPixelOffset(R.dimen.text_button_side_apdding);
        int topdown_padding = res.getDimensionPixelOffset(R.dimen.text_button_topdown_apdding);

        setCompoundDrawablePadding(res.getDimensionPixelOffset(R.dimen.button_icon_padding));
        setPadding(side_padding,topdown_padding,side_padding,topdown_padding);

        setGravity(Gravity.CENTER);
    }

    public void setLink(String url) {
        this.link = url;
        // The same listener is set again on each call, and with a null url it stays attached but
        // does nothing.
        setOnClickListener(clickListener);
    }
}
