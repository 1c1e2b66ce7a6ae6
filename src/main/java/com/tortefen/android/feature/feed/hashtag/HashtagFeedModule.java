/*
 * Creates HashtagViewModel instances from a given HashtagFeedState. The instance method forwards
 * to the static provideViewModel, which builds a new view model on every call.
 */
package com.tortefen.android.feature.feed.hashtag;

public final class HashtagFeedModule {
    public HashtagViewModel createViewModel(HashtagFeedState initialState) {
        return provideViewModel(initialState);
    }

    public static HashtagFeedModule create() {
        return new HashtagFeedModule();
    }

    public static HashtagViewModel provideViewModel(HashtagFeedState initialState) {
        return new HashtagViewModel(initialState);
    }
}
