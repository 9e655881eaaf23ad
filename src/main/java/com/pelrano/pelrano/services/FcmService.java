/*
 * Sends a refreshed Firebase Messaging push token to the backend, but only when a user is saved
 * locally. onCreate must run first, because it builds the API client and loads the saved user that
 * onNewToken depends on. The send itself runs in ApiSuspendLambda on a background coroutine, so
 * onNewToken returns without waiting for the network.
 */
package com.pelrano.pelrano.services;

import app.api.ApiSuspendLambda;

import android.content.Context;

import factories.RetrofitFactoryCompanion;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class FcmService extends FirebaseMessagingService {
    public ApiInterface apiInterface;
    public User user;

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // With no saved user, the new token is dropped. Nothing in this class stores it or retries
        // it later.
        if (this.user != null) {
            // Starts a standalone coroutine on the IO dispatcher that sends the new token
            CoroutineContext io = Dispatchers.getIO();
            // The lambda is handed this service, so it can reach apiInterface and user through it.
            ApiSuspendLambda block = new ApiSuspendLambda(this, token, null, 1);
            // GlobalScope.launch(Dispatchers.IO): the scope's empty context plus IO. CoroutineStart
            // DEFAULT is not lazy, so the block starts at once.
            BuildersKt.launch(GlobalScope.INSTANCE, io, CoroutineStart.DEFAULT, block);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both fields are set here before any token callback can arrive.
        this.apiInterface = RetrofitFactoryCompanion.create(this);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // user is read only once, at creation. A user saved after the service starts is not seen
        // until a new service instance runs onCreate.
        this.user = Preference.Companion.getUser(applicationContext);
    }
}
