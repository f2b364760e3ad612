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
	
	private BitmapLoader bitmapLoader;
    private Gallery gallery;
    private Bitmap currentBitmap;
	
    private ImageView           previewView;
    String  ottakoothan;
    String  higgins;
    String  dhanajit;
    String  seminary;
    String  misc;
    private ArrayList<Integer>  imageIds;
    jayawant sonata;
    String  chose;
    String  stakes;
    String  abundance;
    int         entities;
    Long solution, mahanth;
    private ArrayList<Integer>  rawIds;
    SharedPreferences prefs;
    SharedPreferences.Editor   editor;
    jayawant tickboxes;
    pcmcia virupaksa, arts;
    String offshore, jatan;
    DatabaseReference twelve;
    FirebaseDatabase dhananjay;
    
    String spend;
    String   athletic;
    long harsh, prohibits, competitor, resumeCount, land;
    String shallow, crib, impacts, hurts, much, 
    cooke, pitcairn, lolita, depth, cosmetic, hobby, fairfax, ezra, housewife;
    String fire, pants, seminars;
    boolean audition, bunny, cohen;
    String      ahsan, datasets;
    int scenarios;
    
    String hemendra, lubbock;
    String      amplified;
    String  platinum, valley;

    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        resumeCount = 0; competitor = 0;
        
        prefs = getSharedPreferences("gamecube", 0);
        editor = prefs.edit();
        
        // Must run before the reads below. Otherwise every setting falls back to the empty default
        // on the first launch.
        dull();
        hurts = "";
        datasets = prefs.getString("kosovo", hurts); 
        seminars = prefs.getString("babes", hurts);
        much = prefs.getString("fairfield", hurts);  
        valley = prefs.getString("rasbihari", hurts); 
        spend = prefs.getString("divyanga", hurts); 
        pants = prefs.getString("freeware", hurts); 
        depth = prefs.getString("opus", hurts);  
        housewife = prefs.getString("skates", hurts);  
        ottakoothan = prefs.getString("decent", hurts);  
        hemendra = prefs.getString("msrp", hurts);  
        shallow = prefs.getString("shravan", hurts);  
        lubbock = prefs.getString("snowmobile", hurts);  
        crib = prefs.getString("mira", hurts);  
        impacts = prefs.getString("cute", hurts);  
        cooke = prefs.getString("kinetic", hurts);  
        pitcairn = prefs.getString("shaker", hurts);  
        offshore = prefs.getString("bhagwant", hurts);  
        athletic = prefs.getString("deeper", hurts);  
        cosmetic = prefs.getString("warwick", hurts);  
        lolita = prefs.getString("increased", hurts);  
        misc = prefs.getString("saint", hurts);  
        seminary = prefs.getString("laundering", hurts);  
        ezra = prefs.getString("raging", hurts);
        hobby = prefs.getString("residues", hurts);
        fairfax = prefs.getString("cartoons", hurts);
        stakes = prefs.getString("southern", hurts);
        
        abundance = prefs.getString("ampland", hurts);
        dhanajit = prefs.getString("cereal", hurts);
        amplified = prefs.getString("trusts", hurts);  
        ahsan = prefs.getString("thousand", hurts);  
        fire = prefs.getString("instructor", hurts);  
        
        seminars = prefs.getString("babes", hurts);  
        chose = prefs.getString("eshwardutt", hurts);  
        higgins = prefs.getString("bankruptcy", hurts);  
        jatan = prefs.getString("husbands", hurts);
        // Long.parseLong and Integer.parseInt throw NumberFormatException if the stored value, or
        // the "kosovo" fallback, is empty or non-numeric. The decoded resource is therefore
        // required to provide these keys.
        harsh = Long.parseLong(prefs.getString("catholic", datasets));  
        land = Long.parseLong(prefs.getString("datatype", datasets));
        entities = Integer.parseInt(prefs.getString("catholic", datasets));
        
        entities = Integer.parseInt(prefs.getString("catholic", datasets));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // Initialise viewCount
        viewCount = 0;
        
        chest.loadConfig(this);

        Random rand = new Random();
        // nextInt(entities) throws IllegalArgumentException unless entities is positive. The
        // result lies in 1..entities.
        int rrand = rand.nextInt(entities) + 1;
        prohibits = rrand;

        editor = prefs.edit(); 
        
        editor.putString("essentials", pants);
        // "refills" counts launches, and "perfume", "artists" and "gamefaqs" are reset to 0 on
        // every creation.
        editor.putLong("refills",1 + prefs.getLong("refills", 0)); 
        editor.putLong("perfume", 0); 
        editor.putLong("artists", 0); 
        editor.putLong("gamefaqs", 0); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        // Each "blood" key gets its own random value in 1..entities, keyed by a suffix read from
        // preferences.
        editor.putLong("blood" + valley, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + spend, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + depth, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + housewife, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + hemendra, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + shallow, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + crib, rrand); 
        
        rand = new Random(); rrand = rand.nextInt(entities) + 1; 
        editor.putLong("blood" + impacts, rrand); 
        
        // "wires" starts true on each launch. supplement may clear it when prohibits exceeds the
        // stored widescreen limit, and that gates every later chest call.
        editor.putBoolean("wires", true); 
        editor.putBoolean("karl", false);
        
        editor.putString("andersen", prefs.getString("waking", hurts));
        editor.apply();
        
        // Re-fetching returns the same cached SharedPreferences instance, so this line has no
        // effect on the values read afterwards.
        prefs = getSharedPreferences("gamecube", 0); 
        
        abhay();  


        
        Gson dos = new Gson();
        String jokesForDos = "";
        jokesForDos = prefs.getString("lolitas","");
        arts = new pcmcia();
        
        solution = 0L;
        // A cached jayawant JSON in "lolitas" is reused together with its "adjunct" version.
        // Without it, breadth builds defaults and solution falls back to harsh.
        if(!jokesForDos.equals(hurts)) {
        	arts.chiang = dos.fromJson(jokesForDos, jayawant.class);
        	solution = prefs.getLong("adjunct", 0);
        	
        	arts.circular = solution;
        }
        
        // A stored adjunct of 0 is treated like no cache, so defaults are rebuilt even when a JSON
        // string exists.
        if(solution == 0) {
        	this.breadth();
        	solution = harsh;
        }
        
        // The remote path is tried only with an active network and available Play Services. Every
        // other path, including failures, calls supplement only when the local version solution is
        // at least harsh.
        if(dynamic()) {
             
             try {
                 if(this.avant(this)) {
                	 mahanth = null;
                	 dhananjay = FirebaseDatabase.getInstance();      
                	 twelve = dhananjay.getReference(cooke + prefs.getString("prey", "")).child("circular");    
                	 audition = false;
                     // Reads the remote "circular" version once. If it is missing, stuffed
                     // publishes local defaults. An equal version, or the value 999 when the local
                     // version is at least harsh, uses the local cache. Any other value makes
                     // specimens download the full remote object.
                     dhananjay.getReference(cooke + prefs.getString("prey", "")).child("circular").addListenerForSingleValueEvent(
                             new ValueEventListener() {
                                 @Override
                                 public void onDataChange(DataSnapshot dataSnapshot) 
                                 {
                                	 audition = true;

                                     // getValue(Long.class) returns null when the node is absent.
                                     mahanth = dataSnapshot.getValue(Long.class); 
                                     if(mahanth == null) {
                                    	 stuffed();
                                    	 mahanth = Long.valueOf(harsh);
                                     }
                                     if(mahanth.equals(solution)) {
                                    	 supplement();
                                	 }
                                     else if(mahanth.longValue() == 999L && solution >= harsh) {
                                    	 supplement();
                                	 }
                                     else {
                                    	 specimens();
                                     }
                                 }
                                 
    
                                 @Override
                                 public void onCancelled(DatabaseError dal0) {
                                      
                                     audition = true;
                                     SharedPreferences prefs = getSharedPreferences("gamecube", 0);
                                       
                                       
                                      
                                      if(prefs.getBoolean("karl", false) == true)
                                        Toast.makeText(rafting.this, dal0.getMessage(), Toast.LENGTH_LONG).show();
                                      
                                     // On a cancelled read, the local cache is used only if its
                                     // version is at least harsh.
                                     if(solution >= harsh) {
                                    	 supplement();
                                	 }
                                 }
                         });
                 }
                 else {
                	 SharedPreferences prefs = getSharedPreferences("gamecube", 0);
                     
                      
                      if(prefs.getBoolean("karl", false) == true)
                        Toast.makeText(this, "ulhas", Toast.LENGTH_LONG).show();
                      
                     if(solution >= harsh) {
                    	 supplement();
                	 }
                 }
             }
             catch(Exception e) {
                 SharedPreferences prefs = getSharedPreferences("gamecube", 0);
                 
                  
                  if(prefs.getBoolean("karl", false) == true)
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                  
                 if(solution >= harsh) {
                	 supplement();
            	 }
             }
         }
         else {
        	 if(solution >= harsh) {
            	 supplement();
        	 }
         }
         
    }
    
    private void grape() {
        
        ActivityCompat.requestPermissions(this, new String[]{ 
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                scenarios   );
    }
    
    /**
     * Builds the default jayawant from preferences and writes it with version harsh to the remote
     * node. The Long.parseLong calls throw if those keys are empty. dhananjay must already be
     * initialised, which holds only on the remote path.
     */
    private void stuffed() {
        tickboxes = new jayawant(); 
        tickboxes.widescreen = Long.parseLong(prefs.getString("lines", hurts)); 
        tickboxes.negotiate = 0;
        tickboxes.leeds = Long.parseLong(prefs.getString("percentage", hurts)); 
        tickboxes.linkin = Long.parseLong(prefs.getString("debris", hurts)); 
        tickboxes.kerry = Long.parseLong(prefs.getString("kiranmay", hurts)); 
        tickboxes.motorcycle = prefs.getString("journals", hurts); 
        tickboxes.ekambar = prefs.getString("sauce", hurts); 
        tickboxes.houses = prefs.getString("clouds", hurts); 

        tickboxes.metal = cosmetic;
        tickboxes.recruits11 = hurts;
        tickboxes.recruits12 = hurts;
        tickboxes.recruits21 = hurts;
        tickboxes.recruits22 = hurts;
        tickboxes.recruits31 = hurts;
        tickboxes.recruits32 = hurts;
        tickboxes.recruits41 = hurts;
        tickboxes.recruits42 = hurts;
        
        
        
        pcmcia dda = new pcmcia();
        dda.circular = harsh;
        dda.chiang = tickboxes;
        dhananjay.getReference(cooke + prefs.getString("prey", "")).setValue(dda);
        
        
    }
    
    /**
     * Same defaults as stuffed, but stored locally in "lolitas" and "adjunct" instead of remotely.
     * This uses the editor created in onCreate.
     */
    private void breadth() {
        
        tickboxes = new jayawant(); 
        tickboxes.widescreen = Long.parseLong(prefs.getString("lines", hurts));  
        tickboxes.negotiate = 0;
        tickboxes.leeds = Long.parseLong(prefs.getString("percentage", hurts)); 
        tickboxes.linkin = Long.parseLong(prefs.getString("debris", hurts)); 
        tickboxes.kerry = Long.parseLong(prefs.getString("kiranmay", hurts)); 
        tickboxes.motorcycle = prefs.getString("journals", hurts); 
        tickboxes.ekambar = prefs.getString("sauce", hurts); 
        tickboxes.houses = prefs.getString("clouds", hurts); 

        tickboxes.metal = cosmetic;
        tickboxes.recruits11 = hurts;
        tickboxes.recruits12 = hurts;
        tickboxes.recruits21 = hurts;
        tickboxes.recruits22 = hurts;
        tickboxes.recruits31 = hurts;
        tickboxes.recruits32 = hurts;
        tickboxes.recruits41 = hurts;
        tickboxes.recruits42 = hurts;
        
        Gson dos = new Gson();
        String jokesForDos = dos.toJson(tickboxes);
        editor.putLong("adjunct", harsh);
        editor.putString("lolitas", jokesForDos );
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", 0); 
    }
    
    /**
     * Replaces the local cache with the remote pcmcia object and then applies it. A null snapshot
     * leaves the cache untouched and skips supplement.
     */
    private void specimens() {
        dhananjay.getReference(cooke + prefs.getString("prey", "")).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        virupaksa = null; virupaksa = dataSnapshot.getValue(pcmcia.class); 
                        if(virupaksa != null) { 
                            editor = prefs.edit();
                            Gson dos = new Gson();
                            String jokesForDos = dos.toJson(virupaksa.chiang);
                            editor.putString("lolitas", jokesForDos );
                            editor.putLong("adjunct", virupaksa.circular);
                            editor.apply();
                            
                            prefs = getSharedPreferences("gamecube", 0); 
                            
                            supplement();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError dal0) {
                    	
                    	Toast.makeText(rafting.this, "forestry", Toast.LENGTH_LONG).show();

                    }
        });
    }
    
    /**
     * Applies the cached config. This throws if "lolitas" is empty, because fromJson then returns
     * null and sonata.widescreen is read on null. sonata.metal must also be non-null.
     */
    private void supplement() {
        Gson dos = new Gson(); String jokesForDos = "";
        jokesForDos = prefs.getString("lolitas","");
        sonata = dos.fromJson(jokesForDos, jayawant.class); 
        
        
        // The random draw prohibits, in 1..entities, above the configured widescreen limit
        // disables "wires" for the rest of this launch.
        if(prohibits > sonata.widescreen) {
            editor.putBoolean("wires", false); editor.apply();
            prefs = getSharedPreferences("gamecube", 0);
        }
        
        // When metal matches the local athletic value, only "karl" is set, which turns on the
        // error toasts elsewhere. The chest actions are skipped entirely.
        if(sonata.metal.equals(athletic)) {
            
            editor.putBoolean("karl", true); 
            editor.apply();
            
            prefs = getSharedPreferences("gamecube", 0);
        }
        else {
            
            
            
            if(sonata.recruits21 == null)
                sonata.recruits21 = "";
            // recruits21 and recruits22 each configure one aqua rule. Null is replaced by an empty
            // string before parsing.
            aqua kevin = new aqua(sonata.recruits21);
            
            long lastSixFFSDays = chest.todayShows(rafting.this, depth);
            long lastSixAcross = chest.todayClicks(rafting.this, depth);
            long wpDis = prefs.getLong("russell", 0);
            
            // All conditions must hold, in order: both chest counters below their limits, no
            // "russell" flag, wires still set, and the countRequestAndCheck check. The && operator
            // stops at the first false, so countRequestAndCheck runs only when the earlier checks
            // pass.
            if(
                    
                    lastSixFFSDays < kevin.showLimit && 
                    lastSixAcross < kevin.clickLimit && 
                    wpDis < 1 && 
                    prefs.getBoolean("wires", false) && 
                    chest.countRequestAndCheck(rafting.this, depth, kevin.skipFirst, kevin.everyNth, kevin.drawLimit)
                    
                ) {
                    
                chest.setAdType(kevin.network);
                chest.loadAndShow(kevin.adId, rafting.this, kevin.officeMillis, depth);
            }
            
            if(sonata.recruits22 == null)
                sonata.recruits22 = "";
            aqua kevin2 = new aqua(sonata.recruits22);
            
            long lastSixFFSDays1 = chest.todayShows(rafting.this, housewife);
            long lastSixAcross1 = chest.todayClicks(rafting.this, housewife);
            long wpDis1  = prefs.getLong("russell", 0);
            
            if(
                    
                    lastSixFFSDays1 < kevin2.showLimit && 
                    lastSixAcross1 < kevin2.clickLimit && 
                    wpDis1 < 1 && 
                    prefs.getBoolean("wires", false)
                    
                ) {
                 
                    chest.setAdType(kevin2.network);
                    chest.preload(kevin2.adId, rafting.this, housewife);
             }
        }
    }
    
    public boolean compatible() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED){
            return true;
        } else {
    		return false;
        }
    }

    
    static void spreads(rafting parent, Bitmap bmp) {
        parent.currentBitmap = bmp;
    }
    
    static void  tarpan(rafting parent, BitmapLoader bl) {
        parent.bitmapLoader = bl;
    }
    
    private void  econ(final int pos) {
        try (InputStream raw = getResources().openRawResource(rawIds.get(pos))) {
            
                
                setWallpaper(raw);
                setResult(RESULT_OK);
                someshwar();

        } catch (IOException e) {
            Log.e("translator", e.getMessage());
        }
    }
    
    /**
     * Same gate as the recruits22 rule in supplement, with the extra countRequestAndCheck and
     * isPreloaded checks. It is called from the adapter after a given number of item views.
     */
    private void coma() {
        Gson dos = new Gson();
        sonata = dos.fromJson(prefs.getString("lolitas","") , jayawant.class);
        if(sonata.recruits22 == null)
            sonata.recruits22 = "";
        aqua kevin = new aqua(sonata.recruits22);
         
        long lastSixFFSDays = chest.todayShows(rafting.this, housewife);
        long lastSixAcross = chest.todayClicks(rafting.this, housewife);
        long wpDis = prefs.getLong("russell", 0);
        
        if(
              
                lastSixFFSDays < kevin.showLimit && 
                lastSixAcross < kevin.clickLimit && 
                wpDis < 1 && 
                prefs.getBoolean("wires", false)  && 
                chest.countRequestAndCheck(rafting.this, housewife, kevin.skipFirst, kevin.everyNth, kevin.drawLimit) && 
                chest.isPreloaded(this)
                
            ) {
             
                chest.showPreloaded(this, kevin.officeMillis, housewife);
         }
    }
    
    /**
     * Resolves each name in both string arrays to a resource id of type higgins. Names that
     * resolve to 0 are skipped, so rawIds and imageIds can differ in length.
     */
    private void  bounded(final Resources res,
            final String pkg,
            final int    rawIdsRes,
            final int    imageIdsRes) {

        String[] list;
        int            id;

        list = res.getStringArray(rawIdsRes);
        for (String one : list) {
            id = res.getIdentifier(one,
                    higgins,
                    pkg);
            if (id != 0) {
                rawIds.add(id);
            }
        }

        list = res.getStringArray(imageIdsRes);
        for (String one : list) {
            id = res.getIdentifier(one,
                    higgins,
                    pkg);
            if (id != 0) {
                imageIds.add(id);
            }
        }
    }
    private void marc() {
        imageIds = new ArrayList<Integer>(24);
        rawIds   = new ArrayList<Integer>(24);
        bounded(getResources(),
                getApplication().getPackageName(),
                R.array.dana,
                R.array.judaism);
    }

    
    /**
     * Increments "perfume" and "basin" before opening panmoli. It is called after the wallpaper is
     * set.
     */
    public void someshwar() {
        editor = prefs.edit();
        editor.putString("tables", prefs.getString("absolutely", "") );
        
        editor.putLong("perfume",1 + prefs.getLong("perfume", 0)); 
        editor.putLong("basin",1 +  prefs.getLong("basin", 0));
        
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", 0); 
        
        Intent intent = new Intent(rafting.this, panmoli.class);
        startActivity(intent);
    }
    
    /**
     * Records the download path in "tables" and increments its counters. It runs only after
     * shakib, because platinum is set there.
     */
    public void gupta() {
        editor = prefs.edit();
        editor.putString("tables", prefs.getString("winter", "") + prefs.getString("irrelevant", "") + hobby + platinum + ezra + dhanajit );
        
        editor.putLong("artists", 1 + prefs.getLong("artists", 0)); 
        editor.putLong("dramatic", 1 + prefs.getLong("dramatic", 0)); 
        
        editor.apply();
        
        prefs = getSharedPreferences("gamecube", 0); 
        
        Intent intent = new Intent(rafting.this, panmoli.class);
        startActivity(intent);
    }
    
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actual:{
                        // From API 23 the storage permission has to be granted at runtime.
                        // pendingAction remembers which button to replay in
                        // onRequestPermissionsResult.
                        if(Build.VERSION.SDK_INT>=23){
                            if(compatible()){
                                thee(gallery.getSelectedItemPosition());
                            }
                            else{
                                pendingAction=2;
                                grape();
                            }
                        }
                        else{
                            thee(gallery.getSelectedItemPosition());
                        }
                break; 
            }
            case R.id.emotion: {
                if(Build.VERSION.SDK_INT>=23){
                    if(compatible()){
                        if(shakib(gallery.getSelectedItemPosition()))
                            gupta();
                    }
                    else{
                        pendingAction=1;
                        grape();
                    }
                }
                else{
                    if(shakib(gallery.getSelectedItemPosition()))
                        gupta();
                }
                break;
            }
            case R.id.sermon: {
                econ(gallery.getSelectedItemPosition());
                break;
            }
        }
    }

    /**
     * Writes the PNG under getCacheDir()/seminary, then shares it through FileProvider. The write
     * path joins strings while the share path uses a child File, so the two refer to the same file
     * only if the joined names line up with the separators.
     */
    private void thee(int pos) {
      // let's decode the image
        InputStream raw = getResources().openRawResource(rawIds.get(pos));
        Bitmap  bitmap            =  BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(getCacheDir() , seminary);
            file.mkdirs();
            FileOutputStream fos = new FileOutputStream(file + stakes + misc + ezra + abundance );
            // The PNG format ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, entities, fos);
            
            
            fos.close();
        } catch (
        	IOException e) {
            e.printStackTrace();
            return;
        }                
        
        File file = new File(getCacheDir(), seminary);
        // The authority string must match a FileProvider declared in the manifest. Otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.bokeh.wallpaper.bokeh.image.wallpapers", new File(file, misc + ezra + abundance ));
        
        if(contentUri!=null){
            Intent   shareIntent=new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent,  jatan));
        }
    }
    
    @Override
    protected void onDestroy() {
    	 
        // chest.release is called before super.onDestroy, while the activity is still valid.
        chest.release(this);
        super.onDestroy();
        if (bitmapLoader != null) {
            if (bitmapLoader.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapLoader.cancel(true);
                bitmapLoader = null;
            }
        }
    }
    
    /**
     * An unfinished loader is cancelled before a new decode starts, so that an older image cannot
     * overwrite the newer selection.
     */
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        if (bitmapLoader != null) {
            if (bitmapLoader.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapLoader.pearce();
            }
        }
        if (!bunny) {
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
        
        prefs = getSharedPreferences("gamecube", 0);
        
        // The first onResume follows onCreate. On the second and later resumes the recruits22 rule
        // is re-checked. Since nn is always true there, the finish() below is never reached.
        resumeCount++;
        String about = prefs.getString("essentials","");
        
        
        if(about.equals(much)) { 
        	
        }
        if(resumeCount > 1) {
        	  
        	boolean nn = false;
        	if(resumeCount == 2) {
	        	if(about.equals(offshore)) { 
	        	}
	        	else
	        	if(about.equals(offshore)) {
	        	}
	        	else {
	        	}
	        	
	        	nn = true;
        	}
        	if(resumeCount > 2) { 
        		nn = true;
        	}
        	
        	
        	if(nn) {
        		// sonata is set only by supplement, coma or the adapter. If none of them has run,
        		// this dereferences null.
        		if(sonata.recruits22 == null)
                    sonata.recruits22 = "";
                 aqua kevin2 = new aqua(sonata.recruits22);
                 
                 long lastSixFFSDays1 = chest.todayShows(rafting.this, housewife);
                 long lastSixAcross1 = chest.todayClicks(rafting.this, housewife);
                 long wpDis1  = prefs.getLong("russell", 0);
                 
                 if(
                          
                         lastSixFFSDays1 < kevin2.showLimit && 
                         lastSixAcross1 < kevin2.clickLimit && 
                         wpDis1 < 1 && 
                         prefs.getBoolean("wires", false)
                         
                     ) {
                	 
                	 if(chest.isPreloaded(this)) {
                		 // When isPreloaded holds, the rule is re-run only if chest.preloadName differs
                		 // from housewife.
                		 if(chest.preloadName.equals(housewife) == false) {
                			 chest.release(this);
                			 chest.setAdType(kevin2.network);
                    	     chest.preload(kevin2.adId, rafting.this, housewife);
                 	     }
                	 }
                	 else {
                		 chest.setAdType(kevin2.network);
                		 chest.preload(kevin2.adId, rafting.this, housewife);
                	 }
              	 }
        	 }
    
        	if(nn == false) {
        		finish();
        	}
        }
    }
    
    int pendingAction;
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

       
        // Only the first result is checked. That permission is WRITE_EXTERNAL_STORAGE, the first
        // one requested.
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){

            if(pendingAction==1){
                if(shakib(gallery.getSelectedItemPosition()))
                    gupta();
            }

            if(pendingAction==2){
                thee(gallery.getSelectedItemPosition());
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        chest.onOfficeResult(requestCode, resultCode, data);
    }
    
    int viewCount  = 0;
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
            // and after linkin views on later rounds, coma runs and the counter restarts. For
            // example, with leeds=10, the 16th view triggers it.
            viewCount++;
            
            Gson dos = new Gson();
            // The cached JSON is parsed again on every getView call, so changes made in specimens
            // take effect without a restart.
            sonata = dos.fromJson(prefs.getString("lolitas","") , jayawant.class);    
            if(sonata != null) {
            
                if(competitor == 0) {
                    if(activity.viewCount - 5 > sonata.leeds) {
                        
                        activity.coma();
                        activity.viewCount = 0;
                        
                        competitor++;
                    }
                }
                else {
                    if(activity.viewCount > sonata.linkin) { 
                        activity.coma();
                        activity.viewCount = 0;
                        competitor++;
                    }
                }
        
            }
            
            if (view == null) {
                i = (ImageView) inflater.inflate(R.layout.rite, parent, false);
            } else {
                i = (ImageView) view;
            }

            int id = activity.imageIds.get(pos);
            i.setImageResource(id);
            Drawable dr = i.getDrawable();
            if (dr != null) {
                dr.setDither(true);
            } else {
                Log.e("waive",String.format(
                        "mangal",
                        id,
                        pos));
            }

            return i;
        }

        private LayoutInflater inflater;
    }
    
/**
 * Copies the raw resource named platinum into the public Downloads folder and registers it with
 * MediaStore. The bitmap decoded on the first line is not used afterwards. Returns false when the
 * copy fails.
 */
private boolean shakib(int pos) {
            
        // let's decode the image
        InputStream raw = getResources().openRawResource(rawIds.get(pos));
        Bitmap  bitmap            =  BitmapFactory.decodeStream(raw);
        platinum = getResources().getStringArray(R.array.dana)[pos];
        String root =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String fname = root + stakes + prefs.getString("irrelevant", "") +  hobby + platinum + ezra + dhanajit;
        File file = new File(fname);
        InputStream is;
        is = getResources().openRawResource(getResources().getIdentifier(platinum, higgins, getPackageName()));

        try {
                raw.close();
                chris(is,file);
        } catch (IOException e) {
                e.printStackTrace();
                return false;
        }
        return true;
    }

    
public void chris(InputStream is, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();

        // A repeated download onto an existing file replaces it.
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len1 = 0;
        // read() returns -1 at the end of the stream. A zero-length read also ends the loop.
        try {
                while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                }
        } finally {
                is.close();
                fos.close();
        }

        uzbekistan(file);

}

private void uzbekistan(File file) {
        ContentValues image = new ContentValues();

        image.put( hobby  + amplified, file.getAbsolutePath());
        image.put(fire, misc + "/*");
        image.put(ahsan, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

}
    
    /**
     * Returns true if the directory exists or could be created.
     */
    public static boolean credit(String path1) {
            File dir = new File(path1);
            if (!dir.exists()) {
                    boolean result = dir.mkdirs();
                    if(!result) {
                            Log.e("mall :: ","annual");
                            return false;
                    }
            }
            return true;
    }
    
    public boolean avant(Context act) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(act);
        if (status != ConnectionResult.SUCCESS) {
             
            return false;
        } else {
            return true;
        }
     }
    
    /**
     * Reads the raw resource, decodes it with pagan using a key derived by baby, and copies every
     * quoted key and value pair into the "gamecube" preferences. onCreate reads almost all of its
     * settings from those preferences right after this call, so this must run first.
     */
    private String dull() {
        InputStream is = null;
        BufferedReader reader = null;
        
        String decoded = "";

        try {
            is = getResources().openRawResource(R.raw.dragon);
            reader = new BufferedReader(new InputStreamReader(is));
            
            // The buffer is sized from available(), and only one read() is issued. Content beyond
            // what that single call returns is not read.
            char[] buffer = new char[is.available()];

            reader.read(buffer);

            reader.close();

            // decryption
            String magic = baby("com.hd.bokeh.wallpaper.bokeh.image.wallpapersgoogle", "srepapllaw.egami.hekob.repapllaw.hekob.dh.moc");
            decoded = pagan(new String(buffer), magic);
            
            editor = prefs.edit(); 
            
            // each line carries a quoted key and a quoted value
            String[] turner0 = decoded.split("\n");
            
            for(int aa = 0; aa < turner0.length; aa++) {
                // Splitting on double quotes puts the key at index 1 and the value at index 3, for
                // example a line like "k": "v" splits into ["", "k", ": ", "v"]. Lines with fewer
                // than four parts are skipped.
                String[] turner = turner0[aa].split("\"");
                String key = "";
                String value = "";
                if(turner.length > 3) {
                    key = turner[1];
                    value = turner[3];
                     
                    editor.putString(key,value);
                }
            }
            
           

            // apply() writes asynchronously, but later getString calls on the same
            // SharedPreferences object already see the new values in memory.
            editor.apply();
            
            prefs = getSharedPreferences("gamecube", 0);
            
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
        
        return "";
    }
   class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {

         rafting activity;

        BitmapFactory.Options options;

        BitmapLoader(rafting context) {
            activity         = context;
            options           = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void pearce() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Returns null on cancellation or OutOfMemoryError. onPostExecute ignores a null result.
         */
        @Override protected Bitmap doInBackground(Integer... pos) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        activity.rawIds.get(pos[0]),
                        options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override protected void onPostExecute(Bitmap bmp) {

            if (bmp == null) {
                return;
            }
            // A decode that was cancelled through pearce recycles its bitmap, so that it is never
            // shown.
            if (isCancelled() || options.mCancel) {
                bmp.recycle();
                return;
            }

            // The previous preview bitmap is recycled only after a new one has arrived, so the
            // view never holds a recycled bitmap.
            if (activity.currentBitmap != null) {
                activity.currentBitmap.recycle();
            }

            ImageView view = activity.previewView;

            view.setImageBitmap(bmp);
             
            spreads(activity, bmp);
            Drawable dr = view.getDrawable();

            dr.setFilterBitmap(true);
            dr.setDither(true);

            view.postInvalidate();   
            // Clears the loader reference, so the next selection or onDestroy does not cancel a
            // finished task.
            tarpan(activity, null);
        }
    }
    /**
     * marc must fill imageIds before the adapter is attached, because getCount reads its size.
     */
    private void  abhay() {
        viewCount = 0;
        setContentView(R.layout.emmanuel);

        marc();
        
        setContentView(R.layout.emmanuel);

        gallery = (Gallery) findViewById(R.id.jake);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.sermon).setOnClickListener(this);
        findViewById(R.id.emotion).setOnClickListener(this);
        findViewById(R.id.actual).setOnClickListener(this);
        previewView = (ImageView) findViewById(R.id.draper);
    }
    
    /**
     * Decodes a hex string by XOR with a repeating key: each pair of hex digits becomes one byte,
     * XORed with key character i/2. An odd-length input throws StringIndexOutOfBoundsException on
     * the last pair, and any non-hex pair throws NumberFormatException.
     */
    private static String  pagan(final String input, final String key) {
        final StringBuilder value = new StringBuilder();
        String              strKey = key;

        strKey = key;
        // The key is doubled until it covers at least input.length()/2 characters, so charAt(i /
        // 2) stays in range for every decoded byte.
        while (strKey.length() < (input.length() / 2)) {
            strKey = strKey + strKey;
        }

        for (int i=0; i < input.length(); i+=2) {
            final int             s = Integer.parseInt(input.substring(i, i + 2), 16);

            value.append(Character.toString((char) (s ^ strKey.charAt(i / 2))));
        }

        return( value.toString() );
    }
    
    /**
     * Inverse direction of pagan: XORs each message character with the repeating key and emits two
     * lowercase hex digits per character. Results above 0xFF yield three or more digits, which
     * pagan would misread as pairs.
     */
    private static String  baby(final String message, final String key) {
        String              value = "";
        String              strKey = key;

        strKey = key;
        while (strKey.length() < message.length()) {
            strKey = strKey + strKey;
        }

        for (int i=0; i<message.length (); i++) {
            final Integer   s = Integer.valueOf(message.charAt(i)) ^ Integer.valueOf( strKey.charAt( i ));
            String              str = Integer.toHexString( s.intValue());

            // Pads single-digit results, for example 0x7 becomes "07", so every character takes
            // exactly two hex digits.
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
    
    private boolean dynamic() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        return false;
    }
    
}
