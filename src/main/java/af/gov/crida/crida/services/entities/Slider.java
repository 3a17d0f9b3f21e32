/*
 * Stores one slider entry: an int id, a URL string and an int type. Each @SerializedName key
 * equals the matching SLIDER_* constant, so the constants and the JSON keys use the same text.
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

public class Slider {
    public static final String SLIDER_TABLE_NAME = "slider";
    public static final String SLIDER_ID = "slider_id";
    public static final String SLIDER_URL = "slider_url";
    public static final String SLIDER_TYPE = "slider_type";

    @SerializedName("slider_id")
    private int sliderId;

    @SerializedName("slider_url")
    private String sliderUrl;

    @SerializedName("slider_type")
    private int sliderType;

    /**
     * Sets all three fields, so no field is left at its default after construction.
     */
    public Slider(int sliderId, String sliderUrl, int sliderType) {
        this.sliderId = sliderId;
        this.sliderUrl = sliderUrl;
        this.sliderType = sliderType;
    }

    public int getSliderId() {
        return sliderId;
    }

    public void setSliderId(int sliderId) {
        this.sliderId = sliderId;
    }

    public String getSliderUrl() {
        return sliderUrl;
    }

    public void setSliderUrl(String sliderUrl) {
        this.sliderUrl = sliderUrl;
    }

    public int getSliderType() {
        return sliderType;
    }

    public void setSliderType(int sliderType) {
        this.sliderType = sliderType;
    }
}
