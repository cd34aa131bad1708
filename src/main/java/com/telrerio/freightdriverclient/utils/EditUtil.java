/*
 * Helpers connect Android EditText fields to companion views and input rules: a live "(count/max)"
 * counter that trims typing past a limit, a CheckBox that toggles password visibility, a clear
 * button, soft-keyboard hiding, an InputFilter that rejects certain symbol characters, and a
 * whitespace stripper. editWithShow and editWithDelete both register the same watcher through
 * addTextListener, which shows the companion view while the field has text and hides it when the
 * field is empty. addTextChangedListener adds watchers rather than replacing them, so calling a
 * helper twice on one field stacks its watchers.
 */
package com.telrerio.freightdriverclient.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可输入内容的 EdiText  显示
 */

public class EditUtil {

    /**
     * 为可输入的EidtText添加输入内容的提示
     * @param leng 最多能输入的长度
     * @param et 可输入的EditText
     * @param tv 显示输入的文字的数量的TextView
     */
    public static void editWithTextNumber(final int leng, final EditText et, final TextView tv) {


        et.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so that afterTextChanged can compare its length with the
                // limit.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //更新字数显示，超出上限时删除多余的字符
                tv.setText("(" + s.length() + "/" + leng + ")");
                // After an insertion the cursor sits just after the newly typed character, so
                // selectionStart - 1 is that character's index; the trim below relies on this.
                selectionStart = et.getSelectionStart();
                selectionEnd = et.getSelectionEnd();

                // wordNum is the same text as s, captured in onTextChanged. Over the limit, the
                // character just before the cursor is removed and the cursor is put where it
                // stood. et.setText(s) then fires this watcher again, which finds the length
                // within the limit and refreshes the counter.
                if (wordNum.length() > leng) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    et.setText(s);
                    et.setSelection(tempSelection);//设置光标位置
                }
            }
        });
    }

    /**
     * 为CheckBox表明是否显示输入的内容
     * @param et 显示输入内容的编辑框体
     * @param cb 显示是否显示的cb
     */
    public static void editWithShow(final EditText et, CheckBox cb){

        //当输入框有输入值时，则显示该CheckBox
        addTextListener(et,cb);
        //切换输入内容是否可见
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = et.getText().length();
                // The text length is read before switching the input type, and the cursor is then
                // moved back to the end, because changing the input type can move it.
                et.setInputType(isChecked? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et.setSelection(index);//设置光标在最后
            }
        });

    }

    /**
     * 为Edit添加edit删除功能
     * @param et 显示输入内容的编辑框体
     * @param img 显示是否清除的image
     */
    public static void editWithDelete(final EditText et, final ImageView img){

        //当输入框有输入值时，则显示该img
        addTextListener(et,img);
        //点击该img，输入框删除内容
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the addTextListener watcher, which hides the clear
                // image again.
                et.setText("");
            }
        });

    }


    /**
     * 判断是否显示img
     * @param et 监听的edit
     * @param img 显示隐藏的img
     */
    private static void addTextListener(EditText et, final View img){
        // Visibility changes only when the text changes, so the companion view's initial state
        // must be set by the caller's layout.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    img.setVisibility(View.VISIBLE);
                }else {
                    img.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 隐藏Edit的同时隐藏软键盘
     */
    public static void hideSoftInput(EditText editText){
        // Focus is cleared first, then the keyboard is dismissed through the field's window token;
        // flag 0 requests no special hide behavior.
        editText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }



   public static InputFilter setInputFilter(){
       InputFilter filter = new InputFilter() {
           Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                   Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

           @Override
           public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               Matcher emojiMatcher = emoji.matcher(source);
               // If any part of the inserted chunk matches, the whole chunk is dropped by
               // returning "", and a toast is shown; returning null accepts the input unchanged.
               if (emojiMatcher.find()) {
                   ToastUtils.show("不支持输入表情");
                   return "";
               }
               return null;
           }
       };
       return filter;
    }

    /**
     * 去除空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        if (str != null) {
            // Because \s* also matches empty runs, replaceAll removes every whitespace sequence,
            // so "a b\n c" becomes "abc"; null input returns an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");//\\s表示 空格,回车,换行等空白符, *号表示零个或多个的意思
            Matcher m = p.matcher(str);
            String strNoBlank = m.replaceAll("");

            return strNoBlank;
        } else {
            return "";
        }
    }
}
