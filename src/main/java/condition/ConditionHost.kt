/*
 * Adapts a Boolean check to AppBarConfiguration's navigate-up listener, answering each navigate-up
 * request with invoke().
 */
package condition

import androidx.navigation.ui.AppBarConfiguration

interface ConditionHost {

    interface Condition : AppBarConfiguration.OnNavigateUpListener {
        fun invoke(): Boolean

        override fun onNavigateUp(): Boolean = invoke()
    }
}
