package com.pelrano.pelrano.services;

import app.api.ApiSuspendLambda;

import android.content.Context;

import factories.RetrofitFactoryCompanion;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelrano.pelrano.data.RetrofitFactory;
import com.pelrano.pelrano.interfaces.ApiInterface;
import com.pelrano.pelrano.models.User;
import com.pelrano.pelrano.utils.Preference;


import coroutines.CoroutineBuilders;
import coroutines.CoroutineStart;
import coroutines.Dispatchers;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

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
            DefaultDispatcher defaultDispatcher = Dispatchers.Default;
            CoroutineContext io = IoDispatcher.INSTANCE;
            // The coroutine gets a context with no parent job, so destroying the service does not
            // cancel the token upload.
            ApiSuspendLambda block = new ApiSuspendLambda(this, token, null, 1);
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // (2 & 1) is 0, so appended is always the IO context, never the empty one.
            CoroutineContext appended = (2 & 1) != 0 ? empty : io;
            CoroutineStart start = CoroutineStart.DEFAULT;
            CoroutineContext context = CoroutineBuilders.foldCopies(empty, appended, true);
            DefaultDispatcher fallback = Dispatchers.Default;
            if (context != fallback && context.get(ContinuationInterceptor.Key) == null) {
                context = context.plus(fallback);
            }
            StandaloneCoroutine coroutine;
            // CoroutineStart.DEFAULT is not lazy, so the non-lazy branch always runs and the block
            // starts at once.
            if (start.isLazy()) {
                coroutine = new LazyStandaloneCoroutine(context, block);
            } else {
                coroutine = new StandaloneCoroutine(context, true, 1);
            }
            start.invoke(block, coroutine, coroutine);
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
