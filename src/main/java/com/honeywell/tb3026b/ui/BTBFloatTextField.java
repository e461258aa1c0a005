package com.honeywell.tb3026b.ui;

import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.text.commands.Backspace;

/**
 * Text field for float entry. Each keystroke is inserted first and then removed with Backspace if
 * the resulting text is not a valid partial float. Paste is disabled so text cannot get past that
 * filter.
 */
public class BTBFloatTextField extends BTextField {
	
	/**
	 * While true, getText returns the raw text. While false, it normalizes partial entries and
	 * writes them back.
	 */
	private boolean bKeyTyped;
  private boolean bLimitCheck;  
  private boolean bPrecisionCheck;
  private float fLL;
  private float fUL;
	private int nPrecision;
  private BFacets facets;
  private float actualValue;
  private boolean isValueModified;
  private boolean allowNaN;
  
  public static final Type TYPE = Sys.loadType(BTBFloatTextField.class);
  public Type getType() { return TYPE; }

  private final static int PRECISION = 4;
  private final static char KEYCODE = 8;
  private final static boolean CHECK_FALSE = false;
  
  /**
   * Limits default to 0..1 and precision to 4, but neither check applies until setLimitCheck or
   * setPrecisionCheck enables it.
   */
  private final void initFields()
  {
  	this.bKeyTyped = false;
    this.bLimitCheck = false;
    this.bPrecisionCheck = false;
    this.fLL = (float)0.0;
    this.fUL = (float)1.0;
    this.nPrecision = PRECISION;
    this.facets = null;
    this.actualValue = 0;
    this.isValueModified = false;
    this.allowNaN = false;
  }
  
	/**
	 * @return Returns the allowNaN.
	 */
	public boolean isAllowNaN() {
		return allowNaN;
	}
	/**
	 * @param allowNaN The allowNaN to set.
	 */
	public void setAllowNaN(boolean allowNaN) {
		this.allowNaN = allowNaN;
	}
	
	/**
	 * Returns the actual value for the text entered in the float text field.
	 * Once the text has been modified, the value is parsed from the text;
	 * text containing 'f', 'F', 'd' or 'D' is rejected with a
	 * NumberFormatException. Otherwise the stored actual value is returned.
	 */
	public float getActualValue() throws NumberFormatException{
		// getText normalizes first, so an empty field yields 0. The letter check is needed because
		// parseFloat accepts suffixes such as "1.5f".
		if(isValueModified){
			if( (getText().indexOf('f') != -1) || 
					(getText().indexOf('F') != -1) ||
					(getText().indexOf('d') != -1) || 
					(getText().indexOf('D') != -1) )
				throw new NumberFormatException();
			return Float.parseFloat(getText());
		} else {
			return this.actualValue;
		}
	}
	/**
	 * @param actualValue The actualValue to set.
	 */
	public void setActualValue(float actualValue) {
		this.actualValue = actualValue;
	}
	/**
   *  Method: clearLimitCheck
   *
   *  Description: This routine disables the limits check.
   *
   */  
  public void clearLimitCheck()
  	/* Disable the limit check feature. */
  {	
  	this.bLimitCheck = false;
  }
  /**
   * Paste does nothing, consistent with paste being disabled in every constructor.
   */
  public CommandArtifact doPaste() throws Exception {return null;}

  public void focusLost(BFocusEvent event)
  {
      super.focusLost(event);
  }

  public String getAbsText() 
  	/* Return the raw text of this field, without the normalization done by getText(). */
  {
  	// Suppress normalization for this one read, then clear the flag again.
  	this.bKeyTyped = true;
    String absText;
    absText = super.getText();
    this.bKeyTyped = false;
    return (absText);
  }

  public String getText()
  	/* Return the text in this field. */
  {
    String str = super.getText();
    // Normalizing also writes back through setText, so calling getText outside key handling can
    // change the displayed text.
    if (!this.bKeyTyped)
    {
      if (str.equalsIgnoreCase ("-."))
        str = "0";
      else if (str.equalsIgnoreCase ("+."))
        str = "0";    
      else if (str.equalsIgnoreCase ("+"))
        str = "0";
      else if (str.equalsIgnoreCase ("-"))
        str = "0";
      else if ((str.trim()).equalsIgnoreCase (""))
        str = "0";
      else if (str.equalsIgnoreCase ("."))
        str = "0";
			else if (isAllowNaN() && (str.equalsIgnoreCase ("n") ||
			         str.equalsIgnoreCase ("a") ||
			         str.equalsIgnoreCase ("na") ||
			         str.equalsIgnoreCase ("an") ||
			         str.equalsIgnoreCase ("nn")))
      	str = "NaN";
      else
      { 
        int position;
        position = -1;
  
        position = str.lastIndexOf ('.');
  
        // Applies only when the dot is the last non-blank character: "12." becomes "12.0".
        if ((position != -1) && (str.substring (position)).trim().equalsIgnoreCase ("."))
        str = str.trim() + '0';
      }
  
      this.setText (str);
    }
    return (str);
  }

  public boolean isWithinRange()
  	/* check if the text in this field is within limit range. If 
  	   the limit check is enabled.  If limit check is not enabled, 
  	   return false. */
  {
    boolean rc;
    float f;

    rc = true;   
    // Bounds are inclusive. NaN compares false with both limits and so counts as in range.
    // Non-numeric text throws NumberFormatException.
    if (this.bLimitCheck) {
      f = Float.parseFloat (this.getText().trim());
      if (f > this.fUL) {
        rc = false;
      } else if (f < this.fLL) {
          rc = false;
        }
    } else {
      // A disabled limit check reports false, not true.
      rc = false;
    }
    return (rc);  
  }
  
  public void keyTyped(BKeyEvent event)
  	/* Event handler for typed keys. Rejects characters that would make
  	   the text an invalid float. */
  {		
  	  // A disabled field consumes keys without marking the value modified.
  	  if(!getEnabled())
  	  {
  		event.consume();
  		return;
  	  }
    this.bKeyTyped = true;
    // The character is already in the text here. Every later check inspects the result and removes
    // the character with Backspace when it is rejected.
    super.keyTyped(event);
		char c = event.getKeyChar();
		try
  	{
  	/* Allow incomplete entries such as -. or +. or . */
  		if(((c == '.') && (getText().length() ==1)) ||
  			((c == '-') && (getText().length() ==1)) ||
  			((c == '+') && (getText().length() ==1)) || 
  	    ((c == '.') && getText().equalsIgnoreCase("-.")) ||
  	    ((c == '.') && getText().equalsIgnoreCase("+.")))
  		{
  			this.bKeyTyped = false;
  			return;
  		}
  	
  	/* if the character is a KEY BACKSPACE then invoke the 
  		genuine action and return. */
			if(c == KEYCODE)
			{
				isValueModified = true;
				this.bKeyTyped = false;
				return;
			}
			/* A NaN cannot be typed as a number, so show "NaN" as text when allowed. */
			if(isAllowNaN() && (c == 'n' || c == 'N')) {
				this.bKeyTyped = false;
				setText("NaN");
				return;
			}
  	/* Reject the letters 'd' and 'f' (float/double suffixes) and spaces */
  	if(c == 'd' || c == 'D' || c == 'f' || c == 'F' || c == ' '){ 
  		this.bKeyTyped = false;
			(new Backspace(this)).invoke();
			return;
  	}
  	
  	// Float.valueOf throws on invalid text, and the catch below removes the character.
  	if(String.valueOf(Float.valueOf(getText())) == null) 
  		throw new Exception();
  			
  	setActualValue(Float.parseFloat(getText()));
  	
  	if (this.bPrecisionCheck) 
		{
			int pos;
			String str;
    
			if ((nPrecision == 0) && (c == '.')) 
			{
				this.bKeyTyped = false;
				(new Backspace(this)).invoke();
				return;
			}
			str = this.getText();
			pos = -1;
			pos = str.indexOf('.');
			// Digits after the dot beyond the precision are removed. With precision 2, "1.234" has
			// 3 digits and loses the last.
			if ((pos != -1) && (nPrecision < (str.length() - pos - 1)))
			{
					(new Backspace(this)).invoke();	
			}
		}
  	}
		catch (Exception e)
  	{
		    this.bKeyTyped = false;
			(new Backspace(this)).invoke();	
			return;	
	}
		finally 
		{
			// Runs on every path through the try, including accepted partial entries and rejected
			// characters.
			isValueModified = true;
		}
  	this.bKeyTyped = false;
  }

  public void setEnabled(boolean enabled)
    /* Set whether this field is enabled. */
  {
  	super.setEnabled(enabled);
  	this.setEditable(enabled);
  }

  public void setLimitCheck (float lowerLimit, float upperLimit, String name)
    /* Enable the limit check with the given lower and upper limits. */
  {
  	float lower = lowerLimit;
  		// An empty field is seeded with the lower limit as given, before the clamping below.
  		if ((this.getText().trim()).compareToIgnoreCase ("") == 0)
      this.setText (String.valueOf (lower));
    this.bLimitCheck = true;
    // A lower limit above the upper collapses the range to the upper limit: (5, 2) checks against
    // [2, 2].
    if (lower > upperLimit) {
      lower = upperLimit;
    } 
    this.fUL = upperLimit;
    this.fLL = lower;
  }


  public void setPrecisionCheck(int precision)
    /* Set the precision check parameter. */
  {
    this.bPrecisionCheck = true;
    this.nPrecision = precision;
  }
  
  public BFacets getFacets()
  {
  	return facets;
  }
  
  public void setFacets(BFacets facets)
  {
  	this.facets = facets;
  }
  
  public BTBFloatTextField(float lower, float upper, String label)
  {
  	this.initFields();
  	this.setPasteEnabled(CHECK_FALSE);
  	this.setLimitCheck(lower, upper, label);
  }
  
  public BTBFloatTextField()
  {
  	this.initFields();
  	this.setPasteEnabled(CHECK_FALSE);
  }
  
  public BTBFloatTextField(String text, int columns)
  {
  	super(text,columns);
  	this.initFields();
  	this.setPasteEnabled(CHECK_FALSE);
  }

  public BTBFloatTextField(String text, int columns, boolean editable)
  {
  	super(text,columns, editable);
  	this.initFields();
  	this.setPasteEnabled(CHECK_FALSE);
  }
  
  public BTBFloatTextField(String text)
	{
  	super(text);
  	this.initFields();
  	this.setPasteEnabled(CHECK_FALSE);
  }
}
