/*
 * Declares the setters a screen calls to configure one large square editorial card model. Each
 * returns the builder so calls chain, and both listener setters receive the model together with
 * its bound EditorialCardLarge1to1Post view.
 */
package com.tortefen.android.feature.shared.design;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The setters of {@link EditorialCardLarge1to1PostModel}, as Epoxy's processor declares them for
 * a generated model.
 */
public interface EditorialCardLarge1to1PostModelBuilder {
  EditorialCardLarge1to1PostModelBuilder clickListener(OnModelClickListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> clickListener);

  EditorialCardLarge1to1PostModelBuilder cover(String cover);

  EditorialCardLarge1to1PostModelBuilder badgeVisible(boolean badgeVisible);

  EditorialCardLarge1to1PostModelBuilder avatar(String avatar);

  EditorialCardLarge1to1PostModelBuilder nickname(@Nullable CharSequence key);

  EditorialCardLarge1to1PostModelBuilder title(@Nullable CharSequence title);

  /**
   * Called with the model, its view and the new state whenever Epoxy reports a visibility change
   * for the bound card.
   */
  EditorialCardLarge1to1PostModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EditorialCardLarge1to1PostModel, EditorialCardLarge1to1Post> listener);
}
