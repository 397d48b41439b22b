/*
 * Hooks a text field's edits to the form's validation.
 */
package validation

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the field's error as soon as its text changes, then runs the form's validation.
 */
class FieldTextWatcher(
    private val layout: TextInputLayout,
    private val onValidate: () -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Runs after every edit, including programmatic ones. The error is cleared first so that any
     * error onValidate sets stays shown.
     */
    override fun afterTextChanged(s: Editable?) {
        layout.error = null
        onValidate()
    }
}
