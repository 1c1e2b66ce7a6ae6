/*
 * Runs a review editor screen: it holds one ReviewEditorState, changes it through small setters
 * the UI calls during editing, and runs three coroutine jobs on viewModelScope. initialize picks a
 * source based on editType: goods info already in state, an option id, the saved draft, a style,
 * or a review. It fills the state from that source, then fetches the goods questions once a goods
 * id is known. publish turns the edited state into a create request, a style update or a review
 * update, and saveDraft writes it to the draft storage. Each job reads the state first, returns if
 * its own Async field is Loading, and ends with Success or Fail in that field, so callers read
 * outcomes from state.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import app.event.EventTracker
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.feature.upload.StyleUploadDraft
import com.tortefen.android.feature.upload.UploadDraftStorage
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.ReviewRepository
import com.tortefen.android.repository.StyleRepository
import com.tortefen.common.IdUtils
import com.tortefen.network.model.content.review.ReviewCreateRequest
import com.tortefen.network.model.content.review.ReviewUpdateRequest
import com.tortefen.network.model.content.review.ReviewableGoods
import com.tortefen.network.model.content.review.ReviewableGoodsInfo
import com.tortefen.network.model.content.review.ReviewableOptionInfo
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.upload.BrandCategory
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.openapi.webapi.model.ApiViewStyleStyleIdV1Style
import com.tortefen.openapi.webapi.model.ApiViewStyleStyleIdV1StyleBrands
import com.tortefen.openapi.webapi.model.ApiViewStyleStyleIdV1StyleReview
import com.tortefen.openapi.webapi.model.ApiViewStyleStyleIdV1StyleReviewQnaList
import com.tortefen.openapi.webapi.model.PutStyleEditV1Request
import kotlinx.coroutines.launch

/**
 * The repositories do the network reads and writes. uploadDraftStore holds the draft that
 * CreateBySavedDraft reads and saveDraft writes. eventTracker receives only the missing-goods-id
 * error from initialize.
 */
class ReviewEditorViewModel(
    initialState: ReviewEditorState,
    private val meRepository: MeRepository,
    private val reviewRepository: ReviewRepository,
    private val styleRepository: StyleRepository,
    private val uploadDraftStore: UploadDraftStorage,
    private val eventTracker: EventTracker,
) : MvRxViewModel<ReviewEditorState>(initialState) {
    /**
     * Companion factory bound to this view model class and ReviewEditorState.
     */
    companion object : MvRxViewModelFactory<ReviewEditorViewModel, ReviewEditorState>(ReviewEditorViewModel::class)

    fun setStep(step: Int) = setState { copy(keyboardHeight = step) }

    fun setEditType(editType: EditType) = setState { copy(editType = editType) }

    fun setRating(rating: Int) = setState { copy(rating = rating) }

    /**
     * Keeps one answer per question: the map is copied and the answer for questionId is put,
     * replacing any earlier one. For example, {q1=a1} plus (q1, a2) gives {q1=a2}. The copy leaves
     * the previous state's map untouched.
     */
    fun addQnaAnswer(questionId: String, answerId: String) = setState {
        copy(
            selectedAnswers = selectedAnswers.toMutableMap().apply {
                put(questionId, answerId)
            }
        )
    }

    fun setDescription(description: String) = setState { copy(description = description) }

    /**
     * Clearing all media also clears the brand tags, so tags are dropped together with the last
     * media. A non-empty list keeps the current tags as they are.
     */
    fun setMediaList(mediaList: List<UploadSelectMedia>) = setState {
        copy(
            uploadSelectMediaList = mediaList,
            brandTags = if (mediaList.isEmpty()) emptyList() else brandTags
        )
    }

    fun removeMedia(media: UploadSelectMedia) = setState {
        // Removes every entry equal to media, not just the first. If that leaves the list empty,
        // brand tags are cleared as in setMediaList.
        val mediaList = uploadSelectMediaList.filterNot {
            it == media
        }
        copy(
            uploadSelectMediaList = mediaList,
            brandTags = if (mediaList.isEmpty()) emptyList() else brandTags
        )
    }

    fun setBrandTags(brandTags: List<BrandTag>) = setState {
        copy(brandTags = brandTags)
    }

    fun removeBrandTag(brandTag: BrandTag) = setState {
        // Removes every tag equal to brandTag, compared with ==.
        copy(brandTags = brandTags.filterNot { it == brandTag })
    }

    /**
     * Fills the state for the current editType and makes sure goods questions are present. Its
     * outcome is reported only through initializeAsync.
     */
    fun initialize() = viewModelScope.launch {
        val currentState = awaitState()
        // A second call while a run is still loading returns here. A finished run, Success or
        // Fail, does not block a retry.
        if (currentState.initializeAsync is Loading) return@launch
        setState { copy(initializeAsync = Loading()) }
        try {
            // Each branch writes what it loaded into state and also yields the goods id used below
            // to fetch questions. A null id ends the run in Fail unless questions are already in
            // state.
            val goodsId: Int? = when (val currentEditType = currentState.editType) {
                is EditType.CreateByReviewableGoodsInfo -> {
                    // Relies on reviewableGoodsInfo having been put in state before initialize. If
                    // it is absent, goodsId is null.
                    currentState.reviewableGoodsInfo?.goods?.id
                }
                is EditType.CreateByOptionId -> {
                    // Loads the goods info for the option over the network and stores it before
                    // its goods id is returned.
                    val reviewableGoodsInfo = reviewRepository.getReviewableGoodsInfo(currentEditType.optionId)
                    setState {
                        copy(reviewableGoodsInfo = reviewableGoodsInfo)
                    }
                    reviewableGoodsInfo.goods.id
                }
                is EditType.CreateBySavedDraft -> {
                    // Only the first stored draft is used. When nothing is loaded or the data has
                    // no entry, the state is left as it is and goodsId becomes null.
                    val draft =
                        uploadDraftStore.load()?.data?.firstOrNull()

                    if (draft != null) {
                        // Captured from the state read at launch. If the questions are not loaded
                        // yet, this is null and every saved answer is kept; otherwise answers to
                        // questions no longer asked are dropped.
                        val question = currentState.reviewGoodsQuestions?.questions?.map { it.id }
                        // Inside this block, reviewableGoodsInfo is the latest state's value, so
                        // goods info already in state wins over the draft's. With loaded questions
                        // q1 and q2, saved answers {q1=a1, q3=a3} become {q1=a1}. The saved text
                        // goes to initialDescription, not description.
                        setState {
                            copy(
                                reviewableGoodsInfo = reviewableGoodsInfo ?: draft.selectedReviewGoodsInfo,
                                rating = draft.rating,
                                selectedAnswers = draft.selectedAnswers.filter { question?.contains(it.key) != false },
                                initialDescription = draft.description,
                                uploadSelectMediaList = draft.mediaList,
                                brandTags = draft.brandTags,
                            )
                        }
                    }
                    // The id comes from the draft's goods info even when state already held other
                    // goods info.
                    draft?.selectedReviewGoodsInfo?.goods?.id
                }
                is EditType.UpdateByStyleId -> {
                    // A style without a review throws here. The catch below turns it into Fail.
                    val styleForUpdate = styleRepository.getStyleForUpdate(currentEditType.styleId)
                    val review = styleForUpdate.style.review
                        ?: throw IllegalArgumentException("response.style.review 가 null 입니다.")
                    // Rebuilds ReviewableGoods from the style response. Missing picture sizes
                    // become 0, and the numeric brand id is turned into a String.
                    val goods = ReviewableGoods(
                        review.goods.id,
                        Picture(
                            review.goods.picture.id,
                            review.goods.picture.originalWidth ?: 0,
                            review.goods.picture.originalHeight ?: 0
                        ),
                        review.goods.name,
                        brand = Brand(
                            id = review.goods.brand.id.toString(),
                            name = review.goods.brand.name
                        )
                    )

                    // The option info keeps choice values and titles as two parallel lists, in the
                    // same order as the response's choices.
                    val reviewableGoodsInfo = ReviewableGoodsInfo(
                        goods,
                        ReviewableOptionInfo(
                            review.goods.orderItemOption.id,
                            optionValues = review.goods.orderItemOption.choices.map { it.value },
                            optionTitles = review.goods.orderItemOption.choices.map { it.title }
                        )
                    )

                    // Each media item becomes a Video when it has a video, otherwise a Picture
                    // when it has a picture. A video wins when both are present, and items with
                    // neither are dropped.
                    val media = styleForUpdate.style.media.mapNotNull {
                        when {
                            it.video != null -> {
                                val video = it.video!!
                                // The duration is multiplied by 1000 into a Long, so 15 becomes
                                // 15000. Only the cover's missing sizes default to 0.
                                com.tortefen.network.model.media.Video(
                                    id = video.id.toString(),
                                    duration = video.duration * 1000L,
                                    originalWidth = video.originalWidth,
                                    originalHeight = video.originalHeight,
                                    cover = Picture(
                                        id = video.cover.id,
                                        originalWidth = video.cover.originalWidth ?: 0,
                                        originalHeight = video.cover.originalHeight ?: 0
                                    )
                                )
                            }
                            it.picture != null -> {
                                val picture = it.picture!!
                                Picture(
                                    id = picture.id,
                                    originalWidth = picture.originalWidth ?: 0,
                                    originalHeight = picture.originalHeight ?: 0
                                )
                            }
                            else -> null
                        }
                    }

                    // Server media goes to uploadedMediaList, not uploadSelectMediaList. publish
                    // checks these two lists separately.
                    setState {
                        copy(
                            reviewableGoodsInfo = reviewableGoodsInfo,
                            rating = review.rating ?: 0,
                            selectedAnswers = review.qnaList?.mapNotNull {
                                // Qna entries missing a question id or an answer id are skipped.
                                // If two entries share a question id, toMap keeps the later one,
                                // so [(q1,a1),(q1,a2)] gives {q1=a2}. A null qnaList gives an
                                // empty map.
                                val questionId = it.question?.id ?: return@mapNotNull null
                                val answerId = it.answerId ?: return@mapNotNull null
                                questionId to answerId
                            }?.toMap() ?: emptyMap(),
                            initialDescription = styleForUpdate.style.description,
                            uploadedMediaList = media,
                            brandTags = styleForUpdate.style.brands.mapNotNull {
                                // Type "brand" becomes a Brand tag with brandId widened to Long.
                                // Type "arbitrary" becomes an Arbitrary tag with the name as its
                                // text. Any other type is dropped.
                                when (it.type) {
                                    "brand" -> {
                                        BrandTag.Brand(
                                            category = BrandCategory.findByRaw(it.category),
                                            id = it.brandId?.toLong(),
                                            name = it.name
                                        )
                                    }
                                    "arbitrary" -> {
                                        BrandTag.Arbitrary(
                                            category = BrandCategory.findByRaw(it.category),
                                            text = it.name
                                        )
                                    }
                                    else -> null
                                }
                            }
                        )
                    }
                    // The review's goods id is used to fetch that goods' questions.
                    review.goods.id
                }
                is EditType.UpdateByReviewId -> {
                    // Loads the existing review, then converts it the same way as the style
                    // branch.
                    val reviewForUpdate = reviewRepository.getReviewForUpdate(currentEditType.reviewId)
                    val goodsReview = reviewForUpdate.goodsReview
                    // Unlike the style branch, no brand is passed for the goods.
                    val goods = ReviewableGoods(
                        goodsReview.goods.id,
                        Picture(
                            goodsReview.goods.picture.id,
                            goodsReview.goods.picture.originalWidth ?: 0,
                            goodsReview.goods.picture.originalHeight ?: 0
                        ),
                        goodsReview.goods.name,
                    )
                    val reviewableGoodsInfo = ReviewableGoodsInfo(
                        goods,
                        ReviewableOptionInfo(
                            goodsReview.goods.orderItemOption.id,
                            optionValues = goodsReview.goods.orderItemOption.choices.map { it.value },
                            optionTitles = goodsReview.goods.orderItemOption.choices.map { it.title }
                        )
                    )
                    // Mapped as in the style branch, except that videos get width and height 0 and
                    // carry their HLS file under the key "hls" when one exists. A review with no
                    // style gives an empty media list.
                    val media = goodsReview.style?.media?.mapNotNull {
                        when {
                            it.video != null -> {
                                val video = it.video!!
                                com.tortefen.network.model.media.Video(
                                    id = video.id.toString(),
                                    duration = video.duration * 1000L,
                                    files = video.files.hls?.let {
                                        mapOf(
                                            "hls" to it
                                        )
                                    },
                                    originalWidth = 0,
                                    originalHeight = 0,
                                    cover = Picture(
                                        id = video.cover.id,
                                        originalWidth = video.cover.originalWidth ?: 0,
                                        originalHeight = video.cover.originalHeight ?: 0
                                    )
                                )
                            }
                            it.picture != null -> {
                                val picture = it.picture!!
                                Picture(
                                    id = picture.id,
                                    originalWidth = picture.originalWidth ?: 0,
                                    originalHeight = picture.originalHeight ?: 0
                                )
                            }
                            else -> {
                                null
                            }
                        }
                    } ?: emptyList()
                    // Here qnaList is read without a null check. A review with no style yields no
                    // brand tags.
                    setState {
                        copy(
                            reviewableGoodsInfo = reviewableGoodsInfo,
                            rating = goodsReview.rating ?: 0,
                            selectedAnswers = goodsReview.qnaList.mapNotNull {
                                val questionId = it.question?.id ?: return@mapNotNull null
                                val answerId = it.answerId ?: return@mapNotNull null
                                questionId to answerId
                            }.toMap(),
                            initialDescription = goodsReview.text.description,
                            uploadedMediaList = media,
                            brandTags = goodsReview.style?.brands?.mapNotNull {
                                when (it.type) {
                                    "brand" -> {
                                        BrandTag.Brand(
                                            category = BrandCategory.findByRaw(it.category),
                                            id = it.brandId?.toLong(),
                                            name = it.name
                                        )
                                    }
                                    "arbitrary" -> {
                                        BrandTag.Arbitrary(
                                            category = BrandCategory.findByRaw(it.category),
                                            text = it.name
                                        )
                                    }
                                    else -> null
                                }
                            } ?: emptyList()
                        )
                    }

                    goodsReview.goods.id
                }
            }
            // Questions are fetched only when state has none yet, so a repeated initialize reuses
            // them. A null goodsId makes the fetch result null; it is reported to eventTracker and
            // then thrown.
            if (currentState.reviewGoodsQuestions == null) {
                val reviewGoodsQuestions = goodsId?.let { reviewRepository.getReviewGoodsQuestions(it) }
                if (reviewGoodsQuestions == null) {
                    val exception = IllegalStateException("goodsId 가 존재하지 않습니다. ${currentState.editType}")
                    eventTracker.trackError(exception)
                    throw exception
                }
                setState {
                    copy(reviewGoodsQuestions = reviewGoodsQuestions)
                }
            }
            setState { copy(initializeAsync = Success(Unit)) }
        } catch (exception: Exception) {
            // Any Exception, including those thrown above for null data, ends as Fail in
            // initializeAsync. Fields already written by a branch stay in state.
            exception.printStackTrace()
            setState { copy(initializeAsync = Fail(exception)) }
        }
    }

    /**
     * Sends the edited review according to editType, with its outcome reported through
     * publishReviewAsync.
     */
    fun publish() = viewModelScope.launch {
        val currentState = awaitState()
        // Repeated taps while a publish is in flight are ignored.
        if (currentState.publishReviewAsync is Loading) return@launch
        setState { copy(publishReviewAsync = Loading()) }

        try {
            // The branches are checked in order, so any edit type that is a CreateEditType takes
            // the first branch before the update cases are tried.
            when (val currentEditType = currentState.editType) {
                is EditType.CreateEditType -> {
                    if (currentState.uploadSelectMediaList.isEmpty()) {
                        // The option id and the description must both be present, otherwise the
                        // throw ends publish in Fail. Each selected answer becomes one Qna, and no
                        // style is attached.
                        val request = ReviewCreateRequest(
                            ReviewCreateRequest.GoodsReview(
                                orderItemOptionId = currentState.reviewableGoodsInfo?.optionInfo?.id
                                    ?: throw IllegalStateException("state.reviewableGoodsInfo?.optionInfo?.id 가 null 입니다."),
                                rating = currentState.rating,
                                qnaList = currentState.selectedAnswers.map {
                                    ReviewCreateRequest.GoodsReview.Qna(
                                        questionId = it.key,
                                        answerId = it.value
                                    )
                                },
                                text = ReviewCreateRequest.GoodsReview.Text(
                                    description = currentState.description
                                        ?: throw IllegalArgumentException("state.description 이 null 입니다.")
                                ),
                                style = null
                            )
                        )
                        // The create request goes through meRepository, not reviewRepository.
                        meRepository.createReview(request)
                    }
                }
                is EditType.UpdateByStyleId -> {
                    // Updates the whole style: one goods id, the brand tags, and the review's
                    // rating and answers. A missing description or goods id throws before any
                    // request is made.
                    styleRepository.updateStyle(
                        currentEditType.styleId,
                        PutStyleEditV1Request(
                            ApiViewStyleStyleIdV1Style(
                                description = currentState.description
                                    ?: throw IllegalArgumentException("state.description 가 null 입니다."),
                                goodsIds = listOf(
                                    currentState.reviewableGoodsInfo?.goods?.id
                                        ?: throw IllegalArgumentException("state.reviewableGoodsInfo?.goods?.id 가 null 입니다.")
                                ),
                                brands = currentState.brandTags.map {
                                    // Every tag needs a category raw value, or the whole publish
                                    // fails. The id is set only for Brand tags, narrowed from Long
                                    // with toInt, and name is set only for Arbitrary tags.
                                    ApiViewStyleStyleIdV1StyleBrands(
                                        type = it.type,
                                        category = it.category?.raw
                                            ?: throw IllegalArgumentException("it.category?.raw 가 null 입니다."),
                                        id = (it as? BrandTag.Brand)?.id?.toInt(),
                                        name = (it as? BrandTag.Arbitrary)?.text
                                    )
                                },
                                null,
                                review = ApiViewStyleStyleIdV1StyleReview(
                                    rating = currentState.rating,
                                    qnaList = currentState.selectedAnswers.map {
                                        ApiViewStyleStyleIdV1StyleReviewQnaList(
                                            questionId = it.key,
                                            answerId = it.value
                                        )
                                    }
                                )
                            )
                        )
                    )
                }
                is EditType.UpdateByReviewId -> {
                    if (currentState.uploadSelectMediaList.isEmpty()) {
                        // Builds the review update from the rating, every selected answer and the
                        // required description. The review id is taken from editType.
                        val request = ReviewUpdateRequest(
                            ReviewUpdateRequest.GoodsReview(
                                reviewId = currentEditType.reviewId,
                                rating = currentState.rating,
                                qnaList = currentState.selectedAnswers.map {
                                    ReviewUpdateRequest.GoodsReview.Qna(
                                        questionId = it.key,
                                        answerId = it.value
                                    )
                                },
                                text = ReviewUpdateRequest.GoodsReview.Text(
                                    description = currentState.description
                                        ?: throw IllegalArgumentException("state.description 가 null 입니다.")
                                ),
                                style = if (currentState.uploadedMediaList.isNotEmpty()) {
                                    // A style part is sent only when the review already has server
                                    // media in uploadedMediaList. It then carries the brand tags,
                                    // built as in the style update; without such media, style is
                                    // null.
                                    ReviewUpdateRequest.GoodsReview.Style(
                                        null,
                                        currentState.brandTags.map {
                                            ReviewUpdateRequest.GoodsReview.Style.Brands(
                                                it.type,
                                                it.category?.raw
                                                    ?: throw IllegalArgumentException("it.category?.raw 가 null 입니다."),
                                                (it as? BrandTag.Brand)?.id?.toInt(),
                                                (it as? BrandTag.Arbitrary)?.text
                                            )
                                        }
                                    )
                                } else {
                                    null
                                }
                            )
                        )

                        // The review id is passed both here and inside the request body.
                        reviewRepository.updateReview(
                            reviewId = currentEditType.reviewId,
                            request = request
                        )
                    }
                }
                else -> Unit // Do nothing
            }
            setState { copy(publishReviewAsync = Success(Unit)) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            setState { copy(publishReviewAsync = Fail(exception)) }
        }
    }

    /**
     * Saves the current edit as the single stored draft, with its outcome reported through
     * draftSaveAsync.
     */
    fun saveDraft() = viewModelScope.launch {
        try {
            val currentState = awaitState()
            // Unlike publish and initialize, this guard runs inside the try. A failure while
            // reading state still ends as Fail.
            if (currentState.draftSaveAsync is Loading) return@launch
            setState { copy(draftSaveAsync = Loading()) }

            // Builds the draft that CreateBySavedDraft later reads back. Only newly picked media
            // from uploadSelectMediaList is stored, and uploadedMediaList is not. A null
            // description falls back to IdUtils.empty(), and missing goods info throws and ends as
            // Fail.
            val draft = StyleUploadDraft(
                contentsType = 2,
                rating = currentState.rating,
                selectedAnswers = currentState.selectedAnswers,
                description = currentState.description ?: IdUtils.empty(),
                mediaList = currentState.uploadSelectMediaList,
                brandTags = currentState.brandTags,
                selectedReviewGoodsInfo = currentState.reviewableGoodsInfo
                    ?: throw IllegalArgumentException("state.reviewableGoodsInfo 가 null 입니다.")
            )
            // Success is set only after the storage call returns. An exception from save is
            // reported as Fail.
            uploadDraftStore.save(draft)

            setState { copy(draftSaveAsync = Success(Unit)) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            setState { copy(draftSaveAsync = Fail(exception)) }
        }
    }
}
