package com.tortefen.android.feature.profile.editprofile;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface for {@link EditProfileImage} models.
 */
public interface EditProfileImageModelBuilder {
    /**
     * @param id A stable id for the model
     */
    EditProfileImageModelBuilder withId(@Nullable CharSequence id);

    /**
     * Sets the image source for the view; it is passed to the view unchanged on bind.
     */
    EditProfileImageModelBuilder profileImage(EditProfileState.ProfileImageSource profileImage_ProfileImage);

    /**
     * @param clickListener
     *     Will become the {@link View.OnClickListener} on the view this model represents
     */
    EditProfileImageModelBuilder clickListener(View.OnClickListener clickListener);
}
