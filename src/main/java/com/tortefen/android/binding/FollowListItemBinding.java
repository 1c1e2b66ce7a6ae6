/*
 * Binds a follow-list row, merged into a parent, to typed references for its bio, follow button,
 * nickname, official badge and profile picture. inflate merges the row into the caller's parent
 * and binds that parent. bind looks up the five views in that order and stops at the first null,
 * throwing with that view's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.FollowButton;

import java.util.Objects;

public final class FollowListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EmojiAppCompatTextView bio;

    @NonNull
    public final FollowButton followButton;

    @NonNull
    public final EmojiAppCompatTextView nickname;

    @NonNull
    public final AppCompatImageView officialBadge;

    @NonNull
    public final AppCompatImageView profilePicture;

    private FollowListItemBinding(@NonNull View rootView, @NonNull EmojiAppCompatTextView bio,
        @NonNull FollowButton followButton, @NonNull EmojiAppCompatTextView nickname,
        @NonNull AppCompatImageView officialBadge, @NonNull AppCompatImageView profilePicture) {
        this.rootView = rootView;
        this.bio = bio;
        this.followButton = followButton;
        this.nickname = nickname;
        this.officialBadge = officialBadge;
        this.profilePicture = profilePicture;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowListItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the nested checks fall through it still holds
        // the ID that failed. For example, if bio and followButton exist but nickname does not,
        // the message names nickname and the badge and picture are never searched.
        int id;
        id = R.id.bio;
        EmojiAppCompatTextView bio = rootView.findViewById(R.id.bio);
        if (bio != null) {
            id = R.id.followButton;
            FollowButton followButton = rootView.findViewById(R.id.followButton);
            if (followButton != null) {
                id = R.id.nickname;
                EmojiAppCompatTextView nickname = rootView.findViewById(R.id.nickname);
                if (nickname != null) {
                    id = R.id.officialBadge;
                    AppCompatImageView officialBadge = rootView.findViewById(R.id.officialBadge);
                    if (officialBadge != null) {
                        id = R.id.profilePicture;
                        AppCompatImageView profilePicture = rootView.findViewById(R.id.profilePicture);
                        if (profilePicture != null) {
                            return new FollowListItemBinding(rootView, bio, followButton, nickname, officialBadge, profilePicture);
                        }
                    }
                }
            }
        }
        // Reached from any level of the nesting, and only the first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // A null parent throws here with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // bind searches the whole parent, so for each ID it takes the first match in the parent's
        // tree. That can include views that were in the parent before this inflate.
        inflater.inflate(R.layout.view_user_follow_list_item, parent);
        return bind(parent);
    }
}
