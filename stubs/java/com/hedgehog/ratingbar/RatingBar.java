// Stand-in for the hedgehog RatingBar library (com.hedgehog.ratingbar): only the members this app calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. A tap on the n-th star reports n to the listener (while the bar is
 * enabled: android:enabled="false" makes it display-only). setStar fills that many stars,
 * a fraction showing as a half star.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Star count, size, spacing and images are fixed here: five stars, 24 dp squares 4 dp
        // apart, drawn by StarDrawable. The AttributeSet is handed to LinearLayout, but no
        // rating-bar attribute is read from it. The library instead takes these values, and the
        // empty, half and full star drawables, from its XML attributes, so such attributes in a
        // layout change nothing with this stub.
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(24 * density);
        int padding = Math.round(4 * density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = padding;
            }
            imageView.setLayoutParams(lp);
            imageView.setImageDrawable(new StarDrawable(0f));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnabled()) {
                        return;
                    }
                    float rating = indexOfChild(v) + 1f;
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(imageView);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows starCount stars (0 to 5); any fraction shows as a half star.
     */
    public void setStar(float starCount) {
        float count = Math.max(0f, Math.min(STAR_COUNT, starCount));
        int full = (int) count;
        for (int i = 0; i < STAR_COUNT; i++) {
            float fill = i < full ? 1f : (i == full && count > full ? 0.5f : 0f);
            ((ImageView) getChildAt(i)).setImageDrawable(new StarDrawable(fill));
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /** A five-pointed star: grey outline area, filled yellow up to the fill fraction of its width. */
    private static final class StarDrawable extends Drawable {
        private final float fill;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StarDrawable(float fill) {
            this.fill = fill;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path star = new Path();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float outer = Math.min(b.width(), b.height()) / 2f;
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(b.left, b.top, b.left + b.width() * fill, b.bottom);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
