/*
 * Binds one promotion card: it shows the title and callout, loads the optional image with Coil
 * from a fixed base address, and wires the button to report the title and body. The image view is
 * cleared and its visibility reset on each bind, so a recycled card never keeps the previous
 * promotion's picture or hidden state.
 */
package promotion

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import coil.Coil

import coil.request.ErrorResult
import coil.request.ImageRequest

import app.binding.PromotionCardBinding

import org.seldenia.customerapp.model.Promotion

class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(promotion: Promotion, promotionListener: (String, String) -> Unit) {
        val binding = PromotionCardBinding.bind(itemView)

        binding.promotionImage.setImageDrawable(null)
        binding.promotionImage.visibility = if (promotion.image != null) View.VISIBLE else View.GONE

        promotion.image?.also { image ->
            val appendedURL = "https://tst.promotions.example"
            // Strips a leading "/" from the image path before it is joined to the base URL with a
            // single slash.
            val trimmedURL = image.removePrefix("/")
            val imgLoader = Coil.imageLoader(binding.promotionImage.context)
            // For an image path "/img/a.png" the loaded address becomes the base, a slash, then
            // "img/a.png"; the request targets the card's image view.
            val request = ImageRequest.Builder(binding.promotionImage.context)
                .data("$appendedURL/$trimmedURL").target(binding.promotionImage)
            val completeRequest = request.listener(object : ImageRequest.Listener {
                // Hide the image when it fails to load
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    binding.promotionImage.visibility = View.GONE
                }
            }).build()
            imgLoader.enqueue(completeRequest)
        }

        binding.promotionTitle.text = promotion.title

        binding.promotionDescription.text = promotion.callout

        // Title and body are read when the button is tapped; if either is null the tap does
        // nothing.
        binding.promotionButton.setOnClickListener {
            val promotionTitle = promotion.title
            val promotionBody = promotion.body
            if (promotionTitle != null && promotionBody != null) {
                promotionListener.invoke(promotionTitle, promotionBody)
            }
        }
    }
}
