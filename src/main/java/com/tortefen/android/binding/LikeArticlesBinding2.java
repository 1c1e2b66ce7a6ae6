/*
 * Binds a liked-articles section: a HorizontalCarousel of articles plus title and view-all
 * TextViews. inflate attaches the layout to the given parent and binds the parent. bind creates
 * the binding only when all three ids are found, and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.epoxy.HorizontalCarousel;

import java.util.Objects;

public final class LikeArticlesBinding2 implements ViewBinding {
  /**
   * This is the bound view itself, so after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalCarousel articles;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAllButton;

  private LikeArticlesBinding2(@NonNull View rootView, @NonNull HorizontalCarousel articles,
      @NonNull TextView title, @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.articles = articles;
    this.title = title;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeArticlesBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, because the views are attached to it and looked up
    // from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_like_articles, parent);
    return bind(parent);
  }

  @NonNull
  public static LikeArticlesBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.articles;
      // The carousel is checked first, so a layout missing both articles and title reports
      // articles.
      HorizontalCarousel articles = rootView.findViewById(id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      TextView viewAllButton = rootView.findViewById(id);
      if (viewAllButton == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the new binding is non-null.
      return new LikeArticlesBinding2(rootView, articles, title, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
