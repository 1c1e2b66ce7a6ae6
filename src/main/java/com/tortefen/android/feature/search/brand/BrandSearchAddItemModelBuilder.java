package com.tortefen.android.feature.search.brand;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface implemented by {@link BrandSearchAddItemViewModel}.
 */
public interface BrandSearchAddItemModelBuilder {

    /**
     * Brand, in data.
     */
BrandSearchAddItemModelBuilder setBrand(@Nullable CharSequence charSequence);
/**
 * Sets only the model id from this text. The shown brand comes from setBrand, so both must be
 * called.
 */
BrandSearchAddItemModelBuilder setBrandText(@Nullable CharSequence charSequence);

    /**
     * Click listener passed to the view.
     */
BrandSearchAddItemModelBuilder setClickListener(View.OnClickListener clickListener);
}
