/*
 * Tracking record for a shop link, holding product, style, module and context values, stamped with
 * a time.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.util.DateFormatUtil;

public class ShopLinkTracking {
    String productId;
    String styleId;
    String moduleId;
    String context;
    String time;

    public ShopLinkTracking(String productId, String styleId, String moduleId, String context) {
        this.productId = productId;
        this.styleId = styleId;
        this.moduleId = moduleId;
        this.context = context;
        // The timestamp is fixed when the object is constructed.
        this.time = DateFormatUtil.formatCurrentTime();
    }
}
