/*
 * Keeps one process-wide list of DeviceIdProvider detectors and answers queries from the first
 * entry whose detect() returns true. initProviders fills and enables the list, each query method
 * scans it in insertion order and calls detect() again, and releaseProviders releases every entry.
 */
package com.privofen.ncg2;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

public class DeviceIdProviderRegistry {

    static boolean isInitialized() {
        return initialized;
    }

    static void setInitialized(boolean initialized) {
        DeviceIdProviderRegistry.initialized = initialized;
    }

    private static boolean initialized = false;


    private ArrayList<DeviceIdProvider> providers = new ArrayList<>();
    private static DeviceIdProviderRegistry instance;

    public static DeviceIdProviderRegistry getInstance() {

        if (instance == null) {
            instance = new DeviceIdProviderRegistry();
        }

        return instance;
    }

    public boolean isAvailable() {
        boolean result = false;

        for (DeviceIdProvider item : providers) {
            if (item.detect()) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Like getSelectedDeviceId, this returns "" when no provider detects, and false is the
     * matching default in isAvailable.
     */
    String getSelectedModel() {
        String result = "";

        for (DeviceIdProvider item : providers) {
            if (item.detect()) {
                result = item.getDetectedName();
                break;
            }
        }

        return result;
    }

    public String getSelectedDeviceId() {
        String result = "";

        for (DeviceIdProvider item : providers) {
            if (item.detect()) {
                result = item.getDetectedId();
                break;
            }
        }

        return result;
    }

    public void initProviders(Context context) {
        // 내부 initialization List를 만들고 각 초기화
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17 and later the display detector is added first, so it wins when both
            // detectors report true. New entries are appended without clearing the list.
            providers.add(new ScreenRecorderDisplayDetector());
            providers.add(new ScreenRecorderBlackListDetector());
        } else {
            providers.add(new ScreenRecorderBlackListDetector());
        }


        for (DeviceIdProvider item : providers) {
            item.enable(context);
        }

    }

    public void releaseProviders() {
        for (DeviceIdProvider item : providers) {
            item.release();
        }
    }
}
