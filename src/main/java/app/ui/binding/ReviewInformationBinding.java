/*
 * Binds the 23 child views of the view_review_information layout to non-null fields. These are six
 * titles each paired with a ConstraintLayout Group, FlowLayout containers for four of those
 * sections, five rating images, an inner ConstraintLayout and a Barrier. inflate attaches the
 * layout to the caller's parent and hands the parent to bind, which looks up every id in
 * alphabetical field order and builds the binding only if all 23 are present. The first absent id
 * stops the lookups and becomes the name in a NullPointerException, so one missing view makes none
 * of the others reachable through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.widgets.FlowLayout;

import java.util.Objects;

public final class ReviewInformationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout answersContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views the layout lists in it, so the
   * answers views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group answersGroup;

  @NonNull
  public final TextView answersTitle;

  @NonNull
  public final FlowLayout bodySpecBeautyContainer;

  @NonNull
  public final Group bodySpecBeautyGroup;

  @NonNull
  public final TextView bodySpecBeautyTitle;

  @NonNull
  public final FlowLayout bodySpecFashionContainer;

  @NonNull
  public final Group bodySpecFashionGroup;

  @NonNull
  public final TextView bodySpecFashionTitle;

  @NonNull
  public final Group bodySpecGroup;

  /**
   * bodySpecTitle and bodySpecGroup have no FlowLayout bound beside them, unlike the beauty and
   * fashion entries, whose containers are separate fields.
   */
  @NonNull
  public final TextView bodySpecTitle;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final FlowLayout optionsContainer;

  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final TextView optionsTitle;

  /**
   * The five rating images are separate fields rather than an array, so code that sets them for a
   * score addresses rating1 to rating5 one by one.
   */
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

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final TextView ratingTitle;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references; it is still a
   * required lookup, so a layout without it fails bind like any other missing view.
   */
  @NonNull
  public final Barrier titleBarrier;

  /**
   * Parameters follow the lookup order in bind; adding or removing a view means changing the
   * field, this list and the call in bind together.
   */
  private ReviewInformationBinding(@NonNull View rootView, @NonNull FlowLayout answersContainer,
      @NonNull Group answersGroup, @NonNull TextView answersTitle,
      @NonNull FlowLayout bodySpecBeautyContainer, @NonNull Group bodySpecBeautyGroup,
      @NonNull TextView bodySpecBeautyTitle, @NonNull FlowLayout bodySpecFashionContainer,
      @NonNull Group bodySpecFashionGroup, @NonNull TextView bodySpecFashionTitle,
      @NonNull Group bodySpecGroup, @NonNull TextView bodySpecTitle,
      @NonNull ConstraintLayout innerLayout, @NonNull FlowLayout optionsContainer,
      @NonNull Group optionsGroup, @NonNull TextView optionsTitle, @NonNull ImageView rating1,
      @NonNull ImageView rating2, @NonNull ImageView rating3, @NonNull ImageView rating4,
      @NonNull ImageView rating5, @NonNull Group ratingGroup, @NonNull TextView ratingTitle,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
    this.answersGroup = answersGroup;
    this.answersTitle = answersTitle;
    this.bodySpecBeautyContainer = bodySpecBeautyContainer;
    this.bodySpecBeautyGroup = bodySpecBeautyGroup;
    this.bodySpecBeautyTitle = bodySpecBeautyTitle;
    this.bodySpecFashionContainer = bodySpecFashionContainer;
    this.bodySpecFashionGroup = bodySpecFashionGroup;
    this.bodySpecFashionTitle = bodySpecFashionTitle;
    this.bodySpecGroup = bodySpecGroup;
    this.bodySpecTitle = bodySpecTitle;
    this.innerLayout = innerLayout;
    this.optionsContainer = optionsContainer;
    this.optionsGroup = optionsGroup;
    this.optionsTitle = optionsTitle;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingGroup = ratingGroup;
    this.ratingTitle = ratingTitle;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewInformationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Twenty-three lookups run in field order, each setting id first; if ratingGroup were absent,
    // the first twenty succeed, the twenty-first breaks out with id equal to ViewIds.ratingGroup,
    // and ratingTitle and titleBarrier are never searched.
    missingId: {
      id = ViewIds.answersContainer;
      FlowLayout answersContainer = rootView.findViewById(id);
      if (answersContainer == null) {
        break missingId;
      }

      id = ViewIds.answersGroup;
      // The local's type drives the cast from findViewById, so a view of another class under this
      // id throws ClassCastException instead of the missing-view message.
      Group answersGroup = rootView.findViewById(id);
      if (answersGroup == null) {
        break missingId;
      }

      id = ViewIds.answersTitle;
      TextView answersTitle = rootView.findViewById(id);
      if (answersTitle == null) {
        break missingId;
      }

      id = ViewIds.bodySpecBeautyContainer;
      FlowLayout bodySpecBeautyContainer = rootView.findViewById(id);
      if (bodySpecBeautyContainer == null) {
        break missingId;
      }

      id = ViewIds.bodySpecBeautyGroup;
      Group bodySpecBeautyGroup = rootView.findViewById(id);
      if (bodySpecBeautyGroup == null) {
        break missingId;
      }

      id = ViewIds.bodySpecBeautyTitle;
      TextView bodySpecBeautyTitle = rootView.findViewById(id);
      if (bodySpecBeautyTitle == null) {
        break missingId;
      }

      id = ViewIds.bodySpecFashionContainer;
      FlowLayout bodySpecFashionContainer = rootView.findViewById(id);
      if (bodySpecFashionContainer == null) {
        break missingId;
      }

      id = ViewIds.bodySpecFashionGroup;
      Group bodySpecFashionGroup = rootView.findViewById(id);
      if (bodySpecFashionGroup == null) {
        break missingId;
      }

      id = ViewIds.bodySpecFashionTitle;
      TextView bodySpecFashionTitle = rootView.findViewById(id);
      if (bodySpecFashionTitle == null) {
        break missingId;
      }

      id = ViewIds.bodySpecGroup;
      Group bodySpecGroup = rootView.findViewById(id);
      if (bodySpecGroup == null) {
        break missingId;
      }

      id = ViewIds.bodySpecTitle;
      TextView bodySpecTitle = rootView.findViewById(id);
      if (bodySpecTitle == null) {
        break missingId;
      }

      id = ViewIds.innerLayout;
      ConstraintLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.optionsContainer;
      FlowLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.optionsGroup;
      Group optionsGroup = rootView.findViewById(id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ViewIds.optionsTitle;
      TextView optionsTitle = rootView.findViewById(id);
      if (optionsTitle == null) {
        break missingId;
      }

      // Each rating image is checked on its own, so the exception names exactly which of the five
      // is absent.
      id = ViewIds.rating1;
      ImageView rating1 = rootView.findViewById(id);
      if (rating1 == null) {
        break missingId;
      }

      id = ViewIds.rating2;
      ImageView rating2 = rootView.findViewById(id);
      if (rating2 == null) {
        break missingId;
      }

      id = ViewIds.rating3;
      ImageView rating3 = rootView.findViewById(id);
      if (rating3 == null) {
        break missingId;
      }

      id = ViewIds.rating4;
      ImageView rating4 = rootView.findViewById(id);
      if (rating4 == null) {
        break missingId;
      }

      id = ViewIds.rating5;
      ImageView rating5 = rootView.findViewById(id);
      if (rating5 == null) {
        break missingId;
      }

      id = ViewIds.ratingGroup;
      Group ratingGroup = rootView.findViewById(id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = ViewIds.ratingTitle;
      TextView ratingTitle = rootView.findViewById(id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = ViewIds.titleBarrier;
      Barrier titleBarrier = rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only with all 23 locals non-null; runs of neighbouring parameters share a type,
      // such as the five ImageViews, so arguments in the wrong order would still compile.
      return new ReviewInformationBinding(rootView, answersContainer, answersGroup, answersTitle,
          bodySpecBeautyContainer, bodySpecBeautyGroup, bodySpecBeautyTitle,
          bodySpecFashionContainer, bodySpecFashionGroup, bodySpecFashionTitle, bodySpecGroup,
          bodySpecTitle, innerLayout, optionsContainer, optionsGroup, optionsTitle, rating1, rating2,
          rating3, rating4, rating5, ratingGroup, ratingTitle, titleBarrier);
    }
    // getResourceName turns the failed integer id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // bind searches the parent's whole subtree, and findViewById returns the first view carrying
    // each id, so children already in parent with these ids can be matched before the newly added
    // ones.
    inflater.inflate(LayoutIds.view_review_information, parent);
    return ReviewInformationBinding.bind(parent);
  }
}
