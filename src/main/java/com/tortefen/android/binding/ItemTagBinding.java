/*
 * Binds the view_item_tag layout, whose root must be a ScrollView, to its one FlowLayout field;
 * inflate always leads into bind, which throws, naming the ID, if that FlowLayout is not found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.widgets.FlowLayout;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout brandTagContainer;

  private ItemTagBinding(@NonNull ScrollView rootView, @NonNull FlowLayout brandTagContainer) {
    this.rootView = rootView;
    this.brandTagContainer = brandTagContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; addView does the attaching and
    // needs a non-null parent when attachToParent is true. Callers must always state whether to
    // attach, since inflate takes no single-argument form here.
    View root = inflater.inflate(R.layout.view_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the error path with id still set to the ID of brandTagContainer.
    missingId: {
      id = R.id.brandTagContainer;
      FlowLayout brandTagContainer = rootView.findViewById(id);
      if (brandTagContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ScrollView.
      return new ItemTagBinding((ScrollView) rootView, brandTagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
