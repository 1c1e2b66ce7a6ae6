/*
 * Builds BrandFollowersViewModel instances from a caller-supplied BrandFollowersState plus four
 * collaborators, each taken from its own provider at the moment createViewModel runs;
 * FollowMavericksFactory passes the state through. controllerProvider supplies a
 * BrandFollowersUseCase, loggerProvider a FollowingUsersPageLoader, repositoryProvider a
 * FollowUser and stateProvider an UnfollowUserUseCase.
 */
package com.tortefen.android.feature.follows;

public final class FollowViewModelBuilder {
  private final javax.inject.Provider<BrandFollowersUseCase> controllerProvider;
  private final javax.inject.Provider<FollowingUsersPageLoader> loggerProvider;
  private final javax.inject.Provider<FollowUser> repositoryProvider;
  private final javax.inject.Provider<UnfollowUserUseCase> stateProvider;

  public FollowViewModelBuilder(javax.inject.Provider<BrandFollowersUseCase> controllerProvider, javax.inject.Provider<FollowingUsersPageLoader> loggerProvider, javax.inject.Provider<FollowUser> repositoryProvider, javax.inject.Provider<UnfollowUserUseCase> stateProvider) {
    this.controllerProvider = controllerProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  public static FollowViewModelBuilder create(javax.inject.Provider<BrandFollowersUseCase> controllerProvider, javax.inject.Provider<FollowingUsersPageLoader> loggerProvider, javax.inject.Provider<FollowUser> repositoryProvider, javax.inject.Provider<UnfollowUserUseCase> stateProvider) {
    return new FollowViewModelBuilder(controllerProvider, loggerProvider, repositoryProvider, stateProvider);
  }

  /**
   * Takes every dependency directly, for callers that already hold them.
   */
  public static BrandFollowersViewModel newInstance(BrandFollowersState brandFollowersState, BrandFollowersUseCase brandFollowersUseCase, FollowingUsersPageLoader followingUsersPageLoader, FollowUser followUser, UnfollowUserUseCase unfollowUserUseCase) {
    return new BrandFollowersViewModel(brandFollowersState, brandFollowersUseCase, followingUsersPageLoader, followUser, unfollowUserUseCase);
  }

  public BrandFollowersViewModel createViewModel(BrandFollowersState brandFollowersState) {
    // The four providers are asked in argument order, controllerProvider first and stateProvider
    // last, on every call, so each view model gets its own fetch from each provider.
    return newInstance(brandFollowersState, this.controllerProvider.get(), this.loggerProvider.get(), this.repositoryProvider.get(), this.stateProvider.get());
  }
}
