/*
 * Specializes the primary email update fragment with the profile navigation graph and profile
 * fragment ids.
 */
package org.seldenia.customerapp.account.profile.updatepreferredemail

import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.email.UpdatePrimaryEmailFragment

class UpdatePrimaryProfileEmail : UpdatePrimaryEmailFragment(
    R.id.nav_graph_profile,
    R.id.fragment_profile
)
