package com.tortefen.android.feature.profile.editprofile;

import androidx.annotation.Nullable;

/**
 * A builder interface for {@link EditProfilePolicy} models.
 */
public interface EditProfilePolicyModelBuilder {
    /**
     * @param id A stable id for the model
     */
    EditProfilePolicyModelBuilder withId(@Nullable CharSequence id);
}
