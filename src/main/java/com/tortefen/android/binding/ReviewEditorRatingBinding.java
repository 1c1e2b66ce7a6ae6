/*
 * Binds a layout holding one question text and five rating images, inflating it into a
 * caller-supplied parent and then finding each child by id beneath that parent. The parent serves
 * as the root, and the images are exposed as five separate fields numbered 1 to 5 rather than as a
 * collection. Binding fails fast with a NullPointerException naming the first absent id.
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

public final class ReviewEditorRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  private ReviewEditorRatingBinding(@NonNull View rootView, @NonNull TextView question,
      @NonNull ImageView rating1, @NonNull ImageView rating2, @NonNull ImageView rating3,
      @NonNull ImageView rating4, @NonNull ImageView rating5) {
    this.rootView = rootView;
    this.question = question;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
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
  public static ReviewEditorRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views are added to parent, so calling inflate twice on one parent adds a second
    // set, and bind on that parent may then find the first set's views.
    inflater.inflate(R.layout.view_review_editor_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewEditorRatingBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // The images are looked up in order 1 through 5, so if several are missing the
      // lowest-numbered one is named. For example, rating1 and rating3 both absent reports
      // rating1.
      id = R.id.rating1;
      ImageView rating1 = rootView.findViewById(id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      ImageView rating2 = rootView.findViewById(id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      ImageView rating3 = rootView.findViewById(id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      ImageView rating4 = rootView.findViewById(id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating5;
      ImageView rating5 = rootView.findViewById(id);
      if (rating5 == null) {
        break missingId;
      }

      return new ReviewEditorRatingBinding(rootView, question, rating1, rating2, rating3, rating4,
          rating5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
