/*
 * Contract for formatting a Date in several styles, turning a long time value into a Date and
 * parsing a string back into a Date.
 */
package app.util2;

import java.util.Date;

public interface DateFormatter {

  String formatDate(Date date);

  String formatTime(Date date);

  String formatDateTime(Date date);

  String formatShortDate(Date date);

  String formatLongDate(Date date);

  Date toDate(long time);

  Date parseDate(String source);
}
