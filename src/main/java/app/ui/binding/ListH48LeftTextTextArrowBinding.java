/*
 * Binds the list_h48_left_text_text_arrow layout, whose bound children are a text label and a
 * right arrow image. inflate attaches the layout to a parent and binds that parent. bind looks up
 * label, then rightArrow, and throws a NullPointerException naming the first one it cannot find.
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

/** view: list_h48_left_text_text_arrow */
public final class ListH48LeftTextTextArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView rightArrow;

  private ListH48LeftTextTextArrowBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView rightArrow) {
    this.rootView = rootView;
    this.label = label;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListH48LeftTextTextArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.rightArrow;
      // Found as an AppCompatImageView; a view with this id of another type fails the cast before
      // the null check is reached.
      AppCompatImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ListH48LeftTextTextArrowBinding(rootView, label, rightArrow);
    }
    // getResourceName turns the int id into a readable resource name, so the message points at the
    // layout entry rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListH48LeftTextTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_h48_left_text_text_arrow, parent);
    return bind(parent);
  }
}
