/*
 * Shows a scrollable list of other apps, each with a title, a short description and an icon, and
 * opens an app's store page when its row is tapped. onCreate fills moreAppsList with eleven fixed
 * entries and then attaches an inner Adapter to the ListView. The adapter reads moreAppsList by
 * row position both when building a row and when handling a tap, so the list must be filled before
 * the adapter is set.
 */
package com.garvator.networking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MoreAppsScreen extends Activity {
	private ListView more_Apps_list;
	private ProgressDialog progress;
	private Handler handler;
	private Typeface times_r;
	private java.util.List<String> IDList;
	/**
	 * Filled by onCreate and read by Adapter, whose row count, row contents and tap targets all
	 * come from it by index, so entry i is row i.
	 */
	public java.util.List<MoreAppsData> moreAppsList = new ArrayList<MoreAppsData>();
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_apps_layout);
		
		// Emptying first keeps the list at exactly the eleven entries added below, even if it
		// already held items.
		moreAppsList.clear();
		
		
			// Runs i from 0 to 10, and the switch picks one hard-coded app per index, so the order
			// of the cases is the order of the rows; adding an app means raising the bound and
			// adding a case.
			for(int i = 0; i<11; i++){
				MoreAppsData marketData = new MoreAppsData();
				switch (i) {
				case 0:
					marketData.setApp_title("Photo Gram");
					marketData.setApp_descr("Photo Editing App");
					// The icon is kept as a drawable resource id, which getView later passes to
					// setImageResource, while the URL set next is opened as-is by the row's click
					// listener.
					marketData.setApp_icon(R.drawable.photogram);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.MWP.PhotoGram&hl=en");
					
					break;
				case 1:
					marketData.setApp_title("Computer Fundamentals");
					marketData.setApp_descr("Knowledge Skills");
					marketData.setApp_icon(R.drawable.cf);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.chitkara.computerfundamental&hl=en");
				
					break;
					
				case 2:
					marketData.setApp_title("Math Induction");
					marketData.setApp_descr("mathematical calculations");
					marketData.setApp_icon(R.drawable.mathinduction);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.mathinduction&hl=en");
				
					break;
				case 3:
					marketData.setApp_title("POQuiz");
					marketData.setApp_descr("Bank question papers with there solutions");
					marketData.setApp_icon(R.drawable.poquiz);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.bankapp&hl=en");
					break;
				case 4:
					marketData.setApp_title("Biology Stroke");
					marketData.setApp_descr("Study Material on Biology");
					marketData.setApp_icon(R.drawable.biology);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.mobilewebpixel.biology&hl=en");
		
					break;
					
				case 5:
					marketData.setApp_title("Love With Cards");
					marketData.setApp_descr("Includes Various types of cards");
					marketData.setApp_icon(R.drawable.love);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.lovewithcards&hl=en");
				
					break;
					
				case 6:
					marketData.setApp_title("Kids Coloring");
					marketData.setApp_descr("Coloring kit for kids to learn");
					marketData.setApp_icon(R.drawable.kids);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.mobilewebpixel.drawingdemo&hl=en");
				
					break;
					
				case 7:
					marketData.setApp_title("Khel Khel Mein Bano Crorepati");
					marketData.setApp_descr("Learning Skills");
					marketData.setApp_icon(R.drawable.kbc);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.kbc&hl=en");
				
					break;
					
				case 8:
					marketData.setApp_title("Tap N Play");
					marketData.setApp_descr("Animated learning ABC for kids");
					marketData.setApp_icon(R.drawable.learnabc);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.learnabc&hl=en");
					break;
					
				case 9:
					marketData.setApp_title("Guess Quiz");
					marketData.setApp_descr("Learning Skills");
					marketData.setApp_icon(R.drawable.guessquiz);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.guessquiz&hl=en");
					break;
					
				case 10:
					marketData.setApp_title("Quoted Colored Life");
					marketData.setApp_descr("Quotations on life");
					marketData.setApp_icon(R.drawable.quoted);
					marketData.setApp_url("https://play.google.com/store/apps/details?id=com.garvator.quotedcoloredlife&hl=en");
					
				default:
					break;
				}
				// Each pass adds exactly one entry, which keeps entry i at row i.
				moreAppsList.add(marketData);
			}
			
			more_Apps_list = (ListView) findViewById(R.id.moreAppList);
			// A null divider with height 0 draws the rows with no separator between them.
			more_Apps_list.setDivider(null);
			more_Apps_list.setDividerHeight(0);
			handler = new Handler();
			
			// The adapter holds no copy of the data and reads moreAppsList from the enclosing
			// activity on every call.
			Adapter adapter = new Adapter(MoreAppsScreen.this);
			more_Apps_list.setAdapter(adapter);
	
	}

	/**
	 * Maps each list position to the moreAppsList entry at the same index, with the row count
	 * taken from the list size, 11 after onCreate.
	 */
	public class Adapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		Context context;
		String title, desc, finalDesc, id;
		
		public Adapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return moreAppsList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the entry, as getItemId does, so any caller
			// needing the data looks it up in moreAppsList by that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A null convertView means no recycled row is available, so a row is inflated and its
			// three child views are looked up once and cached in a ViewHolder kept as the row's
			// tag; a recycled row reuses that holder and skips the lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.more_apps_layout_row,
						null);
				holder = new ViewHolder();
					holder.titleTv = (TextView) convertView
							.findViewById(R.id.moreAppTitleTV);
					holder.descTV = (TextView) convertView
							.findViewById(R.id.moreAppDescTV);
					holder.appIcon = (ImageView) convertView
							.findViewById(R.id.moreAppImageView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				title = moreAppsList.get(position).getApp_title();
				holder.titleTv.setText(title);
				holder.descTV.setText(moreAppsList.get(position).getApp_descr());
				// The icon's resource id is kept as the view's tag as well as being displayed.
				holder.appIcon.setTag(moreAppsList.get(position).getApp_icon());
				holder.appIcon.setImageResource(moreAppsList.get(position).getApp_icon());
				
			} catch (Exception e) {
			}
			
			// Opens the store page of the tapped app
			class MyOnClickListener implements View.OnClickListener {
				private final int position;

				public MyOnClickListener(int position) {
					this.position = position;
				}
				@Override
				public void onClick(View v) {
					try {
				        // If no activity can handle the URL, startActivity throws and the stack
				        // trace is printed instead of the screen closing.
				        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				        intent.setData(Uri.parse(moreAppsList.get(position).getApp_url()));
				        startActivity(intent);
				    } catch (Exception e) {
				        e.printStackTrace(); 
				    }
				}
			}
			// A fresh listener is set on every bind, so a recycled row always opens the URL for
			// the position it now shows, not the one it was first built for.
			convertView.setOnClickListener(new MyOnClickListener(position));
			
			return convertView;
		}

		/**
		 * Caches one row's title, description and icon views so rebinding skips repeated
		 * findViewById calls.
		 */
		public class ViewHolder {
			TextView titleTv, descTV;
			ImageView appIcon;
		}
	}
}
