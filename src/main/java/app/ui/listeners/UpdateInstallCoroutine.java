/*
 * Starts installing a downloaded package file, then reports the outcome to resultCallback as a
 * boolean plus an optional message. It runs once without suspending. On API 26 and later it first
 * checks whether the app may request installs; when it may, or on earlier versions, it hands the
 * file to the system installer through a FileProvider content Uri. installFlag is a shared
 * Ref.BooleanRef, so the caller sees true only once the installer activity has been started.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.pelrano.pelrano.ui.UpdateFragment;

import java.io.File;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateInstallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final File file;
    /**
     * Shared with the code that created this coroutine. Only the success path writes to it, and it
     * only writes true.
     */
    public final Ref.BooleanRef installFlag;
    public final UpdateDownloadCallback resultCallback;
    public final UpdateFragment fragment;

    public UpdateInstallCoroutine(UpdateFragment updateFragment, Context context, File file, Ref.BooleanRef installFlag, UpdateDownloadCallback updateDownloadCallback, Continuation continuation) {
        super(2, continuation);
        this.fragment = updateFragment;
        this.context = context;
        this.file = file;
        this.installFlag = installFlag;
        this.resultCallback = updateDownloadCallback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy through create and runs it with Unit. create carries every field
        // over and ignores its value argument.
        return ((UpdateInstallCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateInstallCoroutine(this.fragment, this.context, this.file, this.installFlag, this.resultCallback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = this.file;
        // On API 26 and later, missing install permission opens the unknown-sources settings
        // screen instead of the installer: the flag stays unset and the status line says the
        // install did not start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager packageManager = this.context.getPackageManager();
            if (!packageManager.canRequestPackageInstalls()) {
                // The package: Uri built from getPackageName opens the settings screen at this
                // app's own entry, and pickerLauncher starts that screen.
                this.fragment.pickerLauncher.launch(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{this.context.getPackageName()}, 1)))));
                this.resultCallback.invoke(Boolean.FALSE, "Allow installs from this app, then open it again to install the update");
                return Unit.INSTANCE;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        UpdateFragment updateFragment = this.fragment;
        Context context = this.context;
        // The content Uri of the file under the provider's cache root (res/xml/provider_paths.xml).
        // A file outside every configured root throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, updateFragment.providerAuthority, file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // setFlags replaces all existing flags, so it must come before addFlags, or the read grant
        // would be wiped. FLAG_ACTIVITY_NEW_TASK is needed because context need not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no activity handles the intent, startActivity throws before the flag is set or the
        // callback runs.
        context.startActivity(intent);
        this.installFlag.element = true;
        // A success passes a null message; only the permission path above supplies text.
        this.resultCallback.invoke(Boolean.TRUE, null);
        return Unit.INSTANCE;
    }
}
