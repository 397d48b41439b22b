/*
 * Shows the last registration screen, whose single button sends the user to the login destination.
 * The layout binding is created on first access and cached as a tag on the root view, so it exists
 * only while the fragment has a view. Dependency injection runs in onAttach before the superclass
 * call, ahead of any view work.
 */
package org.seldenia.customerapp.authentication.registration.finish

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.args.FinishRegistrationFragmentArgs
import extensions.AppComponentProvider
import extensions.navigate
import androidx.navigation.NavArgsLazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.FinishRegistrationBinding as FragmentFinishRegistrationBinding

class FinishRegistrationFragment : Fragment(R.layout.fragment_finish_registration) {

    /**
     * Binding lookups must happen between onViewCreated and view destruction, because requireView
     * throws when no view exists; the first access binds and stores it, and later accesses reuse
     * the tag.
     */
    private val binding: FragmentFinishRegistrationBinding by object :
        ReadOnlyProperty<Fragment, FragmentFinishRegistrationBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentFinishRegistrationBinding {
            // the binding is cached as a tag on the root view, keyed by the property name
            val cached = view?.getTag(property.name.hashCode()) as? FragmentFinishRegistrationBinding
            if (cached == null) {
                val created = FragmentFinishRegistrationBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    private val viewModel: FinishRegistrationFragmentArgs by NavArgsLazy(FinishRegistrationFragmentArgs::class) {
        // Navigation arguments are parsed lazily on first access, and that access throws
        // IllegalStateException if the fragment was created without arguments.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun onContinueClicked(v: View) {
        navigateToLogin()
    }

    private fun navigateToLogin() {
        // If either the parent or the grandparent is missing, the tap does nothing.
        this.parentFragment?.parentFragment?.let {
            // the login destination is reached through the grandparent fragment
            it.navigate(R.id.fragment_login)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.finishRegistrationButton.setOnClickListener { onContinueClicked(it) }
    }

    override fun onAttach(context: Context) {
        // When the provider returns no component, injection is skipped and attachment still
        // proceeds.
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
