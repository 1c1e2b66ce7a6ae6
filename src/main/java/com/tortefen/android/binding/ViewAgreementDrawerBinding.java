/*
 * Collects typed references to the eighteen child views of the view_agreement_drawer layout, whose
 * top view must be a LinearLayoutCompat. Most views come in groups of three: a checkbox, its
 * ConstraintLayout container and its title text. The groups are agree-all, agreement,
 * moreThanFourteen, privacy and receiveMarketingPush; the rest are two TextView messages and
 * signUpButton. inflate produces the top view and passes it to bind, which looks every id up in a
 * fixed order and either builds the binding or throws for the first id not found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewAgreementDrawerBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so getRoot returns that type directly. It is set only from the
   * cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Checkbox fields are AppCompatCheckBox and their titles AppCompatTextView. The layout's view at
   * each id must be assignable to these types; a mismatch shows up only as a ClassCastException
   * when bind runs.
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

  /**
   * The two benefit messages are plain TextView, so any TextView subclass in the layout satisfies
   * them.
   */
  @NonNull
  public final TextView marketingPushBenefitFirstMessage;

  @NonNull
  public final TextView marketingPushBenefitSecondMessage;

  @NonNull
  public final AppCompatCheckBox moreThanFourteenCheckBox;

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

  @NonNull
  public final AppCompatTextView signUpButton;

  /**
   * Argument order matches the field order and the lookup order in bind. With so many neighbours
   * of the same type, swapping two same-typed arguments would still compile but bind the wrong
   * view to a field.
   */
  private ViewAgreementDrawerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox agreeAllCheckBox,
      @NonNull ConstraintLayout agreeAllCheckBoxLayout, @NonNull AppCompatTextView agreeAllTitle,
      @NonNull AppCompatCheckBox agreementCheckBox,
      @NonNull ConstraintLayout agreementCheckBoxLayout, @NonNull AppCompatTextView agreementTitle,
      @NonNull TextView marketingPushBenefitFirstMessage,
      @NonNull TextView marketingPushBenefitSecondMessage,
      @NonNull AppCompatCheckBox moreThanFourteenCheckBox,
      @NonNull ConstraintLayout moreThanFourteenLayout,
      @NonNull AppCompatTextView moreThanFourteenTitle, @NonNull AppCompatCheckBox privacyCheckBox,
      @NonNull ConstraintLayout privacyCheckBoxLayout, @NonNull AppCompatTextView privacyTitle,
      @NonNull AppCompatCheckBox receiveMarketingPushCheckBox,
      @NonNull ConstraintLayout receiveMarketingPushLayout,
      @NonNull AppCompatTextView receiveMarketingPushTitle,
      @NonNull AppCompatTextView signUpButton) {
    this.rootView = rootView;
    this.agreeAllCheckBox = agreeAllCheckBox;
    this.agreeAllCheckBoxLayout = agreeAllCheckBoxLayout;
    this.agreeAllTitle = agreeAllTitle;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementCheckBoxLayout = agreementCheckBoxLayout;
    this.agreementTitle = agreementTitle;
    this.marketingPushBenefitFirstMessage = marketingPushBenefitFirstMessage;
    this.marketingPushBenefitSecondMessage = marketingPushBenefitSecondMessage;
    this.moreThanFourteenCheckBox = moreThanFourteenCheckBox;
    this.moreThanFourteenLayout = moreThanFourteenLayout;
    this.moreThanFourteenTitle = moreThanFourteenTitle;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyCheckBoxLayout = privacyCheckBoxLayout;
    this.privacyTitle = privacyTitle;
    this.receiveMarketingPushCheckBox = receiveMarketingPushCheckBox;
    this.receiveMarketingPushLayout = receiveMarketingPushLayout;
    this.receiveMarketingPushTitle = receiveMarketingPushTitle;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreementDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout's own top view
    // that bind casts to LinearLayoutCompat. Passing true would return parent instead, and bind
    // would treat parent as the root.
    View root = inflater.inflate(R.layout.view_agreement_drawer, parent, false);
    // Attaching happens here, after inflation. parent may be null only when attachToParent is
    // false; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgreementDrawerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // The lookups follow the field order. If both privacyCheckBox and signUpButton were missing,
    // only privacyCheckBox would be reported, because the block is left at the first null.
    missingId: {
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

      // These two ids are looked up as TextView, the only text views here not typed as
      // AppCompatTextView.
      id = R.id.marketingPushBenefitFirstMessage;
      TextView marketingPushBenefitFirstMessage = rootView.findViewById(id);
      if (marketingPushBenefitFirstMessage == null) {
        break missingId;
      }

      id = R.id.marketingPushBenefitSecondMessage;
      TextView marketingPushBenefitSecondMessage = rootView.findViewById(id);
      if (marketingPushBenefitSecondMessage == null) {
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

      id = R.id.signUpButton;
      AppCompatTextView signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the root passed to
      // bind to be a LinearLayoutCompat, else ClassCastException.
      return new ViewAgreementDrawerBinding((LinearLayoutCompat) rootView, agreeAllCheckBox,
          agreeAllCheckBoxLayout, agreeAllTitle, agreementCheckBox, agreementCheckBoxLayout,
          agreementTitle, marketingPushBenefitFirstMessage, marketingPushBenefitSecondMessage,
          moreThanFourteenCheckBox, moreThanFourteenLayout, moreThanFourteenTitle, privacyCheckBox,
          privacyCheckBoxLayout, privacyTitle, receiveMarketingPushCheckBox,
          receiveMarketingPushLayout, receiveMarketingPushTitle, signUpButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
