package com.honeywell.tb3026b.ui.alarms;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.device.BTB3026B;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BInteger;
import javax.baja.sys.BVector;

/**
 * This class acts as a manager to get active alarms from the device and
 * the values of objects that are associated with alarms.
 * 
 */
public final class AlarmsManger {
	/**
	 * Array of BObjectBeans, which contain the values of the objects associated with the alarms.
	 */
	private BObjectBean alarmsValues[];
	/** The single instance of the class */
	private static AlarmsManger instance = null;
	/** Index on the alarms table where the name of the error is located. */
	private static final int ERR_NAME_INDEX = 1;
	/** Index on the alarms table where description of the error is located. */
	private static final int DESC_OF_ERR_INDEX = 2;
	
	/**
	 * Returns the alarmsValues associated with this object.
	 * 
	 * @return the alarmsValues associated with this object
	 */
	public final BObjectBean[] getAlarmsValues() {
		// Array clone is shallow: callers can reorder or replace entries without touching the
		// stored array, but the beans inside are shared. The stored array is replaced on every
		// getActiveAlarmsList call.
		return alarmsValues.clone();
	}
	
	/**
	 * Returns the single instance of the class
	 * 
	 * @return The single instance of the class
	 */
	public final static AlarmsManger getInstance() {
		// Created on first call. All callers share the one instance, so alarmsValues holds the
		// beans of the latest read by any caller.
		if (instance == null)
			instance = new AlarmsManger();
		return instance;
	}
	
	/**
	 * This method reads the values of all objects in the alarm object list from the device
	 * to determine which alarms are active; object values of 1 denote active alarms.
	 * 
	 * @param tb3026bDevice
	 *            The Tb3026b device to read from
	 * @return list of active alarms on the tb3026b device
	 */
	public final ArrayList getActiveAlarmsList(BTB3026B tb3026bDevice) {
		// create an array of bbacnet bojects, one object for each element in the list of objects
		BVector bacnetObjectsVector = new BVector();
		// Keys are the alarm status objects. Each value is a map whose "alarmName", "alarmDesc",
		// "alarmLimit" and "objectValue" entries are used below.
		Map alarmsList = TB3026BAlarmsInfo.getAlarmObjectList();
		
		for (Iterator keyItr = alarmsList.keySet().iterator(); keyItr.hasNext();) {
			Object objectData = keyItr.next();
			
			if(objectData instanceof BBacnetObjectIdentifier) {
				BBacnetObjectIdentifier currentImpactedObject = (BBacnetObjectIdentifier) objectData;
				//Create a BObjectBean for receiving the object value from the BACnet device. 
				bacnetObjectsVector.add(null, new BObjectBean(currentImpactedObject.getObjectType(),
						currentImpactedObject.getInstanceNumber()));
			}
						
			Map alarmInfo = (Map) alarmsList.get(objectData);
			
			for(Iterator alarmKeys = alarmInfo.keySet().iterator(); alarmKeys.hasNext();) {
				String key = (String) alarmKeys.next();
				Object value = alarmInfo.get(key);
				
				// Only identifier entries are read from the device; any other entry, such as a
				// literal limit, is shown as text later. An object named by several alarms is
				// added once for each mention.
				if (value instanceof BBacnetObjectIdentifier) {
					BBacnetObjectIdentifier bacnetObject = (BBacnetObjectIdentifier) value;
					
					//Create a BObjectBean for receiving the object value from the BACnet device. 
					bacnetObjectsVector.add(null, new BObjectBean(bacnetObject.getObjectType(), 
							bacnetObject.getInstanceNumber()));
				}
			}
		}
		
		// Status, limit and value objects all go in one batched read. The lookups below match
		// beans by type and instance, not by position, so the order of the returned beans does not
		// matter.
		BVector vectorValues = tb3026bDevice.readMultiplePropertyValues(bacnetObjectsVector);
		alarmsValues = (BObjectBean[]) vectorValues.getChildren(BObjectBean.class);
		ArrayList activeAlarms = new ArrayList();
		
		for (int k = 0; k < alarmsValues.length; k++ ) {
			boolean alarmStatusActive = false;
			
			// we discard all the object statuses which are not of object type 5
			if (alarmsValues[k].getObjType() == 5) {
				// Only beans of object type 5 are status beans. The value must be a BInteger, and
				// it counts as active only when it is exactly 1.
				if(((BInteger) alarmsValues[k].getObjValue()).getInt() == 1) {
					alarmStatusActive = true;
				}
				else {
					alarmStatusActive = false;
				}

				//if the alarm status is true add the details of the object to the alarm status list
				if (alarmStatusActive) {
					Map alarmInfo = (Map) alarmsList.get(BBacnetObjectIdentifier.make(
							alarmsValues[k].getObjType(), 
							alarmsValues[k].getObjInstance()));
					
					AlarmBean err = new AlarmBean();
					
					err.setError(alarmInfo.get("alarmName").toString());
					err.setDetails(alarmInfo.get("alarmDesc").toString());
					
					Object valueLimit = alarmInfo.get("alarmLimit");
					if(valueLimit instanceof BBacnetObjectIdentifier) {
						// If several beans match, the last one wins; if none match, the limit
						// stays unset.
						for (int j = 0; j < alarmsValues.length; j++) {
							// search for the bean object with the same bbacnetobjectidentifier
							if(BBacnetObjectIdentifier.make(alarmsValues[j].getObjType(), 
									alarmsValues[j].getObjInstance())
									.equals(alarmInfo.get("alarmLimit"))) {
								err.setLimit(alarmsValues[j].getObjValue().toString());
							}
						}
					}
					else {
						err.setLimit(valueLimit.toString());
					}
					
					Object valueObject = alarmInfo.get("objectValue");
					for (int j = 0;j < alarmsValues.length; j++) {
						// search for the bean object with the same bbacnetobjectidentifier
						if(BBacnetObjectIdentifier.make(alarmsValues[j].getObjType(), 
								alarmsValues[j].getObjInstance()).equals(valueObject)) {
							err.setValue(alarmsValues[j].getObjValue().toString());
						}
					}
					
					activeAlarms.add(err);
				}
			}
		}
		//Return the array list of active alarms.
		return activeAlarms;
	}
	
	/**
	 * Creates a new instance of AlarmsManager. Private constructor used for singleton.
	 */
	private  AlarmsManger() {
		// Empty Constructor used for singleton implementation 
	}
}
