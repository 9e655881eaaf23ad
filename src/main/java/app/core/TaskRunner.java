package app.core;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Menu;
import android.view.Window;

import c4.b3_2;
import c4.b4;
import c4.b5_2;
import c4.c4_2;
import c4.c5_2;
import c4.d4_2;
import c4.d5_2;
import c4.e4;
import c4.j4_2;
import c4.n3_2;
import c4.q1_2;
import c4.r2_2;
import c4.s1_2;
import c4.s3_2;
import c4.u4_2;
import c4.v3_2;
import c4.v4_2;
import c4.w3_2;
import c4.y3_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelrano.pelrano.ui.AccountFragment;
import com.pelrano.pelrano.ui.AdditionalInformationFragment;
import com.pelrano.pelrano.ui.ClaimsFragment;
import com.pelrano.pelrano.ui.CommissionsFragment;
import com.pelrano.pelrano.ui.EditDependentsFragment;
import com.pelrano.pelrano.ui.EditNextOfKinFragment;
import com.pelrano.pelrano.ui.EditPersonalDetailsFragment;
import com.pelrano.pelrano.ui.FarijiSupportFragment;
import com.pelrano.pelrano.ui.HomeFragment;
import com.pelrano.pelrano.ui.LastRespectFragment;
import com.pelrano.pelrano.ui.LoansFragment;
import com.pelrano.pelrano.ui.LoginFragment;
import com.pelrano.pelrano.ui.NewClaimFragment;
import com.pelrano.pelrano.ui.NotificationsFragment;
import com.pelrano.pelrano.ui.OtpFragment;
import com.pelrano.pelrano.ui.RepaymentsFragment;
import com.pelrano.pelrano.ui.ResetPasswordFragment;

import k.t3_2;

/** Runs one of several deferred tasks on {@code target}, chosen by {@code kind}. */
public final class TaskRunner implements Runnable {
    /**
     * Each kind expects its own target type, and run() casts without checking. A target of the
     * wrong type throws ClassCastException.
     */
    public final Object target;
    public final int kind;
    public TaskRunner(int kind, Object target){
        this.target = target;
        this.kind = kind;
    }
    @Override
    public final void run() {
        // Any kind outside 0 to 28 falls to the default branch. That branch casts target to
        // ResetPasswordFragment and throws ClassCastException for any other type.
        switch (this.kind){
            case 0:
                s_2 dialog = (s_2) this.target;
                dialog.l0.onDismiss(dialog.t0);
                break;
            case 1:
                b0_2 receiver = (b0_2) this.target;
                // When V is non-null, getClass() only forces a NullPointerException if c() returns
                // null. When V is null, nothing happens.
                if (receiver.V != null){
                    receiver.c().getClass();
                }
                break;
            case 2:
                u0_2 move = (u0_2) this.target;
                move.y(true);
                break;
            case 3:
                c4.c1_2 execute = (c4.c1_2) this.target;
                execute.a.F();
                break;
            case 4:
                w3_2 service = ((v3_2) target).p;
                // ComponentName takes the Context held at service.n and a fixed class name, then
                // both are handed to B.
                ComponentName componentName = new ComponentName(((s1_2)service.n).n, "com.google.android.gms.measurement.AppMeasurementService");
                w3_2.B(service, componentName);
                break;
            case 5:
                // This chain target.p.p.n.w reaches the dispatcher through four casts. Any
                // mismatch in the chain throws ClassCastException.
                q1_2 dispatch = ((s1_2)((w3_2) ((v3_2)((q5.a_2) this.target).p).p).n).w;
                s1_2.k(dispatch);
                dispatch.s(new n3_2(((v3_2)((q5.a_2) this.target).p).p, 2));
                break;
            case 6:
                b4 runnable = (b4) this.target;
                e4 tracker = (e4) runnable.p.p;
                long timestamp = runnable.n;
                long elapsedRealtime = runnable.o;
                // The preference flag G is written before q is set. If the logger or preferences
                // throw first, q stays unchanged.
                tracker.i();
                s1_2 services = (s1_2) tracker.n;
                c4.x0_2 logger = services.v;
                Context context = services.n;
                s1_2.k(logger);
                logger.z.b("Application going to the background");
                c4.g1_2 preferences = services.u;
                s1_2.i(preferences);
                preferences.G.a(true);
                tracker.i();
                tracker.q = true;
                c4.g config = services.t;
                // The session ends only when config.w() is false. The timestamp log below runs
                // either way.
                if (!config.w()) {
                    d4_2 sessionTracker = tracker.s;
                    // The session end receives runnable.o. runnable.n is only logged.
                    sessionTracker.e(false, false, elapsedRealtime);
                    c4_2 sessionTask = (c4_2) sessionTracker.c;
                    sessionTask.a();
                }
                s1_2.k(logger);
                logger.y.c(timestamp, "Application backgrounded at: timestamp_millis");
                b3_2 registry = services.C;
                s1_2.j(registry);
                registry.i();
                s1_2 registryServices = (s1_2) registry.n;
                registry.j();
                w3_2 client = registryServices.r();
                client.i();
                client.j();
                // This labeled block covers only the metadata send. Breaking out still lets the
                // batch-upload scheduling below run.
                sendMetadata: {
                    // When v() is false, metadata is always sent. When v() is true, it is sent
                    // only if p0() is at least 242600. For example, 242599 skips and 242600 sends.
                    if (client.v()) {
                        b5_2 utils = ((s1_2) client.n).y;
                        s1_2.i(utils);
                        if (utils.p0() < 242600) {
                            break sendMetadata;
                        }
                    }
                    w3_2 metadataClient = registryServices.r();
                    metadataClient.i();
                    metadataClient.j();
                    c5_2 metadata = metadataClient.w(true);
                    metadataClient.z(new s3_2(metadataClient, metadata, 2));
                }
                if (config.v(null, c4.g0_2.S0)) {
                    b5_2 packageUtils = services.y;
                    s1_2.i(packageUtils);
                    String packageName = context.getPackageName();
                    long minLatency;
                    // A package that matches config.p gets a fixed 1000 ms minimum latency. Any
                    // other package uses the configured E value for its name.
                    if (packageUtils.Y(packageName, config.p)) {
                        minLatency = 1000;
                    } else {
                        minLatency = config.q(context.getPackageName(), c4.g0_2.E);
                    }
                    s1_2.k(logger);
                    logger.A.c(minLatency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    // The h() check on K runs before K schedules the upload with minLatency.
                    s1_2.h(services.K);
                    services.K.n(minLatency);
                }
                break;
            case 7:
                u4_2 controller = (u4_2) this.target;
                // Each component below is k()-initialized before it is stored. A controller field
                // therefore never holds a component that k() has not run on.
                controller.e().i();
                controller.x = new c4.i1_2(controller);
                c4.n_2 newStorage = new c4.n_2(controller);
                newStorage.k();
                controller.p = newStorage;
                c4.m1_2 configSource = controller.n;
                c4.g uploadConfig = controller.h0();
                // The upload config's q is assigned only after g() has been applied to
                // configSource.
                l3.v_2.g(configSource);
                uploadConfig.q = configSource;
                y3_2 uploadState = new y3_2(controller);
                uploadState.k();
                controller.v = uploadState;
                c4.c_2 eventProcessor = new c4.c_2(controller);
                eventProcessor.k();
                controller.s = eventProcessor;
                c4.b1_2 batchProcessor = new c4.b1_2(controller, 1);
                batchProcessor.k();
                controller.u = batchProcessor;
                j4_2 reportProcessor = new j4_2(controller);
                reportProcessor.k();
                controller.r = reportProcessor;
                controller.q = new c4.c1_2(controller);
                // E and F differ only if some component did not register. A mismatch is logged,
                // and initialization still completes.
                if (controller.E != controller.F) {
                    controller.c().s.d(controller.E, controller.F, "Not all upload components initialized");
                }
                // z becomes true only after every component field above is assigned.
                controller.z.set(true);
                controller.c().A.b("UploadController is now fully initialized");
                controller.e().i();
                c4.n_2 storage = controller.p;
                u4_2.L(storage);
                storage.A();
                c4.n_2 triggerStorage = controller.p;
                u4_2.L(triggerStorage);
                triggerStorage.i();
                triggerStorage.j();
                // The purge runs only when T() is true and u0 is non-zero. Setting u0 to 0
                // disables it.
                if (triggerStorage.T()) {
                    c4.f0_2 staleTriggerAge = c4.g0_2.u0;
                    if (((Long) staleTriggerAge.a(null)).longValue() != 0) {
                        SQLiteDatabase sqliteDatabase = triggerStorage.e0();
                        s1_2 storageServices = (s1_2) triggerStorage.n;
                        // This only dereferences A and throws if it is null. The time below comes
                        // from System.currentTimeMillis().
                        storageServices.A.getClass();
                        // Rows are deleted when they differ from now by more than the age in
                        // either direction. For example, with age 86400000 and now 1000000000000,
                        // rows outside 999913600000 to 1000086400000 are removed.
                        int delete = sqliteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleTriggerAge.a(null))});
                        if (delete > 0) {
                            c4.x0_2 uploadLogger = storageServices.v;
                            s1_2.k(uploadLogger);
                            uploadLogger.A.c(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The start time is written only while the stored value is 0. After that, the
                // first recorded value is kept.
                if (controller.v.u.a() == 0) {
                    c4.e1_2 startTime = controller.v.u;
                    controller.f().getClass();
                    startTime.b(System.currentTimeMillis());
                }
                // F() runs last, after z is set and storage is prepared.
                controller.F();
                break;
            case 8:
                s1_2 app = (s1_2) this.target;
                b5_2 appUtils = app.y;
                s1_2.i(appUtils);
                appUtils.i();
                // Only q0() == 1 allows registration. Any other value just logs.
                if (appUtils.q0() == 1){
                    b3_2 triggerRegistry = app.C;
                    s1_2.j(triggerRegistry);
                    triggerRegistry.i();
                    c4.o_2 previousTask = triggerRegistry.y;
                    // Any previous task gets a() before a new r2_2 is started.
                    if (previousTask != null){
                        previousTask.a();
                    }
                    s1_2.j(triggerRegistry);
                    r2_2 registerTask = new r2_2(triggerRegistry, 3);
                    // Registration runs on a new plain Thread, not on the thread calling run().
                    new Thread(registerTask).start();
                }else {
                    c4.x0_2 triggerLogger = app.v;
                    s1_2.k(triggerLogger);
                    triggerLogger.v.b("registerTrigger called but app not eligible");
                }
                break;
            case 9:
                s1_2 scheduledApp = (s1_2) ((d5_2) this.target).b;
                s1_2.h(scheduledApp.K);
                // K is rescheduled with the configured D value.
                scheduledApp.K.n((Long) c4.g0_2.D.a(null));
                break;
            case 10:
                f.i0_2 actionBar = (f.i0_2)this.target;
                Window.Callback callback = actionBar.d;
                Menu menu = actionBar.h0();
                // w() and v() bracket the rebuild only when the menu is a j.l_2. The finally block
                // makes v() run even if a callback throws.
                j.l_2 menuBuilder = menu instanceof j.l_2 ? (j.l_2)menu : null;
                if (menuBuilder != null){
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // If either callback returns false, the menu is cleared again so no partly
                    // built items remain. onPreparePanel receives a null view.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)){
                        menu.clear();
                    }
                }finally {
                    if (menuBuilder != null){
                        menuBuilder.v();
                    }
                }
                break;
            case 11:
                f4.a_2 wakeLock = (f4.a_2) this.target;
                Object lock = wakeLock.a;
                // The check, the release and the recheck all hold wakeLock.a.
                synchronized(lock){
                    if (wakeLock.b()) {
                        String valueOf = String.valueOf(wakeLock.j);
                        Log.e("WakeLock", valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        // b() is rechecked because it can still be true after d(). Only then are c
                        // and e() touched.
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                break;
            case 12:
                g4.m_2 taskHolder = (g4.m_2) this.target;
                // a() on the pending callback runs while holding taskHolder.p.
                synchronized(taskHolder.p){
                    g4.c_2 pendingCallback = (g4.c_2) taskHolder.q;
                    pendingCallback.a();
                }
                break;
            case 13:
                // Cases 13 to 28 and default end a failed fragment request. They hide the progress
                // indicator, re-enable buttons and show a message. A null binding or dialog
                // reaches throw null, which throws NullPointerException if k returns.
                AccountFragment accountFragment = (AccountFragment) this.target;
                d7.c_2 binding = accountFragment.binding;
                if (binding != null) {
                    binding.g.a();
                    util.Toaster.show(accountFragment.G(), "Unable to complete request now. Try again later");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 14:
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) this.target;
                a3.c_2 binding1 = additionalInformationFragment.binding;
                if (binding1 != null) {
                    ((CircularProgressIndicator) binding1.o).a();
                    // binding is read again rather than reusing binding1, so this read has its own
                    // null check.
                    a3.c_2 binding2 = additionalInformationFragment.binding;
                    if (binding2 != null) {
                        ((MaterialButton) binding2.q).setEnabled(true);
                        util.Toaster.show(additionalInformationFragment.I(), "Something went wrong.Check your internet connection and try again");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 15:
                ClaimsFragment claimsFragment = (ClaimsFragment) this.target;
                a3.c_2 claimsBinding = claimsFragment.binding;
                if (claimsBinding != null) {
                    ((CircularProgressIndicator) claimsBinding.q).setVisibility(8);
                    util.Toaster.show(claimsFragment.G(), "Something went wrong");
                    m4.e_2 stkProgressDialog = claimsFragment.progressDialog;
                    if (stkProgressDialog != null) {
                        stkProgressDialog.cancel();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 16:
                CommissionsFragment commissionsFragment = (CommissionsFragment) this.target;
                d7.d_2 binding3 = commissionsFragment.binding;
                if (binding3 != null) {
                    ((CircularProgressIndicator) binding3.d).a();
                    util.Toaster.show(commissionsFragment.G(), "Something went wrong");
                }else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 17:
                EditDependentsFragment editDependentsFragment = (EditDependentsFragment) this.target;
                d7.f_2 binding4 = editDependentsFragment.binding;
                if (binding4 != null) {
                    binding4.e.a();
                    d7.f_2 binding5 = editDependentsFragment.binding;
                    if (binding5 != null) {
                        binding5.c.setEnabled(true);
                        util.Toaster.show(editDependentsFragment.G(), "Unable to complete request now. Try again later");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 18:
                EditNextOfKinFragment editNextOfKinFragment = (EditNextOfKinFragment) this.target;
                d7.f_2 binding6 = editNextOfKinFragment.binding;
                if (binding6 != null) {
                    binding6.e.a();
                    d7.f_2 binding7 = editNextOfKinFragment.binding;
                    if (binding7 != null) {
                        binding7.c.setEnabled(true);
                        util.Toaster.show(editNextOfKinFragment.G(), "Unable to complete request now. Try again later");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 19:
                EditPersonalDetailsFragment editPersonalDetailsFragment = (EditPersonalDetailsFragment) this.target;
                d7.b_2 binding8 = editPersonalDetailsFragment.binding;
                if (binding8 != null) {
                    binding8.h.a();
                    d7.b_2 binding9 = editPersonalDetailsFragment.binding;
                    if (binding9 != null) {
                        binding9.b.setEnabled(true);
                        util.Toaster.show(editPersonalDetailsFragment.G(), "Unable to complete request now. Try again later");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 20:
                FarijiSupportFragment farijiSupportFragment = (FarijiSupportFragment) this.target;
                d7.g binding10 = farijiSupportFragment.binding;
                if (binding10 != null) {
                    binding10.i.a();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 21:
                HomeFragment homeFragment = (HomeFragment) this.target;
                d7.b_2 binding11 = homeFragment.binding;
                if (binding11 != null) {
                    binding11.h.a();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 22:
                LastRespectFragment lastRespectFragment = (LastRespectFragment) this.target;
                // The message is shown before stkDialog is checked. It still appears when that
                // check later throws.
                util.Toaster.show(lastRespectFragment.G(), "Something went wrong");
                Dialog stkDialog = lastRespectFragment.stkDialog;
                if (stkDialog != null) {
                    // Only a showing dialog is dismissed. A non-null dialog that is not showing is
                    // left as is.
                    if (stkDialog.isShowing()) {
                        f.c0_2 shownStkDialog = lastRespectFragment.stkDialog;
                        if (shownStkDialog != null) {
                            shownStkDialog.dismiss();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    }
                    d7.g binding12 = lastRespectFragment.binding;
                    if (binding12 != null) {
                        binding12.i.a();
                        // loading is reset only when stkDialog and binding are both non-null. Any
                        // throw above leaves it unchanged.
                        lastRespectFragment.loading = false;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                    throw null;
                }
                break;
            case 23:
                LoansFragment loansFragment = (LoansFragment) this.target;
                t3_2 binding13 = loansFragment.binding;
                if (binding13 != null) {
                    ((CircularProgressIndicator) binding13.s).a();
                    util.Toaster.show(loansFragment.G(), "Something went wrong");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 24:
                LoginFragment loginFragment = (LoginFragment) this.target;
                // The message appears before any binding check, so it is shown even if a later
                // check throws.
                util.Toaster.show(loginFragment.G(), "Something went wrong");
                b3.j_2 binding14 = loginFragment.binding;
                if (binding14 != null) {
                    ((CircularProgressIndicator) binding14.h).a();
                    b3.j_2 binding15 = loginFragment.binding;
                    if (binding15 != null) {
                        ((MaterialButton) binding15.e).setEnabled(true);
                        f.c0_2 loginStkDialog = loginFragment.stkDialog;
                        if (loginStkDialog != null) {
                            loginStkDialog.dismiss();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stkDialog");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 25:
                NewClaimFragment newClaimFragment = (NewClaimFragment) this.target;
                util.Toaster.show(newClaimFragment.G(), "Something went wrong please try again");
                d7.k_2 binding16 = newClaimFragment.binding;
                if (binding16 != null) {
                    binding16.i.a();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 26:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                a3.e_2 binding17 = notificationsFragment.binding;
                if (binding17 != null) {
                    ((CircularProgressIndicator) binding17.p).a();
                    util.Toaster.show(notificationsFragment.G(), "Failed to get notifications");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 27:
                OtpFragment otpFragment = (OtpFragment) this.target;
                // The message is shown first, then the indicator is hidden and both buttons are
                // re-enabled.
                util.Toaster.show(otpFragment.G(), "Something went wrong");
                d7.d_2 binding18 = otpFragment.binding;
                if (binding18 != null) {
                    ((CircularProgressIndicator) binding18.d).a();
                    d7.d_2 binding19 = otpFragment.binding;
                    if (binding19 != null) {
                        ((MaterialButton) binding19.c).setEnabled(true);
                        d7.d_2 binding20 = otpFragment.binding;
                        if (binding20 != null) {
                            ((MaterialButton) binding20.f).setEnabled(true);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 28:
                RepaymentsFragment repaymentsFragment = (RepaymentsFragment) this.target;
                o6.r_2 binding21 = repaymentsFragment.binding;
                if (binding21 != null) {
                    ((CircularProgressIndicator) binding21.p).setVisibility(8);
                    util.Toaster.show(repaymentsFragment.G(), "Something went wrong.Please try again");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.target;
                // The message appears before the binding checks. This is the fallback for every
                // kind not matched above.
                util.Toaster.show(resetPasswordFragment.G(), "Something went wrong");
                b3.j_2 binding22 = resetPasswordFragment.binding;
                if (binding22 != null){
                    ((CircularProgressIndicator) binding22.i).a();
                    b3.j_2 binding23 = resetPasswordFragment.binding;
                    if (binding23 != null){
                        ((MaterialButton) binding23.d).setEnabled(true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }

    /**
     * kind is fixed to 3, so run() calls a.F() on the target. The boolean is never read.
     */
    public TaskRunner(c4.c1_2 target, boolean ignored) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * kind is fixed to 7, so run() builds the controller's components. The v4_2 argument is never
     * read.
     */
    public TaskRunner(u4_2 target, v4_2 ignored) {
        this.kind = 7;
        this.target = target;
    }
}
