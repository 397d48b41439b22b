/*
 * Injection provider that assembles a DateFormatter2 from a Context and five DateFormat instances,
 * each drawn from its own Provider. get resolves all six providers again on every call and passes
 * the results by position to newFormatter. Callers that already hold these dependencies can call
 * newFormatter directly.
 */
package app.util2;

import android.content.Context;

import java.text.DateFormat;

import javax.inject.Provider;

public final class FormatterFactory implements Provider {
  private final Provider contextSlot;

  private final Provider numericFormatSlot;

  private final Provider abbreviatedMonthFormatSlot;

  private final Provider fullMonthFormatSlot;

  private final Provider timeFormatSlot;

  private final Provider fullDateFormatSlot;

  /**
   * The argument order must match across the constructor, create and newFormatter. The five format
   * slots share one raw type, so swapping two of them still compiles but feeds the wrong format
   * into DateFormatter2.
   */
  private FormatterFactory(Provider contextSlot, Provider numericFormatSlot, Provider abbreviatedMonthFormatSlot, Provider fullMonthFormatSlot, Provider timeFormatSlot, Provider fullDateFormatSlot) {
    this.contextSlot = contextSlot;
    this.numericFormatSlot = numericFormatSlot;
    this.abbreviatedMonthFormatSlot = abbreviatedMonthFormatSlot;
    this.fullMonthFormatSlot = fullMonthFormatSlot;
    this.timeFormatSlot = timeFormatSlot;
    this.fullDateFormatSlot = fullDateFormatSlot;
  }

  public static FormatterFactory create(Provider contextSlot, Provider numericFormatSlot, Provider abbreviatedMonthFormatSlot, Provider fullMonthFormatSlot, Provider timeFormatSlot, Provider fullDateFormatSlot) {
    return new FormatterFactory(contextSlot, numericFormatSlot, abbreviatedMonthFormatSlot, fullMonthFormatSlot, timeFormatSlot, fullDateFormatSlot);
  }

  public static DateFormatter2 newFormatter(Context context, DateFormat numericFormat, DateFormat abbreviatedMonthFormat, DateFormat fullMonthFormat, DateFormat timeFormat, DateFormat fullDateFormat) {
    return new DateFormatter2(context, numericFormat, abbreviatedMonthFormat, fullMonthFormat, timeFormat, fullDateFormat);
  }

  @Override
  public DateFormatter2 get() {
    // Java evaluates the arguments left to right, so each slot's get runs once per call in
    // declaration order. The casts are unchecked, so a mistyped slot throws ClassCastException
    // here.
    return newFormatter((Context) this.contextSlot.get(), (DateFormat) this.numericFormatSlot.get(), (DateFormat) this.abbreviatedMonthFormatSlot.get(), (DateFormat) this.fullMonthFormatSlot.get(), (DateFormat) this.timeFormatSlot.get(), (DateFormat) this.fullDateFormatSlot.get());
  }
}
