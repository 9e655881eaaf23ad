/*
 * Shows one card per saving type in a RecyclerView. onCreateViewHolder inflates the saving_account
 * layout and checks every child view before binding. onBindViewHolder fills the title, maturity
 * date and icon, and wires title and deposit taps to the fragment callback. It also starts an IO
 * coroutine on the activity's lifecycle scope that fetches the balance through getSavingType. The
 * context must be an AppCompatActivity, because binding casts it to reach lifecycleScope.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.pelrano.pelrano.R
import com.pelrano.pelrano.interfaces.ApiInterface
import com.pelrano.pelrano.models.SavingType
import com.pelrano.pelrano.databinding.SavingAccountBinding
import core.FragmentCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class SavingAccountAdapter(
    val context: Context,
    private val savingTypes: ArrayList<SavingType>,
    val apiInterface: ApiInterface,
    @JvmField val callback: FragmentCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first use and shared by every bind; the pattern gives an abbreviated month, a
     * two-digit day and a four-digit year in the device's default locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()) }
    /**
     * Exceptions thrown in a bind's balance coroutine are printed here and not rethrown.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    override fun getItemCount(): Int {
        return savingTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position must be below savingTypes.size; the cast holds because onCreateViewHolder only
        // returns SavingAccountViewHolder.
        val savingType = savingTypes[position]
        val binding = (holder as SavingAccountViewHolder).binding

        binding.accountTitle.text = savingType.name
        binding.maturity.text = dateFormat.format(savingType.due_date)

        // load the account icon into the image view
        val accountIcon = binding.accountIcon
        accountIcon.load(savingType.icon)

        // Both listeners pass the same saving type plus the tapped view's id, so the callback
        // tells a title tap from a deposit tap by id.
        binding.accountTitle.setOnClickListener {
            view -> callback?.onClick(savingType, view.id)
        }
        binding.deposit.setOnClickListener {
            view -> callback?.onClick(savingType, view.id)
        }

        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            // Each bind starts a fresh balance fetch. The job is tied to the activity's lifecycle
            // rather than to the holder, so it ends only when that scope is cancelled.
            getSavingType(savingType, binding, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.saving_account, parent, false)
        // missingId always holds the id being looked up, so when a lookup fails and the run block
        // is left early, the throw below names that view.
        var missingId = R.id.account_icon
        view.run {
            val accountIcon = ViewBindings.findChildViewById<android.view.View>(this, missingId) as ShapeableImageView? ?: return@run
            missingId = R.id.accountTitle
            val accountTitle = ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.balance
            val balance = ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.balanceText
            // balanceText, maturityText and withdraw are only checked for presence; their views
            // are not kept.
            ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.deposit
            val deposit = ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialButton? ?: return@run
            missingId = R.id.maturity
            val maturity = ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.maturityText
            ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.withdraw
            ViewBindings.findChildViewById<android.view.View>(this, missingId) as MaterialButton? ?: return@run

            // the inflated root must be a RelativeLayout or binding it throws
            val binding = SavingAccountBinding.bind(this)
            // This return leaves onCreateViewHolder itself, so the throw below runs only when some
            // lookup returned null.
            return SavingAccountViewHolder(binding)
        }
        // The message carries the full resource name of the first view not found, for example the
        // id for balance when only that child is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
