package com.tortefen.ui.designsystem.list.leftgoods;

import androidx.annotation.Nullable;

/**
 * Builder for LeftGoodsSkeletonModel.
 */
public interface SkeletonModelBuilder {

    /**
     * Sets the model id from the given numbers.
     *
     * @param numbers The values that together identify the model.
     */
    SkeletonModelBuilder ids(@Nullable Number... numbers);
}
