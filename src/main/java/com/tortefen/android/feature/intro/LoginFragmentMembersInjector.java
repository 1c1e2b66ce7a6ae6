/*
 * One static setter that puts a RecaptchaTokenProvider into the recaptchaService field of a
 * LoginFragment, overwriting any earlier value.
 */
package com.tortefen.android.feature.intro;

import com.tortefen.android.feature.intro.signin.recaptcha.RecaptchaTokenProvider;
import dagger.MembersInjector;

public final class LoginFragmentMembersInjector {

    public static void injectRecaptchaHandler(LoginFragment instance, RecaptchaTokenProvider handler) {
        instance.recaptchaService = handler;
    }
}
