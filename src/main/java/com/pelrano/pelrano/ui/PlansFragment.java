/*
 * Builds the plans screen by inflating fragment_plans and checking that eight required child views
 * exist. It then binds them, wires the plan list to a ContributionPlanAdapter over an empty plans
 * list, shows the progress indicator and launches PlansLoader, which is handed the fragment
 * itself. The fragment's fields are the state the loader can reach through that reference:
 * binding, plans, apiInterface and adapter are all assigned before the launch. If any required
 * view is absent, view creation ends in a NullPointerException that names the view instead of
 * returning a root.
 */
package com.pelrano.pelrano.ui;

import app.adapters.ContributionPlanAdapter;
import app.adapters.CoroutineErrorHandler;
import app.adapters.SpacingDecoration;
import app.core.BaseFragment;
import core.FragmentCallback;
import app.ui.listeners.PlansLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import factories.RetrofitFactoryCompanion;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.ContributionPackage;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.CoroutineStart;

import com.pelrano.pelrano.databinding.FragmentPlansBinding;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen listing contribution plans. onCreateView builds the list, then starts loading the plans in
 * the background.
 */
public final class PlansFragment extends BaseFragment {
  /**
   * Assigned in onCreateView; each later read goes through a local copy and the Kotlin
   * uninitialized-property check, which throws if the field is still null.
   */
  public FragmentPlansBinding binding;
  /**
   * A new empty list is assigned on each view creation, and the adapter's items field refers to
   * this same list object.
   */
  public ArrayList<ContributionPackage> plans;
  public ContributionPlanAdapter adapter;
  /**
   * Created from the fragment's context each time the view is built, before the loader is
   * launched.
   */
  public ApiInterface apiInterface;
  public ContributionPackage currentPlan;
  /**
   * Passed into the loader coroutine's context at launch. It is created once with the fragment and
   * shared by every load that onCreateView starts; it is keyed as an exception handler so the
   * coroutine context finds it.
   */
  public final CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key, 2);

  /**
   * Returns the inflated root once the list is set up and loading has started; the container is
   * used only as the inflation parent, with attachToRoot false so the fragment system attaches the
   * view itself.
   */
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // A null inflater fails here with the Kotlin null-check exception before anything is inflated.
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    View view = layoutInflater.inflate(R.layout.fragment_plans, viewGroup, false);
    // Every required child view is checked; the id of the first missing one is reported below.
    int id = R.id.balance;
    // These lookups only check presence and pick the id reported on failure, since the binding
    // itself comes from bind(view) below; a view that has the id but another class throws
    // ClassCastException rather than the missing-view exception.
    MaterialTextView balance = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.balance);
    if (balance != null) {
      id = R.id.balanceText;
      if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.balanceText)) != null) {
        id = R.id.myContributions;
        if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.myContributions)) != null) {
          id = R.id.noData;
          if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.noData)) != null) {
            id = R.id.paidCard;
            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.paidCard)) != null) {
              id = R.id.paidStatusCard;
              if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.paidStatusCard)) != null) {
                id = R.id.planList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.planList);
                if (recyclerView != null) {
                  id = R.id.progress;
                  CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                  if (progress != null) {
                    // The layout root must be a RelativeLayout, or binding it throws. The binding
                    // holds every view of fragment_plans.
                    this.binding = FragmentPlansBinding.bind(view);
                    // Replaces any list from an earlier view creation, so each new view starts
                    // with no plans.
                    this.plans = new ArrayList<>();
                    Context context = getContext();
                    this.apiInterface = RetrofitFactoryCompanion.create(context);
                    FragmentPlansBinding plansBinding = this.binding;
                    if (plansBinding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((RecyclerView) plansBinding.planList).setHasFixedSize(true);
                    FragmentPlansBinding plansBinding2 = this.binding;
                    if (plansBinding2 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    RecyclerView planList = (RecyclerView) plansBinding2.planList;
                    // LinearLayoutManager with only a context lays the plans out vertically, one
                    // per row.
                    planList.setLayoutManager(new LinearLayoutManager(getContext()));
                    FragmentPlansBinding plansBinding3 = this.binding;
                    if (plansBinding3 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((RecyclerView) plansBinding3.planList).addItemDecoration(new SpacingDecoration());
                    Context context2 = getContext();
                    ArrayList<ContributionPackage> items = plans;
                    if (items == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("plans");
                      throw null;
                    }
                    // The adapter gets its context, items and callback by field assignment rather
                    // than through the constructor, and all three are set here before it is
                    // attached to the list.
                    FragmentCallback planCallback = new FragmentCallback(20, this);
                    ContributionPlanAdapter contributionPlanAdapter = new ContributionPlanAdapter(2);
                    contributionPlanAdapter.context = context2;
                    contributionPlanAdapter.items = items;
                    contributionPlanAdapter.callback = planCallback;
                    // Kept in a field so code holding the fragment reaches the same adapter
                    // instance that the list displays.
                    adapter = contributionPlanAdapter;
                    FragmentPlansBinding plansBinding4 = this.binding;
                    if (plansBinding4 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((RecyclerView) plansBinding4.planList).setAdapter(contributionPlanAdapter);
                    FragmentPlansBinding plansBinding5 = this.binding;
                    if (plansBinding5 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((CircularProgressIndicator) plansBinding5.progress).show();
                    // Start loading the plans in a coroutine with the error handler attached.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                    // The default dispatcher runs the loader on a background thread pool rather
                    // than the main thread, and the lifecycle scope cancels it when the fragment's
                    // lifecycle is destroyed, not just its view.
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // This must stay after the adapter and api assignments, because the loader may
                    // start running before onCreateView returns.
                    BuildersKt.launch(scope, defaultDispatcher.plus(exceptionHandler), CoroutineStart.DEFAULT, new PlansLoader(this, null, 0));
                    FragmentPlansBinding plansBinding6 = this.binding;
                    if (plansBinding6 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    // The binding's root is the same view that was inflated above, returned as the
                    // fragment's view.
                    RelativeLayout root = (RelativeLayout) plansBinding6.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. id then names that view, for example
    // "com.pelrano.pelrano:id/planList", and that name becomes the exception message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
