package com.pelrano.pelrano.ui;

import app.adapters.ContributionPlanAdapter;
import app.adapters.CoroutineErrorHandler;
import app.adapters.SpacingDecoration;
import app.core.BaseFragment;
import core.PlanCallback;
import app.ui.listeners.PlansLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import factories.RetrofitFactoryCompanion;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.ContributionPackage;

import coroutines.CoroutineBuilders;
import coroutines.EmptyContext;

import i8.d0_2;

import layouts.PhoneInputLayoutBinding;

import dispatchers.DefaultDispatcher;
import dispatchers.DispatcherHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen listing contribution plans. createView builds the list, then starts loading the plans in
 * the background.
 */
public final class PlansFragment extends BaseFragment {
  public PhoneInputLayoutBinding binding;
  public ArrayList<ContributionPackage> plans;
  public ContributionPlanAdapter adapter;
  public ApiInterface api;
  public ContributionPackage selectedPlan;
  /**
   * Passed into the loader coroutine's context at launch. It is created once with the fragment and
   * shared by every load that createView starts.
   */
  public final CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler(EmptyContext.INSTANCE, 2);

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // attachToRoot is false because the caller attaches the returned view. Attaching it here would
    // give it a parent before the caller adds it.
    View view = layoutInflater.inflate(R.layout.fragment_plans, viewGroup, false);
    // Every required child view is checked; the id of the first missing one is reported below.
    int id = R.id.balance;
    MaterialTextView findViewById = (MaterialTextView) y3_2.h(view, R.id.balance);
    if (findViewById != null) {
      id = R.id.balanceText;
      if (((MaterialTextView) y3_2.h(view, R.id.balanceText)) != null) {
        id = R.id.myContributions;
        if (((MaterialTextView) y3_2.h(view, R.id.myContributions)) != null) {
          id = R.id.noData;
          if (((ShapeableImageView) y3_2.h(view, R.id.noData)) != null) {
            id = R.id.paidCard;
            if (((RelativeLayout) y3_2.h(view, R.id.paidCard)) != null) {
              id = R.id.paidStatusCard;
              if (((MaterialCardView) y3_2.h(view, R.id.paidStatusCard)) != null) {
                id = R.id.planList;
                RecyclerView recyclerView = (RecyclerView) y3_2.h(view, R.id.planList);
                if (recyclerView != null) {
                  id = R.id.progress;
                  CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) y3_2.h(view, R.id.progress);
                  if (circularProgressIndicator != null) {
                    // The layout root must be a RelativeLayout, or this cast throws. Only balance,
                    // planList and progress are kept; the other views are only checked for
                    // presence. In this binding, secondChild is the plan list and thirdChild is
                    // the progress indicator.
                    this.binding = new PhoneInputLayoutBinding((RelativeLayout) view, findViewById, recyclerView, circularProgressIndicator);
                    // The adapter is handed this same list instance, so the list must exist before
                    // the adapter is built.
                    this.plans = new ArrayList<>();
                    RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
                    Context context = getContext();
                    companion.getClass();
                    // The loader receives this fragment, so api, plans, adapter and binding are
                    // all set before the launch below, which runs last.
                    this.api = (ApiInterface) RetrofitFactoryCompanion.create(context);
                    PhoneInputLayoutBinding phoneInputLayoutBinding = this.binding;
                    if (phoneInputLayoutBinding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((RecyclerView) phoneInputLayoutBinding.secondChild).setHasFixedSize(true);
                    PhoneInputLayoutBinding phoneInputLayoutBinding2 = this.binding;
                    if (phoneInputLayoutBinding2 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    RecyclerView planList = (RecyclerView) phoneInputLayoutBinding2.secondChild;
                    getContext();
                    planList.setLayoutManager(new LinearLayoutManager(1));
                    PhoneInputLayoutBinding phoneInputLayoutBinding3 = this.binding;
                    if (phoneInputLayoutBinding3 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((RecyclerView) phoneInputLayoutBinding3.secondChild).g(new SpacingDecoration());
                    Context context2 = getContext();
                    ArrayList<ContributionPackage> arrayList = plans;
                    if (arrayList == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("plans");
                      throw null;
                    }
                    PlanCallback planCallback = new PlanCallback(20, this);
                    ContributionPlanAdapter contributionPlanAdapter = new ContributionPlanAdapter(2);
                    contributionPlanAdapter.context = context2;
                    contributionPlanAdapter.items = arrayList;
                    contributionPlanAdapter.callback = planCallback;
                    adapter = contributionPlanAdapter;
                    PhoneInputLayoutBinding phoneInputLayoutBinding4 = this.binding;
                    if (phoneInputLayoutBinding4 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((RecyclerView) phoneInputLayoutBinding4.secondChild).setAdapter(contributionPlanAdapter);
                    PhoneInputLayoutBinding phoneInputLayoutBinding5 = this.binding;
                    if (phoneInputLayoutBinding5 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    ((CircularProgressIndicator) phoneInputLayoutBinding5.thirdChild).c();
                    // Start loading the plans in a coroutine with the error handler attached.
                    q_2 scope = o0_2.e(this);
                    DispatcherHolder dispatcherHolder = d0_2.a;
                    DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
                    defaultDispatcher.getClass();
                    // This must stay after the adapter and api assignments, because the loader may
                    // start running before createView returns.
                    CoroutineBuilders.launch(scope, b5_2.m(defaultDispatcher, exceptionHandler), new PlansLoader(this, null, 0), 2);
                    PhoneInputLayoutBinding phoneInputLayoutBinding6 = this.binding;
                    if (phoneInputLayoutBinding6 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    RelativeLayout root = (RelativeLayout) phoneInputLayoutBinding6.root;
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
