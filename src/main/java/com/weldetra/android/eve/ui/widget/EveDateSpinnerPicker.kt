/*
 * Shows a spinner-style date dialog for a MaterialDatePicker, seeded from the current default date
 * and limited by the optional min and max dates. The positive button turns the spinner's values
 * into a SimpleDate and passes it on. The negative button, present only when negative text is set,
 * clears the date.
 */
package com.weldetra.android.eve.ui.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.DatePicker
import com.weldetra.android.eve.R
import com.weldetra.android.trion.data.SimpleDate
import com.weldetra.android.trion.widget.MaterialDatePicker
import java.util.Calendar

class EveDateSpinnerPicker
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : MaterialDatePicker(context, attrs, defStyleAttr) {

  override fun getDialog(): Dialog {
    // This fills in today's date so the calendar below always has a date to start from.
    if (defaultDate == null) {
      defaultDate = SimpleDate.now()
    }
    val calendar = defaultDate.toCalendar()
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, and DatePicker.init also takes a zero-based month, so no
    // conversion is needed here.
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_spinner, null, false)
    val dialog = AlertDialog.Builder(context).setView(view).create()

    val datePicker = view.findViewById<DatePicker>(R.id.date_picker)
    datePicker.init(year, month, day, null)
    if (maxDate != null) datePicker.maxDate = maxDate!!.startOfDayMillis
    if (minDate != null) datePicker.minDate = minDate!!.startOfDayMillis

    // When no custom text is set, the buttons fall back to the done and cancel string resources.
    val positiveBtnString = dialogPositiveButtonText?.apply { dialogPositiveButtonText }
        ?: resources.getString(R.string.done)
    val negativeBtnString = dialogNegativeButtonText?.apply { dialogNegativeButtonText }
        ?: resources.getString(R.string.cancel)

    dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveBtnString) { _, _ ->
      val date = SimpleDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
      applyDate(date)
      // The listener receives the picked date even when applyDate rejected it as out of range.
      onDateSetListener?.onDateSet(date)
    }

    dialog.run { dialogNegativeButtonText?.apply {
        setButton(AlertDialog.BUTTON_NEGATIVE, negativeBtnString) { _, _ ->
          date = null
          // After clearing, the negative button text is shown in the edit text and the listener
          // gets the cleared date.
          dialogNegativeButtonText?.apply { editText.setText(dialogNegativeButtonText) }
          onDateSetListener?.onDateSet(date)
        }
      }
    }

    return dialog
  }

  // Dates after maxDate or before minDate are ignored, and the limit days themselves are accepted.
  private fun applyDate(date: SimpleDate) {
    if (maxDate != null) {
      if (date.isAfter(maxDate!!)) {
        return
      }
    }

    if (minDate != null) {
      if (minDate!!.isAfter(date)) {
        return
      }
    }

    setDate(date)
  }
}
