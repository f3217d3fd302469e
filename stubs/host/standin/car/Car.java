package standin.car;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.utils.AES;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the car's Bluetooth module: the serial box in the car that the app talks to over
 * Bluetooth SPP. It sits on the far end of the RFCOMM socket that Robolectric's shadows give the
 * app, speaks the app's serial protocol and keeps the car's door, ACC, engine and mileage state.
 *
 * Frame (ASCII hex between 0x7E and 0x0D): VER "20", ADR "01", CID1, CID2 (a reply carries the
 * RTN code there), LENGTH (check nibble + 12-bit length of INFO in chars), INFO, CHKSUM (two's
 * complement of the char sum, 16 bits). A command's INFO is "01" plus the hex of
 * AES(SerialParms.HEAD + elpn in lower case, keyed by the elpn); the car checks it with the app's
 * own cipher and answers EB when it does not match. An OK reply carries the status block that
 * BluetoothCarInfo parses.
 *
 * Robolectric keeps no list of the sockets that createInsecureRfcommSocketToServiceRecord makes,
 * so the car watches the socket the app stores in BluetoothManagerImp.bluetooth_socket and serves
 * every new one that points at its address, through ShadowBluetoothSocket's pipes.
 *
 * In a Robolectric test, with the car's address and elpn from the backend's car record:
 * <pre>
 *   Car car = Car.pair(RuntimeEnvironment.getApplication(), "00:11:22:AA:BB:CC", "elpn");
 *   ... drive the app; car.isDoorOpen(), car.commands(), car.drive(12.5) ...
 *   car.close();
 * </pre>
 */
public class Car {

    public static final int RTN_OK = 0x00;
    public static final int RTN_VER_ER = 0x01;
    public static final int RTN_CK_ER = 0x02;
    public static final int RTN_LCK_ER = 0x03;
    public static final int RTN_CID2_ER = 0x04;
    public static final int RTN_CMD_ER = 0x05;
    public static final int RTN_SPEED_ER = 0xE4;
    public static final int RTN_DOOR_ER = 0xE9;
    public static final int RTN_AES_ER = 0xEB;

    /** CID1 -> CID2 of each command the module knows, as SerialParms pairs them. */
    private static final Map<Integer, Integer> COMMANDS = new HashMap<Integer, Integer>();

    static {
        short[][] all = {SerialParms.CID_S_CAR_INFO, SerialParms.CID_S_LPN_INFO, SerialParms.CID_S_OPEN_DOOR,
                SerialParms.CID_S_CLOSE_DOOR, SerialParms.CID_S_START_CAR, SerialParms.CID_S_SHUT_DOWN_CAR,
                SerialParms.CID_S_RETURN_CAR, SerialParms.CID_S_OPEN_ACC, SerialParms.CID_S_CLOSE_ACC,
                SerialParms.CID_S_CLEAR_MILEOMETER, SerialParms.CID_S_FIND_CAR};
        for (short[] cid : all) {
            COMMANDS.put((int) cid[0], (int) cid[1]);
        }
    }

    private final String address;
    private final String elpn;
    private final Thread thread;
    private volatile boolean running = true;

    private boolean doorOpen = false;
    private boolean doorAjar = false;
    private boolean accOn = false;
    private boolean engineOn = false;
    private int speed = 0;
    private int battery = 80;
    private int range = 160;
    private long odometerMeters = 12000 * 1000L;
    private long tripStartMeters = odometerMeters;
    private int honks = 0;
    private boolean breakNextChecksum = false;
    private boolean breakNextLength = false;
    private final List<String> commands = new ArrayList<String>();

    /**
     * Puts the car's module next to the phone: the adapter is on, the device at this address is
     * bonded (and bonds again if the app asks), and a daemon thread serves the app's socket.
     * Call it on the test thread; close() stops the thread.
     */
    public static Car pair(Application app, String address, String elpn) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadows.shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address.toUpperCase(Locale.US));
        ShadowBluetoothDevice shadowDevice = Shadows.shadowOf(device);
        shadowDevice.setCreatedBond(true);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<BluetoothDevice>();
        if (adapter.getBondedDevices() != null) {
            bonded.addAll(adapter.getBondedDevices());
        }
        bonded.add(device);
        shadowAdapter.setBondedDevices(bonded);
        Car car = new Car(address, elpn);
        car.thread.start();
        return car;
    }

    private Car(String address, String elpn) {
        this.address = address;
        this.elpn = elpn;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "car-" + address);
        thread.setDaemon(true);
    }

    public void close() {
        running = false;
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- state for tests and the phone ----

    public synchronized boolean isDoorOpen() {
        return doorOpen;
    }

    public synchronized boolean isAccOn() {
        return accOn;
    }

    public synchronized boolean isEngineOn() {
        return engineOn;
    }

    /** Odometer in km. */
    public synchronized double getMileage() {
        return odometerMeters / 1000.0;
    }

    /** km since the mileometer was last cleared, the trip mileage the status block reports. */
    public synchronized double getTripMileage() {
        return (odometerMeters - tripStartMeters) / 1000.0;
    }

    public synchronized int getHonks() {
        return honks;
    }

    /** CID1 of every frame the car has received, in order, as two hex digits ("70", "B0" ...). */
    public synchronized List<String> commands() {
        return new ArrayList<String>(commands);
    }

    /** Adds km to the odometer and the trip, and takes them off the range. */
    public synchronized void drive(double km) {
        odometerMeters += Math.round(km * 1000);
        range = Math.max(0, range - (int) Math.round(km));
    }

    /** A car that is moving refuses to shut down or be returned (E4). */
    public synchronized void setSpeed(int kmh) {
        speed = kmh;
    }

    /** A door left open refuses locking and returning (E9). */
    public synchronized void setDoorAjar(boolean ajar) {
        doorAjar = ajar;
    }

    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    /** The next reply goes out with a wrong checksum. */
    public synchronized void breakNextChecksum() {
        breakNextChecksum = true;
    }

    /** The next reply goes out with a wrong length check nibble. */
    public synchronized void breakNextLength() {
        breakNextLength = true;
    }

    // ---- the link ----

    private void serve() {
        BluetoothSocket socket = null;
        InputStream in = null;
        OutputStream out = null;
        StringBuilder frame = null;
        byte[] buf = new byte[1024];
        while (running) {
            try {
                BluetoothSocket current = BluetoothManagerImp.bluetooth_socket;
                if (current != null && current != socket && isMine(current)) {
                    socket = current;
                    ShadowBluetoothSocket shadow = Shadows.shadowOf(current);
                    in = shadow.getOutputStreamSink();
                    out = shadow.getInputStreamFeeder();
                    frame = null;
                }
                // available() first: a pipe whose writer thread has ended throws on a blocking read.
                int n = in != null ? in.available() : 0;
                if (n <= 0) {
                    Thread.sleep(10);
                    continue;
                }
                n = in.read(buf, 0, Math.min(n, buf.length));
                for (int i = 0; i < n; i++) {
                    int b = buf[i] & 0xFF;
                    if (b == 0x7E) {
                        frame = new StringBuilder();
                    } else if (b == 0x0D && frame != null) {
                        String reply = answer(frame.toString());
                        frame = null;
                        if (reply != null) {
                            out.write(reply.getBytes("US-ASCII"));
                            out.flush();
                        }
                    } else if (frame != null) {
                        frame.append((char) b);
                    }
                }
            } catch (IOException e) {
                // The app closed this link; wait for its next socket.
                in = null;
                out = null;
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private boolean isMine(BluetoothSocket socket) {
        BluetoothDevice device = socket.getRemoteDevice();
        return device != null && address.equalsIgnoreCase(device.getAddress());
    }

    /**
     * Answers one frame body (the chars between 0x7E and 0x0D); null means no answer.
     */
    synchronized String answer(String body) {
        if (body.length() < 16) {
            return null;
        }
        int cid1;
        try {
            cid1 = hex(body, 4, 6);
        } catch (NumberFormatException e) {
            return null;
        }
        commands.add(body.substring(4, 6).toUpperCase(Locale.US));
        String data = body.substring(0, body.length() - 4);
        if (!checksum(data).equalsIgnoreCase(body.substring(body.length() - 4))) {
            return reply(cid1, RTN_CK_ER, "");
        }
        try {
            int len = hex(data, 8, 12) & 0xFFF;
            if (!lengthField(len).equalsIgnoreCase(data.substring(8, 12)) || len != data.length() - 12) {
                return reply(cid1, RTN_LCK_ER, "");
            }
            if (hex(data, 0, 2) != 0x20) {
                return reply(cid1, RTN_VER_ER, "");
            }
            if (hex(data, 2, 4) != 0x01) {
                return null;
            }
            Integer cid2 = COMMANDS.get(cid1);
            if (cid2 == null) {
                return reply(cid1, RTN_CMD_ER, "");
            }
            if (hex(data, 6, 8) != cid2) {
                return reply(cid1, RTN_CID2_ER, "");
            }
        } catch (NumberFormatException e) {
            return reply(cid1, RTN_CMD_ER, "");
        }
        String info = data.substring(12);
        boolean keyed = cid1 != SerialParms.CID_S_CAR_INFO[0] && cid1 != SerialParms.CID_S_LPN_INFO[0];
        if (keyed && !info.equalsIgnoreCase(expectedInfo())) {
            return reply(cid1, RTN_AES_ER, "");
        }
        int rtn = execute(cid1);
        if (rtn != RTN_OK) {
            return reply(cid1, rtn, "");
        }
        return reply(cid1, RTN_OK, cid1 == SerialParms.CID_S_LPN_INFO[0] ? version() : status());
    }

    private int execute(int cid1) {
        switch (cid1) {
            case 0x70: // open door
                doorOpen = true;
                return RTN_OK;
            case 0x80: // close door
                if (doorAjar) {
                    return RTN_DOOR_ER;
                }
                doorOpen = false;
                return RTN_OK;
            case 0x90: // start
                engineOn = true;
                accOn = true;
                return RTN_OK;
            case 0xA0: // shut down
            case 0xD0: // ACC off
                if (speed > 0) {
                    return RTN_SPEED_ER;
                }
                engineOn = false;
                accOn = false;
                return RTN_OK;
            case 0xB0: // return: the car shuts down and locks
                if (speed > 0) {
                    return RTN_SPEED_ER;
                }
                if (doorAjar) {
                    return RTN_DOOR_ER;
                }
                engineOn = false;
                accOn = false;
                doorOpen = false;
                return RTN_OK;
            case 0xC0: // ACC on
                accOn = true;
                return RTN_OK;
            case 0xE0: // clear mileometer
                tripStartMeters = odometerMeters;
                return RTN_OK;
            case 0xF5: // find car
                honks++;
                return RTN_OK;
            default: // 0x60 car info, 0x50 version
                return RTN_OK;
        }
    }

    /**
     * The status block as BluetoothCarInfo reads it (hex char offsets): 2 device faults, 4 version,
     * 6 state0 (0x01 door open, 0x08 hand brake), 8 state1 (0x04 ready, 0x80 ACC on), 10 gear,
     * 12 charge, 14 speed, 20 small battery, 24 battery x10, 28 range km, 40 start km,
     * 48 odometer km, 56 trip metres; padded past 64 chars.
     */
    private String status() {
        int state0 = (doorOpen ? 0x01 : 0) | (speed == 0 ? 0x08 : 0);
        int state1 = (engineOn ? 0x04 : 0) | (accOn ? 0x80 : 0);
        int gear = speed > 0 ? 0xF1 : 0xF0;
        return String.format(Locale.US, "%02X%02X%02X%02X%02X%02X%02X%02X%04X%04X%04X%04X%08X%08X%08X%08X%08X",
                0, 0, 1, state0, state1, gear, 0, Math.min(speed, 0xFF),
                0, 12, battery * 10, range,
                0, tripStartMeters / 1000, odometerMeters / 1000, odometerMeters - tripStartMeters, 0);
    }

    /** Version text, "#"-separated with the elpn third, in ASCII hex. */
    private String version() {
        StringBuilder sb = new StringBuilder();
        for (byte b : ("CARBOX-V1.0#0001#" + elpn + "#").getBytes()) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private String expectedInfo() {
        try {
            byte[] enc = AES.getInstance().encrypt((SerialParms.HEAD + elpn.toLowerCase()).getBytes("UTF-8"), elpn);
            return "01" + AES.parseByte2HexStr(enc);
        } catch (Exception e) {
            return null;
        }
    }

    private String reply(int cid1, int rtn, String info) {
        String lengthField = lengthField(info.length());
        if (breakNextLength) {
            breakNextLength = false;
            int check = (Integer.parseInt(lengthField.substring(0, 1), 16) + 1) & 0xF;
            lengthField = Integer.toHexString(check).toUpperCase(Locale.US) + lengthField.substring(1);
        }
        String data = String.format(Locale.US, "20%02X%02X%02X", 0x01, cid1, rtn) + lengthField + info;
        String chk = checksum(data);
        if (breakNextChecksum) {
            breakNextChecksum = false;
            chk = chk.substring(0, 3) + (chk.charAt(3) == '0' ? '1' : '0');
        }
        return "\u007E" + data + chk + "\r";
    }

    /** Check nibble (the four nibbles sum to 0 modulo 16) followed by the 12-bit length. */
    static String lengthField(int len) {
        int sum = ((len >> 8) & 0xF) + ((len >> 4) & 0xF) + (len & 0xF);
        int check = (-sum) & 0xF;
        return String.format(Locale.US, "%04X", (check << 12) | (len & 0xFFF));
    }

    /** Two's complement of the sum of the chars, 16 bits, upper-case hex. */
    static String checksum(String data) {
        int sum = 0;
        for (byte b : data.getBytes()) {
            sum += b;
        }
        return String.format(Locale.US, "%04X", (-sum) & 0xFFFF);
    }

    private static int hex(String s, int from, int to) {
        return Integer.parseInt(s.substring(from, to), 16);
    }
}
