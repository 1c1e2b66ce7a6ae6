package org.openapitools.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Builds the Retrofit services of the generated OpenAPI interfaces (app.review.api), which read and
 * write the com.tortefen.openapi models with Moshi: their generated JsonAdapters where the model
 * has one, else Moshi's Kotlin reflection adapter. Services return RxJava 2 types.
 */
class ApiClient(
    private val baseUrl: String,
    private val okHttpClient: OkHttpClient
) {
    fun <S> createService(serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(serviceClass)
    }

    /** ISO-8601 date-times with an offset, such as 2021-03-04T10:15:30+09:00. */
    private object OffsetDateTimeAdapter {
        @ToJson
        fun toJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

        @FromJson
        fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    companion object {
        val moshi: Moshi = Moshi.Builder()
            .add(OffsetDateTimeAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
