/*
 * Builds a Workbench pane that draws the controller's 20-terminal block and labels what each
 * terminal does for the configured application. The constructor lays out three columns: a
 * description grid for terminals 20 to 11, a grey box of numbered pins with printed labels, and a
 * description grid for terminals 1 to 10. Each description sits in a slot named after its pin.
 * updateLayout clears the variable descriptions, rebuilds the floating options and selector field
 * editors from a BTB3026BConfigProps, and fills slots by application ordinal, putting some editors
 * straight into slots. Editor changes reach doUpdate through the update action, which recomputes
 * the AI0 and remote-space flags, relabels dependent pins and fires layoutModified.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;
import com.honeywell.tb3026b.ui.configView.option.BTB3026BFloatingOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BBmsMotionSensorOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BBmsSpaceOatOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BDoorSATOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BDoorSpaceOption;
import com.honeywell.tb3026b.ui.configView.option.TB3026BSatSpaceOption;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.shape.BEllipse;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BTB3026BTerminalLayoutPane extends BGridPane implements ITB3026BUiConstants, ITB3026BConstants {


/*
 Action Definitions
 */

  public static final Action update = newAction(0, new BWidgetEvent(), null);

  /**
   * Fired at the end of every doUpdate call with the triggering widget event, so listeners can
   * re-read the flags and options.
   */
  public static final Topic layoutModified = newTopic(0, null);

  /**
   * Get the {@code BTB3026BTerminalLayoutPane} {@link Type}.
   */
  @Override
  public Type getType() {
    return TYPE;
  }

  /**
   * Invoking the update action runs doUpdate with this event, following the Niagara action
   * convention; the links made in updateLayout invoke the same action.
   */
  public void update(BWidgetEvent event) {
    invoke(update, event, null);
  }

  public void fireLayoutModified(BValue value) {
    fire(layoutModified, value, null);
  }

/*
 TYPE
 */
  public static final Type TYPE = Sys.loadType(BTB3026BTerminalLayoutPane.class);

     /*
     ++ Constants ++
    */
	private static final double PIN_MARGIN = 6;
	/**
	 * The pin canvas is the ellipse plus 2 in width and plus 1 in height, 22 by 21, and PIN_MARGIN
	 * pads every side, so each pin cell is 34 by 33 before its border.
	 */
	private static final double ELLIPSE_SIZE = 20;
	private static final double COLUMN_GAP = 5;
	/**
	 * Inset given to the empty spacer between the two printed label columns of each pin row.
	 */
	private static final double DESC_SPACING = 40;
	private static final double BORDER_WIDTH = 2;
	/**
	 * Used for the pin outlines, pin numbers and printed labels alike.
	 */
	private static final BBrush PIN_BRUSH = BBrush.make("#606060");
	private static final BBrush LIGHT_FILL = BBrush.makeSolid(BColor.white);
	private static final BBrush  DARK_FILL  = BBrush.makeSolid(BColor.lightGrey);
	
	/**
	 * Printed labels for the left pins, one per row: entry i belongs to pin 20 - i, so the first
	 * is pin 20 and the last is pin 11.
	 */
	private static final String[] leftDesc = {
			"termLayout.bo5",
			"termLayout.bo4",
			"termLayout.bo3",
			"termLayout.bo2",
			"termLayout.gnd",
			"termLayout.ao0",
			"termLayout.com",
			"termLayout.ao1",
			"termLayout.mstpA",
			"termLayout.mstpB"
	};

	
	/**
	 * Printed labels for the right pins: entry i belongs to pin 1 + i, pins 1 to 10.
	 */
	private static final String[] rightDesc = {
		"termLayout.24v",
		"termLayout.relay",
		"termLayout.bo0",
		"termLayout.bo1",
		"termLayout.gnd",
		"termLayout.aibi0",
		"termLayout.com",
		"termLayout.aibi1",
		"termLayout.com",
		"termLayout.aibi2"      		
	};
	/**
	 * Starting descriptions for the left slots, in leftDesc's pin order; only the ground, common
	 * and bus terminals carry text, and the unused entries are the ones updateLayout rewrites.
	 */
	private static final String[] leftDescription = {
		"termLayout.unused",
		"termLayout.unused",
		"termLayout.unused",
		"termLayout.unused",
		"termLayout.gnd",
		"termLayout.unused",
		"termLayout.com",
		"termLayout.unused",
		"termLayout.mstpA",
		"termLayout.mstpB"
	};

	
	/**
	 * Starting descriptions for the right slots, in rightDesc's pin order; pins 3, 4, 6, 8 and 10
	 * are the unused ones that updateLayout rewrites.
	 */
	private static final String[] rightDescription = {
		"termLayout.24v",
		"termLayout.relay",
		"termLayout.unused",
		"termLayout.unused",
		"termLayout.gnd",
		"termLayout.unused",
		"termLayout.com",
		"termLayout.unused",
		"termLayout.com",
		"termLayout.unused"      		
	};

	/**
	 * Codes passed to makeOption to choose the option name; they only need to be distinct.
	 */
	private static final int ECON_OPTION = 1;
	private static final int HEAT_OPTION = 2;
	private static final int COOL_OPTION = 3;
	private static final int TWO_PIPE_OPTION = 4;


	/**
	 * Static, so the last result of getShowHideOATForCalibration is shared by every pane instance.
	 */
	private static boolean hideShowOATForCalibration = false ;
  /**
   * Hold the slots named pinDesc plus a pin number; setDescription picks leftDescPane for pins
   * above 10 and rightDescPane for the rest.
   */
  private BGridPane leftDescPane;
  private BGridPane rightDescPane;
  /**
   * Rebuilt on each updateLayout call; their editors go into description slots and their
   * editorModified topics are linked to update.
   */
  private BTB3026BFloatingOption econOption;
  private BTB3026BFloatingOption heatOption;
  private BTB3026BFloatingOption coolOption;
  private BTB3026BFloatingOption twoPipeOption;

  /**
   * Selector editors whose current value is a BDynamicEnum; getOrdinalFromWidget reads them, and
   * doUpdate matches the event's widget against them to learn which selection changed.
   */
  private BWbFieldEditor bmsSpaceOatFE;
  private BWbFieldEditor doorSpaceFE;
  private BWbFieldEditor satSpaceFE;
  private BWbFieldEditor doorSATFE;
  private BWbFieldEditor bmsMotionSensorFE;
  /**
   * Set through the setters before updateLayout and used only when autoUpdateAISelection is true,
   * to preload a selector value.
   */
  private int analogInputSelectedIndex;
  private int valveActuatorIndex;
  /**
   * Start from the config in updateLayout, then follow the selector editors through
   * setEnableAI0AndEnableRemSpcBasedOnApplication and doUpdate; getEnableAI0 and
   * getEnableRemoteSpace expose them.
   */
  private boolean enableAI0 = false;
  private boolean enableRemSpc = false;
  /**
   * Set only in doUpdate, true when the bms/space/OAT selector reads OAT.
   */
  private boolean hideShowOAT = false;
  private boolean autoUpdateAISelection = false;

  /**
   * Stored by updateLayout; the switch methods read its application ordinal and so rely on
   * updateLayout having run first.
   */
  private BTB3026BConfigProps config;
	
    /*
    ++ Constructor ++
    */
	
	public BTB3026BTerminalLayoutPane() {

		  BBorderPane outerBox;
		  BGridPane mainPanel;

		  
	  // Border for the left pins: a black edge on top.
	  BBorder leftPinBorder = 
	     BBorder.make( 0.0,     // left width
	                   0,       // 0 == default
	                   BBrush.DEFAULT, // brush
	                   BORDER_WIDTH, // top
	                   1,
	                   BBrush.makeSolid(BColor.black),
	                   0.0,          // right
	                   0,            //
	                   BBrush.DEFAULT,
	                   0.0,          // bottom
	                   0,            //
	                   BBrush.DEFAULT);

	  // Border for the right pins: a black edge at the bottom.
	  BBorder rightPinBorder = 
	     BBorder.make( 0.0,
	                   0,
	                   BBrush.DEFAULT,
	                   0.0,
	                   0,
	                   BBrush.DEFAULT,
	                   0.0,
	                   0,
	                   BBrush.DEFAULT,
	                   BORDER_WIDTH,
	                   1,
	                   BBrush.makeSolid(BColor.black));


	  // Each row adds five cells in order, left pin, left printed label, spacer, right printed
	  // label, right pin, so row i of this grid holds pin 20 - i and pin 1 + i.
	  mainPanel = new BGridPane(5);      // Pin1 - Left1 - Spacer - Right1 - Pin2
	  mainPanel.setRowGap(0.0);
	  mainPanel.setColumnGap(COLUMN_GAP);
	  mainPanel.setColumnAlign(BHalign.fill);

	  // A blank pin-sized cell then the description, so each description lines up with the pin row
	  // beside it and sits next to the pin box.
	  leftDescPane = new BGridPane(2);       // Spacer - Desc1
	  leftDescPane.setRowGap(0.0);
	  leftDescPane.setColumnAlign(BHalign.fill);

	  rightDescPane = new BGridPane(2);      // Desc2 - Spacer
	  rightDescPane.setRowGap(0.0);
	  rightDescPane.setColumnAlign(BHalign.fill);

	  // Create the pins and labels
	  for (int p1, p2, i = 0; i < 10; ++i)
	  {
	     // Row 0 pairs pin 20 on the left with pin 1 on the right; row 9 pairs pin 11 with pin 10.
	     p1 = 20 - i;
	     p2 = 1 + i;
	
	     // Left pin
	     mainPanel.add( null, makePin(p1, leftPinBorder, LIGHT_FILL ) );

	     // First label
	     BLabel l = new BLabel(lex.getText(leftDesc[i]),
	                                           TERMINAL_LABEL_FONT,
	                                           BHalign.left);
	     l.setForeground(PIN_BRUSH);
	     mainPanel.add(null, l);
	     mainPanel.add(null, new BBorderPane(new BNullWidget(),
	    		 0.0, 0.0, 0.0, DESC_SPACING));
	
	     // Second label
	     l = new BLabel(lex.getText(rightDesc[i]),
	                                 TERMINAL_LABEL_FONT,
	                                 BHalign.right);
	     l.setForeground(PIN_BRUSH);
	     mainPanel.add(null, l);
	
	     // Right pin
	     mainPanel.add(null, makePin(p2, rightPinBorder, LIGHT_FILL));

	     // A pin number of -1 draws no ellipse or number, so with no border and a null fill this
	     // cell only keeps the row height equal to a real pin.
	     leftDescPane.add(null, makePin(-1, BBorder.none, BBrush.NULL));
	     // The slot name pinDesc plus the pin number is what setDescription later looks up, e.g.
	     // pinDesc20 on row 0.
	     leftDescPane.add(getSlotName(p1), new BLabel(lex.getText(leftDescription[i]),
	    		 TERMINAL_DESC_FONT, BHalign.right));

	     // Description first and blank cell second, mirroring the left pane, so the description
	     // also sits against the pin box.
	     rightDescPane.add(getSlotName(p2), new BLabel(lex.getText(rightDescription[i]),
	    		 TERMINAL_DESC_FONT, BHalign.left));
	     rightDescPane.add(null, makePin(-1, BBorder.none, BBrush.NULL));
	  }

	  // Add the pin panel with the gray background to its container:

	  outerBox = new BBorderPane(mainPanel, BInsets.make(0.0));
	  outerBox.setPadding(BInsets.make(0.0));

	  outerBox.setBorder( BBorder.make(BORDER_WIDTH,
	                                   1,
	                                   BBrush.makeSolid(BColor.black)));
	  // The grey fill shows around the pins, whose own white cells stand out against it.
	  outerBox.setFill(DARK_FILL);

	  // The main panel contains a grid with space for the two sets of
	  // descriptions and the pin box.

	  this.setColumnCount(3);
	  // Three columns, filled below in order: left descriptions, pin box, right descriptions; the
	  // gap is twice the pin box's column gap.
	  this.setColumnGap(COLUMN_GAP * 2);

	  this.setValign(BValign.top);
	  this.setHalign(BHalign.left);
	  
	  this.add(null, leftDescPane);
	  this.add(null, outerBox);
	  this.add(null, rightDescPane);
	}

//////// Methods
	public void updateLayout(BTB3026BConfigProps props) {
		// Runs first so every application-specific slot starts as unused text; the text form of
		// setDescription replaces any editor left in a slot by the previous layout with a new
		// label.
		clearTerminalDescriptions();
		config = props;
	    // Only a starting point: setEnableAI0AndEnableRemSpcBasedOnApplication below can overwrite
	    // both flags from the editors' current values.
	    enableAI0 = config.getEnableAI0Sensor();
	    enableRemSpc = config.getEnableRemSpcSensor();

	   
	  // New options and editors are made on every call, so the getters return the objects from the
	  // latest call; the makeFieldEditor calls receive the flags just read from the config.
	  econOption = makeOption(config.getEconDamperStrokeTime(), ECON_OPTION);
	  coolOption = makeOption(config.getClgVlvStrokeTime(), COOL_OPTION);
	  heatOption = makeOption(config.getHtgVlvStrokeTime(), HEAT_OPTION);
	  twoPipeOption = makeOption(config.getHtgVlvStrokeTime(), TWO_PIPE_OPTION);
	  bmsSpaceOatFE = TB3026BBmsSpaceOatOption.makeFieldEditor(enableRemSpc,enableAI0);
	  doorSpaceFE = TB3026BDoorSpaceOption.makeFieldEditor(enableRemSpc);
	  satSpaceFE = TB3026BSatSpaceOption.makeFieldEditor(enableRemSpc);
	  doorSATFE = TB3026BDoorSATOption.makeFieldEditor(enableAI0);
	  bmsMotionSensorFE = TB3026BBmsMotionSensorOption.makeFieldEditor(enableAI0);

	  // Each link makes the source topic invoke this pane's update action, which arrives in
	  // doUpdate with the event.
	  linkTo(econOption, BTB3026BFloatingOption.editorModified, update);
	  linkTo(coolOption, BTB3026BFloatingOption.editorModified, update);
	  linkTo(heatOption, BTB3026BFloatingOption.editorModified, update);
	  linkTo(twoPipeOption, BTB3026BFloatingOption.editorModified, update);
	  linkTo(bmsSpaceOatFE, BWbFieldEditor.pluginModified, update);
	  linkTo(doorSpaceFE, BWbFieldEditor.pluginModified, update);
	  linkTo(satSpaceFE, BWbFieldEditor.pluginModified, update);
	  linkTo(doorSATFE, BWbFieldEditor.pluginModified, update);
	  linkTo(bmsMotionSensorFE, BWbFieldEditor.pluginModified, update);
	  
	  // Preloads a selector value from the stored indices before the flags are derived, so the
	  // derived flags reflect the preloaded choice.
	  if(autoUpdateAISelection){
		  updateAI0SelectionOptionBasedOnApplication(config, analogInputSelectedIndex, valveActuatorIndex);
	  }
	  
	  // Must follow editor creation, since it reads the editors' ordinals.
	  setEnableAI0AndEnableRemSpcBasedOnApplication();

	  //////
	  //Step through every possible application and fill in descriptions
	  //for every connected pin.
	  switch(config.getAppSelection().getOrdinal()){
		  // Numbers here are physical pins: above 10 goes to the left description column, 10 and
		  // below to the right. Where an option editor or selector is passed instead of a text
		  // key, the widget itself fills the slot so the user can change it on the layout.
		  case 0:
		  case 1:
		  {
			  setDescription(3, "termLayout.fan");
			  setDescription(4, "termLayout.hpComp");
			  setDescription(8, "termLayout.standby");
			  setDescription(10, "termLayout.satAlm");
			  setDescription(13, "termLayout.vfd");
			  setDescription(6, bmsSpaceOatFE);
			  setDescription(15, "termLayout.econAO");
			  setDescription(17, "termLayout.revVlv");
			  setDescription(18, "termLayout.auxHeat");
			  // The economizer option's open and close editors take pins 19 and 20.
			  setDescription(19, econOption.getOpenEditor());
			  setDescription(20, econOption.getCloseEditor());
			  break;
		  }
	      case 2:
	      case 3:
	      {
	          setDescription(3, "termLayout.fan");
	          setDescription(4, "termLayout.hpComp");
	          setDescription(8, "termLayout.standby");
	          setDescription(10, "termLayout.satAlm");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsSpaceOatFE);
	          setDescription(15, "termLayout.econAO");
	          setDescription(17, "termLayout.revVlv");
	          setDescription(18, "termLayout.htStg1");
	          setDescription(19, "termLayout.htStg2");
	          break;
	      }
	      case 4:
	      {
	          setDescription(3, "termLayout.fan");
	          setDescription(4, "termLayout.coolStg1");
	          setDescription(18, "termLayout.stgHeat");
	          setDescription(19, econOption.getOpenEditor());
	          setDescription(20, econOption.getCloseEditor());
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsSpaceOatFE);
	          setDescription(8, "termLayout.standby");
	          setDescription(10, "termLayout.satAlm");
	          break;
	      }
	      case 5:
	      {
	          setDescription(3, "termLayout.fan");
	          setDescription(4, "termLayout.coolStg1");
	          setDescription(17, "termLayout.coolStg2");
	          setDescription(18, "termLayout.htStg1");
	          setDescription(19, "termLayout.htStg2");
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsSpaceOatFE);
	          setDescription(8, "termLayout.standby");
	          setDescription(10, "termLayout.satAlm");
	          break;
	      }
	      case 6:
	      {
	          setDescription(3, "termLayout.fan");
	          setDescription(4, coolOption.getOpenEditor());
	          setDescription(17, coolOption.getCloseEditor());
	          setDescription(18, heatOption.getOpenEditor());
	          setDescription(19, heatOption.getCloseEditor());
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsSpaceOatFE);
	          setDescription(8, "termLayout.standby");
	          setDescription(10, "termLayout.satAlm");
	          break;
	      }
	      case 7:
	      {
	          setDescription(3, "termLayout.fan");
	          setDescription(4, coolOption.getOpenEditor());
	          setDescription(17, coolOption.getCloseEditor());
	          setDescription(18, heatOption.getOpenEditor());
	          setDescription(19, heatOption.getCloseEditor());
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          // Pins 6 and 8 get defaults here, and the two calls below may replace them from the
	          // flag, so they must stay after these lines; e.g. enableAI0 true turns pin 6 into
	          // the BMS label and pin 8 into unused.
	          setDescription(6, "termLayout.motion");
	          setDescription(8, "termLayout.door");
	          setDescription(10, doorSATFE);
	          updateLabelForAI1BasedOnAI2Selection(enableAI0);
	          updateDependatLablesForAI0(enableAI0);
	          break;
	      }
	      case 8:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, "termLayout.coolVlv");
	          setDescription(19, "termLayout.heatVlv");
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, "termLayout.motion");
	          setDescription(8, "termLayout.door");
	          setDescription(10, doorSATFE);
	          updateLabelForAI1BasedOnAI2Selection(enableAI0);
	          updateDependatLablesForAI0(enableAI0);
	          break;
	      }
	      case 9:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, "termLayout.coolVlv");
	          setDescription(19, "termLayout.heatVlv");
	          setDescription(20, "termLayout.auxHeat");
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, "termLayout.motion");
	          setDescription(8, "termLayout.door");
	          setDescription(10, doorSATFE);
	          updateLabelForAI1BasedOnAI2Selection(enableAI0);
	          updateDependatLablesForAI0(enableAI0);
	          break;
	      }
	      case 10:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, "termLayout.hpComp");
	          setDescription(19, "termLayout.revVlv");
	          setDescription(20, "termLayout.auxHeat");
	          setDescription(15, "termLayout.econAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsSpaceOatFE);
	          setDescription(8, "termLayout.standby");
	          setDescription(10, "termLayout.satAlm");
	          break;
	      }
	      case 11:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, twoPipeOption.getOpenEditor());
	          setDescription(19, twoPipeOption.getCloseEditor());
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsMotionSensorFE);
	          setDescription(8, "termLayout.door");
	          setDescription(10, "termLayout.space");

	          // Only pin 8 is adjusted, from the remote-space flag: false writes the door label
	          // again, true keeps the door text set above.
	          updateLabelForAI1BasedOnAI2Selection(enableRemSpc);
	          break;
	      }
	      case 12:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, twoPipeOption.getOpenEditor());
	          setDescription(19, twoPipeOption.getCloseEditor());
	          setDescription(20, "termLayout.unused");
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsMotionSensorFE);
	          setDescription(8, "termLayout.door");
	          setDescription(10, "termLayout.Main.door");

	          updateLabelForAI1BasedOnAI2Selection(enableRemSpc);
	          break;
	      }
	      case 13:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, twoPipeOption.getOpenEditor());
	          setDescription(19, twoPipeOption.getCloseEditor());
	          setDescription(20, "termLayout.auxHeat");
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsMotionSensorFE);
	          setDescription(8, "termLayout.door");
	          setDescription(10, "termLayout.waterTemp");
	          break;
	      }
	      case 14:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, "termLayout.chgVlv");
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsMotionSensorFE);
	          setDescription(8, "termLayout.door");
	          setDescription(10, "termLayout.waterTemp");

	          break;
	      }
	      case 15:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, "termLayout.chgVlv");
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsMotionSensorFE);
	          setDescription(8, "termLayout.door");
	          setDescription(10, "termLayout.mainDoor");

	          break;
	      }
	      case 16:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(18, "termLayout.chgVlv");
	          setDescription(20, "termLayout.auxHeat");
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, bmsMotionSensorFE);
	          setDescription(8, "termLayout.door");
	          setDescription(10, "termLayout.waterTemp");

	          break;
	      }
	      case 17:
	      {
	          setDescription(3, "termLayout.fan1");
	          setDescription(4, "termLayout.fan2");
	          setDescription(17, "termLayout.fan3");
	          setDescription(19, econOption.getOpenEditor());
	          setDescription(20, econOption.getCloseEditor());
	          setDescription(15, "termLayout.coolVlv");
	          setDescription(13, "termLayout.heatVlv");
	          setDescription(8, "termLayout.door");
	          setDescription(10, satSpaceFE);
	          // Pin 6 is not set earlier in this case; this call gives it the OAT or motion label.
	          updateDependatLablesForAI0(enableAI0);
	          break;
	      }
	      case 18:
	      {
	          setDescription(3, "termLayout.fan");
	          setDescription(17, "termLayout.chgVlv");
	          setDescription(18, twoPipeOption.getOpenEditor());
	          setDescription(19, twoPipeOption.getCloseEditor());
	          setDescription(20, "termLayout.auxHeat");
	          setDescription(15, "termLayout.chgVlvAO");
	          setDescription(13, "termLayout.vfd");
	          setDescription(6, "termLayout.sat");
	          setDescription(8, "termLayout.standby");
	          setDescription(10, "termLayout.waterTemp");
	          break;
	      }
      
        // Any other ordinal leaves every cleared pin reading unused.
        default:
        {
        }
	  }

}
	
	  /**
	   * Preloads one selector with a fixed choice when a stored index matches: app 6 with analog
	   * input index 1 sets the bms/space/OAT editor to SPACE, app 8 with index 0 and app 7 with
	   * valve index 2 set the door/SAT editor to DOOR, and app 17 with valve index 1 sets the
	   * SAT/space editor to SPACE. Other applications and indices leave the editors untouched. It
	   * needs the editors already built, which updateLayout ensures.
	   */
	  private final void updateAI0SelectionOptionBasedOnApplication(BTB3026BConfigProps configProps,
			int analogInputIndex,int valveIndex) {
		  BDynamicEnum dEnum;
			  switch (configProps.getAppSelection().getOrdinal()) {
			  case 6 :{
				  
				  if (analogInputIndex == 1) {
					  dEnum = BDynamicEnum.make(TB3026BBmsSpaceOatOption.SPACE,TB3026BBmsSpaceOatOption.RANGE);
					  bmsSpaceOatFE.loadValue(dEnum);
				  }
				  
			  }
			  
			  break;
			  
			  case 8: {
				  
				  if (analogInputIndex == 0) {
					  dEnum = BDynamicEnum.make(TB3026BDoorSATOption.DOOR,TB3026BDoorSATOption.RANGE);
					  doorSATFE.loadValue(dEnum);
				  }
			  }
				  
				  break;
			  case 7:	
			  {
					  if(valveIndex == 2){
						  dEnum = BDynamicEnum.make(TB3026BDoorSATOption.DOOR,TB3026BDoorSATOption.RANGE);
						  doorSATFE.loadValue(dEnum);
				  }
			  }
			  
			  break;
	
			  case 17: {
				
				if(valveIndex == 1 ){
					dEnum = BDynamicEnum.make(TB3026BSatSpaceOption.SPACE,TB3026BSatSpaceOption.RANGE);
					satSpaceFE.loadValue(dEnum);
			  }
				
			  }break;
	}
  }

/**
 * Read only by updateLayout when auto selection is on, so call before updateLayout.
 */
public void setAnalogInputSelectedIndex(int analogInputSelectedIndex) {
	this.analogInputSelectedIndex = analogInputSelectedIndex;
}

public void setValveActuatorIndex(int valveActuatorIndex) {
	this.valveActuatorIndex = valveActuatorIndex;
}

/**
 * Turns on the preloading done by updateAI0SelectionOptionBasedOnApplication during the next
 * updateLayout.
 */
public void setUpdateAISelection(boolean autoUpdateAISelection){
	this.autoUpdateAISelection = autoUpdateAISelection;
}
	
	/**
	 * Reached through the update action whenever a linked option or editor signals a change. It
	 * identifies the source by comparing the event widget with the five selector editors, reads
	 * the new ordinal, adjusts flags and dependent pin labels, and always ends by firing
	 * layoutModified; for any other widget only that fire happens.
	 */
	public void doUpdate(BWidgetEvent event) {
		BWidget  widget = event.getWidget();
	    
	    if (widget.equals(bmsSpaceOatFE))
	    {
			  // getOrdinalFromWidget saves the editor first, so the ordinal is the user's latest
			  // choice; e.g. choosing OAT sets enableRemSpc false and hideShowOAT true, and the
			  // recomputation below then sets enableAI0 true for the applications that use this
			  // editor.
			  enableRemSpc = (getOrdinalFromWidget(widget)==TB3026BBmsSpaceOatOption.SPACE)? true : false;
			  hideShowOAT = (getOrdinalFromWidget(widget)==TB3026BBmsSpaceOatOption.OAT)? true : false;
	    	  setEnableAI0AndEnableRemSpcBasedOnApplication();
	    }
	    else if (widget.equals(doorSpaceFE))
	    {
			  enableRemSpc = (getOrdinalFromWidget(widget)==TB3026BDoorSpaceOption.SPACE) ? true : false;
			  updateLabelForAI1BasedOnAI2Selection(enableRemSpc);
	    }
	    else if (widget.equals(satSpaceFE))
	    {
			  enableRemSpc = (getOrdinalFromWidget(widget)==TB3026BSatSpaceOption.SPACE)? true : false;
			  // A local flag, not the field: it relabels pin 6 for SAT, and the field enableAI0 is
			  // then set by the recomputation on the next line.
			  boolean enable_ai0 = (getOrdinalFromWidget(widget)==TB3026BSatSpaceOption.SAT)? true : false;
			  updateDependatLablesForAI0(enable_ai0);
	    	  setEnableAI0AndEnableRemSpcBasedOnApplication();
	    }
	    else if (widget.equals(doorSATFE))
	    {
			  // One SAT flag drives both pin 8 and pin 6; e.g. with app 8 and SAT chosen, pin 8
			  // shows standby and pin 6 shows BMS.
			  boolean enable_sat = (getOrdinalFromWidget(widget)==TB3026BDoorSATOption.SAT)? true : false;
			  updateLabelForAI1BasedOnAI2Selection(enable_sat);
		        updateDependatLablesForAI0(enable_sat);
		        setEnableAI0AndEnableRemSpcBasedOnApplication();
	    }
	    else if (widget.equals(bmsMotionSensorFE))
	    {
	    	setEnableAI0AndEnableRemSpcBasedOnApplication();
	    }
	    
	    fireLayoutModified(event);	  
	  }

	// When no option matches, a case falls through to the next one.
	private final void setEnableAI0AndEnableRemSpcBasedOnApplication() {
		// Derives the two flags from whichever selector the application uses: apps 0 to 6 and 10
		// the bms/space/OAT editor, 7 to 9 the door/SAT editor, 11 to 16 the bms/motion editor, 17
		// the SAT/space editor, and 18 clears both. E.g. app 2 with OAT gives enableAI0 true and
		// enableRemSpc false. Cases 7 to 9 and 11 to 16 set only enableAI0 and leave enableRemSpc
		// as it was.
		switch(config.getAppSelection().getOrdinal()){
		 case 0:
	      case 1:
	      case 2:
	      case 3:
	      case 4:
	      case 5:
	      case 6:
	      case 10: {
	    	  if(getOrdinalFromWidget(bmsSpaceOatFE)==TB3026BBmsSpaceOatOption.SPACE){
	    		  enableAI0=true;
	    		  enableRemSpc=true;
	    		  break;
	    	  }
	    	  if(getOrdinalFromWidget(bmsSpaceOatFE)==TB3026BBmsSpaceOatOption.BMS){
	    		  enableAI0=false;
	    		  enableRemSpc=false;
	    		  break;
	    	  }
	    	  if(getOrdinalFromWidget(bmsSpaceOatFE)==TB3026BBmsSpaceOatOption.OAT){
	    		  enableAI0=true;
	    		  enableRemSpc = false;
	    		  break;
	    	  }
	      }
	      // Trace: app 3 whose selector matches none of SPACE, BMS or OAT goes on to test
	      // doorSATFE, then bmsMotionSensorFE, and if those match nothing either, case 18 clears
	      // both flags.
	      case 7:
	      case 8:
	      case 9:{
	    	  if(getOrdinalFromWidget(doorSATFE)==TB3026BDoorSATOption.SAT){
	    		  enableAI0 = true;
	    		  break;
	    	  }
	    	  if(getOrdinalFromWidget(doorSATFE)==TB3026BDoorSATOption.DOOR){
	    		  enableAI0 =false;
	    		  break;
	    	  }
	      }
	      case 11:
	      case 12:
	      case 13:
	      case 14:
	      case 15:
	      case 16:{
	    	  if(getOrdinalFromWidget(bmsMotionSensorFE)==TB3026BBmsMotionSensorOption.BMS){
	    		  enableAI0 = true;
	    		  break;
	    	  }
	    	  if (getOrdinalFromWidget(bmsMotionSensorFE)==TB3026BBmsMotionSensorOption.MOTION_SENSOR){
	    		  enableAI0 =false;
	    		  break;
	    	  }
	      }
	      case 18:{
	    	  enableAI0 =false;
	    	  enableRemSpc = false;
	    	  break;
	      }
	      // Case 17 breaks whether or not a choice matched, so an unmatched ordinal leaves both
	      // flags unchanged.
	      case 17:{
	    	  if(getOrdinalFromWidget(satSpaceFE)==TB3026BSatSpaceOption.SPACE){
	    		  enableAI0 = false;
	    		  enableRemSpc = true;
	    	  }else if (getOrdinalFromWidget(satSpaceFE)==TB3026BSatSpaceOption.SAT){
	    		  enableAI0 = true;
	    		  enableRemSpc = false;
	    	  }
	    	  break;}
	    
	    default:
	    {
	    break;
	    }
	}

	}

	  /**
	   * Sets pin 6 from the flag: apps 7 to 9 show BMS when true and motion when false, app 17
	   * shows OAT or motion, and any other application leaves pin 6 alone. The parameter shadows
	   * the field, so callers pass whichever flag they mean.
	   */
	  public void updateDependatLablesForAI0(boolean enableAI0){
			switch(config.getAppSelection().getOrdinal()){
		 case 7:
		 case 8:
		 case 9:{
			 setDescription(6, enableAI0?"termLayout.bms":"termLayout.motion");
				break;
		 }
		 case 17:{
			 setDescription(6, enableAI0?"termLayout.oat":"termLayout.motion");
						break;
		 }
			}
	}
	  
	  /**
	   * Sets pin 8 from the flag: app 8 shows standby when true and door when false; apps 7 and 9
	   * show unused when true and door when false; any other application writes door only when the
	   * flag is false and otherwise keeps the current text.
	   */
	  public void updateLabelForAI1BasedOnAI2Selection(boolean enable){
			switch(config.getAppSelection().getOrdinal()){
		 case 8:	{
			 setDescription(8, enable?"termLayout.standby":"termLayout.door");
				break;
								       
		 }
		 case 7:
		 case 9:{
			 setDescription(8, !enable?"termLayout.door":"termLayout.unused");
			 break;
			 
		 }
		 default:{
			 if(!enable){
				 setDescription(8, "termLayout.door");
			 }
		 }
				}
		
		  
	}

	public boolean getEnableRemoteSpace() {
		return enableRemSpc;
	}
	
	public boolean getShowHideOAT() {
		return hideShowOAT;
	}
	
	/**
	 * Stores its answer in the shared static field and returns it: true only when the OAT flag is
	 * set and calibration mode is off, e.g. (true, false) gives true while (true, true) and
	 * (false, either) give false.
	 */
	public static boolean getShowHideOATForCalibration(boolean hideShowOATFlag, boolean ai2CalibrationMode){
		
		if ((!ai2CalibrationMode) && hideShowOATFlag){
				hideShowOATForCalibration = true;
		}
		else{
			hideShowOATForCalibration = false;
		}
		return hideShowOATForCalibration;
	}

	public boolean getEnableAI0() {
		return enableAI0;
	}

	public BTB3026BFloatingOption getHeatOption() {
		return heatOption;
	}
	
	public BTB3026BFloatingOption getCoolOption() {
		return coolOption;
	}
	
	public BTB3026BFloatingOption getEconOption() {
		return econOption;
	}

	public BTB3026BFloatingOption getTwoPipeOption() {
		return twoPipeOption;
	}

	/**
	 * Maps an option code to the name handed to the BTB3026BFloatingOption constructor with the
	 * stroke time; a code outside the four cases keeps the initial empty name.
	 */
	private final BTB3026BFloatingOption makeOption(double strokeTime, int whichOpt) {
		  String optName = "";
		  
		  switch(whichOpt)
		  {
		  case ECON_OPTION:
		     optName = "floatEconOption";
		     break;
		  case HEAT_OPTION:
		     optName = "floatHeatOption";
		     break;
		  case COOL_OPTION:
		     optName = "floatCoolOption";
		     break;
		  case TWO_PIPE_OPTION:
			 optName = "floatChgOption";
			break;
		  }
		  
		  return new BTB3026BFloatingOption(strokeTime, optName);
	}

	private final void clearTerminalDescriptions() 
	  {
	     // Exactly the pins written by the application cases in updateLayout; the fixed terminals
	     // such as 24V, relay, ground, common and the MS/TP pair keep their built text.
	     final int entries[] = {20, 19, 18, 17, 15, 13, 3, 4, 6, 8, 10};
	     
	     for (int i = 0; i < entries.length; i++)
	        setDescription(entries[i], "termLayout.unused");
	  }
	
	/**
	 * Builds one pin cell: for a positive number, a white ellipse with the number centred on it
	 * inside a canvas slightly larger than the ellipse; for zero or below, the same canvas left
	 * empty as a row-height spacer. The canvas is padded by PIN_MARGIN and wrapped in the given
	 * border and fill.
	 */
	private final BBorderPane makePin(int num, BBorder b, BBrush fill)
	  {
	     BCanvasPane innerPane = new BCanvasPane();
	     innerPane.setViewSize(BSize.make(ELLIPSE_SIZE + 2.0, ELLIPSE_SIZE + 1));
	     
	     if (num > 0)
	     {
	       BEllipse pinEllipse = new BEllipse();
	       pinEllipse.setFill(BBrush.make("white"));
	       pinEllipse.setStroke(PIN_BRUSH);
	       pinEllipse.setGeom(BEllipseGeom.make(0, 0, ELLIPSE_SIZE,
	                                            ELLIPSE_SIZE));
	       
	       innerPane.add(null, pinEllipse);
	       BLabel l = new BLabel(Integer.toString(num));
	       
	       // Absolute layout over the ellipse's bounds with centre alignment puts the number in
	       // the middle of the circle.
	       l.setLayout(BLayout.makeAbs(0.0, 0.0, ELLIPSE_SIZE, ELLIPSE_SIZE));
	       l.setHalign(BHalign.center);
	       l.setValign(BValign.center);
	       l.setFont(ITB3026BUiConstants.TERMINAL_LABEL_FONT);
	       l.setForeground(PIN_BRUSH);
	       
	       innerPane.add(null, l);
	     }
	     
	     BBorderPane outerPane = new BBorderPane(innerPane, b);
	     outerPane.setPadding(BInsets.make(PIN_MARGIN));
	     outerPane.setFill(fill);
	     
	     return outerPane;
	  }

	/**
	 * Changes the text in a pin's description slot. Pins above 10 live in leftDescPane and are
	 * right-aligned, others in rightDescPane and left-aligned; e.g. pin 19 targets slot pinDesc19
	 * of the left pane. An existing label is reused; anything else in the slot, such as an editor
	 * put there earlier, is replaced by a new label.
	 */
	private final void setDescription(int num, String key) {
		  BWidget theWidget = null;
		  BGridPane theGrid = ((num > 10) ? leftDescPane : rightDescPane);
		  
		  theWidget = (BWidget)theGrid.get(getSlotName(num));
		  
		  if (theWidget instanceof BLabel)
		     ((BLabel)theWidget).setText(lex.getText(key));
		  else
		  {
		     BHalign how = (num > 10 ? BHalign.right : BHalign.left);
		     theGrid.set(getSlotName(num), new BLabel(lex.getText(key),
		                 TERMINAL_DESC_FONT,
		                 how));
		  }
		 
		 // Relayout runs from the grid up through every ancestor, since new text or a new widget
		 // can change the size of each enclosing pane.
		 BWidget p = theGrid;
		 
		 do
		 {
		    p.relayout();
		 } while ((p = p.getParentWidget()) != null);
	}
	
	/**
	 * Puts a widget, such as an option or selector editor, into a pin's slot in place of whatever
	 * was there, then relays out like the text form.
	 */
	private final void setDescription(int num, BWidget w) {
		  BGridPane theGrid = ((num > 10) ? leftDescPane : rightDescPane);
		  
		  theGrid.set(getSlotName(num), w);

		  BWidget p = theGrid;
		 
		 do
		 {
		    p.relayout();
		 } while ((p = p.getParentWidget()) != null);
		  
		  
	}
	
	/**
	 * Builds the slot name used both when the panes are filled and when setDescription looks a
	 * slot up, e.g. pin 8 gives pinDesc8.
	 */
	private final String getSlotName(int pin) 
	  {
	     StringBuffer sb = new StringBuffer("pinDesc");
	     sb.append(Integer.toString(pin));
	     
	     return sb.toString();
	  }
	
	/**
	 * Reads the selected ordinal of a selector editor. The widget must be a BWbFieldEditor whose
	 * current value is a BDynamicEnum, or the casts throw. saveValue runs first so the current
	 * value holds the latest edit; if saving throws, the stack trace is printed and the value
	 * already held is read.
	 */
	private final int getOrdinalFromWidget(BWidget widget) {
		BWbFieldEditor fE = null;
		
		fE = (BWbFieldEditor) widget;
		try{
			fE.saveValue();
		}
		catch(Exception e){
			e.printStackTrace();
			
		}
		return ((BDynamicEnum)fE.getCurrentValue()).getOrdinal();
	}
}
