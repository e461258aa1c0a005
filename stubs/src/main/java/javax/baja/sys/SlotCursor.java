/* Stand-in for Niagara's javax.baja.sys.SlotCursor; not Niagara's code. */
package javax.baja.sys;

public class SlotCursor<T extends Slot>
{
  SlotCursor(BComplex owner, Slot[] slots) { this.owner = owner; this.slots = slots; }

  public boolean next() { return ++index < slots.length; }
  public T slot() { return (T)slots[index]; }
  public Property property() { return (Property)slots[index]; }
  public BValue get() { return owner.get(property()); }

  private final BComplex owner;
  private final Slot[] slots;
  private int index = -1;
}
