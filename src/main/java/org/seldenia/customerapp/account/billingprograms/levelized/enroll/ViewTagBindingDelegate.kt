/*
 * Binds the levelized enrollment layout to the fragment's root view on first read and returns that
 * cached binding after that. A recreated view has no tag, so it gets a fresh binding.
 */
package org.seldenia.customerapp.account.billingprograms.levelized.enroll

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.binding.EnrollLevelizedBinding as FragmentLevelizedBillingEnrollBinding

// Keeps the binding as a tag on the fragment's view, keyed by the property name.
class ViewTagBindingDelegate(
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, FragmentLevelizedBillingEnrollBinding> {
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): FragmentLevelizedBillingEnrollBinding {
        // The tag key is the property name's hashCode. If there is no view yet, nothing is cached,
        // and requireView on the next line throws IllegalStateException.
        val cached = fragment.view?.getTag(property.name.hashCode()) as? FragmentLevelizedBillingEnrollBinding
        return cached ?: FragmentLevelizedBillingEnrollBinding.bind(fragment.requireView()).apply {
            fragment.requireView().setTag(property.name.hashCode(), this)
        }
    }
}
