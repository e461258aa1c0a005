/*
 * Holds shared BACnet object templates for jobs as interface constants, built once when the
 * interface is initialized. Facet sets and display names come first, either resolved from lexicon
 * keys or made as numeric facets. Each ObjectTemplate then pairs a BACnet object identifier with a
 * writable flag and optional facets and name. The arrays group references to these same template
 * instances into a full list, a standard set, sets per application number and sets for occupancy
 * or setpoint control, so one template object can sit in several groups. Templates can only be
 * created here and expose read-only getters.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

/**
 * This interface defines a set of object templates instances used within Jobs that deal with
 * BACnet objects.
 */
public interface ITB3026BJobBacnetObjects extends ITB3026BConstants
{
    /**
     * Analog Input Object Type Identifier
     */
    static final int AI = 0;

    /**
     * Analog Output Object Type Identifier
     */
    static final int AO = 1;

    /**
     * Analog Value Object Type Identifier
     */
    static final int AV = 2;

    /**
     * Binary Input Object Type Identifier
     */
    static final int BI = 3;

    /**
     * Binary Output Object Type Identifier
     */
    static final int BO = 4;

    /**
     * Binary Value Object Type Identifier
     */
    static final int BV = 5;

    /**
     * Facets Name: Occ Unoc
     */
    static final BFacets OCC_UNOC_FACET = TB3026BCommonLib.makeBooleanFromLex("ppJobBO.facets.occUnoc");

    /**
     * Facets Name: On Off
     */
    static final BFacets ON_OFF_FACET = TB3026BCommonLib.makeBooleanFromLex("ppJobBO.facets.onOff");

    /**
     * Facets: Unit: Fahrenheit, Precision: 1
     */
    static final BFacets TEMP_F_FACET = BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1);

    /**
     * Facets: Unit: Percent, Precision: 0
     */
    static final BFacets PERCENT_FACET = BFacets.makeNumeric(BUnit.getUnit("percent"), 0);

    /**
     * Facets: Unit: Null, Precision: 0
     */
    static final BFacets NULL_0_FACET = BFacets.makeNumeric(BUnit.getUnit("null"), 0);

    /**
     * Facets: Unit: Hour, Precision: 0
     */
    static final BFacets HOUR_0_FACET = BFacets.makeNumeric(BUnit.getUnit("hour"), 0);

    /**
     * Facets Name: Heat Cool
     */
    static final BFacets HT_CL_FACET = TB3026BCommonLib.makeBooleanFromLex("ppJobBO.facets.heatCool");

    /**
     * Facets Name: Cool Heat
     */
    static final BFacets CL_HT_FACET = TB3026BCommonLib.makeBooleanFromLex("ppJobBO.facets.coolHeat");

    /**
     * Facets name: Open Close
     */
    static final BFacets OPEN_CLOSE_FACET = TB3026BCommonLib.makeBooleanFromLex("ppJobBO.facets.openClose");

    /**
     * Facets name: Close Open
     */
    static final BFacets CLOSE_OPEN_FACET = TB3026BCommonLib.makeBooleanFromLex("ppJobBO.facets.closeOpen");

    /**
     * Facets name: 2P Coil
     */
    static final BFacets COIL_MODE_FACET = TB3026BCommonLib.makeEnumFromLex("ppJobBO.facets.2PCoil");

    /**
     * Every object name below is resolved by key through lex.getText once, at interface
     * initialization, and never changes afterwards. These names and the facets above must stay
     * declared before the templates that use them, because Java rejects a forward reference by
     * simple name in a static field initializer.
     */
    static final String AUX_HEAT_NAME = ITB3026BConstants.lex.getText("ppJobBO.auxHeat");

    static final String CHW_VALVE_NAME = ITB3026BConstants.lex.getText("ppJobBO.chwValve");

    /**
     * Paired in coilMode2P with COIL_MODE_FACET, which is built as enum facets from a lexicon key
     * rather than as boolean or numeric facets.
     */
    static final String COIL_MODE_NAME = ITB3026BConstants.lex.getText("ppJobBO.coilMode");

    /**
     * Shared by compressorBO1 and compressorBO3, which differ only in instance number, 1 versus 3.
     */
    static final String COMPR_NAME = ITB3026BConstants.lex.getText("ppJobBO.comp");

    static final String COMP_STG1_NAME = ITB3026BConstants.lex.getText("ppJobBO.compStg1");

    static final String COMP_STG2_NAME = ITB3026BConstants.lex.getText("ppJobBO.compStg2");

    static final String COND_SENS_NAME = ITB3026BConstants.lex.getText("ppJobBO.condSensor");

    static final String COOL_VALVE_POS_NAME = ITB3026BConstants.lex.getText("ppJobBO.coolValvePos");

    static final String FAN_NAME = ITB3026BConstants.lex.getText("ppJobBO.fan");

    static final String FAN_LO_NAME = ITB3026BConstants.lex.getText("ppJobBO.fanLo");

    static final String FAN_MED_NAME = ITB3026BConstants.lex.getText("ppJobBO.fanMed");

    static final String FAN_HIGH_NAME = ITB3026BConstants.lex.getText("ppJobBO.fanHi");

    static final String FAN_SPEED_NAME = ITB3026BConstants.lex.getText("ppJobBO.fanSpeed");

    static final String FILTER_RUNTIME_NAME = ITB3026BConstants.lex.getText("ppJobBO.filterRuntime");

    static final String FILTER_RUNTIME_SPT_NAME = ITB3026BConstants.lex.getText("ppJobBO.filterRuntimeSpt");

    static final String HTSTG1_NAME = ITB3026BConstants.lex.getText("ppJobBO.heatStg1");

    static final String HTSTG2_NAME = ITB3026BConstants.lex.getText("ppJobBO.heatStg2");

    static final String HW_VALVE_NAME = ITB3026BConstants.lex.getText("ppJobBO.hwValve");

    static final String REV_VALVE_NAME = ITB3026BConstants.lex.getText("ppJobBO.revValve");

    static final String SPACE_TEMP_NAME = ITB3026BConstants.lex.getText("ppJobBO.spaceTempPI");

    static final String SUPPLY_TEMP_NAME = ITB3026BConstants.lex.getText("ppJobBO.supplyTemp");

    /**
     * Used both by valvePos2P (analog value 33) and by heatValveAO0 (analog output 1), so two
     * templates with different identifiers carry the same name.
     */
    static final String VALVE_POS_2P_NAME = ITB3026BConstants.lex.getText("ppJobBO.valvePos2P");

    static final String WATER_LOOP_2P_NAME = ITB3026BConstants.lex.getText("ppJobBO.waterLoop2P");

    /**
     * The type argument takes the AI to BV constants, whose values 0 to 5 match the BACnet
     * standard object type numbers, and the second argument is the instance number; this binary
     * output at instance 5 uses the on/off boolean facets.
     */
    static final ObjectTemplate auxHeatBO5 = new ObjectTemplate(BO, 5, false, ON_OFF_FACET, AUX_HEAT_NAME);

    static final ObjectTemplate coilMode2P = new ObjectTemplate(AV, 23, false, COIL_MODE_FACET, COIL_MODE_NAME);

    static final ObjectTemplate compressorBO1 = new ObjectTemplate(BO, 1, false, ON_OFF_FACET, COMPR_NAME);

    static final ObjectTemplate compressorBO3 = new ObjectTemplate(BO, 3, false, ON_OFF_FACET, COMPR_NAME);

    /**
     * compressorBO1, compressor1BO1 and fanMed all address binary output 1; they differ by name
     * only, so getObjectID returns equal identifiers while equals and hashCode treat the three
     * templates as distinct.
     */
    static final ObjectTemplate compressor1BO1 = new ObjectTemplate(BO, 1, false, ON_OFF_FACET, COMP_STG1_NAME);

    static final ObjectTemplate compressor2BO2 = new ObjectTemplate(BO, 2, false, ON_OFF_FACET, COMP_STG2_NAME);

    /**
     * Built with the three-argument constructor, so getFacets and getName both return null for
     * coolOn and for every other template made the same way.
     */
    static final ObjectTemplate coolOn = new ObjectTemplate(BV, 257, false);

    /**
     * Has a name but no facets, so getFacets returns null; coolValveCommand and heatValveCommand
     * are listed together in the groups for applications 6 and 7, 8 and 17, and 9.
     */
    static final ObjectTemplate coolValveCommand = new ObjectTemplate(AV, 8, false, CHW_VALVE_NAME);

    /**
     * Appears in every per-application group for applications 0 to 10 and in none of the groups
     * for 11 to 18.
     */
    static final ObjectTemplate economizerPos = new ObjectTemplate(AV, 10, false);

    static final ObjectTemplate fanHigh = new ObjectTemplate(BO, 2, false, ON_OFF_FACET, FAN_HIGH_NAME);

    static final ObjectTemplate fanLow = new ObjectTemplate(BO, 0, false, ON_OFF_FACET, FAN_LO_NAME);

    static final ObjectTemplate fanMed = new ObjectTemplate(BO, 1, false, ON_OFF_FACET, FAN_MED_NAME);

    static final ObjectTemplate fanRuntime = new ObjectTemplate(AV, 82, false);

    /**
     * fanBO0 has the same identifier, binary output 0, as fanLow; no per-application group lists
     * both, with fanBO0 used where a single fan output is listed and the low, medium and high trio
     * used elsewhere.
     */
    static final ObjectTemplate fanBO0 = new ObjectTemplate(BO, 0, false, ON_OFF_FACET, FAN_NAME);

    /**
     * Analog output instance 1, the same identifier heatValveAO0 uses.
     */
    static final ObjectTemplate fanSpeed = new ObjectTemplate(AO, 1, false, FAN_SPEED_NAME);

    static final ObjectTemplate filterAlm = new ObjectTemplate(BV, 16, false);

    /**
     * One of the eleven writable templates: isWritable returns true only for filterRuntime,
     * filterRuntimeSpt, occCommand, waterLoop2P and the seven setpoint templates from spaceSpt to
     * unocHeatSpt.
     */
    static final ObjectTemplate filterRuntime = new ObjectTemplate(AV, 86, true, FILTER_RUNTIME_NAME);

    static final ObjectTemplate filterRuntimeSpt = new ObjectTemplate(AV, 77, true, FILTER_RUNTIME_SPT_NAME);

    static final ObjectTemplate heatOn = new ObjectTemplate(BV, 255, false);

    static final ObjectTemplate heatStg1BO3 = new ObjectTemplate(BO, 3, false, ON_OFF_FACET, HTSTG1_NAME);

    static final ObjectTemplate heatStg2BO4 = new ObjectTemplate(BO, 4, false, ON_OFF_FACET, HTSTG2_NAME);

    /**
     * Built on analog output instance 1 and named with VALVE_POS_2P_NAME, so it shares its
     * identifier with fanSpeed and its name with valvePos2P; equals separates it from each of them
     * by the other field.
     */
    static final ObjectTemplate heatValveAO0 = new ObjectTemplate(AO, 1, false, VALVE_POS_2P_NAME);

    static final ObjectTemplate heatValveCommand = new ObjectTemplate(AV, 13, false, HW_VALVE_NAME);

    static final ObjectTemplate inStandbyMode = new ObjectTemplate(BV, 4, false);

    /**
     * occCommand is writable and occStatus is not, yet both carry the occupied/unoccupied boolean
     * facets; both are in STANDARD_OBJS.
     */
    static final ObjectTemplate occCommand = new ObjectTemplate(BV, 40, true, OCC_UNOC_FACET);

    static final ObjectTemplate occStatus = new ObjectTemplate(BV, 67, false, OCC_UNOC_FACET);

    static final ObjectTemplate roomHumidity = new ObjectTemplate(AV, 102, false);

    static final ObjectTemplate spaceTemp = new ObjectTemplate(AV, 101, false, SPACE_TEMP_NAME);

    /**
     * Listed in the per-application groups except those for applications 11, 12, 15, 13, 16 and
     * 14, which list waterLoop2P or valvePos2P in its place.
     */
    static final ObjectTemplate supplyAirTemp = new ObjectTemplate(AV, 12, false);

    /**
     * Percent facets with precision 0, so values show as whole percents.
     */
    static final ObjectTemplate valvePos2P = new ObjectTemplate(AV, 33, false, PERCENT_FACET, VALVE_POS_2P_NAME);

    /**
     * Fahrenheit facets with precision 1 and writable, unlike the read-only valvePos2P used in the
     * same application groups.
     */
    static final ObjectTemplate waterLoop2P = new ObjectTemplate(AV, 15, true, TEMP_F_FACET, WATER_LOOP_2P_NAME);

    /**
     * The nine templates from spaceSpt to currentHeatingSptOccControl form
     * OCCUPANCY_CONTROL_OBJECTS; the first seven are writable and the two current setpoints are
     * read-only, and none carries facets or a name.
     */
    static final ObjectTemplate spaceSpt = new ObjectTemplate(AV, 90, true);

    static final ObjectTemplate spHighLimit = new ObjectTemplate(AV, 91, true);

    static final ObjectTemplate spLowLimit = new ObjectTemplate(AV, 92, true);

    static final ObjectTemplate coolingSptOffset = new ObjectTemplate(AV, 93, true);

    static final ObjectTemplate heatingSptOffset = new ObjectTemplate(AV, 94, true);

    static final ObjectTemplate unocCoolSpt = new ObjectTemplate(AV, 95, true);

    static final ObjectTemplate unocHeatSpt = new ObjectTemplate(AV, 96, true);

    static final ObjectTemplate currentCoolingSptOccControl = new ObjectTemplate(AV, 99, false);

    static final ObjectTemplate currentHeatingSptOccControl = new ObjectTemplate(AV, 100, false);

    /**
     * Setpoint control mode lists only this pair at instances 108 and 109, separate from the
     * occupancy control pair at 99 and 100.
     */
    static final ObjectTemplate currentCoolingSptSpControl = new ObjectTemplate(AV, 108, false);

    static final ObjectTemplate currentHeatingSptSpControl = new ObjectTemplate(AV, 109, false);

    /**
     * List of all object templates
     */
    static final ObjectTemplate[] ALL_OBJECTS =
    { auxHeatBO5,
            coilMode2P,
            compressorBO1,
            compressorBO3,
            compressor1BO1,
            compressor2BO2,
            coolOn,
            coolValveCommand,
            economizerPos,
            fanHigh,
            fanLow,
            fanMed,
            fanRuntime,
            fanBO0,
            fanSpeed,
            filterAlm,
            filterRuntime,
            filterRuntimeSpt,
            heatOn,
            heatStg1BO3,
            heatStg2BO4,
            heatValveAO0,
            heatValveCommand,
            inStandbyMode,
            occCommand,
            occStatus,
            roomHumidity,
            spaceTemp,
            supplyAirTemp,
            valvePos2P,
            waterLoop2P,
            spaceSpt,
            spHighLimit,
            spLowLimit,
            coolingSptOffset,
            heatingSptOffset,
            unocCoolSpt,
            unocHeatSpt,
            currentCoolingSptOccControl,
            currentHeatingSptOccControl,
            currentCoolingSptSpControl,
            currentHeatingSptSpControl, };

    /**
     * Standard objects
     */
    static final ObjectTemplate[] STANDARD_OBJS =
    { coolOn,
            heatOn,
            inStandbyMode,
            filterAlm,
            filterRuntime,
            filterRuntimeSpt,
            occCommand,
            occStatus,
            roomHumidity,
            spaceTemp, };

    /**
     * Objects for applications 0, 1 and 4
     */
    static final ObjectTemplate[] APP_0_1_4_OBJS =
    { heatStg1BO3,
            compressorBO1,
            economizerPos,
            fanBO0,
            fanSpeed,
            supplyAirTemp, };

    /**
     * Objects for applications 2, 3 and 5
     */
    static final ObjectTemplate[] APP_2_3_5_OBJS =
    { compressorBO1,
            economizerPos,
            fanBO0,
            fanSpeed,
            heatStg1BO3,
            heatStg2BO4,
            supplyAirTemp, };

    /**
     * Objects for applications 6 and 7
     */
    static final ObjectTemplate[] APP_6_7_OBJS =
    { coolValveCommand,
            economizerPos,
            fanBO0,
            fanSpeed,
            heatValveCommand,
            supplyAirTemp, };

    /**
     * Objects for applications 8 and 17
     */
    static final ObjectTemplate[] APP_8_17_OBJS =
    { coolValveCommand,
            economizerPos,
            fanLow,
            fanMed,
            fanHigh,
            fanSpeed,
            heatValveCommand,
            supplyAirTemp, };

    /**
     * Objects for application 9
     */
    static final ObjectTemplate[] APP_9_OBJS =
    { auxHeatBO5,
            coolValveCommand,
            economizerPos,
            fanLow,
            fanMed,
            fanHigh,
            fanSpeed,
            heatValveCommand,
            supplyAirTemp, };

    /**
     * Objects for application 10
     */
    static final ObjectTemplate[] APP_10_OBJS =
    { auxHeatBO5,
            compressorBO3,
            economizerPos,
            fanLow,
            fanMed,
            fanHigh,
            fanSpeed,
            supplyAirTemp, };

    /**
     * Objects for applications 11, 12 and 15
     */
    static final ObjectTemplate[] APP_11_12_15_OBJS =
    { coilMode2P,
            fanLow,
            fanMed,
            fanHigh,
            fanSpeed,
            valvePos2P,
            waterLoop2P, };

    /**
     * Objects for applications 13 and 16
     */
    static final ObjectTemplate[] APP_13_16_OBJS =
    { auxHeatBO5,
            coilMode2P,
            fanLow,
            fanMed,
            fanHigh,
            fanSpeed,
            valvePos2P,
            waterLoop2P, };

    /**
     * Objects for application 14
     */
    static final ObjectTemplate[] APP_14_OBJS =
    { coilMode2P,
            fanLow,
            fanMed,
            fanHigh,
            fanSpeed,
            valvePos2P, };

    /**
     * Objects for application 18
     */
    static final ObjectTemplate[] APP_18_OBJS =
    { auxHeatBO5,
            coilMode2P,
            fanBO0,
            fanSpeed,
            supplyAirTemp,
            valvePos2P,
            waterLoop2P, };

    /**
     * Objects needed in occupancy control mode
     */
    static final ObjectTemplate[] OCCUPANCY_CONTROL_OBJECTS =
    { spaceSpt,
            spHighLimit,
            spLowLimit,
            coolingSptOffset,
            heatingSptOffset,
            unocCoolSpt,
            unocHeatSpt,
            currentCoolingSptOccControl,
            currentHeatingSptOccControl, };

    /**
     * Objects needed in setpoint control mode
     */
    static final ObjectTemplate[] SETPOINT_CONTROL_OBJECTS =
    { currentCoolingSptSpControl,
            currentHeatingSptSpControl, };

    /**
     * Represents BACnet objects used in jobs
     */
    static class ObjectTemplate
    {
        /**
         * Object identifier associated with this object
         */
        private BBacnetObjectIdentifier boi;

        /**
         * Specifies whether or not this object is writable
         */
        private boolean writableFlag;

        /**
         * Facets to be used for this object
         */
        private BFacets facets;

        /**
         * Object Name
         */
        private String name;

        /**
         * Returns the identifier every constructor builds from the type and instance arguments.
         */
        public BBacnetObjectIdentifier getObjectID()
        {
            return boi;
        }

        /**
         * Returns null for templates built without facets, such as coolOn or spaceSpt, so callers
         * must check before using it.
         */
        public BFacets getFacets()
        {
            return facets;
        }

        /**
         * Returns null for templates built without a name, such as economizerPos or roomHumidity.
         */
        public String getName()
        {
            return name;
        }

        public boolean isWritable()
        {
            return writableFlag;
        }

        /**
         * @see Object#hashCode()
         */
        @Override
        public int hashCode()
        {
            // Folds boi, facets, name and the flag into one value with multiplier 19 starting from
            // 1, where a null field adds 0 and the flag adds 1231 or 1237 as Boolean.hashCode
            // does. For example, with boi hash b and null facets and name, a writable template
            // gives (19 + b) * 6859 + 1231, and int overflow simply wraps.
            final int prime = 19;
            int result = 1;
            result = prime * result + ((boi == null) ? 0 : boi.hashCode());
            result = prime * result + ((facets == null) ? 0 : facets.hashCode());
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            result = prime * result + (writableFlag ? 1231 : 1237);
            return result;
        }

        /**
         * @see Object#equals(Object)
         */
        @Override
        public boolean equals(Object obj)
        {
            // Compares the same four fields hashCode uses, so equal templates always hash alike;
            // the exact getClass check means only another ObjectTemplate can match.
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (getClass() != obj.getClass())
            {
                return false;
            }
            ObjectTemplate other = (ObjectTemplate) obj;
            // Each field pair counts as equal when both are null or when equals on this side
            // holds; the first mismatch returns false right away.
            if (boi == null)
            {
                if (other.boi != null)
                {
                    return false;
                }
            }
            else if (!boi.equals(other.boi))
            {
                return false;
            }
            if (facets == null)
            {
                if (other.facets != null)
                {
                    return false;
                }
            }
            else if (!facets.equals(other.facets))
            {
                return false;
            }
            if (name == null)
            {
                if (other.name != null)
                {
                    return false;
                }
            }
            else if (!name.equals(other.name))
            {
                return false;
            }
            if (writableFlag != other.writableFlag)
            {
                return false;
            }
            return true;
        }

        /**
         * All four constructors build the identifier the same way and differ only in which of
         * facets and name they leave null; being private, they can be called only from code inside
         * this interface, so every template is one of the constants above.
         */
        private ObjectTemplate(int type, int instance, boolean isWritable)
        {
            this.boi = BBacnetObjectIdentifier.make(type, instance);
            this.writableFlag = isWritable;
            this.facets = null;
            this.name = null;
        }

        private ObjectTemplate(int type, int instance, boolean isWritable, BFacets f)
        {
            this.boi = BBacnetObjectIdentifier.make(type, instance);
            this.writableFlag = isWritable;
            this.facets = f;
            this.name = null;
        }

        private ObjectTemplate(int type, int instance, boolean isWritable, String objectName)
        {
            this.boi = BBacnetObjectIdentifier.make(type, instance);
            this.writableFlag = isWritable;
            this.facets = null;
            this.name = objectName;
        }

        private ObjectTemplate(int type, int instance, boolean isWritable, BFacets f, String objectName)
        {
            this.boi = BBacnetObjectIdentifier.make(type, instance);
            this.writableFlag = isWritable;
            this.facets = f;
            this.name = objectName;
        }
    }
}
