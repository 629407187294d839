/*
 * Displays one chapter, stored as a bundled HTML asset, in a WebView with a header title, a banner
 * ad, an interstitial ad and a share button. onCreate reads the chapter index and title from the
 * launching intent and wires the views and a WebViewClient that shows a loading dialog from page
 * start until the page finishes or fails. It then calls loadpage, which picks the asset from pages
 * by that index. The share button runs the inner dialog task, which puts the app icon into the
 * media store through getImageUri and opens a chooser carrying that image and the chapter title.
 */
package com.garvator.networking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Weebpag extends Activity {
	WebView mWebview;
	int position, headerImage;
	String message;
	ImageView image_share;
	LinearLayout adviewLayout;
	ImageButton share;
	ProgressDialog dialog;
	private InterstitialAd interstitial;
	private AdView adView;
	TextView titleView;
	/**
	 * Indexed directly by the position from the launching intent, so its order must match the
	 * launcher's list; its 68 entries allow positions 0 to 67, and position 0 loads
	 * Personal_computer.html.
	 */
	String[] pages = { "file:///android_asset/HTML/Personal_computer.html","file:///android_asset/HTML/Operating_system.html", "file:///android_asset/HTML/Connecting_network.html",
			"file:///android_asset/HTML/goalNetwork.html", "file:///android_asset/HTML/unknownFacts.html",
			"file:///android_asset/HTML/networkDevices.html", "file:///android_asset/HTML/typesSwitch.html",
			"file:///android_asset/HTML/messageSwitching.html", "file:///android_asset/HTML/DifferenceSwitching.html",
			"file:///android_asset/HTML/differenceHubSwitch.html", "file:///android_asset/HTML/brideDesign.html",
			"file:///android_asset/HTML/basicWifi.html", "file:///android_asset/HTML/lifi-wifi.html", "file:///android_asset/HTML/differenceWimax.html",
			"file:///android_asset/HTML/differncePhising.html", "file:///android_asset/HTML/differenceDVD.html", "file:///android_asset/HTML/WPA.html",
			"file:///android_asset/HTML/wifiSetup.html", "file:///android_asset/HTML/multipleAccess.html","file:///android_asset/HTML/lastmInute.html",
			"file:///android_asset/HTML/cables.html","file:///android_asset/HTML/NetworkTypes.html","file:///android_asset/HTML/OSIModel.html",
			"file:///android_asset/HTML/TCPIP.html","file:///android_asset/HTML/DigitalComm.html","file:///android_asset/HTML/transmissionMedia.html",
			"file:///android_asset/HTML/multiplexing.html","file:///android_asset/HTML/MultiplexTech.html","file:///android_asset/HTML/switching.html",
			"file:///android_asset/HTML/switchingModes.html","file:///android_asset/HTML/switchingTech.html","file:///android_asset/HTML/errorDetection.html",
			"file:///android_asset/HTML/errorCorrection.html","file:///android_asset/HTML/DataLink.html","file:///android_asset/HTML/networkLayer.html",
			"file:///android_asset/HTML/networkAddress.html","file:///android_asset/HTML/routing.html","file:///android_asset/HTML/FTP.html",
			"file:///android_asset/HTML/DNS.html","file:///android_asset/HTML/snmp.html","file:///android_asset/HTML/SMTP.html",
			"file:///android_asset/HTML/Telnet.html","file:///android_asset/HTML/http.html","file:///android_asset/HTML/subnetting.html",
			"file:///android_asset/HTML/transportlayer.html","file:///android_asset/HTML/transportLayerProtocol.html","file:///android_asset/HTML/appLayer.html",
			"file:///android_asset/HTML/ClientServer.html","file:///android_asset/HTML/ApplicationProtocol.html","file:///android_asset/HTML/userDataGramProtocol.html",
			"file:///android_asset/HTML/useOfComputerNetwork.html","file:///android_asset/HTML/TypesNetworkTopology.html","file:///android_asset/HTML/transmissionModes.html",
			"file:///android_asset/HTML/connectionLessService.html","file:///android_asset/HTML/OSIandTCPDifference.html","file:///android_asset/HTML/modemRouter.html",
			"file:///android_asset/HTML/IEEE802and802.html","file:///android_asset/HTML/Network_addressing.html","file:///android_asset/HTML/Network_services.html",
			"file:///android_asset/HTML/Network_plan.html","file:///android_asset/HTML/Layer_modal.html","file:///android_asset/HTML/Application_services.html",
			"file:///android_asset/HTML/Network_topology.html","file:///android_asset/HTML/Wireless.html","file:///android_asset/HTML/wan.html",
			"file:///android_asset/HTML/Network_security1.html","file:///android_asset/HTML/Network_security2.html","file:///android_asset/HTML/Troubleshooting.html"  
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the slide animation applies to this activity's
		// closing transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Shown by onPageStarted and dismissed by onPageFinished or onReceivedError, so it stays
		// up for the whole of each page load.
		dialog = new ProgressDialog(Weebpag.this);
		dialog.setMessage("Loading content...Please wait.");
	
		
		// Only starts the ad request; the listener set inside shows the interstitial once loading
		// completes.
		showInterstitialAd();
		
		setContentView(R.layout.web);

		mWebview = (WebView) findViewById(R.id.webView1);
		titleView = (TextView) findViewById(R.id.imageView1_top);
		share = (ImageButton) findViewById(R.id.imageButton_share);
		image_share = (ImageView) findViewById(R.id.imageview_share);
		
		final Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 for an absent key, so a launch without a position shows the
		// first chapter.
		position = extras.getInt("position");
		message = extras.getString("message");
		headerImage = extras.getInt("header");
		System.out.println("position is==============="+position+"   "+message);
		image_share.setBackgroundResource(R.drawable.ic_launcher);
		
		// Each tap starts a new share task, which opens its own progress dialog.
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new dialog().execute();
			}
		});
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		adviewLayout = (LinearLayout) findViewById(R.id.adviewLayout);
		showBannerAdd();
		final Activity activity = this;
		mWebview.setWebViewClient(new WebViewClient() 

		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				
				dialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dialog.dismiss();
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Dismissing here as well means a failed load does not leave the loading dialog on
				// screen after its error text appears.
				Toast.makeText(activity, description, Toast.LENGTH_SHORT)
						.show();
				dialog.dismiss();
			}
		});
		// The same message string is used as the chapter name in the share text.
		titleView.setText(message);
		loadpage();
		
	}

	public void loadpage() {
		
		// An index outside 0 to 67 throws ArrayIndexOutOfBoundsException here, before any page
		// starts loading.
		mWebview.loadUrl(pages[position]);
	
		mWebview.getSettings().setBuiltInZoomControls(true);
		
	}
	private void showInterstitialAd() {
		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.IN_UNIT_ID));
			interstitial.setAdListener(new AdListener() {
				// Showing from onAdLoaded displays the interstitial as soon as the asynchronous
				// load completes.
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial.show();
				}

				@Override
				public void onAdFailedToLoad(int arg0) {
					super.onAdFailedToLoad(arg0);
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Converts markup to its plain text, so "<b>Hi</b>" becomes "Hi".
	 */
	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}

	private void showBannerAdd() {
		try {
			// The banner is created in code and appended to adviewLayout, so the layout only has
			// to provide that container.
			adView = new AdView(this);
			adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID));
			adView.setAdSize(AdSize.BANNER);
			adviewLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

		} catch (Exception e) {
		}
	}
	
	// Shares the app icon and the chapter title through a chooser
	public class dialog extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Inside this class, dialog means this task's own progress dialog, not the activity's
		 * page-loading dialog of the same name.
		 */
		ProgressDialog dialog = new ProgressDialog(Weebpag.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setMessage("Loading Sharing clients... Please wait.");
			dialog.show();
			// Being cancelable lets Back dismiss the dialog while the sharing clients are
			// prepared.
			dialog.setCancelable(true);
	}

		@Override
		protected Void doInBackground(Void... params) {
			// Each share decodes the launcher icon again and passes it to getImageUri, so every
			// share adds another image to the media store.
			Bitmap icon = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher);
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("image/text");
			share.putExtra(android.content.Intent.EXTRA_STREAM, getImageUri(getApplication(), icon));
			// The chapter title is appended to fixed text, so with message "DNS" the shared text
			// ends in "Chapter:  DNS".
			share.putExtra(android.content.Intent.EXTRA_TEXT, " Networking Wonderful E-Book!   Chapter:  "+message);
			startActivity(Intent.createChooser(share, "Share via"));
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground returns, closing the dialog opened in
			// onPreExecute.
			dialog.dismiss();
			
		}
	}
	

	/**
	 * Writes the launcher icon as a PNG into the public Downloads folder, naming it with the
	 * current time in milliseconds, and returns a file URI to it; the result is null when the icon
	 * is not a BitmapDrawable or when writing fails.
	 */
	public Uri getLocalBitmapUri(ImageView imageView) {

		Uri bmpUri = null;

		if (getResources().getDrawable(R.drawable.ic_launcher) instanceof BitmapDrawable) {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher);


			try {
				File file = new File(
						Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
						"share_image_" + System.currentTimeMillis() + ".png");
				// Creates the Downloads folder if it does not exist yet, before the stream opens
				// the file.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality value 90 has no effect on the output.
				bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
				bmpUri = Uri.fromFile(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bmpUri;
	}


	/**
	 * insertImage adds a new image to the media store on each call. When insertion fails this
	 * returns null, and the chapter is shared without the image.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// On success insertImage returns the new entry's content URI as a string, which Uri.parse
		// turns back into a Uri.
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}
}
