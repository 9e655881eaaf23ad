/*
 * Builds the home screen by inflating fragment_home, checking that each required child view
 * exists, binding them, and then wiring click targets and background loads according to whether
 * Preference reports a logged-in user. The login state sets the register tile's label, icon and
 * listener. It also decides whether the super-agent role is looked for, which of the contributons
 * and loans fields get listeners, and which HomeDataCoroutine indices start. Clicks go to
 * HomeNavigationListener objects told apart by an integer index. All of this runs inside one
 * onCreateView call, which must assign binding before any listener or coroutine is created.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.fragment.NavHostFragment;

import coil.request.ImageRequest;

import androidx.viewbinding.ViewBindings;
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

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.pelrano.pelrano.databinding.FragmentHomeBinding;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.ui.listeners.FragmentErrorHandler;
import app.ui.listeners.HomeDataCoroutine;
import app.ui.listeners.HomeMenuProvider;
import app.ui.listeners.HomeNavigationListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;


/**
 * A BaseFragment whose whole setup happens in onCreateView. Its public fields are the state shared
 * with the listener, coroutine and menu objects that are built with this fragment as their first
 * argument. onCreateView writes binding and apiService, and errorHandler is fixed at construction.
 * notificationCounter is not written by any code in this class.
 */
public final class HomeFragment extends BaseFragment {
   /**
    * Set only in onCreateView. A read before that throws UninitializedPropertyAccessException
    * naming "binding".
    */
   public FragmentHomeBinding binding;
   /**
    * One handler per fragment instance, passed to every coroutine launched in onCreateView.
    */
   public final FragmentErrorHandler errorHandler = new FragmentErrorHandler(this);
   /**
    * Replaced on each onCreateView call.
    */
   public ApiInterface apiService;
   /**
    * Public and never assigned in this class, so it holds null unless code elsewhere sets it.
    */
   public TextView notificationCounter;

   /**
    * Returns the root of fragment_home after it has been checked, bound and wired. The steps run
    * in this order: inflate, look up each required child in a fixed order, bind, possibly navigate
    * to login, attach listeners, launch loads, register the menu, and return the root. A missing
    * child ends the call with a NullPointerException before binding is assigned, so no listener,
    * coroutine or menu is set up on that path. group is never checked for null and is only handed
    * to inflate.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
      // Rejects a null inflater at once with an exception that names the parameter. group gets no
      // such check, and inflate accepts a null parent.
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // With attachToRoot false, inflate returns the inflated layout itself rather than group. It
      // uses group only to build layout parameters for that root, and attaching the view is left
      // to whoever receives the returned value.
      View view = inflater.inflate(R.layout.fragment_home, group, false);
      // id of the view being looked up, reported below if it is missing
      int id = R.id.aboutImage;
      // Each level of this nesting first stores the next id in id and then looks that id up under
      // the inflated root. A null result skips every deeper level and falls through to the throw
      // at the end of the method, which reports whatever id holds, so each assignment must stay
      // above its lookup. Example: if claimBtn is absent, id was set to R.id.claimBtn just before
      // that lookup, so the error names the claimBtn resource. findChildViewById searches the
      // root's children and their descendants.
      if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.aboutImage) != null) {
         id = R.id.aboutLayout;
         // Some lookups keep their result in a local and others test the cast result inline.
         // Either way only the null test matters here, because every later access to these views
         // goes through binding. aboutLayout later gets listener index 7.
         RelativeLayout aboutLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.aboutLayout);
         if (aboutLayout != null) {
            id = R.id.afyaImage;
            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.afyaImage) != null) {
               id = R.id.afyaLayout;
               // afyaLayout is required here and later receives listener index 10 for every user.
               RelativeLayout afyaLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.afyaLayout);
               if (afyaLayout != null) {
                  id = R.id.badge;
                  if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.badge) != null) {
                     id = R.id.claimBtn;
                     // claimBtn later receives listener index 9 for every user. It is the only
                     // click target in this method that is used through binding without a cast.
                     MaterialButton claimBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.claimBtn);
                     if (claimBtn != null) {
                        id = R.id.claimLayout;
                        // The text input layouts and their labels, such as claimLayout and
                        // claimText, are only checked for presence. Nothing in this method writes
                        // to them or attaches anything to them.
                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.claimLayout) != null) {
                           id = R.id.claimText;
                           if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.claimText) != null) {
                              id = R.id.claims;
                              TextInputEditText claims = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.claims);
                              if (claims != null) {
                                 id = R.id.commissions;
                                 TextInputEditText commissions = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.commissions);
                                 if (commissions != null) {
                                    id = R.id.commissionsLayout;
                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.commissionsLayout) != null) {
                                       id = R.id.commissionsText;
                                       if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.commissionsText) != null) {
                                          id = R.id.contributionLayout;
                                          if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.contributionLayout) != null) {
                                             id = R.id.contributons;
                                             // The contributons field is the one that, when no
                                             // user is logged in, is given the text Log In and
                                             // listener index 2.
                                             TextInputEditText contributons = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.contributons);
                                             if (contributons != null) {
                                                id = R.id.contributonsLayout;
                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.contributonsLayout) != null) {
                                                   id = R.id.contributonsText;
                                                   if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.contributonsText) != null) {
                                                      id = R.id.dv1;
                                                      // dv1 and dv2 are looked up as plain View with no
                                                      // cast, so a view of any type with these ids passes
                                                      // the two checks.
                                                      if (ViewBindings.findChildViewById(view, R.id.dv1) != null) {
                                                         id = R.id.dv2;
                                                         if (ViewBindings.findChildViewById(view, R.id.dv2) != null) {
                                                            id = R.id.empowermentImage;
                                                            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.empowermentImage) != null) {
                                                               id = R.id.empowermentLayout;
                                                               // empowermentLayout later gets listener index 11 for
                                                               // every user.
                                                               RelativeLayout empowermentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.empowermentLayout);
                                                               if (empowermentLayout != null) {
                                                                  id = R.id.faqsImage;
                                                                  if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.faqsImage) != null) {
                                                                     id = R.id.faqsLayout;
                                                                     // faqsLayout later gets listener index 5 for every
                                                                     // user.
                                                                     RelativeLayout faqsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.faqsLayout);
                                                                     if (faqsLayout != null) {
                                                                        id = R.id.loanText;
                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.loanText) != null) {
                                                                           id = R.id.loans;
                                                                           // loans later receives listener index 1, but only
                                                                           // when no user is logged in. A logged-in user gets
                                                                           // no listener on it from this method.
                                                                           TextInputEditText loans = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.loans);
                                                                           if (loans != null) {
                                                                              id = R.id.loans2Text;
                                                                              if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.loans2Text) != null) {
                                                                                 id = R.id.loansLayout;
                                                                                 if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.loansLayout) != null) {
                                                                                    id = R.id.mLoanLayout;
                                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.mLoanLayout) != null) {
                                                                                       // Casting the inflated root to RelativeLayout here
                                                                                       // means a layout whose root is another type fails
                                                                                       // with ClassCastException at this point. That
                                                                                       // happens before the remaining lookups run, so the
                                                                                       // missing-view error is never reached.
                                                                                       RelativeLayout mainLayout = (RelativeLayout) view;
                                                                                       id = R.id.monthlyImage;
                                                                                       if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.monthlyImage) != null) {
                                                                                          id = R.id.monthlyLayout;
                                                                                          // monthlyLayout is the first tile to be wired after
                                                                                          // binding, and it gets listener index 0 whatever the
                                                                                          // login state.
                                                                                          RelativeLayout monthlyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.monthlyLayout);
                                                                                          if (monthlyLayout != null) {
                                                                                             id = R.id.myLoan;
                                                                                             TextInputEditText myLoan = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.myLoan);
                                                                                             if (myLoan != null) {
                                                                                                id = R.id.progress;
                                                                                                // progress is the indicator that a logged-in start
                                                                                                // shows before launching HomeDataCoroutine indices 0
                                                                                                // and 2.
                                                                                                CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                                                                                                if (progress != null) {
                                                                                                   id = R.id.registerImage;
                                                                                                   // registerImage, registerLayout and registerText are
                                                                                                   // filled in later by whichever login branch runs.
                                                                                                   // That branch chooses the drawable, the label and
                                                                                                   // the listener index, which is 3 for a logged-in
                                                                                                   // user or 4 otherwise.
                                                                                                   ShapeableImageView registerImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.registerImage);
                                                                                                   if (registerImage != null) {
                                                                                                      id = R.id.registerLayout;
                                                                                                      RelativeLayout registerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.registerLayout);
                                                                                                      if (registerLayout != null) {
                                                                                                         id = R.id.registerText;
                                                                                                         MaterialTextView registerText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.registerText);
                                                                                                         if (registerText != null) {
                                                                                                            id = R.id.savingsImage;
                                                                                                            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.savingsImage) != null) {
                                                                                                               id = R.id.savingsLayout;
                                                                                                               // savingsLayout later gets listener index 6 for
                                                                                                               // every user.
                                                                                                               RelativeLayout savingsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.savingsLayout);
                                                                                                               if (savingsLayout != null) {
                                                                                                                  id = R.id.superAgentLayout;
                                                                                                                  // superAgentLayout only has to exist. The layout
                                                                                                                  // later passed to util.Toaster is superLayout, which
                                                                                                                  // is found next.
                                                                                                                  if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.superAgentLayout) != null) {
                                                                                                                     id = R.id.superLayout;
                                                                                                                     RelativeLayout superLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.superLayout);
                                                                                                                     if (superLayout != null) {
                                                                                                                        id = R.id.termsImage;
                                                                                                                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.termsImage) != null) {
                                                                                                                           id = R.id.termsLayout;
                                                                                                                           // termsLayout later gets listener index 8 for every
                                                                                                                           // user.
                                                                                                                           RelativeLayout termsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.termsLayout);
                                                                                                                           if (termsLayout != null) {
                                                                                                                              id = R.id.withdrawalLayout;
                                                                                                                              if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.withdrawalLayout) != null) {
                                                                                                                                 id = R.id.withdrawalText;
                                                                                                                                 if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.withdrawalText) != null) {
                                                                                                                                    id = R.id.withdrawals;
                                                                                                                                    TextInputEditText withdrawals = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.withdrawals);
                                                                                                                                    // withdrawals is the last required view. Entering
                                                                                                                                    // the body below means every lookup succeeded, and
                                                                                                                                    // id is not read again.
                                                                                                                                    if (withdrawals != null) {
                                                                                                                                       // Every view checked above exists, so the generated
                                                                                                                                       // binding of fragment_home finds them all.
                                                                                                                                       this.binding = FragmentHomeBinding.bind(view);
                                                                                                                                       // Reads the login flag through the fragment's
                                                                                                                                       // context. requireContext throws
                                                                                                                                       // IllegalStateException if the fragment is not
                                                                                                                                       // attached, which stops the setup even though the
                                                                                                                                       // view was already inflated and bound.
                                                                                                                                       Context context = this.requireContext();
                                                                                                                                       if (!Preference.Companion.isLoggedIn(context)) {
                                                                                                                                          // Navigating to the login destination does not end
                                                                                                                                          // this method. The rest of the setup still runs in
                                                                                                                                          // the logged-out state, and the view is still
                                                                                                                                          // returned. findNavController throws
                                                                                                                                          // IllegalStateException if this fragment is not
                                                                                                                                          // hosted under a navigation controller. The empty
                                                                                                                                          // Bundle passes no arguments to the action.
                                                                                                                                          NavHostFragment.findNavController(this)
                                                                                                                                             .navigate(
                                                                                                                                                R.id.action_homeFragment_to_loginFragment,
                                                                                                                                                new Bundle()
                                                                                                                                             );
                                                                                                                                       }

                                                                                                                                       // binding is copied into a local and checked before
                                                                                                                                       // each use. An unset field is reported as
                                                                                                                                       // UninitializedPropertyAccessException, and the
                                                                                                                                       // throw null after it is never reached because that
                                                                                                                                       // call throws first. The same pattern repeats before
                                                                                                                                       // every later access. Here it guards the monthly
                                                                                                                                       // tile, which gets listener index 0.
                                                                                                                                       FragmentHomeBinding binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }
                                                                                                                                       ((RelativeLayout) binding.monthlyLayout).setOnClickListener(new HomeNavigationListener(this, 0));
                                                                                                                                       // The application context is passed instead of the
                                                                                                                                       // activity, so the API service built from it is
                                                                                                                                       // never handed the activity or this fragment.
                                                                                                                                       // requireActivity throws IllegalStateException if
                                                                                                                                       // the fragment is detached.
                                                                                                                                       Context applicationContext = this.requireActivity()
                                                                                                                                          .getApplicationContext();
                                                                                                                                       // getApplicationContext carries no nullability
                                                                                                                                       // guarantee for this code, so its result is checked.
                                                                                                                                       // A null would throw here, and the message would
                                                                                                                                       // name the call.
                                                                                                                                       Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                                                                                                       // RetrofitFactory builds the service from the
                                                                                                                                       // application context. This method only stores it
                                                                                                                                       // and sends no request itself, so any use of it
                                                                                                                                       // happens in code that reads apiService.
                                                                                                                                       this.apiService = RetrofitFactory.Companion
                                                                                                                                          .create(applicationContext);
                                                                                                                                       // The login flag is read again from Preference
                                                                                                                                       // instead of reusing the earlier result. This branch
                                                                                                                                       // sets the register tile and, for a logged-in user,
                                                                                                                                       // searches the stored roles for super-agent.
                                                                                                                                       if (Preference.Companion
                                                                                                                                          .isLoggedIn(this.requireContext())) {
                                                                                                                                          // Logged-in branch. The embedded newline makes the
                                                                                                                                          // label display as My on one line and Account on the
                                                                                                                                          // next in registerText.
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((MaterialTextView) binding.registerText)
                                                                                                                                             .setText("My \nAccount");
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // Coil loads the account drawable into
                                                                                                                                          // registerImage. The request uses the resource id as
                                                                                                                                          // its data and the view as its target. enqueue does
                                                                                                                                          // not wait for the image, and Coil.imageLoader gives
                                                                                                                                          // the loader shared across the app for this context.
                                                                                                                                          ShapeableImageView imageView = (ShapeableImageView) binding.registerImage;
                                                                                                                                          Integer imageRes = R.drawable.account;
                                                                                                                                          ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                                                                                                                                          ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                                                                                                                                          requestBuilder.data(imageRes);
                                                                                                                                          requestBuilder.target(imageView);
                                                                                                                                          ImageRequest request = requestBuilder.build();
                                                                                                                                          imageLoader.enqueue(request);
                                                                                                                                          // A logged-in user gets listener index 3 on the
                                                                                                                                          // register tile, where a logged-out user gets index
                                                                                                                                          // 4 in the other branch.
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((RelativeLayout) binding.registerLayout).setOnClickListener(new HomeNavigationListener(this, 3));
                                                                                                                                          // The stored user is read back from Preference.
                                                                                                                                          // checkNotNull throws NullPointerException if no
                                                                                                                                          // user is saved even though the login flag is set,
                                                                                                                                          // so a logged-in state is expected to come with a
                                                                                                                                          // stored user.
                                                                                                                                          User user = Preference.Companion
                                                                                                                                             .getUser(this.requireContext());
                                                                                                                                          Intrinsics.checkNotNull(user);
                                                                                                                                          // Each role is a map whose name entry is compared. A
                                                                                                                                          // null or empty list skips the search entirely, so
                                                                                                                                          // superLayout is then passed to neither show nor
                                                                                                                                          // hide.
                                                                                                                                          List<Map<String, Object>> roles = user.getRoles();
                                                                                                                                          if (roles != null && !roles.isEmpty()) {
                                                                                                                                             Iterator<Map<String, Object>> iterator = roles.iterator();

                                                                                                                                             // The loop ends either when the iterator runs out or
                                                                                                                                             // at the first matching role. If no role matches, it
                                                                                                                                             // ends without calling util.Toaster at all.
                                                                                                                                             while(true) {
                                                                                                                                                if (!iterator.hasNext()) {
                                                                                                                                                   break;
                                                                                                                                                }

                                                                                                                                                // areEqual treats a null value as unequal to the
                                                                                                                                                // string, so a role without a name entry just fails
                                                                                                                                                // the test. Example: for roles [{name: agent},
                                                                                                                                                // {name: super-agent}], the first map fails, the
                                                                                                                                                // second matches, show is called once, and the loop
                                                                                                                                                // stops.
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

                                                                                                                                                   // Reached only for a logged-in user holding the
                                                                                                                                                   // super-agent role. A logged-in user without that
                                                                                                                                                   // role reaches neither this call nor the hide call
                                                                                                                                                   // in the logged-out branch.
                                                                                                                                                   util.Toaster.show((RelativeLayout) binding.superLayout);
                                                                                                                                                   // Stopping after the first match keeps show to a
                                                                                                                                                   // single call, even if several roles carry the
                                                                                                                                                   // super-agent name.
                                                                                                                                                   break;
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       } else {
                                                                                                                                          // Logged-out branch. The register tile is labelled
                                                                                                                                          // Registration and shows the registration drawable.
                                                                                                                                          // superLayout is passed to util.Toaster.hide, and
                                                                                                                                          // the tile gets listener index 4.
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((MaterialTextView) binding.registerText).setText("Registration");
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // The Coil request has the same shape as in the
                                                                                                                                          // logged-in branch and differs only in the drawable.
                                                                                                                                          // enqueue again returns without waiting for the
                                                                                                                                          // image.
                                                                                                                                          ShapeableImageView imageView = (ShapeableImageView) binding.registerImage;
                                                                                                                                          Integer imageRes = R.drawable.registration;
                                                                                                                                          ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                                                                                                                                          ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                                                                                                                                          requestBuilder.data(imageRes);
                                                                                                                                          requestBuilder.target(imageView);
                                                                                                                                          ImageRequest request = requestBuilder.build();
                                                                                                                                          imageLoader.enqueue(request);
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // hide is called only on this logged-out path,
                                                                                                                                          // unconditionally and before the register listener
                                                                                                                                          // is attached.
                                                                                                                                          util.Toaster.hide((RelativeLayout) binding.superLayout);
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          ((RelativeLayout) binding.registerLayout)
                                                                                                                                             .setOnClickListener(new HomeNavigationListener(this, 4));
                                                                                                                                       }

                                                                                                                                       // From here on, seven targets get listeners whatever
                                                                                                                                       // the login state. In order, the faqs, savings,
                                                                                                                                       // about and terms tiles, the claim button, and the
                                                                                                                                       // afya and empowerment tiles get indices 5 through
                                                                                                                                       // 11.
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

                                                                                                                                       // claimBtn is used straight from binding without a
                                                                                                                                       // cast, unlike the RelativeLayout tiles around it.
                                                                                                                                       // It gets listener index 9.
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
                                                                                                                                       // The login flag is read a third time. handler is
                                                                                                                                       // the shared errorHandler, copied once and added to
                                                                                                                                       // the context of each launch below.
                                                                                                                                       context = this.requireContext();
                                                                                                                                       boolean loggedIn = Preference.Companion.isLoggedIn(context);
                                                                                                                                       FragmentErrorHandler handler = this.errorHandler;
                                                                                                                                       // Logged out: the contributons field shows Log In
                                                                                                                                       // and gets listener index 2, and no coroutine starts
                                                                                                                                       // in this branch.
                                                                                                                                       if (!loggedIn) {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // setText replaces whatever text the layout gave the
                                                                                                                                          // field, so it reads Log In until something else
                                                                                                                                          // writes to it.
                                                                                                                                          binding.contributons.setText("Log In");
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

                                                                                                                                          // Only the logged-in path calls show() on the progress
                                                                                                                                          // indicator before its launch. The logged-out path
                                                                                                                                          // leaves the indicator untouched.
                                                                                                                                          binding.progress.show();
                                                                                                                                          // lifecycleScope here belongs to the fragment's own
                                                                                                                                          // lifecycle, not the view's. These coroutines are
                                                                                                                                          // cancelled when the fragment is destroyed, not when
                                                                                                                                          // its view is. Dispatchers.Default runs them on a
                                                                                                                                          // background thread pool.
                                                                                                                                          LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                                                                          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                                                                                                          // HomeDataCoroutine index 0 runs only when logged
                                                                                                                                          // in. Each launch here gets a distinct index: 0 and
                                                                                                                                          // 2 run when logged in, and 4, 3, 7 and 5 run for
                                                                                                                                          // every user. Every launch shares the one errorHandler
                                                                                                                                          // as its error handler.
                                                                                                                                          BuildersKt.launch(
                                                                                                                                             scope,
                                                                                                                                             dispatcher.plus(
                                                                                                                                                handler
                                                                                                                                             ), CoroutineStart.DEFAULT,
                                                                                                                                             new HomeDataCoroutine(this, null, 0)
                                                                                                                                          );
                                                                                                                                       }

                                                                                                                                       // A fourth read of the login flag chooses between a
                                                                                                                                       // click listener on loans and the second logged-in
                                                                                                                                       // load.
                                                                                                                                       if (!Preference.Companion
                                                                                                                                          .isLoggedIn(this.requireContext())) {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // Logged out: tapping loans goes to listener index
                                                                                                                                          // 1.
                                                                                                                                          binding.loans.setOnClickListener(
                                                                                                                                             new HomeNavigationListener(this, 1)
                                                                                                                                          );
                                                                                                                                       } else {
                                                                                                                                          binding = this.binding;
                                                                                                                                          if (binding == null) {
                                                                                                                                             Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                             throw null;
                                                                                                                                          }

                                                                                                                                          // show() is called again here, so a logged-in user hits
                                                                                                                                          // it twice before the two logged-in launches.
                                                                                                                                          binding.progress.show();
                                                                                                                                          // This launch of index 2 uses the same kind of
                                                                                                                                          // scope, dispatcher and handler as index 0. Both run
                                                                                                                                          // on the Default dispatcher, so neither is
                                                                                                                                          // guaranteed to finish first.
                                                                                                                                          LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                                                                          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                                                                                                          BuildersKt.launch(
                                                                                                                                             scope,
                                                                                                                                             dispatcher.plus(
                                                                                                                                                handler
                                                                                                                                             ), CoroutineStart.DEFAULT,
                                                                                                                                             new HomeDataCoroutine(this, null, 2)
                                                                                                                                          );
                                                                                                                                       }

                                                                                                                                       // These four launches happen for every user, after
                                                                                                                                       // the login-dependent ones. They start in the order
                                                                                                                                       // 4, 3, 7, 5 on the Default dispatcher, may run in
                                                                                                                                       // parallel and can finish in any order, so none can
                                                                                                                                       // depend on another having completed.
                                                                                                                                       LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                                                                       // dispatcher is fetched once here and reused for the
                                                                                                                                       // three launches that follow, each combined with the
                                                                                                                                       // same handler.
                                                                                                                                       CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                                                                                                       BuildersKt.launch(
                                                                                                                                          scope,
                                                                                                                                          dispatcher.plus(
                                                                                                                                             handler
                                                                                                                                          ), CoroutineStart.DEFAULT,
                                                                                                                                          new HomeDataCoroutine(this, null, 4)
                                                                                                                                       );
                                                                                                                                       // getLifecycleScope returns the same scope for the
                                                                                                                                       // same lifecycle, so calling it inline here is
                                                                                                                                       // equivalent to reusing the local scope.
                                                                                                                                       BuildersKt.launch(
                                                                                                                                          LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                          dispatcher.plus(
                                                                                                                                             handler
                                                                                                                                          ), CoroutineStart.DEFAULT,
                                                                                                                                          new HomeDataCoroutine(this, null, 3)
                                                                                                                                       );
                                                                                                                                       // Index 7 starts for every user with the same
                                                                                                                                       // dispatcher and handler as its neighbours.
                                                                                                                                       BuildersKt.launch(
                                                                                                                                          LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                          dispatcher.plus(
                                                                                                                                             handler
                                                                                                                                          ), CoroutineStart.DEFAULT,
                                                                                                                                          new HomeDataCoroutine(this, null, 7)
                                                                                                                                       );
                                                                                                                                       // Index 5 is the last of the unconditional launches,
                                                                                                                                       // and nothing in this method waits for it.
                                                                                                                                       BuildersKt.launch(
                                                                                                                                          LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                          dispatcher.plus(
                                                                                                                                             handler
                                                                                                                                          ), CoroutineStart.DEFAULT,
                                                                                                                                          new HomeDataCoroutine(this, null, 5)
                                                                                                                                       );
                                                                                                                                       // The menu host is the hosting activity.
                                                                                                                                       FragmentActivity activity = this.requireActivity();
                                                                                                                                       // The menu provider is built around this fragment
                                                                                                                                       // and registered with the hosting activity below.
                                                                                                                                       HomeMenuProvider menuProvider = new HomeMenuProvider(this);
                                                                                                                                       // The view's lifecycle owner, not the fragment's,
                                                                                                                                       // bounds the menu registration. If it comes back
                                                                                                                                       // null, the explicit check throws
                                                                                                                                       // IllegalStateException with the message below.
                                                                                                                                       LifecycleOwner owner = this.getViewLifecycleOwner();
                                                                                                                                       if (owner == null) {
                                                                                                                                          throw new IllegalStateException(
                                                                                                                                             "Can't access the Fragment View's LifecycleOwner for "
                                                                                                                                                + this
                                                                                                                                                + " when getView() is null i.e., before onCreateView() or after onDestroyView()"
                                                                                                                                          );
                                                                                                                                       }

                                                                                                                                       // Registers the menu provider for the view's lifecycle, replacing an earlier registration
                                                                                                                                       Lifecycle.State state = Lifecycle.State.RESUMED;
                                                                                                                                       // Checks the constant assigned just above, so it
                                                                                                                                       // cannot fail here.
                                                                                                                                       Intrinsics.checkNotNullParameter(state, "state");
                                                                                                                                       // The menu is shown while the view is resumed and
                                                                                                                                       // removed when the view is destroyed.
                                                                                                                                       activity.addMenuProvider(menuProvider, owner, state);
// binding is re-read once more, and the root returned comes from this binding.
binding = this.binding;
                                                                                                                                       if (binding == null) {
                                                                                                                                          Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                          throw null;
                                                                                                                                       }

                                                                                                                                       // binding.root is the view inflated at the start and
                                                                                                                                       // passed to bind. checkNotNullExpressionValue guards
                                                                                                                                       // against a null from getRoot before the view is
                                                                                                                                       // handed back.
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

      // Reached only when a lookup above returned null, and id then holds the id of the first
      // missing view. getResourceName gives the full resource name, so a missing claimBtn produces
      // a message ending in id/claimBtn.
      String resourceName = view.getResources().getResourceName(id);
      // A plain NullPointerException carries the message, so a missing layout view shows up as an
      // NPE. binding is not assigned on this path.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
