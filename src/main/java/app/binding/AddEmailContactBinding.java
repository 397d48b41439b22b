/*
 * Finds the toolbar, two add buttons, their dividers, three text views and two RecyclerViews of a
 * ConstraintLayout-rooted layout and exposes them as final public fields. bind checks the ids one
 * by one in alphabetical order, and the first one that yields nothing aborts the whole build with
 * a NullPointerException naming it. The two lists are handed out as bare RecyclerViews. Whoever
 * holds the binding must attach adapters and layout managers to them, since nothing here sets them
 * up.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable view holder; getRoot and the public fields are its whole surface.
 */
public final class AddEmailContactBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton addEmailContactButton;

  /**
   * Plain View, so any view class under add_email_divider is accepted without a cast.
   */
  public final View addEmailDivider;

  public final MaterialButton addPhoneContactButton;

  public final View addPhoneDivider;

  public final MaterialTextView additionalContactHeadline;

  public final MaterialTextView emailAddressHeader;

  /**
   * Only the RecyclerView is stored; its adapter and contents are left to the code using this
   * binding.
   */
  public final RecyclerView emailContactList;

  public final RecyclerView phoneContactList;

  public final MaterialTextView phoneNumberHeader;

  public final MaterialToolbar toolbar;

  /**
   * Positional arguments, several of the same type, so reordering two MaterialButton or
   * RecyclerView parameters still compiles but swaps the fields.
   */
  private AddEmailContactBinding(ConstraintLayout rootView, MaterialButton addEmailContactButton,
      View addEmailDivider, MaterialButton addPhoneContactButton, View addPhoneDivider,
      MaterialTextView additionalContactHeadline, MaterialTextView emailAddressHeader,
      RecyclerView emailContactList, RecyclerView phoneContactList,
      MaterialTextView phoneNumberHeader, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addEmailContactButton = addEmailContactButton;
    this.addEmailDivider = addEmailDivider;
    this.addPhoneContactButton = addPhoneContactButton;
    this.addPhoneDivider = addPhoneDivider;
    this.additionalContactHeadline = additionalContactHeadline;
    this.emailAddressHeader = emailAddressHeader;
    this.emailContactList = emailContactList;
    this.phoneContactList = phoneContactList;
    this.phoneNumberHeader = phoneNumberHeader;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical id order, and only the first missing one is reported. If both
   * email_contact_list and toolbar are absent, id holds R.id.email_contact_list at the break, and
   * toolbar is never searched.
   */
  public static AddEmailContactBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      id = R.id.add_email_contact_button;
      MaterialButton addEmailContactButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addEmailContactButton == null) {
        break missingId;
      }

      id = R.id.add_email_divider;
      View addEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (addEmailDivider == null) {
        break missingId;
      }

      id = R.id.add_phone_contact_button;
      MaterialButton addPhoneContactButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addPhoneContactButton == null) {
        break missingId;
      }

      id = R.id.add_phone_divider;
      View addPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneDivider == null) {
        break missingId;
      }

      id = R.id.additional_contact_headline;
      MaterialTextView additionalContactHeadline = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalContactHeadline == null) {
        break missingId;
      }

      id = R.id.email_address_header;
      MaterialTextView emailAddressHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressHeader == null) {
        break missingId;
      }

      // A view found here that is not a RecyclerView throws ClassCastException before the null
      // check can run.
      id = R.id.email_contact_list;
      RecyclerView emailContactList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (emailContactList == null) {
        break missingId;
      }

      id = R.id.phone_contact_list;
      RecyclerView phoneContactList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (phoneContactList == null) {
        break missingId;
      }

      id = R.id.phone_number_header;
      MaterialTextView phoneNumberHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all ten children are found.
      return new AddEmailContactBinding((ConstraintLayout) rootView, addEmailContactButton,
          addEmailDivider, addPhoneContactButton, addPhoneDivider, additionalContactHeadline,
          emailAddressHeader, emailContactList, phoneContactList, phoneNumberHeader, toolbar);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
