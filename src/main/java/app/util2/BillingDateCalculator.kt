package app.util2

import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.seldenia.customerapp.model.Account

class BillingDateCalculator : DateValidator {
    /**
     * Takes the local calendar day of date, expresses its start in UTC, then steps back one day.
     */
    private fun startOfDayMillis(date: Date): Long {
        return date.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .atStartOfDay(ZoneOffset.UTC)
            .minusDays(1)
            .toInstant()
            .toEpochMilli()
    }

    private fun todayMillis(): Long {
        return MaterialDatePicker.todayInUtcMilliseconds()
    }

    override fun isPastOrToday(millis: Long): Boolean {
        return isToday(millis) || millis < todayMillis()
    }

    fun Long.isAfter(date: Long): Boolean {
        return this > date
    }

    /**
     * Rules apply in order: collections or the cycle threshold, then prepaid, then the bill date
     * if not earlier than today, else today.
     */
    override fun earliestAvailableDate(account: Account, billDate: Date): Long {
        val billStart = startOfDayMillis(billDate)
        val today = todayMillis()
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(today), ZoneOffset.UTC)
        // Compared against today's day of month read in UTC.
        val thirtyDayBillingCycleFloor = 25
        val isPastThirtyDayBillCycleThreshold = dateTime.dayOfMonth >= thirtyDayBillingCycleFloor

        val isThereAnyOutstandingCollections = account.hasActiveCollections
        val isPrepaidAccount = account.isPrepaid
        val isThirtyDayBillingCycleAccount = account.isBillCycleMd99

        // 15 days are added, so if today is the 1st the result falls on the 16th.
        val dateSixteenDaysFromNow = dateTime.plusDays(15).run {
            toInstant(ZoneOffset.UTC).toEpochMilli()
        }

        // Active collections, or an Md99 account on or after the 25th, override the prepaid and
        // bill-date rules.
        if (isThereAnyOutstandingCollections ||
            (isThirtyDayBillingCycleAccount && isPastThirtyDayBillCycleThreshold)
        ) {
            return today
        }
        if (isPrepaidAccount) {
            return dateSixteenDaysFromNow
        }
        if (billStart >= today) {
            return billStart
        }
        return today
    }

    /**
     * Checks if the given epoch time (in milliseconds) falls within the list of unavailable dates.
     *
     * @param epochTimeMillis The epoch time in milliseconds to check.
     * @param unavailableDates A list of [Date] objects representing the unavailable dates.
     * @return `true` if the epoch time falls within the unavailable dates, `false` otherwise.
     */
    fun isInUnavailableDates(epochTimeMillis: Long, unavailableDates: List<Date>): Boolean {
        // Instant truncation works in UTC, and both sides are truncated the same way, so the
        // comparison is by UTC calendar day.
        val instant = Date(epochTimeMillis).toInstant().truncatedTo(ChronoUnit.DAYS)

        return unavailableDates.any { date ->
            instant == date.toInstant().truncatedTo(ChronoUnit.DAYS)
        }
    }

    /**
     * Determines if the given time in epoch milliseconds is a weekend (Saturday or Sunday)
     * in the eastern time zone (ET/EST) regardless of the user's current time zone.
     */
    fun isWeekend(epochTimeMillis: Long): Boolean {
        // Uses the New York zone so the weekend check does not depend on the device zone.
        val easternTimeZone = TimeZone.getTimeZone("America/New_York")
        val calendar = Calendar.getInstance().apply {
            timeZone = easternTimeZone
            timeInMillis = epochTimeMillis
        }

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }

    override fun isAvailable(epochTimeMillis: Long, unavailableDates: List<Date>): Boolean {
        // The 90-day limit counts from the current instant, not from the start of the day.
        val maxDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(90)
        val isAfterMaxDate = epochTimeMillis.isAfter(maxDate)
        return !isWeekend(epochTimeMillis) &&
                !isInUnavailableDates(epochTimeMillis, unavailableDates) &&
                !isPastOrToday(epochTimeMillis) &&
                !isAfterMaxDate
    }

    /**
     * Today is the 24-hour window that starts at todayMillis.
     */
    override fun isToday(millis: Long): Boolean {
        return millis >= todayMillis() && millis < todayMillis() + TimeUnit.DAYS.toMillis(1)
    }
}
