/*
 * Holds one form record parsed from JSON with Gson: each private field is bound to its JSON key by
 * @SerializedName, and the getters and setters read or replace single fields. Flags and the
 * creation date arrive as strings, not booleans or dates, and client_info becomes a list of
 * Account objects. The class declares no constructor, so instances come from Gson or from the
 * implicit no-argument constructor followed by setters.
 */
package af.gov.crida.crida.services.entities;

import af.gov.crida.crida.services.entities.cridaOnline.Account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the form object to get from cridaonline
 */

public class Form {

    /**
     * Gson matches the JSON key in the annotation, not the Java field name, so renaming a field is
     * harmless while editing the annotation string changes which key is read; a missing form_id
     * leaves this at 0.
     */
    @SerializedName("form_id")
    private int formId;
    @SerializedName("form_type")
    private String formType;
    @SerializedName("access_type")
    private String accessType;
    @SerializedName("submission_type")
    private String submissionType;
    /**
     * The creation date is stored exactly as received and is never parsed into a date type here.
     */
    @SerializedName("date_created")
    private String dateCreated;
    /**
     * The is_active, is_initialized and is_multi_page_form values are kept as raw strings, so
     * callers must compare text themselves; an absent key leaves the field null rather than false.
     */
    @SerializedName("is_active")
    private String isActive;
    @SerializedName("is_initialized")
    private String isInitialized;
    @SerializedName("is_multi_page_form")
    private String isMultiPageForm;
    @SerializedName("form_name")
    private String formName;
    @SerializedName("form_url")
    private String formUrl;
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("auto_delete_submission_files")
    private String autoDeleteSubmissionFiles;
    @SerializedName("submission_strip_tags")
    private String submissionStripTags;
    @SerializedName("edit_submission_page_label")
    private String editSubmissionPageLabel;
    @SerializedName("add_submission_button_label")
    private String addSubmissionButtonLabel;
    /**
     * Each element of the client_info JSON array is deserialized into an Account; if the key is
     * absent this stays null, not an empty list, so callers iterating it must check first.
     */
    @SerializedName("client_info")
    private List<Account> clientInfo;

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getSubmissionType() {
        return submissionType;
    }

    public void setSubmissionType(String submissionType) {
        this.submissionType = submissionType;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsInitialized() {
        return isInitialized;
    }

    public void setIsInitialized(String isInitialized) {
        this.isInitialized = isInitialized;
    }

    public String getIsMultiPageForm() {
        return isMultiPageForm;
    }

    public void setIsMultiPageForm(String isMultiPageForm) {
        this.isMultiPageForm = isMultiPageForm;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getAutoDeleteSubmissionFiles() {
        return autoDeleteSubmissionFiles;
    }

    public void setAutoDeleteSubmissionFiles(String autoDeleteSubmissionFiles) {
        this.autoDeleteSubmissionFiles = autoDeleteSubmissionFiles;
    }

    public String getSubmissionStripTags() {
        return submissionStripTags;
    }

    public void setSubmissionStripTags(String submissionStripTags) {
        this.submissionStripTags = submissionStripTags;
    }

    public String getEditSubmissionPageLabel() {
        return editSubmissionPageLabel;
    }

    public void setEditSubmissionPageLabel(String editSubmissionPageLabel) {
        this.editSubmissionPageLabel = editSubmissionPageLabel;
    }

    public String getAddSubmissionButtonLabel() {
        return addSubmissionButtonLabel;
    }

    public void setAddSubmissionButtonLabel(String addSubmissionButtonLabel) {
        this.addSubmissionButtonLabel = addSubmissionButtonLabel;
    }

    public List<Account> getClientInfo() {
        return clientInfo;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getClientInfo.
     */
    public void setClientInfo(List<Account> clientInfo) {
        this.clientInfo = clientInfo;
    }
}
