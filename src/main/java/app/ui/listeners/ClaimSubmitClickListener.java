/*
 * Drives the claim form's buttons from one listener class keyed by step. Steps 0 to 4 record which
 * of five document slots the next pick fills, as step plus one, and then open the picker; any
 * other step validates the form and posts it. Validation checks the documents first, then the
 * burial place text, then the dependent selection, and it stops at the first gap with a dialog. A
 * form that passes becomes a list of PDF parts plus two text bodies, which are handed to
 * ClaimPostCoroutine on the IO dispatcher inside the fragment's lifecycle scope.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.pelrano.pelrano.ui.NewClaimFragment;

import java.io.File;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import app.api.CancelListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.Toaster;

public final class ClaimSubmitClickListener implements View.OnClickListener {

    /**
     * Steps 0 to 4 map to document slots 1 to 5. Every other value, negative ones included, is the
     * submit action.
     */
    public final int step;
    public final NewClaimFragment fragment;

    public ClaimSubmitClickListener(NewClaimFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (step) {
            case 0:
                // The slot is stored on the fragment before the picker opens. For example, step 3
                // stores 4.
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
                // Each failed check builds a fresh dialog with its own CancelListener number and
                // leaves the form as it was, so nothing is uploaded.
                MaterialAlertDialogBuilder alertBuilder;
                // Only one of nationalIdUri and birthCertificateUri is required. After this check
                // each of them is added to the upload only if present.
                if (this.fragment.nationalIdUri == null && this.fragment.birthCertificateUri == null) {
                    alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                    alertBuilder.setTitle("You missed something");
                    alertBuilder.setMessage("Please upload either national id (Adults) or birth certificate(Children)");
                    alertBuilder.setPositiveButton("Ok", new CancelListener(9));
                    alertBuilder.create().show();
                } else if (fragment.burialPermitUri == null) {
                    alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                    alertBuilder.setTitle("You missed something");
                    alertBuilder.setMessage("Please upload burial permit");
                    alertBuilder.setPositiveButton("Ok", new CancelListener(10));
                    alertBuilder.create().show();
                } else if (fragment.chiefLetterUri == null) {
                    alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                    alertBuilder.setTitle("You missed something");
                    alertBuilder.setMessage("Please upload chief letter");
                    alertBuilder.setPositiveButton("Ok", new CancelListener(5));
                    alertBuilder.create().show();
                } else if (fragment.invoiceUri == null) {
                    alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                    alertBuilder.setTitle("You missed something");
                    alertBuilder.setMessage("Please upload invoice");
                    alertBuilder.setPositiveButton("Ok", new CancelListener(6));
                    alertBuilder.create().show();
                } else {
                    // The text field is read only after all four document checks pass. An empty
                    // string fails, but a string of spaces has a length above zero and passes.
                    String burialPlace =
                            String.valueOf(fragment.binding.burialPlaceEditText.getText());
                    if (burialPlace.length() == 0) {
                        alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                        alertBuilder.setTitle("You missed something");
                        alertBuilder.setMessage("Please enter burial place");
                        alertBuilder.setPositiveButton("Ok", new CancelListener(7));
                        alertBuilder.create().show();
                    } else if (fragment.dependentsByName == null) {
                        alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                        alertBuilder.setTitle("You missed something");
                        alertBuilder.setMessage("Please select one dependent");
                        alertBuilder.setPositiveButton("OK", new CancelListener(8));
                        alertBuilder.create().show();
                    } else {
                        // A picked document that cannot be read stops the submit with a dialog.
                        try {
                            // uriToFile runs for the burial permit first. If it throws
                            // UncheckedIOException here or for any later document, the catch below
                            // shows a dialog and no coroutine starts.
                            File burialPermit = this.fragment.uriToFile(fragment.burialPermitUri);
                            // Every document is sent with the PDF media type, under its own file
                            // name and a fixed form field name for that document.
                            RequestBody burialPermitBody = RequestBody.create(burialPermit, MediaType.parse("application/pdf"));
                            MultipartBody.Part burialPermitPart = MultipartBody.Part.createFormData("burial_permit", burialPermit.getName(), burialPermitBody);
                            // The two identity parts stay null when their URI is absent, and the
                            // list built below skips null parts.
                            MultipartBody.Part nationalIdPart;
                            if (this.fragment.nationalIdUri != null) {
                                File nationalId = this.fragment.uriToFile(fragment.nationalIdUri);
                                nationalIdPart = MultipartBody.Part.createFormData(
                                        "national_id",
                                        nationalId.getName(),
                                        RequestBody.create(nationalId, MediaType.parse("application/pdf")));

                            } else {
                                nationalIdPart = null;
                            }
                            MultipartBody.Part birthCertificatePart;

                            if (fragment.birthCertificateUri != null) {
                                File birthCertificate = fragment.uriToFile(fragment.birthCertificateUri);
                                birthCertificatePart = MultipartBody.Part.createFormData(
                                        "birth_certificate", birthCertificate
                                                .getName(),
                                        RequestBody.create(birthCertificate, MediaType.parse("application/pdf"))
                                );

                            } else {
                                birthCertificatePart = null;
                            }
                            MultipartBody.Part chiefLetterPart;
                            // The chief letter and the invoice need no null test here, because the
                            // checks above already stopped the submit when either URI was null.
                            File chiefLetter =
                                    this.fragment.uriToFile(fragment.chiefLetterUri);
                            chiefLetterPart = MultipartBody.Part.createFormData(
                                    "chief_letter",
                                    chiefLetter.getName(),
                                    RequestBody.create(chiefLetter, MediaType.parse("application/pdf"))
                            );

                            File invoice = this.fragment.uriToFile(fragment.invoiceUri);
                            MultipartBody.Part invoicePart = MultipartBody.Part.createFormData(
                                    "invoice",
                                    invoice.getName(), RequestBody.create(invoice, MediaType.parse("application/pdf"))
                            );

                            // The burial place is sent as a plain text body rather than as a
                            // multipart part, so the coroutine receives it separately from the
                            // file list.
                            RequestBody placeBody = RequestBody.create(burialPlace, MediaType.parse("text/plain"));

                            // Gson turns the dependent selection into JSON, which is then sent
                            // with a text/plain media type rather than a JSON one.
                            String dependentJson = new Gson().toJson(fragment.dependentsByName);
                            RequestBody dependentBody = RequestBody.create(dependentJson,
                                    MediaType.parse("text/plain"));
                            // Parts are added in this order: burial permit, national id if
                            // present, birth certificate if present, chief letter, invoice. With
                            // only a birth certificate picked, the list holds four parts:
                            // burial_permit, birth_certificate, chief_letter and invoice. With
                            // both identity documents, it holds five.
                            List parts = new ArrayList();
                            parts.add(burialPermitPart);
                            if (nationalIdPart != null) {
                                parts.add(nationalIdPart);
                            }
                            if (birthCertificatePart != null) {
                                parts.add(birthCertificatePart);
                            }
                            parts.add(chiefLetterPart);
                            parts.add(invoicePart);
                            // These screen changes run on the main thread before the launch, so
                            // the toast, the progress indicator and the submit button change
                            // before the coroutine starts.
                            Toaster.show(this.fragment.requireActivity(), "Posting claim.Please wait...");
                            this.fragment.binding.progress.show();
                            Toaster.hide(fragment.binding.submit);
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                            // The context joins the IO dispatcher with the fragment's errorHandler
                            // element. lifecycleScope cancels its jobs when the fragment's
                            // lifecycle is destroyed.
                            BuildersKt.launch(lifecycleScope, Dispatchers.getIO().plus(this.fragment.errorHandler), CoroutineStart.DEFAULT, new ClaimPostCoroutine(this.fragment,
                                    parts, placeBody,
                                    dependentBody, null));
                        } catch (UncheckedIOException e) {
                            alertBuilder = new MaterialAlertDialogBuilder(this.fragment.requireContext());
                            alertBuilder.setTitle("You missed something");
                            alertBuilder.setMessage("A picked document could not be read. Please upload it again");
                            alertBuilder.setPositiveButton("Ok", new CancelListener(7));
                            alertBuilder.create().show();
                        }

                    }

                }
        }

    }

}
