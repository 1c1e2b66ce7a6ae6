/*
 * One user's comment count and flagged, liked and commented flags for a style.
 */
package com.tortefen.android.rest.model;

public class StyleUserReaction {
	
	public int myCommentsCount;
	public boolean flaggedByMe;
	public boolean likedByMe;
	public boolean commentedByMe;

}
