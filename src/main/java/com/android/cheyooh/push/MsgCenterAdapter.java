/*
 * Adapts the header and message rows built by MsgCenterActivity to a pinned-header list. Header
 * rows use the section layout and can't be clicked. Message rows show a title and text, with a
 * darker title while unread. It also tells the list when the next section pushes the pinned header
 * away and which date title the header shows.
 */
package com.android.cheyooh.push;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.cheyooh.adapter.SimpleBaseAdapter;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.view.PinnedHeaderListView;

import java.util.List;

public class MsgCenterAdapter extends SimpleBaseAdapter<PushModel> implements PinnedHeaderListView.PinnedHeaderAdapter {

	public MsgCenterAdapter(Context context, List<PushModel> list) {
		super(context, list);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Header rows are disabled so that taps only act on messages.
		int type = mList.get(position).getType();
		return 1 != type;
	}

	@Override
	public int getItemViewType(int position) {
		int type = mList.get(position).getType();
		// Headers map to view type 0 and messages to 1, so a recycled convertView always carries
		// the ViewHolder of its own layout.
		return (1 == type) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushModel data = mList.get(position);
		if (1 == data.getType()) {
			ViewHolder holder;
			if (null == convertView) {
				holder = new ViewHolder();
				
				convertView = getInflater().inflate(R.layout.car_model_list_section, null);
				holder.titleTv = (TextView) convertView.findViewById(R.id.car_model_list_header_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.titleTv.setText(data.getTitle());
		} else {
			ViewHolder holder;
			if (null == convertView) {
				holder = new ViewHolder();
				
				convertView = getInflater().inflate(R.layout.msg_center_item_layout, null);
				holder.titleTv = (TextView) convertView.findViewById(R.id.msg_center_item_title_tv);
				holder.contentTv = (TextView) convertView.findViewById(R.id.msg_center_item_content_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Read messages get the lighter gray, unread ones the darker tone.
			if (data.isRead()) {
				holder.titleTv.setTextColor(0xff757575);
			} else {
				holder.titleTv.setTextColor(0xff292929);
			}
			
			holder.titleTv.setText(data.getTitle());
			holder.contentTv.setText(data.getMessage());
		}

		return convertView;
	}
	
	private static class ViewHolder {
		TextView titleTv;
		TextView contentTv;
	}

		
	
	//以下方法为实现PinnedHeaderListView.PinnedHeaderAdapter 所需方法
	/**
	 * 0 未锁定
	 * 1 锁定
	 * 2 被取代
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		 // Returns 2 when the row after the first visible one is a header, so the next section
		 // pushes the pinned one out. Example: rows [H0, m1, H2, m3] give 2 at position 1, 1 at
		 // position 2, and 1 at the last row.
		 if (position < 0) {
            return 0;
        } else {
        	if ((position + 1) < mList.size()) {
        		int type = mList.get(position + 1).getType();
		        if ((1 == type) && (position != 0)) {
		            return 2;
		        }
        	}
            return 1;
        }
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// belongTo holds the header index for both kinds of row. For example, row 4 with belongTo
		// 3 shows the title of row 3.
		int dataPosition = mList.get(position).getBelongTo();
		PushModel data = mList.get(dataPosition);
		TextView titleTv = (TextView)header.findViewById(R.id.car_model_list_header_text);
		titleTv.setText(data.getTitle());
	}
}
