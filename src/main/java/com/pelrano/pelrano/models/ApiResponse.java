/*
 * Models the JSON envelope the server returns, with each field bound to its key by @SerializedName
 * and exposed through plain getters and setters. If a reply leaves out a key, the field
 * initialisers stand in: status 200, message "Success" and success true. data and user stay null
 * and has_afya_wallet stays false.
 */
package com.pelrano.pelrano.models;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ApiResponse implements Serializable {

    @SerializedName("data")
    private Object data;

    @SerializedName("has_afya_wallet")
    private boolean has_afya_wallet;

    @SerializedName("user")
    private User user;

    @SerializedName("status")
    private int status = 200;

    @SerializedName("message")
    private String message = "Success";

    @SerializedName("success")
    private boolean success = true;

    public final Object getData() {
        return this.data;
    }

    public final boolean getHas_afya_wallet() {
        return this.has_afya_wallet;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setHas_afya_wallet(boolean has_afya_wallet) {
        this.has_afya_wallet = has_afya_wallet;
    }

    public final void setMessage(String message) {
        // A null argument throws here, so callers of this setter cannot clear message.
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
