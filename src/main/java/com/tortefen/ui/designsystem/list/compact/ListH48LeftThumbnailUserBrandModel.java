/*
 * Describes one full-width Epoxy list row for the ListH48LeftThumbnailUserBrand view, holding a
 * thumbnail, user name, sponsored and official flags, a brand tag and two click listeners.
 * Builder-style setters call onMutation and then store their value, so Epoxy can flag a change
 * made after the model was added to a controller. Epoxy builds the view in code and then calls one
 * of the two bind methods. The first pushes every value, and the second sends only the values that
 * differ from the previously bound model. unbind removes the click listeners again. equals and
 * hashCode cover the same fields, which lets Epoxy diff models and check around binding that none
 * of them changed.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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
import com.tortefen.network.model.upload.BrandTag;

import java.util.BitSet;

public class ListH48LeftThumbnailUserBrandModel extends EpoxyModel<ListH48LeftThumbnailUserBrand> implements GeneratedModel<ListH48LeftThumbnailUserBrand>, ListH48LeftThumbnailTextSubTextModelBuilder {
  // Bit 0: thumbnail was set as a string, bit 1: thumbnail was set as a drawable resource.
  private final BitSet setFlags = new BitSet(8);

  /**
   * These four listeners are invoked on bind, unbind and visibility events when set; equals and
   * hashCode count only whether each one is present.
   */
  private OnModelBoundListener<ListH48LeftThumbnailUserBrandModel, ListH48LeftThumbnailUserBrand> modelBoundListener;

  private OnModelUnboundListener<ListH48LeftThumbnailUserBrandModel, ListH48LeftThumbnailUserBrand> modelUnboundListener;

  private OnModelVisibilityStateChangedListener<ListH48LeftThumbnailUserBrandModel, ListH48LeftThumbnailUserBrand> visibilityStateListener;

  private OnModelVisibilityChangedListener<ListH48LeftThumbnailUserBrandModel, ListH48LeftThumbnailUserBrand> visibilityListener;

  private String thumbnail_String = null;

  /**
   * Drawable resource id for the thumbnail. It is null unless thumbnailRes assigned it, and
   * thumbnail(String) resets it to null.
   */
  @DrawableRes
  private Integer thumbnail_Integer = null;

  private Boolean official_Boolean = null;

  private Boolean sponsored_Boolean = null;

  /**
   * Only the presence of this tag counts in equals, hashCode and the diff bind, so two models
   * holding different non-null tags compare equal.
   */
  private BrandTag partnerBrandTag_BrandTag = null;

  /**
   * Starts out holding null text. primarySubText replaces its value, and bind turns it into text
   * with the view's Context.
   */
  private StringAttributeData userName_StringAttributeData = new StringAttributeData(null);

  private View.OnClickListener onPartnershipClicked_OnClickListener = null;

  private View.OnClickListener onUserClicked_OnClickListener = null;

  /**
   * Taking every span puts the row on its own line in a grid, which matches the MATCH_PARENT width
   * set in buildView.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Full bind, used for a fresh view or when the previous model was of another type: every
   * property is pushed to the view, null values included.
   */
  @Override
  public void bind(ListH48LeftThumbnailUserBrand object) {
    super.bind(object);
    object.setSponsored(sponsored_Boolean);
    // Picks the thumbnail form recorded in setFlags. With neither bit set, thumbnail_Integer is
    // passed; it is null then, because only thumbnailRes assigns it and that method also sets bit
    // 1.
    if (setFlags.get(0)) {
      object.setThumbnail(thumbnail_String);
    } else if (setFlags.get(1)) {
      object.setThumbnail(thumbnail_Integer);
    } else {
      object.setThumbnail(thumbnail_Integer);
    }
    // toString resolves the stored value into text using the view's Context, so this needs the
    // view to be attached to a Context.
    object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    object.setOfficial(official_Boolean);
    object.setOnUserClicked(onUserClicked_OnClickListener);
    object.setOnPartnershipClicked(onPartnershipClicked_OnClickListener);
    object.setPartnerBrandTag(partnerBrandTag_BrandTag);
  }

  /**
   * Used when Epoxy rebinds a view that last showed previousModel. If that model is the same type,
   * only the fields whose values differ are sent, and the other properties on the view are left
   * untouched.
   */
  @Override
  public void bind(ListH48LeftThumbnailUserBrand object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListH48LeftThumbnailUserBrandModel)) {
      bind(object);
      return;
    }
    ListH48LeftThumbnailUserBrandModel that = (ListH48LeftThumbnailUserBrandModel) previousModel;
    super.bind(object);
    // Null-safe comparison: the setter runs when exactly one side is null, or when both are
    // non-null and not equal.
    if ((sponsored_Boolean != null ? !sponsored_Boolean.equals(that.sponsored_Boolean) : that.sponsored_Boolean != null)) {
      object.setSponsored(sponsored_Boolean);
    }
    // Thumbnail diff follows the flags. For example, if the previous model used thumbnail("a")
    // (bit 0) and this one uses thumbnailRes(5) (bit 1), bit 1 is set here but not in that, so
    // setThumbnail(5) runs without comparing values. If neither bit is set here but one was set
    // before, null thumbnail_Integer is sent in place of the old thumbnail.
    if (setFlags.get(0)) {
      if (that.setFlags.get(0)) {
        if ((thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null)) {
          object.setThumbnail(thumbnail_String);
        }
      } else {
        object.setThumbnail(thumbnail_String);
      }
    } else if (setFlags.get(1)) {
      if (that.setFlags.get(1)) {
        if ((thumbnail_Integer != null ? !thumbnail_Integer.equals(that.thumbnail_Integer) : that.thumbnail_Integer != null)) {
          object.setThumbnail(thumbnail_Integer);
        }
      } else {
        object.setThumbnail(thumbnail_Integer);
      }
    } else if (that.setFlags.get(0) || that.setFlags.get(1)) {
      object.setThumbnail(thumbnail_Integer);
    }
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      object.setUserName(userName_StringAttributeData.toString(object.getContext()));
    }
    // official_Boolean is compared by value, here and in equals and hashCode.
    if ((official_Boolean != null ? !official_Boolean.equals(that.official_Boolean) : that.official_Boolean != null)) {
      object.setOfficial(official_Boolean);
    }
    // Listeners and the brand tag are compared by presence only, so replacing one non-null
    // listener with another does not re-send it in this diff.
    if (((onUserClicked_OnClickListener == null) != (that.onUserClicked_OnClickListener == null))) {
      object.setOnUserClicked(onUserClicked_OnClickListener);
    }
    if (((onPartnershipClicked_OnClickListener == null) != (that.onPartnershipClicked_OnClickListener == null))) {
      object.setOnPartnershipClicked(onPartnershipClicked_OnClickListener);
    }
    if (((partnerBrandTag_BrandTag == null) != (that.partnerBrandTag_BrandTag == null))) {
      object.setPartnerBrandTag(partnerBrandTag_BrandTag);
    }
  }

  /**
   * Builds the view in code instead of inflating a layout, which is why getDefaultLayout throws.
   * The width fills the parent and the height wraps its content.
   */
  @Override
  public ListH48LeftThumbnailUserBrand buildView(ViewGroup parent) {
    ListH48LeftThumbnailUserBrand v = new ListH48LeftThumbnailUserBrand(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Choosing the string form sets bit 0, clears bit 1 and drops any resource id, so only one
   * thumbnail form is held and compared at a time.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel thumbnail(String thumbnail) {
    setFlags.set(0);
    setFlags.clear(1);
    thumbnail_Integer = null;
    // onMutation runs before the new string is stored, so a change made after the model was added
    // is reported before the value is replaced.
    onMutation();
    this.thumbnail_String = thumbnail;
    return this;
  }

  /**
   * Mirrors thumbnail(String): it sets bit 1 and clears bit 0 and the string. A null id still
   * counts as the resource form and reaches the view as setThumbnail(null).
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel thumbnailRes(@DrawableRes Integer thumbnailRes) {
    setFlags.set(1);
    setFlags.clear(0);
    thumbnail_String = null;
    onMutation();
    this.thumbnail_Integer = thumbnailRes;
    return this;
  }

  /**
   * Stored as official_Boolean and handed to setOfficial. Null is kept as is and compared
   * null-safely in the diff bind, equals and hashCode.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel setLabelVisible(Boolean official) {
    onMutation();
    this.official_Boolean = official;
    return this;
  }

  /**
   * Stored as sponsored_Boolean and handed to the view through setSponsored. Like official, it
   * is compared by value.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel setThumbnailVisible(Boolean sponsored) {
    onMutation();
    this.sponsored_Boolean = sponsored;
    return this;
  }

  /**
   * Stored as partnerBrandTag_BrandTag and handed to setPartnerBrandTag in bind.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel brandTag(BrandTag brandTag) {
    onMutation();
    this.partnerBrandTag_BrandTag = brandTag;
    return this;
  }

  /**
   * Replaces the value inside the existing StringAttributeData instead of replacing the object, so
   * userName_StringAttributeData is never null and bind can call toString on it directly.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel primarySubText(@Nullable CharSequence primarySubText) {
    onMutation();
    userName_StringAttributeData.setValue(primarySubText);
    return this;
  }

  /**
   * Stores the listener that bind passes to setOnPartnershipClicked; unbind later sets it back to
   * null on the view.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel onPrimarySubTextClick(View.OnClickListener onPartnershipClicked) {
    onMutation();
    this.onPartnershipClicked_OnClickListener = onPartnershipClicked;
    return this;
  }

  /**
   * Stores the listener that bind passes to setOnUserClicked; unbind later clears it on the view.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel onSecondarySubTextClick(View.OnClickListener onUserClicked) {
    onMutation();
    this.onUserClicked_OnClickListener = onUserClicked;
    return this;
  }

  /**
   * No layout resource backs this view, and buildView is the only way it is created, so asking for
   * a layout throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Each field checked here also feeds hashCode in the same way (by value or by presence), and the
   * two must stay in step for Epoxy's diffing to work.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListH48LeftThumbnailUserBrandModel)) {
      return false;
    }
    // super.equals compares the state kept by the EpoxyModel base class, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    ListH48LeftThumbnailUserBrandModel that = (ListH48LeftThumbnailUserBrandModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null)) {
      return false;
    }
    if ((thumbnail_Integer != null ? !thumbnail_Integer.equals(that.thumbnail_Integer) : that.thumbnail_Integer != null)) {
      return false;
    }
    if ((official_Boolean != null ? !official_Boolean.equals(that.official_Boolean) : that.official_Boolean != null)) {
      return false;
    }
    if ((sponsored_Boolean != null ? !sponsored_Boolean.equals(that.sponsored_Boolean) : that.sponsored_Boolean != null)) {
      return false;
    }
    if (((partnerBrandTag_BrandTag == null) != (that.partnerBrandTag_BrandTag == null))) {
      return false;
    }
    if ((userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null)) {
      return false;
    }
    if (((onPartnershipClicked_OnClickListener == null) != (that.onPartnershipClicked_OnClickListener == null))) {
      return false;
    }
    if (((onUserClicked_OnClickListener == null) != (that.onUserClicked_OnClickListener == null))) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field in with the usual 31 multiplier; listeners and the brand tag add 1 when set
   * and 0 when null, matching equals. Epoxy records this value when the model is added and
   * compares it again around binding.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
    result = 31 * result + (thumbnail_Integer != null ? thumbnail_Integer.hashCode() : 0);
    result = 31 * result + (official_Boolean != null ? official_Boolean.hashCode() : 0);
    result = 31 * result + (sponsored_Boolean != null ? sponsored_Boolean.hashCode() : 0);
    result = 31 * result + (partnerBrandTag_BrandTag != null ? 1 : 0);
    result = 31 * result + (userName_StringAttributeData != null ? userName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onPartnershipClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onUserClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListH48LeftThumbnailUserBrandModel_{"
        + "thumbnail_String=" + thumbnail_String
        + ", thumbnail_Integer=" + thumbnail_Integer
        + ", official_Boolean=" + official_Boolean
        + ", sponsored_Boolean=" + sponsored_Boolean
        + ", partnerBrandTag_BrandTag=" + partnerBrandTag_BrandTag
        + ", userName_StringAttributeData=" + userName_StringAttributeData
        + ", onPartnershipClicked_OnClickListener=" + onPartnershipClicked_OnClickListener
        + ", onUserClicked_OnClickListener=" + onUserClicked_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Runs when Epoxy releases the view. The unbound listener sees the view first, and then both
   * click listeners are removed so the view keeps no callback from this model.
   */
  @Override
  public void unbind(ListH48LeftThumbnailUserBrand object) {
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
    object.setOnPartnershipClicked(null);
    object.setOnUserClicked(null);
  }

  /**
   * Notifies the registered listener before the base class handles the visibility state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48LeftThumbnailUserBrand object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListH48LeftThumbnailUserBrand object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Both id overloads return the concrete model type, so an id call can be chained with the other
   * setters.
   */
  @Override
  public ListH48LeftThumbnailUserBrandModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListH48LeftThumbnailUserBrandModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Runs after bind. It notifies the bound listener, then checks that hashCode still matches the
   * value recorded when the model was added; this catches a model changed inside a bind callback.
   */
  @Override
  public void handlePostBind(ListH48LeftThumbnailUserBrand object, int position) {
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before bind and applies the same check, catching changes made between adding the model
   * and binding it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListH48LeftThumbnailUserBrand object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * When the controller has debug validation enabled, addWithDebugValidation records the hashCode
   * that the pre-bind and post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
