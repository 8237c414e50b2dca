package standin.ems;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for an EMS training device (a plain in-process stand-in, not a rebuild of the hardware
 * or its firmware). It lets the app's Bluetooth code run without a device: it advertises a name
 * (B_FF.. single group type 1, M_F.. three groups type 12, BTS_.. whole body type 15) with service
 * 0xFFE0, accepts the app's frames written to 0xFFE1 in 20-byte chunks, keeps the state they set
 * and answers with notifications split into 20-byte packets, in the layout the app parses:
 *
 * <pre>
 * frame  D5 C8 | len (total-4, BE) | seq | version a.b.c | action (2) | payload | CRC-16/CCITT-FALSE (BE)
 * app -> device  action BE: 1 START, 2 PAUSE, 3 CONTINUE, 4 STOP (43-byte parameter payload),
 *                6 GET status, 10 OTA, 11 SHUTDOWN, 12 compex PARAMS, 13 SYNC, 15 CONTROL (1 pause,
 *                2 resume, 3 clean); frames with a bad CRC are dropped.
 * device -> app  status 1-4 (asked by GET) and battery PUT 7: action and tid/ttm/stm little-endian as the app reads
 *                them, payload tid, battery, wfm, ttm, stm, intr, pas, incr, wdth, freq, 10x(mce, str, stat);
 *                stm = seconds run (type 15: seconds left); 14 compex status (fields BE);
 *                9 PWM tick and 10 OTA answer: action BE, one packet.
 * </pre>
 *
 * OTA is the receiver side of YModem ({@link YModemReceiver}): a code-10 frame that holds no block
 * asks for 'C'; blocks come raw or as code-10 payloads and are acknowledged in code-10 frames.
 * After a complete file the device reports the version found in the file name (else patch + 1).
 */
public class EmsDevice {

    public static final String SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private static final int PACKET = 20;

    /** The radio link a connected central gives the device. */
    public interface Link {
        void send(byte[] packet);

        void lost();
    }

    private final String name;
    private final String mac;
    private final int type;
    private final int[] version = {1, 0, 0};
    private int battery;
    private boolean poweredOn = true;
    private Link link;
    private int seq;

    private int status = 4;
    private int tid, wfm, ttm, intr, pas, incr, wdth, freq;
    private final int[] mce = new int[10];
    private final int[] str = new int[10];
    private long elapsedMs;
    private long runningSince = -1;

    /** Compex table from PARAMS: per stage {loopNum, upFrequency, upTime, downFrequency, downTime}. */
    private final List<int[]> compexStages = new ArrayList<>();
    private int stage = 1, repeats = 1, minor = 1, upStr, downStr;
    private long minorSince;

    private byte[] frame;
    private int frameLen;
    private final YModemReceiver ota = new YModemReceiver(this);
    boolean otaRefused;
    private int rejectedFrames;

    private Handler handler;
    private final Runnable pwmTick = new Runnable() {
        @Override
        public void run() {
            if (link != null && isRunning()) {
                send(frame(9, false, new byte[0]));
                handler().postDelayed(this, pwmPeriod());
            }
        }
    };

    EmsDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
        type = name.startsWith("M_F") ? 12 : name.startsWith("B_FF") ? 1 : name.startsWith("BTS_") ? 15 : 0;
        battery = type == 15 ? 4 : 100;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    /** 1 started, 2 paused, 3 running (continued), 4 stopped. */
    public int getStatus() {
        checkTimeUp();
        return status;
    }

    public int getWfm() {
        return wfm;
    }

    /** Strength in payload slot 1..10 (the app's mceIndex). */
    public int getStrength(int slot) {
        return str[slot - 1];
    }

    /** Where SYNC put the compex program, of how many stages PARAMS gave: "stage/repeats/minor of n". */
    public String getCompexPosition() {
        return stage + "/" + repeats + "/" + minor + " of " + compexStages.size();
    }

    public int getElapsedSeconds() {
        return (int) (elapsedMs() / 1000);
    }

    public String getVersion() {
        return version[0] + "." + version[1] + "." + version[2];
    }

    /** The firmware version the device reports, e.g. setVersion(0, 4, 9). */
    public void setVersion(int major, int minor, int patch) {
        version[0] = major;
        version[1] = minor;
        version[2] = patch;
    }

    /** With refused set the device answers every OTA data block with NAK. */
    public void setOtaRefused(boolean refused) {
        otaRefused = refused;
    }

    public int getOtaBlocks() {
        return ota.blocks;
    }

    public int getRejectedFrames() {
        return rejectedFrames;
    }

    /** Battery: 0..100 (type 15: level 0..4); a connected device reports it at once (PUT, 7). */
    public void setBattery(int level) {
        battery = level;
        if (link != null) send(frame(7, true, statusPayload()));
    }

    public boolean isAdvertising() {
        return poweredOn && link == null;
    }

    public void powerOn() {
        poweredOn = true;
    }

    /** Called by the central when it connects. */
    public void connect(Link link) {
        this.link = link;
        frame = null;
        schedulePwm();
    }

    /** Called by the central when it disconnects. */
    public void disconnect() {
        link = null;
        schedulePwm();
    }

    /** The device leaves: out of range or switched off. */
    void drop() {
        Link l = link;
        disconnect();
        if (l != null) l.lost();
    }

    /** One GATT write (at most 20 bytes) from the central. */
    public void write(byte[] chunk) {
        if (frame == null && !ota.inBlock() && chunk.length >= 4
                && chunk[0] == (byte) 0xD5 && chunk[1] == (byte) 0xC8) {
            frame = new byte[u16(chunk, 2) + 4];
            frameLen = 0;
        }
        if (frame == null) {
            ota.feed(chunk);
            return;
        }
        if (frameLen + chunk.length > frame.length) {
            frame = null;
            rejectedFrames++;
            return;
        }
        System.arraycopy(chunk, 0, frame, frameLen, chunk.length);
        frameLen += chunk.length;
        if (frameLen == frame.length) {
            byte[] f = frame;
            frame = null;
            handle(f);
        }
    }

    private void handle(byte[] f) {
        if (f.length < 12 || crc(f, f.length - 2) != u16(f, f.length - 2)) {
            rejectedFrames++;
            return;
        }
        int action = u16(f, 8);
        byte[] payload = Arrays.copyOfRange(f, 10, f.length - 2);
        switch (action) {
            case 1:
            case 2:
            case 3:
                if (payload.length >= 43) applyParams(payload);
                run(action);
                break;
            case 4:
                run(4);
                break;
            case 6:
                send(frame(getStatus(), true, statusPayload()));
                if (wfm >= 100 && !compexStages.isEmpty() && status != 4) {
                    // a notification of its own, a moment after the status one
                    handler().postDelayed(() -> send(frame(14, true, compexPayload())), 20);
                }
                break;
            case 10:
                if (payload.length == 0 || !YModemReceiver.startsBlock(payload[0])) ota.request();
                else ota.feed(payload);
                break;
            case 11:
                run(4);
                poweredOn = false;
                drop();
                break;
            case 12:
                parseCompex(payload);
                break;
            case 13:
                if (payload.length >= 6) {
                    stage = u16(payload, 0);
                    repeats = u16(payload, 2);
                    minor = u16(payload, 4);
                    minorSince = SystemClock.elapsedRealtime();
                }
                break;
            case 15:
                int n = payload.length == 0 ? 0 : payload[payload.length - 1];
                if (n == 1 && status != 4) run(2); // a stopped device stays stopped
                else if (n == 2 && status == 2) run(3);
                else if (n == 3) run(4);
                break;
            default:
                break;
        }
    }

    private void applyParams(byte[] p) {
        tid = u16(p, 0);
        wfm = p[3] & 0xFF;
        ttm = u16(p, 4);
        intr = p[8] & 0xFF;
        pas = p[9] & 0xFF;
        incr = p[10] & 0xFF;
        wdth = p[11] & 0xFF;
        freq = p[12] & 0xFF;
        for (int i = 0; i < 10; i++) {
            mce[i] = p[13 + 3 * i] & 0xFF;
            str[i] = p[14 + 3 * i] & 0xFF;
        }
        if (minor == 1) upStr = firstStrength();
        else downStr = firstStrength();
    }

    private void run(int action) {
        long now = SystemClock.elapsedRealtime();
        if ((action == 1 || action == 3) && runningSince < 0) {
            // a running device keeps its run time when it takes new parameters
            if (status == 4) elapsedMs = 0;
            runningSince = now;
            minorSince = now;
        } else if (action == 2 && runningSince >= 0) {
            elapsedMs += now - runningSince;
            runningSince = -1;
        } else if (action == 4) {
            elapsedMs = 0;
            runningSince = -1;
            Arrays.fill(str, 0);
        }
        status = action;
        schedulePwm();
    }

    private boolean isRunning() {
        return runningSince >= 0;
    }

    private long elapsedMs() {
        return elapsedMs + (isRunning() ? SystemClock.elapsedRealtime() - runningSince : 0);
    }

    private void checkTimeUp() {
        if (isRunning() && ttm > 0 && elapsedMs() >= ttm * 1000L) run(4);
    }

    private void schedulePwm() {
        handler().removeCallbacks(pwmTick);
        if (link != null && isRunning() && wfm < 100) handler().postDelayed(pwmTick, pwmPeriod());
    }

    private long pwmPeriod() {
        int tenths = intr + pas;
        return tenths > 0 ? tenths * 100L : 1000L;
    }

    private byte[] statusPayload() {
        byte[] p = new byte[43];
        int stm = getElapsedSeconds();
        if (type == 15) stm = Math.max(0, ttm - stm);
        putLe(p, 0, tid);
        p[2] = (byte) battery;
        p[3] = (byte) wfm;
        putLe(p, 4, ttm);
        putLe(p, 6, stm);
        p[8] = (byte) intr;
        p[9] = (byte) pas;
        p[10] = (byte) incr;
        p[11] = (byte) wdth;
        p[12] = (byte) freq;
        for (int i = 0; i < 10; i++) {
            p[13 + 3 * i] = (byte) mce[i];
            p[14 + 3 * i] = (byte) str[i];
        }
        return p;
    }

    private void parseCompex(byte[] p) {
        compexStages.clear();
        if (p.length < 5) return;
        incr = p[2] & 0xFF;
        wdth = p[3] & 0xFF;
        int at = 5;
        for (int i = 0; i < (p[4] & 0xFF) && at + 11 <= p.length; i++) {
            boolean down = p[at + 3] == 3 && at + 18 <= p.length;
            compexStages.add(new int[]{u16(p, at + 1), p[at + 5] & 0xFF, u16(p, at + 6),
                    down ? p[at + 12] & 0xFF : 0, down ? u16(p, at + 13) : 0});
            at += down ? 18 : 11;
        }
    }

    private byte[] compexPayload() {
        int[] cfg = compexStages.get(Math.min(Math.max(stage, 1), compexStages.size()) - 1);
        boolean both = cfg[4] > 0;
        byte[] p = new byte[12 + (both ? 14 : 7)];
        putBe(p, 0, stage);
        putBe(p, 2, repeats);
        putBe(p, 4, minor);
        long minorMs = isRunning() ? SystemClock.elapsedRealtime() - minorSince : 0;
        for (int i = 0; i < 4; i++) p[6 + i] = (byte) (minorMs >> (24 - 8 * i));
        p[10] = (byte) (isRunning() ? 1 : status == 2 ? 2 : 3);
        p[11] = (byte) (both ? 3 : 1);
        mceBlock(p, 12, cfg[1], cfg[2], upStr);
        if (both) mceBlock(p, 19, cfg[3], cfg[4], downStr);
        return p;
    }

    private void mceBlock(byte[] p, int at, int blockFreq, int time, int strength) {
        p[at] = 1;
        p[at + 1] = (byte) blockFreq;
        putBe(p, at + 2, time);
        p[at + 4] = (byte) (mce[0] == 0 ? 1 : mce[0]);
        p[at + 5] = (byte) strength;
    }

    private int firstStrength() {
        for (int s : str) if (s > 0) return s;
        return 0;
    }

    void answerOta(byte control) {
        send(frame(10, false, new byte[]{control}));
    }

    void otaComplete(String fileName) {
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)").matcher(fileName);
        if (m.find()) {
            for (int i = 0; i < 3; i++) version[i] = Integer.parseInt(m.group(i + 1));
        } else {
            version[2]++;
        }
    }

    /** Builds a frame; littleEndian writes the action code low byte first (status-type frames). */
    private byte[] frame(int action, boolean littleEndian, byte[] payload) {
        byte[] f = new byte[payload.length + 12];
        f[0] = (byte) 0xD5;
        f[1] = (byte) 0xC8;
        putBe(f, 2, f.length - 4);
        seq = Math.min(seq + 1, 255);
        f[4] = (byte) seq;
        for (int i = 0; i < 3; i++) f[5 + i] = (byte) version[i];
        if (littleEndian) putLe(f, 8, action);
        else putBe(f, 8, action);
        System.arraycopy(payload, 0, f, 10, payload.length);
        putBe(f, f.length - 2, crc(f, f.length - 2));
        return f;
    }

    private void send(byte[] data) {
        if (link == null) return;
        for (int i = 0; i < data.length; i += PACKET) {
            link.send(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET)));
        }
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF) over bytes [0, length). */
    static int crc(byte[] data, int length) {
        return crc(data, 0, length, 0xFFFF);
    }

    static int crc(byte[] data, int offset, int length, int init) {
        int crc = init;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            crc &= 0xFFFF;
        }
        return crc;
    }

    static int u16(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }

    private static void putBe(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }

    private static void putLe(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
