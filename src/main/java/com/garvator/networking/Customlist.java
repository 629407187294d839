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
  private java.util.List<TopicList> worldpopulationlist = null;
  private java.util.List<TopicList> originalData = null;
  private ArrayList<TopicList> arraylist;
  int activepos;
  
  /**
   * The caller's list becomes the visible list, and filter clears and refills it in place, so the
   * caller sees the same changes. arraylist is a private copy that always keeps every topic.
   */
  public Customlist(Context context, ArrayList<TopicList> worldpopulationlist)
  {
    this.mContext = context;
    this.worldpopulationlist = worldpopulationlist;
    this.inflater = LayoutInflater.from(this.mContext);
    this.arraylist = new ArrayList();
    this.arraylist.addAll(worldpopulationlist);
  }
  
  public int getCount()
  {
    return this.worldpopulationlist.size();
  }
  
  public Object getItem(int position)
  {
    return (TopicList) this.worldpopulationlist.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(final int position, View view, ViewGroup parent)
  {
    ViewHolder holder;
    if (view == null)
    {
      holder = new ViewHolder();
      view = this.inflater.inflate(R.layout.mylist, null);
      holder.rank = ((TextView) view.findViewById(R.id.item));
      holder.country = ((ImageView) view.findViewById(R.id.lord));
      view.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) view.getTag();
    }
    holder.rank.setText(((TopicList) this.worldpopulationlist.get(position)).getList());
    
    holder.country.setImageResource(((TopicList) this.worldpopulationlist.get(position)).getImgid());
    
    // Rows are recycled, so the listener is replaced on every bind to capture the current
    // position.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        try
        {
          // Find the position of the clicked topic in the unfiltered list
          for (int i = 0; i < Customlist.this.arraylist.size(); i++) {
            // The visible list holds the same topic objects, so the match is by identity and a
            // title that appears twice still finds its own index.
            if (Customlist.this.arraylist.get(i) == Customlist.this.worldpopulationlist.get(position))
            {
              Customlist.this.activepos = i;
              break;
            }
          }
        }
        catch (Exception e) {}
        Intent intent = new Intent(Customlist.this.mContext, Weebpag.class);
        
        intent.putExtra("position", Customlist.this.activepos);
        intent.putExtra("message", ((TopicList) Customlist.this.worldpopulationlist.get(position)).getList());
        intent.putExtra("header", ((TopicList) Customlist.this.worldpopulationlist.get(position)).getImgid());
        
        Customlist.this.mContext.startActivity(intent);
      }
    });
    return view;
  }
  
  /**
   * Matching is a case-insensitive substring test in the default locale. An empty string restores
   * the full list, and a null argument throws.
   */
  public void filter(String charText)
  {
    charText = charText.toLowerCase(Locale.getDefault());
    this.worldpopulationlist.clear();
    if (charText.length() == 0)
    {
      this.worldpopulationlist.addAll(this.arraylist);
    }
    else
    {
      Iterator iterator = this.arraylist.iterator();
      while (iterator.hasNext())
      {
        TopicList wp = (TopicList)iterator.next();
        if (wp.getList().toLowerCase(Locale.getDefault()).contains(charText)) {
          this.worldpopulationlist.add(wp);
        }
      }
    }
    notifyDataSetChanged();
  }
  
  public class ViewHolder
  {
    TextView rank;
    ImageView country;
    
    public ViewHolder() {}
  }
}
