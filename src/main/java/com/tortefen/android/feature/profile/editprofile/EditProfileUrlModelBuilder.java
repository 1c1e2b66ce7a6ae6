/*
 * Chainable setters for a URL row model: each returns the builder, so calls such as
 * setUrl(...).setOnClick(...).id(...) can chain.
 */
package com.tortefen.android.feature.profile.editprofile;

import android.view.View;

import androidx.annotation.Nullable;

public interface EditProfileUrlModelBuilder {


    EditProfileUrlModelBuilder setOnClick(
        View.OnClickListener onClick);

    EditProfileUrlModelBuilder setUrl(
        @Nullable CharSequence url);

    EditProfileUrlModelBuilder id(
        @Nullable CharSequence key);
}
