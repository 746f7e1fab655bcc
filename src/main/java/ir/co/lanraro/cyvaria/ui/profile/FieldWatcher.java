/*
 * Clears the error style of one profile form field as soon as the user types into it, by handing
 * the field back to ProfileFragment.clearFieldError.
 */
package ir.co.lanraro.cyvaria.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ir.cyvaria.libcore.utils.widget.EditTextCustom;

import kotlin.jvm.internal.Intrinsics;

public final class FieldWatcher implements TextWatcher {
   /**
    * The fragment whose binding is compared against on each change; its view must still exist,
    * since bindingOf goes through requireBinding.
    */
   final ProfileFragment fragment;
   /**
    * The field this watcher was attached to; attachTextWatchers creates one watcher per field.
    */
   final EditText text;

   FieldWatcher(EditText text, ProfileFragment fragment) {
      this.text = text;
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   // typing into a field clears its error style
   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      EditTextCustom field;
      // Compares this watcher's field with each of the five binding fields in turn; a match is the
      // same view object, so passing the binding field on is the same as passing this.text.
      if (Intrinsics.areEqual(this.text, ProfileFragment.bindingOf(this.fragment).firstNameEditText)) {
         field = ProfileFragment.bindingOf(this.fragment).firstNameEditText;
         ProfileFragment.clearFieldError(this.fragment, field);
      } else if (Intrinsics.areEqual(this.text, ProfileFragment.bindingOf(this.fragment).lastNameEditText)) {
         field = ProfileFragment.bindingOf(this.fragment).lastNameEditText;
         ProfileFragment.clearFieldError(this.fragment, field);
      } else if (Intrinsics.areEqual(this.text, ProfileFragment.bindingOf(this.fragment).nationalCodeEditText)) {
         field = ProfileFragment.bindingOf(this.fragment).nationalCodeEditText;
         ProfileFragment.clearFieldError(this.fragment, field);
      } else if (Intrinsics.areEqual(this.text, ProfileFragment.bindingOf(this.fragment).etAddress)) {
         field = ProfileFragment.bindingOf(this.fragment).etAddress;
         ProfileFragment.clearFieldError(this.fragment, field);
      } else {
         // A field that matches none of the five gets no reset.
         if (!Intrinsics.areEqual(this.text, ProfileFragment.bindingOf(this.fragment).etPostalCode)) {
            return;
         }

         field = ProfileFragment.bindingOf(this.fragment).etPostalCode;
         ProfileFragment.clearFieldError(this.fragment, field);
      }

   }
}
