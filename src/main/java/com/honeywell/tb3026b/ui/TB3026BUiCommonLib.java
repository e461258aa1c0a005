/*
 * Static helpers for the wizard's option screens. They build drop-downs filled with
 * lexicon-translated enum tags, wrap a drop-down with a bold label in a one-column grid, fire nav
 * tree reorder events, and parse enum ranges from comma lists in the lexicon.
 */
package com.honeywell.tb3026b.ui;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionEnum;

import javax.baja.log.Log;
import javax.baja.naming.SlotPath;
import javax.baja.nav.BINavNode;
import javax.baja.nav.BNavRoot;
import javax.baja.nav.NavEvent;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

public class TB3026BUiCommonLib implements ITB3026BConstants, ITB3026BUiConstants
{
	/**
	 * This field hides the lex inherited from ITB3026BConstants, so every lex used in this class
	 * is this class's own lexicon.
	 */
	static final Lexicon lex = Lexicon.make(TB3026BUiCommonLib.class);
	/**
	 * Assigned in the static block at the end of the class.
	 */
	static final Log log;
	
	public static final String LABEL_NAME = "label1";
	public static final String LDD_NAME = "ldd1";
	
	public static BListDropDown lddBuilder(BEnum e)
	{
		BListDropDown ldd = new BListDropDown();
		
		ldd.getList().setRenderer(new TB3026BListRenderer());
		refreshList(ldd.getList(), e);
		return ldd;
	}
	
	public static void refreshList(BList list, BEnum e)
	{
		list.removeAllItems();
		// Any previous items are cleared first, so the list can be refilled again and again. The
		// selected index is a position in ordinals, not the ordinal value. For example, with
		// ordinals {0,2,5} and a current ordinal of 5, index 2 is selected.
		int[] ordinals = e.getRange().getOrdinals();
		for(int i=0; i < ordinals.length; i++)
		{
			// Each enum tag is used as a lexicon key for the displayed text.
			list.addItem(lex.getText(e.getRange().getTag(ordinals[i])));
			if(ordinals[i] == e.getOrdinal())
				list.setSelectedIndex(i);
		}
	}
	
	public static BGridPane makeOptionPane(String label, BEnum e)
	{
		return makeOptionPane(label, lddBuilder(e));
	}
	
	public static BGridPane makeOptionPane(String label, TB3026BUIOptionEnum e)
	{
		return makeOptionPane(label, e.makeListDropDown());
	}
	public static BGridPane makeOptionPane(String label, BListDropDown ldd)
  {  
      BGridPane optionGP = new BGridPane();
      optionGP.setColumnCount(1);    
      optionGP.setHalign(BHalign.left);
      optionGP.setRowAlign(BValign.top);
      optionGP.setRowGap(10);
      BLabel optionLabel = new BLabel(getLexText(label) + ' ', BHalign.left);
      optionLabel.setFont(ITB3026BUiConstants.SUB_HEADING_FONT);
      // The children get fixed names so callers can fetch the drop-down from the pane by LDD_NAME.
      optionGP.add(LABEL_NAME, optionLabel);
      optionGP.add(LDD_NAME, ldd);

      return optionGP;
  }
	public static String getLexText(String key)
	{
		return lex.getText(key);
	}
	public static void refreshNavChildren(BComponent component) {
		// Fire a BNavEvent to force the Nav Tree to be reordered.
		String[] navChildrenOrder = getNavChildrenOrder(component);
		// The new order is the names in the order getNavChildren returns them.
		NavEvent event = NavEvent.makeReordered(component.getNavOrd(), navChildrenOrder, null);
		BNavRoot.INSTANCE.fireNavEvent(event);
	}

	static String[] getNavChildrenOrder( BComponent component ) {
		BINavNode[] navChildren = component.getNavChildren();
		String[] order = new String[ navChildren.length ];
		
		for(int i=0; i<order.length; i++) {
			BINavNode node = navChildren[ i ];
			order[i] = node.getNavName();
		}
		
		return order;
	}
	/**
	 * The lexicon value must be an "ordinal,tag,ordinal,tag" list. For example, "0,off,1,on" gives
	 * ordinals {0,1} and tags {off,on}. An odd count, or any exception such as a non-integer
	 * ordinal, yields BEnumRange.NULL.
	 */
	public static BEnumRange makeEnumRangeFromLex(String name)
	{
		try
		{
			String[] sa = TextUtil.split(lex.get(name), ',');
			int len = sa.length;
			if((len & 1) != 0)
			{
				return BEnumRange.NULL;
			}
			else
			{
				int[] ordinals = new int[len / 2];
				String[] tags = new String[len / 2]; 
				int x = 0; 
				for(int i=0; i<sa.length; i++)
				{
					// The extra i++ here moves the loop to the tag, so each iteration consumes one
					// pair.
					ordinals[x] = Integer.parseInt(sa[i++]);
					// Tags are escaped so they are valid slot names.
					tags[x++] = SlotPath.escape(sa[i]);
				}
				return BEnumRange.make(ordinals, tags);
			}
		}
		catch(Exception 
		  e)
		{ 	
			log.trace("Caught exception in makeEnumRangeFromLex(String key) for key "+ name);
			return BEnumRange.NULL;
		}
	}	
	static 
	{
		log = Log.getLog("honeywellTB3026BWizard");
	}
}
