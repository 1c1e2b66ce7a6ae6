/*
 * Maps a chip layout's icon image and tag name text onto typed fields. bind looks up icon first
 * and tagName second, throwing on the first absent view. inflate attaches the layout to the parent
 * and binds the parent, so the root is that parent.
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

public final class RoundedChips implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tagName;

  private RoundedChips(@NonNull View root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView tagName) {
    this.root = root;
    this.icon = icon;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RoundedChips bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // If both views are missing, the error names only icon: its lookup runs first and breaks out
    // before tagName is tried.
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tagName;
      AppCompatTextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      return new RoundedChips(rootView, icon, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoundedChips inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views become children of parent. The value this call returns is not kept; the
    // binding's root is parent.
    inflater.inflate(LayoutIds.chips_h32_rounded, parent);
    return RoundedChips.bind(parent);
  }
}
