/*
 * Feeds a ViewPager of ad banners from a list of AdBean, inflating one image page per ad and
 * loading its image from the ad's attribute value. Each page reports a click to the AdListener
 * with the tapped ad. It also reports press and release through onPageShow and onPageHide, so the
 * listener knows while a banner is held. instantiateItem returns the page view itself, so
 * destroyItem removes that object and isViewFromObject compares by identity.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.callback.AdListener;
import com.fensaria.cloud.model.bean.AdBean;
import com.fensaria.cloud.util.ImageLoader;

import java.util.List;

public class AdAdapter extends PagerAdapter {

    /**
     * Kept by reference, not copied; getCount reads its size on each call.
     */
    private List<AdBean> ads;
    private Context context;
    private LayoutInflater inflater;
    private AdListener listener;

    public AdAdapter(Context ctx, List<AdBean> ads, AdListener listener) {
        this.ads = ads;
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.item_banner, container, false);
        ImageView imageView = v.findViewById(R.id.iv);
        // 加载图片
        ImageLoader.getInstance().loadImageByContext(context, imageView, ads.get(position).getAttrValue());
        // The position is captured for each page, so every click passes the ad that this page was
        // built for.
        imageView.setOnClickListener(view -> listener.onAdLoaded(ads.get(position)));
        // The touch listener only observes: it returns false, so the event is not consumed and the
        // click listener above still fires on release.
        imageView.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onPageShow();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    listener.onPageHide();
                    break;
                default:
                    break;
            }
            // 执行其它监听器
            return false;
        });
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
