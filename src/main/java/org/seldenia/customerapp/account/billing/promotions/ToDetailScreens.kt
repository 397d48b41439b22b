/*
 * Builds the navigation action to the detail screen, carrying a title and body. create hides the
 * private NavDirections implementation, which targets R.id.toDetailScreen and puts both strings
 * into its arguments under "title" and "body".
 */
package org.seldenia.customerapp.account.billing.promotions

import android.os.Bundle

import androidx.navigation.NavDirections

import org.seldenia.customerapp.R

sealed class ToDetailScreens {
    companion object Factory {
        fun create(title: String, body: String): NavDirections {
            return ToDetailScreen(title, body)
        }
    }

    private data class ToDetailScreen(private val title: String, private val body: String) :
        NavDirections {
        override val actionId: Int
            get() = R.id.toDetailScreen

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("body", this.body)
                return result
            }
    }
}
