/*
 * Chainable setters policy and policy2, each taking nullable text and returning this builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailPolicyItemModelBuilder {

    GoodsDetailPolicyItemModelBuilder policy(@Nullable CharSequence policy);

    GoodsDetailPolicyItemModelBuilder policy2(@Nullable CharSequence policy);
}
