/*
 * Shows the levelized terms layout as a full-screen dialog. onCreate applies a full-screen style
 * before the dialog is built, and onStart stretches the dialog window to fill its parent once the
 * window exists. The toolbar's navigation button dismisses the dialog.
 */
package org.seldenia.customerapp.account.billingprograms.levelized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.seldenia.customerapp.R

class LevelizedTermsConditionsFragment : DialogFragment() {
    private val binding by LevelizedTermsBindingDelegate(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_levelized_terms, container, false)
    }

    override fun onStart() {
        super.onStart()
        // When the fragment has no dialog or window, for example when it is embedded rather than
        // shown as a dialog, the safe calls skip the sizing.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of binding, so the layout inflated in onCreateView gets bound
        // here and its binding is cached on the view.
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    private fun navigateUp() = dismiss()
}
