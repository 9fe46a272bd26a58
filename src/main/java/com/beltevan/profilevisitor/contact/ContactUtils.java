/*
 * Builds the contact list from the device's contacts provider and hands it out in batches.
 * loadWhatsAppContacts reads the phone rows of the WhatsApp account type and gives each Contact a
 * randomly generated "time ago" label, built by randomTimeAgo through hoursAgoText or daysAgoText.
 * It then swaps the finished list into ContactCache.contacts. getFixedRecords copies the first N
 * entries of a source list into a display list, and N grows by ContactCache.batchSize each time
 * the display list is passed back. The remaining helpers log a list, check whether a package is
 * installed and draw random ints.
 */
package com.beltevan.profilevisitor.contact;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ContactUtils {

    static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM hh:mm aa");

    /**
     * Returns a value in [min, max] inclusive. nextInt(max - min + 1) gives 0..max-min and min is
     * added to it, so (2, 60) draws 0..58 and yields 2..60. If max < min the bound is not positive
     * and nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Maps bucket r to a label with a random count. Bucket 0 gives 2 to 60 minutes, bucket 1
     * always gives 1 hour, and buckets 2 through 9 give successive three-hour ranges from 2–3 up
     * to 22–24 hours. Any other r returns "0".
     */
    public static String hoursAgoText(Activity activity, int r) {
        String str = "0";
        switch (r) {
            case 0:
                str = randomInt(2, 60) + " Minutes ago";
                return str;
            case 1:
                str = randomInt(1, 1) + " Hour ago";
                return str;
            case 2:
                str = randomInt(2, 3) + " Hours ago";
                return str;
            case 3:
                str = randomInt(4, 6) + " Hours ago";
                return str;
            case 4:
                str = randomInt(7, 9) + " Hours ago";
                return str;
            case 5:
                str = randomInt(10, 12) + " Hours ago";
                return str;
            case 6:
                str = randomInt(13, 15) + " Hours ago";
                return str;
            case 7:
                str = randomInt(16, 18) + " Hours ago";
                return str;

            case 8:
                str = randomInt(19, 21) + " Hours ago";
                return str;

            case 9:
                str = randomInt(22, 24) + " Hours ago";
                return str;
            default:
                return str;
        }

    }

    /**
     * Chooses the label style from value. 1.0 or 2.0 gives an hours label and 0.0 or 3.0 gives a
     * days label. Any other value, such as the 4.0 that i % 5 produces, draws 100..110, and 6 of
     * those 11 values (105 and up) pick hours. Unboxing a null value throws NullPointerException.
     */
    static String randomTimeAgo(Activity activity, Double value) {

        int rndInt;
        Random rand;
        String easyDate;
        if (value == 2.0 || value == 1.0) {
            rand = new Random();
            // nextInt(9) yields 0..8, so hoursAgoText's bucket 9 (22 to 24 hours) is never picked
            // here.
            rndInt = rand.nextInt(9) + 0;
            easyDate = hoursAgoText(activity, rndInt);
        } else if (value == 3.0 || value == 0.0) {
            rand = new Random();
            // Yields 9..199. For example, 57 becomes "5 days ago", while 9 falls through every
            // range of daysAgoText to "more than a month".
            rndInt = rand.nextInt(191) + 9;

            easyDate = daysAgoText(activity, rndInt);
        } else {
            rand = new Random();
            // Draws one of the 11 values from 100 to 110.
            rndInt = rand.nextInt((110 - 100) + 1) + 100;

            if (rndInt >= 105) {
                rndInt = rand.nextInt(9) + 0;
                easyDate = hoursAgoText(activity, rndInt);
            } else {
                rndInt = rand.nextInt(191) + 9;

                easyDate = daysAgoText(activity, rndInt);
            }
        }
        return easyDate;
    }

    /**
     * Querying the Contacts provider needs the READ_CONTACTS permission, and without it the query
     * throws SecurityException. Rows come back in provider order, and each row's position mod 5
     * decides its label style. The list is built locally and only assigned at the end, so readers
     * of ContactCache see either the old list or the complete new one, never a partial list.
     */
    public static void loadWhatsAppContacts(Activity activity) {
        ArrayList<Contact> detailsList = new ArrayList<Contact>();
        ContentResolver cr = activity.getContentResolver();
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "account_type= ?", new String[]{"com.whatsapp"}, null);
        try {
            // The counter i only feeds the mod-5 label choice below.
            for (int i = 0; cur.moveToNext(); i++) {
                String name = cur.getString(cur.getColumnIndex("display_name"));
                // On phone rows, the data1 column holds the phone number.
                String number = cur.getString(cur.getColumnIndex("data1"));
                Contact detail = new Contact();
                String path = cur.getString(cur.getColumnIndex("photo_thumb_uri"));
                String path_hd = cur.getString(cur.getColumnIndex("photo_uri"));
                // The thumbnail URI's path is turned into an absolute file path first, as a
                // fallback.
                if (path != null) {
                    File file = new File(Uri.parse(path).getPath());
                    String absolutePath = file.getAbsolutePath();
                    detail.setPhotoPath(absolutePath);
                }

                // A full-size photo_uri replaces the thumbnail path and is stored as the raw URI
                // string. The result is photo_uri if present, else the thumbnail file path, else
                // null.
                if (path_hd != null) {
                    detail.setPhotoPath(path_hd);
                } else if (path == null) {
                    detail.setPhotoPath(null);
                }

                detail.setName(name);
                detail.setNumber(number);
                // i % 5 gives 0..4. For example, row 7 gives 2.0 and so gets an hours label.
                detail.setTimeAgo(randomTimeAgo(activity, Double.valueOf((double) (i % 5))));
                detailsList.add(detail);
                System.out.println("Name: " + name + "........Phone No:" + number);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cur.close();
        }

        // Replaces the list reference as a whole; the previous list object is left as it was.
        ContactCache.contacts = detailsList;
    }

    /**
     * Prints the origin header, then logs the number, name and photo path of each record.
     */
    public static void printAllData(ArrayList<Contact> records, String origin) {
        System.out.println("-------------PrintAllData----------------------");
        System.out.println("-------------" + origin + "-------------");
        Iterator it = records.iterator();
        while (it.hasNext()) {
            Contact recordObject = (Contact) it.next();
            Log.e("printAllData", "Mobile Number: " + recordObject.getNumber() + " Username: " + recordObject.getName());
            Log.e("printAllData", "Profile Path: " + recordObject.getPhotoPath());
        }
    }

    /**
     * Chooses how many leading source items to show. With mArrayListSize 0 and an empty display
     * list it uses batchSize (5). With a non-empty display list it uses that size plus batchSize,
     * ignores mArrayListSize and clears the list so it is rebuilt from the start. With
     * mArrayListSize above 0 and an empty display list it uses mArrayListSize. Example: 12 source
     * items, 5 shown, called with 0, gives 10; the next call gives 15, capped to 12.
     */
    public static void getFixedRecords(ArrayList<Contact> mainSourceArray, ArrayList<Contact> loadMoreArray, String origin, int mArrayListSize) {
        int increment_val;
        System.out.println("-------------getFixedRecords called from " + origin + "----------------------");

        if (mArrayListSize == 0 || loadMoreArray.size() != 0) {
            if (loadMoreArray.size() == 0) {
                Log.e("getFixedRecords()", "(in if) Size of LoadedArray: " + loadMoreArray.size());
                increment_val = ContactCache.batchSize;
            } else {
                Log.e("getFixedRecords()", "(in else) Size of LoadedArray: " + loadMoreArray.size());
                increment_val = loadMoreArray.size() + ContactCache.batchSize;
                loadMoreArray.clear();
            }
        } else {
            Log.e("getFixedRecords()", "(in if) Size of LoadedArray: " + loadMoreArray.size());
            increment_val = mArrayListSize;
        }
        Log.e("getFixedRecords()", "Total Records to load: " + increment_val);


        int main_array_sz = mainSourceArray.size();
        // Capping at the source size keeps get(i) in range once every item is shown.
        if (main_array_sz <= increment_val) {
            increment_val = main_array_sz;
        }
        Log.e("getFixedRecords()", "MainArraySize: " + main_array_sz);

        for (int i = 0; i < increment_val; i++) {
            Contact obj = mainSourceArray.get(i);
            // Adds copies, so the display list never shares Contact objects with the source list.
            loadMoreArray.add(obj.copy());
        }

    }
    /**
     * Returns true unless PackageManager throws NameNotFoundException for the name. The
     * GET_ACTIVITIES flag only widens the returned info, which is discarded here.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        boolean found = true;
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }



    /**
     * Maps r to a day count in buckets of ten. 10..19 gives "1 day ago", 20..29 gives 2 days, and
     * so on up to 90..99 for 9 days. 100..111 gives 10 days, 112..119 gives 11 days, and the rest
     * continue in tens up to 190..199 for 19 days. Example: r = 145 gives "14 days ago".
     */
    public static String daysAgoText(Activity activity, int r) {
        String str = "0";
        if (r > 9 && r <= 19) {
            str = "1 day ago";
            return str;
        }

        if (r > 19 && r <= 29) {
            str = "2 days ago";
            return str;
        }

        if (r > 29 && r <= 39) {
            str = "3 days ago";
            return str;
        }

        if (r > 39 && r <= 49) {
            str = "4 days ago";
            return str;
        }

        if (r > 49 && r <= 59) {
            str = "5 days ago";
            return str;
        }

        if (r > 59 && r <= 69) {
            str = "6 days ago";
            return str;
        }

        if (r > 69 && r <= 79) {
            str = "7 days ago";
            return str;
        }

        if (r > 79 && r <= 89) {
            str = "8 days ago";
            return str;
        }

        if (r > 89 && r <= 99) {
            str = "9 days ago";
            return str;
        }

        // This bucket covers 12 values (100..111), so the next one starts at 112 and covers only
        // 8.
        if (r > 99 && r <= 111) {
            str = "10 days ago";
            return str;
        }

        if (r > 111 && r <= 119) {
            str = "11 days ago";
            return str;
        }

        if (r > 119 && r <= 129) {
            str = "12 days ago";
            return str;
        }

        if (r > 129 && r <= 139) {
            str = "13 days ago";
            return str;
        }

        if (r > 139 && r <= 149) {
            str = "14 days ago";
            return str;
        }

        if (r > 149 && r <= 159) {
            str = "15 days ago";
            return str;
        }

        if (r > 159 && r <= 169) {
            str = "16 days ago";
            return str;
        }

        if (r > 169 && r <= 179) {
            str = "17 days ago";
            return str;
        }

        if (r > 179 && r <= 189) {
            str = "18 days ago";
            return str;
        }

        if (r > 189 && r <= 199) {
            str = "19 days ago";
            return str;
        }

        // Reached for r at or below 9 or at 200 and above. From randomTimeAgo, only r = 9 lands
        // here.
        str = "more than a month";
        return str;

    }


}
