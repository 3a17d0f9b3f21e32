/*
 * Describes one file attached to a project: an id, a title, a URL, an int type code and the id of
 * the owning project. Project keeps these objects in its files list. With no @SerializedName, Gson
 * binds each field to the key of the same name, which matches the text of the FILE_* constants.
 * The class has only the implicit no-argument constructor, so the ints start at 0 and the strings
 * at null.
 */
package af.gov.crida.crida.services.entities;

public class ProjectFile {
    public static final String FILE_TABLE_NAME = "files";
    public static final String FILE_ID = "file_id";
    public static final String FILE_TITLE = "file_title";
    public static final String FILE_URL = "file_url";
    public static final String FILE_TYPE = "file_type";
    public static final String FILE_PROJECT_ID = "file_project_id";

    /**
     * These three labels are plain strings, and nothing in this class ties them to the int
     * file_type.
     */
    public static final String NOTICE_TO_TENDERS = "Notice to Tenders";
    public static final String BIDDING_DOCUMENTS = "Bidding Documents";
    public static final String AMENDMENT_DOCUMENTS = "Amendment Documents";

    private int file_id;
    private String file_title;
    private String file_url;
    private int file_type;
    private int file_project_id;

    public int getFile_id() {
        return file_id;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public String getFile_title() {
        return file_title;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getFile_project_id() {
        return file_project_id;
    }

    public void setFile_project_id(int file_project_id) {
        this.file_project_id = file_project_id;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }
}
