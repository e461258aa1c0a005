package com.honeywell.tb3026b.common;

import java.util.ArrayList;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.util.TextUtil;

import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;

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
        return BFacets.makeBoolean(texts[0], texts[1]);
    }

    /**
     * Makes range facets from the lexicon value "ordinal,tag,ordinal,tag,..."
     * of the given key.
     */
    public static BFacets makeEnumFromLex(String key)
    {
        return BFacets.makeEnum(TB3026BUiCommonLib.makeEnumRangeFromLex(key));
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
