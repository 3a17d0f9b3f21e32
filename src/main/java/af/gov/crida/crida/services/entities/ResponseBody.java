package af.gov.crida.crida.services.entities;

/**
 * The site API's answer to a request that changes something; result is "Success" when it worked.
 */
public class ResponseBody {

    private String result;

    public String getResult() {
        return result;
    }
}
