/*
 * Shows a usage graph in a WebView for the premise and service point passed in as navigation
 * arguments. onAttach injects the factory that SavedStateFactory uses to build UsageWebViewModel
 * when usageViewModel is first read. onViewCreated wires up back navigation and starts observing.
 * Each view model event carries an account number and a cookie string; loadUsageGraph installs the
 * cookies and then loads a URL built from the event and the arguments. The view binding is fetched
 * through a delegate that caches it as a tag on the fragment's view.
 */
package org.seldenia.customerapp.account.billing.list.charts

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import extensions.AppComponentProvider
import common.NavigationHelper
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.binding.UsageDetailsBinding
import billing.usage.UsageDetailsWebViewFragmentArgs
import billing.usage.UsageWebViewModel
import org.seldenia.customerapp.R

class UsageDetailsWebViewFragment : Fragment(R.layout.fragment_usage_details_web_view) {

    private val args by navArgs<UsageDetailsWebViewFragmentArgs>()

    private val usageViewModel by viewModels<UsageWebViewModel> {
        // Created lazily on first read in observeState, after onAttach has run; null arguments
        // become an empty bundle.
        SavedStateFactory(this, arguments ?: Bundle.EMPTY, this)
    }

    private val binding by ViewBindingDelegate()

    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // This must come before usageViewModel is first read, because the factory reads
        // viewModelAssistedFactory.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { NavigationHelper.navigateBack(this) }

        observeState()
    }

    private fun observeState() {

        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed.
        usageViewModel.events.observe(viewLifecycleOwner, LiveDataObserver {
            loadUsageGraph(it.accountNumber, it.cookies)
        })
    }

    private fun loadUsageGraph(accountNumber: String, cookies: String) {
        val webView = binding.usageDetailsWebView
        with(webView) {
            // JavaScript and DOM storage are enabled before loading, so the page can run its
            // scripts.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }

        with(CookieManager.getInstance()) {
            setAcceptThirdPartyCookies(webView, true)
            // Each piece is set on its own, so "a=1; b=2" becomes "a=1" and " b=2", keeping the
            // leading space.
            cookies.split(";").forEach {
                setCookie("https://test.utility.example/", it)
            }
        }

        // The account number comes from the event, and premise, service point and utility code
        // come from the navigation args.
        val url = "https://test.utility.example/" + "customer/standalone-usage-graph" +
                "?account=$accountNumber" +
                "&premise=${args.selectedPremiseId}" +
                "&servicePoint=${args.servicePointId}" +
                "&utilityCode=${args.utilityCode}"

        webView.loadUrl(url)
    }

    // Binds the view once and caches the binding as a tag on the fragment's view
    private class ViewBindingDelegate : ReadOnlyProperty<Fragment, UsageDetailsBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): UsageDetailsBinding {
            // The tag key is derived from the property name's hash.
            val key = property.name.hashCode()
            // Returns the cached binding if present; otherwise it binds once and stores the
            // result. A recreated view has no tag, so it gets a fresh binding. requireView throws
            // when there is no view.
            return thisRef.view?.getTag(key) as? UsageDetailsBinding
                ?: UsageDetailsBinding.bind(thisRef.requireView())
                    .also { thisRef.requireView().setTag(key, it) }
        }
    }

    private class SavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val fragment: UsageDetailsWebViewFragment)
        : AbstractSavedStateViewModelFactory(owner, defaultArgs)
    {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {

            // key and modelClass are not used; the injected factory's result is cast to the
            // requested type.
            return fragment.viewModelAssistedFactory.create(handle) as T
        }
    }
}
