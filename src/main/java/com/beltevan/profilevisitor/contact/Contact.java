/*
 * Holds one contact's display name, phone number, photo path and a "time ago" label, and can make
 * a field-by-field copy so two lists can hold separate objects. Natural ordering goes through
 * compareWith, and the shared nameComparator orders contacts by name instead.
 */
package com.beltevan.profilevisitor.contact;

import java.util.Comparator;

public class Contact implements Comparable {

    String name;
    String number;
    String photoPath;
    /**
     * Starts as an empty string rather than null, so a contact whose label was never set still
     * returns a string.
     */
    String timeAgo = "";

    public static final Comparator nameComparator = new NameComparator();

    /**
     * Reports every pair as equal, so compareTo, and any sort that relies on it, leaves the
     * element order unchanged.
     */
    public int compareWith(Contact e) {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Throws ClassCastException when obj is not a Contact.
     */
    public int compareTo(Object obj) {
        return compareWith((Contact) obj);
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     * The strings are shared references, but String is immutable, so calling setters on the copy
     * never changes the original.
     */
    public Contact copy() {
        Contact copy = new Contact();
        copy.setName(getName());
        copy.setNumber(getNumber());
        copy.setPhotoPath(getPhotoPath());
        copy.setTimeAgo(getTimeAgo());

        return copy;
    }
}
