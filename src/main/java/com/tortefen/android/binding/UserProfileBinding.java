/*
 * Binds a RelativeLayout-rooted tree holding a back button, an official mark, a bio, a
 * GlideImageView profile image, a name, a sponsor label and two LinearLayout containers. Only bind
 * is offered, so callers must already hold the inflated tree and pass its root here. bind looks up
 * the eight views by id in field order. It either builds the binding or throws naming the first id
 * that is absent.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

public final class UserProfileBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final ImageView backButton;

    @NonNull public final ImageView officialMark;

    @NonNull public final TextView profileBio;

    @NonNull public final GlideImageView profileImage;

    @NonNull public final TextView profileName;

    @NonNull public final LinearLayout profileNameLayout;

    @NonNull public final TextView sponsorLabel;

    @NonNull public final LinearLayout userInfoLayout;

    /**
     * bind passes the arguments by position in this order. Several arguments share the types
     * ImageView, TextView or LinearLayout, so a swap would still compile.
     */
    private UserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
            @NonNull ImageView officialMark, @NonNull TextView profileBio,
            @NonNull GlideImageView profileImage, @NonNull TextView profileName,
            @NonNull LinearLayout profileNameLayout, @NonNull TextView sponsorLabel,
            @NonNull LinearLayout userInfoLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.officialMark = officialMark;
        this.profileBio = profileBio;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.profileNameLayout = profileNameLayout;
        this.sponsorLabel = sponsorLabel;
        this.userInfoLayout = userInfoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            // The resource ids mix styles: backButton and sponsorLabel keep camelCase, while
            // official_mark, profile_bio, profile_image, profile_name, profile_name_layout and
            // user_info_layout use underscores, each mapped to a camelCase field.
            id = R.id.official_mark;
            ImageView officialMark = rootView.findViewById(id);
            if (officialMark == null) {
                break missingId;
            }

            id = R.id.profile_bio;
            TextView profileBio = rootView.findViewById(id);
            if (profileBio == null) {
                break missingId;
            }

            id = R.id.profile_image;
            GlideImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profile_name;
            TextView profileName = rootView.findViewById(id);
            if (profileName == null) {
                break missingId;
            }

            // profileNameLayout and userInfoLayout are typed LinearLayout; a view of any other
            // class at these ids makes the assignment throw ClassCastException.
            id = R.id.profile_name_layout;
            LinearLayout profileNameLayout = rootView.findViewById(id);
            if (profileNameLayout == null) {
                break missingId;
            }

            id = R.id.sponsorLabel;
            TextView sponsorLabel = rootView.findViewById(id);
            if (sponsorLabel == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            LinearLayout userInfoLayout = rootView.findViewById(id);
            if (userInfoLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; a root of another type throws ClassCastException
            // at this cast.
            return new UserProfileBinding((RelativeLayout) rootView, backButton, officialMark,
                    profileBio, profileImage, profileName, profileNameLayout, sponsorLabel,
                    userInfoLayout);
        }
        // Example: with profile_bio absent, backButton and official_mark are found and id stays at
        // R.id.profile_bio. The last five lookups are skipped, and the message ends with
        // id/profile_bio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
