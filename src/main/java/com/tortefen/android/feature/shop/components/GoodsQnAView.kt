/*
 * Shows a product's question-and-answer list inside a white FrameLayout, loading it page by page
 * through ApiShopManager and adding one item view per entry. The product constructor inflates the
 * layout with the list hidden behind a progress view, then fetchQnA requests the page at
 * nextQnAUrl. On success, renderQnA appends the new items, the next page link is stored and the
 * list is revealed. The loading flag keeps at most one request running, and the load-more button
 * calls fetchQnA again until no next link remains. When landingQnAId matches an entry, pages keep
 * loading until that entry is rendered, then the scroll view moves to it and clicks it.
 */
package com.tortefen.android.feature.shop.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.request.RequestCode
import com.tortefen.android.goods.WriteQnaActivity
import com.tortefen.android.network.api.shop.ApiShopManager
import com.tortefen.android.util.DateUtils
import com.tortefen.android.widget.custom.RippleTextView
import com.tortefen.network.model.User
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.goods.QnA

import io.reactivex.android.schedulers.AndroidSchedulers

class GoodsQnAView : FrameLayout {

    /**
     * maskAuthorName keeps the first HIDDEN_NICKNAME_SIZE - 1 characters (four) and stars the word
     * characters after them; shorter names are shown unchanged.
     */
    val HIDDEN_NICKNAME_SIZE = 5
    /**
     * Appended after the author name, so date text X becomes " · X".
     */
    val GOODS_QNA_DATE_FORMAT: String = " · %s"

    /**
     * True while a request is running; fetchQnA returns at once while it is set.
     */
    var loading = false
    /**
     * Holds the first response, and later pages' entries are appended to its data list.
     */
    var qnaData: QnA? = null

    /**
     * Entry to scroll to and open once rendered; it is cleared when found so later pages do not
     * scroll again.
     */
    var landingQnAId: String? = null

    lateinit var scrollView: NestedScrollView
    lateinit var goods: Goods
    lateinit var qnAListContainer: LinearLayout
    lateinit var qnAMoreTextView: RippleTextView
    lateinit var qnALoadMoreView: View

    var landingQnAView: View? = null

    val apiShopManager: ApiShopManager by lazy {
        TorteFenApp.getInstance().apiShopManager
    }

    /**
     * Sets only layout params and background; goods, scrollView and the lateinit views stay unset
     * here, so the methods that read them need the product constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.white)
    }

    /**
     * Relative path of the next page; it becomes null when a response has no paging.next, which
     * hides the load-more button.
     */
    var nextQnAUrl: String? = null

    constructor(context: Context, goods: Goods, parent: LinearLayout, scrollView: NestedScrollView) : super(context) {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.white)
        this.goods = goods
        this.scrollView = scrollView

        // For example, goods id 42 gives "api/goods/42/qna".
        nextQnAUrl = String.format("api/goods/%s/qna", goods.id)

        // Must run before fetchQnA, because the response callbacks write to the views that
        // inflateLayout looks up.
        inflateLayout(R.layout.goods_qna, parent)

        if (qnaData != null) {
            renderQnA(qnaData)
        } else {
            fetchQnA()
        }
    }

    private fun createQnAItemView(item: QnA.DataEntity): View {
        val itemView: View

        // Other users' secret questions use a layout with no content or author and only show
        // whether a reply exists; they get no click handler.
        if (!item.mine && item.secret) {
            itemView = LayoutInflater.from(context).inflate(R.layout.goods_qna_item_secret, null, false)
            val replyShowButton = itemView.findViewById<View>(R.id.reply_show_btn) as TextView

            if (item.reply?.isNotEmpty() == true) {
                replyShowButton.visibility = View.VISIBLE
            }
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.goods_qna_item, null, false)
            val contentTextView = itemView.findViewById<View>(R.id.contents) as TextView
            val myQnQIndicator = itemView.findViewById<View>(R.id.my_secret_icon) as ImageView
            val authorTextView = itemView.findViewById<View>(R.id.author_name) as TextView
            val createdTextView = itemView.findViewById<View>(R.id.created_at) as TextView
            val replyShowButton = itemView.findViewById<View>(R.id.reply_show_btn) as TextView

            contentTextView.text = item.contents
            if (item.mine && item.secret) {
                myQnQIndicator.visibility = View.VISIBLE
            }

            // Own entries show the nickname through a string resource in a green bold style; other
            // nicknames are masked.
            if (item.mine) {
                authorTextView.text = context.getString(R.string.cmrc_my_qna, item.userNickname)
                TextViewCompat.setTextAppearance(authorTextView, R.style.Caption2BoldGreen)
            } else {
                authorTextView.text = maskAuthorName(item.userNickname)
            }
            // formatDate gives null for a null or empty date, so the date view then keeps its
            // layout text.
            formatDate(DateUtils.toDisplayDate(item.createdAt))?.let {
                createdTextView.text = it
            }

            if (item.reply?.isNotEmpty() == true) {
                replyShowButton.visibility = View.VISIBLE
                // The first tap inflates the reply with auto-linked text and adds it, and later
                // taps only toggle reply_layout, so each item creates its reply view at most once.
                // getChildAt(0) is the inflated root, which is laid out again to measure the new
                // height.
                itemView.setOnClickListener { v ->
                    val replyLayout = v.findViewById<LinearLayout>(R.id.reply_layout)
                    val replyView: View

                    if (replyLayout.childCount == 0) {
                        replyLayout.visibility = View.VISIBLE

                        replyView = LayoutInflater.from(context).inflate(R.layout.goods_qna_reply, null, false)
                        val replyContentTextView = replyView.findViewById<View>(R.id.reply_contents) as TextView
                        replyContentTextView.setLinksClickable(true)
                        replyContentTextView.setAutoLinkMask(Linkify.ALL)
                        replyContentTextView.text = item.reply

                        replyLayout.addView(replyView)
                        getChildAt(0).requestLayout()
                    } else {
                        if (replyLayout.visibility == View.VISIBLE) {
                            replyLayout.visibility = View.GONE
                        } else {
                            replyLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        return itemView
    }

    private fun setContainerVisibility(visibility: Int) {
        // The list container and the progress view are always shown opposite to each other.
        findViewById<View>(R.id.qnaFrameContainer).visibility = visibility
        if (visibility == View.VISIBLE) {
            findViewById<View>(R.id.loadingProgress).visibility = View.GONE
        } else {
            findViewById<View>(R.id.loadingProgress).visibility = View.VISIBLE
        }
    }

    private fun inflateLayout(resId: Int, parent: LinearLayout?) {
        // The parent only supplies layout params, and attachToRoot is false, so the view is
        // attached to this frame instead.
        val qna = LayoutInflater.from(context).inflate(resId, parent, false)
        addView(qna)
        setContainerVisibility(View.GONE)

        qnAListContainer = findViewById<View>(R.id.qna_list) as LinearLayout
        qnALoadMoreView = findViewById(R.id.more_qna_button_layout)

        qnAMoreTextView = findViewById(R.id.more_qna_button)
        qnAMoreTextView.text = qnAMoreTextView.context.getString(R.string.cmrc_more_goods_qna)
        qnAMoreTextView.setTextAppearance(R.style.Body2BoldGray800)

        val writeQnAText = findViewById<RippleTextView>(R.id.write_qna_button)
        writeQnAText.setTextAppearance(R.style.Body2BoldGreen)
        writeQnAText.text = writeQnAText.context.getString(R.string.cmrc_write_goods_qna)
        writeQnAText.setOnClickListener(WriteQnAClickListener(writeQnAText, this))
    }

    /**
     * Casts the button's context to Activity, so the view must live in an Activity; the product id
     * is passed as "goods_id".
     */
    private class WriteQnAClickListener internal constructor(private val button: RippleTextView, private val view: GoodsQnAView) : View.OnClickListener {
        override fun onClick(v: View) {
            val intent = Intent(button.context, WriteQnaActivity::class.java)
            intent.putExtra("goods_id", view.goods.id)
            (button.context as Activity).startActivityForResult(intent, RequestCode.getCode(RequestCode.WriteGoodsQNA))
        }
    }

    /**
     * Renders only the page it is given, not qnaData, so each call appends just the new entries.
     */
    private fun renderQnA(qna: QnA?) {
        qna?.let {

            for (d in it.data) {
                val dataItemView = createQnAItemView(d)
                qnAListContainer.addView(dataItemView)

                if (d.id == (landingQnAId)) {
                    landingQnAView = dataItemView
                }
            }

            // If the landing item is not on the pages loaded so far and another page remains, the
            // next page is fetched and this returns early, so the container stays hidden and no
            // load-more button is set up for this page.
            if (landingQnAId != null) {
                landingQnAView?.let {
                    landingQnAId = null
                    qnAListContainer.requestLayout()
                    scrollToView(it)
                } ?: run {
                    if (nextQnAUrl != null) {
                        retryFetch()
                        return
                    }
                }
            }

            // The load-more listener is set again on every page, replacing the earlier one.
            if (nextQnAUrl != null) {
                qnALoadMoreView.visibility = View.VISIBLE
                qnAMoreTextView.setOnClickListener {
                    fetchQnA()
                }
            } else {
                qnALoadMoreView.visibility = View.GONE
            }

        }
        setContainerVisibility(View.VISIBLE)
    }

    private fun formatDate(dateString: String?): String? {
        return if (dateString?.isNotEmpty() == true) {
            return String.format(GOODS_QNA_DATE_FORMAT, dateString)
        } else {
            null
        }
    }

    /**
     * Does nothing when nextQnAUrl is null, so the last page is never requested twice.
     */
    private fun fetchQnA() {
        if (loading) return
        nextQnAUrl?.let {
            loading = true
            apiShopManager.getGoodsQnA(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ qna ->
                    qnaData?.data?.addAll(qna.data) ?: run {
                        qnaData = qna
                    }
                    // Must be set before renderQnA, which reads nextQnAUrl to decide the load-more
                    // button and the landing retry.
                    nextQnAUrl = qna.paging?.next
                    renderQnA(qna)
                    loading = false
                }) { e ->
                    e.printStackTrace()
                    loading = false
                    if (nextQnAUrl != null) {
                        qnALoadMoreView.visibility = View.VISIBLE
                        qnAMoreTextView.setOnClickListener { fetchQnA() }
                    }
                    setContainerVisibility(View.VISIBLE)
                }
        }
    }

    /**
     * 리스트 뷰를 뿌린 후 호출되어
     * 정해진 QnA 로 스크롤 한다.
     */
    private fun scrollToView(qnAView: View) {
        // Does nothing when handler is null. After 300 ms the item's screen y, minus the action
        // bar height, becomes the scroll position, and 500 ms later the item is clicked to open
        // its reply.
        handler?.postDelayed({
            val location = IntArray(2)
            qnAView.getLocationOnScreen(location)
            val y = location[1] - resources.getDimensionPixelOffset(R.dimen.goods_tab_actionbar_height)
            scrollView.scrollTo(0, y)
            handler?.postDelayed({ qnAView.performClick() }, 500)
        }, 300)
    }

    private fun retryFetch() {
        // Called from renderQnA while the success callback still has loading set to true, so it
        // must be cleared or fetchQnA would return at once.
        loading = false
        fetchQnA()
    }

    private fun maskAuthorName(authorName: String?): String? {
        // For example, "abcdefg" becomes "abcd***"; \w matches only letters, digits and
        // underscores, so other characters after the fourth are kept.
        if (authorName?.length ?: 0 >= HIDDEN_NICKNAME_SIZE) {
            val prefix = authorName!!.substring(0, HIDDEN_NICKNAME_SIZE - 1)
            val suffix = authorName.substring(HIDDEN_NICKNAME_SIZE - 1, authorName.length)
                .replace("\\w".toRegex(), "*")

            return "$prefix$suffix"
        }

        return authorName
    }

    /**
     * Adds the item at index 0 only when a current user with an id exists; qnaData is not updated.
     */
    fun addQnAItemAtTop(qnAContent: QnA.DataEntity) {
        val currentUser: User? = TorteFenApp.getInstance().currentUser

        currentUser?.id?.let {
            val qnaItemView = createQnAItemView(qnAContent)
            qnAListContainer.addView(qnaItemView, 0)
        }
    }

}
