/*
 * Logs the URL of a failed request and hands back the same Retrofit error, its stack trace
 * refilled here.
 */
package com.tortefen.android.rest;

import android.util.Log;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

class ApiErrorHandler implements ErrorHandler {

	@Override
	public Throwable handleError(RetrofitError cause) {
		Log.e(getClass().getSimpleName(), cause.getUrl());
		return cause.fillInStackTrace();
	}

}
