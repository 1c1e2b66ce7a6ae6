package com.tortefen.android.feature.profile.editprofile;

import androidx.annotation.Nullable;

/**
 * Builder for text field models; the title may be null.
 */
public interface EditProfileTextFieldModelBuilder {
    /**
     * @param id A stable id for the model
     */
    EditProfileTextFieldModelBuilder id(@Nullable CharSequence id);

    EditProfileTextFieldModelBuilder title(@Nullable CharSequence title_Nullable);
}
