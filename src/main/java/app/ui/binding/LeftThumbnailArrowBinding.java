/*
 * Gives typed access to the label, sub-label, thumbnail and right-arrow views of the
 * left-thumbnail list row layout. bind looks them up under the given view in the order label,
 * rightArrow, subLabel, thumbnail and throws for the first one absent. inflate attaches the layout
 * to a parent and binds that parent, so getRoot then returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#list_h48_left_thumbnail_text_arrow}.
 */
public final class LeftThumbnailArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatTextView subLabel;

  @NonNull
  public final AppCompatImageView thumbnail;

  private LeftThumbnailArrowBinding(
      @NonNull View rootView,
      @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView rightArrow,
      @NonNull AppCompatTextView subLabel,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.label = label;
    this.rightArrow = rightArrow;
    this.subLabel = subLabel;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftThumbnailArrowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Early-exit block: the first null lookup jumps past the return, and id names that view for
    // the message.
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.rightArrow;
      // rightArrow and thumbnail must be AppCompatImageView instances, since another class under
      // either id makes the implicit cast throw ClassCastException.
      AppCompatImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = ViewIds.subLabel;
      AppCompatTextView subLabel = rootView.findViewById(id);
      if (subLabel == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new LeftThumbnailArrowBinding(rootView, label, rightArrow, subLabel, thumbnail);
    }
    // Example: with label present and rightArrow missing, id is ViewIds.rightArrow, so subLabel
    // and thumbnail are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LeftThumbnailArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_h48_left_thumbnail_text_arrow, parent);
    // Parent is both the search root and the binding root, so an existing child of parent with one
    // of these ids could be matched first.
    return bind(parent);
  }
}
