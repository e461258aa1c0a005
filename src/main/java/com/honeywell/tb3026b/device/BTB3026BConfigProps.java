/*
 * Holds the editable configuration settings of a TB3026B device as Baja component properties, each
 * declared with a default value and, for most, facets that give units, precision and range. The
 * paired getters and setters read and write these slots with a null context. getSlotFacets reports
 * Celsius or Fahrenheit units for the twelve temperature slots listed in unitChangeProps,
 * according to the metricUnits flag. changed() sets the modified flag on the parent BTB3026B when
 * a property changes under a BasicContext that is not decoding, and isParentLegal allows only a
 * BTB3026B as parent.
 */
package com.honeywell.tb3026b.device;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.enums.BTB3026B2PVlvModeEnum;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.enums.BTB3026BDaylightSavingsEnum;
import com.honeywell.tb3026b.enums.BTB3026BFanCfgEnum;
import com.honeywell.tb3026b.enums.BTB3026BKeypadLockEnum;
import com.honeywell.tb3026b.enums.BTB3026BSchedPeriodsEnum;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * The BTB3026BConfigProps holds the configuration properties of a TB3026B
 * device.
 */
public class BTB3026BConfigProps
    extends
        BComponent implements ITB3026BConstants
{
    /**
     * Default 4.0 hours, shown with one decimal, with an editor range of 0.2 to 9.5 hours.
     */
    public static final Property afterHoursLimit = newProperty(1,
        4.0, BFacets.makeNumeric(BUnit.getUnit("hour"), 1, 0.2,
            9.5));
    /**
     * Holds the enum's DEFAULT value until set; getAppSelection casts the stored value back to
     * this enum type.
     */
    public static final Property appSelection = newProperty(1,
        BTB3026BApplicationTypeEnum.DEFAULT, null);
    public static final Property backlightOn = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    /**
     * Declared with null facets because it is in unitChangeProps, so getSlotFacets supplies
     * Celsius or Fahrenheit units at lookup time. With metricUnits false by default, 55.0 shows as
     * 55 °F.
     */
    public static final Property coolingLockoutTemp = newProperty(
        1, 55.0, null);
    /**
     * Proportional gain with no unit, shown to two decimals, range 10 to 40. The heating gain
     * further down uses the same default and range.
     */
    public static final Property coolingSignalKp = newProperty(1,
        20.0, BFacets.makeNumeric(BUnit.NULL, 2, 10.0,
            40.0));
    /**
     * Integral gain with no unit, default 1.0, range 0.5 to 2.0 with two decimals. heatingSignalKi
     * matches these values.
     */
    public static final Property coolingSignalKi = newProperty(1,
        1.0, BFacets.makeNumeric(BUnit.NULL, 2, 0.5,
            2.0));
    /**
     * getSlotFacets gives this slot a temperature-difference unit ("fahrenheit degrees" or
     * "celsius degrees") rather than an absolute temperature, because it is one of the three
     * offset slots tested there.
     */
    public static final Property clgOffset = newProperty(1,
        2.0, null);
    /**
     * Valve stroke time in whole seconds, default 90, range 0 to 300. The heating valve and
     * economizer damper stroke times use the same 0 to 300 second range.
     */
    public static final Property clgVlvStrokeTime = newProperty(1,
        90.0, BFacets.makeNumeric(BUnit
            .getUnit("second"), 0, 0.0, 300.0));
    public static final Property clockFormat = newProperty(1,
        false, TB3026BCommonLib.makeBooleanFromLex("boolean.2412"));
    /**
     * Cycle time in whole minutes, default 20, with a floor of 8 and a ceiling of 30.
     * htgStgsCycTime uses the same 8 to 30 range with a default of 15.
     */
    public static final Property comprCycleTime = newProperty(1,
        20.0, BFacets.makeNumeric(BUnit.getUnit("minute"),
            0, 8.0, 30.0));
    public static final Property comprMinOnOffTime = newProperty(
        1, 3.0, BFacets.makeNumeric(
            BUnit.getUnit("minute"), 0, 0.0, 15.0));
    public static final Property daylightSavings = newProperty(1,
        BTB3026BDaylightSavingsEnum.DEFAULT, null);
    /**
     * Default 100 sits at the top of its 0 to 100 percent relative humidity range.
     */
    public static final Property dehumidifySptTrig = newProperty(
        1, 100.0, BFacets.makeNumeric(BUnit
            .getUnit("percent relative humidity"), 0, 0.00, 100.00));
    public static final Property dehumModeOn = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property denyClockAdj = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.denyAllow"));
    public static final Property denyPermHold = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.denyAllow"));
    public static final Property denySchedEdit = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.denyAllow"));
    public static final Property denySchedView = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.denyAllow"));
    public static final Property denyVacHold = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.denyAllow"));
    public static final Property econDamperStrokeTime = newProperty(
        1, 3.0, BFacets
            .makeNumeric(BUnit.getUnit("second"), 0, 0.0, 300.0));
    public static final Property econLockoutSpt = newProperty(1,
        68.0, null);
    public static final Property econMinPos = newProperty(1,
        20.0, BFacets.makeNumeric(BUnit
            .getUnit("percent"), 0, 0.0, 100.0));
    public static final Property enableAI0Sensor = newProperty(
        1, false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property enableFanCtl = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property enableFanOff = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.showHideFan"));
    public static final Property enableRhFanCirc = newProperty(
        1, false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property enableRemSpcSensor = newProperty(
        1, false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property enableSystemOff = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property fanOn = newProperty(1,
        false, TB3026BCommonLib.makeBooleanFromLex("boolean.enableDisable"));
    public static final Property fanConfig = newProperty(1,
        BTB3026BFanCfgEnum.DEFAULT, null);
    /**
     * Integer facets allow 0 to 9999 as the edit range; the default is 0. ISUServicePin uses the
     * same range.
     */
    public static final Property fieldServicePin = newProperty(1,
        0, BFacets.makeInt(BUnit.NULL,
            0, 9999));
    /**
     * Filter alarm point in whole hours, default 3000, range 0 to 9999.
     */
    public static final Property filterAlmSp = newProperty(1,
        3000.0, BFacets.makeNumeric(BUnit.getUnit("hour"), 0,
            0.0, 9999.0));
    public static final Property heatingSignalKp = newProperty(
        1, 20.0, BFacets.makeNumeric(
            BUnit.NULL, 2, 10.0, 40.0));
    public static final Property heatingSignalKi = newProperty(
        1, 1.0, BFacets.makeNumeric(
            BUnit.NULL, 2, 0.5, 2.0));
    public static final Property htgVlvStrokeTime = newProperty(
        1, 90.0, BFacets.makeNumeric(
            BUnit.getUnit("second"), 0, 0.0, 300.0));
    public static final Property heatingLockoutTemp = newProperty(
        1, 62.0, null);
    public static final Property htgMinOnOff = newProperty(1,
        3.0, BFacets.makeNumeric(
            BUnit.getUnit("minute"), 0, 0.0, 15.0));
    public static final Property htgOffset = newProperty(1,
        1.0, null);
    public static final Property htgStgsCycTime = newProperty(1,
        15.0, BFacets.makeNumeric(
            BUnit.getUnit("minute"), 0, 8.0, 30.0));
    public static final Property humidityResetDb = newProperty(
        1, 5.0, BFacets.makeNumeric(BUnit
            .getUnit("percent"), 0, 0.0, 100.0));
    public static final Property internalSchedEnable = newProperty(
        1, false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property ISUServicePin = newProperty(1,
        0, BFacets.makeInt(BUnit.NULL,
            0, 9999));
    public static final Property keypadLockout = newProperty(1,
        BTB3026BKeypadLockEnum.DEFAULT, null);
    public static final Property metricUnits = newProperty(1,
        false, TB3026BCommonLib.makeBooleanFromLex("boolean.metEng"));
    /**
     * Stored as a plain number with no units of its own. Its display units come from
     * getSlotFacets, so 70.0 reads as 70 °F while metricUnits is false.
     */
    public static final Property occSpaceSpt = newProperty(1,
        70.0, null);
    public static final Property occupiedOnCommFail = newProperty(
        1, false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property outputsEnabled = newProperty(1,
        false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.enableDisable"));
    public static final Property revStbyLogic = newProperty(1,
        false, TB3026BCommonLib.makeBooleanFromLex("boolean.revNorm"));
    /**
     * Unlike the other booleans in this class, it is declared with null facets, so it gets no
     * custom true and false text.
     */
    public static final Property revValve = newProperty(1,
        false, null);
    /**
     * Off and on times share a 210 to 3600 second range. The defaults are 1800 seconds off and 300
     * seconds on.
     */
    public static final Property rHCircOffTime = newProperty(1,
        1800.0, BFacets.makeNumeric(BUnit
            .getUnit("second"), 0, 210.0, 3600.0));
    public static final Property rHCircOnTime = newProperty(1,
        300.0, BFacets.makeNumeric(BUnit.getUnit("second"),
            0, 210.0, 3600.0));
    public static final Property scheduleModel = newProperty(1,
        false, TB3026BCommonLib.makeBooleanFromLex("boolean.sptOcc"));
    public static final Property showOAT = newProperty(1,
        false, TB3026BCommonLib.makeBooleanFromLex("boolean.showHide"));
    public static final Property schedulePeriods = newProperty(1,
        BTB3026BSchedPeriodsEnum.four, null);
    /**
     * Unlike the other display flags, its facets are built inline: true shows as "Show" and false
     * as "Hide". It defaults to true.
     */
    public static final Property showSystem = newProperty(1,
        true, BFacets.makeBoolean("Show", "Hide"));
    public static final Property showUnocSpts = newProperty(1,
        true, TB3026BCommonLib.makeBooleanFromLex("boolean.showHide"));
    /**
     * Upper and lower setpoint limits default to 78 and 62, bracketing the occupied setpoint of
     * 70. Nothing in this class keeps the low limit below the high limit.
     */
    public static final Property sptHiLimit = newProperty(1,
        78.0, null);
    public static final Property sptLoLimit = newProperty(1,
        62.0, null);
    public static final Property standbyDelay = newProperty(1,
        180.0, BFacets.makeNumeric(BUnit.getUnit("second"),
            0, 0.0, 3600.0));
    public static final Property standbyOffset = newProperty(1,
        4.0, null);
    public static final Property supplyTempLowLimit = newProperty(
        1, 45.0, null);
    /**
     * Minimum off time is in seconds (0 to 300, default 0), while the minimum on time that follows
     * is in minutes (0 to 5, two decimals, default 1.0).
     */
    public static final Property twoPosVlvsMinOffTime = newProperty(
        1, 0.0, BFacets.makeNumeric(
            BUnit.getUnit("second"), 0, 0.00, 300.0));
    public static final Property twoPosVlvsMinOnTime = newProperty(
        1, 1.0, BFacets.makeNumeric(
            BUnit.getUnit("minute"), 2, 0.00, 5.0));
    public static final Property twoPVlvMode = newProperty(1,
        BTB3026B2PVlvModeEnum.DEFAULT, null);
    /**
     * Cycle time in whole minutes, default 15, range 3 to 30.
     */
    public static final Property twoPosVlvsCycTime = newProperty(
        1, 15.0, BFacets.makeNumeric(
            BUnit.getUnit("minute"), 0, 3.0, 30.0));
    public static final Property remoteLocalWaterTemp = newProperty(
        1, false, TB3026BCommonLib
            .makeBooleanFromLex("boolean.remLoc"));
    public static final Property unocClgSpt = newProperty(1,
        85.0, null);
    /**
     * The only temperature slot declared with its own units facet (fahrenheit). Because it is also
     * in unitChangeProps, getSlotFacets merges a units entry chosen from metricUnits into these
     * facets.
     */
    public static final Property unocHtgSpt = newProperty(1,
        55.0, BFacets.make(BFacets.UNITS, BUnit
            .getUnit("fahrenheit")));
    /**
     * The three fan demand thresholds default to 20, 40 and 70 percent, rising from low to high
     * speed. Each has its own 0 to 100 range, and nothing here enforces that order.
     */
    public static final Property fanLowSpeedDemand = newProperty(
        1, 20.0, BFacets.makeNumeric(BUnit
            .getUnit("percent"), 0, 0.0, 100.0));
    public static final Property fanMedSpeedDemand = newProperty(
        1, 40.0, BFacets.makeNumeric(BUnit
            .getUnit("percent"), 0, 0.0, 100.0));
    public static final Property fanHighSpeedDemand = newProperty(1,
        70.0, BFacets.makeNumeric(
            BUnit.getUnit("percent"), 0, 0.0, 100.0));

    //region Property accessors

    public double getAfterHoursLimit()
    {
        // Reads the slot's stored double directly; no unit conversion is applied, whatever
        // metricUnits says.
        return getDouble(afterHoursLimit);
    }

    
	public void setAfterHoursLimit(double v)
    {
        // The null context passed here is not a BasicContext, so changed() does not set the
        // parent's modified flag for writes made through this setter. The same holds for every
        // setter in this class.
        setDouble(afterHoursLimit, v, null);
    }

    
	public BTB3026BApplicationTypeEnum getAppSelection()
    {
        // get returns the stored value as a generic value; the cast holds as long as the slot
        // holds a BTB3026BApplicationTypeEnum, which is the type of its default.
        return (BTB3026BApplicationTypeEnum)get(appSelection);
    }

    
	public void setAppSelection(BTB3026BApplicationTypeEnum v)
    {
        set(appSelection, v, null);
    }

    
	public boolean getBacklightOn()
    {
        return getBoolean(backlightOn);
    }

    
	public void setBacklightOn(boolean v)
    {
        setBoolean(backlightOn, v, null);
    }

    
	public double getCoolingLockoutTemp()
    {
        return getDouble(coolingLockoutTemp);
    }

    
	public void setCoolingLockoutTemp(double v)
    {
        setDouble(coolingLockoutTemp, v, null);
    }

    
	public double getCoolingSignalKp()
    {
        return getDouble(coolingSignalKp);
    }

    
	public void setCoolingSignalKp(double v)
    {
        setDouble(coolingSignalKp, v, null);
    }

    
	public double getCoolingSignalKi()
    {
        return getDouble(coolingSignalKi);
    }

    
	public void setCoolingSignalKi(double v)
    {
        setDouble(coolingSignalKi, v, null);
    }

    
	public double getClgOffset()
    {
        // The returned number is a temperature difference; getSlotFacets labels it in Celsius or
        // Fahrenheit degrees, depending on metricUnits.
        return getDouble(clgOffset);
    }

    
	public void setClgOffset(double v)
    {
        setDouble(clgOffset, v, null);
    }

    
	public double getClgVlvStrokeTime()
    {
        return getDouble(clgVlvStrokeTime);
    }

    
	public void setClgVlvStrokeTime(double v)
    {
        setDouble(clgVlvStrokeTime, v, null);
    }

    
	public boolean getClockFormat()
    {
        return getBoolean(clockFormat);
    }

    
	public void setClockFormat(boolean v)
    {
        setBoolean(clockFormat, v, null);
    }

    
	public double getComprCycleTime()
    {
        return getDouble(comprCycleTime);
    }

    
	public void setComprCycleTime(double v)
    {
        setDouble(comprCycleTime, v, null);
    }

    
	public double getComprMinOnOffTime()
    {
        return getDouble(comprMinOnOffTime);
    }

    
	public void setComprMinOnOffTime(double v)
    {
        setDouble(comprMinOnOffTime, v, null);
    }

    
	public BTB3026BDaylightSavingsEnum getDaylightSavings()
    {
        return (BTB3026BDaylightSavingsEnum)get(daylightSavings);
    }

    
	public void setDaylightSavings(BTB3026BDaylightSavingsEnum v)
    {
        set(daylightSavings, v, null);
    }

    
	public double getDehumidifySptTrig()
    {
        return getDouble(dehumidifySptTrig);
    }

    
	public void setDehumidifySptTrig(double v)
    {
        setDouble(dehumidifySptTrig, v, null);
    }

    
	public boolean getDehumModeOn()
    {
        return getBoolean(dehumModeOn);
    }

    
	public void setDehumModeOn(boolean v)
    {
        setBoolean(dehumModeOn, v, null);
    }

    
	public boolean getDenyClockAdj()
    {
        return getBoolean(denyClockAdj);
    }

    
	public void setDenyClockAdj(boolean v)
    {
        setBoolean(denyClockAdj, v, null);
    }

    
	public boolean getDenyPermHold()
    {
        return getBoolean(denyPermHold);
    }

    
	public void setDenyPermHold(boolean v)
    {
        setBoolean(denyPermHold, v, null);
    }

    
	public boolean getDenySchedEdit()
    {
        return getBoolean(denySchedEdit);
    }

    
	public void setDenySchedEdit(boolean v)
    {
        setBoolean(denySchedEdit, v, null);
    }

    
	public boolean getDenySchedView()
    {
        return getBoolean(denySchedView);
    }

    
	public void setDenySchedView(boolean v)
    {
        setBoolean(denySchedView, v, null);
    }

    
	public boolean getDenyVacHold()
    {
        return getBoolean(denyVacHold);
    }

    
	public void setDenyVacHold(boolean v)
    {
        setBoolean(denyVacHold, v, null);
    }

    
	public double getEconDamperStrokeTime()
    {
        return getDouble(econDamperStrokeTime);
    }

    
	public void setEconDamperStrokeTime(double v)
    {
        setDouble(econDamperStrokeTime, v, null);
    }

    
	public double getEconLockoutSpt()
    {
        return getDouble(econLockoutSpt);
    }

    
	public void setEconLockoutSpt(double v)
    {
        setDouble(econLockoutSpt, v, null);
    }

    
	public double getEconMinPos()
    {
        return getDouble(econMinPos);
    }

    
	public void setEconMinPos(double v)
    {
        setDouble(econMinPos, v, null);
    }

    
	public boolean getEnableAI0Sensor()
    {
        return getBoolean(enableAI0Sensor);
    }

    
	public void setEnableAI0Sensor(boolean v)
    {
        setBoolean(enableAI0Sensor, v, null);
    }

    
	public boolean getEnableFanCtl()
    {
        return getBoolean(enableFanCtl);
    }

    
	public void setEnableFanCtl(boolean v)
    {
        setBoolean(enableFanCtl, v, null);
    }

    
	public boolean getEnableFanOff()
    {
        return getBoolean(enableFanOff);
    }

    
	public void setEnableFanOff(boolean v)
    {
        setBoolean(enableFanOff, v, null);
    }

    
	public boolean getEnableRhFanCirc()
    {
        return getBoolean(enableRhFanCirc);
    }

    
	public void setEnableRhFanCirc(boolean v)
    {
        setBoolean(enableRhFanCirc, v, null);
    }

    
	public boolean getEnableRemSpcSensor()
    {
        return getBoolean(enableRemSpcSensor);
    }

    
	public void setEnableRemSpcSensor(boolean v)
    {
        setBoolean(enableRemSpcSensor, v, null);
    }

    
	public boolean getEnableSystemOff()
    {
        return getBoolean(enableSystemOff);
    }

    
	public void setEnableSystemOff(boolean v)
    {
        setBoolean(enableSystemOff, v, null);
    }

    
	public boolean getFanOn()
    {
        return getBoolean(fanOn);
    }

    
	public void setFanOn(boolean v)
    {
        setBoolean(fanOn, v, null);
    }

    
	public BTB3026BFanCfgEnum getFanConfig()
    {
        return (BTB3026BFanCfgEnum)get(fanConfig);
    }

    
	public void setFanConfig(BTB3026BFanCfgEnum v)
    {
        set(fanConfig, v, null);
    }

    
	public int getFieldServicePin()
    {
        // Returns the stored int; this getter does not check the 0 to 9999 facet range.
        return getInt(fieldServicePin);
    }

    
	public void setFieldServicePin(int v)
    {
        setInt(fieldServicePin, v, null);
    }

    
	public double getFilterAlmSp()
    {
        return getDouble(filterAlmSp);
    }

    
	public void setFilterAlmSp(double v)
    {
        setDouble(filterAlmSp, v, null);
    }

    
	public double getHeatingSignalKp()
    {
        return getDouble(heatingSignalKp);
    }

    
	public void setHeatingSignalKp(double v)
    {
        setDouble(heatingSignalKp, v, null);
    }

    
	public double getHeatingSignalKi()
    {
        return getDouble(heatingSignalKi);
    }

    
	public void setHeatingSignalKi(double v)
    {
        setDouble(heatingSignalKi, v, null);
    }

    
	public double getHtgVlvStrokeTime()
    {
        return getDouble(htgVlvStrokeTime);
    }

    
	public void setHtgVlvStrokeTime(double v)
    {
        setDouble(htgVlvStrokeTime, v, null);
    }

    
	public double getHeatingLockoutTemp()
    {
        return getDouble(heatingLockoutTemp);
    }

    
	public void setHeatingLockoutTemp(double v)
    {
        setDouble(heatingLockoutTemp, v, null);
    }

    
	public double getHtgMinOnOff()
    {
        return getDouble(htgMinOnOff);
    }

    
	public void setHtgMinOnOff(double v)
    {
        setDouble(htgMinOnOff, v, null);
    }

    
	public double getHtgOffset()
    {
        return getDouble(htgOffset);
    }

    
	public void setHtgOffset(double v)
    {
        setDouble(htgOffset, v, null);
    }

    
	public double getHtgStgsCycTime()
    {
        return getDouble(htgStgsCycTime);
    }

    
	public void setHtgStgsCycTime(double v)
    {
        setDouble(htgStgsCycTime, v, null);
    }

    
	public double getHumidityResetDb()
    {
        return getDouble(humidityResetDb);
    }

    
	public void setHumidityResetDb(double v)
    {
        setDouble(humidityResetDb, v, null);
    }

    
	public boolean getInternalSchedEnable()
    {
        return getBoolean(internalSchedEnable);
    }

    
	public void setInternalSchedEnable(boolean v)
    {
        setBoolean(internalSchedEnable, v, null);
    }

    
	public int getISUServicePin()
    {
        return getInt(ISUServicePin);
    }

    
	public void setISUServicePin(int v)
    {
        setInt(ISUServicePin, v, null);
    }

    
	public BTB3026BKeypadLockEnum getKeypadLockout()
    {
        return (BTB3026BKeypadLockEnum)get(keypadLockout);
    }

    
	public void setKeypadLockout(BTB3026BKeypadLockEnum v)
    {
        set(keypadLockout, v, null);
    }

    
	/**
	 * getSlotFacets reads this flag on every facets lookup for the twelve slots in
	 * unitChangeProps, so the units it reports follow the current value.
	 */
	public boolean getMetricUnits()
    {
        return getBoolean(metricUnits);
    }

    
	public void setMetricUnits(boolean v)
    {
        // Changing this flag only changes the units that getSlotFacets reports. The stored
        // temperature values are not rewritten, so 70.0 becomes 70 °C on display.
        setBoolean(metricUnits, v, null);
    }

    
	public double getOccSpaceSpt()
    {
        return getDouble(occSpaceSpt);
    }

    
	public void setOccSpaceSpt(double v)
    {
        setDouble(occSpaceSpt, v, null);
    }

    
	public boolean getOccupiedOnCommFail()
    {
        return getBoolean(occupiedOnCommFail);
    }

    
	public void setOccupiedOnCommFail(boolean v)
    {
        setBoolean(occupiedOnCommFail, v, null);
    }

    
	public boolean getOutputsEnabled()
    {
        return getBoolean(outputsEnabled);
    }

    
	public void setOutputsEnabled(boolean v)
    {
        setBoolean(outputsEnabled, v, null);
    }

    
	public boolean getRevStbyLogic()
    {
        return getBoolean(revStbyLogic);
    }

    
	public void setRevStbyLogic(boolean v)
    {
        setBoolean(revStbyLogic, v, null);
    }

    
	public boolean getRevValve()
    {
        return getBoolean(revValve);
    }

    
	public void setRevValve(boolean v)
    {
        setBoolean(revValve, v, null);
    }

    
	public double getRHCircOffTime()
    {
        return getDouble(rHCircOffTime);
    }

    
	public void setRHCircOffTime(double v)
    {
        setDouble(rHCircOffTime, v, null);
    }

    
	public double getRHCircOnTime()
    {
        return getDouble(rHCircOnTime);
    }

    
	public void setRHCircOnTime(double v)
    {
        setDouble(rHCircOnTime, v, null);
    }

    
	public boolean getScheduleModel()
    {
        return getBoolean(scheduleModel);
    }

    
	public void setScheduleModel(boolean v)
    {
        setBoolean(scheduleModel, v, null);
    }

    
	public boolean getShowOAT()
    {
        return getBoolean(showOAT);
    }

    
	public void setShowOAT(boolean v)
    {
        setBoolean(showOAT, v, null);
    }

    
	public BTB3026BSchedPeriodsEnum getSchedulePeriods()
    {
        // The cast relies on the slot holding a BTB3026BSchedPeriodsEnum; its default is the
        // enum's four value rather than DEFAULT.
        return (BTB3026BSchedPeriodsEnum)get(schedulePeriods);
    }

    
	public void setSchedulePeriods(BTB3026BSchedPeriodsEnum v)
    {
        set(schedulePeriods, v, null);
    }

    
	public boolean getShowSystem()
    {
        return getBoolean(showSystem);
    }

    
	public void setShowSystem(boolean v)
    {
        setBoolean(showSystem, v, null);
    }

    
	public boolean getShowUnocSpts()
    {
        return getBoolean(showUnocSpts);
    }

    
	public void setShowUnocSpts(boolean v)
    {
        setBoolean(showUnocSpts, v, null);
    }

    
	public double getSptHiLimit()
    {
        return getDouble(sptHiLimit);
    }

    
	public void setSptHiLimit(double v)
    {
        setDouble(sptHiLimit, v, null);
    }

    
	public double getSptLoLimit()
    {
        return getDouble(sptLoLimit);
    }

    
	public void setSptLoLimit(double v)
    {
        setDouble(sptLoLimit, v, null);
    }

    
	public double getStandbyDelay()
    {
        return getDouble(standbyDelay);
    }

    
	public void setStandbyDelay(double v)
    {
        setDouble(standbyDelay, v, null);
    }

    
	public double getStandbyOffset()
    {
        return getDouble(standbyOffset);
    }

    
	public void setStandbyOffset(double v)
    {
        setDouble(standbyOffset, v, null);
    }

    
	public double getSupplyTempLowLimit()
    {
        return getDouble(supplyTempLowLimit);
    }

    
	public void setSupplyTempLowLimit(double v)
    {
        setDouble(supplyTempLowLimit, v, null);
    }

    
	public double getTwoPosVlvsMinOffTime()
    {
        return getDouble(twoPosVlvsMinOffTime);
    }

    
	public void setTwoPosVlvsMinOffTime(double v)
    {
        setDouble(twoPosVlvsMinOffTime, v, null);
    }

    
	public double getTwoPosVlvsMinOnTime()
    {
        return getDouble(twoPosVlvsMinOnTime);
    }

    
	public void setTwoPosVlvsMinOnTime(double v)
    {
        setDouble(twoPosVlvsMinOnTime, v, null);
    }

    
	public BTB3026B2PVlvModeEnum getTwoPVlvMode()
    {
        return (BTB3026B2PVlvModeEnum)get(twoPVlvMode);
    }

    
	public void setTwoPVlvMode(BTB3026B2PVlvModeEnum v)
    {
        set(twoPVlvMode, v, null);
    }

    
	public double getTwoPosVlvsCycTime()
    {
        return getDouble(twoPosVlvsCycTime);
    }

    
	public void setTwoPosVlvsCycTime(double v)
    {
        setDouble(twoPosVlvsCycTime, v, null);
    }

    
	public boolean getRemoteLocalWaterTemp()
    {
        return getBoolean(remoteLocalWaterTemp);
    }

    
	public void setRemoteLocalWaterTemp(boolean v)
    {
        setBoolean(remoteLocalWaterTemp, v, null);
    }

    
	public double getUnocClgSpt()
    {
        return getDouble(unocClgSpt);
    }

    
	public void setUnocClgSpt(double v)
    {
        setDouble(unocClgSpt, v, null);
    }

    
	public double getUnocHtgSpt()
    {
        // Returns the raw number even though the slot declares fahrenheit units; the displayed
        // units still follow metricUnits through getSlotFacets.
        return getDouble(unocHtgSpt);
    }

    
	public void setUnocHtgSpt(double v)
    {
        setDouble(unocHtgSpt, v, null);
    }

    
	//endregion Property accessors

    //region Fan Demand accessors

    public double getFanLowSpeedDemand()
    {
        // Reads the low-speed threshold as a percentage between 0 and 100 per its facets. The
        // medium and high getters below work the same way.
        return getDouble(fanLowSpeedDemand);
    }


    public void setFanLowSpeedDemand(double v)
    {
        setDouble(fanLowSpeedDemand, v, null);
    }

    public double getFanMedSpeedDemand()
    {
        return getDouble(fanMedSpeedDemand);
    }


    public void setFanMedSpeedDemand(double v)
    {
        setDouble(fanMedSpeedDemand, v, null);
    }

    public double getFanHighSpeedDemand()
    {
        return getDouble(fanHighSpeedDemand);
    }


    public void setFanHighSpeedDemand(double v)
    {
        setDouble(fanHighSpeedDemand, v, null);
    }

    //endregion Fan Demand accessors

    //region Type

    public Type getType()
    {
        // Returns the single Type registered at class load, so every instance reports the same
        // Type.
        return TYPE;
    }

    /**
     * Sys.loadType registers this class with the type system, and getType relies on it.
     */
    public static final Type TYPE = Sys.loadType(BTB3026BConfigProps.class);

    //endregion Type

    /**
     * Override the default getter so that the temperature units can be modified
     * based on changes to the units property
     */
    public BFacets getSlotFacets(Slot slot)
    {
        // Linear scan of the twelve unit-sensitive slots. unitChangeProps is filled from the
        // property constants declared above it; static initializers run in text order, so those
        // constants must stay ahead of it or the array would hold nulls.
        for (int x = 0; x < unitChangeProps.length; x++)
        {
            if (slot.equals(unitChangeProps[x]))
            {
                BUnit units;
                // The three offset slots hold temperature differences, so they get
                // degree-difference units instead of absolute temperature units.
                if (slot == clgOffset || slot == htgOffset
                    || slot == standbyOffset)
                {
                    // For example, clgOffset with metricUnits true reports "celsius degrees"; with
                    // false it reports "fahrenheit degrees".
                    units = getMetricUnits() ? BUnit.getUnit("celsius degrees")
                        : BUnit.getUnit("fahrenheit degrees");
                }
                else
                {
                    // For example, occSpaceSpt with metricUnits true reports "celsius", otherwise
                    // "fahrenheit".
                    units = getMetricUnits() ? BUnit.getUnit("celsius")
                        : BUnit.getUnit("fahrenheit");
                }

                // Merges the slot's declared facets with a units entry, so other entries are kept.
                // Only the facets change; the stored number is returned as is by the getters.
                return BFacets.make(super.getSlotFacets(unitChangeProps[x]),
                    BFacets.make(BFacets.UNITS, units));
            }
        }
        // Slots outside unitChangeProps, such as the percent and time settings, keep the facets
        // they were declared with.
        return super.getSlotFacets(slot);
    }

    public boolean isParentLegal(BComponent c)
    {
        // The framework consults this check when the component is added, so a BTB3026BConfigProps
        // can only sit under a BTB3026B. changed() relies on that when it casts getParent().
        return c instanceof BTB3026B;
    }

    /**
     * Override of the changed method so that we can set the modified flag on
     * the TB3026B when a property in the config properties has been changed.
     */
    public void changed(Property property, Context context)
    {
        // Only changes made under a BasicContext count, and decoding is excluded so that loading
        // saved values does not set the modified flag. Setters here pass null and also fail this
        // test.
        if (context instanceof BasicContext && context != Context.decoding)
        {
            // The cast relies on isParentLegal allowing only a BTB3026B parent.
            BTB3026B tb3026b = (BTB3026B)getParent();
            // getParent returns null while the component is not yet attached, and the flag is then
            // skipped.
            if (tb3026b != null)
            {
                // Any changed property marks the whole device as modified; which property changed
                // is not recorded.
                tb3026b.setModified(true);
            }
        }
    }

    public BIcon getIcon()
    {
        // Every instance returns the same shared static icon.
        return icon;
    }

    /**
     * Built once from a module path inside the wizard module that holds the configuration icon
     * image.
     */
    private static final BIcon icon = BIcon.make("module://honeywellTB3026BWizard/icons/configProps.png");

    /**
     * Properties that need to be translated when the unit preference is
     * changed.
     */
    static final Property[] unitChangeProps =
    {
        coolingLockoutTemp, econLockoutSpt, heatingLockoutTemp, occSpaceSpt,
        sptHiLimit, sptLoLimit, supplyTempLowLimit, unocClgSpt, unocHtgSpt,
        clgOffset, htgOffset, standbyOffset, };
}
