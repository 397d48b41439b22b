/*
 * Shows the pay-by-phone screen. It reports a screen view, wires the toolbar to the NavController,
 * and sets up a call button. Pressing the button dispatches an analytics event and then starts a
 * call to a number read from string resources. The event dispatcher is injected in onAttach before
 * super.onAttach, so it is ready before onViewCreated uses it. The layout binding is cached as a
 * tag on the view.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import app.listeners.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.binding.PayByPhoneBinding as FragmentPayByPhoneBinding
import app.analytics.events.PayByPhoneAnalytics
import extensions.AppComponentProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.util.ViewInflater

class PayByPhoneFragment : Fragment(R.layout.fragment_pay_by_phone) {
    // Binding is cached as a tag on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentPayByPhoneBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPayByPhoneBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPayByPhoneBinding
            if (cached == null) {
                val created = FragmentPayByPhoneBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(PayByPhoneFragment::class.simpleName)
        binding.toolbar.setupWithNavController(findNavController())

        binding.callButton.let {
            // Resolved once per view creation and captured by the click listener.
            val phoneNumber = getString(R.string.paymentus_phone_number)
            it.text = getString(R.string.call_number)
            it.setOnClickListener {
                analyticsHandler.dispatchEvent(PayByPhoneAnalytics.INSTANCE.buildPayByPhoneEvent())
                // Here it is the clicked view rather than the outer button, and its context is
                // used to start the call.
                ViewInflater.callPhone(it.context, phoneNumber)
            }
        }
    }

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
