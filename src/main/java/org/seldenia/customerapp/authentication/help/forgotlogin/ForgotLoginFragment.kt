/*
 * Shows an email field for recovering a login and reacts to the outcome. Each text change is
 * pushed to ForgotLoginViewModel, whose validation LiveData turns the submit button on or off, and
 * a submit click asks it to send the email. Its result LiveData then drives navigation or an
 * inline error. The view model is stored in the help navigation graph's back stack entry, so other
 * screens in that graph share the same instance. It is built through the injected factory, which
 * must be set in onAttach before the view model is first used.
 */
package org.seldenia.customerapp.authentication.help.forgotlogin

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import extensions.AppComponentProvider
import extensions.navigate
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import login2.ForgotLoginFragmentArgs as NeedHelpArgsViewModel
import org.seldenia.customerapp.R
import app.binding.EmailSubmitBinding as FragmentForgotInformationBinding
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver

class ForgotLoginFragment : Fragment(R.layout.fragment_forgot_information) {
    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory

    private val binding by object : ReadOnlyProperty<Fragment, FragmentForgotInformationBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentForgotInformationBinding {
            // The binding is cached as a tag on the root view, keyed by the property name
            val cached = view?.getTag(property.name.hashCode()) as? FragmentForgotInformationBinding
            // The tag is empty on the first access after each view is created, so the layout is
            // bound once and stored. A recreated view gets a fresh binding because the tag lived
            // on the old root view.
            if (cached == null) {
                val bound = FragmentForgotInformationBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), bound)
                return bound
            }
            return cached
        }
    }
    private val navArgs: NeedHelpArgsViewModel by navArgs()

    // View model scoped to the back stack entry of the help navigation graph
    private val viewModel: ForgotLoginViewModel by run {
        // This is lazy so the nav controller is looked up only when the view model is first
        // needed, after the fragment is attached and has a view.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_help) }
        createViewModelLazy(
            ForgotLoginViewModel::class,
            { backStackEntry.viewModelStore },
            factoryProducer = {
                object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments ?: Bundle()) {
                    /**
                     * The handle is seeded from the graph entry's arguments and passed to the
                     * injected factory, which builds the actual view model whatever key or class
                     * is asked for.
                     */
                    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                        @Suppress("UNCHECKED_CAST")
                        return viewModelAssistedFactory.create(handle) as T
                    }
                }
            },
        )
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitPasswordButton.isEnabled=enabled
    }

    private fun handleState(state: ForgotLoginResult) {
        when (state) {
            is ForgotLoginResult.Success ->
                navigate(ForgotLoginDirections.toFinishHelp())

            is ForgotLoginResult.MultipleUsers -> {
                val source = state.forgotLoginSource
                navigate(ForgotLoginDirections.toMultipleUsernames(source.emailAddress, source.from))
            }

            is ForgotLoginResult.GenericError -> Unit
            is ForgotLoginResult.UndefinedError -> {
                binding.emailLayout.error = getString(R.string.no_email_associated)
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // No email is passed here; the view model knows the address only from the earlier
        // submitEmail calls made by the text watcher.
        viewModel.sendEmail()
    }

    private val emailText: String
        get() = binding.emailEditText.text?.toString().orEmpty()

    private fun observeViewModel() {
        with(viewModel) {
            validation.observe(viewLifecycleOwner, LiveDataObserver(::setSubmitEnabled))
            result.observe(viewLifecycleOwner, LiveDataObserver(::handleState))
        }
    }

    private fun setupViews() {
        with(binding) {
            emailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // This reads the whole field through emailText rather than the callback's text
                    // argument, so every keystroke re-submits the full current address.
                    viewModel.submitEmail(emailText)
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            submitPasswordButton.setOnClickListener(::onSubmitClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, including a return from the back stack, and always
        // passes the origin from this fragment's own arguments to the shared view model.
        viewModel.initialize(navArgs.from)
        setupViews()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        // Injection must happen before onViewCreated first reads viewModel, because the factory
        // lambda uses viewModelAssistedFactory.
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
