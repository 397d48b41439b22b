/*
 * Builds navigation actions for the manage-service screens. Each companion function wraps its one
 * argument in a private NavDirections object, which pairs a fixed destination action id with a
 * Bundle. That Bundle is built on every read of arguments, and the receiving screen must read the
 * same keys: "accounts", "flow" or "title". equals and hashCode of each action look only at its
 * single stored argument.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow

/**
 * The private constructor leaves the companion functions as the only way to obtain these actions.
 */
internal class ManageServiceDirections private constructor() {
  companion object {
    public fun toAccountPicker(accounts: Array<AccountItem>): NavDirections =
        ToAccountPicker(accounts = accounts)

    public fun toDatePicker(flow: ManageServiceFlow): NavDirections = ToDatePicker(flow = flow)

    /**
     * The title travels as a plain Int under "title", and ToInterrupt compares and hashes by it
     * alone.
     */
    public fun toInterrupt(title: Int): NavDirections = ToInterrupt(title = title)
  }

  private class ToAccountPicker(
    private val accounts: Array<AccountItem>,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_account_picker

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array is stored as a Parcelable array under "accounts", so AccountItem has to be
        // Parcelable for this call to compile.
        result.putParcelableArray("accounts", accounts)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToAccountPicker

      if (accounts != other.accounts) return false

      return true
    }

    public override fun hashCode(): Int {
      // Hashes the array by its elements, so two arrays holding the same items give the same hash.
      return accounts.contentHashCode()
    }

    public override fun toString(): String =
        "ToAccountPicker(accounts=${accounts.contentToString()})"
  }

  private class ToDatePicker(
    private val flow: ManageServiceFlow,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_date_picker

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is made on the declared class ManageServiceFlow, not on the runtime value, so
        // every call takes the same branch; an enum takes the Serializable branch because Java
        // enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManageServiceFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          // Reached only if ManageServiceFlow is neither Parcelable nor Serializable; the
          // exception is raised when arguments is read, not when the action is created.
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
}
