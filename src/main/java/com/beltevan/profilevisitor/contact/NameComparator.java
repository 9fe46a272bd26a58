/*
 * Orders contacts by name with String.compareTo, which is case-sensitive. A null name on the first
 * contact throws NullPointerException.
 */
package com.beltevan.profilevisitor.contact;

import java.util.Comparator;

class NameComparator implements Comparator {
    NameComparator() {
    }

    public int compareNames(Contact e1, Contact e2) {
        return e1.name.compareTo(e2.name);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareNames((Contact) o1, (Contact) o2);
    }
}
