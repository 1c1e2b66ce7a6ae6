/*
 * Wraps the list_h28_left_text_text layout, whose only bound child is one text label. inflate
 * attaches that layout to a parent, then bind looks the label up under the parent and throws if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: list_h28_left_text_text */
public final class ListH28LeftTextTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  private ListH28LeftTextTextBinding(@NonNull View rootView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListH28LeftTextTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: a missing label breaks out, and the exception
    // below names the label id.
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ListH28LeftTextTextBinding(rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListH28LeftTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since bind needs a parent to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_h28_left_text_text, parent);
    return bind(parent);
  }
}
