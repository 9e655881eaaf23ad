package app.ui.listeners;

import android.view.View;

import com.google.android.gms.internal.measurement.b5_2;
import com.pelrano.pelrano.ui.NewClaimFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import data.MemberRepository;
import app.api.CancelListener;
import util.Toaster;

/**
 * Steps 0 to 4 choose a document slot and open the picker. Any other step validates the form and
 * posts the claim.
 */
public final class ClaimSubmitClickListener implements View.OnClickListener {

    public final int step;
    public final NewClaimFragment fragment;

    public ClaimSubmitClickListener(NewClaimFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each picking step stores slot step + 1 before the picker opens, for example step 2
        // stores 3.
        switch (step) {
            case 0:
                this.fragment.selectedDocumentIndex = 1;
                this.fragment.openFilePicker();
                break;
            case 1:
                this.fragment.selectedDocumentIndex = 2;
                this.fragment.openFilePicker();
                break;
            case 2:
                this.fragment.selectedDocumentIndex = 3;
                this.fragment.openFilePicker();
                break;
            case 3:
                this.fragment.selectedDocumentIndex = 4;
                this.fragment.openFilePicker();
                break;
            case 4:
                this.fragment.selectedDocumentIndex = 5;
                this.fragment.openFilePicker();
                break;
            default:
                // Checks run in a fixed order and only the first missing item is reported. Each
                // check stops the submit with a one-button dialog.
                t4.b_2 alertBuilder;
                f.b_2 alertParams;
                // Only one of birthCertificateUri and invoiceUri is required. After this check
                // each of them is added to the upload only if present.
                if (this.fragment.birthCertificateUri == null && this.fragment.invoiceUri == null) {
                    alertBuilder = new t4.b_2(this.fragment.I());
                    alertParams = (f.b_2) alertBuilder.o;
                    alertParams.d = "You missed something";
                    alertParams.f =
                            "Please upload either national id (Adults) or birth certificate(Children)";
                    alertBuilder.h("Ok", new CancelListener(9));
                    alertBuilder.d().show();
                } else if (fragment.burialPermitUri == null) {
                    alertBuilder = new t4.b_2(this.fragment.I());
                    alertParams = (f.b_2) alertBuilder.o;
                    alertParams.d = "You missed something";
                    alertParams.f = "Please upload burial permit";
                    alertBuilder.h("Ok", new CancelListener(10));
                    alertBuilder.d().show();
                } else if (fragment.nationalIdUri == null) {
                    alertBuilder = new t4.b_2(this.fragment.I());
                    alertParams = (f.b_2) alertBuilder.o;
                    alertParams.d = "You missed something";
                    alertParams.f = "Please upload chief letter";
                    alertBuilder.h("Ok", new CancelListener(5));
                    alertBuilder.d().show();
                } else if (fragment.chiefLetterUri == null) {
                    alertBuilder = new t4.b_2(this.fragment.I());
                    alertParams = (f.b_2) alertBuilder.o;
                    alertParams.d = "You missed something";
                    alertParams.f = "Please upload invoice";
                    alertBuilder.h("Ok", new CancelListener(6));
                    alertBuilder.d().show();
                } else {
                    String burialPlace =
                            String.valueOf(fragment.binding.burialPlaceInput.getText());
                    // Only an empty burial place is rejected; text made of spaces passes this
                    // length check.
                    if (burialPlace.length() == 0) {
                        alertBuilder = new t4.b_2(this.fragment.I());
                        alertParams = (f.b_2) alertBuilder.o;
                        alertParams.d = "You missed something";
                        alertParams.f = "Please enter burial place";
                        alertBuilder.h("Ok", new CancelListener(7));
                        alertBuilder.d().show();
                    } else if (fragment.dependentsByName == null) {
                        alertBuilder = new t4.b_2(this.fragment.I());
                        alertParams = (f.b_2) alertBuilder.o;
                        alertParams.d = "You missed something";
                        alertParams.f = "Please select one dependent";
                        alertBuilder.h("OK", new CancelListener(8));
                        alertBuilder.d().show();
                    } else {
                        this.fragment.I();
                        File burialPermit = this.fragment.uriToFile(fragment.burialPermitUri);
                        // The burial permit is required and is always the first part sent.
                        r8.e0_2 burialRequestBody = r8.g0_2.a(burialPermit, MediaTypes.parse("application/pdf"));
                        r8.w_2 burialBodyPart = MemberRepository.createFormPart("burial_permit", burialPermit.getName(), burialRequestBody);
                        r8.w_2 birthCertificateBodyPart;
                        if (this.fragment.birthCertificateUri != null) {
                            this.fragment.I();
                            File birthCertificate = this.fragment.uriToFile(fragment.birthCertificateUri);
                            birthCertificateBodyPart = MemberRepository.createFormPart(
                                    "national_id",
                                    birthCertificate.getName(),
                                    r8.g0_2.a(birthCertificate, MediaTypes.parse("application/pdf")));

                        } else {
                            birthCertificateBodyPart = null;
                        }
                        r8.w_2 nationalIdPart;

                        if (fragment.invoiceUri != null) {
                            this.fragment.I();
                            File nationalId = fragment.uriToFile(fragment.invoiceUri);
                            nationalIdPart = MemberRepository.createFormPart(
                                    "birth_certificate", nationalId
                                            .getName(),
                                    r8.g0_2.a(nationalId, MediaTypes.parse("application/pdf"))
                            );

                        } else {
                            nationalIdPart = null;
                        }
                        r8.w_2 chiefLetterPart;
                        this.fragment.I();
                        File chiefLetter =
                                this.fragment.uriToFile(fragment.nationalIdUri);
                        chiefLetterPart = MemberRepository.createFormPart(
                                "chief_letter",
                                chiefLetter.getName(),
                                r8.g0_2.a(chiefLetter, MediaTypes.parse("application/pdf"))
                        );

                        this.fragment.I();
                        File invoice = this.fragment.uriToFile(fragment.chiefLetterUri);
                        r8.w_2 invoicePart = MemberRepository.createFormPart(
                                "invoice",
                                invoice.getName(), r8.g0_2.a(invoice, MediaTypes.parse("application/pdf"))
                        );

                        r8.f0_2 placeBody = r8.g0_2.b(burialPlace, MediaTypes.parse("text/plain"));

                        // The selected dependent map is sent as a plain-text body alongside the
                        // burial place.
                        String accountNumberJson = new t6.d_2().d(fragment.dependentsByName);
                        r8.f0_2 accountNumberBody = r8.g0_2.b(accountNumberJson,
                                MediaTypes.parse("text/plain"));
                        // Part order is burial permit, the optional parts when present, then the
                        // two required parts. Because at least one optional URI passed validation,
                        // the list always holds 4 or 5 parts.
                        List parts = new ArrayList();
                        parts.add(burialBodyPart);
                        if (birthCertificateBodyPart != null) {
                            parts.add(birthCertificateBodyPart);
                        }
                        if (nationalIdPart != null) {
                            parts.add(nationalIdPart);
                        }
                        parts.add(chiefLetterPart);
                        parts.add(invoicePart);
                        Toaster.show(this.fragment.G(), "Posting claim.Please wait...");
                        // The submit button is hidden while posting, so a second tap cannot start
                        // a duplicate upload.
                        this.fragment.binding.progress.c();
                        Toaster.hide(fragment.binding.submitButton);
                        // The post is launched in the fragment's lifecycle scope rather than a
                        // global one.
                        androidx.lifecycle.q_2 lifecycleScope = androidx.lifecycle.o0_2.e(this.fragment);
                        i8.w_2.k(lifecycleScope, b5_2.m(p8.e_2.p, this.fragment.lifecycleHelper), new ClaimPostCoroutine(this.fragment,
                                parts, placeBody,
                                accountNumberBody, null), 2);

                    }

                }
        }

    }

}
