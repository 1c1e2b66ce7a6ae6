package com.tortefen.android;

/**
 * The build constants that the build tool would otherwise generate: the deep links of the shopping
 * status screen, the same URIs that AppDeepLinkModule registers for its tabs.
 */
public final class BuildConfig {
    public static final String MY_SHOPPING_STATUS_DETAIL_MEMBERSHIP_URI = "stsh://membership";
    public static final String MY_SHOPPING_STATUS_DETAIL_POINT_URI = "stsh://points";
    public static final String MY_SHOPPING_STATUS_DETAIL_COUPON_URI = "stsh://coupons";
    public static final String MY_SHOPPING_STATUS_DETAIL_ORDER_HISTORY_URI = "stsh://order/history";
    public static final String MY_SHOPPING_STATUS_DETAIL_ORDER_HISTORY_URI_FOR_LEGACY_SCHEME = "stsh://orders";

    private BuildConfig() {
    }
}
