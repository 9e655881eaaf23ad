package com.pelrano.pelrano.ui

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.pelrano.pelrano.R
import com.pelrano.pelrano.databinding.FragmentAccountBinding
import com.pelrano.pelrano.interfaces.ApiInterface
import com.pelrano.pelrano.models.Member
import com.pelrano.pelrano.models.User
import com.pelrano.pelrano.utils.Preference
import app.api.ApiCallTask
import app.api.ApiSuspendLambda
import app.api.ResultHandler
import app.ui.listeners.FragmentErrorHandler
import factories.RetrofitFactoryCompanion
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileNotFoundException

class AccountFragment : Fragment() {

    lateinit var binding: FragmentAccountBinding
    lateinit var currentUser: User
    lateinit var currentMember: Member
    lateinit var apiInterface: ApiInterface

    suspend fun uploadAvatar(uri: Uri?) {

        val context: Context = requireContext()
        var file: File? = null

        uri?.let {

            if (it.path == null) {
                uploadWith(file)
                return
            }

            // Download document URIs are rewritten to their media document form
            val imageUri = Uri.parse(
                it.toString().replace(
                    "content://com.android.providers.downloads.documents/",
                    "content://com.android.providers.media.documents/"
                ).replace(
                    "/msf%3A",
                    "/image%3A"
                )
            )
            var imagePath: String? = ""

            val queryUri: Uri
            val selection: String?
            val selectionArgs: Array<String>?

            if (imageUri.path?.contains("/document/image:") == true) {
                // Image documents are looked up in MediaStore by their row ID.
                queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                selection = "_id=?"
                val documentId: String = DocumentsContract.getDocumentId(imageUri)
                // A document ID such as "image:42" yields the row ID "42".
                val id: String = documentId.split(":").toTypedArray()[1]
                selectionArgs = arrayOf(id)
            } else {
                // Any other URI is queried directly without a selection
                queryUri = imageUri
                selectionArgs = null
                selection = null
            }
            try {
                val cursor: Cursor? = context.contentResolver.query(
                    queryUri,
                    arrayOf("_data"),
                    selection,
                    selectionArgs,
                    null
                )
                // use closes the cursor even when the "_data" column is missing and the lookup throws.
                cursor?.use {
                    if (cursor.moveToFirst()) {
                        imagePath =
                            cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    }
                }
            } catch (e: Exception) {
                // A failed query leaves the path empty, so the URI-based fallback below is tried.
                Log.i("GetFileUri Exception:", e.message ?: "")
            }

            // Without a "_data" value the path is taken from the document URI itself
            if (imagePath.isNullOrEmpty()) {
                if (imageUri.path?.contains("/document/raw:") == true) {
                    // For example "/document/raw:/storage/emulated/0/Download/a.jpg" becomes
                    // "/storage/emulated/0/Download/a.jpg".
                    imagePath = imageUri.path?.replace("/document/raw:", "")
                } else if (imageUri.path?.contains("/document/primary:") == true) {
                    // For example "/document/primary:Pictures/a.jpg" becomes
                    // "/storage/emulated/0/Pictures/a.jpg".
                    imagePath = imageUri.path?.replace(
                        "/document/primary:",
                        "/storage/emulated/0/"
                    )
                }
            }

            // An empty or null path yields no file.
            file = if (!imagePath.isNullOrEmpty()) {
                File(imagePath)
            } else {
                null
            }

        }

        uploadWith(file)

    }

    private suspend fun uploadWith(file: File?) {
        // No file could be found for the pick: the upload fails and the screen says so.
        val fileBody = (file ?: throw FileNotFoundException("No file for the picked image")).asRequestBody("image/*".toMediaType())
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "avatar", file.name,
            fileBody
        )
        // The user ID travels as a separate multipart body with no media type.
        val body = currentUser.id.toString().toRequestBody(null)
        apiInterface.changeAvatar(part, body)
            .apply {
                // Only the relative path is kept; onCreateView prefixes it with the storage URL.
                currentUser.avatar = data.toString()
                // Saved with the signed-in user, so the next account screen shows it too.
                Preference.saveUser(requireContext(), currentUser)
            }

    }

    /**
     * Registered in a property initializer so registration happens during construction, as the
     * Activity Result API requires before the fragment is started. The picker hands back a null
     * URI when the user cancels.
     */
    @JvmField
    val imagePicker: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        // A cancelled pick (null URI) uploads nothing.
        if (uri == null) return@registerForActivityResult
        // ApiSuspendLambda kind 2 uploads; ResultHandler kind 2 reports the outcome on the UI thread.
        lifecycleScope.launch(Dispatchers.IO + exceptionHandler) { ApiSuspendLambda(this@AccountFragment, uri, null, 2).invoke(this) }
            .invokeOnCompletion { ResultHandler(2, this@AccountFragment).invoke(it) }
    }

    // FragmentErrorHandler kind 0: prints the error, then TaskRunner 13 hides progress and toasts.
    private val exceptionHandler: CoroutineExceptionHandler = FragmentErrorHandler(this)

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved user must exist before this fragment is created, or this throws.
        currentUser = Preference.getUser(requireContext())!!
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_account, container, false
        )
        binding = FragmentAccountBinding.bind(
            view
        )

        // The API client is only set up once the view is created, so uploads depend on that having
        // happened.
        apiInterface = RetrofitFactoryCompanion.create(requireContext())
        // With no avatar the view keeps its layout image. The storage host is a setting: the system
        // property pelrano.storage.url overrides the default.
        if (currentUser.avatar != null)
            binding.userAvatar.load("${System.getProperty("pelrano.storage.url", "https://admin.example/storage/")}${currentUser.avatar}") {
                crossfade(true)
            }

        binding.trips.text = currentUser.email

        binding.userName.text = currentUser.name

        binding.progress.show()

        lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            ApiCallTask(this@AccountFragment, null, 1).invoke(this)
        }

        return binding.root
    }

    companion object {
        /** Static form of [uploadAvatar] for ApiSuspendLambda kind 2 and AccountFragmentContinuation. */
        @JvmStatic
        suspend fun uploadAvatar(fragment: AccountFragment, uri: Uri?) = fragment.uploadAvatar(uri)
    }
}
