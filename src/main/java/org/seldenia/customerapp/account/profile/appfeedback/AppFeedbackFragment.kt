/*
 * Shows a feedback form with a dropdown of categories, loaded from a string array, and a free-text
 * entry, and pushes each choice or keystroke into AppFeedbackViewModel. The fragment observes
 * three LiveData streams from the view model for as long as the view exists. They toggle the
 * progress bar and inputs, enable the submit button, and pick a success or failure dialog.
 * Injection in onAttach must finish before onViewCreated first touches the lazily created view
 * model, whose factory wraps the injected ViewModelFactory with a SavedStateHandle.
 */
package org.seldenia.customerapp.account.profile.appfeedback

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewbinding.ViewBinding
import app.analytics.feedback.FeedbackEvents
import extensions.AppComponentProvider
import common.NavigationHelper
import app.listeners.EventDispatcher
import feedback.AppFeedbackFragmentArgs
import app.util.ViewInflater
import app.util.DialogUtils.showCsrPhoneDialog
import app.util.showResourceDialog
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.AppFeedbackBinding as FragmentAppFeedbackBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class AppFeedbackFragment : Fragment(R.layout.fragment_app_feedback) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analyticsHandler: EventDispatcher

    /**
     * Resolved on each access through ViewBindingDelegate, so it only works while the view exists;
     * with no view, requireView throws.
     */
    private val binding by ViewBindingDelegate(this, FragmentAppFeedbackBinding::bind)

    /**
     * Scoped to this fragment's viewModelStore; the factory gets the fragment arguments, or an
     * empty Bundle when there are none, as SavedStateHandle defaults.
     */
    private val viewModel: AppFeedbackViewModel by createViewModelLazy(AppFeedbackViewModel::class, { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(this, arguments ?: Bundle.EMPTY) })

    private val navArgs: AppFeedbackFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the lateinit fields are set before onViewCreated reads
        // them; if no account component is returned, nothing is injected.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(AppFeedbackFragment::class.simpleName)

        binding.toolbar.setNavigationOnClickListener { onNavigationClicked() }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected() }

        val options = resources.getStringArray(R.array.app_feedback_options)
        binding.appFeedbackIssueDropdown.apply {
            setAdapter(ArrayAdapter(requireContext(), R.layout.item_dropdown, options))
            // The selected text is read back from the dropdown view rather than from the adapter
            // position.
            setOnItemClickListener { _, _, _, _ -> onItemSelected(this) }
        }

        binding.appFeedbackProvideEntry.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
                // Every change forwards the whole text, so the view model recomputes canSubmit on
                // each keystroke.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { viewModel.setDetails(s?.toString()) }
                override fun afterTextChanged(s: Editable?) { /* no-op */ }
            })
            setOnFocusChangeListener { v, hasFocus -> onCategoryFocusChanged(v, hasFocus) }
        }

        binding.submitOutageReportButton.setOnClickListener { onSubmitClicked() }

        observeViewModel()
    }

    private fun hideKeyboard() {
        ViewInflater.hideKeyboard(this)
    }

    private fun navigateBack() {
        NavigationHelper.navigateBack(this)
    }

    private fun onNavigationClicked() {
        hideKeyboard()
        navigateBack()
    }

    private fun onMenuItemSelected(): Boolean {
        hideKeyboard()
        navigateBack()
        // Returning true marks the menu click as consumed.
        return true
    }

    private fun onItemSelected(autoCompleteTextView: MaterialAutoCompleteTextView) {
        viewModel.setCategory(autoCompleteTextView.text?.toString())
    }

    /**
     * Attached to the details entry: focusing it clears the hint, and leaving it empty restores
     * the hint.
     */
    private fun onCategoryFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if(binding.appFeedbackProvideEntry.text.isNullOrEmpty()) {
                binding.appFeedbackProvideLayout.hint = getString(R.string.app_feedback_provide_hint)
            }
            // Posted so the keyboard is hidden after the focus change has been handled, not during
            // it.
            binding.appFeedbackProvideEntry.post { hideKeyboard() }
        } else {
            binding.appFeedbackProvideLayout.hint = null
        }
    }

    private fun onSubmitClicked() {
        hideKeyboard()
        viewModel.submitFeedback()
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { applyLoadingState(it) })
        viewModel.canSubmit.observe(viewLifecycleOwner, EventObserver { applySubmitEnabled(it) })
        viewModel.submitState.observe(viewLifecycleOwner, EventObserver { handleSubmitState(it) })
    }

    private fun applyLoadingState(loading: Boolean) {
        val visibility = if (loading) View.VISIBLE else View.GONE
        binding.progressBar.root.visibility = visibility
        // While loading, the button and both inputs are disabled so the values cannot change
        // during a submission.
        binding.submitOutageReportButton.isEnabled = !loading
        binding.appFeedbackProvideEntry.isEnabled = !loading
        binding.appFeedbackIssueDropdown.isEnabled = !loading
    }

    private fun applySubmitEnabled(enabled: Boolean) {
        binding.submitOutageReportButton.isEnabled = enabled
    }

    private fun handleSubmitState(state: SubmitFeedbackState) {
        when(state) {
            SubmitFeedbackState.Success -> {
                // On success, logs an analytics event built from the feedbackEntry nav argument,
                // then shows a dialog whose positive action leaves the screen.
                analyticsHandler.dispatchEvent(FeedbackEvents.createFeedbackEvent(navArgs.feedbackEntry))
                requireContext().showResourceDialog(R.string.feedback_success, R.string.done, positiveAction = { navigateBack() })
            }
            SubmitFeedbackState.Failure -> showCsrPhoneDialog(requireContext(), R.string.problem_submitting_feedback, analyticsHandler)
        }
    }

    class ViewBindingDelegate<T: ViewBinding>(private val fragment: Fragment,
                                              private val viewBinder: (View) -> T) : ReadOnlyProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // The binding is cached on the root view, keyed by the property's name
            val tag = property.name.hashCode()
            // A recreated root view carries no tag, so the binder runs again against the new view
            // instead of reusing the old binding.
            if(fragment.view?.getTag(tag) == null) fragment.requireView().setTag(tag, viewBinder(fragment.requireView()))
            return fragment.view?.getTag(tag) as T
        }
    }

    inner class SavedStateViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle)
        : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Declared inner to reach the injected viewModelFactory; key and modelClass are ignored,
         * and the result is cast to T unchecked.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return viewModelFactory.create(handle) as T
        }
    }

}
