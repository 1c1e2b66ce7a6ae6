package com.tortefen.android.di.component;

import java.net.CookieManager;

/**
 * Supplies AppModule's CookieManager. It takes no providers, so it depends only on the module.
 */
public final class CookieManagerFactory implements dagger.internal.Factory<CookieManager> {
  private final AppModule appModule;

  public CookieManagerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public CookieManager get() {
    // Unlike the other factories here, the result is returned without passing through Preconditions.checkNotNullFromProvides.
    return appModule.getCookieManager();
  }

  public static CookieManagerFactory create(AppModule appModule) {
    return new CookieManagerFactory(appModule);
  }

  /** Proxies {@link AppModule#getCookieManager()}. */
  public static CookieManager proxyGetCookieManager(AppModule instance) {
    return instance.getCookieManager();
  }
}
