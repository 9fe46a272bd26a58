/*
 * Static contact list filled by the background loader, plus the batch size used when paging
 * through it.
 */
package com.beltevan.profilevisitor.contact;

import java.util.ArrayList;

public class ContactCache {
    public static int batchSize = 5;
    public static ArrayList contacts = new ArrayList();

}
