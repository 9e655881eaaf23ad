/*
 * Runs one of twelve screen updates as a single Kotlin suspend lambda: eleven bodies for fragments
 * and one that clears a Coil view request. A caller builds an instance with a receiver and a
 * switchId. The coroutine machinery then calls invoke, which uses create to make a fresh copy
 * bound to the given completion and runs that copy's invokeSuspend. invokeSuspend switches on the
 * same id, casts the receiver and runs the matching body synchronously. No body suspends. Each
 * returns Unit or throws when a field it needs is null, so the receiver's runtime type must match
 * the id from construction onward.
 */
package app.ui.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;
import com.pelrano.pelrano.models.Member;
import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.CommissionsFragment;
import com.pelrano.pelrano.ui.EditDependentsFragment;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import com.pelrano.pelrano.ui.LastRespectFragment;
import com.pelrano.pelrano.ui.LoansFragment;
import com.pelrano.pelrano.ui.NotificationsFragment;
import com.pelrano.pelrano.ui.RepaymentsFragment;
import com.pelrano.pelrano.ui.SavingsFragment;
import com.pelrano.pelrano.ui.SavingsHistoryFragment;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.pelrano.pelrano.databinding.FragmentAccountBinding;
import com.pelrano.pelrano.databinding.FragmentEditDependentsBinding;
import com.pelrano.pelrano.databinding.FragmentEditNextOfKinBinding;
import kotlin.ResultKt;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrano.pelrano.databinding.FragmentClaimsBinding;
import com.pelrano.pelrano.databinding.FragmentCommissionBinding;
import com.pelrano.pelrano.databinding.FragmentLastRespectBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.ui.listeners.AccountClickListener;
import app.ui.listeners.DependentActionListener;
import coil.request.ViewTargetRequestManager;
import com.pelrano.pelrano.databinding.FragmentLoansBinding;
import com.pelrano.pelrano.databinding.FragmentSavingsBinding;
import com.pelrano.pelrano.databinding.FragmentSavingsHistoryBinding;
import com.pelrano.pelrano.databinding.RepaymentsLayoutBinding;
import util.Toaster;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Suspend lambda shared by several screens; {@code switchId} picks the body that runs.
 */
public final class FragmentUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Shared by the copy that create makes. Its runtime type has to match the class that create
	 * and invokeSuspend cast it to for this switchId, or a ClassCastException is thrown.
	 */
	public final Object receiver;
	/**
	 * Values 1 to 11 select a fragment body. Any other value reaches the default branches, and
	 * create turns such values into 12 on the copy it builds.
	 */
	public final int switchId;

	/**
	 * Constructor for FragmentUpdateContinuation
	 * @param receiver - object the selected body works on
	 * @param completion - Continuation<Unit>
	 * @param switchId - selects which body runs
	 */
	public FragmentUpdateContinuation(Object receiver, Continuation completion, int switchId) {
		// Arity 2 matches Function2 (scope, continuation). The completion passed here is the
		// continuation this lambda resumes when it finishes.
		super(2, completion);
		this.switchId = switchId;
		this.receiver = receiver;
	}

	/**
	 * Implementation of the Function2 interface: creates a new instance and runs it.
	 * @param scope - the CoroutineScope
	 * @param completion - the Continuation
	 * @return the body's result for switchId 0, Unit otherwise
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each branch makes a fresh instance with create and runs it right away, with Unit as the
		// resumed value. Every invokeSuspend body returns Unit or throws, so invoke yields Unit in
		// all cases, and any exception from a body passes straight out of invoke.
		switch (switchId){
			// create sends id 0 to its default branch, so this runs a copy with switchId 12 whose
			// receiver must be a ViewTargetRequestManager. Unlike the other branches, it returns
			// the body's own result, which is Unit.
			case 0: return ((FragmentUpdateContinuation)create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
			case 1: {
				// Example: an instance with switchId 4 comes back from create as a new instance
				// with switchId 4 and its receiver cast to EditDependentsFragment. That copy, not
				// this one, is the one that runs.
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 2: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 3: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 4: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 5: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 6: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 7: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 8: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 9: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 10: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 11: {
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			// Covers id 12, the value create gives unknown ids, as well as negative and larger
			// ids. Each of them ends in the default body of invokeSuspend.
			default:{
				FragmentUpdateContinuation continuation = (FragmentUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion);
				continuation.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Creates a new instance for the same receiver and switchId.
	 * @param value - not used
	 * @param completion - the Continuation
	 * @return the new instance
	 */
	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Any id outside 1..11 is rewritten to 12 and treated as a ViewTargetRequestManager. That makes every
		// unknown id behave like the default body in invokeSuspend.
		switch (switchId){
			// Casting here checks the receiver's type when the copy is made. A wrong pairing fails
			// at create, before any view is touched.
			case 1: return new FragmentUpdateContinuation((AccountFragment)receiver, completion, 1);
			case 2: return new FragmentUpdateContinuation((ClaimsFragment)receiver, completion, 2);
			case 3: return new FragmentUpdateContinuation((CommissionsFragment)receiver, completion, 3);
			case 4: return new FragmentUpdateContinuation((EditDependentsFragment)receiver, completion, 4);
			case 5: return new FragmentUpdateContinuation((EditNextOfKinFragment)receiver, completion, 5);
			case 6: return new FragmentUpdateContinuation((LastRespectFragment)receiver, completion, 6);
			case 7: return new FragmentUpdateContinuation((LoansFragment)receiver, completion, 7);
			case 8: return new FragmentUpdateContinuation((NotificationsFragment)receiver, completion, 8);
			case 9: return new FragmentUpdateContinuation((RepaymentsFragment)receiver, completion, 9);
			case 10: return new FragmentUpdateContinuation((SavingsFragment)receiver, completion, 10);
			case 11: return new FragmentUpdateContinuation((SavingsHistoryFragment)receiver, completion, 11);
			// Mapping every other id to 12 means the copy always takes the default branch in both
			// invoke and invokeSuspend.
			default: return new FragmentUpdateContinuation((ViewTargetRequestManager)receiver, completion, 12);
		}
	}

	/**
	 * Runs the body selected by switchId.
	 * @param result - result of the previous step
	 * @return Unit
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		// Each branch begins with throwOnFailure, which rethrows the exception held in a failed
		// Result before any view work happens. No branch keeps a resume label, so the whole body
		// runs in one call.
		switch (switchId){
			case 1:{
				ResultKt.throwOnFailure(result);

				// AccountFragment
				AccountFragment receiver = (AccountFragment) this.receiver;

				// The binding is read again before each use instead of being cached. Any read that
				// finds null throws UninitializedPropertyAccessException naming "binding".
				FragmentAccountBinding binding = receiver.binding;
				if (binding != null) {
					// The progress indicator is hidden first, so it is already gone even if a
					// later read throws.
					binding.progress.hide();

					FragmentAccountBinding binding2 = receiver.binding;
					if (binding2 != null) {
						TextView textView = binding2.phoneNumber;
						Member member = receiver.currentMember;
						// currentMember is guarded only by checkNotNull. If it is null this throws
						// NullPointerException, not the lateinit error the binding reads give.
						Intrinsics.checkNotNull(member);
						textView.setText(member.getPhone_number());
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}

				FragmentAccountBinding binding3 = receiver.binding;
				if (binding3 != null) {
					TextView textView = binding3.referralLink;
					Member member = receiver.currentMember;
					Intrinsics.checkNotNull(member);
					// The text is a fixed prefix with the member's phone number added unchanged at
					// the end. The number is not encoded, so any characters in it show up in the
					// link text as they are.
					textView.setText("https://members.example/register?referal=" + member.getPhone_number());

					FragmentAccountBinding binding4 = receiver.binding;
					if (binding4 != null) {
						// Each listener gets its own code. The referral link and the buttons from
						// changeAvatar to loans use codes 1 to 9, and plans uses 0.
						binding4.referralLink.setOnClickListener(new AccountClickListener(receiver, 1));

						FragmentAccountBinding binding5 = receiver.binding;
						if (binding5 != null) {
							// Listeners are attached one at a time, each after a fresh binding
							// read. If a read fails partway, the listeners set before it stay
							// attached.
							binding5.changeAvatar.setOnClickListener(new AccountClickListener(receiver, 2));

							FragmentAccountBinding binding6 = receiver.binding;
							if (binding6 != null) {
								binding6.changePhoto.setOnClickListener(new AccountClickListener(receiver, 3));

								FragmentAccountBinding binding7 = receiver.binding;
								if (binding7 != null) {
									binding7.signOut.setOnClickListener(new AccountClickListener(receiver, 4));

									FragmentAccountBinding binding8 = receiver.binding;
									if (binding8 != null) {
										binding8.editPersonalDetails.setOnClickListener(new AccountClickListener(receiver, 5));

										FragmentAccountBinding binding9 = receiver.binding;
										if (binding9 != null) {
											binding9.editDependents.setOnClickListener(new AccountClickListener(receiver, 6));

											FragmentAccountBinding binding10 = receiver.binding;
											if (binding10 != null) {
												binding10.editNextOfKin.setOnClickListener(new AccountClickListener(receiver, 7));

												FragmentAccountBinding binding11 = receiver.binding;
												if (binding11 != null) {
													binding11.commissions.setOnClickListener(new AccountClickListener(receiver, 8));

													FragmentAccountBinding binding12 = receiver.binding;
													if (binding12 != null) {
														binding12.loans.setOnClickListener(new AccountClickListener(receiver, 9));

														FragmentAccountBinding binding13 = receiver.binding;
														if (binding13 != null) {
															// This return is reached only when every binding
															// read in the chain is non-null and all ten
															// listeners are attached.
															binding13.plans.setOnClickListener(new AccountClickListener(receiver, 0));

															return Unit.INSTANCE;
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

				// Reached when any of the nested binding reads from binding3 through binding13 is
				// null. The first two reads have their own throws above.
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 2:{
				ResultKt.throwOnFailure(result);

				//ClaimsFragment
				ClaimsFragment receiver = (ClaimsFragment) this.receiver;

				// Steps run in this order: adapter notify, progress hide, then the empty-state
				// check on claimList. A null at any step stops the later ones.
				RecyclerView.Adapter adapter = receiver.claimsAdapter;

				if (adapter != null) {
					// All rows are redrawn before the list is checked, so the list refreshes even
					// if claimList or a later binding read throws.
					adapter.notifyDataSetChanged();

					FragmentClaimsBinding claimsBinding = receiver.binding;

					if (claimsBinding != null) {
						claimsBinding.progress.hide();
						ArrayList claims = receiver.claimList;
						if (claims != null) {
							// With an empty list, the empty image is made visible and the no_data
							// drawable is queued into it. Otherwise it is hidden.
							if (claims.isEmpty()) {
								FragmentClaimsBinding claimsBinding2 = receiver.binding;

								if (claimsBinding2 != null) {
									claimsBinding2.noData.setVisibility(View.VISIBLE);

									FragmentClaimsBinding claimsBinding3 = receiver.binding;

									if (claimsBinding3 != null) {
										ShapeableImageView shapeableImageView = claimsBinding3.noData;
										// The drawable resource id is boxed to an Integer and
										// passed to Coil as request data. enqueue loads it
										// asynchronously, and the Disposable it returns is not
										// kept.
										Integer noDataImage = Integer.valueOf(R.drawable.no_data);
										coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
										// The request is built from the image view's own context
										// and targets that view.
										coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
										builder.data(noDataImage);
										builder.target(shapeableImageView);
										coil.request.ImageRequest request = builder.build();
										imageLoader.enqueue(request);
										return Unit.INSTANCE;
									}
								}
							} else {
								FragmentClaimsBinding claimsBinding4 = receiver.binding;

								if (claimsBinding4 != null) {
									claimsBinding4.noData.setVisibility(View.GONE);
									return Unit.INSTANCE;
								}
							}

							// Reached when a binding read inside either the empty branch or the
							// non-empty branch returns null.
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						// A null claimList is reported under its own name. The noData view stays
						// in whatever state it had before.
						Intrinsics.throwUninitializedPropertyAccessException("claimList");
						throw null;
					}

					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			case 3:{
				ResultKt.throwOnFailure(result);

				//CommissionsFragment
				CommissionsFragment receiver = (CommissionsFragment) this.receiver;

				FragmentCommissionBinding commissionsBinding = receiver.binding;
				if (commissionsBinding != null) {
					// Unlike the claims body, this one hides the progress indicator before it
					// reads the adapter. The spinner goes away even when the adapter is null.
					commissionsBinding.progress.hide();

					RecyclerView.Adapter adapter = receiver.adapter;
					if (adapter != null) {
						adapter.notifyDataSetChanged();

						ArrayList commissions = receiver.commissions;
						if (commissions != null) {
							if (commissions.isEmpty()) {
								FragmentCommissionBinding commissionsBinding2 =
										receiver.binding;

								if (commissionsBinding2 != null) {
									// Toaster.show is applied to the noData view before the
									// no_data drawable is queued into the same view.
									Toaster.show(commissionsBinding2.noData);
									FragmentCommissionBinding commissionsBinding3 =
											receiver.binding;

									if (commissionsBinding3 != null) {
										ShapeableImageView shapeableImageView = commissionsBinding3.noData;
										Integer noDataImage = Integer.valueOf(R.drawable.no_data);
										coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
										coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
										builder.data(noDataImage);
										builder.target(shapeableImageView);
										coil.request.ImageRequest request = builder.build();
										imageLoader.enqueue(request);
										return Unit.INSTANCE;
									}
								}
							} else {
								FragmentCommissionBinding commissionsBinding4 = receiver.binding;

								if (commissionsBinding4 != null) {
									// The non-empty branch only calls Toaster.hide on noData and
									// starts no image request.
									Toaster.hide(commissionsBinding4.noData);
									return Unit.INSTANCE;
								}
							}

							// Reached when binding2, binding3 or binding4 is read as null.
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						Intrinsics.throwUninitializedPropertyAccessException("commissions");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}

				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 4:{
				ResultKt.throwOnFailure(result);

				//EditDependentsFragment
				EditDependentsFragment receiver = (EditDependentsFragment) this.receiver;

				FragmentEditDependentsBinding dependentsBinding = receiver.binding;
				if (dependentsBinding != null) {
					dependentsBinding.progress.hide();

					Member member = receiver.member;
					if (member != null) {
						// Each map in the member's dependents becomes one card. Values go through
						// String.valueOf(Object), so a missing key shows the text "null" instead
						// of failing.
						Iterator it = member.getDependents().iterator();
						while (it.hasNext()) {
							Map map = (Map) it.next();
							// The card is inflated with no parent and attachToRoot false, so it is
							// not in the hierarchy until addView below places it in
							// dependentsLayout.
							View card = LayoutInflater.from(receiver.requireContext()).inflate(R.layout.dependant_card, null, false);
							// A generated id is unique in this process, so cards built in one pass
							// never share an id with each other.
							card.setId(View.generateViewId());
							((MaterialTextView) card.findViewById(R.id.idNumber)).setText(String.valueOf(map.get("id_number")));
							((MaterialTextView) card.findViewById(R.id.name)).setText(String.valueOf(map.get("name")));
							((MaterialTextView) card.findViewById(R.id.relation)).setText(String.valueOf(map.get("relation")));
							MaterialTextView dob = (MaterialTextView) card.findViewById(R.id.dob);
							String dateOfBirth = String.valueOf(map.get("date_of_birth"));
							// Two patterns are tried in order. The first is year-month-day in the
							// default locale. The second is the Date.toString layout in Locale.US,
							// so English day and month names parse whatever the device locale is.
							List inputFormats = CollectionsKt.listOf(new SimpleDateFormat[]{new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)});
							String formattedDate = null;
							// Example: a year-month-day string parses with the first pattern and
							// comes out as dd/MM/yyyy, with the day first and the year last. A
							// Date.toString string fails the first pattern and is handled by the
							// second.
							SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
							Iterator formatIterator = inputFormats.iterator();
							// the first input format that parses the date wins; none leaves the text null
							while (true) {
								if (formatIterator.hasNext()) {
									SimpleDateFormat inputFormat = (SimpleDateFormat) formatIterator.next();
									// parse throws ParseException when the text does not match
									// from the start, and the catch moves on to the next pattern.
									// Text that matches and has trailing characters after it still
									// parses.
									try {
										Date date = inputFormat.parse(dateOfBirth);
										if (date != null) {
											formattedDate = outputFormat.format(date);
											break;
										}
									} catch (Exception ignored) {
									}
								} else {
									break;
								}
							}
							// When both patterns fail, for example when the key is missing and the
							// text is "null", formattedDate stays null and the date field shows
							// empty text.
							dob.setText(formattedDate);
							((MaterialTextView) card.findViewById(R.id.type)).setText(String.valueOf(map.get("type")));
							((MaterialButton) card.findViewById(R.id.removeButton)).setOnClickListener(new DependentActionListener(receiver, map, card, 2));

							// The map is appended to receiver.dependentMaps, the list of maps that add,
							// remove and save use, before the binding check. Nothing in this body
							// clears that list or the container first, so each run adds to what is
							// already there.
							receiver.dependentMaps.add(map);
							// If this read is null, the map has already been added to
							// dependentMaps but the card never reaches the layout.
							FragmentEditDependentsBinding dependentsBinding2 = receiver.binding;
							if (dependentsBinding2 != null) {
								dependentsBinding2.dependentsLayout.addView(card);

								// Order matters: the card is added to its parent first, then
								// setMargin is applied, and then layout is requested on both the
								// card and the container.
								Toaster.setMargin(card, 10);
								card.requestLayout();
								FragmentEditDependentsBinding dependentsBinding3 = receiver.binding;

								if (dependentsBinding3 != null) {
									dependentsBinding3.dependentsLayout.requestLayout();
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						}
						FragmentEditDependentsBinding dependentsBinding4 = receiver.binding;
						if (dependentsBinding4 != null) {
							// The add button is shown after the loop, even when the member has no
							// dependents and no card was built.
							dependentsBinding4.addDependent.show();
							return Unit.INSTANCE;
						}
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					// A null member throws before any card is built. Only the progress indicator
					// has changed at that point.
					Intrinsics.throwUninitializedPropertyAccessException("member");
					throw null;
				}

				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 5:{
				ResultKt.throwOnFailure(result);

				//EditNextOfKinFragment
				EditNextOfKinFragment receiver = (EditNextOfKinFragment) this.receiver;
				FragmentEditNextOfKinBinding nextOfKinBinding = receiver.binding;

				if (nextOfKinBinding != null) {
					nextOfKinBinding.progress.hide();

					Member member = receiver.member;
					if (member != null) {
						// Same build-and-append loop as the dependents body. It uses three text
						// fields, no date field, and listener code 4.
						Iterator it = member.getNext_of_kin().iterator();
						while (it.hasNext()) {
							Map map = (Map) it.next();
							View card = LayoutInflater.from(receiver.requireContext()).inflate(R.layout.next_of_kin_card, null, false);
							card.setId(View.generateViewId());
							((MaterialTextView) card.findViewById(R.id.surname)).setText(String.valueOf(map.get("surname")));
							((MaterialTextView) card.findViewById(R.id.otherNames)).setText(String.valueOf(map.get("other_names")));
							((MaterialTextView) card.findViewById(R.id.phone)).setText(String.valueOf(map.get("phone")));
							((MaterialButton) card.findViewById(R.id.removeButton)).setOnClickListener(new DependentActionListener(receiver, map, card, 4));
							// The map is appended to nextOfKin before the binding check. Like the
							// dependents body, nothing here clears that list first.
							receiver.nextOfKin.add(map);
							FragmentEditNextOfKinBinding nextOfKinBinding2 = receiver.binding;
							if (nextOfKinBinding2 != null) {
								nextOfKinBinding2.dependentsLayout.addView(card);
								// Unlike the dependents body, layout is requested only on the
								// container and not on the card itself.
								Toaster.setMargin(card, 10);
								FragmentEditNextOfKinBinding nextOfKinBinding3 = receiver.binding;

								if (nextOfKinBinding3 != null) {
									nextOfKinBinding3.dependentsLayout.requestLayout();
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						}
						FragmentEditNextOfKinBinding nextOfKinBinding4 = receiver.binding;
						if (nextOfKinBinding4 != null) {
							// The add button is shown after the loop, even when there are no
							// next-of-kin entries.
							nextOfKinBinding4.addNextOfKin.show();
							return Unit.INSTANCE;
						}
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					Intrinsics.throwUninitializedPropertyAccessException("member");
					throw null;
				}

				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 6:{
				ResultKt.throwOnFailure(result);

				//LastRespectFragment
				LastRespectFragment receiver = (LastRespectFragment) this.receiver;
				RecyclerView.Adapter adapter = receiver.adapter;

				if (adapter != null) {
					// Steps run as adapter notify, progress hide, then clearing the flag. The flag
					// is cleared only when both of the earlier steps succeed.
					adapter.notifyDataSetChanged();
					FragmentLastRespectBinding lastRespectBinding = receiver.binding;

					if (lastRespectBinding != null) {
						lastRespectBinding.progress.hide();
						// If the binding read above throws, loading stays true.
						receiver.loading = false;
						return Unit.INSTANCE;
					}

					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			case 7:{
				ResultKt.throwOnFailure(result);

				//LoansFragment
				LoansFragment receiver = (LoansFragment) this.receiver;
				FragmentLoansBinding loansBinding = receiver.binding;

				if (loansBinding != null) {
					// Ordered like the commissions body: progress is hidden before the adapter is
					// read.
					loansBinding.progress.hide();

					RecyclerView.Adapter adapter = receiver.adapter;
					if (adapter != null) {
						adapter.notifyDataSetChanged();
						// This is the fragment's loans list, and the lateinit error reports
						// it under that name.
						ArrayList loans = receiver.loans;

						if (loans != null) {
							// Same empty and non-empty handling as the commissions body, but
							// applied to the loans screen's noData image.
							if (loans.isEmpty()) {
								FragmentLoansBinding loansBinding2 =
										receiver.binding;

								if (loansBinding2 != null) {
									Toaster.show(loansBinding2.noData);
									FragmentLoansBinding loansBinding3 =
											receiver.binding;

									if (loansBinding3 != null) {
										ShapeableImageView shapeableImageView = loansBinding3.noData;
										Integer noDataImage = Integer.valueOf(R.drawable.no_data);
										coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
										coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
										builder.data(noDataImage);
										builder.target(shapeableImageView);
										coil.request.ImageRequest request = builder.build();
										imageLoader.enqueue(request);
										return Unit.INSTANCE;
									}

									// Unlike the commissions body, the empty branch has its own
									// throw here for a null binding3, so the shared throw below
									// only catches binding2 and binding4.
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								FragmentLoansBinding loansBinding4 = receiver.binding;
								if (loansBinding4 != null) {
									Toaster.hide(loansBinding4.noData);
									return Unit.INSTANCE;
								}
							}

							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						Intrinsics.throwUninitializedPropertyAccessException("loans");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 8:{
				ResultKt.throwOnFailure(result);

				//NotificationsFragment
				NotificationsFragment receiver = (NotificationsFragment) this.receiver;
				// This screen's adapter is a NotificationAdapter, not a plain RecyclerView.Adapter
				// field, and its binding field is named progressBar.
				app.adapters.NotificationAdapter adapter = receiver.notificationAdapter;

				if (adapter != null) {
					adapter.notifyDataSetChanged();
					com.pelrano.pelrano.databinding.FragmentNotificationsBinding notificationsBinding = receiver.binding;

					if (notificationsBinding != null) {
						// This body has no empty-state handling. It only redraws the rows and
						// hides the progress bar.
						notificationsBinding.progressBar.hide();
						return Unit.INSTANCE;
					}

					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			case 9:{
				ResultKt.throwOnFailure(result);

				//RepaymentsFragment
				RepaymentsFragment receiver = (RepaymentsFragment) this.receiver;
				RecyclerView.Adapter adapter = receiver.adapter;

				if (adapter != null) {
					adapter.notifyDataSetChanged();
					RepaymentsLayoutBinding repaymentsBinding = receiver.binding;

					if (repaymentsBinding != null) {
						// Here the progress view is hidden with setVisibility(GONE) instead of
						// hide().
						repaymentsBinding.progress.setVisibility(View.GONE);
						ArrayList repayments = receiver.repayments;

						if (repayments != null) {
							if (repayments.isEmpty()) {
								RepaymentsLayoutBinding repaymentsBinding2 =
										receiver.binding;

								if (repaymentsBinding2 != null) {
									// For an empty list, Toaster.show is applied to noData and no
									// drawable is loaded, unlike the claims, commissions and loans
									// bodies.
									Toaster.show(repaymentsBinding2.noData);
									return Unit.INSTANCE;
								}
							} else {
								RepaymentsLayoutBinding repaymentsBinding3 = receiver.binding;
								if (repaymentsBinding3 != null) {
									Toaster.hide(repaymentsBinding3.noData);
									return Unit.INSTANCE;
								}
							}

							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						Intrinsics.throwUninitializedPropertyAccessException("repayments");
						throw null;
					}

					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			case 10:{
				ResultKt.throwOnFailure(result);

				//SavingsFragment
				SavingsFragment receiver = (SavingsFragment) this.receiver;
				// This body never checks the list for emptiness. It redraws the rows, hides the
				// progress indicator and then shows the add button.
				RecyclerView.Adapter adapter = receiver.adapter;

				if (adapter != null) {
					adapter.notifyDataSetChanged();

					FragmentSavingsBinding savingsBinding = receiver.binding;
					if (savingsBinding != null) {
						savingsBinding.progress.hide();

						FragmentSavingsBinding savingsBinding2 = receiver.binding;
						if (savingsBinding2 != null) {
							savingsBinding2.add.show();
							return Unit.INSTANCE;
						}

						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			case 11:{
				ResultKt.throwOnFailure(result);

				//SavingsHistoryFragment
				SavingsHistoryFragment receiver = (SavingsHistoryFragment) this.receiver;
				// savingsList is read with no null guard, so a null list throws
				// NullPointerException rather than the lateinit error. The noData state is set
				// before the adapter is notified, which is the reverse of the order in the other
				// bodies.
				if (receiver.savingsList.isEmpty()) {
					FragmentSavingsHistoryBinding savingsHistoryBinding = receiver.binding;

					if (savingsHistoryBinding != null) {
						Toaster.show(savingsHistoryBinding.noData);

					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					FragmentSavingsHistoryBinding savingsHistoryBinding2 = receiver.binding;

					if (savingsHistoryBinding2 != null) {
						Toaster.hide(savingsHistoryBinding2.noData);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				}

				// From here on the steps match the savings body: adapter notify, progress hide,
				// then showing the add button.
				RecyclerView.Adapter adapter = receiver.adapter;

				if (adapter != null) {
					adapter.notifyDataSetChanged();

					FragmentSavingsHistoryBinding savingsHistoryBinding3 = receiver.binding;
					if (savingsHistoryBinding3 != null) {
						savingsHistoryBinding3.progress.hide();

						FragmentSavingsHistoryBinding savingsHistoryBinding4 = receiver.binding;
						if (savingsHistoryBinding4 != null) {
							savingsHistoryBinding4.add.show();
							return Unit.INSTANCE;
						}

						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			// Id 0 was the ping-and-reset body of a library connection that could not be
			// identified (no class of the build holds its lock, flags, ping and reset), so it is
			// gone.
			default:{
				// Reached for switchId 12, which create gives to every id outside 1 to 11,
				// including 0. The receiver must be a ViewTargetRequestManager.
				ResultKt.throwOnFailure(result);

				// Coil's ViewTargetRequestManager: the pending clear launched by dispose().
				ViewTargetRequestManager receiver = (ViewTargetRequestManager) this.receiver;
				// Its current request is private: setRequest(null) disposes a non-null one and
				// clears the field either way, so a second run finds null and does nothing.
				receiver.setRequest(null);
				// Returns Unit without checking whether a request was present.
				return Unit.INSTANCE;
			}
		}
	}
}
