/*
 * User profile model filled by several constructors, ranging from a shallow id-and-picture form to
 * a full profile with counters. getProfileImage builds a 140-by-140 picture URL from
 * AppConfig.profileImageUrlFormat. The followed-by-me flag lives in a package-private field that
 * is reached through its accessors.
 */
package com.tortefen.android.rest.model;

import com.tortefen.android.AppConfig;

public class User {
	
	public String id;
	public String nickname;
	public String bio;
	public String profilePictureId;
	public boolean isOfficial;
	
	public boolean admin;
	public String birthdate;
	public String username;
	public String country;
	public String email;
	public String website;
	public String gender;
	public int followersCount;
	public int followingsCount;
    public int collectionsCount;
    public int uploadedStylesCount;
    public int likesCount;
    public boolean linkEnabled;


    boolean mIsFollowedByMe;

	// shallow data
    public User(String id, String profileImageId) {
        this.id = id;
        this.profilePictureId = profileImageId;
    }

    public User(String id, String nickname, String bio, String profilePictureId, boolean isOfficial) {
        this.id = id;
		this.nickname = nickname;
		this.bio = bio;
		this.profilePictureId = profilePictureId;
		this.isOfficial = isOfficial;
	}

	/**
	 * Leaves every field at its default of null, zero or false.
	 */
	public User() {
		
	}

	/**
	 * linkEnabled and the followed flag are not set here and keep their default of false.
	 */
	public User(boolean admin, String bio, String birthdate, String username,
			String nickname, String profileImageUrl, String country,
			String email, String website, String profilePictureId,
			String gender, String id, int followersCount, int followingsCount,
			int collectionsCount, int uploadedStylesCount, int likesCount, boolean isOfficial) {
		super();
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
	}

	public String getProfileImage() {
		if ( profilePictureId == null )
			return null;

		// The format receives the picture id and then the side length twice as strings, for
		// example id, "140", "140". A null id has already returned null above, before any
		// formatting.
		String WidthHeight = String.valueOf(140);
		return String.format(AppConfig.profileImageUrlFormat, profilePictureId, WidthHeight, WidthHeight);
	}
	
	public void setFollowedByMe(boolean followedByMe) {
		mIsFollowedByMe = followedByMe;
	}
	
	public boolean getFollowedByMe() {
		return mIsFollowedByMe;
	}
}
