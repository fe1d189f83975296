/*
 * Pages through a fixed set of five guide images, and the last page also shows login and register
 * buttons. Either button opens LoginActivity with a LOGIN_TYPE extra and closes the hosting
 * activity. Pages are the inflated views themselves, added in instantiateItem and removed in
 * destroyItem.
 */
package com.fensaria.cloud.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fensaria.cloud.R;
import com.fensaria.cloud.ui.activity.LoginActivity;

public class GuideAdapter extends PagerAdapter {

    /**
     * Page order follows this array. Its length sets the page count, and its last index decides
     * where the buttons appear.
     */
    private static final int[] guideImages = {
        R.drawable.bg_guide1,
        R.drawable.bg_guide2,
        R.drawable.bg_guide3,
        R.drawable.bg_guide4,
        R.drawable.bg_guide5,
    };

    private Activity activity;

    public GuideAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_guide, container, false);
        ImageView imageView = view.findViewById(R.id.iv);
        imageView.setImageResource(guideImages[position]);
        LinearLayout linearLayout = view.findViewById(R.id.ll_login_and_register);
        // With five images, only position 4 shows the button bar and wires its buttons; every
        // other page hides the bar with GONE.
        if (position == guideImages.length - 1) {
            linearLayout.setVisibility(View.VISIBLE);
            bindLoginButtons(view);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    private void bindLoginButtons(View view) {
        // 0：登录，1：注册
        view.findViewById(R.id.bt_login).setOnClickListener(v -> startLoginActivity(0));
        view.findViewById(R.id.bt_register).setOnClickListener(v -> startLoginActivity(1));
    }

    /**
     * finish() runs right after the login screen starts, so pressing back from there does not
     * return to the guide.
     */
    private void startLoginActivity(int loginType) {
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("LOGIN_TYPE", loginType));
        activity.finish();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
