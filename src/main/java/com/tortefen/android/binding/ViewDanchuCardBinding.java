/*
 * Collects the ten views of view_danchu_card into final fields after inflating that layout into a
 * parent the caller owns. inflate adds the layout's views straight to parent and binds against
 * parent itself, so getRoot returns the caller's view. bind resolves text views, a
 * DanchuEventButton, an ImageView and three ConstraintLayout Group helpers, checking each in field
 * order. The first lookup that finds nothing stops it with a NullPointerException naming that id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.hot.DanchuEventButton;

import java.util.Objects;

public final class ViewDanchuCardBinding implements ViewBinding {
  /**
   * Plain View because after inflate it is the parent passed in, so any container type is accepted
   * and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountDanchuIconView;

  @NonNull
  public final DanchuEventButton danchuButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so each Group
   * field can show or hide a set of views together.
   */
  @NonNull
  public final Group danchuNormalLayout;

  @NonNull
  public final Group danchuReceivedLayout;

  @NonNull
  public final Group danchuReceivingLayout;

  @NonNull
  public final TextView mainTitleView;

  @NonNull
  public final TextView receivingTitleView;

  @NonNull
  public final TextView successMainTitleView;

  @NonNull
  public final TextView successSubtitleView;

  @NonNull
  public final ImageView whiteDanchuIconView;

  private ViewDanchuCardBinding(@NonNull View rootView, @NonNull TextView amountDanchuIconView,
      @NonNull DanchuEventButton danchuButton, @NonNull Group danchuNormalLayout,
      @NonNull Group danchuReceivedLayout, @NonNull Group danchuReceivingLayout,
      @NonNull TextView mainTitleView, @NonNull TextView receivingTitleView,
      @NonNull TextView successMainTitleView, @NonNull TextView successSubtitleView,
      @NonNull ImageView whiteDanchuIconView) {
    this.rootView = rootView;
    this.amountDanchuIconView = amountDanchuIconView;
    this.danchuButton = danchuButton;
    this.danchuNormalLayout = danchuNormalLayout;
    this.danchuReceivedLayout = danchuReceivedLayout;
    this.danchuReceivingLayout = danchuReceivingLayout;
    this.mainTitleView = mainTitleView;
    this.receivingTitleView = receivingTitleView;
    this.successMainTitleView = successMainTitleView;
    this.successSubtitleView = successSubtitleView;
    this.whiteDanchuIconView = whiteDanchuIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanchuCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflation with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent, because the two-argument inflate attaches when its root is non-null;
    // calling inflate twice with the same parent adds the views a second time.
    inflater.inflate(R.layout.view_danchu_card, parent);
    // bind runs on parent, so the lookups search everything under parent, not only the views just
    // added.
    return bind(parent);
  }

  @NonNull
  public static ViewDanchuCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every lookup sets id before it searches, so the code after this block always knows which
    // view failed.
    missingId: {
      id = R.id.amountDanchuIconView;
      TextView amountDanchuIconView = rootView.findViewById(id);
      if (amountDanchuIconView == null) {
        break missingId;
      }

      id = R.id.danchuButton;
      DanchuEventButton danchuButton = rootView.findViewById(id);
      if (danchuButton == null) {
        break missingId;
      }

      id = R.id.danchuNormalLayout;
      Group danchuNormalLayout = rootView.findViewById(id);
      if (danchuNormalLayout == null) {
        break missingId;
      }

      id = R.id.danchuReceivedLayout;
      Group danchuReceivedLayout = rootView.findViewById(id);
      if (danchuReceivedLayout == null) {
        break missingId;
      }

      id = R.id.danchuReceivingLayout;
      Group danchuReceivingLayout = rootView.findViewById(id);
      if (danchuReceivingLayout == null) {
        break missingId;
      }

      id = R.id.mainTitleView;
      TextView mainTitleView = rootView.findViewById(id);
      if (mainTitleView == null) {
        break missingId;
      }

      id = R.id.receivingTitleView;
      TextView receivingTitleView = rootView.findViewById(id);
      if (receivingTitleView == null) {
        break missingId;
      }

      id = R.id.successMainTitleView;
      TextView successMainTitleView = rootView.findViewById(id);
      if (successMainTitleView == null) {
        break missingId;
      }

      id = R.id.successSubtitleView;
      TextView successSubtitleView = rootView.findViewById(id);
      if (successSubtitleView == null) {
        break missingId;
      }

      id = R.id.whiteDanchuIconView;
      ImageView whiteDanchuIconView = rootView.findViewById(id);
      if (whiteDanchuIconView == null) {
        break missingId;
      }

      // Reached only when all ten references are non-null, which matches the NonNull fields.
      return new ViewDanchuCardBinding(rootView, amountDanchuIconView, danchuButton,
          danchuNormalLayout, danchuReceivedLayout, danchuReceivingLayout, mainTitleView,
          receivingTitleView, successMainTitleView, successSubtitleView, whiteDanchuIconView);
    }
    // For example, a layout lacking both successMainTitleView and whiteDanchuIconView stops at
    // successMainTitleView, the earlier check, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
