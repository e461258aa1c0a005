/*
 * Reads and writes the diagnostic outputs of the wrapped device. getConfiguredOutputs uses the
 * device's selected application to choose which terminals count as binary or modulating outputs,
 * and keys each one by its localized label. getBinaryOutputDetails and getModulatingOutputDetails
 * read those objects in one multi-property request and turn the values into beans. loadDiagnostics
 * bundles both lists with the override flag. setDiagnosticsOutput writes edited values back by
 * rebuilding the same maps and pairing beans with map entries by position, so it expects arrays
 * produced by a load made under the same application selection.
 */
package com.honeywell.tb3026b.util;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.beans.BinaryDiagnosticsBean;
import com.honeywell.tb3026b.beans.DiagnosticsBean;
import com.honeywell.tb3026b.beans.ModulatingDiagnosticsBean;
import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.baja.bacnet.BacnetException;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.util.Array;

/**
 * Implements the two constant interfaces so their names, including log, lex and the output type
 * constants, can be used unqualified.
 */
public class DiagnosticsHandler implements ITB3026BUiConstants, ITB3026BConstants {

	/**
	 * Every read and write goes through this device. The constructor sets it and nothing else
	 * reassigns it, so it must be non-null before any instance method runs.
	 */
	BTB3026B objDevice;

	/**
	 * Reads the flag straight from the device on every call; nothing is cached.
	 */
	public boolean areOutputsOverridden() throws BacnetException {
		return objDevice.areOutputsOverridden().getBoolean();
	}

	public void setDiagnosticsOutput(BinaryDiagnosticsBean[] diagnosticsBeanArray,
			ModulatingDiagnosticsBean[] modulatingDiagnosticsBeanArray) throws BacnetException {
		setValuesToController(diagnosticsBeanArray, modulatingDiagnosticsBeanArray);

	}

	/**
	 * Each call reads the device afresh: first the override flag, then the application config and
	 * a multi-property read for the binaries, then the config again and a second multi-property
	 * read for the modulating outputs.
	 */
	public DiagnosticsBean loadDiagnostics() {
		DiagnosticsBean diagnosticsBean = new DiagnosticsBean();
		diagnosticsBean.setAreOutputsOverriden_State(objDevice.areOutputsOverridden().getBoolean());

		BinaryDiagnosticsBean[] binaryDiagnosticsBeanArray = getBinaryOutputDetails();
		ModulatingDiagnosticsBean[] modulatingDiagnosticsBeanArray = getModulatingOutputDetails();

		diagnosticsBean.setBinaryDiagnosticsBean(binaryDiagnosticsBeanArray);
		diagnosticsBean.setModulatingDiagnosticsBean(modulatingDiagnosticsBeanArray);

		for (int i = 0; i < binaryDiagnosticsBeanArray.length; i++) {
			diagnosticsBean.getBinaryDiagnosticsBean()[i] = binaryDiagnosticsBeanArray[i];
		}
		for (int i = 0; i < modulatingDiagnosticsBeanArray.length; i++) {
			diagnosticsBean.getModulatingDiagnosticsBean()[i] = modulatingDiagnosticsBeanArray[i];
		}

		return diagnosticsBean;
	}

	/**
	 * Reads the current value of every object in the map in one request. Callers use the result by
	 * position, so element i must match the i-th value in the map's iteration order.
	 */
	private final BObjectBean[] readOutValues(Map binaryMap) {
		Collection values = binaryMap.values();
		// For an unmodified HashMap, values() iterates in the same order as entrySet(). Callers
		// depend on this to pair these results with entrySet entries by index.
		BObjectBean[] objectsArray = (BObjectBean[]) values.toArray(new BObjectBean[values.size()]);
		BVector bvObjList = new BVector();

		for (int index = 0; index < objectsArray.length; index++) {
			// The index suffix gives each child a distinct slot name, such as ObjectAdd0 and
			// ObjectAdd1, so no two children share a name in the vector.
			bvObjList.add("ObjectAdd" + index, objectsArray[index]);
		}
		// An empty map, as produced by an unlisted application number, sends an empty vector.
		BVector result = objDevice.readMultiplePropertyValues(bvObjList);
		return (BObjectBean[]) result.getChildren(BObjectBean.class);

	}

	/**
	 * Builds one bean per configured binary output. Current and edited values are both set to the
	 * live on/off state, so writing back an unedited bean sends the value that was just read.
	 */
	public BinaryDiagnosticsBean[] getBinaryOutputDetails() {
		// kept across iterations: a non-integer reading reuses the previous status
		int status = 0;
		Map buildBinaryMap = getBinaryOutputsForDiagnostics();
		BObjectBean[] objectResponseArray = readOutValues(buildBinaryMap);
		Iterator extractEntryset = buildBinaryMap.entrySet().iterator();
		// The array is sized from the map, so an empty map gives an empty array and the loop body
		// never runs.
		BinaryDiagnosticsBean[] binaryDiagnostics = new BinaryDiagnosticsBean[buildBinaryMap.size()];

		int counter = 0;
		while (extractEntryset.hasNext()) {
			Map.Entry mapPair = (Map.Entry) extractEntryset.next();
			String name = mapPair.getKey().toString();
			// counter indexes the response array in step with the map entries, so the response
			// needs at least as many elements as the map has entries.
			BValue value = objectResponseArray[counter].getObjValue();

			if (value instanceof BInteger) {
				status = ((BInteger) value).getInt();
			}
			// Any nonzero status counts as on: a reading of 2 gives onState 1 and true, while 0
			// gives false. A first entry whose value is not a BInteger also gives false, because
			// status starts at 0.
			int onState = (status == 0) ? 0 : 1;
			binaryDiagnostics[counter] = new BinaryDiagnosticsBean();
			binaryDiagnostics[counter].setName(name);
			binaryDiagnostics[counter].setCurrentValue(onState != 0);
			binaryDiagnostics[counter].setEditedValue(onState != 0);
			counter++;
		}

		return binaryDiagnostics;
	}

	/**
	 * Works like getBinaryOutputDetails for the modulating outputs: each response value is read as
	 * a float and copied into both the current and edited value.
	 */
	public final ModulatingDiagnosticsBean[] getModulatingOutputDetails() {

		Map buildModulatingOutputMap = getModulatingOutputsForDiagnostics();
		int count = 0;

		BObjectBean[] responseArray = readOutValues(buildModulatingOutputMap);

		ModulatingDiagnosticsBean[] diagnostics = new ModulatingDiagnosticsBean[buildModulatingOutputMap.size()];
		for (Iterator it = buildModulatingOutputMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry mapPair = (Map.Entry) it.next();
			String name = mapPair.getKey().toString();
			// A response value that is not a BFloat throws ClassCastException here. The binary
			// path instead accepts values of other types.
			float currentValue = ((BFloat) responseArray[count].getObjValue()).getFloat();
			diagnostics[count] = new ModulatingDiagnosticsBean();
			diagnostics[count].setName(name);
			diagnostics[count].setCurrentValue(currentValue);
			diagnostics[count].setEditedValue(currentValue);
			count++;

		}

		return diagnostics;
	}

	/**
	 * Each call returns a new map holding newly created beans, so callers may change those beans
	 * without affecting later reads.
	 */
	public final Map getBinaryOutputsForDiagnostics() {

		return getConfiguredOutputs(objDevice, BINARY_OUTPUT_TYPE);
	}

	/**
	 * Maps a terminal number to a new template bean for that output. Any number other than 3, 4,
	 * 13, 15 or 17 to 20 returns null. Terminals 3, 4 and 17 to 20 use first argument 4, with
	 * second argument 0 to 5 in that order; 13 and 15 use first argument 1, with 1 and 0. Every
	 * template starts with value 0.0 and the same -1 and 85 arguments.
	 */
	public BObjectBean getTerminalObjectDetails(int num) {
		BObjectBean obj = null;
		switch (num) {

		case 17:
			obj = new BObjectBean(4, 2, BFloat.make(0.0F), -1, 4, 85);
			break;

		case 18:
			obj = new BObjectBean(4, 3, BFloat.make(0.0F), -1, 4, 85);
			break;

		case 19:
			obj = new BObjectBean(4, 4, BFloat.make(0.0F), -1, 4, 85);
			break;

		case 20:
			obj = new BObjectBean(4, 5, BFloat.make(0.0F), -1, 4, 85);
			break;

		case 15:
			obj = new BObjectBean(1, 0, BFloat.make(0.0F), -1, 5, 85);
			break;

		case 3:
			obj = new BObjectBean(4, 0, BFloat.make(0.0F), -1, 4, 85);
			break;

		case 13:
			obj = new BObjectBean(1, 1, BFloat.make(0.0F), -1, 5, 85);
			break;

		case 4:
			obj = new BObjectBean(4, 1, BFloat.make(0.0F), -1, 4, 85);
			break;

		// getConfiguredOutputs passes only the numbers listed above, so its maps never hold null
		// values.
		default:
			break;
		}
		return obj;
	}

	/**
	 * Returns a map from localized label to template bean for the requested output type under the
	 * device's selected application. An application number outside 0 to 18, or an output type that
	 * matches neither constant, gives an empty map. Any exception, for example while reading the
	 * config, is logged, and the entries already added are returned.
	 */
	private final Map getConfiguredOutputs(BTB3026B device, int outputType) {
		Map outputHashMap = new HashMap();

		try {
			BTB3026BConfigProps configProps = device.getAppConfig();

			// The lookup key is the prefix with the ordinal appended; for example, ordinal 5 looks
			// up diagnostics.app.selected5.
			log.message(lex
					.getText("diagnostics.app.selected" + configProps.getAppSelection().getOrdinal()));
			// outputs depend on the selected application
			switch (configProps.getAppSelection().getOrdinal()) {
			case 0:
			case 1:
				// Every listed application uses modulating terminals 13 and 15; only their labels
				// change. The binary set ranges from one terminal (3) to six (3, 4 and 17 to 20).
				if (outputType == BINARY_OUTPUT_TYPE) {
					// Keys are label text. If two lookups returned the same text, the later put
					// would replace the earlier entry and the map would hold fewer outputs.
					outputHashMap.put(lex.getText("termLayout.fan"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.hpComp"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.revVlv"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.auxHeat"), getTerminalObjectDetails(18));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}

				break;
			case 2:
			case 3:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.hpComp"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.revVlv"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.htStg1"), getTerminalObjectDetails(18));
					outputHashMap.put(lex.getText("termLayout.htStg2"), getTerminalObjectDetails(19));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;
			case 4:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.coolStg1"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.stgHeat"), getTerminalObjectDetails(18));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;

			case 5:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.coolStg1"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.coolStg2"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.htStg1"), getTerminalObjectDetails(18));
					outputHashMap.put(lex.getText("termLayout.htStg2"), getTerminalObjectDetails(19));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;
			case 6:
			case 7:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan"), getTerminalObjectDetails(3));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;

			case 8:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.coolVlv"), getTerminalObjectDetails(18));
					outputHashMap.put(lex.getText("termLayout.heatVlv"), getTerminalObjectDetails(19));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;

			case 9:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.coolVlv"), getTerminalObjectDetails(18));
					outputHashMap.put(lex.getText("termLayout.heatVlv"), getTerminalObjectDetails(19));
					outputHashMap.put(lex.getText("termLayout.auxHeat"), getTerminalObjectDetails(20));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;

			case 10:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.hpComp"), getTerminalObjectDetails(18));
					outputHashMap.put(lex.getText("termLayout.revVlv"), getTerminalObjectDetails(19));
					outputHashMap.put(lex.getText("termLayout.auxHeat"), getTerminalObjectDetails(20));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.econAO"), getTerminalObjectDetails(15));
				}
				break;

			case 11:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;

			case 12:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;

			// Application 13 lists terminals 3, 4, 17 and 20 but not 18 or 19. Beans pair with
			// entries by position, not by terminal number, so gaps in the numbering need no
			// special handling.
			case 13:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.auxHeat"), getTerminalObjectDetails(20));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;

			case 14:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.chgVlv"), getTerminalObjectDetails(18));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;

			case 15:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.chgVlv"), getTerminalObjectDetails(18));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;

			case 16:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.chgVlv"), getTerminalObjectDetails(18));
					outputHashMap.put(lex.getText("termLayout.auxHeat"), getTerminalObjectDetails(20));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;

			case 17:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan1"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.fan2"), getTerminalObjectDetails(4));
					outputHashMap.put(lex.getText("termLayout.fan3"), getTerminalObjectDetails(17));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.heatVlv"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.coolVlv"), getTerminalObjectDetails(15));
				}
				break;

			// Application 18 skips terminal 4 and puts chgVlv on terminal 17, whereas applications
			// 14 to 16 put it on 18.
			case 18:
				if (outputType == BINARY_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.fan"), getTerminalObjectDetails(3));
					outputHashMap.put(lex.getText("termLayout.chgVlv"), getTerminalObjectDetails(17));
					outputHashMap.put(lex.getText("termLayout.auxHeat"), getTerminalObjectDetails(20));

				} else if (outputType == MODULATING_OUTPUT_TYPE) {
					outputHashMap.put(lex.getText("termLayout.vfd"), getTerminalObjectDetails(13));
					outputHashMap.put(lex.getText("termLayout.chgVlvAO"), getTerminalObjectDetails(15));
				}
				break;
			}

		} catch (Exception e) {
			// The exception text is appended to the key before the lookup, so the whole combined
			// string is looked up as a single key.
			log.error(lex.getText("diagnostics.error.reading.terminal.details" + e.getMessage()));

		}

		// Iteration order comes from key hashes, not insertion order. It repeats across calls
		// because each call inserts the same keys in the same order into a map of default
		// capacity.
		return outputHashMap;

	}

	/**
	 * Uses the same source as the binary map but with the modulating constant, rebuilding labels
	 * and beans on every call.
	 */
	public final Map getModulatingOutputsForDiagnostics() {

		return getConfiguredOutputs(objDevice, MODULATING_OUTPUT_TYPE);
	}

	/**
	 * For each entry of a newly built map, the bean at the same position in the given array
	 * supplies the value. The template bean is then set with a data type, 87 and 8, and passed to
	 * the device's writeObjectValue action. If an array is shorter than its map,
	 * ArrayIndexOutOfBoundsException is thrown partway through, after earlier writes have already
	 * gone out. Extra beans in a longer array are ignored.
	 */
	private final void setValuesToController(BinaryDiagnosticsBean[] diagnosticsBeanArray,
			ModulatingDiagnosticsBean[] modulatingDiagnosticsBeanArray) throws BacnetException {
		Map buildBinaryMap = getBinaryOutputsForDiagnostics();
		int counter = 0;
		for (Iterator it = buildBinaryMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry mapPair = (Map.Entry) it.next();
			BObjectBean obj = (BObjectBean) mapPair.getValue();
			obj.setObjValue(BDynamicEnum
					.make(diagnosticsBeanArray[counter].getEditedValue() ? 1 : 0));
			obj.setDataType(4);
			obj.setPropID(87);
			obj.setPropIndex(8);
			// Each output is a separate action call. If one fails, the loop stops: earlier outputs
			// are already written, and later ones, including every modulating output, are left
			// untouched.
			objDevice.invoke(objDevice.getAction(BTB3026B.writeObjectValue.getName()), obj);
			counter++;

		}

		// The modulating map is built only after all binary writes finish, which reads the
		// application config again.
		Map buildModulatingOutputMap = getModulatingOutputsForDiagnostics();
		int count = 0;
		for (Iterator it = buildModulatingOutputMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry mapPair = (Map.Entry) it.next();
			BObjectBean obj = (BObjectBean) mapPair.getValue();
			// Modulating outputs are written as the edited float itself, with data type 5.
			obj.setObjValue(BFloat.make(modulatingDiagnosticsBeanArray[count].getEditedValue()));
			obj.setDataType(5);
			obj.setPropID(87);
			obj.setPropIndex(8);
			objDevice.invoke(objDevice.getAction(BTB3026B.writeObjectValue.getName()), obj);
			count++;

		}

	}

	/**
	 * Needs no device. Returns eight new beans covering every object pair the terminal templates
	 * use (1/0, 1/1 and 4/0 to 4/5), whatever the application. Each starts at 0.0 and uses 8 and
	 * 87, the same numbers setValuesToController passes to setPropIndex and setPropID. The 5 goes
	 * with first argument 1 and the 4 with first argument 4, matching the data types that method
	 * writes.
	 */
	public static Array getOutputObjectsToSetToAuto() {
		Array diagnosticsObjects = new Array(BObjectBean.class);
		diagnosticsObjects.add(new BObjectBean(1, 0, BFloat.make(0.0F), 8, 5, 87));
		diagnosticsObjects.add(new BObjectBean(1, 1, BFloat.make(0.0F), 8, 5, 87));
		diagnosticsObjects.add(new BObjectBean(4, 0, BFloat.make(0.0F), 8, 4, 87));
		diagnosticsObjects.add(new BObjectBean(4, 1, BFloat.make(0.0F), 8, 4, 87));
		diagnosticsObjects.add(new BObjectBean(4, 2, BFloat.make(0.0F), 8, 4, 87));
		diagnosticsObjects.add(new BObjectBean(4, 3, BFloat.make(0.0F), 8, 4, 87));
		diagnosticsObjects.add(new BObjectBean(4, 4, BFloat.make(0.0F), 8, 4, 87));
		diagnosticsObjects.add(new BObjectBean(4, 5, BFloat.make(0.0F), 8, 4, 87));
		return diagnosticsObjects;
	}

	private final void clearDevice() {
		this.objDevice = null;
	}

	/**
	 * The device is not checked for null. With a null device, most calls throw
	 * NullPointerException on first use, but getConfiguredOutputs logs the failure and returns an
	 * empty map.
	 */
	public DiagnosticsHandler(BTB3026B device) {
		clearDevice();
		this.objDevice = device;
	}

}
