/*
 * bind sets the name, the logo and the play indicator from the radio and from the shared player
 * state in CommonUtils, then sets a click that reports the bound position. unBind undoes the image
 * load, the animation and the click before the holder is reused.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.databinding.ItemRadioFavouriteBinding;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioModel;

/**
 * One favourite radio of the favourites strip; a tap reports its index in the strip.
 */
public class RadioHorizontalItemViewHolder extends RecyclerView.ViewHolder {

    ImageView logo;
    TextView radioName;
    RelativeLayout relativeLayout;
    PlayIndicator indicator;

    public RadioHorizontalItemViewHolder(ItemRadioFavouriteBinding binding) {
        super(binding.getRoot());
        logo = binding.irfRadioLogo;
        radioName = binding.irfRadioName;
        relativeLayout = binding.irfContainer;
        indicator = binding.irfPlayIndicator;
    }

    public void bind(RadioModel radio, final FavouriteRadioSelectedListener listener, final int position) {
        radioName.setText(radio.getRadioName());
        String imageURL = radio.getRadioImageURL();
        // A null or empty URL starts no load, so the logo keeps its earlier image unless unBind
        // cleared it.
        if (imageURL != null && imageURL.length() > 0) {
            Glide.with(itemView.getContext()).load(imageURL).into(logo);
        }
        RadioModel currentRadio = CommonUtils.currentPlayingRadio();
        // The indicator animates only when this radio equals the current radio and the player is
        // playing; a paused current radio shows no indicator.
        if (currentRadio != null && currentRadio.equals(radio) && CommonUtils.isPlayerPlaying) {
            indicator.setVisibility(View.VISIBLE);
            indicator.startAnimating();
        } else {
            indicator.stopAnimating();
            indicator.setVisibility(View.GONE);
        }
        // The position is captured at bind time, so a tap reports the index the item had when it
        // was last bound.
        relativeLayout.setOnClickListener(v -> {
            // With a null listener, a tap does nothing.
            if (listener != null) {
                listener.onFavouriteRadioSelected(position);
            }
        });
    }

    /**
     * Drops the image load, the animation and the click of the radio last shown.
     */
    public void unBind() {
        Glide.with(itemView.getContext()).clear(logo);
        indicator.stopAnimating();
        relativeLayout.setOnClickListener(null);
    }
}
