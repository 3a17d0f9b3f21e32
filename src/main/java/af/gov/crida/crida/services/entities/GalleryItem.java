/*
 * Holds one gallery entry: an id, a URL and a title in public fields, plus a selection flag that
 * starts false and is changed through setSelected. The image-named accessors read and write
 * file_url and file_title directly.
 */
package af.gov.crida.crida.services.entities;

/**
 * This class represents one item in our gallery view
 */

public class GalleryItem {

    /**
     * The field and its accessor share the name isSelected, which Java allows because one is a
     * method.
     */
    public boolean isSelected = false;

    public int file_id;

    public String file_url;

    public String file_title;

    public String getImageUri() {
        return file_url;
    }

    public void setImageUri(String file_url) {
        this.file_url = file_url;
    }

    public String getImageName() {
        return file_title;
    }

    public void setImageName(String file_title) {
        this.file_title = file_title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public GalleryItem(int file_id, String file_url, String file_title) {
        this.file_id = file_id;
        this.file_url = file_url;
        this.file_title = file_title;
    }

    public int getFile_id() {
        return file_id;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }
}
