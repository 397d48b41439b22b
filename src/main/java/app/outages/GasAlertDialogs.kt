/*
 * Shows a gas alert dialog over a fragment and wires the caller's callbacks to the OK button and
 * body text of the inflated layout.
 */
package app.outages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.makeWholeTextClickable
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.seldenia.customerapp.R

fun Fragment.showGasAlertDialog(
    onOkClicked: (() -> Unit)? = null,
    onPhoneNumberClicked: () -> Unit,
) {
    // The parent is passed only so layout params resolve; false leaves the view unattached, and
    // requireView throws when the fragment has no view.
    val view = LayoutInflater.from(context).inflate(
        R.layout.dialog_gas_alert,
        requireView() as ViewGroup,
        false,
    )
    val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_KubDialog_Centered)
        .setView(view)
        .setCancelable(false)
        .create()

    // Back presses and outside taps do not cancel the dialog, so this button closes it; the
    // optional callback runs before the dismiss.
    view.findViewById<MaterialButton>(R.id.ok_button)?.setOnClickListener {
        onOkClicked?.invoke()
        dialog.dismiss()
    }

    view.findViewById<TextView>(R.id.gas_leak_body)?.let { gasLeakBody ->
        gasLeakBody.makeWholeTextClickable({ onPhoneNumberClicked() })
    }

    dialog.show()
}
