/*
 * A component holding one sensor's calibration data as properties. These are its name, the read
 * value, the calibrated value, the offset, unit names for the reading and for the offset, and a
 * flag marking whether it should be calibrated. The constructor gives each of the three float
 * values a facet with "precision" set to 6. These facets go on the default instances the getters
 * return at construction time.
 */
package com.honeywell.tb3026b.ui.calibration;

import com.honeywell.tb3026b.data.BHonFloat;
import com.honeywell.tb3026b.data.BHonString;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds the calibration data of a single sensor.
 */
public class BTB3026BSensorCalibrationBean
  extends BComponent
{
	//sensor name
	public static final Property sensorName = newProperty(0, new BHonString(), null);
	public BHonString getSensorName() { return (BHonString)get(sensorName); }
	public void setSensorName(BHonString v) { set(sensorName, v, null); }
	
	//reading value - actualValue
	public static final Property actualValue = newProperty(0, new BHonFloat(), null);
	public BHonFloat getActualValue() { return (BHonFloat)get(actualValue); }
	public void setActualValue(BHonFloat v) { set(actualValue, v, null); }
	
	//read value + or - offset value - calibratedValue
	public static final Property calibratedValue = newProperty(0, new BHonFloat(), null);
	public BHonFloat getCalibratedValue() { return (BHonFloat)get(calibratedValue); }
	public void setCalibratedValue(BHonFloat v) { set(calibratedValue, v, null); }
	
	//offset value
	public static final Property offsetValue = newProperty(0, new BHonFloat(), null);
	public BHonFloat getOffsetValue() { return (BHonFloat)get(offsetValue); }
	public void setOffsetValue(BHonFloat v) { set(offsetValue, v, null); }
	
	//unit name - actual value unit name
	public static final Property unitName = newProperty(0, new BHonString(), null);
	public BHonString getUnitName() { return (BHonString)get(unitName); }
	public void setUnitName(BHonString v) { set(unitName, v, null); }

	//offset unit name - offset value unit name
	public static final Property offsetUnitName = newProperty(0, new BHonString(), null);
	public BHonString getOffsetUnitName() { return (BHonString)get(offsetUnitName); }
	public void setOffsetUnitName(BHonString v) { set(offsetUnitName, v, null); }

	/**
	 * Starts true, so a new bean counts as selected for calibration until it is cleared.
	 */
	public static final Property toBeCalibrated = newProperty(0, true, null);
	public boolean getToBeCalibrated() { return getBoolean(toBeCalibrated); }
	public void setToBeCalibrated(boolean v) { setBoolean(toBeCalibrated, v, null); }

///////////////////////////////////////////////////////////////
// Constructor
///////////////////////////////////////////////////////////////
	
	public BTB3026BSensorCalibrationBean()
	{
		// Three separate maps with the same single entry; each produces its own BFacets with
		// precision 6 for one float property.
		Map<String, BValue> floatPrecision = new HashMap<String, BValue>();
		floatPrecision.put("precision", BInteger.make(6));
		
		Map<String, BValue> floatCalibrationPrecision = new HashMap<String, BValue>();
		floatCalibrationPrecision.put("precision", BInteger.make(6));
		
		Map<String, BValue> floatOffsetPrecision = new HashMap<String, BValue>();
		floatOffsetPrecision.put("precision", BInteger.make(6));
		
		// Facets are set on the current property values; a value later replaced through a setter
		// keeps whatever facets it was built with.
		getActualValue().setFacets(BFacets.make(floatPrecision));
		getCalibratedValue().setFacets(BFacets.make(floatCalibrationPrecision));
		getOffsetValue().setFacets(BFacets.make(floatOffsetPrecision));
	}	

///////////////////////////////////////////////////////////////
// Type
///////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  /**
   * Loaded once through Sys.loadType and returned by getType for every instance.
   */
  public static final Type TYPE = Sys.loadType(BTB3026BSensorCalibrationBean.class);
  
}
