/* Stand-in for Niagara's javax.baja.ui.event.WidgetSubscriber: hears the widget topics of the widgets it subscribes to and calls the handler named after the topic; not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

public class WidgetSubscriber extends Subscriber
{
  public void event(BComponentEvent event)
  {
    if (event.getId() != BComponentEvent.TOPIC_FIRED || !(event.getValue() instanceof BWidgetEvent)) return;
    if ("actionPerformed".equals(event.getSlotName())) actionPerformed((BWidgetEvent)event.getValue());
  }

  /** Called when a subscribed widget fires its actionPerformed topic. */
  public void actionPerformed(BWidgetEvent event) {}
}
