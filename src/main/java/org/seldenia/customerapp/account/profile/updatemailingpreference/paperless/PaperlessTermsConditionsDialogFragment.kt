/*
 * Shows the paperless terms and conditions as a full-screen dialog, and its toolbar navigation
 * closes it. The layout is inflated in onCreateView. The binding delegate then binds that inflated
 * view on first access in onViewCreated and stores the binding on the view for later reads.
 */
package org.seldenia.customerapp.account.profile.updatemailingpreference.paperless

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.PaperlessTermsDialogBinding as DialogPaperlessTermsAndConditionsBinding

// Binds the fragment's view lazily and caches the binding as a tag on the root view.
private inline fun <reified T : ViewBinding> Fragment.viewBinding(crossinline bind: (View) -> T) =
    object : ReadOnlyProperty<Fragment, T> {
        // The tag key is the property name's hash, so a recreated view lacks the tag and gets a
        // fresh binding. Before any view exists, requireView throws.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            (view?.getTag(property.name.hashCode()) as? T)
                ?: bind(requireView()).also { requireView().setTag(property.name.hashCode(), it) }
    }

class PaperlessTermsConditionsDialogFragment : DialogFragment() {

    private val binding by viewBinding(DialogPaperlessTermsAndConditionsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_paperless_terms_and_conditions, container, false)

    /**
     * Sizing runs in onStart because the dialog window exists by then. MATCH_PARENT on both axes
     * makes the window fill the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }
}
