/*
 * Lets the user type a six-digit birthdate on a keypad, then confirms or rejects it. Key presses
 * arrive as KeyPressEvent on RxBus, and each digit goes into the field under the cursor
 * currentFieldIndex, while "x" erases backwards. After the sixth digit the three two-digit pairs
 * are checked. A valid date opens a confirmation dialog, and an invalid one shakes the row and
 * clears it. Confirming sends the birthdate and a tutorial-done flag to the API and finishes the
 * hosting Activity with RESULT_OK, and the isKorean flag decides whether the first pair is the
 * year or the day.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.event.KeyPressEvent
import com.tortefen.android.feature.shared.event.RxBus
import com.tortefen.android.feature.tutorial.birthday.BirthdateEditLayout.BirthdateField.*
import com.tortefen.android.util.DateUtils
import com.tortefen.network.model.payloads.UpdateUserPayload

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip

@Suppress("UnsafeCall", "NAME_SHADOWING")
class BirthdateEditLayout : LinearLayout {
    // value is the child view index of each digit field
    enum class BirthdateField(val value: Int) {
        /**
         * Indices 1, 4 and 7 hold the separators placed between the two digits of each pair; End
         * (9) is past the last child and only marks that all six digits are filled.
         */
        Year1(0),
        Year2(2),
        Month1(3),
        Month2(5),
        Day1(6),
        Day2(8),
        End(9);

        companion object {
            /**
             * Steps by enum order, with Day2 mapped to End; callers never pass End itself, since
             * reset stops its loop there and the key handler moves the cursor off it.
             */
            fun next(oldPosition: BirthdateField): BirthdateField =
                    when (oldPosition) {
                        Day2 -> End
                        else -> BirthdateField.values()[oldPosition.ordinal + 1]
                    }

            /**
             * Stops at Year1, so deleting backwards never moves before the first digit.
             */
            fun previous(oldPosition: BirthdateField): BirthdateField =
                    when (oldPosition) {
                        Year1 -> oldPosition
                        else -> BirthdateField.values()[oldPosition.ordinal - 1]
                    }
        }
    }

    /**
     * Keeps the dialog last shown so the button handlers can dismiss it.
     */
    var dialog: Dialog? = null
    /**
     * Holds the single key-press subscription; it is cleared when the view leaves the window.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * Cursor: the digit field the next key writes into and where deletion starts.
     */
    var currentFieldIndex = BirthdateField.Year1

    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(context, attributeSet, defStyle)

    /**
     * compositeDisposable is declared above this block, so it is already set when subscribeToKeys
     * uses it.
     */
    init {
        subscribeToKeys()
        orientation = HORIZONTAL
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initFields()
    }

    /**
     * Builds the readable date for the dialog; e.g. pairs 05, 12, 24 give year from 05, "12" and
     * "24" with Korean units in Korean mode, and "<converted 24>. 12. 5" otherwise.
     */
    private fun getBirthday(): String {
        val isKorean = TorteFenApp.AppInstance.get().isKorean
        val year = if (isKorean) {
            DateUtils.convertYear(valueAt(Year1))
        } else {
            DateUtils.convertYear(valueAt(Day1))
        }.toString()

        val month = valueAt(Month1).toString()
        val day = if (isKorean) {
            valueAt(BirthdateField.Day1).toString()
        } else {
            valueAt(BirthdateField.Year1).toString()
        }

        val context = context
        return with(StringBuilder()) {
            append(year)
            append(if (isKorean) context.getString(R.string.tutorial_year) else ".")
            append(" ")
            append(month)
            append(if (isKorean) context.getString(R.string.tutorial_month) else ".")
            append(" ")
            append(day)
            append(if (isKorean) context.getString(R.string.tutorial_day) else "")

        }.toString()
    }

    /**
     * Builds the birthdate sent to the API, zero-padded with %02d so month 3 and day 9 become "03"
     * and "09"; the year is DateUtils.convertYear of the year pair.
     */
    private fun getCurrentBirthDay(): String {
        val isKorean = TorteFenApp.AppInstance.get().isKorean
        var year = if (isKorean)
            DateUtils.convertYear(valueAt(Year1))
        else
            DateUtils.convertYear(valueAt(Day1))

        var month = valueAt(Month1)
        var day = if (isKorean)
            valueAt(Day1)
        else
            valueAt(Year1)

        return String.format("%02d-%02d-%02d", year, month, day)
    }

    /**
     * Builds a title-less dialog on a transparent background whose buttons confirm or clear the
     * input; touching outside does not cancel it, and views missing from the layout are skipped by
     * the nullable lookups.
     */
    private fun showConfirmDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.birthday_popup_confirm)

        val label: TextView? = dialog.findViewById(R.id.label)
        val confirmButton: Button? = dialog.findViewById(R.id.correctButton)
        val resetButton: Button? = dialog.findViewById(R.id.tryModifyButton)

        label?.let {
            it.text = String.format(
                    dialog.context.getString(R.string.tutorial_confirm_birthdate),
                    getBirthday())
        }

        confirmButton?.setOnClickListener {
            confirmAndFinish()
        }

        resetButton?.setOnClickListener {
            dismissAndReset()
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.window.attributes.gravity = Gravity.CENTER

        this.dialog = dialog
        this.dialog!!.show()
    }

    private fun dismissAndReset() {
        dialog?.dismiss()
        reset()
    }

    /**
     * Both network calls ignore their results and errors; context must be an Activity, since it is
     * cast to set RESULT_OK and finish.
     */
    private fun confirmAndFinish() {
        dialog?.dismiss()
        TorteFenApp.AppInstance.get().api().markTutorialDone("true").subscribe(Action {}, Consumer<Throwable> {})
        submitBirthdate()
        with(context as Activity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The row is cleared only when the shake ends, so the rejected digits stay visible during the
     * animation.
     */
    private fun playShakeAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.side_shake)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(animator: Animation?) { reset() }
        });
        startAnimation(animation)
    }

    /**
     * Disposing the subscription stops RxBus from calling into a detached view.
     */
    override fun onDetachedFromWindow() {
        disposeSubscriptions()
        super.onDetachedFromWindow()
    }

    private fun disposeSubscriptions() { compositeDisposable.clear() }

    /**
     * On success the cached current user, if any, gets the same formatted birthdate and is saved;
     * errors are dropped. The fields are read again when the response arrives.
     */
    private fun submitBirthdate() {
        val payload = UpdateUserPayload()
        payload.birthdate = getCurrentBirthDay()

        TorteFenApp.AppInstance.get().api()
                .updateUser(payload)
                .subscribe(Consumer {
                    val user = TorteFenApp.AppInstance.get().currentUser()
                    user?.let {
                        it.birthdate = getCurrentBirthDay()
                    }
                    user?.let { it1 -> TorteFenApp.AppInstance.get().saveUser(it1) }
                }, Consumer<Throwable> {})
    }

    /**
     * After Day2 the cursor becomes End, which the key subscription checks right after this call.
     */
    private fun setField(s: String) {
        fieldAt(currentFieldIndex).append(s)
        currentFieldIndex = BirthdateField.next(currentFieldIndex)
    }

    /**
     * A white square, size dp per side, placed between the two digits of a pair.
     */
    private fun createSeparator(size: Int): View {
        val sep = View(context)
        sep.layoutParams = LinearLayout.LayoutParams(sep.dip(size), sep.dip(size))
        sep.backgroundColor = Color.WHITE
        return sep
    }

    /**
     * Casts the child at the enum index; End has no child, so it is never passed here.
     */
    private fun fieldAt(field: BirthdateField) = getChildAt(field.value) as BirthdateInputField

    /**
     * Clears the six digit fields from Year1 up to End, then puts the cursor back at the start.
     */
    private fun reset() {
        var field = Year1
        while (field != End) {
            fieldAt(field).clear()
            field = BirthdateField.next(field)
        }

        currentFieldIndex = Year1
    }

    /**
     * Stops at the first failing check: first the raw two-digit year against bounds 6 and 80, then
     * the month, then the whole date; the year here is not passed through convertYear.
     */
    private fun isValid(): Boolean {
        val isKorean = TorteFenApp.AppInstance.get().isKorean
        val year = if (isKorean) valueAt(Year1) else valueAt(Day1)
        val month = valueAt(Month1)
        val day = if (isKorean) valueAt(Day1) else valueAt(Year1)

        if (DateUtils.isInRange(6, 80, year) == false) { return false }
        if (DateUtils.isValidMonth(month) == false) { return false }
        if (DateUtils.isValidDate(year, month, day) == false) { return false }

        return true
    }

    /**
     * The size check keeps a repeated call from adding a duplicate subscription; events are
     * handled on the main thread, where they touch the views.
     */
    private fun subscribeToKeys() {
        if (compositeDisposable.size() == 0) {
            compositeDisposable.add(RxBus.toObservable(KeyPressEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    handleKeyInput(it.key)
                    // The cursor is End only after the sixth digit; a valid date opens the dialog,
                    // otherwise the shake clears the row when it ends.
                    if (currentFieldIndex == End) {
                        if (isValid()) showConfirmDialog() else playShakeAnimation()
                        // keep the cursor on the last digit so the next key replaces it
                        currentFieldIndex = Day2
                    }
                }, Consumer<Throwable> { it.printStackTrace() }))
        }
    }

    /**
     * "x" is the delete key; any other key text is appended as a digit.
     */
    private fun handleKeyInput(key: String) {
        if (key == "x") deleteDigit() else setField(key)
    }

    /**
     * Clears the field under the cursor if it has text, otherwise steps back and retries; e.g.
     * with four digits entered the cursor sits on empty Day1, so Month2 is cleared and the cursor
     * stays there. An empty Year1 does nothing.
     */
    private fun deleteDigit() {
        val field = fieldAt(currentFieldIndex)
        if (field.hasText()) {
            field.clear()
        }
        else {
            val prevIndex = currentFieldIndex
            if (prevIndex != Year1) {
                currentFieldIndex = BirthdateField.previous(prevIndex)
                deleteDigit()
            }
        }
    }

    /**
     * Adds nine children in the order BirthdateField assumes: digit, separator, labeled digit,
     * three times. In Korean mode the last digit of each pair shows its unit; otherwise it gets no
     * label (0), and the first two pairs get a 24dp right margin.
     */
    private fun initFields() {
        val isHangul = TorteFenApp.AppInstance.get().isKorean

        with(context) {
            addView(BirthdateInputField(this))
            addView(createSeparator(3))
            addView(BirthdateInputField(this, if (isHangul) R.string.tutorial_year else 0).apply {
                (findViewById<TextView>(R.id.inputField).layoutParams as RelativeLayout.LayoutParams).apply {
                    rightMargin = if (TorteFenApp.AppInstance.get().isKorean) {
                        0
                    } else {
                        context.dip(24)
                    }
                }
            })

            addView(BirthdateInputField(this))
            addView(createSeparator(3))
            addView(BirthdateInputField(this, if (isHangul) R.string.tutorial_month else 0).apply {
                (findViewById<TextView>(R.id.inputField).layoutParams as RelativeLayout.LayoutParams).apply {
                    rightMargin = if (TorteFenApp.AppInstance.get().isKorean) {
                        0
                    } else {
                        context.dip(24)
                    }
                }
            })

            addView(BirthdateInputField(this))
            addView(createSeparator(3))
            addView(BirthdateInputField(this, if (isHangul) R.string.tutorial_day else 0))
        }
    }

    /**
     * Reads a pair as a number: digits "1" and "9" give 1*10 + 9 = 19. Both fields must hold digit
     * text, so callers use it only once all six digits are entered.
     */
    private fun valueAt(field: BirthdateField): Int {
        val firstDigit = fieldAt(field).text.toInt() * 10
        val second = fieldAt(BirthdateField.next(field)).text.toInt()
        return firstDigit + second
    }

}
