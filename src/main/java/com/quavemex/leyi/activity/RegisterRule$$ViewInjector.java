/*
 * Binds RegisterRule's title and rule text views by id under source and makes the back button call
 * clickback. reset clears only the two fields, since the back button is bound to a method and not
 * kept in a field.
 */
package com.quavemex.leyi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.quavemex.kszyy.R;

public class RegisterRule$$ViewInjector {
    public static void inject(Finder finder, final com.quavemex.leyi.activity.RegisterRule target, Object source) {
        target.tvRegRuleDetails = (TextView) finder.findRequiredView(source, R.id.tvRegRuleDetails, "field 'tvRegRuleDetails'");
        target.tvMainTitle = (TextView) finder.findRequiredView(source, R.id.tvMainTitle, "field 'tvMainTitle'");
        View view = finder.findRequiredView(source, R.id.btnBack, "method 'clickback'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
View p0) {
                    target.clickback();
                }
            });
    }
    
    /**
     * Nulls the only two fields that inject assigns.
     */
    public static void reset(com.quavemex.leyi.activity.RegisterRule target) {
        target.tvRegRuleDetails = null;
        target.tvMainTitle = null;
    }
}
