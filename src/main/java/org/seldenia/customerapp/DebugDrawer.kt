/*
 * Drawer layout that adds a sign-out button to the header of its navigation view once it is
 * attached to a window. The constructor takes the account session, preferences and session service
 * from the application's component. The application context must therefore be a KubApplication, or
 * the cast fails.
 */
package org.seldenia.customerapp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.drawerlayout.widget.DrawerLayout
import app.account.session.AccountSession
import app.api.service.SessionService
import app.prefs.AppPreferences
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.seldenia.customerapp.account.AccountActivity

class DebugDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily, on first use in onAttachedToWindow, because the child views are added
     * after the constructor runs.
     */
    private val navigationView: NavigationView by lazy { findViewById(R.id.nav_drawer) }

    private val signOutPresenter: AccountSession
    private val deviceInfoStore: AppPreferences
    private val repository: SessionService

    init {
        val applicationComponent =
            (context.applicationContext as KubApplication).appComponent
        signOutPresenter = applicationComponent.accountSession()
        deviceInfoStore = applicationComponent.appPreferences()
        repository = applicationComponent.sessionService()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The navigation view is passed as parent only for layout params and is not attached to,
        // because addHeaderView below does the attaching.
        val button = LayoutInflater.from(context).inflate(
            R.layout.action_view_sign_out,
            navigationView,
            false
        ) as MaterialButton
        // Sign-out button: drops the current session in the background and leaves the account screen
        button.setOnClickListener {
            // Session deletion runs on the IO dispatcher and is not awaited, so the activity signs
            // out and the session resets before it finishes.
            GlobalScope.launch(Dispatchers.IO) { repository.deleteCurrentSession() }
            (context as AccountActivity).signOut()
            signOutPresenter.reset()
        }
        navigationView.addHeaderView(button)
    }

}
