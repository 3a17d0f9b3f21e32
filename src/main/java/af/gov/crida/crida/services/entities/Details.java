/*
 * Exposes two static string keys, file and url, for shared use.
 */
package af.gov.crida.crida.services.entities;

public class Details {
    public static String FILE = "file";
    public static String URL = "url";
}
