/*
 * Binds the six descendant views of a Qna item laid out inside a caller's parent. inflate adds the
 * layout's views to parent and calls bind on parent, so getRoot returns that parent. bind resolves
 * description, icon, multiImageIndicator, reactionsCount, thumbnail and title in that order and
 * builds the binding only when all six are present.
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

import java.util.Objects;

public final class QnaItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HyperLinkTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView multiImageIndicator;

  @NonNull
  public final AppCompatTextView reactionsCount;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  private QnaItemBinding(@NonNull View rootView, @NonNull HyperLinkTextView description,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView multiImageIndicator,
      @NonNull AppCompatTextView reactionsCount, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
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
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException carrying the message parent, since the
    // views cannot be attached or searched without it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_qna_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QnaItemBinding bind(@NonNull View rootView) {
    int id;
    // If, say, thumbnail is absent, the four earlier lookups succeed, id is set to R.id.thumbnail,
    // the break skips title, and the exception names thumbnail.
    missingId: {
      id = R.id.description;
      // findViewById's generic result is cast to HyperLinkTextView on assignment, so a view with
      // this ID of another class throws ClassCastException.
      HyperLinkTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      // No cast of rootView is needed, so this step cannot fail once all lookups pass.
      return new QnaItemBinding(rootView, description, icon, multiImageIndicator, reactionsCount,
          thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
