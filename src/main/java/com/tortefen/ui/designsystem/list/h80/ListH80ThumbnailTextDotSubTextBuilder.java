/*
 * Declares the chainable setters that fill a thumbnail list-row model with an id, text values, a
 * profile string, an icon flag and a click handler. The model class implements all of them and
 * returns itself from each.
 */
package com.tortefen.ui.designsystem.list.h80;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder interface for {@link ListH80ThumbnailTextDotSubTextModel}.
 * Every setter returns the builder so calls can be chained.
 */
public interface ListH80ThumbnailTextDotSubTextBuilder
{
    /**
     * Only the CharSequence id form is declared here; the model also offers an id that takes a
     * long.
     */
    ListH80ThumbnailTextDotSubTextBuilder id( @Nullable CharSequence charSequence );

    ListH80ThumbnailTextDotSubTextBuilder label( @Nullable CharSequence charSequence );

    ListH80ThumbnailTextDotSubTextBuilder rightIconVisible( boolean rightIconVisible );

    ListH80ThumbnailTextDotSubTextBuilder profile( String profile );

    ListH80ThumbnailTextDotSubTextBuilder secondaryText( @Nullable CharSequence charSequence );

    ListH80ThumbnailTextDotSubTextBuilder primaryText( @Nullable CharSequence charSequence );

    ListH80ThumbnailTextDotSubTextBuilder clickListener( View.OnClickListener onClickListener );
}
