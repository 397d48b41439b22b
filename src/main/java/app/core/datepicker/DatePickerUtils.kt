/*
 * Builds Material date pickers and their constraints: a general picker limited to today through a
 * given maximum, and a service picker limited to tomorrow through 90 days ahead, with unavailable
 * dates excluded. Each validator list is combined with allOf, so a date is selectable only if
 * every validator accepts it.
 */
package app.core.datepicker

import app.text.DateUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.seldenia.customerapp.core.view.datepicker.ServiceDateValidator

fun createDateConstraints(maxDateMillis: Long): CalendarConstraints {
    // Dates after maxDateMillis or before the current moment are rejected, and the calendar shown
    // spans today to maxDateMillis.
    val datesInRange = listOf(
        DateValidatorPointBackward.before(maxDateMillis),
        DateValidatorPointForward.now()
    )
    return CalendarConstraints.Builder().setStart(getTodayMillis()).setEnd(maxDateMillis)
        .setValidator(CompositeDateValidator.allOf(datesInRange)).build()
}

fun createDatePicker(maxDateMillis: Long): MaterialDatePicker<Long> {
    return MaterialDatePicker.Builder.datePicker()
        .setSelection(getTodayMillis())
        .setCalendarConstraints(createDateConstraints(maxDateMillis)).build()
}

private fun getTodayMillis(): Long = DateUtils.toMillis(Calendar.getInstance())

/**
 * Each day counts as 24 hours, so 90 days adds 7,776,000,000 ms to today's millis.
 */
private fun daysFromNowMillis(days: Long): Long =
    getTodayMillis() + TimeUnit.DAYS.toMillis(days)

// Selectable range runs from tomorrow to 90 days ahead, skipping unavailable dates.
fun createServiceDateConstraints(unavailableDates: List<Date>): CalendarConstraints {
    val maxDate = daysFromNowMillis(90)
    val minDate = daysFromNowMillis(1)
    val serviceDateValidator = ServiceDateValidator(unavailableDates)
    val datesInRange = listOf(
        serviceDateValidator,
        DateValidatorPointBackward.before(maxDate),
        DateValidatorPointForward.from(getTodayMillis())
    )
    return CalendarConstraints.Builder().setStart(minDate).setEnd(maxDate)
        .setValidator(CompositeDateValidator.allOf(datesInRange)).build()
}

fun createServiceDatePicker(
    selection: Date?,
    unavailableDates: List<Date>
): MaterialDatePicker<Long> {

    // A null selection opens with no date preselected; unlike createDatePicker, today is not
    // preselected.
    return MaterialDatePicker.Builder.datePicker()
        .setSelection(selection?.time)
        .setCalendarConstraints(createServiceDateConstraints(unavailableDates)).build()

}
