/*
 * Gives typed, non-null handles to the views of the activity_settings layout, with a
 * ConstraintLayout as the root. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which looks up
 * each required id under the root in a fixed order. It builds the instance only when every lookup
 * succeeds, so a half-filled binding is never returned. The fields are final and set once by the
 * private constructor, so they point at the same views for the binding's whole life.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.setting.components.SettingsItemEditProfileView;
import com.tortefen.android.feature.setting.components.SettingsItemVersionView;
import com.tortefen.android.feature.setting.components.SettingsItemView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the passed view to ConstraintLayout, so
   * a root of another class fails with ClassCastException, but only after all ids have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id bind checks, so when it is absent the error names it even if later ids
   * are also missing.
   */
  @NonNull
  public final SettingsItemView aboutTorteFen;

  @NonNull
  public final LinearLayout adminArea;

  @NonNull
  public final SettingsItemView adminExpGroupNum;

  @NonNull
  public final SettingsItemView adminFeatureFlag;

  @NonNull
  public final SettingsItemView adminFirebaseId;

  @NonNull
  public final SettingsItemView blockUsers;

  /**
   * Declared as a plain View, so any view class under this id passes bind; unlike the typed
   * fields, it can't fail a cast.
   */
  @NonNull
  public final View blockUsersTopLine;

  @NonNull
  public final SettingsItemView businessFeedback;

  @NonNull
  public final SettingsItemView changePassword;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SettingsItemView defaultAddress;

  /**
   * This is the only field of type SettingsItemEditProfileView, and bind requires the view under
   * editProfile to be exactly that class or a subclass.
   */
  @NonNull
  public final SettingsItemEditProfileView editProfile;

  @NonNull
  public final SettingsItemView emailFeedback;

  @NonNull
  public final SettingsItemView license;

  @NonNull
  public final SettingsItemView logout;

  @NonNull
  public final SettingsItemView noticeWebSite;

  @NonNull
  public final SettingsItemView privatePolicy;

  @NonNull
  public final SettingsItemView pushNotifications;

  @NonNull
  public final SettingsItemView refundAccount;

  @NonNull
  public final SettingsItemView sponsorshipFeedback;

  @NonNull
  public final SettingsItemView storeFeedback;

  @NonNull
  public final SettingsItemView torteFenGuide;

  @NonNull
  public final SettingsItemView syncPreferences;

  @NonNull
  public final SettingsItemView termOfUse;

  @NonNull
  public final SettingsItemView contentGuidelines;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SettingsItemView useStagingServerSetting;

  /**
   * Typed as SettingsItemVersionView rather than SettingsItemView, so a plain item view under the
   * version id fails its cast in bind.
   */
  @NonNull
  public final SettingsItemVersionView version;

  /**
   * Looked up last, so when every other id is present but this one is absent, the error names
   * webView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked. The
   * argument order must match the call in bind: many parameters share the SettingsItemView type,
   * and a swap would still compile while binding the wrong views.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsItemView aboutTorteFen, @NonNull LinearLayout adminArea,
      @NonNull SettingsItemView adminExpGroupNum, @NonNull SettingsItemView adminFeatureFlag,
      @NonNull SettingsItemView adminFirebaseId, @NonNull SettingsItemView blockUsers,
      @NonNull View blockUsersTopLine, @NonNull SettingsItemView businessFeedback,
      @NonNull SettingsItemView changePassword, @NonNull LinearLayout container,
      @NonNull SettingsItemView defaultAddress, @NonNull SettingsItemEditProfileView editProfile,
      @NonNull SettingsItemView emailFeedback, @NonNull SettingsItemView license,
      @NonNull SettingsItemView logout, @NonNull SettingsItemView noticeWebSite,
      @NonNull SettingsItemView privatePolicy, @NonNull SettingsItemView pushNotifications,
      @NonNull SettingsItemView refundAccount, @NonNull SettingsItemView sponsorshipFeedback,
      @NonNull SettingsItemView storeFeedback, @NonNull SettingsItemView torteFenGuide,
      @NonNull SettingsItemView syncPreferences, @NonNull SettingsItemView termOfUse, @NonNull SettingsItemView contentGuidelines,
      @NonNull Toolbar toolbar, @NonNull SettingsItemView useStagingServerSetting,
      @NonNull SettingsItemVersionView version, @NonNull WebView webView) {
    // These are plain assignments with no checks; the non-null guarantee rests entirely on bind
    // having tested each view first.
    this.rootView = rootView;
    this.aboutTorteFen = aboutTorteFen;
    this.adminArea = adminArea;
    this.adminExpGroupNum = adminExpGroupNum;
    this.adminFeatureFlag = adminFeatureFlag;
    this.adminFirebaseId = adminFirebaseId;
    this.blockUsers = blockUsers;
    this.blockUsersTopLine = blockUsersTopLine;
    this.businessFeedback = businessFeedback;
    this.changePassword = changePassword;
    this.container = container;
    this.defaultAddress = defaultAddress;
    this.editProfile = editProfile;
    this.emailFeedback = emailFeedback;
    this.license = license;
    this.logout = logout;
    this.noticeWebSite = noticeWebSite;
    this.privatePolicy = privatePolicy;
    this.pushNotifications = pushNotifications;
    this.refundAccount = refundAccount;
    this.sponsorshipFeedback = sponsorshipFeedback;
    this.storeFeedback = storeFeedback;
    this.torteFenGuide = torteFenGuide;
    this.syncPreferences = syncPreferences;
    this.termOfUse = termOfUse;
    this.contentGuidelines = contentGuidelines;
    this.toolbar = toolbar;
    this.useStagingServerSetting = useStagingServerSetting;
    this.version = version;
    this.webView = webView;
  }

  /**
   * Returns the root as a ConstraintLayout so callers get the specific type without casting; it is
   * the same view that was passed to bind or inflated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater has no container to
   * build the root's layout params for, and the caller must place the root itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called without a check.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Passing true would return parent, and bind would then try to cast the parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching happens after inflation; parent was still given to inflate above so the root's
    // layout params fit that container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the subtree under root, so whether the root was attached doesn't change
    // what the lookups find.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, whether it came from inflate or was inflated
   * elsewhere; the view itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still see the last
    // id tried.
    int id;
    // This labeled block is the early exit: each failed lookup breaks out to the throw below,
    // while full success returns from inside. So the code after the block runs only on failure.
    missingId: {
      // Each step sets id before calling findViewById so that, on a break, id names the missing
      // view. For example, if aboutTorteFen exists but adminArea doesn't, id is R.id.adminArea at
      // the break and the message names adminArea.
      id = R.id.aboutTorteFen;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of the wrong class under this id throws ClassCastException here instead of reaching the
      // null check.
      SettingsItemView aboutTorteFen = rootView.findViewById(id);
      if (aboutTorteFen == null) {
        break missingId;
      }

      id = R.id.adminArea;
      LinearLayout adminArea = rootView.findViewById(id);
      if (adminArea == null) {
        break missingId;
      }

      id = R.id.adminExpGroupNum;
      SettingsItemView adminExpGroupNum = rootView.findViewById(id);
      if (adminExpGroupNum == null) {
        break missingId;
      }

      id = R.id.adminFeatureFlag;
      SettingsItemView adminFeatureFlag = rootView.findViewById(id);
      if (adminFeatureFlag == null) {
        break missingId;
      }

      id = R.id.adminFirebaseId;
      SettingsItemView adminFirebaseId = rootView.findViewById(id);
      if (adminFirebaseId == null) {
        break missingId;
      }

      id = R.id.blockUsers;
      SettingsItemView blockUsers = rootView.findViewById(id);
      if (blockUsers == null) {
        break missingId;
      }

      id = R.id.blockUsersTopLine;
      View blockUsersTopLine = rootView.findViewById(id);
      if (blockUsersTopLine == null) {
        break missingId;
      }

      id = R.id.businessFeedback;
      SettingsItemView businessFeedback = rootView.findViewById(id);
      if (businessFeedback == null) {
        break missingId;
      }

      id = R.id.changePassword;
      SettingsItemView changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.defaultAddress;
      SettingsItemView defaultAddress = rootView.findViewById(id);
      if (defaultAddress == null) {
        break missingId;
      }

      id = R.id.editProfile;
      SettingsItemEditProfileView editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.emailFeedback;
      SettingsItemView emailFeedback = rootView.findViewById(id);
      if (emailFeedback == null) {
        break missingId;
      }

      id = R.id.license;
      SettingsItemView license = rootView.findViewById(id);
      if (license == null) {
        break missingId;
      }

      id = R.id.logout;
      SettingsItemView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.noticeWebSite;
      SettingsItemView noticeWebSite = rootView.findViewById(id);
      if (noticeWebSite == null) {
        break missingId;
      }

      id = R.id.privatePolicy;
      SettingsItemView privatePolicy = rootView.findViewById(id);
      if (privatePolicy == null) {
        break missingId;
      }

      id = R.id.pushNotifications;
      SettingsItemView pushNotifications = rootView.findViewById(id);
      if (pushNotifications == null) {
        break missingId;
      }

      id = R.id.refundAccount;
      SettingsItemView refundAccount = rootView.findViewById(id);
      if (refundAccount == null) {
        break missingId;
      }

      id = R.id.sponsorshipFeedback;
      SettingsItemView sponsorshipFeedback = rootView.findViewById(id);
      if (sponsorshipFeedback == null) {
        break missingId;
      }

      id = R.id.storeFeedback;
      SettingsItemView storeFeedback = rootView.findViewById(id);
      if (storeFeedback == null) {
        break missingId;
      }

      id = R.id.torteFenGuide;
      SettingsItemView torteFenGuide = rootView.findViewById(id);
      if (torteFenGuide == null) {
        break missingId;
      }

      id = R.id.syncPreferences;
      SettingsItemView syncPreferences = rootView.findViewById(id);
      if (syncPreferences == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      SettingsItemView termOfUse = rootView.findViewById(id);
      if (termOfUse == null) {
        break missingId;
      }

      id = R.id.contentGuidelines;
      SettingsItemView contentGuidelines = rootView.findViewById(id);
      if (contentGuidelines == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useStagingServerSetting;
      SettingsItemView useStagingServerSetting = rootView.findViewById(id);
      if (useStagingServerSetting == null) {
        break missingId;
      }

      id = R.id.version;
      SettingsItemVersionView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast happens only at this point, so
      // a missing id is reported before a wrong root class.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, aboutTorteFen, adminArea,
          adminExpGroupNum, adminFeatureFlag, adminFirebaseId, blockUsers, blockUsersTopLine,
          businessFeedback, changePassword, container, defaultAddress, editProfile, emailFeedback,
          license, logout, noticeWebSite, privatePolicy, pushNotifications, refundAccount,
          sponsorshipFeedback, storeFeedback, torteFenGuide, syncPreferences, termOfUse, contentGuidelines, toolbar,
          useStagingServerSetting, version, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, the name
    // ends in id/logout when logout was the first missing view. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the failure points at the layout id
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
