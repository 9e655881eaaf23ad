package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Contribution;
import com.pelrano.pelrano.models.ContributionPackage;
import com.pelrano.pelrano.models.MedicalPlan;

import app.ui.coroutines.DateFormatFactory;
import databinding.AmountItemBinding;
import databinding.ListItemBinding;
import f.i_2;
import j7.k_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import r1.a0_2;
import r1.x0_2;

/**
 * Three row kinds, chosen by viewType: 0 shows Contribution history, 1 shows MedicalPlan cards,
 * and any other value shows ContributionPackage cards.
 */
public final class ContributionPlanAdapter extends a0_2 {
    public final int viewType;
    public Context context;
    public ArrayList items;
    public Object dateFormat;

    /**
     * This constructor leaves context, items and dateFormat null. They must be assigned before the
     * list is counted or rows are created, or a NullPointerException follows.
     */
    public ContributionPlanAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public x0_2 e(ViewGroup viewGroup) {
        switch (viewType) {
            case 0:
                // Type 0 casts context to i_2, so context must be an i_2 such as the one passed to
                // the two-argument constructor.
                return new ContributionViewHolder(AmountItemBinding.inflate(LayoutInflater.from((i_2) context), viewGroup));
            case 1: {
                // compensationText, contributionText and planNameText are checked for presence but
                // not kept in the binding.
                View view = LayoutInflater.from(context).inflate(R.layout.medical_cover_item, viewGroup, false);
                int id = R.id.compensation;
                MaterialTextView compensation = (MaterialTextView) y3_2.h(view, R.id.compensation);
                if (compensation != null) {
                    id = R.id.compensationText;
                    if (y3_2.h(view, R.id.compensationText) != null) {
                        id = R.id.contributionText;
                        if (y3_2.h(view, R.id.contributionText) != null) {
                            id = R.id.contributon;
                            MaterialTextView contribution = (MaterialTextView) y3_2.h(view, R.id.contributon);
                            if (contribution != null) {
                                id = R.id.planName;
                                MaterialTextView planName = (MaterialTextView) y3_2.h(view, R.id.planName);
                                if (planName != null) {
                                    id = R.id.planNameText;
                                    if (y3_2.h(view, R.id.planNameText) != null) {
                                        id = R.id.selectPlan;
                                        MaterialButton selectPlan = (MaterialButton) y3_2.h(view, R.id.selectPlan);
                                        if (selectPlan != null) {
                                            ListItemBinding binding = new ListItemBinding((RelativeLayout) view, compensation, contribution, planName, selectPlan);
                                            return new ContributionViewHolder2(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                // plan_card needs makePayment, plan, planName and repayableText, and all four are
                // kept.
                View view = LayoutInflater.from(context).inflate(R.layout.plan_card, viewGroup, false);
                int id = R.id.makePayment;
                MaterialButton makePayment = (MaterialButton) y3_2.h(view, R.id.makePayment);
                if (makePayment != null) {
                    id = R.id.plan;
                    MaterialTextView plan = (MaterialTextView) y3_2.h(view, R.id.plan);
                    if (plan != null) {
                        id = R.id.planName;
                        MaterialTextView planName = (MaterialTextView) y3_2.h(view, R.id.planName);
                        if (planName != null) {
                            id = R.id.repayableText;
                            MaterialTextView repayableText = (MaterialTextView) y3_2.h(view, R.id.repayableText);
                            if (repayableText != null) {
                                ListItemBinding binding = new ListItemBinding((RelativeLayout) view, makePayment, plan, planName, repayableText);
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
    public void d(x0_2 holder, int index) {
        switch (viewType) {
            case 0: {
                ContributionViewHolder h = (ContributionViewHolder) holder;
                Object obj = this.items.get(index);
                Contribution contribution = (Contribution) obj;
                h.binding.title.setText("Ksh." + contribution.getAmount());
                // dateFormat is declared as Object and cast to k_2 here, so it must hold the value
                // the two-argument constructor sets.
                h.binding.date.setText(((SimpleDateFormat) ((k_2) this.dateFormat).getValue()).format(contribution.getCreated_at()));
                h.binding.detail.setText(contribution.getReference_number());
                break;
            }
            case 1: {
                ContributionViewHolder2 h = (ContributionViewHolder2) holder;
                MedicalPlan plan = (MedicalPlan) items.get(index);
                h.binding.tertiaryText.setText(plan.getName());
                h.binding.secondaryText.setText("Ksh." + plan.getPrice());
                h.binding.primaryText.setText("Ksh." + plan.getCompensation());
                // The last argument tells PlanClickListener which model it holds: 0 for a
                // MedicalPlan, 1 for a ContributionPackage.
                h.binding.actionButton.setOnClickListener(new PlanClickListener(this, plan, 0));
                break;
            }
            default: {
                PlanViewHolder h = (PlanViewHolder) holder;
                ContributionPackage contribution = (ContributionPackage) items.get(index);
                h.binding.secondaryText.setText(contribution.getName());
                h.binding.tertiaryText.setText("Ksh."+contribution.getPrice());
                h.binding.primaryText.setText(contribution.getDescription());
                h.binding.actionButton.setOnClickListener(new PlanClickListener(this, contribution, 1));
                break;
            }
        }

    }

    @Override
    public int a() {
        // The count is items.size() for every viewType.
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

    /**
     * Constructor for contribution history: viewType 0 with DateFormatFactory(3).
     */
    public ContributionPlanAdapter(i_2 context, ArrayList contributions) {
        super();
        this.viewType = 0;
        this.context = context;
        items = contributions;
        dateFormat = new k_2(new DateFormatFactory(3));
    }
}
