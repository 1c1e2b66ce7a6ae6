/*
 * A serializable user record whose public fields carry profile text, counters and permission
 * flags, with the follow state and a type tag tied to JSON keys through Gson annotations. Several
 * constructors build full, partial or copied instances, and a featured onboarding user can be
 * turned into one. toSSUserResult projects the record onto the auth-layer result type.
 * getProfileImage picks a 64-size avatar URL from either the picture id or the picture object.
 * equals and hashCode cover every field except bodySpec.
 */
package com.tortefen.network.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.tortefen.common.ImageUrls;
import com.tortefen.common.image.ImageSize;
import com.tortefen.network.model.auth.SSUserResult;
import com.tortefen.network.model.component.Component;
import com.tortefen.network.model.component.feed.FeedComponent;
import com.tortefen.network.model.onboarding.OnboardingFeaturedUsers;
import com.tortefen.network.model.user.BodySpec;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

public class User implements Serializable, Component, FeedComponent {
    public String id;
    public boolean admin;
    public String bio;
    public String birthdate;
    public String username;
    public String nickname;
    public String country;
    public String email;
    public String website;
    public String profilePictureId;
    public String gender;
    public boolean linkEnabled;
    public int followersCount;

    /**
     * Still copied, compared, hashed and passed on by toSSUserResult despite the deprecation.
     */
    @Deprecated
    public int followingsCount;
    public int uploadedStylesCount;
    public int collectionsCount;
    public int likesCount;
    public boolean isOfficial;
    public boolean canCreatePartnership;
    public boolean canCreateVideoStyle;
    public boolean isSponsored;
    public String styleCreatedAt;
    public Picture profilePicture;

    public String feedGroup;

    /**
     * A null value means the follow state is unknown, which is distinct from false; the field is
     * package-private, so outside code goes through the getter and setter.
     */
    @SerializedName("isFollowing")
    @Nullable
    Boolean mIsFollowedByMe;

    public int userFollowingCount;
    public int brandFollowingCount;

    /**
     * Filled from the JSON key "__type__" and compared in equals, but left out of hashCode.
     */
    @SerializedName("__type__")
    @Nullable
    public String type;

    public boolean isDormant;

    /**
     * The only field that the copy constructor, equals and hashCode all ignore, so two users
     * differing only here compare equal.
     */
    public BodySpec bodySpec;

    /**
     * Leaves every field at its default: null references, zero counts and false flags.
     */
    public User() {

    }

    // phoneNumber is accepted but not stored
    public User(boolean admin, String bio, String birthdate, String username, String nickname, String phoneNumber, String country, String email, String website, String profilePictureId, String gender, String id, int followersCount, int followingsCount, int collectionsCount, int uploadedStylesCount, int likesCount, boolean isOfficial, boolean canCreatePartnership, boolean canCreateVideoStyle) {
        // linkEnabled, isSponsored, feedGroup, styleCreatedAt, profilePicture, the follow state,
        // type, bodySpec and the two following counts are not parameters, so they keep their
        // defaults.
        this.admin = admin;
        this.bio = bio;
        this.birthdate = birthdate;
        this.username = username;
        this.nickname = nickname;
        this.country = country;
        this.email = email;
        this.website = website;
        this.profilePictureId = profilePictureId;
        this.gender = gender;
        this.id = id;
        this.followersCount = followersCount;
        this.followingsCount = followingsCount;
        this.collectionsCount = collectionsCount;
        this.uploadedStylesCount = uploadedStylesCount;
        this.likesCount = likesCount;
        this.isOfficial = isOfficial;
        this.canCreatePartnership = canCreatePartnership;
        this.canCreateVideoStyle = canCreateVideoStyle;
    }

    /**
     * A null source yields a user with all defaults instead of throwing. The copy is shallow:
     * profilePicture is the same object as in the source, and bodySpec is not copied.
     */
    public User(User user) {
        if (user == null) {
            return;
        }

        id = user.id;
        admin = user.admin;
        bio = user.bio;
        birthdate = user.birthdate;
        username = user.username;
        nickname = user.nickname;
        country = user.country;
        email = user.email;
        website = user.website;
        feedGroup = user.feedGroup;
        profilePictureId = user.profilePictureId;
        gender = user.gender;
        linkEnabled = user.linkEnabled;
        followersCount = user.followersCount;
        followingsCount = user.followingsCount;
        uploadedStylesCount = user.uploadedStylesCount;
        collectionsCount = user.collectionsCount;
        likesCount = user.likesCount;
        isOfficial = user.isOfficial;
        isSponsored = user.isSponsored;
        canCreatePartnership = user.canCreatePartnership;
        canCreateVideoStyle = user.canCreateVideoStyle;
        styleCreatedAt = user.styleCreatedAt;
        profilePicture = user.profilePicture;
        mIsFollowedByMe = user.mIsFollowedByMe;
        userFollowingCount = user.userFollowingCount;
        brandFollowingCount = user.brandFollowingCount;
        type = user.type;
        isDormant = user.isDormant;
    }

    public User(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    /**
     * A Picture is built only when the featured user has one, copying its id and original
     * dimensions; otherwise profilePicture stays null and getProfileImage falls back to
     * profilePictureId.
     */
    public User(OnboardingFeaturedUsers.FeaturedUser user) {
        id = user.getId();
        nickname = user.getNickname();
        isOfficial = user.isOfficial();
        followersCount = user.getFollowersCount();
        if (user.getProfilePicture() != null) {
            profilePicture = new Picture();
            profilePicture.id = user.getProfilePicture().getId();
            profilePicture.originalWidth = user.getProfilePicture().getOriginalWidth();
            profilePicture.originalHeight = user.getProfilePicture().getOriginalHeight();
        }
    }

    public User(String id, String nickname, String bio, String profilePictureId, boolean isOfficial) {
        this.id = id;
        this.nickname = nickname;
        this.bio = bio;
        this.profilePictureId = profilePictureId;
        this.isOfficial = isOfficial;
    }

    /**
     * Non-null input is stored as the shared Boolean.TRUE or Boolean.FALSE constant, while null
     * clears the state back to unknown.
     */
    public void setFollowedByMe(@Nullable Boolean isFollowedByMe) {
        if (isFollowedByMe != null) {
            mIsFollowedByMe = isFollowedByMe ? Boolean.TRUE : Boolean.FALSE;
        } else {
            mIsFollowedByMe = isFollowedByMe;
        }
    }

    @Nullable
    public Boolean getFollowedByMe() {
        return mIsFollowedByMe;
    }

    /**
     * The check ignores case by upper-casing before comparing with Locale.KOREA's country code
     * "KR", so "kr" and "Kr" both match. A null or empty country returns false before any call to
     * toUpperCase.
     */
    public boolean isKorean() {
        return country != null && country.length() > 0
                && Locale.KOREA.getCountry().equals(country.toUpperCase());
    }

    /**
     * Copies identity, profile text, counters and permission flags. feedGroup, isSponsored,
     * styleCreatedAt, profilePicture, the follow state, type, bodySpec and the user and brand
     * following counts are not carried over.
     */
    public SSUserResult toSSUserResult() {
        SSUserResult ssUserResult = new SSUserResult();
        ssUserResult.setId(id);
        ssUserResult.setAdmin(admin);
        ssUserResult.setBio(bio);
        ssUserResult.setBirthdate(birthdate);
        ssUserResult.setUsername(username);
        ssUserResult.setNickname(nickname);
        ssUserResult.setCountry(country);
        ssUserResult.setEmail(email);
        ssUserResult.setWebsite(website);
        ssUserResult.setProfilePictureId(profilePictureId);
        // Gender is lower-cased, so "MALE" becomes "male"; a null gender is sent as "female".
        ssUserResult.setGender(gender != null ? gender.toLowerCase() : "female");
        ssUserResult.setLinkEnabled(linkEnabled);
        ssUserResult.setFollowersCount(followersCount);
        ssUserResult.setFollowingsCount(followingsCount);
        ssUserResult.setUploadedStylesCount(uploadedStylesCount);
        ssUserResult.setCollectionsCount(collectionsCount);
        ssUserResult.setLikesCount(likesCount);
        ssUserResult.setOfficial(isOfficial);
        ssUserResult.setCanCreatePartnership(canCreatePartnership);
        ssUserResult.setCanCreateVideoStyle(canCreateVideoStyle);
        ssUserResult.setDormant(isDormant);

        return ssUserResult;
    }

    /**
     * Prefers a URL built from profilePictureId, sized S_64 on both sides. An empty or null id
     * falls through to the Picture object's resized URL, and the method returns null when neither
     * is present.
     */
    public @Nullable String getProfileImage() {
        int length = ImageSize.S_64.getSize();

        if (!TextUtils.isEmpty(profilePictureId)) {
            return ImageUrls.INSTANCE.sizedUrl(profilePictureId, length, length);
        } else if (profilePicture != null) {
            return profilePicture.getResizedRatioUrl(ImageSize.S_64.getSize(), ImageSize.S_64.getSize());
        }

        return null;
    }

    /**
     * getClass() must match exactly, so a subclass instance never equals a plain User even when
     * every field agrees.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return admin == user.admin &&
                linkEnabled == user.linkEnabled &&
                followersCount == user.followersCount &&
                followingsCount == user.followingsCount &&
                userFollowingCount == user.userFollowingCount &&
                brandFollowingCount == user.brandFollowingCount &&
                uploadedStylesCount == user.uploadedStylesCount &&
                collectionsCount == user.collectionsCount &&
                likesCount == user.likesCount &&
                isOfficial == user.isOfficial &&
                isSponsored == user.isSponsored &&
                canCreatePartnership == user.canCreatePartnership &&
                canCreateVideoStyle == user.canCreateVideoStyle &&
                isDormant == user.isDormant &&
                Objects.equals(type, user.type) &&
                Objects.equals(id, user.id) &&
                Objects.equals(bio, user.bio) &&
                Objects.equals(birthdate, user.birthdate) &&
                Objects.equals(username, user.username) &&
                Objects.equals(nickname, user.nickname) &&
                Objects.equals(country, user.country) &&
                Objects.equals(email, user.email) &&
                Objects.equals(website, user.website) &&
                Objects.equals(feedGroup, user.feedGroup) &&
                Objects.equals(profilePictureId, user.profilePictureId) &&
                Objects.equals(gender, user.gender) &&
                Objects.equals(styleCreatedAt, user.styleCreatedAt) &&
                Objects.equals(profilePicture, user.profilePicture) &&
                Objects.equals(mIsFollowedByMe, user.mIsFollowedByMe);
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the usual multiply-by-31 chain, and each null reference adds
        // 0. The fields hashed are a subset of those compared in equals: type and the user and
        // brand following counts are left out. Equal users therefore still get equal hashes.
        // Overflow simply wraps in int arithmetic.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (admin ? 1 : 0);
        result = 31 * result + (bio != null ? bio.hashCode() : 0);
        result = 31 * result + (birthdate != null ? birthdate.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (website != null ? website.hashCode() : 0);
        result = 31 * result + (feedGroup != null ? feedGroup.hashCode() : 0);
        result = 31 * result + (profilePictureId != null ? profilePictureId.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (linkEnabled ? 1 : 0);
        result = 31 * result + followersCount;
        result = 31 * result + followingsCount;
        result = 31 * result + uploadedStylesCount;
        result = 31 * result + collectionsCount;
        result = 31 * result + likesCount;
        result = 31 * result + (isOfficial ? 1 : 0);
        result = 31 * result + (canCreatePartnership ? 1 : 0);
        result = 31 * result + (canCreateVideoStyle ? 1 : 0);
        result = 31 * result + (isSponsored ? 1 : 0);
        result = 31 * result + (styleCreatedAt != null ? styleCreatedAt.hashCode() : 0);
        result = 31 * result + (profilePicture != null ? profilePicture.hashCode() : 0);
        result = 31 * result + (mIsFollowedByMe != null ? mIsFollowedByMe.hashCode() : 0);
        result = 31 * result + (isDormant ? 1 : 0);
        return result;
    }
}
