/*
 * Stand-in for a power tool's side of the Bluetooth Low Energy link (a DD 150, DX or BX), which
 * cannot be had here. Used by the app's tests and by the start command, plugged into Robolectric's
 * Bluetooth shadows by the test tree (StandInBluetooth).
 *
 * Each tool takes its values from the class-path resource standin/ble/tools.json. It builds its
 * advertisement, reads each telegram the app writes and answers with frames built by the app's
 * own telegram classes (com.landalia.telegram), encoding values by the app's resource catalog. It
 * keeps what the app writes: list values, the demo mode of a DX, the find-me calls of a BX.
 */
package standin.ble;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landalia.codec.ByteArrays;
import com.landalia.codec.VarInt;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.catalog.ResourceCatalog;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.telegram.ExtendedTelegram;
import com.landalia.telegram.Packet;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInTool {

    private static final String DATA = "standin/ble/tools.json";
    private static final byte BLOCK = (byte) 0xBE;
    private static final byte STATUS = (byte) 0x1F;
    private static final byte ERROR = (byte) 0x87;
    private static final byte SCHEDULE = 0x0D;
    /** The DX counts its time in seconds from 2016-01-01. */
    private static final long DX_EPOCH = 1451606400L;

    public final String name;
    public final String family;
    public final String address;
    public final int material;
    public final int serial;
    private final int writeBuffer;
    /** HRID (or name, for advertised values without one) to value, as text. */
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> lists = new HashMap<>();
    private final Map<Integer, byte[]> writes = new HashMap<>();
    /** Logbook group HRID to its entries, newest first (the first is the latest), each HRID to value. */
    private final Map<Integer, List<Map<String, String>>> logbooks = new LinkedHashMap<>();
    /** List id to the log read set for it: entries a page, start index (exclusive), index width. */
    private final Map<Integer, int[]> logReads = new HashMap<>();
    /** Fastenings a day, today first (DX). */
    private final List<Integer> activity = new ArrayList<>();
    private boolean demoMode;
    private int findMeCalls;

    private StandInTool(JsonObject tool) {
        name = tool.get("name").getAsString();
        family = tool.get("family").getAsString();
        address = tool.get("address").getAsString();
        material = tool.get("material").getAsInt();
        serial = tool.get("serial").getAsInt();
        writeBuffer = tool.has("writeBuffer") ? tool.get("writeBuffer").getAsInt() : 0;
        for (Map.Entry<String, JsonElement> value : tool.getAsJsonObject("values").entrySet()) {
            values.put(value.getKey(), value.getValue().getAsString());
        }
        if (tool.has("logbooks")) {
            for (Map.Entry<String, JsonElement> logbook : tool.getAsJsonObject("logbooks").entrySet()) {
                List<Map<String, String>> entries = new ArrayList<>();
                for (JsonElement entry : logbook.getValue().getAsJsonArray()) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> value : entry.getAsJsonObject().entrySet()) {
                        row.put(value.getKey(), daysAgo(value.getValue().getAsString()));
                    }
                    entries.add(row);
                }
                logbooks.put(Integer.parseInt(logbook.getKey()), entries);
            }
        }
        if (tool.has("activity")) {
            for (JsonElement day : tool.getAsJsonArray("activity")) {
                activity.add(day.getAsInt());
            }
        }
    }

    /** "{daysAgo:N@hh:mm:ss}" becomes that UTC time N days before today, in seconds since 1970. */
    private static String daysAgo(String value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{daysAgo:(-?\\d+)@(\\d\\d:\\d\\d:\\d\\d)}").matcher(value);
        return !m.matches() ? value : String.valueOf(java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(Long.parseLong(m.group(1)))
                .atTime(java.time.LocalTime.parse(m.group(2))).toEpochSecond(java.time.ZoneOffset.UTC));
    }

    /** The tools of the data file, each with its values as the file gives them. */
    public static List<StandInTool> load() {
        List<StandInTool> tools = new ArrayList<>();
        try (Reader reader = new InputStreamReader(
                StandInTool.class.getClassLoader().getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
            for (JsonElement tool : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("tools")) {
                tools.add(new StandInTool(tool.getAsJsonObject()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return tools;
    }

    public boolean isBx() {
        return "BX".equals(family);
    }

    public String value(String hrid) {
        return values.get(hrid);
    }

    /** The tool's value changes, as when its state or error changes while it is used. */
    public void set(String hrid, String value) {
        values.put(hrid, value);
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public int getFindMeCalls() {
        return findMeCalls;
    }

    private byte[] number(String key, int size) {
        return ByteNumbers.toBytes(new BigInteger(values.get(key)), size);
    }

    /**
     * The advertising data: flags, the manufacturer record of company 0x030C (layout, checksum,
     * serial, material, then the family's values), for DX and BX the extension record, then the
     * name.
     */
    public byte[] advertisement() {
        byte[] payload;
        byte[] extension = null;
        if ("HIDAMO".equals(family)) {
            // the advertisement group 21 with its members 301, 305, 303 and 304
            payload = ByteArrays.concat(new byte[] {21}, number("301", 4), number("305", 1), number("303", 2), number("304", 1));
        } else if ("DX".equals(family)) {
            // a DX shows demo mode as 1 in both interval bytes
            byte[] intervals = demoMode ? new byte[] {1, 1}
                    : ByteArrays.concat(number("cleaning_interval", 1), number("maintenance_interval", 1));
            payload = ByteArrays.concat(number("258", 4), number("378", 3), number("416", 3), intervals, number("10", 1));
            extension = ByteArrays.concat(number("273", 2), number("283", 2), number("379", 4), number("417", 4));
        } else {
            payload = ByteArrays.concat(number("258", 4), number("366", 1), number("346", 1), number("315", 1),
                    number("broadcast_version", 1), number("363", 1));
            extension = ByteArrays.concat(number("273", 2), number("283", 2), number("416", 4), new byte[4]);
        }
        byte layout = (byte) ("HIDAMO".equals(family) ? 0x08 : 0x04);
        byte[] key = ByteArrays.concat(new byte[] {(byte) 0xFF, 0x0C, 0x03, layout, 0, 0, 0},
                ByteNumbers.toBytes(serial, 4), ByteNumbers.toBytes(material, 3), payload);
        byte[] data = ByteArrays.concat(new byte[] {2, 1, 6, (byte) key.length}, key);
        if (extension != null) {
            data = ByteArrays.concat(data, new byte[] {0x0F, (byte) 0xFF, 0x0C, 0x03}, extension);
        }
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        return ByteArrays.concat(data, new byte[] {(byte) (text.length + 1), 0x09}, text);
    }

    /**
     * Reads what the app wrote and returns the packets the tool answers with, in order (none for a
     * write that is not answered).
     */
    public List<byte[]> receive(byte[] written) {
        List<byte[]> answers = new ArrayList<>();
        if (isBx()) {
            // the raw frame command 0x0E 0x01: the BX beeps and flashes, it sends nothing back
            if (written.length == 2 && written[0] == 0x0E && written[1] == 1) {
                findMeCalls++;
            }
            return answers;
        }
        Packet request = new Packet(written);
        byte command = request.getHeader().getCommand();
        byte[] params = request.getHeader().getPayload();
        byte[] data = request.getBlock() == null ? new byte[0] : request.getBlock().getData();
        if (command == STATUS && "DX".equals(family)) {
            // ACTIVE 1, DEACTIVE 0, CHECK 2 leaves the mode as it is; the answer carries the mode
            if (params[0] != 2) {
                demoMode = params[0] == 1;
            }
            byte mode = (byte) (demoMode ? 1 : 0);
            answers.add(new Packet(STATUS, new byte[] {mode, 0, 1, 0}, new byte[] {mode}).toBytes());
        } else if (command == SCHEDULE && "DX".equals(family)) {
            answers.add(schedule(params));
        } else if (command == BLOCK && "HIDAMO".equals(family)) {
            answers.add(answerBlock(params, data));
        } else {
            answers.add(error(1, command));
        }
        return answers;
    }

    private byte[] answerBlock(byte[] params, byte[] data) {
        int type = params[0];
        int index = ByteNumbers.toUnsigned(params[1]);
        switch (type) {
            case 1: // capability: only the write buffer size is known
                if (index != 5) {
                    return error(1, 0);
                }
                return new Packet(BLOCK, new byte[] {1, 5, 2, 0}, ByteNumbers.toBytes(writeBuffer, 2)).toBytes();
            case 2: // the HRID list, block by block; one block holds it all
                if (index > 0) {
                    return error(13, 0);
                }
                byte[] ids = new byte[0];
                for (String key : values.keySet()) {
                    ids = ByteArrays.concat(ids, ByteNumbers.toBytes(Integer.parseInt(key), 2));
                }
                for (int group : logbooks.keySet()) {
                    ids = ByteArrays.concat(ids, ByteNumbers.toBytes(group, 2));
                }
                return new Packet(BLOCK, ByteArrays.concat(new byte[] {2, 0}, ByteNumbers.toBytes(ids.length, 2)), ids).toBytes();
            case 3: // a list of HRIDs set up under a list id
                List<Integer> list = new ArrayList<>();
                int count = ByteNumbers.toInt(Arrays.copyOfRange(data, 0, 2), false);
                for (int i = 0; i < count; i++) {
                    int id = ByteNumbers.toInt(Arrays.copyOfRange(data, 2 + 2 * i, 4 + 2 * i), false);
                    boolean logbook = logbooks.containsKey(id) && ResourceCatalog.getInstance().findGroup(id) != null;
                    if (!logbook && (!values.containsKey(String.valueOf(id)) || definition(id) == null)) {
                        return error(15, id);
                    }
                    list.add(id);
                }
                lists.put(index, list);
                writes.remove(index);
                return new Packet(BLOCK, new byte[] {3, (byte) index, 1, 0}, new byte[] {(byte) index}).toBytes();
            case 4: // how a list's logs are read: format and message type are taken as they come
                if (data[0] == 3) {
                    int width = data.length - 5;
                    int from = ByteNumbers.toInt(Arrays.copyOfRange(data, 5, data.length), false);
                    logReads.put(index, new int[] {ByteNumbers.toInt(Arrays.copyOfRange(data, 1, 3), false), from, width});
                }
                return new Packet(BLOCK, new byte[] {4, (byte) index, 1, 0}, new byte[] {(byte) index}).toBytes();
            case 7: // a page of log entries after the start index, with the index of its last entry
                return logPage(index);
            case 8: // the list is freed
                lists.remove(index);
                logReads.remove(index);
                return new Packet(BLOCK, new byte[] {8, (byte) index, 1, 0}, new byte[] {(byte) index}).toBytes();
            case 5: // values written to a list, in telegrams; the last one carries flag 1
                if (!lists.containsKey(index)) {
                    return error(3, index);
                }
                byte[] chunk = Arrays.copyOfRange(data, 5, data.length);
                byte[] sofar = writes.containsKey(index) ? writes.get(index) : new byte[0];
                writes.put(index, ByteArrays.concat(sofar, chunk));
                if (data[2] == 1) {
                    store(lists.get(index), writes.remove(index));
                }
                return new Packet(BLOCK, new byte[] {5, (byte) index, 1, 0}, new byte[] {(byte) index}).toBytes();
            case 6: // the values of a list, block by block
                if (!lists.containsKey(index)) {
                    return error(3, index);
                }
                byte[] encoded = encode(lists.get(index));
                int block = ByteNumbers.toInt(data, false);
                int size = writeBuffer - 5;
                int blocks = Math.max(1, (encoded.length + size - 1) / size);
                if (block >= blocks) {
                    return error(13, block);
                }
                byte[] part = Arrays.copyOfRange(encoded, block * size, Math.min(encoded.length, (block + 1) * size));
                return new ExtendedTelegram(BLOCK, (byte) 6, (byte) index, ByteNumbers.toBytes(block, 2),
                        (byte) (block == blocks - 1 ? 1 : 0), part).toPacket().toBytes();
            default:
                return error(1, type);
        }
    }

    private byte[] logPage(int index) {
        if (!lists.containsKey(index) || !logReads.containsKey(index) || !logbooks.containsKey(lists.get(index).get(0))) {
            return error(3, index);
        }
        int group = lists.get(index).get(0);
        int[] read = logReads.get(index);
        List<Map<String, String>> entries = logbooks.get(group);
        byte[] encoded = new byte[0];
        int last = read[1];
        for (int i = read[1]; i < entries.size() && i < read[1] + read[0]; i++) {
            Map<String, String> entry = entries.get(i);
            for (int id : ResourceCatalog.getInstance().findGroup(group).getMembers()) {
                encoded = ByteArrays.concat(encoded, encode(id, entry.get(String.valueOf(id))));
            }
            last = i + 1;
        }
        // sequence 0, last block, the index of the last entry, the size, the entries
        byte[] data = ByteArrays.concat(new byte[] {0, 0, 1}, ByteNumbers.toBytes(last, read[2]),
                ByteNumbers.toBytes(encoded.length, 2), encoded);
        return new Packet(BLOCK, ByteArrays.concat(new byte[] {7, (byte) index}, ByteNumbers.toBytes(data.length, 2)), data).toBytes();
    }

    /**
     * The DX activity tracker: hourly or daily entries from a start entry, each its start time
     * and the fastenings in it; fewer than asked when the record runs out.
     */
    private byte[] schedule(byte[] params) {
        int value = ByteNumbers.toInt(Arrays.copyOfRange(params, 0, 2), false);
        int period = ByteNumbers.toInt(Arrays.copyOfRange(params, 2, 4), false) / 8;
        boolean daily = value >= 49664 || (value >= 16384 && value < 43776);
        int base = value >= 49664 ? 49664 : value >= 43776 ? 43776 : value >= 16384 ? 16384 : 8192;
        int start = (value - base) / 8;
        long now = System.currentTimeMillis() / 1000 - DX_EPOCH;
        long length = daily ? 86400 : 3600;
        byte[] data = new byte[0];
        for (int entry = start; entry < start + period && entry < activity.size(); entry++) {
            long from = now - now % length - entry * length;
            int fastenings = daily ? activity.get(entry) : entry == 0 ? activity.get(0) : 0;
            data = ByteArrays.concat(data, ByteNumbers.toBytes(from, 4), ByteNumbers.toBytes(fastenings, 4));
        }
        if (data.length == 0) {
            return error(13, start);
        }
        return new Packet(SCHEDULE, ByteArrays.concat(Arrays.copyOfRange(params, 0, 2), ByteNumbers.toBytes(data.length, 2)), data).toBytes();
    }

    /**
     * A status answer: the code in the last parameter byte, its detail before it. The app's reader
     * takes the last two parameter bytes as the length of the data that follows, as in every
     * answer, so the data is that long.
     */
    private static byte[] error(int code, int detail) {
        byte[] params = ByteArrays.concat(new byte[] {0}, ByteNumbers.toBytes(detail, 2), new byte[] {(byte) code});
        return new Packet(ERROR, params, new byte[ByteNumbers.toInt(Arrays.copyOfRange(params, 2, 4), false)]).toBytes();
    }

    private static ResourceDefinition definition(int id) {
        return ResourceCatalog.getInstance().findResource(id);
    }

    /** The values of the list back to back: numbers little-endian, text with its varint length. */
    private byte[] encode(List<Integer> list) {
        byte[] encoded = new byte[0];
        for (int id : list) {
            encoded = ByteArrays.concat(encoded, encode(id, values.get(String.valueOf(id))));
        }
        return encoded;
    }

    private static byte[] encode(int id, String value) {
        ValueType type = definition(id).getValueType();
        if (type.isFixedSize()) {
            return ByteNumbers.toBytes(new BigInteger(value), type.getSize());
        }
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        return ByteArrays.concat(VarInt.encodeVarint(text.length), text);
    }

    private void store(List<Integer> list, byte[] written) {
        ByteBuffer buffer = ByteBuffer.wrap(written);
        for (int id : list) {
            ValueType type = definition(id).getValueType();
            byte[] raw = new byte[type.isFixedSize() ? type.getSize() : VarInt.decodeVarint(buffer)];
            buffer.get(raw);
            values.put(String.valueOf(id), type.isFixedSize()
                    ? ByteNumbers.toBigInteger(raw, type.isSigned()).toString() : new String(raw, StandardCharsets.UTF_8));
        }
    }
}
