/*
 * Shows a bottom sheet that labels the current account and lists the accounts passed in its
 * arguments so the user can pick one. onViewCreated reads the Bundle entries, fills the label and
 * sets up the RecyclerView with an adapter that calls accountSelectListener when an account is
 * picked. The view binding is reached through BindingDelegate, which binds the inflated view once
 * and then reuses it from a view tag.
 */
package org.seldenia.customerapp.account.accountswitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.account.adapter.AccountSwitchAdapter
import app.account.ui.setAccountId
import app.ui.decoration.InsetDividerDecoration
import app.binding.AccountSwitcherBinding as DialogAccountSwitcherBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R

class SwitchAccountBottomSheet : BottomSheetDialogFragment() {
    private val binding: DialogAccountSwitcherBinding by BindingDelegate(this)

    /**
     * Hands the picked id to setAccountId and then closes the sheet, so one choice ends the
     * dialog.
     */
    private val accountSelectListener = { accountId: String ->
        setAccountId(accountId)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_account_switcher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeDialogButton.setOnClickListener {
            dialog?.dismiss()
        }
        // These keys match the ones BillingDirections.showAccountSwitcher writes. A missing entry
        // leaves its part of the layout unfilled, meaning no label text or no adapter.
        val currentAccount = arguments?.getParcelable<AccountItem>("currentAccount")
        val accounts = arguments?.getParcelableArray("accounts")?.toList()

        if (currentAccount != null) {
            binding.currentAccountLabel.text = getString(R.string.account_id, currentAccount.getAccountId())
        }

        if (accounts != null) {
            with (binding.switcherAccountList) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(InsetDividerDecoration(requireActivity()))
                adapter =
                        AccountSwitchAdapter(accounts as List<AccountItem>, accountSelectListener)
            }
        }
    }

    //region View binding

    // Caches the binding as a tag on the fragment's view, keyed by the property name.
    private class BindingDelegate(private val fragment: Fragment) :
            ReadOnlyProperty<Fragment, DialogAccountSwitcherBinding> {

        /**
         * Uses requireView, so reading binding before onCreateView returns or after the view is
         * destroyed throws. A recreated view has no tag yet and is bound afresh.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogAccountSwitcherBinding {
            return fragment.view?.getTag(property.name.hashCode()) as? DialogAccountSwitcherBinding
                    ?: DialogAccountSwitcherBinding.bind(fragment.requireView())
                            .also {
                                fragment.requireView().setTag(property.name.hashCode(), it)
                            }
        }
    }


}
