package tk.talmetra.android.talmetra.activities.player;

import android.view.View;

/**
 * Routes a view click to one AudioPlayerActivity handler chosen by the action code fixed at
 * construction.
 */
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
         AudioPlayerActivity.invokeSleepTimerClick(activity,view);
         break;
      case 1:
         AudioPlayerActivity.invokePlayPauseClick(activity,view);
         break;
      case 2:
         AudioPlayerActivity.invokeLeftArrowClick(activity,view);
         break;
      case 3:
         AudioPlayerActivity.invokeRightArrowClick(activity,view);
         break;
      case 4:
         AudioPlayerActivity.invokeHeartClick(activity,view);
         break;
      case 5:
         AudioPlayerActivity.invokeGlobeClick(activity,view);
         break;
      // Any code other than 0 to 5, including negatives, falls through to the share-radio handler.
      default:
         AudioPlayerActivity.invokeShareRadioClick(activity,view);
      }
   }

}
