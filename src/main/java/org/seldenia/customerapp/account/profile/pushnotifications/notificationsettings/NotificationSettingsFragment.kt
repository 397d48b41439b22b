/*
 * Lets the user choose how they are alerted about one utility's consumption over a daily, weekly
 * or monthly span: no alert, a cost threshold or a usage threshold. The navigation arguments
 * supply that utility, the span and any saved threshold. onViewCreated builds the title and hints,
 * wires the text watchers and radio group, then checks the button that matches the saved
 * threshold, which runs the radio listener. As input changes, the view model receives
 * updateThresholdEnabled; on save it receives saveNotificationThreshold. Its loading,
 * thresholdEnabled and messages LiveData then drive the save button, the spinner, and either
 * navigating up or an error dialog. Injection in onAttach has to run before the view model is
 * first read, because the factory uses viewModelFactory.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import app.binding.AlertSettingsBinding
import app.notifications.args.NotificationSettingsFragmentArgs
import app.util.showCsrPhoneDialog
import app.util2.formatCurrency
import app.util2.parseCurrency
import app.listeners.EventDispatcher
import app.ui.boldSubstring
import app.ui.getTextString
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import javax.inject.Inject
import org.seldenia.customerapp.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import java.util.Currency
import java.util.Locale

class NotificationSettingsFragment :
    Fragment(R.layout.fragment_usage_notification_settings) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * Resolved through BindingDelegate, which binds the view once and caches the result on the
     * view itself.
     */
    private val binding: AlertSettingsBinding by BindingDelegate()

    /**
     * The factory lambda runs on first access and reads the injected viewModelFactory, so it only
     * works after onAttach has injected.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels(
        factoryProducer = {
            SavedStateViewModelFactory(this, arguments ?: Bundle.EMPTY, this)
        },
    )

    private val navArgs: NotificationSettingsFragmentArgs by navArgs()

    /**
     * Kept as one instance so the watcher can remove and re-add itself while it rewrites the text.
     */
    private val costTextWatcher = CostTextWatcher()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(NotificationSettingsFragment::class.simpleName)
        binding.toolbar.apply {
            setNavigationOnClickListener { navigateUp() }
            setOnMenuItemClickListener {
                // Every menu item goes to the push notifications screen, and the click is always
                // reported as handled.
                navigate(R.id.fragment_push_notifications)
                return@setOnMenuItemClickListener true
            }
        }

        val consumptionTimeSpan = navArgs.notificationInfo.consumptionTimeSpan
        val utility = navArgs.notificationInfo.utility
        // This is only the starting state; the radio preselection below and the view model
        // observers overwrite it.
        binding.saveButton.isEnabled = binding.radioGroup.checkedRadioButtonId != View.NO_ID

        binding.notificationSettingsTitle.apply {
            val text = when (consumptionTimeSpan) {
                ConsumptionTimeSpan.Daily -> getString(
                    R.string.notifications_settings_daily_title,
                    utility.name,
                )
                ConsumptionTimeSpan.Weekly -> getString(
                    R.string.notifications_settings_weekly_title,
                    utility.name,
                )
                ConsumptionTimeSpan.Monthly -> getString(
                    R.string.notifications_settings_monthly_title,
                    utility.name,
                )
            }

            setText(text)

            boldSubstring(utility.name)
        }

        val textHint = when (consumptionTimeSpan) {
            ConsumptionTimeSpan.Daily -> getString(R.string.daily_consumption)
            ConsumptionTimeSpan.Weekly -> getString(R.string.weekly_consumption)
            ConsumptionTimeSpan.Monthly -> getString(R.string.monthly_consumption)
        }

        binding.costLayout.hint = textHint
        binding.usageLayout.hint = textHint
        // The watcher is attached before the "0" is set, so that initial text is reformatted as a
        // zero amount and reported to the view model.
        binding.costEntry.addTextChangedListener(costTextWatcher)
        binding.costEntry.setText("0")

        binding.usageEntry.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty or non-numeric input counts as 0.0.
                    val input = binding.usageEntry.getTextString()?.toDoubleOrNull() ?: 0.0
                    viewModel.updateThresholdEnabled(input)
                }

                override fun afterTextChanged(s: Editable?) {
                    //no-op
                }
            },
        )
        // Electric shows kWh, Gas shows ccf, and every other utility shows cf.
        binding.usageButton.text = when (utility) {
            Utility.Electric -> getString(R.string.usage_label, getString(R.string.kwh))
            Utility.Gas -> getString(R.string.usage_label, getString(R.string.ccf))
            else -> getString(R.string.usage_label, getString(R.string.cf))
        }

        // Registered before the preselection below, so the first check sets which entry layout is
        // visible.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            val checked = binding.radioGroup.checkedRadioButtonId
            val showCostLayout = checked == binding.costButton.id
            val showUsageLayout = checked == binding.usageButton.id
            binding.costLayout.isVisible = showCostLayout
            binding.usageLayout.isVisible = showUsageLayout
            // For cost and usage, the view model decides whether saving is allowed. The no-alert
            // choice needs no value, so the button is enabled directly.
            when {
                showCostLayout -> { viewModel.updateThresholdEnabled(binding.costEntry.getTextString()?.parseCurrency() ?: 0.0) }
                showUsageLayout -> { viewModel.updateThresholdEnabled(binding.usageEntry.getTextString()?.toDoubleOrNull() ?: 0.0) }
                else -> { binding.saveButton.isEnabled = true }
            }
        }

        binding.saveButton.setOnClickListener {
            // If no radio button is checked, no branch matches and nothing is saved.
            when (binding.radioGroup.checkedRadioButtonId) {
                // The no-alert choice always sends 0.0 as its threshold value.
                binding.doNotAlertMeButton.id -> viewModel.saveNotificationThreshold(
                    navArgs.notificationInfo,
                    NotificationType.NONE,
                    0.0,
                )
                binding.costButton.id -> viewModel.saveNotificationThreshold(
                    navArgs.notificationInfo,
                    NotificationType.COST,
                    binding.costEntry.getTextString()?.parseCurrency() ?: 0.0,
                )
                binding.usageButton.id -> viewModel.saveNotificationThreshold(
                    navArgs.notificationInfo,
                    NotificationType.USAGE,
                    binding.usageEntry.getTextString()?.toDoubleOrNull() ?: 0.0,
                )
            }
        }

        val notificationThreshold = navArgs.notificationInfo.notificationThreshold

        if (notificationThreshold != null) {
            if (notificationThreshold.isCost) {
                binding.radioGroup.check(binding.costButton.id)
                // This text passes through CostTextWatcher, which removes the symbol and
                // separators and divides by 100. A value shown with two decimals, such as
                // "$12.50", becomes 1250 / 100 = 12.50, so the value stays the same.
                binding.costEntry.setText(notificationThreshold.value.formatCurrency())
            } else {
                binding.radioGroup.check(binding.usageButton.id)
                binding.usageEntry.setText(notificationThreshold.value.toString())
            }
        } else {
            binding.radioGroup.check(binding.doNotAlertMeButton.id)
        }

        // The gallon line only applies to water. Water usage is treated as cubic feet, and for
        // other utilities the line is hidden.
        if (utility == Utility.Water) {
            binding.usageEntry.addTextChangedListener(
                GallonConversionWatcher(
                    binding,
                    this,
                ),
            )
        } else {
            binding.gallonConversion.isVisible = false
        }

        // Observers are registered last, after all the views are configured.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            loading.observe(
                viewLifecycleOwner,
                LiveDataObserver { loading ->
                    binding.saveButton.isEnabled = !loading
                    binding.progressBar.root.isVisible = loading
                },
            )

            thresholdEnabled.observe(
                viewLifecycleOwner,
                LiveDataObserver {
                    binding.saveButton.isEnabled = it
                },
            )

            messages.observe(
                viewLifecycleOwner,
                LiveDataObserver {
                    // Success closes the screen; Failure keeps the user here and shows the support
                    // dialog.
                    when (it) {
                        NotificationEvent.Success -> navigateUp()
                        NotificationEvent.Failure -> requireContext().showCsrPhoneDialog(
                            R.string.usage_thresholds_error,
                            analyticsHandler,
                        )
                    }
                },
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If no component is returned, the lateinit fields
        // stay unset, and reading them throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    // Keeps the cost entry formatted as currency, reading the typed digits as cents.
    inner class CostTextWatcher : TextWatcher {
        /**
         * The last text this watcher wrote, which starts out empty.
         */
        private var previous = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Text equal to what the watcher last wrote is skipped. Removing the listener first
            // stops the setText below from calling back into this method.
            if (s.toString() != previous) {
                binding.costEntry.removeTextChangedListener(this)

                // A regex character class made of the default locale's currency symbol, the comma
                // and the period. Taking these out leaves the digits, which are read as cents.
                val formatPattern = "[${Currency.getInstance(Locale.getDefault()).symbol},.]"
                val digitsOnly = s.toString().replace(formatPattern.toRegex(), "")
                // Example: if the field shows "$0.00" and a 7 is typed at the end, "$0.007" strips
                // to "0007", and 7 / 100 = 0.07.
                val mainAmount = (digitsOnly.toDoubleOrNull() ?: 0.0) / 100
                // If formatCurrency returns null, the previous text is shown again.
                previous = mainAmount.formatCurrency() ?: previous

                binding.costEntry.setText(previous)
                // Puts the cursor at the end so the next digit shifts the amount left.
                binding.costEntry.setSelection(previous.length)
                binding.costEntry.addTextChangedListener(this)

                // The value is re-parsed from the formatted text, so the view model sees the
                // amount the user sees.
                viewModel.updateThresholdEnabled(previous.parseCurrency() ?: 0.0)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // No-op
        }
    }

    private class BindingDelegate :
        ReadOnlyProperty<Fragment, AlertSettingsBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): AlertSettingsBinding {
            // The tag key comes from the property name's hash, so each delegated property gets its
            // own slot on the view.
            val tagId = property.name.hashCode()
            val vb = thisRef.view?.getTag(tagId) as? AlertSettingsBinding
            // A recreated view has no tag yet, so it is bound afresh; later reads on the same view
            // reuse the stored binding.
            return vb ?: AlertSettingsBinding.bind(thisRef.requireView()).also {
                thisRef.requireView().setTag(tagId, it)
            }
        }
    }

    private class GallonConversionWatcher(
        private val binding: AlertSettingsBinding,
        private val fragment: NotificationSettingsFragment,
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the field through the binding rather than from the Editable; empty or
            // non-numeric input shows 0 gallons.
            val usage = binding.usageEntry.getTextString()?.toDoubleOrNull() ?: 0.0
            // Cubic feet to gallons
            val gallons = usage * 7.48052

            // Example: 10 cubic feet becomes 74.8052 gallons, shown as "74.81". The default locale
            // sets the decimal separator.
            binding.gallonConversion.text = String.format("%.2f", gallons)
                .let {
                    fragment.resources.getString(R.string.usage_thresholds_gallon_conversion, it)
                }
        }
    }

    private class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle,
        private val fragment: NotificationSettingsFragment,
    ) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Ignores key and modelClass, and returns whatever the injected factory builds from
            // the saved-state handle, cast to T.
            return fragment.viewModelFactory.create(handle) as T
        }
    }
}
