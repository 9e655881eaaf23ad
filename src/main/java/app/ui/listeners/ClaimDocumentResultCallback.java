package app.ui.listeners;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrano.pelrano.ui.NewClaimFragment;

/**
 * Result of the claim document picker: stores the chosen file's Uri in the slot that
 * selectedDocumentIndex names (1 burial permit, 2 national id, 3 birth certificate, 4 chief
 * letter, 5 invoice, as ClaimSubmitClickListener sets it) and shows the file's name in that
 * document's field. A cancelled pick changes nothing.
 */
public final class ClaimDocumentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final NewClaimFragment fragment;

    public ClaimDocumentResultCallback(int kind, NewClaimFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Uri uri = result.getData() != null ? result.getData().getData() : null;
        if (uri == null) {
            return;
        }
        NewClaimFragment fragment = this.fragment;
        TextInputEditText field;
        switch (fragment.selectedDocumentIndex) {
            case 1:
                fragment.burialPermitUri = uri;
                field = fragment.binding.burialPermitEditText;
                break;
            case 2:
                fragment.nationalIdUri = uri;
                field = fragment.binding.nationalIdEditText;
                break;
            case 3:
                fragment.birthCertificateUri = uri;
                field = fragment.binding.birthCertificateEditText;
                break;
            case 4:
                fragment.chiefLetterUri = uri;
                field = fragment.binding.chiefLetterEdittext;
                break;
            default:
                fragment.invoiceUri = uri;
                field = fragment.binding.invoiceEditText;
                break;
        }
        field.setText(fileName(uri));
    }

    /** The provider's display name of the file, else the last segment of the Uri. */
    private String fileName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = fragment.requireContext().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // fall back to the Uri's own name
            }
        }
        return uri.getLastPathSegment();
    }
}
