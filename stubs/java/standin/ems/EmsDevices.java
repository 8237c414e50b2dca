package standin.ems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the stand-in EMS devices ({@link EmsDevice}) "in range": the FastBle replacement
 * scans and connects to these. Tests and run code add and remove devices here.
 */
public final class EmsDevices {

    private static final Map<String, EmsDevice> DEVICES = new LinkedHashMap<>();

    private EmsDevices() {
    }

    /** Switches on a device with this advertised name and MAC (e.g. "B_FF11A1B2C3", "C0:00:00:00:00:01"). */
    public static synchronized EmsDevice add(String name, String mac) {
        remove(mac);
        EmsDevice device = new EmsDevice(name, mac);
        DEVICES.put(mac, device);
        return device;
    }

    /** The device leaves range; a connection to it is lost. */
    public static synchronized void remove(String mac) {
        EmsDevice device = DEVICES.remove(mac);
        if (device != null) device.drop();
    }

    public static synchronized void clear() {
        for (String mac : new ArrayList<>(DEVICES.keySet())) remove(mac);
    }

    public static synchronized EmsDevice get(String mac) {
        return DEVICES.get(mac);
    }

    public static synchronized List<EmsDevice> all() {
        return new ArrayList<>(DEVICES.values());
    }
}
