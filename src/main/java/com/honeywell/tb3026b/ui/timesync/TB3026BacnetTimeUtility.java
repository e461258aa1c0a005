/*
 * Helpers built on the time zone database's supported ids. One fills a list widget with zone
 * display names and maps each name to its zone id; the other tells whether a zone is equivalent to
 * any supported id.
 */
package com.honeywell.tb3026b.ui.timesync;

import java.util.Map;

import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.ui.list.BList;

public class TB3026BacnetTimeUtility
{

    public static void fillTimeZoneList(BList list, Map map)
    {
        String[] zoneIds = TimeZoneDatabase.getAllSupportedZoneIds();
        for (int i = 0; i < zoneIds.length; i++) {
            BTimeZone timeZone = TimeZoneDatabase.getTimeZone(zoneIds[i]);
            list.addItem(timeZone.toString());
            String id = timeZone.getId();
            // Display text is the map key, so two zones with the same text leave only the later id
            // in the map while the list shows both.
            map.put(timeZone.toString(), id);
        }
    }

    public static boolean isTimeZoneSupported(BTimeZone zone)
    {
        String[] zoneIds = TimeZoneDatabase.getAllSupportedZoneIds();
        for (int i = 0; i < zoneIds.length; i++) {
            if (zone.equivalent(zoneIds[i])) {
                return true;
            }
        }
        return false;
    }
}
