package com.honeywell.tb3026b.ui.calibration;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.data.BHonFloat;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.device.CommUtil;
import com.honeywell.tb3026b.ui.configView.BTB3026BAppSelectPane;
import com.honeywell.tb3026b.ui.configView.BTB3026BTerminalLayoutPane;

import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;
import javax.baja.util.Lexicon;

/**
 * TB3026B CalibrationManager: reads and writes the sensor calibration values
 * (actual values and offsets) of a TB3026B device.
 */
public class CalibrationManager
{

  private BTB3026B fftDevice;
  static final String MODULE_NAME = "honeywellTB3026BWizard";
  static final Lexicon lex = Lexicon.make(MODULE_NAME);

  /**
   * CalibrationManager factory
   *
   * @param device BTb3026B
   * @return CalibrationManager
   */
  public static CalibrationManager getInstance(BTB3026B device)
  {
    // A new manager is made on every call. Nothing is cached between callers.
    return new CalibrationManager(device);
  }

  /**
   * This method makes a call to the getSensorAndOffsetParams to get/cast
   * it to the proper Value(Temp,Humidity,OAT) for building the
   * calibration beans.<p>
   *
   * @return BTb3026BSensorCalibrationBean[]
   */
  public BTB3026BSensorCalibrationBean[] getSensorCalibrationBeans()
  {
    BHonFloat offsetValue, actualValue;
    Object[] objBeans;
    int noOfSensors = 3;
    BTB3026BSensorCalibrationBean[] calibrationBeans = new BTB3026BSensorCalibrationBean[noOfSensors];

    offsetValue = new BHonFloat();
    actualValue = new BHonFloat();
    offsetValue.setValue(0f);

    BUnitConversion uC =
      (new CommUtil(fftDevice)).getDisplayUnitConversion(fftDevice);
    int tUnit = uC.getOrdinal();
    final BVector rootvect = getSensorAndOffsetParams();
    final BVector objvect = fftDevice.readMultiplePropertyValues(rootvect);
    String[] sensorNames =
    {
      lex.getText("sensor.calibration.TemperatureSensor"),
      lex.getText("sensor.calibration.HumiditySensor"),
      lex.getText("sensor.calibration.OATSensor")
    };

    for (int i = 0; objvect != null && i < sensorNames.length; i++)
    {
      // Actual values sit at children 0-2 and their offsets at 3-5, in the order
      // getSensorAndOffsetParams adds them, so index i+3 pairs each sensor with its own offset. A
      // reply with fewer than six children throws here.
      objBeans = objvect.getChildren(BObjectBean.class);
      BObjectBean value = (BObjectBean) objBeans[i];
      BObjectBean updatedValue = (BObjectBean) objBeans[i + 3];
      if ((null == updatedValue) || (null == value))
      {
        continue;
      }

      // Both holders are reused on every pass, so they are filled before the skip below and copied
      // with newCopy when stored. Without the copy, every bean would share one instance.
      updateOffsetValue(offsetValue, tUnit, updatedValue);
      updateActualValue(actualValue, tUnit, value, updatedValue);
      // Humidity is shown only for the floating economizer app and OAT only when it is configured.
      // Skipped slots stay null in the returned array, and setSensorCalibrationBean skips them.
      if (((i == 1) && !isEconomizerTypeApp())
        || ((i == 2) && !isOatConfigured()))
      {
        continue;
      }
      calibrationBeans[i] = new BTB3026BSensorCalibrationBean();
      calibrationBeans[i].getSensorName().setValue(sensorNames[i]);
      calibrationBeans[i].setOffsetValue((BHonFloat) offsetValue.newCopy());
      calibrationBeans[i].setActualValue((BHonFloat) actualValue.newCopy());
      // The calibrated value starts equal to the actual value, so a sensor the user leaves
      // unchanged is skipped when writing.
      calibrationBeans[i].getCalibratedValue().setValue(actualValue.getValue());
    }
    return calibrationBeans;
  }

  /**
   * Does Configuration Have OAT enabled?
   *
   * @return boolean
   */
  private final boolean isOatConfigured()
  {
    BTB3026BConfigProps configProps = fftDevice.getAppConfig();
    return BTB3026BTerminalLayoutPane.getShowHideOATForCalibration(configProps.getEnableAI0Sensor(),
      configProps.getEnableRemSpcSensor());
  }

  /**
   * Does Configuration Have Economizer type application selected
   *
   * @return boolean
   */
  private final boolean isEconomizerTypeApp()
  {
    BTB3026BConfigProps configProps = fftDevice.getAppConfig();
    return BTB3026BAppSelectPane.isFloatingEconomizerApp(configProps.getAppSelection());
  }

  /**
   * Property ID for Actual Temp,Humidity and OAT values
   * and their corresponding Offset property values
   *
   * @return <p>BVector</p>
   */

  private final BVector getSensorAndOffsetParams()
  {
    BVector localvect = new BVector();

    BObjectBean spaceTemp = new BObjectBean(2, 104, BFloat.make(0f), -1, 5, -1);
    BObjectBean humidity = new BObjectBean(2, 105, BFloat.make(0f), -1, 5, -1);
    BObjectBean oat = new BObjectBean(2, 103, BFloat.make(0f), -1, 5, -1);

    BObjectBean spaceTempOffset = new BObjectBean(2, 138, BFloat.make(0f), -1, 5, -1);
    BObjectBean humidityOffset = new BObjectBean(2, 139, BFloat.make(0f), -1, 5, -1);
    BObjectBean oatOffset = new BObjectBean(2, 140, BFloat.make(0f), -1, 5, -1);

    // The insertion order here fixes the child indices that getSensorAndOffsetParams callers rely
    // on. Reordering these adds breaks the i / i+3 pairing.
    localvect.add("spaceTempObj", spaceTemp);
    localvect.add("humidityObj", humidity);
    localvect.add("oatObj", oat);
    localvect.add("spaceTempOffsetObj", spaceTempOffset);
    localvect.add("humidityOffsetObj", humidityOffset);
    localvect.add("oatOffsetObj", oatOffset);
    return localvect;
  }

  private final BHonFloat updateActualValue(BHonFloat actualValue, int unit, BObjectBean value, BObjectBean updatedValue)
  {
    BValue proVal = value.getObjValue();
    BValue offProVal = updatedValue.getObjValue();
    BUnit valueUnit;
    if (!isTemperatureParam(value))
    {
      valueUnit = BUnit.getUnit("percent");
    }
    else
    {
      if (fftDevice.getAppConfig().getMetricUnits())
      {
        valueUnit = BUnit.getUnit("celsius");
      }
      else
      {
        valueUnit = BUnit.getUnit("fahrenheit");
      }
    }
    double newfactor =
      (new CommUtil(fftDevice)).getDisplayValue(
        valueUnit.getUnitName(),
        ((BFloat) proVal).getDouble(),
        1,
        unit);
    // Only OAT adds its offset to the value read. For unit ordinal 1 the offset is turned from a
    // Fahrenheit delta into a Celsius delta first, e.g. 1.8 becomes 1.0.
    if (isOATNetworkParam(value))
    {
      BUnit fromUnit = BUnit.getUnit("fahrenheit degrees");
      BUnit toUnit = BUnit.getUnit("celsius degrees");
      double rate = ((BFloat) offProVal).getDouble();
      if (1 == unit)
      {
        rate = fromUnit.convertTo(toUnit, ((BFloat) offProVal).getDouble());
      }
      newfactor = newfactor + rate;
    }
    actualValue.setValue((float) newfactor);
    BFacets facets = actualValue.getFacets();
    BFacets addFacets = BFacets.make("units", valueUnit);
    BFacets newFacets = BFacets.make(facets, addFacets);
    actualValue.setFacets(newFacets);

    return actualValue;
  }

  /**
   * Returns whether the passed object bean is an OAT Network Param
   *
   * @param value BObjectBean
   * @return boolean
   */
  private final boolean isOATNetworkParam(BObjectBean value)
  {
    boolean temperature = false;
    if (103 == value.getObjInstance())
    {
      temperature = true;
    }
    return temperature;
  }

  private final BHonFloat updateOffsetValue(BHonFloat offsetValue, int unit, BObjectBean value)
  {
    BUnit m_From = BUnit.getUnit("fahrenheit degrees");
    BUnit m_To = BUnit.getUnit("celsius degrees");

    BUnit fromUnit = m_From;
    BUnit toUnit = m_From;

    BValue proVal = value.getObjValue();

    double rate = ((BFloat) proVal).getDouble();

    // Temperature offsets are converted as deltas, so there is no 32-degree shift. For example, a
    // 0.9 Fahrenheit-degree offset shows as 0.5.
    if (1 == unit
      && isTemperatureParam(value))
    {
      toUnit = m_To;
      fromUnit = m_From;
      rate = fromUnit.convertTo(toUnit, ((BFloat) proVal).getDouble());
    }
    else if (!(isTemperatureParam(value)))
    {
      fromUnit = BUnit.getUnit("percent");
      toUnit = fromUnit;
    }

    offsetValue.setValue((float) rate);
    BFacets facets = offsetValue.getFacets();
    BFacets addFacets = BFacets.make("units", toUnit);
    BFacets newFacets = BFacets.make(facets, addFacets);
    offsetValue.setFacets(newFacets);

    return offsetValue;
  }

  /**
   * Returns whether the passed object has a Temperature Value
   *
   * @param value BObjectBean
   * @return boolean
   */
  private final boolean isTemperatureParam(BObjectBean value)
  {
    boolean temperature = false;
    // Space temperature (104), OAT (103) and their offsets (138, 140) count as temperature.
    // Humidity (105, 139) falls through and is treated as percent.
    if ((138 == value.getObjInstance())
      || (140 == value.getObjInstance())
      || (103 == value.getObjInstance())
      || (104 == value.getObjInstance()))
    {
      temperature = true;
    }
    return temperature;
  }

  /**
   * Computes the new offset of every sensor whose calibrated value differs
   * from its actual value and writes the offsets to the device.
   *
   * @param bean BTb3026BSensorCalibrationBean[]
   */
  public void setSensorCalibrationBean(BTB3026BSensorCalibrationBean[] bean)
    throws LocalizableRuntimeException
  {
    String name;
    float offsetDelta = (float) 0;
    float actual = (float) 0;

    BUnitConversion uC =
      (new CommUtil(fftDevice)).getDisplayUnitConversion(fftDevice);
    int tUnit = uC.getOrdinal();
    BUnit desUnit = BUnit.DEFAULT;
    BVector offsetObjects = new BVector();
    double newOffset = 0;

    for (int i = 0; bean != null && i < bean.length; i++)
    {
      if (bean[i] == null) {
        continue;
      }

      name = bean[i].getSensorName().getValue();
      BObjectBean value = getCalibarationOffsetParam(name);
      if (value == null) {
        continue;
      }

      actual = bean[i].getActualValue().getValue();
      float calValue = bean[i].getCalibratedValue().getValue();
      // This is reset on each pass so one sensor's unit does not carry over to the next.
      desUnit = BUnit.DEFAULT;

      if (1 == tUnit
        && isTemperatureParam(value))
      {
        desUnit = BUnit.getUnit("fahrenheit degrees");
      }
      else if (2 == tUnit
        && isTemperatureParam(value))
      {
        desUnit = BUnit.getUnit("celsius degrees");
      }
      //Percent part has to be checked at last but not in the middle.
      else if (!isTemperatureParam(value))
      {
        desUnit = BUnit.getUnit("percent");
      }

      //If calibration value is entered and same as actual value, do nothing
      if (Math.abs(calValue - actual) < 1.0e-8)
      {
        continue;
      }

      //Assign the final calibration Delta to offset Value
      offsetDelta = (calValue - actual) + bean[i].getOffsetValue().getValue();

      BFacets newFacets = bean[i].getOffsetValue().getFacets();

      BUnit storedSelRatUnits = (BUnit) newFacets.get("units");

      if (storedSelRatUnits == null
        || storedSelRatUnits == BUnit.NULL && storedSelRatUnits == BUnit.DEFAULT)
      {
        BFacets addFacets = BFacets.make("units", desUnit);
        newFacets = BFacets.make(newFacets, addFacets);
      }

      newOffset = offsetDelta;

      //Converting offset delta value in network units.
      if (desUnit.getDimension() != BDimension.DEFAULT
        && desUnit.getDimension() != BDimension.NULL
        && 2 != tUnit)
      {
        if ((1 == tUnit)
          && isTemperatureParam(value))
        {
          //delta entered in deg C, converted to deg F
          BUnit toUnit = BUnit.getUnit("celsius degrees");
          BUnit fromUnit = BUnit.getUnit("fahrenheit degrees");
          BUnitConversion conv = BUnitConversion.make(tUnit);
          BUnit unit = conv.getDesiredUnit(toUnit);
          if (toUnit.isConvertible(fromUnit))
          {
            newOffset = unit.convertTo(fromUnit, offsetDelta);
          }
        }
      }

      //New Calibration Delta is set to Offset Adjust Value
      value.setObjValue(BDouble.make(newOffset));
      // The key is built from the array index so that each written child has a unique name.
      offsetObjects.add(new StringBuffer("child")
        .append(i).toString(), value.newCopy());

      //For temperature range is between -4 deg F to 4 deg F
      if (isTemperatureParam(value))
      {
        // The limit applies to the offset after conversion. In unit 1, a 2.2 Celsius-degree delta
        // becomes 3.96 and so stays inside 4. Because the check throws before the write below, one
        // out-of-range sensor stops the whole write and no offsets are sent.
        if (newOffset > 4 || newOffset < -4)
        {
          throw new LocalizableRuntimeException(
            fftDevice.getType().getModule().getModuleName(),
            lex.getText("sensor.calibration.OffsetValueOutOfRange")
          );
        }
      }
      // for % range is between -5% to 5%
      else
      {
        if (newOffset > 5 || newOffset < -5)
        {
          throw new LocalizableRuntimeException(
            fftDevice.getType().getModule().getModuleName(),
            lex.getText("sensor.calibration.OffsetValueOutOfRange")
          );
        }
      }
    }
    // All changed offsets go out in one call. If nothing changed, the vector is empty.
    fftDevice.writeMultiplePropertyValues(offsetObjects);
  }

  /**
   * Based on the parameter, this methods returns the Object Bean instance
   * for the proporty Instance to fetch Actual, Offset and Calibrated values
   *
   * @param paramName The sensor name.
   * @return BObjectBean The object bean instance.
   */
  private final BObjectBean getCalibarationOffsetParam(String paramName)
  {
    if (paramName.equalsIgnoreCase(lex.getText("sensor.calibration.TemperatureSensor")))
    {
      // Each call builds a fresh vector, so setting a value on the returned bean never touches
      // another lookup. The match is on the localized sensor name set when the beans were built.
      // An unknown name returns null, and the caller skips it.
      return (BObjectBean) getSensorAndOffsetParams().get("spaceTempOffsetObj");
    }
    else if (paramName.equalsIgnoreCase(lex.getText("sensor.calibration.HumiditySensor")))
    {
      return (BObjectBean) getSensorAndOffsetParams().get("humidityOffsetObj");
    }
    else if (paramName.equalsIgnoreCase(lex.getText("sensor.calibration.OATSensor")))
    {
      return (BObjectBean) getSensorAndOffsetParams().get("oatOffsetObj");
    }
    return null;
  }

  /**
   * get offset range <p> Offset value is a temperature delta value. <br>
   * If temperature symbol is F° ,range becomes(4,-4) <br> 
   * If temperature symbol is C° ,range becomes(2.2,-2.2)</p>
   *
   * @param paramName String
   * @return String
   */
  public String getOffsetRange(String paramName)
  {
    BUnitConversion uC =
      (new CommUtil(fftDevice)).getDisplayUnitConversion(fftDevice);
    int tUnit = uC.getOrdinal();
    String range = "";
    if (paramName.equalsIgnoreCase(lex.getText("sensor.calibration.TemperatureSensor"))
      || paramName.equalsIgnoreCase(lex.getText("sensor.calibration.OATSensor")))
    {
      // Ordinal 2 shows ±4.0 and ordinal 1 shows ±2.2, since 2.2 × 1.8 is about 4. Any other
      // ordinal gives an empty string for temperature sensors.
      if (tUnit == 2)
      {
        range = "[-4.0 - 4.0]";
      }
      else if (tUnit == 1)
      {
        range = "[-2.2 - 2.2]";
      }
    }
    else
    {
      range = "[-5.0 - 5.0]";
    }
    return range;
  }

  /**
   * The private constructor for CalibrationManager
   *
   * @param device BTb3026B
   */
  private CalibrationManager(final BTB3026B device)
  {
    this.fftDevice = device;
  }
}
