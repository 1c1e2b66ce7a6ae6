/*
 * Binds an item layout of nine required views by inflating it into a supplied parent and then
 * looking each view up by id under it. The nine are a constraint barrier, text views, an image and
 * two plain views. Since the parent is the root, callers keep the container they passed in and
 * reach the children through the public fields. Lookups run in a fixed order and stop at the first
 * absent id, which is reported in a NullPointerException, so no binding ever exists with a partial
 * set of views.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class MyReviewPossibleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView danchuGuide;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final View goodsClickArea;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView optionInfo;

  private MyReviewPossibleItemBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView createButton, @NonNull TextView danchuGuide, @NonNull View divider,
      @NonNull TextView dueDate, @NonNull View goodsClickArea, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName, @NonNull TextView optionInfo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.createButton = createButton;
    this.danchuGuide = danchuGuide;
    this.divider = divider;
    this.dueDate = dueDate;
    this.goodsClickArea = goodsClickArea;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.optionInfo = optionInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds its children.
   *
   * @throws NullPointerException if the parent view is null
   */
  @NonNull
  public static MyReviewPossibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_my_review_possible_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MyReviewPossibleItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      // A Barrier is a ConstraintLayout helper found by id like any view, so it is required here
      // just as the visible children are.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.createButton;
      TextView createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.danchuGuide;
      TextView danchuGuide = rootView.findViewById(id);
      if (danchuGuide == null) {
        break missingId;
      }

      // divider and goodsClickArea are bound as plain View, so any view type with these ids
      // passes. The typed lookups rely on the cast at assignment and throw ClassCastException if
      // the found view is of another class.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = rootView.findViewById(id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.goodsClickArea;
      View goodsClickArea = rootView.findViewById(id);
      if (goodsClickArea == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.optionInfo;
      TextView optionInfo = rootView.findViewById(id);
      if (optionInfo == null) {
        break missingId;
      }

      return new MyReviewPossibleItemBinding(rootView, barrier, createButton, danchuGuide, divider,
          dueDate, goodsClickArea, goodsImage, goodsName, optionInfo);
    }
    // id still holds the failed lookup. For example, it is R.id.dueDate when the first four views
    // exist but dueDate does not, and the message becomes the prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
