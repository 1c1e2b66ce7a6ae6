/*
 * Editable subset of a user profile made of seven strings. Its constructor takes its parameters in
 * an order that differs from the field order.
 */
package com.tortefen.android.rest.model;

public class UserEditable {
	
	public String bio;
	public String gender;
	public String email;
	public String nickname;
	public String website;
	public String birthdate;	
	public String country;

	public UserEditable(String bio, String birthdate, String nickname, String country,  String email, String website, String gender) {
		this.bio = bio;
		this.birthdate = birthdate;
		this.email = email;
		this.gender = gender;
		this.nickname = nickname;
		this.website = website;
		this.country = country;
	}

	/**
	 * Leaves every field null.
	 */
	public UserEditable() {
	}

}
