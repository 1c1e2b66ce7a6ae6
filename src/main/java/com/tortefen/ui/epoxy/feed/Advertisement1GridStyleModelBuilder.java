/*
 * Declares the chainable setters through which callers configure an Advertisement1GridStyleModel.
 * Each setter returns a builder, and the model implements each one by running onMutation and
 * storing the value before it is bound.
 */
package com.tortefen.ui.epoxy.feed;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.common.DimensionCache;
import com.tortefen.network.model.feed.hot.Advertisement;
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener;
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoLinkDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Advertisement1GridStyleModelBuilder {
    /**
     * The callback receives a String, which the model passes to the view through
     * setOnHashtagClicked.
     */
    Advertisement1GridStyleModelBuilder onHashtagClicked(Function1<? super String, Unit> onHashtagClicked);

    Advertisement1GridStyleModelBuilder advertisement(Advertisement advertisement);

    Advertisement1GridStyleModelBuilder mediaRatio(String mediaRatio);

    Advertisement1GridStyleModelBuilder onClick(Function1<? super Advertisement1GridStyle.ClickTarget, Unit> onClick);

    /**
     * Takes a visibility-state listener, which the model calls from onVisibilityStateChanged.
     */
    Advertisement1GridStyleModelBuilder clickListener(OnModelVisibilityStateChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> clickListener);

    Advertisement1GridStyleModelBuilder videoPlayStatus(DimensionCache videoPlayStatus);

    /**
     * Combines one key and any further keys into a single model id.
     */
    Advertisement1GridStyleModelBuilder ids(@Nullable CharSequence key, @Nullable CharSequence... others);

    Advertisement1GridStyleModelBuilder onVideoEventListener(VideoActionListener onVideoEventListener);

    Advertisement1GridStyleModelBuilder videoLinkDelegate(VideoLinkDelegate videoLinkDelegate);

    /**
     * The cache is compared only by whether it is set, so swapping in another instance does not
     * mark the item as changed.
     */
    Advertisement1GridStyleModelBuilder videoCache(Cache videoCache);
}
