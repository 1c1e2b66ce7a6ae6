/*
 * Members injector shared by every BaseDi2Fragment, whatever its ViewBinding type: injectMembers
 * fetches TorteFenApp from the provider and injectApp stores it in the fragment's application
 * field.
 */
package com.tortefen.android.di;

import androidx.viewbinding.ViewBinding;
import dagger.MembersInjector;
import com.tortefen.android.app.TorteFenApp;
import javax.inject.Provider;

public final class BaseDi2FragmentMembersInjector<VIEW_BINDING extends ViewBinding> implements MembersInjector<BaseDi2Fragment<VIEW_BINDING>> {
  private final Provider<TorteFenApp> appProvider;

  public BaseDi2FragmentMembersInjector(Provider<TorteFenApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(BaseDi2Fragment<VIEW_BINDING> instance) {
    injectApp(instance, appProvider.get());
  }

  /**
   * The type parameter is only carried through, so one static setter serves all binding types.
   */
  public static <VIEW_BINDING extends ViewBinding> void injectApp(
      BaseDi2Fragment<VIEW_BINDING> instance, TorteFenApp app) {
    instance.application = app;
  }
}
