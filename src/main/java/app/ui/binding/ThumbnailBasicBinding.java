/*
 * Gives typed access to the label text view and the thumbnail view of the card_w66_thumbnail_basic
 * layout. bind looks up both under the given view and throws naming the first missing id. inflate
 * attaches the layout to a parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#card_w66_thumbnail_basic}.
 */
public final class ThumbnailBasicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The view under ViewIds.thumbnail must be a ThumbnailSingle or a subclass, or bind fails at the
   * implicit cast.
   */
  @NonNull
  public final ThumbnailSingle thumbnail;

  private ThumbnailBasicBinding(
      @NonNull View rootView,
      @NonNull AppCompatTextView label,
      @NonNull ThumbnailSingle thumbnail) {
    this.rootView = rootView;
    this.label = label;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailBasicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Checked only after label was found, so if both views are missing only label is reported.
      id = ViewIds.thumbnail;
      ThumbnailSingle thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ThumbnailBasicBinding(rootView, label, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThumbnailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_w66_thumbnail_basic, parent);
    return bind(parent);
  }
}
