/*
 * Builds in code the empty-state view for lists: a vertical layout filling its parent, with the
 * given drawable centred above grey 14sp text, so no layout XML is needed.
 */
package com.telrerio.freightdriverclient.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表空布局
 */
public class EmptyViewUtils {

    public static View getEmptyView(Context context, String text, int drawableRes) {
        // Screen density converts dp to pixels; at density 3.0 the 12dp gap below the image
        // becomes 36 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawableRes);
        layout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The cast truncates, so at density 2.625 the 31.5 px margin becomes 31 px.
        textParams.topMargin = (int) (12 * density);
        layout.addView(textView, textParams);
        return layout;
    }
}
