/*
 * Keeps one Context, checked non-null on construction and returned unchanged by getContext, beside
 * one static companion instance created when the class loads.
 */
package com.pelrano.pelrano.data;

import android.content.Context;

import factories.RetrofitFactoryCompanion;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitFactory {
    public static final RetrofitFactoryCompanion Companion = new RetrofitFactoryCompanion();
    private final Context context;

    public RetrofitFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
