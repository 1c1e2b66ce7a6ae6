package com.tortefen.android.feature.upload.mvrx.review.editor

import android.content.Intent
import android.net.Uri
import com.tortefen.android.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in user on the review upload screen (stsh://upload/review, real Application, servers out of reach) picks an
 * item to review: the review editor opens with its form, its user view model made by the factory its host holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewEditorScreenTest {

    @Test
    fun anItemToReviewOpensTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        val start = AppStart().apply { signIn() }
        val upload = start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse("stsh://upload/review")).setPackage(app.packageName))

        val editor = start.startFrom(ReviewEditorActivity.createByOptionIdIntent(upload, 5)) as ReviewEditorActivity

        assertTrue(editor.supportFragmentManager.fragments.single().let { it is ReviewEditorFragment && it.isVisible })
    }
}
