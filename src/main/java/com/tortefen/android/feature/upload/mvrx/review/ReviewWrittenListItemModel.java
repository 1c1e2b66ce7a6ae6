/*
 * Holds the props of one written-review row and pushes them into a ReviewWrittenListItem view for
 * an Epoxy list. Callers fill the model through the ReviewBodyModelBuilder setters, each of which
 * calls onMutation before storing its value. The model is then added to a controller, which
 * records its state. When Epoxy shows the row, buildView creates the view in code, and
 * handlePreBind checks that the model has not changed since it was added. Then either the full
 * bind or the diff bind sets the view's props, and handlePostBind finishes with the view's own
 * bind(). unbind clears the view's callbacks, and equals and hashCode compare callbacks only by
 * whether they are set.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import android.graphics.Rect;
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
import com.tortefen.openapi.webapi.model.Media;
import com.tortefen.ui.widgets.ShowMoreTextView;

import java.time.OffsetDateTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ReviewWrittenListItemModel extends EpoxyModel<ReviewWrittenListItem> implements GeneratedModel<ReviewWrittenListItem>, ReviewBodyModelBuilder {
   /**
    * Optional Epoxy lifecycle listeners; equals and hashCode count only whether each one is set,
    * not which instance it is.
    */
   private OnModelBoundListener<ReviewWrittenListItemModel, ReviewWrittenListItem> onModelBoundListener;
   private OnModelUnboundListener<ReviewWrittenListItemModel, ReviewWrittenListItem> onModelUnboundListener;
   private OnModelVisibilityStateChangedListener<ReviewWrittenListItemModel, ReviewWrittenListItem> onModelVisibilityStateChangedListener;
   private OnModelVisibilityChangedListener<ReviewWrittenListItemModel, ReviewWrittenListItem> onModelVisibilityChangedListener;
   /**
    * Row props passed straight to the view; a null here is forwarded to the view as null rather
    * than skipped.
    */
   private Integer rating_Integer;
   private List<String> bodySpecsAboutFashion_List;
   private List<String> bodySpecsAboutBeauty_List;
   private List<String> options_List;
   private List<String> answers_List;
   private Boolean descriptionExpanded_Boolean;
   private Integer styleId_Integer;
   private Rect mediaCarouselPadding_Rect;
   private List<Media> mediaList_List;
   private OffsetDateTime createdAt_OffsetDateTime;
   private Boolean liked_Boolean;
   private Integer likeCount_Integer;
   /**
    * Always created in the constructor and changed in place by setSubtitle, so bind can resolve it
    * without a null check.
    */
   private StringAttributeData description_StringAttributeData;
   /**
    * Callbacks are compared only by presence, so swapping one non-null callback for another does
    * not make two models unequal.
    */
   private Function2<? super Media, ? super Integer, Unit> onMediaItemClick_Function2;
   private Function1<? super Integer, Unit> onMediaCarouselOutsideClick_Function1;
   private Function1<? super ShowMoreTextView.TextState, Unit> onDescriptionStateChanged_Function1;
   private View.OnClickListener onLikeButtonClick_OnClickListener;

   /**
    * Every prop starts as null except the description wrapper, which starts with a null value so
    * it can be resolved and compared from the start.
    */
   public ReviewWrittenListItemModel() {
      this.rating_Integer = null;
      this.bodySpecsAboutFashion_List = null;
      this.bodySpecsAboutBeauty_List = null;
      this.options_List = null;
      this.answers_List = null;
      this.descriptionExpanded_Boolean = null;
      this.styleId_Integer = null;
      this.mediaCarouselPadding_Rect = null;
      this.mediaList_List = null;
      this.createdAt_OffsetDateTime = null;
      this.liked_Boolean = null;
      this.likeCount_Integer = null;
      this.description_StringAttributeData = new StringAttributeData(null);
      this.onMediaItemClick_Function2 = null;
      this.onMediaCarouselOutsideClick_Function1 = null;
      this.onDescriptionStateChanged_Function1 = null;
      this.onLikeButtonClick_OnClickListener = null;
   }

   @Override
   public void handlePostBind(ReviewWrittenListItem object, int position) {
      OnModelBoundListener<ReviewWrittenListItemModel, ReviewWrittenListItem> boundListener = this.onModelBoundListener;
      if (boundListener != null) {
         boundListener.onModelBound(this, object, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Called last, after the bind step has set the props, so the view works from the complete
      // set of values.
      object.bind();
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, ReviewWrittenListItem object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   protected int getViewType() {
      return 0;
   }

   @Override
   public ReviewWrittenListItemModel id(long id) {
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
      i = i * 31 + (this.onModelBoundListener != null ? 1 : 0);
      i = i * 31 + (this.onModelUnboundListener != null ? 1 : 0);
      i = i * 31 + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
      i = i * 31 + (this.onModelVisibilityChangedListener != null ? 1 : 0);
      i = i * 31 + (this.rating_Integer != null ? this.rating_Integer.hashCode() : 0);
      i = i * 31 + (this.bodySpecsAboutFashion_List != null ? this.bodySpecsAboutFashion_List.hashCode() : 0);
      i = i * 31 + (this.bodySpecsAboutBeauty_List != null ? this.bodySpecsAboutBeauty_List.hashCode() : 0);
      i = i * 31 + (this.options_List != null ? this.options_List.hashCode() : 0);
      i = i * 31 + (this.answers_List != null ? this.answers_List.hashCode() : 0);
      i = i * 31 + (this.descriptionExpanded_Boolean != null ? this.descriptionExpanded_Boolean.hashCode() : 0);
      i = i * 31 + (this.styleId_Integer != null ? this.styleId_Integer.hashCode() : 0);
      i = i * 31 + (this.mediaCarouselPadding_Rect != null ? this.mediaCarouselPadding_Rect.hashCode() : 0);
      i = i * 31 + (this.mediaList_List != null ? this.mediaList_List.hashCode() : 0);
      i = i * 31 + (this.createdAt_OffsetDateTime != null ? this.createdAt_OffsetDateTime.hashCode() : 0);
      i = i * 31 + (this.liked_Boolean != null ? this.liked_Boolean.hashCode() : 0);
      i = i * 31 + (this.likeCount_Integer != null ? this.likeCount_Integer.hashCode() : 0);
      i = i * 31 + (this.description_StringAttributeData != null ? this.description_StringAttributeData.hashCode() : 0);
      i = i * 31 + (this.onMediaItemClick_Function2 != null ? 1 : 0);
      i = i * 31 + (this.onMediaCarouselOutsideClick_Function1 != null ? 1 : 0);
      i = i * 31 + (this.onDescriptionStateChanged_Function1 != null ? 1 : 0);
      // The like-click listener is folded in last, again by presence only.
      int onLikeButtonClickHash = this.onLikeButtonClick_OnClickListener != null ? 1 : 0;
      return i * 31 + onLikeButtonClickHash;
   }

   @Override
   public ReviewWrittenListItemModel id(@Nullable CharSequence subtitle) {
      super.id(subtitle);
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setTitle(@Nullable CharSequence title, @Nullable CharSequence... otherTitles) {
      super.id(title, otherTitles);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ReviewWrittenListItemModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ReviewWrittenListItemModel that = (ReviewWrittenListItemModel)o;
         // Only a mismatch in whether a listener is set counts here; two different listener
         // instances compare as equal.
         if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
         } else if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
         } else if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
         } else if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
         } else {
            if (this.rating_Integer != null) {
               if (!this.rating_Integer.equals(that.rating_Integer)) {
                  return false;
               }
            } else if (that.rating_Integer != null) {
               return false;
            }

            if (this.bodySpecsAboutFashion_List != null) {
               if (!this.bodySpecsAboutFashion_List.equals(that.bodySpecsAboutFashion_List)) {
                  return false;
               }
            } else if (that.bodySpecsAboutFashion_List != null) {
               return false;
            }

            if (this.bodySpecsAboutBeauty_List != null) {
               if (!this.bodySpecsAboutBeauty_List.equals(that.bodySpecsAboutBeauty_List)) {
                  return false;
               }
            } else if (that.bodySpecsAboutBeauty_List != null) {
               return false;
            }

            if (this.options_List != null) {
               if (!this.options_List.equals(that.options_List)) {
                  return false;
               }
            } else if (that.options_List != null) {
               return false;
            }

            if (this.answers_List != null) {
               if (!this.answers_List.equals(that.answers_List)) {
                  return false;
               }
            } else if (that.answers_List != null) {
               return false;
            }

            if (this.descriptionExpanded_Boolean != null) {
               if (!this.descriptionExpanded_Boolean.equals(that.descriptionExpanded_Boolean)) {
                  return false;
               }
            } else if (that.descriptionExpanded_Boolean != null) {
               return false;
            }

            if (this.styleId_Integer != null) {
               if (!this.styleId_Integer.equals(that.styleId_Integer)) {
                  return false;
               }
            } else if (that.styleId_Integer != null) {
               return false;
            }

            if (this.mediaCarouselPadding_Rect != null) {
               if (!this.mediaCarouselPadding_Rect.equals(that.mediaCarouselPadding_Rect)) {
                  return false;
               }
            } else if (that.mediaCarouselPadding_Rect != null) {
               return false;
            }

            if (this.mediaList_List != null) {
               if (!this.mediaList_List.equals(that.mediaList_List)) {
                  return false;
               }
            } else if (that.mediaList_List != null) {
               return false;
            }

            if (this.createdAt_OffsetDateTime != null) {
               if (!this.createdAt_OffsetDateTime.equals(that.createdAt_OffsetDateTime)) {
                  return false;
               }
            } else if (that.createdAt_OffsetDateTime != null) {
               return false;
            }

            if (this.liked_Boolean != null) {
               if (!this.liked_Boolean.equals(that.liked_Boolean)) {
                  return false;
               }
            } else if (that.liked_Boolean != null) {
               return false;
            }

            if (this.likeCount_Integer != null) {
               if (!this.likeCount_Integer.equals(that.likeCount_Integer)) {
                  return false;
               }
            } else if (that.likeCount_Integer != null) {
               return false;
            }

            if (this.description_StringAttributeData != null) {
               if (!this.description_StringAttributeData.equals(that.description_StringAttributeData)) {
                  return false;
               }
            } else if (that.description_StringAttributeData != null) {
               return false;
            }

            if ((this.onMediaItemClick_Function2 == null) != (that.onMediaItemClick_Function2 == null)) {
               return false;
            } else if ((this.onMediaCarouselOutsideClick_Function1 == null) != (that.onMediaCarouselOutsideClick_Function1 == null)) {
               return false;
            } else if ((this.onDescriptionStateChanged_Function1 == null) != (that.onDescriptionStateChanged_Function1 == null)) {
               return false;
            } else {
               // Equal only if both models have a like-click listener or neither has one.
               return !((this.onLikeButtonClick_OnClickListener == null) != (that.onLikeButtonClick_OnClickListener == null));
            }
         }
      }
   }

   @Override
   @LayoutRes
   protected int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public void bind(ReviewWrittenListItem object) {
      super.bind(object);
      object.setBodySpecsAboutFashion(this.bodySpecsAboutFashion_List);
      object.setMediaCarouselPadding(this.mediaCarouselPadding_Rect);
      object.setLikeCount(this.likeCount_Integer);
      object.setLiked(this.liked_Boolean);
      object.setBodySpecsAboutBeauty(this.bodySpecsAboutBeauty_List);
      object.setDescriptionExpanded(this.descriptionExpanded_Boolean);
      // Resolves the stored text against the view's context, so resource-backed text is turned
      // into a string only at bind time.
      object.setDescription(this.description_StringAttributeData.toString(object.getContext()));
      object.setAnswers(this.answers_List);
      object.setOnLikeButtonClick(this.onLikeButtonClick_OnClickListener);
      object.setMediaList(this.mediaList_List);
      object.setCreatedAt(this.createdAt_OffsetDateTime);
      object.setOnMediaCarouselOutsideClick(this.onMediaCarouselOutsideClick_Function1);
      object.setStyleId(this.styleId_Integer);
      object.setOnDescriptionStateChanged(this.onDescriptionStateChanged_Function1);
      object.setOptions(this.options_List);
      object.setRating(this.rating_Integer);
      object.setOnMediaItemClick(this.onMediaItemClick_Function2);
   }

   // Only pushes the props that differ from the previously bound model of the same type.
   @Override
   public void bind(ReviewWrittenListItem object, EpoxyModel<?> previousModel) {
      // A previous model of another class cannot be diffed field by field, so the full bind is
      // used instead.
      if (!(previousModel instanceof ReviewWrittenListItemModel)) {
         this.bind(object);
      } else {
         ReviewWrittenListItemModel that = (ReviewWrittenListItemModel)previousModel;
         // Runs the base bind before the field checks, just as the full bind does.
         super.bind(object);
         // Each value prop is pushed only when it differs. For example, a previous rating of 4 and
         // a new rating of 4 is skipped, while a previous 5 and a new null calls setRating(null).
         if (this.bodySpecsAboutFashion_List != null) {
            if (!this.bodySpecsAboutFashion_List.equals(that.bodySpecsAboutFashion_List)) {
               object.setBodySpecsAboutFashion(this.bodySpecsAboutFashion_List);
            }
         } else if (that.bodySpecsAboutFashion_List != null) {
            object.setBodySpecsAboutFashion(this.bodySpecsAboutFashion_List);
         }

         if (this.mediaCarouselPadding_Rect != null) {
            if (!this.mediaCarouselPadding_Rect.equals(that.mediaCarouselPadding_Rect)) {
               object.setMediaCarouselPadding(this.mediaCarouselPadding_Rect);
            }
         } else if (that.mediaCarouselPadding_Rect != null) {
            object.setMediaCarouselPadding(this.mediaCarouselPadding_Rect);
         }

         if (this.likeCount_Integer != null) {
            if (!this.likeCount_Integer.equals(that.likeCount_Integer)) {
               object.setLikeCount(this.likeCount_Integer);
            }
         } else if (that.likeCount_Integer != null) {
            object.setLikeCount(this.likeCount_Integer);
         }

         if (this.liked_Boolean != null) {
            if (!this.liked_Boolean.equals(that.liked_Boolean)) {
               object.setLiked(this.liked_Boolean);
            }
         } else if (that.liked_Boolean != null) {
            object.setLiked(this.liked_Boolean);
         }

         if (this.bodySpecsAboutBeauty_List != null) {
            if (!this.bodySpecsAboutBeauty_List.equals(that.bodySpecsAboutBeauty_List)) {
               object.setBodySpecsAboutBeauty(this.bodySpecsAboutBeauty_List);
            }
         } else if (that.bodySpecsAboutBeauty_List != null) {
            object.setBodySpecsAboutBeauty(this.bodySpecsAboutBeauty_List);
         }

         if (this.descriptionExpanded_Boolean != null) {
            if (!this.descriptionExpanded_Boolean.equals(that.descriptionExpanded_Boolean)) {
               object.setDescriptionExpanded(this.descriptionExpanded_Boolean);
            }
         } else if (that.descriptionExpanded_Boolean != null) {
            object.setDescriptionExpanded(this.descriptionExpanded_Boolean);
         }

         // Compares the wrappers, not the resolved strings, and resolves against the view's
         // context only when they differ.
         if (this.description_StringAttributeData != null) {
            if (!this.description_StringAttributeData.equals(that.description_StringAttributeData)) {
               object.setDescription(this.description_StringAttributeData.toString(object.getContext()));
            }
         } else if (that.description_StringAttributeData != null) {
            object.setDescription(this.description_StringAttributeData.toString(object.getContext()));
         }

         if (this.answers_List != null) {
            if (!this.answers_List.equals(that.answers_List)) {
               object.setAnswers(this.answers_List);
            }
         } else if (that.answers_List != null) {
            object.setAnswers(this.answers_List);
         }

         // Callbacks are re-set only when one side has a callback and the other has none; a swap
         // from one non-null listener to another is not pushed on this path.
         if ((this.onLikeButtonClick_OnClickListener == null) != (that.onLikeButtonClick_OnClickListener == null)) {
            object.setOnLikeButtonClick(this.onLikeButtonClick_OnClickListener);
         }

         if (this.mediaList_List != null) {
            if (!this.mediaList_List.equals(that.mediaList_List)) {
               object.setMediaList(this.mediaList_List);
            }
         } else if (that.mediaList_List != null) {
            object.setMediaList(this.mediaList_List);
         }

         if (this.createdAt_OffsetDateTime != null) {
            if (!this.createdAt_OffsetDateTime.equals(that.createdAt_OffsetDateTime)) {
               object.setCreatedAt(this.createdAt_OffsetDateTime);
            }
         } else if (that.createdAt_OffsetDateTime != null) {
            object.setCreatedAt(this.createdAt_OffsetDateTime);
         }

         if ((this.onMediaCarouselOutsideClick_Function1 == null) != (that.onMediaCarouselOutsideClick_Function1 == null)) {
            object.setOnMediaCarouselOutsideClick(this.onMediaCarouselOutsideClick_Function1);
         }

         if (this.styleId_Integer != null) {
            if (!this.styleId_Integer.equals(that.styleId_Integer)) {
               object.setStyleId(this.styleId_Integer);
            }
         } else if (that.styleId_Integer != null) {
            object.setStyleId(this.styleId_Integer);
         }

         if ((this.onDescriptionStateChanged_Function1 == null) != (that.onDescriptionStateChanged_Function1 == null)) {
            object.setOnDescriptionStateChanged(this.onDescriptionStateChanged_Function1);
         }

         if (this.options_List != null) {
            if (!this.options_List.equals(that.options_List)) {
               object.setOptions(this.options_List);
            }
         } else if (that.options_List != null) {
            object.setOptions(this.options_List);
         }

         if (this.rating_Integer != null) {
            if (!this.rating_Integer.equals(that.rating_Integer)) {
               object.setRating(this.rating_Integer);
            }
         } else if (that.rating_Integer != null) {
            object.setRating(this.rating_Integer);
         }

         if ((this.onMediaItemClick_Function2 == null) != (that.onMediaItemClick_Function2 == null)) {
            object.setOnMediaItemClick(this.onMediaItemClick_Function2);
         }

      }
   }

   @Override
   public ReviewWrittenListItem buildView(ViewGroup parent) {
      // The item spans the parent's width and its height follows its content.
      ReviewWrittenListItem view = new ReviewWrittenListItem(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public void onVisibilityChanged(float top, float bottom, int right, int left, ReviewWrittenListItem object) {
      OnModelVisibilityChangedListener<ReviewWrittenListItemModel, ReviewWrittenListItem> visibilityListener = this.onModelVisibilityChangedListener;
      if (visibilityListener != null) {
         visibilityListener.onVisibilityChanged(this, object, top, bottom, right, left);
      }

      super.onVisibilityChanged(top, bottom, right, left, object);
   }

   @Override
   public void onVisibilityStateChanged(int visibility, ReviewWrittenListItem object) {
      OnModelVisibilityStateChangedListener<ReviewWrittenListItemModel, ReviewWrittenListItem> visibilityStateListener = this.onModelVisibilityStateChangedListener;
      if (visibilityStateListener != null) {
         visibilityStateListener.onVisibilityStateChanged(this, object, visibility);
      }

      super.onVisibilityStateChanged(visibility, object);
   }

   @Override
   public ReviewWrittenListItemModel setAnswers(List<String> answers_List) {
      this.onMutation();
      this.answers_List = answers_List;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setBodySpecsAboutFashion(List<String> bodySpecsAboutFashion_List) {
      this.onMutation();
      this.bodySpecsAboutFashion_List = bodySpecsAboutFashion_List;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setBodySpecsAboutBeauty(List<String> bodySpecsAboutBeauty_List) {
      this.onMutation();
      this.bodySpecsAboutBeauty_List = bodySpecsAboutBeauty_List;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setEditable(Boolean liked_Boolean) {
      this.onMutation();
      this.liked_Boolean = liked_Boolean;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setHasMore(Boolean descriptionExpanded_Boolean) {
      this.onMutation();
      this.descriptionExpanded_Boolean = descriptionExpanded_Boolean;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setMinHeight(Integer rating_Integer) {
      this.onMutation();
      this.rating_Integer = rating_Integer;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setPadding(Rect mediaCarouselPadding_Rect) {
      this.onMutation();
      this.mediaCarouselPadding_Rect = mediaCarouselPadding_Rect;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setMedia(List<Media> mediaList_List) {
      this.onMutation();
      this.mediaList_List = mediaList_List;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setDate(OffsetDateTime createdAt_OffsetDateTime) {
      this.onMutation();
      this.createdAt_OffsetDateTime = createdAt_OffsetDateTime;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setSubtitle(@Nullable CharSequence description) {
      this.onMutation();
      this.description_StringAttributeData.setValue(description);
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setOnMediaItemClick(Function2<? super Media, ? super Integer, Unit> onMediaItemClick_Function2) {
      this.onMutation();
      this.onMediaItemClick_Function2 = onMediaItemClick_Function2;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setOnRatingChange(Function1<? super Integer, Unit> onMediaCarouselOutsideClick_Function1) {
      this.onMutation();
      this.onMediaCarouselOutsideClick_Function1 = onMediaCarouselOutsideClick_Function1;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setOnTextExpand(Function1<? super ShowMoreTextView.TextState, Unit> onDescriptionStateChanged_Function1) {
      this.onMutation();
      this.onDescriptionStateChanged_Function1 = onDescriptionStateChanged_Function1;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setOnClick(View.OnClickListener onLikeButtonClick_OnClickListener) {
      this.onMutation();
      this.onLikeButtonClick_OnClickListener = onLikeButtonClick_OnClickListener;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setLinks(List<String> options_List) {
      this.onMutation();
      this.options_List = options_List;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setRating(Integer likeCount_Integer) {
      this.onMutation();
      this.likeCount_Integer = likeCount_Integer;
      return this;
   }

   @Override
   public ReviewWrittenListItemModel setStyleId(Integer styleId_Integer) {
      this.onMutation();
      this.styleId_Integer = styleId_Integer;
      return this;
   }

   @Override
   public void unbind(ReviewWrittenListItem object) {
      super.unbind(object);
      OnModelUnboundListener<ReviewWrittenListItemModel, ReviewWrittenListItem> unboundListener = this.onModelUnboundListener;
      if (unboundListener != null) {
         unboundListener.onModelUnbound(this, object);
      }

      object.setOnMediaItemClick(null);
      object.setOnMediaCarouselOutsideClick(null);
      object.setOnDescriptionStateChanged(null);
      object.setOnLikeButtonClick(null);
   }

   @Override
   public String toString() {
      return "ReviewWrittenListItemModel_{rating_Integer=" + this.rating_Integer + ", bodySpecsAboutFashion_List=" + this.bodySpecsAboutFashion_List
            + ", bodySpecsAboutBeauty_List=" + this.bodySpecsAboutBeauty_List + ", options_List=" + this.options_List + ", answers_List=" + this.answers_List
            + ", descriptionExpanded_Boolean=" + this.descriptionExpanded_Boolean + ", styleId_Integer=" + this.styleId_Integer + ", mediaCarouselPadding_Rect=" + this.mediaCarouselPadding_Rect
            + ", mediaList_List=" + this.mediaList_List + ", createdAt_OffsetDateTime=" + this.createdAt_OffsetDateTime + ", liked_Boolean=" + this.liked_Boolean
            + ", likeCount_Integer=" + this.likeCount_Integer + ", description_StringAttributeData=" + this.description_StringAttributeData
            + ", onLikeButtonClick_OnClickListener=" + this.onLikeButtonClick_OnClickListener + "}" + super.toString();
   }
}
