/*
 * Binds a screen with fifteen required children: two address texts, each with an hours text and a
 * navigate icon, a phone block with hours, number and icon, headline, message and section texts,
 * and a toolbar. bind checks the children one after another with the same find-then-break step.
 * Only when all are present does it pass them to the private constructor, in the same order as the
 * fields. The result holds fixed references and never reloads or swaps views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class InterruptServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields come in sets that share a digit: address text, hours text and navigate
   * icon. bind looks each one up by its own id, so renaming one id in the layout breaks only that
   * lookup.
   */
  @NonNull
  public final MaterialTextView interruptAddress1;

  @NonNull
  public final MaterialTextView interruptAddress1Hours;

  @NonNull
  public final MaterialTextView interruptAddress2;

  @NonNull
  public final MaterialTextView interruptAddress2Hours;

  @NonNull
  public final MaterialTextView interruptByPhone;

  @NonNull
  public final MaterialTextView interruptCustomerService;

  @NonNull
  public final MaterialTextView interruptHeadline;

  @NonNull
  public final MaterialTextView interruptInPerson;

  @NonNull
  public final MaterialTextView interruptMessage;

  /**
   * findChildViewById is generic and its result is assigned without a check, so the layout must
   * declare these ids on AppCompatImageView or a subclass; a mismatch throws ClassCastException at
   * the assignment.
   */
  @NonNull
  public final AppCompatImageView interruptNavigateIcon1;

  @NonNull
  public final AppCompatImageView interruptNavigateIcon2;

  @NonNull
  public final MaterialTextView interruptPhoneHours;

  @NonNull
  public final AppCompatImageView interruptPhoneIcon;

  @NonNull
  public final MaterialTextView interruptPhoneNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order must match the argument list in bind exactly; many neighbouring parameters
   * share the MaterialTextView type, so a swap would still compile and quietly put, for example,
   * the hours text into interruptAddress1.
   */
  private InterruptServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView interruptAddress1, @NonNull MaterialTextView interruptAddress1Hours,
      @NonNull MaterialTextView interruptAddress2, @NonNull MaterialTextView interruptAddress2Hours,
      @NonNull MaterialTextView interruptByPhone,
      @NonNull MaterialTextView interruptCustomerService,
      @NonNull MaterialTextView interruptHeadline, @NonNull MaterialTextView interruptInPerson,
      @NonNull MaterialTextView interruptMessage,
      @NonNull AppCompatImageView interruptNavigateIcon1,
      @NonNull AppCompatImageView interruptNavigateIcon2,
      @NonNull MaterialTextView interruptPhoneHours, @NonNull AppCompatImageView interruptPhoneIcon,
      @NonNull MaterialTextView interruptPhoneNumber, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.interruptAddress1 = interruptAddress1;
    this.interruptAddress1Hours = interruptAddress1Hours;
    this.interruptAddress2 = interruptAddress2;
    this.interruptAddress2Hours = interruptAddress2Hours;
    this.interruptByPhone = interruptByPhone;
    this.interruptCustomerService = interruptCustomerService;
    this.interruptHeadline = interruptHeadline;
    this.interruptInPerson = interruptInPerson;
    this.interruptMessage = interruptMessage;
    this.interruptNavigateIcon1 = interruptNavigateIcon1;
    this.interruptNavigateIcon2 = interruptNavigateIcon2;
    this.interruptPhoneHours = interruptPhoneHours;
    this.interruptPhoneIcon = interruptPhoneIcon;
    this.interruptPhoneNumber = interruptPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterruptServiceBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical id order, so if both interrupt_address_2 and interrupt_message
    // are absent, the exception names interrupt_address_2 because it is checked first.
    int id;
    missingId: {
      id = R.id.interrupt_address_1;
      MaterialTextView interruptAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (interruptAddress1 == null) {
        break missingId;
      }

      id = R.id.interrupt_address_1_hours;
      MaterialTextView interruptAddress1Hours = ViewBindings.findChildViewById(rootView, id);
      if (interruptAddress1Hours == null) {
        break missingId;
      }

      id = R.id.interrupt_address_2;
      MaterialTextView interruptAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (interruptAddress2 == null) {
        break missingId;
      }

      id = R.id.interrupt_address_2_hours;
      MaterialTextView interruptAddress2Hours = ViewBindings.findChildViewById(rootView, id);
      if (interruptAddress2Hours == null) {
        break missingId;
      }

      id = R.id.interrupt_by_phone;
      MaterialTextView interruptByPhone = ViewBindings.findChildViewById(rootView, id);
      if (interruptByPhone == null) {
        break missingId;
      }

      id = R.id.interrupt_customer_service;
      MaterialTextView interruptCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (interruptCustomerService == null) {
        break missingId;
      }

      id = R.id.interrupt_headline;
      MaterialTextView interruptHeadline = ViewBindings.findChildViewById(rootView, id);
      if (interruptHeadline == null) {
        break missingId;
      }

      id = R.id.interrupt_in_person;
      MaterialTextView interruptInPerson = ViewBindings.findChildViewById(rootView, id);
      if (interruptInPerson == null) {
        break missingId;
      }

      id = R.id.interrupt_message;
      MaterialTextView interruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (interruptMessage == null) {
        break missingId;
      }

      id = R.id.interrupt_navigate_icon_1;
      AppCompatImageView interruptNavigateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (interruptNavigateIcon1 == null) {
        break missingId;
      }

      id = R.id.interrupt_navigate_icon_2;
      AppCompatImageView interruptNavigateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (interruptNavigateIcon2 == null) {
        break missingId;
      }

      id = R.id.interrupt_phone_hours;
      MaterialTextView interruptPhoneHours = ViewBindings.findChildViewById(rootView, id);
      if (interruptPhoneHours == null) {
        break missingId;
      }

      id = R.id.interrupt_phone_icon;
      AppCompatImageView interruptPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (interruptPhoneIcon == null) {
        break missingId;
      }

      id = R.id.interrupt_phone_number;
      MaterialTextView interruptPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (interruptPhoneNumber == null) {
        break missingId;
      }

      // toolbar is a generic id; findChildViewById returns the first match while walking the
      // root's children in order, so another view with this id in a later child would not be
      // picked.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every field of the new object
      // is non-null, as its annotation states.
      return new InterruptServiceBinding((ConstraintLayout) rootView, interruptAddress1,
          interruptAddress1Hours, interruptAddress2, interruptAddress2Hours, interruptByPhone,
          interruptCustomerService, interruptHeadline, interruptInPerson, interruptMessage,
          interruptNavigateIcon1, interruptNavigateIcon2, interruptPhoneHours, interruptPhoneIcon,
          interruptPhoneNumber, toolbar);
    }
    // The message uses the id kept from the failing step, so a layout without the phone icon
    // yields a name ending in id/interrupt_phone_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
