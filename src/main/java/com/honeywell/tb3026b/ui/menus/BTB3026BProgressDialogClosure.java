/*
 * Holds one progress dialog reference, set once at construction.
 */
package com.honeywell.tb3026b.ui.menus;

final class BTB3026BProgressDialogClosure
{
   final BTB3026BProgressDialog outer;

   BTB3026BProgressDialogClosure(BTB3026BProgressDialog
              outer)
   {
      this.outer = outer;
   }
}
