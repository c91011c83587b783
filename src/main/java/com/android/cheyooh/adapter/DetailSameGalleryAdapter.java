/*
 * Binds each UsedCarDetailOtherCarInfo to a row showing an image, car name and price. It uses the
 * list and inflater from SimpleBaseAdapter and the single AsyncImageLoader instance that
 * getInstance returns.
 */
package com.android.cheyooh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.cheyooh.Models.UsedCarDetailOtherCarInfo;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.util.AsyncImageLoader;

import java.util.List;

public class DetailSameGalleryAdapter extends SimpleBaseAdapter<UsedCarDetailOtherCarInfo> {
    private AsyncImageLoader mImageLoader;

    public DetailSameGalleryAdapter(Context context, List<UsedCarDetailOtherCarInfo> list) {
        super(context, list);
        mImageLoader = AsyncImageLoader.getInstance(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        // Inflate and look up the three views only for a new row; recycled rows reuse the tagged
        // holder.
        if (view == null) {
            vh = new ViewHolder();
            view = getInflater().inflate(R.layout.used_car_detail_same_gallery_item_layout, null);
            vh.iv = (ImageView) view.findViewById(R.id.used_car_detail_same_gallery_item_image);
            vh.carNameTv = (TextView) view.findViewById(R.id.used_car_detail_same_gallery_item_car_name_tv);
            vh.carPriceTv = (TextView) view.findViewById(R.id.used_car_detail_same_gallery_item_price_tv);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        UsedCarDetailOtherCarInfo otherInfo = mList.get(position);
        // Called on every bind, including for recycled rows, so the ImageView is handed the
        // current car's image URL. default_image_rectangle is passed to the loader with it.
        mImageLoader.displayImage(otherInfo.getImg(), vh.iv, R.drawable.default_image_rectangle, false);
        vh.carNameTv.setText(otherInfo.getCarName());
        vh.carPriceTv.setText(otherInfo.getPrice());
        return view;
    }

    private static class ViewHolder {
        ImageView iv;
        TextView carNameTv;
        TextView carPriceTv;

    }
}
