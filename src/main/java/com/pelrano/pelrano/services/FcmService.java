package com.pelrano.pelrano.services;

import app.api.ApiSuspendLambda;

import android.content.Context;

import factories.RetrofitFactoryCompanion;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are filled in onCreate. user comes from stored preferences and may be null.
 */
public final class FcmService extends FirebaseMessagingService {
    public ApiInterface apiInterface;
    public User user;

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // With no stored user, the refreshed token is neither sent nor kept, and nothing in this
        // class sends it later.
        if (this.user != null) {
            // Starts a standalone coroutine on the IO dispatcher that sends the new token
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineContext io = Dispatchers.getIO();
            // The coroutine gets a context with no parent job, so destroying the service does not
            // cancel the token upload.
            ApiSuspendLambda block = new ApiSuspendLambda(this, token, null, 1);
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // (2 & 1) is 0, so appended is always the IO context, never the empty one.
            CoroutineContext appended = (2 & 1) != 0 ? empty : io;
            CoroutineStart start = CoroutineStart.DEFAULT;
            // GlobalScope.launch(Dispatchers.IO): the scope's empty context plus IO. CoroutineStart
            // DEFAULT is not lazy, so the block starts at once.
            BuildersKt.launch(GlobalScope.INSTANCE, appended, start, block);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        RetrofitFactoryCompanion companion = RetrofitFactory.Companion;
        companion.getClass();
        this.apiInterface = (ApiInterface) RetrofitFactoryCompanion.create(this);
        Preference.Companion companion2 = Preference.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        companion2.getClass();
        this.user = Preference.Companion.getUser(applicationContext);
    }
}
