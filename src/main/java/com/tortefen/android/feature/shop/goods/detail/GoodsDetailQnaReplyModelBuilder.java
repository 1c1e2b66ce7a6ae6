/*
 * Declares the chainable setters callers use for the reply row: the reply text and a composite id
 * built from a key plus suffixes.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

public interface GoodsDetailQnaReplyModelBuilder {

   GoodsDetailQnaReplyModelBuilder reply(@Nullable CharSequence reply);

   GoodsDetailQnaReplyModelBuilder idWithSuffixes(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  }
