/*
 * Imitates a scan without using the radio. When started, it posts one task for 300 ms later, and
 * that task parses four fixed advertisement packets and reports each one as a Device through
 * BaseScanner.onDeviceFound. These devices use a ConnectionStub and a PassthroughChannel instead
 * of a GATT connection. setListener must run before startScan because it creates the handler that
 * startScanning posts to, and the session then ends through the base timeout or stopScan.
 */
package com.landalia.ble.scan;

import android.content.Context;
import android.os.Handler;

import com.landalia.ble.channel.CommandSender;
import com.landalia.ble.channel.PassthroughChannel;
import com.landalia.device.connection.Device;
import com.landalia.connection.simulated.ConnectionStub;
import com.landalia.protocol.resource.ResourceParser;
import com.landalia.resource.key.ResourceKey;

import java.util.concurrent.ThreadLocalRandom;

public class SimulatedScanner extends BaseScanner {

    private static SimulatedScanner instance = null;

    private ResourceParser advertisementParser = new ResourceParser();

    /**
     * Separate from the base handler, so onScanStopped does not cancel a pending task; the
     * isScanning guard in the task covers a stop that happens within the 300 ms.
     */
    private Handler simulationHandler;

    /**
     * Raw advertisement bytes for the same parser the BLE scanner uses, written as spaced hex and
     * converted once when the class loads.
     */
    private static final byte[] BEACON_PACKET_1 =
            hexToBytes("02 01 06 17 FF 0C 03 08 55 10 20 A0 38 FB 0D B4 6F 21 15 5B 0D 00 00 01 00 00 A6 03 02 01 18".replace(" ", ""));

    private static final byte[] BEACON_PACKET_2 =
            hexToBytes("02 01 06 17 FF 0C 03 08 55 10 20 A0 38 FB 0D B4 6F 21 15 C9 0D 00 00 01 00 00 38 03 02 01 18".replace(" ", ""));

    private static final byte[] BEACON_PACKET_3 =
            hexToBytes("02 01 04 1B FF 0C 03 04 63 0B 20 A0 38 FB 0D 1B 93 20 33 00 00 00 29 00 00 1F 00 00 10 3C 43 0F FF 0C 03 09 02 00 03 6B FC 29 00 6B FC 29 00 05 09 44 58 20 35 00 00 00 00 00 00 00 00 00".replace(" ", ""));

    private static final byte[] BEACON_PACKET_4 =
            hexToBytes("02 01 06 17 FF 0C 03 04 D5 FB 20 A0 38 FB 0D BD D7 20 33 00 00 00 00 F0 28 01 00 03 02 01 18 0F FF 0C 03 09 02 0A 03 15 00 00 00 00 00 00 00 05 09 42 58 20 33 00 00 00 00 00 00 00 00 00".replace(" ", ""));

    private final Runnable simulationTask = new Runnable() {

        @Override
        public void run() {

            if (isScanning()) {

                Device result = createSimulatedResult(BEACON_PACKET_1, "DD150");
                // No isDiscovered check is made here, so all four devices are reported each time
                // the task runs.
                onDeviceFound(result.getAddress(), result);

                result = createSimulatedResult(BEACON_PACKET_2, "DD150");
                onDeviceFound(result.getAddress(), result);

                result = createSimulatedResult(BEACON_PACKET_3, "DX 5");
                onDeviceFound(result.getAddress(), result);

                result = createSimulatedResult(BEACON_PACKET_4, "BX 3");
                onDeviceFound(result.getAddress(), result);
            }
        }
    };

    private SimulatedScanner() {
    }

    /**
     * Returns the only existing instance of the SimulatedScanner class.
     *
     * @return the only existing instance of the SimulatedScanner class.
     */
    public static synchronized SimulatedScanner getInstance() {
        if (instance == null) {
            instance = new SimulatedScanner();
        }
        return instance;
    }

    @Override
    public void setListener(ScanListener listener) {
        super.setListener(listener);
        // new Handler() binds to the Looper of the calling thread, so setListener must be called
        // on a thread that has one. Each call replaces the previous handler.
        simulationHandler = new Handler();
    }

    @Override
    ScanStatus startScanning(Context context) {
        // A single post per start, so each session reports the simulated devices once.
        simulationHandler.postDelayed(simulationTask, 300);
        return ScanStatus.SUCCESS;
    }

    @Override
    ScanStatus stopScanning() {
        // There is no radio work to undo; the base class clears the flag and the timeout.
        return ScanStatus.SUCCESS;
    }

    private Device createSimulatedResult(byte[] advertisementPacket, String remoteDeviceFriendlyName) {

        ResourceKey parsedResourceKey = advertisementParser.parse(advertisementPacket);

        // nextInt excludes its upper bound, so the fake RSSI falls in -127..126 and changes on
        // every run.
        int rssi = ThreadLocalRandom.current().nextInt(-127, 127);

        ConnectionStub deviceInfo = new ConnectionStub(rssi, remoteDeviceFriendlyName);

        PassthroughChannel channel = new PassthroughChannel(deviceInfo);

        CommandSender commandSender = new CommandSender(channel);

        return new Device(parsedResourceKey, deviceInfo, commandSender);
    }

    /**
     * Expects an even-length string of hex digits with no spaces, which the callers ensure with
     * replace. Each pair gives one byte, for example "FF" gives (15 << 4) + 15 = 255, which is
     * cast to the byte -1.
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

}
