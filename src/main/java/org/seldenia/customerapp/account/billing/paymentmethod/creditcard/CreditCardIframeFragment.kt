/*
 * Shows a credit card entry page in a WebView, backed by a PaymentMethodViewModel scoped to the
 * billing navigation graph. On view creation it registers observers, attaches a keyboard layout
 * listener, configures the WebView and exposes the view model's pendingEvents object to page
 * script. It then launches the view model's URL request. The resulting URL arrives through
 * iframeUrl and is loaded into the WebView. Bridge navigation events lead to the payment method
 * screen, and a failure shows a dialog whose action goes back.
 */
package org.seldenia.customerapp.account.billing.paymentmethod.creditcard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.DialogUtils.showResourceMessageWithAction
import extensions.AppComponentProvider
import extensions.navigateBack
import extensions.navigate
import javax.inject.Inject
import app.ui.createKeyboardListener
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import card.CreditCardIframeFragmentArgs
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodViewModel
import app.binding.CreditCardIframeBinding as FragmentCreditCardIframeBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class CreditCardIframeFragment : Fragment(R.layout.fragment_credit_card_iframe) {
    private val args: CreditCardIframeFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection fills viewModelFactory, which the lazy viewModel needs on its first read in
        // onViewCreated.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    /**
     * Holds the exact listener instance so that onDestroyView can remove it; it is null while no
     * view exists.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // This must run before super.onDestroyView, while the view still exists, because binding
        // reads it through requireView.
        layoutListener?.let(binding.root.viewTreeObserver::removeOnGlobalLayoutListener)
        layoutListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        // The listener built from saveListener is stored so that it can be unregistered later.
        layoutListener = binding.root.createKeyboardListener(viewModel.saveListener).also {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        with(binding.creditCardIframeWebView) {
            webViewClient = IframeWebViewClient()
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                builtInZoomControls = true
                setSupportZoom(true)
                allowFileAccess = true
                useWideViewPort = true

                mediaPlaybackRequiresUserGesture = true
            }

            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Page script can call into pendingEvents under this name, and its navigationEvents
            // are observed in observeViewModel.
            addJavascriptInterface(viewModel.pendingEvents, "creditCardIframeBridge")
        }
        // The progress bar shown here stays visible until IframeWebViewClient.onPageFinished hides
        // it.
        viewModel.viewModelScope.launch {
            val userId = viewModel.currentUserId
            binding.progressBar.root.visibility = View.VISIBLE
            // A missing token is sent as an empty string.
            viewModel.createIframeUrl("CC", userId ,args.token ?: "","en")
        }
    }

    private fun observeViewModel() {
        viewModel.iframeUrl.observe(viewLifecycleOwner, LiveDataObserver(::loadPageUrl))
        viewModel.pendingEvents.navigationEvents.observe(viewLifecycleOwner, ::navigateToPaymentMethod)
        // The failure value itself is ignored; any emission shows the error dialog.
        viewModel.iframeFailure.observe(viewLifecycleOwner) { showSaveError() }
        viewModel.saveInProgress.observe(viewLifecycleOwner, LiveDataObserver(::setKeyboardSpacerVisible))
    }

    private fun loadPageUrl(url: String) {
        binding.creditCardIframeWebView.loadUrl(url)
    }

    private fun navigateToPaymentMethod(url: String) {
        navigate(R.id.fragment_payment_method)
    }

    private fun showSaveError() {
        showResourceMessageWithAction(
            requireContext(),
            R.string.save_update_credit_card_error
        ) { goBack() }
    }

    private fun goBack() {
        navigateBack()
    }

    /**
     * Follows saveInProgress, so the spacer is visible only while a save is running.
     */
    private fun setKeyboardSpacerVisible(visible: Boolean) {
        binding.keyboardSpacer.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun navigateBack(view: View) {
        navigateBack()
    }

    inner class IframeWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Makes the zip code field open a numeric keyboard
            view?.evaluateJavascript(
                """
                const zipcodeInput = document.getElementById('zipCode');
                if (zipcodeInput) zipcodeInput.setAttribute('inputmode', 'numeric');
                """.trimIndent(),
                null
            )
            // onPageFinished can still fire after the fragment's view is gone, when binding's
            // requireView would throw.
            if (this@CreditCardIframeFragment.view != null) {
                binding.progressBar.root.visibility = View.GONE
            }
        }
    }

    private val binding: FragmentCreditCardIframeBinding by BindingDelegate(this)

    /**
     * This is resolved lazily on first viewModel access. getBackStackEntry throws if
     * nav_graph_billing is not on the back stack.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Because it uses the graph entry's store, this view model is shared with other destinations
     * in the billing graph and outlives this fragment. It is seeded with that entry's arguments,
     * or an empty Bundle if there are none.
     */
    private val viewModel: PaymentMethodViewModel by createViewModelLazy(
        PaymentMethodViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(
                navBackStackEntry,
                navBackStackEntry.arguments ?: Bundle()
            ) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked, so if the factory returns another type, a
                    // ClassCastException appears only where the result is used.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    /**
     * On the first read, the delegate binds the current view and caches the binding as a view tag
     * keyed by the property name's hashCode. Later reads on the same view reuse it. A recreated
     * view has no tag, so it gets a fresh binding, and a read with no view throws through
     * requireView.
     */
    class BindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentCreditCardIframeBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentCreditCardIframeBinding =
            fragment.view?.getTag(property.name.hashCode()) as? FragmentCreditCardIframeBinding
                ?: FragmentCreditCardIframeBinding.bind(fragment.requireView()).also {
                    fragment.requireView().setTag(property.name.hashCode(), it)
                }
    }
}
