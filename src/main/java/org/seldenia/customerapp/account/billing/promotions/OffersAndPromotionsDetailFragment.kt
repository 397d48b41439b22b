/*
 * Shows one promotion: the toolbar title and the HTML body arrive as navigation arguments, and the
 * body is rendered in a WebView with JavaScript enabled. Once the page first becomes visible, the
 * inner WebViewClient queues a script that injects the promotion stylesheet and then asks the
 * container to lay out again. Any link the user taps is handed to an external opener instead of
 * loading in the WebView. The view binding is created lazily and cached on the view, so it may
 * only be read while the fragment's view exists.
 */
package org.seldenia.customerapp.account.billing.promotions

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import common.NavigationHelper
import app.util.ViewInflater
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.PromotionWebViewBinding as FragmentOffersAndPromotionsDetailBinding
import promotion.PromotionDetailArgs

class OffersAndPromotionsDetailFragment : Fragment(R.layout.fragment_offers_and_promotions_detail) {

    // The binding is cached as a tag on the fragment's view, keyed by the property name
    private val binding by object : ReadOnlyProperty<Fragment, FragmentOffersAndPromotionsDetailBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentOffersAndPromotionsDetailBinding {
            // The tag key is the hash of the property name, so every read during one view's life
            // returns the same binding, while a recreated view has no tag and gets a fresh one.
            val key = property.name.hashCode()
            val cached = view?.getTag(key) as? FragmentOffersAndPromotionsDetailBinding
            if (cached != null) return cached
            val created = FragmentOffersAndPromotionsDetailBinding.bind(requireView())
            requireView().setTag(key, created)
            return created
        }
    }
    private val args by navArgs<PromotionDetailArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            setNavigationOnClickListener { navigateUp() }
            title = args.title
        }
        with(binding.promotionWebView) {
            settings.javaScriptEnabled = true
            webViewClient = DetailWebViewClient()
            // The trailing slash is stripped before the string is used as the base URL for
            // relative links in the body.
            loadDataWithBaseURL("https://test.provider.example/".removeSuffix("/"), args.body, "text/html", "UTF-8", null)
        }
    }

    private fun navigateUp() {
        NavigationHelper.navigateUp(this)
    }

    private inner class DetailWebViewClient : WebViewClient() {

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // Both steps are posted to the main thread queue instead of running inside this
            // callback.
            binding.promotionWebView.post { injectPromotionCss() }
            binding.promotionWebViewContainer.post { requestContentLayout() }
        }

        private fun injectPromotionCss() {
            binding.promotionWebView.evaluateJavascript(getString(R.string.promotion_css), null)
        }

        private fun requestContentLayout() {
            binding.promotionWebViewContainer.requestLayout()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.toString()?.let { url ->
                ViewInflater.openUrl(requireContext(), url)
            }
            // Returning true cancels the WebView's own navigation for every request, including one
            // whose URL is null and so opens nothing.
            return true
        }
    }

}
