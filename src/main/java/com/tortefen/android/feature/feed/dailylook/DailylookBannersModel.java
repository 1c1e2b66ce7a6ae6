/*
 * Epoxy model that builds a full-width DailylookBanners view in code and pushes a required,
 * non-null banner list into it. Every setter calls onMutation before it writes, so Epoxy can catch
 * edits made after the model was added. addTo rejects the model if setBanners was never called.
 * When a model of the same type was bound before, the banners are sent again only if the two lists
 * are not equal. equals and hashCode compare listeners only by whether they are set.
 */
package com.tortefen.android.feature.feed.dailylook;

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
import com.tortefen.network.model.feed.banner.FeedBanner;

import java.util.BitSet;
import java.util.List;

/**
 * Implements FeedActionHandler only through setTitle, which turns the given key into this model's
 * Epoxy id.
 */
public class DailylookBannersModel extends EpoxyModel<DailylookBanners> implements GeneratedModel<DailylookBanners>, FeedActionHandler {
   /**
    * Optional lifecycle and visibility callbacks. This class gives a setter only for the
    * visibility-state one, and equals and hashCode look only at whether each is null.
    */
   private OnModelBoundListener<DailylookBannersModel, DailylookBanners> onModelBoundListener_epoxyGeneratedModel;
   private OnModelUnboundListener<DailylookBannersModel, DailylookBanners> onModelUnboundListener_epoxyGeneratedModel;
   private OnModelVisibilityStateChangedListener<DailylookBannersModel, DailylookBanners> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   private OnModelVisibilityChangedListener<DailylookBannersModel, DailylookBanners> onModelVisibilityChangedListener_epoxyGeneratedModel;
   // Bit 0 records whether the required banners value has been set.
   private final BitSet bannersSet = new BitSet(1);
   /**
    * Stays null until setBanners is called. setBanners refuses null, so once bit 0 is set this
    * field always holds a list.
    */
   private List<FeedBanner> banners;

   @Override
   public FeedActionHandler setTitle(@Nullable CharSequence key) {
      // Passes the key straight to id, null included, and returns this model typed as
      // FeedActionHandler.
      return this.id(key);
   }

   @Override
   public void handlePostBind(DailylookBanners view, int position) {
      // Runs after Epoxy's bind. The listener gets the model, the view and the adapter position
      // before the mutation check below.
      OnModelBoundListener<DailylookBannersModel, DailylookBanners> listener = this.onModelBoundListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onModelBound(this, view, position);
      }

      // Throws if the model's state changed while bind was running, for example a setter called
      // from inside the bound listener.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, DailylookBanners view, int position) {
      // The same check before binding catches changes made after addTo but before the view is
      // bound.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public DailylookBannersModel id(long id) {
      // Returns this typed as DailylookBannersModel so calls can keep chaining on this model's own
      // setters.
      super.id(id);
      return this;
   }

   @Override
   public DailylookBannersModel id(@Nullable CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DailylookBanners view) {
      // The optional listener hears the change first, then the base class handles it.
      OnModelVisibilityChangedListener<DailylookBannersModel, DailylookBanners> listener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
   }

   public DailylookBannersModel setBanners(List<FeedBanner> banners) {
      // A null list is rejected before anything changes. Otherwise the required bit is set and
      // onMutation runs before the assignment, so Epoxy can flag a change to a model that was
      // already added.
      if (banners != null) {
         this.bannersSet.set(0);
         this.onMutation();
         this.banners = banners;
         return this;
      } else {
         throw new IllegalArgumentException("banners cannot be null");
      }
   }

   public DailylookBannersModel setOnModelVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<DailylookBannersModel, DailylookBanners> listener) {
      // A null argument clears the listener. Because equals and hashCode count this listener's
      // presence, setting it or clearing it changes both.
      this.onMutation();
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, DailylookBanners view) {
      // The listener is told before the base class, in the same order as onVisibilityChanged.
      OnModelVisibilityStateChangedListener<DailylookBannersModel, DailylookBanners> listener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onVisibilityStateChanged(this, view, visibilityState);
      }

      super.onVisibilityStateChanged(visibilityState, view);
   }

   @Override
   public void unbind(DailylookBanners view) {
      // The base class unbinds first, then the optional listener gets the model and the view.
      super.unbind(view);
      OnModelUnboundListener<DailylookBannersModel, DailylookBanners> listener = this.onModelUnboundListener_epoxyGeneratedModel;
      if (listener != null) {
         listener.onModelUnbound(this, view);
      }
   }

   @Override
   public DailylookBanners buildView(ViewGroup parent) {
      // The view is created with the parent's context; its width matches the parent and its height
      // wraps its content. No layout resource is used, which is why getDefaultLayout throws.
      DailylookBanners view = new DailylookBanners(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public void bind(DailylookBanners view) {
      super.bind(view);
      // A full bind always pushes the current list, overwriting whatever a recycled view showed
      // before.
      view.setBanners(this.banners);
   }

   @Override
   public void bind(DailylookBanners view, EpoxyModel previousModel) {
      List<FeedBanner> currentBanners;
      // With no previous model of this type there is nothing to compare against, so the full bind
      // runs.
      if (!(previousModel instanceof DailylookBannersModel)) {
         this.bind(view);
      } else {
         DailylookBannersModel that = (DailylookBannersModel) previousModel;
         super.bind(view);
         currentBanners = this.banners;
         List<FeedBanner> previousBanners = that.banners;
         // Null-safe diff. A non-null list is sent only if it is not equal to the previous one,
         // and a null list only if the previous one was non-null. For example, [a] then [a] skips
         // setBanners, while [a] then [a, b] calls it.
         if (currentBanners != null) {
            if (!currentBanners.equals(previousBanners)) {
               view.setBanners(this.banners);
            }
         } else if (previousBanners != null) {
            view.setBanners(this.banners);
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
      // The model is registered and validated first. The required-banners check comes last, so a
      // model without banners throws IllegalStateException after super.addTo has run.
      super.addTo(controller);
      addWithDebugValidation(controller);
      if (!this.bannersSet.get(0)) {
         throw new IllegalStateException("A value is required for setBanners");
      }
   }

   @Override
   protected int getViewType() {
      // Returns 0 instead of using the base view type, which would depend on the layout this model
      // lacks. Epoxy then gives each model class its own view type.
      return 0;
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always takes every span, for example 2 out of 2 columns, so the banners get a whole row.
      return totalSpanCount;
   }

   @Override
   public boolean equals(Object other) {
      // Same instance, then exact class family, then the base model's fields, then this model's
      // own fields.
      if (other == this) {
         return true;
      } else if (!(other instanceof DailylookBannersModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         DailylookBannersModel that = (DailylookBannersModel) other;
         // Listeners count only by presence, so two models with different non-null listeners
         // compare equal and swapping one lambda alone does not look like a change.
         if (this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else {
            List<FeedBanner> currentBanners = this.banners;
            List<FeedBanner> otherBanners = that.banners;
            // Null-safe list comparison: both null counts as equal, and otherwise List.equals
            // compares the lists element by element.
            if (currentBanners != null) {
               return currentBanners.equals(otherBanners);
            } else if (otherBanners != null) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // Follows equals field by field so that equal models hash alike. Each listener adds 1 if set
      // and 0 if not. For example, with only the visibility-state listener set, the four steps add
      // 0, 0, 1 and 0.
      int result = super.hashCode();
      result = result * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      result = result * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      List<FeedBanner> currentBanners = this.banners;
      return result * 31 + (currentBanners != null ? currentBanners.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Shows only the banners, followed by the base model's description; listeners are left out.
      return "DailylookBannersModel_{banners_List=" + this.banners + "}" + super.toString();
   }
}
