package com.honeywell.tb3026b.common;

import java.util.ArrayList;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.util.TextUtil;

/**
 * Helpers used on both the station and the Workbench side of the module.
 */
public class TB3026BCommonLib implements ITB3026BConstants
{
    /**
     * Makes boolean facets whose true and false texts come from the lexicon
     * value "trueText,falseText" of the given key.
     */
    public static BFacets makeBooleanFromLex(String key)
    {
        String[] texts = TextUtil.splitAndTrim(lex.getText(key), ',');
        if (texts.length != 2)
        {
            log.trace("makeBooleanFromLex: no true and false text for key " + key);
            return BFacets.NULL;
        }
        return BFacets.makeBoolean(texts[0], texts[1]);
    }

    /**
     * Makes range facets from the lexicon value "ordinal,tag,ordinal,tag,..."
     * of the given key.
     */
    public static BFacets makeEnumFromLex(String key)
    {
        String value = lex.get(key);
        String[] sa = value == null ? new String[0] : TextUtil.splitAndTrim(value, ',');
        if (sa.length == 0 || (sa.length & 1) != 0)
        {
            log.trace("makeEnumFromLex: no range for key " + key);
            return BFacets.makeEnum(BEnumRange.NULL);
        }
        int[] ordinals = new int[sa.length / 2];
        String[] tags = new String[sa.length / 2];
        for (int i = 0, x = 0; i < sa.length; x++)
        {
            ordinals[x] = Integer.parseInt(sa[i++]);
            tags[x] = SlotPath.escape(sa[i++]);
        }
        return BFacets.makeEnum(BEnumRange.make(ordinals, tags));
    }

    /**
     * Returns every descendant of root (depth first, parents before their
     * children) that is an instance of the given class.
     */
    public static BComponent[] findAssignableChildComponents(BComponent root, Class cls)
    {
        ArrayList found = new ArrayList();
        collect(root, cls, found);
        return (BComponent[]) found.toArray(new BComponent[found.size()]);
    }

    private static void collect(BComponent parent, Class cls, ArrayList found)
    {
        BComponent[] kids = parent.getChildComponents();
        for (int i = 0; i < kids.length; i++)
        {
            if (cls.isInstance(kids[i]))
            {
                found.add(kids[i]);
            }
            collect(kids[i], cls, found);
        }
    }
}
