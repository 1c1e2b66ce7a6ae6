/*
 * Provides the sign-up birthday field, which is filled only through a date picker. Tapping the
 * field parses its yyyyMMdd text to preset the picker, and a picked date is written back in the
 * same format and reported through onFieldModified. The clear button empties the field, reports
 * the change and reopens the picker.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.tortefen.android.binding.ViewSignUpBirthdaySelectionBinding
import com.tortefen.common.IdUtils
import com.tortefen.common.utils.UnsupportedGetter
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Calendar

class SignUpBirthdayFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyledAttrs: Int = 0
) : SignUpFormView(context, attrs, defStyledAttrs) {

    private val binding: ViewSignUpBirthdaySelectionBinding =
        ViewSignUpBirthdaySelectionBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var fieldGuide: String? = null
        set(value) {
            binding.field.hint = value
            field = value
        }

    override var fieldTitle: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * Setting the text shows the clear button only for a non-blank value and does not call
     * onFieldModified.
     */
    var fieldText: String?
        get() = UnsupportedGetter.fail()
        set(value) {
            binding.field.setText(value)
            if (value.isNullOrBlank()) {
                binding.clearFieldButton.setGone()
            } else {
                binding.clearFieldButton.setVisible()
            }
        }

    var onFieldModified: ((String) -> Unit)? = null

    fun clearField() {
        binding.field.setText(null)
        binding.clearFieldButton.setGone()
        onFieldModified?.invoke(IdUtils.empty())
    }

    init {
        binding.field.setOnClickListener {

            // Stays null when the field text fails to parse, as with an empty field, so the picker
            // opens on today with the year view first.
            var calendar: Calendar? = null
            try {
                val birthString = binding.field.text?.toString()
                calendar = Calendar.getInstance().apply {
                    // Joda months run from 1 to 12 and Calendar months from 0 to 11, so month 12
                    // becomes 11.
                    val birthday = LocalDate.parse(birthString, DateTimeFormat.forPattern("yyyyMMdd"))
                    set(Calendar.YEAR, birthday.year)
                    set(Calendar.MONTH, birthday.monthOfYear - 1)
                    set(Calendar.DAY_OF_MONTH, birthday.dayOfMonth)
                }
            } catch (e: Exception) { }
            val dialog = DatePickerDialog.newInstance(
                { _, year, month, day ->
                    binding.field.setText(String.format("%d%02d%02d", year, month + 1, day))
                    binding.clearFieldButton.setVisible()
                    onFieldModified?.invoke(binding.field.text.toString())
                },
                calendar ?: Calendar.getInstance()
            ).apply { showYearPickerFirst(calendar == null) }
            dialog.dismissOnPause(true)
            // The view must be hosted by a FragmentActivity, or this cast throws
            // ClassCastException.
            dialog.show((context as FragmentActivity).supportFragmentManager, "DatePickerDialog")
        }
        binding.clearFieldButton.setOnClickListener {
            clearField()
            // The click handler now sees an empty field, so the picker reopens on today with the
            // year view first.
            binding.field.performClick()
        }
    }

}
