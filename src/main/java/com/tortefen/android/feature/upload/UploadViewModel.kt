/*
 * Turns upload-screen actions into immutable ViewData snapshots through one reducer, and reports
 * each outcome as a ViewState. Connect fills the data from a BaseStyle. Edit and tag actions
 * replace single fields. PublishButtonClicked builds a StyleEditable and binds the update call,
 * and that call's result comes back into the same reducer as UpdateCompleted or UpdateFail. For
 * style content, Connect writes item-tag info to TorteFenInfo, and publishing without brand tags
 * reads it back. Connect should come first so that styleId and contentsType are set, and
 * eventTracker must be assigned before an UpdateFail is reduced.
 */
package com.tortefen.android.feature.upload

import app.config.FeatureChecker
import app.event.EventTracker
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.style.factory.UpdateStyleUseCase
import com.tortefen.common.IdUtils
import com.tortefen.common.TorteFenInfo
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.toIntOrZero
import com.tortefen.common.util.toSingleLine
import com.tortefen.network.model.StyleEditable
import com.tortefen.network.model.TagList
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.upload.BrandTag

/**
 * 업로드 화면의 액션을 받아 새로운 [ViewData]를 만들어내는 역할을 합니다.
 */
class UploadViewModel(
    private val updateStyleUseCase: UpdateStyleUseCase
) : ActionViewModel<UploadViewModel.UploadAction, UploadViewModel.ViewData>() {

    /**
     * These are the values for contentsType. The ViewData default of 0 equals TYPE_STYLE, so a
     * snapshot that never received a valid Connect is published as style content.
     */
    companion object {
        // 콘텐츠 타입
        const val TYPE_STYLE = 0
        const val TYPE_QNA = 1
    }

    /**
     * Every reducer branch copies the previous snapshot and changes only state plus the fields
     * that action concerns. The original* fields keep the text as loaded at Connect, while
     * description and questionTitle follow the user's edits. itemTags maps a category to its
     * (brand, detail) pairs.
     */
    data class ViewData(
        val state: ViewState = ViewState.INIT,
        val styleId: String = IdUtils.empty(),
        val contentsType: Int = 0,
        val relatedMediaList: List<UploadSelectMedia> = listOf(),
        val itemTags: Map<String, ArrayList<Pair<String, String>>> = mapOf(),
        val brandTags: List<BrandTag> = listOf(),
        val partnerBrandTag: BrandTag? = null,
        val originalDescription: String = IdUtils.empty(),
        val description: String = IdUtils.empty(),
        val originalQuestionTitle: String = IdUtils.empty(),
        val questionTitle: String = IdUtils.empty(),
        val goodsTags: List<GoodsOverviewContent> = listOf()
    ) : SharedFeatureMarker

    /**
     * A state names the last action that was reduced, not whether it changed anything. For
     * example, REMOVE_GOODS_TAG is set even when no goods tag matched.
     */
    enum class ViewState {
        INIT,
        INIT_WITH_STYLE_VIEW_DATA,
        INVALID_DATA,
        STYLE_ITEM_TAG_CHANGED,
        BRAND_TAG_CHANGED,
        DESCRIPTION_EDITED,
        QUESTION_TITLE_EDITED,
        UPLOAD_REQUESTED,
        UPDATING_CHANGES,
        UPDATE_COMPLETED,
        UPDATE_FAILED,
        GOODS_TAG_ADDED,
        REMOVE_GOODS_TAG

    }

    /**
     * These are the inputs to the reducer. UpdateCompleted and UpdateFail are not sent by the
     * screen; they come from the stream bound while handling PublishButtonClicked.
     */
    sealed class UploadAction {
        data class Connect(
            val contentsType: Int = TYPE_STYLE,
            val styleViewData: BaseStyle? = null,
            val relatedTags: TagList? = null,
            val brandTags: List<BrandTag>? = null,
            val partnerBrandTag: BrandTag? = null
        ) : UploadAction()

        data class AddBrandTags(
            val taggedItems: List<BrandTag>,
            val partnerBrandTag: BrandTag?
        ) : UploadAction()

        data class AddGoodsTag(val goods: GoodsOverviewContent) : UploadAction()
        data class RemoveGoodsTag(val goodsId: String) : UploadAction()

        data class EditDescription(val description: String) : UploadAction()
        data class EditQuestionTitle(val title: String) : UploadAction()

        /**
         * enableBrandTag selects where published brands come from: the current brandTags, or tags
         * rebuilt from TorteFenInfo.
         */
        data class PublishButtonClicked(
            val enableBrandTag: Boolean = false
        ) : UploadAction()

        object UpdateCompleted : UploadAction()
        data class UpdateFail(val throwable: Throwable) : UploadAction()
    }

    /**
     * Until Connect arrives, the state is INIT, text fields hold IdUtils.empty(), and all lists
     * are empty.
     */
    override fun createInitialViewData(): ViewData = ViewData()

    lateinit var navigator: UploadDraftStorage

    lateinit var analyticsLogger: FeatureChecker

    /**
     * This is read only when UpdateFail is reduced; if it is unassigned at that point, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: EventTracker

    /**
     * The lambda returns a new ViewData for each action. Side effects happen only in three places:
     * Connect for style content writes TorteFenInfo, publish binds a stream, and UpdateFail tracks
     * the error.
     */
    override fun createReducer(): (ViewData, UploadAction) -> ViewData = { oldData, action ->
        when (action) {
            is UploadAction.Connect -> {

                val styleViewData = action.styleViewData

                // A missing style or a blank id marks the data INVALID_DATA, and every other field
                // keeps its previous value.
                if (styleViewData == null || styleViewData.id.isBlank()) {
                    oldData.copy(state = ViewState.INVALID_DATA)
                } else {
                    // All thumbnails, whether images or video covers, are requested as squares of
                    // this one pixel size.
                    val thumbnailSize = ImageSize.S_128.pixelSize

                    when (action.contentsType) {
                        TYPE_QNA -> {
                            // Q&A content uses only pictures. Each id is the picture's index in
                            // the source list, taken before filtering, so if the second of three
                            // is dropped the ids are 0 and 2. A missing resize URL becomes an
                            // empty path.
                            val relatedMediaList =
                                styleViewData.pictures?.mapIndexed { index, picture ->
                                    UploadSelectMedia.Image(
                                        id = index.toLong(),
                                        thumbnailPath = picture.getResizeUrl(
                                            width = thumbnailSize,
                                            height = thumbnailSize
                                        ) ?: ""
                                    )
                                }?.filterNot {
                                    it.thumbnailPath.contains("14422171")
                                } ?: listOf()

                            // Item, brand and goods tags are left as they were in oldData, since
                            // Q&A content carries none of them.
                            oldData.copy(
                                state = ViewState.INIT_WITH_STYLE_VIEW_DATA,
                                styleId = styleViewData.id,
                                contentsType = action.contentsType,
                                relatedMediaList = relatedMediaList,
                                originalDescription = styleViewData.questionDescription ?: "",
                                description = styleViewData.questionDescription ?: "",
                                originalQuestionTitle = styleViewData.questionTitle ?: "",
                                questionTitle = styleViewData.questionTitle ?: ""
                            )
                        }
                        TYPE_STYLE -> {
                            val relatedTagList = action.relatedTags
                            // The map is rebuilt on every style Connect, so tags from an earlier
                            // Connect do not mix in.
                            val itemTags = hashMapOf<String, ArrayList<Pair<String, String>>>()

                            if (relatedTagList != null) {
                                relatedTagList.data?.let { tagItems ->
                                    tagItems
                                        .filterNot {
                                            // Entries whose brand is null or blank are skipped
                                            // before grouping, so they never reach itemTags or
                                            // TorteFenInfo.
                                            it.brand.isNullOrBlank()
                                        }
                                        .forEach { tagListItem ->
                                            val brand = tagListItem.brand
                                            val detail = tagListItem.detail
                                            val item = Pair(brand, detail)

                                            // Grouping keeps the input order. For (top, A, x),
                                            // (top, B, y), (shoes, C, z), the result is top → [(A,
                                            // x), (B, y)] and shoes → [(C, z)].
                                            when {
                                                itemTags.containsKey(tagListItem.category) ->
                                                    itemTags[tagListItem.category]?.add(item)
                                                else -> itemTags[tagListItem.category] =
                                                    arrayListOf(item)
                                            }
                                        }

                                    // Tag info is kept in TorteFenInfo because publishing
                                    // without brand tags reads it back from there; it is written
                                    // only when relatedTags and its data are non-null, so
                                    // otherwise whatever was stored before stays in place.
                                    TorteFenInfo.setTagInfo(itemTags)
                                }
                            }

                            // Each media entry becomes a thumbnail with its list index as id. A
                            // video uses its cover image and keeps durationMs, while a picture is
                            // resized itself. A missing URL becomes an empty path.
                            val relatedMediaList =
                                styleViewData.media?.list?.mapIndexed { index, media ->
                                    when (media) {
                                        is Video -> {
                                            val thumbPath =
                                                media.cover?.getResizeUrl(
                                                    width = thumbnailSize,
                                                    height = thumbnailSize
                                                ) ?: ""

                                            UploadSelectMedia.Video(
                                                id = index.toLong(),
                                                thumbnailPath = thumbPath,
                                                durationMs = media.durationMs
                                            )
                                        }

                                        is Picture -> {
                                            val thumbPath =
                                                media.getResizeUrl(
                                                    width = thumbnailSize,
                                                    height = thumbnailSize
                                                ) ?: ""

                                            UploadSelectMedia.Image(
                                                id = index.toLong(),
                                                thumbnailPath = thumbPath
                                            )
                                        }
                                    }
                                }.run {
                                    // run is called even when the mapped list is null, so both a
                                    // null and an empty media list fall back to pictures. If
                                    // pictures is also null, the elvis below gives an empty list.
                                    if (this.isNullOrEmpty()) {
                                        // media가 비어 있으면 pictures로 대신 채운다
                                        styleViewData.pictures?.mapIndexed { index, picture ->
                                            UploadSelectMedia.Image(
                                                id = index.toLong(),
                                                thumbnailPath =
                                                picture.getResizeUrl(
                                                    width = thumbnailSize,
                                                    height = thumbnailSize
                                                ) ?: ""
                                            )
                                        }
                                    } else {
                                        this
                                    }

                                } ?: listOf()

                            // The same text seeds originalDescription and description, and later
                            // edits change only description.
                            val description = styleViewData.description ?: ""

                            // If the action has no brand tags, brandTags becomes empty.
                            // partnerBrandTag is taken as given, even when null.
                            oldData.copy(
                                state = ViewState.INIT_WITH_STYLE_VIEW_DATA,
                                styleId = styleViewData.id,
                                contentsType = action.contentsType,
                                relatedMediaList = relatedMediaList,
                                itemTags = itemTags,
                                brandTags = action.brandTags ?: listOf(),
                                partnerBrandTag = action.partnerBrandTag,
                                originalDescription = description,
                                description = styleViewData.description ?: "",
                                goodsTags = styleViewData.taggedGoods?.map { goods ->
                                    GoodsOverviewContent(
                                        id = goods.id,
                                        brand = Brand(
                                            id = goods.brand.id,
                                            name = goods.brand.name
                                        ),
                                        discountRate = goods.discountRate,
                                        isDiscounted = goods.discountRate != "0",
                                        name = goods.name,
                                        picture = Picture(
                                            id = goods.picture.id,
                                            originalWidth = goods.picture.originalWidth,
                                            originalHeight = goods.picture.originalHeight,
                                            destination = goods.picture.destination
                                        ),
                                        price = goods.price,
                                        priceOriginal = goods.priceOriginal,
                                        status = goods.status,
                                        reviewsCount = goods.reviewsCount.toIntOrZero(),
                                        likeCount = goods.likeCount
                                    )
                                } ?: listOf()
                            )
                        }
                        else -> {
                            // A valid style with any contentsType other than the two constants is
                            // treated like missing data.
                            oldData.copy(state = ViewState.INVALID_DATA)
                        }
                    }
                }
            }
            is UploadAction.AddBrandTags -> {
                // Both values replace the old ones outright, with no merge, so a null partner
                // clears any earlier partner tag.
                val taggedItems = action.taggedItems
                val partnerBrandTag = action.partnerBrandTag

                oldData.copy(
                    state = ViewState.BRAND_TAG_CHANGED,
                    brandTags = taggedItems,
                    partnerBrandTag = partnerBrandTag
                )
            }

            is UploadAction.EditDescription -> {
                // The text is stored as received. originalDescription is left alone, so the loaded
                // text stays available next to the edited one.
                oldData.copy(
                    state = ViewState.DESCRIPTION_EDITED,
                    description = action.description
                )
            }

            is UploadAction.EditQuestionTitle -> {
                // The title is flattened with toSingleLine before storing, because publish later
                // joins it to the body with a newline.
                val title = action.title.toSingleLine()

                oldData.copy(
                    state = ViewState.QUESTION_TITLE_EDITED,
                    questionTitle = title
                )
            }

            is UploadAction.PublishButtonClicked -> {
                // For Q&A, the title and body are joined into one text: title "Size?" and body
                // "Fits?" give "Size?\nFits?". Style content sends the body alone.
                val description = when (oldData.contentsType) {
                    TYPE_QNA -> {
                        "%1\$s\n%2\$s".format(oldData.questionTitle, oldData.description)
                    }

                    else -> {
                        oldData.description // STYLE CONTENTS
                    }
                }

                // Only style content carries goods, brands and partnership. Q&A sends just the
                // joined text, and any other type sends a StyleEditable with all defaults.
                val styleEditable = when (oldData.contentsType) {
                    TYPE_STYLE -> {
                        // Goods ids are stored as strings and converted to Int for the request.
                        val taggedGoods = oldData.goodsTags.map { it.id.toInt() }

                        // Both branches send the same description, goods and partnership; they
                        // differ only in where brands come from.
                        if (action.enableBrandTag) {
                            StyleEditable(
                                description = description,
                                items = null,
                                goodsIds = taggedGoods,
                                brands = oldData.brandTags,
                                partnership = oldData.partnerBrandTag
                            )
                        } else {
                            // Brands are rebuilt from the item tags saved by the last style
                            // Connect whose tag data was present.
                            StyleEditable(
                                description = description,
                                items = null,
                                goodsIds = taggedGoods,
                                brands = BrandTag.fromItemTags(TorteFenInfo.getTagInfo()),
                                partnership = oldData.partnerBrandTag
                            )
                        }

                    }
                    TYPE_QNA -> {
                        StyleEditable(
                            description = description
                        )
                    }
                    else -> StyleEditable()
                }

                // In RxJava, toSingleDefault turns the call's completion into an UpdateCompleted
                // action, and onErrorReturn turns an error into UpdateFail. The bound stream
                // therefore always yields exactly one action.
                bindStream(
                    updateStyleUseCase.updateStyle(oldData.styleId, styleEditable)
                        .toSingleDefault<UploadAction>(UploadAction.UpdateCompleted)
                        .onErrorReturn { UploadAction.UpdateFail(it) }
                )

                // The text that was sent replaces description (for QNA the body alone is kept),
                // and the state becomes UPDATING_CHANGES at once; the result comes back later as
                // UpdateCompleted or UpdateFail.
                oldData.copy(
                    state = ViewState.UPDATING_CHANGES,
                    description = if (oldData.contentsType == TYPE_QNA) oldData.description else description
                )
            }

            is UploadAction.UpdateCompleted -> {
                // The ViewData fields stay as they were; only the state reports success.
                oldData.copy(state = ViewState.UPDATE_COMPLETED)
            }

            is UploadAction.UpdateFail -> {
                // The error is tracked before the state changes to UPDATE_FAILED, and the field
                // values from publish are kept.
                eventTracker.trackError(action.throwable)

                oldData.copy(state = ViewState.UPDATE_FAILED)
            }

            is UploadAction.AddGoodsTag -> {
                // The goods is appended without any check for duplicates, so adding the same goods
                // twice gives two entries.
                oldData.copy(
                    state = ViewState.GOODS_TAG_ADDED,
                    goodsTags = oldData.goodsTags.plus(action.goods)
                )
            }
            is UploadAction.RemoveGoodsTag -> {
                // Only the first entry with a matching id is found, and minus removes one equal
                // element, so one duplicate remains if there were two. An id with no match leaves
                // the list unchanged.
                val content = oldData.goodsTags.firstOrNull { it.id == action.goodsId }
                oldData.copy(
                    state = ViewState.REMOVE_GOODS_TAG,
                    goodsTags = if (null == content) oldData.goodsTags else oldData.goodsTags.minus(
                        content
                    )
                )
            }
        }
    }
}
