/*
 * Binds a video grid cell's duration text and thumbnail image to typed fields. bind finds
 * duration, then thumbnail, under the root and throws, naming the first missing id. inflate
 * attaches the layout to parent and binds parent, so getRoot is that parent.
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

public final class VideoGridItem implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView thumbnail;

  private VideoGridItem(@NonNull View root, @NonNull AppCompatTextView duration,
      @NonNull AppCompatImageView thumbnail) {
    this.root = root;
    this.duration = duration;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VideoGridItem bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.duration;
      AppCompatTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      // ViewIds.thumbnail is looked up as AppCompatImageView here but as ThumbnailSingle in other
      // bindings. A view of another class under this id throws ClassCastException at this
      // assignment.
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new VideoGridItem(rootView, duration, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoGridItem inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, so the layout is never inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_video_grid_item, parent);
    return VideoGridItem.bind(parent);
  }
}
