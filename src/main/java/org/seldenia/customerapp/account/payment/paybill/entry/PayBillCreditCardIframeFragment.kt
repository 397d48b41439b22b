/*
 * Shows a WebView that loads a card-entry page whose URL the billing view model builds
 * asynchronously. onAttach injects the factory, and onViewCreated then wires the LiveData
 * observers, a keyboard layout listener, the WebView settings and the JavaScript bridge before it
 * starts the URL request. The URL comes back through iframeUrlSelected and is loaded, and
 * onPageFinished hides the progress bar. Navigation events or iframeError return the user to the
 * previous screen. The view model lives in the billing graph's store, so its state is shared with
 * the other screens in that graph.
 */
package org.seldenia.customerapp.account.payment.paybill.entry

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import extensions.AppComponentProvider
import common.NavigationHelper
import app.binding.CreditCardIframeBinding
import app.util.DialogUtils
import javax.inject.Inject
import app.ui.createKeyboardListener
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.payment.PayBillCreditCardIframeFragmentArgs
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.payment.selectpaymentmethod.SelectPaymentMethodViewModel
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver

class PayBillCreditCardIframeFragment : Fragment(R.layout.fragment_credit_card_iframe) {

    /**
     * Set in onAttach, which runs before viewModel is first read in onViewCreated; the
     * factoryProducer below needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the exact listener instance added in onViewCreated so that onDestroyView can remove
     * it; it is null whenever no listener is registered.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * This is lazy because it needs the NavController, which is only reachable once the fragment
     * is in a navigation host; getBackStackEntry throws if nav_graph_billing is not on the back
     * stack.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_billing)
    }

    // Scoped to the back stack entry of the billing navigation graph
    private val viewModel: SelectPaymentMethodViewModel by createViewModelLazy(
        SelectPaymentMethodViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments ?: Bundle()) {
                /**
                 * The key and modelClass are ignored, and whatever viewModelFactory builds from
                 * the graph entry's SavedStateHandle is returned, so the cast holds only while
                 * that object is a SelectPaymentMethodViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    viewModelFactory.create(handle) as T
            }
        },
    )

    // The binding is cached as a tag on the fragment's root view
    private val binding: CreditCardIframeBinding by object : ReadOnlyProperty<Fragment, CreditCardIframeBinding> {
        // The tag key is the hash of the property name, and the first access after a view is
        // created binds and stores the binding. A recreated view has no tag, so it gets a fresh
        // binding, and requireView throws if this is read with no view.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): CreditCardIframeBinding {
            return view?.getTag(property.name.hashCode()) as? CreditCardIframeBinding
                ?: CreditCardIframeBinding.bind(requireView()).also {
                    requireView().setTag(property.name.hashCode(), it)
                }
        }
    }
    /**
     * token may be null, and it is replaced with an empty string when the URL is requested.
     */
    private val navArgs: PayBillCreditCardIframeFragmentArgs by navArgs()

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView while the view still exists, because
        // the binding getter needs a view.
        globalLayoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
            globalLayoutListener = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for each new view.
        observeViewModel()
        // The listener reports keyboard changes to viewModel.paymentMethodListener.
        val keyboardListener = binding.root.createKeyboardListener(viewModel.paymentMethodListener)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        globalLayoutListener = keyboardListener

        binding.toolbar.setNavigationOnClickListener { NavigationHelper.navigateBack(this) }

        val webView = binding.creditCardIframeWebView
        webView.webViewClient = IframeWebViewClient()
        // CookieManager is process-wide, so accepting cookies applies to every WebView in the app;
        // the third-party setting is per WebView.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
        webView.settings.apply {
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
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null) // Enforce software rendering for WebView
        // The page script must call this exact bridge name. Close events come back through
        // stateHolder.navigationEvents.
        webView.addJavascriptInterface(viewModel.stateHolder, "creditCardIframeBridge")

        // This launches in viewModelScope rather than the view lifecycle, so the request survives
        // view recreation. The URL arrives through iframeUrlSelected.
        viewModel.viewModelScope.launch {
            // The stored value is fetched first, and the progress bar is shown only after it
            // returns.
            val safeStoredValue = viewModel.getStoredValue()
            if (view != null) {
                binding.progressBar.root.isVisible = true
            }
            viewModel.createIframeUrl(
                "CC",
                safeStoredValue,
                navArgs.token ?: "",
                "en",
            )
        }
    }

    private fun observeViewModel() {
        // Every emitted URL is loaded into the current WebView.
        viewModel.iframeUrlSelected.observe(viewLifecycleOwner, LiveDataObserver { url ->
            binding.creditCardIframeWebView.loadUrl(url)
        })

        // Every navigation event pops back, whatever its value.
        viewModel.stateHolder.navigationEvents.observe(viewLifecycleOwner) {
            NavigationHelper.navigateBack(this)
        }

        viewModel.iframeError.observe(viewLifecycleOwner) {
            // The dialog's action returns through navigateBack.
            DialogUtils.showResourceMessageWithAction(requireContext(), R.string.save_update_credit_card_error, ::navigateBack)
        }

        // Each Boolean from refresh shows or hides the keyboard spacer.
        viewModel.refresh.observe(viewLifecycleOwner, LiveDataObserver(::updateKeyboardSpacer))
    }

    private fun navigateBack() {
        NavigationHelper.navigateBack(this)
    }

    private fun updateKeyboardSpacer(shouldShow: Boolean) {
        binding.keyboardSpacer.isVisible = shouldShow
    }

    /**
     * This is inner so it can reach the fragment's view and binding.
     */
    inner class IframeWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // check if the view is still created
            if (this@PayBillCreditCardIframeFragment.view != null) {
                binding.progressBar.root.isVisible = false
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before any viewModel access; the safe
        // call skips it when no component is returned.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}
