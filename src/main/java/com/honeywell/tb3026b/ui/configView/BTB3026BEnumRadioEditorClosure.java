/*
 * Holds one BTB3026BEnumRadioEditor reference, fixed once at construction.
 */
package com.honeywell.tb3026b.ui.configView;

final class BTB3026BEnumRadioEditorClosure {
	final BTB3026BEnumRadioEditor editor;

	BTB3026BEnumRadioEditorClosure(BTB3026BEnumRadioEditor editor) {
		this.editor = editor;
	}
}
