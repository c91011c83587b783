/*
 * Backs a searchable city list. The adapter keeps a full copy of the cities passed in and a
 * separate displayed list. Its Filter builds a new displayed list from the full copy: it
 * lowercases the typed text and matches it as a prefix of the name, the pinyin, or any
 * space-separated word of either. Android's Filter runs performFiltering off the main thread and
 * then publishResults on it, which swaps the displayed list and notifies observers. getView and
 * getDropDownView share one row builder, and getItem returns the city name rather than the City.
 */
package com.android.cheyooh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.android.cheyooh.Models.CityListProto.City;
import com.android.cheyooh.guangzhou.R;

import java.util.ArrayList;
import java.util.List;

public class CitySearchWordsAdapter extends BaseAdapter implements Filterable {
    /**
     * Held while copying the full list for an empty query.
     */
    private final Object mLock = new Object();
    /**
     * The list the rows show; publishResults replaces it whole, so a reference from getObjects can
     * go stale after the next filter.
     */
    private ArrayList<City> mObjects;
    /**
     * The full list copied at construction; filtering only reads it, so every query starts from
     * all cities.
     */
    private ArrayList<City> mOriginalValues;
    private CitySearchWordsFilter mFilter;
    private LayoutInflater mInflater;

    public CitySearchWordsAdapter(Context c, List<City> list) {
        // Both lists are new ArrayLists, so filtering never alters the caller's list or the full
        // copy.
        mOriginalValues = new ArrayList<City>(list);
        mObjects = new ArrayList<City>(list);
        this.mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<City> getObjects() {
        return mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the city's name String, not the City; callers that need the City must index into
        // getObjects().
        return mObjects.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent);
    }

    /**
     * Inflates a row and caches its TextView in a ViewHolder tag only when convertView is null.
     * The name is set on every call, so a recycled row never shows its previous city.
     */
    private View createViewFromResource(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        if (convertView == null) {
            view = mInflater.inflate(R.layout.city_search_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.mName = (TextView) view.findViewById(R.id.city_seach_name);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.mName.setText(mObjects.get(position).getName());

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (mFilter == null) {
            mFilter = new CitySearchWordsFilter();
        }
        return mFilter;
    }

    private class CitySearchWordsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence text) {
            FilterResults results = new FilterResults();

            // A null or empty query restores every city, as a fresh copy so later filters cannot
            // change the displayed list.
            if (text == null || text.length() == 0) {
                synchronized (mLock) {
                    ArrayList<City> list = new ArrayList<City>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Lowercasing both the query and each value makes matching case-insensitive; for
                // example "GU" becomes "gu" and matches pinyin "guangzhou".
                String prefixString = text.toString().toLowerCase();

                ArrayList<City> values = mOriginalValues;
                int count = values.size();

                ArrayList<City> newValues = new ArrayList<City>(count);

                for (int i = 0; i < count; i++) {
                    final City value = values.get(i);
                    final String valueText = value.getName().toLowerCase();
                    final String pinYinText = value.getPinyin().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)
                            || pinYinText.startsWith(prefixString)) {
                        // Only cities whose type is 1 are ever added, and a city whose name equals
                        // one already added is skipped. The first of several same-named entries
                        // wins.
                        if (value.getType() == 1) {
                            boolean isNewName = true;
                            for (City obj : newValues) {
                                if (obj.getName().equals(value.getName())) {
                                    isNewName = false;
                                    break;
                                }
                            }
                            if (isNewName) {
                                newValues.add(value);
                            }
                        }
                    } else {
                        // The whole-value prefix failed, so each space-separated word of the name
                        // is tried. The first word that matches ends the loop even when the city
                        // is not added.
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;
                        boolean hasAdd = false;

                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                if (value.getType() == 1) {
                                    boolean isNewName = true;
                                    for (City obj : newValues) {
                                        if (obj.getName().equals(value.getName())) {
                                            isNewName = false;
                                            break;
                                        }
                                    }
                                    if (isNewName) {
                                        newValues.add(value);
                                        hasAdd = true;
                                    }
                                }
                                break;
                            }
                        }

                        // Pinyin words are tried only when the name words added nothing. For
                        // example, pinyin "guang zhou" with query "zh" fails the whole-value test
                        // but matches the word "zhou". hasAdd is also false when a name word
                        // matched but the city was not type 1 or was a duplicate, so this branch
                        // then runs the same checks again.
                        if (!hasAdd) {
                            final String[] pinyinWords = pinYinText.split(" ");
                            final int pinyinCount = pinyinWords.length;
                            for (int j = 0; j < pinyinCount; j++) {
                                if (pinyinWords[j].startsWith(prefixString)) {
                                    if (value.getType() == 1) {
                                        boolean isNewName = true;
                                        for (City obj : newValues) {
                                            if (obj.getName().equals(value.getName())) {
                                                isNewName = false;
                                                break;
                                            }
                                        }
                                        if (isNewName) {
                                            newValues.add(value);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Replaces the displayed list with the filter's list; this runs on the main thread
            // after performFiltering finishes.
            mObjects = (ArrayList<City>) results.values;
            // A non-empty result refreshes the rows; an empty one invalidates the data set
            // instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Cached in each row's tag so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView mName;
    }
}
