/*
 * Epoxy model for the Card2GridGoods view: it holds the card's display values and click callbacks,
 * builds the view in code, and copies those values onto the view whenever Epoxy binds it. Each
 * chained setter calls onMutation and writes one field, and the field, not the setter's name,
 * decides which view property the value reaches in bind. addTo throws unless setGoodsLayout has
 * stored a non-null title first. equals and hashCode cover every display value but only whether
 * each listener is set, and the pre- and post-bind checks compare against that state.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

/**
 * Each setter returns this so calls can be chained. The model never inflates a layout, so
 * buildView alone creates the view.
 */
public class Card2GridGoodsModel extends EpoxyModel<Card2GridGoods> implements GeneratedModel<Card2GridGoods>, Card2GridGoodsModelBuilder {
   /**
    * Called from handlePostBind after every bind, before the mutation check runs.
    */
   private OnModelBoundListener<Card2GridGoodsModel, Card2GridGoods> onBoundListener;
   /**
    * Notified in unbind before the card's click listeners are cleared.
    */
   private OnModelUnboundListener<Card2GridGoodsModel, Card2GridGoods> onUnboundListener;
   /**
    * Typed as the plain visibility listener and read by onVisibilityChanged.
    */
   private OnModelVisibilityChangedListener<Card2GridGoodsModel, Card2GridGoods> onVisibilityChangedListener;
   /**
    * Set through setOnVisibilityStateChangedListener and called from onVisibilityStateChanged
    * before the base class handles the event.
    */
   private OnModelVisibilityStateChangedListener<Card2GridGoodsModel, Card2GridGoods> onVisibilityStateChangedListener;
   // Bit 2 records that the required goodsTitle has been set.
   private final BitSet requiredFieldsSet = new BitSet(21);
   /**
    * Written by setLabel and pushed to the card with setGoodsThumbnail.
    */
   private String goodsThumbnail;
   /**
    * Written by setBrandName and pushed to the card with setThumbnailRatio.
    */
   private String thumbnailRatio;
   /**
    * Required value, written only by setGoodsLayout, which rejects null.
    */
   private Card2GridGoods.GoodsTitle goodsTitle;
   /**
    * Written by setImageUrl and pushed to the card with setBadge.
    */
   private String badge;
   @StyleRes
   private Integer badgeTextAppearance;
   @ColorRes
   private Integer badgeBackgroundColor;
   /**
    * Written by setSoldOut; null means no value was given and is passed through as is.
    */
   private Boolean couponPriceGuideVisible;
   @StyleRes
   private int labelTextAppearance;
   @DrawableRes
   private int labelBackground;
   /**
    * Written by setRank and pushed with setLikeCount.
    */
   private int likeCount;
   /**
    * Written by setSpanCount and pushed with setReviewCount.
    */
   private int reviewCount;
   /**
    * May be null; the Rect is stored as given, so changing it after setPadding would change this
    * model's equals and hashCode.
    */
   private Rect padding;
   private boolean liked;
   /**
    * Written by setBadgeVisible.
    */
   private Boolean deleteButtonVisible;
   /**
    * Written by setFavorite.
    */
   private Boolean whiteOverlayVisible;
   /**
    * Text holder filled by setTitle and resolved against the card's context in bind.
    */
   private StringAttributeData discountRate;
   /**
    * Text holder filled by setSubtitle and shown with setFinalPrice.
    */
   private StringAttributeData finalPrice;
   /**
    * Text holder filled by setPrice and shown with setLabel.
    */
   private StringAttributeData label;
   /**
    * Written by setClickImage; unbind resets it on the view to null.
    */
   private View.OnClickListener onLikeClick;
   /**
    * Written by setClickBuy.
    */
   private View.OnClickListener onDeleteButtonClick;
   /**
    * Written by setClickGoods.
    */
   private View.OnClickListener onClick;

   /**
    * Every optional value starts null, 0 or false. The three text holders start with a null value
    * rather than being null themselves, so bind can call toString on them without a null check.
    */
   public Card2GridGoodsModel() {
      this.goodsThumbnail = null;
      this.thumbnailRatio = null;
      this.badge = null;
      this.badgeTextAppearance = null;
      this.badgeBackgroundColor = null;
      this.couponPriceGuideVisible = null;
      this.labelTextAppearance = 0;
      this.labelBackground = 0;
      this.likeCount = 0;
      this.reviewCount = 0;
      this.padding = null;
      this.liked = false;
      this.deleteButtonVisible = null;
      this.whiteOverlayVisible = null;
      this.discountRate = new StringAttributeData(null);
      this.finalPrice = new StringAttributeData(null);
      this.label = new StringAttributeData(null);
      this.onLikeClick = null;
      this.onDeleteButtonClick = null;
      this.onClick = null;
   }

   @Override
   public Card2GridGoodsModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      // Epoxy consults this callback for the span size in place of getSpanSize when it is present.
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   @Override
   public Card2GridGoodsModel setBrandName(String brandName) {
      onMutation();
      this.thumbnailRatio = brandName;
      return this;
   }

   @Override
   public void unbind(Card2GridGoods object) {
      super.unbind(object);
      // Copied into a local so the null check and the call use the same reference.
      OnModelUnboundListener<Card2GridGoodsModel, Card2GridGoods> listener = this.onUnboundListener;
      if (listener != null) {
         listener.onModelUnbound(this, object);
      }

      // Clearing the three click listeners keeps a recycled card from firing this model's
      // callbacks after another model binds to it.
      object.setOnLikeClick(null);
      object.setOnDeleteButtonClick(null);
      object.setOnClick(null);
   }

   @Override
   public Card2GridGoodsModel setFavorite(Boolean favorite) {
      onMutation();
      this.whiteOverlayVisible = favorite;
      return this;
   }

   @Override
   public Card2GridGoodsModel setImageUrl(String imageUrl) {
      onMutation();
      this.badge = imageUrl;
      return this;
   }

   @Override
   public Card2GridGoodsModel setBackgroundRes(@ColorRes Integer backgroundRes) {
      onMutation();
      this.badgeBackgroundColor = backgroundRes;
      return this;
   }

   @Override
   public Card2GridGoodsModel setTextStyleRes(@StyleRes Integer textStyle) {
      onMutation();
      this.badgeTextAppearance = textStyle;
      return this;
   }

   @Override
   public void bind(Card2GridGoods object) {
      super.bind(object);
      object.setPadding(this.padding);
      object.setWhiteOverlayVisible(this.whiteOverlayVisible);
      object.setLikeCount(this.likeCount);
      object.setLiked(this.liked);
      object.setOnLikeClick(this.onLikeClick);
      object.setReviewCount(this.reviewCount);
      object.setBadgeTextAppearance(this.badgeTextAppearance);
      // StringAttributeData turns its stored value into text using the card's own context, so the
      // text is resolved only at bind time.
      object.setFinalPrice(this.finalPrice.toString(object.getContext()));
      object.setLabelTextAppearance(this.labelTextAppearance);
      object.setGoodsThumbnail(this.goodsThumbnail);
      object.setOnClick(this.onClick);
      object.setCouponPriceGuideVisible(this.couponPriceGuideVisible);
      object.setLabelBackground(this.labelBackground);
      object.setGoodsTitle(this.goodsTitle);
      object.setBadgeBackgroundColor(this.badgeBackgroundColor);
      object.setLabel(this.label.toString(object.getContext()));
      object.setOnDeleteButtonClick(this.onDeleteButtonClick);
      object.setThumbnailRatio(this.thumbnailRatio);
      object.setBadge(this.badge);
      object.setDeleteButtonVisible(this.deleteButtonVisible);
      object.setDiscountRate(this.discountRate.toString(object.getContext()));
   }

   // Only re-applies the properties that differ from the previously bound model.
   @Override
   public void bind(Card2GridGoods object, EpoxyModel previousModel) {
      // A previous model of another class gives no fields to compare, so the full bind is used.
      if (!(previousModel instanceof Card2GridGoodsModel)) {
         this.bind(object);
      } else {
         Card2GridGoodsModel that = (Card2GridGoodsModel)previousModel;
         // The base bind runs here because this branch skips this.bind(object), which would
         // otherwise call it.
         super.bind(object);
         // Reference fields follow one pattern. A non-null value is pushed when it differs from
         // the old one. A null value is pushed only if the old one was not null. For example, old
         // padding (0,0,8,8) with new padding (0,0,8,8) leaves the view alone, while a new null
         // clears it.
         if (this.padding != null) {
            if (!this.padding.equals(that.padding)) {
               object.setPadding(this.padding);
            }
         } else if (that.padding != null) {
            object.setPadding(this.padding);
         }

         if (this.whiteOverlayVisible != null) {
            if (!this.whiteOverlayVisible.equals(that.whiteOverlayVisible)) {
               object.setWhiteOverlayVisible(this.whiteOverlayVisible);
            }
         } else if (that.whiteOverlayVisible != null) {
            object.setWhiteOverlayVisible(this.whiteOverlayVisible);
         }

         if (this.likeCount != that.likeCount) {
            object.setLikeCount(this.likeCount);
         }

         if (this.liked != that.liked) {
            object.setLiked(this.liked);
         }

         // A listener is pushed only when it changes between set and unset. Replacing one non-null
         // listener with another leaves the view holding the earlier listener object.
         if (this.onLikeClick == null != (that.onLikeClick == null)) {
            object.setOnLikeClick(this.onLikeClick);
         }

         if (this.reviewCount != that.reviewCount) {
            object.setReviewCount(this.reviewCount);
         }

         if (this.badgeTextAppearance != null) {
            if (!this.badgeTextAppearance.equals(that.badgeTextAppearance)) {
               object.setBadgeTextAppearance(this.badgeTextAppearance);
            }
         } else if (that.badgeTextAppearance != null) {
            object.setBadgeTextAppearance(this.badgeTextAppearance);
         }

         // finalPrice is never assigned null, so the equals branch is the one that runs.
         // StringAttributeData equality decides whether the text is resolved again.
         if (this.finalPrice != null) {
            if (!this.finalPrice.equals(that.finalPrice)) {
               object.setFinalPrice(this.finalPrice.toString(object.getContext()));
            }
         } else if (that.finalPrice != null) {
            object.setFinalPrice(this.finalPrice.toString(object.getContext()));
         }

         if (this.labelTextAppearance != that.labelTextAppearance) {
            object.setLabelTextAppearance(this.labelTextAppearance);
         }

         if (this.goodsThumbnail != null) {
            if (!this.goodsThumbnail.equals(that.goodsThumbnail)) {
               object.setGoodsThumbnail(this.goodsThumbnail);
            }
         } else if (that.goodsThumbnail != null) {
            object.setGoodsThumbnail(this.goodsThumbnail);
         }

         if (this.onClick == null != (that.onClick == null)) {
            object.setOnClick(this.onClick);
         }

         if (this.couponPriceGuideVisible != null) {
            if (!this.couponPriceGuideVisible.equals(that.couponPriceGuideVisible)) {
               object.setCouponPriceGuideVisible(this.couponPriceGuideVisible);
            }
         } else if (that.couponPriceGuideVisible != null) {
            object.setCouponPriceGuideVisible(this.couponPriceGuideVisible);
         }

         if (this.labelBackground != that.labelBackground) {
            object.setLabelBackground(this.labelBackground);
         }

         if (this.goodsTitle != null) {
            if (!this.goodsTitle.equals(that.goodsTitle)) {
               object.setGoodsTitle(this.goodsTitle);
            }
         } else if (that.goodsTitle != null) {
            object.setGoodsTitle(this.goodsTitle);
         }

         if (this.badgeBackgroundColor != null) {
            if (!this.badgeBackgroundColor.equals(that.badgeBackgroundColor)) {
               object.setBadgeBackgroundColor(this.badgeBackgroundColor);
            }
         } else if (that.badgeBackgroundColor != null) {
            object.setBadgeBackgroundColor(this.badgeBackgroundColor);
         }

         if (this.label != null) {
            if (!this.label.equals(that.label)) {
               object.setLabel(this.label.toString(object.getContext()));
            }
         } else if (that.label != null) {
            object.setLabel(this.label.toString(object.getContext()));
         }

         if (this.onDeleteButtonClick == null != (that.onDeleteButtonClick == null)) {
            object.setOnDeleteButtonClick(this.onDeleteButtonClick);
         }

         if (this.thumbnailRatio != null) {
            if (!this.thumbnailRatio.equals(that.thumbnailRatio)) {
               object.setThumbnailRatio(this.thumbnailRatio);
            }
         } else if (that.thumbnailRatio != null) {
            object.setThumbnailRatio(this.thumbnailRatio);
         }

         if (this.badge != null) {
            if (!this.badge.equals(that.badge)) {
               object.setBadge(this.badge);
            }
         } else if (that.badge != null) {
            object.setBadge(this.badge);
         }

         if (this.deleteButtonVisible != null) {
            if (!this.deleteButtonVisible.equals(that.deleteButtonVisible)) {
               object.setDeleteButtonVisible(this.deleteButtonVisible);
            }
         } else if (that.deleteButtonVisible != null) {
            object.setDeleteButtonVisible(this.deleteButtonVisible);
         }

         if (this.discountRate != null) {
            if (!this.discountRate.equals(that.discountRate)) {
               object.setDiscountRate(this.discountRate.toString(object.getContext()));
            }
         } else if (that.discountRate != null) {
            object.setDiscountRate(this.discountRate.toString(object.getContext()));
         }

      }
   }

   @Override
   public Card2GridGoods buildView(ViewGroup parent) {
      Card2GridGoods object = new Card2GridGoods(parent.getContext());
      object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return object;
   }

   @Override
   public Card2GridGoodsModel setSoldOut(Boolean soldOut) {
      onMutation();
      this.couponPriceGuideVisible = soldOut;
      return this;
   }

   @Override
   public Card2GridGoodsModel setBadgeVisible(Boolean deleteVisible) {
      onMutation();
      this.deleteButtonVisible = deleteVisible;
      return this;
   }

   @Override
   public Card2GridGoodsModel setTitle(@Nullable CharSequence title) {
      onMutation();
      this.discountRate.setValue(title);
      return this;
   }

   // Listeners are compared only by whether they are set.
   @Override
   public boolean equals(Object o) {
      // Epoxy's diffing relies on this equality to decide whether a model with the same id has to
      // be bound again.
      if (o == this) {
         return true;
      } else if (!(o instanceof Card2GridGoodsModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         Card2GridGoodsModel that = (Card2GridGoodsModel)o;
         // Each of the four model listeners is compared by presence only, so two models that each
         // have a different non-null onBoundListener still count as equal here.
         if (this.onBoundListener == null != (that.onBoundListener == null)) {
            return false;
         } else if (this.onUnboundListener == null != (that.onUnboundListener == null)) {
            return false;
         } else if (this.onVisibilityStateChangedListener == null != (that.onVisibilityStateChangedListener == null)) {
            return false;
         } else if (this.onVisibilityChangedListener == null != (that.onVisibilityChangedListener == null)) {
            return false;
         } else {
            if (this.goodsThumbnail != null) {
               if (!this.goodsThumbnail.equals(that.goodsThumbnail)) {
                  return false;
               }
            } else if (that.goodsThumbnail != null) {
               return false;
            }

            if (this.thumbnailRatio != null) {
               if (!this.thumbnailRatio.equals(that.thumbnailRatio)) {
                  return false;
               }
            } else if (that.thumbnailRatio != null) {
               return false;
            }

            if (this.goodsTitle != null) {
               if (!this.goodsTitle.equals(that.goodsTitle)) {
                  return false;
               }
            } else if (that.goodsTitle != null) {
               return false;
            }

            if (this.badge != null) {
               if (!this.badge.equals(that.badge)) {
                  return false;
               }
            } else if (that.badge != null) {
               return false;
            }

            if (this.badgeTextAppearance != null) {
               if (!this.badgeTextAppearance.equals(that.badgeTextAppearance)) {
                  return false;
               }
            } else if (that.badgeTextAppearance != null) {
               return false;
            }

            if (this.badgeBackgroundColor != null) {
               if (!this.badgeBackgroundColor.equals(that.badgeBackgroundColor)) {
                  return false;
               }
            } else if (that.badgeBackgroundColor != null) {
               return false;
            }

            if (this.couponPriceGuideVisible != null) {
               if (!this.couponPriceGuideVisible.equals(that.couponPriceGuideVisible)) {
                  return false;
               }
            } else if (that.couponPriceGuideVisible != null) {
               return false;
            }

            // Primitive fields are compared directly. Any one difference, such as likeCount 3
            // against 4, makes the models unequal.
            if (this.labelTextAppearance != that.labelTextAppearance) {
               return false;
            } else if (this.labelBackground != that.labelBackground) {
               return false;
            } else if (this.likeCount != that.likeCount) {
               return false;
            } else if (this.reviewCount != that.reviewCount) {
               return false;
            } else {
               if (this.padding != null) {
                  if (!this.padding.equals(that.padding)) {
                     return false;
                  }
               } else if (that.padding != null) {
                  return false;
               }

               if (this.liked != that.liked) {
                  return false;
               } else {
                  if (this.deleteButtonVisible != null) {
                     if (!this.deleteButtonVisible.equals(that.deleteButtonVisible)) {
                        return false;
                     }
                  } else if (that.deleteButtonVisible != null) {
                     return false;
                  }

                  if (this.whiteOverlayVisible != null) {
                     if (!this.whiteOverlayVisible.equals(that.whiteOverlayVisible)) {
                        return false;
                     }
                  } else if (that.whiteOverlayVisible != null) {
                     return false;
                  }

                  if (this.discountRate != null) {
                     if (!this.discountRate.equals(that.discountRate)) {
                        return false;
                     }
                  } else if (that.discountRate != null) {
                     return false;
                  }

                  if (this.finalPrice != null) {
                     if (!this.finalPrice.equals(that.finalPrice)) {
                        return false;
                     }
                  } else if (that.finalPrice != null) {
                     return false;
                  }

                  if (this.label != null) {
                     if (!this.label.equals(that.label)) {
                        return false;
                     }
                  } else if (that.label != null) {
                     return false;
                  }

                  if (this.onLikeClick == null != (that.onLikeClick == null)) {
                     return false;
                  } else if (this.onDeleteButtonClick == null != (that.onDeleteButtonClick == null)) {
                     return false;
                  } else {
                     // The last listener check returns its own result, so every field must match
                     // for equals to be true.
                     return this.onClick == null == (that.onClick == null);
                  }
               }
            }
         }
      }
   }

   @Override
   public Card2GridGoodsModel setSubtitle(@Nullable CharSequence subtitle) {
      onMutation();
      this.finalPrice.setValue(subtitle);
      return this;
   }

   @Override
   public Card2GridGoodsModel setLabel(String label) {
      onMutation();
      this.goodsThumbnail = label;
      return this;
   }

   @Override
   public Card2GridGoodsModel setGoodsLayout(Card2GridGoods.GoodsTitle goodsTitle) {
      if (goodsTitle == null) {
         throw new IllegalArgumentException("goodsTitle cannot be null");
      } else {
         // Marks the required field so addTo will accept the model.
         this.requiredFieldsSet.set(2);
         onMutation();
         this.goodsTitle = goodsTitle;
         return this;
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.onBoundListener != null ? 1 : 0);
      result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
      result = 31 * result + (this.goodsThumbnail != null ? this.goodsThumbnail.hashCode() : 0);
      result = 31 * result + (this.thumbnailRatio != null ? this.thumbnailRatio.hashCode() : 0);
      result = 31 * result + (this.goodsTitle != null ? this.goodsTitle.hashCode() : 0);
      result = 31 * result + (this.badge != null ? this.badge.hashCode() : 0);
      result = 31 * result + (this.badgeTextAppearance != null ? this.badgeTextAppearance.hashCode() : 0);
      result = 31 * result + (this.badgeBackgroundColor != null ? this.badgeBackgroundColor.hashCode() : 0);
      result = 31 * result + (this.couponPriceGuideVisible != null ? this.couponPriceGuideVisible.hashCode() : 0);
      // Primitive ints are added unchanged. A labelTextAppearance of 0, for example, contributes
      // nothing beyond the multiplication.
      result = 31 * result + this.labelTextAppearance;
      result = 31 * result + this.labelBackground;
      result = 31 * result + this.likeCount;
      result = 31 * result + this.reviewCount;
      result = 31 * result + (this.padding != null ? this.padding.hashCode() : 0);
      result = 31 * result + (this.liked ? 1 : 0);
      result = 31 * result + (this.deleteButtonVisible != null ? this.deleteButtonVisible.hashCode() : 0);
      result = 31 * result + (this.whiteOverlayVisible != null ? this.whiteOverlayVisible.hashCode() : 0);
      result = 31 * result + (this.discountRate != null ? this.discountRate.hashCode() : 0);
      result = 31 * result + (this.finalPrice != null ? this.finalPrice.hashCode() : 0);
      result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
      result = 31 * result + (this.onLikeClick != null ? 1 : 0);
      result = 31 * result + (this.onDeleteButtonClick != null ? 1 : 0);
      result = 31 * result + (this.onClick != null ? 1 : 0);
      return result;
   }

   @Override
   public void handlePostBind(Card2GridGoods object, int position) {
      OnModelBoundListener<Card2GridGoodsModel, Card2GridGoods> listener = this.onBoundListener;
      if (listener != null) {
         listener.onModelBound(this, object, position);
      }

      // Throws through Epoxy's debug validation if the hash differs from the one recorded when the
      // model was added, for example because a listener called a setter here.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder controller, Card2GridGoods object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public Card2GridGoodsModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public Card2GridGoodsModel id(@Nullable CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public Card2GridGoodsModel setIdFromStrings(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public Card2GridGoodsModel setPrice(@Nullable CharSequence price) {
      onMutation();
      this.label.setValue(price);
      return this;
   }

   @Override
   public Card2GridGoodsModel setIconRes(@DrawableRes int backgroundRes) {
      onMutation();
      this.labelBackground = backgroundRes;
      return this;
   }

   @Override
   public Card2GridGoodsModel setStyleRes(@StyleRes int textStyle) {
      onMutation();
      this.labelTextAppearance = textStyle;
      return this;
   }

   @Override
   public void addTo(EpoxyController holder) {
      super.addTo(holder);
      this.addWithDebugValidation(holder);
      // The required-title check runs after both add calls, so a model missing its title has
      // already been handed to the controller when this throws.
      if (!this.requiredFieldsSet.get(2)) {
         throw new IllegalStateException("A value is required for setGoodsTitle");
      }
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   @Override
   @LayoutRes
   protected int getDefaultLayout() {
      // buildView creates the card in code, so no layout resource exists to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public Card2GridGoodsModel setRank(int rank) {
      onMutation();
      this.likeCount = rank;
      return this;
   }

   @Override
   public Card2GridGoodsModel setLiked(boolean liked) {
      onMutation();
      this.liked = liked;
      return this;
   }

   @Override
   public Card2GridGoodsModel setClickGoods(View.OnClickListener clickGoods) {
      onMutation();
      this.onClick = clickGoods;
      return this;
   }

   @Override
   public Card2GridGoodsModel setClickBuy(View.OnClickListener clickBuy) {
      onMutation();
      this.onDeleteButtonClick = clickBuy;
      return this;
   }

   @Override
   protected int getViewType() {
      return 0;
   }

   @Override
   public String toString() {
      return "Card2GridGoodsModel_{goodsThumbnail_String=" + this.goodsThumbnail + ", thumbnailRatio_String=" + this.thumbnailRatio + ", goodsTitle_GoodsTitle=" + this.goodsTitle + ", badge_String=" + this.badge + ", badgeTextAppearance_Integer=" + this.badgeTextAppearance + ", badgeBackgroundColor_Integer=" + this.badgeBackgroundColor + ", couponPriceGuideVisible_Boolean=" + this.couponPriceGuideVisible + ", labelTextAppearance_Int=" + this.labelTextAppearance + ", labelBackground_Int=" + this.labelBackground + ", likeCount_Int=" + this.likeCount + ", reviewCount_Int=" + this.reviewCount + ", padding_Rect=" + this.padding + ", liked_Boolean=" + this.liked + ", deleteButtonVisible_Boolean=" + this.deleteButtonVisible + ", whiteOverlayVisible_Boolean=" + this.whiteOverlayVisible + ", discountRate_StringAttributeData=" + this.discountRate + ", finalPrice_StringAttributeData=" + this.finalPrice + ", label_StringAttributeData=" + this.label + ", onLikeClick_OnClickListener=" + this.onLikeClick + ", onDeleteButtonClick_OnClickListener=" + this.onDeleteButtonClick + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
   }

   @Override
   public Card2GridGoodsModel setClickImage(View.OnClickListener clickImage) {
      onMutation();
      this.onLikeClick = clickImage;
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraVisibleHeight, int extraVisibleWidth, Card2GridGoods object) {
      OnModelVisibilityChangedListener<Card2GridGoodsModel, Card2GridGoods> listener = this.onVisibilityChangedListener;
      if (listener != null) {
         listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, extraVisibleHeight, extraVisibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraVisibleHeight, extraVisibleWidth, object);
   }

   @Override
   public Card2GridGoodsModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2GridGoodsModel, Card2GridGoods> onVisibilityStateChangedListener) {
      onMutation();
      this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
      return this;
   }

   @Override
   public void onVisibilityStateChanged(int visibility, Card2GridGoods object) {
      OnModelVisibilityStateChangedListener<Card2GridGoodsModel, Card2GridGoods> listener = this.onVisibilityStateChangedListener;
      if (listener != null) {
         listener.onVisibilityStateChanged(this, object, visibility);
      }

      super.onVisibilityStateChanged(visibility, object);
   }

   @Override
   public Card2GridGoodsModel setPadding(Rect padding) {
      onMutation();
      this.padding = padding;
      return this;
   }

   @Override
   public Card2GridGoodsModel setSpanCount(int spanCount) {
      onMutation();
      this.reviewCount = spanCount;
      return this;
   }

   /**
    * Called after each bind with the card and its adapter position.
    */
   public Card2GridGoodsModel onBind(OnModelBoundListener<Card2GridGoodsModel, Card2GridGoods> listener) {
      // onMutation runs here too, because the listener's presence counts in equals and hashCode.
      onMutation();
      this.onBoundListener = listener;
      return this;
   }
}
