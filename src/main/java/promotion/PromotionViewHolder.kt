package promotion

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import d2.a_2

import k2.e_2
import k2.g_2

import kotlin.text.i_2

import app.binding.PromotionCardBinding

import org.seldenia.customerapp.model.Promotion

/**
 * Binds one promotion card; a fresh binding is taken from itemView on every bind, since recycled
 * holders keep no binding field.
 */
class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(promotion: Promotion, promotionListener: (String, String) -> Unit) {
        val binding = PromotionCardBinding.bind(itemView)

        promotion.image?.also { image ->
            val appendedURL = "https://tst.promotions.example"
            // Strips the image path with i_2.D0 on "/" before it is joined to the base URL with a
            // single slash.
            val trimmedURL = i_2.D0(image, "/")
            val imgLoader = a_2.a(binding.promotionImage.context)
            val request = g_2.a_2(binding.promotionImage.context)
                .b("$appendedURL/$trimmedURL").j(binding.promotionImage)
            // Only the failure callback is overridden, so a broken image leaves the card without a
            // picture instead of an empty frame.
            val completeRequest = request.d(object : g_2.b_2 {
                // Hide the image when it fails to load
                override fun c(request: g_2, throwable: e_2) {
                    binding.promotionImage.visibility = View.GONE
                }
            }).a()
            imgLoader.a(completeRequest)
        }

        binding.promotionTitle.text = promotion.title

        binding.promotionDescription.text = promotion.callout

        binding.promotionButton.setOnClickListener {
            val promotionTitle = promotion.title
            val promotionBody = promotion.body
            // The listener fires only when both title and body are present; a tap on a promotion
            // missing either does nothing.
            if (promotionTitle != null && promotionBody != null) {
                promotionListener.invoke(promotionTitle, promotionBody)
            }
        }
    }
}
