/*
 * Turns an API IframeUrlResponse.IframeUrl into the app's IframeUrl model, carrying only the url.
 */
package app.mapper

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.IframeUrlResponse
import org.seldenia.customerapp.model.IframeUrl

class IframeUrlMapper : Mapper<Any, Any> {

    /**
     * Casts first, so input of any other type throws ClassCastException.
     */
    override fun map(from: Any): Any {
        from as IframeUrlResponse.IframeUrl
        return toModel(from)
    }

    fun toModel(from: IframeUrlResponse.IframeUrl): IframeUrl {
        val url = from.url

        return IframeUrl(
            url = url
        )
    }
}
