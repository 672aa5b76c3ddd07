/*
 * A list entry that is not an ad and wraps one RadioModel, with an optional parameter model
 * attached after construction.
 */
package tk.talmetra.android.talmetra.models;

public class SimpleRadioItem extends RadioItem {

    /**
     * Null until setRadioParamModel is called, since the constructor does not set it.
     */
    private RadioPromotionListModel.RadioParamModel radioParamModel;
    private RadioModel simpleItem;

    public SimpleRadioItem(RadioModel item) {
        simpleItem = item;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    public RadioPromotionListModel.RadioParamModel getRadioParamModel() {
        return radioParamModel;
    }

    public RadioModel getSimpleItem() {
        return simpleItem;
    }

    public void setRadioParamModel(RadioPromotionListModel.RadioParamModel radioParamModel) {
        this.radioParamModel = radioParamModel;
    }
}
