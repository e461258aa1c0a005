/*
 * Shared UI constants for the wizard: fonts derived from the current theme's label fonts, a tab
 * background brush and a logo image taken from the shared lexicon, and lexicon keys for the
 * terminal-layout option lists. Classes such as the list renderer and the common library implement
 * this interface so they can use the names unqualified. Interface fields are implicitly static and
 * final, so each value is computed once, when the interface is first initialized, and later theme
 * changes are not picked up.
 */
package com.honeywell.tb3026b.ui;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.tridium.ui.theme.Theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;

public interface ITB3026BUiConstants
{
	public final static BFont LargeFont = Theme.label().getLargeFont();
	public final static BFont LargeFontBold = Theme.label().getLargeBoldFont();
	public final static BFont TextFont = Theme.label().getTextFont();
	public final static BFont TextFontBold = Theme.label().getBoldText();
	/**
	 * Style flags passed as the third argument of BFont.make; numerically, BoldItalic (3) is Bold
	 * (1) combined with Italic (2).
	 */
	public final static int Italic = 2;
	public final static int Bold = 1;
	public final static int BoldItalic = 3;
	
	public final static BFont FE_FONT = TextFont;
	public final static BFont FE_LABEL_FONT = TextFontBold;
	/**
	 * One point larger than the theme's large font, in bold. For example, a 12pt large font gives
	 * a 13pt bold heading. VIEW_TITLE_FONT below adds two points instead.
	 */
	public final static BFont HEADING_FONT = BFont.make(LargeFont.getName(), LargeFont.getSize() + 1, Bold);
	/**
	 * Parsed from a fixed font spec string, so unlike the fonts above it does not follow the
	 * theme.
	 */
	public final static BFont SUB_HEADING_FONT = BFont.make("bold 12pt Tahoma");
	public final static BFont TABS_FONT = TextFontBold;
	public final static BFont VIEW_TITLE_FONT = BFont.make(LargeFont.getName(), LargeFont.getSize()+2, Bold);
	public final static BFont TERMINAL_LABEL_FONT = TextFontBold;
	public final static BFont TERMINAL_DESC_FONT = BFont.make(LargeFont.getName(), LargeFont.getSize());
	/**
	 * A '#' is prepended to the lexicon value before parsing, so the lexicon must store the color
	 * without one. If the key is absent, the NULL brush is used instead.
	 */
	public static final BBrush TAB_BACKGROUND_BRUSH = (ITB3026BConstants.lex.get("TB3026BUiConstants.tabBackground") == null)?BBrush.NULL:BBrush.make("#"+ITB3026BConstants.lex.get("TB3026BUiConstants.tabBackground")); 
	public static final BBrush LABEL_FOREGROUND = Theme.tabbedPane().getWindowForeground();
	
	/**
	 * Only the icon file name comes from the lexicon; it is resolved under the module's icons
	 * folder.
	 */
	public static final BImage BRAND_LOGO = BImage.make("module://honeywellTB3026BWizard/icons/"+ITB3026BConstants.lex.getText("TB3026BUiConstants.logo"));
	public static final BImage INFO = BImage.make("module://honeywellTB3026BWizard/icons/info.png");
	
	//Terminal Layout View Optionlist Locals 
	public static final String UNUSED = "termLayout.unused";
		  public static final String FAN = "termLayout.fan";
		  public static final String HP_COMP = "termLayout.hpComp";
		  public static final String STANDBY = "termLayout.standby";
		  public static final String SAT_ALM = "termLayout.satAlm";
		  public static final String VFD = "termLayout.vfd";
		  public static final String ECON_AO = "termLayout.econAO";
		  public static final String REV_VALVE = "termLayout.revVlv";

		  public static final String AUX_HEAT = "termLayout.auxHeat";
		  public static final String HEAT1 = "termLayout.htStg1";
		  public static final String HEAT2 = "termLayout.htStg2";
		  public static final String COOL1 = "termLayout.coolStg1";
		  public static final String COOL2 = "termLayout.coolStg2";
          public static final String FAN1 = "termLayout.fan1";
          public static final String FAN2 = "termLayout.fan2";
          public static final String FAN3 = "termLayout.fan3";
          public static final String CHG_VALVE_AO = "termLayout.chgVlvAO";
          public static final String CHG_VALVE = "termLayout.chgVlv";
          public static final String COOL_VALVE = "termLayout.coolVlv";
		  public static final String HEAT_VALVE = "termLayout.heatVlv";
		  public static final String STG_HEAT = "termLayout.stgHeat";
		  public static final String MOTION = "termLayout.motion";
		  public static final String BMS = "termLayout.bms";
		  public static final String DOOR = "termLayout.door";
		  /**
		   * MAINDOOR and MAIN_DOOR hold different keys ("termLayout.Main.door" and
		   * "termLayout.mainDoor"), so they are not interchangeable.
		   */
		  public static final String MAINDOOR = "termLayout.Main.door";
		  public static final String MAIN_DOOR = "termLayout.mainDoor";
		  public static final String WATER_TEMP = "termLayout.waterTemp";
		  public static final String SA_TEMP = "termLayout.sat";
		  public static final String REMOTE_SPACE_TEMP = "termLayout.space";
          public static final String OAT = "termLayout.oat";
   		  /**
   		   * Numeric codes that distinguish modulating outputs from binary outputs.
   		   */
   		  public static final int MODULATING_OUTPUT_TYPE = 1;
		  public static final int BINARY_OUTPUT_TYPE = 2;
}
