/*
 * Gives a fragment a read-only LevelizedTermsBinding property that binds the fragment's current
 * view once and then returns that same binding from a tag on the view.
 */
package org.seldenia.customerapp.account.billingprograms.levelized

import androidx.fragment.app.Fragment
import app.binding.LevelizedTermsBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Caches the binding as a tag on the fragment's view, keyed by the property name
class LevelizedTermsBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, LevelizedTermsBinding> {
    fun resolveBinding(thisRef: Fragment, prop: KProperty<*>): LevelizedTermsBinding {
        // The tag key is the property name's hash code; a missing view, or a tag of another type,
        // leads to a new bind.
        fragment.view?.getTag(prop.name.hashCode())?.let {
            if (it is LevelizedTermsBinding) {
                return it
            }
        }

        // requireView throws if the binding is read before onCreateView has returned a view or
        // after that view is destroyed.
        return LevelizedTermsBinding.bind(fragment.requireView())
                .also { fragment.requireView().setTag(prop.name.hashCode(), it) }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): LevelizedTermsBinding =
            resolveBinding(thisRef, property)
}
