/*
 * Text watcher that adds US phone formatting and limits input length. Text without a leading "1"
 * is capped at 14 characters once it reaches that length. Text that reaches 16 characters with a
 * leading "1" loses that first character before the platform formatter runs.
 */
package app.util2;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;

import kotlin.text.StringsKt;

public final class PhoneNumberInputWatcher extends PhoneNumberFormattingTextWatcher {

  /**
   * Applies only to text that does not start with "1".
   */
  private final int maxLengthWithoutCountryCode = 14;

  private final int maxLengthWithCountryCode = 16;

  public PhoneNumberInputWatcher() {
    super("US");
  }

  private final boolean hasCountryCode(Editable editable) {
    return StringsKt.startsWith((CharSequence)editable, "1", false);
  }

  private final boolean isFullWithCountryCode(Editable editable) {
    return this.hasCountryCode(editable) && editable.length() == this.maxLengthWithCountryCode;
  }

  private final boolean isFullWithoutCountryCode(Editable editable) {
    return !this.hasCountryCode(editable) && editable.length() == this.maxLengthWithoutCountryCode;
  }

  private final void stripCountryCode(Editable editable) {
    String text = editable.toString();
    // Drop only the leading country code digit.
    text = text.substring(1);
    editable.replace(0, editable.length(), StringsKt.trim(text).toString());
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (editable == null) {
      return;
    }

    // Only text that is exactly 14 characters long and lacks a leading 1 gets the 14 cap. Every
    // other state, including shorter text, gets 16, so the tighter cap applies only from that
    // length onward.
    int maxLength;
    if (this.isFullWithoutCountryCode(editable)) {
      maxLength = this.maxLengthWithoutCountryCode;
    } else {
      maxLength = this.maxLengthWithCountryCode;
    }

    InputFilter[] inputFilters = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)};
    // setFilters replaces any filters already on the Editable, so this length filter is the only
    // one left.
    editable.setFilters(inputFilters);
    // For example, a 16-character text starting with "1" drops that digit, and trimming removes
    // whitespace at the ends of the rest, leaving at most 15 characters for super to reformat.
    if (this.isFullWithCountryCode(editable)) {
      this.stripCountryCode(editable);
    }

    super.afterTextChanged(editable);
  }

}
