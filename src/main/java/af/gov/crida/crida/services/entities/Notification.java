package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a notification
 */

public class Notification {

    // Publicly accessible Table name and column names
    public static final String TABLE_NAME = "notifications";
    /**
     * These column names differ from the JSON keys in the annotations below: for example,
     * notification_title against title and notification_text against body. The constants describe
     * the local table, and the annotations describe the payload.
     */
    public static final String NOTIF_ID = "notification_id";  // id of the notification
    public static final String NOTIF_TITLE = "notification_title";  // title of the notification
    public static final String NOTIF_TITLE_DR = "notification_title_dr";  // title of the notification in Dari
    public static final String NOTIF_TITLE_PA = "notification_title_pa";  // title of the notification in Pashto
    public static final String NOTIF_TEXT = "notification_text";  // body of the notification
    public static final String NOTIF_TEXT_DR = "notification_text_dr";  // body of the notification in Dari
    public static final String NOTIF_TEXT_PA = "notification_text_pa";  // body of the notification in Pashto
    public static final String NOTIF_FLAG = "notification_flag";  // notification flag
    public static final String CREATED_AT = "created_at";  // datetimestamp of when notification was generated
    public static final String TARGET_ID = "target_id";  // id of the content corresponding to the notif
    public static final String TYPE = "type";  // type of content corresponding to the notif

    // Class properties
    @SerializedName("id")
    private int notificationId;

    @SerializedName("title")
    private String notificationTitle;

    @SerializedName("title_dr")
    private String titleDr;

    @SerializedName("title_pa")
    private String titlePa;

    /**
     * The JSON key body maps to notificationText, which is stored in the notification_text column.
     */
    @SerializedName("body")
    private String notificationText;

    @SerializedName("body_dr")
    private String textDr;

    @SerializedName("body_pa")
    private String textPa;

    // Notification flag, not mapped from the JSON payload
    private int notificationFlag;

    /**
     * created_at is kept as raw text and never parsed here.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Id of the content this notification refers to
     */
    @SerializedName("target_id")
    private int targetId;

    /**
     * The type of content this notification refers to
     */
    @SerializedName("type")
    private int type;



    /**
     * This constructor is the only way, apart from Gson, to set titleDr, titlePa, textDr, textPa,
     * createdAt and type, because those fields have getters but no setters.
     */
    public Notification(int notificationId, String notificationTitle, String titleDr, String titlePa, String notificationText, String textDr, String textPa, int notificationFlag, String createdAt, int targetId, int type) {
        this.notificationId = notificationId;
        this.notificationTitle = notificationTitle;
        this.titleDr = titleDr;
        this.titlePa = titlePa;
        this.notificationText = notificationText;
        this.textDr = textDr;
        this.textPa = textPa;
        this.notificationFlag = notificationFlag;
        this.createdAt = createdAt;
        this.targetId = targetId;
        this.type = type;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    /**
     * An instance built by Gson always has 0 here, because the field has no payload key. Only the
     * constructor or the setter gives it another value.
     */
    public int getNotificationFlag() {
        return notificationFlag;
    }

    public void setNotificationFlag(int notificationFlag) {
        this.notificationFlag = notificationFlag;
    }

    public String getTitleDr() {
        return titleDr;
    }

    public String getTitlePa() {
        return titlePa;
    }

    public String getTextDr() {
        return textDr;
    }

    public String getTextPa() {
        return textPa;
    }

    public String getCreatedAt() {
        return createdAt;
    }



    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }


    public int getType() {
        return type;
    }

}
