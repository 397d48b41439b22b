/*
 * Android screen that shows the authentication layout. It exposes an AuthenticationComponent taken
 * from the application, and its preferences and analytics dispatcher are injected by the
 * application's app component. onCreate sets up the component and injection before super.onCreate,
 * then records two user properties and stores the launching intent's action once.
 */
package org.seldenia.customerapp.authentication

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.listeners.EventDispatcher
import app.prefs.AppPreferences

import javax.inject.Inject

import org.seldenia.customerapp.KubApplication
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.userproperty.UserPropertyName
import org.seldenia.customerapp.analytics.userproperty.UserPropertyValue

import app.di3.AuthenticationComponent
import app.di3.AuthenticationComponentProvider

public class AuthenticationActivity : AppCompatActivity(), AuthenticationComponentProvider {

  /**
   * Assigned only in onCreate. Calling getAuthenticationComponent earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var authenticationComponent: AuthenticationComponent

  @Inject
  public lateinit var appPreferences: AppPreferences

  @Inject
  public lateinit var analyticsHandler: EventDispatcher

  override fun getAuthenticationComponent(): AuthenticationComponent {
    return authenticationComponent
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // This runs before super.onCreate, so the component is set if anything created during
    // super.onCreate, such as restored fragments, asks for it. The cast assumes the application
    // implements AuthenticationComponentProvider.
    authenticationComponent =
        (application as AuthenticationComponentProvider).authenticationComponent
    (application as KubApplication).appComponent.inject(this)
    // The dispatcher is given a reference to this activity before any user property is set.
    analyticsHandler.activity = this
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_authentication)
    trackUserProperties()
    saveIntentAction(intent)
  }

  private fun saveIntentAction(intent: Intent?) {
    // The action is stored only when it is non-empty and nothing is stored yet, so the first saved
    // action stays across later launches. A null intent leaves the stored value unchanged.
    if (!intent?.action.isNullOrEmpty()) {
      val action = intent?.action
      if (!action.isNullOrEmpty() && appPreferences.intentAction.isNullOrEmpty()) {
        appPreferences.intentAction = action
      }
    }
  }

  private fun trackUserProperties() {
    // The environment is reported as non-production on every launch.
    analyticsHandler.setUserProperty(UserPropertyName.ENVIRONMENT.value, UserPropertyValue.Environment.NON_PRODUCTION.value)

    analyticsHandler.setUserProperty(UserPropertyName.DYNAMIC_TEXT_SIZE.value,resources.configuration.fontScale.dynamicTextSize().value)
  }

  /**
   * Buckets the font scale. For example, 1.3 gives LARGE, exactly 1.0 gives MEDIUM, and 0.5 gives
   * TINY. Zero, negative values and NaN fail every range check, so they fall through to UNKNOWN.
   */
  private fun Float.dynamicTextSize():  UserPropertyValue.DynamicTextSize {
    return when
      {
        this > 0.0f && this <= 0.5f -> UserPropertyValue.DynamicTextSize.TINY
        this > 0.5f && this < 1.0f -> UserPropertyValue.DynamicTextSize.SMALL
        this == 1.0f -> UserPropertyValue.DynamicTextSize.MEDIUM
        this > 1.0f && this <= 1.5f -> UserPropertyValue.DynamicTextSize.LARGE
        this > 1.5f -> UserPropertyValue.DynamicTextSize.EXTRA_LARGE
        else -> UserPropertyValue.DynamicTextSize.UNKNOWN
      }
  }

  companion object {
    private val REVIEW_USER_IDS = listOf("reviewUser01", "reviewUser02")
  }
}
