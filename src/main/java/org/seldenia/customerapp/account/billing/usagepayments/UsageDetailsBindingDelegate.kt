/*
 * Gives a fragment a read-only UsageSummaryBinding property that is bound to the fragment's
 * current view the first time it is read and reused for later reads on that same view.
 */
package org.seldenia.customerapp.account.billing.usagepayments

import androidx.fragment.app.Fragment
import app.binding.UsageSummaryBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Caches the binding as a tag on the fragment's view, keyed by the property name
class UsageDetailsBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, UsageSummaryBinding> {
    fun resolveBinding(thisRef: Fragment, prop: KProperty<*>): UsageSummaryBinding {
        // If the view is null, or the tag under this key holds some other type, the lookup falls
        // through to a fresh bind.
        fragment.view?.getTag(prop.name.hashCode())?.let {
            if (it is UsageSummaryBinding) {
                return it
            }
        }

        // requireView throws if this runs before the view exists or after it has been destroyed.
        return UsageSummaryBinding.bind(fragment.requireView())
            .also { fragment.requireView().setTag(prop.name.hashCode(), it) }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): UsageSummaryBinding =
        resolveBinding(thisRef, property)
}
