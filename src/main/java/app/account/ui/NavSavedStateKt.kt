package app.account.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import org.seldenia.customerapp.core.viewmodel.StringEvent
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BankAccount
import org.seldenia.customerapp.model.Person

fun Fragment.setNotificationsMap(
  notificationMapGroup: Map<*, *>,
  destinationId: Int? = null
) = findNavController().setNotificationsMap(notificationMapGroup, destinationId)

/**
 * Stores the notification mapping data in the target back stack entry's `SavedStateHandle`.
 *
 * The target entry resolves via [destinationId] or falls back
 * to the previous back stack entry.
 *
 * @param notificationMapGroup Notification map to store
 * @param destinationId Optional destination ID of the back stack entry to write to
 */
fun NavController.setNotificationsMap(
  notificationMapGroup: Map<*, *>,
  destinationId: Int?
) {
  // With no target entry, for example at the root of the back stack, the value is silently
  // dropped.
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("notificationsMap", notificationMapGroup)
}

fun Fragment.setPremiseId(
  premiseId: String,
  destinationId: Int? = null
) = findNavController().setPremiseId(premiseId, destinationId)

fun NavController.setPremiseId(
  premiseId: String,
  destinationId: Int?
) {
  // Wrapped in StringEvent, unlike the account and person values, which are stored directly.
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("premiseId", StringEvent(premiseId))
}

/**
 * Observes the account ID from the `SavedStateHandle` of the `Fragment`.
 *
 * This observer can be used to receive updates when the account ID
 * is set or modified in the `SavedStateHandle`.
 */
fun Fragment.getAccountIdLiveData() = findNavController().getAccountIdLiveData()

/**
 * Reads from the current entry, so the sender must write into this destination's entry through the
 * set functions.
 */
fun NavController.getAccountIdLiveData() = currentBackStackEntry
  ?.savedStateHandle
  ?.getLiveData<StringEvent>("accountId")

/**
 * Observes the account from the `SavedStateHandle` of the `Fragment`.
 *
 * This observer can be used to receive updates when the account
 * is set or modified in the `SavedStateHandle`.
 */
fun Fragment.getAccountLiveData() = findNavController().getAccountLiveData()

fun NavController.getAccountLiveData() = currentBackStackEntry
  ?.savedStateHandle
  ?.getLiveData<Account>("account")

/**
 * Observes the current person from the `SavedStateHandle` of the `Fragment`.
 *
 * This observer can be used to receive updates when the current person
 * is set or modified in the `SavedStateHandle`.
 */
fun Fragment.getCurrentPersonLiveData() = findNavController().getCurrentPersonLiveData()

fun NavController.getCurrentPersonLiveData() = currentBackStackEntry
  ?.savedStateHandle
  ?.getLiveData<Person>("currentPerson")

fun Fragment.getNotificationsMapLiveData() = findNavController().getNotificationsMapLiveData()

fun NavController.getNotificationsMapLiveData() = currentBackStackEntry
  ?.savedStateHandle
  ?.getLiveData<Map<*, *>>("notificationsMap")

/**
 * Calls currentBackStackEntry directly because no NavController overload exists for it.
 */
fun Fragment.getPremiseIdLiveData() = findNavController().currentBackStackEntry
  ?.savedStateHandle
  ?.getLiveData<StringEvent>("premiseId")
/**
 * Returns the back stack entry for the given [destinationId] after verifying
 * that it still exists on the back stack.
 *
 * Returns `null` if the destination can't be found (e.g. it was already popped).
 *
 * @param destinationId Destination ID to look up
 */
fun NavController.findBackStackEntry(destinationId: Int) = try {
  getBackStackEntry(destinationId)
} catch (e: IllegalArgumentException) {
  null
}

/**
 * Resolves the back stack entry to send data to: the entry for [destinationId] if it is
 * on the back stack, otherwise the previous back stack entry.
 */
fun NavController.getTargetBackStackEntry(destinationId: Int?) = try {
  // A non-null destinationId that is not on the back stack makes getBackStackEntry throw, and the
  // catch falls back to the previous entry. A null id goes straight to the previous entry.
  destinationId?.let { getBackStackEntry(it) } ?: previousBackStackEntry
} catch (e: IllegalArgumentException) {
  // The fallback can deliver the data to an unintended previous entry when the target was already
  // popped.
  previousBackStackEntry
}

fun Fragment.setAccountId(accountId: String, destinationId: Int? = null) =
  findNavController().setAccountId(accountId, destinationId)

/**
 * Stores the account ID in the specified back stack entry's SavedStateHandle.
 *
 * This should be called to pass the account ID between destinations.
 */
fun NavController.setAccountId(accountId: String, destinationId: Int?) {
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("accountId", StringEvent(accountId))
}

fun Fragment.setAccountForDestinations(account: Account, vararg destinationIds: Int) {
  val navController = findNavController()
  for (id in destinationIds) {
    // Checks first, because setAccount would otherwise fall back to the previous entry for a
    // popped destination.
    val destination = navController.findBackStackEntry(id)
    if (destination != null) {
      navController.setAccount(account, id)
    }
  }
}

fun NavController.setAccount(account: Account, destinationId: Int? = null) {
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("account", account)
}
fun Fragment.setCurrentBankAccount(
  bankAccount: BankAccount,
  destinationId: Int? = null
) = findNavController().setCurrentBankAccount(bankAccount, destinationId)

/**
 * Stores the current bank account in the specified back stack entry's SavedStateHandle
 */
fun NavController.setCurrentBankAccount(
  bankAccount: BankAccount,
  destinationId: Int?
) {
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("currentBankAccount", bankAccount)
}

fun NavController.setCurrentPerson(person: Person, destinationId: Int? = null) {
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set("currentPerson", person)
}
/**
 * Removes the current bank account from the specified back stack entry's SavedStateHandle
 */
fun Fragment.clearCurrentBankAccount(destinationId: Int?) = findNavController().clearCurrentBankAccount(destinationId)

/**
 * Removes the current bank account from the specified back stack entry's SavedStateHandle
 */
fun NavController.clearCurrentBankAccount(destinationId: Int?) = clearSavedState("currentBankAccount", destinationId)

/**
 * Sets the value of a SavedStateHandle key to null in the specified back stack entry's SavedStateHandle
 */
fun NavController.clearSavedState(key: String, destinationId: Int?) {
  getTargetBackStackEntry(destinationId)
    ?.savedStateHandle
    ?.set(key, null)
}
