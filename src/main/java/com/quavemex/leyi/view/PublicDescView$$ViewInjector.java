/*
 * Binds the views of a PublicDescView layout to its fields and attaches three click listeners that
 * call its handlers. reset clears the same fields afterwards.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class PublicDescView$$ViewInjector {
    /**
     * Each findRequiredView call looks up one id in source. Its text argument names the field or
     * method in the error Finder raises when that id is missing.
     */
    public static void inject(Finder finder, final PublicDescView target, Object source) {
        target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tvLevel, "field \'tvLevel\'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tvType, "field \'tvType\'");
        View view;
        // This single lookup serves two purposes: it stores the view in mLeft and also receives
        // the listener that calls onCallClick.
        view = finder.findRequiredView(source, R.id.left, "field \'mLeft\' and method \'onCallClick\'");
        target.mLeft = view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onCallClick();
            }
        });
        view = finder.findRequiredView(source, R.id.right, "field \'mRight\' and method \'onNavigateClick\'");
        target.mRight = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onNavigateClick();
            }
        });
        target.mLinListTab = (LinearLayout) finder.findRequiredView(source, R.id.linListTab, "field \'mLinListTab\'");
        target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field \'img\'");
        target.address = (TextView) finder.findRequiredView(source, R.id.address, "field \'address\'");
        target.ivLine = finder.findRequiredView(source, R.id.ivLine, "field \'ivLine\'");
        // relHospImg only gets a listener and no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.relHospImg, "method \'onHospitalClick\'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onHospitalClick();
            }
        });
    }

    /**
     * Only the eight injected fields are set to null here; the click listeners stay attached to
     * their views.
     */
    public static void reset(PublicDescView target) {
        target.tvLevel = null;
        target.tvType = null;
        target.mLeft = null;
        target.mRight = null;
        target.mLinListTab = null;
        target.img = null;
        target.address = null;
        target.ivLine = null;
    }
}
