package com.tortefen.android.feature.upload.mvrx.review.editor

import android.graphics.Rect
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.android.R
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.shared.design.HorizontalDividerModel
import com.tortefen.android.feature.upload.UploadSelectMedia
import com.tortefen.android.feature.upload.mvrx.review.ReviewDanchuGuideButtonModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorBodySpecInputButtonModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorDescriptionModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorGoodsInfoModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorGuideModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorQuestionModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorRatingModel
import com.tortefen.android.feature.upload.mvrx.review.editor.epoxy.ReviewEditorTagsModel
import com.tortefen.android.feature.upload.mvrx.shared.UploadMediaAddButtonModel
import com.tortefen.android.feature.upload.mvrx.shared.UploadMediaSelectedItemModel
import com.tortefen.android.feature.upload.mvrx.shared.UploadPictureAddButtonModel
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.DurationUtils
import com.tortefen.common.util.fragmentDipToPx
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextModel
import com.tortefen.ui.epoxy.LoadingIndicatorSmallModel
import com.tortefen.ui.widgets.RetryGuideViewModel

class ReviewEditorFragment : BaseMvRxEpoxyFragment<ReviewEditorViewModel, ReviewEditorState>(), ReviewWriteTracker {

    fun buildModels(controller: EpoxyController, state: ReviewEditorState, user: UserState) {
        // While loading, only the spinner is built. On failure, only the retry view is built, and
        // retry calls clearDraft.
        if (state.initializeAsync is Loading) {
            controller.add(
                    LoadingIndicatorSmallModel()
                            .withId("initial loading indicator")
            )
            return
        } else if (state.initializeAsync is Fail) {
            controller.add(
                    RetryGuideViewModel()
                            .id("retry guide view")
                            .onRetry { clearDraft() }
            )
            return
        }

        // Goods info and its divider are optional. Option titles pair with values by index, and a
        // title with no value is dropped. For example, titles [A, B] with values [x] give "A : x".
        state.reviewableGoodsInfo?.let {
            controller.add(
                    ReviewEditorGoodsInfoModel()
                            .id("goods info")
                            .goodsImage(it.goods.picture.getResizedRatioUrl(ImageSize.S_64.pixelSize))
                            .goodsName(it.goods.name)
                            .optionInfo(it.optionInfo.let { optionInfo ->
                                optionInfo.optionTitles.mapIndexedNotNull { index, title ->
                                    optionInfo.optionValues.getOrNull(index)?.let { "$title : $it" }
                                }.joinToString(" / ")
                            })
            )
            controller.add(
                    HorizontalDividerModel()
                            .setId("goods info divider")
                            .setDividerHeight(fragmentDipToPx(0.5f))
                            .setColor(R.color.gray_20)
            )
        }

        controller.add(
                ReviewEditorRatingModel()
                        .id("rating")
                        .withCount(state.rating)
                        .onCountChanged({ _, _, fromUser ->
                            if (!fromUser) return@onCountChanged
                            // Changes not flagged fromUser are ignored, so setting withCount on
                            // rebind never triggers tracking or onRatingChanged. The tracked value
                            // is state.rating from when the models were built, not the new count.
                            trackCreatingReview(state.rating)
                            onRatingChanged(state)
                        })
        )

        // Nothing below the rating is built until a rating above zero is set. After that,
        // questions appear one at a time: only the answered ones plus the next. For example, with
        // 5 questions and 2 answers, dropLast(max(0, 5 - 2 - 1)) drops 2 and shows 3. The count
        // uses the size of selectedAnswers, not which questions were answered.
        if (state.rating <= 0) return

        // 응답한 문항과 그 다음 문항까지만 보여지도록 한다.
        state.reviewGoodsQuestions?.questions?.also { questions ->
            questions.dropLast(maxOf(0, questions.size - state.selectedAnswers.size - 1))
                    .forEach { question ->
                        controller.add(
                                ReviewEditorQuestionModel()
                                        .withIds("question", question.id)
                                        .questionTitle(question.text)
                                        .answers(question.answers)
                                        .selectedAnswerId(state.selectedAnswers[question.id])
                                        .onClickAnswer { answerId ->
                                            onAnswerSelected(question, answerId, controller, state)
                                        }
                        )
                    }
        }

        // 모든 질문들에 응답한 경우에만 다음 아이템들을 보여줘야 하기 때문에
        // 하나라도 응답되지 않은 문항이 있으면 바로 리턴한다.
        state.reviewGoodsQuestions?.also {
            // Every question must be answered before the rest of the form is built. If
            // reviewGoodsQuestions is null, this check is skipped.
            if (it.questions.any { question -> question.id !in state.selectedAnswers }) return
        }

        controller.add(
                HorizontalDividerModel()
                        .setId("guide top divider")
                        .setDividerHeight(fragmentDipToPxInt(8))
                        .setColor(R.color.gray_10)
        )
        controller.add(
                ReviewEditorGuideModel()
                        .id("guide")
                        .onClick { showGuideDrawer() }
        )

        controller.add(
                HorizontalDividerModel()
                        .setId("danchu guide top divider")
                        .setDividerHeight(fragmentDipToPxInt(8))
                        .setColor(R.color.gray_10)
        )

        controller.add(
                ReviewDanchuGuideButtonModel()
                        .setTitle("danchu guide")
                        .setSubtitle("\uc0ac\uc9c4 \ud6c4\uae30 \uc791\uc131 \uc2dc \uc608\uc0c1 \ucd5c\ub300 \uc801\ub9bd \ub2e8\ucd94")
                        .setMaxDanchu("1,000\uac1c")
                        .setPadding(Rect(
                                fragmentDipToPxInt(12), fragmentDipToPxInt(20),
                                fragmentDipToPxInt(12), fragmentDipToPxInt(12)))
                        .setOnClick { showGuideDrawer() }
        )


        // Description
        controller.add(
                ListH48LeftTextTextModel()
                        .id("description title")
                        .label("\ud6c4\uae30\ub97c \uc791\uc131\ud574 \uc8fc\uc138\uc694")
                        .textAppearance(R.style.S15BoldGray100)
        )
        // initialDescription is applied only while description is null, so text the user has
        // entered is not overwritten on rebuild.
        controller.add(
                ReviewEditorDescriptionModel()
                        .id("description")
                        .also { if (state.description == null) it.initialDescription(state.initialDescription) }
                        .popupTopGuideY(getBottomOffsetOf())
                        .keyboardHeight(state.keyboardHeight)
                        .onTextChanged { _, _, text ->
                            trackValidateReviewDescription()
                            // Leading and trailing spaces are trimmed. A null text stays null, and
                            // whitespace-only text becomes an empty string.
                            onDescriptionChanged(state, text?.trim()?.toString())
                        }
        )

        controller.add(
                ListH48LeftTextTextModel()
                        .id("media title")
                        .label("\uc0ac\uc9c4 \ub610\ub294 \ub3d9\uc601\uc0c1\uc744 \uc62c\ub824\uc8fc\uc138\uc694")
                        .textAppearance(R.style.S15BoldGray100)
        )

        val mediaItems = ArrayList<EpoxyModel<*>>()

        // Uploaded items are keyed by media.id and cannot be deleted here. Media that is neither
        // Picture nor Video gets a null image.
        mediaItems.addAll(state.uploadedMediaList.map { media ->
            UploadMediaSelectedItemModel()
                    .id("media uploaded item", media.id)
                    .image(when (media) {
                        is Picture -> media.getResizedRatioUrl(ImageSize.S_128.pixelSize)
                        is Video -> media.cover?.getResizedRatioUrl(ImageSize.S_128.pixelSize)
                        else -> null
                    })
                    .label((media as? Video)?.let { DurationUtils.formatDuration(it.duration) })
                    .deleteButtonVisible(false)
        })

        // Selected items are keyed by both thumbnail path and id. Each can be deleted or opened in
        // the gallery.
        mediaItems.addAll(state.uploadSelectMediaList.map { selectMedia ->
            UploadMediaSelectedItemModel()
                    .id("media selected item", selectMedia.thumbnailPath, selectMedia.id.toString())
                    .image(selectMedia.thumbnailPath)
                    .label((selectMedia as? UploadSelectMedia.Video)?.let { DurationUtils.formatDuration(it.durationMs) })
                    .deleteButtonVisible(true)
                    .onDeleteButtonClick { removeMedia(selectMedia, state) }
                    .onClick { showGallery(selectMedia, state) }
        })
        // The combined add button shows only when there are no uploaded and no selected media.
        if (state.uploadedMediaList.isEmpty() && state.uploadSelectMediaList.isEmpty()) {
            mediaItems.add(UploadMediaAddButtonModel()
                    .id("media add button")
                    .onPictureAddButtonClick { pickPhotos(state) }
                    .onVideoAddButtonClick { pickVideo(state) })
        }

        // The extra picture button appears only when the selection is non-empty, holds only
        // images, and has fewer than 10 items. isNotEmpty is needed because all() is true on an
        // empty list. Uploaded media are not counted.
        if (state.uploadSelectMediaList.all { it is UploadSelectMedia.Image } &&
                state.uploadSelectMediaList.isNotEmpty() && state.uploadSelectMediaList.size < 10) {
            mediaItems.add(UploadPictureAddButtonModel()
                    .id("picture add button")
                    .onClick { pickPhotos(state) })
        }

        controller.add(CarouselModel_()
                .id("media carousel")
                .hasFixedSize(true)
                .padding(Carousel.Padding.dp(12, 0, 12, 40, 8))
                .models(mediaItems))

        // Tags are built only once at least one uploaded or selected medium exists.
        if (state.uploadedMediaList.isNotEmpty() || state.uploadSelectMediaList.isNotEmpty()) {
            controller.add(ReviewEditorTagsModel()
                    .id("tags")
                    .brandTags(state.brandTags)
                    .onDeleteBrandTagButtonClick { selected -> removeBrandTag(state, selected) }
                    .onAddTagClick { goToStyleInfoEditor(state) })
        }

        controller.add(
                ReviewEditorBodySpecInputButtonModel()
                        .id("body spec input button")
                        .onClick { goToBodySpecSettings() }
        )
    }

    private val uploadSelectMediaSelector: (ReviewEditorState) -> List<UploadSelectMedia> = { state ->
        state.uploadSelectMediaList
    }
}
