/*
 * Keeps FastBle's error messages, but every outcome reaches its callback through a post to the
 * main looper, so a test sees it only after idling that looper. FastBle reports a disabled adapter
 * to scan or connect at once, on the caller's thread.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.ems.EmsDevice;
import standin.ems.EmsDevices;

/**
 * Replacement for the modified FastBle library the app was written against (devices are plain
 * BluetoothDevice objects). It uses Android's BluetoothAdapter for the adapter state and for the
 * BluetoothDevice objects (getRemoteDevice), and instead of a radio it reaches the in-process
 * stand-in devices of {@link EmsDevices}: a scan reports the ones advertising the rule's service,
 * a connection links to one, writes go to it and its notifications come back. All callbacks are
 * delivered on the main looper.
 */
public class BleManager {

    private static final int SCAN_ALREADY_RUNNING = 1;
    private static final int SCAN_BLUETOOTH_OFF = 4;
    private static final long ADVERTISING_INTERVAL = 500;

    private static BleManager instance;

    private Context context;
    private Handler handler;
    private long connectOverTime = 10000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BluetoothDevice> scanResults = new ArrayList<>();
    private final Map<String, Link> links = new LinkedHashMap<>();

    private final Runnable advertising = new Runnable() {
        @Override
        public void run() {
            for (EmsDevice device : EmsDevices.all()) {
                if (scanCallback == null) return;
                if (device.isAdvertising() && matchesRule()) {
                    BluetoothDevice found = remoteDevice(device);
                    if (!scanResults.contains(found)) {
                        scanResults.add(found);
                        scanCallback.onScanning(found);
                    }
                }
            }
            if (scanCallback != null) main().postDelayed(this, ADVERTISING_INTERVAL);
        }
    };

    private final Runnable scanTimeOut = this::cancelScan;

    public static synchronized BleManager getInstance() {
        if (instance == null) instance = new BleManager();
        return instance;
    }

    /** A new application starts with no scan running and no device linked (tests make one per test). */
    public void init(Application app) {
        context = app;
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
        links.clear();
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(final BleScanCallback callback) {
        if (!bluetoothOn()) {
            main().post(() -> callback.onScanStarted(false, SCAN_BLUETOOTH_OFF));
            return;
        }
        if (scanState != BleScanState.STATE_IDLE) {
            main().post(() -> callback.onScanStarted(false, SCAN_ALREADY_RUNNING));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        main().post(() -> callback.onScanStarted(true, 0));
        main().postDelayed(advertising, 100);
        main().postDelayed(scanTimeOut, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanState == BleScanState.STATE_IDLE) return;
        scanState = BleScanState.STATE_IDLE;
        main().removeCallbacks(advertising);
        main().removeCallbacks(scanTimeOut);
        final BleScanCallback callback = scanCallback;
        final List<BluetoothDevice> results = new ArrayList<>(scanResults);
        scanCallback = null;
        main().post(() -> callback.onScanFinished(results));
    }

    public BluetoothGatt connect(final BluetoothDevice device, final BleGattCallback callback) {
        callback.onStartConnect(device);
        if (!bluetoothOn()) {
            main().post(() -> callback.onConnectFail(device,
                    new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!")));
            return null;
        }
        Link existing = links.get(device.getAddress());
        if (existing != null) {
            existing.gattCallback = callback;
            main().post(() -> callback.onConnectSuccess(device, existing.gatt, BluetoothGatt.GATT_SUCCESS));
            return existing.gatt;
        }
        main().postDelayed(() -> {
            EmsDevice ems = EmsDevices.get(device.getAddress());
            if (ems == null || !ems.isAdvertising() || links.containsKey(device.getAddress())) {
                main().postDelayed(() -> callback.onConnectFail(device,
                        new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")),
                        Math.max(0, connectOverTime - 100));
                return;
            }
            Link link = new Link(device, ems, callback);
            links.put(device.getAddress(), link);
            ems.connect(link);
            callback.onConnectSuccess(device, link.gatt, BluetoothGatt.GATT_SUCCESS);
        }, 100);
        // A new connection returns null here, and the gatt arrives only in onConnectSuccess.
        // FastBle returns the BluetoothGatt that connectGatt opened.
        return null;
    }

    public void disconnect(final BluetoothDevice device) {
        if (device == null) return;
        final Link link = links.remove(device.getAddress());
        if (link == null) return;
        link.ems.disconnect();
        main().post(() -> link.gattCallback.onDisConnected(true, device, link.gatt, 0));
    }

    public void notify(BluetoothDevice device, String uuidService, String uuidNotify,
                       final BleNotifyCallback callback) {
        Link link = links.get(device.getAddress());
        if (link == null) {
            main().post(() -> callback.onNotifyFailure(
                    new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
        } else if (!isEmsCharacteristic(uuidService, uuidNotify)) {
            main().post(() -> callback.onNotifyFailure(
                    new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!")));
        } else {
            link.notifyCallback = callback;
            main().post(callback::onNotifySuccess);
        }
    }

    public boolean isConnected(String mac) {
        return links.containsKey(mac);
    }

    public List<BluetoothDevice> getAllConnectedDevice() {
        List<BluetoothDevice> devices = new ArrayList<>();
        for (Link link : links.values()) devices.add(link.device);
        return devices;
    }

    public BleBluetooth getBleBluetooth(BluetoothDevice device) {
        // Always builds a new wrapper, whether the device is linked or not. FastBle hands back the
        // connected device's own BleBluetooth, or null when the device is not connected.
        return new BleBluetooth(device);
    }

    /** The write a {@link com.clj.fastble.bluetooth.BleConnector} performs: one packet to the device. */
    public void write(final BluetoothDevice device, final String uuidService, final String uuidWrite,
                      final byte[] data, final BleWriteCallback callback) {
        main().post(() -> {
            Link link = device == null ? null : links.get(device.getAddress());
            String error = link == null ? "This device not connect!"
                    : !isEmsCharacteristic(uuidService, uuidWrite) ? "this characteristic not support write!"
                    : data == null || data.length == 0 ? "the data to be written is empty" : null;
            if (error != null) {
                if (callback != null) callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, error));
                return;
            }
            link.ems.write(data);
            if (callback != null) callback.onWriteSuccess();
        });
    }

    private boolean matchesRule() {
        UUID[] uuids = scanRule == null ? null : scanRule.getServiceUuids();
        if (uuids == null || uuids.length == 0) return true;
        for (UUID uuid : uuids) {
            if (uuid.toString().equalsIgnoreCase(EmsDevice.SERVICE_UUID)) return true;
        }
        return false;
    }

    private static boolean isEmsCharacteristic(String uuidService, String uuidCharacteristic) {
        return EmsDevice.SERVICE_UUID.equalsIgnoreCase(uuidService)
                && EmsDevice.CHARACTERISTIC_UUID.equalsIgnoreCase(uuidCharacteristic);
    }

    private static boolean bluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The adapter's BluetoothDevice for a stand-in device. Under Robolectric the name a device
     * reports lives in its shadow, so the advertised name is put there.
     */
    private static BluetoothDevice remoteDevice(EmsDevice ems) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ems.getMac());
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, ems.getName());
        } catch (ReflectiveOperationException ignored) {
            // not under Robolectric: the name comes from the platform
        }
        return device;
    }

    private Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private final class Link implements EmsDevice.Link {
        final BluetoothDevice device;
        final EmsDevice ems;
        final BluetoothGatt gatt;
        BleGattCallback gattCallback;
        BleNotifyCallback notifyCallback;

        Link(BluetoothDevice device, EmsDevice ems, BleGattCallback gattCallback) {
            this.device = device;
            this.ems = ems;
            this.gattCallback = gattCallback;
            gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            });
        }

        @Override
        public void send(final byte[] packet) {
            main().post(() -> {
                if (links.get(device.getAddress()) == this && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(packet);
                }
            });
        }

        @Override
        public void lost() {
            main().post(() -> {
                if (links.remove(device.getAddress(), this)) {
                    gattCallback.onDisConnected(false, device, gatt, 8);
                }
            });
        }
    }
}
