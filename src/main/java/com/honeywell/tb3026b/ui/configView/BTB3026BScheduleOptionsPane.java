/*
 * A wizard tab that edits a device configuration's schedule options. It has three grouped
 * sections: occupancy choices, bypass and standby times, and schedule display access. buildContent
 * creates the editors. loadValue copies a BTB3026BConfigProps into them, keeps that object and
 * wires change links. saveValue maps the editors' ordinals and booleans back onto a config. Two
 * actions re-apply dependency rules when the schedule model or internal schedule editor changes:
 * one sets read-only states and forced values, the other shows or hides the display section. Both
 * need buildContent, and the schedule model rule also needs loadValue, to have run first.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BSchedPeriodsEnum;
import com.honeywell.tb3026b.ui.configView.option.TB3026BSchedAccessOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BSchedPeriodsOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BSystemAccessOption;
import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.gx.BImage;
import javax.baja.sys.Action;
import javax.baja.sys.BEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

/**
 * BTB3026BScheduleOptionsPane wizard page for Schedule Options in honeywellTB3026B.
 */
public class BTB3026BScheduleOptionsPane extends BTB3026BConfigLabelPane
{

  ////////////////////////////////////////////////////////////////
  // Slots
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>internalSchedEditorModified</code> slot.
   * @see com.honeywell.tb3026b.ui.configView.BTB3026BScheduleOptionsPane#doInternalSchedEditorModified
   */
  public static final Action internalSchedEditorModified = newAction(0, null);
  
  /**
   * Invoke the <code>internalSchedEditorModified</code> slot.
   * @see com.honeywell.tb3026b.ui.configView.BTB3026BScheduleOptionsPane#doInternalSchedEditorModified
   */
  public void internalSchedEditorModified() { invoke(internalSchedEditorModified, null, null); }
  
  /**
   * Slot for the <code>scheduleModelEditorModified</code> slot.
   * @see com.honeywell.tb3026b.ui.configView.BTB3026BScheduleOptionsPane#doScheduleModelEditorModified
   */
  public static final Action scheduleModelEditorModified = newAction(0, null);
  
  /**
   * Invoke the <code>scheduleModelEditorModified</code> slot.
   * @see com.honeywell.tb3026b.ui.configView.BTB3026BScheduleOptionsPane#doScheduleModelEditorModified
   */
  public void scheduleModelEditorModified() { invoke(scheduleModelEditorModified, null, null); }
  
  ///////////////////////////////////////////////////////////
  //  BTB3026BScheduleOptionsPane Constructor
  ///////////////////////////////////////////////////////////

  public BTB3026BScheduleOptionsPane()
  {
    super();
  }

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////
  
  BTB3026BEnumRadioEditor scheduleModelEditor;
  BTB3026BEnumRadioEditor systemEditor;
  BTB3026BEnumRadioEditor internalSchedEditor;
  BTB3026BEnumRadioEditor commFailEditor;
  BTB3026BEnumRadioEditor denyVacHoldEditor;
  BTB3026BEnumRadioEditor denyPermHoldEditor;
  BTB3026BEnumRadioEditor schedAccessEditor;
  /**
   * Kept as a field, rather than only added to the grid, so that doInternalSchedEditorModified can
   * show or hide the whole display-access section.
   */
  BPane displaySettingsPane;
  
  /**
   * Set by loadValue and read by doScheduleModelEditorModified for the application selection; it
   * is null until loadValue runs, so that action would throw a NullPointerException if invoked
   * earlier.
   */
  private BTB3026BConfigProps config;

  BFloatFE bypassTimeFE;
  BFloatFE standbyDelayFE;

  ///////////////////////////////////////////////////////////
  //  buildContent
  ///////////////////////////////////////////////////////////

  @Override
  protected BPane buildContent()
  {
    BGridPane grid;      // pane grid
    BWidget[] occWidgets;
    BWidget[] widgets;
    // Used only as a source of default values and slot facets when building the editors; the real
    // values arrive later through loadValue.
    final BTB3026BConfigProps blankInst = new BTB3026BConfigProps();
  
    grid = new BGridPane(1);
    grid.setHalign(BHalign.left);
    grid.setValign(BValign.top);
  
    // Unlike the comm fail and hold editors, the schedule model editor takes its facets from the
    // lexicon rather than from the property's slot facets.
    scheduleModelEditor = new BTB3026BEnumRadioEditor(blankInst.get(BTB3026BConfigProps.scheduleModel),
        TB3026BCommonLib.makeBooleanFromLex("schedOptions.occ.schedModel.facets"));

    systemEditor = TB3026BSystemAccessOption.makeFieldEditor(TB3026BSystemAccessOption.SYS_HIDE);
  
    internalSchedEditor = TB3026BSchedPeriodsOption.makeFieldEditor(TB3026BSchedPeriodsOption.DISABLED); 

    scheduleModelEditor.reorderToEnd(1);
    
    commFailEditor = new BTB3026BEnumRadioEditor(blankInst.get(BTB3026BConfigProps.occupiedOnCommFail),
        blankInst.getSlotFacets(BTB3026BConfigProps.occupiedOnCommFail));
    
    // Kept in its own variable because widgets is reassigned twice below, and this array is still
    // needed for the resize call at the end.
    occWidgets = new BWidget[] {
        scheduleModelEditor,
        commFailEditor,
        systemEditor,
        internalSchedEditor
    };

    // The label keys pair with occWidgets by position, so adding an editor means adding a label at
    // the same index.
    grid.add(null, 
        buildRelatedItemsPane(
            "schedOptions.occ.heading", 
            new String[] {
                "schedOptions.occ.schedModel",
                "schedOptions.occ.commFail",
                "schedOptions.occ.system",
                "schedOptions.occ.internalSched"
            }, 
            occWidgets)
    );
  
    bypassTimeFE        = makeCatchFloatFE("schedOptions.byp.bypass", "schedOptions.byp.saveErr");
    standbyDelayFE      = makeCatchFloatFE("schedOptions.byp.standby", "schedOptions.byp.saveErr");
  
    // This array is replaced before the resize calls, so the bypass and standby editors are never
    // passed to resizeConstrainedPanes.
    widgets = new BWidget[] {
        bypassTimeFE,
        standbyDelayFE
    };

    grid.add(null, 
        buildRelatedItemsPane(
            "schedOptions.byp.heading", 
            new String[] {
                "schedOptions.byp.bypass",
                "schedOptions.byp.standby"
            }, 
            widgets)
    );
  
    schedAccessEditor = TB3026BSchedAccessOption.makeFieldEditor(TB3026BSchedAccessOption.NONE);
    denyVacHoldEditor = new BTB3026BEnumRadioEditor(blankInst.get(BTB3026BConfigProps.denyVacHold), 
        blankInst.getSlotFacets(BTB3026BConfigProps.denyVacHold));
    denyPermHoldEditor = new BTB3026BEnumRadioEditor(blankInst.get(BTB3026BConfigProps.denyPermHold), 
        blankInst.getSlotFacets(BTB3026BConfigProps.denyPermHold));
  
    widgets = new BWidget[] {
        schedAccessEditor,
        denyVacHoldEditor,
        denyPermHoldEditor
    };

    displaySettingsPane = buildRelatedItemsPane(
        "schedOptions.display.heading", 
        new String[] {
            "schedOptions.display.schedAccess",
            "schedOptions.display.vacHold",
            "schedOptions.display.permHold"
        }, 
        widgets);

    grid.add(null, displaySettingsPane);
  
    resizeConstrainedPanes(new BWidget[]{this}, 0, 25);
    resizeConstrainedPanes(occWidgets, 0, 0);
    resizeConstrainedPanes(widgets, 0, 0);
  
    return grid;
  }

  ///////////////////////////////////////////////////////////
  // internalSchedEditorModified
  ///////////////////////////////////////////////////////////
  public void doInternalSchedEditorModified()
  {
    boolean internalSchedEnable;
    
    // The display section is shown only when the internal schedule editor reports true; saveValue
    // matches this by forcing every deny flag on when the internal schedule is disabled.
    internalSchedEnable = internalSchedEditor.getValueAsBoolean();
    
    displaySettingsPane.setVisible(internalSchedEnable);
    // Relayout is needed so the grid reflows after the section's visibility changes.
    displaySettingsPane.relayout();
  }

  ///////////////////////////////////////////////////////////
  // scheduleModelEditorModified
  ///////////////////////////////////////////////////////////
  /*
   * When scheduleModel is set, the system option is read only and reset to its first choice;
   * application selections 8 and 9 always keep the comm fail option read only.
   */
  public void doScheduleModelEditorModified()
  {
    boolean scheduleModel;
    scheduleModel = scheduleModelEditor.getValueAsBoolean();
    systemEditor.setReadOnly(scheduleModel);
    // Example: with the schedule model set and application selection ordinal 3, comm fail becomes
    // read-only and is reset to false. With ordinal 8, comm fail is read-only but keeps its
    // current value, and it stays read-only even when the schedule model is cleared.
    switch(config.getAppSelection().getOrdinal()) {
      case 8 :
      case 9 :
        commFailEditor.setReadOnly(true);
        break;
      default :
        commFailEditor.setReadOnly(scheduleModel);          
        if (scheduleModel)
          commFailEditor.setValue(false);
        break;
    }

    // The reset follows the read-only change, so the system option is pinned to hidden whenever
    // the schedule model is on.
    if (scheduleModel)
      systemEditor.setOrdinal(TB3026BSystemAccessOption.SYS_HIDE);
  }
  
  ///////////////////////////////////////////////////////////
  // loadValue
  ///////////////////////////////////////////////////////////

  @Override
  protected void loadValue(BTB3026BConfigProps cfgVal, Context cx)
      throws Exception
  {
    config = cfgVal;
    
    scheduleModelEditor.setValue((BEnum)cfgVal.get(BTB3026BConfigProps.scheduleModel));
    commFailEditor.setValue((BEnum)cfgVal.get(BTB3026BConfigProps.occupiedOnCommFail));
    // Three stored states map onto one editor: showSystem false gives SYS_HIDE, showSystem true
    // with enableSystemOff gives SYS_OFF, and otherwise SYS_UNOC; saveValue splits the ordinal
    // back into the two flags.
    if (config.getShowSystem())
    {
      systemEditor.setOrdinal(config.getEnableSystemOff() ? TB3026BSystemAccessOption.SYS_OFF : TB3026BSystemAccessOption.SYS_UNOC);
    }
    else
    {
      systemEditor.setOrdinal(TB3026BSystemAccessOption.SYS_HIDE);
    }
    if (config.getInternalSchedEnable())
    {
      // Yields ordinal 1 when the periods are two and 2 for any other value (2 - 1 = 1, 2 - 0 =
      // 2). saveValue reads the ordinal back against TWO_PERIOD and DISABLED, so those constants
      // must stay consistent with 1 and 2 for a load and save round trip.
      internalSchedEditor.setOrdinal(2 - (config.getSchedulePeriods() == BTB3026BSchedPeriodsEnum.two ? 1 : 0));
    }
    else
    {
      internalSchedEditor.setOrdinal(TB3026BSchedPeriodsOption.DISABLED);
    }
    bypassTimeFE.loadValue(cfgVal.get(BTB3026BConfigProps.afterHoursLimit), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.afterHoursLimit));
    standbyDelayFE.loadValue(cfgVal.get(BTB3026BConfigProps.standbyDelay), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.standbyDelay));
    
    setVisibleColumns(FE_COL_WIDTH);    // Align the controls on all panes
  
    // Edit access wins: if editing is allowed the editor shows EDIT even when viewing is denied;
    // only when editing is denied does the view flag choose between VIEW and NONE.
    if (!config.getDenySchedEdit())
    {
      schedAccessEditor.setOrdinal(TB3026BSchedAccessOption.EDIT);
    }
    else if (!config.getDenySchedView())
    {
      schedAccessEditor.setOrdinal(TB3026BSchedAccessOption.VIEW);
    }
    else 
    {
      schedAccessEditor.setOrdinal(TB3026BSchedAccessOption.NONE);
    }
    denyVacHoldEditor.setValue((BEnum)cfgVal.get(BTB3026BConfigProps.denyVacHold));
    denyPermHoldEditor.setValue((BEnum)cfgVal.get(BTB3026BConfigProps.denyPermHold));
  
    // Both rules are run directly once so that read-only states and section visibility match the
    // loaded values before the change links exist.
    doScheduleModelEditorModified();
    doInternalSchedEditorModified();
    
    makeModifiedLinks();
    // The links are added after the initial values are set, so the loading above does not fire the
    // actions through them.
    linkTo(internalSchedEditor, BTB3026BEnumRadioEditor.pluginModified, internalSchedEditorModified);
    linkTo(scheduleModelEditor, BTB3026BEnumRadioEditor.pluginModified, scheduleModelEditorModified);
  }
  
  ///////////////////////////////////////////////////////////
  // saveValue
  ///////////////////////////////////////////////////////////

  @Override
  protected void saveValue(BTB3026BConfigProps cfgVal, Context cx)
      throws Exception
  {
    cfgVal.setScheduleModel(scheduleModelEditor.getValueAsBoolean());
    cfgVal.setOccupiedOnCommFail(commFailEditor.getValueAsBoolean());
    // Reverse of the load mapping: SYS_HIDE clears both flags, SYS_OFF sets both, and any other
    // ordinal shows the system without the off choice.
    int systmOrdn = systemEditor.getOrdinal();
    cfgVal.setShowSystem(systmOrdn != TB3026BSystemAccessOption.SYS_HIDE);
    cfgVal.setEnableSystemOff(systmOrdn == TB3026BSystemAccessOption.SYS_OFF);
    int internalSchdOrdn = internalSchedEditor.getOrdinal();
    // DISABLED turns the internal schedule off; the periods still get written, as two only for
    // TWO_PERIOD and four otherwise, including when disabled.
    cfgVal.setInternalSchedEnable(internalSchdOrdn != TB3026BSchedPeriodsOption.DISABLED);
    cfgVal.setSchedulePeriods(internalSchdOrdn == TB3026BSchedPeriodsOption.TWO_PERIOD ? BTB3026BSchedPeriodsEnum.two : BTB3026BSchedPeriodsEnum.four);

    cfgVal.setAfterHoursLimit(getSavedValueAsNumeric(bypassTimeFE));
    cfgVal.setStandbyDelay(getSavedValueAsNumeric(standbyDelayFE));
    
    // Example: internal schedule enabled with VIEW selected gives edit denied true and view denied
    // false. With the internal schedule disabled, all four deny flags become true whatever the
    // editors show.
    boolean schedEditDenied = schedAccessEditor.getOrdinal() != TB3026BSchedAccessOption.EDIT;
    boolean schedViewDenied = schedAccessEditor.getOrdinal() == TB3026BSchedAccessOption.NONE;
    // Reads getInternalSchedEnable back from cfgVal, so it depends on setInternalSchedEnable
    // having been called above.
    boolean denyViewAccess  = !cfgVal.getInternalSchedEnable() || schedViewDenied;
    cfgVal.setDenySchedView(denyViewAccess);
    boolean denyEditAccess  = !cfgVal.getInternalSchedEnable() || schedEditDenied;
    cfgVal.setDenySchedEdit(denyEditAccess);
    cfgVal.setDenyVacHold(!cfgVal.getInternalSchedEnable() || denyVacHoldEditor.getValueAsBoolean());
    cfgVal.setDenyPermHold(!cfgVal.getInternalSchedEnable() || denyPermHoldEditor.getValueAsBoolean());
  }

  /////////////////////////////////////////////
  //  getScheduleModelEditor
  ////////////////////////////////////////////
  public BTB3026BEnumRadioEditor getScheduleModelEditor()
  {
    return scheduleModelEditor;
  }


  @Override
  protected String getTabName()
  {
    // The tab title comes from the module lexicon.
    return ITB3026BConstants.lex.getText("schedOptions.title");
  }

  @Override
  protected BImage getTabIcon()
  {
    // The tab icon is loaded from the wizard module's resources.
    return BImage.make("module://honeywellTB3026BWizard/icons/sched_options.png");
  }

////////////////////////////////////////////////////////////////
//Type
////////////////////////////////////////////////////////////////

 public Type getType() { return TYPE; }

 /**
  * Registers the class with the Niagara type system; getType returns this instance.
  */
 public static final Type TYPE = Sys.loadType(BTB3026BScheduleOptionsPane.class);
}
