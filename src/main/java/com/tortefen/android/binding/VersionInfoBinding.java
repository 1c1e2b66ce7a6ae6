/*
 * Binds the version information screen, a LinearLayout holding a toolbar, an icon, current and
 * latest version texts with labels, a description, an alpha version code text and an update
 * button. The one-argument inflate delegates with no parent; the three-argument form inflates
 * detached, optionally attaches, then calls bind. bind finds nine children by ID in a fixed order,
 * casts the root to LinearLayout, and throws with the first missing view's resource name if any
 * lookup fails.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class VersionInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the narrower type; the cast in bind enforces it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alphaVersionCode;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView currentVersionLabel;

  @NonNull
  public final TextView latestVersion;

  @NonNull
  public final TextView latestVersionLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button update;

  @NonNull
  public final TextView versionDescription;

  @NonNull
  public final ImageView versionIcon;

  private VersionInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView alphaVersionCode,
      @NonNull TextView currentVersion, @NonNull TextView currentVersionLabel,
      @NonNull TextView latestVersion, @NonNull TextView latestVersionLabel,
      @NonNull Toolbar toolbar, @NonNull Button update, @NonNull TextView versionDescription,
      @NonNull ImageView versionIcon) {
    this.rootView = rootView;
    this.alphaVersionCode = alphaVersionCode;
    this.currentVersion = currentVersion;
    this.currentVersionLabel = currentVersionLabel;
    this.latestVersion = latestVersion;
    this.latestVersionLabel = latestVersionLabel;
    this.toolbar = toolbar;
    this.update = update;
    this.versionDescription = versionDescription;
    this.versionIcon = versionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching, if asked for,
    // happens in the addView below.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so fixing one missing ID can reveal
      // another further down.
      id = R.id.alphaVersionCode;
      TextView alphaVersionCode = rootView.findViewById(id);
      if (alphaVersionCode == null) {
        break missingId;
      }

      id = R.id.currentVersion;
      TextView currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.currentVersionLabel;
      TextView currentVersionLabel = rootView.findViewById(id);
      if (currentVersionLabel == null) {
        break missingId;
      }

      id = R.id.latestVersion;
      TextView latestVersion = rootView.findViewById(id);
      if (latestVersion == null) {
        break missingId;
      }

      id = R.id.latestVersionLabel;
      TextView latestVersionLabel = rootView.findViewById(id);
      if (latestVersionLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.versionDescription;
      TextView versionDescription = rootView.findViewById(id);
      if (versionDescription == null) {
        break missingId;
      }

      id = R.id.versionIcon;
      ImageView versionIcon = rootView.findViewById(id);
      if (versionIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, so a root of the wrong
      // type with every child present fails here with ClassCastException rather than the
      // missing-view exception.
      return new VersionInfoBinding((LinearLayout) rootView, alphaVersionCode, currentVersion,
          currentVersionLabel, latestVersion, latestVersionLabel, toolbar, update, versionDescription,
          versionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
