package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.data.BTB3026BDiscoveryPoint;
import com.honeywell.tb3026b.device.BTB3026B;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.job.BJobState;
import javax.baja.job.JobCancelException;
import javax.baja.sys.BFacets;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Customize BacNet Discover job to load points from BOG (blob of goodies),
 * instead of getting points from target.
 */
public class BTB3026BOfflinePointsDiscoverJob
extends BBacnetDiscoverPointsJob
implements ITB3026BConstants
    
{

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  /**
   * Get the <code>Type</code> instance for this class.
   */
  public Type getType() { return TYPE; }
  
  /** The <code>Type</code> instance for BTB3026BOfflinePointsDiscoverJob. */
  public static final Type TYPE = Sys.loadType(BTB3026BOfflinePointsDiscoverJob.class);

////////////////////////////////////////////////////////////////
// Constructor, type
////////////////////////////////////////////////////////////////

/**
 * Default constructor.
 */
    public BTB3026BOfflinePointsDiscoverJob()
    {
        // This constructor leaves device null, and run dereferences it.
        initFields();
        device = null;
    }
    
/**
 * Constructs a BTB3026BOfflinePointsDiscoverJob for a particular device.
 * 
 * @param device TB3026B whose points are to be discovered
 * 
 */   
    public BTB3026BOfflinePointsDiscoverJob(BTB3026B device)
    {
        initFields();
        this.device = device;
    }    
    
///////////////////////////////////////////////////////////////////////////
// initialize
///////////////////////////////////////////////////////////////////////////

/**
 * Initialize fields.
 */
    private final void initFields()
    {
        filePoints = null;
        cancelFlag = false;
    }
    
///////////////////////////////////////////////////////////////////////////
// cancel
///////////////////////////////////////////////////////////////////////////

/**
 * Cancel.
 */
    public void doCancel(Context context) 
    {
        // Only a flag is set. Run checks it between loading and copying, so a step already under
        // way is not interrupted.
        cancelFlag = true;
        setJobState(BJobState.canceling);
    }
    
///////////////////////////////////////////////////////////////////////////
// run
///////////////////////////////////////////////////////////////////////////

/**
 * Load the objects from the BOG file and add copies of them to this job.
 */
    public void run(Context context) 
        throws Exception 
    {
        // Clears any earlier cancel so a rerun of the job is not stopped at once.
        cancelFlag = false;
        log().message(lex.getText("odJob.start") + device.getDisplayName(context));
        loadObjectsFromBog();
        // Loading the file counts as half the job.
        setProgress(50);
        if (cancelFlag)
            throw new JobCancelException();
        
        copyDiscoveredToJobProps();
        if (cancelFlag)
            throw new JobCancelException();
        
        complete(BJobState.success);
    }
    

    private final void copyDiscoveredToJobProps()
    {
        for (int ii = 0; ii < filePoints.length; ii++)
        {
            // Copies are added, so the job's children are never the same instances held in
            // filePoints.
            add(null, (BDiscoveryPoint) filePoints[ii].newCopy(true));
        }
    }
///////////////////////////////////////////////////////////////////////////
// load
///////////////////////////////////////////////////////////////////////////

/**
 * Load objects from the offline data we have in the BOG file.
 *
 * @exception BajaRuntimeException If exception occurs in reading file.
 */
    private final void loadObjectsFromBog()
        throws BajaRuntimeException
    {
        try
        {
            // filePoints stays null if loading fails. Every lookup method below walks it and needs
            // run to have loaded it first.
            filePoints = JobUtil.loadObjectsFromBog(device, this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            log().failed(lex.getText("odJob.aborting"), ex);
            // Only the localized message is thrown; the original cause appears only in the log and
            // stack trace.
            throw new BajaRuntimeException(lex.getText("odJob.moduleReadFail")); 
        }
    }

///////////////////////////////////////////////////////////////////////////
// doDiscover
///////////////////////////////////////////////////////////////////////////
  
/**
 * Do discovery facets call for the object id given.  The facets are taken
 * from the points loaded from the BOG file.
 *
 * @param objId bacnet object id type
 * 
 * @return bacnet facets                                    
 */
    public BFacets doDiscoverFacets(BBacnetObjectIdentifier objId)
    {
        
        // Linear search by object id, with the first match winning.
        for (int ii = 0; ii < filePoints.length; ii++)
        {
            BTB3026BDiscoveryPoint subp = filePoints[ii];
            if (subp.getObjectId().equals(objId))
            {
                return subp.getDiscoveredFacets();
            }
        }
        
        // BFacets.NULL, not null, when no loaded point has this id.
        return BFacets.NULL;    // not found
    }

/**
 * Do the discovery.  When this job is run, filePoints holds all of the
 * points that we included in the BOG file.  So we need to search
 * them for a match using the object id.
 *
 * @return table
 */
    public BDiscoveryPointTable doDiscover(BDiscoveryPoint point)
    {
        
        for (int ii = 0; ii < filePoints.length; ii++)
        {
            BTB3026BDiscoveryPoint subp = filePoints[ii];
            if (point.getObjectId().equals(subp.getObjectId()))
            {
                // Type 0 returns the stored table itself. Type 2 returns the children of the first
                // group inside that table. Any other type, or a group table with no child group,
                // falls through to the exception.
                int ordinal = point.getPointType();
                if (ordinal == 0)
                {
                    // this is an entire table
                    return subp.getDiscoveredPointTable();
                    
                }
                if (ordinal == 2)
                {
                    // if this is a group, we make a table of the children
                    BDiscoveryPointTable t = subp.getDiscoveredPointTable();
                    BDiscoveryPoint[] children = (BDiscoveryPoint[]) t.getChildren(BDiscoveryPoint.class);
                    for (int jj = 0; jj < children.length; jj++)
                    {
                        BDiscoveryPoint d = children[jj];
                        if (d.getPointType() == 2)
                        {
                            // just get the children out of this group point
                            t = new BDiscoveryPointTable();
                            BDiscoveryPoint[] kids = (BDiscoveryPoint[]) d.getChildren(BDiscoveryPoint.class);
                            for (int kk = 0; kk < kids.length; kk++)
                            {
                                BDiscoveryPoint kb = kids[kk];
                                // Each child is copied under its own name into a fresh table.
                                t.add(kb.getName(), kb.newCopy(true));
                            }
                            return t;
                        }
                    }
                }
                throw new BajaRuntimeException("Unexpected point type. Code only handles point types 0 and 2");
            }
        }
        
        // Null when no loaded point has the requested object id.
        return null;            // not found
    }
    
///////////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////////

    BTB3026B device;
    BTB3026BDiscoveryPoint[] filePoints;
    boolean cancelFlag;
}
