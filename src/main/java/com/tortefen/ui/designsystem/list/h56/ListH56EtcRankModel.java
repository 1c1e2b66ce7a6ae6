/*
 * Holds the content of one list row shown by a ListH56EtcRank view, which it builds in code, and
 * pushes that content onto the view when Epoxy binds it. Chainable setters call onMutation and
 * then store rank, keyword, thumbnail, rateOfChanged or the click listener. equals and hashCode
 * compare that content so Epoxy can detect changed rows, and the two-argument bind uses the
 * previously bound model to set only what differs. Optional listeners receive the bind, unbind and
 * visibility callbacks, and the pre- and post-bind hooks check that the model was not changed
 * after it was added to a controller.
 */
package com.tortefen.ui.designsystem.list.h56;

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
import com.airbnb.epoxy.StringAttributeData;

public class ListH56EtcRankModel extends EpoxyModel<ListH56EtcRank> implements GeneratedModel<ListH56EtcRank>, OptionModelBuilder {
   /**
    * Optional callbacks, each invoked only when non-null; equals and hashCode count them only by
    * whether they are set.
    */
   private OnModelBoundListener<ListH56EtcRankModel, ListH56EtcRank> onBindListener;
   private OnModelUnboundListener<ListH56EtcRankModel, ListH56EtcRank> onUnbindListener;
   private OnModelVisibilityStateChangedListener<ListH56EtcRankModel, ListH56EtcRank> onVisibilityStateChangedListener;
   private OnModelVisibilityChangedListener<ListH56EtcRankModel, ListH56EtcRank> onVisibilityChangedListener;
   private String thumbnail;
   private Integer rateOfChanged;
   private StringAttributeData rank;
   private StringAttributeData keyword;
   private View.OnClickListener onClick;

   public ListH56EtcRankModel() {
      this.thumbnail = null;
      // rateOfChanged starts at 0 while the other plain fields start null, so a fresh model binds
      // 0 to the view.
      this.rateOfChanged = 0;
      this.rank = new StringAttributeData(null);
      this.keyword = new StringAttributeData(null);
      this.onClick = null;
   }

   /**
    * Full bind: every property is set on the view whatever it showed before, with both texts
    * resolved against the view's Context.
    */
   @Override
   public void bind(ListH56EtcRank object) {
      super.bind(object);
      object.setRank(this.rank.toString(object.getContext()));
      object.setKeyword(this.keyword.toString(object.getContext()));
      object.setThumbnail(this.thumbnail);
      object.setRateOfChanged(this.rateOfChanged);
      object.setOnClick(this.onClick);
   }

   /**
    * Rebind against the model the view showed last: a model of another type falls back to the full
    * bind, otherwise each property is set only when it differs from the old value. Example: same
    * texts and thumbnail, rateOfChanged 3 before and 5 now, so only setRateOfChanged(5) runs.
    */
   @Override
   public void bind(ListH56EtcRank listH56EtcRank, EpoxyModel epoxyObject) {
      if (!(epoxyObject instanceof ListH56EtcRankModel)) {
         this.bind(listH56EtcRank);
      } else {
         ListH56EtcRankModel listH56EtcRankModel = (ListH56EtcRankModel)epoxyObject;
         // Calls the base single-argument bind directly, because this.bind(view) would rerun every
         // setter.
         super.bind(listH56EtcRank);
         if (this.rank != null) {
            if (!this.rank.equals(listH56EtcRankModel.rank)) {
               listH56EtcRank.setRank(this.rank.toString(listH56EtcRank.getContext()));
            }
         } else if (listH56EtcRankModel.rank != null) {
            listH56EtcRank.setRank(this.rank.toString(listH56EtcRank.getContext()));
         }

         if (this.keyword != null) {
            if (!this.keyword.equals(listH56EtcRankModel.keyword)) {
               listH56EtcRank.setKeyword(this.keyword.toString(listH56EtcRank.getContext()));
            }
         } else if (listH56EtcRankModel.keyword != null) {
            listH56EtcRank.setKeyword(this.keyword.toString(listH56EtcRank.getContext()));
         }

         if (this.thumbnail != null) {
            if (!this.thumbnail.equals(listH56EtcRankModel.thumbnail)) {
               listH56EtcRank.setThumbnail(this.thumbnail);
            }
         } else if (listH56EtcRankModel.thumbnail != null) {
            listH56EtcRank.setThumbnail(this.thumbnail);
         }

         if (this.rateOfChanged != null) {
            if (!this.rateOfChanged.equals(listH56EtcRankModel.rateOfChanged)) {
               listH56EtcRank.setRateOfChanged(this.rateOfChanged);
            }
         } else if (listH56EtcRankModel.rateOfChanged != null) {
            listH56EtcRank.setRateOfChanged(this.rateOfChanged);
         }

         // The listener is set again only when one model has a listener and the other has none,
         // the same nullness test equals applies.
         if (this.onClick == null != (listH56EtcRankModel.onClick == null)) {
            listH56EtcRank.setOnClick(this.onClick);
         }

      }
   }

   @Override
   public ListH56EtcRank buildView(ViewGroup parent) {
      ListH56EtcRank listH56EtcRank = new ListH56EtcRank(parent.getContext());
      // Fills the parent in both directions; MarginLayoutParams lets a parent apply margins to the
      // row.
      listH56EtcRank.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return listH56EtcRank;
   }

   /**
    * The bind listener sees the fully bound view first; the check then throws if bind or that
    * listener changed this model.
    */
   @Override
   public void handlePostBind(ListH56EtcRank view, int position) {
      if (this.onBindListener != null) {
         this.onBindListener.onModelBound(this, view, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   /**
    * Before binding, checks that no setter changed this model after it was added to the
    * controller.
    */
   @Override
   public void handlePreBind(EpoxyViewHolder holder, ListH56EtcRank object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public ListH56EtcRankModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ListH56EtcRankModel id(@Nullable CharSequence id) {
      super.id(id);
      return this;
   }

   /**
    * Forwards a leading key and any further keys to the base multi-key id overload.
    */
   @Override
   public ListH56EtcRankModel idGroup(@Nullable CharSequence groupOfIds, @Nullable CharSequence... otherIds) {
      super.id(groupOfIds, otherIds);
      return this;
   }

   /**
    * title writes the keyword text; onMutation runs before the write so Epoxy can reject a change
    * to a model it already holds.
    */
   @Override
   public ListH56EtcRankModel title(@Nullable CharSequence title) {
      this.onMutation();
      this.keyword.setValue(title);
      return this;
   }

   /**
    * Content comparison for Epoxy's diffing: after super.equals, thumbnail, rateOfChanged, rank
    * and keyword are compared by value, a null matching only a null. Example: two models with
    * rateOfChanged 2, the same texts and different non-null click listeners are equal.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ListH56EtcRankModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ListH56EtcRankModel that = (ListH56EtcRankModel)o;
         // Listeners only count by whether they are set.
         if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
         } else if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
         } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
         } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
         } else {
            if (this.thumbnail != null) {
               if (!this.thumbnail.equals(that.thumbnail)) {
                  return false;
               }
            } else if (that.thumbnail != null) {
               return false;
            }

            if (this.rateOfChanged != null) {
               if (!this.rateOfChanged.equals(that.rateOfChanged)) {
                  return false;
               }
            } else if (that.rateOfChanged != null) {
               return false;
            }

            if (this.rank != null) {
               if (!this.rank.equals(that.rank)) {
                  return false;
               }
            } else if (that.rank != null) {
               return false;
            }

            if (this.keyword != null) {
               if (!this.keyword.equals(that.keyword)) {
                  return false;
               }
            } else if (that.keyword != null) {
               return false;
            }

            return (this.onClick == null) == (that.onClick == null);
         }
      }
   }

   @Override
   public ListH56EtcRankModel onClick(View.OnClickListener onClick) {
      this.onMutation();
      this.onClick = onClick;
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH56EtcRank object) {
      if (this.onVisibilityChangedListener != null) {
         this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, ListH56EtcRank object) {
      if (this.onVisibilityStateChangedListener != null) {
         this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
      }

      super.onVisibilityStateChanged(visibilityState, object);
   }

   /**
    * Matches equals, so equal models hash alike: each part folds in as 31 * result + part, with
    * listeners and onClick adding 1 if set and 0 if not. Example: base hash 7 and onBindListener
    * set give 31 * 7 + 1 = 218 after the first step.
    */
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
      result = 31 * result + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
      result = 31 * result + (this.rateOfChanged != null ? this.rateOfChanged.hashCode() : 0);
      result = 31 * result + (this.rank != null ? this.rank.hashCode() : 0);
      result = 31 * result + (this.keyword != null ? this.keyword.hashCode() : 0);
      result = 31 * result + (this.onClick != null ? 1 : 0);
      return result;
   }

   /**
    * subtitle writes the rank text.
    */
   @Override
   public ListH56EtcRankModel subtitle(@Nullable CharSequence subtitle) {
      this.onMutation();
      this.rank.setValue(subtitle);
      return this;
   }

   /**
    * index sets rateOfChanged; a null is stored and bound as is.
    */
   @Override
   public ListH56EtcRankModel index(Integer index) {
      this.onMutation();
      this.rateOfChanged = index;
      return this;
   }

   /**
    * key sets the thumbnail string.
    */
   @Override
   public ListH56EtcRankModel key(String key) {
      this.onMutation();
      this.thumbnail = key;
      return this;
   }

   /**
    * The base unbind and unbind listener run first, then the click listener is cleared so the
    * recycled view holds none from this model.
    */
   @Override
   public void unbind(ListH56EtcRank object) {
      super.unbind(object);
      if (this.onUnbindListener != null) {
         this.onUnbindListener.onModelUnbound(this, object);
      }

      object.setOnClick(null);
   }

   /**
    * super.addTo adds the model to the controller, after which addWithDebugValidation runs Epoxy's
    * checks for that add.
    */
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   /**
    * Prints every field, then appends the base class's description.
    */
   @Override
   public String toString() {
      return "ListH56EtcRankModel_{thumbnail_String=" + this.thumbnail + ", rateOfChanged_Integer=" + this.rateOfChanged + ", rank_StringAttributeData=" + this.rank + ", keyword_StringAttributeData=" + this.keyword + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
   }

   /**
    * The view always comes from buildView, so asking for a layout id fails.
    */
   @Override
   @LayoutRes
   protected int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * Returns 0 rather than a layout id, which getDefaultLayout cannot give; Epoxy then derives the
    * view type from the model class.
    */
   @Override
   protected int getViewType() {
      return 0;
   }

   /**
    * Spans the full grid width: with 4 spans the row takes all 4, whatever its position or the
    * item count.
    */
   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   
}
