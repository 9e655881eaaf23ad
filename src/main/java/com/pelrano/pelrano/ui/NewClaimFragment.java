/*
 * Shows the new-claim form, lets the user pick claim documents as PDFs, and turns a picked URI
 * into a File. onCreateView inflates the layout, checks every required view, builds the binding
 * and the API client, and gives each document field and the submit button a listener built with
 * this fragment and an index. It then launches a coroutine on the IO dispatcher with errorHandler
 * in its context. openFilePicker either launches the picker through filePickerLauncher, which the
 * constructor registers, or first asks for storage read permission on older releases. State sits
 * in public fields, which the listener and callback objects can reach because each one is built
 * with this fragment.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ui.listeners.ClaimDocumentResultCallback;

import app.api.ApiSuspendLambda;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;

import com.pelrano.pelrano.databinding.NewClaimLayoutBinding;

import app.ui.listeners.ClaimSubmitClickListener;
import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.ClaimFileCallback;
import app.ui.listeners.DependentSelectionListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;

import utils.PermissionHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

public final class NewClaimFragment extends BaseFragment {
    public ApiInterface apiInterface;
    public NewClaimLayoutBinding binding;
    public final ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * One URI per claim document; each stays null until a pick result is stored in it.
     */
    public Uri nationalIdUri, birthCertificateUri, chiefLetterUri, burialPermitUri, invoiceUri;
    /**
     * Defaults to 0 until something assigns it.
     */
    public int selectedDocumentIndex;
    /**
     * Starts as Kotlin's shared empty list, so it is non-null before any dependents are loaded.
     */
    public List dependents = CollectionsKt.emptyList();
    /**
     * Null until assigned.
     */
    public Map dependentsByName;
    /**
     * Added to the coroutine context of the launch in onCreateView.
     */
    public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);


    // Copies a content URI into the cache directory so it can be used as a plain file.
    public final File uriToFile(Uri uri) {
        // Stays null for any scheme other than content or file, when the provider gives no display
        // name, or when the copy throws; the end then throws UncheckedIOException, which the
        // submit listener shows.
        String filePath = null;

        // Two schemes are handled: content URIs are copied into the cache, and file URIs are used
        // in place.
        if ("content".equals(uri.getScheme())) {
            // A null projection returns every column. try-with-resources accepts a null cursor and
            // closes a non-null one.
            try (Cursor cursor = requireActivity().getContentResolver().query(uri, null, null, null, null)) {
                // An empty cursor leaves filePath null.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the provider has no display-name column.
                    if (index != -1) {
                        // Keep only the last path segment so the copy stays inside the cache directory.
                        String fileName = new File(cursor.getString(index)).getName();
                        // Two picks with the same display name map to the same cache file, so the
                        // later copy overwrites the earlier one.
                        File tempFile = new File(requireContext().getCacheDir(), fileName);
                        // try-with-resources closes both streams on every path; a null stream is
                        // skipped.
                        try (InputStream inputStream = requireActivity().getContentResolver().openInputStream(uri);
                             OutputStream outputStream = new FileOutputStream(tempFile)) {
                            // With a null stream the output file is still created, empty, and its
                            // path is returned.
                            if (inputStream != null) {
                                byte[] buffer = new byte[8192];
                                int length;
                                // read returns -1 at end of stream, which ends the loop. Each pass
                                // writes only the bytes actually read.
                                while ((length = inputStream.read(buffer)) >= 0) {
                                    outputStream.write(buffer, 0, length);
                                }
                            }
                            // Set only after the copy finishes, so an exception during the copy
                            // leaves filePath null.
                            filePath = tempFile.getAbsolutePath();
                        } catch (Exception e) {
                            // The exception is logged and swallowed here. The null check below
                            // turns it into the thrown error.
                            Log.e("NewClaimFragment", "Error creating temporary file: " + e.getMessage(), e);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("NewClaimFragment", "Error getting file path from content URI: " + e.getMessage(), e);
            }
        } else if ("file".equals(uri.getScheme())) {
            // Used as is, with no copy.
            filePath = uri.getPath();
        }
        // For example, an http URI, or a content URI whose provider lacks a display name, reaches
        // this point with filePath null and throws.
        if (filePath == null) {
            throw new UncheckedIOException(new FileNotFoundException("Unable to read " + uri));
        }
        return new File(filePath);
    }

    /**
     * The picker launcher is registered here so that registration happens before the fragment is
     * created, as AndroidX's activity-result API requires. Registering it later from a click would
     * fail.
     */
    public NewClaimFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.filePickerLauncher = registerForActivityResult(contract, new ClaimDocumentResultCallback(7, this));
    }

    public final void openFilePicker() {
        String permission;

        // On API 29 and above the picker is launched directly. Below that, storage read permission
        // is requested first, and this method does not launch anything itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent pickPdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
            // CATEGORY_OPENABLE limits results to URIs that can be opened as streams, which
            // uriToFile needs for openInputStream.
            pickPdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pickPdfIntent.setType("application/pdf");
            filePickerLauncher.launch(pickPdfIntent);
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;

            // Two callbacks of one class, told apart by the indices 0 and 1, are passed with the
            // permission request.
            PermissionHelper.request(requireActivity(), new String[]{permission},
                    new ClaimFileCallback(this, 0),
                    new ClaimFileCallback(this, 1)
            );
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.new_claim_layout, container, false);
        // id always holds the ID currently being looked up, so when a lookup fails the error below
        // names that view.
        int id = R.id.birthCertificateEditText;
        // Looks up every required view; a missing one ends in the exception below.
        bindViews: {
            TextInputEditText birthCertificateEditText = ViewBindings.findChildViewById(view, id);
            if (birthCertificateEditText == null) break bindViews;
            id = R.id.birthCertificateLayout;
            TextInputLayout birthCertificateLayout = ViewBindings.findChildViewById(view, id);
            if (birthCertificateLayout == null) break bindViews;
            id = R.id.burialPermitEditText;
            TextInputEditText burialPermitEditText = ViewBindings.findChildViewById(view, id);
            if (burialPermitEditText == null) break bindViews;
            id = R.id.burialPlaceEditText;
            TextInputEditText burialPlaceEditText = ViewBindings.findChildViewById(view, id);
            if (burialPlaceEditText == null) break bindViews;
            id = R.id.burialPlaceLayout;
            TextInputLayout burialPlaceLayout = ViewBindings.findChildViewById(view, id);
            if (burialPlaceLayout == null) break bindViews;
            id = R.id.chiefLetterEdittext;
            TextInputEditText chiefLetterEdittext = ViewBindings.findChildViewById(view, id);
            if (chiefLetterEdittext == null) break bindViews;
            id = R.id.chiefLetterLayout;
            TextInputLayout chiefLetterLayout = ViewBindings.findChildViewById(view, id);
            if (chiefLetterLayout == null) break bindViews;
            id = R.id.dependentsLayout;
            RadioGroup dependentsLayout = ViewBindings.findChildViewById(view, id);
            if (dependentsLayout == null) break bindViews;
            id = R.id.invoiceEditText;
            TextInputEditText invoiceEditText = ViewBindings.findChildViewById(view, id);
            if (invoiceEditText == null) break bindViews;
            id = R.id.invoiceLayout;
            TextInputLayout invoiceLayout = ViewBindings.findChildViewById(view, id);
            if (invoiceLayout == null) break bindViews;
            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(view, id);
            if (nameLayout == null) break bindViews;
            id = R.id.nationalIdEditText;
            TextInputEditText nationalIdEditText = ViewBindings.findChildViewById(view, id);
            if (nationalIdEditText == null) break bindViews;
            id = R.id.nationalIdLayout;
            TextInputLayout nationalIdLayout = ViewBindings.findChildViewById(view, id);
            if (nationalIdLayout == null) break bindViews;
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) break bindViews;
            id = R.id.selectDependentTitle;
            MaterialTextView selectDependentTitle = ViewBindings.findChildViewById(view, id);
            if (selectDependentTitle == null) break bindViews;
            id = R.id.submit;
            MaterialButton submit = ViewBindings.findChildViewById(view, id);
            if (submit == null) break bindViews;

            // The arguments follow new_claim_layout's document order.
            binding = new NewClaimLayoutBinding((RelativeLayout) view, nationalIdLayout, nationalIdEditText,
                    birthCertificateLayout, birthCertificateEditText, nameLayout, burialPermitEditText,
                    chiefLetterLayout, chiefLetterEdittext, invoiceLayout, invoiceEditText, burialPlaceLayout,
                    burialPlaceEditText, selectDependentTitle, dependentsLayout, submit, progress);
            // The API client is built only once every view has been found.
            apiInterface = RetrofitFactory.Companion.create(requireContext());
            // The six listeners share one class and are told apart by index. Each document field
            // and the submit button gets a different index.
            binding.submit.setOnClickListener(new ClaimSubmitClickListener(this, 5));
            binding.nationalIdEditText.setOnClickListener(new ClaimSubmitClickListener(this, 1));
            binding.chiefLetterEdittext.setOnClickListener(new ClaimSubmitClickListener(this, 3));
            binding.burialPermitEditText.setOnClickListener(new ClaimSubmitClickListener(this, 0));
            binding.invoiceEditText.setOnClickListener(new ClaimSubmitClickListener(this, 4));
            binding.birthCertificateEditText.setOnClickListener(new ClaimSubmitClickListener(this, 2));
            binding.dependentsLayout.setOnCheckedChangeListener(new DependentSelectionListener(this));
            // Submit starts disabled, and nothing in this method enables it again.
            binding.submit.setEnabled(false);
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed. It runs on the IO dispatcher, and errorHandler sits in its
            // context.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                    Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT,
                    new ApiSuspendLambda(this, null, 9));
            return binding.root;
        }
        // For example, if the submit button is missing, id is R.id.submit at this point and the
        // message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
