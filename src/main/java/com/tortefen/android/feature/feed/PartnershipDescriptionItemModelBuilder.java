/*
 * Chained setters for the partnership description row; each call sets one field and returns the
 * builder, so setters can be strung together.
 */
package com.tortefen.android.feature.feed;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained builder for PartnershipDescriptionItemModel; each call returns the builder.
 */
public interface PartnershipDescriptionItemModelBuilder {
    PartnershipDescriptionItemModelBuilder setDescription(@Nullable CharSequence description);

    PartnershipDescriptionItemModelBuilder setMessage(@Nullable CharSequence description);

    PartnershipDescriptionItemModelBuilder setHint(@Nullable CharSequence hint);

    PartnershipDescriptionItemModelBuilder setTitle(@Nullable CharSequence title);

    PartnershipDescriptionItemModelBuilder setMargins(Rect margins);

    /**
     * The listener is a Kotlin function with no arguments, so Java callers must return
     * Unit.INSTANCE from it.
     */
    PartnershipDescriptionItemModelBuilder setOnClickListener(Function0<Unit> clickListener);
}
