package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.data.BTB3026BDiscoveryPoint;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.point.BBacnetBooleanProxyExt;
import javax.baja.bacnet.point.BBacnetEnumProxyExt;
import javax.baja.bacnet.point.BBacnetNumericProxyExt;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * This job performs the work of updating the control points in the "Points" 
 * container of a TB3026B.  The discovery points and the application configuration
 * is used as inputs. The application configuration provides the app # and other 
 * configurations. Once the data required is loaded the job builds the list of
 * required BACnet objects and adds, updates or removes points accordingly.
 */
public class BTB3026BBuildProxyPointsJob
	extends BSimpleJob
	implements ITB3026BConstants, BacnetConst, ITB3026BJobBacnetObjects
{
	///////////////////////////////////////////////////////////////
	// Attributes
	///////////////////////////////////////////////////////////////
	
	public static final Type TYPE = Sys.loadType(BTB3026BBuildProxyPointsJob.class);
	
	///////////////////////////////////////////////////////////////
	// Fields
	///////////////////////////////////////////////////////////////
	
	private ArrayList requiredList;
	private BTB3026BDiscoveryPoint[] discoveryPoints;
	private BTB3026B device;
	private BBacnetPointDeviceExt pointsContainer;
	private boolean isMetricMode;

	private static final BUnit DEG_F_UNIT = BUnit.getUnit("fahrenheit");
	private static final BUnit DDF_UNIT = BUnit.getUnit("fahrenheit degrees");
	private static final BFacets DEG_C_FACET = BFacets.make("units", BUnit.getUnit("celsius"));
	private static final BFacets DDC_FACET = BFacets.make("units", BUnit.getUnit("celsius degrees"));

	
	///////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////
	
	/** Constructs a new instance from metadata. */
	public BTB3026BBuildProxyPointsJob()
	{
		// With this constructor device stays null, so run needs an instance built with a device.
		initFields();
	
		device = null;
		pointsContainer = null;
	}
    
    /** Constructs a new instance from configuration. */
	public BTB3026BBuildProxyPointsJob(BTB3026B device)
	{
		initFields();
		this.device = device;
		
		pointsContainer = device.getPoints();
		// Metric mode is read once here, so a later change to the app config is not seen by this
		// job.
		isMetricMode = device.getAppConfig().getMetricUnits();
	}
    
	/**
	 * Overridden to return the custom object's concrete type.
	 */
	public Type getType() { return TYPE; }
	
	///////////////////////////////////////////////////////////////
	// Business Methods
	///////////////////////////////////////////////////////////////
	
	/**
	 * 1. Load the discovery points and build the list of BACnet objects
	 *    required for the selected application.
	 * 2. Process the required list against the "Points" container.
	 */
	public void run(Context cx)
		throws Exception
	{
		try
		{
			BTB3026BConfigProps appConfig = device.getAppConfig();
			
			BTB3026BApplicationTypeEnum appSelection = appConfig.getAppSelection();
			log().message(lex.getText("ppJob.appNbr") + ' ' + appSelection.toString(cx));
	
			// Load discovery points
			discoveryPoints = JobUtil.loadObjectsFromBog(device, this);
		

			/////////////////////////////////////////////////////////////////
			// Set up required list of bacnet objects
			/////////////////////////////////////////////////////////////////
			
			// Add BACnet objects from standard list
			addToRequiredList(STANDARD_OBJS);
		
			// Add BACnet objects based on app selected
			addAppSpecificToRequiredList(appSelection);
		
			// Add remaining BACnet object based on schedule model
			if (appConfig.getScheduleModel() == true)
			{ // Add Setpoint BACnet objects if schedule model is true
				// Setpoint and occupancy objects are mutually exclusive, chosen by the schedule
				// model.
				addToRequiredList(SETPOINT_CONTROL_OBJECTS);
			}
			else
			{ // Add occupancy BACnet objects if schedule model is false
				addToRequiredList(OCCUPANCY_CONTROL_OBJECTS);
			}
		
			/////////////////////////////////////////////////////////////////
			// Using the 'required list' process each entry in 'List'
			/////////////////////////////////////////////////////////////////
			
			processRequiredList();
			
			success();
		
		} catch (Exception e)
		{
			e.printStackTrace();
			// Callers see a plain Exception; the original is only available as its cause.
			throw new Exception(e);
		}
	} // end run
	

	///////////////////////////////////////////////////////////////
	// Private Methods
	///////////////////////////////////////////////////////////////
	
	/**
	 * Processes request list
	 */
	private final void processRequiredList()
	{
		// this list is used to put changed control subclasses in a buffer
		// so we can add them all to the container by going through the final tally
		// in sorted order
		ArrayList toAddList = new ArrayList();
		
		// this is a list of the point names for which templates exist
		ArrayList objectTemplates = new ArrayList();

		// Process each object in the required list first then from the master list we only do deletes
		for (Iterator iter = requiredList.iterator(); iter.hasNext();)
		{
			ObjectTemplate template = (ObjectTemplate) iter.next();
			// Every required template must have a matching discovery point. Otherwise this throws
			// and the job stops before any buffered add or delete, though updates already made
			// earlier in the loop stay.
			BTB3026BDiscoveryPoint discoveryPoint = getDiscoveryPoint(template.getObjectID());
			
			// A template name overrides the name read from the controller.
			String pointName = (template.getName() != null) ? template.getName() :
				                discoveryPoint.getObjectName();
			
			// Used for lookup and for the delete pass, so both loops must clean names the same
			// way.
			pointName = adjustPointName(pointName);

			BValue oldPoint = pointsContainer.get(pointName);
			
			// Recorded before the type check so the delete pass below keeps every required name.
			objectTemplates.add(pointName);
			
			// create a new control point, appropriate for the template/discovery point
			
			BControlPoint controlPoint = makeControlPointForObjectID(discoveryPoint, template);
			
			// Create Control point can be analog, binary, or enum

			// If an existing point is not found in the "Points" container make the 
			// point else update the existing but be type specific with the update
			// exit if there is a name conflict

			if (oldPoint == null) 
			{
				log().message(lex.getText("ppJob.adding") + ' ' + pointName);
				toAddList.add(new BufferItem(pointName, controlPoint));
			}
			else if (controlPoint instanceof BNumericPoint && oldPoint instanceof BNumericPoint ||
					controlPoint instanceof BBooleanPoint && oldPoint instanceof BBooleanPoint ||
					controlPoint instanceof BEnumPoint && oldPoint instanceof BEnumPoint)
			{
				log().message(lex.getText("ppJob.updating") + ' ' + pointName);
				// Update existing point facets and proxy ext at this time
				BControlPoint existingPoint = (BControlPoint)oldPoint;
				// In this branch the freshly built point is dropped. Only its facets and a copy of
				// its proxy ext are carried onto the existing point, which keeps its other state.
				existingPoint.setFacets(controlPoint.getFacets());
				existingPoint.setProxyExt((BBacnetProxyExt)controlPoint.getProxyExt().newCopy(true));
			}
			else
			{
				String error = lex.getText("ppJob.nameConflict") + ' ' + pointName;
				// A same-named point of another kind aborts the whole job. Nothing buffered is
				// added and nothing is deleted.
				throw new BajaRuntimeException(error);
			}
		}
		
		// loop again to do deletes
		for (int i = 0; i < ITB3026BJobBacnetObjects.ALL_OBJECTS.length; i++)
		{
			ObjectTemplate template = ALL_OBJECTS[i];
			BTB3026BDiscoveryPoint discoveryPoint = getDiscoveryPoint(template.getObjectID());
			
			String pointName = (template.getName() != null) ? template.getName() :
				                discoveryPoint.getObjectName();
			                
			pointName = adjustPointName(pointName);
			
			if (pointsContainer.get(pointName) != null)
			{
				// check to see if there is a name -- if so then ignore
				boolean match = false;
				for (Iterator iter = objectTemplates.iterator(); iter.hasNext();)
				{
					String allName = (String) iter.next();
					if (pointName.equals(allName))
					{
						match = true;
						break;
					}
				}
				if (!match)
				{
					log().message(lex.getText("ppJob.removing") + ' ' + pointName);
					pointsContainer.remove(pointName);
				}
			}
		}

		// now add in everything in the buffer, but sort first so that they are added in
		// alphabetical order
		Collections.sort(toAddList);
		
		for (Iterator iter = toAddList.iterator(); iter.hasNext();)
		{
			BufferItem item = (BufferItem) iter.next();
			pointsContainer.add(item.name, item.point);
		}
	}

	/**
	 * Scans the discovery points array and returns the discovery point that matches the
	 * supplied bacnet object id. Throws exception if not found
	 */
	private final BTB3026BDiscoveryPoint getDiscoveryPoint(BBacnetObjectIdentifier bacnetId)
	{
		// scan list
		for (int i = 0; i < discoveryPoints.length; i++)
		{
			BTB3026BDiscoveryPoint dp = discoveryPoints[i];
			// The first discovery point with an equal object id wins.
			if (bacnetId.equals(dp.getObjectId())) return dp;
		}

		throw new BajaRuntimeException("Can't find discovery point for bacnet object " + bacnetId);
	}
	
	/**
	 * Creates a control point (either numeric-, boolean-, or enum-based, depending on the specified
	 * bacnet object id) for the given bacnet object, using the discovery point and template supplied
	 * 
	 * @throws BajaRuntimeException
	 */
	private final BControlPoint makeControlPointForObjectID(BTB3026BDiscoveryPoint dp,
		ObjectTemplate template)
	throws BajaRuntimeException
	{
		// point is writable if template says it is
		boolean writable = template.isWritable(); 
		BControlPoint controlPoint;
		BBacnetObjectIdentifier objectID = dp.getObjectId();
		BBacnetProxyExt proxyExt;

		// if the template facets include a range, the point is made an enum
		// regardless of the bacnet object type
		
		BFacets templateFacets = template.getFacets();
		boolean hasTemplateRange = (templateFacets != null && templateFacets.getFacet(BFacets.RANGE) != null);
		// A range facet in the template forces the enum branch (19) whatever the BACnet object
		// type is. Objects discovered with type 19 reach the same branch, since the capture job
		// keeps 19 as MULTI_STATE_VALUE.
		int objectType = hasTemplateRange ? 19 : objectID.getObjectType();

		switch (objectType)
		{
			case AI:
			case AO:
			case AV:
				controlPoint = (writable ? (BControlPoint) new BNumericWritable() : 
				                           (BControlPoint) new BNumericPoint());
				proxyExt = new BBacnetNumericProxyExt();
				proxyExt.setDataType(ASN_PRIMITIVE_TAGS[4]);
				break;

			case BI:
			case BO:
			case BV:
				controlPoint = writable ? (BControlPoint) new BBooleanWritable() :
				                          (BControlPoint) new BBooleanPoint();
				proxyExt = new BBacnetBooleanProxyExt();
				proxyExt.setDataType(ASN_PRIMITIVE_TAGS[9]);
				break;

			case 19:
				controlPoint = writable ? (BControlPoint)new BEnumWritable() :
							  			  (BControlPoint)new BEnumPoint();
			    proxyExt = new BBacnetEnumProxyExt();
			    proxyExt.setDataType(ASN_PRIMITIVE_TAGS[2]);
			    break;
				
			
			default:
				throw new BajaRuntimeException("Unexpected bacnet object type encountered");
		}
		
		
		// copy BACnet misc facets and proxy ext properties from discovery point:

		// identifier
		proxyExt.setObjectId((BBacnetObjectIdentifier) dp.getObjectId().newCopy(true)); 

		// property array index
		proxyExt.setPropertyArrayIndex(dp.getPropertyArrayIndex());
		
		// property ID
		BBacnetPropertyIdentifier propertyId = BBacnetPropertyIdentifier.make(dp.getPropertyId());
		// The raw property id is stored as a dynamic enum that carries the BACnet property range.
		proxyExt.setPropertyId(BDynamicEnum.make(propertyId.getOrdinal(), propertyId.getRange()));
		
		// Facets -- template facets take precedence; device facets are used only if the template has none
  	
		BFacets deviceFacets = dp.getDiscoveredFacets();
		// Device facets are always kept on the proxy ext, even when the template's facets are
		// applied to the point.
		proxyExt.setDeviceFacets(deviceFacets);
		
		// Template facets replace device facets as a whole; the two are not merged.
		BFacets appliedFacets = (templateFacets == null) ? deviceFacets : templateFacets;
		controlPoint.setFacets(getLocalizedFacets(appliedFacets));
		controlPoint.setProxyExt(proxyExt);
	
		return controlPoint;
	}
	
	private final BFacets getLocalizedFacets(BFacets bFacets)
	{
		// Without metric mode, or with null facets, the same facets object is returned.
		if (bFacets == null || !isMetricMode) return bFacets;
		
		BUnit units = (BUnit) bFacets.getFacet(BFacets.UNITS);
		// Only the units facet is swapped, e.g. fahrenheit becomes celsius and fahrenheit degrees
		// becomes celsius degrees. No value is converted here.
		if (units == DEG_F_UNIT) return BFacets.make(bFacets, DEG_C_FACET);
		else if (units == DDF_UNIT) return BFacets.make(bFacets, DDC_FACET);
		else return bFacets;
	}

	/**
	 * add list of bacnet objects to the master list based on app selected
	 * 
	 * @param appSelection
	 */
	private final void addAppSpecificToRequiredList(BTB3026BApplicationTypeEnum appSelection)
	{
		// An ordinal with no case adds nothing, leaving only the standard and schedule-model
		// objects.
		switch (appSelection.getOrdinal())
		{
			case 0:
			case 1:
			case 4:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_0_1_4_OBJS);
				break;
			case 2:
			case 3:
			case 5:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_2_3_5_OBJS);
				break;
			case 6:
			case 7:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_6_7_OBJS);
				break;
			case 8:
			case 17:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_8_17_OBJS);
				break;
			case 9:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_9_OBJS);
				break;
			case 10:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_10_OBJS);
				break;
			case 11:
			case 12:
			case 15:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_11_12_15_OBJS);
				break;
			case 13:
			case 16:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_13_16_OBJS);
				break;
			case 14:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_14_OBJS);
				break;
			case 18:
				addToRequiredList(ITB3026BJobBacnetObjects.APP_18_OBJS);
				break;
		}
	}

	/**
	 * add list of bacnet objects to master list
	 */
	private final void addToRequiredList(ObjectTemplate templates[])
	{
		for (int i = 0; i < templates.length; i++)
		{
			ObjectTemplate template = templates[i];
			// Duplicates are not filtered; a template listed twice is processed twice.
			requiredList.add(template);
		}
	}

	/**
	 * Takes arbitrary text (as from the controller) and tries to turn it into a legal point
	 * name.
	 * 
	 * @param name
	 * @return String
	 */
	private final String adjustPointName(String name)
	{
		char[] text = name.toCharArray();
		boolean started = false;
		
		StringBuffer sb = new StringBuffer();
		
		// Characters before the first valid identifier start are dropped, and so are invalid ones
		// after it. Example: "1st Zone-Temp" gives "stZoneTemp", and "123" gives "". Different
		// inputs such as "Zone Temp" and "Zone-Temp" both give "ZoneTemp".
		for (int i = 0; i < name.length(); i++)
		{
			char c = text[i];
			if (!started)
			{
				if (Character.isJavaIdentifierStart(c))
				{
					sb.append(c);
					started = true;
				}
			}
			else
			{
				if (Character.isJavaIdentifierPart(c)) sb.append(c);
			}
		}
		
		String result = sb.toString(); // this is a repackaging of a char[]
		sb.delete(0, sb.length());
		
		return result;
	}


	///////////////////////////////////////////////////////////////
	// Initialization
	///////////////////////////////////////////////////////////////
	
	private final void initFields()
	{
		requiredList = new ArrayList();
		discoveryPoints = null;
		isMetricMode = false;
	}
	
	
	/////////////////////////////////////////////////////////
	// Inner classes
	/////////////////////////////////////////////////////////
	
	private class BufferItem implements Comparable
	{
		String name;
		BControlPoint point;
		
		public int compareTo(Object o)
		{
			// Two different items with equal names still compare as 0, through the name
			// comparison.
			if (this.equals(o)) return 0;

			if (o instanceof BufferItem)
				return name.compareTo(((BufferItem)o).name);
			else
				return -1;
		}
		
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			// The enclosing job is part of the hash, so equal items from different jobs differ.
			result = prime * result + getOuterType().hashCode();
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			result = prime * result + ((point == null) ? 0 : point.hashCode());
			return result;
		}

		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			final BufferItem other = (BufferItem) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (name == null)
			{
				if (other.name != null)
					return false;
			}
			else if (!name.equals(other.name))
				return false;
			if (point == null)
			{
				if (other.point != null)
					return false;
			}
			else if (!point.equals(other.point))
				return false;
			return true;
		}

		private final BTB3026BBuildProxyPointsJob getOuterType()
		{
			return BTB3026BBuildProxyPointsJob.this;
		}


		public BufferItem(String name, BControlPoint point)
		{
			this.name = name;
			this.point = point;
		}
	}

}
