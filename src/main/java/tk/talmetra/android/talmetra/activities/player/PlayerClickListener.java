/*
 * Routes a view click to one AudioPlayerActivity handler, chosen by the action code fixed when the
 * listener is built, so one listener class can serve every player button.
 */
package tk.talmetra.android.talmetra.activities.player;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {
   public final int action;
   public final AudioPlayerActivity activity;
   public PlayerClickListener(AudioPlayerActivity activity,int action) {

      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(action) {
      case 0:
         activity.onSleepTimerClick();
         break;
      case 1:
         activity.onPlayPauseClick();
         break;
      case 2:
         activity.onLeftArrowClick();
         break;
      case 3:
         activity.onRightArrowClick();
         break;
      case 4:
         activity.onHeartClick();
         break;
      case 5:
         activity.onGlobeClick();
         break;
      // Any code outside 0 to 5, including a negative one, falls through to the share-radio
      // handler.
      default:
         activity.onShareRadioClick();
      }
   }

}
