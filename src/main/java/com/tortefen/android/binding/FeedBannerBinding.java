/*
 * Gives typed access to the banner image, title, subtitle and landing-button views of the
 * feed-banner layout. inflate adds that layout into a parent the caller supplies and passes the
 * parent to bind. bind finds the four children in a fixed order and builds the binding only when
 * all four exist. A lookup that returns null ends in a NullPointerException that carries the
 * resource name of that id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class FeedBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final AppCompatTextView landingButton;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  private FeedBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView bannerImageView,
      @NonNull AppCompatTextView landingButton, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.landingButton = landingButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent by name before inflating; the @NonNull annotation is not enforced when
    // the code runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so parent serves as the root for the lookups and for
    // getRoot.
    inflater.inflate(R.layout.view_feed_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If only titleView is missing, the first three lookups succeed, id is left at R.id.titleView
    // when the break happens, and that name appears in the message.
    missingId: {
      id = R.id.bannerImageView;
      AppCompatImageView bannerImageView = rootView.findViewById(id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.landingButton;
      AppCompatTextView landingButton = rootView.findViewById(id);
      if (landingButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FeedBannerBinding(rootView, bannerImageView, landingButton, subtitleView, titleView
          );
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
