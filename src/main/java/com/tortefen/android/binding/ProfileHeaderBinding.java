/*
 * Binds a profile header: the bio, nickname, user name and profile image views, plus three count
 * items that each get their own LabelValueBinding over a container view. bind walks the ids in a
 * fixed order and creates each nested binding as soon as its container is found. It throws a
 * NullPointerException naming the first absent id. inflate merges the layout into a non-null
 * parent and binds that parent, so the parent is the root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LabelValueBinding followerCountItem;

  @NonNull
  public final LabelValueBinding followingUserCountItem;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LabelValueBinding styleCountItem;

  @NonNull
  public final TextView userName;

  private ProfileHeaderBinding(@NonNull View rootView, @NonNull TextView bio,
      @NonNull LabelValueBinding followerCountItem,
      @NonNull LabelValueBinding followingUserCountItem, @NonNull TextView nickName,
      @NonNull ImageView profileImage, @NonNull LabelValueBinding styleCountItem,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bio = bio;
    this.followerCountItem = followerCountItem;
    this.followingUserCountItem = followingUserCountItem;
    this.nickName = nickName;
    this.profileImage = profileImage;
    this.styleCountItem = styleCountItem;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bio;
      TextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.followerCountItem;
      // The container is fetched as a plain View so the nested binding can look up its own
      // children beneath it.
      View followerCountItem = rootView.findViewById(id);
      if (followerCountItem == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked. An exception from
      // LabelValueBinding.bind therefore propagates out of this method, and the later views are
      // never looked up.
      LabelValueBinding binding_followerCountItem = LabelValueBinding.bind(followerCountItem);

      id = R.id.followingUserCountItem;
      View followingUserCountItem = rootView.findViewById(id);
      if (followingUserCountItem == null) {
        break missingId;
      }
      // Same pattern as followerCountItem: find the container, stop if it is absent, then bind the
      // nested layout to it.
      LabelValueBinding binding_followingUserCountItem = LabelValueBinding.bind(followingUserCountItem);

      id = R.id.nickName;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.styleCountItem;
      View styleCountItem = rootView.findViewById(id);
      if (styleCountItem == null) {
        break missingId;
      }
      // This is the third nested binding. All three count items share the LabelValueBinding type
      // but are bound to different containers.
      LabelValueBinding binding_styleCountItem = LabelValueBinding.bind(styleCountItem);

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the container views. Callers reach the
      // count items' children through followerCountItem, followingUserCountItem and
      // styleCountItem.
      return new ProfileHeaderBinding(rootView, bio, binding_followerCountItem,
          binding_followingUserCountItem, nickName, profileImage, binding_styleCountItem,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_profile_header, parent);
    return bind(parent);
  }
}
