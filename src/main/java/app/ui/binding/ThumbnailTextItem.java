/*
 * Binds a row layout's label text and ThumbnailSingle view to typed fields. bind finds label, then
 * thumbnail, under the root and throws if either is absent. inflate attaches the layout to the
 * parent before binding the parent.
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

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import java.util.Objects;

public final class ThumbnailTextItem implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ThumbnailSingle thumbnail;

  private ThumbnailTextItem(@NonNull View root, @NonNull AppCompatTextView label,
      @NonNull ThumbnailSingle thumbnail) {
    this.root = root;
    this.label = label;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ThumbnailTextItem bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      // The lookup is typed as ThumbnailSingle, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ThumbnailSingle thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ThumbnailTextItem(rootView, label, thumbnail);
    }
    // On the error path, the int id is converted to its resource name, giving a message of Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThumbnailTextItem inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_h48_left_thumbnail_text, parent);
    return ThumbnailTextItem.bind(parent);
  }
}
