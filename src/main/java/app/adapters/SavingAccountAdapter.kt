package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.pelrano.pelrano.R
import com.pelrano.pelrano.interfaces.ApiInterface
import com.pelrano.pelrano.models.SavingType
import databinding.SavingAccountBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import r1.a0_2
import r1.x0_2

/**
 * context must be an AppCompatActivity because binding casts it to launch the balance fetch
 */
class SavingAccountAdapter(
    val context: Context?,
    private val contributions: ArrayList<SavingType>,
    val apiInterface: ApiInterface,
    private val clickListener: SavingAccClickListener?
) : a0_2() {

    /**
     * created on first bind; formats as abbreviated month, two-digit day, four-digit year in the
     * default locale
     */
    private val simpleDateFormat by lazy { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()) }
    /**
     * failed balance fetches only print a stack trace instead of crashing the activity
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    override fun a(): Int {
        return contributions.size
    }

    override fun d(holder: x0_2, position: Int) {
        val savingType = contributions[position]
        val binding = (holder as HeaderViewHolder).binding

        (binding.accountTitle as MaterialTextView).text = savingType.name
        (binding.maturity as MaterialTextView).text = simpleDateFormat.format(savingType.due_date)

        // load the account icon into the image view
        val accountIcon = binding.accountIcon as ShapeableImageView
        val imageLoader = z1.s_2.a(accountIcon.context)
        val request = h5.j_2(accountIcon.context)
        request.c = savingType.icon
        n2.i_2.c(request, accountIcon)
        n2.h_2.a(request)
        (imageLoader as z1.q_2).b(request.b())

        (binding.accountTitle as MaterialTextView).setOnClickListener {
            // both listeners pass the clicked view's id, so the receiver can tell a title click
            // from a deposit click
            item -> clickListener?.onClick(savingType, item.id)
        }
        (binding.deposit as MaterialButton).setOnClickListener {
            item -> clickListener?.onClick(savingType, item.id)
        }

        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
            getSavingType(savingType, binding, this)
        }
    }

    override fun e(group: ViewGroup): x0_2 {
        val view = LayoutInflater.from(context).inflate(R.layout.saving_account, group, false)
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found
        var missingId = R.id.account_icon
        view.run {
            val accountIcon = y3_2.h(this, missingId) as ShapeableImageView? ?: return@run
            missingId = R.id.accountTitle
            val accountTitle = y3_2.h(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.balance
            val balance = y3_2.h(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.balanceText
            // balanceText, maturityText and withdraw must exist but are not kept in the binding
            y3_2.h(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.deposit
            val deposit = y3_2.h(this, missingId) as MaterialButton? ?: return@run
            missingId = R.id.maturity
            val maturity = y3_2.h(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.maturityText
            y3_2.h(this, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.withdraw
            y3_2.h(this, missingId) as MaterialButton? ?: return@run

            val binding = SavingAccountBinding()
            // the inflated root must be a RelativeLayout or this cast throws
            binding.root = this as RelativeLayout
            binding.accountIcon = accountIcon
            binding.accountTitle = accountTitle
            binding.balance = balance
            binding.deposit = deposit
            binding.maturity = maturity
            return HeaderViewHolder(binding)
        }
        // reached only when a lookup above returned null
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
