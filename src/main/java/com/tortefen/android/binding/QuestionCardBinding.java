/*
 * Binds the view_question_card layout's six views: a linked description text, two indicator
 * images, a reaction count, a thumbnail and a title. Unlike a stand-alone layout, inflate requires
 * a parent and inflates the card's views directly into it. It then runs bind on that parent, so
 * the parent itself becomes the binding's root. bind finds each view by id in a fixed order and
 * throws with the resource name of the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.HyperLinkTextView;

public final class QuestionCardBinding implements ViewBinding {
  /**
   * This field holds either the parent passed to inflate or the view given to bind. It is never
   * cast, so any View type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HyperLinkTextView description;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatImageView multiImageIndicator;

  @NonNull
  public final AppCompatTextView reactionsCount;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  private QuestionCardBinding(@NonNull View rootView, @NonNull HyperLinkTextView description,
      @NonNull AppCompatImageView indicator, @NonNull AppCompatImageView multiImageIndicator,
      @NonNull AppCompatTextView reactionsCount, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.indicator = indicator;
    this.multiImageIndicator = multiImageIndicator;
    this.reactionsCount = reactionsCount;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail immediately with the message parent, before the
    // inflater or bind is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent. The
    // return value is not needed, because bind then searches parent and its descendants for every
    // field.
    inflater.inflate(R.layout.view_question_card, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the rest. If description and title
      // were both absent, only description would be reported.
      id = R.id.description;
      HyperLinkTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.multiImageIndicator;
      AppCompatImageView multiImageIndicator = rootView.findViewById(id);
      if (multiImageIndicator == null) {
        break missingId;
      }

      id = R.id.reactionsCount;
      AppCompatTextView reactionsCount = rootView.findViewById(id);
      if (reactionsCount == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast is made here, so the root is passed on as the plain View it was given.
      return new QuestionCardBinding(rootView, description, indicator, multiImageIndicator,
          reactionsCount, thumbnail, title);
    }
    // Control reaches this point only from a break. id still holds the id of the failed lookup,
    // and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
