/*
 * Holds the thumbnail address, the play-icon flag and the click listener for one media tile, and
 * pushes them into a ReviewWrittenMediaItem view for an Epoxy list. The setters call onMutation
 * before storing, and addTo records the model's state so the pre- and post-bind checks can detect
 * later changes. Binding is either full or a diff against the previous model. The click listener
 * is compared only by whether it is set, and unbind clears it from the view.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import android.view.View;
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

public class ReviewWrittenMediaItemModel extends EpoxyModel<ReviewWrittenMediaItem> implements GeneratedModel<ReviewWrittenMediaItem> {
   /**
    * Optional lifecycle listeners, counted in equals and hashCode only by whether each is set.
    */
   private OnModelBoundListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> onModelBoundListener;
   private OnModelUnboundListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> onModelUnboundListener;
   private OnModelVisibilityStateChangedListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> onModelVisibilityStateChangedListener;
   private OnModelVisibilityChangedListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> onModelVisibilityChangedListener;
   private String thumbnailUrl_String;
   private Boolean playIconVisible_Boolean;
   /**
    * Compared only by presence, so replacing one non-null listener with another leaves two models
    * equal.
    */
   private View.OnClickListener onClick_OnClickListener;

   public ReviewWrittenMediaItemModel() {
      this.thumbnailUrl_String = null;
      this.playIconVisible_Boolean = null;
      this.onClick_OnClickListener = null;
   }

   @Override
   public void handlePostBind(ReviewWrittenMediaItem object, int position) {
      OnModelBoundListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> boundListener = this.onModelBoundListener;
      if (boundListener != null) {
         boundListener.onModelBound(this, object, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, ReviewWrittenMediaItem object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   protected int getViewType() {
      return 0;
   }

   @Override
   public ReviewWrittenMediaItemModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public int getSpanSize(int number, int width, int height) {
      return number;
   }

   @Override
   public int hashCode() {
      int i = super.hashCode();
      i = ((((i * 31 + (this.onModelBoundListener != null ? 1 : 0)) * 31 + (this.onModelUnboundListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31 + (this.thumbnailUrl_String != null ? this.thumbnailUrl_String.hashCode() : 0);
      i = i * 31 + (this.playIconVisible_Boolean != null ? this.playIconVisible_Boolean.hashCode() : 0);
      int onClickHash = this.onClick_OnClickListener != null ? 1 : 0;
      return i * 31 + onClickHash;
   }

   @Override
   public ReviewWrittenMediaItemModel id(@Nullable CharSequence subtitle) {
      super.id(subtitle);
      return this;
   }

   public ReviewWrittenMediaItemModel setIds(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
      // Builds the id from the first sequence plus all the others and returns this model for
      // chaining.
      super.id(id, otherIds);
      return this;
   }

   @Override
   @LayoutRes
   protected int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ReviewWrittenMediaItemModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ReviewWrittenMediaItemModel that = (ReviewWrittenMediaItemModel)o;
         if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
         } else if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
         } else if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
         } else if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
         } else {
            if (this.thumbnailUrl_String != null) {
               if (!this.thumbnailUrl_String.equals(that.thumbnailUrl_String)) {
                  return false;
               }
            } else if (that.thumbnailUrl_String != null) {
               return false;
            }

            if (this.playIconVisible_Boolean != null) {
               if (!this.playIconVisible_Boolean.equals(that.playIconVisible_Boolean)) {
                  return false;
               }
            } else if (that.playIconVisible_Boolean != null) {
               return false;
            }

            return !((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null));
         }
      }
   }

   @Override
   public void bind(ReviewWrittenMediaItem object) {
      super.bind(object);
      object.setThumbnailUrl(this.thumbnailUrl_String);
      object.setPlayIconVisible(this.playIconVisible_Boolean);
      object.setOnClick(this.onClick_OnClickListener);
   }

   // Only pushes the props that differ from the previously bound model of the same type.
   @Override
   public void bind(ReviewWrittenMediaItem object, EpoxyModel<?> previousModel) {
      // A previous model of another class cannot be diffed, so the full bind runs instead.
      if (!(previousModel instanceof ReviewWrittenMediaItemModel)) {
         this.bind(object);
      } else {
         ReviewWrittenMediaItemModel that = (ReviewWrittenMediaItemModel)previousModel;
         super.bind(object);
         // Pushes the thumbnail only when it differs; a change from a set address to null still
         // calls setThumbnailUrl(null).
         if (this.thumbnailUrl_String != null) {
            if (!this.thumbnailUrl_String.equals(that.thumbnailUrl_String)) {
               object.setThumbnailUrl(this.thumbnailUrl_String);
            }
         } else if (that.thumbnailUrl_String != null) {
            object.setThumbnailUrl(this.thumbnailUrl_String);
         }

         if (this.playIconVisible_Boolean != null) {
            if (!this.playIconVisible_Boolean.equals(that.playIconVisible_Boolean)) {
               object.setPlayIconVisible(this.playIconVisible_Boolean);
            }
         } else if (that.playIconVisible_Boolean != null) {
            object.setPlayIconVisible(this.playIconVisible_Boolean);
         }

         // The click listener is re-set only when it goes from set to unset or back.
         if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(this.onClick_OnClickListener);
         }

      }
   }

   /**
    * The view takes the parent's full width, with height taken from the content.
    */
   @Override
   public ReviewWrittenMediaItem buildView(ViewGroup parent) {
      ReviewWrittenMediaItem view = new ReviewWrittenMediaItem(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public void onVisibilityChanged(float top, float bottom, int right, int left, ReviewWrittenMediaItem object) {
      OnModelVisibilityChangedListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> visibilityListener = this.onModelVisibilityChangedListener;
      if (visibilityListener != null) {
         visibilityListener.onVisibilityChanged(this, object, top, bottom, right, left);
      }

      super.onVisibilityChanged(top, bottom, right, left, object);
   }

   @Override
   public void onVisibilityStateChanged(int visibility, ReviewWrittenMediaItem object) {
      OnModelVisibilityStateChangedListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> visibilityStateListener = this.onModelVisibilityStateChangedListener;
      if (visibilityStateListener != null) {
         visibilityStateListener.onVisibilityStateChanged(this, object, visibility);
      }

      super.onVisibilityStateChanged(visibility, object);
   }

   public ReviewWrittenMediaItemModel setPlayIconVisible(Boolean playIconVisible_Boolean) {
      // Each setter calls onMutation before storing its value and returns this for chaining.
      this.onMutation();
      this.playIconVisible_Boolean = playIconVisible_Boolean;
      return this;
   }

   public ReviewWrittenMediaItemModel setOnClick(View.OnClickListener onClick_OnClickListener) {
      this.onMutation();
      this.onClick_OnClickListener = onClick_OnClickListener;
      return this;
   }

   public ReviewWrittenMediaItemModel setThumbnailUrl(String thumbnailUrl_String) {
      this.onMutation();
      this.thumbnailUrl_String = thumbnailUrl_String;
      return this;
   }

   @Override
   public void unbind(ReviewWrittenMediaItem object) {
      // Runs the base unbind and the unbound listener, then drops the click listener so the
      // recycled view holds no reference to it.
      super.unbind(object);
      OnModelUnboundListener<ReviewWrittenMediaItemModel, ReviewWrittenMediaItem> unboundListener = this.onModelUnboundListener;
      if (unboundListener != null) {
         unboundListener.onModelUnbound(this, object);
      }

      object.setOnClick(null);
   }

   @Override
   public String toString() {
      return "ReviewWrittenMediaItemModel_{thumbnailUrl_String=" + this.thumbnailUrl_String + ", playIconVisible_Boolean=" + this.playIconVisible_Boolean
            + ", onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
   }
}
