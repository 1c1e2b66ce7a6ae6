/*
 * Holds the content of one list row shown by a ListH56LeftIconText view, built in code, and
 * applies it to that view when Epoxy binds. The row's left and right drawable ids, icon tint color
 * id, text appearance style id, label text and click listener are set through chainable builder
 * methods that call onMutation first. equals and hashCode cover those values so Epoxy can spot
 * changed rows, and the two-argument bind compares with the previously bound model to call only
 * the view setters whose value changed. Optional listeners get the bind, unbind and visibility
 * callbacks, and the bind hooks check the model was not altered after being added to a controller.
 */
package com.tortefen.ui.designsystem.list.h56;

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

public class ListH56LeftIconTextModel extends EpoxyModel<ListH56LeftIconText> implements GeneratedModel<ListH56LeftIconText>, ListH56LeftIconTextModelBuilder {
   /**
    * Each optional callback runs only when non-null; for equality and hashing only its presence
    * counts.
    */
   private OnModelBoundListener<ListH56LeftIconTextModel, ListH56LeftIconText> onBindListener;
   private OnModelUnboundListener<ListH56LeftIconTextModel, ListH56LeftIconText> onUnbindListener;
   private OnModelVisibilityStateChangedListener<ListH56LeftIconTextModel, ListH56LeftIconText> onVisibilityStateChangedListener;
   private OnModelVisibilityChangedListener<ListH56LeftIconTextModel, ListH56LeftIconText> onVisibilityChangedListener;
   /**
    * The four resource ids are boxed Integers, so each can be null until a setter provides one.
    */
   @DrawableRes
   private Integer leftIconRes;
   @DrawableRes
   private Integer rightIconRes;
   @ColorRes
   private Integer iconTint;
   @StyleRes
   private Integer textAppearance;
   private StringAttributeData label;
   private View.OnClickListener onClick;

   public ListH56LeftIconTextModel() {
      this.leftIconRes = null;
      this.rightIconRes = null;
      this.iconTint = null;
      this.textAppearance = null;
      // label holds its text in a StringAttributeData with a null default, updated in place by
      // label().
      this.label = new StringAttributeData(null);
      this.onClick = null;
   }

   /**
    * Full bind: tint, right icon, label, text appearance, left icon, then the click listener, each
    * set regardless of what the view showed before.
    */
   @Override
   public void bind(ListH56LeftIconText object) {
      super.bind(object);
      object.setIconTint(this.iconTint);
      object.setRightIconRes(this.rightIconRes);
      // The label is resolved to a String against the view's Context.
      object.setLabel(this.label.toString(object.getContext()));
      object.setTextAppearance(this.textAppearance);
      object.setLeftIconRes(this.leftIconRes);
      object.setOnClick(this.onClick);
   }

   /**
    * Partial rebind: with a previous model of another type this is the full bind, otherwise each
    * field is compared with the old model's and only changed ones reach the view. Example:
    * iconTint null before and set now, so setIconTint runs, while an equal label skips setLabel.
    */
   @Override
   public void bind(ListH56LeftIconText listH56LeftIconText, EpoxyModel epoxyObject) {
      if (!(epoxyObject instanceof ListH56LeftIconTextModel)) {
         this.bind(listH56LeftIconText);
      } else {
         ListH56LeftIconTextModel listH56LeftIconTextModel = (ListH56LeftIconTextModel)epoxyObject;
         // Base bind with only the view, so this class's full bind is not repeated.
         super.bind(listH56LeftIconText);
         if (this.iconTint != null) {
            if (!this.iconTint.equals(listH56LeftIconTextModel.iconTint)) {
               listH56LeftIconText.setIconTint(this.iconTint);
            }
         } else if (listH56LeftIconTextModel.iconTint != null) {
            // Reached when the tint went from a value to null; setIconTint then receives that
            // null.
            listH56LeftIconText.setIconTint(this.iconTint);
         }

         if (this.rightIconRes != null) {
            if (!this.rightIconRes.equals(listH56LeftIconTextModel.rightIconRes)) {
               listH56LeftIconText.setRightIconRes(this.rightIconRes);
            }
         } else if (listH56LeftIconTextModel.rightIconRes != null) {
            listH56LeftIconText.setRightIconRes(this.rightIconRes);
         }

         if (this.label != null) {
            if (!this.label.equals(listH56LeftIconTextModel.label)) {
               listH56LeftIconText.setLabel(this.label.toString(listH56LeftIconText.getContext()));
            }
         } else if (listH56LeftIconTextModel.label != null) {
            listH56LeftIconText.setLabel(this.label.toString(listH56LeftIconText.getContext()));
         }

         if (this.textAppearance != null) {
            if (!this.textAppearance.equals(listH56LeftIconTextModel.textAppearance)) {
               listH56LeftIconText.setTextAppearance(this.textAppearance);
            }
         } else if (listH56LeftIconTextModel.textAppearance != null) {
            listH56LeftIconText.setTextAppearance(this.textAppearance);
         }

         if (this.leftIconRes != null) {
            if (!this.leftIconRes.equals(listH56LeftIconTextModel.leftIconRes)) {
               listH56LeftIconText.setLeftIconRes(this.leftIconRes);
            }
         } else if (listH56LeftIconTextModel.leftIconRes != null) {
            listH56LeftIconText.setLeftIconRes(this.leftIconRes);
         }

         // Only a switch between having a listener and having none triggers setOnClick, matching
         // the nullness test in equals.
         if (this.onClick == null != (listH56LeftIconTextModel.onClick == null)) {
            listH56LeftIconText.setOnClick(this.onClick);
         }

      }
   }

   /**
    * Creates the row with the parent's Context; no layout resource is inflated.
    */
   @Override
   public ListH56LeftIconText buildView(ViewGroup parent) {
      ListH56LeftIconText listH56LeftIconText = new ListH56LeftIconText(parent.getContext());
      // The row fills its parent in both directions.
      listH56LeftIconText.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return listH56LeftIconText;
   }

   /**
    * Bind listener first, then a check that throws if bind or the listener changed this model.
    */
   @Override
   public void handlePostBind(ListH56LeftIconText view, int position) {
      if (this.onBindListener != null) {
         this.onBindListener.onModelBound(this, view, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   /**
    * Checked before bind: the model must be unchanged since it joined the controller.
    */
   @Override
   public void handlePreBind(EpoxyViewHolder holder, ListH56LeftIconText object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   /**
    * Stores a color resource id or null, after onMutation lets Epoxy reject changes to an added
    * model.
    */
   @Override
   public ListH56LeftIconTextModel iconTint(@ColorRes Integer colorRes) {
      this.onMutation();
      this.iconTint = colorRes;
      return this;
   }

   @Override
   public ListH56LeftIconTextModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ListH56LeftIconTextModel id(@Nullable CharSequence id) {
      super.id(id);
      return this;
   }

   /**
    * Several keys combine into one id through the base overload.
    */
   @Override
   public ListH56LeftIconTextModel id(@Nullable CharSequence groupOfIds, @Nullable CharSequence... otherIds) {
      super.id(groupOfIds, otherIds);
      return this;
   }

   /**
    * Compares for Epoxy's diff: super.equals, listener presence, then the four resource ids and
    * label by value, and onClick by presence. Example: leftIconRes null on one model and set on
    * the other makes them unequal even if all else matches.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ListH56LeftIconTextModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ListH56LeftIconTextModel that = (ListH56LeftIconTextModel)o;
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
            if (this.leftIconRes != null) {
               if (!this.leftIconRes.equals(that.leftIconRes)) {
                  return false;
               }
            } else if (that.leftIconRes != null) {
               return false;
            }

            if (this.rightIconRes != null) {
               if (!this.rightIconRes.equals(that.rightIconRes)) {
                  return false;
               }
            } else if (that.rightIconRes != null) {
               return false;
            }

            if (this.iconTint != null) {
               if (!this.iconTint.equals(that.iconTint)) {
                  return false;
               }
            } else if (that.iconTint != null) {
               return false;
            }

            if (this.textAppearance != null) {
               if (!this.textAppearance.equals(that.textAppearance)) {
                  return false;
               }
            } else if (that.textAppearance != null) {
               return false;
            }

            if (this.label != null) {
               if (!this.label.equals(that.label)) {
                  return false;
               }
            } else if (that.label != null) {
               return false;
            }

            return (this.onClick == null) == (that.onClick == null);
         }
      }
   }

   /**
    * Numeric form of the id, handed on to super.id unchanged.
    */
   @Override
   public ListH56LeftIconTextModel id(@Nullable Number... otherIds) {
      super.id(otherIds);
      return this;
   }

   /**
    * Updates the existing label holder rather than replacing it, so equals and hashCode see the
    * new text.
    */
   @Override
   public ListH56LeftIconTextModel label(@Nullable CharSequence label) {
      this.onMutation();
      this.label.setValue(label);
      return this;
   }

   /**
    * Null is kept and reaches the view on bind.
    */
   @Override
   public ListH56LeftIconTextModel leftIconRes(@DrawableRes Integer leftIconRes) {
      this.onMutation();
      this.leftIconRes = leftIconRes;
      return this;
   }

   /**
    * Same fields as equals, folded in order with 31 * result + part; listeners and onClick give 1
    * when set, 0 when not. Example: base hash 2 and no listeners give 62 after the first step,
    * then 1922.
    */
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.onBindListener != null ? 1 : 0);
      result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
      result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
      result = 31 * result + (this.leftIconRes != null ? this.leftIconRes.hashCode() : 0);
      result = 31 * result + (this.rightIconRes != null ? this.rightIconRes.hashCode() : 0);
      result = 31 * result + (this.iconTint != null ? this.iconTint.hashCode() : 0);
      result = 31 * result + (this.textAppearance != null ? this.textAppearance.hashCode() : 0);
      result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
      result = 31 * result + (this.onClick != null ? 1 : 0);
      return result;
   }

   /**
    * The listener is stored as given; null removes the click on the next bind.
    */
   @Override
   public ListH56LeftIconTextModel onClick(View.OnClickListener onClick) {
      this.onMutation();
      this.onClick = onClick;
      return this;
   }

   /**
    * The listener gets the visibility percentages and pixel sizes before the base class does.
    */
   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH56LeftIconText object) {
      if (this.onVisibilityChangedListener != null) {
         this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   /**
    * The state code goes to the listener, then to the base class.
    */
   @Override
   public void onVisibilityStateChanged(int visibilityState, ListH56LeftIconText object) {
      if (this.onVisibilityStateChangedListener != null) {
         this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
      }

      super.onVisibilityStateChanged(visibilityState, object);
   }

   /**
    * Stores a drawable id or null for the right icon.
    */
   @Override
   public ListH56LeftIconTextModel rightIconRes(@DrawableRes Integer rightIconRes) {
      this.onMutation();
      this.rightIconRes = rightIconRes;
      return this;
   }

   /**
    * Stores a style resource id, applied on bind through setTextAppearance.
    */
   @Override
   public ListH56LeftIconTextModel textAppearance(@StyleRes Integer textAppearance) {
      this.onMutation();
      this.textAppearance = textAppearance;
      return this;
   }

   /**
    * The view's click listener is cleared last, after the base unbind and unbind listener, so a
    * recycled row keeps no handler from this model.
    */
   @Override
   public void unbind(ListH56LeftIconText object) {
      super.unbind(object);
      if (this.onUnbindListener != null) {
         this.onUnbindListener.onModelUnbound(this, object);
      }

      object.setOnClick(null);
   }

   /**
    * Adds the model, then has Epoxy's debug validation run for that add.
    */
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   /**
    * Prints every field followed by the base description.
    */
   @Override
   public String toString() {
      return "ListH56LeftIconTextModel_{leftIconRes_Integer=" + this.leftIconRes + ", rightIconRes_Integer=" + this.rightIconRes + ", iconTint_Integer=" + this.iconTint + ", textAppearance_Integer=" + this.textAppearance + ", label_StringAttributeData=" + this.label + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
   }

   @Override
   @LayoutRes
   protected int getDefaultLayout() {
      // The view always comes from buildView, so any request for a layout id fails.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * 0 in place of a layout id leaves Epoxy to derive the view type from this model class.
    */
   @Override
   protected int getViewType() {
      return 0;
   }

   /**
    * Always the whole row: totalSpanCount 3 gives 3 whatever the position.
    */
   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }
}
