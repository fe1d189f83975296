/*
 * Loads images into ImageViews through Glide behind a singleton created on the first getInstance
 * call. URL loads use a loading drawable while pending, and avatars use a default avatar drawable
 * and pass each bitmap through BitmapProcessor. File loads bypass the disk cache and can
 * optionally bypass the memory cache.
 */
package com.fensaria.cloud.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fensaria.cloud.R;

import java.io.File;

public class ImageLoader {

    /**
     * 加载头像图片
     */
    public void loadHeadImage(ImageView imageView, String url, Activity activity) {
        //Glide封装
        LogUtils.logInfo("loadHeadImage-->" + url);
        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new BitmapTransformation(activity){
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        // Each decoded avatar bitmap is replaced by whatever
                        // BitmapProcessor.process returns before display.
                        return new BitmapProcessor().process(toTransform);
                    }

                    @Override
                    public String getId() {
                        // Glide uses this id in its cache keys. The class name is the same for
                        // every instance, so cached transformed avatars are reused across calls.
                        return getClass().getName();
                    }
                })
                .into(imageView);


    }


    /**
     * The holder class is loaded only when getInstance first touches it, so the instance is
     * created lazily and exactly once.
     */
    private static class Holder {
        private static ImageLoader instance = new ImageLoader();
    }

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return Holder.instance;
    }

    public void loadImage(Activity activity, ImageView imageView, String url) {
        //Glide封装
        LogUtils.logInfo("loadImage-->" + url);
        // The loading drawable is used for both placeholder and error.
        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .centerCrop()
                .into(imageView);
    }

    public void loadImageFile(Activity activity, ImageView imageView, File file, boolean isSkipMemory) {
        // DiskCacheStrategy.NONE makes every load decode the file again; passing true for
        // isSkipMemory also bypasses the memory cache, so new contents under the same path are
        // shown.
        Glide.with(activity).load(file).skipMemoryCache(isSkipMemory)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.loading)
                .centerCrop()
                .into(imageView);
    }

    public void loadImageByContext(Context context, ImageView imageView, String url) {
        // Takes a plain Context, for callers that have no Activity, and otherwise matches
        // loadImage.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .centerCrop()
                .into(imageView);
    }

}
