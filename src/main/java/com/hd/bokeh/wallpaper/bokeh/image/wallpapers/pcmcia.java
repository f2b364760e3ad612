package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

/**
 * Remote settings object kept under the remote path: the settings in chiang and their version in
 * circular. Public fields and the default constructor let Gson and the remote store fill it.
 */
public class pcmcia{
    public jayawant chiang;
    /**
     * An unchanged version leaves the cached settings alone, even if chiang differs.
     */
    public long circular;
}
