/*
 * Binds the question edit form card layout to typed references to its ten child views: the
 * add-photo button and its labels, the description editor, the head view, a divider line, the
 * photo list, a guide text and the title field. bind resolves each id in declaration order, and
 * the first missing one aborts with an exception that names it. inflate merges the layout's views
 * into a caller's parent and binds from there, so that parent is the binding root. None of these
 * references can be reassigned after construction.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.upload.HashTagEditText;
import com.tortefen.android.feature.upload.UploadContentHeadView;

import java.util.Objects;

public final class EditQuestionFormCardBinding implements ViewBinding {
  /**
   * For a binding made through inflate, this holds the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout addPhotoButton;

  @NonNull
  public final ConstraintLayout addPhotoButtonLayout;

  @NonNull
  public final AppCompatTextView addPhotoLabel;

  @NonNull
  public final AppCompatTextView addPhotoRightArrow;

  @NonNull
  public final HashTagEditText editDescription;

  @NonNull
  public final UploadContentHeadView head;

  @NonNull
  public final View line;

  @NonNull
  public final EpoxyRecyclerView photoList;

  @NonNull
  public final TextView questionUploadingGuide;

  @NonNull
  public final AppCompatEditText title;

  private EditQuestionFormCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout addPhotoButton, @NonNull ConstraintLayout addPhotoButtonLayout,
      @NonNull AppCompatTextView addPhotoLabel, @NonNull AppCompatTextView addPhotoRightArrow,
      @NonNull HashTagEditText editDescription, @NonNull UploadContentHeadView head,
      @NonNull View line, @NonNull EpoxyRecyclerView photoList,
      @NonNull TextView questionUploadingGuide, @NonNull AppCompatEditText title) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.addPhotoButtonLayout = addPhotoButtonLayout;
    this.addPhotoLabel = addPhotoLabel;
    this.addPhotoRightArrow = addPhotoRightArrow;
    this.editDescription = editDescription;
    this.head = head;
    this.line = line;
    this.photoList = photoList;
    this.questionUploadingGuide = questionUploadingGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches the whole subtree under rootView, so each id must be unique enough that findViewById
   * returns the intended view. If any one of the ten ids is missing, no binding is created at all.
   */
  @NonNull
  public static EditQuestionFormCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.addPhotoButton;
      // The cast makes a view of another class under this id fail with ClassCastException instead
      // of the missing-view exception.
      ConstraintLayout addPhotoButton = (ConstraintLayout) rootView.findViewById(id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.addPhotoButtonLayout;
      ConstraintLayout addPhotoButtonLayout = (ConstraintLayout) rootView.findViewById(id);
      if (addPhotoButtonLayout == null) {
        break missingId;
      }

      id = R.id.addPhotoLabel;
      AppCompatTextView addPhotoLabel = (AppCompatTextView) rootView.findViewById(id);
      if (addPhotoLabel == null) {
        break missingId;
      }

      id = R.id.addPhotoRightArrow;
      AppCompatTextView addPhotoRightArrow = (AppCompatTextView) rootView.findViewById(id);
      if (addPhotoRightArrow == null) {
        break missingId;
      }

      id = R.id.editDescription;
      // editDescription must be exactly a HashTagEditText or a subclass of it, not merely an
      // EditText.
      HashTagEditText editDescription = (HashTagEditText) rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.head;
      UploadContentHeadView head = (UploadContentHeadView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.line;
      // line is not cast, so any View under this id satisfies the check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoList;
      // photoList must be an EpoxyRecyclerView; a plain RecyclerView under this id fails at the
      // cast.
      EpoxyRecyclerView photoList = (EpoxyRecyclerView) rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.questionUploadingGuide;
      TextView questionUploadingGuide = (TextView) rootView.findViewById(id);
      if (questionUploadingGuide == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatEditText title = (AppCompatEditText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This return is reached only when all ten lookups returned non-null.
      return new EditQuestionFormCardBinding(rootView, addPhotoButton, addPhotoButtonLayout,
          addPhotoLabel, addPhotoRightArrow, editDescription, head, line, photoList,
          questionUploadingGuide, title);
    }
    // Only the first failing id is reported. For example, with photoList and title both absent,
    // the message names only photoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent. The layout's top-level views are added to that parent, and bind
   * then looks for the ten ids beneath it.
   */
  @NonNull
  public static EditQuestionFormCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_edit_question_form_card, parent);
    return bind(parent);
  }
}
