/*
 * Holds typed references to the five BottomNavigationItemView children of the bottom-navigation
 * layout, so callers can reach them without their own lookups. inflate adds the layout's views
 * directly into a parent the caller supplies and then passes that parent to bind. bind can also be
 * called on its own with any view that already contains the five ids. Only bind calls the private
 * constructor, and it does so only after every lookup has found a view.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.main.BottomNavigationItemView;

public final class BottomNavigationBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or to whatever view was given to bind; this class
   * never creates a root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BottomNavigationItemView browse;

  @NonNull
  public final BottomNavigationItemView myPage;

  @NonNull
  public final BottomNavigationItemView notification;

  @NonNull
  public final BottomNavigationItemView style;

  @NonNull
  public final BottomNavigationItemView upload;

  private BottomNavigationBinding(@NonNull View rootView, @NonNull BottomNavigationItemView browse,
      @NonNull BottomNavigationItemView myPage,
      @NonNull BottomNavigationItemView notification, @NonNull BottomNavigationItemView style,
      @NonNull BottomNavigationItemView upload) {
    this.rootView = rootView;
    this.browse = browse;
    this.myPage = myPage;
    this.notification = notification;
    this.style = style;
    this.upload = upload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this test rejects a null parent with
    // an exception naming the argument before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent, rather than
    // the value inflate returns, is handed to bind.
    inflater.inflate(R.layout.view_bottom_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of the block, so only the earliest
    // missing id is reported; if myPage and upload are both absent, the message names myPage.
    missingId: {
      id = R.id.browse;
      BottomNavigationItemView browse = rootView.findViewById(id);
      if (browse == null) {
        break missingId;
      }

      id = R.id.myPage;
      BottomNavigationItemView myPage = rootView.findViewById(id);
      if (myPage == null) {
        break missingId;
      }

      id = R.id.notification;
      BottomNavigationItemView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.style;
      BottomNavigationItemView style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      id = R.id.upload;
      BottomNavigationItemView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      return new BottomNavigationBinding(rootView, browse, myPage, notification, style, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
