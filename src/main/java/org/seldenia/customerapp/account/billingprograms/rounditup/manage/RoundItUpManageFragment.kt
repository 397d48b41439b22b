/*
 * Shows the RoundItUp management screen. Its toolbar navigates up, and its cancel-enrollment
 * button opens the unenroll destination through the generated unenrollAction. The view binding is
 * created the first time it is read, which happens in onViewCreated, and it is then reused for
 * that view instance.
 */
package org.seldenia.customerapp.account.billingprograms.rounditup.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import common.NavigationHelper
import app.binding.RoundItUpContributionBinding as FragmentRoundItUpManageBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R

class RoundItUpManageFragment : Fragment(R.layout.fragment_round_it_up_manage) {
    private val binding: FragmentRoundItUpManageBinding by ManageBindingDelegate(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The method references accept the clicked View so they match OnClickListener; the
        // argument is not used.
        binding.toolbar.setNavigationOnClickListener(::navigateUp)
        binding.cancelEnrollmentButton.setOnClickListener(::navigateToEnroll)
    }

    private fun navigateUp(view: View) {
        NavigationHelper.navigateUp(this)
    }

    private fun navigateToEnroll(view: View) {
        val directions = RoundItUpUnenrollDirections.unenrollAction
        NavigationHelper.navigate(this, directions)
    }

    // Caches the binding as a tag on the fragment's view, keyed by the property name.
    private class ManageBindingDelegate(
        private val owner: Fragment
    ) : ReadOnlyProperty<Any?, FragmentRoundItUpManageBinding> {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): FragmentRoundItUpManageBinding {
            // The as? cast gives null when no tag is stored or the tag has another type, so the
            // first read binds and stores the binding. A re-created view has no tag and gets a
            // fresh binding. requireView throws if the property is read while the fragment has no
            // view.
            return owner.view?.getTag(property.name.hashCode()) as? FragmentRoundItUpManageBinding ?: run {
                val binding = FragmentRoundItUpManageBinding.bind(owner.requireView())
                owner.requireView().setTag(property.name.hashCode(), binding)
                binding
            }
        }
    }
}
