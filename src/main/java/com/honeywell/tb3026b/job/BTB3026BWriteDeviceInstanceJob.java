/*
 * Writes the instance number configured in the station into the physical device's Device object.
 * First it reads the device's current identifier, addressing the device with the wildcard
 * instance. While the vendor/model check runs, the configured identifier is temporarily replaced
 * with the online one and restored afterwards. Next the configured instance is encoded as an
 * object identifier and written to the Object_Identifier property, with up to four attempts.
 * Finally the device is pinged, and if no write attempt succeeded an exception is thrown.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.io.IOException;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Class that is responsible for writing device instance number
 *
 */
public class BTB3026BWriteDeviceInstanceJob extends BSimpleJob 
    implements ITB3026BConstants  
{
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
   
public Type getType() { return TYPE; }
public static final Type TYPE = Sys.loadType(BTB3026BWriteDeviceInstanceJob.class);
   
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
   
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

 
   private BTB3026B   device;
   
//////////////////////////////////////////////////////////////////////////
// BSimpleJob overrides
//////////////////////////////////////////////////////////////////////////
   
    public void run(Context cx) throws Exception
    {
        // Any exception from writeDeviceInstance, including the failure exceptions it raises,
        // propagates out of run.
        writeDeviceInstance();
    }
    
    private final void writeDeviceInstance()
    {
        progress(5);
        
        // This is the station-side identifier. Its instance number is the value that will be
        // written to the device.
        BBacnetObjectIdentifier oid = 
            device.getConfig()
                  .getDeviceObject()
                  .getObjectId();
        
        log().message(lex.getText("job.device.instance.write.backup.device.id"));
 
        progress(20);
        
        // object type 8 = device
        BBacnetObjectIdentifier reservedOid = 
            BBacnetObjectIdentifier.make( 
                               8,
                               getOnlineDeviceInstanceNumber( device ) );
    
        log().message( 
          lex.getText("job.device.instance.write.reading.online.device.id"));

        progress(40);
        
        // reservedOid is the identifier the device currently reports. For example, if the device
        // reports 1000 and the configuration says 2000, the configuration holds 1000 only while
        // the model check runs.
        if ( !reservedOid.equals( oid ) )
        {
            device.getConfig().getDeviceObject().setObjectId( reservedOid );
        }
        
        log().message(
                        lex.getText("job.device.instance.write.vendor.id.check"));
        
        try
        {
            JobUtil.onlineDeviceModelCheck( device, this );
        
            log().message(
             lex.getText("job.device.instance.write.vendor.id.check.successful"));
        }
        finally
        {
            // Runs in finally, so the configured identifier is restored even when the model check
            // throws.
            if ( !reservedOid.equals( oid ) )
            {
                device.getConfig().getDeviceObject().setObjectId( oid );
            }
        }
        
        // Encoded as a BACnet application-tagged object identifier of type 8 (Device) with the
        // configured instance, which is the value form expected by the Object_Identifier write.
        int instanceNumber = oid.getInstanceNumber();
                   
        AsnOutputStream aos = AsnOutputStream.make();
        
        aos.writeObjectIdentifier( 
                                8,
                                instanceNumber);
        
        byte[] data = aos.toByteArray();
        
        progress(75);
        
        // The post-decrement test lets tries take the values 3, 2, 1 and 0, so the write is
        // attempted up to four times. A successful attempt breaks out of the loop.
        int tries = 3;
        
        boolean writeOk = false;
    
        while( tries-- >= 0 )
        {
            try
            {
                // property 75 = object identifier
                client(device).writeProperty(device.getAddress(), 
                                             reservedOid, 
                                             75, 
                                             data);
                
                log().message( 
                    lex.getText("job.device.instance.write.success", 
                                new Object[]{device.getName()}));
                
                // Each failed attempt is logged to both the module log and the job log, and only a
                // success sets writeOk.
                writeOk = true;
                break;
            }
            catch (Exception e)
            {
                String alarm = lex.getText("job.device.instance.write.fail", 
                                           new Object[]{device.getName()});

                log.error(alarm, e);
                
                log().failed(alarm, e);
            }
        }
        
        progress(95);
        
        // The ping runs after the write attempts whether or not any of them succeeded.
        device.doPing();
        
        progress(100);
        
        // Thrown after progress has already reached 100%, so a failed job still shows full
        // progress.
        if ( !writeOk )
        {
            throw new LocalizableRuntimeException(
                              "honeywellTB3026BWizard", 
                              "job.device.instance.write.fail", 
                               new Object[] { device.getName() } );
        }
    }
    
    /**
     * Returns the instance number the device reports for its own Device object. It throws a
     * localized runtime exception if no read succeeds or if the reply cannot be decoded.
     */
    private final int getOnlineDeviceInstanceNumber( BBacnetDevice dev )
    {
        byte[] data = null;
        
        boolean readOk = false;
        
        int tries = 3;
        
        while ( tries-- >= 0 )
        {
            try
            {
                // 4194303 is the largest 22-bit instance number, which BACnet treats as a
                // wildcard. This lets the device answer for its own Device object without its
                // instance being known.
                BBacnetObjectIdentifier oid = 
                    BBacnetObjectIdentifier.make( 
                                // max instance
                                8, 
                                4194303 );
                
                data = client(dev).readProperty(
                         dev.getAddress(),
                         oid,
                         75);
                
                // data keeps the reply from the most recent successful attempt, and a later failed
                // attempt leaves it unchanged.
                readOk = true;
            }
            catch (Exception e)
            {
                log.error(lex.getText("job.device.instance.read.fail", 
                                       new Object[]{dev.getName()}), e);
            }
        }
        
        // Taken only when all four attempts threw, which this code reports as the device being
        // offline.
        if ( !readOk )
        {
            throw new LocalizableRuntimeException(
                              "honeywellTB3026BWizard", 
                              "job.device.instance.write.fail.offline", 
                               new Object[] { dev.getName() } );
        }
        
        int instanceId = -1;
        
        AsnInputStream ais = new AsnInputStream();
        
        try
        {
            ais.setBuffer( data );
            
            // An encoded identifier packs the 10-bit type above the 22-bit instance. For device
            // 1234 the id is (8 << 22) | 1234, and masking with 0x3fffff yields 1234.
            instanceId = 
                ais.readObjectIdentifier().getId() & 0x3fffff;
        }
        catch (AsnException e)
        {
            log.error(lex.getText("job.device.instance.read.fail", 
                                   new Object[]{dev.getName()}), e);
            
            throw new LocalizableRuntimeException(
                              "honeywellTB3026BWizard", 
                              "job.device.instance.read.fail", 
                               new Object[] { dev.getName() } );
        }
        finally
        {
            try
            {
                ais.close();
            }
            catch (IOException e)
            {
                log.error(lex.getText("job.device.instance.read.fail", 
                                       new Object[]{dev.getName()}), e);
            }
        }
        
        return instanceId;
    }

//////////////////////////////////////////////////////////////////////////
// Helpers
//////////////////////////////////////////////////////////////////////////

   private final BBacnetComm client(BBacnetDevice _device)
   {
       // The device's network must be a BBacnetNetwork, otherwise this cast throws
       // ClassCastException.
       return ((BBacnetNetwork) _device.getNetwork()).getBacnetComm();
   }
   
//////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////

    public BTB3026BWriteDeviceInstanceJob() {}
    
    /**
     * The no-arg constructor leaves device null, and run relies on device being set.
     */
    public BTB3026BWriteDeviceInstanceJob( BTB3026B device ) 
    {
        this.device = device;
    }

}
