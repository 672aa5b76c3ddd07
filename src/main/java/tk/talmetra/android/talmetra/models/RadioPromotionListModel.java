/*
 * Gson-mapped promotion settings: a visibility flag and an ordered map from string keys to
 * RadioParamModel entries. Each entry holds display text plus title and background colours for
 * light and dark appearance.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public class RadioPromotionListModel {

    /**
     * False unless the JSON sets it, since Gson runs the field initializers through the implicit
     * no-arg constructor.
     */
    @SerializedName("visible")
    private boolean visible = false;

    /**
     * When the key is present, Gson replaces this default with its own insertion-ordered map, so
     * entries keep their order in the JSON.
     */
    @SerializedName("promoted-radios")
    private Map<String, RadioParamModel> radioIdParamMap = new LinkedHashMap<>();

    public Map<String, RadioParamModel> getRadioIdParamMap() {
        return radioIdParamMap;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setRadioIdParamMap(Map<String, RadioParamModel> radioIdParamMap) {
        this.radioIdParamMap = radioIdParamMap;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing RadioPromotionListModel
     * even though it declares a public no-arg constructor.
     */
    public class RadioParamModel {
        @SerializedName("titleColor")
        private String titleColor;
        @SerializedName("text")
        private String text;
        @SerializedName("backgroundColor")
        private String backgroundColor;
        @SerializedName("darkBackgroundColor")
        private String darkBackgroundColor;
        @SerializedName("darkTitleColor")
        private String darkTitleColor;

        public RadioParamModel() {
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getDarkBackgroundColor() {
            return darkBackgroundColor;
        }

        public String getDarkTitleColor() {
            return darkTitleColor;
        }

        public String getText() {
            return text;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setDarkBackgroundColor(String darkBackgroundColor) {
            this.darkBackgroundColor = darkBackgroundColor;
        }

        public void setDarkTitleColor(String darkTitleColor) {
            this.darkTitleColor = darkTitleColor;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        /**
         * Leaves darkTitleColor null, as this constructor takes no value for it.
         */
        public RadioParamModel(String titleColor, String text, String backgroundColor,
                String darkBackgroundColor) {
            this.titleColor = titleColor;
            this.text = text;
            this.backgroundColor = backgroundColor;
            this.darkBackgroundColor = darkBackgroundColor;
        }
    }
}
