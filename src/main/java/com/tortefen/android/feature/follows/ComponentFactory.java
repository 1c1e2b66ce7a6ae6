/*
 * createComponent reads each stored provider once, in the view model constructor's order, and
 * hands the results together with the caller's state to newInstance, which invokes the view model
 * constructor. create is a static equivalent of the constructor, used to wire up the factory.
 * Nothing besides the providers is stored, so separate createComponent calls yield separate view
 * models whose dependencies are whatever each provider returns at that moment.
 */
package com.tortefen.android.feature.follows;

import javax.inject.Provider;

/**
 * Builds MyFollowingsViewModel from a state given per call plus nine dependencies taken from providers.
 * The field names do not match the provided types.
 */
public final class ComponentFactory {
  /**
   * Supplies the FollowedBrandsUseCase, which is passed as the second constructor argument, right
   * after the state.
   */
  private final Provider<FollowedBrandsUseCase> viewModelProvider;

  /**
   * Supplies the MyFollowingUsersLoader, passed third.
   */
  private final Provider<MyFollowingUsersLoader> controllerProvider;

  private final Provider<NextFollowingUsersLoader> listenerProvider;

  /**
   * Supplies the UnreadBrandCountLoader; ActionFactory in this package is one Factory that can
   * build this type.
   */
  private final Provider<UnreadBrandCountLoader> actionProvider;

  private final Provider<FollowBrandUseCase> gatewayProvider;

  private final Provider<UnfollowBrandUseCase> routerProvider;

  private final Provider<FollowUser> storeProvider;

  private final Provider<UnfollowUserUseCase> trackerProvider;

  private final Provider<BrandRemovalUseCase> loggerProvider;

  public ComponentFactory(Provider<FollowedBrandsUseCase> viewModelProvider,
      Provider<MyFollowingUsersLoader> controllerProvider,
      Provider<NextFollowingUsersLoader> listenerProvider,
      Provider<UnreadBrandCountLoader> actionProvider,
      Provider<FollowBrandUseCase> gatewayProvider,
      Provider<UnfollowBrandUseCase> routerProvider, Provider<FollowUser> storeProvider,
      Provider<UnfollowUserUseCase> trackerProvider,
      Provider<BrandRemovalUseCase> loggerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.controllerProvider = controllerProvider;
    this.listenerProvider = listenerProvider;
    this.actionProvider = actionProvider;
    this.gatewayProvider = gatewayProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Calls get() on every provider each time, so each view model asks for a fresh set of
   * dependencies. The state goes through unchanged as the first argument and is not checked for
   * null here.
   */
  public MyFollowingsViewModel createComponent(MyFollowingsState state) {
    return newInstance(state, viewModelProvider.get(), controllerProvider.get(), listenerProvider.get(), actionProvider.get(), gatewayProvider.get(), routerProvider.get(), storeProvider.get(), trackerProvider.get(), loggerProvider.get());
  }

  public static ComponentFactory create(Provider<FollowedBrandsUseCase> viewModelProvider,
      Provider<MyFollowingUsersLoader> controllerProvider,
      Provider<NextFollowingUsersLoader> listenerProvider,
      Provider<UnreadBrandCountLoader> actionProvider,
      Provider<FollowBrandUseCase> gatewayProvider,
      Provider<UnfollowBrandUseCase> routerProvider, Provider<FollowUser> storeProvider,
      Provider<UnfollowUserUseCase> trackerProvider,
      Provider<BrandRemovalUseCase> loggerProvider) {
    return new ComponentFactory(viewModelProvider, controllerProvider, listenerProvider, actionProvider, gatewayProvider, routerProvider, storeProvider, trackerProvider, loggerProvider);
  }

  /**
   * Parameter order must match the MyFollowingsViewModel constructor exactly. Several parameters share
   * no type, so a reorder fails to compile, but renaming them does not.
   */
  public static MyFollowingsViewModel newInstance(MyFollowingsState initialState,
      FollowedBrandsUseCase viewModel, MyFollowingUsersLoader controller,
      NextFollowingUsersLoader listener, UnreadBrandCountLoader action,
      FollowBrandUseCase gateway, UnfollowBrandUseCase router, FollowUser store,
      UnfollowUserUseCase tracker, BrandRemovalUseCase logger) {
    // Passes arguments straight through with no checks, so a null dependency reaches the view
    // model constructor as is.
    return new MyFollowingsViewModel(initialState, viewModel, controller, listener, action, gateway, router, store, tracker, logger);
  }
}
