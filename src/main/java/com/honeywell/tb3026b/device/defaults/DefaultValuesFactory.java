/*
 * Supplies fixed default values for device objects as maps from BACnet object identifiers to
 * BInteger or BBoolean values: one common map plus one map for each application number from 0 to
 * 18. A single instance is reached through getInstance. Its two getters fill each static map on
 * the first request through a private load method, then hand out read-only views of that same map.
 * In the shown data no identifier appears in both the common map and an application map, so a
 * caller can merge them without one value overriding another. An application number outside 0 to
 * 18 yields null rather than a map.
 */
package com.honeywell.tb3026b.device.defaults;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BInteger;

/**
 * Returns Default values of the CP objects
 */
public final class DefaultValuesFactory // factory is lazy loaded when needed
{
	/**
	 * Sole instance, created on the first getInstance call. It carries no state of its own, since
	 * every map lives in a static field shared by all callers.
	 */
	private static DefaultValuesFactory defaultValuesFactory = null;

	/**
	 * Defaults that hold for every application. The field stays null until the first
	 * getCommonObjectsWithDefaultValues call has loadCommonObjectsMap fill it, and nothing shown
	 * replaces or clears it after that.
	 */
	private static Map commonObjects;

	/**
	 * One cache per application number, each null until getObjectsWithDefaultValues first asks for
	 * that number and the matching loadAppNObjectsMap fills it. Keys are identifiers built from an
	 * object type and an instance number. Values are BInteger where the type argument is 2 and
	 * BBoolean where it is 5.
	 */
	private static Map app0Objects;
	private static Map app1Objects;
	private static Map app2Objects;
	private static Map app3Objects;
	private static Map app4Objects;
	private static Map app5Objects;
	private static Map app6Objects;
	private static Map app7Objects;
	private static Map app8Objects;
	private static Map app9Objects;
	private static Map app10Objects;
	private static Map app11Objects;
	private static Map app12Objects;
	private static Map app13Objects;
	private static Map app14Objects;
	private static Map app15Objects;
	private static Map app16Objects;
	private static Map app17Objects;
	/**
	 * Highest application number with a cache. getObjectsWithDefaultValues has a case for 18 and
	 * none above it.
	 */
	private static Map app18Objects;

	/**
	 * Returns the single factory, building it on first use through the private constructor. No map
	 * is loaded here; loading waits for the getters.
	 */
	public static final DefaultValuesFactory getInstance()
	{
		// After the first call the field is non-null, so every later call returns the object
		// created here.
		if (defaultValuesFactory == null)
		{
			defaultValuesFactory = new DefaultValuesFactory();
		}
		return defaultValuesFactory;
	}

	/**
	 * Returns a read-only view of the common defaults, 30 entries in all, loading them on the
	 * first call.
	 */
	public final Map getCommonObjectsWithDefaultValues()
	{
		// Built only once. Later calls find the field non-null and reuse the entries created on
		// the first call.
		if (commonObjects == null)
		{
			// loadCommonObjectsMap stores into the field instead of returning a map, so the wrap
			// on the next line depends on that side effect having happened.
			loadCommonObjectsMap();
		}
		// The unmodifiable view stops callers from changing the shared cache: put or remove on the
		// returned map throws UnsupportedOperationException, while reads still go to the same
		// underlying HashMap.
		return Collections.unmodifiableMap(commonObjects);
	}

	/**
	 * Fills commonObjects with a fresh HashMap. Each put below uses a distinct identifier, so the
	 * map ends with one entry per put, 30 in total.
	 */
	private final void loadCommonObjectsMap()
	{
		// A new map replaces whatever the field held; the getter only calls this while the field
		// is null.
		commonObjects = new HashMap();

		// Six identifiers with type argument 4, instances 0 to 5, all default to false.
		commonObjects.put(BBacnetObjectIdentifier.make(4, 0), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(4, 1), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(4, 2), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(4, 3), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(4, 4), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(4, 5), BBoolean.make(false));

		// Two identifiers with type argument 1 default to the integer 0.
		commonObjects.put(BBacnetObjectIdentifier.make(1, 0), BInteger.make(0));
		commonObjects.put(BBacnetObjectIdentifier.make(1, 1), BInteger.make(0));

		// Eight integer defaults with type argument 2. The instance numbers are out of order,
		// which has no effect because a HashMap keeps no insertion order. Lookups rely on the
		// identifier's equals and hashCode, so callers must build an equal identifier to find a
		// value.
		commonObjects.put(BBacnetObjectIdentifier.make(2, 17), BInteger.make(1));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 19), BInteger.make(4));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 20), BInteger.make(180));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 30), BInteger.make(100));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 47), BInteger.make(300));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 48), BInteger.make(1800));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 31), BInteger.make(5));
		commonObjects.put(BBacnetObjectIdentifier.make(2, 123), BInteger.make(0));

		// Fourteen boolean defaults with type argument 5. Instances 31, 82, 84 and 105 are true;
		// the other ten are false.
		commonObjects.put(BBacnetObjectIdentifier.make(5, 9), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 10), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 31), BBoolean.make(true));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 53), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 55), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 56), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 71), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 80), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 81), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 82), BBoolean.make(true));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 83), BBoolean.make(false));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 84), BBoolean.make(true));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 105), BBoolean.make(true));
		commonObjects.put(BBacnetObjectIdentifier.make(5, 133), BBoolean.make(false));

	}

	/**
	 * Returns a read-only view of one application's defaults, loading that map the first time its
	 * number is requested. Example: the first call with 4 finds app4Objects null, runs
	 * loadApp4ObjectsMap to store 19 entries, and returns a view in which identifier (2, 70) maps
	 * to BInteger 55. A second call with 4 skips the load and wraps the same map again.
	 */
	public final Map getObjectsWithDefaultValues(int application)
	{
		// Every case repeats the same check, load and wrap steps against its own field. Each case
		// returns from inside its block, so none falls through to the next.
		switch (application)
		{
			// Applications 0 to 3 load maps with identical content, but each is built separately
			// and cached in its own field.
			case 0:
			{
				if (app0Objects == null)
				{
					// As with the common map, the loader assigns app0Objects as a side effect, and
					// the return below reads the field afterwards.
					loadApp0ObjectsMap();
				}
				return Collections.unmodifiableMap(app0Objects);
			}

			case 1:
			{
				if (app1Objects == null)
				{
					loadApp1ObjectsMap();
				}
				return Collections.unmodifiableMap(app1Objects);
			}

			case 2:
			{
				if (app2Objects == null)
				{
					loadApp2ObjectsMap();
				}
				return Collections.unmodifiableMap(app2Objects);
			}
			case 3:
			{
				if (app3Objects == null)
				{
					loadApp3ObjectsMap();
				}
				return Collections.unmodifiableMap(app3Objects);
			}
			case 4:
			{
				if (app4Objects == null)
				{
					loadApp4ObjectsMap();
				}
				return Collections.unmodifiableMap(app4Objects);
			}
			case 5:
			{
				if (app5Objects == null)
				{
					loadApp5ObjectsMap();
				}
				return Collections.unmodifiableMap(app5Objects);
			}
			case 6:
			{
				if (app6Objects == null)
				{
					loadApp6ObjectsMap();
				}
				return Collections.unmodifiableMap(app6Objects);
			}
			case 7:
			{
				if (app7Objects == null)
				{
					loadApp7ObjectsMap();
				}
				return Collections.unmodifiableMap(app7Objects);
			}
			case 8:
			{
				if (app8Objects == null)
				{
					loadApp8ObjectsMap();
				}
				return Collections.unmodifiableMap(app8Objects);
			}
			case 9:
			{
				if (app9Objects == null)
				{
					loadApp9ObjectsMap();
				}
				return Collections.unmodifiableMap(app9Objects);
			}
			case 10:
			{
				if (app10Objects == null)
				{
					loadApp10ObjectsMap();
				}
				return Collections.unmodifiableMap(app10Objects);
			}
			case 11:
			{
				if (app11Objects == null)
				{
					loadApp11ObjectsMap();
				}
				return Collections.unmodifiableMap(app11Objects);
			}
			case 12:
			{
				if (app12Objects == null)
				{
					loadApp12ObjectsMap();
				}
				return Collections.unmodifiableMap(app12Objects);
			}
			case 13:
			{
				if (app13Objects == null)
				{
					loadApp13ObjectsMap();
				}
				return Collections.unmodifiableMap(app13Objects);
			}
			case 14:
			{
				if (app14Objects == null)
				{
					loadApp14ObjectsMap();
				}
				return Collections.unmodifiableMap(app14Objects);
			}
			case 15:
			{
				if (app15Objects == null)
				{
					loadApp15ObjectsMap();
				}
				return Collections.unmodifiableMap(app15Objects);
			}
			case 16:
			{
				if (app16Objects == null)
				{
					loadApp16ObjectsMap();
				}
				return Collections.unmodifiableMap(app16Objects);
			}
			case 17:
			{
				if (app17Objects == null)
				{
					loadApp17ObjectsMap();
				}
				return Collections.unmodifiableMap(app17Objects);
			}
			// Last handled number; any larger or negative value leaves the switch without a match.
			case 18:
			{
				if (app18Objects == null)
				{
					loadApp18ObjectsMap();
				}
				return Collections.unmodifiableMap(app18Objects);
			}
		}
		// Reached for any application number outside 0 to 18, so callers receive null and must
		// check for it before calling get or iterating.
		return null;
	}

	/**
	 * default values of all objects to be added here
	 */

	private final void loadApp0ObjectsMap()
	{
		// Application 0: 12 integer entries with type argument 2 and 7 boolean entries with type
		// argument 5. Only (5, 102) is true; the booleans at instances 3, 21, 27, 28, 32 and 47
		// are false.
		app0Objects = new HashMap();
		app0Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 63), BInteger.make(0));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app0Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));

		app0Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app0Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app0Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app0Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app0Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app0Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app0Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
	}

	/**
	 * default Values
	 */

	private final void loadApp1ObjectsMap()
	{
		// Application 1 repeats the 19 entries of application 0 with the same values. A change
		// meant for all of applications 0 to 3 has to be made in each of the four load methods.
		app1Objects = new HashMap();
		app1Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 63), BInteger.make(0));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app1Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));

		app1Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app1Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app1Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app1Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app1Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app1Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app1Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
	}

	/**
	 * default Values
	 */

	private final void loadApp2ObjectsMap()
	{
		// Same 19 entries and values as applications 0 and 1.
		app2Objects = new HashMap();
		app2Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 63), BInteger.make(0));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app2Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));

		app2Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app2Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app2Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app2Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app2Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app2Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app2Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp3ObjectsMap()
	{
		// Same 19 entries as applications 0 to 2; this is the last of that identical group.
		app3Objects = new HashMap();
		app3Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 63), BInteger.make(0));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app3Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));

		app3Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app3Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app3Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app3Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app3Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app3Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app3Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp4ObjectsMap()
	{
		// Application 4 differs from application 0 in two places: it adds (2, 70) at 55 and leaves
		// out (5, 21). That gives 13 integer and 6 boolean entries, 19 in all.
		app4Objects = new HashMap();
		app4Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 63), BInteger.make(0));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		// (2, 70) appears only in applications 4 and 5, at 55 in both.
		app4Objects.put(BBacnetObjectIdentifier.make(2, 70), BInteger.make(55));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app4Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));

		app4Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app4Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app4Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app4Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app4Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app4Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp5ObjectsMap()
	{
		// Application 5 is application 4 without (2, 63), leaving 12 integer and 6 boolean
		// entries.
		app5Objects = new HashMap();
		app5Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 70), BInteger.make(55));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app5Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));

		app5Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app5Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app5Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app5Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app5Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app5Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp6ObjectsMap()
	{
		// Application 6 starts a different layout. It has 8 integer entries: (2, 5) at 15, (2, 28)
		// at 0, (2, 40) at 1 and (2, 68) at 101, among others. It also has 8 booleans, of which
		// only (5, 102) is true.
		app6Objects = new HashMap();
		app6Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app6Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app6Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app6Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app6Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(5));
		app6Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app6Objects.put(BBacnetObjectIdentifier.make(2, 65), BInteger.make(3));
		// (2, 68) is 101 here and in applications 7 to 9 and 11 to 18, but 20 in applications 0 to
		// 5 and 10.
		app6Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));

		app6Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app6Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp7ObjectsMap()
	{
		// Application 7 has the same integer entries as application 6 but omits (5, 32), leaving 7
		// booleans.
		app7Objects = new HashMap();
		app7Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(5));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 65), BInteger.make(3));
		app7Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));

		app7Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app7Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app7Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app7Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app7Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app7Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app7Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp8ObjectsMap()
	{
		// Application 8 sets (2, 5) and (2, 53) to 0, where applications 6 and 7 use 15 and 5. It
		// adds (2, 62) at 60, (2, 85) at 40 and (2, 89) at 70, for 9 integers. Two of its 5
		// booleans are true: (5, 102) and (5, 126).
		app8Objects = new HashMap();

		app8Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		// (2, 62) at 60 also appears in applications 9 and 18, and in no other map.
		app8Objects.put(BBacnetObjectIdentifier.make(2, 62), BInteger.make(60));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app8Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app8Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app8Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app8Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app8Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		// (5, 126) is true in every map from application 8 to 17 and absent from applications 0 to
		// 7 and 18.
		app8Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp9ObjectsMap()
	{

		// Application 9 drops (2, 40), raises (2, 28) from application 8's 0 to 12, and adds (2,
		// 29), (2, 72) and (2, 80). That gives 11 integers and 6 booleans.
		app9Objects = new HashMap();
		app9Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 62), BInteger.make(60));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app9Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app9Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app9Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app9Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app9Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app9Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app9Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp10ObjectsMap()
	{
		// Application 10 mixes the two layouts. It takes the integer set of application 0, with
		// (2, 5) lowered to 0 and (2, 63) left out, then adds (2, 46), (2, 53), (2, 85) and (2,
		// 89), for 15 integers. It is the only application map with no (5, 102) entry; (5, 126) is
		// its single true boolean.
		app10Objects = new HashMap();
		app10Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 18), BInteger.make(3));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 26), BInteger.make(12));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 27), BInteger.make(3));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(2));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(20));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 69), BInteger.make(5));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app10Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app10Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app10Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app10Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app10Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app10Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app10Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app10Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp11ObjectsMap()
	{
		// Application 11 follows application 8's integer layout, with (2, 64) at 3 in place of (2,
		// 62). Among its 8 booleans, (5, 29), (5, 102) and (5, 126) are true.
		app11Objects = new HashMap();
		app11Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app11Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app11Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(true));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app11Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp12ObjectsMap()
	{
		// Application 12 has the same 9 integer entries as application 11. Its booleans swap (5,
		// 32) for (5, 12) and keep the same three true values.
		app12Objects = new HashMap();
		app12Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app12Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app12Objects.put(BBacnetObjectIdentifier.make(5, 12), BBoolean.make(false));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(true));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app12Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp13ObjectsMap()
	{
		// Application 13 has 11 integers: it drops (2, 40), sets (2, 28) to 12, and adds (2, 29),
		// (2, 72) and (2, 80). It is the only map where (5, 47) defaults to true, and here (5, 29)
		// is false.
		app13Objects = new HashMap();
		app13Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app13Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app13Objects.put(BBacnetObjectIdentifier.make(5, 12), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(false));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(true));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app13Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp14ObjectsMap()
	{
		// Application 14 extends application 12's integers with (2, 34) at 1, (2, 37) at 3, (2,
		// 38) at 1, (2, 78) at 20 and (2, 79) at 19, for 14 entries. Of its 9 booleans, (5, 102)
		// and (5, 126) are true.
		app14Objects = new HashMap();
		app14Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 34), BInteger.make(1));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 37), BInteger.make(3));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 38), BInteger.make(1));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 78), BInteger.make(20));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 79), BInteger.make(19));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app14Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app14Objects.put(BBacnetObjectIdentifier.make(5, 12), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app14Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));

	}

	/**
	 * default values
	 */

	private final void loadApp15ObjectsMap()
	{
		// Application 15 holds exactly the same 23 entries and values as application 14.
		app15Objects = new HashMap();
		app15Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(0));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 34), BInteger.make(1));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 37), BInteger.make(3));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 38), BInteger.make(1));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 78), BInteger.make(20));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 79), BInteger.make(19));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app15Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app15Objects.put(BBacnetObjectIdentifier.make(5, 12), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app15Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp16ObjectsMap()
	{
		// Application 16 has 16 integer entries. (2, 64) is 90 here, against 3 or 4 in the other
		// maps that set it. (2, 28) is 12, with (2, 29), (2, 72) and (2, 80) present. Of its 8
		// booleans, (5, 102) and (5, 126) are true.
		app16Objects = new HashMap();
		app16Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 34), BInteger.make(1));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 37), BInteger.make(3));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 38), BInteger.make(1));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(90));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 78), BInteger.make(20));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 79), BInteger.make(19));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 80), BInteger.make(3));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app16Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app16Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(false));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app16Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp17ObjectsMap()
	{
		// Application 17 is the only map with (2, 63) at 3; the maps for applications 0 to 4 hold
		// 0 there. It sets both (2, 64) and (2, 65) to 4, giving 13 integers and 8 booleans.
		app17Objects = new HashMap();
		app17Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(0));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 28), BInteger.make(12));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 29), BInteger.make(3));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 40), BInteger.make(1));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(0));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 63), BInteger.make(3));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(4));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 65), BInteger.make(4));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 72), BInteger.make(68));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 85), BInteger.make(40));
		app17Objects.put(BBacnetObjectIdentifier.make(2, 89), BInteger.make(70));

		app17Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 21), BBoolean.make(false));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 27), BBoolean.make(false));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 28), BBoolean.make(false));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 47), BBoolean.make(false));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
		app17Objects.put(BBacnetObjectIdentifier.make(5, 126), BBoolean.make(true));
	}

	/**
	 * default values
	 */

	private final void loadApp18ObjectsMap()
	{
		// Application 18 puts (2, 5) back to 15 and (2, 53) to 5. It sets (2, 34) to 2 and (2, 79)
		// to 5, where applications 14 to 16 use 1 and 19. It has no (2, 28) entry, leaving 11
		// integers; (5, 29) and (5, 102) are its true booleans.
		app18Objects = new HashMap();
		app18Objects.put(BBacnetObjectIdentifier.make(2, 5), BInteger.make(15));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 34), BInteger.make(2));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 37), BInteger.make(3));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 38), BInteger.make(1));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 46), BInteger.make(20));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 53), BInteger.make(5));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 62), BInteger.make(60));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 64), BInteger.make(3));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 68), BInteger.make(101));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 78), BInteger.make(20));
		app18Objects.put(BBacnetObjectIdentifier.make(2, 79), BInteger.make(5));

		app18Objects.put(BBacnetObjectIdentifier.make(5, 3), BBoolean.make(false));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 15), BBoolean.make(false));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 17), BBoolean.make(false));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 18), BBoolean.make(false));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 29), BBoolean.make(true));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 32), BBoolean.make(false));
		app18Objects.put(BBacnetObjectIdentifier.make(5, 102), BBoolean.make(true));
	}

	/**
	 * Private, so getInstance is the only way to obtain the factory. It does no work because all
	 * loading waits for the getters.
	 */
	private DefaultValuesFactory()
	{
	}
}
