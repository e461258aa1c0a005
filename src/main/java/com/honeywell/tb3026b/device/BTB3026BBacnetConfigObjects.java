/*
 * Keeps a fixed table of BACnet object identifiers as Niagara struct properties, one for each
 * named setting. Each identifier defaults to the object-type code and instance number passed to
 * BBacnetObjectIdentifier.make. Callers read or replace an identifier through the matching typed
 * getter and setter, which call BStruct's generic get and set with the static Property handle as
 * the key. The only shared state is the struct's property values, and no accessor depends on
 * another, so calls can come in any order. Every default uses object-type code 2 or 5, and an
 * identifier is the whole pair, so the same instance number can appear under both codes.
 */
package com.honeywell.tb3026b.device;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Values live in each instance of this struct, while the Property handles below are static and
 * shared. Two instances can therefore hold different identifiers for the same setting, and the
 * handles are what get and set use to find the slot.
 */
public class BTB3026BBacnetConfigObjects
    extends BStruct
{
  /**
   * Every declaration follows this pattern: flags 0 sets no slot flags, null gives no facets, and
   * the second argument is the default the slot holds until a setter replaces it. Here make(2, 49)
   * pairs object-type code 2 with instance number 49, and changing either part points the setting
   * at a different object.
   */
  public static final Property appSelection = newProperty(0, BBacnetObjectIdentifier.make(2, 49), null);

  /**
   * Reads the slot through the shared handle and casts the result. The cast holds because the
   * default and the typed setter both supply a BBacnetObjectIdentifier, so a value of another type
   * could only arrive through a generic set on the same handle.
   */
  public BBacnetObjectIdentifier getAppSelection(){ return (BBacnetObjectIdentifier)get(appSelection); }
  /**
   * Passes a null Context to the framework's set, so the change carries no caller context. The new
   * identifier replaces the whole slot value instead of editing the old one.
   */
  public void setAppSelection(BBacnetObjectIdentifier s) { set(appSelection, s, null); }

  /**
   * First default with object-type code 5. Its instance 2 is unrelated to the code-2 instance
   * numbers, because an identifier is only unique as a type and instance pair.
   */
  public static final Property outputsEnabled = newProperty(0, BBacnetObjectIdentifier.make(5, 2), null);

  public BBacnetObjectIdentifier getOutputsEnabled(){ return (BBacnetObjectIdentifier)get(outputsEnabled); }
  public void setOutputsEnabled(BBacnetObjectIdentifier s) { set(outputsEnabled, s, null); }

  public static final Property revValve = newProperty(0, BBacnetObjectIdentifier.make(5, 21), null);

  public BBacnetObjectIdentifier getRevValve(){ return (BBacnetObjectIdentifier)get(revValve); }
  public void setRevValve(BBacnetObjectIdentifier s) { set(revValve, s, null); }

  /**
   * Instance numbers do not follow declaration order: this 17 comes after 49 above. Matching
   * fields by their position, or against a sorted list of instances, would pair them with the
   * wrong objects.
   */
  public static final Property fanConfig = newProperty(0, BBacnetObjectIdentifier.make(2, 17), null);

  public BBacnetObjectIdentifier getFanConfig(){ return (BBacnetObjectIdentifier)get(fanConfig); }
  public void setFanConfig(BBacnetObjectIdentifier s) { set(fanConfig, s, null); }

  public static final Property metricUnits = newProperty(0, BBacnetObjectIdentifier.make(5, 71), null);

  public BBacnetObjectIdentifier getMetricUnits(){ return (BBacnetObjectIdentifier)get(metricUnits); }
  public void setMetricUnits(BBacnetObjectIdentifier s) { set(metricUnits, s, null); }

  public static final Property enableRhFanCirc = newProperty(0, BBacnetObjectIdentifier.make(5, 53), null);

  public BBacnetObjectIdentifier getEnableRhFanCirc(){ return (BBacnetObjectIdentifier)get(enableRhFanCirc); }
  public void setEnableRhFanCirc(BBacnetObjectIdentifier s) { set(enableRhFanCirc, s, null); }

  /**
   * Instances 26 through 29 run consecutively across this property and the next three, all under
   * code 2.
   */
  public static final Property comprCycleTime = newProperty(0, BBacnetObjectIdentifier.make(2, 26), null);

  public BBacnetObjectIdentifier getComprCycleTime(){ return (BBacnetObjectIdentifier)get(comprCycleTime); }
  public void setComprCycleTime(BBacnetObjectIdentifier s) { set(comprCycleTime, s, null); }

  public static final Property comprMinOnOffTime = newProperty(0, BBacnetObjectIdentifier.make(2, 27), null);

  public BBacnetObjectIdentifier getComprMinOnOffTime(){ return (BBacnetObjectIdentifier)get(comprMinOnOffTime); }
  public void setComprMinOnOffTime(BBacnetObjectIdentifier s) { set(comprMinOnOffTime, s, null); }

  public static final Property htgStgsCycTime = newProperty(0, BBacnetObjectIdentifier.make(2, 28), null);

  public BBacnetObjectIdentifier getHtgStgsCycTime(){ return (BBacnetObjectIdentifier)get(htgStgsCycTime); }
  public void setHtgStgsCycTime(BBacnetObjectIdentifier s) { set(htgStgsCycTime, s, null); }

  /**
   * Instance 29 here also appears on remoteLocalWaterTemp under code 5. The two stay distinct only
   * because their type codes differ; if either code changed to match the other, both settings
   * would name the same object.
   */
  public static final Property htgMinOnOff = newProperty(0, BBacnetObjectIdentifier.make(2, 29), null);

  public BBacnetObjectIdentifier getHtgMinOnOff(){ return (BBacnetObjectIdentifier)get(htgMinOnOff); }
  public void setHtgMinOnOff(BBacnetObjectIdentifier s) { set(htgMinOnOff, s, null); }

  /**
   * Instance 37 here and 38 on twoPosVlvsMinOnTime, declared near the end, are adjacent numbers.
   * twoPosVlvsMinOffTime uses 62, so related names do not share one numeric range.
   */
  public static final Property twoPosVlvsCycTime = newProperty(0, BBacnetObjectIdentifier.make(2, 37), null);

  public BBacnetObjectIdentifier getTwoPosVlvsCycTime(){ return (BBacnetObjectIdentifier)get(twoPosVlvsCycTime); }
  public void setTwoPosVlvsCycTime(BBacnetObjectIdentifier s) { set(twoPosVlvsCycTime, s, null); }

  /**
   * Stroke-time settings use 63, 64 and 65 under code 2, and econDamperStrokeTime, declared
   * further down, holds 63.
   */
  public static final Property clgVlvStrokeTime = newProperty(0, BBacnetObjectIdentifier.make(2, 64), null);

  public BBacnetObjectIdentifier getClgVlvStrokeTime(){ return (BBacnetObjectIdentifier)get(clgVlvStrokeTime); }
  public void setClgVlvStrokeTime(BBacnetObjectIdentifier s) { set(clgVlvStrokeTime, s, null); }

  public static final Property htgVlvStrokeTime = newProperty(0, BBacnetObjectIdentifier.make(2, 65), null);

  public BBacnetObjectIdentifier getHtgVlvStrokeTime(){ return (BBacnetObjectIdentifier)get(htgVlvStrokeTime); }
  public void setHtgVlvStrokeTime(BBacnetObjectIdentifier s) { set(htgVlvStrokeTime, s, null); }

  public static final Property twoPVlvMode = newProperty(0, BBacnetObjectIdentifier.make(2, 34), null);

  public BBacnetObjectIdentifier getTwoPVlvMode(){ return (BBacnetObjectIdentifier)get(twoPVlvMode); }
  public void setTwoPVlvMode(BBacnetObjectIdentifier s) { set(twoPVlvMode, s, null); }

  /**
   * The two lockout temperatures use 70 and 72 under code 2. Instance 71 appears only under code
   * 5, on metricUnits.
   */
  public static final Property coolingLockoutTemp = newProperty(0, BBacnetObjectIdentifier.make(2, 70), null);

  public BBacnetObjectIdentifier getCoolingLockoutTemp(){ return (BBacnetObjectIdentifier)get(coolingLockoutTemp); }
  public void setCoolingLockoutTemp(BBacnetObjectIdentifier s) { set(coolingLockoutTemp, s, null); }

  public static final Property heatingLockoutTemp = newProperty(0, BBacnetObjectIdentifier.make(2, 72), null);

  public BBacnetObjectIdentifier getHeatingLockoutTemp(){ return (BBacnetObjectIdentifier)get(heatingLockoutTemp); }
  public void setHeatingLockoutTemp(BBacnetObjectIdentifier s) { set(heatingLockoutTemp, s, null); }

  /**
   * Instance 47 under code 5. The same number is used under code 2 by rHCircOffTime, and the type
   * code alone keeps them apart.
   */
  public static final Property enableAI0Sensor = newProperty(0, BBacnetObjectIdentifier.make(5, 47), null);

  public BBacnetObjectIdentifier getEnableAI0Sensor(){ return (BBacnetObjectIdentifier)get(enableAI0Sensor); }
  public void setEnableAI0Sensor(BBacnetObjectIdentifier s) { set(enableAI0Sensor, s, null); }

  public static final Property enableRemSpcSensor = newProperty(0, BBacnetObjectIdentifier.make(5, 32), null);

  public BBacnetObjectIdentifier getEnableRemSpcSensor(){ return (BBacnetObjectIdentifier)get(enableRemSpcSensor); }
  public void setEnableRemSpcSensor(BBacnetObjectIdentifier s) { set(enableRemSpcSensor, s, null); }

  /**
   * Shares instance 29 with htgMinOnOff but uses code 5, so the two fields name different objects.
   */
  public static final Property remoteLocalWaterTemp = newProperty(0, BBacnetObjectIdentifier.make(5, 29), null);

  public BBacnetObjectIdentifier getRemoteLocalWaterTemp(){ return (BBacnetObjectIdentifier)get(remoteLocalWaterTemp); }
  public void setRemoteLocalWaterTemp(BBacnetObjectIdentifier s) { set(remoteLocalWaterTemp, s, null); }

  public static final Property revStbyLogic = newProperty(0, BBacnetObjectIdentifier.make(5, 3), null);

  public BBacnetObjectIdentifier getRevStbyLogic(){ return (BBacnetObjectIdentifier)get(revStbyLogic); }
  public void setRevStbyLogic(BBacnetObjectIdentifier s) { set(revStbyLogic, s, null); }

  public static final Property standbyOffset = newProperty(0, BBacnetObjectIdentifier.make(2, 19), null);

  public BBacnetObjectIdentifier getStandbyOffset(){ return (BBacnetObjectIdentifier)get(standbyOffset); }
  public void setStandbyOffset(BBacnetObjectIdentifier s) { set(standbyOffset, s, null); }

  public static final Property dehumidifySptTrig = newProperty(0, BBacnetObjectIdentifier.make(2, 30), null);

  public BBacnetObjectIdentifier getDehumidifySptTrig(){ return (BBacnetObjectIdentifier)get(dehumidifySptTrig); }
  public void setDehumidifySptTrig(BBacnetObjectIdentifier s) { set(dehumidifySptTrig, s, null); }

  /**
   * This property and the next seven take the unbroken code-2 run 90 through 97, from occSpaceSpt
   * down to afterHoursLimit.
   */
  public static final Property occSpaceSpt = newProperty(0, BBacnetObjectIdentifier.make(2, 90), null);

  public BBacnetObjectIdentifier getOccSpaceSpt(){ return (BBacnetObjectIdentifier)get(occSpaceSpt); }
  public void setOccSpaceSpt(BBacnetObjectIdentifier s) { set(occSpaceSpt, s, null); }

  public static final Property sptHiLimit = newProperty(0, BBacnetObjectIdentifier.make(2, 91), null);

  public BBacnetObjectIdentifier getSptHiLimit(){ return (BBacnetObjectIdentifier)get(sptHiLimit); }
  public void setSptHiLimit(BBacnetObjectIdentifier s) { set(sptHiLimit, s, null); }

  public static final Property sptLoLimit = newProperty(0, BBacnetObjectIdentifier.make(2, 92), null);

  public BBacnetObjectIdentifier getSptLoLimit(){ return (BBacnetObjectIdentifier)get(sptLoLimit); }
  public void setSptLoLimit(BBacnetObjectIdentifier s) { set(sptLoLimit, s, null); }

  public static final Property clgOffset = newProperty(0, BBacnetObjectIdentifier.make(2, 93), null);

  public BBacnetObjectIdentifier getClgOffset(){ return (BBacnetObjectIdentifier)get(clgOffset); }
  public void setClgOffset(BBacnetObjectIdentifier s) { set(clgOffset, s, null); }

  public static final Property htgOffset = newProperty(0, BBacnetObjectIdentifier.make(2, 94), null);

  public BBacnetObjectIdentifier getHtgOffset(){ return (BBacnetObjectIdentifier)get(htgOffset); }
  public void setHtgOffset(BBacnetObjectIdentifier s) { set(htgOffset, s, null); }

  public static final Property unocClgSpt = newProperty(0, BBacnetObjectIdentifier.make(2, 95), null);

  public BBacnetObjectIdentifier getUnocClgSpt(){ return (BBacnetObjectIdentifier)get(unocClgSpt); }
  public void setUnocClgSpt(BBacnetObjectIdentifier s) { set(unocClgSpt, s, null); }

  public static final Property unocHtgSpt = newProperty(0, BBacnetObjectIdentifier.make(2, 96), null);

  public BBacnetObjectIdentifier getUnocHtgSpt(){ return (BBacnetObjectIdentifier)get(unocHtgSpt); }
  public void setUnocHtgSpt(BBacnetObjectIdentifier s) { set(unocHtgSpt, s, null); }

  public static final Property afterHoursLimit = newProperty(0, BBacnetObjectIdentifier.make(2, 97), null);

  public BBacnetObjectIdentifier getAfterHoursLimit(){ return (BBacnetObjectIdentifier)get(afterHoursLimit); }
  public void setAfterHoursLimit(BBacnetObjectIdentifier s) { set(afterHoursLimit, s, null); }

  /**
   * Code-5 instances 100, 102 and 105 belong to showOAT, showSystem and showUnocSpts, which are
   * declared far apart in the file.
   */
  public static final Property showSystem = newProperty(0, BBacnetObjectIdentifier.make(5, 102), null);

  public BBacnetObjectIdentifier getShowSystem(){ return (BBacnetObjectIdentifier)get(showSystem); }
  public void setShowSystem(BBacnetObjectIdentifier s) { set(showSystem, s, null); }

  public static final Property scheduleModel = newProperty(0, BBacnetObjectIdentifier.make(2, 123), null);

  public BBacnetObjectIdentifier getScheduleModel(){ return (BBacnetObjectIdentifier)get(scheduleModel); }
  public void setScheduleModel(BBacnetObjectIdentifier s) { set(scheduleModel, s, null); }

  public static final Property enableFanOff = newProperty(0, BBacnetObjectIdentifier.make(5, 126), null);

  public BBacnetObjectIdentifier getEnableFanOff(){ return (BBacnetObjectIdentifier)get(enableFanOff); }
  public void setEnableFanOff(BBacnetObjectIdentifier s) { set(enableFanOff, s, null); }

  public static final Property dehumModeOn = newProperty(0, BBacnetObjectIdentifier.make(5, 12), null);

  public BBacnetObjectIdentifier getDehumModeOn(){ return (BBacnetObjectIdentifier)get(dehumModeOn); }
  public void setDehumModeOn(BBacnetObjectIdentifier s) { set(dehumModeOn, s, null); }

  /**
   * occupiedOnCommFail and enableSystemOff take consecutive code-5 instances 9 and 10, declared
   * after dehumModeOn at 12, so declaration order again does not track the numbers.
   */
  public static final Property occupiedOnCommFail = newProperty(0, BBacnetObjectIdentifier.make(5, 9), null);

  public BBacnetObjectIdentifier getOccupiedOnCommFail(){ return (BBacnetObjectIdentifier)get(occupiedOnCommFail); }
  public void setOccupiedOnCommFail(BBacnetObjectIdentifier s) { set(occupiedOnCommFail, s, null); }

  public static final Property enableSystemOff = newProperty(0, BBacnetObjectIdentifier.make(5, 10), null);

  public BBacnetObjectIdentifier getEnableSystemOff(){ return (BBacnetObjectIdentifier)get(enableSystemOff); }
  public void setEnableSystemOff(BBacnetObjectIdentifier s) { set(enableSystemOff, s, null); }

  public static final Property econDamperStrokeTime = newProperty(0, BBacnetObjectIdentifier.make(2, 63), null);

  public BBacnetObjectIdentifier getEconDamperStrokeTime(){ return (BBacnetObjectIdentifier)get(econDamperStrokeTime); }
  public void setEconDamperStrokeTime(BBacnetObjectIdentifier s) { set(econDamperStrokeTime, s, null); }

  /**
   * econMinPos and econLockoutSpt take 66 and 67, next to the 63, 64 and 65 stroke-time group, but
   * the numbers are interleaved with settings of other names.
   */
  public static final Property econMinPos = newProperty(0, BBacnetObjectIdentifier.make(2, 66), null);

  public BBacnetObjectIdentifier getEconMinPos(){ return (BBacnetObjectIdentifier)get(econMinPos); }
  public void setEconMinPos(BBacnetObjectIdentifier s) { set(econMinPos, s, null); }

  public static final Property econLockoutSpt = newProperty(0, BBacnetObjectIdentifier.make(2, 67), null);

  public BBacnetObjectIdentifier getEconLockoutSpt(){ return (BBacnetObjectIdentifier)get(econLockoutSpt); }
  public void setEconLockoutSpt(BBacnetObjectIdentifier s) { set(econLockoutSpt, s, null); }

  public static final Property filterAlmSp = newProperty(0, BBacnetObjectIdentifier.make(2, 77), null);

  public BBacnetObjectIdentifier getFilterAlmSp(){ return (BBacnetObjectIdentifier)get(filterAlmSp); }
  public void setFilterAlmSp(BBacnetObjectIdentifier s) { set(filterAlmSp, s, null); }

  public static final Property showUnocSpts = newProperty(0, BBacnetObjectIdentifier.make(5, 105), null);

  public BBacnetObjectIdentifier getShowUnocSpts(){ return (BBacnetObjectIdentifier)get(showUnocSpts); }
  public void setShowUnocSpts(BBacnetObjectIdentifier s) { set(showUnocSpts, s, null); }

  /**
   * Instance 133 is also used by ISUServicePin under code 2, another shared number kept apart only
   * by the type code.
   */
  public static final Property internalSchedEnable = newProperty(0, BBacnetObjectIdentifier.make(5, 133), null);

  public BBacnetObjectIdentifier getInternalSchedEnable(){ return (BBacnetObjectIdentifier)get(internalSchedEnable); }
  public void setInternalSchedEnable(BBacnetObjectIdentifier s) { set(internalSchedEnable, s, null); }

  public static final Property backlightOn = newProperty(0, BBacnetObjectIdentifier.make(5, 79), null);

  public BBacnetObjectIdentifier getBacklightOn(){ return (BBacnetObjectIdentifier)get(backlightOn); }
  public void setBacklightOn(BBacnetObjectIdentifier s) { set(backlightOn, s, null); }

  public static final Property clockFormat = newProperty(0, BBacnetObjectIdentifier.make(5, 83), null);

  public BBacnetObjectIdentifier getClockFormat(){ return (BBacnetObjectIdentifier)get(clockFormat); }
  public void setClockFormat(BBacnetObjectIdentifier s) { set(clockFormat, s, null); }

  /**
   * The deny properties that follow all use code 5, but this one uses code 2, so the group
   * declared here mixes both type codes.
   */
  public static final Property keypadLockout = newProperty(0, BBacnetObjectIdentifier.make(2, 128), null);

  public BBacnetObjectIdentifier getKeypadLockout(){ return (BBacnetObjectIdentifier)get(keypadLockout); }
  public void setKeypadLockout(BBacnetObjectIdentifier s) { set(keypadLockout, s, null); }

  public static final Property denySchedEdit = newProperty(0, BBacnetObjectIdentifier.make(5, 141), null);

  public BBacnetObjectIdentifier getDenySchedEdit(){ return (BBacnetObjectIdentifier)get(denySchedEdit); }
  public void setDenySchedEdit(BBacnetObjectIdentifier s) { set(denySchedEdit, s, null); }

  public static final Property denySchedView = newProperty(0, BBacnetObjectIdentifier.make(5, 114), null);

  public BBacnetObjectIdentifier getDenySchedView(){ return (BBacnetObjectIdentifier)get(denySchedView); }
  public void setDenySchedView(BBacnetObjectIdentifier s) { set(denySchedView, s, null); }

  public static final Property denyPermHold = newProperty(0, BBacnetObjectIdentifier.make(5, 115), null);

  public BBacnetObjectIdentifier getDenyPermHold(){ return (BBacnetObjectIdentifier)get(denyPermHold); }
  public void setDenyPermHold(BBacnetObjectIdentifier s) { set(denyPermHold, s, null); }

  public static final Property denyVacHold = newProperty(0, BBacnetObjectIdentifier.make(5, 130), null);

  public BBacnetObjectIdentifier getDenyVacHold(){ return (BBacnetObjectIdentifier)get(denyVacHold); }
  public void setDenyVacHold(BBacnetObjectIdentifier s) { set(denyVacHold, s, null); }

  public static final Property denyClockAdj = newProperty(0, BBacnetObjectIdentifier.make(5, 116), null);

  public BBacnetObjectIdentifier getDenyClockAdj(){ return (BBacnetObjectIdentifier)get(denyClockAdj); }
  public void setDenyClockAdj(BBacnetObjectIdentifier s) { set(denyClockAdj, s, null); }

  /**
   * Instances 132 and 133 under code 2 go to the two service-pin properties, and no other code-2
   * default in the file uses them.
   */
  public static final Property fieldServicePin = newProperty(0, BBacnetObjectIdentifier.make(2, 132), null);

  public BBacnetObjectIdentifier getFieldServicePin(){ return (BBacnetObjectIdentifier)get(fieldServicePin); }
  public void setFieldServicePin(BBacnetObjectIdentifier s) { set(fieldServicePin, s, null); }

  public static final Property ISUServicePin = newProperty(0, BBacnetObjectIdentifier.make(2, 133), null);

  public BBacnetObjectIdentifier getISUServicePin(){ return (BBacnetObjectIdentifier)get(ISUServicePin); }
  public void setISUServicePin(BBacnetObjectIdentifier s) { set(ISUServicePin, s, null); }

  public static final Property enableFanCtl = newProperty(0, BBacnetObjectIdentifier.make(5, 55), null);

  public BBacnetObjectIdentifier getEnableFanCtl(){ return (BBacnetObjectIdentifier)get(enableFanCtl); }
  public void setEnableFanCtl(BBacnetObjectIdentifier s) { set(enableFanCtl, s, null); }

  public static final Property fanOn = newProperty(0, BBacnetObjectIdentifier.make(5, 59), null);

  public BBacnetObjectIdentifier getFanOn(){ return (BBacnetObjectIdentifier)get(fanOn); }
  public void setFanOn(BBacnetObjectIdentifier s) { set(fanOn, s, null); }

  /**
   * The four Kp and Ki properties use 41 through 44. The heating pair at 41 and 42 is declared
   * after the cooling pair at 43 and 44.
   */
  public static final Property coolingSignalKp = newProperty(0, BBacnetObjectIdentifier.make(2, 43), null);

  public BBacnetObjectIdentifier getCoolingSignalKp(){ return (BBacnetObjectIdentifier)get(coolingSignalKp); }
  public void setCoolingSignalKp(BBacnetObjectIdentifier s) { set(coolingSignalKp, s, null); }

  public static final Property coolingSignalKi = newProperty(0, BBacnetObjectIdentifier.make(2, 44), null);

  public BBacnetObjectIdentifier getCoolingSignalKi(){ return (BBacnetObjectIdentifier)get(coolingSignalKi); }
  public void setCoolingSignalKi(BBacnetObjectIdentifier s) { set(coolingSignalKi, s, null); }

  public static final Property heatingSignalKp = newProperty(0, BBacnetObjectIdentifier.make(2, 41), null);

  public BBacnetObjectIdentifier getHeatingSignalKp(){ return (BBacnetObjectIdentifier)get(heatingSignalKp); }
  public void setHeatingSignalKp(BBacnetObjectIdentifier s) { set(heatingSignalKp, s, null); }

  public static final Property heatingSignalKi = newProperty(0, BBacnetObjectIdentifier.make(2, 42), null);

  public BBacnetObjectIdentifier getHeatingSignalKi(){ return (BBacnetObjectIdentifier)get(heatingSignalKi); }
  public void setHeatingSignalKi(BBacnetObjectIdentifier s) { set(heatingSignalKi, s, null); }

  public static final Property supplyTempLowLimit = newProperty(0, BBacnetObjectIdentifier.make(2, 60), null);

  public BBacnetObjectIdentifier getSupplyTempLowLimit(){ return (BBacnetObjectIdentifier)get(supplyTempLowLimit); }
  public void setSupplyTempLowLimit(BBacnetObjectIdentifier s) { set(supplyTempLowLimit, s, null); }

  /**
   * Code-2 instances 123, 127, 128 and 129 go to scheduleModel, daylightSavings, keypadLockout and
   * schedulePeriods, spread across the file rather than declared together.
   */
  public static final Property daylightSavings = newProperty(0, BBacnetObjectIdentifier.make(2, 127), null);

  public BBacnetObjectIdentifier getDaylightSavings(){ return (BBacnetObjectIdentifier)get(daylightSavings); }
  public void setDaylightSavings(BBacnetObjectIdentifier s) { set(daylightSavings, s, null); }

  /**
   * The off and on times here take 47 and 48 under code 2. Instance 47 is also used by
   * enableAI0Sensor under code 5.
   */
  public static final Property rHCircOffTime = newProperty(0, BBacnetObjectIdentifier.make(2, 47), null);

  public BBacnetObjectIdentifier getRHCircOffTime(){ return (BBacnetObjectIdentifier)get(rHCircOffTime); }
  public void setRHCircOffTime(BBacnetObjectIdentifier s) { set(rHCircOffTime, s, null); }

  public static final Property rHCircOnTime = newProperty(0, BBacnetObjectIdentifier.make(2, 48), null);

  public BBacnetObjectIdentifier getRHCircOnTime(){ return (BBacnetObjectIdentifier)get(rHCircOnTime); }
  public void setRHCircOnTime(BBacnetObjectIdentifier s) { set(rHCircOnTime, s, null); }

  public static final Property humidityResetDb = newProperty(0, BBacnetObjectIdentifier.make(2, 31), null);

  public BBacnetObjectIdentifier getHumidityResetDb(){ return (BBacnetObjectIdentifier)get(humidityResetDb); }
  public void setHumidityResetDb(BBacnetObjectIdentifier s) { set(humidityResetDb, s, null); }

  /**
   * Code-5 instance 15. Across all 26 code-5 defaults no instance number repeats, and the same
   * holds for the 46 code-2 defaults.
   */
  public static final Property sAReset = newProperty(0, BBacnetObjectIdentifier.make(5, 15), null);

  public BBacnetObjectIdentifier getSAReset(){ return (BBacnetObjectIdentifier)get(sAReset); }
  public void setSAReset(BBacnetObjectIdentifier s) { set(sAReset, s, null); }

  public static final Property schedulePeriods = newProperty(0, BBacnetObjectIdentifier.make(2, 129), null);

  public BBacnetObjectIdentifier getSchedulePeriods(){ return (BBacnetObjectIdentifier)get(schedulePeriods); }
  public void setSchedulePeriods(BBacnetObjectIdentifier s) { set(schedulePeriods, s, null); }

  public static final Property showOAT = newProperty(0, BBacnetObjectIdentifier.make(5, 100), null);

  public BBacnetObjectIdentifier getShowOAT(){ return (BBacnetObjectIdentifier)get(showOAT); }
  public void setShowOAT(BBacnetObjectIdentifier s) { set(showOAT, s, null); }

  /**
   * The standby settings use 19 and 20 under code 2, with standbyOffset declared well above.
   */
  public static final Property standbyDelay = newProperty(0, BBacnetObjectIdentifier.make(2, 20), null);

  public BBacnetObjectIdentifier getStandbyDelay(){ return (BBacnetObjectIdentifier)get(standbyDelay); }
  public void setStandbyDelay(BBacnetObjectIdentifier s) { set(standbyDelay, s, null); }

  /**
   * The minimum off time takes 62 while the minimum on time below takes 38, so this pair is not
   * numbered as a block.
   */
  public static final Property twoPosVlvsMinOffTime = newProperty(0, BBacnetObjectIdentifier.make(2, 62), null);

  public BBacnetObjectIdentifier getTwoPosVlvsMinOffTime(){ return (BBacnetObjectIdentifier)get(twoPosVlvsMinOffTime); }
  public void setTwoPosVlvsMinOffTime(BBacnetObjectIdentifier s) { set(twoPosVlvsMinOffTime, s, null); }

  public static final Property twoPosVlvsMinOnTime = newProperty(0, BBacnetObjectIdentifier.make(2, 38), null);

  public BBacnetObjectIdentifier getTwoPosVlvsMinOnTime(){ return (BBacnetObjectIdentifier)get(twoPosVlvsMinOnTime); }
  public void setTwoPosVlvsMinOnTime(BBacnetObjectIdentifier s) { set(twoPosVlvsMinOnTime, s, null); }

  /**
   * The three fan speed-demand defaults are 46, 85 and 89. Their numbers rise in the same order as
   * the speeds named, but they are not consecutive, so none can be derived from another.
   */
  public static final Property fanLowSpeedDemand = newProperty(0, BBacnetObjectIdentifier.make(2, 46), null);

  public BBacnetObjectIdentifier getFanLowSpeedDemand(){ return (BBacnetObjectIdentifier)get(fanLowSpeedDemand); }
  public void setFanLowSpeedDemand(BBacnetObjectIdentifier s) { set(fanLowSpeedDemand, s, null); }

  public static final Property fanMedSpeedDemand = newProperty(0, BBacnetObjectIdentifier.make(2, 85), null);

  public BBacnetObjectIdentifier getFanMedSpeedDemand(){ return (BBacnetObjectIdentifier)get(fanMedSpeedDemand); }
  public void setFanMedSpeedDemand(BBacnetObjectIdentifier s) { set(fanMedSpeedDemand, s, null); }

  /**
   * Last of the 72 property declarations. A new setting would follow the same three-part pattern,
   * and reusing a type and instance pair from above would make two settings name the same object.
   */
  public static final Property fanHighSpeedDemand = newProperty(0, BBacnetObjectIdentifier.make(2, 89), null);

  public BBacnetObjectIdentifier getFanHighSpeedDemand(){ return (BBacnetObjectIdentifier)get(fanHighSpeedDemand); }
  public void setFanHighSpeedDemand(BBacnetObjectIdentifier s) { set(fanHighSpeedDemand, s, null); }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Declared after every Property field, so Java's textual static-initialization order assigns all
   * of them before Sys.loadType runs. getType returns this one shared value for every instance.
   */
  public static final Type TYPE = Sys.loadType(com.honeywell.tb3026b.device.BTB3026BBacnetConfigObjects.class);
}
