/*
 * Keys of the StyleCard reaction map: my comment count, flagged state and liked state.
 */
package com.tortefen.android.rest.model;

public interface StyleCard$REACTION {
    String COMMENTS_COUNT_BY_ME = "comments_count";
    String FLAGGED_BY_ME = "flagged";
    String LIKED_BY_ME = "liked";
}
