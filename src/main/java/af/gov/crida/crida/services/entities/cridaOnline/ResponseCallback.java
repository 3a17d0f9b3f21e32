package af.gov.crida.crida.services.entities.cridaOnline;

/**
 * The online services' answer to a token registration or a logout; the app reads nothing from it.
 */
public class ResponseCallback {
}
