package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.measurement.v3_2;
import com.pelrano.pelrano.ui.UpdateFragment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Opens the package installer for a downloaded file through a content URI built from
 * providerAuthority.
 */
public final class UpdateInstallCoroutine extends p7.h_2 implements x7.p_2 {
    public final Context context;
    public final File file;
    public final y7.m_2 installFlag;
    public final UpdateDownloadCallback resultCallback;
    public final UpdateFragment fragment;

    public UpdateInstallCoroutine(UpdateFragment updateFragment, Context context, File file, y7.m_2 installFlag, UpdateDownloadCallback updateDownloadCallback, n7.c_2 continuation) {
        super(continuation);
        this.fragment = updateFragment;
        this.context = context;
        this.file = file;
        this.installFlag = installFlag;
        this.resultCallback = updateDownloadCallback;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((UpdateInstallCoroutine) create((i8.s_2) obj, (n7.c_2) obj2)).invokeSuspend(j7.m_2.a);
    }

    @Override
    public final n7.c_2 create(Object obj, n7.c_2 completionHandlerCallback) {
        return new UpdateInstallCoroutine(this.fragment, this.context, this.file, this.installFlag, this.resultCallback, completionHandlerCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o7.a_2 coroutineSingletons = o7.a_2.COROUTINE_SUSPENDED;
        v3_2.D(obj);
        File file = this.file;
        // On API 26 and later, missing install permission opens the unknown-sources settings
        // screen. The install intent below is still started right after, without waiting for that
        // screen.
        if (Build.VERSION.SDK_INT >= 26) {
            PackageManager packageManager = this.context.getPackageManager();
            if (!packageManager.canRequestPackageInstalls()) {
                this.fragment.pickerLauncher.a(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{this.context.getPackageName()}, 1)))));
            }
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        UpdateFragment updateFragment = this.fragment;
        Context context = this.context;
        c0.c_2 pathStrategy = FileProvider.c(context, updateFragment.providerAuthority);
        Map.Entry rootEntry = null;
        try {
            String canonicalPath = file.getCanonicalPath();
            Map map = pathStrategy.b;
            // Pick the most specific configured root that contains the file
            Iterator it = map.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                String path = ((File) entry.getValue()).getPath();
                if (c0.c_2.a(canonicalPath, path)) {
                    // A later root replaces the current one only when its path is strictly longer,
                    // so among equal-length matches the first found is kept. For example, roots
                    // /data/files and /data/files/updates both match /data/files/updates/app.apk,
                    // and the second is chosen.
                    if (rootEntry == null) {
                        rootEntry = entry;
                    } else {
                        String entryPath = ((File) entry.getValue()).getPath();
                        String rootPath = ((File) rootEntry.getValue()).getPath();
                        if (entryPath.length() > rootPath.length()) {
                            rootEntry = entry;
                        }
                    }
                }
            }
            if (rootEntry == null) {
                throw new IllegalArgumentException(m1.a_2.s("Failed to find configured root that contains ", canonicalPath));
            }
            String rootDir = ((File) rootEntry.getValue()).getPath();
            // Removes the root and its separator. Root /data/files/updates and file
            // /data/files/updates/app.apk give app.apk. A root ending in "/" already includes the
            // separator, so only its length is removed.
            String substring = rootDir.endsWith("/") ? canonicalPath.substring(rootDir.length()) : canonicalPath.substring(rootDir.length() + 1);
            // The root name and the path are encoded separately, and "/" is kept in the path so
            // subfolders stay as path segments.
            String str = Uri.encode((String) rootEntry.getKey()) + '/' + Uri.encode(substring, "/");
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("content").authority(pathStrategy.a).encodedPath(str);
            intent.setDataAndType(builder.build(), "application/vnd.android.package-archive");
            intent.setFlags(268435456);
            intent.addFlags(1);
            context.startActivity(intent);
            // The flag and callback are set only after startActivity returns; if it throws,
            // neither is set.
            this.installFlag.n = true;
            this.resultCallback.b(Boolean.TRUE, null);
            return j7.m_2.a;
        } catch (IOException e) {
            // An IOException from getCanonicalPath becomes an IllegalArgumentException, the same
            // type thrown when no root contains the file.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }
}
