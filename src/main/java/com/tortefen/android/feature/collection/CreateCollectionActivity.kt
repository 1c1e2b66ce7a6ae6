/*
 * Lets the user create a new collection or, when started with the "edit_collection" extra, edit or
 * delete the one held in TorteFenApp.instance.collection. onCreate reads the extras and then wires
 * up the title, description, cover picker, done and delete controls. The done button sends a
 * create or edit request on the io scheduler and handles the reply on the main thread. Each
 * outcome stores a code in resultState; finish returns it to the caller with item_position, and
 * onDestroy may also post it on meRepository.editCollectionResult. A picked cover arrives through
 * onActivityResult as a file path, is sent with the request, and is deleted again if the user
 * backs out.
 */
package com.tortefen.android.feature.collection

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.user.store.UserStore
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.CreateCollectionFailure
import com.tortefen.android.analytics2.CreateCollectionSuccess
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.CreateCollectionBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.photopicker.PhotoPickerActivity
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.Event
import com.tortefen.common.util.showToastRes
import com.tortefen.network.model.Old_Collection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class CreateCollectionActivity : BaseDiActivity() {
    @Inject
    internal lateinit var meRepository: MeRepository

    @Inject
    internal lateinit var userStore: UserStore

    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Every request subscription is added here so that onDestroy can dispose of them all at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Path of the cropped cover returned by the picker, or null until one is chosen. A non-blank
     * value is sent as the cover file, and onBackPressed deletes that file.
     */
    private var imagePath: String? = null

    /**
     * Set from the "edit_collection" extra. When true, the done button edits instead of creating,
     * and the delete button is shown.
     */
    var editMode: Boolean = false
    var currentCollection: Old_Collection? = null
    private var loadingPopup: PopupWindow? = null

    var deleteDialog: Dialog? = null

    /**
     * Outcome code for the caller. -1 means no outcome; any other value is one of the RESULT_
     * constants or the value the detail screen sent back.
     */
    var resultState: Int = -1

    /**
     * Taken from the "item_position" extra and passed back unchanged, both in the result and to
     * the detail screen.
     */
    private var itemPosition: Int = -1

    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { CreateCollectionBinding.inflate(layoutInflater) }

    /**
     * Can only be reached in edit mode, because the delete button is hidden otherwise; that is
     * what keeps the currentCollection!! access valid. On success the deleted code is stored
     * before finish so the caller receives it. On failure the dialog closes and the screen stays
     * open.
     */
    val deleteListener = View.OnClickListener {
        TorteFenApp.instance.daggerComponent.getMeRepository()
            .deleteCollection(currentCollection!!.id)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                Toast.makeText(this@CreateCollectionActivity, R.string.deleted, Toast.LENGTH_SHORT).show()
                resultState = RESULT_COLLECTION_DELETED
                deleteDialog!!.dismiss()
                finish()
            }, { throwable ->
                throwable.printStackTrace()
                Toast.makeText(this@CreateCollectionActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                deleteDialog!!.dismiss()
            }).also { disposables.add(it) }
    }

    /**
     * Acts as the dialog's cancel action and closes the confirmation without deleting anything.
     */
    val cancelListener = View.OnClickListener { deleteDialog?.dismiss() }

    /**
     * Publishes the edited collection through TorteFenApp.instance.collection before finishing,
     * so onDestroy reports RESULT_COLLECTION_EDITED with it.
     */
    private val successConsumer = Consumer<Old_Collection> { collection ->
        setLoadingVisible(false)
        TorteFenApp.instance.collection = collection
        currentCollection = collection
        // Set before finish so that finish returns the edited code.
        resultState = RESULT_COLLECTION_EDITED
        finish()
        this@CreateCollectionActivity.showToastRes(R.string.successfully_edited)
    }

    /**
     * On a failed edit, the screen stays open with the user's input, so the request can be sent
     * again.
     */
    private val errorConsumer = Consumer<Throwable> {
        setLoadingVisible(false)
        Toast.makeText(this@CreateCollectionActivity, R.string.failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Any change to the description rechecks the done button, although its visibility depends only
     * on the title.
     */
    private val descriptionWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateDoneButton()
        }
        override fun afterTextChanged(s: Editable) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    }

    private val selectImageListener = View.OnClickListener { view -> startPhotoPicker() }

    private fun initSelectImage() {
        binding.selectImage.visibility = View.VISIBLE
        binding.selectImage.setOnClickListener(selectImageListener)
    }

    private fun loadCoverImage() {
        // Only edit mode has a stored cover to show. If getCoverImage returns null, the cover view
        // is left as it is.
        if (editMode) {
            currentCollection!!.getCoverImage(2)?.let { coverImage -> binding.cover.load(coverImage, overlay = true) }
        }
    }

    /**
     * The dialog is kept in deleteDialog so that both listeners and onBackPressed can dismiss it.
     */
    private fun setupDeleteButton() {
        binding.deleteCollectionButton.visibility = if (editMode) {
            binding.deleteCollectionButton.setOnClickListener {
                deleteDialog = PopupDialogs.factory(this, R.string.confirm_collection_delete, R.string.cancel, R.string.delete, cancelListener, deleteListener)
                deleteDialog?.show()
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The stored description is filled in before the watcher is added, so the prefill does not
     * trigger it.
     */
    private fun setupDescription() {
        if (editMode && currentCollection != null) {
            binding.collectionDescription.setText(currentCollection!!.description)
        }
        binding.collectionDescription.addTextChangedListener(descriptionWatcher)
    }

    /**
     * One click handler serves both modes; editMode decides whether an edit or a create request is
     * sent.
     */
    private fun setupDoneButton() {
        binding.doneButton.setOnClickListener(View.OnClickListener {
            if (editMode) {
                requestUpdateCollection()
            } else {
                requestCreateCollection()
            }
        })
    }

    /**
     * Limits the title to maxLines lines in two ways. The key listener blocks a further Enter once
     * a line break exists, and the text watcher rolls back any change that wraps past the limit.
     */
    private fun setupTitle() {
        if (editMode && currentCollection != null) {
            binding.collectionTitle.setText(currentCollection!!.title)
        }
        // Returning true consumes the key, while false lets the field handle it. For example, with
        // the title "a\nb" a press of Enter is consumed, but with "ab" the newline goes in.
        val enterPressedWatcher = View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (binding.collectionTitle.text.toString().indexOf("\n") != -1) {
                        // title already holds a line break: consume the key
                        return@OnKeyListener true
                    }
                }
                // Runs on every key press, not only on Enter, so the done button follows the
                // title.
                updateDoneButton()
            }
            false
        }
        binding.collectionTitle.setOnKeyListener(enterPressedWatcher)

        binding.collectionTitle.addTextChangedListener(object : TextWatcher {
            private var previousText: String? = null

            // previousText is only refreshed while the field fits within maxLines, so it keeps the
            // last text that did fit.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val lineCount = binding.collectionTitle.lineCount
                if (lineCount <= maxLines) {
                    previousText = s.toString()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val newLineCount = binding.collectionTitle.lineCount
                try {
                    // Example: with maxLines 2, a change that makes the title wrap to 3 lines
                    // restores previousText and moves the cursor to its end. It also shows the
                    // limit toast, with the count 2 formatted into the message.
                    if (newLineCount >= maxLines + 1) {
                        binding.collectionTitle.setText(previousText)
                        binding.collectionTitle.setSelection(previousText?.length ?: 0)
                        Toast.makeText(
                            this@CreateCollectionActivity,
                            String.format(
                                getString(R.string.exceed_maximum_characters_n),
                                String.format(getString(R.string.n_lines), 2)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    updateDoneButton()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) = Unit
        })
    }

    /**
     * A null collection opens nothing, and this screen stays open with resultState already set.
     */
    private fun openDetailView(collection: Old_Collection?) {
        if (collection == null) {
            return
        }

        // Uses the DetailView request code so that onActivityResult can catch the return, read its
        // result_state and finish this screen.
        IntentHelpers.openCollection(this, SourceScreen.requestCodeOf(SourceScreen.DetailView), collection, itemPosition, false)
    }

    /**
     * Creates the popup on first need if readIntentExtras has not already done so; the dismiss
     * branch below relies on this.
     */
    private fun setLoadingVisible(state: Boolean) {
        if (loadingPopup == null) {
            loadingPopup =
                PopupDialogs.createLoadingPopup(this@CreateCollectionActivity, R.string.uploading)
        }

        if (state) {
            PopupDialogs.showPopup(binding.rootLayout, loadingPopup)
        } else {
            loadingPopup!!.dismiss()
        }
    }

    /**
     * The 16:9 crop spec asks the picker for a cover in that ratio. The result comes back under
     * the CropImage request code.
     */
    private fun openPhotoPicker() {
        PhotoPickerActivity.startForActivity(
            this,
            SourceScreen.requestCodeOf(SourceScreen.CropImage),
            cropSpec = ImageCropSpec(16, 9)
        )
    }

    /**
     * updateDoneButton runs right after the picker is launched, before any image has come back.
     */
    private fun startPhotoPicker() {
        openPhotoPicker()
        updateDoneButton()
    }

    private fun setupViews() {
        setupTitle()
        bindAuthor()
        setupDescription()
        loadCoverImage()
        initSelectImage()
        setupDoneButton()
        setupDeleteButton()
    }

    /**
     * The done button is shown only while the title has at least one character; a title made only
     * of spaces still counts.
     */
    private fun updateDoneButton() {
        binding.doneButton.visibility =
            if (binding.collectionTitle.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The loading popup is shown before the title is checked, so the empty-title return has to
     * hide it again.
     */
    private fun requestCreateCollection() {

        setLoadingVisible(true)

        val title = binding.collectionTitle.text.toString()
        val description = binding.collectionDescription.text.toString()

        if (title.isEmpty()) {
            setLoadingVisible(false)
            return
        }

        // A null or blank imagePath sends null as the file.
        val file = if (!imagePath.isNullOrBlank()) File(imagePath!!) else null
        TorteFenApp.instance.daggerComponent.getMeRepository()
            .createCollaborativeCollection(
                title,
                file,
                description,
                "closed",
                "center"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ collection ->
                TrackerHolder.eventTracker.post(CreateCollectionSuccess())
                setLoadingVisible(false)
                // Stores the create code and then opens the new collection. This screen finishes
                // only when the detail screen returns.
                resultState = RESULT_CREATE_COLLECTION
                openDetailView(collection)
            }, { throwable ->
                throwable.printStackTrace()
                Toast.makeText(this@CreateCollectionActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                setLoadingVisible(false)
                TrackerHolder.eventTracker.post(CreateCollectionFailure())
                // A failed create closes the screen. This path leaves resultState untouched.
                finish()
            }).also { disposables.add(it) }
    }

    /**
     * Sends the edit with the collection's id. The reply is handled by successConsumer or
     * errorConsumer.
     */
    private fun requestUpdateCollection() {

        setLoadingVisible(true)

        val title = binding.collectionTitle!!.text.toString()
        val description = binding.collectionDescription.text.toString()

        if (title.isEmpty()) {
            setLoadingVisible(false)
            return
        }

        val file = if (!imagePath.isNullOrBlank()) File(imagePath!!) else null
        TorteFenApp.instance.daggerComponent.getMeRepository()
            .editCollection(
                currentCollection!!.id, file, "center", title, description
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                successConsumer,
                errorConsumer
            ).also { disposables.add(it) }
    }

    /**
     * Edit mode takes the collection from TorteFenApp.instance.collection, not from the intent.
     * The currentCollection!! uses in edit paths depend on it being set there.
     */
    private fun readIntentExtras() {
        // start() sets neither of these extras, so a screen opened through it is in create mode
        // with position -1.
        editMode = intent.getBooleanExtra("edit_collection", false)
        itemPosition = intent.getIntExtra("item_position", -1)
        loadingPopup = PopupDialogs.createLoadingPopup(this@CreateCollectionActivity, R.string.uploading)
        if (editMode) {
            currentCollection = TorteFenApp.instance.collection
        }
    }

    /**
     * Shows the current user's profile image and "by nickname(username)". If userStore's state has
     * no user, the author views are left untouched.
     */
    private fun bindAuthor() {
        userStore.state.run {
            user?.let { me ->
                binding.authorImage.loadProfile(me.profileImageUrl)

                val nickname = me.nickname
                val username = me.username
                val name = "by $nickname($username)"
                binding.authorName.text = name
            }
        }
    }

    /**
     * Request codes are mapped back to SourceScreen values. They were produced by
     * SourceScreen.requestCodeOf in openPhotoPicker and openDetailView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (SourceScreen.fromOrdinal(requestCode)) {

            SourceScreen.CropImage -> {
                // A cancelled pick, or a result without "image-path", keeps the previous cover and
                // imagePath.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val path = data.getStringExtra("image-path")
                    if (path != null) {
                        imagePath = path
                        // The picked file is decoded and shown as the cover, and the gradient is
                        // made visible over it.
                        BitmapFactory.decodeFile(path).also { bitmap -> binding.cover.setImageBitmap(bitmap) }
                        binding.collectionCoverGradient.visibility = View.VISIBLE
                    }
                }
            }

            SourceScreen.DetailView -> {
                if (data != null) {
                    // The detail screen's result_state replaces the create code; if that extra is
                    // missing it becomes -1 and finish sets no result. With null data, the create
                    // code stays.
                    resultState = data.getIntExtra("result_state", -1)
                }
                finish()
            }

            else -> {
            }
        }
    }

    /**
     * Backing out discards the picked cover. The file is deleted and a media scan broadcast is
     * sent for its path; any error is ignored, and the screen still closes.
     */
    override fun onBackPressed() {
        deleteDialog?.dismiss()
        if (imagePath != null) {
            try {
                val file = File(imagePath!!)
                file.absoluteFile.delete()

                val contentUri = Uri.fromFile(File(imagePath!!))
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = contentUri
                sendBroadcast(mediaScanIntent)
            } catch (exception: Exception) {
                // ignore
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        readIntentExtras()
        setupViews()

        // requireViewById throws if the toolbar has no backButton view. The
        // overridePendingTransition(0, 0) call after onBackPressed removes the closing animation.
        binding.createCollectionToolbar.requireViewById<View>(R.id.backButton).setOnClickListener {
            onBackPressed()
            overridePendingTransition(0, 0)
        }

    }

    /**
     * Example: after an edit, resultState is 10, so the caller gets RESULT_OK with result_state 10
     * and this item_position. With -1, the result is left unset.
     */
    override fun finish() {
        if (resultState != -1) {
            val intent = Intent()
            intent.putExtra("item_position", itemPosition)
            intent.putExtra("result_state", resultState)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * A resultState of -1 means nothing happened, so no result is set. Any other value is sent to
     * the caller from finish as "result_state" with "item_position". It is also posted on
     * meRepository.editCollectionResult paired with the collection, but only when currentCollection
     * is non-null.
     */
    override fun onDestroy() {
        when (resultState) {
            -1 -> {
            }
            else -> {
                currentCollection?.let {
                    meRepository.editCollectionResult.value = Event(resultState to it)
                }
            }
        }

        // Disposing cancels any request still running, so its callbacks do not run after the
        // activity is gone.
        disposable?.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * These are the three codes written to result_state; -1 stands for no outcome.
     */
    companion object {

        const val RESULT_CREATE_COLLECTION = 12
        const val RESULT_COLLECTION_EDITED = 10
        const val RESULT_COLLECTION_DELETED = 11

        /**
         * Starts the screen with no extras, so it opens in create mode.
         */
        fun start(context: Context) {
            val intent = Intent(context, CreateCollectionActivity::class.java)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * The maximum number of title lines, enforced by the title's text watcher.
     */
    private val maxLines = 2

}
