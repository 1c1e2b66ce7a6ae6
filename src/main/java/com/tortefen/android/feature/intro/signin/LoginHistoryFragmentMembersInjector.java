/*
 * Static setters that place the Facebook, Google and Kakao sign-in helpers and the SessionManager
 * into fields of a LoginHistoryFragment. Each one is a direct assignment, with no checks and no
 * required call order.
 */
package com.tortefen.android.feature.intro.signin;

import com.tortefen.android.feature.auth.FacebookAccountService;
import com.tortefen.android.feature.auth.GoogleSignInHelper;
import com.tortefen.android.feature.auth.KakaoSignInHelper;
import com.tortefen.android.session.SessionManager;

import dagger.MembersInjector;

public final class LoginHistoryFragmentMembersInjector {
    /**
     * The field is named facebookSignInManager but receives a FacebookAccountService. Likewise,
     * the Google and Kakao fields take helper types.
     */
    public static void injectFacebookSignInManager(LoginHistoryFragment loginHistoryFragment, FacebookAccountService facebookAccountService) {
        loginHistoryFragment.facebookSignInManager = facebookAccountService;
    }

    public static void injectGoogleSignInManager(LoginHistoryFragment loginHistoryFragment, GoogleSignInHelper googleSignInHelper) {
        loginHistoryFragment.googleSignInManager = googleSignInHelper;
    }

    public static void injectKakaoSignInManager(LoginHistoryFragment loginHistoryFragment, KakaoSignInHelper kakaoSignInHelper) {
        loginHistoryFragment.kakaoSignInManager = kakaoSignInHelper;
    }

    /**
     * Null is stored unchanged.
     */
    public static void injectLoginManager(LoginHistoryFragment loginHistoryFragment, SessionManager sessionManager) {
        loginHistoryFragment.loginManager = sessionManager;
    }
}
