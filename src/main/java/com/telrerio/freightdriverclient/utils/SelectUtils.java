/*
 * Shows two pickers built on platform dialogs: a titled list whose tapped row is reported with its
 * index and text, and a date picker that opens on today and reports the chosen day as formatted
 * text; getSexs supplies a two-entry list for the first.
 */
package com.telrerio.freightdriverclient.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择列表与日期
 */
public class SelectUtils {

    /**
     * 列表选择
     */
    public static void selectCommonList(Context context, String title, final List<String> list,
                                        final OnSelectListener<String> listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSelect(which, list.get(which));
                        }
                    }
                })
                .show();
    }

    /**
     * 日期选择，返回 yyyy年MM月dd日
     */
    public static void showTimeDialog(Context context, final OnTimeListener listener, String title) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar's, so month 0 passes straight
                // through and is formatted as 01.
                Calendar selected = Calendar.getInstance();
                selected.set(year, month, dayOfMonth);
                // A new formatter on each call; the pattern gives a four-digit year, a two-digit
                // month and a two-digit day, each followed by its character.
                String time = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(selected.getTime());
                if (listener != null) {
                    listener.getTime(time);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }

    /**
     * A new mutable list on each call, so callers may change it freely.
     */
    public static List<String> getSexs() {
        List<String> sexs = new ArrayList<>();
        sexs.add("男");
        sexs.add("女");
        return sexs;
    }

    public interface OnSelectListener<T> {
        void onSelect(int position, T data);
    }

    public interface OnTimeListener {
        void getTime(String time);
    }
}
