package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import fragment.FragmentViewLifecycleOwner;

import activity.HostActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import builder.ImageRequestBuilder;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;

import databinding.EditPersonalDetailsBinding;

import dispatch.DefaultDispatcher;
import dispatch.DispatcherHolder;

import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.HomeDataCoroutine;
import app.ui.listeners.HomeMenuProvider;
import app.ui.listeners.HomeNavigationListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import loader.ConnectionRequest;
import loader.ImageLoadService;
import loader.ImageLoaders;

import menu.MenuLifecycleContainer;
import menu.MenuLifecycleObserver;

import menuhost.MenuProviderRegistry;

import navigation.MemberRepository;

import request.ImageRequests;
import request.Request;


/**
 * Home screen fragment. It builds its binding from fragment_home, sets each tile's text, image and
 * click target from the stored login state, starts the data loads and registers a menu provider
 * for the view's lifecycle.
 */
public final class HomeFragment extends BaseFragment {
   /**
    * Set only in onCreateView2. A read before that throws UninitializedPropertyAccessException
    * naming "binding".
    */
   public EditPersonalDetailsBinding binding;
   /**
    * One handler per fragment instance, passed to every coroutine launched in onCreateView2.
    */
   public final FragmentErrorHandler observer = new FragmentErrorHandler(this);
   /**
    * Replaced on each onCreateView2 call.
    */
   public ApiInterface apiService;
   public TextView textView;

   /**
    * Inflates fragment_home, checks that every view in the chain below exists, and builds the
    * binding. It then configures tiles for the current login state, starts the data loads and
    * registers the menu. It returns the root, or throws NullPointerException naming the first
    * missing view.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
      // A null inflater fails here, naming "inflater", before anything is inflated. group is not
      // checked.
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false: group only supplies layout parameters, and the returned root is
      // attached by the caller.
      View view = inflater.inflate(R.layout.fragment_home, group, false);
      // id of the view being looked up, reported below if it is missing
      int id = R.id.aboutImage;
      // The checks run in this order, so when several views are missing only the first one in this
      // sequence is reported. Views that are checked but not kept (images, text layouts, dv1, dv2)
      // only have to exist; the binding never holds them.
      if ((ShapeableImageView) y3_2.h(view, R.id.aboutImage) != null) {
         id = R.id.aboutLayout;
         RelativeLayout aboutLayout = (RelativeLayout) y3_2.h(view, R.id.aboutLayout);
         if (aboutLayout != null) {
            id = R.id.afyaImage;
            if ((ShapeableImageView) y3_2.h(view, R.id.afyaImage) != null) {
               id = R.id.afyaLayout;
               RelativeLayout afyaLayout = (RelativeLayout) y3_2.h(view, R.id.afyaLayout);
               if (afyaLayout != null) {
                  id = R.id.badge;
                  if ((ShapeableImageView) y3_2.h(view, R.id.badge) != null) {
                     id = R.id.claimBtn;
                     MaterialButton claimBtn = (MaterialButton) y3_2.h(view, R.id.claimBtn);
                     if (claimBtn != null) {
                        id = R.id.claimLayout;
                        if ((TextInputLayout) y3_2.h(view, R.id.claimLayout) != null) {
                           id = R.id.claimText;
                           if ((MaterialTextView) y3_2.h(view, R.id.claimText) != null) {
                              id = R.id.claims;
                              TextInputEditText claims = (TextInputEditText) y3_2.h(view, R.id.claims);
                              if (claims != null) {
                                 id = R.id.commissions;
                                 TextInputEditText commissions = (TextInputEditText) y3_2.h(view, R.id.commissions);
                                 if (commissions != null) {
                                    id = R.id.commissionsLayout;
                                    if ((TextInputLayout) y3_2.h(view, R.id.commissionsLayout) != null) {
                                       id = R.id.commissionsText;
                                       if ((MaterialTextView) y3_2.h(view, R.id.commissionsText) != null) {
                                          id = R.id.contributionLayout;
                                          if ((RelativeLayout) y3_2.h(view, R.id.contributionLayout) != null) {
                                             id = R.id.contributons;
                                             TextInputEditText contributons = (TextInputEditText) y3_2.h(view, R.id.contributons);
                                             if (contributons != null) {
                                                id = R.id.contributonsLayout;
                                                if ((TextInputLayout) y3_2.h(view, R.id.contributonsLayout) != null) {
                                                   id = R.id.contributonsText;
                                                   if ((MaterialTextView) y3_2.h(view, R.id.contributonsText) != null) {
                                                      id = R.id.dv1;
                                                      if (y3_2.h(view, R.id.dv1) != null) {
                                                         id = R.id.dv2;
                                                         if (y3_2.h(view, R.id.dv2) != null) {
                                                            id = R.id.empowermentImage;
                                                            if ((ShapeableImageView) y3_2.h(view, R.id.empowermentImage) != null) {
                                                               id = R.id.empowermentLayout;
                                                               RelativeLayout empowermentLayout = (RelativeLayout) y3_2.h(view, R.id.empowermentLayout);
                                                               if (empowermentLayout != null) {
                                                                  id = R.id.faqsImage;
                                                                  if ((ShapeableImageView) y3_2.h(view, R.id.faqsImage) != null) {
                                                                     id = R.id.faqsLayout;
                                                                     RelativeLayout faqsLayout = (RelativeLayout) y3_2.h(view, R.id.faqsLayout);
                                                                     if (faqsLayout != null) {
                                                                        id = R.id.loanText;
                                                                        if ((MaterialTextView) y3_2.h(view, R.id.loanText) != null) {
                                                                           id = R.id.loans;
                                                                           TextInputEditText loans = (TextInputEditText) y3_2.h(view, R.id.loans);
                                                                           if (loans != null) {
                                                                              id = R.id.loans2Text;
                                                                              if ((MaterialTextView) y3_2.h(view, R.id.loans2Text) != null) {
                                                                                 id = R.id.loansLayout;
                                                                                 if ((TextInputLayout) y3_2.h(view, R.id.loansLayout) != null) {
                                                                                    id = R.id.mLoanLayout;
                                                                                    if ((TextInputLayout) y3_2.h(view, R.id.mLoanLayout) != null) {
                                                                                       // The root of fragment_home must be a
                                                                                       // RelativeLayout, or this cast throws
                                                                                       // ClassCastException before any later view is
                                                                                       // checked.
                                                                                       RelativeLayout mainLayout = (RelativeLayout) view;
                                                                                       id = R.id.monthlyImage;
                                                                                       if ((ShapeableImageView) y3_2.h(view, R.id.monthlyImage) != null) {
                                                                                          id = R.id.monthlyLayout;
                                                                                          RelativeLayout monthlyLayout = (RelativeLayout) y3_2.h(view, R.id.monthlyLayout);
                                                                                          if (monthlyLayout != null) {
                                                                                             id = R.id.myLoan;
                                                                                             TextInputEditText myLoan = (TextInputEditText) y3_2.h(view, R.id.myLoan);
                                                                                             if (myLoan != null) {
                                                                                                id = R.id.progress;
                                                                                                CircularProgressIndicator progress = (CircularProgressIndicator) y3_2.h(view, R.id.progress);
                                                                                                if (progress != null) {
                                                                                                   id = R.id.registerImage;
                                                                                                   ShapeableImageView registerImage = (ShapeableImageView) y3_2.h(view, R.id.registerImage);
                                                                                                   if (registerImage != null) {
                                                                                                      id = R.id.registerLayout;
                                                                                                      RelativeLayout registerLayout = (RelativeLayout) y3_2.h(view, R.id.registerLayout);
                                                                                                      if (registerLayout != null) {
                                                                                                         id = R.id.registerText;
                                                                                                         MaterialTextView registerText = (MaterialTextView) y3_2.h(view, R.id.registerText);
                                                                                                         if (registerText != null) {
                                                                                                            id = R.id.savingsImage;
                                                                                                            if ((ShapeableImageView) y3_2.h(view, R.id.savingsImage) != null) {
                                                                                                               id = R.id.savingsLayout;
                                                                                                               RelativeLayout savingsLayout = (RelativeLayout) y3_2.h(view, R.id.savingsLayout);
                                                                                                               if (savingsLayout != null) {
                                                                                                                  id = R.id.superAgentLayout;
                                                                                                                  if ((RelativeLayout) y3_2.h(view, R.id.superAgentLayout) != null) {
                                                                                                                     id = R.id.superLayout;
                                                                                                                     RelativeLayout superLayout = (RelativeLayout) y3_2.h(view, R.id.superLayout);
                                                                                                                     if (superLayout != null) {
                                                                                                                        id = R.id.termsImage;
                                                                                                                        if ((ShapeableImageView) y3_2.h(view, R.id.termsImage) != null) {
                                                                                                                           id = R.id.termsLayout;
                                                                                                                           RelativeLayout termsLayout = (RelativeLayout) y3_2.h(view, R.id.termsLayout);
                                                                                                                           if (termsLayout != null) {
                                                                                                                              id = R.id.withdrawalLayout;
                                                                                                                              if ((TextInputLayout) y3_2.h(view, R.id.withdrawalLayout) != null) {
                                                                                                                                 id = R.id.withdrawalText;
                                                                                                                                 if ((MaterialTextView) y3_2.h(view, R.id.withdrawalText) != null) {
                                                                                                                                    id = R.id.withdrawals;
                                                                                                                                    TextInputEditText withdrawals = (TextInputEditText) y3_2.h(view, R.id.withdrawals);
                                                                                                                                    if (withdrawals != null) {
                                                                                                                                       // All twenty arguments are non-null at this point.
                                                                                                                                       // Their order must match the constructor's parameter
                                                                                                                                       // order, because several share a type and a swap
                                                                                                                                       // would still compile.
                                                                                                                                       this.binding = new EditPersonalDetailsBinding(
                                                                                                                                          mainLayout,
                                                                                                                                          aboutLayout,
                                                                                                                                          afyaLayout,
                                                                                                                                          claimBtn,
                                                                                                                                          claims,
                                                                                                                                          commissions,
                                                                                                                                          contributons,
                                                                                                                                          empowermentLayout,
                                                                                                                                          faqsLayout,
                                                                                                                                          loans,
                                                                                                                                          monthlyLayout,
                                                                                                                                          myLoan,
                                                                                                                                          progress,
                                                                                                                                          registerImage,
                                                                                                                                          registerLayout,
                                                                                                                                          registerText,
                                                                                                                                          savingsLayout,
                                                                                                                                          superLayout,
                                                                                                                                          termsLayout,
                                                                                                                                          withdrawals
                                                                                                                                       );
                                                                                                                                       Preference.Companion
                                                                                                                                          .getClass();
                                                                                                                                       Context context = this.requireContext();
                                                                                                                                       // Navigating to login does not end this method. The
                                                                                                                                       // rest of the view is still wired and returned, so a
                                                                                                                                       // logged-out user gets a fully built screen behind
                                                                                                                                       // the navigation.
                                                                                                                                       if (!Preference.Companion.isLoggedIn(context)) {
                                                                                                                                          MemberRepository.findNavController(this)
                                                                                                                                             .navigate(
                                                                                                                                                R.id.action_homeFragment_to_loginFragment,
                                                                                                                                                new Bundle()
                                                                                                                                             );
                                                                                                                                       }

                                                                                                                                       // Every binding use below reloads the public field
                                                                                                                                       // and checks it first. If it is null, the Kotlin
                                                                                                                                       // runtime throws
                                                                                                                                       // UninitializedPropertyAccessException naming
                                                                                                                                       // "binding". The throw null after it only gives the
                                                                                                                                       // compiler a statement that ends the branch.
                                                                                                                                       EditPersonalDetailsBinding binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }
                                                                                                                                       ((RelativeLayout) binding.monthlyLayout).setOnClickListener(new HomeNavigationListener(this, 0));
                                                                                                                                       RetrofitFactory.Companion
                                                                                                                                          .getClass();
                                                                                                                                       Context applicationContext = this.requireActivity()
                                                                                                                                          .getApplicationContext();
                                                                                                                                       Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                                                                                                       // The service is rebuilt from the application
                                                                                                                                       // context on every call and replaces any earlier
                                                                                                                                       // instance. The application context is not tied to
                                                                                                                                       // this activity's lifetime.
                                                                                                                                       this.apiService = (ApiInterface)RetrofitFactory.Companion
                                                                                                                                          .create(applicationContext);
                                                                                                                                       // Logged-in branch. The register tile becomes the
                                                                                                                                       // account entry and the super-agent tile depends on
                                                                                                                                       // the user's roles.
                                                                                                                                       if (Preference.Companion
                                                                                                                                          .isLoggedIn(this.requireContext())) {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((MaterialTextView) binding.registerText)
                                                                                                                                             .setText((CharSequence)"My \nAccount");
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ShapeableImageView imageView = (ShapeableImageView) binding.registerImage;
                                                                                                                                          // The drawable's resource id is boxed and set as the
                                                                                                                                          // request data. The request is enqueued, so the
                                                                                                                                          // image arrives after this method has returned.
                                                                                                                                          Integer imageRes = R.drawable.account;
                                                                                                                                          ImageLoadService imageLoader = ImageLoaders.get(imageView.getContext());
                                                                                                                                          ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
                                                                                                                                          requestBuilder.data = imageRes;
                                                                                                                                          ImageRequests.target(requestBuilder, imageView);
                                                                                                                                          Request request = requestBuilder.build();
                                                                                                                                          ((ConnectionRequest)imageLoader).enqueue(request);
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((RelativeLayout) binding.registerLayout).setOnClickListener(new HomeNavigationListener(this, 3));
                                                                                                                                          // A logged-in state requires a stored user.
                                                                                                                                          // checkNotNull throws NullPointerException if
                                                                                                                                          // getUser returns null here.
                                                                                                                                          User user = Preference.Companion
                                                                                                                                             .getUser(this.requireContext());
                                                                                                                                          Intrinsics.checkNotNull(user);
                                                                                                                                          List<Map<String, Object>> roles = user.getRoles();
                                                                                                                                          // With null or empty roles, superLayout is left
                                                                                                                                          // untouched in this branch and keeps whatever
                                                                                                                                          // visibility the layout gives it.
                                                                                                                                          if (roles != null && !roles.isEmpty()) {
                                                                                                                                             Iterator<Map<String, Object>> iterator = roles.iterator();

                                                                                                                                             while(true) {
                                                                                                                                                if (!iterator.hasNext()) {
                                                                                                                                                   break;
                                                                                                                                                }

                                                                                                                                                // The comparison treats null safely. A role map
                                                                                                                                                // without a "name" entry yields null and does not
                                                                                                                                                // match, and the match with "super-agent" is exact
                                                                                                                                                // and case-sensitive.
                                                                                                                                                if (Intrinsics.areEqual(
                                                                                                                                                      iterator.next()
                                                                                                                                                         .get("name"), "super-agent"
                                                                                                                                                   )
                                                                                                                                                ) {
                                                                                                                                                   binding = this.binding;
                                                                                                                                                   if (binding == null) {
                                                                                                                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                      throw null;
                                                                                                                                                   }

                                                                                                                                                   util.Toaster.show((RelativeLayout) binding.superLayout);
                                                                                                                                                   // The scan stops at the first super-agent role, so
                                                                                                                                                   // duplicate roles have no further effect.
                                                                                                                                                   break;
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       } else {
                                                                                                                                          // Logged-out branch. The register tile offers
                                                                                                                                          // registration and the super-agent tile is hidden.
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((MaterialTextView) binding.registerText).setText((CharSequence)"Registration");
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ShapeableImageView imageView = (ShapeableImageView) binding.registerImage;
                                                                                                                                          Integer imageRes = R.drawable.registration;
                                                                                                                                          ImageLoadService imageLoader = ImageLoaders.get(imageView.getContext());
                                                                                                                                          ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
                                                                                                                                          requestBuilder.data = imageRes;
                                                                                                                                          ImageRequests.target(requestBuilder, imageView);
                                                                                                                                          Request request = requestBuilder.build();
                                                                                                                                          ((ConnectionRequest)imageLoader).enqueue(request);
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // When logged out, the super-agent tile is always
                                                                                                                                          // hidden. It can only appear through the role scan
                                                                                                                                          // in the logged-in branch.
                                                                                                                                          util.Toaster.hide((RelativeLayout) binding.superLayout);
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((RelativeLayout) binding.registerLayout)
                                                                                                                                             .setOnClickListener(new HomeNavigationListener(this, 4));
                                                                                                                                       }

                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       ((RelativeLayout) binding.faqsLayout)
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 5));
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       ((RelativeLayout) binding.savingsLayout)
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 6));
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       ((RelativeLayout) binding.aboutLayout)
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 7));
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       ((RelativeLayout) binding.termsLayout)
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 8));
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       binding.claimBtn
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 9));
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       ((RelativeLayout) binding.afyaLayout)
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 10));
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       ((RelativeLayout) binding.empowermentLayout)
                                                                                                                                          .setOnClickListener(new HomeNavigationListener(this, 11));
                                                                                                                                       Preference.Companion
                                                                                                                                          .getClass();
                                                                                                                                       context = this.requireContext();
                                                                                                                                       // Login state is read again here rather than reused
                                                                                                                                       // from the earlier check. Each of the four login
                                                                                                                                       // branches in this method follows the value read at
                                                                                                                                       // that moment.
                                                                                                                                       boolean loggedIn = Preference.Companion.isLoggedIn(context);
                                                                                                                                       FragmentErrorHandler handler = this.observer;
                                                                                                                                       if (!loggedIn) {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // When logged out, the contributions field shows
                                                                                                                                          // "Log In" and its click goes to listener 2 instead
                                                                                                                                          // of loading figures.
                                                                                                                                          binding.contributons.setText((CharSequence)"Log In");
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          binding.contributons
                                                                                                                                             .setOnClickListener(new HomeNavigationListener(this, 2));
                                                                                                                                       } else {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // Only the logged-in path calls c() on the progress
                                                                                                                                          // indicator before its launch. The logged-out path
                                                                                                                                          // leaves the indicator untouched.
                                                                                                                                          binding.progress.c();
                                                                                                                                          q_2 scope = o0_2.e(this);
                                                                                                                                          DispatcherHolder dispatcherHolder = CoroutineDispatchers.DISPATCHER;
                                                                                                                                          DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                                                                                                                                          dispatcher.getClass();
                                                                                                                                          // HomeDataCoroutine index 0 runs only when logged
                                                                                                                                          // in. Each launch here gets a distinct index: 0 and
                                                                                                                                          // 2 run when logged in, and 4, 3, 7 and 5 run for
                                                                                                                                          // every user. Every launch shares the one observer
                                                                                                                                          // as its error handler.
                                                                                                                                          CoroutineBuilders.launch(
                                                                                                                                             scope,
                                                                                                                                             b5_2.m(
                                                                                                                                                dispatcher, handler
                                                                                                                                             ),
                                                                                                                                             new HomeDataCoroutine(this, null, 0),
                                                                                                                                             2
                                                                                                                                          );
                                                                                                                                       }

                                                                                                                                       if (!Preference.Companion
                                                                                                                                          .isLoggedIn(this.requireContext())) {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // When logged out, tapping loans goes to listener 1.
                                                                                                                                          // The logged-in path below starts index 2 instead.
                                                                                                                                          binding.loans.setOnClickListener(
                                                                                                                                             new HomeNavigationListener(this, 1)
                                                                                                                                          );
                                                                                                                                       } else {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // c() is called again here, so a logged-in user hits
                                                                                                                                          // it twice before the two logged-in launches.
                                                                                                                                          binding.progress.c();
                                                                                                                                          q_2 scope = o0_2.e(this);
                                                                                                                                          DispatcherHolder dispatcherHolder = CoroutineDispatchers.DISPATCHER;
                                                                                                                                          DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                                                                                                                                          dispatcher.getClass();
                                                                                                                                          CoroutineBuilders.launch(
                                                                                                                                             scope,
                                                                                                                                             b5_2.m(
                                                                                                                                                dispatcher, handler
                                                                                                                                             ),
                                                                                                                                             new HomeDataCoroutine(this, null, 2),
                                                                                                                                             2
                                                                                                                                          );
                                                                                                                                       }

                                                                                                                                       // These four loads do not depend on login state. The
                                                                                                                                       // dispatcher variable set here is reused for them,
                                                                                                                                       // and the scope is fetched again for each later
                                                                                                                                       // launch.
                                                                                                                                       q_2 scope = o0_2.e(this);
                                                                                                                                       DispatcherHolder dispatcherHolder = CoroutineDispatchers.DISPATCHER;
                                                                                                                                       DefaultDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                                                                                                                                       dispatcher.getClass();
                                                                                                                                       CoroutineBuilders.launch(
                                                                                                                                          scope,
                                                                                                                                          b5_2.m(
                                                                                                                                             dispatcher, handler
                                                                                                                                          ),
                                                                                                                                          new HomeDataCoroutine(this, null, 4),
                                                                                                                                          2
                                                                                                                                       );
                                                                                                                                       CoroutineBuilders.launch(
                                                                                                                                          o0_2.e(this),
                                                                                                                                          b5_2.m(
                                                                                                                                             dispatcher, handler
                                                                                                                                          ),
                                                                                                                                          new HomeDataCoroutine(this, null, 3),
                                                                                                                                          2
                                                                                                                                       );
                                                                                                                                       CoroutineBuilders.launch(
                                                                                                                                          o0_2.e(this),
                                                                                                                                          b5_2.m(
                                                                                                                                             dispatcher, handler
                                                                                                                                          ),
                                                                                                                                          new HomeDataCoroutine(this, null, 7),
                                                                                                                                          2
                                                                                                                                       );
                                                                                                                                       CoroutineBuilders.launch(
                                                                                                                                          o0_2.e(this),
                                                                                                                                          b5_2.m(
                                                                                                                                             dispatcher, handler
                                                                                                                                          ),
                                                                                                                                          new HomeDataCoroutine(this, null, 5),
                                                                                                                                          2
                                                                                                                                       );
                                                                                                                                       // The menu registry is read from the hosting
                                                                                                                                       // activity.
                                                                                                                                       HostActivity activity = this.requireActivity();
                                                                                                                                       HomeMenuProvider menuProvider = new HomeMenuProvider(this);
                                                                                                                                       // The view lifecycle owner exists only between
                                                                                                                                       // onCreateView and onDestroyView. Registering the
                                                                                                                                       // menu outside that window fails with this message.
                                                                                                                                       FragmentViewLifecycleOwner owner = this.viewLifecycleOwner;
                                                                                                                                       if (owner == null) {
                                                                                                                                          throw new IllegalStateException(
                                                                                                                                             "Can't access the Fragment View's LifecycleOwner for "
                                                                                                                                                + this
                                                                                                                                                + " when getView() is null i.e., before onCreateView() or after onDestroyView()"
                                                                                                                                          );
                                                                                                                                       }

                                                                                                                                       // Registers the menu provider for the view's lifecycle, replacing an earlier registration
                                                                                                                                       p_2 state = p_2.RESUMED;
                                                                                                                                       // RESUMED is handed to the new observer and must not
                                                                                                                                       // be null.
                                                                                                                                       Intrinsics.checkNotNullParameter(state, "state");
                                                                                                                                       MenuProviderRegistry menuRegistry = activity.menuRegistry;
                                                                                                                                       menuRegistry.getClass();
                                                                                                                                       x_2 lifecycle = owner.getLifecycle();
                                                                                                                                       HashMap containers = (HashMap) menuRegistry.providerContainers;
                                                                                                                                       // Removal returns the container stored under an
                                                                                                                                       // equal provider key, or null when there is none.
                                                                                                                                       // This keeps at most one container per key in the
                                                                                                                                       // map.
                                                                                                                                       MenuLifecycleContainer previous = (MenuLifecycleContainer) containers.remove(menuProvider);
                                                                                                                                       if (previous != null) {
                                                                                                                                          // The old container's observer is passed to its
                                                                                                                                          // lifecycle's f and then cleared, so the replaced
                                                                                                                                          // container no longer holds it.
                                                                                                                                          previous.lifecycle.f(previous.observer);
                                                                                                                                          previous.observer = null;
                                                                                                                                       }

                                                                                                                                       // The new container pairs the view's lifecycle, not
                                                                                                                                       // the fragment's, with the observer. The menu
                                                                                                                                       // registration follows the view.
                                                                                                                                       MenuLifecycleObserver lifecycleObserver = new MenuLifecycleObserver(menuRegistry, state, menuProvider);
                                                                                                                                       containers.put(
                                                                                                                                          menuProvider,
                                                                                                                                          new MenuLifecycleContainer(
                                                                                                                                             lifecycle,
                                                                                                                                             lifecycleObserver
                                                                                                                                          )
                                                                                                                                       );
                                                                                                                                       binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       // root is the same object as the inflated view cast
                                                                                                                                       // above and is what the fragment manager attaches.
                                                                                                                                       RelativeLayout root = binding.root;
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
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached when a null check in the chain above fails. At that point id holds the last
      // value assigned before the failing check. For example, if claims is absent, id is
      // R.id.claims and the message ends with that id's full resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
