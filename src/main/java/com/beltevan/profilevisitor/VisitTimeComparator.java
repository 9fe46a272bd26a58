/*
 * Orders JSON entries ascending by their integer at_arrange_id. compare casts both arguments to
 * JSONObject and passes through compareJsonObjects to compareArrangeIds.
 */
package com.beltevan.profilevisitor;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitTimeComparator implements Comparator {

    public int compareArrangeIds(JSONObject jsonobject, JSONObject jsonobject1) {
        // Starts at 0, so a pair in which either id is missing or not numeric counts as equal
        // instead of failing the sort.
        int i = 0;
        try {
            int j = jsonobject.getInt("at_arrange_id");
            int k = jsonobject1.getInt("at_arrange_id");
            if (j > k)
                i = 1;
            else
            if (j < k)
                i = -1;
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        return i;
    }

    public int compare(Object obj, Object obj1) {
        return compareJsonObjects((JSONObject) obj, (JSONObject) obj1);
    }

    public int compareJsonObjects(JSONObject jsonobject, JSONObject jsonobject1) {
        return compareArrangeIds(jsonobject, jsonobject1);
    }
}
