/*
 * Binds likes and uploads tab texts, a center guideline, a bottom line and a top space view, all
 * added by the view_user_activities_tab layout into a caller-supplied parent. inflate attaches the
 * layout to parent and binds parent, so the caller's ViewGroup is the root and no cast is applied.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewUserActivitiesTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  /**
   * A Guideline positions other views and draws nothing, but bind still requires its id.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final AppCompatTextView likesTab;

  @NonNull
  public final View topSpace;

  @NonNull
  public final AppCompatTextView uploadsTab;

  private ViewUserActivitiesTabBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull Guideline centerGuide, @NonNull AppCompatTextView likesTab, @NonNull View topSpace,
      @NonNull AppCompatTextView uploadsTab) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.centerGuide = centerGuide;
    this.likesTab = likesTab;
    this.topSpace = topSpace;
    this.uploadsTab = uploadsTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserActivitiesTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name parent instead of a later error from bind on a null view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_activities_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserActivitiesTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order bottomLine, centerGuide, likesTab, topSpace, uploadsTab. For
    // example, with only uploadsTab absent, four pass and the error names uploadsTab.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = rootView.findViewById(id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.likesTab;
      AppCompatTextView likesTab = rootView.findViewById(id);
      if (likesTab == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.uploadsTab;
      AppCompatTextView uploadsTab = rootView.findViewById(id);
      if (uploadsTab == null) {
        break missingId;
      }

      // rootView keeps the parent passed in, so getRoot returns the caller's container rather than
      // a view created by inflate.
      return new ViewUserActivitiesTabBinding(rootView, bottomLine, centerGuide, likesTab, topSpace,
          uploadsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
