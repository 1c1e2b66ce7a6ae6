/*
 * Binds the video pick screen: an AlbumSpinner, an exit image and an Epoxy grid. inflate creates
 * the ConstraintLayout tree, optionally adds it to parent, and passes it to bind. bind resolves
 * the three children in order and returns the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.photopicker.widget.AlbumSpinner;

public final class VideoPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlbumSpinner bucketSpinner;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final EpoxyRecyclerView videoGrid;

  private VideoPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumSpinner bucketSpinner, @NonNull AppCompatImageView exitButton,
      @NonNull EpoxyRecyclerView videoGrid) {
    this.rootView = rootView;
    this.bucketSpinner = bucketSpinner;
    this.exitButton = exitButton;
    this.videoGrid = videoGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs;
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_video_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bucketSpinner;
      // A custom spinner from the photo picker widgets; bind only checks its presence and type.
      AlbumSpinner bucketSpinner = rootView.findViewById(id);
      if (bucketSpinner == null) {
        break missingId;
      }

      id = R.id.exitButton;
      AppCompatImageView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.videoGrid;
      EpoxyRecyclerView videoGrid = rootView.findViewById(id);
      if (videoGrid == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; only the root cast can still fail, with
      // ClassCastException.
      return new VideoPickBinding((ConstraintLayout) rootView, bucketSpinner, exitButton,
          videoGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
