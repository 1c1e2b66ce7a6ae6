/*
 * Epoxy model that builds a FashionFeedHashtagItemImage1to1 view in code. It feeds the view two
 * style ids, two image URLs, an image width and two callbacks, all optional and null by default.
 * Every setter calls onMutation before it writes, so Epoxy can catch edits made after the model
 * was added. When a model of the same type was bound before, only the changed values are pushed,
 * and unbind clears both callbacks from the view. equals and hashCode compare the data fields by
 * value, but callbacks and listeners only by whether they are set.
 */
package com.tortefen.android.feature.feed.fashion;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * No field is required, so addTo adds no check of its own, and a model with nothing set binds
 * nulls into the view.
 */
public class FashionFeedHashtagItemImage1to1Model extends EpoxyModel<FashionFeedHashtagItemImage1to1> implements GeneratedModel<FashionFeedHashtagItemImage1to1> {
   /**
    * Optional Epoxy lifecycle and visibility callbacks. This class gives none of them a setter,
    * and equals and hashCode look only at whether each is null.
    */
   private OnModelBoundListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> onModelBoundListener_epoxyGeneratedModel;
   private OnModelUnboundListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> onModelUnboundListener_epoxyGeneratedModel;
   private OnModelVisibilityStateChangedListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   private OnModelVisibilityChangedListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> onModelVisibilityChangedListener_epoxyGeneratedModel;
   /**
    * Data for the view. Null means unset, and null is still passed to the view on a full bind.
    */
   private Integer styleId1 = null;
   private Integer styleId2 = null;
   private Integer imageWidth = null;
   private String image1Url = null;
   private String image2Url = null;
   /**
    * onVisibleStyleCards takes two Integer arguments and onStyleClick takes one; both return Unit.
    * Both are compared only by null-ness, so replacing one non-null lambda with another is
    * invisible to equals and to the diffing bind.
    */
   private Function2<? super Integer, ? super Integer, Unit> onVisibleStyleCards = null;
   private Function1<? super Integer, Unit> onStyleClick = null;

   @Override
   public FashionFeedHashtagItemImage1to1Model id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public FashionFeedHashtagItemImage1to1Model id(@Nullable CharSequence key) {
      super.id(key);
      return this;
   }

   /**
    * Combines the first key and any further keys into one model id through Epoxy, and returns this
    * model for chaining.
    */
   public FashionFeedHashtagItemImage1to1Model ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FashionFeedHashtagItemImage1to1 view) {
      // The optional listener hears the change first, then the base class handles it.
      OnModelVisibilityChangedListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, FashionFeedHashtagItemImage1to1 view) {
      OnModelVisibilityStateChangedListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onVisibilityStateChanged(this, view, visibilityState);
      }

      // The view gets Epoxy's visibility state constant after the optional listener and before the
      // base class.
      view.notifyVisible(visibilityState);
      super.onVisibilityStateChanged(visibilityState, view);
   }

   public FashionFeedHashtagItemImage1to1Model setImage1Url(String image1Url) {
      // Every setter has the same shape: onMutation runs before the write so a change after adding
      // can be flagged, null is accepted, and this is returned for chaining.
      this.onMutation();
      this.image1Url = image1Url;
      return this;
   }

   public FashionFeedHashtagItemImage1to1Model setImage2Url(String image2Url) {
      this.onMutation();
      this.image2Url = image2Url;
      return this;
   }

   public FashionFeedHashtagItemImage1to1Model setImageWidth(Integer imageWidth) {
      this.onMutation();
      this.imageWidth = imageWidth;
      return this;
   }

   /**
    * A different non-null callback leaves equals and hashCode unchanged, so this setter alone does
    * not cause a rebind through the diff.
    */
   public FashionFeedHashtagItemImage1to1Model setOnStyleClick(Function1<? super Integer, Unit> onStyleClick) {
      this.onMutation();
      this.onStyleClick = onStyleClick;
      return this;
   }

   public FashionFeedHashtagItemImage1to1Model setOnVisibleStyleCards(Function2<? super Integer, ? super Integer, Unit> onVisibleStyleCards) {
      this.onMutation();
      this.onVisibleStyleCards = onVisibleStyleCards;
      return this;
   }

   public FashionFeedHashtagItemImage1to1Model setStyleId1(Integer styleId1) {
      this.onMutation();
      this.styleId1 = styleId1;
      return this;
   }

   public FashionFeedHashtagItemImage1to1Model setStyleId2(Integer styleId2) {
      this.onMutation();
      this.styleId2 = styleId2;
      return this;
   }

   @Override
   public void unbind(FashionFeedHashtagItemImage1to1 view) {
      // The base class and the optional listener run first. Then both callbacks are cleared so a
      // recycled view no longer holds this model's lambdas until the next bind sets them again.
      super.unbind(view);
      OnModelUnboundListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> listener = this.onModelUnboundListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onModelUnbound(this, view);
      }

      view.setOnVisibleStyleCards(null);
      view.setOnStyleClick(null);
   }

   @Override
   public FashionFeedHashtagItemImage1to1 buildView(ViewGroup parent) {
      // The view is created with the parent's context and wraps its content in both directions.
      FashionFeedHashtagItemImage1to1 view = new FashionFeedHashtagItemImage1to1(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public void handlePostBind(FashionFeedHashtagItemImage1to1 view, int position) {
      // Runs after Epoxy's bind. The listener gets the model, the view and the position before the
      // check that bind changed nothing.
      OnModelBoundListener<FashionFeedHashtagItemImage1to1Model, FashionFeedHashtagItemImage1to1> listener = this.onModelBoundListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onModelBound(this, view, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, FashionFeedHashtagItemImage1to1 view, int position) {
      // Catches changes made after the model was added but before its view is bound.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void bind(FashionFeedHashtagItemImage1to1 view) {
      // A full bind pushes every field, nulls included, so a recycled view has every value
      // overwritten even where this model leaves one unset.
      super.bind(view);
      view.setStyleId1(this.styleId1);
      view.setOnStyleClick(this.onStyleClick);
      view.setImageWidth(this.imageWidth);
      view.setOnVisibleStyleCards(this.onVisibleStyleCards);
      view.setImage1Url(this.image1Url);
      view.setStyleId2(this.styleId2);
      view.setImage2Url(this.image2Url);
   }

   @Override
   public void bind(FashionFeedHashtagItemImage1to1 view, EpoxyModel previousModel) {
      // With no previous model of this type there is nothing to compare against, so the full bind
      // runs.
      if (!(previousModel instanceof FashionFeedHashtagItemImage1to1Model)) {
         this.bind(view);
      } else {
         FashionFeedHashtagItemImage1to1Model that = (FashionFeedHashtagItemImage1to1Model) previousModel;
         super.bind(view);
         // Integers are compared by value with a null guard. For example, 5 then 5 skips
         // setStyleId1, 5 then null calls setStyleId1(null), and null then null skips it.
         Integer number = this.styleId1;
         if (number != null) {
            if (!number.equals(that.styleId1)) {
               view.setStyleId1(this.styleId1);
            }
         } else if (that.styleId1 != null) {
            view.setStyleId1(this.styleId1);
         }

         Function1<? super Integer, Unit> styleClick = this.onStyleClick;
         // A callback is sent again only when exactly one of the two models has one. If both have
         // different non-null lambdas, the view keeps the one bound earlier.
         if (styleClick == null != (that.onStyleClick == null)) {
            view.setOnStyleClick(this.onStyleClick);
         }

         number = this.imageWidth;
         if (number != null) {
            if (!number.equals(that.imageWidth)) {
               view.setImageWidth(this.imageWidth);
            }
         } else if (that.imageWidth != null) {
            view.setImageWidth(this.imageWidth);
         }

         Function2<? super Integer, ? super Integer, Unit> visibleStyleCards = this.onVisibleStyleCards;
         if (visibleStyleCards == null != (that.onVisibleStyleCards == null)) {
            view.setOnVisibleStyleCards(this.onVisibleStyleCards);
         }

         // URLs use the same rule with String.equals, so an equal URL held in a different String
         // object does not reload the image.
         String url = this.image1Url;
         if (url != null) {
            if (!url.equals(that.image1Url)) {
               view.setImage1Url(this.image1Url);
            }
         } else if (that.image1Url != null) {
            view.setImage1Url(this.image1Url);
         }

         number = this.styleId2;
         if (number != null) {
            if (!number.equals(that.styleId2)) {
               view.setStyleId2(this.styleId2);
            }
         } else if (that.styleId2 != null) {
            view.setStyleId2(this.styleId2);
         }

         // The previous URL is copied to a local first; otherwise the rule is the same as for the
         // other fields.
         url = this.image2Url;
         String previousUrl = that.image2Url;
         if (url != null) {
            if (!url.equals(previousUrl)) {
               view.setImage2Url(this.image2Url);
            }
         } else if (previousUrl != null) {
            view.setImage2Url(this.image2Url);
         }

      }
   }

   @Override
   @LayoutRes
   protected int getDefaultLayout() {
      // This model always builds its view in code, so asking it for a layout resource is an error.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public void addTo(EpoxyController controller) {
      // Registers the model and runs Epoxy's debug validation. No field is required, so nothing
      // else is checked.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   protected int getViewType() {
      // Returns 0 instead of using the base view type, which would depend on the layout this model
      // lacks, so Epoxy gives the class its own view type.
      return 0;
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always takes every span, so the item fills its row; for example it returns 3 when the grid
      // has 3 columns.
      return totalSpanCount;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof FashionFeedHashtagItemImage1to1Model)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         FashionFeedHashtagItemImage1to1Model that = (FashionFeedHashtagItemImage1to1Model) other;
         // Listeners count only by presence, the same rule as the two callbacks further down.
         if (this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else {
            // The data fields are compared by value with the same null guard as bind. Two nulls
            // match, and null against a value does not.
            Integer number = this.styleId1;
            if (number != null) {
               if (!number.equals(that.styleId1)) {
                  return false;
               }
            } else if (that.styleId1 != null) {
               return false;
            }

            number = this.styleId2;
            if (number != null) {
               if (!number.equals(that.styleId2)) {
                  return false;
               }
            } else if (that.styleId2 != null) {
               return false;
            }

            number = this.imageWidth;
            if (number != null) {
               if (!number.equals(that.imageWidth)) {
                  return false;
               }
            } else if (that.imageWidth != null) {
               return false;
            }

            String url = this.image1Url;
            if (url != null) {
               if (!url.equals(that.image1Url)) {
                  return false;
               }
            } else if (that.image1Url != null) {
               return false;
            }

            url = this.image2Url;
            if (url != null) {
               if (!url.equals(that.image2Url)) {
                  return false;
               }
            } else if (that.image2Url != null) {
               return false;
            }

            // The callbacks are compared last and only by whether each is set.
            if (this.onVisibleStyleCards == null != (that.onVisibleStyleCards == null)) {
               return false;
            } else if (this.onStyleClick == null != (that.onStyleClick == null)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // Follows equals field by field so that equal models hash alike. Each step is result * 31 +
      // part: a 1 or 0 flag for each listener, the hash of each data field, and a 1 or 0 flag for
      // each callback. A null field adds 0, and an Integer adds its own value, so styleId1 = 7
      // adds 7 at its step.
      int result = super.hashCode();
      result = result * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.styleId1 != null ? this.styleId1.hashCode() : 0);
      result = result * 31 + (this.styleId2 != null ? this.styleId2.hashCode() : 0);
      result = result * 31 + (this.imageWidth != null ? this.imageWidth.hashCode() : 0);
      result = result * 31 + (this.image1Url != null ? this.image1Url.hashCode() : 0);
      result = result * 31 + (this.image2Url != null ? this.image2Url.hashCode() : 0);
      result = result * 31 + (this.onVisibleStyleCards != null ? 1 : 0);
      return result * 31 + (this.onStyleClick != null ? 1 : 0);
   }

   @Override
   public String toString() {
      // Shows the five data fields, then the base model's description; callbacks and listeners are
      // left out.
      return "FashionFeedHashtagItemImage1to1Model_{styleId1_Integer=" + this.styleId1 + ", styleId2_Integer=" + this.styleId2 + ", imageWidth_Integer=" + this.imageWidth + ", image1Url_String=" + this.image1Url + ", image2Url_String=" + this.image2Url + "}" + super.toString();
   }
}
