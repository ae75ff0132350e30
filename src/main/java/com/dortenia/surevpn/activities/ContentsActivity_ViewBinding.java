/*
 * View binder for ContentsActivity built on ButterKnife's internal utilities. The constructor
 * finds each view by id under the given root, casts it to the field's type and stores it directly
 * in the activity's fields. It also wires the connect button to onConnectBtnClick through a
 * debouncing listener. unbind reverses all of this: it nulls every field it set, detaches the
 * click listener and clears its own target, so a second unbind call throws. The constructor needs
 * the activity's layout to be inflated first.
 */
package com.dortenia.surevpn.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dortenia.surevpn.R;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContentsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings have already been cleared.
     */
    public ContentsActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after target.connectButton has
     * been nulled.
     */
    public View connectBtnView;

    public ContentsActivity_ViewBinding(final ContentsActivity target, View source) {
        this.target = target;

        // If an id is missing, findRequiredViewAsType throws an IllegalStateException whose
        // message names the field. A view of the wrong type fails the same way, so layout
        // mismatches show up at bind time rather than as a null field later.
        target.t_connection_status = Utils.findRequiredViewAsType(source, R.id.connection_status, "field 't_connection_status'", TextView.class);
        target.i_connection_status_image = Utils.findRequiredViewAsType(source, R.id.connection_status_image, "field 'i_connection_status_image'", ImageView.class);
        target.timerTextView = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timerTextView'", TextView.class);
        // The connect button is looked up untyped first, so the same View can be cast into the
        // field and also kept for the listener. The description names both uses for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectButton' and method 'onConnectBtnClick'");
        target.connectButton = Utils.castView(view, R.id.connect_btn, "field 'connectButton'", ImageView.class);
        connectBtnView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread loop, so a quick double tap calls onConnectBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectBtnClick(clicked);
            }
        });
        target.tImageView = Utils.findRequiredViewAsType(source, R.id.tImage, "field 'tImageView'", ImageView.class);
        target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
        target.serverConnect = Utils.findRequiredViewAsType(source, R.id.serverConnect, "field 'serverConnect'", ImageView.class);
        target.imgFlag = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'imgFlag'", ImageView.class);
        target.flagName = Utils.findRequiredViewAsType(source, R.id.flag_name, "field 'flagName'", TextView.class);
        target.toggle_menu = Utils.findRequiredViewAsType(source, R.id.toggle_menu, "field 'toggle_menu'", ImageView.class);
        target.title_menu = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'title_menu'", TextView.class);
        target.action_glob = Utils.findRequiredViewAsType(source, R.id.action_glob, "field 'action_glob'", ImageView.class);
        target.action_purchase = Utils.findRequiredViewAsType(source, R.id.action_purchase, "field 'action_purchase'", ImageView.class);
        target.speed_test = Utils.findRequiredViewAsType(source, R.id.speed_test, "field 'speed_test'", LinearLayout.class);
        target.check_ip = Utils.findRequiredViewAsType(source, R.id.check_ip, "field 'check_ip'", LinearLayout.class);
        target.network_protector = Utils.findRequiredViewAsType(source, R.id.network_protector, "field 'network_protector'", LinearLayout.class);
        target.vpn_location = Utils.findRequiredViewAsType(source, R.id.vpn_location, "field 'vpn_location'", RelativeLayout.class);
        target.network_booster = Utils.findRequiredViewAsType(source, R.id.network_booster, "field 'network_booster'", LinearLayout.class);
        target.free_server = Utils.findRequiredViewAsType(source, R.id.free_server, "field 'free_server'", TextView.class);
        target.rotate_bee = Utils.findRequiredViewAsType(source, R.id.rotate_bee, "field 'rotate_bee'", GifImageView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar_new, "field 'progress_bar'", ProgressBar.class);
        target.txt_1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt_1'", TextView.class);
        target.txt_status1 = Utils.findRequiredViewAsType(source, R.id.txt_status1, "field 'txt_status1'", TextView.class);
        target.con_line = Utils.findRequiredViewAsType(source, R.id.con_line, "field 'con_line'", TextView.class);
    }

    @Override
    public void unbind() {
        ContentsActivity target = this.target;
        // Guards against a double unbind: target is nulled on the next line, so a second call
        // finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.t_connection_status = null;
        target.i_connection_status_image = null;
        target.timerTextView = null;
        target.connectButton = null;
        target.tImageView = null;
        target.connectionStateTextView = null;
        target.serverConnect = null;
        target.imgFlag = null;
        target.flagName = null;
        target.toggle_menu = null;
        target.title_menu = null;
        target.action_glob = null;
        target.action_purchase = null;
        target.speed_test = null;
        target.check_ip = null;
        target.network_protector = null;
        target.vpn_location = null;
        target.network_booster = null;
        target.free_server = null;
        target.rotate_bee = null;
        target.progress_bar = null;
        target.txt_1 = null;
        target.txt_status1 = null;
        target.con_line = null;

        // connectBtnView is still set at this point because only the activity's fields were nulled
        // above.
        connectBtnView.setOnClickListener(null);
        connectBtnView = null;
    }
}
