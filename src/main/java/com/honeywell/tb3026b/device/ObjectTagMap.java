/*
 * Maps a fixed set of BBacnetObjectIdentifier values, each built from two integers, to an Integer
 * application tag, and answers lookups through its one public static method. The table is built
 * lazily. The first call to getApplicationTag finds the shared static map null and fills it
 * through createTagReferenceMap, and later calls read that same map. In the entries as written,
 * identifiers whose first argument is 1 or 2 map to 4, and those whose first argument is 4 or 5
 * map to 9.
 */
package com.honeywell.tb3026b.device;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/**
 * The Class ObjectTagMap.
 *
 */
public final class ObjectTagMap {

	/** The tag reference. */
	private static Map tagReference = null;
	
	/** Default private Constructor. */
	private ObjectTagMap() {
	}

	/**
	 * Gets the application tag.
	 *
	 * @param boi
	 *            boi BBacnetObjectIdentifier
	 * @return tag Integer
	 */
	public static final synchronized Integer getApplicationTag(final BBacnetObjectIdentifier boi) {
		// The null check and the build below run inside this synchronized static method, which
		// locks on the ObjectTagMap class. Two threads making the first call therefore cannot both
		// see null and fill the map at the same time.
		if (tagReference == null) {
			// After this call the field is non-null, so every later call through this method skips
			// the branch and reuses the same map.
			createTagReferenceMap();
		}
		// Returns null when the map holds no entry for boi. This includes a null boi, because
		// HashMap.get accepts a null key, so callers must check for null before unboxing. For
		// example, an identifier made from (2, 97) yields 4, while one made from (2, 98) yields
		// null because no such entry is put. The cast is needed because the field is declared with
		// the raw Map type.
		return (Integer) tagReference.get(boi);
	}

	/**
	 * This method creates a map of objects and their corresponding application
	 * tag.
	 */
	protected static final void createTagReferenceMap() {
		// Each call creates a new map and assigns it to the shared field, replacing any earlier
		// map. This method holds no lock of its own; getApplicationTag calls it while holding the
		// class lock.
		tagReference = new HashMap<BBacnetObjectIdentifier, Integer>();
		// Each put pairs BBacnetObjectIdentifier.make(a, b) with its tag. If two lines used the
		// same pair, HashMap would keep only the later value, but none of the pairs below repeat,
		// so the order of these lines does not change the result.
		tagReference.put(BBacnetObjectIdentifier.make(2, 97), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 49), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 79), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 70), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 43), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 44), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 93), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 64), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 83), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 26), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 27), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 127), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 30), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 12), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 116), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 115), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 141), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 114), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 130), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 63), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 67), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 66), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 47), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 55), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 126), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 53), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 32), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 10), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 59), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 17), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 227), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 132), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 77), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 41), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 42), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 65), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 72), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 29), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 94), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 28), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 31), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 133), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 133), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 128), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 71), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 90), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 9), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 2), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 3), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 21), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 47), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 48), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 15), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 123), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 100), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 129), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 102), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 105), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 91), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 92), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 20), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 19), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 60), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 62), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 38), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 34), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 37), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 29), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 95), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 96), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 104), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 105), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 103), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 138), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 139), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 140), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 46), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 85), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 89), new Integer(4));
		// This run covers first argument 4 with second arguments 0 through 5 in a row, and maps
		// each one to 9, the same tag given to every first-argument-5 entry.
		tagReference.put(BBacnetObjectIdentifier.make(4, 0), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(4, 1), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(4, 2), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(4, 3), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(4, 4), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(4, 5), new Integer(9));
		// The two entries with first argument 1 cover 0 and 1, and both map to 4, the same tag
		// given to every first-argument-2 entry.
		tagReference.put(BBacnetObjectIdentifier.make(1, 0), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(1, 1), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(5, 80), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 81), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 82), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 84), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 31), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 56), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 27), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(5, 28), new Integer(9));
		tagReference.put(BBacnetObjectIdentifier.make(2, 68), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 5), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 69), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 40), new Integer(4));
		tagReference.put(BBacnetObjectIdentifier.make(2, 80), new Integer(4));
		// An identifier that no put line adds makes getApplicationTag return null. An added line
		// takes effect only when the map is built, and getApplicationTag builds it only while the
		// field is still null.
		tagReference.put(BBacnetObjectIdentifier.make(2, 18), new Integer(4));
	}

}
