/*
 * Reads and writes GetGoodsReviewV1Response through the Moshi from ApiClient. review builds one
 * response around a goods review whose text, goods and null rating are fixed. Extra JSON is
 * appended inside goodsReview after rating, so each test decides whether qnaList, style or unknown
 * keys appear.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.openapitools.client.infrastructure.ApiClient

/**
 * The review API's models read and written with the Moshi that ApiClient gives the generated services.
 */
class GoodsReviewJsonTest {

    private val adapter = ApiClient.moshi.adapter(GetGoodsReviewV1Response::class.java)

    private fun review(extra: String = "", text: String = """{"description":"fits well"}""") =
        """{"goodsReview":{"text":$text,"goods":{"id":7,"name":"Coat","picture":{"id":"p1","originalWidth":640},
           "orderItemOption":{"id":3,"choices":[{"title":"size","value":"M"}]}},"rating":null$extra}}"""

    @Test
    fun readsReviewAndLeavesAbsentStyleAtItsDefault() {
        // The unknown key is skipped, and picture.originalHeight, rating and the absent style all
        // read as null.
        val goodsReview = adapter.fromJson(review(""","qnaList":[{"answerId":"a1"}],"unknown":1"""))!!.goodsReview

        assertEquals("fits well", goodsReview.text.description)
        assertEquals(listOf("M"), goodsReview.goods.orderItemOption.choices.map { it.value })
        assertNull(goodsReview.goods.picture.originalHeight)
        assertNull(goodsReview.rating)
        assertEquals("a1", goodsReview.qnaList.single().answerId)
        assertNull(goodsReview.style)
    }

    @Test
    fun requiredFieldsMustBePresentAndNotNull() {
        val missing = runCatching { adapter.fromJson(review()) }.exceptionOrNull()
        assertTrue(missing is JsonDataException && missing.message!!.contains("Required value 'qnaList'"))

        // qnaList is supplied so that only the null text can cause the failure.
        val nullText = runCatching { adapter.fromJson(review(""","qnaList":[]""", text = "null")) }.exceptionOrNull()
        assertTrue(nullText is JsonDataException && nullText.message!!.contains("Non-null value 'text'"))
    }

    @Test
    fun writesKeysInFixedOrderAndLeavesNullsOut() {
        val response = adapter.fromJson(review(""","style":{"id":5},"qnaList":[]"""))!!
        // Style is read as set and then cleared, so the written JSON shows whether a null field is
        // left out.
        val json = adapter.toJson(response.copy(goodsReview = response.goodsReview.copy(style = null)))

        assertTrue(json, json.startsWith("""{"goodsReview":{"text":{"description":"fits well"},"goods":{"id":7"""))
        assertTrue(json, json.endsWith(""""qnaList":[]}}"""))
        // The written JSON must read back to the same review.
        assertEquals(response.goodsReview.copy(style = null), adapter.fromJson(json)!!.goodsReview)
    }
}
