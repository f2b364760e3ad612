/*
 * Parses one comma-separated config line into six whole-number limits, a lower-cased network name
 * and an ad ID. The line is used only if it has at least eight parts and its first six parts each
 * parse as a long once spaces are removed. Otherwise every number is left at 0 and both strings
 * are set to empty.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

public class aqua
{
    String network;
    String adId;
    long showLimit,
            officeMillis,
            clickLimit,
            skipFirst,
            everyNth,
            drawLimit;

    public aqua (String line)
    {
        // Only the first eight parts are read, and any extra parts are ignored. A line such as
        // "5,0,2,1,3,10,admob,id" fills all eight fields.
        String arr[] = line.split(",");
        if(arr.length>7) {
            // The first six parts are tested as whole numbers before they are parsed.
            if (isNumeric(arr[0].replace(" ", "")) &&
                    isNumeric(arr[1].replace(" ", "")) &&
                    isNumeric(arr[2].replace(" ", "")) &&
                    isNumeric(arr[3].replace(" ","")) &&
                    isNumeric(arr[4].replace(" ","")) &&
                    isNumeric(arr[5].replace(" ",""))
                    ) {
                showLimit = Long.parseLong(arr[0].replace(" ", ""));
                officeMillis = Long.parseLong(arr[1].replace(" ", ""));
                clickLimit = Long.parseLong(arr[2].replace(" ", ""));
                skipFirst = Long.parseLong(arr[3].replace(" ", ""));
                everyNth = Long.parseLong(arr[4].replace(" ", ""));
                // A parsed value of 0 or less becomes 1 here. The two fallback branches below set
                // everyNth to 0 instead.
                if (everyNth < 1) everyNth = 1;
                drawLimit = Long.parseLong(arr[5].replace(" ", ""));
                // All spaces are stripped and the name is lower-cased, so " AdMob " becomes
                // "admob".
                network = arr[6].replace(" ", "").
                        toLowerCase();
                adId = arr[7].replace(" ","");
            } else {
                showLimit = 0;
                officeMillis = 0;
                clickLimit = 0;
                skipFirst = 0;
                everyNth = 0;
                drawLimit = 0;
                network = "";
                adId = "";


            }
        } else{
            showLimit = 0;
            officeMillis = 0;
            clickLimit = 0;
            skipFirst = 0;
            everyNth = 0;
            drawLimit = 0;
            network = "";
            adId = "";
        }
    }

    /**
     * Returns true exactly when Long.parseLong accepts the string. A leading sign is accepted,
     * while an empty string, a decimal such as "1.5" or a value outside the long range returns
     * false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
