/*
 * Scans a buffer of length-prefixed entries for the key entry, works out its tool family and
 * decodes it into a ResourceKey. parse steps through entries by their length byte until one
 * matches the key signature. findEntryType then picks DX, BX or HIDAMO from the resource id and
 * layout, buildResult reads the key fields, and parseEntries hands the payload to that family's
 * reader. For BX and DX the payload is the key's own bytes followed by a second entry found by
 * findExtensionPayload, and a failure at any step yields null.
 */
package com.landalia.protocol.resource;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.key.Family;
import com.landalia.resource.key.Layout;
import com.landalia.resource.key.Region;
import com.landalia.resource.key.ResourceKey;
import com.landalia.resource.value.ResourceValue;

import java.util.Arrays;
import java.util.Map;

public class ResourceParser {

	/**
	 * Each ResourceSet keeps its result map in a field that every collectResources call replaces,
	 * so calls on one parser instance share that state.
	 */
	private ResourceMapReader commonParser = new ResourceMapReader();
	private EventResourceSet eventParser = new EventResourceSet();
	private StatisticResourceSet statisticParser = new StatisticResourceSet();

	/**
	 * Finds the key entry in the resource data and parses it together with its
	 * resources.
	 * 
	 * @param resources
	 *            resources data
	 * @return the key or null if resources could not be parsed
	 */
	public ResourceKey parse(byte[] resources) {
		if (null == resources) {
			return null;
		}

		// Each entry is a length byte L followed by L bytes, so the next entry starts at pos + L +
		// 1.
		int pos = 0;
		// Entries that start within the last 13 bytes are never examined.
		while (pos < resources.length - 13) {
			int lenByte = ByteNumbers.toUnsigned(resources[pos]);
			// A zero length byte ends the scan, since it could not move pos forward.
			if (lenByte == 0) {
				return null;
			}
			int len = (int) ByteNumbers.toLong(Arrays.copyOfRange(resources, pos + 2, pos + 4));

			// Key signature: length above 13, marker byte 0xFF at offset 1, and the two-byte value
			// 0x30C at offsets 2-3.
			if (lenByte > 13 && resources[pos + 1] == (byte) 0xFF && 0x30C == len) {
				Family entryType = findEntryType(pos, resources);
				if (null == entryType) {
					return null;
				}
				return buildResult(entryType, pos, lenByte, resources);
			} else {
				// Example: a length byte of 5 at pos 0 moves the scan to pos 6.
				pos += lenByte + 1;
			}
		}
		return null;
	}

	private Family findEntryType(int pos, byte[] resources) {
		// Reads the three bytes at offsets 12-14, the same bytes that buildResult reads as the
		// timestamp.
		long resourceId = ByteNumbers.toLong(Arrays.copyOfRange(resources, pos + 12, pos + 15));

		int versionAndSignatures = ByteNumbers.toUnsigned(resources[pos + 4]);
		// The upper six bits of offset 4 give the layout and the lower two the region; 0x0D gives
		// layout 3 and region 1.
		int layoutBits = (versionAndSignatures & 0xFC) >> 2;

		Layout layout = Layout.fromValue(layoutBits);
		// An unrecognized layout rejects the key even when its id is in a known list.
		if (null == layout) {
			return null;
		}

		// check if DX
		for (int id : StatisticResourceSet.statisticIds) {
			if (id == resourceId) {
				return Family.DX;
			}
		}
		// check if BX
		for (int id : EventResourceSet.resourceIds) {
			if (id == resourceId) {
				return Family.BX;
			}
		}

		// check if HIDAMO family
		if ((layout == Layout.V1 || layout == Layout.V2)) {
			return Family.HIDAMO;
		}
		return null;
	}

	private ResourceKey buildResult(Family family, int pos, int lenByte, byte[] resources) {
		int versionAndSignatures = ByteNumbers.toUnsigned(resources[pos + 4]);
		int layoutBits = (versionAndSignatures & 0xFC) >> 2;
		Layout layout = Layout.fromValue(layoutBits);
		Region region = Region.fromValue(versionAndSignatures & 0x03);

		// Key fields by offset from pos: checksum 5-7, bar code 8-11, timestamp 12-14.
		Long checksum = ByteNumbers.toLong(Arrays.copyOfRange(resources, pos + 5, pos + 8));
		String barCode = String.valueOf(ByteNumbers.toLong(Arrays.copyOfRange(resources, pos + 8, pos + 12)));
		Long timestamp = ByteNumbers.toLong(Arrays.copyOfRange(resources, pos + 12, pos + 15));

		Map<String, ResourceValue> resourceMap = parseEntries(family, pos, lenByte, resources);
		if (null == resourceMap) {
			return null;
		}
		return new ResourceKey(checksum, timestamp, barCode, versionAndSignatures, layout, region, family, resourceMap);
	}

	private Map<String, ResourceValue> parseEntries(Family entryType, int pos, int lenByte, byte[] resources) {
		byte[] payload = extractPayload(entryType, pos, lenByte, resources);
		// A payload shorter than nine bytes, or a missing extension entry, gives null and so no
		// key.
		if (payload != null && payload.length >= 9) {
			switch (entryType) {
			case HIDAMO:
				return commonParser.parseResources(payload);
			case BX:
				return eventParser.collectResources(payload);
			case DX:
				return statisticParser.collectResources(payload);
			}
		}
		return null;
	}

	private byte[] extractPayload(Family family, int pos, int lenByte, byte[] resources) {
		byte[] rest = null;
		if (Family.DX == family) {
			// DX takes 13 bytes (15-27) and the others 9 (15-23), matching each set's block size
			// before its revision words; Arrays.copyOfRange pads with zeros if the buffer ends
			// sooner.
			rest = Arrays.copyOfRange(resources, pos + 15, pos + 28);
		} else {
			rest = Arrays.copyOfRange(resources, pos + 15, pos + 24);
		}
		if (Family.HIDAMO == family) {
			return rest;
		}

		// Searches from the entry directly after the key.
		byte[] extension = findExtensionPayload(pos + lenByte + 1, resources);
		if (null == extension) {
			return null;
		}
		// For BX, 9 key bytes plus 12 extension bytes make 21, so the revisions land at 9-12 and
		// the extra counter at 13-16; for DX, 13 plus 12 make 25.
		byte[] triplet = new byte[rest.length + extension.length];
		System.arraycopy(rest, 0, triplet, 0, rest.length);
		System.arraycopy(extension, 0, triplet, rest.length, extension.length);
		return triplet;
	}

	private byte[] findExtensionPayload(int pos, byte[] resources) {
		while (pos < resources.length) {
			// Here the length is read unsigned, as in the key scan.
			int lenByte = ByteNumbers.toUnsigned(resources[pos]);

			if (lenByte == 0) {
				return null;
			}
			// Extension signature is length byte 0x0F followed by 0xFF; the 12 bytes from offset 4
			// to the entry's end are taken, skipping four header bytes.
			if (lenByte == 0x0F && resources[pos + 1] == (byte) 0xFF) {
				return Arrays.copyOfRange(resources, pos + 4, pos + 16);
			}
			pos += lenByte + 1;
		}
		return null;
	}

}
