/*
 * Describes one menu entry as a title plus three independent flags: whether it is selected,
 * whether it has a submenu, and whether that submenu is shown. All four are set by the constructor
 * and can be changed later through setters; nothing here ties showSubmenu to hasSubmenu.
 */
package af.gov.crida.crida.services.entities;

/**
 * Model class for a menu option
 */
public class MenuOption {

    private String title;
    private boolean selected;
    private boolean hasSubmenu;
    private boolean showSubmenu;

    public MenuOption(String title, boolean selected, boolean hasSubmenu, boolean showSubmenu) {
        this.title = title;
        this.selected = selected;
        this.hasSubmenu = hasSubmenu;
        this.showSubmenu = showSubmenu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHasSubmenu() {
        return hasSubmenu;
    }

    public void setHasSubmenu(boolean hasSubmenu) {
        this.hasSubmenu = hasSubmenu;
    }

    public boolean isShowSubmenu() {
        return showSubmenu;
    }

    public void setShowSubmenu(boolean showSubmenu) {
        this.showSubmenu = showSubmenu;
    }

}
