/*
 * Binds the view_sns_account layout, a RelativeLayout root with a logo image and a name text.
 * inflate builds it without attaching, adds it to the parent only on request, and passes it to
 * bind. bind resolves both children by id and fails with an exception naming the first one that is
 * missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * The binding class for the layout file res/layout/view_sns_account.xml.
 */
public final class SnsAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView snsLogo;

  @NonNull
  public final TextView snsName;

  private SnsAccountBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView snsLogo,
      @NonNull TextView snsName) {
    this.rootView = rootView;
    this.snsLogo = snsLogo;
    this.snsName = snsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_sns_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Checks snsLogo before snsName, so a layout lacking both reports snsLogo.
    missingId: {
      id = R.id.snsLogo;
      AppCompatImageView snsLogo = rootView.findViewById(id);
      if (snsLogo == null) {
        break missingId;
      }

      id = R.id.snsName;
      TextView snsName = rootView.findViewById(id);
      if (snsName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new SnsAccountBinding((RelativeLayout) rootView, snsLogo, snsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
