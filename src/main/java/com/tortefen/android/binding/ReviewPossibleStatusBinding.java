/*
 * Inflates a status layout directly into a parent supplied by the caller, then binds that parent.
 * getRoot therefore returns the caller's view group. The binding exposes an arrow icon and two
 * text views, receivableTotalDanchu and reviewableTotalCount. bind finds these three ids in order
 * and throws a NullPointerException naming the first one absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding for the layout resource {@code view_my_review_possible_status.xml}.
 */
public final class ReviewPossibleStatusBinding implements ViewBinding {
  /**
   * Whatever view bind was given. Through inflate this is the caller's parent, which is why the
   * type stays a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView receivableTotalDanchu;

  @NonNull
  public final TextView reviewableTotalCount;

  private ReviewPossibleStatusBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView receivableTotalDanchu, @NonNull TextView reviewableTotalCount) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.receivableTotalDanchu = receivableTotalDanchu;
    this.reviewableTotalCount = reviewableTotalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups cover the root and its whole subtree, so a parent holding other children must not
   * reuse these ids. If both text views are missing, only receivableTotalDanchu is reported, since
   * it is checked first.
   */
  @NonNull
  public static ReviewPossibleStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.receivableTotalDanchu;
      TextView receivableTotalDanchu = rootView.findViewById(id);
      if (receivableTotalDanchu == null) {
        break missingId;
      }

      id = R.id.reviewableTotalCount;
      TextView reviewableTotalCount = rootView.findViewById(id);
      if (reviewableTotalCount == null) {
        break missingId;
      }

      return new ReviewPossibleStatusBinding(rootView, arrowIcon, receivableTotalDanchu,
          reviewableTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflater call adds the layout's views to the non-null parent. Binding then
   * runs on that parent rather than on the view the inflater returns.
   */
  @NonNull
  public static ReviewPossibleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating anything.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_my_review_possible_status, parent);
    // The parent is the search root, so it must contain the three views after inflation.
    return bind(parent);
  }
}
