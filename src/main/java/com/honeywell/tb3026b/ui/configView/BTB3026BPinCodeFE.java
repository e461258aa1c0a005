package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;

import javax.baja.sys.Action;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BTextField;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.CannotValidateException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Edits a PIN stored as a BInteger from 0 to 9999, shown as four digits. A value of 0 means no PIN
 * is required.
 */
public class BTB3026BPinCodeFE
	extends BWbFieldEditor   
	implements ITB3026BConstants 
{ 
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Action validateText = newAction(0, null);
  
  /**
	 * Invoke action
	 */
  public void validateText() { invoke(validateText, null, null); } 
	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  static final String DEFAULT_TEXT = "0000"; 
  public static final int DEFAULT_PIN = 0;
  BTextField textField; 
  BCheckBox checkBox;

	/* ----------------------------------------------------------------- */
	/* T Y P E                                                           */
	/* ----------------------------------------------------------------- */
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
	public static final Type TYPE = Sys.loadType(BTB3026BPinCodeFE.class);

	public Type getType() { return TYPE; }
	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  //-------------------------------------------------------------------------
  // Initialize field editor.
  //-------------------------------------------------------------------------
  public BTB3026BPinCodeFE() 
  {
    BGridPane contentPane; 
    
    contentPane = new BGridPane(2);
    contentPane.setColumnAlign(BHalign.fill);
    
    textField = new BTextField( "", 8 ); 
    checkBox = new BCheckBox(new EnableCmd());

    // Every key event filters the text, so it only ever holds up to four digits.
    this.linkTo(textField, BTextField.keyEvent, validateText);  
    this.linkTo(textField, BTextField.textModified, setModified);
    this.linkTo(textField, BTextField.actionPerformed, actionPerformed);
    this.linkTo(checkBox, BCheckBox.selected, setModified);
    
    contentPane.add(null, textField);
    contentPane.add(null, checkBox);
    
    setContent(contentPane);
  }
  
  protected void doSetReadonly( boolean state ) 
  {
    textField.setEnabled( !state ); 
    checkBox.setEnabled( !state ); 
  }
  
  protected void doLoadValue(BObject obj, Context cx)
  {
    int pinC;
  	if ( obj instanceof BInteger == false )
  		throw new BajaRuntimeException("Field editor expecting BInteger" + " type, encountered " + obj.getTypeDisplayName( cx ) );
  	pinC = ((BInteger)obj).getInt();
  	
  	// A stored 0 is shown as "0000", with the text field disabled and the checkbox cleared.
  	if (pinC == DEFAULT_PIN) // default pin code is 0
  	{
  		textField.setText(DEFAULT_TEXT);
  		textField.setEnabled(false); //make the field uneditable
  		checkBox.setSelected(false); //make the check box disabled
  		return;
    }
  	else
  	{
  		// Handle invalid data by replacing it with marginal default data
      if(pinC < 0)
        pinC *= -1; 
      // Values above 9999 are clamped, e.g. 12345 - (12345 - 9999) = 9999. A negative value is
      // first made positive, so -42 shows as "0042".
      if(pinC > 9999) 
        pinC -= (pinC-9999); 
      StringBuffer temp = new StringBuffer((Integer.toString(pinC)));
  
      // Pad necessary zeros to make 4 number pin
      while( temp.length() < 4 ) 
        temp.insert(0, "0");  
      textField.setText(temp.toString()); 
      temp.delete(0, temp.length());
      
      checkBox.setSelected(true); //make the pin enabled check box "checked"
  	}
  }
  
  protected BObject doSaveValue(BObject obj, Context cx) throws Exception 
  { 
    BInteger pin;
    int temp;
    
    // If the check box is disabled, set it to 0
    if (!checkBox.isEnabled())
    {
      pin = BInteger.make(DEFAULT_PIN);
      return pin;
    }
    
    // Parse the Text Field value to Int
    try
    {
      // Empty or non-numeric text fails to parse and is reported as a validation error.
      temp = (Integer.valueOf(textField.getText())).intValue();
    }
    catch (Exception ex)
    {
      throw new CannotValidateException(lex.getText("pinFE.validationException"));
    }
    
    // Make sure pin is within range. If out of range, throw.
    if( temp < 0 || temp > 9999 )
      throw new CannotValidateException(lex.getText("pinFE.validationException"));
    
    pin = BInteger.make(temp);
    // Reloading normalizes the display, e.g. typed "42" becomes "0042".
    loadValue(pin, cx);
    return pin;
  }

	/**
	 * Keeps only digits and stops after four, e.g. "12a345" becomes "1234".
	 */
	public void doValidateText()
  {
    StringBuffer temp = new StringBuffer();
    String text = textField.getText();
    char c; 

    // Ensure that param text is only four characters of numeric data 
    for( int i=0; i < text.length(); i++ )
    {
      c = text.charAt(i); 
      if( Character.isDigit(c) )
      {
        temp.append(c);
      }
      if( temp.length() > 3 )
        break; 
    }
    
    // The text is rewritten only when filtering removed something.
    if( !text.equals(temp.toString()) )
      textField.setText(temp.toString());
    temp.delete(0, temp.length());
  }
  
  class EnableCmd extends ToggleCommand
  {
    public EnableCmd()
    {
      super(BTB3026BPinCodeFE.this, lex.getText("pinFE.requirePIN"));
    }
    
    /**
     * Unchecking disables the text field and resets it to "0000".
     */
    public void setSelected(boolean x)
    {
      super.setSelected(x);
      textField.setEnabled(x);
      if (!x)
      	textField.setText(DEFAULT_TEXT);
    }
  }
}
