/*
 * Crops a bitmap to a centred circle, for avatars: the largest centred square is cut out and drawn
 * as a circle through a shader onto a new transparent ARGB_8888 bitmap.
 */
package com.fensaria.cloud.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * <p>
 * ｜**头像处理**：裁成居中的圆形
 */
public class BitmapProcessor {

    /**
     * Returns a new square bitmap, the size of the shorter side, with the centre of the source
     * cut to a circle. The source bitmap is left as it is.
     */
    public Bitmap process(Bitmap source) {
        // A null source gives null rather than throwing.
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: 200×300 gives size 200, x 0 and y 50, so the middle 200 rows are kept.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP never takes effect here, because the circle lies inside the square.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The centre and radius are both half the side, so the circle touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
