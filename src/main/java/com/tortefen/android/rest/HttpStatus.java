/*
 * Turns a failed Retrofit call into an ErrorMessage for display, and holds the HTTP status
 * constants that callers compare against.
 */
package com.tortefen.android.rest;

import com.tortefen.android.rest.model.ErrorMessage;

import retrofit.RetrofitError;

public class HttpStatus {
    public static ErrorMessage getErrorResponse(Throwable throwable) {
        // Anything that is not a RetrofitError, including null, yields null.
        if ((throwable == null) || ((!(throwable instanceof RetrofitError)))) {
            return null;
        }

        RetrofitError e = (RetrofitError) throwable;
        // A network failure has no response body, so a fixed message is returned and its code is
        // left unset.
        if (e.getKind() == RetrofitError.Kind.NETWORK) {
            return new ErrorMessage("Network is not Available, Try Again!");
        }

        try {
            // Parses the error body as ErrorMessage, then copies the HTTP status into mCode when a
            // response exists. A conversion failure is logged and yields null.
            ErrorMessage errorMessage = (ErrorMessage) e.getBodyAs(ErrorMessage.class);
            if (e.getResponse() != null) {
                errorMessage.mCode = e.getResponse().getStatus();
            }
            return errorMessage;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static abstract interface Code {
        public static final int BAD_REQUEST = 400;
        public static final int CONFLICT = 409;
        public static final int CREATED = 201;
        public static final int FORBIDDEN = 403;
        public static final int FOUND = 302;
        public static final int NOT_FOUND = 404;
        public static final int OK = 200;
        public static final int UNAUTHORIZED = 401;
    }
}
