package com.pelrano.pelrano;

import tasks.FragmentTask;

import app.api.ResultHandler;

import core.ShowOtpErrorTask;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

import g4.i_2;
import g4.j_2;
import g4.o_2;

import r5.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class Pelrano extends Application {
    public static final int ZERO = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(f_2.b());
        }
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance()");
        // Request the messaging token on the messaging executor and register a completion listener.
        i_2 responseHandler = new i_2();
        // The token request runs on messaging.f, so onCreate returns before any result arrives.
        messaging.f.execute(new FragmentTask(9, messaging, responseHandler));
        ((o_2) responseHandler.a).c(j_2.a, new ShowOtpErrorTask(1, new ResultHandler(0, this)));
    }
}
