/*
 * Wraps Gson's Retrofit converter factory so that a response body Gson cannot read or parse
 * becomes null instead of an exception. Request bodies go through Gson unchanged. Both methods
 * pass their arguments straight to the wrapped factory, and only the response side adds a layer
 * around the converter it gets back.
 */
package com.tortefen.android.rest;

import com.google.gson.JsonSyntaxException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmptyJsonLenientConverterFactory extends Converter.Factory {
    /**
     * Delegate that does all real serialization; set once by the caller and never replaced.
     */
    private final GsonConverterFactory mGsonConverterFactory;

    public EmptyJsonLenientConverterFactory(
            GsonConverterFactory gsonConverterFactory) {
        mGsonConverterFactory = gsonConverterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                             Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations,
                methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                              Annotation[] annotations, Retrofit retrofit) {
        // Looked up once here and reused by every convert call on the converter returned below.
        final Converter<ResponseBody, ?> delegateConverter = mGsonConverterFactory
                .responseBodyConverter(type, annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) {
                try {
                    // A JsonSyntaxException from parsing or an IOException from reading both end
                    // in the catch; other runtime exceptions still propagate to Retrofit.
                    return delegateConverter.convert(value);
                } catch (JsonSyntaxException | IOException e) {
                    // Empty or malformed bodies are treated as no result
                    return null;
                }
            }
        };
    }
}
