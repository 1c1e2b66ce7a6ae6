package com.tortefen.android.feature.intro.signin;

import com.tortefen.android.feature.auth.FacebookAccountService;
import com.tortefen.android.feature.auth.GoogleSignInHelper;
import com.tortefen.android.feature.auth.KakaoSignInHelper;
import com.tortefen.android.session.SessionManager;

import dagger.MembersInjector;

/**
 * Method names do not match the fields they set. Read the assignment, not the name, to know which
 * field changes.
 */
public final class LoginHistoryFragmentMembersInjector {
    public static void injectAuthManager(LoginHistoryFragment loginHistoryFragment, FacebookAccountService facebookAccountService) {
        loginHistoryFragment.facebookSignInManager = facebookAccountService;
    }

    /**
     * Sets googleSignInHelper.
     */
    public static void injectLoginHistoryStore(LoginHistoryFragment loginHistoryFragment, GoogleSignInHelper googleSignInHelper) {
        loginHistoryFragment.googleSignInManager = googleSignInHelper;
    }

    /**
     * Sets kakaoSignInHelper.
     */
    public static void injectLoginHistoryRepository(LoginHistoryFragment loginHistoryFragment, KakaoSignInHelper kakaoSignInHelper) {
        loginHistoryFragment.kakaoSignInManager = kakaoSignInHelper;
    }

    public static void injectViewModelFactory(LoginHistoryFragment loginHistoryFragment, SessionManager sessionManager) {
        loginHistoryFragment.loginManager = sessionManager;
    }
}
