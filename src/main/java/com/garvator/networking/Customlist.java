/*
 * Adapts a list of topics to list rows, each showing a title and an icon, and narrows the rows to
 * titles containing a search string. The constructor keeps the caller's list as the visible list
 * and copies every topic into allTopics; filter rebuilds the visible list from that copy and then
 * notifies the list view. getView reuses row views through a ViewHolder kept as the view's tag,
 * and a row click starts Weebpag with the topic's index in the full list, its title and its icon
 * id.
 */
package com.garvator.networking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class Customlist
  extends BaseAdapter
{
  Context mContext;
  LayoutInflater inflater;
  private java.util.List<TopicList> visibleTopics = null;
  private java.util.List<TopicList> originalData = null;
  private ArrayList<TopicList> allTopics;
  /**
   * Index in allTopics of the last clicked topic, sent as the "position" extra; if no match is
   * found it keeps its earlier value, 0 at first.
   */
  int activepos;
  
  /**
   * The caller's list becomes the visible list, and filter clears and refills it in place, so the
   * caller sees the same changes. allTopics is a private copy that always keeps every topic.
   */
  public Customlist(Context context, ArrayList<TopicList> visibleTopics)
  {
    this.mContext = context;
    this.visibleTopics = visibleTopics;
    this.inflater = LayoutInflater.from(this.mContext);
    this.allTopics = new ArrayList<TopicList>();
    this.allTopics.addAll(visibleTopics);
  }
  
  public int getCount()
  {
    return this.visibleTopics.size();
  }
  
  public Object getItem(int position)
  {
    return this.visibleTopics.get(position);
  }
  
  public long getItemId(int position)
  {
    // The row position doubles as the id, so after filtering, id 0 can belong to a different topic
    // than before.
    return position;
  }
  
  public View getView(final int position, View view, ViewGroup parent)
  {
    ViewHolder holder;
    // A recycled view already carries its ViewHolder, so the child lookups run only once per
    // inflated row.
    if (view == null)
    {
      holder = new ViewHolder();
      view = this.inflater.inflate(R.layout.mylist, null);
      holder.title = ((TextView) view.findViewById(R.id.item));
      holder.icon = ((ImageView) view.findViewById(R.id.lord));
      view.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) view.getTag();
    }
    holder.title.setText(this.visibleTopics.get(position).getList());
    
    holder.icon.setImageResource(this.visibleTopics.get(position).getImgid());
    
    // The listener is set again each time a row is bound, so the captured position always matches
    // the row's current content.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        try
        {
          // Find the position of the clicked topic in the unfiltered list
          for (int i = 0; i < Customlist.this.allTopics.size(); i++) {
            // The visible list holds the same topic objects, so the match is by identity and a
            // title that appears twice still finds its own index.
            if (Customlist.this.allTopics.get(i) == Customlist.this.visibleTopics.get(position))
            {
              Customlist.this.activepos = i;
              break;
            }
          }
        }
        catch (Exception e) {}
        // Example: with the filter "addressing", the two "Network Addressing" rows are at 0 and 1;
        // clicking the second sends position 57, its index in the full list, not 1.
        Intent intent = new Intent(Customlist.this.mContext, Weebpag.class);
        
        intent.putExtra("position", Customlist.this.activepos);
        intent.putExtra("message", Customlist.this.visibleTopics.get(position).getList());
        intent.putExtra("header", Customlist.this.visibleTopics.get(position).getImgid());
        
        Customlist.this.mContext.startActivity(intent);
      }
    });
    return view;
  }
  
  /**
   * Matching is a case-insensitive substring test in the default locale, and matches keep their
   * order in allTopics; "switch" keeps "Types of switches in Computer Network" and "Switching". A
   * null argument throws at toLowerCase.
   */
  public void filter(String charText)
  {
    charText = charText.toLowerCase(Locale.getDefault());
    // Clearing first keeps earlier results from piling up, since the same list object is refilled
    // each call.
    this.visibleTopics.clear();
    if (charText.length() == 0)
    {
      this.visibleTopics.addAll(this.allTopics);
    }
    else
    {
      Iterator<TopicList> iterator = this.allTopics.iterator();
      while (iterator.hasNext())
      {
        TopicList topic = iterator.next();
        if (topic.getList().toLowerCase(Locale.getDefault()).contains(charText)) {
          this.visibleTopics.add(topic);
        }
      }
    }
    notifyDataSetChanged();
  }
  
  public class ViewHolder
  {
    TextView title;
    ImageView icon;
    
    public ViewHolder() {}
  }
}
