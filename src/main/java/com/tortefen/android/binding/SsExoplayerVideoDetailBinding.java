/*
 * Binds a layout with a RelativeLayout root and one SSVideoView found by id. The one-argument
 * inflate delegates with no parent. The three-argument form inflates unattached, adds the root to
 * parent only when requested, and calls bind, which throws with the resource name if the video
 * view is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.video.SSVideoView;

public final class SsExoplayerVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SSVideoView videoDetailView;

  private SsExoplayerVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SSVideoView videoDetailView) {
    this.rootView = rootView;
    this.videoDetailView = videoDetailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsExoplayerVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsExoplayerVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to attachToParent; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.ss_exoplayer_video_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsExoplayerVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.videoDetailView;
      SSVideoView videoDetailView = rootView.findViewById(id);
      if (videoDetailView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, throwing ClassCastException for any other root type.
      return new SsExoplayerVideoDetailBinding((RelativeLayout) rootView, videoDetailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
