package app.ui.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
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

import adapter.PlanAdapter;
import builder.ImageRequestBuilder;
import collections.CollectionUtils;
import coroutine.CoroutineImpl;
import databinding.AccountBinding;
import databinding.CommissionsBinding;
import databinding.DependentsBinding;
import databinding.LastRespectBinding;
import errors.ConnectionException;
import inputs.PhoneInputLayoutBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.ui.listeners.AccountClickListener;
import app.ui.listeners.DependentActionListener;
import listeners.ResultFactory;
import loader.DefaultImageLoader;
import loader.ImageLoader;
import loader.ImageLoaders;
import request.ImageTargets;
import request.Request;
import request.RequestDefaults;
import request.RequestDisposable;
import request.RequestHolder;
import sheets.BottomSheetDependentsBinding;
import util.Toaster;
import viewbinding.BottomNavigationWithRecyclerBinding;
import viewbinding.ClaimsBinding;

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
public final class FragmentUpdateContinuation extends CoroutineImpl implements Function2 {
	/**
	 * The runtime type must match switchId as create() casts it. A mismatch fails with a
	 * ClassCastException when the next instance is created, before any body runs.
	 */
	public final Object receiver;
	public final int switchId;

	/**
	 * Constructor for FragmentUpdateContinuation
	 * @param receiver - object the selected body works on
	 * @param completion - Continuation<Unit>
	 * @param switchId - selects which body runs
	 */
	public FragmentUpdateContinuation(Object receiver, Continuation completion, int switchId) {
		// completion is handed to the superclass. This class keeps only the receiver and switchId.
		super(completion);
		this.switchId = switchId;
		this.receiver = receiver;
	}

	/**
	 * Implementation of the Function2 interface: creates a new instance and runs it.
	 * @param p1 - the CoroutineScope
	 * @param p2 - the Continuation
	 * @return the body's result for switchId 0, Unit otherwise
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		// Only switchId 0 passes the body's return value back. Every other id discards it and
		// returns Unit. In every case a new instance is built through create(), so this instance
		// is never run twice.
		switch (switchId){
			case 0: return ((FragmentUpdateContinuation)create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
			case 1: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 2: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 3: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 4: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 5: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 6: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 7: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 8: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 9: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 10: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			case 11: {
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			}
			default:{
				FragmentUpdateContinuation invoke = (FragmentUpdateContinuation) create((CoroutineScope) p1, (Continuation) p2);
				invoke.invokeSuspend(Unit.INSTANCE);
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
		// Any id outside 0..11 is rewritten to 12 and treated as a RequestHolder. That makes every
		// unknown id behave like the default body in invokeSuspend.
		switch (switchId){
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
			case 0: return new FragmentUpdateContinuation((ReconnectingConnection)receiver, completion, 0);
			default: return new FragmentUpdateContinuation((RequestHolder)receiver, completion, 12);
		}
	}

	/**
	 * Runs the body selected by switchId.
	 * @param result - result of the previous step
	 * @return Unit
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		// No body here ever returns COROUTINE_SUSPENDED. Each one either finishes with Unit or
		// throws. A missing lateinit field ("binding", "adapter", "member" and others) raises
		// UninitializedPropertyAccessException. Because that call always throws, the following
		// "throw null" is never reached.
		switch (switchId){
			case 1:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				// AccountFragment
				AccountFragment receiver = (AccountFragment) this.receiver;

				// binding is read again before every use, so it becoming null at any step aborts
				// the rest of the setup with an exception.
				AccountBinding binding = receiver.binding;
				if (binding != null) {
					binding.loadingIndicator.a();

					AccountBinding binding2 = receiver.binding;
					if (binding2 != null) {
						TextView textView = binding2.phoneNumber;
						Member member = receiver.currentMember;
						// A null currentMember throws a NullPointerException here instead of
						// showing an empty phone number.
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

				AccountBinding binding3 = receiver.binding;
				if (binding3 != null) {
					TextView textView = binding3.referralLink;
					Member member = receiver.currentMember;
					Intrinsics.checkNotNull(member);
					// The referral text is the fixed registration link followed directly by the
					// member's raw phone number, with no encoding applied.
					textView.setText("https://members.example/register?referal=" + member.getPhone_number());

					AccountBinding binding4 = receiver.binding;
					if (binding4 != null) {
						// Each listener gets its own code. The referral link and buttons 2 to 9
						// use codes 1 to 9, and button0 uses 0.
						binding4.referralLink.setOnClickListener(new AccountClickListener(receiver, 1));

						AccountBinding binding5 = receiver.binding;
						if (binding5 != null) {
							binding5.button2.setOnClickListener(new AccountClickListener(receiver, 2));

							AccountBinding binding6 = receiver.binding;
							if (binding6 != null) {
								binding6.button3.setOnClickListener(new AccountClickListener(receiver, 3));

								AccountBinding binding7 = receiver.binding;
								if (binding7 != null) {
									binding7.button4.setOnClickListener(new AccountClickListener(receiver, 4));

									AccountBinding binding8 = receiver.binding;
									if (binding8 != null) {
										binding8.button5.setOnClickListener(new AccountClickListener(receiver, 5));

										AccountBinding binding9 = receiver.binding;
										if (binding9 != null) {
											binding9.button6.setOnClickListener(new AccountClickListener(receiver, 6));

											AccountBinding binding10 = receiver.binding;
											if (binding10 != null) {
												binding10.button7.setOnClickListener(new AccountClickListener(receiver, 7));

												AccountBinding binding11 = receiver.binding;
												if (binding11 != null) {
													binding11.button8.setOnClickListener(new AccountClickListener(receiver, 8));

													AccountBinding binding12 = receiver.binding;
													if (binding12 != null) {
														binding12.button9.setOnClickListener(new AccountClickListener(receiver, 9));

														AccountBinding binding13 = receiver.binding;
														if (binding13 != null) {
															binding13.button0.setOnClickListener(new AccountClickListener(receiver, 0));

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

				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 2:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//ClaimsFragment
				ClaimsFragment receiver = (ClaimsFragment) this.receiver;

				PlanAdapter planAdapter = receiver.adapter;

				if (planAdapter != null) {
					// The adapter is refreshed before the binding and claimList checks, so a
					// refresh can happen even when this body then throws.
					planAdapter.refresh();

					ClaimsBinding claimsBinding = receiver.binding;

					if (claimsBinding != null) {
						((CircularProgressIndicator) claimsBinding.progressIndicator).a();
						ArrayList arrayList = receiver.claimList;
						if (arrayList != null) {
							// With an empty list, the empty image is made visible (0 is
							// View.VISIBLE) and the no_data drawable is queued into it. Otherwise
							// it is hidden with View.GONE (8).
							if (arrayList.isEmpty()) {
								ClaimsBinding claimsBinding2 = receiver.binding;

								if (claimsBinding2 != null) {
									((ShapeableImageView) claimsBinding2.emptyImage).setVisibility(0);

									ClaimsBinding claimsBinding3 = receiver.binding;

									if (claimsBinding3 != null) {
										ShapeableImageView shapeableImageView = (ShapeableImageView) claimsBinding3.emptyImage;
										Integer noDataImage = Integer.valueOf(R.drawable.no_data);
										ImageLoader imageLoader = ImageLoaders.get(shapeableImageView.getContext());
										// The request is built from the image view's own context
										// and targets that view, then the default options are
										// applied before build().
										ImageRequestBuilder builder = new ImageRequestBuilder(shapeableImageView.getContext());
										builder.data = noDataImage;
										ImageTargets.target(builder, shapeableImageView);
										RequestDefaults.applyTo(builder);
										Request request = builder.build();
										((DefaultImageLoader) imageLoader).enqueue(request);
										return Unit.INSTANCE;
									}
								}
							} else {
								ClaimsBinding claimsBinding4 = receiver.binding;

								if (claimsBinding4 != null) {
									((ShapeableImageView) claimsBinding4.emptyImage).setVisibility(8);
									return Unit.INSTANCE;
								}
							}

							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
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
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//CommissionsFragment
				CommissionsFragment receiver = (CommissionsFragment) this.receiver;

				// Unlike the claims body, this one checks the binding before touching the adapter.
				// A missing binding therefore throws before any refresh.
				CommissionsBinding commissionsBinding = receiver.binding;
				if (commissionsBinding != null) {
					((CircularProgressIndicator) commissionsBinding.progressIndicator).a();

					PlanAdapter planAdapter = receiver.adapter;
					if (planAdapter != null) {
						planAdapter.refresh();

						ArrayList arrayList = receiver.commissions;
						if (arrayList != null) {
							if (arrayList.isEmpty()) {
								CommissionsBinding commissionsBinding2 =
										receiver.binding;

								if (commissionsBinding2 != null) {
									Toaster.show((ShapeableImageView) commissionsBinding2.imageView);
									CommissionsBinding commissionsBinding3 =
											receiver.binding;

									if (commissionsBinding3 != null) {
										ShapeableImageView shapeableImageView = (ShapeableImageView) commissionsBinding3.imageView;
										Integer noDataImage = Integer.valueOf(R.drawable.no_data);
										ImageLoader imageLoader = ImageLoaders.get(shapeableImageView.getContext());
										ImageRequestBuilder builder = new ImageRequestBuilder(shapeableImageView.getContext());
										builder.data = noDataImage;
										ImageTargets.target(builder, shapeableImageView);
										RequestDefaults.applyTo(builder);
										Request request = builder.build();
										((DefaultImageLoader) imageLoader).enqueue(request);
										return Unit.INSTANCE;
									}
								}
							} else {
								CommissionsBinding commissionsBinding4 = receiver.binding;

								if (commissionsBinding4 != null) {
									Toaster.hide((ShapeableImageView) commissionsBinding4.imageView);
									return Unit.INSTANCE;
								}
							}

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
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//EditDependentsFragment
				EditDependentsFragment receiver = (EditDependentsFragment) this.receiver;

				DependentsBinding dependentsBinding = receiver.binding;
				if (dependentsBinding != null) {
					dependentsBinding.progressIndicator.a();

					Member member = receiver.member;
					if (member != null) {
						Iterator it = member.getDependents().iterator();
						while (it.hasNext()) {
							Map map = (Map) it.next();
							// Cards are inflated with a null parent and attached below, so the
							// container owns them only after addView().
							View inflate = LayoutInflater.from(receiver.getSafeContext()).inflate(R.layout.dependant_card, null, false);
							// Every card gets a fresh generated id, so cards inflated from the
							// same layout do not share an id inside the container.
							inflate.setId(View.generateViewId());
							((MaterialTextView) inflate.findViewById(R.id.idNumber)).setText(String.valueOf(map.get("id_number")));
							((MaterialTextView) inflate.findViewById(R.id.name)).setText(String.valueOf(map.get("name")));
							((MaterialTextView) inflate.findViewById(R.id.relation)).setText(String.valueOf(map.get("relation")));
							MaterialTextView dob = (MaterialTextView) inflate.findViewById(R.id.dob);
							String dateOfBirth = String.valueOf(map.get("date_of_birth"));
							// Formats are tried in list order. The first is a plain ISO date in
							// the default locale. The second matches Date.toString() output and is
							// pinned to Locale.US so that day and month names parse on any device
							// locale.
							List listOf = CollectionUtils.listOf(new SimpleDateFormat[]{new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)});
							String formattedDate = null;
							SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
							Iterator formatIterator = listOf.iterator();
							// the first input format that parses the date wins; none leaves the text null
							while (true) {
								if (formatIterator.hasNext()) {
									SimpleDateFormat simpleDateFormat = (SimpleDateFormat) formatIterator.next();
									try {
										// Example: "1990-05-17" and "Thu May 17 00:00:00 GMT 1990"
										// both come out as "17/05/1990". A missing key yields the
										// text "null", which no format parses, so the field ends
										// up empty.
										Date parse = simpleDateFormat.parse(dateOfBirth);
										if (parse != null) {
											formattedDate = outputFormat.format(parse);
											break;
										}
									} catch (Exception ignored) {
									}
								} else {
									break;
								}
							}
							// When no format matched, formattedDate is still null here, and
							// TextView shows null as empty text.
							dob.setText(formattedDate);
							((MaterialTextView) inflate.findViewById(R.id.type)).setText(String.valueOf(map.get("type")));
							((MaterialButton) inflate.findViewById(R.id.removeButton)).setOnClickListener(new DependentActionListener(receiver, map, inflate, 2));

							// The map is appended to receiver.dependents before the binding check.
							// Nothing in this body clears that list or the container first, so
							// each run adds to what is already there.
							receiver.dependents.add(map);
							DependentsBinding dependentsBinding2 = receiver.binding;
							if (dependentsBinding2 != null) {
								dependentsBinding2.dependentsContainer.addView(inflate);

								// Spacing is applied after the card is added to the container, and
								// then layout is requested on the card and on the container.
								Toaster.setMargin(inflate, new Integer(10));
								inflate.requestLayout();
								DependentsBinding dependentsBinding3 = receiver.binding;

								if (dependentsBinding3 != null) {
									dependentsBinding3.dependentsContainer.requestLayout();
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						}
						DependentsBinding dependentsBinding4 = receiver.binding;
						if (dependentsBinding4 != null) {
							// This runs even when there are no dependents, once the loop has added
							// every card.
							dependentsBinding4.extraView.e(0);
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
			case 5:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//EditNextOfKinFragment
				EditNextOfKinFragment receiver = (EditNextOfKinFragment) this.receiver;
				DependentsBinding dependentsBinding = receiver.binding;

				if (dependentsBinding != null) {
					dependentsBinding.progressIndicator.a();

					Member member = receiver.member;
					if (member != null) {
						// This is the same flow as the dependents body, but with no date field and
						// no requestLayout() on the card itself.
						Iterator it = member.getNext_of_kin().iterator();
						while (it.hasNext()) {
							Map map = (Map) it.next();
							View inflate = LayoutInflater.from(receiver.getSafeContext()).inflate(R.layout.next_of_kin_card, null, false);
							inflate.setId(View.generateViewId());
							((MaterialTextView) inflate.findViewById(R.id.surname)).setText(String.valueOf(map.get("surname")));
							((MaterialTextView) inflate.findViewById(R.id.otherNames)).setText(String.valueOf(map.get("other_names")));
							((MaterialTextView) inflate.findViewById(R.id.phone)).setText(String.valueOf(map.get("phone")));
							((MaterialButton) inflate.findViewById(R.id.removeButton)).setOnClickListener(new DependentActionListener(receiver, map, inflate, 4));
							// The map is appended before the binding check, the same as in the
							// dependents body.
							receiver.nextOfKin.add(map);
							DependentsBinding dependentsBinding2 = receiver.binding;
							if (dependentsBinding2 != null) {
								dependentsBinding2.dependentsContainer.addView(inflate);
								Toaster.setMargin(inflate, new Integer(10));
								DependentsBinding dependentsBinding3 = receiver.binding;

								if (dependentsBinding3 != null) {
									dependentsBinding3.dependentsContainer.requestLayout();
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						}
						DependentsBinding dependentsBinding4 = receiver.binding;
						if (dependentsBinding4 != null) {
							dependentsBinding4.extraView.e(0);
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
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//LastRespectFragment
				LastRespectFragment receiver = (LastRespectFragment) this.receiver;
				PlanAdapter planAdapter = receiver.adapter;

				if (planAdapter != null) {
					planAdapter.refresh();
					LastRespectBinding lastRespectBinding = receiver.binding;

					if (lastRespectBinding != null) {
						lastRespectBinding.progressIndicator.a();
						// The loading flag is cleared only after the adapter and binding are both
						// present. If either is missing, the flag keeps its old value.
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
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//LoansFragment
				LoansFragment receiver = (LoansFragment) this.receiver;
				BottomSheetDependentsBinding bottomSheetDependentsBinding = receiver.binding;

				if (bottomSheetDependentsBinding != null) {
					((CircularProgressIndicator) bottomSheetDependentsBinding.progressIndicator).a();

					PlanAdapter planAdapter = receiver.adapter;
					if (planAdapter != null) {
						planAdapter.refresh();
						// This is the fragment's commissions list, and the lateinit error reports
						// it under that name.
						ArrayList arrayList = receiver.commissions;

						if (arrayList != null) {
							// Same empty and non-empty handling as the commissions body, but
							// applied to emptyImage on the bottom-sheet binding.
							if (arrayList.isEmpty()) {
								BottomSheetDependentsBinding bottomSheetDependentsBinding2 =
										receiver.binding;

								if (bottomSheetDependentsBinding2 != null) {
									Toaster.show((ShapeableImageView) bottomSheetDependentsBinding2.emptyImage);
									BottomSheetDependentsBinding bottomSheetDependentsBinding3 =
											receiver.binding;

									if (bottomSheetDependentsBinding3 != null) {
										ShapeableImageView shapeableImageView = (ShapeableImageView) bottomSheetDependentsBinding3.emptyImage;
										Integer noDataImage = Integer.valueOf(R.drawable.no_data);
										ImageLoader imageLoader = ImageLoaders.get(shapeableImageView.getContext());
										ImageRequestBuilder builder = new ImageRequestBuilder(shapeableImageView.getContext());
										builder.data = noDataImage;
										ImageTargets.target(builder, shapeableImageView);
										RequestDefaults.applyTo(builder);
										Request request = builder.build();
										((DefaultImageLoader) imageLoader).enqueue(request);
										return Unit.INSTANCE;
									}

									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								BottomSheetDependentsBinding bottomSheetDependentsBinding4 = receiver.binding;
								if (bottomSheetDependentsBinding4 != null) {
									Toaster.hide((ShapeableImageView) bottomSheetDependentsBinding4.emptyImage);
									return Unit.INSTANCE;
								}
							}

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
			case 8:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//NotificationsFragment
				NotificationsFragment receiver = (NotificationsFragment) this.receiver;
				PlanAdapter planAdapter = receiver.adapter;

				if (planAdapter != null) {
					planAdapter.refresh();
					BottomNavigationWithRecyclerBinding bottomNavigationWithRecyclerBinding = receiver.binding;

					if (bottomNavigationWithRecyclerBinding != null) {
						((CircularProgressIndicator) bottomNavigationWithRecyclerBinding.progressIndicator).a();
						return Unit.INSTANCE;
					}

					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			case 9:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//RepaymentsFragment
				RepaymentsFragment receiver = (RepaymentsFragment) this.receiver;
				PlanAdapter planAdapter = receiver.adapter;

				if (planAdapter != null) {
					planAdapter.refresh();
					PhoneInputLayoutBinding phoneInputLayoutBinding = receiver.binding;

					if (phoneInputLayoutBinding != null) {
						((CircularProgressIndicator) phoneInputLayoutBinding.progressIndicator).setVisibility(8);
						ArrayList arrayList = receiver.repayments;

						if (arrayList != null) {
							// An empty list only shows the empty image. No placeholder drawable is
							// loaded here.
							if (arrayList.isEmpty()) {
								PhoneInputLayoutBinding phoneInputLayoutBinding2 =
										receiver.binding;

								if (phoneInputLayoutBinding2 != null) {
									Toaster.show((ShapeableImageView) phoneInputLayoutBinding2.emptyImage);
									return Unit.INSTANCE;
								}
							} else {
								PhoneInputLayoutBinding phoneInputLayoutBinding3 = receiver.binding;
								if (phoneInputLayoutBinding3 != null) {
									Toaster.hide((ShapeableImageView) phoneInputLayoutBinding3.emptyImage);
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
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//SavingsFragment
				SavingsFragment receiver = (SavingsFragment) this.receiver;
				PlanAdapter planAdapter = receiver.adapter;

				if (planAdapter != null) {
					planAdapter.refresh();

					// There is no empty-list check on this screen. After the refresh, only the
					// indicator and the button are updated.
					CommissionsBinding commissionsBinding = receiver.binding;
					if (commissionsBinding != null) {
						((CircularProgressIndicator) commissionsBinding.progressIndicator).a();

						CommissionsBinding commissionsBinding2 = receiver.binding;
						if (commissionsBinding2 != null) {
							((ExtendedFloatingActionButton) commissionsBinding2.imageView).e(0);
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
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//SavingsHistoryFragment
				SavingsHistoryFragment receiver = (SavingsHistoryFragment) this.receiver;
				// The empty-state check comes first and does not depend on the adapter, so the
				// image state is set even when the adapter check below then throws. savingsList is
				// not null-checked; a null list fails with a NullPointerException.
				if (receiver.savingsList.isEmpty()) {
					ClaimsBinding claimsBinding = receiver.binding;

					if (claimsBinding != null) {
						Toaster.show((ShapeableImageView) claimsBinding.emptyImage);

					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					ClaimsBinding claimsBinding2 = receiver.binding;

					if (claimsBinding2 != null) {
						Toaster.hide((ShapeableImageView) claimsBinding2.emptyImage);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				}

				// The refresh happens only after the empty image has been updated, the reverse of
				// the claims body.
				PlanAdapter planAdapter = receiver.adapter;

				if (planAdapter != null) {
					planAdapter.refresh();

					ClaimsBinding claimsBinding3 = receiver.binding;
					if (claimsBinding3 != null) {
						((CircularProgressIndicator) claimsBinding3.progressIndicator).a();

						ClaimsBinding claimsBinding4 = receiver.binding;
						if (claimsBinding4 != null) {
							((ExtendedFloatingActionButton) claimsBinding4.extraView).e(0);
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
			case 0:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//ReconnectingConnection
				ReconnectingConnection receiver = (ReconnectingConnection) this.receiver;
				// The whole check runs while holding receiver.lock, so the running and closed
				// flags cannot change between the test and the ping or reset below. When running
				// is false or closed is true, the body does nothing and returns Unit.
				synchronized (receiver.lock) {
					if (receiver.running && !receiver.closed) {
						try {
							// A failed ping only sets the failed flag. It does not skip the
							// elapsed check below, so a reset can still follow in the same run.
							receiver.sendPing();
						} catch (IOException e) {
							receiver.failed = true;
						}
						try {
							long elapsed = receiver.elapsed;
							// The threshold is inclusive. An elapsed value of 1999 leaves the
							// connection alone, while 2000 or more triggers reset().
							if (elapsed >= 2000) {
								receiver.reset();
							}
						} catch (IOException e) {
							receiver.failedPermanently = true;
							receiver.result = ResultFactory.failure(new ConnectionException());
						}
						return Unit.INSTANCE;
					}
					return Unit.INSTANCE;
				}
			}
			default:{
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

				v3_2.D(result);

				//RequestHolder
				RequestHolder receiver = (RequestHolder) this.receiver;
				// A null disposable is skipped, and the field is cleared either way. A second run
				// finds null and does nothing, so disposal happens at most once per holder value.
				RequestDisposable requestDisposable = receiver.disposable;

				if (requestDisposable != null) {
					requestDisposable.dispose();
				}
				receiver.disposable = null;
				return Unit.INSTANCE;
			}
		}
	}
}
