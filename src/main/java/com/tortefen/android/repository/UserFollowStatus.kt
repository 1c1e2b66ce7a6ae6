/*
 * Pairs a user id with whether that user is being followed.
 */
package com.tortefen.android.repository

data class UserFollowStatus(val userId: Int, val isFollowing: Boolean)
