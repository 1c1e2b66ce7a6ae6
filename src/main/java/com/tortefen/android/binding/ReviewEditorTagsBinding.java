/*
 * Binds a layout that is inflated straight into a parent supplied by the caller. inflate adds the
 * layout's views to that parent and then binds the parent itself, so getRoot returns the caller's
 * view group rather than a view of this layout's own. bind finds the add-tag button, arrow icon,
 * tag text, tags container and title by id under that root. It throws on the first one missing, in
 * that order.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.FlowLayout;

import java.util.Objects;

/**
 * A view binding for the layout resource {@code view_review_editor_tags.xml}.
 */
public final class ReviewEditorTagsBinding implements ViewBinding {
  /**
   * A plain View, not a concrete layout type: it is whatever bind receives, which is the caller's
   * parent when the instance is built through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout addTagButton;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final FlowLayout tagsContainer;

  @NonNull
  public final TextView title;

  private ReviewEditorTagsBinding(@NonNull View rootView, @NonNull ConstraintLayout addTagButton,
      @NonNull ImageView arrowIcon, @NonNull TextView tagText, @NonNull FlowLayout tagsContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addTagButton = addTagButton;
    this.arrowIcon = arrowIcon;
    this.tagText = tagText;
    this.tagsContainer = tagsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * When the root is a shared parent, findViewById searches everything under it, including
   * children the parent already held. The ids looked up here must therefore be unique within that
   * parent for each field to receive the intended view.
   */
  @NonNull
  public static ReviewEditorTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addTagButton;
      ConstraintLayout addTagButton = rootView.findViewById(id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      FlowLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ReviewEditorTagsBinding(rootView, addTagButton, arrowIcon, tagText, tagsContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent is required because the two-argument inflater call attaches the inflated views
   * directly to a non-null root. Binding then runs on the parent, not on the view the inflater
   * returns.
   */
  @NonNull
  public static ReviewEditorTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_review_editor_tags, parent);
    // Binds the parent, which now holds the inflated views alongside anything it contained before.
    return bind(parent);
  }
}
