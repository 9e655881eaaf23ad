/*
 * Handles the taps on the personal-details form: picking a birth date, choosing gender or marital
 * status from a list, opening the fragment's bottom sheet, and checking the whole form.
 * ChoiceDialogListener writes each list choice back into the field that the form check later
 * reads. The check reads every field first, then tests them in a fixed order and stops at the
 * first failure, marking and focusing that field. Only when every check passes are the values
 * copied into the fragment's member and the navigation to the next screen started.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.PersonalDetailsFragment;
import com.pelrano.pelrano.databinding.RegisterPersonalDetailsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Both fields are final, so each button gets its own instance with a fixed action.
 */
public final class PersonalDetailsClickListener implements View.OnClickListener {
   /**
    * Supplies the context, resources, binding, member and bottom sheet. Each branch reads them at
    * click time, not when the listener is built.
    */
   public final PersonalDetailsFragment fragment;
   /**
    * 0 opens the date picker, 1 the gender list, 2 the marital status list, and 3 runs the form
    * check. Any other value shows the bottom sheet.
    */
   public final int action;

   public PersonalDetailsClickListener(PersonalDetailsFragment fragment,
         int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0 -> {
            // The picker opens on today's date. MONTH is zero-based, which is what
            // DatePickerDialog expects.
            Calendar calendar = Calendar.getInstance();
            // The DatePickedListener with argument 1 is the picker's date-set callback, so it
            // receives the chosen year, month and day. This branch does not write the date itself.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this.fragment.requireContext(),
                  new DatePickedListener(1, this.fragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Latest selectable birth date is 18 years back from today
            Calendar maxBirthDate = Calendar.getInstance();
            // Only the year moves, so the time of day is kept. Someone turning 18 today can still be
            // picked, but a birth date one day later cannot.
            maxBirthDate.add(Calendar.YEAR, -18);
            // setMaxDate takes epoch milliseconds, so the calendar's instant, time of day
            // included, is the cut-off. Days after it cannot be selected.
            datePickerDialog.getDatePicker().setMaxDate(maxBirthDate.getTimeInMillis());
            // Only an upper bound is set, so no earliest birth date is imposed.
            datePickerDialog.show();
         }
         // A new dialog is built on every tap and is not stored. It closes only through
         // ChoiceDialogListener or when the user cancels it.
         case 1 -> {
            PersonalDetailsFragment detailsFragment = this.fragment;
            // The same array goes to setItems and to ChoiceDialogListener, so the index the dialog
            // reports points at the text that was shown.
            String[] genders = detailsFragment.getResources().getStringArray(R.array.genders);
            Intrinsics.checkNotNullExpressionValue(genders, "getStringArray(...)");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailsFragment.requireContext());
            // setItems shows a plain list with no buttons. Tapping an entry makes
            // ChoiceDialogListener with action 0 fill the gender field and dismiss the dialog.
            builder.setItems((CharSequence[]) genders,
                  new ChoiceDialogListener(detailsFragment, genders, 0));
            builder.create().show();
         }
         case 2 -> {
            PersonalDetailsFragment detailsFragment = this.fragment;
            // The order of R.array.marital_status decides which entry each index reported by the
            // dialog refers to.
            String[] maritalStatuses = detailsFragment.getResources().getStringArray(R.array.marital_status);
            Intrinsics.checkNotNullExpressionValue(maritalStatuses, "getStringArray(...)");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(detailsFragment.requireContext());
            // Action 1 of ChoiceDialogListener sends the picked entry to the marital status field
            // instead.
            builder.setItems((CharSequence[]) maritalStatuses,
                  new ChoiceDialogListener(detailsFragment, maritalStatuses, 1));
            builder.create().show();
         }
         // The full form check. It either marks exactly one field with an error or, when every
         // rule holds, navigates away.
         case 3 -> {
            // The fragment's own Member is filled in place. The birth date is written as soon as
            // it parses, before the later checks run, so a later failure leaves that date already
            // set on it.
            Member member = fragment.member;

            RegisterPersonalDetailsBinding binding = fragment.binding;
            // This null check is repeated before every binding use. It throws
            // UninitializedPropertyAccessException if the fragment's binding is unset, so the
            // throw null never runs.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // All seventeen fields are read before any check, so the values tested and the values
            // later copied come from the same read.
            String nationalID = String.valueOf(binding.idInput.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String first_name = String.valueOf(binding.fnameInput.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Middle name, village, occupation, residence and city are never checked. They are
            // copied to the member as typed, even when empty.
            String middle_name = String.valueOf(binding.mnameInput.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String last_name = String.valueOf(binding.lnameInput.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String date_of_birth = String.valueOf(binding.dateOfBirthEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Gender and marital status are read from the fields that ChoiceDialogListener writes.
            String gender = String.valueOf(binding.genderEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String maritalStatus = String.valueOf(binding.maritalStatusEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String address = String.valueOf(binding.postalAddressEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String postal_code = String.valueOf(binding.postalCodeEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String county = String.valueOf(binding.countyEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // The phone is read as typed, and no spaces or prefix are stripped before the
            // ten-digit rule.
            String phone_number = String.valueOf(binding.phoneNumberEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String email = String.valueOf(binding.emailEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String village = String.valueOf(binding.villageEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String occupation = String.valueOf(binding.occupationEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String residence = String.valueOf(binding.residenceEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String city = String.valueOf(binding.townEditText.getText());
            binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String place_of_birth = String.valueOf(binding.placeOfBirthEditText.getText());
            // An empty ID and a malformed one get the same message, "Invalid ID Number".
            if (nationalID.length() == 0) {
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // setError shows the message on the field and requestFocus moves input there. Every
               // failing branch below follows these same two steps.
               binding.idInput.setError("Invalid ID Number");
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               binding.idInput.requestFocus();
            } else {
               // matches() must cover the whole text. So "123456789" passes, while "12 345", "A12"
               // and the ten-digit "1234567890" fail.
               Pattern idPattern = Pattern.compile("\\d+");
               Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");

               // National ID: digits only, at most 9 of them
               if (!idPattern.matcher(nationalID).matches() || nationalID.length() > 9) {
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding.idInput.setError("Invalid ID Number");
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.idInput.requestFocus();
               } else if (first_name.length() == 0) {
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  // Only an empty first name is rejected. Any non-empty text passes, even a single
                  // space.
                  binding.fnameInput.setError("First name is required");
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.fnameInput.requestFocus();
               } else if (last_name.length() == 0) {
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  // Same rule as the first name: any non-empty text passes.
                  binding.lnameInput.setError("Last name is required");
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.lnameInput.requestFocus();
               } else if (date_of_birth.length() == 0) {
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.dateOfBirthEditText.setError("Date of birth is required");
                  binding = fragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.dateOfBirthEditText.requestFocus();
               } else {
                  // Only this parse is guarded, so an exception from any other step of the check
                  // is not caught.
                  try {
                     // The typed date must be day/month/four-digit year with slashes. Text the
                     // parser cannot read or an impossible date such as "31/02/2000" (the format is
                     // not lenient) raises ParseException, and a null result fails checkNotNull;
                     // all land in the catch.
                     SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                     format.setLenient(false);
                     Date date_of_birth_in_date = format.parse(date_of_birth);
                     Intrinsics.checkNotNull(date_of_birth_in_date);
                     member.setBirth_date(date_of_birth_in_date);
                  } catch (Exception e) {
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.dateOfBirthEditText.setError("Invalid date of birth");
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.dateOfBirthEditText.requestFocus();
                     // Returns instead of falling through, because the remaining checks and the
                     // copy to member come after the try.
                     return;
                  }

                  // Only emptiness is checked here, not whether the text is one of the entries in
                  // the string arrays.
                  if (gender.length() == 0) {
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.genderEditText.setError("Gender is required");
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.genderEditText.requestFocus();
                  } else if (maritalStatus.length() == 0) {
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.maritalStatusEditText.setError("Marital status is required");
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.maritalStatusEditText.requestFocus();
                  } else if (address.length() == 0) {
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.postalAddressEditText.setError("Postal address is required");
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.postalAddressEditText.requestFocus();
                  } else if (postal_code.length() == 0) {
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     // An empty postal code gets "Invalid postal code", the same text as a
                     // non-digit one, not an "is required" message.
                     binding.postalCodeEditText.setError("Invalid postal code");
                     binding = fragment.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.postalCodeEditText.requestFocus();
                  } else {
                     Pattern postalPattern = Pattern.compile("\\d+");
                     Intrinsics.checkNotNullExpressionValue(postalPattern, "compile(...)");

                     // Example: "00100" passes, while "00 100" and "P.O." fail.
                     if (!postalPattern.matcher(postal_code).matches()) {
                        binding = fragment.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        binding.postalCodeEditText.setError("Invalid postal code");
                        binding = fragment.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        binding.postalCodeEditText.requestFocus();
                     } else if (county.length() == 0) {
                        binding = fragment.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        binding.countyEditText.setError("County is required");
                        binding = fragment.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        binding.countyEditText.requestFocus();
                     } else if (phone_number.length() == 0) {
                        binding = fragment.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        binding.phoneNumberEditText.setError("Invalid phone number");
                        binding = fragment.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        binding.phoneNumberEditText.requestFocus();
                     } else {
                        // A new Pattern is compiled on each check. The same "\\d+" pattern is used
                        // for the ID, the postal code and the phone, with length rules of at most
                        // nine, any, and exactly ten.
                        Pattern phonePattern = Pattern.compile("\\d+");
                        Intrinsics.checkNotNullExpressionValue(phonePattern, "compile(...)");
                        // Phone number: exactly 10 digits
                        if (!phonePattern.matcher(phone_number).matches() || phone_number.length() != 10) {
                           // Nine digits, eleven digits or a "+" prefix all land here.
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           binding.phoneNumberEditText.setError("Invalid phone number");
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           binding.phoneNumberEditText.requestFocus();
                        } else if (email.length() == 0) {
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           binding.emailEditText.setError("Invalid email address");
                           binding = fragment.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           binding.emailEditText.requestFocus();
                        } else {
                           Pattern email_pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+");
                           Intrinsics.checkNotNullExpressionValue(email_pattern, "compile(...)");
                           // matches() needs the whole address to fit, so trailing text such as a
                           // space after the domain fails.
                           if (!email_pattern.matcher(email).matches()) {
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              binding.emailEditText.setError("Invalid email address");
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              binding.emailEditText.requestFocus();
                           } else if (place_of_birth.length() == 0) {
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              binding.placeOfBirthEditText.setError("Place of birth is required");
                              binding = fragment.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              binding.placeOfBirthEditText.requestFocus();
                           } else {
                              // Every value is copied exactly as read, with no trimming.
                              member.setNational_id(nationalID);
                              member.setFirst_name(first_name);
                              member.setMiddle_name(middle_name);
                              member.setLast_name(last_name);
                              member.setGender(gender);
                              member.setMarital_status(maritalStatus);
                              member.setAddress(address);
                              member.setPostal_code(postal_code);
                              member.setCounty(county);
                              member.setPhone_number(phone_number);
                              member.setEmail(email);
                              member.setVillage(village);
                              member.setOccupation(occupation);
                              member.setResidence(residence);
                              member.setCity(city);
                              // The birth date is not set here, because it was stored on the
                              // member when it parsed.
                              member.setPlace_of_birth(place_of_birth);
                              // Move on to the next screen with the filled-in member
                              NavHostFragment.findNavController(fragment).navigate(new PersonalDetailsToDependentsAction(member));
                           }
                        }
                     }
                  }
               }
            }
         }
         // Any action other than 0 to 3 shows the fragment's bottomSheetDialog. Show is skipped
         // while the sheet is visible, so repeated taps do nothing more.
         default -> {
            PersonalDetailsFragment detailsFragment = this.fragment;
            Dialog bottomSheet = detailsFragment.bottomSheetDialog;
            // Reading the sheet throws UninitializedPropertyAccessException with the name shown if
            // the fragment has not created it, so the throw null after it never runs.
            if (bottomSheet == null) {
               Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
               throw null;
            }

            if (!bottomSheet.isShowing()) {
               bottomSheet = detailsFragment.bottomSheetDialog;
               if (bottomSheet == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("botttomSheet");
                  throw null;
               }

               bottomSheet.show();
            }
         }
      }

   }
}
