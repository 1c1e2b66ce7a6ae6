/*
 * Chainable setters for configuring the delete-account row: its id and its click listener.
 */
package com.tortefen.android.feature.profile.editprofile;

import android.view.View;

import androidx.annotation.Nullable;

public interface EditProfileDeleteAccountModelBuilder {
    EditProfileDeleteAccountModelBuilder id(@Nullable CharSequence charSequence);

    EditProfileDeleteAccountModelBuilder onClick(View.OnClickListener onClickListener);
}
