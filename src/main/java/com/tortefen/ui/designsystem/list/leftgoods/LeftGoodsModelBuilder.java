package com.tortefen.ui.designsystem.list.leftgoods;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder for LeftGoodsModel.
 */
public interface LeftGoodsModelBuilder {

    LeftGoodsModelBuilder discountRate(@Nullable CharSequence discountRate);

    LeftGoodsModelBuilder onGoodsClick(View.OnClickListener onClickListener);

    LeftGoodsModelBuilder price(@Nullable CharSequence price);

    /**
     * A key to uniquely identify the model within a set of models.
     *
     * @param key The value to uniquely identify the model.
     */
    LeftGoodsModelBuilder key(@Nullable CharSequence key);

    /**
     * Sets if the view should be in the selected state or not.
     *
     * @param selected True if the view should be selected, false otherwise.
     */
    LeftGoodsModelBuilder selected(boolean selected);

    LeftGoodsModelBuilder thumbnail(String thumbnail);

    LeftGoodsModelBuilder brandName(@Nullable CharSequence brandName);

    LeftGoodsModelBuilder goodsName(@Nullable CharSequence goodsName);
}
