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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import android.graphics.Typeface;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.RealImageLoader;
import coil.memory.MemoryCache;
import coil.memory.RealStrongMemoryCache;
import coil.memory.StrongMemoryCache;
import coil.memory.WeakMemoryCache;
import coil.request.ImageRequest;
import coil.request.Options;
import coil.request.RequestService;
import coil.size.Size;
import coil.target.Target;
import coil.target.ViewTarget;
import coil.util.SystemCallbacks;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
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
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder implements Factory, com.google.android.gms.tasks.Continuation, StrongMemoryCache, OnCompleteListener {
    // Selects which role this holder plays; the meaning of first and second depends on it.
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind, Object second) {
        this.kind = kind;
        this.second = second;
    }

    public TaggedHolder(Object instance) {
        this.kind = 22;
        this.second = instance;
        this.first = new ArrayList();
    }

    /**
     * Kind 20 holds two synchronized weak maps, kind 24 a SparseIntArray with the
     * GoogleApiAvailabilityLight instance, and any other kind two empty Rects.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 20:
                first = Collections.synchronizedMap(new WeakHashMap());
                second = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 24:
                GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
                first = new SparseIntArray();
                second = availability;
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
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        // The package name comes from a known resource, so lookups use the package that actually
        // holds the resources.
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Exactly one of first (Messenger) and second (the cloud-messaging MessengerCompat) is set. Any other descriptor is logged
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
            this.second = new com.google.android.gms.cloudmessaging.zzd(binder);
            this.first = null;
        }
    }

    public TaggedHolder(Api.AbstractClientBuilder client, Api.ClientKey unused) {
        this.kind = 15;
        this.second = "ClientTelemetry.API";
        this.first = client;
    }

    /**
     * Coil's request service for this loader. It picks the hardware-bitmap service itself: below
     * API 26, or on a blocked device, hardware bitmaps are off; API 26 and 27 limit them by open
     * file descriptors, and 28 and later allow them.
     */
    public TaggedHolder(RealImageLoader loader) {
        this.kind = 26;
        this.first = loader;
        // Coil 2's hardware-bitmap services are private to the library; its RequestService builds
        // the one for this API level.
        Object service = new RequestService(loader, new SystemCallbacks(loader, loader.getContext(), false), loader.getLogger());
        this.second = service;
    }

    public TaggedHolder(RelativeLayout layout, MaterialTextView firstText, MaterialTextView secondText) {
        this.kind = 8;
        this.first = firstText;
        this.second = secondText;
    }

    public TaggedHolder(FragmentManager fragmentManager) {
        this.kind = 1;
        this.first = new CopyOnWriteArrayList();
        this.second = fragmentManager;
    }

    /**
     * Entries up to maxSize live in Coil's strong memory cache. Larger ones go to the fallback
     * cache.
     */
    public TaggedHolder(long maxSize, WeakMemoryCache fallbackCache) {
        this.kind = 12;
        this.first = fallbackCache;
        this.second = new RealStrongMemoryCache((int) maxSize, fallbackCache);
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
     * Returns false only when config is HARDWARE and either the request flag is off or the
     * target view is attached and not hardware-accelerated. A null target returns true.
     */
    public static boolean isSoftwareRequired(ImageRequest request, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            if (request.getAllowHardware()) {
                Target target = request.getTarget();
                if (!(target instanceof ViewTarget)) {
                    return true;
                }
                View view = ((ViewTarget) target).getView();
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
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            // Create file in app-specific storage
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();

            fileLock = channel.lock();
            return new TaggedHolder(13, channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException e) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Walks down the ContextWrapper chain until a context implements LifecycleOwner.
     * Returns null when the chain ends without one.
     */
    public static Lifecycle findLifecycleOwner(ImageRequest request) {
        Context context;
        Target target = request.getTarget();
        if (target instanceof ViewTarget) {
            context = ((ViewTarget) target).getView().getContext(); //View target: TextView, ImageView, etc.
        } else {
            context = request.getContext(); //Context(ctx): Activity/ Application
        }
        while (true) {
            if (context instanceof LifecycleOwner) {
                return ((LifecycleOwner) context).getLifecycle();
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
    public void persistInstallation(PersistedInstallationEntry installation) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", installation.getFirebaseInstallationId());
            // Status is stored as an ordinal. Reordering the RegistrationStatus constants changes
            // the meaning of files already on disk.
            jsonObject.put("Status", installation.getRegistrationStatus().ordinal());
            jsonObject.put("AuthToken", installation.getAuthToken());
            jsonObject.put("RefreshToken", installation.getRefreshToken());
            jsonObject.put("TokenCreationEpochInSecs", installation.getTokenCreationEpochInSecs());
            jsonObject.put("ExpiresInSecs", installation.getExpiresInSecs());
            jsonObject.put("FisError", installation.getFisError());
            FirebaseApp app = (FirebaseApp) this.second;
            // getApplicationContext() first checks that the app was not deleted.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.getApplicationContext().getFilesDir());
            // try-with-resources closes the stream even when the write fails.
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                outputStream.write(jsonObject.toString().getBytes("UTF-8"));
            }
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
    public PersistedInstallationEntry readInstallation() {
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
        int status = jsonObject.optInt("Status", PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION.ordinal());
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpoch = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        PersistedInstallationEntry.Builder builder = PersistedInstallationEntry.builder();
        builder.setTokenCreationEpochInSecs(0L);
        builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION);
        builder.setExpiresInSecs(0L);
        builder.setFirebaseInstallationId(fid);
        // A stored ordinal outside the range of RegistrationStatus throws
        // ArrayIndexOutOfBoundsException here.
        PersistedInstallation.RegistrationStatus statusEnum = PersistedInstallation.RegistrationStatus.values()[status];
        builder.setRegistrationStatus(statusEnum);
        builder.setAuthToken(authToken);
        builder.setRefreshToken(refreshToken);
        builder.setTokenCreationEpochInSecs(tokenCreationEpoch);
        builder.setExpiresInSecs(expiresIn);
        builder.setFisError(fisError);
        return builder.build();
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
        return SQLiteEventStore_Factory.newInstance(new WallTimeClock(), new UptimeClock(), EventStoreModule_StoreConfigFactory.storeConfig(), ((Provider) this.first).get(), (Provider) this.second);
    }

    /**
     * In the library the parent fragment's manager is notified first, with true. The manager's
     * parent and its dispatcher are package-private to androidx.fragment, so every dispatchOn*
     * here checks only the local callbacks.
     */
    public void dispatchOnStart(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnStop(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnResume(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnPause(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnDestroy(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnCreate(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnSaveState(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnRestore(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnAttach(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnDetach(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnConfigChange(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnLowMemory(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnPostCreate(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    public void dispatchOnBackPressed(boolean onlyRecursive) {
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (onlyRecursive) {
            throw null;
        }
        throw null;
    }

    /**
     * The path is built lazily, once, under the holder's lock. getPersistenceKey() is part of the name, so each
     * app instance keeps its own file.
     */
    public File getInstallationFile() {
        if (this.first == null) {
            synchronized (this) {
                if (this.first == null) {
                    FirebaseApp app = (FirebaseApp) this.second;
                    // getApplicationContext() first checks that the app was not deleted.
                    this.first = new File(app.getApplicationContext().getFilesDir(), "PersistedInstallation." + ((FirebaseApp) this.second).getPersistenceKey() + ".json");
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
    public void appendPair(Object value, String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append('=');
        sb.append(value);

        ((ArrayList) this.first).add(sb.toString());
    }

    /**
     * Returns true only if the key was present. The tracked size drops by that entry's size.
     */
    @Override
    public boolean remove(MemoryCache.Key key) {
        // Coil's LRU map and size bookkeeping are private to its strong cache: its own remove drops
        // the entry and subtracts its size.
        return ((RealStrongMemoryCache) this.second).remove(key);
    }

    /**
     * A failed task is passed through unchanged. So is a result without "google.messenger".
     */
    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle = (Bundle) task.getResult();
        // Rpc's own message send is private: its public send() makes the same request.
        return (bundle == null || !bundle.containsKey("google.messenger")) ? task : ((Rpc) this.first).send((Bundle) this.second);
    }

    @Override
    public int getSize() {
        return ((RealStrongMemoryCache) this.second).getSize();
    }

    @Override
    public int getMaxSize() {
        return ((RealStrongMemoryCache) this.second).getMaxSize();
    }

    @Override
    public Set getKeys() {
        return ((RealStrongMemoryCache) this.second).getKeys();
    }

    @Override
    public void clearMemory() {
        ((RealStrongMemoryCache) this.second).clearMemory();
    }

    /**
     * Coil sizes the bitmap, adds the new size, subtracts any replaced entry's size and trims. An
     * oversized entry first evicts any stale copy under the same key and then goes to the weak
     * cache in first, so the two caches never both hold it.
     */
    @Override
    public void set(MemoryCache.Key key, Bitmap image, Map extras) {
        ((RealStrongMemoryCache) this.second).set(key, image, extras);
    }

    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        return ((RealStrongMemoryCache) this.second).get(key);
    }

    /**
     * Removes this holder's key from the map held by the holder in second.
     */
    @Override
    public void onComplete(Task task) {
        ((Map) ((TaggedHolder) this.second).second).remove(this.first);
    }

    @Override
    public void trimMemory(int level) {
        ((RealStrongMemoryCache) this.second).trimMemory(level);
    }

    public void onTypefaceRetrieved(Typeface typeface, int result) {
        // androidx.core's TypefaceResult is package-private: its typeface and result code come in
        // as arguments. A nonzero result is posted as a failure with that code. Otherwise the
        // typeface is posted.
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.first;
        if (result != 0) {
            ((Executor) this.second).execute(() -> callback.onTypefaceRequestFailed(result));
        } else {
            ((Executor) this.second).execute(() -> callback.onTypefaceRetrieved(typeface));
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
                return "Bounds{lower=" + ((Insets) first) + " upper=" + ((Insets) second) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Both maps are copied under their own locks, so the callbacks below run without holding
     * either lock. With includeAll false, only entries whose value is true are notified.
     */
    public void newResult(boolean includeAll, Status status) {
        HashMap pendingResults;
        HashMap completionSources;
        synchronized (first) {
            pendingResults = new HashMap((Map) first);
        }
        synchronized (second) {
            completionSources = new HashMap((Map) second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                throw new ClassCastException();
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) completionSources.entrySet()) {
            if (includeAll || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    // registerUris / handleRegistrationFailure (the trigger-URI registration of
    // play-services-measurement) are gone: that library is not part of this build.

    /**
     * The wrapped menu is cached per menu, so repeated calls reuse one wrapper instead of making a
     * new one each time.
     */
    public boolean onWrapMenu(ActionMode mode, Menu menu) {
        // The delegate in second (AppCompatDelegateImpl, whose sub-decor got its insets requested
        // here) is package-private to appcompat. The callback wrapper's public
        // onPrepareActionMode wraps the mode and the menu, caching the menu wrapper, and calls
        // the framework callback.
        SupportActionModeWrapper.CallbackWrapper callbackWrapper = (SupportActionModeWrapper.CallbackWrapper) this.first;
        return callbackWrapper.onPrepareActionMode(mode, menu);
    }

    // setBoundsInsets (CardView's delegate setShadowPadding) set CardView's private shadow bounds
    // and its super padding; no public CardView call does that, so it is gone.

    public void onActionModeFinished(ActionMode mode) {
        SupportActionModeWrapper.CallbackWrapper callbackWrapper = (SupportActionModeWrapper.CallbackWrapper) this.first;
        callbackWrapper.onDestroyActionMode(mode);
        // The rest faded out and cleared AppCompatDelegateImpl's action-mode popup, view and mode:
        // those fields are package-private to appcompat, and no public call does it.
    }

    /**
     * Falls back to ARGB_8888 when the requested config is unsupported or unusable. The RGB_565
     * flag is kept only when the transformation list is empty and the config is not ALPHA_8.
     */
    public Options createOptions(ImageRequest request, Size size) {
        // Coil 2 keeps these values in the request's own fields, not in an extras map, and its
        // hardware-bitmap service is private to its RequestService: that service's options()
        // resolves config and flag by the same rules and builds the Options.
        return ((RequestService) this.second).options(request, size);
    }

    /**
     * Returns the same instance when no replacement was needed.
     */
    public Options stripConfigOverride(Options options) {
        boolean configReplaced = false;
        if (Build.VERSION.SDK_INT >= 26 && options.getConfig() == Bitmap.Config.HARDWARE && !((RequestService) this.second).allowHardwareWorkerThread(options)) {
            configReplaced = true;
        }
        return configReplaced ? new Options(options.getContext(), Bitmap.Config.ARGB_8888, options.getColorSpace(), options.getSize(), options.getScale(), options.getAllowInexactSize(), options.getAllowRgb565(), options.getPremultipliedAlpha(), options.getDiskCacheKey(), options.getHeaders(), options.getTags(), options.getParameters(), options.getMemoryCachePolicy(), options.getDiskCachePolicy(), options.getNetworkCachePolicy()) : options;
    }
}
