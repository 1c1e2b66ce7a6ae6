/*
 * Dagger factory that builds a NotificationConditionsStore from a state, a coroutine dispatcher
 * and three notification-condition use cases. The constructor or create captures the providers,
 * and they are resolved only in get(), which asks all five for a value and passes them to
 * newInstance in the order the store constructor expects. Every get() yields a new store; whether
 * the dependencies are shared between stores depends on the providers' own scopes. newInstance can
 * also be called directly with values that are already built.
 */
package com.tortefen.android.notification;

import com.tortefen.android.domain.notification.GetNotificationConditionUseCase;
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase;
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionFactory
  implements Factory<NotificationConditionsStore>
{
  /**
   * Supplies the State that is passed first to the store; it is read once per get().
   */
  private final Provider<NotificationConditionsStore.State> stateProvider;
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
  private final Provider<GetNotificationConditionsUseCase> getNotificationConditionsUseCaseProvider;
  private final Provider<GetNotificationConditionUseCase> getNotificationConditionUseCaseProvider;
  private final Provider<UpdateNotificationConditionsUseCase> updateNotificationConditionsUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public SessionFactory(Provider<NotificationConditionsStore.State> stateProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<GetNotificationConditionsUseCase> getNotificationConditionsUseCaseProvider, Provider<GetNotificationConditionUseCase> getNotificationConditionUseCaseProvider, Provider<UpdateNotificationConditionsUseCase> updateNotificationConditionsUseCaseProvider)
  {
    this.stateProvider = stateProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.getNotificationConditionsUseCaseProvider = getNotificationConditionsUseCaseProvider;
    this.getNotificationConditionUseCaseProvider = getNotificationConditionUseCaseProvider;
    this.updateNotificationConditionsUseCaseProvider = updateNotificationConditionsUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory.
   */
  public static SessionFactory create(Provider<NotificationConditionsStore.State> stateProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<GetNotificationConditionsUseCase> getNotificationConditionsUseCaseProvider, Provider<GetNotificationConditionUseCase> getNotificationConditionUseCaseProvider, Provider<UpdateNotificationConditionsUseCase> updateNotificationConditionsUseCaseProvider)
  {
    return new SessionFactory(stateProvider, coroutineDispatcherProvider, getNotificationConditionsUseCaseProvider, getNotificationConditionUseCaseProvider, updateNotificationConditionsUseCaseProvider);
  }

  public static NotificationConditionsStore newInstance(NotificationConditionsStore.State state, CoroutineDispatcher coroutineDispatcher, GetNotificationConditionsUseCase getNotificationConditionsUseCase, GetNotificationConditionUseCase getNotificationConditionUseCase, UpdateNotificationConditionsUseCase updateNotificationConditionsUseCase)
  {
    // Argument order must match the NotificationConditionsStore constructor: state, dispatcher,
    // the plural get use case, the singular get use case, then the update use case.
    return new NotificationConditionsStore(state, coroutineDispatcher, getNotificationConditionsUseCase, getNotificationConditionUseCase, updateNotificationConditionsUseCase);
  }

  @Override
  public NotificationConditionsStore get()
  {
    // Providers are called left to right on each get(), so an unscoped provider supplies a fresh
    // dependency to every store.
    return newInstance(this.stateProvider.get(), this.coroutineDispatcherProvider.get(), this.getNotificationConditionsUseCaseProvider.get(), this.getNotificationConditionUseCaseProvider.get(), this.updateNotificationConditionsUseCaseProvider.get());
  }
}
