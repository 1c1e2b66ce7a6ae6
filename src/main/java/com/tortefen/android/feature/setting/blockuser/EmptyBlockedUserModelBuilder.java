package com.tortefen.android.feature.setting.blockuser;

/**
 * Builder methods for setting data on {@link EmptyBlockedUser} through {@link EmptyBlockedUserModel}.
 */
public interface EmptyBlockedUserModelBuilder {
  /**
   * Sets the message shown by the view.
   */
  EmptyBlockedUserModelBuilder setMessage(@androidx.annotation.Nullable CharSequence message);

  /**
   * @param topPadding The corresponding argument in {@link EmptyBlockedUser#setTopPadding(int)}
   */
  EmptyBlockedUserModelBuilder setTopPadding(int topPadding);

  /**
   * @param messageText The corresponding argument in {@link EmptyBlockedUser#setMessage(CharSequence)}
   */
  EmptyBlockedUserModelBuilder setMessageText(@androidx.annotation.Nullable CharSequence messageText);

}
