/*
 * Extends an order option row with the delivery matched to it, and builds the shipping status text
 * shown for that row. getShipStatusSpannable starts from the option's status and, when a delivery
 * company is known, appends the company in parentheses, with the tracking number added as an HTML
 * link to traceUrl.
 */
package com.tortefen.android.rest.model.goods;

import android.text.Html;
import android.text.SpannableStringBuilder;

public class OrderDetail$OrderDetailItem extends Orders$DataEntity$ItemsEntity$OrderItem {
    public OrderDetail$DeliverOptionItem mDeliveryEntity;

    public OrderDetail$OrderDetailItem(Orders$DataEntity$ItemsEntity items, Orders$DataEntity$ItemsEntity$OptionsEntity optionItem, OrderDetail$DeliverOptionItem deliveryItem) {
        super(items, optionItem);
        mDeliveryEntity = deliveryItem;
    }

    public SpannableStringBuilder getShipStatusSpannable() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(mOption.status);

        // A missing delivery or an empty company leaves only the status text.
        if (mDeliveryEntity != null && mDeliveryEntity.deliveriesEntity != null) {
            OrderDetail$DeliveriesEntity deliveriesEntity = mDeliveryEntity.deliveriesEntity;
            if (deliveriesEntity.company != null && deliveriesEntity.company.length() > 0) {
                String str =  " (" + deliveriesEntity.company + " ";
                ssb.append(str);
                // Without a number, the result is the status followed by " (company )" with no
                // link.
                if (deliveriesEntity.number != null && deliveriesEntity.number.length() > 0) {
                    str = " <a href=" + deliveriesEntity.traceUrl + ">" + deliveriesEntity.number + "</a>";
                    ssb.append(Html.fromHtml(str));
                }
                ssb.append(")");
            }
        }

        return ssb;
    }
}
