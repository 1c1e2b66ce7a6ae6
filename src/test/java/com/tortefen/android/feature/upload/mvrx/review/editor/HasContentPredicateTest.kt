/*
 * Checks HasContentPredicate on a review editor opened by option id 5. It is false while nothing
 * is set and true once a rating, a picked image or a description is present.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import com.tortefen.android.feature.upload.UploadSelectMedia
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HasContentPredicateTest {

    private val opened = ReviewEditorState(ReviewEditorArgs(EditType.CreateByOptionId(5)))

    @Test
    fun aFreshEditorHasNothingToLoseButARatingOrAPhotoCounts() {
        assertFalse(HasContentPredicate(opened))
        assertTrue(HasContentPredicate(opened.copy(rating = 3)))
        assertTrue(HasContentPredicate(opened.copy(uploadSelectMediaList = listOf(UploadSelectMedia.Image(1L, "content://media/1")))))
    }

    @Test
    fun aDescriptionCountsEvenWhenEmptyIncludingOneHandedOverAtLaunch() {
        // An empty description still counts, because the predicate looks at whether a description
        // is set, not at its text.
        assertTrue(HasContentPredicate(opened.copy(description = "")))
        assertTrue(HasContentPredicate(ReviewEditorState(ReviewEditorArgs(EditType.CreateByOptionId(5), description = "from the upload drawer"))))
    }
}
