/*
 * Contract for millisecond-based date checks against today and against a list of unavailable
 * dates, plus a long-valued earliest available date for an account and bill date.
 */
package app.util2;

import java.util.Date;
import java.util.List;

import org.seldenia.customerapp.model.Account;

public interface DateValidator {
    boolean isPastOrToday(long millis);

    long earliestAvailableDate(Account account, Date billDate);

    boolean isAvailable(long epochTimeMillis, List<Date> unavailableDates);

    boolean isToday(long millis);
}
