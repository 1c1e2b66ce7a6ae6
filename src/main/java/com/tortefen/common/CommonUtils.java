/*
 * Static helpers: a dotted version comparison, a whole-number display density scale, and
 * flattening a shared static mapping of head keys to (link, name) pairs into string arrays. The
 * mapping is state shared by setMapping, getMapping and flattenEntries; flattenEntries returns
 * null until setMapping has stored a map.
 */
package com.tortefen.common;

import android.util.DisplayMetrics;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class CommonUtils {
    private static HashMap<String, ArrayList<Pair<String, String>>> mapping = null;

    public interface Callback {
        void onComplete();
    }

    public static String placeholder = "";



    /**
     * Compares numeric dot-separated components left to right over the shorter length; the first
     * differing one decides. E.g. "1.2.3-beta" vs "1.10" is true (2 < 10), while "1.2" vs "1.2.5"
     * is false because equal prefixes are not less. Any non-numeric component prints a stack trace
     * and returns false.
     */
    public static boolean isVersionLessThan(String a, String b) {
        if(a == null || b == null || b.isEmpty()) {
            return false;
        }
        // Only a loses its suffix after the first dash; a dash in b makes that component fail to
        // parse.
        a = a.split("-")[0];
        String[] aComps = a.split("\\.");
        String[] bComps = b.split("\\.");

        for (int idx = 0; idx < aComps.length; idx++) {
            if (idx >= bComps.length) {
                break;
            }
            String aComp = aComps[idx];
            String bComp = bComps[idx];
            // A component of a containing "alpha" ends the comparison as false.
            if(aComp.contains("alpha")) {
                return false;
            }
            try {
                int aInt = Integer.parseInt(aComp);
                int bInt = Integer.parseInt(bComp);
                if(aInt < bInt) {
                    return true;
                } else if (aInt > bInt) {
                    return false;
                } else {
                    continue;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        }
        return false;
    }
    public static  int getDensityScale() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setToDefaults();
        // Rounds up and never goes below 1, e.g. density 1.5 gives 2 and 0.75 gives 1.
        return (int) Math.max(1.0, Math.ceil(metrics.density));
    }

    /**
     * Each pair with a non-empty link becomes [head, link], or [head, link, name] when name is
     * non-empty; empty heads and empty links are skipped. Order follows HashMap iteration and is
     * not fixed.
     */
    public static ArrayList<String[]> flattenEntries() {
        if(mapping == null) {
            return null;
        }
        Set<String> headSet = mapping.keySet();
        ArrayList<String[]> result = new ArrayList<String[]>();
        for(String head : headSet) {
            ArrayList<Pair<String, String>> tailSet = mapping.get(head);
            if(head == null || head.length() <= 0) continue;
            for(Pair<String, String> pair : tailSet) {
                ArrayList<String> elem = new ArrayList<String>();
                String link = pair.first; String name = pair.second;
                if(link != null && link.length() > 0) {
                    elem.add(head);
                    elem.add(link);
                    if(name != null && name.length() > 0) {
                        elem.add(name);
                    }
                    String[] strArray = elem.toArray(new String[0]);
                    result.add(strArray);
                }
            }
        }

        return result;
    }

    public static HashMap<String, ArrayList<Pair<String, String>>> getMapping() {
        // Returns the stored map itself, so changes through it show in later flattenEntries calls.
        return mapping;
    }

    public static void setMapping(HashMap<String, ArrayList<Pair<String, String>>> mapping) {
        CommonUtils.mapping = mapping;
    }
}
