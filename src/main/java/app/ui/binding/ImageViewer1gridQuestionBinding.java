/*
 * Binds an icon image and a text label from a layout into non-null fields. bind checks icon then
 * label under the given root and throws with the resource name of whichever is absent first.
 * inflate attaches the layout to a parent and binds the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `image_viewer_1grid_question.xml`. */
public final class ImageViewer1gridQuestionBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView label;

  private ImageViewer1gridQuestionBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewer1gridQuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup. If icon is missing, the message names icon even when label is
    // missing too.
    int id;
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Reached only after both lookups found a view.
      return new ImageViewer1gridQuestionBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageViewer1gridQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // bind then searches parent's whole subtree, and findViewById returns the first match, which
    // can include children parent already had.
    inflater.inflate(LayoutIds.image_viewer_1grid_question, parent);
    return bind(parent);
  }
}
