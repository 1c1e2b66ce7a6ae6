/*
 * Binds the replay UI layout's views to typed final fields so controller code can reach them
 * without repeated lookups. inflate builds the layout under an optional parent and hands the new
 * root to bind. bind checks each required ID in a fixed order, casts each match to its declared
 * type and passes all of them to the private constructor. The root must be a ConstraintLayout: it
 * is stored as rootView and is also exposed as clLayout without a lookup. If any ID is absent,
 * bind stops there and throws with that ID's resource name, so a built binding never holds a null
 * field.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView;
import com.tortefen.android.feature.shared.components.HighlightableTimeBar;
import com.tortefen.android.feature.shoppablelive.coupon.LiveCouponView;
import com.tortefen.android.feature.shoppablelive.effect.LikeEffectView;
import com.tortefen.android.feature.shoppablelive.shopping.RoundCornerImageView;

public final class ReplayUiBinding implements ViewBinding {
  /**
   * The layout's root. It is also exposed publicly as clLayout, so the two always refer to the
   * same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barriers are ConstraintLayout helpers and are held like any other view. Their IDs are
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bFooterTop;

  @NonNull
  public final Barrier bHeaderBottom;

  @NonNull
  public final ConstraintLayout clFixedMessageLayout;

  /**
   * Not a separate child: bind assigns the root itself to this field, so clLayout and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Held as its own custom class, so the view under this ID must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final FadeEdgeRecyclerView fervMessageList;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so one call
   * on any of these four fields can change several views at once.
   */
  @NonNull
  public final Group gGoodsRelatedViews;

  @NonNull
  public final Group gHeaderViews;

  @NonNull
  public final Group gPlaybacks;

  @NonNull
  public final Group gUiViews;

  @NonNull
  public final HighlightableTimeBar htbTimebar;

  @NonNull
  public final AppCompatImageView ivCommentButton;

  @NonNull
  public final AppCompatImageView ivFixedMessagePin;

  @NonNull
  public final AppCompatImageView ivFixedMessageUserProfile;

  /**
   * The forward and rewind icons numbered 0 to 2 are separate fields, each with its own required
   * ID. Dropping any one of the six from the layout makes bind throw on that ID.
   */
  @NonNull
  public final AppCompatImageView ivForwardIcon0;

  @NonNull
  public final AppCompatImageView ivForwardIcon1;

  @NonNull
  public final AppCompatImageView ivForwardIcon2;

  /**
   * Typed as RoundCornerImageView, unlike the other image fields, which are AppCompatImageView. A
   * layout that declares a different image class under this ID fails the cast in bind.
   */
  @NonNull
  public final RoundCornerImageView ivGoodsCardThumbnail;

  @NonNull
  public final AppCompatImageView ivLikeButton;

  @NonNull
  public final AppCompatImageView ivPlayback;

  @NonNull
  public final AppCompatImageView ivRewindIcon0;

  @NonNull
  public final AppCompatImageView ivRewindIcon1;

  @NonNull
  public final AppCompatImageView ivRewindIcon2;

  @NonNull
  public final AppCompatImageView ivShoppingButton;

  @NonNull
  public final LiveCouponView lcvCoupon;

  @NonNull
  public final LikeEffectView levLikeEffectView;

  @NonNull
  public final ShimmerFrameLayout sfMessagesSkeleton;

  @NonNull
  public final AppCompatTextView tvCommentInput;

  @NonNull
  public final AppCompatTextView tvFixedMessage;

  @NonNull
  public final AppCompatTextView tvFixedMessageLabel;

  @NonNull
  public final AppCompatTextView tvFixedMessageUserNickname;

  @NonNull
  public final AppCompatTextView tvForwardLabel;

  @NonNull
  public final AppCompatTextView tvGoodsCardDiscountRate;

  @NonNull
  public final AppCompatTextView tvGoodsCardSubtotal;

  @NonNull
  public final AppCompatTextView tvGoodsCardTitle;

  @NonNull
  public final AppCompatTextView tvRemainingTime;

  @NonNull
  public final AppCompatTextView tvRewindLabel;

  /**
   * The last four fields are plain View, so any view class carrying these IDs is accepted, and
   * only a missing ID can fail their lookups.
   */
  @NonNull
  public final View vForwardSeekBackground;

  @NonNull
  public final View vGoodsCard;

  @NonNull
  public final View vReplayTailerBg;

  @NonNull
  public final View vRewindSeekBackground;

  /**
   * Only bind calls this, after every lookup has succeeded. The fields are final, so a binding
   * stays tied to one inflated view tree, and a re-inflated layout needs a new binding.
   */
  private ReplayUiBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bFooterTop,
      @NonNull Barrier bHeaderBottom, @NonNull ConstraintLayout clFixedMessageLayout,
      @NonNull ConstraintLayout clLayout, @NonNull FadeEdgeRecyclerView fervMessageList,
      @NonNull Group gGoodsRelatedViews, @NonNull Group gHeaderViews, @NonNull Group gPlaybacks,
      @NonNull Group gUiViews, @NonNull HighlightableTimeBar htbTimebar,
      @NonNull AppCompatImageView ivCommentButton, @NonNull AppCompatImageView ivFixedMessagePin,
      @NonNull AppCompatImageView ivFixedMessageUserProfile,
      @NonNull AppCompatImageView ivForwardIcon0, @NonNull AppCompatImageView ivForwardIcon1,
      @NonNull AppCompatImageView ivForwardIcon2,
      @NonNull RoundCornerImageView ivGoodsCardThumbnail, @NonNull AppCompatImageView ivLikeButton,
      @NonNull AppCompatImageView ivPlayback, @NonNull AppCompatImageView ivRewindIcon0,
      @NonNull AppCompatImageView ivRewindIcon1, @NonNull AppCompatImageView ivRewindIcon2,
      @NonNull AppCompatImageView ivShoppingButton, @NonNull LiveCouponView lcvCoupon,
      @NonNull LikeEffectView levLikeEffectView, @NonNull ShimmerFrameLayout sfMessagesSkeleton,
      @NonNull AppCompatTextView tvCommentInput, @NonNull AppCompatTextView tvFixedMessage,
      @NonNull AppCompatTextView tvFixedMessageLabel,
      @NonNull AppCompatTextView tvFixedMessageUserNickname,
      @NonNull AppCompatTextView tvForwardLabel, @NonNull AppCompatTextView tvGoodsCardDiscountRate,
      @NonNull AppCompatTextView tvGoodsCardSubtotal, @NonNull AppCompatTextView tvGoodsCardTitle,
      @NonNull AppCompatTextView tvRemainingTime, @NonNull AppCompatTextView tvRewindLabel,
      @NonNull View vForwardSeekBackground, @NonNull View vGoodsCard,
      @NonNull View vReplayTailerBg, @NonNull View vRewindSeekBackground) {
    this.rootView = rootView;
    this.bFooterTop = bFooterTop;
    this.bHeaderBottom = bHeaderBottom;
    this.clFixedMessageLayout = clFixedMessageLayout;
    this.clLayout = clLayout;
    this.fervMessageList = fervMessageList;
    this.gGoodsRelatedViews = gGoodsRelatedViews;
    this.gHeaderViews = gHeaderViews;
    this.gPlaybacks = gPlaybacks;
    this.gUiViews = gUiViews;
    this.htbTimebar = htbTimebar;
    this.ivCommentButton = ivCommentButton;
    this.ivFixedMessagePin = ivFixedMessagePin;
    this.ivFixedMessageUserProfile = ivFixedMessageUserProfile;
    this.ivForwardIcon0 = ivForwardIcon0;
    this.ivForwardIcon1 = ivForwardIcon1;
    this.ivForwardIcon2 = ivForwardIcon2;
    this.ivGoodsCardThumbnail = ivGoodsCardThumbnail;
    this.ivLikeButton = ivLikeButton;
    this.ivPlayback = ivPlayback;
    this.ivRewindIcon0 = ivRewindIcon0;
    this.ivRewindIcon1 = ivRewindIcon1;
    this.ivRewindIcon2 = ivRewindIcon2;
    this.ivShoppingButton = ivShoppingButton;
    this.lcvCoupon = lcvCoupon;
    this.levLikeEffectView = levLikeEffectView;
    this.sfMessagesSkeleton = sfMessagesSkeleton;
    this.tvCommentInput = tvCommentInput;
    this.tvFixedMessage = tvFixedMessage;
    this.tvFixedMessageLabel = tvFixedMessageLabel;
    this.tvFixedMessageUserNickname = tvFixedMessageUserNickname;
    this.tvForwardLabel = tvForwardLabel;
    this.tvGoodsCardDiscountRate = tvGoodsCardDiscountRate;
    this.tvGoodsCardSubtotal = tvGoodsCardSubtotal;
    this.tvGoodsCardTitle = tvGoodsCardTitle;
    this.tvRemainingTime = tvRemainingTime;
    this.tvRewindLabel = tvRewindLabel;
    this.vForwardSeekBackground = vForwardSeekBackground;
    this.vGoodsCard = vGoodsCard;
    this.vReplayTailerBg = vReplayTailerBg;
    this.vRewindSeekBackground = vRewindSeekBackground;
  }

  /**
   * Narrows the return type to ConstraintLayout. The cast of the root in bind guarantees this
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false, so parent only supplies layout parameters during
   * inflation. The root is then added by hand when attachToParent is true. parent may be null only
   * when attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ReplayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_replay_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root rather than parent, so lookups stay inside this
    // layout.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is set before each one. The first miss leaves the labeled
   * block with id still holding the failed ID, and no later lookup runs. For example, if
   * ivRewindIcon0 is found but ivRewindIcon1 is not, id is R.id.iv_rewind_icon_1, ivRewindIcon2
   * and everything after it are never checked, and the exception names iv_rewind_icon_1.
   */
  @NonNull
  public static ReplayUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_footer_top;
      Barrier bFooterTop = (Barrier) rootView.findViewById(id);
      if (bFooterTop == null) {
        break missingId;
      }

      id = R.id.b_header_bottom;
      Barrier bHeaderBottom = (Barrier) rootView.findViewById(id);
      if (bHeaderBottom == null) {
        break missingId;
      }

      id = R.id.cl_fixed_message_layout;
      ConstraintLayout clFixedMessageLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clFixedMessageLayout == null) {
        break missingId;
      }

      // The root is taken directly, so id is not updated here and no null check runs. A root that
      // is not a ConstraintLayout throws ClassCastException at this point, before the remaining
      // lookups.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.ferv_message_list;
      // A view found under this ID but of another class throws ClassCastException rather than the
      // missing-ID exception. Only absence is reported by ID name, and that holds for every cast
      // lookup below.
      FadeEdgeRecyclerView fervMessageList = (FadeEdgeRecyclerView) rootView.findViewById(id);
      if (fervMessageList == null) {
        break missingId;
      }

      id = R.id.g_goods_related_views;
      // The four Groups are looked up like ordinary views, so each Group's own ID must be present
      // in the tree or bind throws.
      Group gGoodsRelatedViews = (Group) rootView.findViewById(id);
      if (gGoodsRelatedViews == null) {
        break missingId;
      }

      id = R.id.g_header_views;
      Group gHeaderViews = (Group) rootView.findViewById(id);
      if (gHeaderViews == null) {
        break missingId;
      }

      id = R.id.g_playbacks;
      Group gPlaybacks = (Group) rootView.findViewById(id);
      if (gPlaybacks == null) {
        break missingId;
      }

      id = R.id.g_ui_views;
      Group gUiViews = (Group) rootView.findViewById(id);
      if (gUiViews == null) {
        break missingId;
      }

      id = R.id.htb_timebar;
      HighlightableTimeBar htbTimebar = (HighlightableTimeBar) rootView.findViewById(id);
      if (htbTimebar == null) {
        break missingId;
      }

      id = R.id.iv_comment_button;
      AppCompatImageView ivCommentButton = (AppCompatImageView) rootView.findViewById(id);
      if (ivCommentButton == null) {
        break missingId;
      }

      id = R.id.iv_fixed_message_pin;
      AppCompatImageView ivFixedMessagePin = (AppCompatImageView) rootView.findViewById(id);
      if (ivFixedMessagePin == null) {
        break missingId;
      }

      id = R.id.iv_fixed_message_user_profile;
      AppCompatImageView ivFixedMessageUserProfile = (AppCompatImageView) rootView.findViewById(id);
      if (ivFixedMessageUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon_0;
      AppCompatImageView ivForwardIcon0 = (AppCompatImageView) rootView.findViewById(id);
      if (ivForwardIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon_1;
      AppCompatImageView ivForwardIcon1 = (AppCompatImageView) rootView.findViewById(id);
      if (ivForwardIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon_2;
      AppCompatImageView ivForwardIcon2 = (AppCompatImageView) rootView.findViewById(id);
      if (ivForwardIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_goods_card_thumbnail;
      RoundCornerImageView ivGoodsCardThumbnail = (RoundCornerImageView) rootView.findViewById(id);
      if (ivGoodsCardThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_like_button;
      AppCompatImageView ivLikeButton = (AppCompatImageView) rootView.findViewById(id);
      if (ivLikeButton == null) {
        break missingId;
      }

      id = R.id.iv_playback;
      AppCompatImageView ivPlayback = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.iv_rewind_icon_0;
      AppCompatImageView ivRewindIcon0 = (AppCompatImageView) rootView.findViewById(id);
      if (ivRewindIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_rewind_icon_1;
      AppCompatImageView ivRewindIcon1 = (AppCompatImageView) rootView.findViewById(id);
      if (ivRewindIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_rewind_icon_2;
      AppCompatImageView ivRewindIcon2 = (AppCompatImageView) rootView.findViewById(id);
      if (ivRewindIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_shopping_button;
      AppCompatImageView ivShoppingButton = (AppCompatImageView) rootView.findViewById(id);
      if (ivShoppingButton == null) {
        break missingId;
      }

      id = R.id.lcv_coupon;
      // LiveCouponView, LikeEffectView and ShimmerFrameLayout are cast the same way, so each of
      // these IDs must resolve to that class or a subclass.
      LiveCouponView lcvCoupon = (LiveCouponView) rootView.findViewById(id);
      if (lcvCoupon == null) {
        break missingId;
      }

      id = R.id.lev_like_effect_view;
      LikeEffectView levLikeEffectView = (LikeEffectView) rootView.findViewById(id);
      if (levLikeEffectView == null) {
        break missingId;
      }

      id = R.id.sf_messages_skeleton;
      ShimmerFrameLayout sfMessagesSkeleton = (ShimmerFrameLayout) rootView.findViewById(id);
      if (sfMessagesSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_comment_input;
      AppCompatTextView tvCommentInput = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommentInput == null) {
        break missingId;
      }

      id = R.id.tv_fixed_message;
      AppCompatTextView tvFixedMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvFixedMessage == null) {
        break missingId;
      }

      id = R.id.tv_fixed_message_label;
      AppCompatTextView tvFixedMessageLabel = (AppCompatTextView) rootView.findViewById(id);
      if (tvFixedMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_fixed_message_user_nickname;
      AppCompatTextView tvFixedMessageUserNickname = (AppCompatTextView) rootView.findViewById(id);
      if (tvFixedMessageUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_forward_label;
      AppCompatTextView tvForwardLabel = (AppCompatTextView) rootView.findViewById(id);
      if (tvForwardLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_card_discount_rate;
      AppCompatTextView tvGoodsCardDiscountRate = (AppCompatTextView) rootView.findViewById(id);
      if (tvGoodsCardDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_goods_card_subtotal;
      AppCompatTextView tvGoodsCardSubtotal = (AppCompatTextView) rootView.findViewById(id);
      if (tvGoodsCardSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_goods_card_title;
      AppCompatTextView tvGoodsCardTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvGoodsCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      AppCompatTextView tvRemainingTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_rewind_label;
      AppCompatTextView tvRewindLabel = (AppCompatTextView) rootView.findViewById(id);
      if (tvRewindLabel == null) {
        break missingId;
      }

      id = R.id.v_forward_seek_background;
      // No cast is needed because findViewById already returns View. A view of any class satisfies
      // this lookup and the three after it.
      View vForwardSeekBackground = rootView.findViewById(id);
      if (vForwardSeekBackground == null) {
        break missingId;
      }

      id = R.id.v_goods_card;
      View vGoodsCard = rootView.findViewById(id);
      if (vGoodsCard == null) {
        break missingId;
      }

      id = R.id.v_replay_tailer_bg;
      View vReplayTailerBg = rootView.findViewById(id);
      if (vReplayTailerBg == null) {
        break missingId;
      }

      id = R.id.v_rewind_seek_background;
      View vRewindSeekBackground = rootView.findViewById(id);
      if (vRewindSeekBackground == null) {
        break missingId;
      }

      // Reached only after all 39 lookups succeed. rootView is cast again here and also passed in
      // as clLayout, so both constructor arguments are the same root.
      return new ReplayUiBinding((ConstraintLayout) rootView, bFooterTop, bHeaderBottom,
          clFixedMessageLayout, clLayout, fervMessageList, gGoodsRelatedViews, gHeaderViews,
          gPlaybacks, gUiViews, htbTimebar, ivCommentButton, ivFixedMessagePin,
          ivFixedMessageUserProfile, ivForwardIcon0, ivForwardIcon1, ivForwardIcon2,
          ivGoodsCardThumbnail, ivLikeButton, ivPlayback, ivRewindIcon0, ivRewindIcon1,
          ivRewindIcon2, ivShoppingButton, lcvCoupon, levLikeEffectView, sfMessagesSkeleton,
          tvCommentInput, tvFixedMessage, tvFixedMessageLabel, tvFixedMessageUserNickname,
          tvForwardLabel, tvGoodsCardDiscountRate, tvGoodsCardSubtotal, tvGoodsCardTitle,
          tvRemainingTime, tvRewindLabel, vForwardSeekBackground, vGoodsCard, vReplayTailerBg,
          vRewindSeekBackground);
    }
    // getResourceName turns the failing int ID into its package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
