/*
 * Text field for entering a float, edited keystroke by keystroke and checked against optional
 * limits and an optional decimal precision. keyTyped lets the base field insert each character,
 * then undoes it with a Backspace command when the text no longer parses or has too many decimals.
 * While keyTyped runs, bKeyTyped is set, so getText returns partial input such as "-" unchanged.
 * Outside key handling, getText rewrites partial input into a parseable number and stores it back
 * in the field, and validateRange and isWithinRange parse that normalized text against the limits
 * set by setLimitCheck.
 */
package com.honeywell.tb3026b.ui;

import com.honeywell.tb3026b.util.StepContainerException;

import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.text.commands.Backspace;

public class BFloatTextField extends BTextField
{
	//----< Fields >-------
	public static final Type TYPE;
	/**
	 * Returned by getActualValue until the user edits the text; keyTyped also updates it whenever
	 * the typed text parses.
	 */
	private float actualValue;
	/**
	 * True only while a keystroke or getAbsText is being handled; while it is set, getText skips
	 * its normalization.
	 */
	private boolean bKeyTyped;
	private boolean bLimitCheck;
	private boolean bFLLimitCheck;
	private float fLL;
	private float fUL;
	private String propertyAttached;
	private static final boolean CHECK_FALSE=false;
	private static final char KEYCODE = '\b';
	private int nCallCounter;
	//----< Private Constants >-------
	private static final int PRECISION = 4;

	private int nPrecision;
	private boolean bPrecisionCheck;
	private BFacets facets;
	/**
	 * Set by every keystroke on an enabled field; once it is true, getActualValue parses the text
	 * instead of returning actualValue.
	 */
	private boolean isValueModified;
	private boolean allowNaN;

	//----< TYPE init >-------
	static
	{
		TYPE = Sys.loadType(BFloatTextField.class);
	}

	//----< Type >-------
	public Type getType() { return TYPE; }

	//----< Field Allow Nan Setter/Getter >-------
	public boolean isAllowNaN ()
	{
		return allowNaN;
	}

	public void setAllowNaN (boolean allowNaN)
	{
		this.allowNaN = allowNaN;
	}

	//----< Field Actual Value Setter/Getter >-------
	public float getActualValue () throws NumberFormatException
	{
		if (isValueModified)
		{
			// Float.parseFloat accepts a trailing type suffix, as in "2.5f" or "2.5d", so text
			// containing these letters is rejected explicitly.
			if (getText().indexOf ('f') != -1 ||
				getText().indexOf ('F') != -1 ||
				getText().indexOf ('d') != -1 ||
				getText().indexOf ('D') != -1)
			{
				throw new NumberFormatException ();
			}
			// Text reading "NaN" parses to NaN; other unparseable text throws
			// NumberFormatException to the caller.
			return (Float.parseFloat (getText ()));
		}
		else
		{
			return actualValue;
		}
	}

	public void setActualValue (float val)
	{
		actualValue = val;
	}

	//----< Private Stuffs >-------
	private final void initDefaults()
	{


		this.bFLLimitCheck = true;
		this.bKeyTyped = false;
		this.bLimitCheck = false;
		this.bPrecisionCheck = false;
		this.fLL = 0;
		this.fUL = 1;
		this.nCallCounter = 1;
		this.nPrecision = PRECISION;
		this.propertyAttached = null;
		this.facets = null;
		this.actualValue = 0;
		this.isValueModified = false;
		this.allowNaN = false;
	}

	//----< Constructors >-------
	public BFloatTextField(float lowerLimit, float upperLimit, String property)
	{
		initDefaults();
		// Paste is turned off in every constructor and doPaste returns null, so text reaches the
		// field only by typing or through setText.
		setPasteEnabled(false);
		// Runs after initDefaults, so the limits it sets are not overwritten; a blank field is
		// filled with the lower limit.
		setLimitCheck(lowerLimit, upperLimit, property);
	}

	public BFloatTextField(String s, int cols, boolean editable)
	{
		super(s, cols, editable);
		initDefaults();
		setPasteEnabled(false);
	}

	public BFloatTextField(String s, int cols)
	{
		super(s, cols);
		initDefaults();
		setPasteEnabled(false);
	}

	public BFloatTextField(String s)
	{
		super(s);
		initDefaults();
		setPasteEnabled(false);
	}

	public BFloatTextField()
	{
		initDefaults();
		setPasteEnabled(false);
	}

	//----< BFloatTextField >-------
	public void clearLimitCheck()
	{
		bLimitCheck = false;
	}

	public CommandArtifact doPaste()
			throws Exception
	{
		return null;
	}

	public void focusLost(BFocusEvent e)
	{
			super.focusLost(e);
	}

	//----< getAbsText >-------
	public String getAbsText()
	{
		String buf;

		// Returns the raw text as typed, with no rewriting and no setText call.
		bKeyTyped = true;
		buf = super.getText ();
		bKeyTyped = false;
		return buf;
	}

	public String getText()
	{
		String strBuffer = super.getText ();

		if (!bKeyTyped)
		{
			// Each partial entry is replaced by parseable text; for example, "-." or a blank field
			// becomes "0".
			if (strBuffer.equalsIgnoreCase ("-."))
				strBuffer = "0";
			else
			if (strBuffer.equalsIgnoreCase ("+."))
				strBuffer = "0";
			else
			if (strBuffer.equalsIgnoreCase ("+"))
                strBuffer = "0";
            else
            if (strBuffer.equalsIgnoreCase ("-"))
				strBuffer = "0";
			else
			if (strBuffer.trim().equalsIgnoreCase (""))
                strBuffer = "0";
			else
			if (strBuffer.equalsIgnoreCase ("."))
                strBuffer = "0";
			else
			if (isAllowNaN () && (
				strBuffer.equalsIgnoreCase ("n")  ||
				strBuffer.equalsIgnoreCase ("a")  ||
				strBuffer.equalsIgnoreCase ("na") ||
				strBuffer.equalsIgnoreCase ("an") ||
				strBuffer.equalsIgnoreCase ("nn")))
                strBuffer = "NaN";
			else
			{
				// Text ending in a decimal point gets a zero appended; for example, "12." becomes
				// "12.0".
				int nPoint = strBuffer.lastIndexOf('.');
				if ((nPoint != -1) && (strBuffer.substring (nPoint).trim().equalsIgnoreCase (".")))
					strBuffer = ((strBuffer.trim()) + '0');
			}

			// The normalized text is written back, so reading the value also changes what the
			// field shows.
			setText (strBuffer);
		}

		return strBuffer;
	}

	//----< isWithinRange >-------
	public boolean isWithinRange()
	{
		// With no limits set, the value counts as out of range, whereas validateRange returns true
		// in that case.
		if(bLimitCheck)
		{
			String buf;
			buf = getText ().trim();
			// Text that does not parse throws NumberFormatException instead of returning false.
			float fvalue = Float.parseFloat (buf);
			if(fvalue > fUL)
				return false;
			if(fvalue < fLL)
				return false;
		} else
		{
			return false;
		}
		return true;
	}

	//----< keyTyped >-------
	public void keyTyped(BKeyEvent k)
	{
		// Keys typed on a disabled field are consumed and ignored.
		if(!getEnabled())
		{
			k.consume();
			return;
		}
		
		// Set before the base handler runs, so any getText call during this method returns the
		// text unchanged.
		bKeyTyped = true;
		super.keyTyped(k);
		char keyCode = k.getKeyChar();

		try
		{
			// A lone ".", "-" or "+", and "-." or "+.", are kept as the start of a number even
			// though they do not parse yet.
			if (keyCode == '.' && getText().length() == 1)
			{
				bKeyTyped = false;
				return;
			}
			else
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
			if (keyCode == '.' && getText ().equalsIgnoreCase ("-."))
			{
				bKeyTyped = false;
				return;
			}
			else
			if (keyCode == '.' && getText ().equalsIgnoreCase ("+."))
			{
				bKeyTyped = false;
				return;
			}
			else
			if (keyCode == KEYCODE)
			{
				// The base field has already applied the backspace; this branch only marks the
				// value as modified.
				isValueModified = true;
				bKeyTyped = false;
				return;
			}
			else
			if (isAllowNaN () && (keyCode == 'n' || keyCode == 'N'))
			{
				bKeyTyped = false;
				// With NaN allowed, typing n replaces the whole text with "NaN".
				setText ("NaN");
				return;
			}
			else
			if (keyCode == 'd' || keyCode == 'D' ||
				keyCode == 'f' || keyCode == 'F' ||
				keyCode == ' ')
			{
				bKeyTyped = false;
					// parseFloat accepts "f" and "d" suffixes, and the trimmed parse would accept
					// a trailing space, so these characters are removed here.
					new Backspace(this).invoke();

				return;
			}

			String buf;

			buf = getText().trim();
			// A parse failure jumps to the catch, which removes the character before the caret,
			// the one just typed.
			float fvalue = Float.parseFloat (buf);
			setActualValue (fvalue);

			if(bPrecisionCheck)
			{
				// A precision of 0 forbids any decimal point.
				if(nPrecision == 0 && keyCode == '.')
				{
					bKeyTyped = false;
					new Backspace(this).invoke();
					return;
				}
				else
				{
					buf = getText();
					int fPoint = buf.indexOf('.');
					if(fPoint != -1)
					{
						// With precision 2, the text "1.234" has its point at index 1 and 3 digits
						// after it, which is more than 2, so the last digit is removed, giving
						// "1.23".
						if(nPrecision < (buf.length() - fPoint - 1))
						{
							new Backspace(this).invoke();
						}
					}
				}
			}
		}
		catch(Exception r)
		{
			bKeyTyped = false;
			new Backspace(this).invoke();
		}
		finally
		{
			// Runs on every path through the try, including the early returns.
			isValueModified = true;
		}
		bKeyTyped = false;
	}

	//----< setEnabled >-------
	public void setEnabled(boolean on)
	{
		super.setEnabled(on);
		// Editable follows enabled, so a disabled field also refuses edits.
		setEditable(on);
	}

	//----< setFocusLostLCEnabled >-------
	public void setFocusLostLCEnabled(boolean focusLostLimitCheck)
	{
		bFLLimitCheck = focusLostLimitCheck;
	}

	public void setLimitCheck(float fllimit, float ful, String strProperty)
	{
		String buf;

		float lowerLimit = fllimit;
		buf = getText ();
		if(buf.trim().compareToIgnoreCase("") == 0)
		{
			buf = String.valueOf(lowerLimit);
			setText(buf);
		}

		propertyAttached=strProperty;

		bLimitCheck = true;
		// A lower limit above the upper one is clamped to it; for example, limits 10 and 5 become
		// [5, 5].
		if (lowerLimit > ful)
		{
			lowerLimit=ful;
		}
		fUL = ful;
		fLL = lowerLimit;
	}

	public void setPrecisionCheck(int precision)
	{
		bPrecisionCheck = true;
		nPrecision = precision;
	}

	/**
	 * Returns true when the value is in range or when no limits are set. Out of range, it requests
	 * focus and throws a message naming the property, the value and the range.
	 */
	public boolean validateRange ()
				throws StepContainerException
	{
		if(bLimitCheck)
		{
			String buf;
			buf = getText().trim();
			float fvalue = Float.parseFloat(buf);
			if (fvalue > fUL)
			{
				requestFocus();
				throw new StepContainerException("\"" + propertyAttached + "\" is "
						+ buf + " > " + String.valueOf(fUL)
						+ ". It must be within specified range [" + String.valueOf(fLL)
						+ ", " + String.valueOf(fUL) + "].");
			}
			else
			if(fvalue < fLL)
			{
				requestFocus();
				throw new StepContainerException("\"" + propertyAttached + "\" is "
						+ buf + " < " + String.valueOf(fLL)
						+ ". It must be within specified range [" + String.valueOf(fLL)
						+ ", " + String.valueOf(fUL) + "].");
			}
		}
		return true;
	}

	/**
	 * Same check as validateRange(), but the message puts the unit right after the closing bracket
	 * of the range.
	 */
	public boolean validateRange (String unit)
				throws StepContainerException
	{
		if(bLimitCheck)
		{
			String buf;
			buf = getText().trim();
			float fvalue = Float.parseFloat(buf);
			if (fvalue > fUL)
			{
				requestFocus();
				throw new StepContainerException("\"" + propertyAttached + "\" is "
						+ buf + " > " + String.valueOf(fUL)
						+ ". It must be within specified range [" + String.valueOf(fLL)
						+ ", " + String.valueOf(fUL) + "]" + unit + ".");
			}
			else
			if(fvalue < fLL)
			{
				requestFocus();
				throw new StepContainerException("\"" + propertyAttached + "\" is "
						+ buf + " < " + String.valueOf(fLL)
						+ ". It must be within specified range [" + String.valueOf(fLL)
						+ ", " + String.valueOf(fUL) + "]" + unit + ".");
			}
		}
		return true;
	}

	public BFacets getFacets ()
	{
		// Facets are only stored and returned by this class.
		return facets;
	}

	public void setFacets (BFacets fac)
	{
		facets = fac;
	}
}
