/*
 * bind fills the text fields, restarts the logo load, styles the promotion label from the radio's
 * param model and sets the play indicator from the player state in CommonUtils. A row tap goes
 * through the static handleRadioClick, which other code can also call. Colours from the promotion
 * model are parsed leniently: a missing or invalid colour leaves the label's current colour in
 * place.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.databinding.RadioRowBinding;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.RadioPromotionListModel;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;

/**
 * One radio row: logo, name, city, listener count, the promotion label and the play indicator of
 * the radio now playing. A tap reports the radio to the listener.
 */
public class RadioItemViewHolder extends RecyclerView.ViewHolder {

    ImageView radioLogo;
    TextView radioName;
    TextView city;
    TextView listeners;
    PlayIndicator indicator;
    /**
     * Kept for the promotion label, which has no field of its own.
     */
    private final RadioRowBinding binding;

    public RadioItemViewHolder(RadioRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        radioLogo = binding.radioRowImageview;
        radioName = binding.radioRowNameTextview;
        city = binding.radioRowCityTextview;
        listeners = binding.radioHeadphoneTextview;
        indicator = binding.radioRowPlayIndicator;
    }

    public void bind(final SimpleRadioItem item, final RadioSelectedListener listener) {
        RadioModel radio = item.getSimpleItem();
        radioName.setText(radio.getRadioName());
        city.setText(radio.getRadioCity());
        listeners.setText(radio.getRadioListeningCountString());

        // Clearing first cancels any load still running for the radio this recycled row showed
        // before, so that logo cannot land on this row; with no URL, the logo stays cleared.
        Glide.with(itemView.getContext()).clear(radioLogo);
        String imageURL = radio.getRadioImageURL();
        if (imageURL != null && imageURL.length() > 0) {
            Glide.with(itemView.getContext()).load(imageURL).into(radioLogo);
        }

        bindPromotion(item.getRadioParamModel());

        RadioModel currentRadio = CommonUtils.currentPlayingRadio();
        if (currentRadio != null && currentRadio.equals(radio) && CommonUtils.isPlayerPlaying) {
            indicator.setVisibility(View.VISIBLE);
            indicator.startAnimating();
        } else {
            indicator.stopAnimating();
            indicator.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(v -> handleRadioClick(listener, item, v));
    }

    /**
     * The promotion label shows the promotion's text in its colours; a radio without promotion
     * has no label.
     */
    private void bindPromotion(RadioPromotionListModel.RadioParamModel param) {
        // A null model, a null text or an empty text all hide the label.
        if (param == null || param.getText() == null || param.getText().isEmpty()) {
            binding.radioPromotedText.setVisibility(View.GONE);
            return;
        }
        binding.radioPromotedText.setVisibility(View.VISIBLE);
        binding.radioPromotedText.setText(param.getText());
        Integer titleColor = parseColor(param.getTitleColor());
        // A colour that fails to parse is skipped, so the label keeps the colour it already had,
        // which may come from another radio shown earlier in this recycled row.
        if (titleColor != null) {
            binding.radioPromotedText.setTextColor(titleColor);
        }
        Integer backgroundColor = parseColor(param.getBackgroundColor());
        if (backgroundColor != null) {
            binding.radioPromotedText.setBackgroundColor(backgroundColor);
        }
    }

    private static Integer parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            // A missing "#" is added, so "FF0000" and "#FF0000" both parse; Color.parseColor
            // throws IllegalArgumentException for a form it does not know, and that case becomes
            // null.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void handleRadioClick(RadioSelectedListener listener, SimpleRadioItem item, View view) {
        // With a null listener, a tap does nothing.
        if (listener != null) {
            listener.onRadioSelected(item);
        }
    }
}
