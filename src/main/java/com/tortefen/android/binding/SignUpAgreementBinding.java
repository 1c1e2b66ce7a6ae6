/*
 * Binds the sign-up agreement section. It is built from five rows, agreeAll, agreement,
 * moreThanFourteen, privacy and receiveMarketingPush, each with a check box, a ConstraintLayout
 * and a title text, plus one overall title. inflate attaches the layout's views straight into
 * parent and binds against parent, so getRoot() returns that parent. bind resolves all sixteen ids
 * in a fixed sequence and builds the binding only if every lookup succeeds. The first absent id
 * ends the search, and its resource name goes into a NullPointerException.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class SignUpAgreementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A row's check box, layout and title are separate lookups; bind checks only that each id exists
   * under the root, not that the box sits inside that layout.
   */
  @NonNull
  public final AppCompatCheckBox agreeAllCheckBox;

  @NonNull
  public final ConstraintLayout agreeAllCheckBoxLayout;

  @NonNull
  public final AppCompatTextView agreeAllTitle;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout agreementCheckBoxLayout;

  @NonNull
  public final AppCompatTextView agreementTitle;

  @NonNull
  public final AppCompatCheckBox moreThanFourteenCheckBox;

  /**
   * The layout fields of the moreThanFourteen and receiveMarketingPush rows end in Layout alone,
   * while the other three end in CheckBoxLayout; the ids used in bind follow the same split.
   */
  @NonNull
  public final ConstraintLayout moreThanFourteenLayout;

  @NonNull
  public final AppCompatTextView moreThanFourteenTitle;

  @NonNull
  public final AppCompatCheckBox privacyCheckBox;

  @NonNull
  public final ConstraintLayout privacyCheckBoxLayout;

  @NonNull
  public final AppCompatTextView privacyTitle;

  @NonNull
  public final AppCompatCheckBox receiveMarketingPushCheckBox;

  @NonNull
  public final ConstraintLayout receiveMarketingPushLayout;

  @NonNull
  public final AppCompatTextView receiveMarketingPushTitle;

  /**
   * title is the only field outside the five rows, and it is looked up last.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes seventeen views in the same order bind passes them; since many share a type, a
   * reordering would still compile and silently swap views.
   */
  private SignUpAgreementBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox agreeAllCheckBox,
      @NonNull ConstraintLayout agreeAllCheckBoxLayout, @NonNull AppCompatTextView agreeAllTitle,
      @NonNull AppCompatCheckBox agreementCheckBox,
      @NonNull ConstraintLayout agreementCheckBoxLayout, @NonNull AppCompatTextView agreementTitle,
      @NonNull AppCompatCheckBox moreThanFourteenCheckBox,
      @NonNull ConstraintLayout moreThanFourteenLayout,
      @NonNull AppCompatTextView moreThanFourteenTitle,
      @NonNull AppCompatCheckBox privacyCheckBox,
      @NonNull ConstraintLayout privacyCheckBoxLayout, @NonNull AppCompatTextView privacyTitle,
      @NonNull AppCompatCheckBox receiveMarketingPushCheckBox,
      @NonNull ConstraintLayout receiveMarketingPushLayout,
      @NonNull AppCompatTextView receiveMarketingPushTitle, @NonNull AppCompatTextView title) {
    // Assignments only; no view is checked here, and the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.agreeAllCheckBox = agreeAllCheckBox;
    this.agreeAllCheckBoxLayout = agreeAllCheckBoxLayout;
    this.agreeAllTitle = agreeAllTitle;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementCheckBoxLayout = agreementCheckBoxLayout;
    this.agreementTitle = agreementTitle;
    this.moreThanFourteenCheckBox = moreThanFourteenCheckBox;
    this.moreThanFourteenLayout = moreThanFourteenLayout;
    this.moreThanFourteenTitle = moreThanFourteenTitle;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyCheckBoxLayout = privacyCheckBoxLayout;
    this.privacyTitle = privacyTitle;
    this.receiveMarketingPushCheckBox = receiveMarketingPushCheckBox;
    this.receiveMarketingPushLayout = receiveMarketingPushLayout;
    this.receiveMarketingPushTitle = receiveMarketingPushTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a message naming parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so these views become children of parent and
    // the lookups below search all of parent.
    inflater.inflate(R.layout.view_sign_up_agreement, parent);
    return bind(parent);
  }

  @NonNull
  public static SignUpAgreementBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run row by row in field order; for example, if both privacyTitle and title are
      // missing, the message names privacyTitle, since title is checked only after all five rows.
      id = R.id.agreeAllCheckBox;
      AppCompatCheckBox agreeAllCheckBox = rootView.findViewById(id);
      if (agreeAllCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeAllCheckBoxLayout;
      ConstraintLayout agreeAllCheckBoxLayout = rootView.findViewById(id);
      if (agreeAllCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.agreeAllTitle;
      AppCompatTextView agreeAllTitle = rootView.findViewById(id);
      if (agreeAllTitle == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox;
      AppCompatCheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementCheckBoxLayout;
      ConstraintLayout agreementCheckBoxLayout = rootView.findViewById(id);
      if (agreementCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.agreementTitle;
      AppCompatTextView agreementTitle = rootView.findViewById(id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.moreThanFourteenCheckBox;
      AppCompatCheckBox moreThanFourteenCheckBox = rootView.findViewById(id);
      if (moreThanFourteenCheckBox == null) {
        break missingId;
      }

      id = R.id.moreThanFourteenLayout;
      ConstraintLayout moreThanFourteenLayout = rootView.findViewById(id);
      if (moreThanFourteenLayout == null) {
        break missingId;
      }

      id = R.id.moreThanFourteenTitle;
      AppCompatTextView moreThanFourteenTitle = rootView.findViewById(id);
      if (moreThanFourteenTitle == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      AppCompatCheckBox privacyCheckBox = rootView.findViewById(id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyCheckBoxLayout;
      ConstraintLayout privacyCheckBoxLayout = rootView.findViewById(id);
      if (privacyCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.privacyTitle;
      AppCompatTextView privacyTitle = rootView.findViewById(id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The receiveMarketingPush row is the last of the five; its three lookups must pass before
      // title is tried.
      id = R.id.receiveMarketingPushCheckBox;
      AppCompatCheckBox receiveMarketingPushCheckBox = rootView.findViewById(id);
      if (receiveMarketingPushCheckBox == null) {
        break missingId;
      }

      id = R.id.receiveMarketingPushLayout;
      ConstraintLayout receiveMarketingPushLayout = rootView.findViewById(id);
      if (receiveMarketingPushLayout == null) {
        break missingId;
      }

      id = R.id.receiveMarketingPushTitle;
      AppCompatTextView receiveMarketingPushTitle = rootView.findViewById(id);
      if (receiveMarketingPushTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after sixteen non-null lookups, so each field of the new binding holds a
      // view; rootView is stored as is, with no cast.
      return new SignUpAgreementBinding(rootView, agreeAllCheckBox, agreeAllCheckBoxLayout,
          agreeAllTitle, agreementCheckBox, agreementCheckBoxLayout, agreementTitle,
          moreThanFourteenCheckBox, moreThanFourteenLayout, moreThanFourteenTitle, privacyCheckBox,
          privacyCheckBoxLayout, privacyTitle, receiveMarketingPushCheckBox,
          receiveMarketingPushLayout, receiveMarketingPushTitle, title);
    }
    // The message gives the full resource name of the first missing id, for example one with
    // id/agreementTitle as its type and entry part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
