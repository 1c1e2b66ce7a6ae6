/*
 * Shows a card form for a two-choice vote: a title, two item inputs and a horizontal strip of
 * selected media. Every text change is pushed out through onTitleChanged or onInputChanged and
 * also recomputes whether the head view marks the form as complete. Media clicks and removals are
 * held by the SelectedMediaController that the photo list renders from. setMediaList hands new
 * data to that controller, and setEditMediaListEnable should come before it because the spacing
 * passed along depends on that flag.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortefen.android.R
import com.tortefen.android.databinding.ViewVoteFormCardBinding
import com.tortefen.common.Strings
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.gone
import com.tortefen.common.util.isGone
import com.tortefen.common.view.onTextChange
import com.tortefen.common.util.visible

class VoteFormCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

  private val mediaController = SelectedMediaController()

  /**
   * Inflates the layout with this card as parent, so the child views exist from construction on.
   */
  private val binding = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    .run {
      ViewVoteFormCardBinding.inflate(this, this@VoteFormCardView)
    }

  val head: UploadContentHeadView = binding.head

  /**
   * The backing field keeps only the last value set here; typing in the view does not update it,
   * so it can differ from the text shown.
   */
  var voteTitle: String = Strings.empty()
    set(value) {
      field = value
      binding.title.setText(value, TextView.BufferType.EDITABLE)
    }

  var firstVoteItem: String = Strings.empty()
    set(value) {
      field = value
      binding.inputFirst.setText(value, TextView.BufferType.EDITABLE)
    }

  var secondVoteItem: String = Strings.empty()
    set(value) {
      field = value
      binding.inputSecond.setText(value, TextView.BufferType.EDITABLE)
    }

  var onTitleChanged: ((String) -> Unit)? = null
  var onInputChanged: ((List<String>) -> Unit)? = null
  var onAddPhotoClicked: (() -> Unit)? = null

  /**
   * Clears only the views; voteTitle and the two item properties keep their last set values.
   */
  fun clearInputs() {
    binding.title.setText(Strings.empty())
    binding.inputFirst.setText(Strings.empty())
    binding.inputSecond.setText(Strings.empty())
  }

  /**
   * Forwards to the controller, so the getter returns whatever the controller currently holds.
   */
  var onMediaClicked: ((Int, Boolean) -> Unit)?
    get() = mediaController.onMediaClicked
    set(value) {
      mediaController.onMediaClicked = value
    }

  var onRemoveMediaClicked: ((Int, Boolean) -> Unit)?
    get() = mediaController.onRemoveMediaClicked
    set(value) {
      mediaController.onRemoveMediaClicked = value
    }

  init {
    setCardBackgroundColor(Color.WHITE)
    radius = dpToPx(16f)

    mediaController.setOnAddMediaClicked {
      onAddPhotoClicked?.invoke()
    }

    binding.title.onTextChange {
      onTitleChanged?.invoke(it.toString())
      binding.head.setInputCompleted(isAllInputFilled())
    }

    binding.inputFirst.onTextChange {
      // Each item listener sends both items in order, reading the other one from its view; typing
      // "A" in the first while the second holds "B" sends [A, B].
      onInputChanged?.invoke(listOf(it.toString(), binding.inputSecond.text?.toString() ?: Strings.empty()))
      binding.head.setInputCompleted(isAllInputFilled())
    }
    binding.inputSecond.onTextChange {
      onInputChanged?.invoke(listOf(binding.inputFirst.text?.toString() ?: Strings.empty(), it.toString()))
      binding.head.setInputCompleted(isAllInputFilled())
    }

    binding.addPhotoButton.setOnClickListener {
      onAddPhotoClicked?.invoke()
    }

    binding.addPhotoRightArrow.setOnClickListener {
      onAddPhotoClicked?.invoke()
    }

    binding.photoList.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      addItemDecoration(ItemSpacingDecoration())
      setController(mediaController)
    }
  }

  /**
   * Text made only of spaces counts as empty, so the head is marked complete only when all three
   * inputs have visible characters.
   */
  private fun isAllInputFilled() =
    !binding.title.text.isNullOrBlank() &&
      !binding.inputFirst.text.isNullOrBlank() &&
      !binding.inputSecond.text.isNullOrBlank()

  private var editMediaListEnabled = true

  fun setEditMediaListEnable(value: Boolean) {
    editMediaListEnabled = value
    mediaController.setRemoveEnable(value)
  }

  fun setMediaList(mediaList: List<UploadSelectMedia>) {
    // Spacing is 10 while editing is enabled and 0 otherwise, and it is passed to the controller
    // along with the data.
    val spacing = if (editMediaListEnabled) 10 else 0
    binding.photoList.itemAnimator = DefaultItemAnimator()

    if (mediaList.isEmpty()) {
      binding.photoList.gone()
      binding.addPhotoRightArrow.text = Strings.empty()
    } else {
      // When the list is about to reappear from gone, the animator is dropped so the new items are
      // not animated in; otherwise the fresh DefaultItemAnimator set above stays.
      if (binding.photoList.isGone()) {
        binding.photoList.itemAnimator = null
      }
      binding.photoList.visible()
      // The arrow text shows the item count, so three media format the string with 3; with no
      // media it is emptied instead.
      binding.addPhotoRightArrow.text = resources.getString(R.string.upload_style_tagged_item_count, mediaList.size)
    }
    mediaController.setData(mediaList, spacing)
  }
}
