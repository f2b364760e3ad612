package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

/**
 * Parses one comma-separated config line into typed fields. Any line that fails the checks leaves
 * every field at zero or an empty string.
 */
public class aqua
{
    String yashodhara;
    String apart;
    long grey,
            rivals,
            painters,
            ontology,
            discuss,
            tuhin;

    public aqua (String roadies)
    {
        // More than 7 parts are needed because indexes 0 to 7 are read. Any parts past index 7 are
        // ignored.
        String arr[] = roadies.split(",");
        if(arr.length>7) {
            // The first six parts are tested as whole numbers before they are parsed.
            if (isNumeric(arr[0].replace(" ", "")) &&
                    isNumeric(arr[1].replace(" ", "")) &&
                    isNumeric(arr[2].replace(" ", "")) &&
                    isNumeric(arr[3].replace(" ","")) &&
                    isNumeric(arr[4].replace(" ","")) &&
                    isNumeric(arr[5].replace(" ",""))
                    ) {
                grey = Long.parseLong(arr[0].replace(" ", ""));
                rivals = Long.parseLong(arr[1].replace(" ", ""));
                painters = Long.parseLong(arr[2].replace(" ", ""));
                ontology = Long.parseLong(arr[3].replace(" ", ""));
                discuss = Long.parseLong(arr[4].replace(" ", ""));
                // Clamped to at least 1, so a parsed value of 0 or less becomes 1.
                if (discuss < 1) discuss = 1;
                tuhin = Long.parseLong(arr[5].replace(" ", ""));
                // Lower-cased so it can be compared without regard to case.
                yashodhara = arr[6].replace(" ", "").
                        toLowerCase();
                apart = arr[7].replace(" ","");
            } else {
                grey = 0;
                rivals = 0;
                painters = 0;
                ontology = 0;
                discuss = 0;
                tuhin = 0;
                yashodhara = "";
                apart = "";


            }
        } else{
            grey = 0;
            rivals = 0;
            painters = 0;
            ontology = 0;
            discuss = 0;
            tuhin = 0;
            yashodhara = "";
            apart = "";
        }
    }

    /**
     * True only when the whole string parses as a signed long. Blanks, decimals and values outside
     * the long range give false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            long d = Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
