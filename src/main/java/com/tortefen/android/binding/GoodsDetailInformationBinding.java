/*
 * Collects typed references to every view that bind requires in the view_goods_detail_information
 * layout, so callers can read and update them without repeating lookups. These include text views,
 * image views, plain divider views, containers and ConstraintLayout helper objects. inflate
 * attaches the layout straight into a caller-supplied parent and then binds against that parent,
 * so the parent also serves as the root. bind checks each ID in a fixed order and passes the
 * results to the private constructor in that same order. It throws on the first view it cannot
 * find, so an instance exists only when every field is non-null.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.button.ButtonH34SolidFixed;

public final class GoodsDetailInformationBinding implements ViewBinding {
  /**
   * Holds the view that bind was given; after inflate this is the caller's parent rather than a
   * view created here, which is why it is typed only as View.
   */
  @NonNull
  private final View rootView;

  /**
   * A LinearLayout container; bind checks only that the container exists, not what children it
   * holds.
   */
  @NonNull
  public final LinearLayout authenticDetailContainer;

  @NonNull
  public final AppCompatTextView authenticDetailViewButton;

  @NonNull
  public final AppCompatImageView authenticExpandButton;

  @NonNull
  public final AppCompatImageView authenticIcon;

  @NonNull
  public final AppCompatTextView authenticPoint;

  /**
   * Typed as ButtonH34SolidFixed, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonH34SolidFixed couponDownloadButton;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView idealCouponDueDate;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is passed on to the views
   * it references, so several views can be shown or hidden together.
   */
  @NonNull
  public final Group idealCouponDueDateGroup;

  /**
   * Also a Group; which views it controls is set by its references in the layout, not by anything
   * in this class.
   */
  @NonNull
  public final Group idealCouponGroup;

  /**
   * Divider fields are typed as plain View, so the layout may use any View subclass for them
   * without breaking the lookups in bind.
   */
  @NonNull
  public final View idealCouponHorizontalDivider;

  @NonNull
  public final AppCompatImageView idealCouponInfoButton;

  /**
   * Bound as a bare View, so only View methods such as setOnClickListener are available on it
   * without a cast.
   */
  @NonNull
  public final View idealCouponInfoButtonClickArea;

  /**
   * A nested ConstraintLayout; its children are still looked up directly from rootView rather than
   * through this container.
   */
  @NonNull
  public final ConstraintLayout idealCouponInfoContainer;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier idealCouponMoreInfoBarrier;

  @NonNull
  public final AppCompatTextView idealCouponName;

  @NonNull
  public final AppCompatTextView idealCouponNameLabel;

  @NonNull
  public final AppCompatTextView idealCouponNotApplied;

  @NonNull
  public final Group idealCouponNotAppliedGroup;

  @NonNull
  public final AppCompatTextView idealCouponNotAppliedLabel;

  @NonNull
  public final AppCompatTextView idealCouponPriceLabel;

  @NonNull
  public final View idealCouponVerticalDivider;

  @NonNull
  public final AppCompatTextView idealDiscountRate;

  @NonNull
  public final AppCompatTextView lowestPrice;

  @NonNull
  public final AppCompatTextView priceOriginal;

  @NonNull
  public final AppCompatTextView rewardDetail;

  @NonNull
  public final View rewardDivider;

  @NonNull
  public final AppCompatImageView rewardExpandButton;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatTextView rewardPoint;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView shippingInfoCost;

  @NonNull
  public final LinearLayout shippingInfoDetailContainer;

  @NonNull
  public final AppCompatTextView shippingInfoDetailPrimary;

  @NonNull
  public final AppCompatTextView shippingInfoDetailSecondary;

  @NonNull
  public final View shippingInfoDivider;

  @NonNull
  public final AppCompatImageView shippingInfoExpandButton;

  @NonNull
  public final AppCompatTextView shippingInfoExpectedExportDate;

  @NonNull
  public final AppCompatImageView shippingInfoIcon;

  @NonNull
  public final AppCompatTextView shippingPolicy;

  /**
   * Last ID in the lookup order, so it is found only after every earlier field has been found.
   */
  @NonNull
  public final AppCompatTextView won;

  /**
   * Private, so instances come only from bind; parameters follow the field order and are stored
   * unchanged.
   */
  private GoodsDetailInformationBinding(@NonNull View rootView,
      @NonNull LinearLayout authenticDetailContainer,
      @NonNull AppCompatTextView authenticDetailViewButton,
      @NonNull AppCompatImageView authenticExpandButton, @NonNull AppCompatImageView authenticIcon,
      @NonNull AppCompatTextView authenticPoint, @NonNull ButtonH34SolidFixed couponDownloadButton,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView idealCouponDueDate,
      @NonNull Group idealCouponDueDateGroup, @NonNull Group idealCouponGroup,
      @NonNull View idealCouponHorizontalDivider, @NonNull AppCompatImageView idealCouponInfoButton,
      @NonNull View idealCouponInfoButtonClickArea,
      @NonNull ConstraintLayout idealCouponInfoContainer,
      @NonNull Barrier idealCouponMoreInfoBarrier, @NonNull AppCompatTextView idealCouponName,
      @NonNull AppCompatTextView idealCouponNameLabel,
      @NonNull AppCompatTextView idealCouponNotApplied,
      @NonNull Group idealCouponNotAppliedGroup,
      @NonNull AppCompatTextView idealCouponNotAppliedLabel,
      @NonNull AppCompatTextView idealCouponPriceLabel, @NonNull View idealCouponVerticalDivider,
      @NonNull AppCompatTextView idealDiscountRate, @NonNull AppCompatTextView lowestPrice,
      @NonNull AppCompatTextView priceOriginal, @NonNull AppCompatTextView rewardDetail,
      @NonNull View rewardDivider, @NonNull AppCompatImageView rewardExpandButton,
      @NonNull AppCompatImageView rewardIcon, @NonNull AppCompatTextView rewardPoint,
      @NonNull AppCompatImageView shareButton, @NonNull AppCompatTextView shippingInfoCost,
      @NonNull LinearLayout shippingInfoDetailContainer,
      @NonNull AppCompatTextView shippingInfoDetailPrimary,
      @NonNull AppCompatTextView shippingInfoDetailSecondary, @NonNull View shippingInfoDivider,
      @NonNull AppCompatImageView shippingInfoExpandButton,
      @NonNull AppCompatTextView shippingInfoExpectedExportDate,
      @NonNull AppCompatImageView shippingInfoIcon, @NonNull AppCompatTextView shippingPolicy,
      @NonNull AppCompatTextView won) {
    this.rootView = rootView;
    this.authenticDetailContainer = authenticDetailContainer;
    this.authenticDetailViewButton = authenticDetailViewButton;
    this.authenticExpandButton = authenticExpandButton;
    this.authenticIcon = authenticIcon;
    this.authenticPoint = authenticPoint;
    this.couponDownloadButton = couponDownloadButton;
    this.goodsName = goodsName;
    this.idealCouponDueDate = idealCouponDueDate;
    this.idealCouponDueDateGroup = idealCouponDueDateGroup;
    this.idealCouponGroup = idealCouponGroup;
    this.idealCouponHorizontalDivider = idealCouponHorizontalDivider;
    this.idealCouponInfoButton = idealCouponInfoButton;
    this.idealCouponInfoButtonClickArea = idealCouponInfoButtonClickArea;
    this.idealCouponInfoContainer = idealCouponInfoContainer;
    this.idealCouponMoreInfoBarrier = idealCouponMoreInfoBarrier;
    this.idealCouponName = idealCouponName;
    this.idealCouponNameLabel = idealCouponNameLabel;
    this.idealCouponNotApplied = idealCouponNotApplied;
    this.idealCouponNotAppliedGroup = idealCouponNotAppliedGroup;
    this.idealCouponNotAppliedLabel = idealCouponNotAppliedLabel;
    this.idealCouponPriceLabel = idealCouponPriceLabel;
    this.idealCouponVerticalDivider = idealCouponVerticalDivider;
    this.idealDiscountRate = idealDiscountRate;
    this.lowestPrice = lowestPrice;
    this.priceOriginal = priceOriginal;
    this.rewardDetail = rewardDetail;
    this.rewardDivider = rewardDivider;
    this.rewardExpandButton = rewardExpandButton;
    this.rewardIcon = rewardIcon;
    this.rewardPoint = rewardPoint;
    this.shareButton = shareButton;
    this.shippingInfoCost = shippingInfoCost;
    this.shippingInfoDetailContainer = shippingInfoDetailContainer;
    this.shippingInfoDetailPrimary = shippingInfoDetailPrimary;
    this.shippingInfoDetailSecondary = shippingInfoDetailSecondary;
    this.shippingInfoDivider = shippingInfoDivider;
    this.shippingInfoExpandButton = shippingInfoExpandButton;
    this.shippingInfoExpectedExportDate = shippingInfoExpectedExportDate;
    this.shippingInfoIcon = shippingInfoIcon;
    this.shippingPolicy = shippingPolicy;
    this.won = won;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever bind received; after inflate that is the caller's parent, so removing this
    // root removes the caller's whole container, not just this layout.
    return rootView;
  }

  @NonNull
  public static GoodsDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when its root is non-null, so the layout's views end up
    // inside parent; the returned view, which is parent itself, is discarded.
    inflater.inflate(R.layout.view_goods_detail_information, parent);
    // Binding against parent searches its whole subtree, including views that were there before
    // this call; findViewById returns the first match in traversal order, so an existing view with
    // one of these IDs would be bound instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailInformationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and jumps to the error path with id left at the
    // failed lookup; e.g. if couponDownloadButton is not found, the message names it and goodsName
    // and every later ID are never searched.
    missingId: {
      id = R.id.authenticDetailContainer;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment; a view of
      // another type under this ID throws ClassCastException here instead of the missing-view
      // exception.
      LinearLayout authenticDetailContainer = rootView.findViewById(id);
      if (authenticDetailContainer == null) {
        break missingId;
      }

      id = R.id.authenticDetailViewButton;
      AppCompatTextView authenticDetailViewButton = rootView.findViewById(id);
      if (authenticDetailViewButton == null) {
        break missingId;
      }

      id = R.id.authenticExpandButton;
      AppCompatImageView authenticExpandButton = rootView.findViewById(id);
      if (authenticExpandButton == null) {
        break missingId;
      }

      id = R.id.authenticIcon;
      AppCompatImageView authenticIcon = rootView.findViewById(id);
      if (authenticIcon == null) {
        break missingId;
      }

      id = R.id.authenticPoint;
      AppCompatTextView authenticPoint = rootView.findViewById(id);
      if (authenticPoint == null) {
        break missingId;
      }

      id = R.id.couponDownloadButton;
      ButtonH34SolidFixed couponDownloadButton = rootView.findViewById(id);
      if (couponDownloadButton == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.idealCouponDueDate;
      AppCompatTextView idealCouponDueDate = rootView.findViewById(id);
      if (idealCouponDueDate == null) {
        break missingId;
      }

      id = R.id.idealCouponDueDateGroup;
      // Groups and the Barrier are View subclasses, so they are found by ID and fail the same way
      // as any widget when absent.
      Group idealCouponDueDateGroup = rootView.findViewById(id);
      if (idealCouponDueDateGroup == null) {
        break missingId;
      }

      id = R.id.idealCouponGroup;
      Group idealCouponGroup = rootView.findViewById(id);
      if (idealCouponGroup == null) {
        break missingId;
      }

      id = R.id.idealCouponHorizontalDivider;
      View idealCouponHorizontalDivider = rootView.findViewById(id);
      if (idealCouponHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.idealCouponInfoButton;
      AppCompatImageView idealCouponInfoButton = rootView.findViewById(id);
      if (idealCouponInfoButton == null) {
        break missingId;
      }

      id = R.id.idealCouponInfoButtonClickArea;
      // Although the field is a plain View, an absent view here still aborts the whole bind.
      View idealCouponInfoButtonClickArea = rootView.findViewById(id);
      if (idealCouponInfoButtonClickArea == null) {
        break missingId;
      }

      id = R.id.idealCouponInfoContainer;
      // IDs are searched from rootView whatever their depth, so this container and any views
      // placed inside it are each found independently.
      ConstraintLayout idealCouponInfoContainer = rootView.findViewById(id);
      if (idealCouponInfoContainer == null) {
        break missingId;
      }

      id = R.id.idealCouponMoreInfoBarrier;
      Barrier idealCouponMoreInfoBarrier = rootView.findViewById(id);
      if (idealCouponMoreInfoBarrier == null) {
        break missingId;
      }

      id = R.id.idealCouponName;
      AppCompatTextView idealCouponName = rootView.findViewById(id);
      if (idealCouponName == null) {
        break missingId;
      }

      id = R.id.idealCouponNameLabel;
      AppCompatTextView idealCouponNameLabel = rootView.findViewById(id);
      if (idealCouponNameLabel == null) {
        break missingId;
      }

      id = R.id.idealCouponNotApplied;
      AppCompatTextView idealCouponNotApplied = rootView.findViewById(id);
      if (idealCouponNotApplied == null) {
        break missingId;
      }

      id = R.id.idealCouponNotAppliedGroup;
      Group idealCouponNotAppliedGroup = rootView.findViewById(id);
      if (idealCouponNotAppliedGroup == null) {
        break missingId;
      }

      id = R.id.idealCouponNotAppliedLabel;
      AppCompatTextView idealCouponNotAppliedLabel = rootView.findViewById(id);
      if (idealCouponNotAppliedLabel == null) {
        break missingId;
      }

      id = R.id.idealCouponPriceLabel;
      AppCompatTextView idealCouponPriceLabel = rootView.findViewById(id);
      if (idealCouponPriceLabel == null) {
        break missingId;
      }

      id = R.id.idealCouponVerticalDivider;
      View idealCouponVerticalDivider = rootView.findViewById(id);
      if (idealCouponVerticalDivider == null) {
        break missingId;
      }

      id = R.id.idealDiscountRate;
      AppCompatTextView idealDiscountRate = rootView.findViewById(id);
      if (idealDiscountRate == null) {
        break missingId;
      }

      id = R.id.lowestPrice;
      AppCompatTextView lowestPrice = rootView.findViewById(id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.priceOriginal;
      AppCompatTextView priceOriginal = rootView.findViewById(id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.rewardDetail;
      AppCompatTextView rewardDetail = rootView.findViewById(id);
      if (rewardDetail == null) {
        break missingId;
      }

      id = R.id.rewardDivider;
      // A lookup assigned to plain View cannot fail on type, only on absence, because any found
      // view is assignable to View.
      View rewardDivider = rootView.findViewById(id);
      if (rewardDivider == null) {
        break missingId;
      }

      id = R.id.rewardExpandButton;
      AppCompatImageView rewardExpandButton = rootView.findViewById(id);
      if (rewardExpandButton == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      AppCompatImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardPoint;
      AppCompatTextView rewardPoint = rootView.findViewById(id);
      if (rewardPoint == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shippingInfoCost;
      AppCompatTextView shippingInfoCost = rootView.findViewById(id);
      if (shippingInfoCost == null) {
        break missingId;
      }

      id = R.id.shippingInfoDetailContainer;
      // The second LinearLayout container; like authenticDetailContainer, its children are not
      // checked here.
      LinearLayout shippingInfoDetailContainer = rootView.findViewById(id);
      if (shippingInfoDetailContainer == null) {
        break missingId;
      }

      id = R.id.shippingInfoDetailPrimary;
      AppCompatTextView shippingInfoDetailPrimary = rootView.findViewById(id);
      if (shippingInfoDetailPrimary == null) {
        break missingId;
      }

      id = R.id.shippingInfoDetailSecondary;
      AppCompatTextView shippingInfoDetailSecondary = rootView.findViewById(id);
      if (shippingInfoDetailSecondary == null) {
        break missingId;
      }

      id = R.id.shippingInfoDivider;
      View shippingInfoDivider = rootView.findViewById(id);
      if (shippingInfoDivider == null) {
        break missingId;
      }

      id = R.id.shippingInfoExpandButton;
      AppCompatImageView shippingInfoExpandButton = rootView.findViewById(id);
      if (shippingInfoExpandButton == null) {
        break missingId;
      }

      id = R.id.shippingInfoExpectedExportDate;
      AppCompatTextView shippingInfoExpectedExportDate = rootView.findViewById(id);
      if (shippingInfoExpectedExportDate == null) {
        break missingId;
      }

      id = R.id.shippingInfoIcon;
      AppCompatImageView shippingInfoIcon = rootView.findViewById(id);
      if (shippingInfoIcon == null) {
        break missingId;
      }

      id = R.id.shippingPolicy;
      AppCompatTextView shippingPolicy = rootView.findViewById(id);
      if (shippingPolicy == null) {
        break missingId;
      }

      id = R.id.won;
      // When this final lookup succeeds, every required ID has been found and the constructor
      // below receives no nulls.
      AppCompatTextView won = rootView.findViewById(id);
      if (won == null) {
        break missingId;
      }

      // Arguments are positional in the constructor's declared order; many share the type
      // AppCompatTextView, so swapping two of them would still compile but store the wrong views
      // in those fields.
      return new GoodsDetailInformationBinding(rootView, authenticDetailContainer,
          authenticDetailViewButton, authenticExpandButton, authenticIcon, authenticPoint,
          couponDownloadButton, goodsName, idealCouponDueDate, idealCouponDueDateGroup,
          idealCouponGroup, idealCouponHorizontalDivider, idealCouponInfoButton,
          idealCouponInfoButtonClickArea, idealCouponInfoContainer, idealCouponMoreInfoBarrier,
          idealCouponName, idealCouponNameLabel, idealCouponNotApplied, idealCouponNotAppliedGroup,
          idealCouponNotAppliedLabel, idealCouponPriceLabel, idealCouponVerticalDivider,
          idealDiscountRate, lowestPrice, priceOriginal, rewardDetail, rewardDivider,
          rewardExpandButton, rewardIcon, rewardPoint, shareButton, shippingInfoCost,
          shippingInfoDetailContainer, shippingInfoDetailPrimary, shippingInfoDetailSecondary,
          shippingInfoDivider, shippingInfoExpandButton, shippingInfoExpectedExportDate,
          shippingInfoIcon, shippingPolicy, won);
    }
    // getResourceName turns the failed id into a name of the form package:id/entryName, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; e.g. if won is not found, the message
    // ends in id/won.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
