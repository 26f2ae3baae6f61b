/*
 * A menu row that inflates the menu layout into itself and shows a MenuEntity's image and
 * description. A tap anywhere on the row passes the bound entity to the OnMenuClieckListener, or
 * passes null if bind has not run yet. bind sets the default text color. setSelect switches the
 * text to the selected color and the image to the selected drawable for the entity's menu type.
 */
package com.quavemex.leyi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavemex.kszyy.R;
import com.quavemex.leyi.bean.MenuEntity;

public class MenuRowView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private ImageView menuImg;
    private TextView menuText;
    /**
     * Both colors are color resource ids resolved through getResources().getColor when used, so
     * the setters expect resource ids, not ARGB values.
     */
    private int defaultTxtColor = R.color.word_dark_gray_color;
    private int selectTxtColor = R.color.word_orange_color;
    private MenuEntity menuEntity;
    private Context context;
    private MenuRowView.OnMenuClieckListener clickListener;

    public MenuRowView(Context context) {
        this(context, null);
    }

    public MenuRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The row itself is the click target, so taps on its children reach onClick unless a child
        // handles them.
        setOnClickListener(this);
        initViews();
    }

    private void initViews() {
        // With this row as the root, the layout is attached as its children and the returned
        // rootView is the row itself.
        rootView = View.inflate(context, R.layout.menu, this);
        menuImg = (ImageView) rootView.findViewById(R.id.mMenuImg);
        menuText = (TextView) rootView.findViewById(R.id.mMenuTxt);
    }

    public void bind(MenuEntity menuEntity) {
        this.menuEntity = menuEntity;
        menuImg.setImageResource(menuEntity.getMenuImgRid());
        menuText.setText(menuEntity.getMenuDesc());
        // Rebinding restores the default text color and the entity's own image, which undoes an
        // earlier setSelect.
        menuText.setTextColor(getResources().getColor(defaultTxtColor));
    }

    public int getDefaultTxtColor() {
        return defaultTxtColor;
    }

    public int getmSelectTxtColor() {
        return selectTxtColor;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onMenuClick(menuEntity);
        }
    }

    public void setDefaultTxtColor(int defaultTxtColor) {
        this.defaultTxtColor = defaultTxtColor;
    }

    public void setOnMenuClieckListener(MenuRowView.OnMenuClieckListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The argument decides the image, not the bound entity. A menu type outside these four cases
     * changes only the text color.
     */
    public void setSelect(MenuEntity menuEntity) {
        menuText.setTextColor(getResources().getColor(selectTxtColor));

        switch (menuEntity.getMenuType()) {
            case HOME:
                menuImg.setImageResource(R.drawable.btn_home_choose);
                break;
            case HOSPITAL_INTRODUCTION:
                menuImg.setImageResource(R.drawable.btn_hospital_choose);
                break;
            case NEWS:
                menuImg.setImageResource(R.drawable.information_choose);
                break;
            case USER_CENTER:
                menuImg.setImageResource(R.drawable.btn_me_choose);
                break;
        }
    }

    public void setmSelectTxtColor(int selectTxtColor) {
        this.selectTxtColor = selectTxtColor;
    }

    public interface OnMenuClieckListener {
        void onMenuClick(MenuEntity menuEntity);
    }
}
