/*
 * Holds typed references to the views of the fragment_live_ui layout so callers can reach each
 * child without repeated lookups. Instances come from inflate, which inflates the layout and can
 * add it to a parent, or from bind on an already inflated root; both routes end in bind. bind
 * looks up each required id under the root in a fixed sequence and stops at the first one that is
 * absent, throwing with that id's resource name. So an instance exists only when every view was
 * found. The root must be a ConstraintLayout and is exposed both through getRoot and as
 * contentLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveExitView;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponView;
import com.tortefen.android.feature.shoppablelive.effect.LikeEffectView;
import com.tortefen.android.feature.shoppablelive.shopping.RoundCornerImageView;

/**
 * Every public field is non-null once an instance exists, because bind rejects any missing view
 * before it calls the constructor, and all fields are final, set once.
 */
public final class FragmentLiveUiBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it refers to the same object as contentLayout,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each lookup assigns the result of findViewById to a typed local, so a view with a matching id
   * but an incompatible class makes bind throw ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final Barrier footerBottomBarrier;

  @NonNull
  public final Barrier footerTopBarrier;

  @NonNull
  public final Barrier headerBottomBarrier;

  @NonNull
  public final ConstraintLayout clFixedMessageLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText etMessageField;

  @NonNull
  public final Group gHeaderViews;

  @NonNull
  public final Group gNonProductViews;

  @NonNull
  public final Group gRelatedProductViews;

  @NonNull
  public final Group gUiViews;

  @NonNull
  public final AppCompatImageView ivCartButton;

  @NonNull
  public final AppCompatImageView ivFixedMessagePin;

  @NonNull
  public final AppCompatImageView ivFixedMessageUserProfile;

  @NonNull
  public final AppCompatImageView ivLikeButton;

  @NonNull
  public final AppCompatImageView ivMessageButton;

  @NonNull
  public final LiveCouponView lcvCoupon;

  @NonNull
  public final LikeEffectView levLikeEffectView;

  @NonNull
  public final RoundCornerImageView rcivGoodsTagThumbnail;

  /**
   * Declared as FadeEdgeRecyclerView, so the view carrying rv_chat_message_list must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final FadeEdgeRecyclerView rvChatMessageList;

  @NonNull
  public final RecyclerView rvShortcuts;

  @NonNull
  public final Space sKeyboardSpace;

  @NonNull
  public final ShoppableLiveExitView slevView;

  @NonNull
  public final AppCompatTextView tvFixedMessage;

  @NonNull
  public final AppCompatTextView tvFixedMessageLabel;

  @NonNull
  public final AppCompatTextView tvFixedMessageUserNickname;

  @NonNull
  public final AppCompatTextView tvGoodsTagDiscountRate;

  @NonNull
  public final AppCompatTextView tvGoodsTagSubtotal;

  @NonNull
  public final AppCompatTextView tvGoodsTagTitle;

  @NonNull
  public final AppCompatTextView tvSendMessageButton;

  /**
   * These three are held as plain View, so callers need a cast before using any subclass
   * behaviour.
   */
  @NonNull
  public final View vChatMessageInputArea;

  @NonNull
  public final View vGoodsTag;

  @NonNull
  public final View vLiveTailerBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentLiveUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier footerBottomBarrier, @NonNull Barrier footerTopBarrier,
      @NonNull Barrier headerBottomBarrier, @NonNull ConstraintLayout clFixedMessageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText etMessageField,
      @NonNull Group gHeaderViews, @NonNull Group gNonProductViews,
      @NonNull Group gRelatedProductViews, @NonNull Group gUiViews,
      @NonNull AppCompatImageView ivCartButton, @NonNull AppCompatImageView ivFixedMessagePin,
      @NonNull AppCompatImageView ivFixedMessageUserProfile,
      @NonNull AppCompatImageView ivLikeButton, @NonNull AppCompatImageView ivMessageButton,
      @NonNull LiveCouponView lcvCoupon, @NonNull LikeEffectView levLikeEffectView,
      @NonNull RoundCornerImageView rcivGoodsTagThumbnail,
      @NonNull FadeEdgeRecyclerView rvChatMessageList, @NonNull RecyclerView rvShortcuts,
      @NonNull Space sKeyboardSpace, @NonNull ShoppableLiveExitView slevView,
      @NonNull AppCompatTextView tvFixedMessage,
      @NonNull AppCompatTextView tvFixedMessageLabel,
      @NonNull AppCompatTextView tvFixedMessageUserNickname,
      @NonNull AppCompatTextView tvGoodsTagDiscountRate,
      @NonNull AppCompatTextView tvGoodsTagSubtotal,
      @NonNull AppCompatTextView tvGoodsTagTitle,
      @NonNull AppCompatTextView tvSendMessageButton, @NonNull View vChatMessageInputArea,
      @NonNull View vGoodsTag, @NonNull View vLiveTailerBg) {
    // Assignments only; no view is configured here, so listeners and initial state are left to the
    // caller.
    this.root = rootView;
    this.footerBottomBarrier = footerBottomBarrier;
    this.footerTopBarrier = footerTopBarrier;
    this.headerBottomBarrier = headerBottomBarrier;
    this.clFixedMessageLayout = clFixedMessageLayout;
    this.contentLayout = contentLayout;
    this.etMessageField = etMessageField;
    this.gHeaderViews = gHeaderViews;
    this.gNonProductViews = gNonProductViews;
    this.gRelatedProductViews = gRelatedProductViews;
    this.gUiViews = gUiViews;
    this.ivCartButton = ivCartButton;
    this.ivFixedMessagePin = ivFixedMessagePin;
    this.ivFixedMessageUserProfile = ivFixedMessageUserProfile;
    this.ivLikeButton = ivLikeButton;
    this.ivMessageButton = ivMessageButton;
    this.lcvCoupon = lcvCoupon;
    this.levLikeEffectView = levLikeEffectView;
    this.rcivGoodsTagThumbnail = rcivGoodsTagThumbnail;
    this.rvChatMessageList = rvChatMessageList;
    this.rvShortcuts = rvShortcuts;
    this.sKeyboardSpace = sKeyboardSpace;
    this.slevView = slevView;
    this.tvFixedMessage = tvFixedMessage;
    this.tvFixedMessageLabel = tvFixedMessageLabel;
    this.tvFixedMessageUserNickname = tvFixedMessageUserNickname;
    this.tvGoodsTagDiscountRate = tvGoodsTagDiscountRate;
    this.tvGoodsTagSubtotal = tvGoodsTagSubtotal;
    this.tvGoodsTagTitle = tvGoodsTagTitle;
    this.tvSendMessageButton = tvSendMessageButton;
    this.vChatMessageInputArea = vChatMessageInputArea;
    this.vGoodsTag = vGoodsTag;
    this.vLiveTailerBg = vLiveTailerBg;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout that was passed to bind; it is never
   * null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching and then attaches by hand when asked, so bind always receives the
   * layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentLiveUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_live_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run here as in a direct bind call; if one fails, the exception is thrown
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose own id or descendants cover every listed id,
   * and either returns a complete binding or throws; it never returns a partial one.
   */
  @NonNull
  public static FragmentLiveUiBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message can name the
    // view that failed.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out of it, which skips the
    // return and falls through to the throw below.
    missingId: {
      // Worked case: if every lookup up to iv_like_button succeeds and that one returns null, id
      // still holds R.id.iv_like_button when the break runs. The message then ends with that
      // resource's name in package:id/iv_like_button form.
      id = R.id.b_footer_bottom;
      Barrier footerBottomBarrier = rootView.findViewById(id);
      if (footerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.b_footer_top;
      Barrier footerTopBarrier = rootView.findViewById(id);
      if (footerTopBarrier == null) {
        break missingId;
      }

      id = R.id.b_header_bottom;
      Barrier headerBottomBarrier = rootView.findViewById(id);
      if (headerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.cl_fixed_message_layout;
      ConstraintLayout clFixedMessageLayout = rootView.findViewById(id);
      if (clFixedMessageLayout == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after the four earlier ids have been checked but
      // before any later one.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.et_message_field;
      AppCompatEditText etMessageField = rootView.findViewById(id);
      if (etMessageField == null) {
        break missingId;
      }

      id = R.id.g_header_views;
      Group gHeaderViews = rootView.findViewById(id);
      if (gHeaderViews == null) {
        break missingId;
      }

      id = R.id.g_non_product_views;
      Group gNonProductViews = rootView.findViewById(id);
      if (gNonProductViews == null) {
        break missingId;
      }

      id = R.id.g_related_product_views;
      Group gRelatedProductViews = rootView.findViewById(id);
      if (gRelatedProductViews == null) {
        break missingId;
      }

      id = R.id.g_ui_views;
      Group gUiViews = rootView.findViewById(id);
      if (gUiViews == null) {
        break missingId;
      }

      id = R.id.iv_cart_button;
      AppCompatImageView ivCartButton = rootView.findViewById(id);
      if (ivCartButton == null) {
        break missingId;
      }

      id = R.id.iv_fixed_message_pin;
      AppCompatImageView ivFixedMessagePin = rootView.findViewById(id);
      if (ivFixedMessagePin == null) {
        break missingId;
      }

      id = R.id.iv_fixed_message_user_profile;
      AppCompatImageView ivFixedMessageUserProfile = rootView.findViewById(id);
      if (ivFixedMessageUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_like_button;
      AppCompatImageView ivLikeButton = rootView.findViewById(id);
      if (ivLikeButton == null) {
        break missingId;
      }

      id = R.id.iv_message_button;
      AppCompatImageView ivMessageButton = rootView.findViewById(id);
      if (ivMessageButton == null) {
        break missingId;
      }

      id = R.id.lcv_coupon;
      LiveCouponView lcvCoupon = rootView.findViewById(id);
      if (lcvCoupon == null) {
        break missingId;
      }

      id = R.id.lev_like_effect_view;
      LikeEffectView levLikeEffectView = rootView.findViewById(id);
      if (levLikeEffectView == null) {
        break missingId;
      }

      id = R.id.rciv_goods_tag_thumbnail;
      RoundCornerImageView rcivGoodsTagThumbnail = rootView.findViewById(id);
      if (rcivGoodsTagThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_chat_message_list;
      FadeEdgeRecyclerView rvChatMessageList = rootView.findViewById(id);
      if (rvChatMessageList == null) {
        break missingId;
      }

      id = R.id.rv_shortcuts;
      RecyclerView rvShortcuts = rootView.findViewById(id);
      if (rvShortcuts == null) {
        break missingId;
      }

      id = R.id.s_keyboard_space;
      Space sKeyboardSpace = rootView.findViewById(id);
      if (sKeyboardSpace == null) {
        break missingId;
      }

      id = R.id.slev_view;
      ShoppableLiveExitView slevView = rootView.findViewById(id);
      if (slevView == null) {
        break missingId;
      }

      id = R.id.tv_fixed_message;
      AppCompatTextView tvFixedMessage = rootView.findViewById(id);
      if (tvFixedMessage == null) {
        break missingId;
      }

      id = R.id.tv_fixed_message_label;
      AppCompatTextView tvFixedMessageLabel = rootView.findViewById(id);
      if (tvFixedMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_fixed_message_user_nickname;
      AppCompatTextView tvFixedMessageUserNickname = rootView.findViewById(id);
      if (tvFixedMessageUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag_discount_rate;
      AppCompatTextView tvGoodsTagDiscountRate = rootView.findViewById(id);
      if (tvGoodsTagDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag_subtotal;
      AppCompatTextView tvGoodsTagSubtotal = rootView.findViewById(id);
      if (tvGoodsTagSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag_title;
      AppCompatTextView tvGoodsTagTitle = rootView.findViewById(id);
      if (tvGoodsTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_message_button;
      AppCompatTextView tvSendMessageButton = rootView.findViewById(id);
      if (tvSendMessageButton == null) {
        break missingId;
      }

      id = R.id.v_chat_message_input_area;
      View vChatMessageInputArea = rootView.findViewById(id);
      if (vChatMessageInputArea == null) {
        break missingId;
      }

      id = R.id.v_goods_tag;
      View vGoodsTag = rootView.findViewById(id);
      if (vGoodsTag == null) {
        break missingId;
      }

      id = R.id.v_live_tailer_bg;
      View vLiveTailerBg = rootView.findViewById(id);
      if (vLiveTailerBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the root parameter,
      // so root and contentLayout end up as one object.
      return new FragmentLiveUiBinding((ConstraintLayout) rootView, footerBottomBarrier,
          footerTopBarrier, headerBottomBarrier, clFixedMessageLayout, contentLayout, etMessageField,
          gHeaderViews, gNonProductViews, gRelatedProductViews, gUiViews, ivCartButton,
          ivFixedMessagePin, ivFixedMessageUserProfile, ivLikeButton, ivMessageButton, lcvCoupon,
          levLikeEffectView, rcivGoodsTagThumbnail, rvChatMessageList, rvShortcuts, sKeyboardSpace,
          slevView, tvFixedMessage, tvFixedMessageLabel, tvFixedMessageUserNickname,
          tvGoodsTagDiscountRate, tvGoodsTagSubtotal, tvGoodsTagTitle, tvSendMessageButton,
          vChatMessageInputArea, vGoodsTag, vLiveTailerBg);
    }
    // Runs only after a break; getResourceName turns the last id tried into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
