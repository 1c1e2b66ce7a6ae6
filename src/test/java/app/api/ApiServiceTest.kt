/*
 * Checks how ApiService's updateOldCollection request goes out on the wire. Retrofit with Gson and
 * RxJava 2 sends through an OkHttp client whose interceptor records each request in sent and
 * answers it itself, so nothing leaves the machine. The test then reads back the recorded method,
 * path and multipart part names.
 */
package app.api

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The main server API as the repositories call it, answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {

    /**
     * Filled by the interceptor in call order; the test expects exactly one entry after its one
     * call.
     */
    private val sent = mutableListOf<Request>()

    private val api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            // The interceptor never calls chain.proceed, so this built 200 response is the whole
            // reply, and its JSON is what the call decodes.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":"9","title":"Summer"}""".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    @Test
    fun editingACollectionWithoutANewCoverOrThemeSendsOnlyItsOtherParts() {
        val text = "text/plain".toMediaType()
        // The two null arguments are the parts left out. RxJava2CallAdapterFactory.create() makes
        // calls synchronous, so blockingGet returns once the interceptor has answered.
        val edited = api.updateOldCollection("9", null, "center".toRequestBody(text), "Summer".toRequestBody(text), null).blockingGet()

        val request = sent.single()
        assertEquals("PUT /collections/9", "${request.method} ${request.url.encodedPath}")
        // Takes each part's form-data name, e.g. form-data; name="align" gives align.
        val names = (request.body as MultipartBody).parts.map { it.headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"') }
        // Only the non-null parts are sent, in parameter order, so the nulls leave just align and
        // title.
        assertEquals(listOf("align", "title"), names)
        // The id comes from the interceptor's fixed body, which shows the response was decoded.
        assertEquals("9", edited.id)
    }
}
