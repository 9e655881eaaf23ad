/*
 * Shows one row kind for the whole list, chosen by the final viewType: 0 lists Contribution
 * payments on amount_item, 1 lists MedicalPlan cards with a select button, and any other value
 * lists ContributionPackage cards with a payment button. onCreateViewHolder inflates that kind's
 * layout and checks it, and onBindViewHolder casts holder and item to that kind and fills in
 * amounts, names and dates. Each button gets a PlanClickListener that carries the adapter and the
 * item. The two-argument constructor sets everything for kind 0. The one-argument constructor sets
 * only viewType, so context and items must be assigned through the public fields before the list
 * is laid out.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Contribution;
import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.MedicalPlan;

import app.ui.coroutines.DateFormatFactory;
import com.pelrano.pelrano.databinding.AmountItemBinding;
import com.pelrano.pelrano.databinding.MedicalCoverItemBinding;
import com.pelrano.pelrano.databinding.PlanCardBinding;
import core.FragmentCallback;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;


public final class ContributionPlanAdapter extends RecyclerView.Adapter {
    /**
     * Decides layout, holder class and item class for every row; the type argument RecyclerView
     * passes to onCreateViewHolder is not used.
     */
    public final int viewType;
    public Context context;
    /**
     * Raw list whose elements must match viewType: Contribution for 0, MedicalPlan for 1,
     * ContributionPackage otherwise.
     */
    public ArrayList items;
    public Object dateFormat;
    /** The screen the rows call back into (PlanClickListener reads its owner). */
    public FragmentCallback callback;

    public ContributionPlanAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (viewType) {
            case 0:
                // Type 0 casts context to FragmentActivity, so context must be an activity such as
                // the one passed to the two-argument constructor.
                return new ContributionViewHolder(AmountItemBinding.inflate(LayoutInflater.from((FragmentActivity) context), viewGroup));
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.medical_cover_item, viewGroup, false);
                // id is moved to each view just before its lookup, so when a lookup returns null
                // the exception names that first missing view; for example, with every view
                // present except planName, the message names R.id.planName.
                int id = R.id.compensation;
                MaterialTextView compensation = ViewBindings.findChildViewById(view, R.id.compensation);
                if (compensation != null) {
                    id = R.id.compensationText;
                    MaterialTextView compensationText = ViewBindings.findChildViewById(view, R.id.compensationText);
                    if (compensationText != null) {
                        id = R.id.contributionText;
                        MaterialTextView contributionText = ViewBindings.findChildViewById(view, R.id.contributionText);
                        if (contributionText != null) {
                            id = R.id.contributon;
                            MaterialTextView contribution = ViewBindings.findChildViewById(view, R.id.contributon);
                            if (contribution != null) {
                                id = R.id.planName;
                                MaterialTextView planName = ViewBindings.findChildViewById(view, R.id.planName);
                                if (planName != null) {
                                    id = R.id.planNameText;
                                    MaterialTextView planNameText = ViewBindings.findChildViewById(view, R.id.planNameText);
                                    if (planNameText != null) {
                                        id = R.id.selectPlan;
                                        MaterialButton selectPlan = ViewBindings.findChildViewById(view, R.id.selectPlan);
                                        if (selectPlan != null) {
                                            // The arguments follow medical_cover_item's document order.
                                            MedicalCoverItemBinding binding = new MedicalCoverItemBinding((RelativeLayout) view, planNameText, planName, contributionText, contribution, compensationText, compensation, selectPlan);
                                            return new MedicalCoverViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName gives the id in its
                // package:type/name form.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.plan_card, viewGroup, false);
                // Same first-missing rule as above: a plan_card with the other three views but no
                // repayableText fails with id = R.id.repayableText.
                int id = R.id.makePayment;
                MaterialButton makePayment = ViewBindings.findChildViewById(view, R.id.makePayment);
                if (makePayment != null) {
                    id = R.id.plan;
                    MaterialTextView plan = ViewBindings.findChildViewById(view, R.id.plan);
                    if (plan != null) {
                        id = R.id.planName;
                        MaterialTextView planName = ViewBindings.findChildViewById(view, R.id.planName);
                        if (planName != null) {
                            id = R.id.repayableText;
                            MaterialTextView repayableText = ViewBindings.findChildViewById(view, R.id.repayableText);
                            if (repayableText != null) {
                                // plan_card holds these four in this document order.
                                PlanCardBinding binding = new PlanCardBinding((RelativeLayout) view, makePayment, plan, planName, repayableText);
                                return new PlanViewHolder(binding);
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch (viewType) {
            case 0: {
                ContributionViewHolder contributionHolder = (ContributionViewHolder) holder;
                Object entry = this.items.get(index);
                Contribution contribution = (Contribution) entry;
                // The amount is joined to "Ksh." by string concatenation, so it shows as its
                // toString with no space or digit grouping.
                contributionHolder.binding.title.setText("Ksh." + contribution.getAmount());
                // dateFormat is declared as Object and cast to Lazy here, so it must hold the value
                // the two-argument constructor sets.
                contributionHolder.binding.date.setText(((SimpleDateFormat) ((Lazy) this.dateFormat).getValue()).format(contribution.getCreated_at()));
                // The detail line carries the payment's reference number.
                contributionHolder.binding.detail.setText(contribution.getReference_number());
                break;
            }
            case 1: {
                MedicalCoverViewHolder coverHolder = (MedicalCoverViewHolder) holder;
                // The price and compensation lines below use the same "Ksh." prefix.
                MedicalPlan plan = (MedicalPlan) items.get(index);
                coverHolder.binding.planName.setText(plan.getName());
                coverHolder.binding.contributon.setText("Ksh." + plan.getPrice());
                coverHolder.binding.compensation.setText("Ksh." + plan.getCompensation());
                // A new listener is set on every bind, so a recycled button always refers to the
                // plan now shown and never to an earlier row's plan.
                coverHolder.binding.selectPlan.setOnClickListener(new PlanClickListener(this, plan, 0));
                break;
            }
            default: {
                PlanViewHolder planHolder = (PlanViewHolder) holder;
                ContributionPackage contributionPackage = (ContributionPackage) items.get(index);
                planHolder.binding.planName.setText(contributionPackage.getName());
                planHolder.binding.plan.setText("Ksh."+contributionPackage.getPrice());
                planHolder.binding.repayableText.setText(contributionPackage.getDescription());
                // Same per-bind listener as for medical plans, here with this package and 1 as the
                // third argument.
                planHolder.binding.makePayment.setOnClickListener(new PlanClickListener(this, contributionPackage, 1));
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // All branches return items.size(), so items must be set before RecyclerView asks for the
        // count.
        int size = 0;
        switch (viewType) {
            case 0:
                size = items.size();
                break;
            case 1:
                size = items.size();
                break;
            default:
                size = items.size();
                break;
        }
        return size;
    }

    public ContributionPlanAdapter(FragmentActivity context, ArrayList contributions) {
        super();
        this.viewType = 0;
        this.context = context;
        items = contributions;
        // The SimpleDateFormat from DateFormatFactory(3) is built when the first row is bound and
        // is reused for every later row.
        dateFormat = LazyKt.lazy(new DateFormatFactory(3));
    }
}
