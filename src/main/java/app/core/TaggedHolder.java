package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.core.b0_2;
import app.core.u0_2;
import app.core.w_2;

import c4.b3_2;
import c4.d4_2;
import c4.i4_2;
import c4.s1_2;
import c4.t2_2;
import c4.u2_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import k.t3_2;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder implements x2.b_2, g4.a_2, i2.g, g4.d_2 {
    // Selects which role this holder plays; the meaning of first and second depends on it.
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind, Object second) {
        this.kind = kind;
        this.second = second;
    }

    public TaggedHolder(Object obj) {
        this.kind = 22;
        this.second = obj;
        this.first = new ArrayList();
    }

    /**
     * Kind 20 holds two synchronized weak maps, kind 24 a SparseIntArray with i3.e_2.d, and any
     * other kind two empty Rects.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (this.kind) {
            case 20:
                first = Collections.synchronizedMap(new WeakHashMap());
                second = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 24:
                i3.e_2 launchConfig = i3.e_2.d;
                first = new SparseIntArray();
                second = launchConfig;
                return;
            default:
                first = new Rect();
                second = new Rect();
                return;
        }
    }

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The argument order here is second, then first, the reverse of the three-argument constructor
     * above.
     */
    public TaggedHolder(Object second, Object first, int kind, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(Context context) {
        this.kind = 23;
        l3.v_2.g(context);
        Resources resources = context.getResources();
        this.first = resources;
        // The package name comes from a known resource, so lookups use the package that actually
        // holds the resources.
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Exactly one of first (Messenger) and second (h3.g) is set. Any other descriptor is logged
     * and rejected with RemoteException.
     */
    public TaggedHolder(IBinder binder) throws RemoteException {
        this.kind = 10;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.second = new h3.g(binder);
            this.first = null;
        }
    }

    public TaggedHolder(n3.b_2 client, c4.b0_2 unused) {
        this.kind = 15;
        this.second = "ClientTelemetry.API";
        this.first = client;
    }

    /**
     * Below API 26, or when r2.d_2.a is set, the service is e_2(false). API 26 and 27 use h_2, and
     * 28 and later use e_2(true).
     */
    public TaggedHolder(z1.q_2 loader) {
        this.kind = 26;
        this.first = loader;
        int sdk = Build.VERSION.SDK_INT;
        Object service;
        if (sdk >= 26) {
            if (!r2.d_2.a) {
                service = sdk != 26 && sdk != 27 ? new r2.e_2(true) : new r2.h_2();
                this.second = service;
                return;
            }
        } else {
            boolean ignored = r2.d_2.a;
        }
        service = new r2.e_2(false);
        this.second = service;
    }

    public TaggedHolder(RelativeLayout layout, MaterialTextView firstText, MaterialTextView secondText) {
        this.kind = 8;
        this.first = firstText;
        this.second = secondText;
    }

    public TaggedHolder(u0_2 fragmentManager) {
        this.kind = 1;
        this.first = new CopyOnWriteArrayList();
        this.second = fragmentManager;
    }

    /**
     * Entries up to maxSize live in the d4_2 memory cache, which gets this holder as its callback.
     * Larger ones go to the fallback cache.
     */
    public TaggedHolder(long maxSize, d6.b_2 fallbackCache) {
        this.kind = 12;
        this.first = fallbackCache;
        this.second = new d4_2(maxSize, this);
    }

    public TaggedHolder(Animation animation) {
        this.kind = 0;
        this.first = animation;
        this.second = null;
    }

    public TaggedHolder(Animator animator) {
        this.kind = 0;
        this.first = null;
        this.second = animator;
    }

    /**
     * positions is read by the size of colors, so it needs at least as many elements. A null
     * element fails on unboxing.
     */
    public TaggedHolder(ArrayList colors, ArrayList positions) {
        this.kind = 7;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.first)[index] = (Integer) colors.get(index);
            ((float[]) this.second)[index] = (Float) positions.get(index);
        }
    }

    /**
     * Two colors are placed at 0 and 1. The three-color form adds the middle color at 0.5.
     */
    public TaggedHolder(int startColor, int endColor) {
        this.kind = 7;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0F, 1.0F};
    }

    public TaggedHolder(int startColor, int centerColor, int endColor) {
        this.kind = 7;
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Returns false only when y3_2.l(config) holds and either the request flag is off or the
     * target view is attached and not hardware-accelerated. A null target returns true.
     */
    public static boolean isSoftwareRequired(n2.g request, Bitmap.Config config) {
        if (y3_2.l(config)) {
            if ((Boolean) z1.m_2.d(request, n2.i_2.h)) {
                p2.a_2 target = request.c;
                if (!(target instanceof p2.a_2)) {
                    return true;
                }
                View view = target.o;
                if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * FileChannel.lock blocks until no other process holds the lock. Returns null on any failure,
     * after releasing whatever was acquired. A non-null result must be released with releaseLock.
     */
    public static TaggedHolder createCrossProcessLock(Context context) {
        FileChannel lock = null;
        FileLock appLock = null;
        try {
            // Create file in app-specific storage
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            lock = new RandomAccessFile(lockFile, "rw").getChannel();

            appLock = lock.lock();
            return new TaggedHolder(13, lock, appLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        if (appLock != null) {
            try {
                appLock.release();
            } catch (IOException e) {
            }
        }
        if (lock != null) {
            try {
                lock.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Walks down the ContextWrapper chain until a context implements androidx.lifecycle.v_2.
     * Returns null when the chain ends without one.
     */
    public static androidx.lifecycle.x_2 findLifecycleOwner(n2.g request) {
        Context context;
        p2.a_2 target = request.c;
        if (target instanceof p2.a_2) {
            context = target.o.getContext(); //View target: TextView, ImageView, etc.
        } else {
            context = request.a; //Context(ctx): Activity/ Application
        }
        while (true) {
            if (context instanceof androidx.lifecycle.v_2) {
                return ((androidx.lifecycle.v_2) context).g();
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
    }

    /**
     * The JSON is written to a temp file in the same directory and then renamed over the target.
     * This way a reader sees either the old file or the complete new one. Every failure is
     * swallowed, and the previous file stays in place.
     */
    public void persistInstallation(j6.a_2 installation) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", installation.a);
            // Status is stored as an ordinal. Reordering the j6.c_2 constants changes the meaning
            // of files already on disk.
            jsonObject.put("Status", installation.b.ordinal());
            jsonObject.put("AuthToken", installation.c);
            jsonObject.put("RefreshToken", installation.d);
            jsonObject.put("TokenCreationEpochInSecs", installation.f);
            jsonObject.put("ExpiresInSecs", installation.e);
            jsonObject.put("FisError", installation.g);
            r5.f_2 app = (r5.f_2) this.second;
            app.a();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            outputStream.write(jsonObject.toString().getBytes("UTF-8"));
            outputStream.close();
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * A missing or unparsable file yields an empty object. Every field then takes its default:
     * null strings, 0 for times, and ATTEMPT_MIGRATION for status.
     */
    public j6.a_2 readInstallation() {
        JSONObject jsonObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The file is read in 16 KiB chunks until read returns -1.
        byte[] buffer = new byte[16384];
        try {
            try (FileInputStream inputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = inputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                jsonObject = new JSONObject(byteArrayOutputStream.toString());
            }
        } catch (IOException | JSONException e) {
            jsonObject = new JSONObject();
        }

        String fid = jsonObject.optString("Fid", null);
        int status = jsonObject.optInt("Status", j6.c_2.ATTEMPT_MIGRATION.ordinal());
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpoch = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        int defaultMarker = j6.a_2.h;
        t3_2 builder = new t3_2(0);
        builder.s = 0L;
        builder.c(j6.c_2.ATTEMPT_MIGRATION);
        builder.r = 0L;
        builder.n = fid;
        // A stored ordinal outside the range of j6.c_2 throws ArrayIndexOutOfBoundsException here.
        j6.c_2 statusEnum = j6.c_2.values()[status];
        builder.c(statusEnum);
        builder.p = authToken;
        builder.q = refreshToken;
        builder.s = tokenCreationEpoch;
        builder.r = expiresIn;
        builder.t = fisError;
        return builder.a();
    }

    /**
     * The lock is released before its channel is closed. If release throws, close is skipped and
     * only a log entry remains.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public Object get() {
        return new c3.i_2(new c4.z_2(17), new c4.b0_2(16), c3.a_2.f, (c3.k_2) ((i7.a_2) this.first).get(), (i7.a_2) this.second);
    }

    /**
     * The parent's manager is always notified with true, whatever the argument, before local
     * callbacks are checked.
     */
    public void dispatchOnStart(boolean isRecreate) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (isRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnStop(boolean isRecreate) {
        u0_2 manager = (u0_2) this.second;
        f.i_2 host = manager.u.o;
        b0_2 parent = manager.w;
        if (parent != null) {
            parent.j().m.dispatchOnStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (isRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnResume(boolean onRecreateState) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreateState) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnPause(boolean isRecreate) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (isRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnDestroy(boolean onRecreateState) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreateState) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnCreate(boolean isRecreate) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (isRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnSaveState(boolean isRecreate) {
        u0_2 manager = (u0_2) this.second;
        f.i_2 host = manager.u.o;
        b0_2 parent = manager.w;
        if (parent != null) {
            parent.j().m.dispatchOnSaveState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (isRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnRestore(boolean isRecreate) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnRestore(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (isRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnAttach(boolean onRecreateState) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnAttach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreateState) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnDetach(boolean onRecreateState) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnDetach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreateState) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnConfigChange(boolean onRecreateState) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnConfigChange(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreateState) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnLowMemory(boolean onRecreOn) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnLowMemory(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreOn) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnPostCreate(boolean onRecreate) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnPostCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreate) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnBackPressed(boolean onRecreate) {
        b0_2 parent = ((u0_2) this.second).w;
        if (parent != null) {
            parent.j().m.dispatchOnBackPressed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onRecreate) {
            throw null;
        }
        throw null;
    }

    /**
     * The path is built lazily, once, under the holder's lock. c() is part of the name, so each
     * app instance keeps its own file.
     */
    public File getInstallationFile() {
        if (this.first == null) {
            synchronized (this) {
                if (this.first == null) {
                    r5.f_2 app = (r5.f_2) this.second;
                    app.a();
                    this.first = new File(app.a.getFilesDir(), "PersistedInstallation." + ((r5.f_2) this.second).c() + ".json");
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Returns null when no string resource with this name exists in that package.
     */
    public String getString(String name) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Adds "name=value" for toString. For example, pairs a=1 and b=2 print as "Foo{a=1, b=2}".
     */
    public void appendPair(Object obj, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append('=');
        sb.append(obj);

        ((ArrayList) this.first).add(sb.toString());
    }

    /**
     * Returns true only if the key was present. The tracked size drops by that entry's size.
     */
    @Override
    public boolean n(i2.a_2 key) {
        d4_2 synchronizedMemoryCache = (d4_2) this.second;
        Object remove = ((LinkedHashMap) synchronizedMemoryCache.c).remove(key);
        if (remove != null) {
            synchronizedMemoryCache.b = synchronizedMemoryCache.b() - synchronizedMemoryCache.c(key, remove);
            synchronizedMemoryCache.a(key, remove, null);
        }
        return remove != null;
    }

    /**
     * A failed task is passed through unchanged. So is a result without "google.messenger".
     */
    @Override
    public Object b(g4.o_2 task) {
        if (!task.i()) {
            return task;
        }
        Bundle bundle = (Bundle) task.g();
        return (bundle == null || !bundle.containsKey("google.messenger")) ? task : ((h3.b_2) this.first).a((Bundle) this.second).j(h3.h_2.p, h3.d_2.q);
    }

    @Override
    public long c() {
        return ((d4_2) this.second).b();
    }

    @Override
    public void clear() {
        ((d4_2) this.second).d(-1L);
    }

    /**
     * The new size is added and any replaced entry's size subtracted before trimming. For example,
     * with a = 100 and b = 90, replacing a 20 entry with a 30 entry gives 100, and nothing is
     * evicted.
     */
    @Override
    public void d(i2.a_2 key, z1.j_2 image, Map extras, long size) {
        d4_2 synchronizedMemoryCache = (d4_2) this.second;
        if (size <= synchronizedMemoryCache.a) {
            i2.e_2 entry = new i2.e_2(image, extras, size);
            Object put = ((LinkedHashMap) synchronizedMemoryCache.c).put(key, entry);
            synchronizedMemoryCache.b = synchronizedMemoryCache.b() + synchronizedMemoryCache.c(key, entry);
            if (put != null) {
                synchronizedMemoryCache.b = synchronizedMemoryCache.b() - synchronizedMemoryCache.c(key, put);
                synchronizedMemoryCache.a(key, put, entry);
            }
            synchronizedMemoryCache.d(synchronizedMemoryCache.a);
            return;
        }
        // An oversized entry first evicts any stale copy under the same key, so the two caches
        // never both hold it.
        Object remove = ((LinkedHashMap) synchronizedMemoryCache.c).remove(key);
        if (remove != null) {
            synchronizedMemoryCache.b = synchronizedMemoryCache.b() - synchronizedMemoryCache.c(key, remove);
            synchronizedMemoryCache.a(key, remove, null);
        }
        ((d6.b_2) this.first).g(key, image, extras, size);
    }

    @Override
    public i2.b_2 f(i2.a_2 key) {
        d4_2 synchronizedMemoryCache = (d4_2) this.second;
        i2.e_2 entry = (i2.e_2) ((LinkedHashMap) synchronizedMemoryCache.c).get(key);
        if (entry != null) {
            return new i2.b_2(entry.a, entry.b);
        }
        return null;
    }

    /**
     * Removes this holder's key from the map held by the holder in second.
     */
    @Override
    public void g(g4.o_2 task) {
        ((Map) ((TaggedHolder) this.second).second).remove(this.first);
    }

    @Override
    public void o(long size) {
        ((d4_2) this.second).d(size);
    }

    public void onTypefaceRetrieved(j0.g result) {
        // A nonzero result.b is posted with that code. Otherwise the value in result.a is posted.
        if (result.b != 0) {
            ((u2_2) this.second).execute(new com.google.android.material.datepicker.g((w_2) this.first, result.b, 1));
        } else {
            ((u2_2) this.second).execute(new q5.a_2(28, (w_2) this.first, result.a));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                // Kind 22 joins the pairs with ", " inside braces and prefixes the simple class
                // name of second.
                StringBuilder sb = new StringBuilder(100);
                sb.append(second.getClass().getSimpleName());
                sb.append('{');
                ArrayList<String> arrayList = ((ArrayList<String>) this.first);
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    sb.append(arrayList.get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 25:
                return "Bounds{lower=" + ((e0.c_2) first) + " upper=" + ((e0.c_2) second) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Both maps are copied under their own locks, so the callbacks below run without holding
     * either lock. With includeAll false, only entries whose value is true are notified.
     */
    public void newResult(boolean includeAll, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        synchronized (first) {
            hashMap = new HashMap((Map) first);
        }
        synchronized (second) {
            hashMap2 = new HashMap((Map) second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                throw new ClassCastException();
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (includeAll || ((Boolean) entry2.getValue()).booleanValue()) {
                ((g4.i_2) entry2.getKey()).b(new h3.m_2(status));
            }
        }
    }

    /**
     * Stores this registration's timestamp under its source key, replacing any earlier timestamp
     * for that source. The whole table is then sent as two parallel arrays, where sources[i] pairs
     * with times[i].
     */
    public void registerUris() {
        s1_2 host = (s1_2) ((b3_2) this.second).n;
        c4.g1_2 uriStore = host.u;
        s1_2.i(uriStore);
        SparseArray timestamps = uriStore.o();
        i4_2 registration = (i4_2) this.first;
        timestamps.put(registration.p, registration.o);
        c4.g1_2 uriStore2 = host.u;
        s1_2.i(uriStore2);
        int[] sources = new int[timestamps.size()];
        long[] times = new long[timestamps.size()];
        for (int index = 0; index < timestamps.size(); index++) {
            sources[index] = timestamps.keyAt(index);
            times[index] = ((Long) timestamps.valueAt(index)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", times);
        uriStore2.B.C(bundle);
    }

    public void handleRegistrationFailure(Throwable th) {
        i4_2 registration = (i4_2) this.first;
        b3_2 registrar = (b3_2) this.second;
        registrar.i();
        registrar.v = false;
        s1_2 host = (s1_2) registrar.n;
        c4.g settings = host.t;
        c4.x0_2 logger = host.v;
        boolean classify = settings.v(null, c4.g0_2.Z0);
        // 1: retriable, 2: retry later with back-off, 3: drop the URI
        int outcome = 2;
        // When classification is off or the message is null, the outcome stays 2 (back-off).
        // IllegalStateException, "garbage collected" or ServiceUnavailableException give 1. A
        // SecurityException whose message does not end with READ_DEVICE_CONFIG gives 3.
        if (classify) {
            String message = th.getMessage();
            registrar.A = false;
            if (message != null) {
                if (!(th instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    // Flag A records that the retriable failure mentioned "Background". It is
                    // reset to false at the start of every classified failure.
                    if (message.contains("Background")) {
                        registrar.A = true;
                    }
                    outcome = 1;
                }
            }
        }
        // Pre-decrement maps outcome 1 to 0 (retriable), 2 to 1 (back-off) and 3 to 2 (drop), so
        // the branches below test the shifted value.
        if (--outcome != 0) {
            if (outcome != 1) {
                s1_2.k(logger);
                logger.s.d(c4.x0_2.q(host.n().o()), th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                // A dropped URI still has its source timestamp recorded and sent on before w is
                // reset.
                registerUris();
                registrar.w = 1;
                registrar.w();
                return;
            }
            registrar.G().add(registration);
            // Once the back-off counter exceeds the limit, the registration stays queued but no
            // timer is set, and w restarts at 1.
            if (registrar.w > ((Integer) c4.g0_2.v0.a(null)).intValue()) {
                registrar.w = 1;
                s1_2.k(logger);
                logger.v.d(c4.x0_2.q(host.n().o()), c4.x0_2.q(th.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }
            s1_2.k(logger);
            logger.v.e("registerTriggerAsync failed. App ID, delay in seconds, throwable", c4.x0_2.q(host.n().o()),
                    c4.x0_2.q(String.valueOf(registrar.w)), c4.x0_2.q(th.toString()));
            // The delay doubles after each scheduled retry. For example, w = 1, 2, 4 and 8 give
            // waits of 1 s, 2 s, 4 s and 8 s, until w passes the configured limit and resets to 1.
            int delay = registrar.w;
            // The timer is created once and reused for later retries.
            if (registrar.x == null) {
                registrar.x = new t2_2(registrar, host, 1);
            }
            registrar.x.c(delay * 1000L);
            int current = registrar.w;
            registrar.w = current + current;
            return;
        }
        s1_2.k(logger);
        logger.v.d(c4.x0_2.q(host.n().o()), c4.x0_2.q(th.toString()),
                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
        registrar.w = 1;
        registrar.G().add(registration);
    }

    /**
     * The wrapped menu is cached per menu, so repeated calls reuse one wrapper instead of making a
     * new one each time.
     */
    public boolean onWrapMenu(i.a_2 mode, Menu menu) {
        ViewGroup viewGroup = ((f.a0_2) this.second).O;
        WeakHashMap viewMap = n0.j0_2.a;
        n0.z_2.c(viewGroup);
        o6.r_2 callbackWrapper = (o6.r_2) this.first;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.n;
        i.e_2 wrappedMode = callbackWrapper.i(mode);
        p.j_2 menuWrapper = (p.j_2) callbackWrapper.q;
        Menu wrappedMenu = (Menu) menuWrapper.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new j.a0_2((Context) callbackWrapper.o, (j.l_2) menu);
            menuWrapper.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Raw insets are kept in q. The owner receives them with the padding in p added on each side.
     */
    public void setBoundsInsets(int left, int top, int right, int bottom) {
        o.a_2 owner = (o.a_2) this.second;
        owner.q.set(left, top, right, bottom);
        Rect padding = owner.p;
        o.a_2.a(owner, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
    }

    public void onActionModeFinished(i.a_2 mode) {
        o6.r_2 callbackWrapper = (o6.r_2) this.first;
        ((ActionMode.Callback) callbackWrapper.n).onDestroyActionMode(callbackWrapper.i(mode));
        f.a0_2 delegate = (f.a0_2) this.second;
        if (delegate.J != null) {
            delegate.y.getDecorView().removeCallbacks(delegate.K);
        }
        // Any running animation is cancelled before the fade to alpha 0 starts, so two animations
        // never drive the same view.
        if (delegate.I != null) {
            n0.l0_2 running = delegate.L;
            if (running != null) {
                running.b();
            }
            n0.l0_2 fadeOut = n0.j0_2.a(delegate.I);
            fadeOut.a(0.0f);
            delegate.L = fadeOut;
            fadeOut.d(new f.s_2(2, this));
        }
        delegate.H = null;
        ViewGroup viewGroup = delegate.O;
        WeakHashMap viewMap = n0.j0_2.a;
        n0.z_2.c(viewGroup);
        delegate.J();
    }

    /**
     * Falls back to ARGB_8888 when the requested config is unsupported or unusable. The flag is
     * kept only when the list is empty and the config is not ALPHA_8.
     */
    public n2.n_2 createOptions(n2.g request, o2.j_2 size) {
        Context context = request.a;
        o2.g scale = request.p;
        o2.d_2 precision = request.q;
        e9.o_2 fileSource = request.e;
        n2.b_2 firstPolicy = request.i;
        n2.b_2 secondPolicy = request.j;
        n2.b_2 thirdPolicy = request.k;
        d.a_2 configKey = n2.i_2.c;
        Bitmap.Config config = (Bitmap.Config) z1.m_2.d(request, configKey);
        d.a_2 allowKey = n2.i_2.i;
        boolean allowFlag = (Boolean) z1.m_2.d(request, allowKey);
        d.a_2 listKey = n2.i_2.a;
        boolean configSupported = ((List) z1.m_2.d(request, listKey)).isEmpty()
                || k7.f_2.a0(r2.n_2.a, (Bitmap.Config) z1.m_2.d(request, configKey));
        boolean hardwareUsable = !(y3_2.l((Bitmap.Config) z1.m_2.d(request, configKey))
                && (!isSoftwareRequired(request, (Bitmap.Config) z1.m_2.d(request, configKey)) || !((r2.c_2) this.second).b(size)));
        if (!configSupported || !hardwareUsable) {
            config = Bitmap.Config.ARGB_8888;
        }
        boolean flag = allowFlag && ((List) z1.m_2.d(request, listKey)).isEmpty() && config != Bitmap.Config.ALPHA_8;
        Map defaults = request.t.n.a;
        Map overrides = request.r.a;
        // Values from request.r override the defaults because they are put last.
        AbstractMap merged = new LinkedHashMap<>(defaults);
        merged.putAll(overrides);
        Map extrasMap = k7.s_2.E(merged);
        // Extras are changed only where the resolved value differs from the request's own.
        if (config != (Bitmap.Config) z1.m_2.d(request, configKey)) {
            if (config != null) {
                extrasMap.put(configKey, config);
            } else {
                extrasMap.remove(configKey);
            }
        }
        if (flag != ((Boolean) z1.m_2.d(request, allowKey)).booleanValue()) {
            extrasMap.put(allowKey, flag);
        }
        z1.i_2 extras = new z1.i_2(e4.w(extrasMap));
        return new n2.n_2(context, size, scale, precision, null, fileSource, firstPolicy, secondPolicy, thirdPolicy, extras);
    }

    /**
     * Returns the same instance when no replacement was needed.
     */
    public n2.n_2 stripConfigOverride(n2.n_2 options) {
        z1.i_2 imageOptions = options.j;
        d.a_2 configKey = n2.i_2.c;

        boolean configReplaced = false;
        if (y3_2.l((Bitmap.Config) z1.m_2.e(options, configKey)) && !((r2.c_2) this.second).a()) {
            Map mutableMap = k7.s_2.E(imageOptions.a);
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            if (config != null) {
                mutableMap.put(configKey, config);
            } else {
                mutableMap.remove(configKey);
            }
            imageOptions = new z1.i_2(e4.w(mutableMap));
            configReplaced = true;
        }
        return configReplaced ? new n2.n_2(options.a, options.b, options.c, options.d, options.e, options.f, options.g, options.h, options.i, imageOptions) : options;
    }
}
