/*
 * Holds typed references to the root LinearLayoutCompat of the view_upload_type_select_drawer
 * layout, a horizontal carousel and a nested ArrowLabelItemBinding. inflate creates the tree and
 * passes its root to bind, which finds both children by ID and, if either is absent, throws,
 * naming the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.epoxy.HorizontalCarousel;

public final class UploadTypeSelectDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ArrowLabelItemBinding bodySpecInputButton;

  @NonNull
  public final HorizontalCarousel uploadContentTypes;

  private UploadTypeSelectDrawerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ArrowLabelItemBinding bodySpecInputButton,
      @NonNull HorizontalCarousel uploadContentTypes) {
    this.rootView = rootView;
    this.bodySpecInputButton = bodySpecInputButton;
    this.uploadContentTypes = uploadContentTypes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadTypeSelectDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root. Attaching with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_upload_type_select_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadTypeSelectDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Declared as a plain View because it is only used to build the nested binding below and is
      // never stored itself.
      View bodySpecInputButton;
      id = R.id.bodySpecInputButton;
      bodySpecInputButton = rootView.findViewById(id);
      if (bodySpecInputButton == null) {
        break missingId;
      }
      // Built before the carousel is checked, so if this nested bind throws, the carousel lookup
      // never runs.
      ArrowLabelItemBinding binding_bodySpecInputButton = ArrowLabelItemBinding.bind(bodySpecInputButton);

      id = R.id.uploadContentTypes;
      HorizontalCarousel uploadContentTypes = rootView.findViewById(id);
      if (uploadContentTypes == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; any other type throws ClassCastException.
      return new UploadTypeSelectDrawerBinding((LinearLayoutCompat) rootView,
          binding_bodySpecInputButton, uploadContentTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
