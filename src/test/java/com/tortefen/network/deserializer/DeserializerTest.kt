/*
 * Builds a Gson with the feed component, brand tag and Joda date-time deserializers and reads JSON
 * through it. Feed components are chosen by __type__ and brand tags by type, and a LocalDateTime
 * field such as UserBlock.createdAt goes through the date deserializer. Unknown feed types become
 * Undefined, while unknown brand tag types and unparseable dates throw.
 */
package com.tortefen.network.deserializer

import android.app.Application
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tortefen.network.model.component.Undefined
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.FeedItem
import com.tortefen.network.model.component.feed.HeaderFeedItem
import com.tortefen.network.model.profile.UserBlock
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.ParseException

/**
 * The Gson deserializers as the Retrofit services register them, reading server JSON.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeserializerTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(FeedComponent::class.java, FeedComponentDeserializer())
        .registerTypeAdapter(BrandTag::class.java, BrandTagDeserializer())
        .registerTypeAdapter(LocalDateTime::class.java, JodaDateTimeDeserializer())
        .create()

    @Test
    fun feedComponentsFollowTheirTypeAndUnknownOnesBecomeUndefined() {
        // The four entries cover a known type, an unknown type, a missing type and a FeedItem
        // whose data is itself a typed component.
        val json = """[{"__type__":"Header","title":"New"},{"__type__":"Mystery"},{"title":"untyped"},
            {"__type__":"FeedItem","data":{"__type__":"Header","title":"inner"}}]"""
        val items: List<FeedComponent> = gson.fromJson(json, object : TypeToken<List<FeedComponent>>() {}.type)

        assertEquals("New", (items[0] as HeaderFeedItem).title)
        assertTrue(items[1] is Undefined && items[2] is Undefined)
        // The nested data is read through the same deserializer, so inner components also resolve
        // by __type__.
        assertEquals("inner", ((items[3] as FeedItem).data as HeaderFeedItem).title)
    }

    @Test
    fun brandTagsAreReadByTypeAndOtherTypesFail() {
        val tags: List<BrandTag> = gson.fromJson(
            """[{"type":"brand","category":"outer","id":12,"name":"Acme"},{"type":"arbitrary","text":"vintage"}]""",
            object : TypeToken<List<BrandTag>>() {}.type
        )
        // The lowercase category outer maps to BrandCategory.OUTER, and the numeric id to a Long.
        assertEquals(BrandTag.Brand(category = BrandCategory.OUTER, id = 12L, name = "Acme"), tags[0])
        assertEquals("vintage", (tags[1] as BrandTag.Arbitrary).text)

        val unknown = runCatching { gson.fromJson("""{"type":"hashtag"}""", BrandTag::class.java) }.exceptionOrNull()
        // An unknown tag type comes out as JsonSyntaxException rather than as a fallback object.
        assertTrue(unknown is JsonSyntaxException)
    }

    @Test
    fun dateTimesWithAnOffsetAreReadInTheDeviceZone() {
        // The default zone is fixed so the expected local time holds on any machine: 10:15:30 at
        // +09:00 is 01:15:30 in UTC.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        val block = gson.fromJson("""{"createdAt":"2021-03-04T10:15:30+09:00"}""", UserBlock::class.java)
        assertEquals(LocalDateTime(2021, 3, 4, 1, 15, 30), block.createdAt)

        val bad = runCatching { gson.fromJson("""{"createdAt":"yesterday"}""", UserBlock::class.java) }.exceptionOrNull()
        assertTrue(bad is ParseException)
    }
}
