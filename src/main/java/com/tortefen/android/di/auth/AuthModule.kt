/*
 * Supplies the three social sign-in helpers. The providers are unscoped, so every injection point
 * receives a newly constructed helper rather than a shared one.
 */
package com.tortefen.android.di.auth

import com.tortefen.android.feature.auth.FacebookAccountService
import com.tortefen.android.feature.auth.GoogleSignInHelper
import com.tortefen.android.feature.auth.KakaoSignInHelper
import dagger.Module
import dagger.Provides

@Module
class AuthModule {
    @Provides
    fun provideAuthViewModel(): FacebookAccountService {
        return FacebookAccountService()
    }

    @Provides
    fun provideAuthRepository(): GoogleSignInHelper {
        return GoogleSignInHelper()
    }

    @Provides
    fun provideAuthService(): KakaoSignInHelper {
        return KakaoSignInHelper()
    }
}
