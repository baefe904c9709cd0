package com.telbemex.siwonlectureroom.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.provider.Settings;

import androidx.media.MediaBrowserServiceCompat;

import com.telbemex.player.services.PlayerService;
import com.telbemex.replacement.ReplacementServer;
import androidx.browser.customtabs.CustomTabsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * The host's part that Robolectric leaves out: on a device, Retrofit hands its callbacks to the main
 * thread, because it finds itself on Dalvik. Here the JVM is not Dalvik, so Retrofit's platform is made
 * while the VM name reads Dalvik; OkHttp's platform is made first, under the real name, and stays the
 * JVM's. Call before the app's first Retrofit call, inside the Robolectric sandbox. A device also
 * installs the app signed and has an ANDROID_ID, where Robolectric gives neither.
 */
public final class AndroidHost {
    private AndroidHost() {}

    public static void mainThreadCallbacks() throws ClassNotFoundException {
        ClassLoader loader = AndroidHost.class.getClassLoader();
        Class.forName("okhttp3.internal.platform.Platform", true, loader);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, loader);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Signs the installed package with a certificate of this host's own, which no remote value names. */
    public static void installedOnDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[] {new Signature("0a0b0c0d")};
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e7a1c0de1a5e7a1");
    }

    /**
     * A device without a browser that serves custom tabs refuses to bind that service; Robolectric would
     * report it bound, with a null ComponentName, which the app's connection does not take.
     */
    public static void noCustomTabService() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }

    /**
     * A device's spinner tells its listener of a chosen item when it lays the item's view out; Robolectric's
     * stand-in tells it at once, with no view, unless this property asks for the spinner's own selection.
     */
    public static void spinnerSelectsAsOnDevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** A device creates the app's content providers when it starts the app; Robolectric leaves them out. */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(p.name), p.authority);
    }

    /**
     * A device binds the app's own media browser service (PlayerService) when the player connects to it
     * (PlayerHelper, on the first play); Robolectric binds nothing, and the connection then fails with
     * "mServiceBinder is null". The service is created here and handed back, as the host would run it.
     */
    public static PlayerService bindsPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /** A device's shared storage is /storage/emulated/0, which the app's download rules name; Robolectric gives a
     *  temporary folder instead. The host makes that folder (where it may write /storage; elsewhere Robolectric's
     *  folder stays) and points the external storage at it. It must be set before the app starts, since the app's
     *  download manager fixes its folder once: {@link Storage} does it for the start and every test.
     *  That folder is the machine's, not the JVM's: another build's tests on the machine would empty it (as each
     *  test starts) and write the same files under it, mid-test. So the JVM first takes the lock beside it, held
     *  until the JVM ends, and another JVM waits for it. The lock is taken once a JVM (a system property marks it,
     *  whichever sandbox loaded this class), on one channel that stays open (the exit hook holds it). */
    public static void deviceStorage() {
        File storage = new File("/storage/emulated/0");
        if (storage.isDirectory() || storage.mkdirs()) {
            if (System.getProperty("androidhost.storage.locked") == null) try {
                FileChannel lock = FileChannel.open(Paths.get(storage.getPath() + ".lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                if (lock.tryLock() == null) {
                    System.err.println("AndroidHost: another JVM on this machine uses " + storage + "; waiting for it");
                    lock.lock();
                }
                Runtime.getRuntime().addShutdownHook(new Thread(() -> { try { lock.close(); } catch (IOException ignored) {} }));
                System.setProperty("androidhost.storage.locked", "true");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage.getPath()));
        }
        else System.err.println("AndroidHost: cannot make " + storage + "; the external storage stays Robolectric's");
    }

    /** Runs {@link #deviceStorage()} before Robolectric creates the app (registered in META-INF/services). Each test
     *  starts as on a new device, whatever ran before it in this JVM: the storage holds no file (the folders stay, as
     *  the app makes its own once), and the replacement server is stopped, so that the test's start() serves the
     *  seed data again (at the same port). */
    public static final class Storage implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            deviceStorage();
            delete(new File("/storage/emulated/0"));
            ReplacementServer.stop();
        }

        /** Deletes the files under a folder, keeping the folders. */
        private static void delete(File file) {
            File[] inside = file.listFiles();
            if (inside != null) for (File each : inside) delete(each);
            else file.delete();
        }
    }
}
