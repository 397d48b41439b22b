package app.account.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import app.binding.AddressFormBinding
import app.account.ui.StateDropdownAdapter as StateAdapter
import app.ui.getTrimmedText
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.updatemailingpreference.AlternateAddressField
import org.seldenia.customerapp.model.Address

/**
 * Clears the address entry form and resets the receiver binding.
 *
 * Empties all editable fields, removes any error messages, and re-initialises
 * the state dropdown to its default selection.
 */
internal fun AddressFormBinding.resetForm() {
  // Errors are cleared before the text is emptied. The text watchers clear them too, but only when
  // a watcher is attached.
  address1Layout.error = null
  address1EditText.setText(null)
  address2EditText.setText(null)
  cityEditText.setText(null)
  cityLayout.error = null
  // Replaces the adapter first so that stateAdapter and the index lookup below read the new
  // adapter and not a filtered or stale one.
  setupStateDropdown()

  // Reset the state dropdown
  val defaultState = root.resources.getString(R.string.default_state_code)
  // The adapter is fresh from setupStateDropdown, so the lookup runs against the new data set. -1
  // means the resource code is absent and the dropdown keeps whatever text setupStateDropdown set.
  val pos = stateAdapter.indexOfAbbreviation(defaultState)
  if (pos != -1) {
    // Calls the registered click listener directly, so the default abbreviation reaches the form
    // callback as if the user had picked it. With no listener registered yet this does nothing,
    // and the null view and parent arguments are ignored by the listener in
    // setTextChangeListeners.
    stateList.onItemClickListener?.onItemClick(null, null, pos, 0)
  }
  // The postal field is cleared after the state reset. Its watcher then reports an empty ZIP to
  // the listener.
  postalLayout.error = null
  postalEditText.setText(null)
}

/**
 * Returns the [StateAdapter] currently attached to the state dropdown
 * in the receiver [AddressFormBinding].
 *
 * Casts the adapter set up by [setupStateDropdown].
 */
private val AddressFormBinding.stateAdapter: StateAdapter
  get() = stateList.adapter as StateAdapter

/**
 * Populates the address entry form with values from [updatedAddress].
 *
 * Also attempts to select the matching abbreviation entry in the state dropdown
 * via [StateAdapter.findStateEntry].
 */
internal fun AddressFormBinding.bindAddress(
  updatedAddress: Address
) {
  // Populate the address text fields
  address1EditText.setText(updatedAddress.address)
  // Each setText fires the text watchers from setTextChangeListeners when they are attached, and
  // each one reports the new trimmed value.
  address2EditText.setText(updatedAddress.addressDetails)
  cityEditText.setText(updatedAddress.city)
  postalEditText.setText(updatedAddress.zipCode)
  // Matches the stored state against the adapter entries. When nothing matches, the dropdown keeps
  // its previous text instead of showing an unknown value.
  val defaultState = stateAdapter.findStateEntry(updatedAddress.state)
  if (defaultState != null) {
    // Passing false sets the text without running the dropdown filter, so the full list stays
    // available.
    stateList.setText(defaultState, false)
  }
}

/**
 * Highlights the given [field] in the address entry form with an error [message].
 *
 * Sets the error text on the corresponding layout of the form. Throws
 * [IllegalArgumentException] for fields that do not support error display
 * (e.g. [AlternateAddressField.STATE], [AlternateAddressField.DETAILS]).
 *
 * @param field   The [AlternateAddressField] whose UI state should be updated
 * @param message Human-readable error message to display
 */
internal fun AddressFormBinding.showFieldError(
  field: AlternateAddressField,
  message: String
) {
  // Only ADDRESS, CITY and ZIP have layouts that can show an error. Any other field throws, so
  // callers must filter out STATE and DETAILS.
  when (field) {
    AlternateAddressField.ADDRESS -> address1Layout.error = message
    AlternateAddressField.CITY -> cityLayout.error = message
    AlternateAddressField.ZIP -> postalLayout.error = message
    else -> throw IllegalArgumentException("A field that shouldn't have a UI error state was passed in")
  }
}

/**
 * Registers focus-change listeners on the address, city and postal text fields.
 *
 * Each time a supported field gains or loses focus, [listener] is invoked
 * with the corresponding [AlternateAddressField] and the new focus state.
 */
internal fun AddressFormBinding.setFieldFocusListener(
  listener: (AlternateAddressField, hasFocus: Boolean) -> Unit
) {
  // Each registration replaces any earlier focus listener on that view, so calling this again
  // swaps the callback.
  address1EditText.setOnFocusChangeListener { _, hasFocus ->
    listener(AlternateAddressField.ADDRESS, hasFocus)
  }

  cityEditText.setOnFocusChangeListener { _, hasFocus ->
    listener(AlternateAddressField.CITY, hasFocus)
  }

  postalEditText.setOnFocusChangeListener { _, hasFocus ->
    listener(AlternateAddressField.ZIP, hasFocus)
  }
}

/**
 * Registers text-change and item-selection listeners on all fields of the form.
 *
 * Each field's text changes and the state dropdown selection trigger
 * [listener] with the current text value and corresponding [AlternateAddressField].
 * Address, city and postal layouts clear their error messages as the user types.
 */
internal fun AddressFormBinding.setTextChangeListeners(
  listener: (value: String, field: AlternateAddressField) -> Unit
) {
  address1EditText.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // The error is cleared on every keystroke, so a shown message disappears as soon as the user
    // edits the field.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      address1Layout.error = null
      // Reads the trimmed text of the view rather than s, so leading and trailing spaces are never
      // reported.
      listener(address1EditText.getTrimmedText(), AlternateAddressField.ADDRESS)
    }

    override fun afterTextChanged(s: Editable?) {}
  })

  // DETAILS clears no error because showFieldError never sets one for it.
  address2EditText.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      listener(address2EditText.getTrimmedText(), AlternateAddressField.DETAILS)
    }

    override fun afterTextChanged(s: Editable?) {}
  })

  cityEditText.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      cityLayout.error = null
      listener(cityEditText.getTrimmedText(), AlternateAddressField.CITY)
    }

    override fun afterTextChanged(s: Editable?) {
      // no-op
    }
  })

  // Reports the abbreviation at the clicked position rather than the display text. resetForm also
  // triggers this path with a synthetic click.
  stateList.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
    listener(stateAdapter.getAbbreviation(position), AlternateAddressField.STATE)
  }
  postalEditText.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      postalLayout.error = null
      listener(postalEditText.getTrimmedText(), AlternateAddressField.ZIP)
    }

    override fun afterTextChanged(s: Editable?) {}
  })
}

/**
 * Initialises the state dropdown with a [StateAdapter].
 *
 * Selects the default state (derived from the `default_state_code` string resource)
 * if a matching entry is found in the adapter's data set.
 */
internal fun AddressFormBinding.setupStateDropdown() {
  val defaultState = root.resources.getString(R.string.default_state_code)
  val stateAdapter = StateAdapter(root.context)
  stateList.setAdapter(stateAdapter)
  // Reads through the stateAdapter property, which casts the adapter just attached on the line
  // before.
  val defaultStateEntry = this.stateAdapter.findStateEntry(defaultState)
  if (defaultStateEntry != null) {
    stateList.setText(defaultStateEntry, false)
  }
}
