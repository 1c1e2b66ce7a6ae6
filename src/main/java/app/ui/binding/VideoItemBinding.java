/*
 * Binds the video_item layout: an ExoPlayer PlayerView, a plain thumbnail and a blurred one, a
 * loading progress bar, play and replay icons with a replay label, a link icon and label, and a
 * ConstraintLayout Group called endGroup. inflate attaches the layout to a parent and binds that
 * parent. bind looks up all ten children in alphabetical field order and returns a binding only
 * when every one exists; otherwise a NullPointerException names the first missing id. The binding
 * only holds references; it changes no visibility and starts no playback.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: video_item */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView blurThumbnail;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together rather
   * than holding them as children.
   */
  @NonNull
  public final Group endGroup;

  @NonNull
  public final AppCompatImageView linkIcon;

  @NonNull
  public final AppCompatTextView linkLabel;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView replayIcon;

  @NonNull
  public final AppCompatTextView replayLabel;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * The player surface; this class only finds it and attaches no player to it.
   */
  @NonNull
  public final PlayerView video;

  private VideoItemBinding(@NonNull View rootView, @NonNull AppCompatImageView blurThumbnail,
      @NonNull Group endGroup, @NonNull AppCompatImageView linkIcon,
      @NonNull AppCompatTextView linkLabel, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView replayIcon,
      @NonNull AppCompatTextView replayLabel, @NonNull AppCompatImageView thumbnail,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.blurThumbnail = blurThumbnail;
    this.endGroup = endGroup;
    this.linkIcon = linkIcon;
    this.linkLabel = linkLabel;
    this.loadingProgress = loadingProgress;
    this.playIcon = playIcon;
    this.replayIcon = replayIcon;
    this.replayLabel = replayLabel;
    this.thumbnail = thumbnail;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in sequence and each failure breaks out at once, so a missing view early
    // in the list hides any later ones from the error; adding one back may reveal the next.
    missingId: {
      id = ViewIds.blurThumbnail;
      AppCompatImageView blurThumbnail = rootView.findViewById(id);
      if (blurThumbnail == null) {
        break missingId;
      }

      id = ViewIds.endGroup;
      Group endGroup = rootView.findViewById(id);
      if (endGroup == null) {
        break missingId;
      }

      id = ViewIds.linkIcon;
      AppCompatImageView linkIcon = rootView.findViewById(id);
      if (linkIcon == null) {
        break missingId;
      }

      id = ViewIds.linkLabel;
      AppCompatTextView linkLabel = rootView.findViewById(id);
      if (linkLabel == null) {
        break missingId;
      }

      id = ViewIds.loadingProgress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ViewIds.playIcon;
      AppCompatImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = ViewIds.replayIcon;
      AppCompatImageView replayIcon = rootView.findViewById(id);
      if (replayIcon == null) {
        break missingId;
      }

      id = ViewIds.replayLabel;
      AppCompatTextView replayLabel = rootView.findViewById(id);
      if (replayLabel == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      AppCompatImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.video;
      // Last lookup; reaching the return below means all ten ids resolved under rootView.
      PlayerView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new VideoItemBinding(rootView, blurThumbnail, endGroup, linkIcon, linkLabel,
          loadingProgress, playIcon, replayIcon, replayLabel, thumbnail, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The returned binding's getRoot is parent itself, not a view made from video_item.
    inflater.inflate(LayoutIds.video_item, parent);
    return bind(parent);
  }
}
