/*
 * Builds BlockUserViewModel instances. The caller supplies the initial BlockedUserState at
 * creation time, and the two use cases come from injected providers. get(initialState) asks each
 * provider for an instance on every call and passes all three values to newInstance, which calls
 * the constructor directly. newInstance can also be used on its own when both use cases are
 * already at hand.
 */
package com.tortefen.android.feature.setting.blockuser;

import javax.inject.Provider;

public final class BlockUserPresenterFactory {
  private final Provider<GetBlockedUsersUseCase> dataSourceProvider;

  private final Provider<UnblockUserUseCase> storeProvider;

  public BlockUserPresenterFactory(Provider<GetBlockedUsersUseCase> dataSourceProvider,
      Provider<UnblockUserUseCase> storeProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.storeProvider = storeProvider;
  }

  public static BlockUserPresenterFactory create(
      Provider<GetBlockedUsersUseCase> dataSourceProvider,
      Provider<UnblockUserUseCase> storeProvider) {
    return new BlockUserPresenterFactory(dataSourceProvider, storeProvider);
  }

  public static BlockUserViewModel newInstance(BlockedUserState initialState,
      GetBlockedUsersUseCase dataSource, UnblockUserUseCase store) {
    return new BlockUserViewModel(initialState, dataSource, store);
  }

  public BlockUserViewModel get(BlockedUserState initialState) {
    return newInstance(initialState, dataSourceProvider.get(), storeProvider.get());
  }
}
