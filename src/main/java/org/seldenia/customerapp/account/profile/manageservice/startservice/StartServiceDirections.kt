/*
 * Supplies the navigation actions used by the start-service screen. A date picker action and an
 * account-step action both carry the current ManageServiceFlow under "flow", and an interrupt
 * action carries an Int under "title". Each factory returns a private NavDirections whose
 * arguments getter builds a fresh Bundle on every read, so editing a Bundle a caller received
 * doesn't change the action. equals and hashCode depend only on the stored argument, since
 * actionId is fixed per class.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

/**
 * Cannot be instantiated: the private constructor leaves the companion factories as the only entry
 * point.
 */
internal class StartServiceDirections private constructor() {
  companion object {
    public fun toDatePicker(flow: ManageServiceFlow): NavDirections = ToDatePicker(flow = flow)

    public fun toInterrupt(title: Int): NavDirections = ToInterrupt(title = title)

    public fun toStartServiceAccount(flow: ManageServiceFlow): NavDirections =
        ToStartServiceAccount(flow = flow)
  }

  private class ToDatePicker(
    private val flow: ManageServiceFlow,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_date_picker

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses how to store flow by testing the declared type ManageServiceFlow on each read; a
        // type that is both Parcelable and Serializable is stored as Parcelable, because that test
        // comes first.
        if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          // Thrown from the arguments getter, so the failure shows up when the arguments are read
          // rather than inside toDatePicker.
          throw UnsupportedOperationException(ManageServiceFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToDatePicker

      if (flow != other.flow) return false

      return true
    }

    public override fun hashCode(): Int {
      return flow.hashCode()
    }

    public override fun toString(): String = "ToDatePicker(flow=$flow)"
  }

  private class ToInterrupt(
    private val title: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_interrupt

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToInterrupt

      if (title != other.title) return false

      return true
    }

    public override fun hashCode(): Int {
      return title.hashCode()
    }

    public override fun toString(): String = "ToInterrupt(title=$title)"
  }

  /**
   * Carries the flow exactly as ToDatePicker does. Only the action id and the class checked in
   * equals differ, so a ToDatePicker and a ToStartServiceAccount with the same flow are never
   * equal.
   */
  private class ToStartServiceAccount(
    private val flow: ManageServiceFlow,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_start_service_account

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(ManageServiceFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToStartServiceAccount

      if (flow != other.flow) return false

      return true
    }

    public override fun hashCode(): Int {
      return flow.hashCode()
    }

    public override fun toString(): String = "ToStartServiceAccount(flow=$flow)"
  }
}
