/*
 * Binds the children of a contact-info screen rooted in a ConstraintLayout: a toolbar, a nested
 * scroll view, a LinearLayout, name and number input fields with their TextInputLayout wrappers, a
 * title, a subtitle and a next button. bind looks up the ten children in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find. Otherwise it builds the binding with
 * the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class ContactInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout root;

  /**
   * The child with ID contact_info_layout, cast to LinearLayout; a view of another type under that
   * ID makes bind fail with ClassCastException.
   */
  public final LinearLayout contactInfoLayout;

  public final TextInputEditText contactNameInput;

  public final TextInputLayout contactNameLayout;

  public final TextInputEditText contactNumberInput;

  public final TextInputLayout contactNumberLayout;

  /**
   * Bound from R.id.contact_number_selection_subtitle; the field name drops the word selection, so
   * search the layout by that ID rather than by the field name.
   */
  public final MaterialTextView contactNumberSubtitle;

  /**
   * Bound from R.id.contact_number_selection_title; as with the subtitle, the field name and the
   * ID differ.
   */
  public final MaterialTextView contactNumberTitle;

  /**
   * The child found under R.id.nested_scroll_view, a separate view from the root that bind
   * receives.
   */
  public final NestedScrollView nestedScrollView;

  public final MaterialButton nextButton;

  public final MaterialToolbar toolbar;

  private ContactInfoBinding(ConstraintLayout root,
      LinearLayout contactInfoLayout, TextInputEditText contactNameInput,
      TextInputLayout contactNameLayout, TextInputEditText contactNumberInput,
      TextInputLayout contactNumberLayout,
      MaterialTextView contactNumberSubtitle, MaterialTextView contactNumberTitle,
      NestedScrollView nestedScrollView, MaterialButton nextButton,
      MaterialToolbar toolbar) {
    this.root = root;
    this.contactInfoLayout = contactInfoLayout;
    this.contactNameInput = contactNameInput;
    this.contactNameLayout = contactNameLayout;
    this.contactNumberInput = contactNumberInput;
    this.contactNumberLayout = contactNumberLayout;
    this.contactNumberSubtitle = contactNumberSubtitle;
    this.contactNumberTitle = contactNumberTitle;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup sets id before it searches, so a failed null check leaves that ID in id for the
   * error message after the labelled block.
   */
  public static ContactInfoBinding bind(View view) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.contact_info_layout;
      LinearLayout contactInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      id = R.id.contact_name_input;
      TextInputEditText contactNameInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (contactNameInput == null) {
        break missingId;
      }

      id = R.id.contact_name_layout;
      TextInputLayout contactNameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (contactNameLayout == null) {
        break missingId;
      }

      id = R.id.contact_number_input;
      TextInputEditText contactNumberInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (contactNumberInput == null) {
        break missingId;
      }

      id = R.id.contact_number_layout;
      TextInputLayout contactNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (contactNumberLayout == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ID names, so the selection subtitle is
      // checked before its title and a layout missing both reports the subtitle.
      id = R.id.contact_number_selection_subtitle;
      MaterialTextView contactNumberSubtitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (contactNumberSubtitle == null) {
        break missingId;
      }

      id = R.id.contact_number_selection_title;
      MaterialTextView contactNumberTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (contactNumberTitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if view
      // is not a ConstraintLayout.
      return new ContactInfoBinding((ConstraintLayout) view, contactInfoLayout, contactNameInput,
          contactNameLayout, contactNumberInput, contactNumberLayout, contactNumberSubtitle,
          contactNumberTitle, nestedScrollView, nextButton, toolbar);
    }
    // Example: if every view but next_button is present, id is R.id.next_button, and the message
    // ends with its full resource name, such as package:id/next_button.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
