/*
 * Shows the main screen: a searchable list of networking topics, a banner ad, and an options
 * dialog on back. onCreate builds one TopicList per title, paired with the icon at the same index,
 * hands that list to Customlist and wires the search box so every edit calls the adapter's filter.
 * It also checks a storage permission at start and asks for one when the check fails, and it
 * builds the list whatever the answer.
 */
package com.garvator.networking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class List
  extends Activity
{
  ListView list;
  Customlist adapter;
  EditText editsearch;
  /**
   * The adapter clears and refills this same list when filtering, so any later code here that
   * reads it sees only the rows currently shown.
   */
  ArrayList<TopicList> visibleTopics = new ArrayList<TopicList>();
  /**
   * Titles need not be unique. "Network Addressing" appears twice, at 35 and 57, and each row
   * opens its own chapter.
   */
  String[] topics = { "Computer Basics", "OS Basics", "Connecting to Network", "Goals of Networks", "Unknown facts of Networking", "Network Devices (Hub, Repeater, Bridge, Switch, Router and Brouter)", "Types of switches in Computer Network", "Message switching techniques", "Difference between Circuit switching and Message switching", "Difference between Hub and Switch", "Bridge Design Pattern", "Basics of Wi-Fi", "Difference between LiFi and WiFi", "Difference between WiFi and WiMax", "Difference between Spoofing and Phishing", "Difference between Blu-ray and DVD", "Wifi protected access (WPA)", "Wifi protected setup (WPS)", "Multiple Access Protocols in Computer Network", "Last Minute Notes – Computer Networks", "Connecting to ISP", "Types of Network", "OSI Model", "TCP/IP Model", "Digital Communication", "What is transmission media?", "What is Multiplexing?", "Multiplex Techniques", "Switching", "Switching Modes", "Switching Techniques", "Error Detection", "Error Correction", "Data Link Layer", "Network Layer", "Network Addressing", "Routing", "FTP Protocol", "DNS Protocol", "SNMP Protocol", "SMTP Protocol", "Telnet Protocol", "HTTP protocol", "what is subnetting?", "Tranport Layer", "Transport Layer Protocol", "Application layer", "Client- Server Architecture", "Application Protocol", "User datagram Protocol", "Uses of Computer Networks", "Types of Network Topology", "Transmission Modes", "Connection Oriented and Connectionless Services", "Comparison of OSI and TCP/IP Reference Model", "Difference between Modem and Router?", "802.11 Authentication and Association", "Network Addressing", "Networking Services", "Planning a Network", "Layered Approach", "Application Services", "Network Topology", "Wireless Technologies", "WAN", "Network Security-1", "Network Security-2", "Troubleshooting Network" };
  
  // One icon per topic
  Integer[] imgid = {
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
    R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon };
  private InterstitialAd interstitial;
  private AdView adView;
  LinearLayout adviewLayout;
  /**
   * Request code passed with the permission request, so a result delivered to this activity can be
   * matched to it.
   */
  private int adCount = 0;
  private static final int PERMISSION_REQUEST_CODE = 1;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // It must be requested before setContentView, or the call throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // Keeps the soft keyboard hidden when the screen opens, even though the search box is present.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    
    setContentView(R.layout.activity_list);
    
    this.list = ((ListView)findViewById(R.id.list));
    // The request is asynchronous; onCreate goes on building the list without waiting for the
    // user's answer.
    if (!checkPermission()) {
      requestPermission();
    }
    this.editsearch = ((EditText)findViewById(R.id.search));
    // topics and imgid both hold 68 entries; the loop reads imgid[i] for every topic index, so
    // adding a title without an icon throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < this.topics.length; i++)
    {
      TopicList topic = new TopicList(this.topics[i], this.imgid[i]);
      
      this.visibleTopics.add(topic);
    }
    this.adapter = new Customlist(this, this.visibleTopics);
    
    this.list.setAdapter(this.adapter);
    
    this.adapter.notifyDataSetChanged();
    
    // The layout must be looked up before showBannerAdd, which adds the banner into it.
    this.adviewLayout = ((LinearLayout)findViewById(R.id.adviewLayout));
    showBannerAdd();
    this.editsearch.addTextChangedListener(new TextWatcher()
    {
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
      
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
      
      public void afterTextChanged(Editable s)
      {
        // The whole box is read on each edit, so deleting text works as well as typing; an empty
        // box brings back all 68 topics.
        String text = List.this.editsearch.getText().toString().toLowerCase(Locale.getDefault());
        
        List.this.adapter.filter(text);
        List.this.adapter.notifyDataSetChanged();
      }
    });
  }
  
  /**
   * Builds a new interstitial each call. Loading is asynchronous, so onAdLoaded shows the ad when
   * it arrives; the isLoaded check right after loadAd shows it only if it is already loaded at
   * that moment. Errors are printed and otherwise ignored.
   */
  private void showInterstitialAd()
  {
    try
    {
      this.interstitial = new InterstitialAd(this);
      
      this.interstitial.setAdUnitId(getResources().getString(R.string.IN_UNIT_ID));
      
      this.interstitial.setAdListener(new AdListener()
      {
        public void onAdLoaded()
        {
          super.onAdLoaded();
          
          List.this.interstitial.show();
        }
        
        public void onAdFailedToLoad(int errorCode)
        {
          super.onAdFailedToLoad(errorCode);
        }
      });
      AdRequest adRequest = new AdRequest.Builder().build();
      
      this.interstitial.loadAd(adRequest);
      if (this.interstitial.isLoaded()) {
        this.interstitial.show();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Creates a standard-size banner, adds it to adviewLayout and then requests an ad; any exception
   * is swallowed, so the screen still opens, just without a banner.
   */
  private void showBannerAdd()
  {
    try
    {
      this.adView = new AdView(this);
      this.adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID));
      this.adView.setAdSize(AdSize.BANNER);
      this.adviewLayout.addView(this.adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      this.adView.loadAd(adRequest);
    }
    catch (Exception e) {}
  }
  
  /**
   * super is not called, so Back never closes the screen by itself; only the exit button finishes
   * the activity. The rate and more-apps buttons start another activity without dismissing the
   * dialog.
   */
  public void onBackPressed()
  {
    Dialog dialog = new Dialog(this);
    // As with the activity window, this must come before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // A transparent background, so only the more_options layout is visible.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.more_options);
    dialog.setTitle(null);
    
    // These lookups work only after setContentView, and each id must exist in more_options, or the
    // setOnClickListener calls below throw NullPointerException.
    Button rateApp = (Button)dialog.findViewById(R.id.rateApp);
    Button moreApp = (Button)dialog.findViewById(R.id.moreApp);
    
    Button exitApp = (Button)dialog.findViewById(R.id.exitApp);
    
    rateApp.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // ACTION_VIEW lets whatever installed app handles this link open the listing.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garvator.networking&hl=en"));
        
        List.this.startActivity(browserIntent);
      }
    });
    moreApp.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        Intent intent = new Intent(List.this, MoreAppsScreen.class);
        
        List.this.startActivity(intent);
      }
    });
    exitApp.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        List.this.finish();
      }
    });
    dialog.show();
  }
  
  private boolean checkPermission()
  {
    // True only when the result equals PERMISSION_GRANTED; any other result makes onCreate ask for
    // permission.
    return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
  }
  
  private void requestPermission()
  {
    // This returns true after the user has denied the permission once, and then a toast is shown
    // instead of the system prompt.
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    {
      Toast.makeText(getApplicationContext(), "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
    }
    else
    {
      // The user's answer arrives later through the activity's permission result callback, tagged
      // with PERMISSION_REQUEST_CODE.
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSION_REQUEST_CODE);
    }
  }
}
