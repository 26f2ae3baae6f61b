/*
 * Binds the views of a UserCenter to its fields and wires taps to its handler methods, finding
 * each view by resource id in the given source through the finder. inject must run before the
 * target reads its fields. reset then nulls those fields so the target no longer holds the views.
 * Four views get click listeners that call a handler on the captured target, and the user area is
 * wired without being stored.
 */
package com.quavemex.leyi.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavemex.kszyy.R;

public class UserCenter$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.quavemex.leyi.view.UserCenter target, Object source) {
        // The description string names the field and method, so a missing id can be reported
        // against the declaration that needs it.
        target.tvPhoneNum = (TextView) finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'");
        // A single local is reused for every view that needs both a field and a listener.
        View view;
        view = finder.findRequiredView(source, R.id.layoutPatient, "field 'layoutPatient' and method 'onPatientsClick'");
        target.layoutPatient = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0) {
                        target.onPatientsClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.settings, "field 'layoutSettings' and method 'onSettingsClick'");
        target.layoutSettings = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0) {
                        target.onSettingsClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.layoutFocusDoc, "field 'layoutFocusDoc' and method 'onFollowingDoctorsClick'");
        target.layoutFocusDoc = view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0) {
                        target.onFollowingDoctorsClick();
                    }
                });
        target.relUserTop = finder.findRequiredView(source, R.id.relUserTop, "field 'relUserTop'");
        target.ivHead = (ImageView) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
        // The user area is looked up only to attach onLoginClick, and no field keeps it, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.userAear, "method 'onLoginClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0) {
                        target.onLoginClick();
                    }
                });
    }

    /**
     * Clears exactly the six fields inject assigned, while the listeners stay attached to the
     * views themselves.
     */
    public static void reset(com.quavemex.leyi.view.UserCenter target) {
        target.tvPhoneNum = null;
        target.layoutPatient = null;
        target.layoutSettings = null;
        target.layoutFocusDoc = null;
        target.relUserTop = null;
        target.ivHead = null;
    }
}
