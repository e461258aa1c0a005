package com.honeywell.tb3026b.device;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NWriteAccessSpec;
import com.tridium.sys.Nre;

import java.io.IOException;
import java.util.Vector;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BNumber;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;
import javax.baja.util.Array;

/**
 *
 *
 * This object is to perform all 4 operations: read data from device, write data
 * to the device, convert and display its equivalent to HMI and vice versa.
 * Also it has added functionality for read/write multiple properties.
 *
 */

public class CommUtil implements ITB3026BConstants ,BacnetConst
{


	private AsnOutputStream asnOut 	= new AsnOutputStream();

	/**
	 * The int literal 0x80000000 is already -2147483648, and negating it overflows back to the
	 * same int, so this constant equals -2147483648.0.
	 */
	public static final double INVALID_DOUBLE = -0x80000000;

	private int 			RETRIES;

	BBacnetDevice 			device;

	/**
	 * method returns the value of a propertyId.
	 * This method is generalised for double, float, int ,boolean etc
	 * @param objectID
	 * @return
	 * @throws BacnetException
	 * @throws IOException
	 *
	 */
	public double readNumericPresentValue(BBacnetObjectIdentifier objectID) throws BacnetException, IOException
	{
		AsnInputStream ais 	= null;
		int tag 			= 0;
		String messg 		= null;
		double value 		= 0;

		try
		{
			ais 			= AsnInputStream.make(readBacnetObject(objectID));
			tag 			= ais.peekApplicationTag();

			// Cases are BACnet application tags: 1 Boolean, 2 Unsigned, 3 Signed, 4 Real, 5
			// Double, 9 Enumerated. The write side maps them back the same way.
			switch (tag)
			{
				case 1:

					value 	= ais.readBoolean() ? 1.0 : 0.0;
					break;

				case 4:

					value 	= ais.readReal();
					break;

				case 2:

					value 	= ais.readUnsignedInteger();
					break;

				case 3:

					value 	= ais.readSignedInteger();
					break;

				case 5:

					value 	= ais.readDouble();
					break;

				case 9:

					value 	= ais.readEnumerated();
					break;

				default:

					// An unknown tag only records the message, so the stream is still released
					// before the exception is thrown.
					messg 	= new StringBuffer("readNumericPresentValue(BBacnetObjectIdentifier objectID): Unexpected tag (").append(tag).
							  append(") in AsnInputStream for ").append(objectID.toString()).toString();
			}
		}
		catch (Exception e)
		{
			log.error (new StringBuffer("readNumericPresentValue(BBacnetObjectIdentifier objectID): " +
						"Exception caught decoding AsnInputStream for ").append(objectID.toString()).toString());

			e.printStackTrace();
			messg = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
		}

		// The stream is released on success and on failure alike, before any exception is thrown.
		if (ais != null)
		{
			ais.release();
			ais.close();
		}

		if (messg != null)
		{
			throw new BajaRuntimeException(messg);
		}

		return value;
	}

	/**
	 * Reads the present value of multiple objects at one go
	 * @param a
	 * @return
	 * @throws BacnetException
	 */
	public Vector readMultipleProperties(Array a) throws BacnetException
	{
		// Property 85 with index -1 is the whole Present_Value. This single reference list is
		// shared by every access spec.
		NBacnetPropertyReference propReference = new NBacnetPropertyReference (85, -1);
		Vector 					 propRef 		= new Vector ();
		propRef.addElement (propReference);
		Vector 					 readProOps = new Vector();
		int 					 size 		= a.size();
		BBacnetObjectIdentifier[] objID 	= new BBacnetObjectIdentifier[size];
		NReadAccessSpec[] 		 objProRef 	= new NReadAccessSpec[size];
		BObjectBean 			 obj ;

		for (int i = 0; i < a.size(); i++)
		{
			obj 		= (BObjectBean)a.get(i);
			objID[i] 	= BBacnetObjectIdentifier.make(obj.getObjType(),obj.getObjInstance());
			objProRef[i] = new NReadAccessSpec ( objID[i],	propRef);
			readProOps.addElement (objProRef[i]);
		}

		// All objects are read in one ReadPropertyMultiple request.
		return client().readPropertyMultiple( this.device.getAddress(), readProOps);
	}

	/**
	 * This method is used to write to multiple objects at one go
	 * @param a
	 * @throws BacnetException
	 * @throws IOException
	 */
	public void writeMultipleProperties(Array a) throws BacnetException, IOException
	{
		Vector 					 writeAccessSpecs = new Vector ();
		int 					 size 		= a.size();
		BBacnetObjectIdentifier[] objID 	= new BBacnetObjectIdentifier[size];
		NBacnetPropertyValue[] 	 presValue 	= new NBacnetPropertyValue [size];
		Vector[] 				 presVal 	= new Vector [size];
		NWriteAccessSpec[] 		 objData 	= new NWriteAccessSpec [size];
		BObjectBean 			 obj ;

		for (int i = 0; i < a.size (); i++)
		{
			obj 		= (BObjectBean)a.get(i);
			objID[i] 	= BBacnetObjectIdentifier.make (obj.getObjType(),obj.getObjInstance());

			BValue val 	= obj.getObjValue();
			double dval;

			if (val instanceof BBoolean)
			{
				dval = ((BBoolean)val).getBoolean () ? 1.0 : 0.0;
			}
			else if(val instanceof BNumber)
			{
				dval = ((BNumber)val).getDouble();
			}
			else if(val instanceof BEnum)
			{
				dval = (double)((BEnum)val).getOrdinal();
			}
			else
			{
				throw new BajaRuntimeException( new StringBuffer("Unexpected component type in writeMultipleProperties method: ").
						append(val.getTypeDisplayName(null)).toString());
			}

			// The local tag map avoids a device read. On a miss, one retried read of the present
			// value supplies the tag.
			Integer bt = ObjectTagMap.getApplicationTag(objID[i]);
			final int tag;

			if (bt != null)
			{
				tag = bt.intValue();
			}
			else
			{
				final AsnInputStream ais = AsnInputStream.make(readBacnetObject(objID[i]));
				tag = ais.peekApplicationTag();
				ais.close();
				log.trace( new StringBuffer("Application tag not found locally for the object '").
						append(objID[i]).append("', getting from the device.  Tag '").
						append(tag).append('\'').toString());
			}

			AsnOutputStream aos = AsnOutputStream.make();

			switch (tag)
			{
				case 1:

					boolean b = false;

					// Only a magnitude below 1e-8 counts as false: 0.0 and 1e-9 write false, while
					// 0.5 and -1.0 write true.
					if (Math.abs(dval) < 1.0e-8)

						b = true;
					aos.writeBoolean (!b);
					break;

				case 4:

					aos.writeReal(dval);
					break;

				case 2:

					// The cast truncates toward zero: 2.9 is sent as 2.
					aos.writeUnsignedInteger((long)dval);
					break;

				case 3:

					// The int cast truncates and saturates: 3.7 becomes 3, and values beyond the
					// int range clamp to its limits.
					aos.writeSignedInteger((int)dval);
					break;

				case 5:

					aos.writeDouble(dval);
					break;

				case 9:
					aos.writeEnumerated((int)dval);
					break;

				default:

					throw new BajaRuntimeException("writeNumericPresentValue(BBacnetObjectIdentifier objectID): " +
							"Unexpected tag (" + tag + ") in AsnInputStream for "+objID[i].toString());
			}

			// Each object gets its own one-element list holding property 85 with array index -1,
			// which means the whole property.
			presValue[i] 	= new NBacnetPropertyValue (85, aos.toByteArray(), -1);
			presVal[i] 		= new Vector ();
			presVal[i].addElement (presValue[i]);
			objData[i] 		= new NWriteAccessSpec ( objID[i],	presVal[i]);
			writeAccessSpecs.addElement (objData[i]);
		}

		// Everything goes in one WritePropertyMultiple request. An unexpected value type or tag
		// throws while the specs are being built, before anything is sent.
		client().writePropertyMultiple( this.device.getAddress(), writeAccessSpecs);
	}

	public final BBacnetComm client()
	{
		return ((BBacnetNetwork)device.getNetwork()).getBacnetComm();
	}
	/**
	 *
	 * Reads a property of an object and returns the byte array.
	 * A property index of -1 reads the whole property.
	 *
	 * @param objectType
	 * @param instance
	 * @param propertyId
	 * @param pIndex
	 * @return
	 *
	 * @throws BacnetException
	 */
	private final byte[] readBacnetObject(int objectType, int instance, int propertyId, int pIndex) throws BacnetException {
		// This is a single attempt with no device-state check, unlike the overload taking an
		// object identifier.
		try {
			byte[] b ;
			// An index of -1 omits the array index, so the whole property is read.
			if(-1 != pIndex){
				b = getComm().readProperty(this.device.getAddress(), BBacnetObjectIdentifier.make(objectType, instance), propertyId , pIndex);
			}
			else{
				b = getComm().readProperty(this.device.getAddress(), BBacnetObjectIdentifier.make(objectType, instance), propertyId);
			}

			return b;
		} catch (BacnetException e) {
			throw e;
		}
	}

	/**
	 * Returns the value of the given property of an object
	 * @param objectType
	 * @param instance
	 * @param propertyId
	 * @param pIndex
	 * @return
	 * @throws BacnetException
	 */
	public BValue readPropertyValue(int objectType, int instance, int propertyId, int pIndex) throws BacnetException
	{
		String messg = null;
		BValue v = null;
		try
		{
			byte[]input =  readBacnetObject(objectType, instance ,propertyId ,pIndex );

			try {
				v = readValue(input);
			}
			catch(LocalizableRuntimeException e){
				// The instance number is appended to the message with no separator.
				messg = new StringBuffer().append(e.getMessage()).append(instance).toString();
			}
		}
		catch (Exception e)
		{
			messg = e.getLocalizedMessage();
			log.error (new StringBuffer("readNumericPresentValue(BBacnetObjectIdentifier objectID): " +
			"Exception caught decoding AsnInputStream for ").append(instance).toString());
			}

		if (messg != null)
		{
			throw new BajaRuntimeException(messg);
		}

		return v;
	}
	/**
	 * Based on the tag, returns the builtin value
	 *
	 * @param b
	 * @return
	 * @throws AsnException
	 * @throws LocalizableRuntimeException
	 */
	public BValue readValue(byte[] b) throws AsnException, LocalizableRuntimeException{

		BValue v ;
		AsnInputStream ais = AsnInputStream.make(b);
		int tag = ais.peekApplicationTag();
		switch (tag)
		{
		case 0:
			v = ais.readNull();
			break;

		case 1:
			v  = BBoolean.make(ais.readBoolean());
			break;

		case 4:
			v = BFloat.make(ais.readReal());
			break;
		case 2:
			v = ais.readUnsigned ();
			break;
		case 3:
			v = BInteger.make(ais.readInteger());
			break;
		case 9:
			v = BInteger.make(ais.readEnumerated());
			break;

		case 7:
			v = BString.make(ais.readCharacterString());
			break;


		case 5:
			v = BDouble.make(ais.readDouble());
			break;

		case 10:	v =  ais.readDate();
			break;
		case 11: 	v = ais.readTime();
			break;
		default:

			final String msg ="readNumericPresentValue(BBacnetObjectIdentifier objectID): " +
					"Unexpected tag ("
					+ tag +
					") in AsnInputStream for "
					;

			// The stream is released here because the throw skips the release below.
			ais.release();
			throw new LocalizableRuntimeException("honeywellTB3026BWizard", msg);
		}

		try
		{
			ais.release();
			ais.close();
		}
		catch (IOException e)
		{

			throw new LocalizableRuntimeException("honeywellTB3026BWizard" ,e.getLocalizedMessage());
		}

		return v;
	}

	/**
	 * Reads the present value of the object.
	 * Tries up to RETRIES times while the read fails
	 * @param objectID
	 * @return
	 * @throws BacnetException
	 */
	private final byte[] readBacnetObject(BBacnetObjectIdentifier objectID) throws BacnetException
	{
		Exception ex = null;
		byte[] b = null;

		int count =0;
		while (count < RETRIES)
		{
			if ( device.isDisabled() || device.isDown() || device.isFault() || device.isFatalFault() )
			{
				// This returns null with no read attempt when the device is disabled, down or in
				// fault.
				return null;
			}
			try
			{
				// Property 85 is Present_Value in BACnet.
				b = getComm().readProperty(this.device.getAddress(), objectID, 85);
				break;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				ex = e;
			}

			++count;
		}
		// count reaches RETRIES only when every attempt threw, because a successful read leaves
		// the loop earlier.
		if (count == RETRIES)
		{
			log.error (new StringBuffer().append(this.device.getDisplayName(null)).append("  ").
					append((lex.getText("error.BadReadObject"))).append(' ').append(objectID.toString()).toString());

			if (ex != null)
			{
				throw new BajaRuntimeException(ex.getMessage());
			}
			else
			{
				throw new BajaRuntimeException(lex.getText("commUtil.readFail"));
			}
		}

		return b;
	}

	/**
	 * Writes a numeric value to the present value of the object
	 * @param d
	 * @param objectID
	 * @throws BacnetException
	 * @throws IOException
	 */

	public void writeNumericPresentValue(double d, BBacnetObjectIdentifier objectID) throws BacnetException, IOException
	{
		log.trace ( new StringBuffer("writeNumericPresentValue d=") .
				append(d) .
				append(" , BobjectID=") .
				append(objectID) .
				toString());

		String messg = "";
		int tag;

		Integer bt = ObjectTagMap.getApplicationTag(objectID);

		if (bt != null)
		{
			tag = bt.intValue();
		}
		else
		{
			final AsnInputStream ais = AsnInputStream.make(readBacnetObject(objectID));
			tag = ais.peekApplicationTag();
			ais.close();
			log.trace( new StringBuffer("Application tag not found locally for the object '") .
					append(objectID).append("', getting from the device.  Tag '") .
					append(tag).append('\'').toString());
		}

		AsnOutputStream aos = AsnOutputStream.make();

		switch (tag)
		{
		case 1:

			boolean b = false;

			// Same rule as the multiple write: values within 1e-8 of zero write false, and any
			// other value writes true.
			if (Math.abs(d) < 1.0e-8)

				b = true;
			aos.writeBoolean (!b);
			break;

		case 4:

			aos.writeReal(d);
			break;

		case 2:

			aos.writeUnsignedInteger((long)d);
			break;

		case 3:

			aos.writeSignedInteger((int)d);
			break;

		case 5:

			aos.writeDouble(d);
			break;

		case 9:
			aos.writeEnumerated((int)d);
			break;

		default:

			messg = new StringBuffer("writeNumericPresentValue(BBacnetObjectIdentifier objectID): " +
					"Unexpected tag ("). append(tag) .
					append(") in AsnInputStream for ") .
					append(objectID.toString()) .
					toString();

			throw new BajaRuntimeException(messg);
		}

		boolean success = false;

		int count = 0;
		while (count < RETRIES)
		{
			// If the device is unusable before the first attempt, nothing is sent and the
			// exception carries the empty message.
			if ( device.isDisabled() || device.isDown() || device.isFault() || device.isFatalFault() )
				break;

			try
			{
				// The same encoded bytes are sent on every attempt.
				getComm().writeProperty(this.device.getAddress(), objectID, 85, aos.toByteArray());
				success = true;
				break;
			}
			catch(BacnetException e)
			{
				// Only the last failure's message is kept, so it is the one thrown after all
				// RETRIES attempts.
				messg = new StringBuffer().append(e.getLocalizedMessage()).append(' ').append(objectID.toString()).toString();
			}

			++count;
		}

		try
		{
			aos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		if (!success)
		{
			throw new BajaRuntimeException(messg);
		}
	}


	/**
	 * @param value
	 * @param dataType
	 * @param objectType
	 * @param instance
	 * @param propertyId
	 * @param pIndex
	 *
	 * @throws BacnetException
	 */
	public void writeProperty (BValue value, int dataType ,int objectType, int instance, int propertyId, int pIndex ) throws BacnetException{
		String messg = "";
		boolean success = false;

		// writeAsPerDataType fills the shared asnOut, so its bytes must be taken before any other
		// encode on this object.
		writeAsPerDataType(dataType , value);
		byte[] byteArr = asnOut.toByteArray();


		int count = 0;
		// single attempt: the loop always leaves on its first pass
		while (count < RETRIES)
		{
			if ( device.isDisabled() || device.isDown() || device.isFault() || device.isFatalFault() )
				break;

			try
			{
				getComm().writeProperty(
						this.device.getAddress(), BBacnetObjectIdentifier.make(objectType, instance), propertyId , pIndex, byteArr);
				success = true;
				break;
			}
			catch(BacnetException e)
			{
				e.printStackTrace();
				throw e;
			}


		}
		if (!success)
		{
			throw new BajaRuntimeException(messg);
		}
	}
	/**
	 * Encodes the value into asnOut according to its data type
	 * @param dataType
	 * @param val
	 */
	private final void writeAsPerDataType(int dataType , BValue val){
		// The reset drops bytes from the previous encode, because asnOut is shared by every call
		// on this instance.
		asnOut.reset();
		// These dataType codes are local codes, not application tags. A code not listed leaves
		// asnOut empty after the reset, and a value of the wrong class fails the cast.
		switch (dataType)
		{
			case 0:
				asnOut.writeBoolean((BBoolean)val);
				break;
			case 1:
				asnOut.writeCharacterString((BString)val);
				break;
			case 3:
				asnOut.writeDouble(((BDouble)val).getDouble());
				break;
			case 4:
				asnOut.writeEnumerated((BEnum)val );
				break;
			case 5:
			case 6:
				asnOut.writeReal(((BFloat)val).getFloat());
				break;
			case 7:
			case 8:
			case 9:
				asnOut.writeSignedInteger((BInteger)val);
				break;
			case 11:
				asnOut.writeUnsigned((BBacnetUnsigned)val);
				break;
			case 12:
				asnOut.writeNull();
				break;
		}
	}

	/**
	 * Returns the communication layer of the bacnet network
	 * @return
	 */
	public BBacnetComm getComm() {
		return ((BBacnetNetwork)device.getNetwork()).getBacnetComm();
	}

	/**
	 * Returns the system unit conversion, or the one chosen by the
	 * AppConfig metric setting when the system has none set
	 * @return
	 */
	public BUnitConversion getDisplayUnitConversion(BTB3026B btb){
		int sysUnits = Nre.unitConversion;
		if (sysUnits==0){

			// With no system conversion set, metric gives BUnitConversion 1, and otherwise it
			// gives 2.
			return BUnitConversion.make( 2 - (btb.getAppConfig().getMetricUnits()?1:0));
		}
		return BUnitConversion.make( sysUnits );
	}

	/**
	 * Converts a value from its native unit to the desired display unit
	 * @param nativeUnit
	 * @param d
	 * @param precision
	 * @param desiredConv
	 * @return
	 */

	public double getDisplayValue(String nativeUnit, double d, int precision, int desiredConv)
	{
		if (nativeUnit == null)
		{
			throw new NullPointerException( "Native unit cannnot be null" );
		}

		BUnit from = BUnit.getUnit( nativeUnit );
		return convertTo( from, BUnitConversion.make( desiredConv ).getDesiredUnit( from ), precision, d );
	}

	/**
	 * Converts a display value back to the native unit given by the facets
	 * @param fac
	 * @param d
	 * @param desiredConv
	 * @return
	 */
	public double getNativeValue( BFacets fac, double d, int desiredConv )
	{
		BUnit unit = (BUnit)fac.get("units"   );
		// When the facet is missing the precision defaults to 1, so no rounding happens.
		int precisionF = fac.geti( "precision", 1 );

		if (unit != null)
		{
			String nativeUnit = unit.getUnitName();

			if (nativeUnit == null)
			{
				throw new NullPointerException( "Native unit cannnot be null" );
			}

			BUnit to = BUnit.getUnit( nativeUnit );
			// This is the reverse of getDisplayValue: it converts from the desired display unit
			// back to the native unit.
			return convertTo( BUnitConversion.make( desiredConv ).getDesiredUnit( to ), to, precisionF, d );
		}

		// Without a units facet the value is returned unconverted.
		return d;
	}

	/**
	 * The backend method which is called from  getNativeValue() or
	 * getDisplayValue()
	 *
	 * @param from
	 * @param to
	 * @param precisionF
	 * @param valueD
	 * @return
	 */
	public  double convertTo( BUnit from, BUnit to, int precisionF, double valueD )
	{
		// A null unit returns early, so rounding for precision 0 is skipped too.
		if (to == null || from == null)
			return valueD;

		double toValue = valueD;
		// Units that cannot be converted pass the value through unchanged, but it is still rounded
		// below.
		if (from.isConvertible( to ))
		{
			toValue = from.convertTo( to, valueD );
		}

		// Only precision 0 rounds. Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes
		// -2. Any other precision keeps the full value.
		if (precisionF == 0)
		{
			toValue = Math.round( toValue );
		}

		return toValue;
	}

	/**
	 * Retries are fixed at three. The constructor assigns device after init.
	 */
	private final void init(){
		RETRIES = 3;
		device = null;
	}

	/**
	 * Every read and write dereferences device, so it must not be null.
	 */
	public CommUtil(BBacnetDevice d) {
		init();
		this.device = d;
	}

}
