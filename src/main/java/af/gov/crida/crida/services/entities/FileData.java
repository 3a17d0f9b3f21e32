package af.gov.crida.crida.services.entities;

/**
 * The file_data object of a vacancy; nothing in the app reads from it.
 */
public class FileData {
}
