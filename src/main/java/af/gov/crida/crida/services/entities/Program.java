/*
 * Holds a program's image, title, description and URL, all fixed by the constructor, since the
 * class offers only getters.
 */
package af.gov.crida.crida.services.entities;

/**
 * Model class for a Program
 */
public class Program {

    /**
     * The image is kept as an int, unlike the string URL, so it cannot hold a web address.
     */
    private int programImage;
    private String programTitle;
    private String programDescription;
    private String programUrl;

    // Constructor
    public Program(int programImage, String programTitle, String programDescription, String programUrl) {
        this.programImage = programImage;
        this.programTitle = programTitle;
        this.programDescription = programDescription;
        this.programUrl = programUrl;
    }

    // Getters
    public int getProgramImage() {
        return programImage;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public String getProgramDescription() {
        return programDescription;
    }

    public String getProgramUrl() { return programUrl;    }
}
