/*
 * Holds two strings, api_key and api_type, which the constructor sets together; with no
 * annotations, Gson binds them by field name.
 */
package af.gov.crida.crida.services.entities;

public class Token {

    private String api_key;
    private String api_type;

    public Token(String api_key, String api_type) {
        this.api_key = api_key;
        this.api_type = api_type;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getApi_type() {
        return api_type;
    }

    public void setApi_type(String api_type) {
        this.api_type = api_type;
    }
}
