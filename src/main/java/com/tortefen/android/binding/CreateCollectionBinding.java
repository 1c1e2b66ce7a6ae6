/*
 * Builds the collection editor screen and gives callers direct references to its author, cover,
 * title, description, toolbar and button views through public final fields. Both inflate overloads
 * end in bind. bind finds seventeen views by id under the root, in a fixed order, and calls the
 * private constructor only when all of them are present. The root must itself be a LinearLayout,
 * because it is stored twice: as rootView and as rootLayout. An instance only holds references and
 * does no work after it is built, so it stays usable for as long as the inflated hierarchy it
 * points into.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

/**
 * A view binding for the layout resource {@code create_collection.xml}.
 */
public final class CreateCollectionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot. bind casts the given root to
   * LinearLayout, so a root of another type fails with a ClassCastException once the earlier
   * lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView authorImage;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View collectionCoverGradient;

  @NonNull
  public final AppCompatEditText collectionDescription;

  @NonNull
  public final PercentRelativeLayout collectionInfo;

  @NonNull
  public final EditText collectionTitle;

  @NonNull
  public final GlideImageView cover;

  @NonNull
  public final RelativeLayout coverLayout;

  /**
   * Same object as rootView. bind takes it from the root itself, not from a child lookup, so no
   * missing-id check covers it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout createCollectionToolbar;

  @NonNull
  public final TextView deleteCollectionButton;

  @NonNull
  public final ImageView descriptionBottomShadow;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final LinearLayout editorLayout;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, after every view has been found. The references are
   * stored exactly as passed, with no further checks.
   */
  private CreateCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView authorImage, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorName, @NonNull ImageView backButton,
      @NonNull View collectionCoverGradient,
      @NonNull AppCompatEditText collectionDescription,
      @NonNull PercentRelativeLayout collectionInfo, @NonNull EditText collectionTitle,
      @NonNull GlideImageView cover, @NonNull RelativeLayout coverLayout,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout createCollectionToolbar,
      @NonNull TextView deleteCollectionButton, @NonNull ImageView descriptionBottomShadow,
      @NonNull ImageView doneButton, @NonNull LinearLayout editorLayout,
      @NonNull ImageView selectImage, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.backButton = backButton;
    this.collectionCoverGradient = collectionCoverGradient;
    this.collectionDescription = collectionDescription;
    this.collectionInfo = collectionInfo;
    this.collectionTitle = collectionTitle;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.rootLayout = rootLayout;
    this.createCollectionToolbar = createCollectionToolbar;
    this.deleteCollectionButton = deleteCollectionButton;
    this.descriptionBottomShadow = descriptionBottomShadow;
    this.doneButton = doneButton;
    this.editorLayout = editorLayout;
    this.selectImage = selectImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout params from
   * the XML are not applied, and the caller has to attach the returned root itself.
   */
  @NonNull
  public static CreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root gets layout params generated from
   * the XML; attachment is forced off there. The view is added afterwards with addView when
   * attachToParent is true, which needs a non-null parent. A missing id surfaces here too, through
   * bind.
   */
  @NonNull
  public static CreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself as well as its descendants. The first lookup that returns
   * null leaves the labeled block with id still set to that lookup's id. So when several views are
   * missing, only the earliest one in this order is reported; for example, with both cover and
   * doneButton absent, the error names cover.
   */
  @NonNull
  public static CreateCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every null check breaks out of this label. The break skips the return and reaches the error
    // code after the block.
    missingId: {
      id = R.id.authorImage;
      GlideImageView authorImage = rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collectionCoverGradient;
      View collectionCoverGradient = rootView.findViewById(id);
      if (collectionCoverGradient == null) {
        break missingId;
      }

      id = R.id.collectionDescription;
      AppCompatEditText collectionDescription = rootView.findViewById(id);
      if (collectionDescription == null) {
        break missingId;
      }

      id = R.id.collectionInfo;
      PercentRelativeLayout collectionInfo = rootView.findViewById(id);
      if (collectionInfo == null) {
        break missingId;
      }

      id = R.id.collectionTitle;
      EditText collectionTitle = rootView.findViewById(id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.cover;
      GlideImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot break out of the block.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.createCollectionToolbar;
      RelativeLayout createCollectionToolbar = rootView.findViewById(id);
      if (createCollectionToolbar == null) {
        break missingId;
      }

      id = R.id.deleteCollectionButton;
      TextView deleteCollectionButton = rootView.findViewById(id);
      if (deleteCollectionButton == null) {
        break missingId;
      }

      id = R.id.descriptionBottomShadow;
      ImageView descriptionBottomShadow = rootView.findViewById(id);
      if (descriptionBottomShadow == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ImageView doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editorLayout;
      LinearLayout editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. rootView is passed twice, once as the
      // root and once as rootLayout, so both fields hold the same view.
      return new CreateCollectionBinding((LinearLayout) rootView, authorImage, authorLayout,
          authorName, backButton, collectionCoverGradient, collectionDescription, collectionInfo,
          collectionTitle, cover, coverLayout, rootLayout, createCollectionToolbar,
          deleteCollectionButton, descriptionBottomShadow, doneButton, editorLayout, selectImage,
          titleLayout);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form. If only the done button is absent, for example, the name ends in
    // id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
