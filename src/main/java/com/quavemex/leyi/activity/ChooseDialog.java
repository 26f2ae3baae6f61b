/*
 * Shows a field's option titles as a pick list through BaseActivity.showChoose. The listener maps
 * the picked index back to the same options list, so titles and options line up by position.
 */
package com.quavemex.leyi.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.quavemex.leyi.BaseActivity;
import com.quavemex.leyi.bean.hospcheckrequire.Field;
import com.quavemex.leyi.bean.hospcheckrequire.Option;

import java.util.List;

/**
 * 选项对话框：选中的选项写入 field，其标题显示在 tvRight
 */
public class ChooseDialog {

    public static void start(BaseActivity activity, final TextView tvRight, final Field field) {
        // field.getOptions must not be null; an empty list gives a dialog with no items.
        final List<Option> options = field.getOptions();
        String[] titles = new String[options.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = options.get(i).getTitle();
        }
        activity.showChoose("选择" + field.getTitle(), titles, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is an item index, or BUTTON_POSITIVE (the cancel button)
                if (which >= 0) {
                    Option option = options.get(which);
                    tvRight.setText(option.getTitle());
                    // The field stores the option's value, while the label shows its title.
                    field.setValue(option.getValue());
                }
            }
        });
    }
}
