package com.tortefen.android.feature.setting.blockuser;

import android.view.View;

/**
 * Builder methods for setting data on {@link BlockUserItem} through {@link BlockUserItemModel}.
 */
public interface BlockUserModelBuilder {
  /**
   * @param loadProfileImage The corresponding argument in {@link BlockUserItem#setProfileImage(CharSequence)}
   */
  BlockUserModelBuilder setLoadProfileImage(CharSequence loadProfileImage);

  /**
   * @param bio The corresponding argument in {@link BlockUserItem#setBio(CharSequence)}
   */
  BlockUserModelBuilder setBio(@androidx.annotation.Nullable CharSequence bio);

  /**
   * @param nickname The corresponding argument in {@link BlockUserItem#setNickname(CharSequence)}
   */
  BlockUserModelBuilder setNickname(@androidx.annotation.Nullable CharSequence nickname);

  /**
   * Sets the model id from the given keys.
   */
  BlockUserModelBuilder setTexts(@androidx.annotation.Nullable CharSequence text, @androidx.annotation.Nullable CharSequence... texts);

  /**
   * @param itemClick The listener passed to {@link BlockUserItem#setItemClick(View.OnClickListener)}
   */
  BlockUserModelBuilder setItemClick(View.OnClickListener itemClick);

  /**
   * @param unblockClick The listener passed to {@link BlockUserItem#setUnblockClick(View.OnClickListener)}
   */
  BlockUserModelBuilder setUnblockClick(View.OnClickListener unblockClick);

}
