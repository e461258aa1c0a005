/*
 * Text field for entering an integer. keyTyped lets the base field insert each character, then
 * removes it with a Backspace command when the text no longer parses as an int. While a key is
 * handled, bKeyTyped keeps getText from rewriting a lone sign; outside key handling, getText turns
 * "+", "-" or blank text into a number and writes it back. setLimitCheck stores the bounds that
 * isWithinRange compares against.
 */
package com.honeywell.tb3026b.ui;

import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.text.commands.Backspace;

public class BIntegerTextField extends BTextField
{
	//----< Fields >-------
	public static final Type TYPE;
	private boolean bFLLimitCheck;
	private boolean bKeyTyped;
	private boolean bLimitCheck;
	private int iLL;
	private int iUL;
	private String propertyAttached;
	private static final boolean CHECK_FALSE=false;
	private static final char KEYCODE = '\b';
	private BFacets facets;

	//----< TYPE init >-------
	static
	{
		TYPE = Sys.loadType(BIntegerTextField.class);
	}

	//----< BTextField >-------
	public Type getType() { return TYPE; }

	//----< Private Stuffs >-------
	private final void initDefaults()
	{
		this.iUL = 1;
		this.iLL = 0;
		this.bLimitCheck=false;
		this.bFLLimitCheck=true;
		this.propertyAttached=null;
		this.bKeyTyped = false;
		this.facets = null;
	}

	//----< Constructors >-------
	public BIntegerTextField(float lowerLimit, float upperLimit, String property)
	{
		initDefaults();
		setPasteEnabled(false);
		// The int cast truncates the limits toward zero; for example, 2.9 becomes 2 and -1.5
		// becomes -1.
		setLimitCheck((int)lowerLimit, (int)upperLimit, property);
	}

	public BIntegerTextField(String s, int cols, boolean editable)
	{
		super(s, cols, editable);
		initDefaults();
		setPasteEnabled(false);
	}

	public BIntegerTextField(String s, int cols)
	{
		super(s, cols);
		initDefaults();
		setPasteEnabled(false);
	}

	public BIntegerTextField(String s)
	{
		super(s);
		initDefaults();
		setPasteEnabled(false);
	}

	public BIntegerTextField()
	{
		initDefaults();
		setPasteEnabled(false);
	}

	//----< BIntegerTextField >-------
	public CommandArtifact doPaste()
			throws Exception
	{
		// Together with setPasteEnabled(false) in each constructor, this keeps pasted text out of
		// the field.
		return null;
	}

	public String getText()
	{
		String strBuffer = super.getText ();

		if (!bKeyTyped)
		{
			// "+" becomes "0", "-" becomes "-0", which Integer.parseInt reads as 0, and blank text
			// becomes "0".
			if (strBuffer.equalsIgnoreCase ("+"))
				strBuffer = "0";
			else
			if (strBuffer.equalsIgnoreCase ("-"))
				strBuffer = "-0";
			else
			if (strBuffer.trim().equalsIgnoreCase (""))
				strBuffer = "0";

			// Writes the normalized text back into the field, so reading also changes what is
			// shown.
			setText (strBuffer);
		}

		return strBuffer;
	}

	public void setEnabled(boolean on)
	{
		super.setEnabled(on);
		setEditable(on);
	}

	public void keyTyped(BKeyEvent k)
	{
		// Keys typed on a disabled field are consumed and ignored.
		if(!getEnabled())
		{
			k.consume();
			return;
		}
		super.keyTyped(k);
		bKeyTyped = true;
		char keyCode = k.getKeyChar ();

		try
		{
			// A lone sign is kept as the start of a number.
			if (keyCode == '-' && getText().length() == 1)
			{
				bKeyTyped = false;
				return;
			}
			else
			if (keyCode == '+' && getText().length() == 1)
			{
				bKeyTyped = false;
				return;
			}
			else
			if (keyCode == KEYCODE)
			{
				bKeyTyped = false;
				return;
			}
			else
			if (keyCode == 'l' || keyCode == 'L' || keyCode == ' ')
			{
				// "l", "L" and space are removed directly without a parse attempt.
				new Backspace(this).invoke ();
				bKeyTyped = false;
				return;
			}

			// Integer.valueOf throws for any text that is not a whole int, including values past
			// the int range such as 2147483648. The catch then removes the character before the
			// caret.
			if (String.valueOf (Integer.valueOf (getText ())) == null)
				throw (new Exception ());
		}
		catch(Exception e)
		{
			bKeyTyped = false;
			new Backspace(this).invoke ();
		}
		bKeyTyped = false;
	}

	public void focusLost(BFocusEvent e)
	{
		super.focusLost(e);
	}

	public void setLimitCheck(int iLLimit, int iUL, String strProperty)
	{
		String buf;

		int iLowerLimit = iLLimit;
		buf = getText();
		if(buf.trim().compareToIgnoreCase("") == 0)
		{
			buf= String.valueOf(iLowerLimit);
			setText(buf);
		}
		propertyAttached=strProperty;
		bLimitCheck = true;

		// A lower limit above iUL is clamped to it; for example, limits 10 and 5 become [5, 5].
		if (iLowerLimit > iUL)
		{
			iLowerLimit=iUL;
		}
		this.iUL = iUL;
		this.iLL = iLowerLimit;
	}

	public void clearLimitCheck()
	{
		bLimitCheck = false;
	}

	public void setFocusLostLCEnabled(boolean focusLostLimitCheck)
	{
		bFLLimitCheck = focusLostLimitCheck;
	}

	//----< isWithinRange >-------
	public boolean isWithinRange()
	{
		if(bLimitCheck)
		{
			String buf;
			buf = getText().trim();
			// The text is parsed as an int and widened to float for the comparison; text that is
			// not an int throws NumberFormatException.
			float fvalue = Integer.parseInt (buf);
			if(fvalue > iUL)
				return false;
			if(fvalue < iLL)
				return false;
		} else
		{
			// With no limits set, the field reports out of range.
			return false;
		}
		return true;
	}

	public BFacets getFacets ()
	{
		return facets;
	}

	public void setFacets (BFacets fac)
	{
		facets = fac;
	}
}
