/*
 * Activity shown as a titleless, full-width dialog that presents a push alert. onCreate reads the
 * alert text and raw payload from the launching intent's extras, binds the layout's two buttons
 * and attaches listeners. OK opens HomeActivity with the push data and records the notification as
 * opened, while Cancel just closes the popup. The launching intent must carry extras, since
 * getExtras() is dereferenced without a check both here and in startTypeActivity.
 */
package tk.talmetra.android.talmetra.pushnotifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.BaseActivity;
import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.utils.OneSignalUtils;

public class ShowPopUp extends BaseActivity {

    private Button ok,cancel;
    private String title;
    private TextView popupDialogTitle;
    private String rawPayload;

    /**
     * One listener type serves both buttons: index 0 routes to the OK handler and any other index
     * falls to cancel, which is why setViewListeners passes 0 for ok and 1 for cancel.
     */
    private static final class PopUpClickListener implements View.OnClickListener {
        public final int buttonIndex;
        public final ShowPopUp popUp;

        PopUpClickListener(ShowPopUp popUp, int buttonIndex) {
            this.buttonIndex = buttonIndex;
            this.popUp = popUp;
        }

        @Override
        public final void onClick(View view) {
            switch (this.buttonIndex){
                case 0:
                    popUp.onOkButtonClick(view);
                    break;
                default:
                    popUp.onCancelButtonClick(view);
            }
        }
    }

    private void onOkButtonClick(View view) {
        startTypeActivity();
    }

    private void onCancelButtonClick(View view) {
        finish();
    }

    private void setViewListeners() {
        ok.setOnClickListener(new PopUpClickListener(this, 0));
        cancel.setOnClickListener(new PopUpClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the request throws.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.popupdialog);
        this.rawPayload = getIntent().getExtras().getString("RAW_PAYLOAD");
        // App name and alert are joined with a colon, e.g. app name "X" and alert "Hi" give the
        // title "X: Hi".
        this.title = getText(R.string.app_name) + ": " + getIntent().getExtras().getString(CommonUtils.PUSH_ALERT);
        this.ok = (Button) findViewById(R.id.popupOkButton);
        this.cancel = (Button) findViewById(R.id.popupCancelButton);
        this.popupDialogTitle = (TextView) findViewById(R.id.popupDialogText);
        this.popupDialogTitle.setText(title);
        // Stretches the dialog window to the full screen width while its height still fits the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewListeners();

    }

    public void startTypeActivity(){
        Intent i = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and removes activities above it
        // instead of stacking another copy.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("PUSH_DATA",getIntent().getExtras().getString("PUSH_DATA"));
        startActivity(i);
        // Open tracking happens only on OK, so dismissing with Cancel records no open.
        OneSignalUtils.trackNotificationOpened(rawPayload);
    }


}
