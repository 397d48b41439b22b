/*
 * Displays the prepay terms and conditions layout with a toolbar whose navigation icon goes back
 * up the stack. The binding is bound to the fragment's view on first access and cached as a view
 * tag, so it is usable only between view creation and destruction. Dependencies are requested from
 * the account component in onAttach before the superclass attach runs; when no component is
 * returned, injection is skipped.
 */
package org.seldenia.customerapp.account.billingprograms.prepay

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import extensions.AppComponentProvider
import extensions.navigateUp
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.BalanceAlertsBinding as FragmentPrepayTermsAndConditionsBinding

class PrePayTermsAndConditionsFragment :
        Fragment(R.layout.fragment_prepay_terms_and_conditions) {
    // The binding is cached on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentPrepayTermsAndConditionsBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPrepayTermsAndConditionsBinding {
            // A missing tag, as on a newly recreated view, makes the getter bind and store a new
            // binding.
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPrepayTermsAndConditionsBinding
            if (cached == null) {
                val created = FragmentPrepayTermsAndConditionsBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
    }

    private fun navigateBack(view: View) {
        navigateUp()
    }

    override fun onAttach(context: Context) {
        // The safe call skips injection when the provider returns null.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
