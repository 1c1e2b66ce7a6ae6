/*
 * Declares the chainable setters used to configure a body-spec row. Each setter returns the
 * builder so calls can be strung together, and EditProfileBodySpecModel implements them all.
 */
package com.tortefen.android.feature.profile.editprofile;

import android.view.View;

import androidx.annotation.Nullable;

import com.tortefen.network.model.user.BodySpec;

public interface EditProfileBodySpecModelBuilder {
    EditProfileBodySpecModelBuilder bodySpec(BodySpec bodySpec);

    EditProfileBodySpecModelBuilder editBodySpecButtonClickListener(View.OnClickListener onClickListener);

    EditProfileBodySpecModelBuilder gender(@Nullable CharSequence charSequence);

    EditProfileBodySpecModelBuilder id(@Nullable CharSequence charSequence);
}
