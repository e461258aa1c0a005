/*
 * Builds a static table of alarm descriptions the first time it is asked for, and gives each
 * caller a shallow copy of it. Each outer key is a BACnet object identifier made with type 5 and
 * an instance number. Each value is an inner map holding a localized name and description from
 * lex, a limit that is either fixed text or another object identifier, and an object identifier
 * stored under OBJECT_VALUE. getAlarmObjectList always calls makeAlarmList first, and only that
 * first call fills the table.
 */
package com.honeywell.tb3026b.ui.alarms;

import com.honeywell.tb3026b.common.ITB3026BConstants;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public class TB3026BAlarmsInfo implements ITB3026BConstants
{
	/**
	 * Stays null until makeAlarmList first runs, then holds one inner map per alarm, keyed by that
	 * alarm's object identifier.
	 */
	private static Map alarmEntries = null;
	
	/**
	 * Keys used inside every inner alarm map; callers read the entries with these names.
	 */
	public static final String ALARM_NAME = "alarmName", ALARM_DESC = "alarmDesc", ALARM_LIMIT = "alarmLimit", OBJECT_VALUE = "objectValue";
	
	public static Map getAlarmObjectList()
	{
		makeAlarmList();
		
		// HashMap.clone is shallow, so callers can add or remove entries in their own outer map,
		// but the inner alarm maps are still the cached ones.
		return (Map) ((HashMap) alarmEntries).clone();
	}
	
	private static final void makeAlarmList()
	{
		Map alarmInfo =  null;
		
		// Once the table exists, later calls return at once, so the entries are built and the
		// lexicon texts are read a single time.
		if(alarmEntries != null)
			return;
		
		alarmEntries = new HashMap();
		
		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.bad.sensor.alarm"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.bad.sensor.alarm.desc"));
		// ALARM_LIMIT holds text for this alarm but an object identifier for others, so code
		// reading it must check which kind it got.
		alarmInfo.put(ALARM_LIMIT, "40-120 deg F or 5-50 deg C");
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 101));
		// Several alarms share OBJECT_VALUE (2, 101), but each outer key is unique, so no entry
		// overwrites another.
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 0), alarmInfo);
		
		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.filter"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.filter.desc"));
		alarmInfo.put(ALARM_LIMIT, BBacnetObjectIdentifier.make(2, 77));
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 86));
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 16), alarmInfo);

		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.low.limit"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.low.limit.desc"));
		alarmInfo.put(ALARM_LIMIT, BBacnetObjectIdentifier.make(2, 60));
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 12));
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 20), alarmInfo);
		
		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.cooling.lockout"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.cooling.lockout.desc"));
		alarmInfo.put(ALARM_LIMIT, BBacnetObjectIdentifier.make(2, 70));
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 103));
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 22), alarmInfo);
		
		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.space.too.warm"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.space.too.warm.desc"));
		alarmInfo.put(ALARM_LIMIT, "> 120 deg F or 50 deg C");
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 101));
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 24), alarmInfo);
		
		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.space.too.cold"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.space.too.cold.desc"));
		alarmInfo.put(ALARM_LIMIT, "< 40 deg F or 5 deg C");
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 101));
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 25), alarmInfo);

		alarmInfo = new HashMap();
		alarmInfo.put(ALARM_NAME , lex.getText("alarm.bad.water.sensor"));
		alarmInfo.put(ALARM_DESC, lex.getText("alarm.bad.water.sensor.desc"));
		alarmInfo.put(ALARM_LIMIT, "-20 to 240 deg F or -20 to 120 deg C");
		alarmInfo.put(OBJECT_VALUE, BBacnetObjectIdentifier.make(2, 15));
		alarmEntries.put(BBacnetObjectIdentifier.make(5, 30), alarmInfo);
	}
}
