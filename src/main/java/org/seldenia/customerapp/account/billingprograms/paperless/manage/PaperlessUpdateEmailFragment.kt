/*
 * Reuses the primary email update screen, giving it the billing nav graph and the billing programs
 * destination ids.
 */
package org.seldenia.customerapp.account.billingprograms.paperless.manage

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.email.UpdatePrimaryEmailFragment

class PaperlessUpdateEmailFragment :
    UpdatePrimaryEmailFragment(R.id.nav_graph_billing, R.id.fragment_billing_programs)
