package com.honeywell.tb3026b.ui.enums;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.ui.TB3026BListRenderer;

import javax.baja.sys.BajaRuntimeException;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.list.BList;
import javax.baja.util.TextUtil;

/**
 * TB3026BUIOptionEnum contains methods omitted in subclasses.
 *
 */


public abstract class TB3026BUIOptionEnum implements ITB3026BConstants {

	/**
	 * The ordinal.
	 */
	private int ordinal;

	/**
	 * Lexicon labels in ordinal order; element i is the label for ordinal i.
	 */
	abstract String[] getTags();

	/**
	 * Used when we want to show its choices to the user with a BListDropDown
	 * @return BListDropDown
	 */
	public BListDropDown makeListDropDown() {
		BListDropDown ddl = new BListDropDown();
		ddl.getList().setRenderer(new TB3026BListRenderer());
		refreshList(ddl.getList());
		return ddl;
	}

	/**
	 * Refresh the given BList
	 */
	public void refreshList(BList list) {
		// Cleared first so repeated refreshes do not append duplicate entries.
		list.removeAllItems();
		String TAGS[] = getTags();
		for (int i = 0; i < TAGS.length; i++) {
			list.addItem(TAGS[i]);
		}
		// Set after the items are added, since the ordinal is an index into them.
		list.setSelectedIndex(getOrdinal());
	}

	/**
	 * Indicate whether some other object is "equal to" this one.
	 * @param obj the reference object with which to compare
	 */
	public boolean equals(Object obj) {
		// Requires an exact class match, so two option types with the same ordinal are never
		// equal.
		if (obj != null && obj.getClass().equals(this.getClass())) {
			boolean result = false;
			if (((TB3026BUIOptionEnum) obj).getTheOrdinal() == this.ordinal)
				result = true;
			return result;
		}
		return false;
	}

	/**
	 * Returns a hash code value for the object.
	 */
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Gives 31 + ordinal, e.g. ordinal 2 gives 33, so equal objects share a hash.
		result = PRIME * result + ((getTheOrdinal() == -1) ? 0 : new Integer(getTheOrdinal()).hashCode());
		return result;
	}

	/**
	 * Returns a string representation of the object.
	 */
	public String toString() {
		int i;
		String TAGS[] = getTags();
		for (i = 0; i < TAGS.length; i++) {
			if (this.ordinal == i)
				return TAGS[i];
		}
		// Any ordinal without a label reports the label count, e.g. 3 labels gives "Element out of
		// range:3".
		return "Element out of range:" + i;
	}

	public int getOrdinal() {
		return this.ordinal;
	}

	/**
	 * Get a list of strings from the lexicon Maps
	 * @param tag
	 * @return string[]
	 */
	protected static String[] getLexTags(String tag) {
		String temp = "";
		String rets = lex.get(tag, temp);
		// A result equal to the default passed in counts as a missing key and throws.
		if (rets.equals(temp))
			throw new BajaRuntimeException("Missing lexicon element: " + tag);
		return TextUtil.splitAndTrim(rets, ',');
	}

	public void setTheOrdinal(int ord) {
		this.ordinal = ord;
	}

	public int getTheOrdinal() {
		return this.ordinal;
	}

	private final void initOrdinal() {
		this.ordinal = -1;
	}

	public TB3026BUIOptionEnum() {
		initOrdinal();
	}

}
