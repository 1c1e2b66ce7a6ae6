/*
 * A text button that opens the shop items of a style card in a ShopItemDialogFragment. setup
 * applies a fixed look. bind stores the card and page name and attaches the click listener, so
 * clicks do nothing until bind is called. The dialog receives the card's products path, its id for
 * tracking, the referrer and the style referrer type.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.feed.ReferrerType;
import com.tortefen.android.feed.ShopItemDialogFragment;
import com.tortefen.android.rest.model.StyleCard;

public class ViewShopLinkButton extends TextView {

    StyleCard styleCard;
    String referrer;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A bind with a null card leaves the listener attached, but the click then does
            // nothing.
            if (styleCard != null) {
                ShopItemDialogFragment dialogFragment = new ShopItemDialogFragment();
                Bundle bundle = new Bundle();
                // %1$s takes the card id, so id "42" gives "/anyone/42/products".
                bundle.putString("item_url",String.format("/anyone/%1$s/products",styleCard.id));
                bundle.putString("tracking_id",styleCard.id);
                bundle.putString("referrer", referrer);
                bundle.putString("referrer_type", ReferrerType.STYLE.value());
                dialogFragment.setArguments(bundle);
                // The context must be a FragmentActivity for this cast to succeed.
                dialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(),"shop_item_dialog");
            }
        }
    };

    public ViewShopLinkButton(Context context) {
        super(context);
        setup();
    }

    public ViewShopLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ViewShopLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        Resources res = getContext().getResources();

        setBackgroundResource(R.drawable.rounded_rect_goods_point_btn);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link_white,0,0,0);
        setTextColor(res.getColorStateList(R.color.green_button_text_color_selector));
        setText(res.getString(R.string.buy_info));
    }

    public void bind(StyleCard styleCard, String pageName) {
        this.styleCard = styleCard;
        this.referrer = pageName;
        setOnClickListener(clickListener);
    }


}
