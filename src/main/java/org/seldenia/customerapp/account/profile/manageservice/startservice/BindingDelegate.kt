/*
 * Caches the start-address view binding in a tag on the fragment's current view, so it is bound on
 * first read and then reused until the view is recreated.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import androidx.fragment.app.Fragment
import app.binding.StartAddressBinding as FragmentStartServiceAddressBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindingDelegate : ReadOnlyProperty<Fragment, FragmentStartServiceAddressBinding> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentStartServiceAddressBinding {
        // The tag key is the property name's hash, so each delegated property gets its own slot,
        // and a fresh view with no tag is bound again.
        return thisRef.view?.getTag(property.name.hashCode()) as? FragmentStartServiceAddressBinding ?: run {
            val binding = FragmentStartServiceAddressBinding.bind(thisRef.requireView())
            thisRef.requireView().setTag(property.name.hashCode(), binding)
            binding
        }
    }

}
