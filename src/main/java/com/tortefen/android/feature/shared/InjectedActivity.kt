/*
 * Activity base that runs Dagger injection before BaseActivity's onCreate, so the injected API
 * manager and the fragment injector are ready during creation.
 */
package com.tortefen.android.feature.shared

import android.os.Bundle
import com.tortefen.android.api.ApiServiceManager
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class InjectedActivity : BaseActivity(), HasAndroidInjector {

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var apiServiceManager: ApiServiceManager

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come before super.onCreate, because fragments restored inside super.onCreate
    // may ask androidInjector for their own injection.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
