package com.honeywell.tb3026b.ui.configView;

import java.util.ArrayList;
import java.util.Iterator;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.BFormat;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbPlugin;

/**
 * Field editor for viewing and editing Boolean and Enum values as a Radio button group,
 * rather than the standard drop-down list
 *
 */
public class BTB3026BEnumRadioEditor
  extends BWbPlugin implements ITB3026BConstrainedPaneResizable
{ 
	/**
	 * Registers this class with the Baja type system. Every B-class needs this for reflection and
	 * slot lookup.
	 */
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BTB3026BEnumRadioEditor.class);

	/**
	 * Every constructor calls this before init(). loadedEnum must stay null until init() finishes,
	 * so selecting the initial button does not fire pluginModified.
	 */
	private final void initFields(){
		loadedEnum  = null;
		lex         = Lexicon.make(BTB3026BEnumRadioEditor.class);
		trueText    = BBoolean.toString(true, null);
		falseText   = BBoolean.toString(false, null);
	}

	public BTB3026BEnumRadioEditor() 
	{        
		initFields();        
	}
	
/**
 * Field editor for viewing and editing Boolean and Enum values as a 
 * Radio button group
 *
 * @param value BValue type used with Boolean and Enum data types. Value <b>trueText</b>, 
 * <b>falseText</b> is also used to label Boolean data types.
 * @param cx In the case of BEnum, Context.range may contain facets for labeling the 
 * individual ordinals.
 */
	public BTB3026BEnumRadioEditor(BValue value, Context cx)
	{
		initFields();
		if (value instanceof BEnum){
			init((BEnum)value, cx);
		}else{//error - bad type
			throw new IllegalStateException("Editor expects BEnum type, but was given "
					+ value.getTypeDisplayName(null));
		}
		
	}

/**
 * Field editor for viewing and editing Boolean and Enum values as a 
 * Radio button group
 *
 * @param newEnum BEnum type used for the initial data type. 
 * @param cx Used for BBoolean,  <b>trueText</b>, <b>falseText</b> contains facets 
 * relevant for labeling the Boolean ordinals. Also used with BEnums: cx.range may 
 * contain facets for labeling the individual ordinals.
 */
	public BTB3026BEnumRadioEditor(BEnum newEnum, Context cx) 
	{
		initFields();
		init(newEnum, cx);
	}
	
/**
* Field editor for viewing and editing Boolean and Enum values as a 
* Radio button group
*
* @param newEnum BEnum type used for the initial data type. 
* Boolean ordinals are labeled with the default <b>trueText</b>, <b>falseText</b>. 
* Also used with BEnums: the range of newEnum supplies the labels of the individual ordinals.
 */
	public BTB3026BEnumRadioEditor(BEnum newEnum)
	{
		initFields();
		init(newEnum, null);        
	}
	
	/**
	 * Adds one radio button per ordinal of the enum's own range, in range order, all in a single
	 * row. The range facet in cx only changes the labels, never which ordinals exist.
	 */
	private final void init(BEnum newEnum, Context cx) 
	{     
		group = new FEToggleCommandGroup();
		BEnumRange beRange = newEnum.getRange();
		int[] ordinals = beRange.getOrdinals();
		int len = ordinals.length;

		outerPane = new BGridPane();
		
		outerPane.setColumnAlign(BHalign.left);
		outerPane.setColumnCount(len);
		outerPane.setColumnGap(10);
		
		
		String[] label = new String[len];
		// Labels are matched to ordinals by array index. For BBoolean, slot 0 is false and slot 1
		// is true, so this lines up only while the Boolean range lists false before true.
		if ( !(newEnum instanceof BBoolean) ) {
			if(cx != null){
				// The "range" facet must be a BEnumRange if present; any other type fails this
				// cast.
				BEnumRange rangeOverride = (BEnumRange)cx.getFacet("range");
				if(rangeOverride  != null)
					beRange = rangeOverride;
			}
			for(int j=0; j<len; j++){ 
				label[j] = beRange.getDisplayTag(ordinals[j], null);
			}
		} else {
			if (cx != null){
				BObject trueFacet = cx.getFacet("trueText");
				BObject falseFacet = cx.getFacet("falseText");
				// A trueText or falseText facet replaces the default label. Its string is passed
				// through BFormat first.
				label[1] = (trueFacet==null)? trueText : 
						BFormat.format(trueFacet.toString(), null, null);
				label[0] = (falseFacet==null)? falseText : 
						BFormat.format(falseFacet.toString(), null, null);
			}else{
				label[1] = trueText;
				label[0] = falseText;
			}
		}
		for(int i=0; i<len; i++) 
		{
			int ord = ordinals[i];
			FeToggleCommand tc = new FeToggleCommand(label[i], ord);
			group.add(tc);
			BRadioButton but = new BRadioButton(tc);
			BConstrainedPane p = new BConstrainedPane(but);
			outerPane.add(null, p);
		}

		// The initial value is selected before loadedEnum is set, so building the editor never
		// reports a modification.
		setValue(newEnum);  
		loadedEnum = newEnum;

		setContent(outerPane);
	}

	public void setReadOnly(boolean readOnly) {
		group.setEnabled(!readOnly);
	}

	/**   Set the current value with a BEnum data type. */
	public void setValue(BEnum bEnum) 
	{
		// A Boolean is shown by ordinal: true selects 1 and false selects 0. An ordinal with no
		// button leaves the current selection unchanged.
		if(bEnum instanceof BBoolean){
			if(((BBoolean)bEnum).getBoolean())
				group.setSelectedOrdinal(1);
			else
				group.setSelectedOrdinal(0);
		}
		else
			group.setSelectedOrdinal(bEnum.getOrdinal());
	}  
	
	/**   Set the button display with a boolean value. */
	public void setValue(boolean value)
	{
		// This is ignored unless the editor was built for a BBoolean.
		if(loadedEnum instanceof BBoolean)
			group.setSelectedOrdinal((value)? 1:0);
	}

	/**   Set the button display with an ordinal. */
	public void setOrdinal(int ordinalValue)
	{
		group.setSelectedOrdinal(ordinalValue);
	}

	/**   Returns the current button selection as a BEnum type. */
	public BEnum getValue() 
	{
		int ordinalValue = group.getSelectedOrdinal();
		if(loadedEnum instanceof BBoolean)
			return (ordinalValue != 0) ? BBoolean.TRUE : BBoolean.FALSE;
		// A frozen enum returns its own constant. Any other enum is rebuilt as a BDynamicEnum over
		// the loaded range, not over a range facet.
		if(loadedEnum instanceof BFrozenEnum)
			return loadedEnum.getRange().get(ordinalValue);

		
		return BDynamicEnum.make(ordinalValue, loadedEnum.getRange()); 
	}     

	/**  Returns the current button selection as a boolean.   */
	public boolean getValueAsBoolean() 
	{
		// Any non-zero ordinal counts as true.
		return 0 != group.getSelectedOrdinal();
	}

	/**   Returns the current button selection as an ordinal. */
	public int getOrdinal() 
	{
		return getValue().getOrdinal();
	}

	/**
	 * Reorders the specified FeToggleCommand to the bottom of the pane
	 * i is the index of the order in the outerPane.  FeToggleCommands are selected
	 * in the order displayed, which may not be numerically from 0. The numerically 0 button
	 * could be displayed second
	 */
	public void reorderToEnd(int i){
		// i is 1-based and counts panes in the order they were added. For example, reorderToEnd(1)
		// moves the first button to the end.
		Property a[] = outerPane.getDynamicPropertiesArray();
		outerPane.reorderToBottom(a[i-1]);
	}
	
	/**
	 * Reorders the specified FeToggleCommand to the first position in the pane
	 * i is the index of the order in the outerPane.  FeToggleCommands are selected
	 * in the order displayed, which may not be numerically from 0.  The numerically 0 button
	 * could be displayed second
	 */
	public void reorderToFirst(int i){
		Property a[] = outerPane.getDynamicPropertiesArray();
		outerPane.reorderToTop(a[i-1]);		
	}

	/** 
	 * Returns an array of the constrained panes. Then the constrained panes can be
	 * resized. All child panes of the overall pane except the last are returned
	 * @return array of constrained panes.
	 */
    public BConstrainedPane[] getConstrainedPanes(){
		// All panes except the last are returned, so 3 buttons give 2 panes. There must be at
		// least one child, or the array length is negative.
		BConstrainedPane[] all = (BConstrainedPane[]) outerPane.getChildren(BConstrainedPane.class);
		BConstrainedPane[] trimmed = new BConstrainedPane[all.length-1];
		System.arraycopy(all, 0, trimmed, 0, all.length-1); 
		return trimmed;
    }

	/**
	 * Keeps its own list of commands so a selection can be found by ordinal rather than by
	 * command.
	 */
	private class FEToggleCommandGroup extends ToggleCommandGroup 
	{
		public void add(FeToggleCommand c)
		{
			super.add(c);
			cmdList.add(c);
		}
	
		public int getSelectedOrdinal()
		{
			return((FeToggleCommand)getSelected()).getOrdinal();
		}
	
		/**
		 * This is a linear search and the first command with a matching ordinal wins. If none
		 * matches, nothing changes.
		 */
		public void setSelectedOrdinal(int o)
		{    
			Iterator it = cmdList.iterator();    
			FeToggleCommand op;
			
			while(it.hasNext()){    
			op = (FeToggleCommand)it.next(); 
			if (op.getOrdinal() == o){
				op.setSelected(true);
				return;
			}
			}
		}
		
		public void setEnabled(boolean e){
			Iterator it = cmdList.iterator();    
			FeToggleCommand op;
			while(it.hasNext()){    
				op = (FeToggleCommand)it.next(); 
				op.setEnabled(e);
			}
		}

		final private void initFields(){
			cmdList = new ArrayList();
		}

		private FEToggleCommandGroup() { 
			initFields();
		}
		
		ArrayList   cmdList;
	}

// Inner class - button object
	private class FeToggleCommand extends ToggleCommand
	{
		private int ordinal;
		public int getOrdinal() { return ordinal; }
		
		@Override   
		public void setSelected(boolean state)
		{
			// The group is null until the command has been added, so the previous ordinal stays -1
			// during construction.
			final FEToggleCommandGroup pcg = (FEToggleCommandGroup)getGroup();

			int lastOrdinal; 
			
			lastOrdinal = -1;
		
			if (pcg != null){
				lastOrdinal = pcg.getSelectedOrdinal();
			}
		
			super.setSelected(state);
			// pluginModified fires only after init and only when the selected ordinal actually
			// changed. Re-selecting the current button is silent.
			if (loadedEnum != null && pcg != null && (lastOrdinal != pcg.getSelectedOrdinal() ))
				firePluginModified(new BWidgetEvent(1, BTB3026BEnumRadioEditor.this));
		}
	
		public FeToggleCommand(String t, int i) {
			// The label text is used as a lexicon key, and the trailing spaces separate it from
			// the next button.
			super(BTB3026BEnumRadioEditor.this, lex.getText(t) + "    ");
			ordinal = i;
		}
	}

	BEnum  loadedEnum;
	FEToggleCommandGroup group;
	BGridPane outerPane;
	Lexicon lex;
	String  trueText;
	String  falseText;   


}
