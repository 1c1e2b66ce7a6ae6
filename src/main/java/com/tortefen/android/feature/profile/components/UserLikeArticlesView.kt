/*
 * Shows the user's liked articles as a titled horizontal Epoxy carousel. bindArticles rebuilds the
 * carousel's models from the given list. A tap on the view itself asks to view all, and a tap on a
 * card passes that article's id.
 */
package com.tortefen.android.feature.profile.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.Carousel
import com.tortefen.android.R
import com.tortefen.android.binding.LikeArticlesBinding2
import com.tortefen.android.feature.profile.epoxy.LikeArticleItemModel
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.network.model.content.article.ArticleOverView

class UserLikeArticlesView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var onArticleViewAllClicked: (() -> Unit)? = null
    var onArticleItemClicked: ((Int) -> Unit)? = null
    var onArticleLikeComponentAttached: (() -> Unit)? = null

    private val binding = LikeArticlesBinding2.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setBackgroundColorResource(R.color.white)
        binding.articles.apply {
            // Carousel.Padding takes left, top, right, bottom and item spacing in pixels; here
            // these are 12, 0, 12, 20 and 10 dp after conversion.
            setPadding(Carousel.Padding(dipIntToPixels(12), 0, dipIntToPixels(12), dipIntToPixels(20), dipIntToPixels(10)))
            // 2.3 cards fit the width, which leaves a third card partly visible.
            setNumViewsToShowOnScreen(2.3f)
        }
        setOnClickListener { onArticleViewAllClicked?.invoke() }
    }

    @SuppressLint("SetTextI18n")
    fun bindArticles(articles: List<ArticleOverView>, likeCount: Int) {
        binding.title.text = "좋아요한 아티클 $likeCount"
        binding.articles.withModels {
            articles.forEach { article ->
                LikeArticleItemModel().run {
                    id(article.id)
                    setTitle(article.title)
                    // Cover is requested at a 16:9 ratio
                    setCover(article.coverImage?.getResizeUrl(ImageSize.S_200.pixelSize, ImageSize.S_200.pixelSize * 9 / 16))
                    setOnClick(View.OnClickListener {
                        // An article with a null id produces no click; otherwise the id is
                        // narrowed with toInt.
                        article.id?.let { id -> onArticleItemClicked?.invoke(id.toInt()) }
                    })
                    this@withModels.add(this)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        // Fires before super on every attach, not just the first.
        onArticleLikeComponentAttached?.invoke()
        super.onAttachedToWindow()
    }
}
