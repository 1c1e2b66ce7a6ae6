/*
 * Builds LoginHistoryViewModel objects by pairing a LoginHistoryState supplied by the caller with
 * Google, Twitter, Kakao and Facebook sign-in objects taken from four providers. The constructor
 * and create take the providers in one fixed order. On every call, get pulls from each provider
 * and passes the results to newInstance in the order the view model's constructor expects.
 */
package com.tortefen.android.feature.intro.signin;

import com.tortefen.android.feature.intro.signin.factory.FacebookSignIn;
import com.tortefen.android.feature.intro.signin.factory.GoogleSignIn;
import com.tortefen.android.feature.intro.signin.factory.KakaoSignIn;
import com.tortefen.android.feature.intro.signin.factory.TwitterSignIn;

import javax.inject.Provider;

public final class LoginHistoryViewModelFactory {
    private final Provider<FacebookSignIn> facebookProvider;
    /**
     * historyProvider supplies GoogleSignIn and loginProvider supplies TwitterSignIn, so these
     * field names do not reflect their types.
     */
    private final Provider<GoogleSignIn> historyProvider;
    private final Provider<KakaoSignIn> kakaoProvider;
    private final Provider<TwitterSignIn> loginProvider;

    /**
     * The parameters run Google, Twitter, Kakao, Facebook, which differs from the order the fields
     * are declared in. Because the four types differ, the compiler rejects a swapped argument.
     */
    public LoginHistoryViewModelFactory(Provider<GoogleSignIn> historyProvider, Provider<TwitterSignIn> loginProvider, Provider<KakaoSignIn> kakaoProvider, Provider<FacebookSignIn> facebookProvider) {
        this.historyProvider = historyProvider;
        this.loginProvider = loginProvider;
        this.kakaoProvider = kakaoProvider;
        this.facebookProvider = facebookProvider;
    }

    public static LoginHistoryViewModelFactory create(Provider<GoogleSignIn> historyProvider, Provider<TwitterSignIn> loginProvider, Provider<KakaoSignIn> kakaoProvider, Provider<FacebookSignIn> facebookProvider) {
        return new LoginHistoryViewModelFactory(historyProvider, loginProvider, kakaoProvider, facebookProvider);
    }

    public static LoginHistoryViewModel newInstance(LoginHistoryState loginHistoryState, GoogleSignIn googleSignIn, TwitterSignIn twitterSignIn, KakaoSignIn kakaoSignIn, FacebookSignIn facebookSignIn) {
        return new LoginHistoryViewModel(loginHistoryState, googleSignIn, twitterSignIn, kakaoSignIn, facebookSignIn);
    }

    public LoginHistoryViewModel get(LoginHistoryState loginHistoryState) {
        return newInstance(loginHistoryState, this.historyProvider.get(), this.loginProvider.get(), this.kakaoProvider.get(), this.facebookProvider.get());
    }
}
