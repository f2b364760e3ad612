/*
 * Shows a gallery of bundled images with a large preview, and lets the user set the selected image
 * as the wallpaper, copy it to the public Downloads folder, or share it as a PNG. At creation it
 * decodes a bundled raw resource into the "gamecube" preferences and reads almost every string and
 * number it uses from there. It then picks either a cached jayawant settings object or the one
 * stored under a Firebase node, depending on a version comparison, and applies it. The applied
 * rules drive chest calls, gated by daily counters, a "russell" flag and a per-launch random draw
 * stored as "wires". Selecting an item starts a BitmapLoader AsyncTask that decodes the full image
 * off the main thread, while the adapter's view count and later resumes re-run the browse rule.
 * The methods share prefs, editor, settings, launchDraw and viewCount, and prefs is re-fetched
 * after each editor.apply().
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class rafting extends Activity
        implements 
        AdapterView.OnItemSelectedListener, 
        View.OnClickListener {
	
	/**
	 * The loader for the current selection, or null once a loader has delivered its bitmap.
	 * onItemSelected cancels it if it has not finished, and onDestroy cancels it too.
	 */
	private BitmapLoader bitmapLoader;
    private Gallery gallery;
    /**
     * Bitmap now in previewView. BitmapLoader recycles it when a newer decode arrives, so no other
     * code may keep using it after that.
     */
    private Bitmap currentBitmap;
	
    private ImageView           previewView;
    String  ottakoothan;
    String  resourceType;
    String  downloadExtension;
    String  shareDir;
    String  mediaType;
    /**
     * Resource ids for the gallery thumbnails, filled by resolveIds. getCount returns their count,
     * and the gallery position is also used as an index into rawIds and into the dana array.
     */
    private ArrayList<Integer>  imageIds;
    jayawant settings;
    String  chose;
    String  pathSeparator;
    String  shareExtension;
    /**
     * Parsed from "catholic". It is both the upper bound of every random draw and the quality
     * argument to Bitmap.compress in share.
     */
    int         drawRange;
    Long localVersion, remoteVersion;
    /**
     * Full-size raw resource ids, indexed by gallery position in setAsWallpaper, share, download
     * and BitmapLoader.
     */
    private ArrayList<Integer>  rawIds;
    /**
     * Both refer to the "gamecube" preferences file. editor is re-created in several methods
     * before writing.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor   editor;
    jayawant defaults;
    pcmcia remoteSettings, localSettings;
    String offshore, shareTitle;
    DatabaseReference versionRef;
    FirebaseDatabase database;
    
    String spend;
    String   debugValue;
    /**
     * launchDraw holds this launch's random draw. browseChecks counts how often the adapter has
     * run checkBrowseAd, and resumeCount counts onResume calls since onCreate.
     */
    long defaultVersion, launchDraw, browseChecks, resumeCount, land;
    String shallow, crib, impacts, emptyString, much, 
    remotePath, placementName, errorSuffix, launchAdName, defaultMetal, hobby, fairfax, extensionSeparator, browseAdName;
    String mimeTypeColumn, pants, seminars;
    /**
     * bunny is never assigned in the code shown, so it keeps its default false and onItemSelected
     * always starts a loader.
     */
    boolean remoteAnswered, bunny, cohen;
    String      dateColumn, numberDefault;
    /**
     * Passed as the request code but never assigned, so it stays 0. onRequestPermissionsResult
     * ignores the code and relies on pendingAction.
     */
    int permissionRequestCode;
    
    String hemendra, lubbock;
    String      amplified;
    String  imageName, valley;

    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Counters are reset here because a new instance starts a new launch cycle for onResume
        // and the adapter.
        super.onCreate(savedInstanceState);
        
        resumeCount = 0; browseChecks = 0;
        
        // All preference reads and writes in this activity use this one private file.
        prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
        editor = prefs.edit();
        
        loadSettings();
        emptyString = "";
        // numberDefault from "kosovo" is the fallback for the numeric keys parsed below. If both
        // the key and "kosovo" are empty, the parse calls throw NumberFormatException and onCreate
        // fails.
        numberDefault = prefs.getString("kosovo", emptyString); 
        seminars = prefs.getString("babes", emptyString);
        much = prefs.getString("fairfield", emptyString);  
        valley = prefs.getString("rasbihari", emptyString); 
        spend = prefs.getString("divyanga", emptyString); 
        pants = prefs.getString("freeware", emptyString); 
        launchAdName = prefs.getString("opus", emptyString);  
        browseAdName = prefs.getString("skates", emptyString);  
        ottakoothan = prefs.getString("decent", emptyString);  
        hemendra = prefs.getString("msrp", emptyString);  
        shallow = prefs.getString("shravan", emptyString);  
        lubbock = prefs.getString("snowmobile", emptyString);  
        crib = prefs.getString("mira", emptyString);  
        impacts = prefs.getString("cute", emptyString);  
        remotePath = prefs.getString("kinetic", emptyString);  
        placementName = prefs.getString("shaker", emptyString);  
        offshore = prefs.getString("bhagwant", emptyString);  
        debugValue = prefs.getString("deeper", emptyString);  
        defaultMetal = prefs.getString("warwick", emptyString);  
        errorSuffix = prefs.getString("increased", emptyString);  
        mediaType = prefs.getString("saint", emptyString);  
        shareDir = prefs.getString("laundering", emptyString);  
        extensionSeparator = prefs.getString("raging", emptyString);
        hobby = prefs.getString("residues", emptyString);
        fairfax = prefs.getString("cartoons", emptyString);
        pathSeparator = prefs.getString("southern", emptyString);
        
        shareExtension = prefs.getString("ampland", emptyString);
        downloadExtension = prefs.getString("cereal", emptyString);
        amplified = prefs.getString("trusts", emptyString);  
        dateColumn = prefs.getString("thousand", emptyString);  
        mimeTypeColumn = prefs.getString("instructor", emptyString);  
        
        seminars = prefs.getString("babes", emptyString);  
        chose = prefs.getString("eshwardutt", emptyString);  
        resourceType = prefs.getString("bankruptcy", emptyString);  
        shareTitle = prefs.getString("husbands", emptyString);
        // defaultVersion and drawRange both parse "catholic", so the stored value must fit in an
        // int. It must also be positive, or the nextInt calls below throw.
        defaultVersion = Long.parseLong(prefs.getString("catholic", numberDefault));  
        land = Long.parseLong(prefs.getString("datatype", numberDefault));
        drawRange = Integer.parseInt(prefs.getString("catholic", numberDefault));
        
        drawRange = Integer.parseInt(prefs.getString("catholic", numberDefault));

        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // Initialise viewCount
        viewCount = 0;
        
        // chest is configured here, before any other chest call in this activity.
        chest.loadConfig(this);

        Random rand = new Random();
        // nextInt(drawRange) throws IllegalArgumentException unless drawRange is positive. The
        // result lies in 1..drawRange.
        int draw = rand.nextInt(drawRange) + 1;
        launchDraw = draw;

        editor = prefs.edit(); 
        
        // "essentials" is read back in onResume as the variable about.
        editor.putString("essentials", pants);
        // "refills" counts launches over the app's lifetime. "perfume", "artists" and "gamefaqs"
        // are reset on each launch, and onWallpaperSet and onDownloaded increment the first two,
        // so those count per launch.
        editor.putLong("refills",1 + prefs.getLong("refills", 0)); 
        editor.putLong("perfume", 0); 
        editor.putLong("artists", 0); 
        editor.putLong("gamefaqs", 0); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        // Each "blood" key gets its own random value in 1..drawRange, keyed by a suffix read from
        // preferences.
        editor.putLong("blood" + valley, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + spend, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + launchAdName, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + browseAdName, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + hemendra, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + shallow, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + crib, draw); 
        
        rand = new Random(); draw = rand.nextInt(drawRange) + 1; 
        editor.putLong("blood" + impacts, draw); 
        
        // "wires" starts true on each launch. applySettings may clear it when launchDraw exceeds
        // the stored widescreen limit, and that gates every later chest call.
        editor.putBoolean("wires", true); 
        // "karl" starts false on each launch, and only applySettings sets it to true. Every error
        // toast in onCreate checks it.
        editor.putBoolean("karl", false);
        
        editor.putString("andersen", prefs.getString("waking", emptyString));
        // apply() writes asynchronously but updates the in-memory map at once, so reads through
        // getSharedPreferences("gamecube") see these values immediately.
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", MODE_PRIVATE); 
        
        // The gallery is built before any network work, so the UI does not wait for the Firebase
        // reply.
        setUpGallery();  


        
        Gson gson = new Gson();
        String json = "";
        // "lolitas" holds the cached jayawant as JSON. It is written by saveDefaults or
        // downloadSettings.
        json = prefs.getString("lolitas","");
        localSettings = new pcmcia();
        
        localVersion = 0L;
        // A cached jayawant JSON in "lolitas" is reused together with its "adjunct" version.
        // Without it, saveDefaults builds defaults and localVersion falls back to defaultVersion.
        if(!json.equals(emptyString)) {
        	localSettings.chiang = gson.fromJson(json, jayawant.class);
        	localVersion = prefs.getLong("adjunct", 0);
        	
        	localSettings.circular = localVersion;
        }
        
        // Zero means there was no cache, or its stored "adjunct" was 0. Either way the defaults
        // become the cache and its version is defaultVersion.
        if(localVersion == 0) {
        	this.saveDefaults();
        	localVersion = defaultVersion;
        }
        
        // The remote path is tried only with an active network and available Play Services. Every
        // other path, including failures, calls applySettings only when localVersion is
        // at least defaultVersion.
        if(isOnline()) {
             
             try {
                 if(this.isPlayServicesAvailable(this)) {
                	 remoteVersion = null;
                	 database = FirebaseDatabase.getInstance();      
                	 // The remote node path is remotePath followed by the "prey" preference. The
                	 // same concatenation is repeated in publishDefaults and downloadSettings, so
                	 // they all reach the same node.
                	 versionRef = database.getReference(remotePath + prefs.getString("prey", "")).child("circular");    
                	 remoteAnswered = false;
                     // Reads the remote "circular" version once. If it is missing, publishDefaults
                     // publishes local defaults. An equal version, or the value 999 when the local
                     // version is at least defaultVersion, uses the local cache. Any other value
                     // makes downloadSettings fetch the full remote object.
                     database.getReference(remotePath + prefs.getString("prey", "")).child("circular").addListenerForSingleValueEvent(
                             new ValueEventListener() {
                                 @Override
                                 public void onDataChange(DataSnapshot dataSnapshot) 
                                 {
                                	 remoteAnswered = true;

                                     // getValue returns null when the "circular" child does not
                                     // exist.
                                     remoteVersion = dataSnapshot.getValue(Long.class); 
                                     if(remoteVersion == null) {
                                    	 // Worked example: with no remote node and defaultVersion
                                    	 // 5, the defaults are written remotely and remoteVersion
                                    	 // becomes 5. A local version of 5 then goes to
                                    	 // applySettings, and any other local version goes to
                                    	 // downloadSettings.
                                    	 publishDefaults();
                                    	 remoteVersion = Long.valueOf(defaultVersion);
                                     }
                                     if(remoteVersion.equals(localVersion)) {
                                    	 applySettings();
                                	 }
                                     else if(remoteVersion.longValue() == 999L && localVersion >= defaultVersion) {
                                    	 applySettings();
                                	 }
                                     else {
                                    	 downloadSettings();
                                     }
                                 }
                                 
    
                                 @Override
                                 public void onCancelled(DatabaseError error) {
                                      
                                     remoteAnswered = true;
                                     SharedPreferences prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
                                       
                                       
                                      
                                      // The error message is shown only when the applied settings
                                      // turned "karl" on.
                                      if(prefs.getBoolean("karl", false) == true)
                                        Toast.makeText(rafting.this, error.getMessage(), Toast.LENGTH_LONG).show();
                                      
                                     // On a cancelled read, the local cache is used only if its
                                     // version is at least defaultVersion.
                                     if(localVersion >= defaultVersion) {
                                    	 applySettings();
                                	 }
                                 }
                         });
                 }
                 else {
                	 // This local prefs shadows the field inside this block only.
                	 SharedPreferences prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
                     
                      
                      if(prefs.getBoolean("karl", false) == true)
                        Toast.makeText(this, "ulhas", Toast.LENGTH_LONG).show();
                      
                     if(localVersion >= defaultVersion) {
                    	 applySettings();
                	 }
                 }
             }
             catch(Exception e) {
                 SharedPreferences prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
                 
                  
                  if(prefs.getBoolean("karl", false) == true)
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                  
                 if(localVersion >= defaultVersion) {
                	 applySettings();
            	 }
             }
         }
         else {
        	 if(localVersion >= defaultVersion) {
            	 applySettings();
        	 }
         }
         
    }
    
    /**
     * The result arrives in onRequestPermissionsResult, which checks only the first entry,
     * WRITE_EXTERNAL_STORAGE.
     */
    private void requestStoragePermission() {
        
        ActivityCompat.requestPermissions(this, new String[]{ 
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode   );
    }
    
    /**
     * Builds the default jayawant from preferences and writes it with version defaultVersion to the
     * remote node. The Long.parseLong calls throw if those keys are empty. database must already be
     * initialised, which holds only on the remote path.
     */
    private void publishDefaults() {
        defaults = new jayawant(); 
        defaults.widescreen = Long.parseLong(prefs.getString("lines", emptyString)); 
        defaults.negotiate = 0;
        defaults.leeds = Long.parseLong(prefs.getString("percentage", emptyString)); 
        defaults.linkin = Long.parseLong(prefs.getString("debris", emptyString)); 
        defaults.kerry = Long.parseLong(prefs.getString("kiranmay", emptyString)); 
        defaults.motorcycle = prefs.getString("journals", emptyString); 
        defaults.ekambar = prefs.getString("sauce", emptyString); 
        defaults.houses = prefs.getString("clouds", emptyString); 

        defaults.metal = defaultMetal;
        // The recruits fields are left blank, so applySettings and checkBrowseAd pass empty
        // strings to aqua until a remote object fills them.
        defaults.recruits11 = emptyString;
        defaults.recruits12 = emptyString;
        defaults.recruits21 = emptyString;
        defaults.recruits22 = emptyString;
        defaults.recruits31 = emptyString;
        defaults.recruits32 = emptyString;
        defaults.recruits41 = emptyString;
        defaults.recruits42 = emptyString;
        
        
        
        pcmcia published = new pcmcia();
        published.circular = defaultVersion;
        published.chiang = defaults;
        // setValue replaces the whole node, including its "circular" child, with this pcmcia
        // object.
        database.getReference(remotePath + prefs.getString("prey", "")).setValue(published);
        
        
    }
    
    /**
     * Same defaults as publishDefaults, but stored locally in "lolitas" and "adjunct" instead of
     * remotely. This uses the editor created in onCreate.
     */
    private void saveDefaults() {
        
        defaults = new jayawant(); 
        defaults.widescreen = Long.parseLong(prefs.getString("lines", emptyString));  
        defaults.negotiate = 0;
        defaults.leeds = Long.parseLong(prefs.getString("percentage", emptyString)); 
        defaults.linkin = Long.parseLong(prefs.getString("debris", emptyString)); 
        defaults.kerry = Long.parseLong(prefs.getString("kiranmay", emptyString)); 
        defaults.motorcycle = prefs.getString("journals", emptyString); 
        defaults.ekambar = prefs.getString("sauce", emptyString); 
        defaults.houses = prefs.getString("clouds", emptyString); 

        defaults.metal = defaultMetal;
        defaults.recruits11 = emptyString;
        defaults.recruits12 = emptyString;
        defaults.recruits21 = emptyString;
        defaults.recruits22 = emptyString;
        defaults.recruits31 = emptyString;
        defaults.recruits32 = emptyString;
        defaults.recruits41 = emptyString;
        defaults.recruits42 = emptyString;
        
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        // "adjunct" carries the version of the cached JSON. onCreate reads it back as localVersion
        // on the next launch.
        editor.putLong("adjunct", defaultVersion);
        editor.putString("lolitas", json );
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", MODE_PRIVATE); 
    }
    
    /**
     * Replaces the local cache with the remote pcmcia object and then applies it. A null snapshot
     * leaves the cache untouched and skips applySettings.
     */
    private void downloadSettings() {
        database.getReference(remotePath + prefs.getString("prey", "")).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The whole node is read here, not just "circular", and mapped to pcmcia.
                        remoteSettings = dataSnapshot.getValue(pcmcia.class); 
                        if(remoteSettings != null) { 
                            editor = prefs.edit();
                            Gson gson = new Gson();
                            // Only chiang is serialized into "lolitas". circular goes separately
                            // into "adjunct", so on the next launch localVersion equals this
                            // remote version and no new download happens.
                            String json = gson.toJson(remoteSettings.chiang);
                            editor.putString("lolitas", json );
                            editor.putLong("adjunct", remoteSettings.circular);
                            editor.apply();
                            
                            prefs = getSharedPreferences("gamecube", MODE_PRIVATE); 
                            
                            applySettings();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    	
                    	// Unlike the error paths in onCreate, this toast does not check "karl".
                    	Toast.makeText(rafting.this, "forestry", Toast.LENGTH_LONG).show();

                    }
        });
    }
    
    /**
     * Applies the cached config. This throws if "lolitas" is empty, because fromJson then returns
     * null and settings.widescreen is read on null. settings.metal must also be non-null.
     */
    private void applySettings() {
        Gson gson = new Gson(); String json = "";
        json = prefs.getString("lolitas","");
        // settings is replaced here and later reread by onResume, checkBrowseAd and the adapter.
        settings = gson.fromJson(json, jayawant.class); 
        
        
        // The random draw launchDraw, in 1..drawRange, above the configured widescreen limit
        // disables "wires" for the rest of this launch.
        if(launchDraw > settings.widescreen) {
            // The flag is written to preferences, not a field, so checkBrowseAd and onResume see
            // it too.
            editor.putBoolean("wires", false); editor.apply();
            prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
        }
        
        // When metal matches the local debugValue, only "karl" is set, which turns on the
        // error toasts elsewhere. The chest actions are skipped entirely.
        if(settings.metal.equals(debugValue)) {
            
            editor.putBoolean("karl", true); 
            editor.apply();
            
            prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
        }
        else {
            
            
            
            // A missing recruits21 in the JSON becomes an empty string, so aqua never receives
            // null.
            if(settings.recruits21 == null)
                settings.recruits21 = "";
            aqua launchRule = new aqua(settings.recruits21);
            
            // Daily show and click counts are kept by chest per name. The launch rule and the
            // browse rule use different names, so their limits are counted apart.
            long launchShows = chest.todayShows(rafting.this, launchAdName);
            long launchClicks = chest.todayClicks(rafting.this, launchAdName);
            long launchAdsOff = prefs.getLong("russell", 0);
            
            // All conditions must hold, in order: both chest counters below their limits, no
            // "russell" flag, wires still set, and the countRequestAndCheck check. The && operator
            // stops at the first false, so countRequestAndCheck runs only when the earlier checks
            // pass.
            if(
                    
                    launchShows < launchRule.showLimit && 
                    launchClicks < launchRule.clickLimit && 
                    launchAdsOff < 1 && 
                    prefs.getBoolean("wires", false) && 
                    chest.countRequestAndCheck(rafting.this, launchAdName, launchRule.skipFirst, launchRule.everyNth, launchRule.drawLimit)
                    
                ) {
                    
                // setAdType is called before loadAndShow, so the request uses this rule's network.
                chest.setAdType(launchRule.network);
                chest.loadAndShow(launchRule.adId, rafting.this, launchRule.officeMillis, launchAdName);
            }
            
            if(settings.recruits22 == null)
                settings.recruits22 = "";
            // The browse rule only preloads here. The preloaded item is shown later by
            // checkBrowseAd through showPreloaded.
            aqua browseRule = new aqua(settings.recruits22);
            
            long browseShows = chest.todayShows(rafting.this, browseAdName);
            long browseClicks = chest.todayClicks(rafting.this, browseAdName);
            long browseAdsOff  = prefs.getLong("russell", 0);
            
            if(
                    
                    browseShows < browseRule.showLimit && 
                    browseClicks < browseRule.clickLimit && 
                    browseAdsOff < 1 && 
                    prefs.getBoolean("wires", false)
                    
                ) {
                 
                    chest.setAdType(browseRule.network);
                    chest.preload(browseRule.adId, rafting.this, browseAdName);
             }
        }
    }
    
    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, although requestStoragePermission asks for read
     * access too.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED){
            return true;
        } else {
    		return false;
        }
    }

    
    /**
     * Static setters that let BitmapLoader's onPostExecute update the activity's private fields.
     */
    static void setCurrentBitmap(rafting parent, Bitmap bmp) {
        parent.currentBitmap = bmp;
    }
    
    static void  setBitmapLoader(rafting parent, BitmapLoader bl) {
        parent.bitmapLoader = bl;
    }
    
    private void  setAsWallpaper(final int pos) {
        // try-with-resources closes the raw stream whether setWallpaper succeeds or throws.
        try (InputStream raw = getResources().openRawResource(rawIds.get(pos))) {
            
                
                setWallpaper(raw);
                setResult(RESULT_OK);
                // Reached only when setWallpaper returned without an IOException, so the counters
                // and the next screen follow a successful set.
                onWallpaperSet();

        } catch (IOException e) {
            Log.e("translator", e.getMessage());
        }
    }
    
    /**
     * Same gate as the recruits22 rule in applySettings, with the extra countRequestAndCheck and
     * isPreloaded checks. It is called from the adapter after a given number of item views.
     */
    private void checkBrowseAd() {
        Gson gson = new Gson();
        // The cache is reparsed, so values saved by downloadSettings since launch take effect.
        settings = gson.fromJson(prefs.getString("lolitas","") , jayawant.class);
        if(settings.recruits22 == null)
            settings.recruits22 = "";
        aqua browseRule = new aqua(settings.recruits22);
         
        long browseShows = chest.todayShows(rafting.this, browseAdName);
        long browseClicks = chest.todayClicks(rafting.this, browseAdName);
        long browseAdsOff = prefs.getLong("russell", 0);
        
        if(
              
                browseShows < browseRule.showLimit && 
                browseClicks < browseRule.clickLimit && 
                browseAdsOff < 1 && 
                prefs.getBoolean("wires", false)  && 
                chest.countRequestAndCheck(rafting.this, browseAdName, browseRule.skipFirst, browseRule.everyNth, browseRule.drawLimit) && 
                chest.isPreloaded(this)
                
            ) {
             
                // This consumes the item that applySettings or onResume preloaded under
                // browseAdName.
                chest.showPreloaded(this, browseRule.officeMillis, browseAdName);
         }
    }
    
    /**
     * Resolves each name in both string arrays to a resource id of type resourceType. Names that
     * resolve to 0 are skipped, so rawIds and imageIds can differ in length.
     */
    private void  resolveIds(final Resources res,
            final String pkg,
            final int    rawIdsRes,
            final int    imageIdsRes) {

        String[] list;
        int            id;

        // getIdentifier returns 0 for a name with no resource of type resourceType, which is why
        // the zero check below is needed.
        list = res.getStringArray(rawIdsRes);
        for (String one : list) {
            id = res.getIdentifier(one,
                    resourceType,
                    pkg);
            if (id != 0) {
                rawIds.add(id);
            }
        }

        list = res.getStringArray(imageIdsRes);
        for (String one : list) {
            id = res.getIdentifier(one,
                    resourceType,
                    pkg);
            if (id != 0) {
                imageIds.add(id);
            }
        }
    }
    private void loadImageIds() {
        // 24 is only the initial capacity. The lists grow to as many names as resolve.
        imageIds = new ArrayList<Integer>(24);
        rawIds   = new ArrayList<Integer>(24);
        // dana fills rawIds and judaism fills imageIds. download also indexes dana by gallery
        // position, so positions line up only while no name is skipped.
        resolveIds(getResources(),
                getApplication().getPackageName(),
                R.array.dana,
                R.array.judaism);
    }

    
    public void onWallpaperSet() {
        editor = prefs.edit();
        // "tables" takes the value of "absolutely" after a wallpaper is set. onDownloaded writes a
        // file path to the same key instead.
        editor.putString("tables", prefs.getString("absolutely", "") );
        
        // "perfume" was reset in onCreate, so it counts wallpaper sets in this launch, while
        // "basin" keeps a lifetime total.
        editor.putLong("perfume",1 + prefs.getLong("perfume", 0)); 
        editor.putLong("basin",1 +  prefs.getLong("basin", 0));
        
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", MODE_PRIVATE); 
        
        Intent intent = new Intent(rafting.this, panmoli.class);
        startActivity(intent);
    }
    
    /**
     * Records the download path in "tables" and increments its counters. It runs only after
     * download, because imageName is set there.
     */
    public void onDownloaded() {
        editor = prefs.edit();
        // The value has the same suffix as the file name built in download, with the "winter"
        // preference in place of the Downloads root.
        editor.putString("tables", prefs.getString("winter", "") + prefs.getString("irrelevant", "") + hobby + imageName + extensionSeparator + downloadExtension );
        
        editor.putLong("artists", 1 + prefs.getLong("artists", 0)); 
        // As in onWallpaperSet, "artists" counts per launch and "dramatic" counts across launches.
        editor.putLong("dramatic", 1 + prefs.getLong("dramatic", 0)); 
        
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", MODE_PRIVATE); 
        
        Intent intent = new Intent(rafting.this, panmoli.class);
        startActivity(intent);
    }
    
    public void onClick(View v) {
        // Only share and download need storage permission. On API 23 and above a denied check
        // records pendingAction, 2 for share and 1 for download, and requests permission, and the
        // action resumes in onRequestPermissionsResult. Below API 23 the permission is granted at
        // install.
        switch (v.getId()) {
            case R.id.actual:{
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            if(hasStoragePermission()){
                                share(gallery.getSelectedItemPosition());
                            }
                            else{
                                pendingAction=2;
                                requestStoragePermission();
                            }
                        }
                        else{
                            share(gallery.getSelectedItemPosition());
                        }
                break; 
            }
            case R.id.emotion: {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(hasStoragePermission()){
                        // onDownloaded runs only when download returns true, meaning the copy
                        // finished without an IOException.
                        if(download(gallery.getSelectedItemPosition()))
                            onDownloaded();
                    }
                    else{
                        pendingAction=1;
                        requestStoragePermission();
                    }
                }
                else{
                    if(download(gallery.getSelectedItemPosition()))
                        onDownloaded();
                }
                break;
            }
            case R.id.sermon: {
                // Setting the wallpaper reads a raw resource and needs no storage permission.
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            }
        }
    }

    /**
     * Writes the PNG under getCacheDir()/shareDir, then shares it through FileProvider. The write
     * path joins strings while the share path uses a child File, so the two refer to the same file
     * only if the joined names line up with the separators.
     */
    private void share(int pos) {
      // let's decode the image
        InputStream raw = getResources().openRawResource(rawIds.get(pos));
        Bitmap  bitmap            =  BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            // mkdirs creates cacheDir/shareDir if it is missing. Its result is not checked, and a
            // failure shows up as the FileOutputStream throwing.
            File file = new File(getCacheDir() , shareDir);
            file.mkdirs();
            FileOutputStream fos = new FileOutputStream(file + pathSeparator + mediaType + extensionSeparator + shareExtension );
            // For PNG, Bitmap.compress ignores the quality argument, so drawRange has no effect on
            // the output here.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, fos);
            
            
            fos.close();
        } catch (
        	IOException e) {
            e.printStackTrace();
            return;
        }                
        
        File file = new File(getCacheDir(), shareDir);
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.bokeh.wallpaper.bokeh.image.wallpapers", new File(file, mediaType + extensionSeparator + shareExtension ));
        
        if(contentUri!=null){
            Intent   shareIntent=new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent,  shareTitle));
        }
    }
    
    @Override
    protected void onDestroy() {
    	 
        // chest.release is called before super.onDestroy, while the activity is still valid.
        chest.release(this);
        super.onDestroy();
        // A loader still running after destruction would write into dead views, so an unfinished
        // one is cancelled.
        if (bitmapLoader != null) {
            if (bitmapLoader.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapLoader.cancel(true);
                bitmapLoader = null;
            }
        }
    }
    
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        // Cancelling the previous decode stops a slower, earlier selection from replacing the
        // preview after a newer one.
        if (bitmapLoader != null) {
            if (bitmapLoader.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapLoader.cancelDecode();
            }
        }
        if (!bunny) {
            // Each selection gets a new task, because an AsyncTask can run only once.
            bitmapLoader = (BitmapLoader)
                    new BitmapLoader(this).execute(pos);
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
        
        // The first onResume follows onCreate. On the second and later resumes the recruits22 rule
        // is re-checked. Since recheck is always true there, the finish() below is never reached.
        resumeCount++;
        // This is the value onCreate stored from pants.
        String about = prefs.getString("essentials","");
        
        
        if(about.equals(much)) { 
        	
        }
        if(resumeCount > 1) {
        	  
        	boolean recheck = false;
        	if(resumeCount == 2) {
	        	if(about.equals(offshore)) { 
	        	}
	        	else
	        	if(about.equals(offshore)) {
	        	}
	        	else {
	        	}
	        	
	        	recheck = true;
        	}
        	if(resumeCount > 2) { 
        		recheck = true;
        	}
        	
        	
        	if(recheck) {
        		// settings is set only by applySettings, checkBrowseAd or the adapter. If none of
        		// them has run, this dereferences null.
        		if(settings.recruits22 == null)
                    settings.recruits22 = "";
                 aqua browseRule = new aqua(settings.recruits22);
                 
                 long browseShows = chest.todayShows(rafting.this, browseAdName);
                 long browseClicks = chest.todayClicks(rafting.this, browseAdName);
                 long browseAdsOff  = prefs.getLong("russell", 0);
                 
                 if(
                          
                         browseShows < browseRule.showLimit && 
                         browseClicks < browseRule.clickLimit && 
                         browseAdsOff < 1 && 
                         prefs.getBoolean("wires", false)
                         
                     ) {
                	 
                	 // A preload already present under the same name is kept. A different name is
                	 // released first, so only one preloaded item exists at a time.
                	 if(chest.isPreloaded(this)) {
                		 // When isPreloaded holds, the rule is re-run only if chest.preloadName differs
                		 // from browseAdName.
                		 if(chest.preloadName.equals(browseAdName) == false) {
                			 chest.release(this);
                			 chest.setAdType(browseRule.network);
                    	     chest.preload(browseRule.adId, rafting.this, browseAdName);
                 	     }
                	 }
                	 else {
                		 chest.setAdType(browseRule.network);
                		 chest.preload(browseRule.adId, rafting.this, browseAdName);
                	 }
              	 }
        	 }
    
        	if(recheck == false) {
        		finish();
        	}
        }
    }
    
    int pendingAction;
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

       
        // grantResults can be empty if the request was interrupted, so the length check comes
        // before indexing.
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){

            // pendingAction is not cleared after use, so it keeps the last action until a button
            // sets it again.
            if(pendingAction==1){
                if(download(gallery.getSelectedItemPosition()))
                    onDownloaded();
            }

            if(pendingAction==2){
                share(gallery.getSelectedItemPosition());
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its requestCode, is passed to chest. super is not
        // called.
        chest.onOfficeResult(requestCode, resultCode, data);
    }
    
    /**
     * Shared between the activity and ImageAdapter, which reads and resets it through activity. It
     * is zeroed again in setUpGallery.
     */
    int viewCount  = 0;
    /**
     * Supplies one ImageView per gallery position from imageIds. getItem and getItemId simply
     * return the position.
     */
    private class ImageAdapter extends BaseAdapter {

        rafting activity;

        ImageAdapter(rafting context) {
            activity = context;
            inflater = context.getLayoutInflater();
        }

        public int getCount()               {return activity.imageIds.size();}
        public Object getItem(int position) {return position;}
        public long getItemId(int position) {return position;}

        public View getView(final int pos, View view, ViewGroup parent) {
            ImageView i;
            
            
            // viewCount counts adapter view requests. After leeds plus 5 views on the first round,
            // and after linkin views on later rounds, checkBrowseAd runs and the counter restarts.
            // For example, with leeds=10, the 16th view triggers it.
            viewCount++;
            
            Gson gson = new Gson();
            // The cached JSON is parsed again on every getView call, so changes made in
            // downloadSettings take effect without a restart.
            settings = gson.fromJson(prefs.getString("lolitas","") , jayawant.class);    
            // settings is null when "lolitas" is empty, and then the view counting is skipped but
            // the view is still built.
            if(settings != null) {
            
                if(browseChecks == 0) {
                    if(activity.viewCount - 5 > settings.leeds) {
                        
                        activity.checkBrowseAd();
                        activity.viewCount = 0;
                        
                        browseChecks++;
                    }
                }
                else {
                    if(activity.viewCount > settings.linkin) { 
                        activity.checkBrowseAd();
                        activity.viewCount = 0;
                        browseChecks++;
                    }
                }
        
            }
            
            // A recycled view is reused when the gallery offers one, so inflation happens only for
            // new cells.
            if (view == null) {
                i = (ImageView) inflater.inflate(R.layout.rite, parent, false);
            } else {
                i = (ImageView) view;
            }

            // The resource id comes from imageIds, the thumbnail list, while the preview and
            // actions use rawIds at the same position.
            int id = activity.imageIds.get(pos);
            i.setImageResource(id);
            Drawable dr = i.getDrawable();
            if (dr != null) {
                // Dithering is turned on for the thumbnail drawable. A null drawable is only
                // logged.
                dr.setDither(true);
            } else {
                Log.e("waive",String.format(
                        "mangal",
                        id,
                        pos));
            }

            return i;
        }

        /**
         * Set in the constructor from the activity's inflater, before any getView call.
         */
        private LayoutInflater inflater;
    }
    
/**
 * Copies the raw resource named imageName into the public Downloads folder and registers it with
 * MediaStore. The bitmap decoded on the first line is not used afterwards. Returns false when the
 * copy fails.
 */
private boolean download(int pos) {
            
        // let's decode the image
        InputStream raw = getResources().openRawResource(rawIds.get(pos));
        Bitmap  bitmap            =  BitmapFactory.decodeStream(raw);
        // imageName comes from the dana array at the gallery position, and the same name is
        // resolved again below.
        imageName = getResources().getStringArray(R.array.dana)[pos];
        String root =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The full path is Downloads root + pathSeparator + "irrelevant" + hobby + imageName +
        // extensionSeparator + downloadExtension, all taken from preferences.
        String fname = root + pathSeparator + prefs.getString("irrelevant", "") +  hobby + imageName + extensionSeparator + downloadExtension;
        File file = new File(fname);
        InputStream is;
        is = getResources().openRawResource(getResources().getIdentifier(imageName, resourceType, getPackageName()));

        try {
                // raw was opened only for the decode. Closing it here leaves is to copy, which
                // closes it.
                raw.close();
                copy(is,file);
        } catch (IOException e) {
                e.printStackTrace();
                return false;
        }
        return true;
    }

    
public void copy(InputStream is, File file) throws IOException {
        // The parent directory is created first, because createNewFile throws IOException when the
        // parent is missing.
        file.getParentFile().mkdirs();
        file.createNewFile();

        // A repeated download onto an existing file replaces it.
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len1 = 0;
        try {
                // read returns -1 at end of stream, which ends the loop. Each pass writes only the
                // len1 bytes actually read.
                while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                }
        } finally {
                // Closing in finally means both streams are released even when a write throws. The
                // exception still reaches download, which then returns false.
                is.close();
                fos.close();
        }

        // The MediaStore row is added only after the file is complete and closed.
        addToMediaStore(file);

}

private void addToMediaStore(File file) {
        ContentValues image = new ContentValues();

        // Column names come from preferences. The path column key is hobby followed by amplified,
        // and the value is the absolute file path.
        image.put( hobby  + amplified, file.getAbsolutePath());
        image.put(mimeTypeColumn, mediaType + "/*");
        image.put(dateColumn, System.currentTimeMillis());

        // The insert targets external images. Its returned URI is not used.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

}
    
    /**
     * Returns true if the directory already exists or mkdirs created it, and false only when
     * creation fails.
     */
    public static boolean makeDirs(String path) {
            File dir = new File(path);
            if (!dir.exists()) {
                    boolean result = dir.mkdirs();
                    if(!result) {
                            Log.e("mall :: ","annual");
                            return false;
                    }
            }
            return true;
    }
    
    public boolean isPlayServicesAvailable(Context act) {
        // Any status other than SUCCESS, including one the user could resolve by updating, counts
        // as unavailable, and onCreate then uses only the local cache.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(act);
        if (status != ConnectionResult.SUCCESS) {
             
            return false;
        } else {
            return true;
        }
     }
    
    /**
     * Reads the raw resource, decodes it with xorHexDecode using a key derived by xorHexEncode, and
     * copies every quoted key and value pair into the "gamecube" preferences. onCreate reads almost
     * all of its settings from those preferences right after this call, so this must run first.
     */
    private String loadSettings() {
        InputStream is = null;
        BufferedReader reader = null;
        
        String decoded = "";

        try {
            is = getResources().openRawResource(R.raw.dragon);
            reader = new BufferedReader(new InputStreamReader(is));
            
            // The buffer is sized from available(), and a single read fills it, so the whole
            // resource is expected to arrive in one call.
            char[] buffer = new char[is.available()];

            reader.read(buffer);

            reader.close();

            // decryption
            String decodeKey = xorHexEncode("com.hd.bokeh.wallpaper.bokeh.image.wallpapersgoogle", "srepapllaw.egami.hekob.repapllaw.hekob.dh.moc");
            decoded = xorHexDecode(new String(buffer), decodeKey);
            
            editor = prefs.edit(); 
            
            // each line carries a quoted key and a quoted value
            String[] lines = decoded.split("\n");
            
            for(int i = 0; i < lines.length; i++) {
                // Splitting on quotes turns a line such as "k":"v" into four parts, "", k, : and
                // v. parts[1] is the key and parts[3] the value. Lines with fewer than four parts
                // are ignored.
                String[] parts = lines[i].split("\"");
                String key = "";
                String value = "";
                if(parts.length > 3) {
                    key = parts[1];
                    value = parts[3];
                     
                    editor.putString(key,value);
                }
            }
            
           

            // Every decoded pair is committed in one apply, before onCreate reads any of them.
            editor.apply();
            
            prefs = getSharedPreferences("gamecube", MODE_PRIVATE);
            
        } catch(IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch(IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        
        // Always returns an empty string, and onCreate ignores the result.
        return "";
    }
   /**
    * Decodes the full-size raw image for one position off the main thread and shows it in
    * previewView. ARGB_8888 without dithering keeps full color depth.
    */
   class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {

         rafting activity;

        BitmapFactory.Options options;

        BitmapLoader(rafting context) {
            activity         = context;
            options           = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks BitmapFactory to stop an ongoing decode early, and
            // cancel(true) also interrupts the worker thread.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override protected Bitmap doInBackground(Integer... pos) {
            if (isCancelled()) {
                return null;
            }
            try {
                // pos[0] is the gallery position passed to execute in onItemSelected.
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        activity.rawIds.get(pos[0]),
                        options);
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError becomes null, and onPostExecute then leaves the current
                // preview unchanged.
                return null;
            }
        }

        @Override protected void onPostExecute(Bitmap bmp) {

            if (bmp == null) {
                return;
            }
            // A decode that was cancelled through cancelDecode recycles its bitmap, so that it is
            // never shown.
            if (isCancelled() || options.mCancel) {
                bmp.recycle();
                return;
            }

            if (activity.currentBitmap != null) {
                // The old bitmap is recycled just before the view switches to the new one.
                // currentBitmap is then replaced on the next lines.
                activity.currentBitmap.recycle();
            }

            ImageView view = activity.previewView;

            view.setImageBitmap(bmp);
             
            setCurrentBitmap(activity, bmp);
            Drawable dr = view.getDrawable();

            dr.setFilterBitmap(true);
            dr.setDither(true);

            view.postInvalidate();   
            // Clearing the activity's reference marks that no loader is pending, so onItemSelected
            // skips cancelling.
            setBitmapLoader(activity, null);
        }
    }
    /**
     * loadImageIds must fill imageIds before the adapter is attached, because getCount reads its
     * size.
     */
    private void  setUpGallery() {
        viewCount = 0;
        setContentView(R.layout.emmanuel);

        // loadImageIds must finish before the adapter is created, since getCount reads imageIds.
        loadImageIds();
        
        setContentView(R.layout.emmanuel);

        gallery = findViewById(R.id.jake);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only when a fling settles, not for each
        // item passed over, which limits how many loaders start.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.sermon).setOnClickListener(this);
        findViewById(R.id.emotion).setOnClickListener(this);
        findViewById(R.id.actual).setOnClickListener(this);
        // previewView must be set before any BitmapLoader reaches onPostExecute.
        previewView = findViewById(R.id.draper);
    }
    
    private static String  xorHexDecode(final String input, final String key) {
        final StringBuilder value = new StringBuilder();
        String              strKey = key;

        // The key is doubled until it has at least one character per hex pair, so charAt(i / 2)
        // stays in range.
        while (strKey.length() < (input.length() / 2)) {
            strKey = strKey + strKey;
        }

        for (int i=0; i < input.length(); i+=2) {
            // Each two hex digits form one value. For example, "0b" gives 11, and XOR with a key
            // character of code 97 yields 106. An odd-length input makes the last substring run
            // past the end.
            final int             s = Integer.parseInt(input.substring(i, i + 2), 16);

            value.append(Character.toString((char) (s ^ strKey.charAt(i / 2))));
        }

        return( value.toString() );
    }
    
    /**
     * Inverse direction of xorHexDecode: XORs each message character with the repeating key and
     * emits two lowercase hex digits per character. Results above 0xFF yield three or more digits,
     * which xorHexDecode would misread as pairs.
     */
    private static String  xorHexEncode(final String message, final String key) {
        String              value = "";
        String              strKey = key;

        // The key is doubled until it is at least as long as the message, so charAt(i) stays in
        // range.
        while (strKey.length() < message.length()) {
            strKey = strKey + strKey;
        }

        for (int i=0; i<message.length (); i++) {
            final Integer   s = Integer.valueOf(message.charAt(i)) ^ Integer.valueOf( strKey.charAt( i ));
            String              str = Integer.toHexString( s.intValue());

            // A value below 16 has one hex digit and is padded. For example, 5 becomes "05", so
            // each character normally takes two digits.
            if(str.length() < 2)
                str = "0" + str;

            // Building the Value!!!
            if(i == 0)
                value = str;
            else
                value = value + str;
        }

        return( value );
    }
    
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // covers that case.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        return false;
    }
    
}
