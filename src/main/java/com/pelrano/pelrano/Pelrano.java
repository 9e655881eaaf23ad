package com.pelrano.pelrano;

import app.api.ResultHandler;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

public final class Pelrano extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // FirebaseInitProvider does this on a device; hosts that start no content providers
        // (Robolectric) need it here. It returns the existing app when there is one.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance()");
        // Request the messaging token on the messaging executor and register a completion listener.
        // The token request runs on the messaging executor, so onCreate returns before any result arrives.
        Task<String> tokenTask = messaging.getToken();
        tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultHandler(0, this)::invoke);
    }
}
