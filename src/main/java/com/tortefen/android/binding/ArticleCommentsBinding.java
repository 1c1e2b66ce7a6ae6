/*
 * Wraps a comments layout whose root view is itself the list, so one EpoxyRecyclerView is exposed
 * under two names; inflate builds the view and passes it to bind, which looks up no children.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class ArticleCommentsBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView commentList;

  private ArticleCommentsBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView commentList) {
    this.rootView = rootView;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_article_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCommentsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no findViewById, so a root that is not an EpoxyRecyclerView
    // throws ClassCastException, and commentList and getRoot return the same object.
    EpoxyRecyclerView commentList = (EpoxyRecyclerView) rootView;

    return new ArticleCommentsBinding((EpoxyRecyclerView) rootView, commentList);
  }
}
