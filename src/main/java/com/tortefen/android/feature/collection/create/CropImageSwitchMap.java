package com.tortefen.android.feature.collection.create;

import com.tortefen.android.shared.utils.ImageEditType;

/**
 * Maps {@link ImageEditType} constants to their switch case indices.
 */
public final class CropImageSwitchMap {
    public static final int[] $SwitchMap$com$tortefen$android$shared$utils$ImageEditType = new int[ImageEditType.values().length];

    static {
        // Only CropImage gets a nonzero index; every other constant keeps the default 0.
        $SwitchMap$com$tortefen$android$shared$utils$ImageEditType[ImageEditType.CropImage.ordinal()] = 1;
    }
}
