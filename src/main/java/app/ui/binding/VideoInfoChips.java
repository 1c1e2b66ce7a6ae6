/*
 * Holds a time label text and a volume icon image from a video info chip layout. bind finds
 * timeLabel, then volumeIcon, under the root and throws, naming the first absent id. inflate
 * attaches the layout to parent and binds parent.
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

public final class VideoInfoChips implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatImageView volumeIcon;

  private VideoInfoChips(@NonNull View root, @NonNull AppCompatTextView timeLabel,
      @NonNull AppCompatImageView volumeIcon) {
    this.root = root;
    this.timeLabel = timeLabel;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VideoInfoChips bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // For example, if only volumeIcon is missing, timeLabel is found and id is set to
    // ViewIds.volumeIcon. That lookup returns null, the block breaks, and the message names that
    // id.
    missingId: {
      id = ViewIds.timeLabel;
      AppCompatTextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = ViewIds.volumeIcon;
      AppCompatImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      return new VideoInfoChips(rootView, timeLabel, volumeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoInfoChips inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views join parent's children. The binding keeps parent as its root and does not
    // hold the inflated view separately.
    inflater.inflate(LayoutIds.chips_h26_etc_video_info, parent);
    return VideoInfoChips.bind(parent);
  }
}
